/*
 * Declares the abstract binding for the web view screen. Its public final fields hold references
 * to the views a subclass finds in the inflated layout, so callers reach them directly without
 * lookups. The constructor passes the component, root and observable-field count to
 * ViewDataBinding, then copies each view argument into its matching field. It inflates and
 * searches nothing itself, so a concrete subclass must resolve the views and call it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton checkNewButton;
    public final android.widget.LinearLayout emptyView;
    public final android.widget.ProgressBar progressBar;
    public final TextView retryButton;
    public final android.widget.LinearLayout tableLayout;
    public final TextView idCardNoText;
    /**
     * Each operator has a pair of text views, voice-and-data and data-only, and a total pair
     * follows. The pairing comes only from the names, since nothing in this class writes text into
     * them.
     */
    public final TextView mobilinkDataOnlyText;
    public final TextView mobilinkVoiceDataText;
    public final TextView telenorDataOnlyText;
    public final TextView telenorVoiceDataText;
    public final TextView totalDataOnlyText;
    public final TextView totalVoiceDataText;
    public final TextView ufoneDataOnlyText;
    public final TextView ufoneVoiceDataText;
    public final TextView waridDataOnlyText;
    public final TextView waridVoiceDataText;
    public final TextView zongDataOnlyText;
    public final TextView zongVoiceDataText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the view passed as the lowercase webview argument, not a view looked up by this class.
     */
    public final android.webkit.WebView webView;
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Arguments are positional and most share the type TextView. A caller that swaps two of them
     * still compiles but wires each field to the wrong view, so the subclass must pass them in
     * exactly this order. Because the fields are final, these assignments are the only place they
     * are ever set.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.button.MaterialButton checkNewButton, android.widget.LinearLayout emptyView, android.widget.ProgressBar progressBar, TextView retryButton, android.widget.LinearLayout tableLayout, TextView idCardNoText, TextView mobilinkDataOnlyText, TextView mobilinkVoiceDataText, TextView telenorDataOnlyText, TextView telenorVoiceDataText, TextView totalDataOnlyText, TextView totalVoiceDataText, TextView ufoneDataOnlyText, TextView ufoneVoiceDataText, TextView waridDataOnlyText, TextView waridVoiceDataText, TextView zongDataOnlyText, TextView zongVoiceDataText,  androidx.appcompat.widget.Toolbar toolbar, android.webkit.WebView webview, android.widget.RelativeLayout rootLayout) {
        // _localFieldCount tells the base class how many observable fields it must track for
        // change events.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkNewButton = checkNewButton;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.tableLayout = tableLayout;
        this.idCardNoText = idCardNoText;
        this.mobilinkDataOnlyText = mobilinkDataOnlyText;
        this.mobilinkVoiceDataText = mobilinkVoiceDataText;
        this.telenorDataOnlyText = telenorDataOnlyText;
        this.telenorVoiceDataText = telenorVoiceDataText;
        this.totalDataOnlyText = totalDataOnlyText;
        this.totalVoiceDataText = totalVoiceDataText;
        this.ufoneDataOnlyText = ufoneDataOnlyText;
        this.ufoneVoiceDataText = ufoneVoiceDataText;
        this.waridDataOnlyText = waridDataOnlyText;
        this.waridVoiceDataText = waridVoiceDataText;
        this.zongDataOnlyText = zongDataOnlyText;
        this.zongVoiceDataText = zongVoiceDataText;
        this.toolbar = toolbar;
        this.webView = webview;
        this.rootLayout = rootLayout;
    }

}

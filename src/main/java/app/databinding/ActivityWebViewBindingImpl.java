/*
 * Concrete binding for the web view layout. A static table maps each view id to a slot,
 * ViewDataBinding.mapBindings walks the inflated root and fills a 22-slot array, and the private
 * constructor casts each slot into the parent's view fields. The layout has no variables or
 * observable fields, so the dirty flag only records that one pass is pending. The constructor and
 * invalidateAll set the flag and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    /**
     * Slots 1 to 21 are assigned here and slot 0 is left for the root view. Each slot must match
     * the index the private constructor reads; for example, R.id.webview goes to slot 3, which is
     * cast to WebView.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.app_bar, 1);
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.webview, 3);
        viewIdToIndex.put(R.id.progress_bar, 4);
        viewIdToIndex.put(R.id.table_layout, 5);
        viewIdToIndex.put(R.id.text_id_card_no, 6);
        viewIdToIndex.put(R.id.text_mobilink_voice_data, 7);
        viewIdToIndex.put(R.id.text_mobilink_data_only, 8);
        viewIdToIndex.put(R.id.text_telenor_voice_data, 9);
        viewIdToIndex.put(R.id.text_telenor_data_only, 10);
        viewIdToIndex.put(R.id.text_ufone_voice_data, 11);
        viewIdToIndex.put(R.id.text_ufone_data_only, 12);
        viewIdToIndex.put(R.id.text_zong_voice_data, 13);
        viewIdToIndex.put(R.id.text_zong_data_only, 14);
        viewIdToIndex.put(R.id.text_warid_voice_data, 15);
        viewIdToIndex.put(R.id.text_warid_data_only, 16);
        viewIdToIndex.put(R.id.text_total_voice_data, 17);
        viewIdToIndex.put(R.id.text_total_data_only, 18);
        viewIdToIndex.put(R.id.check_new_button, 19);
        viewIdToIndex.put(R.id.empty_view, 20);
        viewIdToIndex.put(R.id.retry_button, 21);
    }

    /**
     * Starts at -1, with all bits set, so any check made before the constructor finishes sees
     * pending work. The constructor then narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the highest slot, 21, so the array holds the root plus every mapped
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdToIndex));
    }

    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ProgressBar) bindings[4]
                , (TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.webkit.WebView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // rootLayout comes from slot 0, the same view as root; its layout tag is cleared before
        // the binding tag is set on it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so the binding can
        // be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Like every access to mDirtyFlags in this class, the write is synchronized on this so
        // readers see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

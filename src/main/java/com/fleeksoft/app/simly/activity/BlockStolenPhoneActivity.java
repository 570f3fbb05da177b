/*
 * Shows a fixed layout with a toolbar titled from a string resource. In dark mode it sets the dark
 * theme before inflating, repaints the scroll background, and restyles four item groups (online,
 * call, fax, email) with dark shape drawables.
 */
package com.fleeksoft.app.simly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import app.core.ViewIds;
import app.ui.listeners.BaseActivity;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BlockStolenPhoneActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    public BlockStolenPhoneActivity() {
    }

    /**
     * Lazy id-to-view cache; a missing view is looked up again on each call because a cached null
     * counts as a miss.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Swaps an item's body and its top text strip to the dark shape drawables; both views must be
     * non-null.
     */
    public final void applyDarkItemStyle(LinearLayout layout, TextView text){
        layout.setBackground(ContextCompat.getDrawable(this,R.drawable.phone_item_shape_dark));
        text.setBackground(ContextCompat.getDrawable(this,R.drawable.phone_item_top_shape_dark));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the dark theme applies to the inflated views.
        if (App.prefs.isDarkMode()) {
            this.setTheme(R.style.MyDarkTheme);
        }

        this.setContentView(R.layout.activity_block_stolen_phone);
        // The toolbar is found directly rather than through the view cache; the not-null check
        // throws if the layout lacks it.
        View toolbarView = this.findViewById(R.id.tool_bar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.tool_bar)");

        Toolbar toolbar = (Toolbar)toolbarView;

        String title = this.getString(R.string.block_stolen_phone_toolbar);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.block_stolen_phone_toolbar)");
        this.setupToolbar(toolbar, title);


        // Dark mode is read again here, and each parent layout and text view pair is restyled the
        // same way through applyDarkItemStyle.
        if(App.prefs.isDarkMode()){

            ScrollView scrollMain = (ScrollView)findViewCached(ViewIds.scroll_main);
            scrollMain.setBackgroundColor(ContextCompat.getColor(this,R.color.darkModeColorDark));

            LinearLayout online_parent = (LinearLayout) findViewCached(ViewIds.online_parent);
            TextView online_text = (TextView) findViewCached(ViewIds.online_text);
            this.applyDarkItemStyle(online_parent,online_text);

            LinearLayout call_parent = (LinearLayout) findViewCached(ViewIds.call_parent);
            TextView call_text = (TextView) findViewCached(ViewIds.call_text);
            this.applyDarkItemStyle(call_parent,call_text);

            LinearLayout fax_parent = (LinearLayout) findViewCached(ViewIds.fax_parent);
            TextView fax_text = (TextView) findViewCached(ViewIds.fax_text);
            this.applyDarkItemStyle(fax_parent,fax_text);

            LinearLayout email_parent = (LinearLayout) findViewCached(ViewIds.email_parent);
            TextView email_text = (TextView) findViewCached(ViewIds.email_text);
            this.applyDarkItemStyle(email_parent,email_text);

        }
    }
}

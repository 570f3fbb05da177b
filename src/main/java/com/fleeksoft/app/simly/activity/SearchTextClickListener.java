/*
 * Handles two clicks around the phone search box: mode 0 fills it with the stored recent search
 * and hides the recent-search row, and mode 1 empties it.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fleeksoft.app.simly.App;

import app.core.ViewIds;

public final class SearchTextClickListener implements View.OnClickListener {
    /**
     * Any mode other than 0 or 1 throws a NullPointerException on click.
     */
    public final int mode;
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode == 0) {
            EditText searchBox = (EditText) ((PhoneSearchActivity) this.activity).findViewById(ViewIds.search_edit_text);
            // searchBox is used without a null check, so a layout lacking search_edit_text throws
            // here.
            searchBox.setText(App.prefs.getRecentSearch());
            RelativeLayout recentSearchLayout = (RelativeLayout) ((PhoneSearchActivity) this.activity).findViewById(ViewIds.recent_search_layout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recentSearchLayout, "recent_search_layout");
            recentSearchLayout.setVisibility(View.GONE);
        } else if (this.mode == 1) {
            EditText searchBox = (EditText) ((PhoneSearchActivity) this.activity).findViewById(ViewIds.search_edit_text);
            searchBox.setText("");
        } else {
            throw null;
        }
    }

    public SearchTextClickListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}

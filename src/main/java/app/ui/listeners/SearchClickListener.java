/*
 * Click handler that starts a comparison load in CompareActivity with the activity's pendingQuery,
 * then shows the compare progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.CompareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final CompareActivity activity;

    @Override
    public final void onClick(View view) {
        String query = this.activity.pendingQuery;
        // A null pendingQuery counts as an uninitialized lateinit property and throws instead of
        // searching.
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchText");
            throw null;
        }
        // "available" and 1 are passed on every click, so only the query differs between searches.
        // The progress bar is made visible after this call returns.
        CompareActivity.loadComparison(activity, query, "available", 1);
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_compare);
        progressBar.setVisibility(View.VISIBLE);
    }

    public SearchClickListener(CompareActivity compareActivity){
        this.activity = compareActivity;
    }
}

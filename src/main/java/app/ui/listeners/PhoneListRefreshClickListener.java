/*
 * Retries the phone list load for the current brand, page, sort order and availability, then shows
 * the progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.fleeksoft.app.simly.activity.PhoneListActivity;

import app.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneListRefreshClickListener implements View.OnClickListener {
    public final PhoneListActivity activity;

    @Override
    public final void onClick(View view) {

        String brand = PhoneListActivity.getBrand(this.activity);
        // The page is not reset, so the same page is requested again.
        this.activity.loadPhones(brand, activity.page, activity.sortOrder, activity.availability);
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        // The progress bar is made visible after the load call returns.
        progressBar.setVisibility(View.VISIBLE);

    }

    public PhoneListRefreshClickListener(PhoneListActivity activity) {
        this.activity = activity;
    }
}

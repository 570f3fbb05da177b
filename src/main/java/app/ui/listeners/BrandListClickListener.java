/*
 * Calls BrandListActivity.reloadBrands with the owning activity whenever the attached view is
 * clicked, so the brands are loaded again.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.BrandListActivity;

public final class BrandListClickListener implements View.OnClickListener {
    public final BrandListActivity activity;

    public BrandListClickListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrandListActivity.reloadBrands(activity);
    }
}

package com.fleeksoft.app.simly.activity;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.ViewIds;
import app.ui.listeners.PackageFilter;

import com.fleeksoft.app.simly.model.PackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Buttons of the package filter drawer: 0 reset clears the filters and shows all loaded packages,
 * 1 done shows the loaded packages that pass PackageFilter; both close the drawer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;

    public ActionClickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // activity must be a PackageSearchActivity, or the click throws ClassCastException. The
        // cast is done on every click, not when the listener is built.
        PackageSearchActivity searchActivity = (PackageSearchActivity) this.activity;
        // Only id 1 filters. Every other id, not just 0, falls through to the reset branch.
        if (this.id == 1) {
            PackageFilter<PackageModel> filter = new PackageFilter<>(searchActivity);
            // Matches are copied into a new list, and nothing is removed from the list returned by
            // getPackages().
            List<PackageModel> filtered = new ArrayList<>();
            for (PackageModel packageModel : searchActivity.getPackages()) {
                if (filter.test(packageModel)) {
                    filtered.add(packageModel);
                }
            }
            // The search box then narrows the filtered list.
            searchActivity.setSearchablePackages(filtered);
            searchActivity.getPackageAdapter().setItems(filtered);
        } else {
            searchActivity.resetFilters();
        }
        // 8388613 is Gravity.END, the edge of the filter drawer.
        ((DrawerLayout) searchActivity.findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.END);
    }
}

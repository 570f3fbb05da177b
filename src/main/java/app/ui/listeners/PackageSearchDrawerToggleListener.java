/*
 * Click handler that closes the end-side drawer of PackageSearchActivity when it is open and opens
 * it otherwise.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PackageSearchActivity;

import app.core.ViewIds;

public final class PackageSearchDrawerToggleListener implements View.OnClickListener {
    public PackageSearchDrawerToggleListener(PackageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The open state is read at Gravity.END on each click, so repeated clicks alternate;
        // drawers at another gravity are untouched.
        if (((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.END)) {
            ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.END);

        } else {
            ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).openDrawer(Gravity.END);
        }
    }


    public final PackageSearchActivity activity;
}

/*
 * Click handler that closes the end-side drawer of PhoneSearchActivity when it is open and opens
 * it otherwise, setting the DrawerLayout's disallow-intercept flag after each change.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.core.ViewIds;

public final class PhoneSearchDrawerToggleListener implements View.OnClickListener {
    /**
     * create an instance
     * @param parent the activity holding the drawer
     */
    public PhoneSearchDrawerToggleListener(PhoneSearchActivity parent) {
        this.activity = parent;
    }

    @Override
    public final void onClick(View view) {
        // Closing sets the flag to true and opening sets it to false; the layout is fetched with
        // findViewById for every call, so drawer_layout must exist.
        if (((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.END)) {
            ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.END);
            ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(true);
        } else {
          ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).openDrawer(Gravity.END);
            ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(false);
        }
    }


    public final PhoneSearchActivity activity;

}

/*
 * Tracks the drawer of PackageSearchActivity and sets the disallow-intercept flag of its
 * DrawerLayout: true when the drawer has opened, false when it has closed. Sliding only checks its
 * view for null, and state changes do nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PackageSearchActivity;

import app.core.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PackageSearchDrawerListener implements DrawerLayout.DrawerListener {
    public PackageSearchDrawerListener(PackageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // A null drawer view fails here through checkNotNullParameter, which throws; the slide offset itself is not
        // used.
        if (drawerView == null) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
            throw null;
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Each callback looks the layout up again with findViewById, so drawer_layout must be present
     * in the activity.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(true);
    }


    public final PackageSearchActivity activity;
}

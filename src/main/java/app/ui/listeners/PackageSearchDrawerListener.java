package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PackageSearchActivity;

import app.core.ViewIds;
import f0.p.c.h;

/**
 * Lets the drawer and its content share touch handling: touch interception is allowed back on
 * close and blocked on open.
 */
public final class PackageSearchDrawerListener implements DrawerLayout.c {
    public PackageSearchDrawerListener(PackageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(View drawerView, float slideOffset) {
        // A null drawer view fails here through h.h, which throws; the slide offset itself is not
        // used.
        if (drawerView == null) {
            h.h("drawerView");
            throw null;
        }
    }

    @Override
    public void a(int newState) {

    }

    @Override
    public void c(View drawerView) {
        ((DrawerLayout) activity.findViewCached(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void d(View drawerView) {
        ((DrawerLayout) activity.findViewCached(ViewIds.drawer_layout)).requestDisallowInterceptTouchEvent(true);
    }


    public final PackageSearchActivity activity;
}

package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.util.TimeUtils;
import f0.p.c.h;

/**
 * Hides the keyboard when the search drawer opens; the other drawer events are ignored.
 */
public final class PhoneSearchDrawerListener implements DrawerLayout.c {
    /**
     * @param activity
     * the dependencies {@link #activity} of type {@link PhoneSearchActivity}
     */
      public PhoneSearchDrawerListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(View drawerView, float slideOffset) {
        // A null drawer view fails through h.h, which throws.
        if (drawerView == null) {
            h.h("drawerView");
            throw null;
        } else {
            return;
        }
    }

    @Override
    public void a(int newState) {

    }

    @Override
    public void c(View drawerView) {

    }

    @Override
    public void d(View drawerView) {
        // The keyboard is hidden on open, so it does not cover the drawer filters.
        TimeUtils.AppActions.hideKeyboard(activity);
    }

    public final PhoneSearchActivity activity;

}

/*
 * Drawer listener for PhoneSearchActivity whose only effect is hiding the soft keyboard when the
 * drawer has opened; closing and state changes do nothing, and sliding only checks its view for
 * null.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneSearchDrawerListener implements DrawerLayout.DrawerListener {
    /**
     * @param activity
     * the dependencies {@link #activity} of type {@link PhoneSearchActivity}
     */
      public PhoneSearchDrawerListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // A null drawer view throws a NullPointerException.
        if (drawerView == null) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
            throw null;
        } else {
            return;
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Done on open rather than on slide, so hideKeyboard runs once per opening instead of on
        // every slide step.
        TimeUtils.AppActions.INSTANCE.hideKeyboard(activity);
    }

    public final PhoneSearchActivity activity;

}

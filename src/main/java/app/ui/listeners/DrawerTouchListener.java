/*
 * Sets the drawer lock mode around each touch on a view in the search screen, then lets that view
 * handle the touch itself.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

public final class DrawerTouchListener implements View.OnTouchListener {
    public final PhoneSearchActivity activity;

    public DrawerTouchListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    // Locks the drawer while the touch lasts and resets the lock mode when it ends.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Actions other than down, up and cancel, such as moves, leave the lock mode as it was
        // set.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
                break;
        }

        // Returning true consumes the event, so the view's own handling would not run; calling
        // onTouchEvent here first keeps it working.
        view.onTouchEvent(motionEvent);
        return true;
    }
}

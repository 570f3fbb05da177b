/*
 * Drives the bottom layout of PhoneListActivity through an animation: the layout is made visible
 * when the animation starts, and the animation is cleared from the given view when it ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fleeksoft.app.simly.activity.PhoneListActivity;

import app.core.ViewIds;

public final class BottomLayoutAnimationListener implements Animation.AnimationListener {
    public final PhoneListActivity activity;
    public final View view;

    public BottomLayoutAnimationListener(PhoneListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(ViewIds.bottom_layout);
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view passed to the constructor, which may differ from bottom_layout, is the one
        // cleared.
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

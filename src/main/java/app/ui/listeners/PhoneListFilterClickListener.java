/*
 * Toggles the phone list's filter panel with slide animations, keyed on the activity's
 * pendingRefresh flag. When the flag is set, the panel slides down 500 pixels and the flag is
 * cleared. Otherwise the filter button shrinks to an icon-only button with the done drawable, the
 * panel slides up from its own height after 300 ms, and the flag is set. What happens when each
 * animation ends is left to PhoneListAnimationListener and BottomLayoutAnimationListener.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.core.ViewIds;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneListActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PhoneListFilterClickListener implements View.OnClickListener {

    public final PhoneListActivity activity;

    @Override
    public final void onClick(View view) {
        // The flag is written once at the end, so the branch is chosen by the old value and the
        // new one is stored only after the animation has been started or scheduled.
        boolean nextState = true;
        if (activity.pendingRefresh) {
            // Slide the filter panel out of view
            View bottomParent = (FrameLayout) activity.findViewById(ViewIds.bottom_parent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomParent, "bottom_parent");
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 500.0F);
            animation.setDuration(200L);
            // fillAfter keeps the panel drawn at its final offset once the 200 ms slide ends.
            animation.setFillAfter(true);
            bottomParent.startAnimation(animation);
            animation.setAnimationListener(new PhoneListAnimationListener(activity, bottomParent));
            nextState = false;
        } else {
            ExtendedFloatingActionButton fabFilter = (ExtendedFloatingActionButton) activity.findViewById(ViewIds.fab_filter);
            // The same view is looked up three times under different types; shrinking it, clearing
            // its text and setting the done icon turn the extended button into an icon-only one.
            fabFilter.shrink();
            Button fabButton = (ExtendedFloatingActionButton) this.activity.findViewById(ViewIds.fab_filter);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fabButton, "fab_filter");
            fabButton.setText((CharSequence) null);
            MaterialButton fabMaterialButton = (ExtendedFloatingActionButton) this.activity.findViewById(ViewIds.fab_filter);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fabMaterialButton, "fab_filter");
            fabMaterialButton.setIcon(ContextCompat.getDrawable(this.activity, R.drawable.ic_done_white_24dp));


            // Slide the filter panel up into view after a short delay
            new Handler().postDelayed(
                    () -> {
                        // Runs 300 ms after the click on the looper of the thread that called
                        // onClick, and looks the panel up again at that point.
                        View bottomParent = (FrameLayout) activity.findViewById(ViewIds.bottom_parent);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomParent, "bottom_parent");
                        // The start offset is read inside the delayed task, so it uses the panel's
                        // measured height at that moment; a height of 0 means no visible slide.
                        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, bottomParent.getHeight(), 0.0F);
                        animation.setDuration(450L);
                        animation.setFillAfter(true);
                        bottomParent.startAnimation(animation);
                        animation.setAnimationListener(new BottomLayoutAnimationListener(activity, bottomParent));
                    }, 300L);
        }

        // The stored state is true after opening and false after closing.
        activity.pendingRefresh = nextState;
    }

    public PhoneListFilterClickListener(PhoneListActivity activity) {
        this.activity = activity;
    }
}

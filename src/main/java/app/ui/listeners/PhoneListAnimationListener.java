/*
 * Animation listener for the phone list screen. When the animation ends it restores the filter
 * button to its extended state with label and icon, and hides the bottom layout. If the activity
 * flagged no results, it reloads the phone list from the start with the current brand, sort order
 * and availability.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneListActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneListAnimationListener implements Animation.AnimationListener {
    public final PhoneListActivity activity;
    public final View view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the finished animation from the view it ran on.
        this.view.clearAnimation();

        ExtendedFloatingActionButton fabFilter = (ExtendedFloatingActionButton) activity.findViewById(ViewIds.fab_filter);
        Intrinsics.checkNotNullExpressionValue(fabFilter, "fab_filter");
        fabFilter.setText(this.activity.getString(R.string.filter));
        // Extends the button again, before the text and icon are set.
        fabFilter.extend();
        Intrinsics.checkNotNullExpressionValue(fabFilter, "fab_filter");
        fabFilter.setIcon(ContextCompat.getDrawable(this.activity, R.drawable.ic_filter_list_black_24dp));
        LinearLayout bottomLayout = (LinearLayout) this.activity.findViewById(ViewIds.bottom_layout);
        Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottom_layout");
        // The bottom layout is hidden whether or not a reload follows.
        bottomLayout.setVisibility(View.GONE);
        if (activity.noResults) {
            // Reload the list from the first page
            activity.page = 1;
            // Old items are cleared before page 1 is requested.
            activity.getAdapter().clearItems();
            String brand = PhoneListActivity.getBrand(this.activity);
            // The reload uses the activity's current sortOrder and availability; only the page is
            // reset.
            this.activity.loadPhones(
                    brand,
                    this.activity.page,
                    this.activity.sortOrder,
                    this.activity.availability);

        }

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public PhoneListAnimationListener(PhoneListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}

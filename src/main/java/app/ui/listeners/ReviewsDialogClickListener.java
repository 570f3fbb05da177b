/*
 * Closes a dialog on the reviews screen and then sends the user on: to sign-in when showReviews is
 * set, otherwise to the profile screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util.TimeUtils;

import com.fleeksoft.app.simly.activity.ProfileActivity;
import com.fleeksoft.app.simly.activity.ReviewsActivity;

public final class ReviewsDialogClickListener implements View.OnClickListener {
    public final ReviewsActivity activity;
    public final Dialog dialog;
    public final boolean showReviews;

    public ReviewsDialogClickListener(ReviewsActivity activity, Dialog dialog, boolean showReviews) {
        this.activity = activity;
        this.dialog = dialog;
        this.showReviews = showReviews;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal comes first on both paths; the early return keeps the profile screen from also
        // starting after sign-in.
        dialog.dismiss();
        if (showReviews) {
            TimeUtils.AppActions.INSTANCE.startSignIn(activity);
            return;
        }

        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}

/*
 * Copies the rating bar's value into the reviews screen's userRating, but only for changes the
 * user made, so ratings set from code leave it unchanged.
 */
package app.ui.listeners;

import android.widget.RatingBar;

import com.fleeksoft.app.simly.activity.ReviewsActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ReviewsActivity activity;

    public RatingChangeListener(ReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            activity.userRating = rating;
        }

    }
}

/*
 * Validates the review dialog's input in a fixed order, then either submits through
 * ReviewsActivity.submitReview or stops with a toast or an input error. The first failing check
 * returns, so a missing rating is reported before any text problem. The text must be non-blank and
 * at least 10 characters after trimming. Users who already have a review skip the rating check and
 * are told when nothing changed.
 */
package app.ui.listeners

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import app.firestore.ToastCoroutine
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.ReviewsActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewSubmitClickListener(val activity: ReviewsActivity, val ratingBar: AppCompatRatingBar, val reviewInputLayout: TextInputLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        val rating = ratingBar.rating
        val review = activity.reviewText!!.text.toString().trim()
        if (rating == 0f && !activity.hasUserReview) {
            // ToastCoroutine is cast to a suspend block and launched on Dispatchers.Main so the
            // toast is shown from the main thread.
            GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(activity.getString(R.string.please_add_rating), null) as suspend CoroutineScope.() -> Unit)
            return
        }
        if (TextUtils.isEmpty(review)) {
            reviewInputLayout.error = activity.getString(R.string.please_add_review)
            return
        }
        if (review.length < 10) {
            reviewInputLayout.error = activity.getString(R.string.review_is_too_short)
            return
        }
        if (!activity.hasUserReview) {
            ReviewsActivity.submitReview(activity, activity.phoneId, review, activity.userRating!!)
            return
        }
        // An unchanged text with the bar still at displayedRating is not resent. Example: existing
        // rating 4, text edited, userRating 0: the next branch is skipped, and userRating takes 4
        // before submitting.
        if (review == activity.userReview && rating == activity.displayedRating) {
            GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(activity.getString(R.string.review_not_updated), null) as suspend CoroutineScope.() -> Unit)
        } else if (activity.userRating == 0f && activity.displayedRating == 0f) {
            GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(activity.getString(R.string.please_add_rating), null) as suspend CoroutineScope.() -> Unit)
        } else {
            if (activity.userRating == 0f) {
                activity.userRating = activity.displayedRating
            }
            ReviewsActivity.submitReview(activity, activity.phoneId, review, activity.userRating!!)
        }
    }
}

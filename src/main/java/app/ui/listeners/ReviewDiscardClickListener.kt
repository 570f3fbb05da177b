/*
 * Handles the review dialog's discard button. An empty review with no rating closes the dialog at
 * once; otherwise a confirm dialog asks first and, on confirm, closes itself and then the review
 * dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.ReviewsActivity

class ReviewDiscardClickListener(val activity: ReviewsActivity, val ratingBar: AppCompatRatingBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        val review = activity.reviewText!!.text.toString()
        // Whitespace-only text counts as empty, and reviewText!! throws if the activity has no
        // review field.
        if (TextUtils.isEmpty(review.trim()) && ratingBar.rating == 0f) {
            ReviewsActivity.getReviewDialog(activity).dismiss()
        } else {
            ReviewsActivity.getDialogHelper(activity).showConfirmDialog(activity, activity.getString(R.string.discard_review), activity.getString(R.string.discard_this_review), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                ReviewsActivity.getReviewDialog(activity).dismiss()
            })
        }
    }
}

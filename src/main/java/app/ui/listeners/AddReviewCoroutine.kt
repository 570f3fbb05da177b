/*
 * Posts a user review through WebServiceNew and then updates ReviewsActivity. AddReviewCoroutine
 * holds the review fields so the work can be passed around as a suspend block, and addReview does
 * the work as an extension on the activity. A failure whose message points to certificate or
 * hostname verification gets exactly one retry, after a new certificate is fetched and the client
 * is rebuilt. Success schedules a reload of the reviews and failure shows a toast.
 */
package app.ui.listeners

import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.firestore.ToastCoroutine
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.ReviewsActivity
import com.fleeksoft.app.simly.helper.WebServiceNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The review post as a coroutine block that ReviewsActivity.submitReview launches.
 */
class AddReviewCoroutine(
    private val activity: ReviewsActivity,
    private val item: Int,
    private val reviews: String,
    private val stars: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.addReview(item, reviews, stars)
    }
}

internal suspend fun ReviewsActivity.addReview(item: Int, reviews: String, stars: Float) {
    var response = runCatching {
        WebServiceNew.getInstance().addUserReview(item, reviews, stars)
    }

    // On a certificate validation failure, refresh the certificate, rebuild the client and retry once
    val message = response.exceptionOrNull()?.message.orEmpty()
    // The retry is chosen only from the exception message text, so any other failure, such as a
    // timeout, goes straight to the toast.
    if (response.isFailure && (
            message.contains("java.security.cert.CertPathValidatorException") ||
                (message.contains("Hostname") && message.contains("not verified:"))
            )
    ) {
        // If fetching the certificate returns false, no retry happens and the first failure is
        // reported.
        val certificateReady = WebServiceNew.fetchCer(true)
        if (certificateReady) {
            WebServiceNew.initRetrofit(false)
            response = runCatching {
                WebServiceNew.getInstance().addUserReview(item, reviews, stars)
            }
        }
    }

    response.onSuccess {
        // The reload of this item's reviews starts 500 ms after success, inside the activity's
        // lifecycle scope.
        Handler().postDelayed(
            {
                lifecycleScope.launch { loadReviews(item) }
            },
            500
        )
    }.onFailure {
        // If the exception has no message, the toast falls back to the network_error string.
        GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(it.message ?: getString(R.string.network_error), null) as suspend CoroutineScope.() -> Unit)
    }

    // This runs after both outcomes, so the spinner and the dialog always close.
    lifecycleScope.launch {
        progressBar!!.visibility = View.GONE
        dialogReview.dismiss()
    }
}

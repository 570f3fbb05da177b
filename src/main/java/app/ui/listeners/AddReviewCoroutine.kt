package app.ui.listeners

import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.firestore.ToastCoroutine
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.ReviewsActivity
import com.fleeksoft.app.simly.helper.WebServiceNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Posts the review, then schedules a reload on success or a toast on failure; the progress bar is
 * hidden and the dialog dismissed either way.
 */
internal suspend fun ReviewsActivity.addReview(item: Int, reviews: String, stars: Float) {
    var response = runCatching {
        WebServiceNew.instance.getInstance().addUserReview(item, reviews, stars)
    }

    // On a certificate validation failure, refresh the certificate, rebuild the client and retry once
    val message = response.exceptionOrNull()?.message.orEmpty()
    // Only a failure whose message names a certificate path or hostname verification error
    // triggers the single retry; other errors go straight to the toast.
    if (response.isFailure && (
            message.contains("java.security.cert.CertPathValidatorException") ||
                (message.contains("Hostname") && message.contains("not verified:"))
            )
    ) {
        val certificateReady = WebServiceNew.instance.fetchCer(true)
        // If the certificate refresh fails, the first failure stands and is reported.
        if (certificateReady) {
            WebServiceNew.instance.initRetrofit(false)
            response = runCatching {
                WebServiceNew.instance.getInstance().addUserReview(item, reviews, stars)
            }
        }
    }

    response.onSuccess {
        // Reload is delayed 500 ms after a successful post.
        Handler().postDelayed(
            {
                lifecycleScope.launch { reloadReviews(item) }
            },
            500
        )
    }.onFailure {
        // Falls back to the network_error string when the exception has no message.
        GlobalScope.launch(Dispatchers.Main) {
            ToastCoroutine(it.message ?: getString(R.string.network_error))
        }
    }

    lifecycleScope.launch {
        progressBar!!.visibility = View.GONE
        reviewDialog.dismiss()
    }
}

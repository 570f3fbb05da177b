/*
 * Sends a profile update with a username and an image path. After a certificate or
 * hostname-verification failure, it fetches a fresh certificate, rebuilds the Retrofit client and
 * tries once more. The outcome is applied on the activity's lifecycle scope: both progress bars
 * are hidden, and then either the returned user model is stored, an UpdateProfileEvent is posted
 * and a toast is shown, or an indefinite snackbar appears with a ProfileSaveClickListener as its
 * retry action. UpdateProfileCoroutine wraps the call as a suspend function type so it can be
 * launched like a coroutine block.
 */
package app.ui.listeners

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.core.ViewIds
import app.firestore.ToastCoroutine
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.ProfileActivity
import com.fleeksoft.app.simly.event.UpdateProfileEvent
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.fleeksoft.app.simly.response.LoginResponse
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The update as a coroutine block that Java can construct and launch: ProfileActivity passes the
 * username and the image path.
 */
class UpdateProfileCoroutine(
    private val activity: ProfileActivity,
    private val profileName: String,
    private val imagePath: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension below with the captured name and path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateProfileCoroutine(profileName, imagePath)
    }
}

suspend fun ProfileActivity.updateProfileCoroutine(
    profileName: String,
    imageFile: String
) {
    // runCatching turns any exception thrown by the request into a failed Result instead of
    // letting it propagate.
    var result: Result<LoginResponse> = attemptUpdate(this, profileName, imageFile)
    // certificate or hostname failures: refresh the certificate, rebuild the client and try once more
    if (result.isFailure && result.exceptionOrNull()?.isRetryable() == true) {
        // If the certificate fetch returns false, the first failure is kept and reported.
        if (WebServiceNew.fetchCer(true)) {
            WebServiceNew.initRetrofit(false)
            result = attemptUpdate(this, profileName, imageFile)
        }
    }
    // lifecycleScope runs on the main dispatcher, so the view updates below happen on the UI
    // thread.
    lifecycleScope.launch {
        findViewById<ProgressBar>(ViewIds.profile_progress).visibility = View.GONE
        findViewById<ProgressBar>(ViewIds.progress_bar_profile_name).visibility = View.GONE
        // A success carrying a null response is treated as a failure; exceptionOrNull is then
        // null, so the network_error string is shown.
        if (result.isSuccess && result.getOrNull() != null) {
            App.prefs.newUserModel = result.getOrNull()!!.userModel
            EventBus.getDefault().post(UpdateProfileEvent())
            val msg = getString(R.string.profile_updated)
            GlobalScope.launch(Dispatchers.Main) { Toast.makeText(App.getInstance().applicationContext, msg, Toast.LENGTH_SHORT).show() }
        } else {
            val error = result.exceptionOrNull()
            val errorMsg = error?.message ?: getString(R.string.network_error)
            val root = findViewById<android.view.View>(android.R.id.content)
            Snackbar.make(root, errorMsg, Snackbar.LENGTH_INDEFINITE).setAction(
                getString(R.string.retry),
                ProfileSaveClickListener(this@updateProfileCoroutine)
            ).show()
        }
    }
}

private suspend fun attemptUpdate(
    activity: ProfileActivity,
    profileName: String,
    imageFile: String
): Result<LoginResponse> = runCatching {
    WebServiceNew.getInstance().updateProfile(
        ProfileActivity.buildProfileRequest(activity, profileName, imageFile)
    )
}

/**
 * Decides by matching text in the exception message. For example, "Hostname x not verified:"
 * qualifies, but a message with only "Hostname" does not, and a null message never triggers a
 * retry.
 */
private fun Throwable.isRetryable(): Boolean {
    return message?.contains("java.security.cert.CertPathValidatorException") == true ||
        (message?.contains("Hostname") == true && message?.contains("not verified:") == true)
}

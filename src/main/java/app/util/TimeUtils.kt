/*
 * Holds small stateless helpers: a check that a millisecond timestamp is at most one day old, and
 * Activity helpers that hide the soft keyboard, send plain text through a share intent, and open a
 * phone-number sign-in screen. The sign-in helper reads the dark-mode preference from App.prefs to
 * pick its theme.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.firebase.ui.auth.AuthUI
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import java.util.Date

/** Miscellaneous helpers: a one-day time check, keyboard hiding, link sharing and phone sign-in. */
object TimeUtils {

    @JvmStatic
    fun isWithinOneDay(timestamp: Long): Boolean {
        // Both values are epoch milliseconds, so a timestamp in the future gives a negative
        // difference and counts as within one day.
        val timeSinceOccurrence = Date().time - timestamp
        // 86,400,000 ms, so a timestamp exactly 86,400,000 ms old still returns true because the
        // test uses <=.
        val oneDay = 1000L * 60L * 60L * 24L
        return timeSinceOccurrence <= oneDay
    }

    object AppActions {

        fun hideKeyboard(activity: Activity) {
            // Without a focused view there is no window token to pass, so nothing is hidden.
            if (activity.currentFocus != null) {
                val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }

        fun shareLink(context: Context, myDynamicLink: String) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, check this out: $myDynamicLink"
            )
            shareIntent.type = "text/plain"
            context.startActivity(shareIntent)
        }

        /**
         * The outcome reaches the given activity's onActivityResult with request code 2221, which
         * the caller must match.
         */
        fun startSignIn(activity: Activity) {
            val theme = if (App.prefs.isDarkMode) R.style.FirebaseUIThemeDark else R.style.FirebaseUITheme
            activity.startActivityForResult(
                    AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setAvailableProviders(
                                    listOf(
                                            AuthUI.IdpConfig.PhoneBuilder()
                                                    .setWhitelistedCountries(listOf("PK"))
                                                    .build()
                                    )
                            )
                            .setIsSmartLockEnabled(false)
                            .setLogo(R.drawable.app_icon_new)
                            .setTheme(theme)
                            .setTosUrl("https://mobile-plan.example/terms-of-service.html")
                            .setPrivacyPolicyUrl("https://mobile-plan.example/privacy-policy.html")
                            .build(),
                    2221 // sign-in request code
            )
        }
    }
}

/*
 * When the snack is clicked, login runs again with the activity's stored token and email, inside
 * its lifecycle scope.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fleeksoft.app.simly.activity.MainActivity
import kotlinx.coroutines.launch

class SnackClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            activity.loginApiCall(activity.idToken, activity.userEmail)
        }
    }
}

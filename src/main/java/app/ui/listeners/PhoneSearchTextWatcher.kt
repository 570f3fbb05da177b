/*
 * Shows the clear-text button only while the search field has text. It debounces searches so that
 * activity.searchRunnable runs once, one second after the last change that leaves a non-blank
 * query.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.core.ViewIds
import com.fleeksoft.app.simly.activity.PhoneSearchActivity

class PhoneSearchTextWatcher(val activity: PhoneSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s!!.isNotEmpty()) {
            (activity.findViewById<View>(ViewIds.clear_text_button) as ImageView).visibility = View.VISIBLE
        } else {
            (activity.findViewById<View>(ViewIds.clear_text_button) as ImageView).visibility = View.GONE
        }

    }

    override fun afterTextChanged(s: Editable?) {
        val editText = activity.findViewById<View>(ViewIds.search_edit_text) as EditText
        val searchQuery = editText.text.toString()

        // The query is read from the view rather than from s. Removing the earlier callback before
        // posting restarts the one-second wait on every edit. A blank query posts nothing, but any
        // search already pending is left in place.
        if (!TextUtils.isEmpty(searchQuery.trim())) {
            activity.handler.apply {
                removeCallbacks(activity.searchRunnable)
                postDelayed(activity.searchRunnable, 1_000)
            }
        }
    }
}

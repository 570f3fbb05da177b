/*
 * Watches one of CompareActivity's two search fields. It shows the results container and the clear
 * icon while the field has text, and debounces searches. It shares several pieces of state with
 * the activity: handler, resetRunnable, currentSlot, pendingQuery and loading. Each valid edit
 * records which slot was typed in and reposts the single shared runnable one second ahead, so only
 * the last edit in a burst runs a search.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.ViewIds
import com.fleeksoft.app.simly.activity.CompareActivity

class CompareTextWatcher(
    private val activity: CompareActivity,
    private val editText: EditText,
    private val clearIcon: ImageView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Throws if the framework passes a null sequence.
        val visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
        activity.findViewById<FrameLayout>(ViewIds.recycler_view_parent).visibility = visibility
        clearIcon.visibility = visibility
    }

    override fun afterTextChanged(s: Editable?) {
        // Texts of zero or one character never start a search, and cancel a pending one.
        if (editText.length() <= 1) {
            activity.resetRunnable?.let { activity.handler.removeCallbacks(it) }
            return
        }

        val searchTerm = editText.text.toString()
        // Whitespace-only text such as "   " passes the length check but stops here, and it does
        // not cancel a search that is already pending.
        if (TextUtils.isEmpty(searchTerm.trim())) return

        // The slot is chosen by comparing this field's id with each layout field's id.
        when (editText.id) {
            activity.findViewById<EditText>(ViewIds.compare_edit_text_one).id -> activity.currentSlot = activity.slotOneId
            activity.findViewById<EditText>(ViewIds.compare_edit_text_two).id -> activity.currentSlot = activity.slotTwoId
        }

        // Debounce: restart the pending search each time the text changes
        if (activity.resetRunnable != null) {
            activity.handler.removeCallbacks(null)
            activity.handler.removeCallbacks(activity.resetRunnable)
        } else {
            // The runnable is created once and reused. It reads the field text when it runs, so it
            // always sees the latest input.
            activity.resetRunnable = object : Runnable {
                override fun run() {
                    // A search that comes due while another is loading is dropped and not
                    // scheduled again.
                    if (activity.loading) return
                    val query = if (activity.currentSlot == activity.slotTwoId) {
                        activity.findViewById<EditText>(ViewIds.compare_edit_text_two).text.toString()
                    } else {
                        activity.findViewById<EditText>(ViewIds.compare_edit_text_one).text.toString()
                    }
                    activity.pendingQuery = query.trim()
                    CompareActivity.loadComparison(activity, activity.pendingQuery!!, "available", 1)
                }
            }
        }
        // Example: typing "ab" and then "abc" 300 ms later removes the first post, so a single
        // search for "abc" runs 1000 ms after the last keystroke.
        activity.handler.postDelayed(activity.resetRunnable, 1000L)
    }
}

/*
 * Copies the profile username field into the activity's placeholder after every edit. Once the
 * trimmed text is longer than four characters, it clears the error on the field's input layout.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.core.ViewIds
import com.fleeksoft.app.simly.activity.ProfileActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ProfileUsernameWatcher(val activity: ProfileActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val editText: TextInputEditText = activity.findViewById(ViewIds.profile_username)
        activity.placeholder = editText.text.toString()
        // For example, " abcd " trims to four characters and keeps any error, while "abcde" clears
        // it; this watcher never sets an error itself.
        if (activity.placeholder.trim().length > 4) {
            val inputLayout: TextInputLayout =
                activity.findViewById(ViewIds.text_input_layout_username)
            inputLayout.error = null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

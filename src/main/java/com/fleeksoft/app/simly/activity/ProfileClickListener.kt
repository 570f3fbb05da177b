/*
 * Handles taps on the profile screen. Mode 0 toggles the username field between viewing and
 * editing, and mode 1 asks for camera permission. The activity's hasUsername records which state
 * the field is in. In the viewing state, a tap opens the field for typing. In the editing state, a
 * tap checks the name, locks the field again and, when placeholder differs from the saved user
 * name, shows progress and uploads it.
 */
package com.fleeksoft.app.simly.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.core.ViewIds
import app.util.TimeUtils.AppActions

internal class ProfileClickListener(private val mode: Int, private val profile: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 ->
                with(profile as ProfileActivity) {
                    // While hasUsername is true the field is locked, so this branch opens it for
                    // editing and swaps the end icon to a done mark.
                    if (hasUsername) {
                        findViewById<TextInputEditText>(ViewIds.profile_username)
                            .let { usernameField ->
                                // Focusable again before the focus request, which fails otherwise.
                                usernameField.isFocusableInTouchMode = true
                                usernameField.requestFocus()
                                with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                                    toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                                }
                                // Puts the cursor after the last character; empty or null text
                                // gives position 0.
                                usernameField.setSelection(usernameField.getText()?.length ?: 0)
                                findViewById<TextInputLayout>(ViewIds.text_input_layout_username)
                                    .endIconDrawable = ContextCompat.getDrawable(
                                    this@ProfileClickListener.profile as ProfileActivity,
                                    R.drawable.ic_done_white_24dp
                                )
                                hasUsername = false
                            }
                    } else {
                        // The run block handles only a non-empty placeholder; return@run leaves it
                        // and continues to the plain field check below.
                        if (!TextUtils.isEmpty(placeholder)) run {
                            App.prefs.getNewUserModel()
                                ?.let { userModel ->
                                    if (userModel.userName.equals(
                                            placeholder,
                                            false
                                        )
                                    ) {
                                        // A placeholder equal to the saved user name, compared
                                        // case-sensitively, is not uploaded again.
                                        return@run
                                    }
                                }
                            // A name shorter than five characters, such as a four-letter one,
                            // shows the error and ends onClick, so the field stays editable and
                            // hasUsername stays false.
                            if (placeholder.length < 5) {
                                findViewById<TextInputLayout>(ViewIds.text_input_layout_username).error =
                                    getString(R.string.at_lease_5_characters)
                                return
                            }
                            AppActions.hideKeyboard(this@ProfileClickListener.profile as ProfileActivity)
                            findViewById<TextInputLayout>(ViewIds.text_input_layout_username)
                                .endIconDrawable = ContextCompat.getDrawable(
                                this@ProfileClickListener.profile as ProfileActivity,
                                R.drawable.edit_icon
                            )
                            findViewById<TextInputEditText>(ViewIds.profile_username)
                                .isFocusable = false
                            // Because the field is marked as viewed before the upload starts, a
                            // later tap reopens it for editing even while the upload runs.
                            hasUsername = true
                            findViewById<ProgressBar>(ViewIds.progress_bar_profile_name)
                                .setVisibility(View.VISIBLE)
                            ProfileActivity.uploadProfile(
                                this@ProfileClickListener.profile as ProfileActivity,
                                placeholder,
                                imagePath
                            )
                            // Returning here keeps the fallback check below from running after an
                            // upload starts.
                            return
                        }
                        // This is reached when placeholder is empty or matches the saved name. Any
                        // non-empty field text just locks the field, without uploading.
                        if (!TextUtils.isEmpty(findViewById<TextInputEditText>(ViewIds.profile_username).text)) {
                            AppActions.hideKeyboard(this@ProfileClickListener.profile as ProfileActivity)
                            findViewById<TextInputLayout>(ViewIds.text_input_layout_username)
                                .setEndIconDrawable(
                                    ContextCompat.getDrawable(
                                        this@ProfileClickListener.profile as ProfileActivity,
                                        R.drawable.edit_icon
                                    )
                                )
                            findViewById<TextInputEditText>(ViewIds.profile_username)
                                .isFocusable = false
                            hasUsername = true
                        } else {
                            // An empty field stays open for editing and shows the same
                            // five-character error.
                            findViewById<TextInputLayout>(ViewIds.text_input_layout_username).error =
                                getString(R.string.at_lease_5_characters)
                        }
                    }
                }
            // Mode 1 only hands off to the activity's camera permission request.
            1 -> {
                ProfileActivity.requestCameraPermission(profile as ProfileActivity)
            }
            else -> throw NullPointerException()
        }
    }
}

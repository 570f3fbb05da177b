/*
 * Shows an explanation screen with four action buttons, and the activity itself handles their
 * clicks. Each click opens an info dialog whose detail text is the clicked button's tag and which
 * has only an OK button. Dark mode is applied through the theme before inflation and through the
 * scroll view's background after it.
 */
package com.fleeksoft.app.simly.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.google.android.material.button.MaterialButton
import app.core.ViewIds
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogOkClickListener

class PtaMessagesActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(v: View?) {
        // The tag must be a String. A null view or null tag makes the cast throw.
        val action = v?.tag as String
        val dialog = Dialog(this)
        dialog.apply {
            // The transparent window background lets the dialog layout's own background show, and
            // the width fills the screen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = this
                // requestWindowFeature has to come before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.layout_info_dialog)
            }
        }
        // The views can be found only after setContentView has run on the dialog.
        val heading = dialog.findViewById<TextView>(R.id.heading)
        val detail = dialog.findViewById<TextView>(R.id.detail)
        val okButton = dialog.findViewById<TextView>(R.id.ok_button)
        val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)

        heading.text = getString(R.string.action_to_perform)
        detail.text = action
        okButton.setOnClickListener(DialogOkClickListener(dialog))
        // With cancel hidden, OK is the dialog's only button.
        cancelButton.visibility = View.GONE
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so the inflated views take it.
        if (App.prefs.isDarkMode) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_pta_messages)

        // Set up the toolbar
        setupToolbar(
            findViewById(ViewIds.toolbar),
            getString(R.string.pta_message_explanation)
        )

        if (App.prefs.isDarkMode) {
            findViewById<ScrollView>(ViewIds.scroll_main).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkModeColorDark)
            )
        }

        // Set click listeners for actionable message buttons
        findViewById<MaterialButton>(ViewIds.action_button_one).setOnClickListener(this)
        // All four buttons share one handler and differ only in their tag text.
        findViewById<MaterialButton>(ViewIds.action_button_two).setOnClickListener(this)
        findViewById<MaterialButton>(ViewIds.action_button_three).setOnClickListener(this)
        findViewById<MaterialButton>(ViewIds.action_button_four).setOnClickListener(this)
    }
}

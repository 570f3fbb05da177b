/*
 * Builds the settings screen from stored preferences (theme, language, direct dial, image quality,
 * default operator, sign-in state, app version) and attaches a listener to each switch or row.
 * Dark mode is applied in two steps: the dark theme is set before the layout is inflated, then
 * applyDarkTheme repaints each section through styleSection. Sign-in returns through
 * onActivityResult, which gets a fresh Firebase ID token and runs loginApiCall on lifecycleScope
 * to fetch and store the account, then either opens the profile screen or posts an update event.
 * The companion's static helpers build the language and operator dialogs and the sign-in or
 * sign-out step for listener classes; they read dialogHelper, so onCreate must have run first.
 */
package com.fleeksoft.app.simly.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.core.ViewIds
import app.firestore.DialogHelper
import app.firestore.SnackbarCoroutine
import app.firestore.ToastCoroutine
import app.ui.listeners.BaseActivity
import app.ui.listeners.DefaultOperatorClickListener
import app.ui.listeners.DismissClickListener
import app.ui.listeners.SettingsClickListener
import app.ui.listeners.SignOutClickListener
import app.ui.listeners.ThemeToggleListener
import app.util.TimeUtils.AppActions
import com.firebase.ui.auth.IdpResponse
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.event.UpdateProfileEvent
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.fleeksoft.app.simly.response.LoginResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingsActivity : BaseActivity() {

    //get dialog helper class
    lateinit var dialogHelper: DialogHelper
    @JvmField
    var selectedOperator: String? = null

    /**
     * Order matters here: the theme must be set before setContentView, or the inflated views keep
     * the default theme's attributes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_settting)
        // Lets this window dismiss a non-secure keyguard when it is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.settings))

        dialogHelper = DialogHelper(this)

        // On API levels below Lollipop the whole language row is hidden, so its label and click
        // listener have no visible effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            findViewById<View>(ViewIds.language_parent).visibility =
                    View.GONE
        }

        // Any stored language other than exactly "en", including null, shows the second label.
        if (App.prefs.getLanguage() == "en") {
            findViewById<TextView>(ViewIds.language_detail_1_2).text = "(English)"
        } else {
            findViewById<TextView>(ViewIds.language_detail_1_2).text = "(اردو)"
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            findViewById<View>(ViewIds.language_parent).visibility =
                    View.GONE
        }

        // When signed out, the login row is shown and the logout button hidden. When signed in,
        // only the login row is hidden, and the logout button keeps whatever visibility the layout
        // gives it.
        if (App.isSignedIn()) {
            findViewById<View>(ViewIds.login_parent).visibility = View.GONE
        } else {
            findViewById<View>(ViewIds.login_parent).visibility = View.VISIBLE
            findViewById<View>(ViewIds.logout_button).visibility = View.GONE
        }

        // If the package lookup fails, the stack trace is printed and the fallback value is shown
        // as the version label, so the screen still loads.
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        findViewById<TextView>(ViewIds.app_version).text = version

        // The checked state is set before the listener is attached, so restoring the stored value
        // does not fire the toggle listener.
        findViewById<SwitchMaterial>(ViewIds.direct_dial_switch_button).isChecked =
            App.prefs.isUssdEnabled()

        findViewById<SwitchMaterial>(ViewIds.direct_dial_switch_button).setOnCheckedChangeListener(
            SettingToggleListener.USSD_TOGGLE
        )

        findViewById<SwitchMaterial>(ViewIds.phone_image_switch).isChecked =
            App.prefs.isHighQualityImage()

        findViewById<SwitchMaterial>(ViewIds.phone_image_switch).setOnCheckedChangeListener(
            SettingToggleListener.HIGH_QUALITY_TOGGLE
        )

        // The default operator row is shown and made clickable only when an operator is stored;
        // otherwise it keeps the layout's visibility and has no click listener.
        if (App.prefs.getDefaultOperator() != null) {

            findViewById<View>(
                ViewIds.defaultoperator_parent
            ).visibility = View.VISIBLE

            // capitalize upper-cases only the first character of the stored key, for example "abc"
            // becomes "Abc".
            findViewById<TextView>(ViewIds.default_operator).text =
                App.prefs.getDefaultOperator()?.capitalize()
            updateOperatorColor()
            findViewById<View>(
                ViewIds.defaultoperator_parent
            ).setOnClickListener(SettingsClickListener(this))
        }


        // This runs after every view above is set up, so the repaint covers the final layout
        // state.
        if (App.prefs.isDarkMode()) {
            applyDarkTheme()
        }

        // As with the other switches, the stored value is applied before the listener, so the
        // initial check does not trigger a theme change.
        val switchTheme = findViewById<View>(ViewIds.theme_switch) as SwitchCompat
        switchTheme.isChecked = App.prefs.isDarkMode()
        switchTheme.setOnCheckedChangeListener(ThemeToggleListener(this))
        // The integer passed to SettingsMenuClickListener tags which row was tapped: 0 login row,
        // 1 logout button, 2 feedback, 3 share app, 4 language.
        findViewById<View>(ViewIds.login_parent).setOnClickListener(SettingsMenuClickListener(0, this))
        findViewById<View>(ViewIds.logout_button).setOnClickListener(SettingsMenuClickListener(1, this))
        findViewById<View>(ViewIds.feedback_parent).setOnClickListener(SettingsMenuClickListener(2, this))
        findViewById<View>(ViewIds.share_app_parent).setOnClickListener(SettingsMenuClickListener(3, this))
        findViewById<View>(ViewIds.language_parent).setOnClickListener(SettingsMenuClickListener(4, this))
    }

    /**
     * Maps the stored operator key to that operator's primary color. A null key, or any key
     * outside the four cases, leaves the text color unchanged. It is public so the color can be
     * refreshed after the default operator changes.
     */
    fun updateOperatorColor() {
        when (App.prefs.getDefaultOperator()) {
            "telenor" -> findViewById<TextView>(ViewIds.default_operator).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.operator_color_telenor_primary
                )
            )
            "jazz" -> findViewById<TextView>(ViewIds.default_operator).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.operator_color_mobilink_primary
                )
            )
            "zong" -> findViewById<TextView>(ViewIds.default_operator).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.operator_color_zong_primary
                )
            )
            "ufone" -> findViewById<TextView>(ViewIds.default_operator).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.operator_color_ufone_primary
                )
            )
        }
    }

    /**
     * Paints the root background dark, then styles each section with styleSection. The first entry
     * of a section passes true, which paints the shared parent and heading. Second entries of the
     * same parent pass false, so only their own sub-heading and detail text change.
     */
    fun applyDarkTheme() {
        // Activity color
        findViewById<View>(ViewIds.setting_parent).setBackgroundColor(
            ContextCompat.getColor(this, R.color.darkViewColor)
        )
        //Section theme
        styleSection(
            true,
            findViewById(ViewIds.theme_parent),
            findViewById<MaterialTextView>(ViewIds.theme_heading),
            findViewById<TextView>(ViewIds.theme_heading_sub),
            findViewById<TextView>(ViewIds.theme_detail)
        )

        //Section packages, first entry
        styleSection(
            true,
            findViewById(ViewIds.packages_parent),
            findViewById<MaterialTextView>(ViewIds.package_heading),
            findViewById<TextView>(ViewIds.package_heading_sub_1),
            findViewById<TextView>(ViewIds.package_detail_1)
        )
        //Section packages, second entry
        styleSection(
            false,
            findViewById(ViewIds.packages_parent),
            findViewById<MaterialTextView>(ViewIds.package_heading),
            findViewById<TextView>(ViewIds.package_heading_sub_2),
            findViewById<TextView>(ViewIds.package_detail_2)
        )
        //Section phone
        styleSection(
            true,
            findViewById(ViewIds.phone_parent),
            findViewById<MaterialTextView>(ViewIds.phone_heading),
            findViewById<TextView>(ViewIds.phone_heading_sub),
            findViewById<TextView>(ViewIds.phone_detail)
        )
        //Section language
        styleSection(
            false,
            findViewById(ViewIds.language_parent),
            findViewById<TextView>(ViewIds.language_heading_sub_1),
            findViewById<TextView>(ViewIds.language_heading_sub_1),
            findViewById<TextView>(ViewIds.language_detail_1)

        )
        //Section general, first entry
        styleSection(
            true,
            findViewById(ViewIds.general_parent),
            findViewById<MaterialTextView>(ViewIds.general_heading),
            findViewById<TextView>(ViewIds.general_heading_sub_1),
            findViewById<TextView>(ViewIds.general_detail_1)
        )
        //Section general, second entry
        styleSection(
            false,
            findViewById(ViewIds.general_parent),
            findViewById<MaterialTextView>(ViewIds.general_heading),
            findViewById<TextView>(ViewIds.general_heading_sub_2),
            findViewById<TextView>(ViewIds.general_detail_2)
        )
        //Section version
        styleSection(
            true,
            findViewById(ViewIds.app_version_parent),
            findViewById<TextView>(ViewIds.app_version_heading),
            findViewById<TextView>(ViewIds.app_version),
            findViewById<TextView>(ViewIds.app_version)
        )
    }

    /**
     * If darkModeColorDark is true, the section background and heading are painted; sub-heading
     * and detail colors are always set. The detail color is applied last, so when one view is
     * passed as both sub-heading and detail (the version section), it ends up with textSecondary2.
     * With the flag false, sectionHeading is never touched, which is why the language section can
     * pass its sub-heading in that slot.
     */
    fun styleSection(
        darkModeColorDark: Boolean,
        sectionView: View,
        sectionHeading: TextView,
        sectionHeadingSub: TextView,
        sectionDetail: TextView
    ) {
        if (darkModeColorDark) {
            sectionView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            sectionHeading.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
        }
        sectionHeadingSub.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
        sectionDetail.setTextColor(ContextCompat.getColor(this, R.color.textSecondary2))
    }

    /**
     * Shows a white check icon on the chosen button. Removing the mark is done elsewhere by
     * setting the icon to null.
     */
    fun markSelected(button: MaterialButton) {
        button.icon = ContextCompat.getDrawable(this, R.drawable.ic_done_white_24dp)
        button.iconTint = ContextCompat.getColorStateList(this, R.color.white)
    }

    /**
     * Calls the account endpoint with a Bearer token and the phone number and catches any failure
     * into error instead of throwing. Success stores the user model and routes by profile
     * completeness; failure shows a snackbar. Either way the progress dialog opened in
     * onActivityResult is closed at the end.
     */
    suspend fun loginApiCall(authToken: String?, mobileNumber: String?) {
        var response: LoginResponse? = null
        var error: Throwable? = null
        try {
            response = WebServiceNew.getInstance().account(
                    "Bearer " + authToken, mobileNumber
            )
        } catch (e: Throwable) {
            error = e
        }

        // On a certificate or hostname verification failure, refresh the certificates and retry once
        if (error?.message?.contains("java.security.cert.CertPathValidatorException") == true || (error?.message?.contains("Hostname") == true && error?.message?.contains("not verified:") == true)) {
            // Retrofit is rebuilt and the call repeated only if fetchCer reports true. On false
            // the first error is kept, so the failure branch runs.
            val fetchedCerts = WebServiceNew.fetchCer(true)
            if (fetchedCerts) {
                WebServiceNew.initRetrofit(false)
                try {
                    response = WebServiceNew.getInstance().account(
                            "Bearer " + authToken,
                            mobileNumber
                    )
                    // The earlier error is cleared after a successful retry; otherwise the failure
                    // branch would still run even though response now holds data.
                    error = null
                } catch (e: Throwable) {
                    error = e
                }
            }
        }

        if (error == null) {
            // Reaching here means the try block finished without throwing, so response was
            // assigned.
            val userModel = response!!.userModel

            App.prefs.setNewUserModel(userModel)

            // Only when both the user name and the image are empty does the profile screen open.
            // If either is set, subscribers get an UpdateProfileEvent instead.
            if (TextUtils.isEmpty(userModel.userName) && TextUtils.isEmpty(userModel.userImg)) {
                startActivity(Intent(this, ProfileActivity::class.java))
            } else {
                EventBus.getDefault().post(UpdateProfileEvent())
            }
        } else {
            Snackbar.make(findViewById(ViewIds.setting_parent), getString(R.string.login_failed_try_again), Snackbar.LENGTH_LONG).show()
        }

        // Runs after both the success and the failure path, so the progress dialog is closed in
        // every case that reaches the end of the method.
        dialogHelper.hideProgress()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results tagged 2221 are handled; results with any other request code go only to the
        // superclass.
        if (requestCode == 2221) {
            IdpResponse.fromResultIntent(data)
            if (resultCode == Activity.RESULT_OK) {
                // user is signed in!
                val auth = FirebaseAuth.getInstance()
                val user = auth.currentUser

                // The progress dialog is shown before the token request so the user sees progress
                // during the asynchronous steps.
                dialogHelper.showProgress("", getString(R.string.signing_in), false)


                try {
                    if (user != null) {
                        // getIdToken(true) forces a token refresh. The listener runs later, so the
                        // toast and row changes below happen before the token, and the login call,
                        // are complete.
                        user.getIdToken(true).addOnCompleteListener { task ->
                            if (task.isSuccessful) {

                                val authToken = task.result!!.token
                                val mobileNumber = user.phoneNumber

                                dialogHelper.showProgress("", getString(R.string.getting_profile_data), false)

                                // lifecycleScope ties the login coroutine to this activity, so it
                                // is cancelled if the activity is destroyed before it finishes.
                                lifecycleScope.launch {
                                    loginApiCall(authToken, mobileNumber)
                                }
                            } else {
                                dialogHelper.hideProgress()
                                // Falls back to the generic network error text when the task
                                // failed without an exception or message.
                                val msg = task.exception?.message ?: getString(R.string.network_error)

                                // The toast uses the application context, so it does not hold a
                                // reference to this activity.
                                GlobalScope.launch(Dispatchers.Main) { Toast.makeText(App.getInstance().applicationContext, msg, Toast.LENGTH_SHORT).show() }
                            }
                        }
                    }
                    // These UI updates do not wait for loginApiCall; a later login failure is
                    // reported only by its snackbar, and the rows stay switched.
                    Toast.makeText(this, getString(R.string.logged_in_successfully), Toast.LENGTH_SHORT).show()

                    findViewById<View>(ViewIds.login_parent).visibility = View.GONE
                    findViewById<View>(ViewIds.logout_button).visibility = View.VISIBLE
                    // With no current user, the session is not marked signed in, the progress
                    // dialog is hidden and a no-data toast is shown instead.
                    if (user != null) App.sessionManager.fetchFavourites()
                    else {
                        dialogHelper.hideProgress()
                        Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    // sign-in handling failed, tell the user to try again

                    dialogHelper.hideProgress()

                    // The view and the text are resolved before launching, so the coroutine only
                    // uses values it has already captured.
                    val settingParent = findViewById<LinearLayout>(ViewIds.setting_parent)
                    val failedText = getString(R.string.login_failed_try_again)
                    GlobalScope.launch(Dispatchers.Main) { Snackbar.make(settingParent, failedText, Snackbar.LENGTH_LONG).show() }
                }

            }
        }

    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, SettingsActivity::class.java)
            // With CLEAR_TOP, if the settings screen is already in the task, the activities above
            // it are closed and that instance is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        @JvmStatic
        fun signOut(activity: SettingsActivity) {
            // The same entry point toggles between two actions: signed-in users get a confirm
            // dialog whose positive action is SignOutClickListener, and signed-out users are sent
            // to sign-in.
            if (App.isSignedIn()) {
                activity.dialogHelper.showConfirmDialog(activity, activity.getString(R.string.sign_out), activity.getString(R.string.want_to_logout), SignOutClickListener(activity))
            } else {
                AppActions.startSignIn(activity)
            }
        }

        @JvmStatic
        fun showLanguageDialog(activity: SettingsActivity) {
            // custom dialog
            val dialog = Dialog(activity)
            // The transparent window background lets the layout's own background show. The
            // attributes are changed and then assigned back so the full-width, wrap-height size
            // takes effect.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = dialog.window!!.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = wlp
            // The no-title feature must be requested before setContentView; Android rejects
            // feature requests after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_select_language)

            val englishButton = dialog.findViewById<MaterialButton>(R.id.english_layout)

            val urduButton = dialog.findViewById<MaterialButton>(R.id.urdu_layout)

            // The current language's button gets the check mark, with the same rule as onCreate:
            // anything other than "en" marks the second button.
            if (App.prefs.getLanguage() == "en") {
                activity.markSelected(englishButton)
            } else {
                activity.markSelected(urduButton)
            }

            // Each listener gets its language index, the dialog, the button it is attached to, and
            // then the other button, so a choice can move the mark between them.
            englishButton.setOnClickListener(LanguageChoiceListener(0, activity, dialog, englishButton, urduButton))
            urduButton.setOnClickListener(LanguageChoiceListener(1, activity, dialog, urduButton, englishButton))

            dialog.show()
        }

        @JvmStatic
        fun showOperatorDialog(activity: SettingsActivity) {
            // custom dialog
            val dialog = Dialog(activity)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = dialog.window!!.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = wlp
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_select_operator)

            val jazzWarid = dialog.findViewById<View>(R.id.jazz_warid_layout) as MaterialButton
            val ufone = dialog.findViewById<View>(R.id.ufone_layout) as MaterialButton
            val zong = dialog.findViewById<View>(R.id.zong_layout) as MaterialButton
            val telenor = dialog.findViewById<View>(R.id.telenor_layout) as MaterialButton
            val dialogMessage = dialog.findViewById<View>(R.id.message) as TextView
            val buttonLayout = dialog.findViewById<RelativeLayout>(R.id.button_layout)
            val cancelButton = dialog.findViewById<MaterialButton>(R.id.cancel_button)
            val okButton = dialog.findViewById<MaterialButton>(R.id.ok_button)
            val closeButton = dialog.findViewById<ImageView>(R.id.image_close)

            // With no stored operator (null or empty), no button is marked. Otherwise the stored
            // one is marked and the other three icons are cleared; an unrecognised key matches no
            // case and leaves the icons as inflated.
            if (!TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                when (App.prefs.getDefaultOperator()) {
                    "telenor" -> {
                        activity.markSelected(telenor)
                        ufone.icon = null
                        zong.icon = null
                        jazzWarid.icon = null
                    }
                    "jazz" -> {
                        activity.markSelected(jazzWarid)
                        ufone.icon = null
                        zong.icon = null
                        telenor.icon = null
                    }
                    "zong" -> {
                        activity.markSelected(zong)
                        ufone.icon = null
                        jazzWarid.icon = null
                        telenor.icon = null
                    }
                    "ufone" -> {
                        activity.markSelected(ufone)
                        jazzWarid.icon = null
                        zong.icon = null
                        telenor.icon = null
                    }
                }
            }
            // This dialog variant hides the close icon and shows the message and the OK/Cancel
            // row, so the choice is confirmed or cancelled through those buttons.
            closeButton.visibility = View.GONE
            dialogMessage.visibility = View.VISIBLE
            buttonLayout.visibility = View.VISIBLE

            // Each listener gets its operator index (0 to 3), the OK button, the button it is
            // attached to, and then the other three buttons, mirroring the marking pattern above.
            jazzWarid.setOnClickListener(OperatorChoiceListener(0, activity, okButton, jazzWarid, ufone, zong, telenor))

            ufone.setOnClickListener(OperatorChoiceListener(1, activity, okButton, ufone, jazzWarid, zong, telenor))

            zong.setOnClickListener(OperatorChoiceListener(2, activity, okButton, zong, ufone, jazzWarid, telenor))

            telenor.setOnClickListener(OperatorChoiceListener(3, activity, okButton, telenor, ufone, zong, jazzWarid))

            cancelButton.setOnClickListener(DismissClickListener(dialog))

            // Cancel only dismisses the dialog; OK hands the activity and the dialog to
            // DefaultOperatorClickListener.
            okButton.setOnClickListener(DefaultOperatorClickListener(activity, dialog))

            dialog.show()
        }

        /**
         * Removes a button's icon, which undoes markSelected.
         */
        @JvmStatic
        fun clearIcon(button: MaterialButton) {
            button.icon = null
        }

        /**
         * The light counterpart of styleSection with the same flag rule: background and heading
         * only when the flag is true, sub-heading and detail always. It is static and takes the
         * activity only to resolve colors.
         */
        @JvmStatic
        fun styleLightSection(
            activity: SettingsActivity,
            darkModeColorDark: Boolean,
            sectionView: View,
            sectionHeading: TextView,
            sectionHeadingSub: TextView,
            sectionDetail: TextView
        ) {
            if (darkModeColorDark) {
                sectionView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                sectionHeading.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
            sectionHeadingSub.setTextColor(ContextCompat.getColor(activity, R.color.black))
            sectionDetail.setTextColor(ContextCompat.getColor(activity, R.color.textSecondary))
        }
    }
}

/*
 * Shows one mobile package passed in as JSON, formats its active hours, colours the toolbar by
 * operator, and turns button presses into USSD dials or prefilled SMS messages that are logged to
 * history. onCreate must run first. It decodes the package and operator that every other method
 * reads, normalizes the operator name, and wires the four clickable views to handleActionClick
 * through PackageDetailClickListener. Toggling a favourite needs a signed-in user. A sign-in
 * result with request code 2221 is handled in onActivityResult, which refreshes the Firebase token
 * and calls the login service in loginApiCall; that may end by adding the package as a favourite.
 * The share menu item builds a Branch short link carrying the same package JSON that newIntent
 * puts in the extras.
 */
package com.fleeksoft.app.simly.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.firebase.ui.auth.IdpResponse
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import app.ui.listeners.DialogCloseListener
import app.ui.listeners.EventBridge
import app.ui.listeners.ListenerCleanupActivity
import app.ui.listeners.PackageDetailDismissListener
import app.firestore.DialogHelper
import com.fleeksoft.app.simly.common.LinkCreateListener
import com.fleeksoft.app.simly.common.OnMessageListener
import app.firestore.SnackbarCoroutine
import app.firestore.ToastCoroutine
import app.firestore.TransferHelper
import app.databinding.ActivityPackageDetailBindingImpl
import com.fleeksoft.app.simly.event.UpdateProfileEvent
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.model.PackageModel
import com.fleeksoft.app.simly.model.UserModel
import com.fleeksoft.app.simly.model.remote.HistoryModel
import com.fleeksoft.app.simly.response.LoginResponse
import app.util.TimeUtils.AppActions
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.gson.Gson
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * Holds the decoded package, the operator key used for favourites and history, and the favourite
 * flag. onCreate fills these in and the click handlers update them.
 */
class PackageDetailActivity : ListenerCleanupActivity() {

    private lateinit var packageModel: PackageModel

    /**
     * After onCreate an incoming "jazz" is stored as "mobilink", so favourite lookups, favourite
     * changes and history entries all see that name.
     */
    lateinit var simOperator: String
    private lateinit var binding: ActivityPackageDetailBindingImpl

    lateinit var dialogHelper: DialogHelper

    /**
     * Mirrors the heart icon; addFavourite and the favourite toggle in handleActionClick change
     * both together.
     */
    var isFavourite: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setTheme is called before setContentView so that the inflated layout picks up the dark
        // theme.
        if (App.prefs.isDarkMode())
            setTheme(R.style.MyDarkTheme)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_detail)

        dialogHelper = DialogHelper(this)

        // Reads the two extras written by newIntent: the package as Gson JSON and the operator
        // string.
        packageModel = Gson().fromJson<PackageModel>(intent.getStringExtra("extra_package"), PackageModel::class.java)
        simOperator = intent.getStringExtra("sim_operator")
        binding.packageModel = packageModel

        // Converts timePeriod, a start and end hour joined by "-", into 12-hour text; a period
        // that does not split into exactly two numbers leaves the label empty.
        findViewById<TextView>(R.id.text_activeHours).let { activeHours ->
            var time = packageModel.timePeriod

            // a leading "-" marks a start hour counted back from noon
            val hyphenFound: Boolean
            // Only the first hyphen is removed, so "-3-18" becomes "3-18" and the separator
            // between the hours survives.
            if (time.startsWith("-")) {
                hyphenFound = true
                val pattern = Pattern.compile("-")
                val m = pattern.matcher(time)
                time = m.replaceFirst("")
            } else {
                hyphenFound = false
            }
            // Trailing empty pieces are dropped, so "6-" splits to ["6"], fails the two-part check
            // and shows nothing. A piece that is not a number makes toInt throw
            // NumberFormatException.
            val hourParts = time.split("-").toMutableList()
            while (hourParts.isNotEmpty() && hourParts.last().isEmpty()) {
                hourParts.removeAt(hourParts.size - 1)
            }
            var timeShow = ""
            if (hourParts.size == 2) {
                val startHour = hourParts[0].toInt()
                val endHour = hourParts[1].toInt()
                // With the leading hyphen the start is shown as 12 minus the number in PM: "-3-18"
                // gives "9PM - 6PM". A start of 12 is noon, "12PM".
                timeShow += if (hyphenFound)
                    (12 - startHour).toString() + "PM - "
                else
                    startHour.toString() + (if (startHour == 12) "PM - " else "AM - ")
                // End hours 13 to 23 map to PM by remainder, 12 (noon) shows as "12PM", 24
                // (midnight) as "12AM", and anything else keeps the AM suffix, so "6-24" gives
                // "6AM - 12AM".
                timeShow += if (endHour in 13..23)
                    "${endHour.rem(12)}PM"
                else if (endHour == 24) "12AM" else if (endHour == 12) "12PM" else "${endHour}AM"
            }
            // A hyphen start above 12 gives a negative number, e.g. "-15-18" yields 12 - 15 = -3
            // and "-3PM - 6PM", which this branch turns into "3PM - 6PM".
            timeShow = if (timeShow.startsWith("-")) {
                timeShow.removeRange(0, 1)
            } else if (timeShow.startsWith("0AM")) {
                timeShow.replaceFirst("0AM", "12AM")
            } else {
                timeShow
            }
            activeHours.text = timeShow
        }

        if (App.prefs.isDarkMode())
            findViewById<RelativeLayout>(R.id.constraint).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))

        // In light mode the toolbar and, on Lollipop and newer, the status bar take the operator's
        // primary colour; the colour lookup is done under the name "jazz", so "mobilink" is
        // renamed first.
        if (!App.prefs.isDarkMode()) {
            if (simOperator == "mobilink") simOperator = "jazz"
            val color = OperatorConstant.getPrimaryColorByOperator(simOperator)
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.window.statusBarColor = color
        }

        // This runs in both themes, so the operator name is switched back to "mobilink" for every
        // later lookup and history entry.
        if (simOperator == "jazz") simOperator = "mobilink"

        setupToolbar(binding.toolbar, packageModel.title)

        // All four listeners end in handleActionClick, which picks the action by view id; the
        // index passed only has to be 0 to 3.
        findViewById<MaterialButton>(R.id.button_activate).setOnClickListener(
            PackageDetailClickListener(0,this)
        )
        findViewById<MaterialButton>(R.id.button_deactivate).setOnClickListener(
            PackageDetailClickListener(1,this)
        )
        findViewById<RelativeLayout>(R.id.layout_favourite).setOnClickListener(
            PackageDetailClickListener(2,this)
        )
        findViewById<MaterialButton>(R.id.button_status_check).setOnClickListener(
            PackageDetailClickListener(3,this)
        )

        // The favourite hint is shown while the need_guide_fav preference reads true (its
        // default), after which the key is written with the string "false".
        if (App.prefs.getBoolean("need_guide_fav", true)) {
            val favouriteLayout = findViewById<RelativeLayout>(R.id.layout_favourite)
            TapTargetView.showFor(
                this,
                TapTarget.forView(favouriteLayout, "Favourite", "You can add remove packages to favourites.")
            )
            App.prefs.editor.putString("need_guide_fav", false.toString()).apply()
        }


        // An operator with no entry in packageKeys counts as not favourite.
        isFavourite =
            App.sessionManager.packageKeys[simOperator]?.contains(packageModel.key) ?: false

        findViewById<ImageView>(R.id.image_fav_icon).setImageResource(if (isFavourite) R.drawable.ic_favorite_white_24dp else R.drawable.ic_favorite_border_white_24dp)

    }

    /**
     * Request code 2221 carries the sign-in result. On RESULT_OK the token request is started
     * asynchronously and the lines after it run at once, before the token arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2221) {
            IdpResponse.fromResultIntent(data)
            if (resultCode == Activity.RESULT_OK) {
                val currentUser = FirebaseAuth.getInstance().currentUser
                dialogHelper.showProgress("", getString(R.string.signing_in), false)
                try {

                    // getIdToken(true) forces a fresh token. With no current user the safe calls
                    // skip the request entirely.
                    currentUser?.getIdToken(true)?.addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                        OnCompleteListener<GetTokenResult> { task ->
                            if (task.isSuccessful) {
                                // On success the progress text changes, and loginApiCall runs in
                                // lifecycleScope, so it is bound to this activity's lifecycle;
                                // loginApiCall hides the progress when it finishes.
                                val token: String? = task.result!!.token
                                val phoneNumber: String? = currentUser.phoneNumber
                                dialogHelper.showProgress("", getString(R.string.getting_profile_data), false)
                                lifecycleScope.launch {
                                    loginApiCall(token, phoneNumber)
                                }
                            } else {
                                dialogHelper.hideProgress()
                                // Falls back to the generic network error text when the task
                                // carries no exception message.
                                val messageString = task.exception?.message ?: getString(R.string.network_error)
                                GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(messageString, null) as suspend CoroutineScope.() -> Unit)
                            }
                        })
                    Toast.makeText(this, getString(R.string.logged_in_successfully), Toast.LENGTH_SHORT).show()
                    if (currentUser != null)
                        App.sessionManager.fetchFavourites()
                    else
                        Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    dialogHelper.hideProgress()
                    val rootLayout = findViewById<RelativeLayout>(R.id.constraint)
                    val failedText = getString(R.string.login_failed_try_again)
                    GlobalScope.launch(Dispatchers.Main, block = SnackbarCoroutine(rootLayout, failedText, null) as suspend CoroutineScope.() -> Unit)

                }
            }
        }
    }

    /**
     * Calls the login service with the token as a Bearer header and the phone number, retrying
     * once after an SSL-looking failure. On success it stores the returned user and either opens
     * ProfileActivity or adds the current package as a favourite.
     */
    private suspend fun  loginApiCall(token: String?, phoneNumber: String?) {
        var loginResponse: LoginResponse? = null
        var throwableAsError: Throwable? = null
        try {
            loginResponse = WebServiceNew.getInstance().login("Bearer $token", phoneNumber)
        } catch (error: Throwable) {
            throwableAsError = error
        }
        if (throwableAsError != null) {
            // Only two message shapes count as SSL errors: one containing
            // CertPathValidatorException, or one containing both "Hostname" and "not verified:".
            // Any other failure skips the retry.
            val isSslError =
                (throwableAsError.message != null && throwableAsError.message!!.contains("java.security.cert.CertPathValidatorException")) || (throwableAsError.message != null && throwableAsError.message!!.contains(
                    "Hostname"
                ) && throwableAsError.message!!.contains("not verified:"))
            if (isSslError) {
                // refresh the pinned certificate and retry once
                if (WebServiceNew.fetchCer(true)) {
                    WebServiceNew.initRetrofit(false)
                    throwableAsError = null
                    try {
                        loginResponse = WebServiceNew.getInstance().login("Bearer $token", phoneNumber)
                    } catch (error: Throwable) {
                        throwableAsError = error
                    }
                }
            }
        }
        // Without a response the user is not saved and the failure is shown; in every path the
        // progress dialog is hidden below.
        if (throwableAsError == null && loginResponse != null) {
            val userModel: UserModel = loginResponse.userModel
            App.prefs.setNewUserModel(userModel)
            // A user with both name and image empty is sent to ProfileActivity, and the favourite
            // is not added on that path.
            if (TextUtils.isEmpty(userModel.userName) && TextUtils.isEmpty(userModel.userImg)) {
                startActivity(Intent(this, ProfileActivity::class.java))
            } else {
                // Posting UpdateProfileEvent lets EventBus subscribers refresh profile data before
                // the package is added as a favourite.
                EventBus.getDefault().post(UpdateProfileEvent())
                addFavourite()
            }
        } else {
            Toast.makeText(this, getString(R.string.login_failed_try_again), Toast.LENGTH_SHORT).show()
        }

        dialogHelper.hideProgress()
    }

    /**
     * Sets the flag, stores the favourite for the current operator, fills the icon and shows a
     * toast. It is shared by the favourite toggle and the post-login path.
     */
    fun addFavourite() {
        isFavourite = true
        App.sessionManager.addFavourite(packageModel, simOperator)
        findViewById<ImageView>(R.id.image_fav_icon).setImageResource(R.drawable.ic_favorite_white_24dp)
        Toast.makeText(this, getString(R.string.add_to_favourites), Toast.LENGTH_SHORT).show()
    }

    /**
     * Dispatches on view id, not on the listener index. Activation and deactivation prefer USSD
     * over SMS: SMS is used only when the USSD code is empty, and nothing happens when both are
     * empty.
     */
    fun handleActionClick(view: View) {
        when (view.id) {
            R.id.button_activate -> {
                val historyModel: HistoryModel
                if (!TextUtils.isEmpty(packageModel.activateUssd)) {

                    // Signed-in users confirm before dialing; others dial straight away. The
                    // history entry below is built and saved when the dialog is requested, not
                    // inside the confirm callback.
                    if (App.isSignedIn()) {
                        dialogHelper.showConfirmDialog(this, packageModel.title, getString(R.string.do_you_want_to_activate_package), DialogInterface.OnClickListener { _, _ ->
                            TransferHelper.dial(this, packageModel.activateUssd)
                        })
                    } else {
                        TransferHelper.dial(this, packageModel.activateUssd)
                    }
                    historyModel = HistoryModel.newPackageActivated(
                        packageModel.title,
                        simOperator, packageModel.charges,
                        packageModel.timeUnit, packageModel.validity
                    )

                } else if (!TextUtils.isEmpty(packageModel.activateSmsContent)) {
                    val smsTo = packageModel.activateSmsTo
                    val body = packageModel.activateSmsContent
                    // smsto: with ACTION_SENDTO opens a messaging app addressed to activateSmsTo;
                    // the sms_body extra prefills the text.
                    val uri = Uri.parse(String.format("smsto:%s", smsTo))
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.putExtra("sms_body", body)
                    startActivity(intent)
                    historyModel = HistoryModel.newPackageActivated(
                        packageModel.title,
                        simOperator, packageModel.charges,
                        packageModel.timeUnit, packageModel.validity
                    )
                } else {
                    // With neither USSD nor SMS content there is nothing to do, and no history is
                    // saved.
                    return
                }
                App.sessionManager.saveHistory(historyModel)
            }
            R.id.button_deactivate -> {
                val historyModel: HistoryModel
                if (!TextUtils.isEmpty(packageModel.deactivateUssd)) {
                    if (App.isSignedIn()) {
                        dialogHelper.showConfirmDialog(this, packageModel.title, getString(R.string.want_to_deactivate), DialogInterface.OnClickListener { _, _ ->
                            TransferHelper.dial(this, packageModel.deactivateUssd)
                        })
                    } else {
                        TransferHelper.dial(this, packageModel.deactivateUssd)
                    }
                    // Deactivation history records only title, operator and charges, unlike
                    // activation, which also records time unit and validity.
                    historyModel = HistoryModel.newPackageDeActivated(
                        packageModel.title,
                        simOperator, packageModel.charges
                    )
                } else if (!TextUtils.isEmpty(packageModel.deactivateSmsContent)) {
                    val smsTo = packageModel.deactivateSmsTo
                    val body = packageModel.deactivateSmsContent
                    val uri = Uri.parse(String.format("smsto:%s", smsTo))
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.putExtra("sms_body", body)
                    startActivity(intent)
                    historyModel = HistoryModel.newPackageDeActivated(
                        packageModel.title,
                        simOperator, packageModel.charges
                    )
                } else {
                    return
                }
                App.sessionManager.saveHistory(historyModel)
            }
            // Signed in: toggles the favourite and posts "favouriteUpdate" through EventBridge in
            // both directions. Not signed in: shows a login prompt dialog instead.
            R.id.layout_favourite -> if (App.isSignedIn()) {
                if (isFavourite) {
                    App.sessionManager.removeFavourite(packageModel, simOperator)
                    findViewById<ImageView>(R.id.image_fav_icon).setImageResource(R.drawable.ic_favorite_border_white_24dp)
                    Toast.makeText(this, getString(R.string.removes_from_favourites), Toast.LENGTH_SHORT).show()
                    isFavourite = false
                } else {
                    addFavourite()
                }
                EventBridge.postEvent(this, "favouriteUpdate")
            } else {
                val dialog = Dialog(this)
                // The transparent background and MATCH_PARENT width let the layout's own shape
                // fill the screen width.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = dialog.window!!.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = attributes
                // requestWindowFeature must come before setContentView, or Android throws when the
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.layout_dialog_login)
                val heading = dialog.findViewById<TextView>(R.id.heading)
                val detail = dialog.findViewById<TextView>(R.id.detail)
                val okButton = dialog.findViewById<TextView>(R.id.ok_button)
                val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)

                detail.text = getString(R.string.need_to_login_first_to_add_this_package_as_favourite_package)

                // OK hands the activity and dialog to PackageDetailDismissListener; Cancel only
                // closes the dialog.
                okButton.setOnClickListener(PackageDetailDismissListener(this@PackageDetailActivity, dialog))
                cancelButton.setOnClickListener(DialogCloseListener(dialog))
                dialog.show()

            }
            // Status check follows the same confirm-if-signed-in rule as activation but saves no
            // history.
            R.id.button_status_check -> {
                if (App.isSignedIn()) {
                    dialogHelper.showConfirmDialog(
                        this,
                        packageModel.title,
                        getString(R.string.want_to_run_ussd_code),
                        DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                            TransferHelper.dial(
                                this,
                                packageModel.statusCheckUssd
                            )
                        })
                } else TransferHelper.dial(this, packageModel.statusCheckUssd)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.package_detail_menu, menu)
        return true

    }

    /**
     * Only the share item is handled here; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // Without a connection only a toast is shown, but link generation below still
                // runs.
                if (networkInfo != null && networkInfo.isConnected) {
                    dialogHelper.showProgress(null, getString(R.string.please_wait), true)
                } else {
                    val message = getString(R.string.no_internet_connection)
                    GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(message, null) as suspend CoroutineScope.() -> Unit)
                }

                // Called back by LinkCreateListener with the generated URL; it hides the progress
                // and opens the share sheet. The URL is asserted non-null.
                val onMessageListener  = object : OnMessageListener {
                    override fun onMessage(url: String?) {
                        dialogHelper.hideProgress()
                        // url is asserted non-null, so the link callback must always deliver a URL.
                        AppActions.shareLink(this@PackageDetailActivity, url!!)
                    }
                }
                val branchUniversalObject = BranchUniversalObject()
                branchUniversalObject.setCanonicalIdentifier("package/" + packageModel.key)
                // SMS packages get " (Sms <content> to <number>)". USSD packages get " (Activate
                // USSD: <code>)", with " ● Status USSD: <code>" inserted before the closing
                // bracket when a status code exists.
                val shareTitle = packageModel.title + if (TextUtils.isEmpty(packageModel.activateUssd)) {
                    " (Sms " + packageModel.activateSmsContent + " to " + packageModel.activateSmsTo + ")"
                } else {
                    " (Activate USSD: " + packageModel.activateUssd +
                            (if (!TextUtils.isEmpty(packageModel.statusCheckUssd)) " \u25cf Status USSD: " + packageModel.statusCheckUssd + ")" else ")")
                }
                branchUniversalObject.setTitle(shareTitle)
                branchUniversalObject.setContentDescription(packageModel.description)
                val contentMetadata = ContentMetadata()
                // The full package JSON travels in the link metadata under "package_model", in the
                // same Gson format newIntent uses for "extra_package".
                contentMetadata.addCustomMetadata("package_model", Gson().toJson(packageModel))
                contentMetadata.addCustomMetadata("type", "package")
                branchUniversalObject.setContentMetadata(contentMetadata)
                branchUniversalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                val linkProperties = LinkProperties()
                linkProperties.setChannel("facebook")
                linkProperties.setFeature("sharing")
                branchUniversalObject.generateShortUrl(this, linkProperties, LinkCreateListener(onMessageListener))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, model: PackageModel?, simOperator: String): Intent {
            val intent = Intent(context, PackageDetailActivity::class.java)
            intent.putExtra("extra_package", Gson().toJson(model))
            intent.putExtra("sim_operator", simOperator)
            return intent
        }

        @JvmStatic
        fun getPackageModel(activity: PackageDetailActivity): PackageModel = activity.packageModel
    }
}

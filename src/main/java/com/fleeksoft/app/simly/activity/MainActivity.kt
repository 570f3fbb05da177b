/*
 * Runs the home screen. onCreate applies the saved dark theme and language, picks a small or
 * regular layout from the physical screen diagonal, wires the six home cards and registers with
 * EventBus until onDestroy. EventBus subscribers keep the cached operator and USSD flag in step
 * with preferences, recolour the cards on theme changes, and flag a restart that onResume carries
 * out after a language change. Operator actions go from handleOperatorAction, which picks title,
 * message and code by actionType, to either an SMS compose intent or confirmAndDial, which calls
 * directly through placeCall or opens the dialer. Sign-in runs from showLoginDialog through
 * onActivityResult and a fresh Firebase ID token to loginApiCall, which retries once after a
 * certificate refresh.
 */
package com.fleeksoft.app.simly.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.firebase.ui.auth.IdpResponse
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.event.DarkModeEvent
import com.fleeksoft.app.simly.event.DefaultOperatorUpdateEvent
import com.fleeksoft.app.simly.event.UpdateLanguageEvent
import com.fleeksoft.app.simly.event.UpdateProfileEvent
import com.fleeksoft.app.simly.event.UssdCodeEnableEvent
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.fleeksoft.app.simly.model.MobileSimsModel
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.response.LoginResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import app.util.TimeUtils.AppActions
import app.firestore.DialogHelper
import app.image.ImageLoader
import app.permission.PermissionRequester
import app.permission.PermissionResult
import app.permission.ResultListener
import app.ui.listeners.AdvanceBalanceClickListener
import app.ui.listeners.BalanceCheckClickListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.BrandCallback
import app.ui.listeners.CheckNumberClickListener
import app.ui.listeners.MainHelplineClickListener
import app.ui.listeners.MainProfileClickListener
import app.ui.listeners.SetDefaultOperatorListener
import app.ui.listeners.SnackClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only by updateLanguageEvent and cleared in onResume, so a language change causes exactly
     * one restart, the next time this screen comes back to the foreground.
     */
    var restartPending: Boolean = false

    /**
     * Filled from the signed-in Firebase user in onActivityResult, just before loginApiCall is
     * launched with it.
     */
    var userEmail: String? = null
    /**
     * The ID token from the forced refresh in onActivityResult; it may be null if the task result
     * carried no token, and it is then sent as the text "Bearer null".
     */
    var idToken: String? = null

    /**
     * Cached from preferences in onCreate and refreshed by ussdCodeUpdateEvent. confirmAndDial
     * reads it to choose between a confirmed direct call and handing the code to the dialer.
     */
    var ussdEnabled: Boolean = false
    /**
     * Compared in handleOperatorAction against actionBalance through actionSimNumber (1 to 4). The
     * default 0 matches none of them, so the caller's own title, message and code are then used
     * unchanged.
     */
    @JvmField
    var actionType: Int = 0
    @JvmField
    var operatorLabel: String? = null
    /**
     * lateinit and created in onCreate, so confirmAndDial, onActivityResult and loginApiCall must
     * not run before onCreate has reached that assignment.
     */
    lateinit var dialogHelper: DialogHelper

    /**
     * lateinit and assigned only when App.getMobileSims() returns non-null; reading it after a
     * null result throws UninitializedPropertyAccessException.
     */
    lateinit var mobileSimsModel: MobileSimsModel

    /**
     * Default operator key from preferences. showOperatorDialog compares it with four fixed keys
     * to pre-mark one button, and an empty or unknown value marks none.
     */
    var operator: String? = ""
    /**
     * The default bus. onCreate registers only when not already registered, so a second
     * registration cannot throw, and onDestroy unregisters.
     */
    var eventBus: EventBus = EventBus.getDefault()

    @JvmField
    val actionBalance = 1
    @JvmField
    val actionAdvanceBalance = 2
    @JvmField
    val actionHelpline = 3
    @JvmField
    val actionSimNumber = 4


    /**
     * Order matters here: the theme and locale must be set before setContentView, because views
     * and strings are resolved during inflation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)

        // setTheme must come before setContentView to affect the inflated views; the light theme
        // is left to whatever the manifest declares.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }
        val languageToLoad = App.prefs.getLanguage()
        // Any exception while building or applying the locale is swallowed, which leaves the
        // device locale in place; Locale throws on a null language, for example.
        try {
            val locale = Locale(languageToLoad)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        } catch (e: Exception) {
        }


        // Physical size per axis is pixels divided by dots per inch. For example, 1080x1920 at 420
        // dpi gives 2.57 by 4.57 inches, a diagonal of about 5.24, so the regular layout is used;
        // 480x800 at 240 dpi gives 2.0 by 3.33 inches, about 3.89, so the small layout is used.
        val application: Application = App.getInstance()
        val displayWindowManager = application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        displayWindowManager.defaultDisplay.getMetrics(metrics)
        val widthInches = metrics.widthPixels.toDouble() / metrics.xdpi.toDouble()
        val heightInches = metrics.heightPixels.toDouble() / metrics.ydpi.toDouble()
        // screen diagonal in inches
        val screenSize = Math.sqrt(Math.pow(heightInches, 2.0) + Math.pow(widthInches, 2.0))
        // Devices before Lollipop always get the small layout, whatever their size.
        if (screenSize < 4.3 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.activity_main_small)
        } else {
            setContentView(R.layout.activity_main)
        }

        // Both layouts must contain the toolbar and every id looked up below, because findViewById
        // results are used as non-null and a missing view would throw.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle("")

        dialogHelper = DialogHelper(this)

        // Only the dark case is applied at start. With animateText false, the card labels keep the
        // colours they were inflated with.
        if (App.prefs.isDarkMode()) {
            applyCardTheme(
                R.drawable.home_screen_shape_dark,
                R.color.darkCardColor, R.color.textSecondary, false
            )
        }

        // Favourites are refetched on every creation of this screen, including the restart after a
        // language change.
        App.sessionManager.fetchFavourites()
        ussdEnabled = App.prefs.isUssdEnabled()
        operator = App.prefs.getDefaultOperator()

        // Brands are requested only when preferences hold no list yet. enqueue is asynchronous, so
        // onCreate continues without waiting for the response.
        if (App.prefs.getBrandList() == null) {
            App.dataStore.whatMobileApi.fetch("brands")
                .enqueue(BrandCallback())
        }

        // The isRegistered guard keeps a repeated onCreate on the same instance from registering
        // twice; EventBus would throw on a duplicate.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        if (App.getMobileSims() != null) {
            mobileSimsModel = App.getMobileSims()
        }

        // Without a stored user model the profile image keeps its layout default, and
        // loadUserImage is not called.
        if (App.prefs.getNewUserModel() != null) {
            loadUserImage()
        }

        // The profile frame has its own listener, so onClick below never sees taps on it.
        findViewById<FrameLayout>(R.id.home_frame_layout).setOnClickListener(
            MainProfileClickListener(this)
        )

        // All six cards share onClick, which branches on the view id.
        findViewById<MaterialCardView>(R.id.layout_package).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.layout_compare).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.layout_favourite).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.layout_mobile_info).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.layout_scan_card).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.layout_more).setOnClickListener(this)
    }

    // common list of extras Android OEM might use
    private val simSlotExtras = arrayOf(
        "extra_asus_dial_use_dualsim",
        "com.android.phone.extra.slot",
        "slot",
        "simslot",
        "sim_slot",
        "subscription",
        "Subscription",
        "phone",
        "com.android.phone.DialingMode",
        "simSlot",
        "slot_id",
        "simId",
        "simnum",
        "phone_type",
        "slotId",
        "slotIdx"
    )

    /**
     * ACTION_CALL starts the call at once without showing the dialer, so it needs the CALL_PHONE
     * permission at run time. Uri.encode percent-encodes '#' so it is not read as a URI fragment:
     * "*123#" becomes tel:*123%23.
     */
    private fun placeCall(
        ussdCode: String,
        slotIndex: Int
    ) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${Uri.encode(ussdCode)}"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("com.android.phone.force.slot", true)
        intent.putExtra("Cdma_Supp", true)

        // Every key in simSlotExtras gets the same slot index, so whichever of these keys a dialer
        // reads, it receives the slot chosen here.
        for (extraKey in simSlotExtras) {
            intent.putExtra(extraKey, slotIndex)
        }

        // From API 23 a PhoneAccountHandle is also attached: the one at slotIndex when more than
        // one call-capable account exists, otherwise the first. Reading the accounts needs
        // READ_PHONE_STATE, and an empty list or an out-of-range slot throws; the catch then sends
        // the intent without the handle extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            try {
                val phoneAccountHandle = telecomManager.callCapablePhoneAccounts[0]
                intent.putExtra(
                    "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                    if (telecomManager.callCapablePhoneAccounts.size > 1) telecomManager.callCapablePhoneAccounts[slotIndex] else phoneAccountHandle
                )
            } catch (e: Exception) {
            }
        }

        startActivity(intent)
    }

    /**
     * A non-empty image URL is loaded into the profile frame by ImageLoader. A null user model or
     * an empty URL both count as empty, and Glide then shows the placeholder drawable in
     * home_user_image.
     */
    fun loadUserImage() {
        if (!TextUtils.isEmpty(
                App.prefs.getNewUserModel()?.userImg
            )
        ) {
            ImageLoader.loadImage(
                findViewById<FrameLayout>(R.id.home_frame_layout),
                App.prefs.getNewUserModel()?.userImg
            )
        } else {
            Glide.with(this).load(R.drawable.user_place_holder).into(
                findViewById<ShapeableImageView>(R.id.home_user_image)
            )
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so views can be touched directly. When signed
     * out, only the progress bar is hidden and the current image is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ProfileUpdateEvent(updateProfileEvent: UpdateProfileEvent) {
        if (App.isSignedIn()) {
            loadUserImage()
        } else {
            findViewById<ProgressBar>(R.id.home_image_progress_bar).visibility = View.GONE
        }
    }

    /**
     * Refreshes the cached key so the next showOperatorDialog marks the newly chosen operator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operatorsUpdateEvent(defaultOperatorUpdateEvent: DefaultOperatorUpdateEvent) {
        operator = App.prefs.getDefaultOperator()
    }

    /**
     * setTheme does not restyle views that already exist, so the visible switch comes from the
     * status bar colour and applyCardTheme, with animateText true so the labels change as well.
     * The dark branch returns early; the light code below runs only when isDark is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeUpdateEvent(darkModeEvent: DarkModeEvent) {
        if (darkModeEvent.isDark) {
            setTheme(R.style.MyDarkTheme)
            // statusBarColor exists from Lollipop, so older versions keep their bar colour; from M
            // the theme-aware getColor is used, and between the two ContextCompat resolves the
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = resources.getColor(R.color.darkModeColorDark, theme)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.darkModeColorDark)
            }
            applyCardTheme(
                R.drawable.home_screen_shape_dark,
                R.color.darkCardColor,
                R.color.light_gray,
                true
            )
            return
        }
        setTheme(R.style.AppTheme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }
        applyCardTheme(
            R.drawable.home_screen_shape,
            R.color.white,
            R.color.textSecondary,
            true
        )
    }

    /**
     * Only sets the flag. The restart itself waits for onResume, so it never happens while another
     * screen is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLanguageEvent(updateLanguageEvent: UpdateLanguageEvent) {
        restartPending = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before startActivity, so returning to this screen again does not
        // restart it a second time.
        if (restartPending) {
            restartPending = false
            // CLEAR_TOP removes any activities above this one in the task. The relaunch runs
            // onCreate again, and that is where the newly stored language takes effect.
            val restartIntent = Intent(this, MainActivity::class.java)
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(restartIntent)
        }
    }

    /**
     * Uses the same animation pair as onCreate, so leaving this screen plays the same transition
     * as entering it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)
    }

    /**
     * Keeps ussdEnabled in step with the preference, so the next confirmAndDial uses the new
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ussdCodeUpdateEvent(ussdCodeEnableEvent: UssdCodeEnableEvent) {
        ussdEnabled = App.prefs.isUssdEnabled()
    }

    override fun onClick(view: View?) {
        val intent: Intent
        when (view?.id) {
            R.id.layout_compare -> {
                intent = Intent(this, CompareActivity::class.java)
                startActivity(intent)
            }
            // Favourites need a Firebase user. Without one, the login dialog opens with the
            // favourites explanation and no screen is started.
            R.id.layout_favourite -> {
                if (FirebaseAuth.getInstance().currentUser == null) {
                    showLoginDialog(true)
                    return
                }
                intent = Intent(this, FavoritePackageActivity::class.java)
                startActivity(intent)
            }
            R.id.layout_more -> {
                // A new bottom sheet and a new inflated view are built on every tap, so listeners
                // are attached fresh each time and nothing is kept between openings.
                val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(
                    this,
                    R.style.CustomBottomSheetDialogTheme
                )
                val moreView = layoutInflater.inflate(
                    R.layout.fragment_more,
                    null
                )
                bottomSheetDialog.setContentView(moreView)
                // Four rows get long-click listeners indexed 0 to 3 in addition to the click
                // listeners set further down.
                moreView.findViewById<LinearLayout>(R.id.layout_advance_balance)
                    .setOnLongClickListener(MoreLongClickListener(0, this))
                moreView.findViewById<LinearLayout>(R.id.layout_check_sim_number).setOnLongClickListener(
                    MoreLongClickListener(1, this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_check_balance)
                    .setOnLongClickListener(MoreLongClickListener(2, this))
                moreView.findViewById<LinearLayout>(R.id.layout_sim_helpline).setOnLongClickListener(
                    MoreLongClickListener(3, this)
                )
                val moreParent = moreView.findViewById<LinearLayout>(R.id.more_parent)
                // Only dark mode replaces the background; otherwise the sheet keeps the drawable
                // from its layout.
                if (App.prefs.isDarkMode()) {
                    moreParent.background =
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.bottom_sheet_shape_dark
                        )
                }

                moreView.findViewById<LinearLayout>(R.id.layout_advance_balance).setOnClickListener(
                    AdvanceBalanceClickListener(this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_check_sim_number).setOnClickListener(
                    CheckNumberClickListener(this)
                )
                // Several rows share MainMenuClickListener, told apart only by the index passed
                // in, 1 to 5.
                moreView.findViewById<LinearLayout>(R.id.layout_check_pta_compliant).setOnClickListener(
                    MainMenuClickListener(1, this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_report_fake_sms)
                    .setOnClickListener(
                        MainMenuClickListener(2, this)
                    )
                moreView.findViewById<LinearLayout>(R.id.layout_check_balance).setOnClickListener(
                    BalanceCheckClickListener(this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_check_registered).setOnClickListener(
                    MainMenuClickListener(3, this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_report_stolen_phone)
                    .setOnClickListener(
                        MainMenuClickListener(4, this)
                    )
                moreView.findViewById<LinearLayout>(R.id.layout_transfer_balance).setOnClickListener(
                    MainMenuClickListener(5, this)
                )
                moreView.findViewById<LinearLayout>(R.id.layout_sim_helpline).setOnClickListener(
                    MainHelplineClickListener(this)
                )
                // The close icon uses index 0 and gets the sheet itself instead of the activity.
                moreView.findViewById<ImageView>(R.id.image_close).setOnClickListener(
                    MainMenuClickListener(
                        0,
                        bottomSheetDialog
                    )
                )
                bottomSheetDialog.show()

            }
            R.id.layout_mobile_info -> {
                intent = Intent(this, BrandListActivity::class.java)
                startActivity(intent)
            }
            R.id.layout_package -> {
                intent = Intent(this, AllPackagesActivity::class.java)
                startActivity(intent)
            }
            R.id.layout_scan_card -> {
                // All three permissions must be granted. If any is denied the result is ignored
                // and nothing opens.
                PermissionRequester(this)
                    .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    .requestPermissions(object : ResultListener {
                        override fun onResult(permissionResult: PermissionResult) {
                            if (permissionResult.allGranted()) {
                                val ocrIntent = Intent(
                                    this@MainActivity,
                                    OcrReaderActivity::class.java
                                )
                                startActivity(ocrIntent)
                                overridePendingTransition(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left
                                )
                            }
                        }
                    })
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Unregistering here matches the registration in onCreate, so the bus holds no reference to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Always returns true, so every item counts as handled. Items other than settings and history
     * still pass through the superclass handler, but its return value is ignored.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.ic_setting) {
            // History needs a signed-in user, as the favourites card does.
            if (item.itemId == R.id.action_history) if (FirebaseAuth.getInstance().currentUser == null) showLoginDialog(false) else startActivity(Intent(this, HistoryActivity::class.java))
            super.onOptionsItemSelected(item)
        } else {
            startActivity(Intent(this, SettingsActivity::class.java))
            overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }
        return true
    }

    /**
     * backgroundDrawable is the page background, cardColor the card colour for all six cards, textColor the
     * text colour. Text colour changes only when animateText is true.
     */
    fun applyCardTheme(backgroundDrawable: Int, cardColor: Int, textColor: Int, animateText: Boolean) {
        // Every id looked up here must exist in whichever layout onCreate inflated; a missing view
        // would throw. Colours are resolved from resource ids through ContextCompat.
        val mainLayout = findViewById<RelativeLayout>(R.id.main_layout)
        mainLayout.background = ContextCompat.getDrawable(this, backgroundDrawable)

        findViewById<MaterialCardView>(R.id.layout_package).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )
        findViewById<MaterialCardView>(R.id.layout_compare).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )
        findViewById<MaterialCardView>(R.id.layout_favourite).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )
        findViewById<MaterialCardView>(R.id.layout_mobile_info).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )
        findViewById<MaterialCardView>(R.id.layout_scan_card).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )
        findViewById<MaterialCardView>(R.id.layout_more).setCardBackgroundColor(
            ContextCompat.getColor(this, cardColor)
        )

        if (animateText) {
            findViewById<TextView>(R.id.packages_text).setTextColor(
                ContextCompat.getColor(this, textColor)
            )
            findViewById<TextView>(R.id.compare_text).setTextColor(
                ContextCompat.getColor(this, textColor)
            )
            findViewById<TextView>(R.id.favourite_text).setTextColor(
                ContextCompat.getColor(this, textColor)
            )
            findViewById<TextView>(R.id.brand_text).setTextColor(ContextCompat.getColor(this, textColor))
            findViewById<TextView>(R.id.scan_text).setTextColor(
                ContextCompat.getColor(this, textColor)
            )
            findViewById<TextView>(R.id.more_text).setTextColor(
                ContextCompat.getColor(this, textColor)
            )
        }
    }

    /**
     * When ussdEnabled is true, the call waits for the confirm dialog's positive button and then
     * goes through placeCall. Otherwise the dialer opens with the code filled in and the user
     * presses call, so no call starts without that tap.
     */
    fun confirmAndDial(
        ussdCode: String,
        slotIndex: Int,
        title: String,
        message: String
    ) {
        if (ussdEnabled) {
            dialogHelper.showConfirmDialog(
                this,
                title,
                message,
                DialogInterface.OnClickListener { _, _ ->
                    placeCall(ussdCode, slotIndex)
                })
        } else {
            // This action string is the value of Intent.ACTION_DIAL. The intent carries the same
            // encoding, slot extras and account handle as placeCall, with the same handling of a
            // failed account lookup.
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:${Uri.encode(ussdCode)}"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("com.android.phone.force.slot", true)
            intent.putExtra("Cdma_Supp", true)

            for (extraKey in simSlotExtras) {
                intent.putExtra(extraKey, slotIndex)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                try {
                    val phoneAccountHandle = telecomManager.callCapablePhoneAccounts[0]
                    intent.putExtra(
                        "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                        if (telecomManager.callCapablePhoneAccounts.size > 1) telecomManager.callCapablePhoneAccounts[slotIndex] else phoneAccountHandle
                    )
                } catch (e: Exception) {
                }
            }

            startActivity(intent)
        }
    }

    /**
     * The parameters serve as defaults. When actionType matches one of the four action codes,
     * title, message and code are replaced from string resources and OperatorConstant for
     * operatorName. For example, actionType 1 gives the check_balance title, the
     * want_to_run_ussd_code message and the balance code for that operator, which confirmAndDial
     * then dials on slot 0.
     */
    fun handleOperatorAction(
        title: String,
        message: String,
        ussdCode: String,
        operatorName: String
    ) {
        var dialogTitle = title
        var dialogMessage = message
        var code = ussdCode

        if (actionType == actionBalance) {
            dialogTitle = getString(R.string.check_balance)
            dialogMessage = getString(R.string.want_to_run_ussd_code)
            code = OperatorConstant.getBalanceCheckUssdByOperator(operatorName)
        } else if (actionType == actionAdvanceBalance) {
            dialogTitle = getString(R.string.advance_balance)
            dialogMessage = getString(R.string.want_to_run_ussd_code)
            code = OperatorConstant.getAdvanceBalanceUssdByOperator(operatorName)
        } else if (actionType == actionHelpline) {
            dialogTitle = getString(R.string.helpline)
            dialogMessage = getString(R.string.call_helpline_number)
            code = OperatorConstant.getHelplineByOperator(operatorName)
        } else if (actionType == actionSimNumber) {
            dialogTitle = getString(R.string.check_sim_number)
            dialogMessage = getString(R.string.want_to_run_ussd_code)
            code = OperatorConstant.getSimNumberCheckUssdByOperator(operatorName)
        }

        val smsIntent: Intent
        // For the SIM-number action, two operator keys go by SMS instead of USSD. SENDTO with an
        // smsto URI opens a messaging app addressed to a fixed recipient, with an empty or fixed
        // body, and nothing is sent until the user sends it.
        if (actionType == actionSimNumber && operatorName == "telenor") {
            smsIntent = Intent(
                "android.intent.action.SENDTO",
                Uri.parse("smsto:7421")
            )
            smsIntent.putExtra("sms_body", "")
        } else if (actionType == actionSimNumber && operatorName == "zong") {
            smsIntent = Intent(
                "android.intent.action.SENDTO",
                Uri.parse("smsto:777")
            )
            smsIntent.putExtra("sms_body", "MYNO")
        } else {
            // Every other case, including actionType 0, dials on slot 0. With several call-capable
            // accounts, that means the first one.
            confirmAndDial(code, 0, dialogTitle, dialogMessage)
            return
        }
        startActivity(smsIntent)
    }

    /**
     * Closes the dialog it was built with. showLoginDialog uses it for its cancel button.
     */
    class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }

    }

    /**
     * The transparent window background lets the layout's own shape show through, and the width is
     * stretched to the screen. requestWindowFeature must come before setContentView, because the
     * platform throws if a feature is requested after content has been added.
     */
    fun showLoginDialog(showDetail: Boolean) {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_login)

        val mHeading = dialog.findViewById<TextView>(R.id.heading)
        val mDetail = dialog.findViewById<TextView>(R.id.detail)
        val mOKButton = dialog.findViewById<TextView>(R.id.ok_button)
        val mCancelButton = dialog.findViewById<TextView>(R.id.cancel_button)

        // Without showDetail the detail text stays as inflated. The favourites card passes true
        // and the history menu item passes false.
        if (showDetail)
            mDetail.text = getString(R.string.need_to_login_to_get_favourite_packages)

        // The dialog is dismissed before sign-in starts, so it is not left showing when control
        // returns through onActivityResult.
        mOKButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                AppActions.startSignIn(this@MainActivity)
            }

        })

        mCancelButton.setOnClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only this one request code is handled; results for any other request pass through
        // untouched.
        if (requestCode == 2221) {
            IdpResponse.fromResultIntent(intent)
            // Any result other than RESULT_OK is ignored, and no progress dialog has been shown at
            // that point.
            if (resultCode == Activity.RESULT_OK) {
                val firebaseAuth = FirebaseAuth.getInstance()
                val firebaseUser = firebaseAuth.currentUser
                dialogHelper.showProgress(
                    "",
                    getString(R.string.signing_in),
                    false
                )
                try {
                    if (firebaseUser != null) {
                        // getIdToken(true) forces a fresh token from the server instead of a
                        // cached one. The listener runs on the main thread, so it can touch
                        // dialogs directly.
                        firebaseUser.getIdToken(true).addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD,
                            object : OnCompleteListener<GetTokenResult> {
                                override fun onComplete(task: Task<GetTokenResult>) {
                                    // On success the token and email are stored, the progress text
                                    // changes, and loginApiCall runs in lifecycleScope, which
                                    // cancels it if the activity is destroyed. loginApiCall hides
                                    // the progress itself.
                                    if (task.isSuccessful) {
                                        idToken = task.result?.token
                                        userEmail = firebaseUser.email
                                        dialogHelper.showProgress(
                                            "", getString(R.string.getting_profile_data), false
                                        )
                                        lifecycleScope.launch {
                                            loginApiCall(idToken, userEmail)
                                        }
                                        return
                                    }
                                    // On failure the progress is hidden and the exception message
                                    // is toasted, or network_error when there is no message.
                                    dialogHelper.hideProgress()
                                    val err = if (task.exception?.message != null) {
                                        task.exception!!.message!!
                                    } else {
                                        getString(R.string.network_error)
                                    }
                                    GlobalScope.launch(Dispatchers.Main) {
                                        Toast.makeText(App.getInstance(), err, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            })
                    }
                    // These lines run straight after the listener is attached, without waiting for
                    // the token task, so the success toast and the favourites fetch happen before
                    // the profile request.
                    Toast.makeText(
                        this,
                        getString(R.string.logged_in_successfully), Toast.LENGTH_SHORT
                    ).show()
                    if (firebaseUser != null) {
                        App.sessionManager.fetchFavourites()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.no_data_available), Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    dialogHelper.hideProgress()
                    val rootLayout = findViewById<CoordinatorLayout>(R.id.root_layout)
                    val failedText = getString(R.string.login_failed_try_again)
                    GlobalScope.launch(Dispatchers.Main) {
                        Snackbar.make(rootLayout, failedText, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * runCatching turns any exception from the login call into a failed Result instead of
     * throwing. Because && binds tighter than ||, a retry is tried when the message contains the
     * certificate path exception name, or when it contains both "Hostname" and "not verified:".
     */
    suspend fun loginApiCall(idToken: String?, userEmail: String?) {
        var requestData = kotlin.runCatching {
            WebServiceNew.getInstance().login("Bearer $idToken", userEmail)
        }
        if (requestData.exceptionOrNull() != null && requestData.exceptionOrNull()?.message != null
            && (requestData.exceptionOrNull()!!.message!!.contains("java.security.cert.CertPathValidatorException") ||
                    requestData.exceptionOrNull()!!.message!!.contains("Hostname") && requestData.exceptionOrNull()!!.message!!.contains(
                "not verified:"
            ))
        ) {
            // Retrofit is rebuilt and the login call repeated only when fetchCer(true) reports
            // true. The retry happens at most once, and its Result replaces the first one.
            if (WebServiceNew.fetchCer(true)) {
                WebServiceNew.initRetrofit(false)
                requestData = kotlin.runCatching {
                    WebServiceNew.getInstance().login("Bearer $idToken", userEmail)
                }
            }
        }
        // On success the returned user model is stored before ProfileActivity starts and
        // loadUserImage runs, so both read the new model.
        if (requestData.isSuccess) {
            val loginResponse: LoginResponse = requestData.getOrThrow()
            App.prefs.setNewUserModel(loginResponse.userModel)
            startActivity(Intent(this, ProfileActivity::class.java))
            loadUserImage()
        } else {
            // Any remaining failure shows an indefinite snackbar with a retry action, using the
            // exception message or unknown_error. The progress is hidden afterwards on both paths.
            val errorText = requestData.exceptionOrNull()?.message ?: getString(R.string.unknown_error)
            val snackbar = Snackbar.make(
                findViewById<View>(android.R.id.content),
                errorText,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(getString(R.string.retry), SnackClickListener(this))
            snackbar.show()
        }
        dialogHelper.hideProgress()
    }

    /**
     * Removing the icon is what leaves an operator button unmarked; markSelectedButton adds it
     * back.
     */
    fun clearButtonIcon(button: MaterialButton) {
        button.icon = null
    }

    /**
     * A white-tinted check icon marks the selected operator button. Callers clear the other three
     * buttons so only one shows the mark.
     */
    fun markSelectedButton(selectedButton: MaterialButton) {
        selectedButton.icon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_done_white_24dp
        )
        selectedButton.iconTint = ContextCompat.getColorStateList(this, R.color.white)
    }

    /**
     * With isTwoButtonsEnabled true, the current operator is pre-marked, the close icon is hidden,
     * and the message and OK/Cancel row are shown. With false, those views keep their inflated
     * visibility and the close icon is the way out.
     */
    fun showOperatorDialog(isTwoButtonsEnabled: Boolean) {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val lp = dialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_select_operator)

        val mJazzWarId = dialog.findViewById<View>(R.id.jazz_warid_layout) as MaterialButton
        val mUfone = dialog.findViewById<View>(R.id.ufone_layout) as MaterialButton
        val mZong = dialog.findViewById<View>(R.id.zong_layout) as MaterialButton
        val mTelenor = dialog.findViewById<View>(R.id.telenor_layout) as MaterialButton
        val mMessage = dialog.findViewById<View>(R.id.message) as TextView

        val buttonsLayout = dialog.findViewById<RelativeLayout>(R.id.button_layout)
        val mCancelButton = dialog.findViewById<MaterialButton>(R.id.cancel_button)
        val mOKButton = dialog.findViewById<MaterialButton>(R.id.ok_button)
        val imageClose = dialog.findViewById<ImageView>(R.id.image_close)

        if (isTwoButtonsEnabled) {
            if (!TextUtils.isEmpty(operator)) {
                // An operator value outside the four keys matches no branch, so every button keeps
                // its inflated icon.
                when (operator) {
                    "jazz" -> {
                        markSelectedButton(mJazzWarId)
                        clearButtonIcon(mUfone)
                        clearButtonIcon(mZong)
                        clearButtonIcon(mTelenor)
                    }
                    "ufone" -> {
                        markSelectedButton(mUfone)
                        clearButtonIcon(mJazzWarId)
                        clearButtonIcon(mZong)
                        clearButtonIcon(mTelenor)
                    }
                    "zong" -> {
                        markSelectedButton(mZong)
                        clearButtonIcon(mUfone)
                        clearButtonIcon(mJazzWarId)
                        clearButtonIcon(mTelenor)
                    }
                    "telenor" -> {
                        markSelectedButton(mTelenor)
                        clearButtonIcon(mUfone)
                        clearButtonIcon(mZong)
                        clearButtonIcon(mJazzWarId)
                    }
                }
            }

            imageClose.visibility = View.GONE
            mMessage.visibility = View.VISIBLE
            buttonsLayout.visibility = View.VISIBLE

            mCancelButton.setOnClickListener(DialogDismissListener(0, dialog))
            mOKButton.setOnClickListener(SetDefaultOperatorListener(this, dialog))
        }

        // Each button gets its own index, 0 to 3, then the tapped button first followed by the
        // other three, along with the OK button, the dialog and the flag.
        mJazzWarId.setOnClickListener(
            OperatorButtonClickListener(
                0,
                this,
                mOKButton,
                mJazzWarId,
                mUfone,
                mZong,
                mTelenor,
                "",
                "",
                "",
                dialog,
                isTwoButtonsEnabled
            )
        )

        mUfone.setOnClickListener(
            OperatorButtonClickListener(
                1,
                this,
                mOKButton,
                mUfone,
                mJazzWarId,
                mZong,
                mTelenor,
                "",
                "",
                "",
                dialog,
                isTwoButtonsEnabled
            )
        )

        mZong.setOnClickListener(
            OperatorButtonClickListener(
                2,
                this,
                mOKButton,
                mZong,
                mUfone,
                mJazzWarId,
                mTelenor,
                "",
                "",
                "",
                dialog,
                isTwoButtonsEnabled
            )
        )

        mTelenor.setOnClickListener(
            OperatorButtonClickListener(
                3,
                this,
                mOKButton,
                mTelenor,
                mUfone,
                mZong,
                mJazzWarId,
                "",
                "",
                "",
                dialog,
                isTwoButtonsEnabled
            )
        )

        imageClose.setOnClickListener(DialogDismissListener(1, dialog))
        dialog.show()
    }

    /**
     * Forwards the arguments unchanged to confirmAndDial, so the ussdEnabled choice applies here
     * as well.
     */
    fun dialWithConfirmFor(ussdCode: String, slotIndex: Int, title: String, message: String) {
        confirmAndDial(ussdCode, slotIndex, title, message)
    }
}

/*
 * Shows the full specification screen for one phone. onCreate first fills the header fields from
 * the PhoneModelUpdated passed in the "model" extra, applies dark-mode styling and attaches the
 * click listeners. It then calls loadDetails, which fetches the complete record by phoneId, parses
 * it with Gson, replaces model and fills every remaining field. The share menu item builds a
 * Branch short link from whatever model currently holds, so sharing after a successful load uses
 * the fetched data. Listener classes receive the activity itself and read its state through
 * getPhone and the public imageGallery field. Load failures surface as an indefinite snackbar
 * whose action is a retry listener.
 */
package com.fleeksoft.app.simly.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.PhoneModelUpdated
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import app.firestore.DialogHelper
import app.firestore.MessageCallback
import app.firestore.SuccessHandler
import app.firestore.ToastCoroutine
import app.ui.listeners.BaseActivity
import app.ui.listeners.PhoneCompareClickListener
import app.ui.listeners.PhoneDetailFullScreenClickListener
import app.ui.listeners.PhoneDetailImageListener
import app.ui.listeners.PhoneDetailRefreshClickListener
import app.ui.listeners.PhoneDetailToggleListener
import app.ui.listeners.ReviewsClickListener
import app.util.TimeUtils.AppActions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The detail screen; its state is the current model and gallery, and the listener classes it
 * creates all share this single instance.
 */
class PhoneDetailActivity : BaseActivity() {

    /**
     * Starts as the copy delivered in the intent and is replaced by the fetched record on a
     * successful load; getPhone and the share action both read whichever copy is current.
     */
    private lateinit var model: PhoneModelUpdated
    @JvmField
    var imageGallery = ArrayList<String>()

    private var loaded = false

    /**
     * Created in onCreate and used only by the share action, which shows a progress dialog before
     * link generation and hides it in the link callback.
     */
    private lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with the dark theme's
        // attributes.
        if (App.prefs.isDarkMode()) setTheme(R.style.MyDarkTheme)
        setContentView(R.layout.activity_phone_detail)

        // The rest of onCreate reads model unconditionally, including model.phoneId at the end, so
        // the screen relies on this extra being present.
        if (intent.hasExtra("model")) {
            model = intent.getSerializableExtra("model") as PhoneModelUpdated
            // Short model names are prefixed with the brand: a phoneModel of "X10" (3 chars) shows
            // as brand + " X10", while a name of 10 or more characters is shown on its own.
            findViewById<TextView>(R.id.phone_name_main).text =
                    if (model.phoneModel!!.length < 10) {
                        model.brand + " " + model.phoneModel!!
                    } else {
                        model.phoneModel!!
                    }
            // The preference picks the large or small image URL; the chosen field is dereferenced
            // with !!, so it must be non-null.
            val url = if (App.prefs.isHighQualityImage()) model.imageLarge!! else model.imageSmall!!

            // The image load is gated on imageLarge being non-empty, even when the small URL is
            // the one being loaded.
            if (!TextUtils.isEmpty(model.imageLarge)) {
                // Glide is bound to the application context with a 30 000 ms timeout, and the
                // listener receives this activity so it can react to the load result.
                Glide.with(applicationContext)
                    .applyDefaultRequestOptions(RequestOptions().timeout(30000))
                    .load(url)
                    .listener(PhoneDetailImageListener(this@PhoneDetailActivity))
                    .into(this.findViewById<ImageView>(R.id.phone_image))
            }

            // a price of "0" falls back to the expected price
            val price =
                    if (model.price.equals("0")) {
                        // A price of "0" with an expectedPrice of "25000" gives rupees_short + "
                        // 25,000"; when both are "0" the text is "N/A".
                        if (model.expectedPrice.equals("0")) {
                            "N/A"
                        } else {
                            getString(R.string.rupees_short) + " " + model.expectedPrice?.let {
                                // The pattern "#,###,###" groups by thousands, so 1234567 formats
                                // as "1,234,567"; the string must parse as an Int for toInt to
                                // succeed.
                                DecimalFormat("#,###,###").format(it.toInt())
                            }
                        }
                    } else {
                        getString(R.string.rupees_short) + " " + model.price?.let {
                            DecimalFormat("#,###,###").format(it.toInt())
                        }
                    }

            findViewById<TextView>(R.id.price).text = price
            // The battery value is shown with " mah" appended, so "5000" displays as "5000 mah".
            findViewById<TextView>(R.id.battery_capacity).text = model.battery + " mah"
            findViewById<TextView>(R.id.release_date).text = model.status
            findViewById<TextView>(R.id.camera_megapixel).text = model.camera
            findViewById<TextView>(R.id.phone_ram).text = model.ram
            findViewById<TextView>(R.id.display_size_top).text = model.screenSize
        }
        // The toolbar is titled with the specification string through the BaseActivity helper.
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar_phone_detail),
            getString(R.string.specification)
        )

        dialogHelper = DialogHelper(this)

        // In dark mode the root and the "what's new" card are recoloured first, then each spec
        // section gets dark drawables for its body and header.
        if (App.prefs.isDarkMode()) {

            findViewById<CoordinatorLayout>(R.id.coordinator_layout)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<MaterialCardView>(R.id.what_new_card)
                .setCardBackgroundColor(ContextCompat.getColor(this, R.color.darkCardColor))

            applyDarkBackground(
                findViewById<LinearLayout>(R.id.launch_parent),
                findViewById<TextView>(R.id.launch_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.build_parent),
                findViewById<TextView>(R.id.build_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.frequency_parent),
                findViewById<TextView>(R.id.frequency_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.processor_parent),
                findViewById<TextView>(R.id.processor_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.connectivity_parent),
                findViewById<TextView>(R.id.connectivity_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.display_parent),
                findViewById<TextView>(R.id.display_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.memory_parent),
                findViewById<TextView>(R.id.memory_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.camera_parent),
                findViewById<TextView>(R.id.camera_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.battery_parent),
                findViewById<TextView>(R.id.battery_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.sound_parent),
                findViewById<TextView>(R.id.sound_text)
            )
            applyDarkBackground(
                findViewById<LinearLayout>(R.id.features_parent),
                findViewById<TextView>(R.id.features_text)
            )
        }

        // When the language preference is "ur", the phone name is aligned to the end.
        if (App.prefs.getLanguage() == "ur") findViewById<TextView>(R.id.phone_name_main).gravity =
                Gravity.END
        // Tapping the phone image hands control to the full-screen listener, which is given this
        // activity.
        findViewById<ImageView>(R.id.phone_image).setOnClickListener(
            PhoneDetailFullScreenClickListener(
                this@PhoneDetailActivity
            )
        )
        // The detail fetch uses the id from the intent model and must come after model is assigned
        // above.
        loadDetails(model.phoneId!!)

        findViewById<LinearLayout>(R.id.whats_new_parent).setOnClickListener(
            PhoneDetailToggleListener(
                this@PhoneDetailActivity
            )
        )

        findViewById<MaterialButton>(R.id.compare_button).setOnClickListener(
            PhoneCompareClickListener(
                this@PhoneDetailActivity
            )
        )

        findViewById<MaterialButton>(R.id.user_reviews_button).setOnClickListener(
            ReviewsClickListener(
                this@PhoneDetailActivity
            )
        )


    }

    /**
     * Shows the progress bar and enqueues an asynchronous Retrofit call for the phone's detail as
     * a raw String. On Android, Retrofit delivers the callbacks on the main thread, which lets
     * them touch views directly.
     */
    fun loadDetails(id: Int) {
        findViewById<ProgressBar>(R.id.phone_detail_progress).visibility = View.VISIBLE
        App.dataStore.whatMobileApi.getPhoneDetail(id)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The progress bar is hidden before the outcome is checked, so every response
                    // path clears it.
                    findViewById<ProgressBar>(R.id.phone_detail_progress).visibility = View.GONE

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val gson = Gson()
                            // the body carries a trailing status marker that is not part of the JSON
                            val clean = response.body()!!.replace(" - No errors", "")

                            // Gson returns null for an empty body, in which case nothing is
                            // updated and no snackbar is shown.
                            val updatedModel = gson.fromJson(clean, PhoneModelUpdated::class.java)
                            if (updatedModel != null) {
                                // Replacing model here means later readers, such as the share
                                // action and getPhone, see the fetched record rather than the
                                // intent copy.
                                model = updatedModel
                                // The cast relies on the parsed gallery list being an ArrayList,
                                // which is what Gson builds for List fields.
                                imageGallery = model.imageGalary as ArrayList<String>
                                findViewById<TextView>(R.id.weight_and_thickness).text = "${model.dimension}, ${model.weight}"
                                findViewById<TextView>(R.id.phone_os).text = model.os
                                findViewById<TextView>(R.id.phone_storage).text = model.storage
                                findViewById<TextView>(R.id.display_resolution).text =
                                    model.resolution

                                findViewById<TextView>(R.id.phone_chipset).text = model.chipset
                                findViewById<TextView>(R.id.whats_new).text = model.whatsNew
                                findViewById<TextView>(R.id.display_type).text = model.displayColor

                                findViewById<TextView>(R.id.display_size).text = model.displaySize
                                findViewById<TextView>(R.id.resolution).text = model.resolution

                                findViewById<TextView>(R.id.display_protection).text = model.protection
                                findViewById<TextView>(R.id.display_more_features).text =
                                    model.displayExtra

                                findViewById<TextView>(R.id.memory_card).text = model.memoryCard

                                findViewById<TextView>(R.id.built_in_memory).text = model.memory

                                findViewById<TextView>(R.id.main_camera).text = model.camera
                                findViewById<TextView>(R.id.camera_features).text =
                                    model.cameraFeatures
                                findViewById<TextView>(R.id.front_camera).text =
                                    model.frontCameraDetail
                                findViewById<TextView>(R.id.front_flash).text = model.secCameraFlash

                                findViewById<TextView>(R.id.battery_type).text = model.batteryDetail
                                findViewById<TextView>(R.id.charging_feature).text =
                                    model.batteryExtra

                                findViewById<TextView>(R.id.audio).text = model.audio

                                // Sensor names are joined with ", ": ["Fingerprint", "Gyro",
                                // "Compass"] becomes "Fingerprint, Gyro, Compass", and a null list
                                // leaves the text empty.
                                var sensors = ""
                                if (model.sensors != null) {
                                    for (sensor in model.sensors!!) {
                                        sensors =
                                                if (TextUtils.isEmpty(sensors)) sensor else "$sensors, " + sensor
                                    }
                                }
                                findViewById<TextView>(R.id.sensors).text = sensors
                                findViewById<TextView>(R.id.browser).text = model.browser
                                findViewById<TextView>(R.id.messaging).text = model.messaging
                                findViewById<TextView>(R.id.games).text = model.games

                                findViewById<TextView>(R.id.torch).text = model.torch

                                findViewById<TextView>(R.id.extra_features).text = model.otherFeatures
                                findViewById<TextView>(R.id.release_date_status).text = model.status
                                findViewById<TextView>(R.id.os).text = model.os
                                findViewById<TextView>(R.id.ui).text = model.ui
                                findViewById<TextView>(R.id.dimension).text = model.dimension
                                findViewById<TextView>(R.id.weight).text = model.weight
                                findViewById<TextView>(R.id.sim).text = model.sim
                                findViewById<TextView>(R.id.colors).text = model.colors
                                findViewById<TextView>(R.id.band_one).text = model.band
                                findViewById<TextView>(R.id.three_g_band).text = model.band3g
                                findViewById<TextView>(R.id.four_g_band).text = model.band4g
                                // A null or empty 5G band shows "N/A" instead of a blank field.
                                if (!TextUtils.isEmpty(model.band5g)) {
                                    findViewById<TextView>(R.id.five_g_band).text = model.band5g
                                } else {
                                    findViewById<TextView>(R.id.five_g_band).text = "N/A"
                                }

                                findViewById<TextView>(R.id.cpu).text = model.cpu
                                findViewById<TextView>(R.id.chipset).text = model.chipset
                                findViewById<TextView>(R.id.gpu).text = model.gpu

                                findViewById<TextView>(R.id.wlan).text = model.wlan
                                findViewById<TextView>(R.id.bluetooth).text = model.bluetooth
                                findViewById<TextView>(R.id.gps).text = model.gps
                                findViewById<TextView>(R.id.usb).text = model.usb
                                findViewById<TextView>(R.id.nfc).text = model.nfc
                                findViewById<TextView>(R.id.infrared).text = model.infrared

                            }
                        } else {
                            // A successful response with no body is reported as no data available,
                            // with a retry action.
                            showSnackbar(
                                this@PhoneDetailActivity,
                                getString(R.string.no_data_available)
                            )
                        }
                    } else {
                        // An unsuccessful HTTP status shows the response's status message.
                        showSnackbar(this@PhoneDetailActivity, response.message())
                    }
                }

                // Network or conversion failures show the throwable's message, falling back to the
                // generic unknown-error string when it has none.
                override fun onFailure(call: Call<String>, throwable: Throwable) {
                    findViewById<ProgressBar>(R.id.phone_detail_progress).visibility = View.GONE
                    showSnackbar(
                        this@PhoneDetailActivity,
                        throwable.message ?: getString(R.string.unknown_error)
                    )
                }

            })
    }

    /**
     * Inflates the menu that holds the share action; returning true displays it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.package_detail_menu, menu)
        return true
    }


    /**
     * Only the share item is handled here; it generates a Branch short link for the current model
     * and opens the share flow when the link arrives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {

                // The connection check decides only between a progress dialog and a toast; link
                // generation below runs in both cases.
                val cm =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? =
                    cm.activeNetworkInfo
                val isConnected: Boolean =
                    activeNetwork?.isConnected == true
                if (isConnected) {
                    dialogHelper.showProgress(
                        null,
                        getString(R.string.please_wait),
                        true
                    )
                } else GlobalScope.launch(
                    Dispatchers.Main,
                    block = ToastCoroutine(
                        getString(R.string.no_internet_connection), null
                    ) as suspend CoroutineScope.() -> Unit
                )

                // Runs when the short link is ready: it dismisses the progress dialog and shares
                // the returned link text, which is dereferenced with !!.
                val callback = object : MessageCallback {
                    override fun onMessage(message: String?) {
                        dialogHelper.hideProgress()
                        AppActions.shareLink(this@PhoneDetailActivity, message!!)
                    }
                }



                // Uses the same price rule as onCreate, but on the current model, which may
                // already be the fetched record.
                val price =
                    if (model.price.equals("0")) {
                        if (model.expectedPrice.equals("0")) {
                            "N/A"
                        } else {
                            getString(R.string.rupees_short) + " " + model.expectedPrice?.let {
                                DecimalFormat("#,###,###").format(it.toInt())
                            }
                        }
                    } else {
                        getString(R.string.rupees_short) + " " + model.price?.let {
                            DecimalFormat("#,###,###").format(it.toInt())
                        }
                    }

                val phoneName =
                    if (model.phoneModel!!.length < 10) {
                        model.brand + " " + model.phoneModel!!
                    } else {
                        model.phoneModel!!
                    }

                // The link gets the canonical id "package/<phoneId>", a title such as "Name ● Rs
                // 25,000", and a one-line spec summary. The whole model is serialized to JSON
                // under "phone_model", tagged with type "phone", and the URL is generated
                // asynchronously into SuccessHandler.
                BranchUniversalObject()
                    .setCanonicalIdentifier("package/" + model.phoneId)
                    .setTitle("$phoneName ● $price")
                    .setContentDescription(
                        "RAM ➩ " + model.ram + " | CAMERA " + "➩ " + model.camera + " | BATTERY " + "➩ " + model.battery + " | DISPLAY " + "➩ " + model.screenSize
                    )
                    .setContentImageUrl(model.imageLarge!!)
                    .setContentMetadata(
                        ContentMetadata()
                            .addCustomMetadata("phone_model", Gson().toJson(model))
                            .addCustomMetadata("type", "phone")
                    )
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .generateShortUrl(
                        this,
                        LinkProperties().setChannel("facebook").setFeature("sharing"),
                        SuccessHandler(callback)
                    )
                // Returning true marks the share item as consumed so it is not passed on to the
                // superclass.
                return true
            }
        }
        // Any other item, such as the toolbar's up button, falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Lets the listener classes read the current model, which is the fetched record once
         * loadDetails has succeeded.
         */
        @JvmStatic
        fun getPhone(activity: PhoneDetailActivity): PhoneModelUpdated {
            return activity.model
        }

        /**
         * Passes the model as a Serializable extra under "model", the key onCreate reads it from.
         */
        @JvmStatic
        fun start(context: Context, model: PhoneModelUpdated?) {
            val intent = Intent(context, PhoneDetailActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        /**
         * The snackbar stays visible until it is dismissed or its retry action is tapped; the
         * action runs the refresh listener bound to the given activity.
         */
        fun showSnackbar(activity: PhoneDetailActivity, message: String) {
            val snackbar = Snackbar.make(
                activity.findViewById<CoordinatorLayout>(R.id.coordinator_layout),
                message,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                activity.getString(R.string.retry),
                PhoneDetailRefreshClickListener(activity)
            )
            snackbar.show()
        }
    }

    /**
     * Swaps a section's body and header backgrounds for their dark-mode shape drawables.
     */
    private fun applyDarkBackground(section: LinearLayout, headText: TextView) {
        section.background = ContextCompat.getDrawable(this, R.drawable.phone_item_shape_dark)
        headText.background = ContextCompat.getDrawable(this, R.drawable.phone_item_top_shape_dark)
    }
}

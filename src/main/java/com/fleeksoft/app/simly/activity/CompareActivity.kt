/*
 * Shows two phones side by side. Each slot is filled from a PhoneModelUpdated that either comes in
 * the intent or is fetched by id from whatMobileApi. The phone is bound into two sets of views: a
 * compact preview column and a detailed spec table. currentSlot is the shared state that routes
 * the data, so it must be set to slotOneId or slotTwoId before a load starts, because loadPhone's
 * callback and bindDetails both read it to pick the column they write. Failed loads show an
 * indefinite snackbar whose Retry action re-runs the request. The share menu item swaps the table
 * into a preview layout, hands it to ImageCompressor after a delay, then swaps it back.
 */
package com.fleeksoft.app.simly.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.PhoneModelUpdated
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import app.core.ViewIds
import app.adapter.ModelAdapter
import app.firestore.DialogHelper
import app.firestore.ImageCompressor
import app.permission.PermissionRequester
import app.permission.PermissionResult
import app.permission.ResultListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.CompareCallback
import app.ui.listeners.CompareClearClickListener
import app.ui.listeners.CompareClickListener
import app.ui.listeners.CompareResultCallback
import app.ui.listeners.CompareTextWatcher
import app.ui.listeners.CompareTouchListener
import app.ui.listeners.DialogDismissClickListener
import app.ui.listeners.SearchClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


import java.text.DecimalFormat

class CompareActivity : BaseActivity() {
    /**
     * Backs the search-result list in compare_recycler_view; created in onCreate with the search
     * item layout, so it must not be touched before onCreate runs.
     */
    lateinit var adapter: ModelAdapter<PhoneModelUpdated>
    /**
     * Set back to false by loadPhone once a fetched phone has been parsed and is about to be
     * bound.
     */
    @JvmField
    var loading: Boolean = false
    lateinit var dialogHelper: DialogHelper

    /**
     * Holds the phone passed through the "model" extra; it is only assigned when that extra
     * exists, and reading it otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var models: PhoneModelUpdated
    /**
     * Fixed slot numbers compared against currentSlot; 1 selects the "_one" views and 2 the "_two"
     * views.
     */
    @JvmField
    val slotOneId = 1
    @JvmField
    val slotTwoId = 2
    /**
     * Starts at 0, which matches neither slot id, so a load that finishes while it is still 0
     * binds nothing.
     */
    @JvmField
    var currentSlot: Int = 0

    /**
     * Replaced with the fetched phone's imageGalary each time loadPhone binds slot one; the list
     * is not filled when onCreate binds a complete passed-in phone directly.
     */
    @JvmField
    var slotOneImages: java.util.ArrayList<String> = kotlin.collections.ArrayList()
    @JvmField
    var slotTwoImages: java.util.ArrayList<String> = kotlin.collections.ArrayList()
    @JvmField
    var pendingQuery: String? = null
    @JvmField
    var resetRunnable: Runnable? = null
    @JvmField
    val handler = Handler()

    /**
     * Sets the theme, inflates the layout and applies dark colours, then fills slot one from the
     * intent if one was given, and finally wires the result list, both search fields and both
     * phone images.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be applied before setContentView so that the inflated views pick up the
        // dark styles.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }

        setContentView(R.layout.activity_compare)

        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar), getString(R.string.comparison))

        // Created here because the share flow and ImageCompressor both use this same progress
        // dialog helper.
        dialogHelper = DialogHelper(this)

        // Dark mode recolours the table, the top bar and the result list, and restyles the ten
        // section header labels through applyDarkStyle.
        if (App.prefs.isDarkMode()) {
            findViewById<LinearLayout>(ViewIds.layout_table).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.compare_top_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.darkViewColor))
            findViewById<RecyclerView>(ViewIds.compare_recycler_view).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            applyDarkStyle(findViewById<TextView>(ViewIds.build_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.frequency_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.processor_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.connectivity_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.display_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.memory_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.camera_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.battery_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.sound_text))
            applyDarkStyle(findViewById<TextView>(ViewIds.features_text))
        }

        // A phone handed in by start() lands in slot one; without the extra, both slots stay on
        // their placeholder titles until the user searches.
        if (intent.hasExtra("model")) {
            models = intent.getSerializableExtra("model") as PhoneModelUpdated

            // Focus goes to the second search field because slot one is being filled from the
            // extra.
            findViewById<EditText>(ViewIds.compare_edit_text_two).requestFocus()

            // A passed-in phone missing either band or band3g is treated as a partial record and
            // re-fetched in full by phoneId; otherwise it is bound as is.
            if (models.band.isNullOrEmpty() || models.band3g.isNullOrEmpty()) {
                // currentSlot must be set before loadPhone so that its asynchronous callback binds
                // the result into slot one.
                currentSlot = slotOneId
                loadPhone(models.phoneId!!)
            } else {
                // Here the passed object is complete and is bound directly into slot one.
                currentSlot = slotOneId
                // Fills the compact preview column for slot one.
                bindPreview(models,
                        findViewById<TextView>(ViewIds.battery_preview_one),
                        findViewById<TextView>(ViewIds.display_preview_one),
                        findViewById<TextView>(ViewIds.camera_preview_one),
                        findViewById<TextView>(ViewIds.ram_preview_one),
                        findViewById<TextView>(ViewIds.cpu_preview_one),
                        findViewById<TextView>(ViewIds.chipset_preview_one),
                        findViewById<TextView>(ViewIds.gpu_preview_one),
                        findViewById<TextView>(ViewIds.resolution_preview_one),
                        findViewById<TextView>(ViewIds.storage_preview_one))

                // bindDetails reads currentSlot to choose which preview title to set, so
                // currentSlot must already be slotOneId at this point.
                bindDetails(models,
                        findViewById<ProgressBar>(ViewIds.progress_one),
                        findViewById<ImageView>(ViewIds.image_phone_compare_one),
                        findViewById<TextView>(ViewIds.text_phone_title_one),
                        findViewById<TextView>(ViewIds.text_phone_price_one),
                        findViewById<MaterialCardView>(ViewIds.price_one_parent),
                        findViewById<TextView>(ViewIds.os_one),
                        findViewById<TextView>(ViewIds.ui_one),
                        findViewById<TextView>(ViewIds.dimension_one),
                        findViewById<TextView>(ViewIds.weight_one),
                        findViewById<TextView>(ViewIds.sim_one),
                        findViewById<TextView>(ViewIds.colors_one),
                        findViewById<TextView>(ViewIds._2g_band_one),
                        findViewById<TextView>(ViewIds._3g_band_one),
                        findViewById<TextView>(ViewIds._4g_band_one),
                        findViewById<TextView>(ViewIds._5g_band_one),
                        findViewById<TextView>(ViewIds.cpu_one),
                        findViewById<TextView>(ViewIds.chipset_one),
                        findViewById<TextView>(ViewIds.gpu_one),
                        findViewById<TextView>(ViewIds.wlan_one),
                        findViewById<TextView>(ViewIds.bluetooth_one),
                        findViewById<TextView>(ViewIds.gps_one),
                        findViewById<TextView>(ViewIds.usb_one),
                        findViewById<TextView>(ViewIds.nfc_one),
                        findViewById<TextView>(ViewIds.infrared_one),
                        findViewById<TextView>(ViewIds.type_one),
                        findViewById<TextView>(ViewIds.size_one),
                        findViewById<TextView>(ViewIds.resolution_one),
                        findViewById<TextView>(ViewIds.protection_one),
                        findViewById<TextView>(ViewIds.more_features_one),
                        findViewById<TextView>(ViewIds.card_slot_one),
                        findViewById<TextView>(ViewIds.built_in_one),
                        findViewById<TextView>(ViewIds.main_one),
                        findViewById<TextView>(ViewIds.features_one),
                        findViewById<TextView>(ViewIds.front_one),
                        findViewById<TextView>(ViewIds.front_flash_one),
                        findViewById<TextView>(ViewIds.battery_one),
                        findViewById<TextView>(ViewIds.battery_features_one),
                        findViewById<TextView>(ViewIds.audio_one),
                        findViewById<TextView>(ViewIds.sensors_one),
                        findViewById<TextView>(ViewIds.browser_one),
                        findViewById<TextView>(ViewIds.messaging_one),
                        findViewById<TextView>(ViewIds.games_one),
                        findViewById<TextView>(ViewIds.torch_one),
                        findViewById<TextView>(ViewIds.extra_one))
            }
        }

        // The result list uses a vertical linear layout with dividers between rows; item taps are
        // routed to CompareResultCallback, which gets this activity.
        adapter = ModelAdapter(R.layout.layout_phone_search_item)
        findViewById<RecyclerView>(ViewIds.compare_recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
        // size, letting it skip a relayout on updates.
        findViewById<RecyclerView>(ViewIds.compare_recycler_view).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.compare_recycler_view).adapter = adapter
        findViewById<RecyclerView>(ViewIds.compare_recycler_view).addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        adapter.itemClickListener = CompareResultCallback(this)

        // Each search field gets its own text watcher, touch listener and clear button; each
        // listener holds that field so it acts on the correct slot's input.
        val editTextOne = findViewById<EditText>(ViewIds.compare_edit_text_one)
        val clearButtonOne = findViewById<ImageView>(ViewIds.clear_button_one)
        editTextOne.addTextChangedListener(CompareTextWatcher(this, editTextOne, clearButtonOne))
        editTextOne.setOnTouchListener(CompareTouchListener(this, editTextOne))
        clearButtonOne.setOnClickListener(CompareClearClickListener(this, editTextOne))


        // Same wiring as slot one, applied to the second field and its clear button.
        val editTextTwo = findViewById<EditText>(ViewIds.compare_edit_text_two)
        val clearButtonTwo = findViewById<ImageView>(ViewIds.clear_button_two)
        editTextTwo.addTextChangedListener(CompareTextWatcher(this, editTextTwo, clearButtonTwo))
        editTextTwo.setOnTouchListener(CompareTouchListener(this, editTextTwo))
        clearButtonTwo.setOnClickListener(CompareClearClickListener(this, editTextTwo))

        // The image listeners are told their slot by index: 0 for the first phone image and 1 for
        // the second.
        findViewById<ImageView>(ViewIds.image_phone_compare_one).setOnClickListener(CompareImageClickListener(0, this))
        findViewById<ImageView>(ViewIds.image_phone_compare_two).setOnClickListener(CompareImageClickListener(1, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.package_detail_menu, menu)
        return true
    }

    /**
     * Only action_share is handled here; every other item falls through to the superclass at the
     * end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // Sharing is only offered once both slots show a phone instead of the placeholders
            if (findViewById<TextView>(ViewIds.text_phone_title_one).text.toString() == getString(R.string.phone_a) || findViewById<TextView>(ViewIds.text_phone_title_two).text.toString() == getString(R.string.phone_b)) {
                // Builds a one-button notice dialog that reuses the login dialog layout: the
                // cancel button is hidden and only the detail text and OK are set.
                val dialog = Dialog(this)
                // The transparent background plus a MATCH_PARENT width lets the layout's own shape
                // span the screen width.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val layoutParams = dialog.window!!.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                dialog.window!!.attributes = layoutParams
                // requestWindowFeature has to run before setContentView, or Android throws when
                // the feature is requested.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.setContentView(R.layout.layout_dialog_login)

                val txtheader = dialog.findViewById<TextView>(R.id.heading)
                val detailText = dialog.findViewById<TextView>(R.id.detail)
                val okButton = dialog.findViewById<TextView>(R.id.ok_button)
                val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)
                cancelButton.visibility = View.GONE
                okButton.text = getString(R.string.ok)

                detailText.text = getString(R.string.only_share_when)
                okButton.setOnClickListener(DialogDismissClickListener(dialog))
                dialog.show()

                // Returning here skips the permission request and image generation entirely while
                // either slot is still empty.
                return true
            }

            // Storage read and write permissions are requested before generating the image; when
            // the result does not grant all of them, nothing further happens.
            PermissionRequester(this).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").requestPermissions(object : ResultListener {
                override fun onResult(permissionResult: PermissionResult) {
                    if (permissionResult.allGranted()) {
                        // Below Lollipop the progress dialog is shown with no title; from Lollipop
                        // on it gets the "please wait" title.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            dialogHelper.showProgress(null, getString(R.string.generating_image), false)
                        } else {
                            dialogHelper.showProgress(getString(R.string.please_wait), getString(R.string.generating_image), false)
                        }

                        // The table gets a bordered drawable for the capture, matched to the
                        // current theme.
                        if (App.prefs.isDarkMode()) {
                            findViewById<LinearLayout>(ViewIds.layout_table).background = ContextCompat.getDrawable(this@CompareActivity, R.drawable.preview_border_shape_dark)
                        } else {
                            findViewById<LinearLayout>(ViewIds.layout_table).background = ContextCompat.getDrawable(this@CompareActivity, R.drawable.preview_border_shape)
                        }

                        // Switches the table into capture mode: the name row and the four compare
                        // layouts are hidden and the preview header, footer and column are shown.
                        findViewById<LinearLayout>(ViewIds.name_layout).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.preview_top).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(ViewIds.preview_bottom).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.preview_layout).visibility = View.VISIBLE
                        findViewById<View>(ViewIds.compare_one_layout).visibility = View.GONE
                        findViewById<View>(ViewIds.compare_two_layout).visibility = View.GONE
                        findViewById<View>(ViewIds.compare_three_layout).visibility = View.GONE
                        findViewById<View>(ViewIds.compare_four_layout).visibility = View.GONE

                        // The capture runs 2000 ms after the visibility changes above, giving the
                        // new layout time to be measured and drawn before layout_table is read.
                        Handler().postDelayed({
                            // ImageCompressor receives the table, the scroll view, the dialog
                            // helper and both current titles; the titles are read at capture time,
                            // not when the menu item was tapped.
                            ImageCompressor.compress(findViewById<LinearLayout>(ViewIds.layout_table),
                                    this@CompareActivity,
                                    findViewById<NestedScrollView>(ViewIds.compare_scroll),
                                    dialogHelper,
                                    findViewById<TextView>(ViewIds.text_phone_title_one).text.toString(),
                                    findViewById<TextView>(ViewIds.text_phone_title_two).text.toString())

                            // Clearing the background drops the border drawable, and the plain
                            // theme colour is then restored: darkModeColorDark in dark mode, white
                            // otherwise.
                            if (App.prefs.isDarkMode()) {
                                findViewById<LinearLayout>(ViewIds.layout_table).background = null
                                findViewById<LinearLayout>(ViewIds.layout_table).setBackgroundColor(ContextCompat.getColor(this@CompareActivity, R.color.darkModeColorDark))
                            } else {
                                findViewById<LinearLayout>(ViewIds.layout_table).background = null
                                findViewById<LinearLayout>(ViewIds.layout_table).setBackgroundColor(ContextCompat.getColor(this@CompareActivity, R.color.white))
                            }
                            // Mirrors the capture-mode switch exactly, so the screen returns to
                            // its normal compare layout right after the compress call returns.
                            findViewById<LinearLayout>(ViewIds.name_layout).visibility = View.VISIBLE
                            findViewById<LinearLayout>(ViewIds.preview_top).visibility = View.GONE
                            findViewById<RelativeLayout>(ViewIds.preview_bottom).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.preview_layout).visibility = View.GONE
                            findViewById<View>(ViewIds.compare_one_layout).visibility = View.VISIBLE
                            findViewById<View>(ViewIds.compare_two_layout).visibility = View.VISIBLE
                            findViewById<View>(ViewIds.compare_three_layout).visibility = View.VISIBLE
                            findViewById<View>(ViewIds.compare_four_layout).visibility = View.VISIBLE
                        }, 2000)
                    }
                }
            })
            // The tap is consumed as soon as the permission request starts; the image work happens
            // later in the listener.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Gives a section header the dark view background and light grey text; it is called only in
     * dark mode from onCreate.
     */
    fun applyDarkStyle(textView: TextView) {
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkViewColor))
        textView.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
    }

    /**
     * Fetches one phone by id and binds it into whichever slot currentSlot names. Any failure
     * leaves the slot untouched and shows a retry snackbar carrying the same id, so Retry repeats
     * this exact request.
     */
    fun loadPhone(id: Int) {
        // The shared progress bar is shown before the call is enqueued; every callback branch
        // hides it first.
        findViewById<ProgressBar>(ViewIds.progress_bar_compare).visibility = View.VISIBLE
        App.dataStore.whatMobileApi.getPhone(id).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                findViewById<ProgressBar>(ViewIds.progress_bar_compare).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The body arrives as a plain String, and the literal " - No errors" text
                        // is removed before Gson parses it as JSON into a PhoneModelUpdated.
                        val selectedPhone: PhoneModelUpdated? = Gson().fromJson(response.body()!!.replace(" - No errors", ""), PhoneModelUpdated::class.java)
                        if (selectedPhone != null) {
                            // A successful parse hides the search-result list, so the comparison
                            // is visible again.
                            findViewById<FrameLayout>(ViewIds.recycler_view_parent).visibility = View.GONE
                            loading = false
                            // A successful parse with currentSlot 0 still hides the list and
                            // resets loading but binds no slot.
                            if (currentSlot == slotOneId) {
                                // The gallery list is cast to ArrayList so it can be stored in the
                                // slot's image field.
                                slotOneImages = selectedPhone.imageGalary as java.util.ArrayList<String>
                                bindPreview(selectedPhone,
                                        findViewById<TextView>(ViewIds.battery_preview_one),
                                        findViewById<TextView>(ViewIds.display_preview_one),
                                        findViewById<TextView>(ViewIds.camera_preview_one),
                                        findViewById<TextView>(ViewIds.ram_preview_one),
                                        findViewById<TextView>(ViewIds.cpu_preview_one),
                                        findViewById<TextView>(ViewIds.chipset_preview_one),
                                        findViewById<TextView>(ViewIds.gpu_preview_one),
                                        findViewById<TextView>(ViewIds.resolution_preview_one),
                                        findViewById<TextView>(ViewIds.storage_preview_one))

                                bindDetails(selectedPhone,
                                        findViewById<ProgressBar>(ViewIds.progress_one),
                                        findViewById<ImageView>(ViewIds.image_phone_compare_one),
                                        findViewById<TextView>(ViewIds.text_phone_title_one),
                                        findViewById<TextView>(ViewIds.text_phone_price_one),
                                        findViewById<MaterialCardView>(ViewIds.price_one_parent),
                                        findViewById<TextView>(ViewIds.os_one),
                                        findViewById<TextView>(ViewIds.ui_one),
                                        findViewById<TextView>(ViewIds.dimension_one),
                                        findViewById<TextView>(ViewIds.weight_one),
                                        findViewById<TextView>(ViewIds.sim_one),
                                        findViewById<TextView>(ViewIds.colors_one),
                                        findViewById<TextView>(ViewIds._2g_band_one),
                                        findViewById<TextView>(ViewIds._3g_band_one),
                                        findViewById<TextView>(ViewIds._4g_band_one),
                                        findViewById<TextView>(ViewIds._5g_band_one),
                                        findViewById<TextView>(ViewIds.cpu_one),
                                        findViewById<TextView>(ViewIds.chipset_one),
                                        findViewById<TextView>(ViewIds.gpu_one),
                                        findViewById<TextView>(ViewIds.wlan_one),
                                        findViewById<TextView>(ViewIds.bluetooth_one),
                                        findViewById<TextView>(ViewIds.gps_one),
                                        findViewById<TextView>(ViewIds.usb_one),
                                        findViewById<TextView>(ViewIds.nfc_one),
                                        findViewById<TextView>(ViewIds.infrared_one),
                                        findViewById<TextView>(ViewIds.type_one),
                                        findViewById<TextView>(ViewIds.size_one),
                                        findViewById<TextView>(ViewIds.resolution_one),
                                        findViewById<TextView>(ViewIds.protection_one),
                                        findViewById<TextView>(ViewIds.more_features_one),
                                        findViewById<TextView>(ViewIds.card_slot_one),
                                        findViewById<TextView>(ViewIds.built_in_one),
                                        findViewById<TextView>(ViewIds.main_one),
                                        findViewById<TextView>(ViewIds.features_one),
                                        findViewById<TextView>(ViewIds.front_one),
                                        findViewById<TextView>(ViewIds.front_flash_one),
                                        findViewById<TextView>(ViewIds.battery_one),
                                        findViewById<TextView>(ViewIds.battery_features_one),
                                        findViewById<TextView>(ViewIds.audio_one),
                                        findViewById<TextView>(ViewIds.sensors_one),
                                        findViewById<TextView>(ViewIds.browser_one),
                                        findViewById<TextView>(ViewIds.messaging_one),
                                        findViewById<TextView>(ViewIds.games_one),
                                        findViewById<TextView>(ViewIds.torch_one),
                                        findViewById<TextView>(ViewIds.extra_one))
                            } else if (currentSlot == slotTwoId) {
                                // Same binding as slot one, into the "_two" views and
                                // slotTwoImages.
                                slotTwoImages = selectedPhone.imageGalary as java.util.ArrayList<String>
                                bindPreview(selectedPhone,
                                        findViewById<TextView>(ViewIds.battery_preview_two),
                                        findViewById<TextView>(ViewIds.display_preview_two),
                                        findViewById<TextView>(ViewIds.camera_preview_two),
                                        findViewById<TextView>(ViewIds.ram_preview_two),
                                        findViewById<TextView>(ViewIds.cpu_preview_two),
                                        findViewById<TextView>(ViewIds.chipset_preview_two),
                                        findViewById<TextView>(ViewIds.gpu_preview_two),
                                        findViewById<TextView>(ViewIds.resolution_preview_two),
                                        findViewById<TextView>(ViewIds.storage_preview_two))

                                bindDetails(selectedPhone,
                                        findViewById<ProgressBar>(ViewIds.progress_two),
                                        findViewById<ImageView>(ViewIds.image_phone_compare_two),
                                        findViewById<TextView>(ViewIds.text_phone_title_two),
                                        findViewById<TextView>(ViewIds.text_phone_price_two),
                                        findViewById<MaterialCardView>(ViewIds.price_two_parent),
                                        findViewById<TextView>(ViewIds.os_two),
                                        findViewById<TextView>(ViewIds.ui_two),
                                        findViewById<TextView>(ViewIds.dimension_two),
                                        findViewById<TextView>(ViewIds.weight_two),
                                        findViewById<TextView>(ViewIds.sim_two),
                                        findViewById<TextView>(ViewIds.colors_two),
                                        findViewById<TextView>(ViewIds._2g_band_two),
                                        findViewById<TextView>(ViewIds._3g_band_two),
                                        findViewById<TextView>(ViewIds._4g_band_two),
                                        findViewById<TextView>(ViewIds._5g_band_two),
                                        findViewById<TextView>(ViewIds.cpu_two),
                                        findViewById<TextView>(ViewIds.chipset_two),
                                        findViewById<TextView>(ViewIds.gpu_two),
                                        findViewById<TextView>(ViewIds.wlan_two),
                                        findViewById<TextView>(ViewIds.bluetooth_two),
                                        findViewById<TextView>(ViewIds.gps_two),
                                        findViewById<TextView>(ViewIds.usb_two),
                                        findViewById<TextView>(ViewIds.nfc_two),
                                        findViewById<TextView>(ViewIds.infrared_two),
                                        findViewById<TextView>(ViewIds.type_two),
                                        findViewById<TextView>(ViewIds.size_two),
                                        findViewById<TextView>(ViewIds.resolution_two),
                                        findViewById<TextView>(ViewIds.protection_two),
                                        findViewById<TextView>(ViewIds.more_features_two),
                                        findViewById<TextView>(ViewIds.card_slot_two),
                                        findViewById<TextView>(ViewIds.built_in_two),
                                        findViewById<TextView>(ViewIds.main_two),
                                        findViewById<TextView>(ViewIds.features_two),
                                        findViewById<TextView>(ViewIds.front_two),
                                        findViewById<TextView>(ViewIds.front_flash_two),
                                        findViewById<TextView>(ViewIds.battery_two),
                                        findViewById<TextView>(ViewIds.battery_features_two),
                                        findViewById<TextView>(ViewIds.audio_two),
                                        findViewById<TextView>(ViewIds.sensors_two),
                                        findViewById<TextView>(ViewIds.browser_two),
                                        findViewById<TextView>(ViewIds.messaging_two),
                                        findViewById<TextView>(ViewIds.games_two),
                                        findViewById<TextView>(ViewIds.torch_two),
                                        findViewById<TextView>(ViewIds.extra_two))
                            }
                        }
                    } else {
                        // A 2xx response with no body is treated as "no data" and offered for
                        // retry.
                        val message = getString(R.string.no_data_available)
                        showRetrySnackbar(this@CompareActivity, message, id)
                    }
                } else {
                    // For a non-2xx response the HTTP status message is shown, or the generic
                    // server error text when it is null.
                    val message = response.message() ?: getString(R.string.server_error)
                    showRetrySnackbar(this@CompareActivity, message, id)
                }
            }

            // Transport-level failures, such as no connection or a timeout, land here; the
            // exception message is shown, or the unknown-error text when it has none.
            override fun onFailure(call: Call<String>, t: Throwable) {
                findViewById<ProgressBar>(ViewIds.progress_bar_compare).visibility = View.GONE
                val message = t.message ?: getString(R.string.unknown_error)
                showRetrySnackbar(this@CompareActivity, message, id)
            }
        })
    }

    /**
     * Fills the compact preview column for one slot; which slot depends only on the views passed
     * in, not on currentSlot.
     */
    fun bindPreview(selectedPhone: PhoneModelUpdated,
                    battery_preview: TextView,
                    display_preview: TextView,
                    camera_preview: TextView,
                    ram_preview: TextView,
                    cpu_preview: TextView,
                    chipset_preview: TextView,
                    gpu_preview: TextView,
                    resolution_preview: TextView,
                    storage_preview: TextView) {

        // The battery value is suffixed with " mah", so "4000" displays as "4000 mah".
        battery_preview.text = selectedPhone.battery + " mah"

        display_preview.text = selectedPhone.displaySize
        camera_preview.text = selectedPhone.camera
        ram_preview.text = selectedPhone.ram

        // Empty or null cpu, chipset and gpu values show "N/A" instead of a blank cell.
        cpu_preview.text = if (selectedPhone.cpu.isNullOrEmpty()) "N/A" else selectedPhone.cpu
        chipset_preview.text = if (selectedPhone.chipset.isNullOrEmpty()) "N/A" else selectedPhone.chipset
        gpu_preview.text = if (selectedPhone.gpu.isNullOrEmpty()) "N/A" else selectedPhone.gpu
        resolution_preview.text = selectedPhone.resolution
        // Combines internal memory and card support in one line: memory "64GB" shows as "64GB , "
        // followed by the memory_card string, a space and the memoryCard value.
        storage_preview.text = selectedPhone.memory + " , " + getString(R.string.memory_card) + " " + selectedPhone.memoryCard
    }

    /**
     * Fills the detailed table for one slot: the image, title, price and each spec row. The views
     * passed in choose the column, but the preview title is chosen by currentSlot, so both must
     * refer to the same slot.
     */
    fun bindDetails(selectedPhone: PhoneModelUpdated,
                    progress: ProgressBar,
                    image_phone_compare: ImageView,
                    text_phone_title: TextView,
                    text_phone_price: TextView,
                    price_parent: CardView,
                    os: TextView,
                    ui: TextView,
                    dimension: TextView,
                    weight: TextView,
                    sim: TextView,
                    colors: TextView,
                    _2g_band: TextView,
                    _3g_band: TextView,
                    _4g_band: TextView,
                    _5g_band: TextView,
                    cpu: TextView,
                    chipset: TextView,
                    gpu: TextView,
                    wlan: TextView,
                    bluetooth: TextView,
                    gps: TextView,
                    usb: TextView,
                    nfc: TextView,
                    infrared: TextView,
                    type: TextView,
                    size: TextView,
                    resolution: TextView,
                    protection: TextView,
                    more_features: TextView,
                    card_slot: TextView,
                    build_in: TextView,
                    main: TextView,
                    cam_features: TextView,
                    front: TextView,
                    front_flash: TextView,
                    battery: TextView,
                    battery_features: TextView,
                    audio: TextView,
                    sensors: TextView,
                    browser: TextView,
                    messaging: TextView,
                    games: TextView,
                    torch: TextView,
                    other_features: TextView) {

        // The spinner is shown before loading starts and hidden by ProgressHideListener when the
        // image either loads or fails.
        progress.visibility = View.VISIBLE
        // The image URL follows the high-quality preference: imageLarge when it is on, imageSmall
        // otherwise.
        val imageUrl: String = if (App.prefs.isHighQualityImage()) {
            selectedPhone.imageLarge!!
        } else {
            selectedPhone.imageSmall!!
        }
        // Loading through the application context ties the request to the application lifecycle
        // rather than this activity's. The 30000 ms default timeout applies to this request.
        Glide.with(App.getInstance().applicationContext)
                .applyDefaultRequestOptions(RequestOptions().timeout(30000))
                .load(imageUrl)
                .listener(ProgressHideListener(progress))
                .into(image_phone_compare)

        // Short model names get the brand prepended: a 9-character model becomes brand plus a
        // space plus the model, while one of 10 or more characters is shown alone.
        var title = selectedPhone.phoneModel!!
        if (selectedPhone.phoneModel!!.length < 10) {
            title = selectedPhone.brand + " " + selectedPhone.phoneModel!!
        }

        // Any currentSlot other than slotOneId, including 0, writes the second preview title.
        if (currentSlot == slotOneId) {
            findViewById<TextView>(ViewIds.text_phone_title_one_preview).text = title
        } else {
            findViewById<TextView>(ViewIds.text_phone_title_two_preview).text = title
        }

        text_phone_title.text = title

        // The price card is made visible on every bind, since it is hidden in the placeholder
        // state.
        price_parent.visibility = View.VISIBLE
        // A listed price of "0" falls back to expectedPrice, and "N/A" appears only when both are
        // "0".
        if (selectedPhone.price.equals("0")) {
            if (selectedPhone.expectedPrice.equals("0")) {
                text_phone_price.text = "N/A"
            } else {
                text_phone_price.text =
                        getString(R.string.rupees_short) + " " + selectedPhone.expectedPrice?.let {
                            // Integer.valueOf expects a plain integer string; DecimalFormat then
                            // groups it in threes, so "45999" shows as the rupees_short text
                            // followed by "45,999".
                            DecimalFormat("#,###,###").format(Integer.valueOf(it))
                        }
            }
        } else {
            text_phone_price.text =
                    getString(R.string.rupees_short) + " " + selectedPhone.price?.let {
                        DecimalFormat("#,###,###").format(Integer.valueOf(it))
                    }
        }



        os.text = selectedPhone.os
        // ui, band5g, cpu and gpu fall back to "N/A" when null or empty; the other rows are copied
        // as they are.
        if (selectedPhone.ui.isNullOrEmpty()) {
            ui.text = "N/A"
        } else {
            ui.text = selectedPhone.ui
        }
        dimension.text = selectedPhone.dimension
        weight.text = selectedPhone.weight
        sim.text = selectedPhone.sim
        colors.text = selectedPhone.colors
        _2g_band.text = selectedPhone.band
        _3g_band.text = selectedPhone.band3g
        _4g_band.text = selectedPhone.band4g

        if (!selectedPhone.band5g.isNullOrEmpty()) {
            _5g_band.text = selectedPhone.band5g
        } else {
            _5g_band.text = "N/A"
        }


        if (selectedPhone.cpu.isNullOrEmpty()) {
            cpu.text = "N/A"
        } else {
            cpu.text = selectedPhone.cpu
        }

        // chipset is copied without the "N/A" fallback that bindPreview applies to the same field.
        chipset.text = selectedPhone.chipset
        if (selectedPhone.gpu.isNullOrEmpty()) {
            gpu.text = "N/A"
        } else {
            gpu.text = selectedPhone.gpu
        }
        wlan.text = selectedPhone.wlan
        bluetooth.text = selectedPhone.bluetooth
        gps.text = selectedPhone.gps
        usb.text = selectedPhone.usb
        nfc.text = selectedPhone.nfc
        infrared.text = selectedPhone.infrared
        // The display "type" row shows displayColor, and "size" shows the same displaySize value
        // used in the preview.
        type.text = selectedPhone.displayColor
        size.text = selectedPhone.displaySize
        resolution.text = selectedPhone.resolution
        protection.text = selectedPhone.protection
        more_features.text = selectedPhone.displayExtra
        card_slot.text = selectedPhone.memoryCard
        build_in.text = selectedPhone.memory
        main.text = selectedPhone.primaryCamera
        cam_features.text = selectedPhone.cameraFeatures
        front.text = selectedPhone.frontCameraDetail
        front_flash.text = selectedPhone.secCameraFlash
        battery.text = selectedPhone.batteryDetail
        battery_features.text = selectedPhone.batteryExtra
        audio.text = selectedPhone.audio

        // Joins the sensor names with ", ": ["A", "B", "C"] becomes "A, B, C", and a null or empty
        // list leaves the row blank.
        var sensorList = ""
        selectedPhone.sensors?.forEach {
            sensorList = if (sensorList.isEmpty()) {
                it
            } else {
                sensorList + ", " + it
            }
        }

        sensors.text = sensorList
        browser.text = selectedPhone.browser
        messaging.text = selectedPhone.messaging
        games.text = selectedPhone.games
        torch.text = selectedPhone.torch
        other_features.text = selectedPhone.otherFeatures
    }

    companion object {
        @JvmStatic
        fun loadPhoneById(activity: CompareActivity, id: Int) {
            activity.loadPhone(id)
        }

        @JvmStatic
        fun start(context: Context,
                  selectedPhone: PhoneModelUpdated?) {

            val intent = Intent(context, CompareActivity::class.java)
            intent.putExtra("model", selectedPhone)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showRetrySnackbar(activity: CompareActivity, text: String, id: Int) {
            val snackbar = Snackbar.make(activity.findViewById<CoordinatorLayout>(ViewIds.coordinator_layout_compare), text, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("Retry", CompareClickListener(activity, id))
            snackbar.show()
        }

        @JvmStatic
        fun showErrorSnackbar(activity: CompareActivity, text: String) {
            val snackbar = Snackbar.make(activity.findViewById<CoordinatorLayout>(ViewIds.coordinator_layout_compare), text, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("Retry", SearchClickListener(activity))
            snackbar.show()
        }

        @JvmStatic
        fun loadComparison(activity: CompareActivity,
                           firstPhone: String,
                           secondPhone: String,
                           phoneId: Int) {

            activity.findViewById<ProgressBar>(ViewIds.progress_bar_compare).visibility = View.VISIBLE
            App.dataStore.whatMobileApi.searchPhones(firstPhone, "name_asc_latest", secondPhone, phoneId).enqueue(CompareCallback(activity))
        }
    }
}

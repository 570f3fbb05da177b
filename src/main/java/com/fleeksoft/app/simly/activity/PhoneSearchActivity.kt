/*
 * Runs a phone search screen in which text typed in the search box loads a paged list of phones,
 * and a side drawer of filters narrows that list. All filter state lives in public fields.
 * Listener classes and the FilterTask runnables write one field, turn it into a server token or a
 * "low,high" pair, then call applyFilters, which only asks the server for a match count and
 * enables or disables the filter button from it. Pressing that button clears the adapter, resets
 * pageNumber to 1 and calls loadFilteredPhones with every field. Typing text runs FilterTask mode
 * 6, which calls loadPhones instead. onCreate must finish first, because the tasks and callbacks
 * read views, params and the lateinit adapter.
 */
package com.fleeksoft.app.simly.activity

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.view.ViewCompat

import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.PhoneModelUpdated
import com.fleeksoft.app.simly.view.RangeSeekBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar

import app.adapter.ModelAdapter
import app.firestore.ToastCoroutine
import app.ui.listeners.BatteryCapacitySeekListener
import app.ui.listeners.RamChipListener
import app.ui.listeners.StorageChipListener
import app.ui.listeners.DrawerTouchListener
import app.ui.listeners.PhoneDetailClickCallback
import app.ui.listeners.PhoneSearchCallback
import app.ui.listeners.ApplyFiltersRetryClickListener
import app.ui.listeners.PhoneSearchRetryClickListener
import app.ui.listeners.PhoneSearchDrawerListener
import app.ui.listeners.PhoneSearchDrawerToggleListener
import app.ui.listeners.PhoneSearchResponseCallback
import app.ui.listeners.PhoneSearchResultCallback
import app.ui.listeners.PhoneSearchScrollListener
import app.ui.listeners.MinPriceTextWatcher
import app.ui.listeners.MaxPriceTextWatcher
import app.ui.listeners.ResetFiltersClickListener
import app.ui.listeners.SearchClearClickListener
import app.ui.listeners.PhoneSearchTextWatcher
import app.util.TimeUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PhoneSearchActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener {
    @JvmField
    var isSortEnabled: Boolean = false
    @JvmField
    var isFilterOpen: Boolean = false
    @JvmField
    var isSearchActive: Boolean = false
    /**
     * Search text passed to every applyFilters and loadFilteredPhones call. FilterTask mode 6
     * reads the EditText itself and does not update this field.
     */
    @JvmField
    var searchQuery: String? = null
    @JvmField
    var availability: String? = null
    /**
     * Holds either the trimmed text of the min price box or the sentinel "min", as set by
     * FilterTask modes 3 and 4. An empty text is replaced by the sentinel.
     */
    @JvmField
    var minPrice: String? = null
    /**
     * Holds either the trimmed text of the max price box or the sentinel "max". Modes 3 and 4
     * combine it with minPrice into priceRange.
     */
    @JvmField
    var maxPrice: String? = null
    /**
     * Price filter as "min,max" text, such as "10000,max". It is null when both ends are the open
     * sentinels, so the server gets no price bound.
     */
    @JvmField
    var priceRange: String? = null
    /**
     * Storage filter in "low,high" form chosen by FilterTask mode 7 from the checked chip's label,
     * or null when no chip view is found.
     */
    @JvmField
    var storageFilter: String? = null
    /**
     * RAM filter in "low,high" form chosen by FilterTask mode 5, such as "4000,4000" for the "4
     * GB" chip, or null when no chip view is found.
     */
    @JvmField
    var ramFilter: String? = null
    /**
     * Back camera range built by FilterTask mode 0 from the two seek bar indices, with " MP"
     * stripped. It is null when the range is fully open.
     */
    @JvmField
    var backCameraFilter: String? = null
    @JvmField
    var frontCameraFilter: String? = null
    /**
     * Each of these connectivity and sensor fields is set by onCheckedChanged to a fixed lowercase
     * token while its checkbox is checked, and to null when it is unchecked.
     */
    @JvmField
    var threeGFilter: String? = null
    @JvmField
    var fourGFilter: String? = null
    @JvmField
    var wifiFilter: String? = null
    @JvmField
    var fmRadioFilter: String? = null
    @JvmField
    var accelerometerFilter: String? = null
    @JvmField
    var gyroFilter: String? = null
    @JvmField
    var compassFilter: String? = null
    @JvmField
    var proximityFilter: String? = null
    @JvmField
    var barometerFilter: String? = null
    @JvmField
    var temperatureFilter: String? = null
    @JvmField
    var humidityFilter: String? = null
    @JvmField
    var heartRateFilter: String? = null
    @JvmField
    var fingerprintFilter: String? = null
    /**
     * Tells which loader filled the current list. The filter button sets it to true and a text
     * search through FilterTask mode 6 sets it to false.
     */
    @JvmField
    var isFilterSearch: Boolean = false
    /**
     * Battery filter built by FilterTask mode 1 as the same value twice, such as "4000,4000", or
     * null when the chosen label is three characters or shorter.
     */
    @JvmField
    var batteryCapacityFilter: String? = null
    @JvmField
    var fastChargingFilter: String? = null
    @JvmField
    var brand: String? = null
    /**
     * View id of the RAM chip to inspect. FilterTask mode 5 looks it up with findViewById, and an
     * id that matches no view clears ramFilter.
     */
    @JvmField
    var checkedRamChipId: Int = 0
    /**
     * View id of the storage chip to inspect. FilterTask mode 7 looks it up, and an id that
     * matches no view clears storageFilter.
     */
    @JvmField
    var storageChipId: Int = 0
    /**
     * Index into backCameraOptions for the lower thumb of the back camera range. FilterTask mode 0
     * reads it together with backCameraMaxIndex, so both must stay within the array bounds.
     */
    @JvmField
    var backCameraMinIndex: Int = 0
    @JvmField
    var backCameraMaxIndex: Int = 0
    /**
     * Indices into frontCameraOptions for the two thumbs of the front camera range, read by
     * FilterTask mode 2.
     */
    @JvmField
    var frontCameraMinIndex: Int = 0
    @JvmField
    var frontCameraMaxIndex: Int = 0
    /**
     * Single index into batteryOptions. FilterTask mode 1 uses it for both ends of the range, so
     * battery acts as an exact match, not a span.
     */
    @JvmField
    var batteryIndex: Int = 0

    /**
     * Assigned in onCreate. Reading it earlier, for example through getPhoneAdapter from a task
     * that runs too soon, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ModelAdapter<PhoneModelUpdated>
    /**
     * Becomes true only as the last step of onCreate, after every view listener has been attached.
     */
    @JvmField
    var isCreated: Boolean = false
    /**
     * Layout params of the search toolbar inside the AppBarLayout, captured in onCreate and handed
     * out by getToolbarParams so other code can change its scroll flags.
     */
    lateinit var params: AppBarLayout.LayoutParams

    /**
     * Labels for the availability dropdown. Entry 0 is shown as the initial text, so it must stay
     * the neutral "All" choice.
     */
    @JvmField
    var availabilityOptions = arrayOf("All", "Available", "Coming Soon", "Discontinued")
    /**
     * Labels for the number-of-SIMs dropdown. Entry 0 is its initial text.
     */
    @JvmField
    var simOptions = arrayOf("All", "Single", "Dual & More")
    /**
     * Current results page sent to the server. Both the filter button and a new text search reset
     * it to 1 before loading, so a new query starts from the first page.
     */
    @JvmField
    var pageNumber = 1
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Runnables posted on it can therefore touch views.
     */
    @JvmField
    val handler = Handler()
    /**
     * Each runnable binds one FilterTask mode to this activity: 6 text search, 4 min price, 3 max
     * price, 7 storage chip, 5 RAM chip, 1 battery, 0 back camera, 2 front camera. Keeping one
     * instance per mode lets a pending post of that runnable be found and cancelled by reference
     * before it is posted again.
     */
    @JvmField
    var searchRunnable = FilterTask(6, this)
    @JvmField
    var minPriceRunnable = FilterTask(4, this)
    @JvmField
    var maxPriceRunnable = FilterTask(3, this)
    @JvmField
    var storageRunnable = FilterTask(7, this)
    @JvmField
    var ramRunnable = FilterTask(5, this)
    @JvmField
    var batteryRunnable = FilterTask(1, this)
    /**
     * The two camera runnables are val while the others are var. All of them only store the
     * activity reference, so creating them before onCreate is allowed.
     */
    @JvmField
    val backCameraRunnable = FilterTask(0, this)
    @JvmField
    val frontCameraRunnable = FilterTask(2, this)
    /**
     * Loaded from application resources when the activity object is constructed, before onCreate
     * runs. FilterTask mode 0 treats the labels "min" and "max" as open bounds and removes " MP"
     * from the others.
     */
    @JvmField
    val backCameraOptions =
        App.getInstance().resources.getStringArray(R.array.back_camera_array)
    @JvmField
    val frontCameraOptions =
        App.getInstance().resources.getStringArray(R.array.front_camera_array)
    /**
     * Battery labels. FilterTask mode 1 drops the filter for any label of three characters or
     * fewer, and removes " mah" from longer ones.
     */
    @JvmField
    val batteryOptions =
        App.getInstance().resources.getStringArray(R.array.battery_capacity_array)

    /**
     * Builds the whole screen in a fixed order: theme, layout, dark-mode colours, dropdown
     * adapters, then the result list and its listeners, and every filter control last. isCreated
     * turns true only after all of this succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the same slide animation pair that finish uses, so entering and leaving the
        // screen look alike.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)

        // Runs before setContentView, so the layout inflated next picks up the dark theme's
        // attributes.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }

        setContentView(R.layout.activity_phone_search)

        // The cast throws ClassCastException if the toolbar is not a direct child of an
        // AppBarLayout, because only such children carry AppBarLayout.LayoutParams.
        params = findViewById<Toolbar>(R.id.toolbar_phone_search).layoutParams as AppBarLayout.LayoutParams

        // In dark mode, views whose colours are fixed in the layout are recoloured one by one:
        // bars, cards, icons, text fields, the divider views v1 to v10, and the top of the filter
        // drawer.
        if (App.prefs.isDarkMode()) {
            findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.darkModeColorDark
                )
            )
            findViewById<MaterialCardView>(R.id.search_card).setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.darkModeColor
                )
            )
            findViewById<ImageView>(R.id.back_button).setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            findViewById<ImageView>(R.id.filter_parent).setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            findViewById<EditText>(R.id.search_edit_text).setTextColor(
                ContextCompat.getColor(this, R.color.light_gray)
            )
            findViewById<RecyclerView>(R.id.recycler_view_search).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.darkModeColorDark
                )
            )
            findViewById<RelativeLayout>(R.id.root_layout).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.darkModeColorDark
                )
            )

            // edittext
            findViewById<EditText>(R.id.price_min).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray
                )
            )
            findViewById<EditText>(R.id.price_max).setTextColor(
                ContextCompat.getColor(this, R.color.light_gray)
            )

            // views
            findViewById<View>(R.id.v1).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v2).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v3).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v4).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v5).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v6).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v7).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v8).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v9).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )
            findViewById<View>(R.id.v10).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkViewColor)
            )


            // filter top layout
            findViewById<RelativeLayout>(R.id.filter_top_layout).setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.home_screen_shape_dark
                )
            )

        }
        // For the "ur" language setting the back icon becomes a forward arrow, matching
        // right-to-left reading.
        if (App.prefs.getLanguage() == "ur")
            findViewById<ImageView>(R.id.back_button).setImageResource(R.drawable.ic_arrow_forward_black_24dp)
        // ClickHandler mode 0 simply calls finish, which also undoes the "All" entry added to
        // carrierNames below.
        findViewById<ImageView>(R.id.back_button).setOnClickListener(ClickHandler(0, this))
        val availabilityAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            availabilityOptions
        )
        findViewById<AutoCompleteTextView>(R.id.spinner_availability).setAdapter(availabilityAdapter)
        // Passing false as the second argument sets the text without running the adapter's filter,
        // so the dropdown still offers every option instead of only the ones matching "All".
        findViewById<AutoCompleteTextView>(R.id.spinner_availability).setText(
            availabilityOptions[0],
            false
        )
        // The three dropdowns share one listener class, told apart by the index passed in: 0
        // availability, 1 SIMs, 2 brands.
        findViewById<AutoCompleteTextView>(R.id.spinner_availability).setOnItemClickListener(
            SearchResultItemClickListener(0, this)
        )

        val simAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            simOptions
        )

        findViewById<AutoCompleteTextView>(R.id.spinner_no_of_sims).setAdapter(simAdapter)
        findViewById<AutoCompleteTextView>(R.id.spinner_no_of_sims).setText(
            simOptions[0],
            false
        )
        findViewById<AutoCompleteTextView>(R.id.spinner_no_of_sims).setOnItemClickListener(
            SearchResultItemClickListener(1, this)
        )


        // "All" is put at the head of the shared carrierNames list only when it is not there
        // already, so running onCreate twice does not add it twice. finish removes it again,
        // leaving the shared list as other screens expect it.
        if (App.carrierNames[0] != "All") {
            App.carrierNames.add(0, "All")
        }
        if (App.carrierNames != null) {
            val brandAdapter = ArrayAdapter(
                this,
                R.layout.spinner_item,
                App.carrierNames
            )
            // The brand dropdown shows the shared list directly. Its initial text is entry 0, the
            // "All" just inserted.
            findViewById<AutoCompleteTextView>(R.id.spinner_brands).setAdapter(brandAdapter)
            findViewById<AutoCompleteTextView>(R.id.spinner_brands).setText(
                App.carrierNames[0], false
            )
            findViewById<AutoCompleteTextView>(R.id.spinner_brands).setSelection(0)
            findViewById<AutoCompleteTextView>(R.id.spinner_brands).setListSelection(0)
            findViewById<AutoCompleteTextView>(R.id.spinner_brands).performCompletion()
        }
        findViewById<AutoCompleteTextView>(R.id.spinner_brands).setOnItemClickListener(
            SearchResultItemClickListener(2, this)
        )

        // The filter icon opens and closes the end drawer, and the drawer listener reacts to its
        // state changes.
        findViewById<ImageView>(R.id.filter_parent).setOnClickListener(
            PhoneSearchDrawerToggleListener(this)
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(
            PhoneSearchDrawerListener(this)
        )

        // screen diagonal in inches decides which item layout is used
        val windowManager =
            App.getInstance().applicationContext.getSystemService("window") as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        val widthInches = widthPixels.toDouble() / metrics.xdpi.toDouble()
        val heightInches = heightPixels.toDouble() / metrics.ydpi.toDouble()
        val screenInches = Math.sqrt(Math.pow(heightInches, 2.0) + Math.pow(widthInches, 2.0))
        // The diagonal from the block above decides the row layout. For example, 1080×1920 pixels
        // at 420 dpi gives 2.571 by 4.571 inches and about a 5.25 inch diagonal, which selects the
        // detail layout on Lollipop and later. 480×800 at 240 dpi gives 2.0 by 3.333 inches and
        // about 3.89 inches, which selects the small-screen layout. Every device below Lollipop
        // gets the small layout whatever its size.
        adapter =
            if (!(screenInches < 4.3) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ModelAdapter(R.layout.layout_phone_search_item_detail)
            } else {
                ModelAdapter(R.layout.layout_phone_search_item_detail_small_screen)
            }
        findViewById<RecyclerView>(R.id.recycler_view_search).layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself,
        // which saves layout passes when pages are appended.
        findViewById<RecyclerView>(R.id.recycler_view_search).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_view_search).adapter = adapter
        // Nested scrolling is turned off for the list, so its scrolling does not feed
        // nested-scroll events to a parent such as the app bar.
        ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.recycler_view_search), false)

        // Row taps open a phone's details, and the row button goes to the result callback. Both
        // listener classes get the activity so they can read its state.
        adapter.itemClickListener = PhoneDetailClickCallback(this)
        adapter.buttonListener = PhoneSearchResultCallback(this)

        // The recent search row is shown only when a non-empty stored search exists. Otherwise it
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(App.prefs.getRecentSearch())) {
            findViewById<TextView>(R.id.recent_search_text).text = App.prefs.getRecentSearch()
            findViewById<RelativeLayout>(R.id.recent_search_layout).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.recent_search_text).setOnClickListener(
            SearchTextClickListener(0, this)
        )

        // The scroll listener receives the list's LinearLayoutManager, which must be the one
        // installed above, so it can read visible positions for paging.
        val scrollListener = PhoneSearchScrollListener(
            this,
            (findViewById<RecyclerView>(R.id.recycler_view_search).layoutManager as LinearLayoutManager)
        )

        findViewById<RecyclerView>(R.id.recycler_view_search).addOnScrollListener(scrollListener)

        // Text changes go to PhoneSearchTextWatcher, which receives the activity. The text search
        // itself runs in FilterTask mode 6.
        findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(
            PhoneSearchTextWatcher(this)
        )

        findViewById<ImageView>(R.id.clear_text_button).setOnClickListener(
            SearchTextClickListener(1, this)
        )

        // The price boxes each have their own watcher. FilterTask modes 4 and 3 build priceRange
        // from them.
        findViewById<EditText>(R.id.price_min).addTextChangedListener(MinPriceTextWatcher(this))
        findViewById<EditText>(R.id.price_max).addTextChangedListener(
            MaxPriceTextWatcher(this)
        )
        // Both camera range bars share one listener class. Mode 0 is the back camera and mode 1
        // the front.
        findViewById<RangeSeekBar>(R.id.seekbar_back_camera).setOnRangeSeekBarChangeListener(
            RangeSeekListener(0, this)
        )

        findViewById<RangeSeekBar>(R.id.seekbar_front_camera).setOnRangeSeekBarChangeListener(
            RangeSeekListener(1, this)
        )
        // Chip group callbacks go to listener classes that receive the activity. FilterTask mode 7
        // then maps the storage chip and mode 5 the RAM chip to filter ranges.
        findViewById<ChipGroup>(R.id.chip_group_filter).setOnCheckedChangeListener(
            StorageChipListener(this)
        )
        findViewById<ChipGroup>(R.id.chip_group_ram).setOnCheckedChangeListener(
            RamChipListener(this)
        )
        // A touch listener is attached to the battery seek bar in addition to its change listener
        // below. Both receive the activity.
        findViewById<AppCompatSeekBar>(R.id.battery_capacity_seekbar).setOnTouchListener(
            DrawerTouchListener(this)
        )
        // Every feature and sensor checkbox routes to this activity's onCheckedChanged, which maps
        // the view id to its filter field.
        findViewById<MaterialCheckBox>(R.id.checkbox_3g).setOnCheckedChangeListener(this)
        findViewById<MaterialCheckBox>(R.id.checkbox_4g).setOnCheckedChangeListener(this)
        findViewById<MaterialCheckBox>(R.id.checkbox_wifi).setOnCheckedChangeListener(this)
        findViewById<MaterialCheckBox>(R.id.checkbox_fm_radio).setOnCheckedChangeListener(this)
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_accelerometer).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_face_gyro).setOnCheckedChangeListener(this)
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_barometer).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_face_proximity).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_fingerprint).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_face_temperature).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_heart_rate).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_compass).setOnCheckedChangeListener(
            this
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_sensor_humidity).setOnCheckedChangeListener(
            this
        )
        findViewById<AppCompatSeekBar>(R.id.battery_capacity_seekbar).setOnSeekBarChangeListener(
            BatteryCapacitySeekListener(this)
        )
        findViewById<MaterialCheckBox>(R.id.checkbox_fast_charging).setOnCheckedChangeListener(this)
        findViewById<ImageView>(R.id.clear_text_button).setOnClickListener(
            SearchClearClickListener(this)
        )

        // Reset goes to ResetFiltersClickListener, which receives the activity and so has access
        // to all of its filter fields.
        findViewById<TextView>(R.id.button_reset).setOnClickListener(
            ResetFiltersClickListener(this)
        )

        // The filter button runs ClickHandler mode 1, which loads the first page of filtered
        // results.
        findViewById<MaterialButton>(R.id.button_filter).setOnClickListener(ClickHandler(1, this))
        isCreated = true
        // Before Lollipop the progress spinner's drawable is tinted white by hand. From Lollipop
        // on the tint is left to the theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            findViewById<ProgressBar>(R.id.filter_progress).indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
    }

    /**
     * Runs the normal finish, plays the exit animation, and restores carrierNames by removing the
     * "All" entry that onCreate added at index 0.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)

        // Removes index 0 only when it is "All", so a list without that entry is left unchanged.
        if (App.carrierNames != null && App.carrierNames[0] == "All")
            App.carrierNames.removeAt(0)
    }

    companion object {

        /**
         * Starts a plain text search for one page. It hides the empty view, shows the list
         * spinner, and enqueues searchPhones with the fixed sort "name_asc_latest". Retrofit's
         * enqueue returns at once. The response goes to PhoneSearchResponseCallback along with the
         * query it was made for.
         */
        @JvmStatic
        fun loadPhones(
            phoneSearchActivity: PhoneSearchActivity,
            query: String,
            availability: String,
            pageNumber: Int
        ) {
            phoneSearchActivity.findViewById<LinearLayout>(R.id.empty_view_phone_search).visibility =
                View.GONE
            phoneSearchActivity.findViewById<ProgressBar>(R.id.progress_bar_search).visibility =
                View.VISIBLE
            App.dataStore.whatMobileApi.searchPhones(query, "name_asc_latest", availability, pageNumber)
                .enqueue(PhoneSearchResponseCallback(phoneSearchActivity, query))
        }

        /**
         * Starts a filtered search for one page and sends the result to PhoneSearchCallback. It
         * passes the fixed sort "name_asc_latest" and the fixed "available" before the caller's
         * own availability. The sensor arguments are forwarded in the order gyro, compass,
         * proximity, barometer, temperature, humidity, heart rate, fingerprint, which differs from
         * this method's parameter order. A change to either list must be checked against
         * filterPhones' declaration, because every argument is positional and of the same type.
         */
        @JvmStatic
        fun loadFilteredPhones(
            phoneSearchActivity: PhoneSearchActivity,
            pageNumber: Int,
            searchQuery: String?,
            brand: String?,
            availability: String?,
            priceRange: String?,
            ramFilter: String?,
            storageFilter: String?,
            backCameraFilter: String?,
            frontCameraFilter: String?,
            threeGFilter: String?,
            fourGFilter: String?,
            wifiFilter: String?,
            fmRadioFilter: String?,
            accelerometerFilter: String?,
            gyroFilter: String?,
            barometerFilter: String?,
            proximityFilter: String?,
            fingerprintFilter: String?,
            temperatureFilter: String?,
            heartRateFilter: String?,
            compassFilter: String?,
            humidityFilter: String?,
            batteryCapacityFilter: String?,
            fastChargingFilter: String?
        ) {
            phoneSearchActivity.findViewById<LinearLayout>(R.id.empty_view_phone_search).visibility =
                View.GONE
            phoneSearchActivity.findViewById<ProgressBar>(R.id.progress_bar_search).visibility =
                View.VISIBLE
            App.dataStore.whatMobileApi.filterPhones(
                "name_asc_latest",
                "available",
                pageNumber,
                searchQuery,
                brand,
                availability,
                priceRange,
                ramFilter,
                storageFilter,
                backCameraFilter,
                frontCameraFilter,
                threeGFilter,
                fourGFilter,
                wifiFilter,
                fmRadioFilter,
                accelerometerFilter,
                gyroFilter,
                compassFilter,
                proximityFilter,
                barometerFilter,
                temperatureFilter,
                humidityFilter,
                heartRateFilter,
                fingerprintFilter,
                batteryCapacityFilter,
                fastChargingFilter
            ).enqueue(PhoneSearchCallback(phoneSearchActivity))
        }

        /**
         * Shows an indefinite snackbar on the drawer layout whose retry action runs
         * PhoneSearchRetryClickListener. It stays until dismissed or until the retry is pressed.
         */
        @JvmStatic
        fun showSearchError(phoneSearchActivity: PhoneSearchActivity, error: String) {
            // -2: indefinite duration
            val snackbar = Snackbar.make(
                phoneSearchActivity.findViewById<DrawerLayout>(R.id.drawer_layout),
                error, Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                phoneSearchActivity.getString(R.string.retry),
                PhoneSearchRetryClickListener(phoneSearchActivity)
            )
            snackbar.show()
        }

        /**
         * Builds the same snackbar as showSearchError, anchored on the drawer layout and using the
         * same retry listener.
         */
        @JvmStatic
        fun showFilterError(filterSearchActivity: PhoneSearchActivity, error: String) {
            val snackbar = Snackbar.make(
                filterSearchActivity.findViewById<DrawerLayout>(R.id.drawer_layout),
                error,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                filterSearchActivity.getString(R.string.retry),
                PhoneSearchRetryClickListener(
                    filterSearchActivity
                )
            )
            snackbar.show()
        }

        /**
         * Anchored on the root layout instead of the drawer. Its retry runs
         * ApplyFiltersRetryClickListener, and the applyFilters callbacks use it for count request
         * failures.
         */
        @JvmStatic
        fun showRootError(phoneSearchActivity: PhoneSearchActivity, error: String) {
            val snackbar = Snackbar.make(
                phoneSearchActivity.findViewById<RelativeLayout>(R.id.root_layout),
                error,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                phoneSearchActivity.getString(R.string.retry),
                ApplyFiltersRetryClickListener(phoneSearchActivity)
            )
            snackbar.show()
        }

        /**
         * Returns the toolbar params captured in onCreate. The activity field is lateinit, so
         * calling this before onCreate throws.
         */
        @JvmStatic
        fun getToolbarParams(phoneSearchActivity: PhoneSearchActivity): AppBarLayout.LayoutParams {
            return phoneSearchActivity.params
        }

    }

    /**
     * Routes up navigation through onBackPressed, so an open filter drawer is closed before
     * anything else happens.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Gives listener classes and FilterTask access to the result adapter, for example to clear it
     * before a new first page.
     */
    fun getPhoneAdapter(): ModelAdapter<PhoneModelUpdated> {
        return adapter
    }

    /**
     * Back first closes the end-side filter drawer if it is open. Only a back press with the
     * drawer closed leaves the screen.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * One click listener class serves two buttons. Mode 0 is the back icon, which finishes the
     * activity. Mode 1 is the filter button, which starts a fresh filtered search. Only these two
     * modes are handled, and any other value throws when clicked.
     */
    class ClickHandler(private val mode: Int, private val phoneSearchActivity: PhoneSearchActivity) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    phoneSearchActivity.finish()
                }
                1 -> {
                    // The adapter is cleared and the page reset before the request, so page 1 of
                    // the new results replaces the old list instead of being appended to it.
                    phoneSearchActivity.getPhoneAdapter().clearItems()
                    phoneSearchActivity.pageNumber = 1
                    phoneSearchActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        .closeDrawer(Gravity.END)
                    // Marks the list as filter-driven, so code that loads further pages can tell
                    // which loader filled it.
                    phoneSearchActivity.isFilterSearch = true
                    loadFilteredPhones(
                        phoneSearchActivity,
                        phoneSearchActivity.pageNumber,
                        phoneSearchActivity.searchQuery,
                        phoneSearchActivity.brand,
                        phoneSearchActivity.availability,
                        phoneSearchActivity.priceRange,
                        phoneSearchActivity.ramFilter,
                        phoneSearchActivity.storageFilter,
                        phoneSearchActivity.backCameraFilter,
                        phoneSearchActivity.frontCameraFilter,
                        phoneSearchActivity.threeGFilter,
                        phoneSearchActivity.fourGFilter,
                        phoneSearchActivity.wifiFilter,
                        phoneSearchActivity.fmRadioFilter,
                        phoneSearchActivity.accelerometerFilter,
                        phoneSearchActivity.gyroFilter,
                        phoneSearchActivity.barometerFilter,
                        phoneSearchActivity.proximityFilter,
                        phoneSearchActivity.fingerprintFilter,
                        phoneSearchActivity.temperatureFilter,
                        phoneSearchActivity.heartRateFilter,
                        phoneSearchActivity.compassFilter,
                        phoneSearchActivity.humidityFilter,
                        phoneSearchActivity.batteryCapacityFilter,
                        phoneSearchActivity.fastChargingFilter
                    )
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Asks the server how many phones match the given filters, without loading them. It shows the
     * drawer spinner during the request and, from the count, sets the text and the enabled state
     * of the filter button. Every FilterTask mode except 6, and onCheckedChanged, calls it after
     * changing one field. The sensor arguments go to countFilteredPhones in a different order from
     * this method's parameters, just as in loadFilteredPhones.
     */
    fun applyFilters(
        searchQuery: String?,
        brand: String?,
        availability: String?,
        priceRange: String?,
        ramFilter: String?,
        storageFilter: String?,
        backCameraFilter: String?,
        frontCameraFilter: String?,
        threeGFilter: String?,
        fourGFilter: String?,
        wifiFilter: String?,
        fmRadioFilter: String?,
        accelerometerFilter: String?,
        gyroFilter: String?,
        barometerFilter: String?,
        proximityFilter: String?,
        fingerprintFilter: String?,
        temperatureFilter: String?,
        heartRateFilter: String?,
        compassFilter: String?,
        humidityFilter: String?,
        batteryCapacityFilter: String?,
        fastChargingFilter: String?
    ) {
        findViewById<ProgressBar>(R.id.filter_progress).visibility =
            View.VISIBLE
        App.dataStore.whatMobileApi.countFilteredPhones(
            searchQuery,
            brand,
            availability,
            priceRange,
            ramFilter,
            storageFilter,
            backCameraFilter,
            frontCameraFilter,
            threeGFilter,
            fourGFilter,
            wifiFilter,
            fmRadioFilter,
            accelerometerFilter,
            gyroFilter,
            compassFilter,
            proximityFilter,
            barometerFilter,
            temperatureFilter,
            humidityFilter,
            heartRateFilter,
            fingerprintFilter,
            batteryCapacityFilter,
            fastChargingFilter
        ).enqueue(object : Callback<String> {
            // Retrofit delivers this on the main thread on Android, so the views can be changed
            // directly. The spinner is hidden first, whatever the outcome.
            override fun onResponse(call: Call<String>, response: Response<String>) {
                findViewById<ProgressBar>(R.id.filter_progress).visibility =
                    View.GONE

                if (response.isSuccessful) {
                    // The body is expected to look like "42" - No errors. Removing the suffix,
                    // which starts with a quote, leaves "42 with a leading quote, and
                    // removeRange(0, 1) then drops that quote to give 42. If the body is empty
                    // after the replace, removeRange throws and the catch below shows the server
                    // error toast.
                    val statusSuffix = "\" - No errors"
                    if (response.body() != null) {
                        try {
                            val body = response.body()!!
                            // strip the status suffix and the leading quote of the count
                            val countText: String =
                                body.replace(statusSuffix, "").removeRange(0, 1)
                            // An empty count, from a body that was one quote character before the
                            // suffix, updates nothing and leaves the button and text as they were.
                            if (!TextUtils.isEmpty(countText)) {
                                TimeUtils.AppActions.hideKeyboard(this@PhoneSearchActivity)
                                // Zero matches disables the filter button and shows the message in
                                // grey. The count row's visibility is not changed on this path.
                                if (countText == "0") {
                                    findViewById<MaterialButton>(R.id.button_filter).isEnabled =
                                        false
                                    findViewById<TextView>(R.id.filter_count_text_view).setTextColor(
                                        ContextCompat.getColor(
                                            this@PhoneSearchActivity,
                                            R.color.light_gray
                                        )
                                    )
                                    findViewById<TextView>(R.id.filter_count_text_view).text =
                                        "No Phone match the Criteria!"
                                } else {
                                    findViewById<TextView>(R.id.filter_count_text_view).setTextColor(
                                        ContextCompat.getColor(
                                            this@PhoneSearchActivity,
                                            R.color.white
                                        )
                                    )
                                    findViewById<TextView>(R.id.filter_count_text_view).text =
                                        countText + " Phones found!"
                                    // A count that is not a whole number makes toInt throw, which
                                    // ends in the catch below. Above 3200 matches the button is
                                    // disabled and the count row hidden. Otherwise the button is
                                    // enabled and the row shown.
                                    if (countText.toInt() > 3200) {
                                        findViewById<MaterialButton>(R.id.button_filter).isEnabled =
                                            false
                                        findViewById<LinearLayout>(R.id.filter_count_parent_layout).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<MaterialButton>(R.id.button_filter).isEnabled =
                                            true
                                        findViewById<LinearLayout>(R.id.filter_count_parent_layout).visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            val error = getString(R.string.server_error)
                            // The toast runs in GlobalScope on the main dispatcher, so it is not
                            // cancelled when the activity is destroyed.
                            GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(error, null) as suspend CoroutineScope.() -> Unit)
                        }
                    } else {
                        // A successful response with no body shows the root error with a retry
                        // action and returns without changing the count text.
                        val noDataAvailableError =
                            getString(R.string.no_data_available)
                        showRootError(this@PhoneSearchActivity, noDataAvailableError)
                        return
                    }
                } else {
                    // An unsuccessful HTTP response shows server_error when it has no status
                    // message and connection_error when it has one.
                    val error = if (response.message().isNullOrEmpty()) {
                        getString(R.string.server_error)
                    } else
                        getString(R.string.connection_error)
                    showRootError(this@PhoneSearchActivity, error)
                }
            }

            // A transport failure hides the spinner and shows unknown_error when the throwable has
            // no message, or connection_error when it has one. Both cases go through the root
            // snackbar with retry.
            override fun onFailure(call: Call<String>, t: Throwable) {
                findViewById<ProgressBar>(R.id.filter_progress).visibility =
                    View.GONE
                val error = if (t.message.isNullOrEmpty()) {
                    getString(R.string.unknown_error)
                } else
                    getString(R.string.connection_error)
                showRootError(
                    this@PhoneSearchActivity,
                    error
                )
            }
        })
    }

    /**
     * One runnable type for every delayed filter update, with the mode choosing the branch. Each
     * branch rebuilds one filter field from the activity's views or indices, then calls
     * applyFilters with all current fields to refresh the match count. Mode 6 alone loads results
     * instead. Unknown modes throw when run.
     */
    class FilterTask(private val mode: Int, val activity: PhoneSearchActivity) : Runnable {
        override fun run() {
            when (mode) {
                // The back camera range collapses to null when it covers everything ("min,max") or
                // when both thumbs sit on the same open bound ("min,min" or "max,max"). Any other
                // pair keeps its labels, with " MP" removed when present.
                0 -> {
                    activity.backCameraFilter =
                        activity.backCameraOptions[activity.backCameraMinIndex] + "," + activity.backCameraOptions[activity.backCameraMaxIndex]

                    if (activity.backCameraFilter.equals("min,max") ||
                        activity.backCameraFilter.equals("min,min") || activity.backCameraFilter.equals(
                            "max,max"
                        )
                    ) {
                        activity.backCameraFilter = null
                    } else if (activity.backCameraFilter!!.contains(" MP")) {
                        // The array labels use the " MP" form. For example, "8 MP,16 MP" becomes
                        // "8,16" and "8 MP,max" becomes "8,max".
                        activity.backCameraFilter = activity.backCameraFilter!!.replace(" MP", "")
                    }

                    activity.applyFilters(
                        activity.searchQuery,
                        activity.brand,
                        activity.availability,
                        activity.priceRange,
                        activity.ramFilter,
                        activity.storageFilter,
                        activity.backCameraFilter,
                        activity.frontCameraFilter,
                        activity.threeGFilter,
                        activity.fourGFilter,
                        activity.wifiFilter,
                        activity.fmRadioFilter,
                        activity.accelerometerFilter,
                        activity.gyroFilter,
                        activity.barometerFilter,
                        activity.proximityFilter,
                        activity.fingerprintFilter,
                        activity.temperatureFilter,
                        activity.heartRateFilter,
                        activity.compassFilter,
                        activity.humidityFilter,
                        activity.batteryCapacityFilter,
                        activity.fastChargingFilter
                    )
                }
                // Battery uses the same label for both ends. A label such as "4000 mah" gives
                // "4000 mah,4000 mah", which becomes "4000,4000". The replace is case-sensitive,
                // so only the exact " mah" spelling is removed.
                1 -> {
                    activity.batteryCapacityFilter =
                        (activity.batteryOptions[activity.batteryIndex] + "," + activity.batteryOptions[activity.batteryIndex])
                    // Labels of three characters or fewer, such as an open "min" or "max", clear
                    // the battery filter entirely.
                    if (activity.batteryOptions[activity.batteryIndex].length > 3) {
                        activity.batteryCapacityFilter =
                            activity.batteryCapacityFilter!!.replace(" mah", "")
                    } else {
                        activity.batteryCapacityFilter = null
                    }
                    activity.applyFilters(
                        activity.searchQuery,
                        activity.brand,
                        activity.availability,
                        activity.priceRange,
                        activity.ramFilter,
                        activity.storageFilter,
                        activity.backCameraFilter,
                        activity.frontCameraFilter,
                        activity.threeGFilter,
                        activity.fourGFilter,
                        activity.wifiFilter,
                        activity.fmRadioFilter,
                        activity.accelerometerFilter,
                        activity.gyroFilter,
                        activity.barometerFilter,
                        activity.proximityFilter,
                        activity.fingerprintFilter,
                        activity.temperatureFilter,
                        activity.heartRateFilter,
                        activity.compassFilter,
                        activity.humidityFilter,
                        activity.batteryCapacityFilter,
                        activity.fastChargingFilter
                    )
                }
                // Same rules as mode 0, applied to the front camera array and indices.
                2 -> {
                    activity.frontCameraFilter =
                        (activity.frontCameraOptions[activity.frontCameraMinIndex] + "," + activity.frontCameraOptions[activity.frontCameraMaxIndex])
                    if (activity.frontCameraFilter.equals("min,max") ||
                        activity.frontCameraFilter.equals("min,min") || activity.frontCameraFilter.equals(
                            "max,max"
                        )
                    ) {
                        activity.frontCameraFilter = null
                    } else if (activity.frontCameraFilter!!.contains(" MP")) {
                        activity.frontCameraFilter = activity.frontCameraFilter!!.replace(" MP", "")
                    }
                    activity.applyFilters(
                        activity.searchQuery,
                        activity.brand,
                        activity.availability,
                        activity.priceRange,
                        activity.ramFilter,
                        activity.storageFilter,
                        activity.backCameraFilter,
                        activity.frontCameraFilter,
                        activity.threeGFilter,
                        activity.fourGFilter,
                        activity.wifiFilter,
                        activity.fmRadioFilter,
                        activity.accelerometerFilter,
                        activity.gyroFilter,
                        activity.barometerFilter,
                        activity.proximityFilter,
                        activity.fingerprintFilter,
                        activity.temperatureFilter,
                        activity.heartRateFilter,
                        activity.compassFilter,
                        activity.humidityFilter,
                        activity.batteryCapacityFilter,
                        activity.fastChargingFilter
                    )
                }
                // Max price changed. The max comes from its box. The min keeps the min box's text
                // only if minPrice was already non-empty and the box is non-empty; otherwise it
                // falls back to "min". For example, a stored min of "10000" with the same text in
                // the box and an empty max box gives "10000,max".
                3 -> {
                    activity.maxPrice =
                        activity.findViewById<EditText>(R.id.price_max).text.toString().trim()
                    activity.minPrice =
                        if (!TextUtils.isEmpty(activity.minPrice) && TextUtils.isEmpty(
                                activity.findViewById<EditText>(R.id.price_min).text.toString()
                                    .trim()
                            ).not()
                        ) {
                            activity.findViewById<EditText>(R.id.price_min).text.toString().trim()
                        } else {
                            "min"
                        }
                    activity.maxPrice = if (TextUtils.isEmpty(activity.maxPrice)) {
                        "max"
                    } else {
                        activity.maxPrice
                    }
                    // Both ends open ("min" and "max") means no price filter, so priceRange
                    // becomes null rather than the literal pair.
                    activity.priceRange = if (
                        activity.minPrice.equals("min") && activity.maxPrice.equals(
                            "max"
                        )
                    ) {
                        null
                    } else {
                        activity.minPrice + "," + activity.maxPrice
                    }
                    activity.applyFilters(
                        activity.searchQuery,
                        activity.brand,
                        activity.availability,
                        activity.priceRange,
                        activity.ramFilter,
                        activity.storageFilter,
                        activity.backCameraFilter,
                        activity.frontCameraFilter,
                        activity.threeGFilter,
                        activity.fourGFilter,
                        activity.wifiFilter,
                        activity.fmRadioFilter,
                        activity.accelerometerFilter,
                        activity.gyroFilter,
                        activity.barometerFilter,
                        activity.proximityFilter,
                        activity.fingerprintFilter,
                        activity.temperatureFilter,
                        activity.heartRateFilter,
                        activity.compassFilter,
                        activity.humidityFilter,
                        activity.batteryCapacityFilter,
                        activity.fastChargingFilter
                    )
                }
                // Min price changed. This mirrors mode 3: the min comes from its box, and the max
                // keeps the box text only when maxPrice was already non-empty and the box is
                // non-empty, otherwise "max". An empty min box with "30000" already stored as max
                // gives "min,30000".
                4 -> {
                    activity.minPrice =
                        activity.findViewById<EditText>(R.id.price_min).text.toString().trim()
                    activity.maxPrice =
                        if (!TextUtils.isEmpty(activity.maxPrice) && TextUtils.isEmpty(
                                activity.findViewById<EditText>(R.id.price_max).text.toString()
                                    .trim()
                            ).not()
                        ) {
                            activity.findViewById<EditText>(R.id.price_max).text.toString().trim()
                        } else {
                            "max"
                        }
                    activity.minPrice = if (TextUtils.isEmpty(activity.minPrice)) {
                        "min"
                    } else {
                        activity.minPrice
                    }
                    activity.priceRange = if (
                        activity.minPrice.equals("min") && activity.maxPrice.equals(
                            "max"
                        )
                    ) {
                        null
                    } else {
                        activity.minPrice + "," + activity.maxPrice
                    }
                    activity.applyFilters(
                        activity.searchQuery,
                        activity.brand,
                        activity.availability,
                        activity.priceRange,
                        activity.ramFilter,
                        activity.storageFilter,
                        activity.backCameraFilter,
                        activity.frontCameraFilter,
                        activity.threeGFilter,
                        activity.fourGFilter,
                        activity.wifiFilter,
                        activity.fmRadioFilter,
                        activity.accelerometerFilter,
                        activity.gyroFilter,
                        activity.barometerFilter,
                        activity.proximityFilter,
                        activity.fingerprintFilter,
                        activity.temperatureFilter,
                        activity.heartRateFilter,
                        activity.compassFilter,
                        activity.humidityFilter,
                        activity.batteryCapacityFilter,
                        activity.fastChargingFilter
                    )
                }
                // RAM chip. A checked chip's label maps to a range: "1 GB" gives "min,1000", an
                // open lower bound, and each larger size gives an exact pair such as "8 GB" →
                // "8000,8000". A label not in the list leaves ramFilter as it was, but the count
                // is still refreshed. A chip that is found but unchecked triggers no request.
                5 -> {
                    val chip = activity.findViewById<Chip>(activity.checkedRamChipId)
                    if (chip != null) {
                        if (chip.isChecked) {
                            when (chip.text) {
                                "1 GB" -> {
                                    activity.ramFilter = "min,1000"
                                }
                                "2 GB" -> {
                                    activity.ramFilter = "2000,2000"
                                }
                                "3 GB" -> {
                                    activity.ramFilter = "3000,3000"
                                }
                                "4 GB" -> {
                                    activity.ramFilter = "4000,4000"
                                }
                                "6 GB" -> {
                                    activity.ramFilter = "6000,6000"
                                }
                                "8 GB" -> {
                                    activity.ramFilter = "8000,8000"
                                }
                                "10 GB" -> {
                                    activity.ramFilter = "10000,10000"
                                }
                                "12 GB" -> {
                                    activity.ramFilter = "12000,12000"
                                }
                            }
                            activity.applyFilters(
                                activity.searchQuery,
                                activity.brand,
                                activity.availability,
                                activity.priceRange,
                                activity.ramFilter,
                                activity.storageFilter,
                                activity.backCameraFilter,
                                activity.frontCameraFilter,
                                activity.threeGFilter,
                                activity.fourGFilter,
                                activity.wifiFilter,
                                activity.fmRadioFilter,
                                activity.accelerometerFilter,
                                activity.gyroFilter,
                                activity.barometerFilter,
                                activity.proximityFilter,
                                activity.fingerprintFilter,
                                activity.temperatureFilter,
                                activity.heartRateFilter,
                                activity.compassFilter,
                                activity.humidityFilter,
                                activity.batteryCapacityFilter,
                                activity.fastChargingFilter
                            )
                        }
                    }

                    // When the stored id matches no view, the RAM filter is cleared and the count
                    // is refreshed without it.
                    if (chip == null) {
                        activity.ramFilter = null
                        activity.applyFilters(
                            activity.searchQuery,
                            activity.brand,
                            activity.availability,
                            activity.priceRange,
                            null,
                            activity.storageFilter,
                            activity.backCameraFilter,
                            activity.frontCameraFilter,
                            activity.threeGFilter,
                            activity.fourGFilter,
                            activity.wifiFilter,
                            activity.fmRadioFilter,
                            activity.accelerometerFilter,
                            activity.gyroFilter,
                            activity.barometerFilter,
                            activity.proximityFilter,
                            activity.fingerprintFilter,
                            activity.temperatureFilter,
                            activity.heartRateFilter,
                            activity.compassFilter,
                            activity.humidityFilter,
                            activity.batteryCapacityFilter,
                            activity.fastChargingFilter
                        )
                    }
                }
                // Text search runs only when the trimmed text has at least two characters, so "a"
                // is ignored. The untrimmed text is what gets sent, so " ab " is searched as " ab
                // ". The list is cleared and reset to page 1 first, and the mode switches back to
                // plain search.
                6 -> {
                    if (activity.findViewById<EditText>(R.id.search_edit_text).text.toString()
                            .trim().length > 1
                    ) {
                        activity.getPhoneAdapter().clearItems()
                        activity.pageNumber = 1
                        activity.isFilterSearch = false
                        loadPhones(
                            activity,
                            activity.findViewById<EditText>(R.id.search_edit_text).text.toString(),
                            "available",
                            activity.pageNumber
                        )
                    }
                }
                // Storage chip, following the same pattern as RAM. "8 GB" gives the open-lower
                // "min,8000", and larger labels map to fixed pairs in the same thousands form. An
                // unknown label leaves storageFilter unchanged but still refreshes the count,
                // while an unchecked chip triggers nothing.
                7 -> {
                    val chip = activity.findViewById<Chip>(activity.storageChipId)
                    if (chip != null) {
                        if (chip.isChecked) {
                            when (chip.text) {
                                "8 GB" -> {
                                    activity.storageFilter = "min,8000"
                                }
                                "16 GB" -> {
                                    activity.storageFilter = "16000,16000"
                                }
                                "32 GB" -> {
                                    activity.storageFilter = "32000,32000"
                                }
                                "64 GB" -> {
                                    activity.storageFilter = "64000,66000"
                                }
                                "128 GB" -> {
                                    activity.storageFilter = "128000,128000"
                                }
                                "256 GB" -> {
                                    activity.storageFilter = "256000,256000"
                                }
                                "512 GB" -> {
                                    activity.storageFilter = "512000,512000"
                                }
                            }
                            activity.applyFilters(
                                activity.searchQuery,
                                activity.brand,
                                activity.availability,
                                activity.priceRange,
                                activity.ramFilter,
                                activity.storageFilter,
                                activity.backCameraFilter,
                                activity.frontCameraFilter,
                                activity.threeGFilter,
                                activity.fourGFilter,
                                activity.wifiFilter,
                                activity.fmRadioFilter,
                                activity.accelerometerFilter,
                                activity.gyroFilter,
                                activity.barometerFilter,
                                activity.proximityFilter,
                                activity.fingerprintFilter,
                                activity.temperatureFilter,
                                activity.heartRateFilter,
                                activity.compassFilter,
                                activity.humidityFilter,
                                activity.batteryCapacityFilter,
                                activity.fastChargingFilter
                            )
                        }
                    }
                    // When the stored id matches no view, the storage filter is cleared and the
                    // count refreshed without it.
                    if (chip == null) {
                        activity.storageFilter = null
                        activity.applyFilters(
                            activity.searchQuery,
                            activity.brand,
                            activity.availability,
                            activity.priceRange,
                            activity.ramFilter,
                            null,
                            activity.backCameraFilter,
                            activity.frontCameraFilter,
                            activity.threeGFilter,
                            activity.fourGFilter,
                            activity.wifiFilter,
                            activity.fmRadioFilter,
                            activity.accelerometerFilter,
                            activity.gyroFilter,
                            activity.barometerFilter,
                            activity.proximityFilter,
                            activity.fingerprintFilter,
                            activity.temperatureFilter,
                            activity.heartRateFilter,
                            activity.compassFilter,
                            activity.humidityFilter,
                            activity.batteryCapacityFilter,
                            activity.fastChargingFilter
                        )
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Maps each feature or sensor checkbox to its filter token: the fixed string while checked,
     * null while unchecked. The count is then refreshed with all fields. Ids that are not listed
     * return early with no request. The listener also fires when code calls setChecked, so each
     * such change sends its own count request. A null view throws on the !! before any field
     * changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            R.id.checkbox_3g -> {
                threeGFilter = if (isChecked) "3g" else null
            }
            R.id.checkbox_4g -> {
                fourGFilter = if (isChecked) "4g" else null
            }
            R.id.checkbox_wifi -> {
                wifiFilter = if (isChecked) "wifi" else null
            }
            R.id.checkbox_fm_radio -> {
                fmRadioFilter = if (isChecked) "fm" else null
            }
            R.id.checkbox_sensor_accelerometer -> {
                accelerometerFilter = if (isChecked) "accelerometer" else null
            }
            R.id.checkbox_face_gyro -> {
                gyroFilter = if (isChecked) "gyro" else null
            }
            R.id.checkbox_sensor_barometer -> {
                barometerFilter = if (isChecked) "barometer" else null
            }
            R.id.checkbox_face_proximity -> {
                proximityFilter = if (isChecked) "proximity" else null
            }
            R.id.checkbox_sensor_fingerprint -> {
                fingerprintFilter = if (isChecked) "fingerprint" else null
            }
            R.id.checkbox_face_temperature -> {
                temperatureFilter = if (isChecked) "temperature" else null
            }
            R.id.checkbox_sensor_heart_rate -> {
                heartRateFilter = if (isChecked) "heartrate" else null
            }
            R.id.checkbox_sensor_compass -> {
                compassFilter = if (isChecked) "compass" else null
            }
            R.id.checkbox_sensor_humidity -> {
                humidityFilter = if (isChecked) "humidity" else null
            }
            R.id.checkbox_fast_charging -> {
                fastChargingFilter = if (isChecked) "fast charging" else null
            }
            else -> return
        }

        // A count request goes out on every toggle. A failed request surfaces as the root
        // snackbar, whose retry is handled by ApplyFiltersRetryClickListener.
        applyFilters(
            searchQuery,
            brand,
            availability,
            priceRange,
            ramFilter,
            storageFilter,
            backCameraFilter,
            frontCameraFilter,
            threeGFilter,
            fourGFilter,
            wifiFilter,
            fmRadioFilter,
            accelerometerFilter,
            gyroFilter,
            barometerFilter,
            proximityFilter,
            fingerprintFilter,
            temperatureFilter,
            heartRateFilter,
            compassFilter,
            humidityFilter,
            batteryCapacityFilter,
            fastChargingFilter
        )
    }

}

/*
 * Shows a paged list of phone models for one brand, fetched through a Retrofit call that returns a
 * raw string, which Gson then parses. onCreate reads the brand extra, applies the theme, builds
 * the spacing decorations, restores the saved layout and fires the first loadPhones. Each layout
 * method (list, two-column or three-column grid) builds a fresh adapter, refills it from
 * phoneModels and installs an endless scroll listener that asks loadPhones for the next page. The
 * loading flag keeps those requests from overlapping. Toggle, filter, sort and retry actions go to
 * listener classes that are handed this activity.
 */
package com.fleeksoft.app.simly.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.PhoneModelUpdated
import com.fleeksoft.app.simly.response.PhoneSearchResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import app.adapter.ModelAdapter
import app.adapter.OnItemActionListener
import app.adapter.OnItemButtonListener
import app.grid.GridSpacingItemDecoration
import app.firestore.EndlessScrollListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.PhoneListFilterClickListener
import app.ui.listeners.PhoneListRefreshClickListener
import app.ui.listeners.PhoneListToggleListener

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneListActivity : BaseActivity() {

    /**
     * Each of these getters calls findViewById on every access, so nothing is cached and every
     * read returns whatever view the current content layout holds for that id.
     */
    private val progress_bar get() = findViewById<ProgressBar>(R.id.progress_bar)
    private val empty_text_phone_list get() = findViewById<TextView>(R.id.empty_text_phone_list)
    private val empty_view_phone get() = findViewById<View>(R.id.empty_view_phone)
    private val recycler_view get() = findViewById<RecyclerView>(R.id.recycler_view)
    private val toolbar_phone_list get() = findViewById<Toolbar>(R.id.toolbar_phone_list)
    private val toolbar_title get() = findViewById<TextView>(R.id.toolbar_title)
    private val bottom_parent get() = findViewById<FrameLayout>(R.id.bottom_parent)
    private val bottom_layout get() = findViewById<View>(R.id.bottom_layout)
    private val right_layout get() = findViewById<View>(R.id.right_layout)
    private val search_button get() = findViewById<View>(R.id.search_button)
    private val toggleButton_phone_list get() = findViewById<MaterialButtonToggleGroup>(R.id.toggleButton_phone_list)
    private val fab_filter get() = findViewById<ExtendedFloatingActionButton>(R.id.fab_filter)
    private val chip_group_filter_by get() = findViewById<ChipGroup>(R.id.chip_group_filter_by)
    private val chip_group_sort_by get() = findViewById<ChipGroup>(R.id.chip_group_sort_by)
    private val layout_coordinator get() = findViewById<CoordinatorLayout>(R.id.layout_coordinator)

    private var dialog: Dialog? = null
    private lateinit var itemDecorator: GridSpacingItemDecoration
    private lateinit var itemDecoratorTwo: GridSpacingItemDecoration

    private lateinit var adapter: ModelAdapter<PhoneModelUpdated>
    /**
     * Set once in onCreate from the "brand" intent extra, and sent as the search value on every
     * page request.
     */
    lateinit var brand: String
    /**
     * True while a page request is in flight; the scroll listeners check it so a second request
     * cannot start before onResponse or onFailure clears it.
     */
    private var loading = false


    @JvmField
    var pendingRefresh = false
    @JvmField
    var noResults = false
    private var selectedPhone: PhoneModelUpdated? = null
    private lateinit var params: AppBarLayout.LayoutParams


    /**
     * The next page to request; it starts at 1 and goes up by one after each non-empty result.
     */
    @JvmField
    var page = 1
    @JvmField
    var availability = "available"
    @JvmField
    var sortOrder = "latest"
    /**
     * The value is passed as the second argument of both GridSpacingItemDecoration instances,
     * which are built in onCreate.
     */
    private var pageSize = 20
    private val includeEdges = true


    /**
     * Every model received so far, across all pages; a new adapter is refilled from this list when
     * the layout is switched.
     */
    private var phoneModels: List<PhoneModelUpdated> = ArrayList()

    /**
     * These values are compared with the "list_type" preference in onCreate; a stored 0 or a
     * missing value falls through to the three-column grid.
     */
    @JvmField
    var listType = 1
    @JvmField
    var twoGridType = 2
    @JvmField
    var threeGridType = 3

    /**
     * This must run again after each adapter replacement, because the listener lives on the
     * adapter instance and not on the RecyclerView.
     */
    fun setItemListeners() {
        this.adapter.itemActionListener = object : OnItemActionListener<PhoneModelUpdated> {
            override fun onItemClick(phoneModel: PhoneModelUpdated, position: Int) {
                PhoneDetailActivity.start(this@PhoneListActivity, phoneModel)
            }

            // A long press only records the phone in selectedPhone; it does not navigate.
            override fun onItemLongClick(phoneModel: PhoneModelUpdated, position: Int) {
                this@PhoneListActivity.selectedPhone = phoneModel
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name, so the callbacks below compare against
     * the page that was requested, while the field is what gets incremented.
     */
    fun loadPhones(brand: String, page: Int, sortOrder: String, availability: String) {
        loading = true
        progress_bar.visibility = View.VISIBLE
        // The "brand" string is the search key and brand is its value; the response body comes
        // back as a String so it can be edited before parsing.
        App.dataStore.whatMobileApi.searchPhones("brand", brand, sortOrder, availability, page)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    progress_bar.visibility = View.GONE
                    // An HTTP error status shows the empty view and an indefinite snackbar with a
                    // retry action; the snackbar text is picked by whether the response message is
                    // empty.
                    if (!response.isSuccessful) {
                        empty_text_phone_list.text = getString(R.string.we_are_sorry)
                        empty_view_phone.visibility = View.VISIBLE
                        showErrorSnackbar(
                            this@PhoneListActivity,
                            getString(
                                if (response.message().isNullOrEmpty()) R.string.server_error else R.string.connection_error
                            )
                        )
                    } else if (response.body() != null) {
                        // strip the trailing status text before parsing the JSON
                        val phoneResponse = Gson().fromJson(
                            response.body()!!.replace(" - No errors", ""),
                            PhoneSearchResponse::class.java
                        )

                        // A parsed but empty page leaves page unchanged, so scrolling further asks
                        // for the same page again.
                        if (phoneResponse != null) {
                            // This branch turns nested scrolling back on and applies the stored
                            // scroll flags to the toolbar, so the toolbar can react to list
                            // scrolling again once results are present.
                            if (phoneResponse.phoneModel.isNotEmpty()) {
                                ViewCompat.setNestedScrollingEnabled(recycler_view, true)
                                params.scrollFlags = 5
                                toolbar_phone_list.layoutParams = params

                                empty_view_phone.visibility = View.GONE
                                noResults = false
                                bottom_parent.visibility = View.VISIBLE
                                right_layout.visibility = View.VISIBLE
                                // For example, a request for page 1 replaces phoneModels and
                                // leaves page at 2, and a request for page 2 appends to
                                // phoneModels and leaves page at 3.
                                this@PhoneListActivity.page++
                                phoneModels = if (page == 1) phoneResponse.phoneModel else phoneModels + phoneResponse.phoneModel
                                // Only the new page goes to the adapter; earlier pages are already
                                // in it, while phoneModels holds the full list.
                                adapter.addItems(phoneResponse.phoneModel)
                            } else {
                                ViewCompat.setNestedScrollingEnabled(recycler_view, false)
                                // The empty view appears only when nothing has loaded yet; a later
                                // empty page keeps the existing items and re-enables nested
                                // scrolling.
                                if (adapter.itemCount < 1) {
                                    params.scrollFlags = 0
                                    empty_view_phone.visibility = View.VISIBLE
                                } else {
                                    ViewCompat.setNestedScrollingEnabled(recycler_view, true)
                                }
                            }
                        }
                    } else {
                        showErrorSnackbar(
                            this@PhoneListActivity,
                            getString(R.string.no_data_available)
                        )
                    }
                    // The flag is cleared on every onResponse path, whether it succeeded, failed
                    // or had no body, so the next scroll can request again.
                    loading = false
                }

                // A network or conversion failure does the same cleanup as an HTTP error, but it
                // never changes page or phoneModels.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    loading = false
                    progress_bar.visibility = View.GONE
                    empty_text_phone_list.text = getString(R.string.we_are_sorry)
                    empty_view_phone.visibility = View.VISIBLE
                    showErrorSnackbar(
                        this@PhoneListActivity,
                        getString(
                            if (t.message.isNullOrEmpty()) R.string.unknown_error else R.string.connection_error
                        )
                    )
                }
            })
    }

    /**
     * The diagonal test below works like this: a 1080×1920 screen at 420 dpi gives sqrt(2.57² +
     * 4.57²) ≈ 5.25 inches, so it gets the regular layout; a 480×800 screen at 240 dpi gives about
     * 3.89 inches, so it gets the small-screen layout.
     */
    fun showListLayout() {
        val metrics = DisplayMetrics()
        (App.getInstance().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        // screen diagonal in inches decides between the regular and the small-screen item layout
        this.adapter =
            if (Math.sqrt(
                    Math.pow(
                        width.toDouble() / metrics.xdpi.toDouble(),
                        2.0
                    ) + Math.pow(height.toDouble() / metrics.ydpi.toDouble(), 2.0)
                ) >= 4.3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ) ModelAdapter(R.layout.layout_phone_search_item_detail) else ModelAdapter(R.layout.layout_phone_search_item_detail_small_screen)
        // The list layout uses a vertical LinearLayoutManager, and the scroll listener below casts
        // to that type, so the manager must be set first.
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = this.adapter
        // The new adapter starts empty, so the models loaded so far are copied in to keep the list
        // intact across a layout switch.
        if (this.phoneModels.isNotEmpty()) {
            this.adapter.addItems(this.phoneModels)
        }
        // Both grid decorations are removed and neither is added back, so list rows get no grid
        // spacing.
        recycler_view.removeItemDecoration(itemDecoratorTwo)
        recycler_view.removeItemDecoration(itemDecorator)
        // The scroll listener of the previous layout is replaced; the loading flag keeps requests
        // to one at a time.
        recycler_view.clearOnScrollListeners()
        recycler_view.addOnScrollListener(
            object :
                EndlessScrollListener(recycler_view.layoutManager as LinearLayoutManager) {
                // The page argument is ignored; the activity's own page field decides what to
                // fetch. Posting defers the check and the request to a later pass of the
                // main-thread queue, outside the scroll callback.
                override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    recycler_view.post {
                        if (!this@PhoneListActivity.loading) {
                            this@PhoneListActivity.loading = true
                            loadPhones(brand, this@PhoneListActivity.page, sortOrder, availability)
                        }
                    }
                }
            })
        setItemListeners()
        // Only the list layout sets this button listener; the grid layouts set just the item
        // listeners.
        this.adapter.buttonListener = object : OnItemButtonListener<PhoneModelUpdated> {
            override fun onReviewClick(phoneModel: PhoneModelUpdated, position: Int) {
                // The image size follows the high-quality preference, and a null image link throws
                // here.
                val imageLink =  if (App.prefs.isHighQualityImage()) {
                    phoneModel.imageLarge!!
                } else {
                    phoneModel.imageSmall!!
                }
                // A model name shorter than 10 characters is prefixed with the brand, so brand
                // "Nokia" and model "3310" give the title "Nokia 3310"; longer names are used as
                // they are.
                ReviewsActivity.startActivity(
                    this@PhoneListActivity,
                    if (phoneModel.phoneModel!!.length < 10) "${phoneModel.brand} ${phoneModel.phoneModel!!}" else phoneModel.phoneModel!!,
                    imageLink,
                    phoneModel.phoneId!!
                )
            }

            override fun onCompareClick(phoneModel: PhoneModelUpdated, position: Int) {
                CompareActivity.start(this@PhoneListActivity, phoneModel)
            }
        }
    }

    /**
     * setTheme runs before setContentView so that the dark theme applies to the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_phone_list)
        // A launch without the "brand" extra throws here; start() always supplies it.
        brand = intent.getStringExtra("brand")!!
        if (App.prefs.isDarkMode()) {
            recycler_view.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            bottom_layout.background = ContextCompat.getDrawable(this, R.drawable.bottom_sheet_shape_dark)
        }
        val metrics = DisplayMetrics()
        (App.getInstance().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        // larger screens get wider item spacing
        pageSize =
            if (Math.sqrt(
                    Math.pow(
                        width.toDouble() / metrics.xdpi.toDouble(),
                        2.0
                    ) + Math.pow(height.toDouble() / metrics.ydpi.toDouble(), 2.0)
                ) >= 4.3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ) 20 else 10
        // Three columns use itemDecorator and two columns use itemDecoratorTwo; both are built
        // here once and reused on every layout switch.
        itemDecorator = GridSpacingItemDecoration(3, pageSize, includeEdges)
        itemDecoratorTwo = GridSpacingItemDecoration(2, pageSize, includeEdges)

        toolbar_title.text = this.brand
        setupToolbar(toolbar_phone_list, this.brand)
        // The toolbar's AppBarLayout params are kept so loadPhones can change their scroll flags
        // and assign them back.
        params = toolbar_phone_list.layoutParams as AppBarLayout.LayoutParams
        if (App.prefs.isDarkMode()) {
            ProgressDialog(this, R.style.ProgressDialogThemeDark)
        } else {
            ProgressDialog(this)
        }

        search_button.setOnClickListener {
            startActivity(Intent(this, PhoneSearchActivity::class.java))
        }
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A saved value of 1, 2 or 3 restores the matching toggle button and layout; the stored
        // value is read twice, once here as the test and once for the comparison.
        if (App.prefs.getInt("list_type", 0) != 0) {
            val savedListType: Int = App.prefs.getInt("list_type", 0)
            if (savedListType == listType) {
                toggleButton_phone_list.check(R.id.button_list)
                showListLayout()
            } else if (savedListType == twoGridType) {
                toggleButton_phone_list.check(R.id.button_two_grid)
                showTwoGridLayout()
            } else if (savedListType == threeGridType) {
                toggleButton_phone_list.check(R.id.button_three_grid)
                showThreeGridLayout()
            }
        } else {
            // With no saved preference, the three-column grid is the default.
            toggleButton_phone_list.check(R.id.button_three_grid)
            showThreeGridLayout()
        }

        // The toggle listener is attached only after the initial check() calls, so restoring the
        // saved button does not reach it.
        toggleButton_phone_list.addOnButtonCheckedListener(PhoneListToggleListener(this))

        // The flag is set before the first request so that the scroll listener just installed
        // cannot start a duplicate page-1 load.
        loading = true
        loadPhones(brand, page, sortOrder, availability)

        fab_filter.setOnClickListener(PhoneListFilterClickListener(this))
        // Each chip group gets its own listener instance with a different integer: 0 for the
        // filter group and 1 for the sort group.
        chip_group_filter_by.setOnCheckedChangeListener(ChipCheckedListener(0, this))
        chip_group_sort_by.setOnCheckedChangeListener(ChipCheckedListener(1, this))
    }

    /**
     * This is the grid counterpart of the list listener; it casts to GridLayoutManager, so it must
     * only run after a grid manager has been set.
     */
    fun addScrollListener() {
        recycler_view.clearOnScrollListeners()
        recycler_view.addOnScrollListener(
            object :
                EndlessScrollListener(recycler_view.layoutManager as GridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    recycler_view.post {
                        if (!this@PhoneListActivity.loading) {
                            this@PhoneListActivity.loading = true
                            loadPhones(brand, this@PhoneListActivity.page, sortOrder, availability)
                        }
                    }
                }
            })
    }

    /**
     * This gives outside code the current adapter, which is replaced on every layout switch, so
     * callers should not hold on to the returned instance.
     */
    fun getAdapter(): ModelAdapter<PhoneModelUpdated> {
        return adapter
    }

    /**
     * The order matters here: set the manager and adapter, refill from phoneModels, swap the
     * decoration, then attach the scroll listener that casts the grid manager.
     */
    fun showThreeGridLayout() {
        adapter = ModelAdapter<PhoneModelUpdated>(R.layout.layout_phone_item)
        recycler_view.layoutManager = GridLayoutManager(this, 3)
        recycler_view.adapter = adapter
        if (phoneModels.isNotEmpty()) {
            adapter.addItems(phoneModels)
        }
        // Both decorations are removed before one is added, so repeated switches never stack
        // duplicate spacing.
        recycler_view.removeItemDecoration(itemDecoratorTwo)
        recycler_view.removeItemDecoration(itemDecorator)
        recycler_view.addItemDecoration(itemDecorator)
        addScrollListener()
        setItemListeners()
    }


    /**
     * This mirrors showThreeGridLayout, using two columns, the two-column item layout and the
     * two-column decoration.
     */
    fun showTwoGridLayout() {
        adapter = ModelAdapter<PhoneModelUpdated>(R.layout.layout_phone_item_two)
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        recycler_view.adapter = adapter
        if (phoneModels.isNotEmpty()) {
            adapter.addItems(phoneModels)
        }
        recycler_view.removeItemDecoration(itemDecoratorTwo)
        recycler_view.removeItemDecoration(itemDecorator)
        recycler_view.addItemDecoration(itemDecoratorTwo)
        addScrollListener()
        setItemListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun getBrand(activity: PhoneListActivity): String {
            return activity.brand
        }

        /**
         * The snackbar is indefinite, so it stays until it is dismissed or its retry action,
         * handled by PhoneListRefreshClickListener, is tapped.
         */
        fun showErrorSnackbar(
            activity: PhoneListActivity,
            errorMessage: String
        ) {
            // Anchoring to the coordinator layout lets the snackbar position itself inside the
            // CoordinatorLayout.
            val snackbar = Snackbar.make(
                activity.layout_coordinator,
                errorMessage,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                activity.getString(R.string.retry),
                PhoneListRefreshClickListener(activity)
            )
            snackbar.show()
        }

        @JvmStatic
        fun start(context: Context, brand: String) {
            // This is the extra that onCreate requires, under the key "brand".
            context.startActivity(Intent(context, PhoneListActivity::class.java).apply {
                this.putExtra("brand", brand)
            })
        }
    }
}

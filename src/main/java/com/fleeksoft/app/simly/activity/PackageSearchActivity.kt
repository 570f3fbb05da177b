/*
 * Shows the packages of one mobile operator, named by the "service_provider" intent extra, and
 * lets the user narrow them with a text query and a drawer of range bars and radio filters.
 * onCreate themes the views, builds the title, wires listeners and starts loadPackages, whose
 * callback fills packages, searchablePackages and the adapter together. The toolbar query filters
 * searchablePackages into the adapter without changing it, and resetFilters copies packages back
 * into it. bindRange must run before resetFilters, because resetFilters only resets the bars
 * already stored in rangeResets.
 */
package com.fleeksoft.app.simly.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.model.PackageModel
import com.fleeksoft.app.simly.model.remote.DataCallback
import com.fleeksoft.app.simly.model.remote.RemoteResult
import com.fleeksoft.app.simly.view.RangeSeekBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.firestore.ListenerRegistration
import app.core.ViewIds
import app.adapter.ModelAdapter
import app.firestore.DialogHelper
import app.ui.listeners.BaseActivity
import app.ui.listeners.OperatorToggleListener
import app.ui.listeners.PackageSearchClickListener
import app.ui.listeners.PackageSearchDrawerListener
import app.ui.listeners.PackageSearchDrawerToggleListener
import java.util.Locale

class PackageSearchActivity : BaseActivity() {
    /**
     * The operator key exactly as it came in the intent. applyOperatorColors changes "mobilink" to
     * "jazz" and changes it back before it returns, so other code still sees the original key.
     */
    @JvmField var serviceProvider: String? = null
    /**
     * Index 0 of each array is the starting selection, and "all" is the last entry.
     */
    @JvmField val packageTypes = arrayOf("sms", "call", "internet", "mixed", "all")
    @JvmField val durations = arrayOf("hour", "day", "week", "month", "all")
    var packageAdapter: ModelAdapter<PackageModel>? = null
    private var packagesRegistration: ListenerRegistration? = null
    /**
     * Holds the full list from the latest load. searchablePackages is the list the text search
     * filters, and resetFilters sets it back to this list.
     */
    var packages: List<PackageModel> = ArrayList()
    @JvmField var selectedPackageType = packageTypes[0]
    @JvmField var selectedDuration = durations[0]
    /**
     * Each min/max pair is written only by the range bar bound to it in onCreate. A reset writes 0
     * and 0.
     */
    var minOnnet: Number = 0
    var maxOnnet: Number = 0
    var minOffnet: Number = 0
    var maxOffnet: Number = 0
    var minInternet: Number = 0
    var maxInternet: Number = 0
    var minSms: Number = 0
    var maxSms: Number = 0
    var minCharge: Number = 0
    var maxCharge: Number = 0
    var minHour: Number = 0
    var maxHour: Number = 0
    var loadingDialog: DialogHelper? = null
    @JvmField var providerLabel: String = ""
    var searchablePackages: List<PackageModel> = ArrayList()
    /**
     * Holds one closure per bindRange call, in the order the bars were bound. resetFilters runs
     * them all.
     */
    val rangeResets = ArrayList<() -> Unit>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)

        // setTheme has to run before setContentView, or the inflated views would keep the default
        // theme.
        if (App.prefs.isDarkMode) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_search_drawer)

        loadingDialog = DialogHelper(this)

        // Dark-mode backgrounds and text colors are set on the inflated views, since the layout
        // itself does not switch them.
        if (App.prefs.isDarkMode) {
            findViewById<RelativeLayout>(ViewIds.search_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.filter_main).setBackgroundColor(ContextCompat.getColor(this, R.color.darkViewColor))

            findViewById<TextView>(ViewIds.package_duration).setTextColor(ContextCompat.getColor(this, R.color.light_gray))
            findViewById<RadioGroup>(ViewIds.radio_group_duration).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.active_hour_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.charges_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))

            findViewById<TextView>(ViewIds.package_type).setTextColor(ContextCompat.getColor(this, R.color.light_gray))
            findViewById<RadioGroup>(ViewIds.radio_group_package_type).setBackgroundColor(
                ContextCompat.getColor(this, R.color.darkModeColorDark)
            )

            findViewById<LinearLayout>(ViewIds.onnet_seekbar_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.offnet_seekbar_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.internet_seekbar_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            findViewById<LinearLayout>(ViewIds.sms_seekbar_parent).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
        }

        serviceProvider = intent.getStringExtra("service_provider")
        intent.getIntExtra("sim_slot", -1)

        // Any other key leaves providerLabel empty, so the title then shows only the search and
        // packages words.
        when (serviceProvider) {
            "telenor" -> providerLabel = getString(R.string.telenor)
            "mobilink" -> providerLabel = getString(R.string.jazz)
            "zong" -> providerLabel = getString(R.string.zong)
            "ufone" -> providerLabel = getString(R.string.ufone)
        }
        // Set the title of the toolbar
        val title = if (App.prefs.language == "en") "${getString(R.string.search)} ${providerLabel.replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() }} ${getString(R.string.packages)}" else "${providerLabel.replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() }} ${getString(R.string.packages)} ${getString(R.string.search)}"
        // For English the title reads search word, label, packages word; other languages put the
        // search word last. The label's first character is upper-cased with the default locale, so
        // "zong" becomes "Zong".
        setupToolbar(findViewById(ViewIds.toolbar_search), title)

        // Operator colors are used only in light mode. In dark mode the toolbar and status bar
        // keep the theme colors.
        if (!App.prefs.isDarkMode) {
            applyOperatorColors()
        }

        // Set up the DrawerLayout
        val fabSearch = findViewById<ExtendedFloatingActionButton>(ViewIds.fab_search)
        // The FAB does not filter by itself; its listener opens or closes the filter drawer.
        fabSearch.setOnClickListener(PackageSearchDrawerToggleListener(this))

        val drawerLayout =findViewById<DrawerLayout>(ViewIds.drawer_layout)
        drawerLayout.addDrawerListener(PackageSearchDrawerListener(this))
        // Set up the RecyclerView

        packageAdapter = ModelAdapter(R.layout.list_item_package_list)

        val recyclerView =  findViewById<RecyclerView>(ViewIds.recycler_view_packages)
        recyclerView.adapter = packageAdapter

        // The !! cannot fail here because the adapter was assigned just above.
        packageAdapter!!.itemClickListener = PackageSearchClickListener(this)

        // Load the package data.
        loadPackages(serviceProvider)

        // Initial bar visibility depends on the sms radio button's checked state in the layout.
        // When it is checked, only the sms bar's parent is shown. When it is not, every parent
        // keeps its inflated visibility.
        val radioButtonSms =  findViewById<RadioButton>(ViewIds.radio_button_sms)
        if (radioButtonSms.isChecked) {
            selectedPackageType = packageTypes[0]
            findViewById<LinearLayout>(ViewIds.onnet_seekbar_parent).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.offnet_seekbar_parent).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.sms_seekbar_parent).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.internet_seekbar_parent).visibility = View.GONE

        }

        val cancelButton =  findViewById<TextView>(ViewIds.cancel_button)
        // Cancel and done use the same listener class, told apart only by its first argument (0
        // here, 1 for done).
        cancelButton.setOnClickListener(ActionClickListener(0,this))

        findViewById<RadioGroup>(ViewIds.radio_group_duration).setOnCheckedChangeListener(FilterRadioListener(0,this))
        findViewById<RadioGroup>(ViewIds.radio_group_package_type).setOnCheckedChangeListener(FilterRadioListener(1,this))
        findViewById<RadioGroup>(ViewIds.radio_group_duration).setOnCheckedChangeListener(FilterRadioListener(2,this))


        val doneButton =  findViewById<TextView>(ViewIds.button_done)
        doneButton.setOnClickListener(ActionClickListener(1,this))

        // Each bar sets the pair that PackageFilter reads for it; 0 - 0 leaves that check off.
        bindRange(ViewIds.seekbar_activehour, ViewIds.lable_activehour) { min, max -> minOnnet = min; maxOnnet = max }
        bindRange(ViewIds.seekbar_charges, ViewIds.lable_charges) { min, max -> minOffnet = min; maxOffnet = max }
        bindRange(ViewIds.seekbar_smscount, ViewIds.lable_sms) { min, max -> minInternet = min; maxInternet = max }
        bindRange(ViewIds.seekbar_internetcount, ViewIds.lable_internet) { min, max -> minSms = min; maxSms = max }
        bindRange(ViewIds.seekbar_onnetcount, ViewIds.lable_onnet) { min, max -> minHour = min; maxHour = max }
        bindRange(ViewIds.seekbar_offnetcount, ViewIds.lable_offnet) { min, max -> minCharge = min; maxCharge = max }


        val btnToggleFilter = findViewById<MaterialButtonToggleGroup>(ViewIds.toggle_group_filter)
        // The operator toggle group reports checked-button changes to a listener that holds this
        // activity.
        btnToggleFilter.addOnButtonCheckedListener(OperatorToggleListener(this))


    }


    /**
     * Shows the bar's range in its label and hands it to apply; reset moves the thumbs back to
     * the bar's bounds and hands on 0 - 0.
     */
    fun bindRange(seekBarId: Int, labelId: Int, apply: (Number, Number) -> Unit) {
        // The bar and label are looked up once, and both the change listener and the reset closure
        // capture them.
        val seekBar = findViewById<RangeSeekBar>(seekBarId)
        val label = findViewById<TextView>(labelId)
        // Runs on each range change. The pair is handed to apply before the label is updated, so a
        // range of 10 to 50 stores 10 and 50 and shows "10 - 50".
        seekBar.setOnRangeSeekBarChangeListener { _, min, max ->
            apply(min, max)
            label.text = "$min - $max"
        }
        rangeResets.add {
            seekBar.setSelectedMinValue(seekBar.absoluteMinValue)
            seekBar.setSelectedMaxValue(seekBar.absoluteMaxValue)
            // The bar's bounds are not passed on; 0 and 0 is what marks this range as off.
            apply(0, 0)
            label.text = ""
        }
    }

    /**
     * Turns every range off, sets duration and type to "all" and shows all loaded packages again.
     */
    fun resetFilters() {
        rangeResets.forEach { it() }
        // RadioGroup.check fires the group's OnCheckedChangeListener whenever the selection
        // changes, so the filter listeners see these "all" selections too.
        findViewById<RadioGroup>(ViewIds.radio_group_duration).check(ViewIds.radio_all)
        findViewById<RadioGroup>(ViewIds.radio_group_package_type).check(ViewIds.radio_button_all)
        // Later text queries then search the whole loaded list again. Any query text still in the
        // SearchView is not reapplied here.
        searchablePackages = packages
        packageAdapter!!.setItems(packages)
    }

    /**
     * Requires serviceProvider to be non-null, because of the !! below. OperatorConstant is looked
     * up with the "jazz" key for the mobilink operator, so the key is swapped only for the
     * duration of this call.
     */
    fun applyOperatorColors() {

        if(serviceProvider=="mobilink"){
            serviceProvider = "jazz"
        }
        val operatorColor = OperatorConstant.getPrimaryColorByOperator(serviceProvider!!)

        findViewById<Toolbar>(ViewIds.toolbar_search).setBackgroundColor(operatorColor)
        val appBarLayout =  findViewById<AppBarLayout>(ViewIds.appbar)
        appBarLayout.setBackgroundColor(operatorColor)

        // Window.statusBarColor exists only from API 21, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.statusBarColor = operatorColor
        }
        if(serviceProvider=="jazz"){
            serviceProvider = "mobilink"
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.contacts_search_menu, menu)

        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        // The action view is the AppCompat SearchView, since the cast targets
        // androidx.appcompat.widget.SearchView.
        val searchView = searchItem.actionView as SearchView


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to the SearchView's default handling. Filtering
            // already happens on every keystroke.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterPackages(this@PackageSearchActivity, newText)
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Matches when the query is a case-insensitive substring of the title or the description,
     * using the default locale. For example, "net" matches the title "Weekly Internet". An empty
     * query gives a copy of searchablePackages.
     */
    fun filterPackages(activity: PackageSearchActivity, query: String) {
        val filteredList = if (TextUtils.isEmpty(query)) {
            // If the search query is empty, show all packages
            ArrayList(activity.searchablePackages)
        } else {
            // If there's a search query, filter the packages by title or description
            val tempList = ArrayList<PackageModel>()
            // Walks the list in order, so the matches keep the order they had in
            // searchablePackages.
            activity.searchablePackages.forEachIndexed { _, item ->
                if (item.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                    item.description.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                ) {
                    tempList.add(item)
                }
            }
            tempList
        }

        // Only the adapter changes and searchablePackages stays as it was, so deleting characters
        // from the query widens the results again.
        activity.packageAdapter!!.setItems(filteredList)
    }

    override fun finish() {
        // The exit animation is set after super.finish so it applies to this finish.
        super.finish()
        // Custom exit animations for when the activity finishes
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)
    }

    /**
     * Shows a progress dialog, then registers for packages of the given operator. name must be
     * non-null, or the !! below throws after the dialog is already shown.
     */
    fun loadPackages(name: String?) {
        loadingDialog!!.showProgress(null, getString(R.string.please_wait), true)

        val dataCallback = object : DataCallback<PackageModel>(PackageModel::class.java) {

            // Each response replaces the adapter items, packages and searchablePackages together,
            // which also drops any text filter applied before it.
            override fun onResponse(result: RemoteResult<PackageModel>) {
                val list = result.data
                packageAdapter!!.setItems(list)
                packages = list
                searchablePackages = list
                loadingDialog!!.hideProgress()
            }
        }

        // A new load replaces the listener of the previous one.
        packagesRegistration?.remove()
        packagesRegistration = App.sessionManager.fetchPackages(dataCallback, name!!, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration stops the callback from touching the adapter and dialog after
        // the activity is gone.
        packagesRegistration?.remove()
    }

    companion object {
        @JvmStatic
        fun styleButton(activity: PackageSearchActivity,button: MaterialButton, colorResId: Int) {
            // A transparent tint removes the button's fill, so only the text color set below marks
            // the button.
            button.backgroundTintList = ContextCompat.getColorStateList(activity
                , android.R.color.transparent
            )
            button.setTextColor(ContextCompat.getColor(activity, colorResId))
        }

        @JvmStatic
        fun refreshOperatorColors(activity: PackageSearchActivity) {
            // Lets outside callers re-run the operator coloring, including its temporary swap of
            // serviceProvider.
            activity.applyOperatorColors()
        }
    }

}

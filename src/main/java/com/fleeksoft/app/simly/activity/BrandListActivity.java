/*
 * Shows a list of phone brands and opens PhoneListActivity for the brand the user picks. onCreate
 * sets the theme, toolbar, adapter and recycler view. It then fills the list from
 * App.prefs.getBrandList when that is non-null, and otherwise calls loadBrands. loadBrands fetches
 * "brands" through App.dataStore.whatMobileApi, parses the JSON with BrandListTypeToken, sorts it
 * with BrandComparator, copies the names into App.carrierNames and hands the sorted list to the
 * adapter. Ten fixed brand cards share onClick as their listener, and each goes to openPhoneList.
 * Failures surface through showError as a Snackbar with a retry action.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.BrandModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.ModelAdapter;
import app.core.ViewIds;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.BrandListClickListener;
import app.ui.listeners.BrandSelectListener;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BrandListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Has no members; onFailure uses its simple name, "Companion", as the log tag.
     */
    public static final class Companion {
    }

    /**
     * Written by onClick with the brand of the tapped card, just before navigation.
     */
    public String selectedBrand;
    /**
     * Assigned in onCreate; the loadBrands callback and onCreate throw
     * UninitializedPropertyAccessException if they find it unset, so a response must not arrive
     * before onCreate has run.
     */
    public ModelAdapter<BrandModel> adapter;
    /**
     * Created lazily on the first lookup; it maps each view id to the View found for it.
     */
    public HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored View without searching the hierarchy. A null result is stored too, but get then
     * returns null again, so that id is searched on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * A null message throws NullPointerException before any Snackbar is built. LENGTH_INDEFINITE
     * keeps the bar on screen until it is dismissed or its action is tapped; the action label is
     * R.string.retry and the click goes to a BrandListClickListener holding this activity.
     */
    public static final void showError(BrandListActivity activity, String message) {
        View view = activity.findViewById(android.R.id.content);
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(activity.getString(R.string.retry), new BrandListClickListener(activity));
        snackbar.show();
    }

    /**
     * Shows the progress bar, then queues the request. The bar is hidden again at the end of
     * onResponse and in onFailure, after the list or error has been set up.
     */
    public final void loadBrands() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progress_bar_brand);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_brand");
        progressBar.setVisibility(View.VISIBLE);
        // enqueue returns at once; Retrofit runs the callbacks later, on the Android main thread
        // by default, so they can touch views directly.
        App.dataStore.whatMobileApi.fetch("brands").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Null call or response arguments throw via checkNotNullParameter before any work
                // is done.
                if (call == null) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    throw null;
                }
                if (response == null) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    throw null;
                }
                BrandListActivity activity;
                String message;
                // A non-2xx status skips parsing and shows the HTTP reason phrase from
                // raw().message() in the Snackbar.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        Object body = response.body();
                        if (body == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
                        // The body carries a trailing status marker that is stripped before parsing
                        List list = (List) gson.fromJson(((String) body).replace(" - No errors", ""),
                                new BrandListTypeToken().getType());
                        // A null parse result leaves the adapter and App.carrierNames unchanged
                        // and shows no error; the progress bar is still hidden below.
                        if (list != null) {
                            // sortedWith returns a new list; any brand that is null makes
                            // BrandComparator throw during this sort.
                            List sortedList = CollectionsKt.sortedWith(list, new BrandComparator<>());
                            // collectionSizeOrDefault gives the list size as initial capacity,
                            // falling back to 10 only for non-collection iterables.
                            Collection brandNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedList, 10));
                            Iterator iterator = sortedList.iterator();
                            while (iterator.hasNext()) {
                                brandNames.add(((BrandModel) iterator.next()).getBrand());
                            }
                            // Replaces the shared name list with a mutable copy in sorted order,
                            // so its index i matches adapter item i.
                            App.carrierNames = CollectionsKt.toMutableList(brandNames);
                            ModelAdapter<BrandModel> brandAdapter = BrandListActivity.this.adapter;
                            if (brandAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            brandAdapter.setItems(sortedList);
                        }
                    } else {
                        // A successful status with a null body is reported as "Empty Body".
                        activity = BrandListActivity.this;
                        message = "Empty Body";
                        BrandListActivity.showError(activity, message);
                    }
                } else {
                    activity = BrandListActivity.this;
                    message = response.raw().message();
                    BrandListActivity.showError(activity, message);
                }
                // Reached after the success, empty-body and error-status branches alike, so the
                // bar hides in all three.
                ProgressBar bar = (ProgressBar) BrandListActivity.this.findCachedViewById(ViewIds.progress_bar_brand);
                Intrinsics.checkNotNullExpressionValue(bar, "progress_bar_brand");
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call == null) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    throw null;
                }
                if (t == null) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    throw null;
                }
                Log.e(BrandListActivity.Companion.class.getSimpleName(), String.valueOf(t.getMessage()));
                ProgressBar bar = (ProgressBar) BrandListActivity.this.findCachedViewById(ViewIds.progress_bar_brand);
                Intrinsics.checkNotNullExpressionValue(bar, "progress_bar_brand");
                bar.setVisibility(View.GONE);
                // Falls back to R.string.unknown_error when the throwable has no message, so
                // showError's null check is not hit from here.
                BrandListActivity.showError(BrandListActivity.this, t.getMessage() != null ? t.getMessage() : getString(R.string.unknown_error));
            }
        });
    }

    /**
     * The chosen brand travels to PhoneListActivity as the "brand" string extra.
     */
    public final void openPhoneList(String brand) {
        Intent intent = new Intent(this, PhoneListActivity.class);
        intent.putExtra("brand", brand);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        String brand;
        if (view != null) {
            // Each known card id sets selectedBrand and breaks out to openPhoneList. The null
            // checks test string constants, so they never throw. Any other id returns without
            // navigating.
            switch (view.getId()) {
                case R.id.apple_parent:
                    brand = "Apple";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.htc_parent:
                    brand = "HTC";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.huawei_parent:
                    brand = "Huawei";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.lenovo_parent:
                    brand = "Lenovo";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.lg_parent:
                    brand = "LG";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.nokia_parent:
                    brand = "Nokia";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.oppo_parent:
                    brand = "Oppo";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.samsung_parent:
                    brand = "Samsung";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.sony_parent:
                    brand = "Sony";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case R.id.vivo_parent:
                    brand = "Vivo";
                    this.selectedBrand = brand;
                    if (brand != null) {
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                default:
                    return;
            }
            openPhoneList(brand);
            return;
        }
        // Reached only when view is null; it throws before anything is selected.
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The dark theme must be set before setContentView so that the inflated views take it up.
        super.onCreate(bundle);
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_brand_list);
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        String title = getString(R.string.select_phone_brand);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.select_phone_brand)");
        setupToolbar(toolbar, title);
        if (App.prefs.isDarkMode()) {
            // In dark mode the root layout also gets darkModeColorDark as an explicit background.
            RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.brand_main);
            relativeLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.darkModeColorDark));
        }
        ((ImageView) findCachedViewById(ViewIds.filter_button_brand)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandListActivity.this.startActivity(new Intent(BrandListActivity.this, PhoneSearchActivity.class));
            }
        });
        // The adapter must exist before the list is filled below, since both the cached path and
        // loadBrands write into it.
        this.adapter = new ModelAdapter<>(R.layout.list_item_brand);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view_brand);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_brand");
        // Vertical and not reversed, so item 0 sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedViewById(ViewIds.recycler_view_brand)).setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recycler_view_brand);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_view_brand");
        ModelAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            recyclerView2.setAdapter(adapter2);
            ((RecyclerView) findCachedViewById(ViewIds.recycler_view_brand)).addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, 1));
            ModelAdapter modelAdapter = this.adapter;
            if (modelAdapter != null) {
                // Taps on list rows go to a BrandSelectListener holding this activity, separate
                // from the card taps handled in onClick.
                modelAdapter.itemClickListener = new BrandSelectListener(this);
                // A cached list skips the network. It is shown in its stored order and is not
                // re-sorted here, unlike the fetched list.
                if (App.prefs.getBrandList() != null) {
                    List<BrandModel> brands = App.prefs.getBrandList();
                    if (brands == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Capacity comes from the cached list size; the names fill App.carrierNames in
                    // the same order as the adapter items.
                    ArrayList brandNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(brands, 10));
                    for (BrandModel brand : brands) {
                        brandNames.add(brand.getBrand());
                    }
                    App.carrierNames = CollectionsKt.toMutableList(brandNames);
                    ModelAdapter modelAdapter2 = this.adapter;
                    if (modelAdapter2 != null) {
                        List<BrandModel> list = App.prefs.getBrandList();
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        modelAdapter2.setItems(list);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    // Only runs when prefs hold no brand list, for example on a first launch
                    // before any list has been stored.
                    loadBrands();
                }
                ((MaterialCardView) findCachedViewById(ViewIds.samsung_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.apple_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.huawei_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.nokia_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.lenovo_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.oppo_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.vivo_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.sony_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.lg_parent)).setOnClickListener(this);
                ((MaterialCardView) findCachedViewById(ViewIds.htc_parent)).setOnClickListener(this);
                // All ten cards are wired after the list branch, so they respond whether the list
                // came from prefs or is still loading.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Static entry point that simply runs loadBrands again on the given activity.
     */
    public static final void reloadBrands(BrandListActivity activity) {
        activity.loadBrands();
    }
}

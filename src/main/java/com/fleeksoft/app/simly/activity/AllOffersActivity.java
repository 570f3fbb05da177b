/*
 * Screen listing the offers for one service provider. It reads the provider from the launching
 * intent, builds a list adapter of offer items, observes the view model's Firestore package data
 * and asks the view model to load packages for that provider. Each swipe-to-refresh repeats that
 * load. Views are looked up through a per-activity cache. The provider extra must be present,
 * because a null extra fails the not-null check in onCreate.
 */
package com.fleeksoft.app.simly.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ModelAdapter;
import app.core.ViewIds;
import app.ui.listeners.AllOffersAdapterCallback;
import app.ui.listeners.AllOffersStateObserver;
import app.ui.listeners.ListenerCleanupActivity;
import app.packages.PackageViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AllOffersActivity extends ListenerCleanupActivity {
    /**
     * Maps view ids to the views found so far; created lazily by findViewCached.
     */
    public HashMap _$_findViewCache;
    public ModelAdapter<PackageModel> adapter;
    public PackageViewModel packageViewModel;
    public String serviceProvider;

    public AllOffersActivity() {
    }

    /**
     * Returns the adapter, or throws an uninitialized-property exception if onCreate has not yet
     * assigned it.
     */
    public final ModelAdapter<PackageModel> getAdapter() {
        ModelAdapter<PackageModel> modelAdapter = this.adapter;
        if (modelAdapter != null) {
            return modelAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        this.setContentView(R.layout.activity_all_offers);
        // The view model comes from the activity's ViewModelProvider, so the same instance
        // survives configuration changes, while the observer below is registered again each time
        // onCreate runs.
        ViewModel viewModel = (new ViewModelProvider(this)).get(PackageViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ageViewModel::class.java)");
        this.packageViewModel = (PackageViewModel) viewModel;
        // The caller must set the provider string under the key service_provider; a missing extra
        // throws here.
        String serviceProviderExtra = this.getIntent().getStringExtra("service_provider");
        Intrinsics.checkNotNullExpressionValue(serviceProviderExtra, "intent.getStringExtra(SERVICE_PROVIDER)");
        this.serviceProvider = serviceProviderExtra;
        Toolbar toolbar = (Toolbar) this.findViewCached(ViewIds.tool_bar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "tool_bar");
        String title = this.getString(R.string.offers);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.offers)");
        this.setupToolbar(toolbar, title);
        // Each offer row uses the offer item layout; the click listener and the data observer are
        // attached after the adapter is set on the recycler view.
        this.adapter = new ModelAdapter<>(R.layout.layout_offer_item);
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
        ModelAdapter<PackageModel> modelAdapter = this.adapter;
        if (modelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        recyclerView.setAdapter(modelAdapter);
        modelAdapter = this.adapter;
        if (modelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            modelAdapter.itemClickListener = new AllOffersAdapterCallback(this);
            PackageViewModel model = this.packageViewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                throw null;
            } else {
                // Registered before the load request below, and bound to this activity's lifecycle
                // so updates stop once it is destroyed.
                model.firestorePackages.observe(this, new AllOffersStateObserver<>(this));
                model = this.packageViewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                    throw null;
                } else {
                    String provider = this.serviceProvider;
                    if (provider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceProvider");
                        throw null;
                    } else {
                        // Loads packages for the provider now; the refresh listener repeats the
                        // same call.
                        model.loadPackagesFromFirestore(provider);
                        ((SwipeRefreshLayout) this.findViewCached(ViewIds.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public final void onRefresh() {
                                // Reads the fields at refresh time rather than capturing them, so
                                // the refresh uses whatever provider the activity holds then.
                                PackageViewModel refreshModel = AllOffersActivity.this.packageViewModel;
                                if (refreshModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                                    throw null;
                                } else {
                                    String refreshProvider = AllOffersActivity.this.serviceProvider;
                                    if (refreshProvider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("serviceProvider");
                                        throw null;
                                    } else {
                                        refreshModel.loadPackagesFromFirestore(refreshProvider);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Looks up a view once by id and caches it. A null lookup is stored too, but because get then
     * returns null it counts as a miss, so findViewById runs again on each call.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}

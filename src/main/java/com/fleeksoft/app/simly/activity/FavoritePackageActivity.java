/*
 * Shows the favourite packages for the selected mobile operator. onCreate applies colours, gets a
 * PackageViewModel, installs a FavoritePackageAdapter and observes coroutinePackages with a
 * FavoriteStateObserver. It then asks the view model to load packages for operator. The operator
 * field is shared state read by applyOperatorColors, the swipe-refresh handler and the
 * "favouriteUpdate" callback, so each reload uses whatever value it holds at that moment. A
 * FavoriteOperatorToggleListener on the toggle group receives this activity. The static helpers
 * give outside classes access to the view model, button styling and colour refresh.
 */
package com.fleeksoft.app.simly.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.OperatorConstant;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.adapter.ModelAdapter;
import app.core.ViewIds;
import app.firestore.DialogHelper;
import app.ui.listeners.EventBridge;
import app.ui.listeners.FavoritePackageAdapter;
import app.ui.listeners.FavoritePackageClickListener;
import app.ui.listeners.FavoriteStateObserver;
import app.ui.listeners.ListenerCleanupActivity;
import app.ui.listeners.FavoriteOperatorToggleListener;

import app.packages.PackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class FavoritePackageActivity extends ListenerCleanupActivity {
    /**
     * Set in onCreate; getPackageViewModel throws UninitializedPropertyAccessException if it is
     * read earlier.
     */
    public PackageViewModel packageViewModel;
    /**
     * Created in onCreate with this activity; getDialogHelper throws if it is called first.
     */
    public DialogHelper dialogHelper;

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has built the
     * adapter.
     */
    public final ModelAdapter<PackageModel> getAdapter() {
        ModelAdapter<PackageModel> modelAdapter = this.adapter;
        if (modelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return modelAdapter;
    }

    public final DialogHelper getDialogHelper() {
        DialogHelper helper = this.dialogHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogHelper");
            throw null;
        }
        return helper;
    }

    /**
     * Default operator key. The colours in onCreate are looked up with this value, before it is
     * rewritten ahead of the first load.
     */
    public String operator = "jazz";
    public ModelAdapter<PackageModel> adapter;
    public HashMap viewCache;

    /**
     * Looks up each id once and then reuses the stored View; an id whose lookup gave null is
     * searched again next time.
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

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is chosen before setContentView so that inflation uses it.
        super.onCreate(bundle);
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_favourite_package);
        // Dark mode paints the toggle group and parent dark and skips operator colours entirely,
        // so the toolbar keeps its theme colours.
        if (App.prefs.isDarkMode()) {
            ((MaterialButtonToggleGroup) findCachedViewById(ViewIds.toggle_group_fav)).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            ((FrameLayout) findCachedViewById(ViewIds.fav_parent)).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
        } else {
            applyOperatorColors();
        }
        // ViewModelProvider scoped to this activity returns the same PackageViewModel after a
        // configuration change, instead of a fresh one.
        packageViewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.tool_bar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "tool_bar");
        String title = getString(R.string.favourite_packages);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.favourite_packages)");
        setupToolbar(toolbar, title);
        dialogHelper = new DialogHelper(this);
        // This adapter subclass receives the activity along with the item layout.
        this.adapter = new FavoritePackageAdapter(this, R.layout.layout_favourit_package_item);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
        ModelAdapter<PackageModel> modelAdapter = this.adapter;
        if (modelAdapter != null) {
            recyclerView.setAdapter(modelAdapter);
            ModelAdapter<PackageModel> modelAdapter2 = this.adapter;
            if (modelAdapter2 != null) {
                modelAdapter2.itemClickListener = new FavoritePackageClickListener(this);
                PackageViewModel viewModel = this.packageViewModel;
                if (viewModel != null) {
                    // The observer is registered before the first load request, so that result
                    // reaches the adapter through FavoriteStateObserver.
                    viewModel.coroutinePackages.observe(this, new FavoriteStateObserver<>(this));
                    // The "jazz" operator is stored under the "mobilink" key
                    if (Intrinsics.areEqual(operator, "jazz")) {
                        operator = "mobilink";
                    }
                    // Starts the first load with the rewritten operator key.
                    viewModel.loadPackagesWithCoroutine(operator);
                    ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public final void onRefresh() {
                            // Reads operator at refresh time rather than capturing it, so a change
                            // made after onCreate is honoured.
                            FavoritePackageActivity.getPackageViewModel(FavoritePackageActivity.this).loadPackagesWithCoroutine(FavoritePackageActivity.this.operator);
                        }
                    });
                    // Zero-argument callback returning Unit; each invoke reloads packages for the
                    // current operator.
                    final class FavoriteUpdateCallback extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            FavoritePackageActivity.getPackageViewModel(FavoritePackageActivity.this).loadPackagesWithCoroutine(FavoritePackageActivity.this.operator);
                            return Unit.INSTANCE;
                        }

                        public FavoriteUpdateCallback() {
                            super(0);
                        }
                    }
                    // Registered under the "favouriteUpdate" key together with this activity; the
                    // bridge decides when to invoke it.
                    EventBridge.registerCallback(this, "favouriteUpdate", new FavoriteUpdateCallback());
                    MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) findCachedViewById(ViewIds.toggle_group_fav);
                    FavoriteOperatorToggleListener toggleListener = new FavoriteOperatorToggleListener(this);
                    toggleGroup.addOnButtonCheckedListener(toggleListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * A null activity throws NullPointerException before the button is touched. Otherwise the
     * background tint becomes transparent and the text takes the colour from textColorRes.
     */
    public static final void styleButton(FavoritePackageActivity activity, MaterialButton button, int textColorRes) {
        if (activity == null) {
            throw null;
        }
        button.setBackgroundTintList(ContextCompat.getColorStateList(activity, android.R.color.transparent));
        button.setTextColor(ContextCompat.getColor(activity, textColorRes));
    }

    /**
     * Static access to the view model that throws if onCreate has not assigned it yet.
     */
    public static final PackageViewModel getPackageViewModel(FavoritePackageActivity activity) {
        PackageViewModel viewModel = activity.packageViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
            throw null;
        }
        return viewModel;
    }

    /**
     * Static wrapper that re-applies colours for the activity's current operator.
     */
    public static final void updateOperatorColors(FavoritePackageActivity activity) {
        activity.applyOperatorColors();
    }

    /**
     * One colour from OperatorConstant is applied to the toolbar, the app bar and, on API 21 and
     * above, the status bar, since setStatusBarColor first exists in Lollipop.
     */
    public final void applyOperatorColors() {
        int primaryColorByOperator = OperatorConstant.getPrimaryColorByOperator(this.operator);
        ((Toolbar) findCachedViewById(ViewIds.tool_bar)).setBackgroundColor(primaryColorByOperator);
        ((AppBarLayout) findCachedViewById(ViewIds.app_bar_fav)).setBackgroundColor(primaryColorByOperator);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(primaryColorByOperator);
        }
    }
}

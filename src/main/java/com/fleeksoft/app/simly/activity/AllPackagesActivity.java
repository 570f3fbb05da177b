/*
 * Screen showing one operator's packages split into four tabs (call, SMS, internet, mixed), each a
 * PackageListFragment bound to the current provider key. onCreate applies either the dark theme or
 * the operator colors, sets up the toolbar and builds the tabs. It then shows a one-time guide on
 * the search button and asks the view model to load packages directly. The search button and the
 * offers menu item open other screens with the same provider key. The key must be settled before
 * setupTabs runs, since each fragment and intent receives the value held at that moment.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.core.ViewIds;
import app.ui.balance.PackageListFragment;
import app.ui.listeners.AllPackagesOperatorToggleListener;
import app.ui.listeners.BaseActivity;
import app.util.DpConverter;
import app.packages.PackageViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.OperatorConstant;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class AllPackagesActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public TabPagerAdapter pagerAdapter;
    public PackageViewModel packageViewModel;
    public String serviceProvider;
    /**
     * Icons for tabs 0 to 3, in the same order that setupTabs adds the fragments.
     */
    public final int[] tabIcons;
    public String operatorName;

    public AllPackagesActivity() {
        // Default provider key; onCreate replaces it once, before the view model and tabs use it.
        this.serviceProvider = "jazz";
        this.operatorName = "";
        this.tabIcons = new int[]{R.drawable.call_icon, R.drawable.sms_icon, R.drawable.internet_icon, R.drawable.hybrid_icon};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the inflated layout picks it up.
        if (App.prefs.isDarkMode()) {
            this.setTheme(R.style.MyDarkTheme);
        }

        this.setContentView(R.layout.activity_all_packages);

        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewCached(ViewIds.toggleGroup);
        AllPackagesOperatorToggleListener toggleListener = new AllPackagesOperatorToggleListener(this);

        toggleGroup.addOnButtonCheckedListener(toggleListener);
        // In dark mode the toggle group, tab strip and pager get the dark background and the
        // operator color is never applied; otherwise applyOperatorColor colors the toolbar, app
        // bar and status bar.
        if (App.prefs.isDarkMode()) {
            ((MaterialButtonToggleGroup) this.findViewCached(ViewIds.toggleGroup))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));

            ((TabLayout) findViewCached(ViewIds.tabLayoutServiceProvider))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));

            ((ViewPager) findViewCached(ViewIds.view_pager))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));

        } else {
            this.applyOperatorColor();
        }

        // Below API 21 the tab strip height is forced to 47 dp, converted to pixels for this
        // device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).getLayoutParams();
            layoutParams.height = DpConverter.toPx(this, 47);
            ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).setLayoutParams(layoutParams);
        }

        // The default key is replaced before the view model and tabs read it, so loads, fragments
        // and intents all carry the replaced value. The operator colors above were already chosen
        // from the key as it was before this swap.
        if (Intrinsics.areEqual(this.serviceProvider, "jazz")) {
            this.serviceProvider = "mobilink";
        }

        ViewModel viewModel = (new ViewModelProvider(this)).get(PackageViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ageViewModel::class.java)");
        this.packageViewModel = (PackageViewModel) viewModel;
        // The toolbar title is the capitalized operator display name followed by the packages
        // label; the name comes from a fixed string resource, not from serviceProvider.
        String jazzName = this.getString(R.string.jazz);
        Intrinsics.checkNotNullExpressionValue(jazzName, "getString(R.string.jazz)");
        this.operatorName = jazzName;
        Toolbar toolbar = (Toolbar) this.findViewCached(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        this.setupToolbar(toolbar, (StringsKt.capitalize(this.operatorName)) + " " + this.getString(R.string.packages));
        this.setupTabs();
        // The guide shows once: the flag is read with a default of true and then written back as
        // the string form of false through the shared editor.
        if (App.prefs.getBoolean("need_guide_filter_package", true)) {
            TapTarget tapTarget = TapTarget.forView((ExtendedFloatingActionButton) this.findViewCached(ViewIds.fab_search), this.getString(R.string.filter_packages), this.getString(R.string.filter_package_message));
            tapTarget.tintTarget(true);

            TapTargetView.showFor(this, tapTarget);
            App.prefs.editor.putString("need_guide_filter_package", Boolean.toString(false)).apply();
        }

        PackageViewModel model = this.packageViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
            throw null;
        } else {
            // Loading is requested after setupTabs has already attached an observer to
            // directPackages.
            model.loadPackagesDirect(this.serviceProvider);
            ((ExtendedFloatingActionButton) this.findViewCached(ViewIds.fab_search)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The provider is read when the button is clicked, so the search screen gets
                    // the key current at that time.
                    String provider = AllPackagesActivity.this.serviceProvider;
                    Intent intent = new Intent(AllPackagesActivity.this, PackageSearchActivity.class);
                    intent.putExtra("service_provider", provider);
                    AllPackagesActivity.this.startActivity(intent);

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        this.getMenuInflater().inflate(R.menu.all_packages_menu, menu);
        return true;
    }

    /**
     * Offers opens the offers of the operator shown here.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the offers item is handled here; other items fall through to the superclass.
        if (item.getItemId() == R.id.action_offers) {
            Intent intent = new Intent(this, AllOffersActivity.class);
            intent.putExtra("service_provider", this.serviceProvider);
            this.startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds four fragments for the current provider key in a fixed order, each titled by a string
     * resource. It then attaches the adapter to the pager and links the tab strip to the pager, so
     * the tab titles come from the adapter. The adapter is created fresh on every call.
     */
    public final void setupTabs() {
        this.pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        TabPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.addFragment(PackageListFragment.newInstance(this.serviceProvider, "call"), this.getString(R.string.call));
            adapter = this.pagerAdapter;
            if (adapter != null) {
                adapter.addFragment(PackageListFragment.newInstance(this.serviceProvider, "sms"), this.getString(R.string.sms));
                adapter = this.pagerAdapter;
                if (adapter != null) {
                    adapter.addFragment(PackageListFragment.newInstance(this.serviceProvider, "internet"), this.getString(R.string.internet));
                    adapter = this.pagerAdapter;
                    if (adapter != null) {
                        adapter.addFragment(PackageListFragment.newInstance(this.serviceProvider, "mixed"), this.getString(R.string.hybrid));
                        ViewPager viewPager = (ViewPager) this.findViewCached(ViewIds.view_pager);
                        Intrinsics.checkNotNullExpressionValue(viewPager, "view_pager");
                        adapter = this.pagerAdapter;
                        if (adapter != null) {
                            viewPager.setAdapter(adapter);
                            ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).setupWithViewPager((ViewPager) this.findViewCached(ViewIds.view_pager));
                            // Icons are added only on API 21 and above; older devices show tabs
                            // with titles only.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                TabLayout.Tab tab = ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).getTabAt(0);
                                if (tab != null) {
                                    tab.setIcon(this.tabIcons[0]);
                                }

                                tab = ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).getTabAt(1);
                                if (tab != null) {
                                    tab.setIcon(this.tabIcons[1]);
                                }

                                tab = ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).getTabAt(2);
                                if (tab != null) {
                                    tab.setIcon(this.tabIcons[2]);
                                }

                                tab = ((TabLayout) this.findViewCached(ViewIds.tabLayoutServiceProvider)).getTabAt(3);
                                if (tab != null) {
                                    tab.setIcon(this.tabIcons[3]);
                                }
                            }

                            PackageViewModel model = this.packageViewModel;
                            if (model != null) {
                                // The shared PackageObserver ignores every update, so this
                                // registration only keeps directPackages active while the activity
                                // is started.
                                model.directPackages.observe(this, PackageObserver.INSTANCE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mHomePagerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mHomePagerAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mHomePagerAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mHomePagerAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHomePagerAdapter");
            throw null;
        }
    }

    /**
     * Clears a button's background tint to transparent and sets its text color; textColorRes must
     * be a color resource id.
     */
    public static final void styleButton(AllPackagesActivity activity, MaterialButton button, int textColorRes) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(activity, android.R.color.transparent));
        button.setTextColor(ContextCompat.getColor(activity, textColorRes));
    }

    /**
     * Colors the toolbar and app bar with the primary color that OperatorConstant gives for
     * serviceProvider. The status bar is colored too on API 21 and above, where setStatusBarColor
     * exists.
     */
    public final void applyOperatorColor() {
        int operatorColor = OperatorConstant.getPrimaryColorByOperator(this.serviceProvider);
        ((Toolbar) this.findViewCached(ViewIds.toolbar)).setBackgroundColor(operatorColor);

        ((AppBarLayout) this.findViewCached(ViewIds.appbar)).setBackgroundColor(operatorColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(operatorColor);
        }

    }

    /**
     * Static entry point that recolors the given activity from its current serviceProvider.
     */
    public static final void refreshTheme(AllPackagesActivity activity) {
        activity.applyOperatorColor();
    }

    /**
     * Lazy id-to-view cache. A null lookup is stored but still counts as a miss, so that view is
     * searched again on every call.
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

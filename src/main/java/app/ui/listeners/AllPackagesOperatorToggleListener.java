package app.ui.listeners;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.AllPackagesActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.core.ViewIds;
import app.packages.PackageViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Switches the package screen to the chosen operator. It restyles the buttons, sets the toolbar
 * title and reloads the packages.
 */
public final class AllPackagesOperatorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final AllPackagesActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        MaterialButton selectedButton = (MaterialButton) this.activity.findViewById(checkedId);

        // Unchecks are ignored. Only the newly checked button drives the switch.
        if ((selectedButton != null ? 1 : 0) != 0 && isChecked) {

            String operator = selectedButton.getText().toString();
            // The operator is matched by the button's display text against string resources, so
            // labels and resources must stay the same.
            if (Intrinsics.areEqual(operator, this.activity.getString(R.string.jazz))) {

                // The raw key is "jazz" here and is mapped further down. Other code that runs
                // before that mapping sees "jazz".
                this.activity.serviceProvider = "jazz";
                AllPackagesActivity packagesActivity = this.activity;

                String jazzName = activity.getString(R.string.jazz);
                Intrinsics.checkNotNullExpressionValue(jazzName, "getString(R.string.jazz)");
                packagesActivity.operatorName = jazzName;
                // Each other button gets back its own brand colour. Only the selected one gets the
                // filled style and white text.
                MaterialButton ufone_button = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufone_button, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufone_button, R.color.operator_color_ufone_primary);
                MaterialButton zong_button = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zong_button, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zong_button, R.color.operator_color_zong_primary);
                MaterialButton telenor_button = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenor_button, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenor_button, R.color.operator_color_telenor_primary);

                // The Jazz button uses the mobilink colour resource.
                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_mobilink_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.ufone))) {

                // This branch and the Zong and Telenor branches follow the same pattern: set the
                // key and name, restyle the other three buttons, then highlight the selection.
                this.activity.serviceProvider = "ufone";
                AllPackagesActivity packagesActivity = this.activity;
                String ufoneName = activity.getString(R.string.ufone);
                Intrinsics.checkNotNullExpressionValue(ufoneName, "getString(R.string.ufone)");
                packagesActivity.operatorName = ufoneName;

                MaterialButton jazz_warid_button = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazz_warid_button, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazz_warid_button, R.color.operator_color_mobilink_primary);
                MaterialButton zong_button = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zong_button, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zong_button, R.color.operator_color_zong_primary);
                MaterialButton telenor_button = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenor_button, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenor_button, R.color.operator_color_telenor_primary);

                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_ufone_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.zong))) {

                this.activity.serviceProvider = "zong";
                AllPackagesActivity packagesActivity = this.activity;
                String zongName = activity.getString(R.string.zong);
                Intrinsics.checkNotNullExpressionValue(zongName, "getString(R.string.zong)");
                packagesActivity.operatorName = zongName;

                MaterialButton ufone_button = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufone_button, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufone_button, R.color.operator_color_ufone_primary);
                MaterialButton jazz_warid_button = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazz_warid_button, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazz_warid_button, R.color.operator_color_mobilink_primary);
                MaterialButton telenor_button = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenor_button, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenor_button, R.color.operator_color_telenor_primary);

                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_zong_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.telenor))) {

                this.activity.serviceProvider = "telenor";
                AllPackagesActivity packagesActivity = this.activity;
                String telenorName = activity.getString(R.string.telenor);
                Intrinsics.checkNotNullExpressionValue(telenorName, "getString(R.string.telenor)");
                packagesActivity.operatorName = telenorName;

                MaterialButton ufone_button = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufone_button, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufone_button, R.color.operator_color_ufone_primary);
                MaterialButton jazz_warid_button = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazz_warid_button, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazz_warid_button, R.color.operator_color_mobilink_primary);
                MaterialButton zong_button = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zong_button, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zong_button, R.color.operator_color_zong_primary);
                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_telenor_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            }

            // The theme is refreshed only while none is applied yet.
            if (!App.prefs.isDarkMode()) {
                AllPackagesActivity.refreshTheme(this.activity);
            }

            // Jazz packages are requested under the "mobilink" key
            if (Intrinsics.areEqual(this.activity.serviceProvider, "jazz")) {
                // The mapping happens after the button styling, so the branches above still
                // compare against "jazz".
                this.activity.serviceProvider = "mobilink";
            }

            AllPackagesActivity packagesActivity = this.activity;
            // A ViewModel is obtained for the activity on every switch, scoped to the activity.
            ViewModel viewModel = new ViewModelProvider(activity).get(PackageViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…ageViewModel::class.java)");

            packagesActivity.packageViewModel = (PackageViewModel) viewModel;
            Toolbar toolbar = (Toolbar) this.activity.findViewCached(ViewIds.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            // Example title: operatorName "ufone" gives "Ufone Packages" as StringsKt.capitalize capitalises,
            // followed by the packages string.
            toolbar.setTitle(StringsKt.capitalize(this.activity.operatorName) + " " + activity.getString(R.string.packages));
            this.activity.setupTabs();
            PackageViewModel packageViewModel = this.activity.packageViewModel;

            // The field was just set, so this null check only guards against a failed assignment.
            if (packageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                throw null;
            }

            // The request uses the mapped key, for example "mobilink" for Jazz.
            packageViewModel.loadPackagesDirect(this.activity.serviceProvider);

        }
    }

    public AllPackagesOperatorToggleListener(AllPackagesActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reacts to a choice in the operator toggle group of AllPackagesActivity. It matches the checked
 * button's label against four operator strings and writes the activity's serviceProvider key and
 * operatorName. It resets the other three buttons to their own colours and fills the chosen one
 * with its primary colour and white text. It then refreshes the theme in light mode, binds the
 * activity-scoped PackageViewModel, sets the toolbar title and rebuilds the tabs. Last, it asks
 * the view model to load packages for serviceProvider, so the field writes always come before the
 * load that reads them.
 */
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

public final class AllPackagesOperatorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Activity whose serviceProvider, operatorName and packageViewModel fields this listener
     * overwrites on each selection.
     */
    public final AllPackagesActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        // The checked id is looked up on the activity, not the group; an id not found there gives
        // null and the event is skipped.
        MaterialButton selectedButton = (MaterialButton) this.activity.findViewById(checkedId);

        // The group also reports buttons being unchecked; only a check event (isChecked true)
        // drives the update.
        if ((selectedButton != null ? 1 : 0) != 0 && isChecked) {

            String operator = selectedButton.getText().toString();
            // Matching is by the visible label against the localised string, so a button label
            // must equal its string resource exactly. A label matching none of the four branches
            // leaves serviceProvider and operatorName as they were, and the code after the chain
            // still reloads packages for that previous provider.
            if (Intrinsics.areEqual(operator, this.activity.getString(R.string.jazz))) {

                // Lowercase key used for the package request; this branch's key is remapped after
                // the chain.
                this.activity.serviceProvider = "jazz";

                String jazzName = activity.getString(R.string.jazz);
                Intrinsics.checkNotNullExpressionValue(jazzName, "getString(R.string.jazz)");
                this.activity.operatorName = jazzName;
                // Each branch restyles only the three buttons it did not select, each with its own
                // primary colour through AllPackagesActivity.styleButton.
                MaterialButton ufoneButton = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton zongButton = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zongButton, R.color.operator_color_zong_primary);
                MaterialButton telenorButton = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenorButton, R.color.operator_color_telenor_primary);

                // The selected button is tinted directly here rather than through styleButton,
                // with the first operator's primary colour and white text.
                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_mobilink_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.ufone))) {

                // Same sequence as the first branch, with this operator's key, name and colour.
                this.activity.serviceProvider = "ufone";
                String ufoneName = activity.getString(R.string.ufone);
                Intrinsics.checkNotNullExpressionValue(ufoneName, "getString(R.string.ufone)");
                this.activity.operatorName = ufoneName;

                MaterialButton jazzButton = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton zongButton = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zongButton, R.color.operator_color_zong_primary);
                MaterialButton telenorButton = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenorButton, R.color.operator_color_telenor_primary);

                // The selected button's fill uses this branch's own primary colour, the same
                // colour styleButton gives it when another operator is chosen.
                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_ufone_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.zong))) {

                // Same sequence again for the third operator.
                this.activity.serviceProvider = "zong";
                String zongName = activity.getString(R.string.zong);
                Intrinsics.checkNotNullExpressionValue(zongName, "getString(R.string.zong)");
                this.activity.operatorName = zongName;

                MaterialButton ufoneButton = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton jazzButton = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton telenorButton = (MaterialButton) this.activity.findViewCached(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");
                AllPackagesActivity.styleButton(this.activity, telenorButton, R.color.operator_color_telenor_primary);

                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_zong_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(operator, this.activity.getString(R.string.telenor))) {

                // Last branch; if the label matches no branch, none of these field writes happen.
                this.activity.serviceProvider = "telenor";
                String telenorName = activity.getString(R.string.telenor);
                Intrinsics.checkNotNullExpressionValue(telenorName, "getString(R.string.telenor)");
                this.activity.operatorName = telenorName;

                MaterialButton ufoneButton = (MaterialButton) this.activity.findViewCached(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");
                AllPackagesActivity.styleButton(this.activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton jazzButton = (MaterialButton) this.activity.findViewCached(ViewIds.jazz_warid_button);
                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");
                AllPackagesActivity.styleButton(this.activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton zongButton = (MaterialButton) this.activity.findViewCached(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");
                AllPackagesActivity.styleButton(this.activity, zongButton, R.color.operator_color_zong_primary);
                selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.operator_color_telenor_primary));
                selectedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            }

            // The theme refresh runs only in light mode; in dark mode the button styling above is
            // left as set.
            if (!App.prefs.isDarkMode()) {
                AllPackagesActivity.refreshTheme(this.activity);
            }

            // Jazz packages are requested under the "mobilink" key
            if (Intrinsics.areEqual(this.activity.serviceProvider, "jazz")) {
                this.activity.serviceProvider = "mobilink";
            }

            // A ViewModelProvider scoped to the activity returns the same PackageViewModel
            // instance on every toggle, so repeated selections reuse one view model.
            ViewModel viewModel = new ViewModelProvider(activity).get(PackageViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…ageViewModel::class.java)");

            // Stored on the activity and read back from that field below.
            this.activity.packageViewModel = (PackageViewModel) viewModel;
            Toolbar toolbar = (Toolbar) this.activity.findViewCached(ViewIds.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            // Example title: operatorName "ufone" gives "Ufone Packages" as StringsKt.capitalize capitalises,
            // followed by the packages string.
            toolbar.setTitle(StringsKt.capitalize(this.activity.operatorName) + " " + activity.getString(R.string.packages));
            // Tabs are rebuilt after the title and before the new load is started.
            this.activity.setupTabs();
            PackageViewModel packageViewModel = this.activity.packageViewModel;

            // The field was assigned just above; a null here would raise the
            // uninitialised-property exception for packageViewModel.
            if (packageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
                throw null;
            }

            // The provider key passed here is the remapped one: for the first operator the request
            // uses the replacement key, not the key its branch set.
            packageViewModel.loadPackagesDirect(this.activity.serviceProvider);

        }
    }

    public AllPackagesOperatorToggleListener(AllPackagesActivity activity) {
        this.activity = activity;
    }
}

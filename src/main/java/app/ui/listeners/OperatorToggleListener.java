/*
 * Reacts to a selection in PackageSearchActivity's operator toggle group. It matches the checked
 * button's text against four localized operator names, stores a fixed provider key and the
 * localized label in the activity, styles the three other buttons with their own colours, and
 * fills the checked one with its colour and white text. In light mode it then refreshes operator
 * colours, remaps one provider key, builds the toolbar title in a language-dependent word order
 * and asks the activity to load packages for the key. Uncheck events do nothing.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.core.ViewIds;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PackageSearchActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity whose serviceProvider and providerLabel fields it writes and whose views it
 * looks up. One instance can serve the whole group.
 */
public final class OperatorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final PackageSearchActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The checked button is found through the activity by checkedId. The null test below
        // covers an id that is not in the layout.
        MaterialButton checkedButton = (MaterialButton) this.activity.findViewById(checkedId);

        // The group also fires this callback with isChecked false when a button is turned off;
        // that call is ignored, so the last chosen provider stays in place.
        if (checkedButton != null && isChecked) {
            // The choice compares displayed text with string resources, so button labels must
            // equal those resources in the current locale. Text matching none of the four leaves
            // the provider fields unchanged, but the title and load steps below still run with the
            // previous values.
            String buttonText = checkedButton.getText().toString();
            ColorStateList colorStateList;
            if (Intrinsics.areEqual(buttonText, this.activity.getString(R.string.jazz))) {
                // Each branch writes the provider key as a lowercase literal that does not depend
                // on locale. providerLabel takes the localized name that is later used in the
                // title.
                activity.serviceProvider = "jazz";
                String providerLabel = activity.getString(R.string.jazz);
                activity.providerLabel = providerLabel;
                MaterialButton ufoneButton = (MaterialButton) activity.findViewById(ViewIds.ufone_button);
                // styleButton receives each of the three unselected buttons with that button's own
                // primary colour. The checked button is tinted only after them.
                PackageSearchActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton zongButton = (MaterialButton) activity.findViewById(ViewIds.zong_button);
                PackageSearchActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);
                MaterialButton telenorButton = (MaterialButton) activity.findViewById(ViewIds.telenor_button);
                PackageSearchActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);
                // The checked button gets its operator's colour as a background tint plus white
                // text. This branch uses the colour resource whose name matches the key it is
                // remapped to below.
                colorStateList = ContextCompat.getColorStateList(this.activity, R.color.operator_color_mobilink_primary);
                checkedButton.setBackgroundTintList(colorStateList);
                checkedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(buttonText, this.activity.getString(R.string.ufone))) {
                activity.serviceProvider = "ufone";
                String providerLabel = activity.getString(R.string.ufone);
                activity.providerLabel = providerLabel;
                MaterialButton jazzButton = (MaterialButton) activity.findViewById(ViewIds.jazz_warid_button);
                PackageSearchActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton zongButton = (MaterialButton) activity.findViewById(ViewIds.zong_button);
                PackageSearchActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);
                MaterialButton telenorButton = (MaterialButton) activity.findViewById(ViewIds.telenor_button);
                PackageSearchActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);
                colorStateList = ContextCompat.getColorStateList(this.activity, R.color.operator_color_ufone_primary);
                checkedButton.setBackgroundTintList(colorStateList);
                checkedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(buttonText, this.activity.getString(R.string.zong))) {
                activity.serviceProvider = "zong";
                String providerLabel = activity.getString(R.string.zong);
                activity.providerLabel = providerLabel;
                MaterialButton ufoneButton = (MaterialButton) activity.findViewById(ViewIds.ufone_button);
                PackageSearchActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton jazzButton = (MaterialButton) activity.findViewById(ViewIds.jazz_warid_button);
                PackageSearchActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton telenorButton = (MaterialButton) activity.findViewById(ViewIds.telenor_button);
                PackageSearchActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);
                colorStateList = ContextCompat.getColorStateList(this.activity, R.color.operator_color_zong_primary);

                checkedButton.setBackgroundTintList(colorStateList);
                checkedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            } else if (Intrinsics.areEqual(buttonText, this.activity.getString(R.string.telenor))) {
                activity.serviceProvider = "telenor";
                String providerLabel = activity.getString(R.string.telenor);
                activity.providerLabel = providerLabel;
                MaterialButton ufoneButton = (MaterialButton) activity.findViewById(ViewIds.ufone_button);
                PackageSearchActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);
                MaterialButton jazzButton = (MaterialButton) activity.findViewById(ViewIds.jazz_warid_button);
                PackageSearchActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);
                MaterialButton zongButton = (MaterialButton) activity.findViewById(ViewIds.zong_button);
                PackageSearchActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);
                colorStateList = ContextCompat.getColorStateList(this.activity, R.color.operator_color_telenor_primary);
                checkedButton.setBackgroundTintList(colorStateList);
                checkedButton.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            }

            // refreshOperatorColors runs after the per-button styling above. In dark mode it is
            // skipped and that styling stands.
            if (!App.prefs.isDarkMode()) {
                PackageSearchActivity.refreshOperatorColors(this.activity);
            }

            // The "jazz" operator is queried under the name "mobilink"
            if (Intrinsics.areEqual(this.activity.serviceProvider, "jazz")) {
                // The remap comes after styling and before the title and load, so loadPackages
                // receives the remapped key while the title still uses providerLabel.
                this.activity.serviceProvider = "mobilink";
            }

            StringBuilder stringBuilder = new StringBuilder();
            String lastWord = "";
            // In English the order is search word, label, packages word; if the resources read
            // "Search" and "Packages", a label "abc" gives "Search Abc Packages". Other languages
            // put the label first and the search word last.
            if (Intrinsics.areEqual(App.prefs.getLanguage(), "en")) {
                stringBuilder.append(this.activity.getString(R.string.search));
                stringBuilder.append(" ");
                stringBuilder.append(kotlin.text.StringsKt.capitalize(this.activity.providerLabel));
                stringBuilder.append(" ");
                lastWord = this.activity.getString(R.string.packages);
            } else {
                stringBuilder.append(kotlin.text.StringsKt.capitalize(this.activity.providerLabel));
                stringBuilder.append(" ");
                stringBuilder.append(this.activity.getString(R.string.packages));
                stringBuilder.append(" ");
                lastWord = this.activity.getString(R.string.search);
            }

            // Each branch leaves its last word in lastWord, so this single append finishes the
            // title for both orders.
            String title = stringBuilder.append(lastWord).toString();
            Toolbar toolbar = (Toolbar) this.activity.findViewById(ViewIds.toolbar_search);
            this.activity.setupToolbar(toolbar, title);
            // The key passed here is serviceProvider as possibly remapped, not the displayed
            // label.
            this.activity.loadPackages(this.activity.serviceProvider);

        }


    }


    public OperatorToggleListener(PackageSearchActivity packageSearchActivity) {
        this.activity = packageSearchActivity;
    }
}

/*
 * Reacts to the operator toggle group of FavoritePackageActivity by matching the checked button's
 * text against four operator string resources. The matching branch stores an operator key in
 * activity.operator, resets the three other operator buttons through styleButton with each
 * button's own primary color, and tints the checked button with its operator color and white text.
 * After the branch, light mode also calls updateOperatorColors, and the key is passed to the
 * package view model's loadPackagesWithCoroutine. activity.operator is shared state: other
 * listeners read it when reloading or opening a package.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.FavoritePackageActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.core.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Highlights the checked operator button of {@link FavoritePackageActivity}, resets the
 * other operator buttons and reloads the packages of the chosen operator.
 */
public final class FavoriteOperatorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Create an Instance of FavoriteOperatorToggleListener
     *
     * @param activity the activity holding the operator buttons
     */
    public FavoriteOperatorToggleListener(FavoritePackageActivity activity) {
        this.activity = activity;
    }


    /**
     * The toggle group calls this for unchecks as well as checks, and only a check of a button
     * that findViewById resolves goes on; an uncheck changes no styling and starts no load.
     */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        MaterialButton checkedButton = (MaterialButton) activity.findViewById(checkedId);
        if (checkedButton != null && isChecked) {
            // Branches compare the shown label with localized string resources, so button labels
            // must match those strings exactly; a label that matches none sets no operator and
            // restyles nothing, yet the reload below still runs with the key stored before.
            String buttonText = checkedButton.getText().toString();

            if (Intrinsics.areEqual(buttonText, activity.getString(R.string.jazz))) {
                // The key written here is rewritten below before loading, while the other three
                // branches keep theirs.
                activity.operator = "jazz";
                MaterialButton ufoneButton = (MaterialButton) activity.findCachedViewById(ViewIds.ufone_button);

                // checkNotNullExpressionValue throws when a cached view lookup returns null, so
                // each of the four operator buttons has to be present in the layout.
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");
                // Resetting every unchecked button with its own color removes the highlight from
                // whichever button was checked before.
                FavoritePackageActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);

                MaterialButton zongButton = (MaterialButton) activity.findCachedViewById(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");

                FavoritePackageActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);

                MaterialButton telenorButton = (MaterialButton) activity.findCachedViewById(ViewIds.telenor_button);
                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");

                FavoritePackageActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);

                // The checked button gets the same tint resource that the other branches hand to
                // styleButton for this button, plus white text.
                ColorStateList checkedColor = ContextCompat.getColorStateList(activity, R.color.operator_color_mobilink_primary);

                checkedButton.setBackgroundTintList(checkedColor);
                checkedButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else if (Intrinsics.areEqual(buttonText, activity.getString(R.string.ufone))) {
                // Each later branch follows the same pattern with its own key and color.
                activity.operator = "ufone";

                MaterialButton jazzButton = (MaterialButton) activity.findCachedViewById(ViewIds.jazz_warid_button);

                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");
                FavoritePackageActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);

                MaterialButton zongButton = (MaterialButton) activity.findCachedViewById(ViewIds.zong_button);
                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");
                FavoritePackageActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);

                MaterialButton telenorButton = (MaterialButton) activity.findCachedViewById(ViewIds.telenor_button);

                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");

                FavoritePackageActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);

                ColorStateList checkedColor = ContextCompat.getColorStateList(activity, R.color.operator_color_ufone_primary);

                checkedButton.setBackgroundTintList(checkedColor);
                checkedButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else if (Intrinsics.areEqual(buttonText, activity.getString(R.string.zong))) {
                activity.operator = "zong";

                MaterialButton ufoneButton = (MaterialButton) activity.findCachedViewById(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");
                FavoritePackageActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);

                MaterialButton jazzButton = (MaterialButton) activity.findCachedViewById(ViewIds.jazz_warid_button);

                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");

                FavoritePackageActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);

                MaterialButton telenorButton = (MaterialButton) activity.findCachedViewById(ViewIds.telenor_button);

                Intrinsics.checkNotNullExpressionValue(telenorButton, "telenor_button");

                FavoritePackageActivity.styleButton(activity, telenorButton, R.color.operator_color_telenor_primary);

                ColorStateList checkedColor = ContextCompat.getColorStateList(activity, R.color.operator_color_zong_primary);

                checkedButton.setBackgroundTintList(checkedColor);
                checkedButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else if (Intrinsics.areEqual(buttonText, activity.getString(R.string.telenor))) {
                activity.operator = "telenor";

                MaterialButton ufoneButton = (MaterialButton) activity.findCachedViewById(ViewIds.ufone_button);
                Intrinsics.checkNotNullExpressionValue(ufoneButton, "ufone_button");

                FavoritePackageActivity.styleButton(activity, ufoneButton, R.color.operator_color_ufone_primary);

                MaterialButton jazzButton = (MaterialButton) activity.findCachedViewById(ViewIds.jazz_warid_button);

                Intrinsics.checkNotNullExpressionValue(jazzButton, "jazz_warid_button");

                FavoritePackageActivity.styleButton(activity, jazzButton, R.color.operator_color_mobilink_primary);

                MaterialButton zongButton = (MaterialButton) activity.findCachedViewById(ViewIds.zong_button);

                Intrinsics.checkNotNullExpressionValue(zongButton, "zong_button");

                FavoritePackageActivity.styleButton(activity, zongButton, R.color.operator_color_zong_primary);

                ColorStateList checkedColor = ContextCompat.getColorStateList(activity, R.color.operator_color_telenor_primary);

                checkedButton.setBackgroundTintList(checkedColor);
                checkedButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }

            // updateOperatorColors runs only outside dark mode, after the per-button styling
            // above.
            if (!App.prefs.isDarkMode()) {
                FavoritePackageActivity.updateOperatorColors(activity);
            }

            // packages of jazz are requested under the operator key "mobilink"
            if (Intrinsics.areEqual(activity.operator, "jazz")) {
                // The remapped value stays in activity.operator, so RetryClickListener and
                // FavoritePackageClickListener, which read that field, see the remapped key until
                // the next toggle.
                activity.operator = "mobilink";
            }

            // A load starts for every check that passed the null test, including one whose label
            // matched no branch.
            FavoritePackageActivity.getPackageViewModel(activity).loadPackagesWithCoroutine(activity.operator);
        }


    }

    /**
     * Supplies cached views, the operator field and the package view model; set once in the
     * constructor.
     */
    public final FavoritePackageActivity activity;


}

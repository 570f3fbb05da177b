/*
 * Reacts to the dark-mode switch on the settings screen by storing the choice, announcing it and
 * restyling the screen in place. The new state is written to the preferences under 'dark_mode'. A
 * DarkModeEvent carrying the same flag is then posted on the default EventBus, and only after that
 * are the activity's theme and colors changed. Turning dark mode on leaves most of the row
 * restyling to SettingsActivity.applyDarkTheme; turning it off restyles each settings row here
 * through SettingsActivity.styleLightSection.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.SettingsActivity;
import com.fleeksoft.app.simly.event.DarkModeEvent;
import com.google.android.material.textview.MaterialTextView;

import app.core.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Settings activity being restyled; it also serves as the Context for window, theme and color
     * lookups.
     */
    public final SettingsActivity activity;

    public ThemeToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The choice is stored as the text 'true' or 'false' from Boolean.toString, not as a
        // boolean, and it is written before the event is posted or any view changes.
        App.prefs.editor.putString("dark_mode", Boolean.toString(isChecked)).apply();
        DarkModeEvent darkModeEvent;
        if (isChecked) {
            // The event carries the same flag as the switch and is posted before this screen
            // restyles itself.
            darkModeEvent = new DarkModeEvent();
            darkModeEvent.setDark(true);
            EventBus.getDefault().post(darkModeEvent);
            // setTheme does not recolor views already on screen, which is why the status bar,
            // toolbar and rows are recolored explicitly after it.
            this.activity.setTheme(R.style.MyDarkTheme);
            Activity context = this.activity;
            // Kotlin's Intrinsics check throws a NullPointerException naming 'context' if the
            // activity is null.
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            // The status bar color is set by API level. From M (23) the color resolves against the
            // activity's theme, and on Lollipop (21-22) ContextCompat resolves it. Below 21 the
            // status bar is left unchanged, since setStatusBarColor first appeared in Lollipop.
            int sdkInt = Build.VERSION.SDK_INT;
            Window window;
            int color;
            if (sdkInt >= Build.VERSION_CODES.M) {
                window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "context.window");
                color = context.getResources().getColor(R.color.darkModeColorDark, context.getTheme());
                window.setStatusBarColor(color);
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "context.window");
                color = ContextCompat.getColor(context, R.color.darkModeColorDark);
                window.setStatusBarColor(color);
            }
            ((Toolbar) this.activity.findViewById(ViewIds.toolbar)).setBackgroundColor(ContextCompat.getColor(this.activity, R.color.darkModeColor));
            // By this point the toolbar has darkModeColor and the status bar has
            // darkModeColorDark; the remaining dark styling of the rows is left to the activity.
            this.activity.applyDarkTheme();
        } else {
            darkModeEvent = new DarkModeEvent();
            darkModeEvent.setDark(false);
            EventBus.getDefault().post(darkModeEvent);
            // The light branch repeats the dark steps with AppTheme and colorPrimary, then
            // restyles the background and each row here instead of leaving them to one activity
            // method.
            this.activity.setTheme(R.style.AppTheme);
            Activity context = this.activity;
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            // In light mode the status bar and the toolbar both get colorPrimary, unlike the two
            // shades used for dark mode, and the page background then goes back to
            // windowBackground.
            int sdkInt = Build.VERSION.SDK_INT;
            Window window;
            int color;
            if (sdkInt >= Build.VERSION_CODES.M) {
                window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "context.window");
                color = context.getResources().getColor(R.color.colorPrimary, context.getTheme());
                window.setStatusBarColor(color);
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "context.window");
                color = ContextCompat.getColor(context, R.color.colorPrimary);
                window.setStatusBarColor(color);
            }
            ((Toolbar) this.activity.findViewById(ViewIds.toolbar)).setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            ((LinearLayout) this.activity.findViewById(ViewIds.setting_parent)).setBackgroundColor(ContextCompat.getColor(this.activity, R.color.windowBackground));
            LinearLayout themeParent = (LinearLayout) this.activity.findViewById(ViewIds.theme_parent);
            Intrinsics.checkNotNullExpressionValue(themeParent, "theme_parent");
            // Each styleLightSection call receives a row's parent layout, heading, sub-heading and
            // detail view. The boolean differs between rows.
            SettingsActivity.styleLightSection(this.activity, true, themeParent, (MaterialTextView) this.activity.findViewById(ViewIds.theme_heading), (TextView) this.activity.findViewById(ViewIds.theme_heading_sub), (TextView) this.activity.findViewById(ViewIds.theme_detail));
            // packages_parent is looked up twice and styled once per package sub-row, with true
            // for the first and false for the second; general_parent below follows the same
            // pairing.
            LinearLayout packagesParentSub1 = (LinearLayout) this.activity.findViewById(ViewIds.packages_parent);
            Intrinsics.checkNotNullExpressionValue(packagesParentSub1, "packages_parent");
            SettingsActivity.styleLightSection(this.activity, true, packagesParentSub1, (MaterialTextView) this.activity.findViewById(ViewIds.package_heading), (TextView) this.activity.findViewById(ViewIds.package_heading_sub_1), (TextView) this.activity.findViewById(ViewIds.package_detail_1));
            LinearLayout packagesParentSub2 = (LinearLayout) this.activity.findViewById(ViewIds.packages_parent);
            Intrinsics.checkNotNullExpressionValue(packagesParentSub2, "packages_parent");
            SettingsActivity.styleLightSection(this.activity, false, packagesParentSub2, (MaterialTextView) this.activity.findViewById(ViewIds.package_heading), (TextView) this.activity.findViewById(ViewIds.package_heading_sub_2), (TextView) this.activity.findViewById(ViewIds.package_detail_2));
            LinearLayout phoneParent = (LinearLayout) this.activity.findViewById(ViewIds.phone_parent);
            Intrinsics.checkNotNullExpressionValue(phoneParent, "phone_parent");
            SettingsActivity.styleLightSection(this.activity, true, phoneParent, (MaterialTextView) this.activity.findViewById(ViewIds.phone_heading), (TextView) this.activity.findViewById(ViewIds.phone_heading_sub), (TextView) this.activity.findViewById(ViewIds.phone_detail));
            // The language and app-version rows are RelativeLayouts and pass plain TextViews as
            // headings, where the other rows pass MaterialTextView headings.
            RelativeLayout languageParent = (RelativeLayout) this.activity.findViewById(ViewIds.language_parent);
            Intrinsics.checkNotNullExpressionValue(languageParent, "language_parent");
            SettingsActivity.styleLightSection(this.activity, false, languageParent, (TextView) this.activity.findViewById(ViewIds.language_heading_sub_1), (TextView) this.activity.findViewById(ViewIds.language_heading_sub_1), (TextView) this.activity.findViewById(ViewIds.language_detail_1));
            LinearLayout generalParentSub1 = (LinearLayout) this.activity.findViewById(ViewIds.general_parent);
            Intrinsics.checkNotNullExpressionValue(generalParentSub1, "general_parent");
            SettingsActivity.styleLightSection(this.activity, true, generalParentSub1, (MaterialTextView) this.activity.findViewById(ViewIds.general_heading), (TextView) this.activity.findViewById(ViewIds.general_heading_sub_1), (TextView) this.activity.findViewById(ViewIds.general_detail_1));
            LinearLayout generalParentSub2 = (LinearLayout) this.activity.findViewById(ViewIds.general_parent);
            Intrinsics.checkNotNullExpressionValue(generalParentSub2, "general_parent");
            SettingsActivity.styleLightSection(this.activity, false, generalParentSub2, (MaterialTextView) this.activity.findViewById(ViewIds.general_heading), (TextView) this.activity.findViewById(ViewIds.general_heading_sub_2), (TextView) this.activity.findViewById(ViewIds.general_detail_2));
            RelativeLayout appVersionParent = (RelativeLayout) this.activity.findViewById(ViewIds.app_version_parent);
            Intrinsics.checkNotNullExpressionValue(appVersionParent, "app_version_parent");
            SettingsActivity.styleLightSection(this.activity, true, appVersionParent, (TextView) this.activity.findViewById(ViewIds.app_version_heading), (TextView) this.activity.findViewById(ViewIds.app_version), (TextView) this.activity.findViewById(ViewIds.app_version));
        }
    }
}

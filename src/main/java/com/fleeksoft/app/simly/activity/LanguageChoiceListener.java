/*
 * Handles the two buttons of a language-choice dialog shown from SettingsActivity: mode 0 switches
 * to English and mode 1 to Urdu. When the stored language already matches, a click only closes the
 * dialog. Otherwise it posts an UpdateLanguageEvent, closes the dialog and saves the new code
 * under the "language" preference. It then calls markSelected on the chosen button, clears the
 * other button's icon, changes the locale and starts SettingsActivity again.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.event.UpdateLanguageEvent;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageChoiceListener implements View.OnClickListener {
    /**
     * 0 selects "en" and 1 selects "ur". Any other value throws a NullPointerException on click.
     */
    public final int mode;
    public final Object activity;
    /**
     * Cast to Dialog and dismissed on every click, whether or not the language changes.
     */
    public final Object dialog;
    /**
     * In each mode, the button for the language being chosen. It is passed to
     * SettingsActivity.markSelected.
     */
    public final Object primaryButton;
    /**
     * The other language's button, whose icon is set to null when the choice changes.
     */
    public final Object secondaryButton;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            // The comparison is exact and case-sensitive, so a stored value such as "UR" counts as
            // different and triggers the full switch again.
            if (!Intrinsics.areEqual(App.prefs.getLanguage(), "ur")) {
                EventBus.getDefault().post(new UpdateLanguageEvent());
                ((Dialog) this.dialog).dismiss();
                App.prefs.editor.putString("language", "ur").apply();
                SettingsActivity activity = (SettingsActivity) this.activity;
                MaterialButton primaryButton = (MaterialButton) this.primaryButton;
                Intrinsics.checkNotNullExpressionValue(primaryButton, "urduButton");
                activity.markSelected(primaryButton);
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                MaterialButton secondaryButton = (MaterialButton) this.secondaryButton;
                Intrinsics.checkNotNullExpressionValue(secondaryButton, "englishButton");
                if (settingsActivity == null) {
                    throw null;
                }
                secondaryButton.setIcon(null);
                Context context = (SettingsActivity) this.activity;
                if (context != null) {
                    // Locale.setDefault changes the default for the whole process, and
                    // updateConfiguration applies the locale to this activity's resources. Any
                    // exception in these steps is swallowed, so the restart below still happens
                    // even if the locale change fails.
                    try {
                        Locale locale = new Locale("ur");
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        Resources resources = context.getResources();
                        Resources resources2 = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
                        resources.updateConfiguration(configuration, resources2.getDisplayMetrics());
                    } catch (Exception unused) {
                    }
                    Activity context2 = (SettingsActivity) this.activity;
                    // Starts the settings screen from SettingsActivity.newIntent only after the
                    // resources were updated, so the new screen is built after the locale change.
                    context2.startActivity(SettingsActivity.newIntent(context2));
                    return;
                }
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            ((Dialog) this.dialog).dismiss();
            return;
        }
        // English branch: the same sequence as the Urdu one with "en", the English button as
        // primary and the Urdu button as secondary.
        if (!Intrinsics.areEqual(App.prefs.getLanguage(), "en")) {
            EventBus.getDefault().post(new UpdateLanguageEvent());
            ((Dialog) this.dialog).dismiss();
            App.prefs.editor.putString("language", "en").apply();
            SettingsActivity activity = (SettingsActivity) this.activity;
            MaterialButton primaryButton = (MaterialButton) this.primaryButton;
            Intrinsics.checkNotNullExpressionValue(primaryButton, "englishButton");
            activity.markSelected(primaryButton);
            SettingsActivity settingsActivity = (SettingsActivity) this.activity;
            MaterialButton secondaryButton = (MaterialButton) this.secondaryButton;
            Intrinsics.checkNotNullExpressionValue(secondaryButton, "urduButton");
            if (settingsActivity == null) {
                throw null;
            }
            secondaryButton.setIcon(null);
            Context context = (SettingsActivity) this.activity;
            if (context != null) {
                try {
                    Locale locale = new Locale("en");
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    Resources resources = context.getResources();
                    Resources resources2 = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
                    resources.updateConfiguration(configuration, resources2.getDisplayMetrics());
                } catch (Exception unused) {
                }
                Activity context2 = (SettingsActivity) this.activity;
                context2.startActivity(SettingsActivity.newIntent(context2));
                return;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        ((Dialog) this.dialog).dismiss();
    }

    /**
     * The three Object arguments are cast on click to SettingsActivity, Dialog and MaterialButton.
     * A mismatched argument shows up as ClassCastException only at that point.
     */
    public LanguageChoiceListener(int mode, Object activity, Object dialog, Object primaryButton, Object secondaryButton) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}

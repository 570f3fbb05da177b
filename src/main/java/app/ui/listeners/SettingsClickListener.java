/*
 * Opens the settings screen's operator dialog through the activity's static showOperatorDialog
 * whenever the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.showOperatorDialog(activity);
    }
}

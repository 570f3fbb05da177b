/*
 * Switches the phone list between a list layout and two grid layouts when a toggle button is
 * checked, and saves the choice in App.prefs.
 */
package app.ui.listeners;

import android.widget.Button;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneListActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class PhoneListToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final PhoneListActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        Button selectedButton = (MaterialButton) this.activity.findViewById(checkedId);
        // Uncheck events and unknown ids are ignored, so only a newly checked button changes the
        // layout.
        if ((selectedButton != null ? 1 : 0) != 0 && isChecked) {
            switch (selectedButton.getId()) {
                case R.id.button_list:
                    // The type is saved before the layout switches, and each type value comes from
                    // the activity's own fields.
                    App.prefs.setListType(activity.listType);
                    activity.showListLayout();
                    return;
                case R.id.button_three_grid:
                    App.prefs.setListType(activity.threeGridType);
                    activity.showThreeGridLayout();
                    return;
                case R.id.button_two_grid:
                    App.prefs.setListType(activity.twoGridType);
                    activity.showTwoGridLayout();
                    return;
                // An id that matches none of the three buttons saves nothing.
                default:
                    return;
            }
        }

    }

    public PhoneListToggleListener(PhoneListActivity activity) {
        this.activity = activity;
    }
}

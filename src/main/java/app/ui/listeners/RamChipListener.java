/*
 * Records the chip checked in PhoneSearchActivity's RAM chip group and schedules
 * activity.ramRunnable one second after the most recent selection change.
 */
package app.ui.listeners;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.google.android.material.chip.ChipGroup;

public final class RamChipListener implements ChipGroup.OnCheckedChangeListener {
    public final PhoneSearchActivity activity;

    public RamChipListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        // checkedId is View.NO_ID (-1) when the group's selection is cleared, and it is stored as
        // is.
        activity.checkedRamChipId = checkedId;
        // Debounce the search until the selection has been still for a second
        activity.handler.removeCallbacks(activity.ramRunnable);
        activity.handler.postDelayed(activity.ramRunnable, 1000L);
    }
}

/*
 * Records the storage chip chosen on the search screen and schedules storageRunnable to run one
 * second later.
 */
package app.ui.listeners;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.google.android.material.chip.ChipGroup;

public final class StorageChipListener implements ChipGroup.OnCheckedChangeListener {
    public final PhoneSearchActivity activity;

    public StorageChipListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        activity.storageChipId = checkedId;
        // Removing the pending run before reposting means quick successive changes run it once,
        // 1000 ms after the last one.
        activity.handler.removeCallbacks(activity.storageRunnable);
        activity.handler.postDelayed(activity.storageRunnable, 1000L);
    }
}

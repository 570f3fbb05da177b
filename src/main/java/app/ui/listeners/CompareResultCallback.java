/*
 * Handles a tap on a suggested phone in the compare screen: it writes the phone's model name into
 * whichever input slot is active and then asks the activity to load that phone by its id.
 */
package app.ui.listeners;

import android.widget.EditText;

import app.adapter.OnItemClickListener;
import app.core.ViewIds;
import app.util.TimeUtils;

import com.fleeksoft.app.simly.activity.CompareActivity;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public final class CompareResultCallback implements OnItemClickListener<PhoneModelUpdated> {
    public final CompareActivity activity;

    public CompareResultCallback(CompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PhoneModelUpdated model, int rowPosition) {
        activity.loading = true;
        // The pending resetRunnable is cancelled so it does not run after this selection.
        activity.handler.removeCallbacks(activity.resetRunnable);
        // If currentSlot matches neither slot id, no field is filled but loadPhone still runs.
        if (activity.currentSlot == activity.slotOneId) {
            ((EditText) activity.findViewById(ViewIds.compare_edit_text_one)).setText(model.getPhoneModel());
        } else if (activity.currentSlot == activity.slotTwoId) {
            TimeUtils.AppActions.INSTANCE.hideKeyboard(activity);

            ((EditText) activity.findViewById(ViewIds.compare_edit_text_two)).setText(model.getPhoneModel());
        }
        Integer phoneId = model.getPhoneId();
        // A missing phone id throws before loadPhone, so no load starts for such a row.
        if (phoneId == null) {
            throw new NullPointerException();
        }
        activity.loadPhone(phoneId);
    }
}

/*
 * Starts the compare screen for the phone shown in a PhoneDetailActivity: each click reads the
 * current phone through PhoneDetailActivity.getPhone and passes it with the activity to
 * CompareActivity.start.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.CompareActivity;
import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

public final class PhoneCompareClickListener implements View.OnClickListener {


    /**
     * Create an instance
     * @param activity the activity whose phone is compared
     */
    public PhoneCompareClickListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompareActivity.start(activity, PhoneDetailActivity.getPhone(activity));
    }

    public final PhoneDetailActivity activity;
}

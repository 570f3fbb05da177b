/*
 * Reloads the details of the phone shown on the detail screen and shows its progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

public final class PhoneDetailRefreshClickListener implements View.OnClickListener {

    public final PhoneDetailActivity activity;

    @Override
    public final void onClick(View view) {

        // The id is a nullable Number narrowed to int; when it is null no reload is started.
        Number phoneId = PhoneDetailActivity.getPhone(activity).getPhoneId();
        if (phoneId != null) {
            int id = phoneId.intValue();
            this.activity.loadDetails(id);
        }

        // The spinner is shown on every tap, whether or not loadDetails was called.
        ProgressBar bar = (ProgressBar) this.activity.findViewById(ViewIds.phone_detail_progress);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "phone_detail_progress");
        bar.setVisibility(View.VISIBLE);
    }

    public PhoneDetailRefreshClickListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }
}

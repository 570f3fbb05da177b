/*
 * When the attached view is clicked, closes the dialog shown over PtaCheckActivity and then opens
 * PtaMessagesActivity from that activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fleeksoft.app.simly.activity.PtaCheckActivity;
import com.fleeksoft.app.simly.activity.PtaMessagesActivity;

public final class PtaMessagesClickListener implements View.OnClickListener {
    public final PtaCheckActivity activity;
    public final Dialog dialog;

    public PtaMessagesClickListener(PtaCheckActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first keeps the dialog from still showing over the check screen when the user
        // comes back.
        dialog.dismiss();
        Intent intent = new Intent(activity, PtaMessagesActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Places the call for the stored message string through TransferHelper when the confirming dialog
 * button is pressed; the button index passed in is not checked, so any button that uses this
 * listener triggers it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.firestore.TransferHelper;

import com.fleeksoft.app.simly.activity.ManualAddBalanceActivity;

public final class UssdDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ManualAddBalanceActivity activity;
    public final String message;

    public UssdDialogConfirmListener(ManualAddBalanceActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TransferHelper.call(activity, message);
    }
}

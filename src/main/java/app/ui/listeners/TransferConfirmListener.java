package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.TransferBalanceActivity;

import app.firestore.TransferHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transfers the balance to the confirmed number and finishes the activity three seconds later.
 */
public final class TransferConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Create an instance of TransferConfirmListener
     *
     * @param activity
     * the dependency {@link #activity} of  type {@link TransferBalanceActivity}
     * @param number
     * the dependency {@link #number} of  type {@link String} required by {@link TransferConfirmListener#onClick(DialogInterface p0, int p1)}
     */
    public TransferConfirmListener(TransferBalanceActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog fails through checkNotNullParameter, which throws, before any transfer is started.
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "p0");
            throw null;
        }

        // The toast is shown right after the transfer call returns, not after a confirmed result.
        TransferHelper.call(activity,number);
        Toast.makeText(activity, activity.getString(R.string.tranfer_balance_message), Toast.LENGTH_LONG).show();

        // The finish waits 3000 ms so the long toast can be read before the screen closes.
        new Handler().postDelayed(new TransferFinishRunnable(this),3000);
    }


    public final TransferBalanceActivity activity;
    public final String number;

}

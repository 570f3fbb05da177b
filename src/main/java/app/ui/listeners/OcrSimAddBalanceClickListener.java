/*
 * Dials the add-balance USSD code built from the scanned code on the SIM the user picks, then
 * records it in history with that SIM's operator and slot.
 */
package app.ui.listeners;

import android.view.View;

import app.firestore.TransferHelper;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.OcrReaderActivity;
import com.fleeksoft.app.simly.model.OperatorConstant;

public final class OcrSimAddBalanceClickListener extends Object implements View.OnClickListener {
    public final OcrReaderActivity activity;

    public OcrSimAddBalanceClickListener(OcrReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The two checks are independent, but a view has one id, so at most one SIM is used per
        // click; other ids do nothing.
        if (view.getId() == R.id.layout_sim1) {
            TransferHelper.dial(activity, OperatorConstant.getAddBalanceUssdByOperator(activity.mobileSimsModel.getSimModel1().getOperator(), activity.scannedCode));
            String operator = activity.mobileSimsModel.getSimModel1().getOperator();
            // Slot index 0 is used for SIM 1 here and 1 for SIM 2 below.
            OcrReaderActivity.saveHistory(activity, operator, 0);
        }

        if (view.getId() == R.id.layout_sim2) {
            TransferHelper.dial(activity, OperatorConstant.getAddBalanceUssdByOperator(activity.mobileSimsModel.getSimModel2().getOperator(), activity.scannedCode));
            String operator = activity.mobileSimsModel.getSimModel2().getOperator();
            OcrReaderActivity.saveHistory(activity, operator, 1);
        }

    }
}

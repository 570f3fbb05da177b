/*
 * Turns a tap on one of the dialog's operator buttons into an operator key constant, opens manual
 * balance entry on the scan activity for that key, then dismisses the dialog. The activity and
 * dialog are held as Object and cast on each tap, so they must be an OcrReaderActivity and a
 * Dialog.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Dialog;
import android.view.View;

import com.fleeksoft.app.simly.model.OperatorConstant;

/**
 * Operator buttons of the manual-code dialog on the scan screen: 0 Jazz/Warid, 1 Ufone, 2 Zong,
 * 3 Telenor. Opens manual code entry for that operator and closes the dialog.
 */
public final class OperatorClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;
    public final Object dialog;

    public OperatorClickListener(int id, Object activity, Object dialog) {
        this.id = id;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String operator;
        switch (this.id) {
            case 0:
                operator = OperatorConstant.OPERATOR_KEY_MOBILINK;
                break;
            case 1:
                operator = OperatorConstant.OPERATOR_KEY_UFONE;
                break;
            case 2:
                operator = OperatorConstant.OPERATOR_KEY_ZONG;
                break;
            case 3:
                operator = OperatorConstant.OPERATOR_KEY_TELENOR;
                break;
            default:
                // Any id outside 0 to 3 ends in a NullPointerException, since throwing null throws
                // one.
                throw null;
        }
        ManualAddBalanceActivity.launch((OcrReaderActivity) this.activity, operator);
        ((Dialog) this.dialog).dismiss();
    }
}

package com.fleeksoft.app.simly.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

/**
 * One listener for the four operator buttons of the main screen's operator dialog; id picks the
 * operator key (0 jazz, 1 ufone, 2 zong, 3 telenor). With isTwoButtonsEnabled the tap only marks
 * the choice and enables OK, which saves it as the default; otherwise the dialog closes and the
 * pending action of the activity runs for that operator.
 */
public final class OperatorButtonClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;
    public final Object okButton;
    public final Object carrierButton;
    public final Object otherButton1;
    public final Object otherButton2;
    public final Object otherButton3;
    public final Object title;
    public final Object message;
    public final Object ussdCode;
    public final Object dialog;
    public final boolean isTwoButtonsEnabled;

    /**
     * Every value is fixed here. The title, message and ussdCode passed on later are the ones
     * captured now, whatever the activity holds when the button is tapped.
     */
    public OperatorButtonClickListener(int id, Object activity, Object okButton, Object carrierButton, Object otherButton1, Object otherButton2, Object otherButton3, Object title, Object message, Object ussdCode, Object dialog, boolean isTwoButtonsEnabled) {
        this.id = id;
        this.activity = activity;
        this.okButton = okButton;
        this.carrierButton = carrierButton;
        this.otherButton1 = otherButton1;
        this.otherButton2 = otherButton2;
        this.otherButton3 = otherButton3;
        this.title = title;
        this.message = message;
        this.ussdCode = ussdCode;
        this.dialog = dialog;
        this.isTwoButtonsEnabled = isTwoButtonsEnabled;
    }

    @Override
    public final void onClick(View view) {
        String operator;
        switch (this.id) {
            case 0:
                operator = "jazz";
                break;
            case 1:
                operator = "ufone";
                break;
            case 2:
                operator = "zong";
                break;
            case 3:
                operator = "telenor";
                break;
            default:
                // Any id outside 0 to 3 throws NullPointerException.
                throw null;
        }
        MainActivity mainActivity = (MainActivity) this.activity;
        // In this mode the dialog stays open, so the user can tap another operator before
        // confirming. Each tap overwrites operatorLabel.
        if (this.isTwoButtonsEnabled) {
            // The choice is held in operatorLabel until OK saves it as the default operator.
            Button button = (MaterialButton) this.okButton;
            button.setEnabled(true);
            mainActivity.operatorLabel = operator;
            // Exactly one button ends up marked only when the three others passed in are the
            // remaining operator buttons.
            mainActivity.markSelectedButton((MaterialButton) this.carrierButton);
            mainActivity.clearButtonIcon((MaterialButton) this.otherButton1);
            mainActivity.clearButtonIcon((MaterialButton) this.otherButton2);
            mainActivity.clearButtonIcon((MaterialButton) this.otherButton3);
            return;
        }
        ((Dialog) this.dialog).dismiss();
        mainActivity.handleOperatorAction((String) this.title, (String) this.message, (String) this.ussdCode, operator);
    }
}

/*
 * Handles a tap on one of four carrier buttons in SettingsActivity. Ids 0 to 3 set
 * selectedOperator to jazz, ufone, zong or telenor. Each case enables selectButton, passes
 * carrierButton to markSelected, and then clears the icon on the three other buttons. The
 * constructor captures every button involved, so each carrier button gets its own instance, built
 * with the other three as otherButton1 to otherButton3.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

public final class OperatorChoiceListener implements View.OnClickListener {
    public final int id;
    public final Object activity;
    /**
     * Enabled in every case, so any carrier tap makes it usable.
     */
    public final Object selectButton;
    /**
     * Receives the selected mark through markSelected.
     */
    public final Object carrierButton;
    /**
     * These three lose their icon through clearIcon on every tap. If carrierButton were passed
     * among them, its icon would be cleared right after being marked.
     */
    public final Object otherButton1;
    public final Object otherButton2;
    public final Object otherButton3;

    public OperatorChoiceListener(int id, Object activity, Object selectButton, Object carrierButton, Object otherButton1, Object otherButton2, Object otherButton3) {
        this.id = id;
        this.activity = activity;
        this.selectButton = selectButton;
        this.carrierButton = carrierButton;
        this.otherButton1 = otherButton1;
        this.otherButton2 = otherButton2;
        this.otherButton3 = otherButton3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // MaterialButton extends Button, so the cast result can be held as a Button for
                // setEnabled.
                Button button = (MaterialButton) this.selectButton;
                button.setEnabled(true);
                ((SettingsActivity) this.activity).selectedOperator = "jazz";
                ((SettingsActivity) this.activity).markSelected((MaterialButton) this.carrierButton);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton1);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton2);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton3);
                return;
            case 1:
                Button button2 = (MaterialButton) this.selectButton;
                button2.setEnabled(true);
                ((SettingsActivity) this.activity).selectedOperator = "ufone";
                ((SettingsActivity) this.activity).markSelected((MaterialButton) this.carrierButton);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton1);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton2);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton3);
                return;
            case 2:
                Button button3 = (MaterialButton) this.selectButton;
                button3.setEnabled(true);
                ((SettingsActivity) this.activity).selectedOperator = "zong";
                ((SettingsActivity) this.activity).markSelected((MaterialButton) this.carrierButton);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton1);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton2);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton3);
                return;
            case 3:
                Button button4 = (MaterialButton) this.selectButton;
                button4.setEnabled(true);
                ((SettingsActivity) this.activity).selectedOperator = "telenor";
                ((SettingsActivity) this.activity).markSelected((MaterialButton) this.carrierButton);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton1);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton2);
                SettingsActivity.clearIcon((MaterialButton) this.otherButton3);
                return;
            default:
                // Ids outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}

/*
 * Keeps the operator of TransferBalanceActivity in step with its SIM radio group: the first button
 * copies the operator of getSimModel1, any other id copies that of getSimModel2, and
 * updateOperatorTexts is called afterwards.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.TransferBalanceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SimSelectionListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Create an instance of SimSelectionListener
     *
     * @param activity
     *
     * {@link #activity} being provided in dependency
     */
    public SimSelectionListener(TransferBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int radioId) {

        // Every id other than radio_button_first, including -1 when the group is cleared, selects
        // the second SIM.
        if (radioId == R.id.radio_button_first) {

            String operator = activity.mobileSimsModel.getSimModel1().getOperator();
            // A null operator is rejected through checkNotNullExpressionValue before the field is changed.
            Intrinsics.checkNotNullExpressionValue(operator, "mobileSimsModel.getSimModel1().getOperator()");
            activity.operator = operator;
        } else {

            String operator = activity.mobileSimsModel.getSimModel2().getOperator();
            Intrinsics.checkNotNullExpressionValue(operator, "mobileSimsModel.getSimModel2().getOperator()");
            activity.operator = operator;
        }
        // Called after either branch, so the texts follow the operator just stored.
        activity.updateOperatorTexts();
    }


    public final TransferBalanceActivity activity;
}

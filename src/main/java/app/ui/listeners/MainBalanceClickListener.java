/*
 * Starts a balance check for whichever SIM slot row was tapped. The operator of that slot picks
 * the USSD code through OperatorConstant, and the activity asks the user to confirm before dialing
 * it. Slot 1 passes index 0 and slot 2 passes index 1 to confirmAndDial.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.OperatorConstant;
import kotlin.jvm.internal.Intrinsics;

public final class MainBalanceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");

        // The two id checks are separate ifs rather than else-if, but a view has one id, so at
        // most one branch runs per tap.
        if (view.getId() == R.id.layout_sim1) {
            // A null code for the operator fails the non-null check below and throws before any
            // dialog appears.
            String ussdCode = OperatorConstant.getBalanceCheckUssdByOperator(this.activity.getMobileSimsModel().getSimModel1().getOperator());
            Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getBala\u2026imModel1().getOperator())");
            // Title and message come from string resources, so only the USSD code and the slot
            // index differ between the two branches.
            String title = this.activity.getString(R.string.check_balance);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_balance)");
            String message = this.activity.getString(R.string.want_to_run_ussd_code);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
            this.activity.confirmAndDial(ussdCode, 0, title, message);
        }


        if (view.getId() == R.id.layout_sim2) {

            String ussdCode = OperatorConstant.getBalanceCheckUssdByOperator(this.activity.getMobileSimsModel().getSimModel2().getOperator());
            Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getBala\u2026imModel2().getOperator())");
            String title = this.activity.getString(R.string.check_balance);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_balance)");
            String message = this.activity.getString(R.string.want_to_run_ussd_code);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
            this.activity.confirmAndDial(ussdCode, 1, title, message);

        }
    }

    public MainBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles taps on the two SIM rows for the advance-balance action. It looks up the advance-balance
 * USSD code for the operator stored on the tapped SIM's model and builds the title and prompt from
 * string resources. It then passes all of these to the activity's confirmAndDial with the SIM
 * index: 0 for the first row and 1 for the second. A tap on any other view does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.OperatorConstant;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceBalanceSimClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The two id checks are separate ifs, but a view has only one id, so at most one branch
        // runs per tap.
        if (view.getId() == R.id.layout_sim1) {
            String ussdCode = OperatorConstant.getAdvanceBalanceUssdByOperator(activity.getMobileSimsModel().getSimModel1().getOperator());
            Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getAdva…imModel1().getOperator())");
            final String title = this.activity.getString(R.string.advance_balance);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.advance_balance)");
            String message = this.activity.getString(R.string.want_to_run_ussd_code);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
            activity.confirmAndDial(ussdCode, 0, title, message);
        }

        if (view.getId() == R.id.layout_sim2) {
            String ussdCode = OperatorConstant.getAdvanceBalanceUssdByOperator(activity.getMobileSimsModel().getSimModel2().getOperator());
            Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getAdva…imModel2().getOperator())");
            final String title = this.activity.getString(R.string.advance_balance);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.advance_balance)");
            String message = this.activity.getString(R.string.want_to_run_ussd_code);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
            // Index 1 selects the second SIM, matching layout_sim2; only the operator lookup and
            // this index differ from the first branch.
            activity.confirmAndDial(ussdCode, 1, title, message);
        }
    }

    public AdvanceBalanceSimClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

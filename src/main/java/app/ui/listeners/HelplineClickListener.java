/*
 * Dials the helpline of the operator on the tapped SIM row after a confirmation dialog from the
 * activity. The first SIM layout dials on slot 0 and the second on slot 1; taps on any other view
 * do nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.OperatorConstant;

import kotlin.jvm.internal.Intrinsics;

public final class HelplineClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        if (view.getId() == R.id.layout_sim1) {
            // Needs the activity's SIM model to hold a first SIM; a null helpline for its operator
            // throws before the dialog appears.
            String helpline = OperatorConstant.getHelplineByOperator(activity.getMobileSimsModel().getSimModel1().getOperator());
            Intrinsics.checkNotNullExpressionValue(helpline, "OperatorConstant.getHelp…imModel1().getOperator())");
            String title = this.activity.getString(R.string.helpline);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.helpline)");
            String message = this.activity.getString(R.string.call_helpline_number);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.call_helpline_number)");
            activity.confirmAndDial(helpline, 0, title, message);
        }

        // This is a separate if, but a view has one id, so at most one branch dials per tap.
        if (view.getId() == R.id.layout_sim2) {
            // Same flow for the second SIM, dialling on slot 1.
            String helpline = OperatorConstant.getHelplineByOperator(activity.getMobileSimsModel().getSimModel2().getOperator());
            Intrinsics.checkNotNullExpressionValue(helpline, "OperatorConstant.getHelp…imModel2().getOperator())");
            String title = this.activity.getString(R.string.helpline);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.helpline)");
            String message = this.activity.getString(R.string.call_helpline_number);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.call_helpline_number)");
            activity.confirmAndDial(helpline, 1, title, message);
        }
    }

    public HelplineClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

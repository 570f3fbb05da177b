/*
 * Starts a SIM-number lookup for the tapped SIM slot, using the method the slot's operator needs.
 * Two operators get the messaging app opened to a short code, and every other operator goes
 * through a USSD code that the activity dials after a confirmation. Both slots run the same
 * three-way choice, slot 1 with index 0 and slot 2 with index 1, picked by the tapped row's id.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.OperatorConstant;
import kotlin.jvm.internal.Intrinsics;

public final class MainSimSmsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context;
        // Operators are compared with areEqual, which is exact and null-safe, so a differently
        // capitalised name or a null operator falls through to the USSD branch.
        if (view.getId() == R.id.layout_sim1) {
            if (Intrinsics.areEqual(activity.getMobileSimsModel().getSimModel1().getOperator(), "telenor")) {
                context = this.activity;
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                } else {
                    // SENDTO with an smsto: URI opens the messaging app with short code 7421 as
                    // the recipient and an empty body, so the user still sends the message.
                    String smsUri = "smsto:" + "7421";
                    Uri uri = Uri.parse(smsUri);
                    intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("sms_body", "");
                    context.startActivity(intent);
                }
            } else if (Intrinsics.areEqual(activity.getMobileSimsModel().getSimModel1().getOperator(), "zong")) {
                context = this.activity;
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                } else {
                    // Here the recipient is short code 777 and the body is prefilled with "MYNO";
                    // nothing is sent without the user.
                    String smsUri = "smsto:" + "777";
                    Uri uri = Uri.parse(smsUri);
                    intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("sms_body", "MYNO");
                    context.startActivity(intent);
                }
            } else {

                // The operator string is passed as is, and the non-null check throws if
                // OperatorConstant has no code for it.
                String ussdCode = OperatorConstant.getSimNumberCheckUssdByOperator(activity.getMobileSimsModel().getSimModel1().getOperator());
                Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getSimN\u2026imModel1().getOperator())");
                String title = this.activity.getString(R.string.check_sim_number);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_sim_number)");
                String message = this.activity.getString(R.string.want_to_run_ussd_code);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
                // Index 0 goes with the sim1 row; the second slot's branch passes 1.
                this.activity.confirmAndDial(ussdCode, 0, title, message);
            }
        }
        // Another separate if that repeats the same choice for the second slot through
        // getSimModel2.
        if (view.getId() == R.id.layout_sim2) {
            if (Intrinsics.areEqual(activity.getMobileSimsModel().getSimModel2().getOperator(), "telenor")) {
                context = this.activity;
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                } else {
                    String smsUri = "smsto:" + "7421";
                    Uri uri = Uri.parse(smsUri);
                    intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("sms_body", "");
                    context.startActivity(intent);
                }
            } else if (Intrinsics.areEqual(activity.getMobileSimsModel().getSimModel2().getOperator(), "zong")) {
                context = this.activity;
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                } else {
                    String smsUri = "smsto:" + "777";
                    Uri uri = Uri.parse(smsUri);
                    intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("sms_body", "MYNO");
                    context.startActivity(intent);
                }
            } else {

                String ussdCode = OperatorConstant.getSimNumberCheckUssdByOperator(activity.getMobileSimsModel().getSimModel2().getOperator());
                Intrinsics.checkNotNullExpressionValue(ussdCode, "OperatorConstant.getSimN\u2026imModel2().getOperator())");
                String title = this.activity.getString(R.string.check_sim_number);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_sim_number)");
                String message = this.activity.getString(R.string.want_to_run_ussd_code);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
                // The same title and message resources as slot 1 are used; only the code and index
                // 1 differ.
                this.activity.confirmAndDial(ussdCode, 1, title, message);
            }
        }
    }


    public MainSimSmsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

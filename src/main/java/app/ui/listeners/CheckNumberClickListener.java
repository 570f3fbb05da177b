/*
 * Handles the check-number tap. Once App.requiredPermissions are all granted, it decides how to
 * ask the network for the SIM's own number. With no SIM model it uses the saved default operator,
 * or opens the operator picker when none is saved; with both SIMs ready it shows a
 * CheckBalanceDialog titled "Check Number" whose confirm goes to MainSimSmsClickListener;
 * otherwise it uses whichever single SIM is ready. For telenor and zong it opens an SMS draft
 * through ACTION_SENDTO, and for other operators it passes OperatorConstant's number-check USSD
 * code and a slot to the activity for confirmation.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.OperatorConstant;
import com.fleeksoft.app.simly.model.SimModel;

import app.permission.PermissionRequester;
import app.permission.PermissionResult;
import app.permission.ResultListener;
import app.ui.balance.CheckBalanceDialog;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CheckNumberClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CheckNumberClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionRequester request = new PermissionRequester(activity);
        String[] permissions = App.requiredPermissions;
        // If any permission is denied, onResult does nothing and the tap is ignored.
        request.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new ResultListener() {
            @Override
            public final void onResult(PermissionResult result) {
                if (result.allGranted()) {
                    SimModel simModel1 = App.getMobileSims().getSimModel1();
                    // Default SMS body, used for zong; the telenor branches send an empty body
                    // instead.
                    String smsBody = "MYNO";
                    defaultOperatorCheck:
                    {
                        // Both SIM models missing means no SIM data, so the saved default operator
                        // decides.
                        if (simModel1 == null && App.getMobileSims().getSimModel2() == null) {
                            if (TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                                activity.showOperatorDialog(true);
                            } else {
                                String defaultOperator = App.prefs.getDefaultOperator();
                                if (defaultOperator != null) {
                                    // Zong and Telenor report the number by SMS instead of USSD
                                    int hashCode = defaultOperator.hashCode();
                                    // Each hash comparison is only a quick filter and the equals
                                    // call still decides, so an unrelated name with a matching
                                    // hash reaches the USSD lookup below.
                                    if (hashCode != -1429352729) {
                                        if (hashCode == 3744686 && defaultOperator.equals("zong")) {
                                            // An smsto: URI with ACTION_SENDTO opens an SMS app
                                            // with the short code as recipient and sms_body
                                            // prefilled; the user still sends it.
                                            Uri uri = Uri.parse("smsto:777");
                                            Intent intent = new Intent("android.intent.action.SENDTO", uri);
                                            intent.putExtra("sms_body", "MYNO");
                                            activity.startActivity(intent);
                                            break defaultOperatorCheck;
                                        }
                                    } else if (defaultOperator.equals("telenor")) {
                                        Uri uri = Uri.parse("smsto:7421");
                                        Intent intent = new Intent("android.intent.action.SENDTO", uri);
                                        intent.putExtra("sms_body", "");
                                        activity.startActivity(intent);
                                        break defaultOperatorCheck;
                                    }
                                }
                                // Operators other than zong and telenor, and a null preference,
                                // get the number-check USSD code passed with slot 0.
                                String simNumberCheckUssdByOperator = OperatorConstant.getSimNumberCheckUssdByOperator(App.prefs.getDefaultOperator());
                                String title = activity.getString(R.string.check_sim_number);
                                String message = activity.getString(R.string.want_to_run_ussd_code);
                                activity.dialWithConfirmFor(simNumberCheckUssdByOperator, 0, title, message);
                            }
                        } else {
                            MobileSimsModel mobileSims = App.getMobileSims();
                            // Stored on the activity because the readiness checks below read the
                            // SIMs through this field.
                            activity.mobileSimsModel = mobileSims;
                        }
                    }
                    if (activity.mobileSimsModel.isDualDataReady()) {
                        CheckBalanceDialog checkBalanceDialog = new CheckBalanceDialog();
                        Bundle bundle = new Bundle();
                        // Apart from the confirm listener, this "title" argument is the only
                        // difference from the dialog set up in BalanceCheckClickListener.
                        bundle.putString("title", "Check Number");
                        checkBalanceDialog.setArguments(bundle);
                        checkBalanceDialog.show(activity.getSupportFragmentManager(), checkBalanceDialog.getTag());
                        checkBalanceDialog.setConfirmListener(new MainSimSmsClickListener(activity));
                    } else {
                        Intent intent;
                        String simNumberCheckUssdByOperator;
                        int simSlot;
                        if (activity.mobileSimsModel.isSim1DataReady()) {
                            // Intrinsics.areEqual is null-safe, so a SIM with no operator skips
                            // both SMS cases and reaches the USSD lookup.
                            if (Intrinsics.areEqual(activity.mobileSimsModel.getSimModel1().getOperator(), "telenor")) {
                                Uri uri = Uri.parse("smsto:7421");
                                intent = new Intent("android.intent.action.SENDTO", uri);
                                // Telenor's draft has an empty body, unlike zong's "MYNO".
                                smsBody = "";
                                intent.putExtra("sms_body", smsBody);
                                activity.startActivity(intent);
                                return;
                            }
                            if (Intrinsics.areEqual(activity.mobileSimsModel.getSimModel1().getOperator(), "zong")) {
                                Uri uri = Uri.parse("smsto:777");
                                intent = new Intent("android.intent.action.SENDTO", uri);
                                intent.putExtra("sms_body", smsBody);
                                activity.startActivity(intent);
                                return;
                            }
                            simNumberCheckUssdByOperator = OperatorConstant.getSimNumberCheckUssdByOperator(activity.mobileSimsModel.getSimModel1().getOperator());
                            simSlot = 0;
                        } else {
                            // Neither SIM has data ready, so nothing is shown.
                            if (!activity.mobileSimsModel.isSim2DataReady()) {
                                return;
                            }
                            // Same operator checks as for SIM 1, applied to SIM 2's operator.
                            if (Intrinsics.areEqual(activity.mobileSimsModel.getSimModel2().getOperator(), "telenor")) {
                                Uri uri = Uri.parse("smsto:7421");
                                intent = new Intent("android.intent.action.SENDTO", uri);
                                smsBody = "";
                                intent.putExtra("sms_body", smsBody);
                                activity.startActivity(intent);
                                return;
                            }
                            if (Intrinsics.areEqual(activity.mobileSimsModel.getSimModel2().getOperator(), "zong")) {
                                Uri uri = Uri.parse("smsto:777");
                                intent = new Intent("android.intent.action.SENDTO", uri);
                                intent.putExtra("sms_body", smsBody);
                                activity.startActivity(intent);
                                return;
                            }
                            simNumberCheckUssdByOperator = OperatorConstant.getSimNumberCheckUssdByOperator(activity.mobileSimsModel.getSimModel2().getOperator());
                            // Zero-based slot: 1 selects SIM 2. For example, with only SIM 2 ready
                            // and a non-SMS operator, its USSD code goes to confirmAndDial with
                            // slot 1.
                            simSlot = 1;
                        }
                        String title = activity.getString(R.string.check_sim_number);
                        String message = activity.getString(R.string.want_to_run_ussd_code);
                        // Both single-SIM USSD cases meet here with the code and slot chosen
                        // above.
                        activity.confirmAndDial(simNumberCheckUssdByOperator, simSlot, title, message);
                    }
                }
            }
        });
    }
}

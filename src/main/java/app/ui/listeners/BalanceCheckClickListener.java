/*
 * Handles the balance-check tap. It requests App.requiredPermissions and, only once all are
 * granted, picks a balance USSD code from OperatorConstant and hands it to the activity for
 * confirmation. With neither SIM model present it falls back to the saved default operator, or
 * opens the operator picker when none is saved. When both SIMs are ready it shows a
 * CheckBalanceDialog whose confirm goes to MainBalanceClickListener; otherwise it uses whichever
 * single SIM is ready, passing slot 0 or 1.
 */
package app.ui.listeners;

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

public final class BalanceCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BalanceCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionRequester request = new PermissionRequester(activity);
        String[] permissions = App.requiredPermissions;
        // The array is copied before being passed on; if any permission is denied, onResult does
        // nothing and the tap has no effect.
        request.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new ResultListener() {
            @Override
            public final void onResult(PermissionResult result) {
                if (result.allGranted()) {
                    SimModel simModel1 = App.getMobileSims().getSimModel1();
                    // Zero-based slot: 0 means SIM 1 and is also used on the default-operator
                    // path, while 1 is set only when SIM 2 supplies the operator.
                    int simSlot = 0;
                    if (simModel1 == null && App.getMobileSims().getSimModel2() == null) {
                        // No SIM data available: fall back to the saved default operator
                        if (TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                            activity.showOperatorDialog(true);
                        } else {
                            String balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(App.prefs.getDefaultOperator());
                            String title = activity.getString(R.string.check_balance);
                            String message = activity.getString(R.string.want_to_run_ussd_code);
                            activity.dialWithConfirmFor(balanceCheckUssdByOperator, 0, title, message);
                        }
                        // Returning here keeps the readiness checks below, which read
                        // activity.mobileSimsModel, from running when no SIM was detected.
                        return;
                    } else {
                        MobileSimsModel mobileSims = App.getMobileSims();
                        // The checks below read the SIMs through this activity field, so it is
                        // refreshed from App before use.
                        activity.mobileSimsModel = mobileSims;
                    }
                    if (activity.mobileSimsModel.isDualDataReady()) {
                        CheckBalanceDialog checkBalanceDialog = new CheckBalanceDialog();
                        checkBalanceDialog.show(activity.getSupportFragmentManager(), checkBalanceDialog.getTag());
                        checkBalanceDialog.setConfirmListener(new MainBalanceClickListener(activity));
                    } else {
                        String balanceCheckUssdByOperator;
                        if (activity.mobileSimsModel.isSim1DataReady()) {
                            balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(activity.mobileSimsModel.getSimModel1().getOperator());
                        } else {
                            // Neither SIM has its data ready, so the tap ends with no dialog or
                            // message.
                            if (!activity.mobileSimsModel.isSim2DataReady()) {
                                return;
                            }
                            balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(activity.mobileSimsModel.getSimModel2().getOperator());
                            // For example, with only SIM 2 ready, SIM 2's operator picks the code
                            // and slot 1 goes to confirmAndDial.
                            simSlot = 1;
                        }
                        String title = activity.getString(R.string.check_balance);
                        String message = activity.getString(R.string.want_to_run_ussd_code);
                        activity.confirmAndDial(balanceCheckUssdByOperator, simSlot, title, message);
                    }
                }
            }
        });
    }
}

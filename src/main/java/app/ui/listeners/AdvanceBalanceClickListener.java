/*
 * Handles a tap on the advance balance action. It first requests App.requiredPermissions through
 * PermissionRequester and does nothing more unless every one is granted. It then reads the shared
 * SIM model from App and copies it into the activity's mobileSimsModel field. With both SIMs ready
 * it shows a SIM chooser dialog, and with one ready it confirms and dials that operator's advance
 * balance USSD code. When the model holds no SIM at all it uses the saved default operator, or
 * shows an operator picker if none is saved.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.OperatorConstant;

import app.permission.PermissionRequester;
import app.permission.PermissionResult;
import app.permission.ResultListener;
import app.ui.balance.CheckBalanceDialog;

import java.util.Arrays;

public final class AdvanceBalanceClickListener implements View.OnClickListener {
    /**
     * The activity supplies strings, dialogs, the fragment manager and the shared mobileSimsModel
     * field that is read and written below.
     */
    public final MainActivity activity;

    public AdvanceBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PermissionRequester request = new PermissionRequester(activity);
        String[] permissions = App.requiredPermissions;
        // Arrays.copyOf hands the requester its own copy of the static permissions array, with the
        // same length and order.
        request.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new ResultListener() {
            @Override
            public final void onResult(PermissionResult result) {
                if (result.allGranted()) {
                    MobileSimsModel mobileSims = App.getMobileSims();
                    // Slot index passed to the dialer: 0 for the first SIM, changed to 1 only when
                    // just the second SIM is ready.
                    int simSlot = 0;
                    // With a null model, the previous activity.mobileSimsModel is kept.
                    if (mobileSims != null) {
                        if (App.getMobileSims().getSimModel1() == null && App.getMobileSims().getSimModel2() == null) {
                            // No SIM data available: fall back to the saved default operator
                            if (TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                                // With no default saved, the user is asked to choose an operator.
                                activity.showOperatorDialog(true);
                            } else {
                                String advanceBalanceUssdByOperator = OperatorConstant.getAdvanceBalanceUssdByOperator(App.prefs.getDefaultOperator());
                                String title = activity.getString(R.string.advance_balance);
                                String message = activity.getString(R.string.want_to_run_ussd_code);
                                // The default operator path always dials on slot 0.
                                activity.dialWithConfirmFor(advanceBalanceUssdByOperator, 0, title, message);
                            }
                            return;
                        } else {
                            MobileSimsModel model = App.getMobileSims();
                            activity.mobileSimsModel = model;
                        }
                    }
                    // From here on activity.mobileSimsModel is dereferenced, so it must be
                    // non-null even when App returned no model.
                    if (activity.mobileSimsModel.isDualDataReady()) {
                        CheckBalanceDialog checkBalanceDialog = new CheckBalanceDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Advance balance");
                        checkBalanceDialog.setArguments(bundle);
                        checkBalanceDialog.show(activity.getSupportFragmentManager(), checkBalanceDialog.getTag());
                        // The listener is attached after show; the SIM the user picks in the
                        // dialog is handled by AdvanceBalanceSimClickListener.
                        checkBalanceDialog.setConfirmListener(new AdvanceBalanceSimClickListener(activity));
                    } else {
                        String advanceBalanceUssdByOperator;
                        if (activity.mobileSimsModel.isSim1DataReady()) {
                            advanceBalanceUssdByOperator = OperatorConstant.getAdvanceBalanceUssdByOperator(activity.mobileSimsModel.getSimModel1().getOperator());
                        } else {
                            if (!activity.mobileSimsModel.isSim2DataReady()) {
                                // With neither SIM ready, the tap ends with no dialog and no dial.
                                return;
                            }
                            advanceBalanceUssdByOperator = OperatorConstant.getAdvanceBalanceUssdByOperator(activity.mobileSimsModel.getSimModel2().getOperator());
                            simSlot = 1;
                        }
                        String title = activity.getString(R.string.advance_balance);
                        String message = activity.getString(R.string.want_to_run_ussd_code);
                        activity.confirmAndDial(advanceBalanceUssdByOperator, simSlot, title, message);
                    }
                }
            }
        });
    }
}

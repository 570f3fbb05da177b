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

/**
 * Requests the required permissions, then checks balance for the saved default operator, the
 * single ready SIM, or both SIMs through a picker.
 */
public final class BalanceCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BalanceCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        PermissionRequester request = new PermissionRequester(mainActivity);
        String[] permissions = App.requiredPermissions;
        request.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new ResultListener() {
            @Override
            public final void onResult(PermissionResult result) {
                if (result.allGranted()) {
                    // The SIM model is not null-checked here.
                    SimModel simModel1 = App.getMobileSims().getSimModel1();
                    int simSlot = 0;
                    if (simModel1 == null && App.getMobileSims().getSimModel2() == null) {
                        // No SIM data available: fall back to the saved default operator
                        if (TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                            activity.showOperatorDialog(true);
                        } else {
                            MainActivity mainActivity = activity;
                            String balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(App.prefs.getDefaultOperator());
                            String title = activity.getString(R.string.check_balance);
                            String message = activity.getString(R.string.want_to_run_ussd_code);
                            mainActivity.dialWithConfirmFor(balanceCheckUssdByOperator, 0, title, message);
                        }
                        return;
                    } else {
                        MainActivity mainActivity = activity;
                        MobileSimsModel mobileSims = App.getMobileSims();
                        mainActivity.mobileSimsModel = mobileSims;
                    }
                    MainActivity mainActivity = activity;
                    MobileSimsModel mobileSimsModel = mainActivity.mobileSimsModel;
                    if (mobileSimsModel.isDualDataReady()) {
                        CheckBalanceDialog checkBalanceDialog = new CheckBalanceDialog();
                        // Unlike the other flows, no title argument is set, so the dialog uses its
                        // own default.
                        checkBalanceDialog.show(mainActivity.getSupportFragmentManager(), checkBalanceDialog.getTag());
                        checkBalanceDialog.setConfirmListener(new MainBalanceClickListener(mainActivity));
                    } else {
                        String balanceCheckUssdByOperator;
                        if (mainActivity.mobileSimsModel.isSim1DataReady()) {
                            balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(mainActivity.mobileSimsModel.getSimModel1().getOperator());
                        } else {
                            if (!mainActivity.mobileSimsModel.isSim2DataReady()) {
                                // If no SIM data is ready, nothing is dialed.
                                return;
                            }
                            balanceCheckUssdByOperator = OperatorConstant.getBalanceCheckUssdByOperator(mainActivity.mobileSimsModel.getSimModel2().getOperator());
                            // Slot 1 is the second SIM. SIM 1 is preferred when both states are
                            // checked.
                            simSlot = 1;
                        }
                        String title = mainActivity.getString(R.string.check_balance);
                        String message = mainActivity.getString(R.string.want_to_run_ussd_code);
                        mainActivity.confirmAndDial(balanceCheckUssdByOperator, simSlot, title, message);
                    }
                }
            }
        });
    }
}

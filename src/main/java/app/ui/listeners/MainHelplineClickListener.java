/*
 * Asks for the app's required permissions when the helpline control is clicked and, once all are
 * granted, offers to call an operator helpline. It first refreshes the activity's SIM model from
 * App when any SIM is known, or else falls back to the stored default operator, asking for one
 * when none is set. It then picks the call route from the activity's SIM model: a dialog to choose
 * between two ready SIMs, or a confirmed dial on the one ready slot.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.permission.PermissionRequester;
import app.permission.PermissionResult;
import app.permission.ResultListener;
import app.ui.balance.CheckBalanceDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.OperatorConstant;

import java.util.Arrays;

public final class MainHelplineClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainHelplineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionRequester request = new PermissionRequester(activity);
        String[] permissions = App.requiredPermissions;
        // Arrays.copyOf passes a copy of the permission array; if any permission is refused the
        // callback does nothing.
        request.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new ResultListener() {
            @Override
            public final void onResult(PermissionResult permissionResult) {
                if (permissionResult.allGranted()) {
                    // The activity's cached model is replaced only when at least one SIM model
                    // exists; the other two branches leave it as it was.
                    if (App.getMobileSims().getSimModel1() != null || App.getMobileSims().getSimModel2() != null) {
                        MobileSimsModel mobileSimsModel = App.getMobileSims();
                        activity.mobileSimsModel = mobileSimsModel;
                    } else if (TextUtils.isEmpty(App.prefs.getDefaultOperator())) {
                        activity.showOperatorDialog(true);
                    } else {
                        String defaultHelpline = OperatorConstant.getHelplineByOperator(App.prefs.getDefaultOperator());
                        String title = activity.getString(R.string.helpline);
                        String message = activity.getString(R.string.call_helpline_number);
                        // Slot 0 is passed for the default operator's helpline.
                        activity.dialWithConfirmFor(defaultHelpline, 0, title, message);
                    }
                    // This part runs after whichever branch above ran and reads the activity's
                    // cached SIM model.
                    String helpline;
                    MobileSimsModel mobileSimsModel = activity.mobileSimsModel;

                    if (mobileSimsModel.isDualDataReady()) {
                        CheckBalanceDialog checkBalanceDialog = new CheckBalanceDialog();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        String tag = checkBalanceDialog.getTag();

                        checkBalanceDialog.show(supportFragmentManager, tag);
                        // The dialog's confirm action is handed to a HelplineClickListener bound
                        // to the same activity.
                        checkBalanceDialog.setConfirmListener(new HelplineClickListener(activity));
                    } else {
                        int slot;
                        // SIM 1 is checked before SIM 2; with neither ready the method returns
                        // without dialing.
                        if (activity.mobileSimsModel.isSim1DataReady()) {
                            helpline = OperatorConstant.getHelplineByOperator(activity.mobileSimsModel.getSimModel1().getOperator());
                            slot = 0;
                        } else {
                            if (!activity.mobileSimsModel.isSim2DataReady()) {
                                return;
                            }
                            helpline = OperatorConstant.getHelplineByOperator(activity.mobileSimsModel.getSimModel2().getOperator());
                            slot = 1;
                        }
                        String title = activity.getString(R.string.helpline);
                        String message = activity.getString(R.string.call_helpline_number);
                        activity.confirmAndDial(helpline, slot, title, message);
                    }
                }
            }
        });
    }
}

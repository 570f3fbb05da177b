/*
 * Runs after the permission request for the device check screen. Once every permission is granted,
 * it picks an IMEI from the shared SIM model and passes it to PtaCheckActivity.runDeviceCheck.
 * With both SIMs ready the user chooses from a dialog, and with one SIM its IMEI is used directly.
 * With neither SIM ready, or with any permission refused, nothing happens.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PtaCheckActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;

import app.permission.PermissionResult;
import app.permission.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class PtaCheckPermissionListener implements ResultListener {
    public final PtaCheckActivity activity;

    @Override
    public final void onResult(PermissionResult permissionResult) {
        Intrinsics.checkNotNullParameter(permissionResult, "permissionResult");
        if (permissionResult.allGranted()) {
            MobileSimsModel mobileSimsModel = App.getMobileSims();
            // A null model from App throws here.
            Intrinsics.checkNotNullExpressionValue(mobileSimsModel, "mobileSimsModel");

            if (mobileSimsModel.isDualDataReady()) {
                // Both SIMs are ready: let the user pick which IMEI to check
                final String[] imeis = new String[]{mobileSimsModel.getSimModel1().getImei(), mobileSimsModel.getSimModel2().getImei()};
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                String title = this.activity.getString(R.string.comfirm_imei);
                dialogBuilder.setTitle(title);

                DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, so tapping the second row (which = 1) checks
                        // the second SIM's IMEI.
                        String imei = imeis[which];
                        Intrinsics.checkNotNullExpressionValue(imei, "items[which]");
                        PtaCheckActivity.runDeviceCheck(activity, imei);
                    }
                };

                // The dialog has no cancel handler; dismissing it runs no check.
                dialogBuilder.setItems(imeis, itemListener);
                dialogBuilder.show();
            } else {
                String imei;
                // In the single-SIM case the first SIM is tested first, so the second SIM's IMEI
                // is used only when the first is not ready.
                if (mobileSimsModel.isSim1DataReady()) {
                    imei = mobileSimsModel.getSimModel1().getImei();
                    Intrinsics.checkNotNullExpressionValue(imei, "mobileSimsModel.getSimModel1().getImei()");
                    PtaCheckActivity.runDeviceCheck(this.activity, imei);
                } else if (mobileSimsModel.isSim2DataReady()) {
                    imei = mobileSimsModel.getSimModel2().getImei();
                    Intrinsics.checkNotNullExpressionValue(imei, "mobileSimsModel.getSimModel2().getImei()");
                    PtaCheckActivity.runDeviceCheck(this.activity, imei);
                }
            }
        }

    }

    public PtaCheckPermissionListener(PtaCheckActivity activity) {
        this.activity = activity;
    }
}

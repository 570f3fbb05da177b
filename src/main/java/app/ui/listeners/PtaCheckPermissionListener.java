package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PtaCheckActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;

import f0.p.c.h;

/**
 * Once the permission is granted, it picks the IMEI to verify. With two ready SIMs the user
 * chooses.
 */
public final class PtaCheckPermissionListener implements f.d.a.a.a.f_2 {
    public final PtaCheckActivity activity;

    @Override
    public final void a(f.d.a.a.a.e permissionResult) {
        h.c(permissionResult, "permissionResult");
        // If the permission is denied, nothing happens.
        if (permissionResult.a()) {
            MobileSimsModel mobileSimsModel = App.getMobileSims();
            h.c(mobileSimsModel, "mobileSimsModel");

            if (mobileSimsModel.isDualDataReady()) {
                // Both SIMs are ready: let the user pick which IMEI to check
                final String[] imeis = new String[]{mobileSimsModel.getSimModel1().getImei(), mobileSimsModel.getSimModel2().getImei()};
                b0.b.k.h.a dialogBuilder = new b0.b.k.h.a(activity);
                String title = this.activity.getString(R.string.comfirm_imei);
                AlertController.b params = dialogBuilder.a_5;
                params.f = title;

                DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PtaCheckActivity ptaCheckActivity = activity;
                        // The index of the chosen row matches the order of the array: 0 is SIM 1
                        // and 1 is SIM 2.
                        String imei = imeis[which];
                        h.c(imei, "items[which]");
                        PtaCheckActivity.verifyDevice(ptaCheckActivity, imei);
                    }
                };

                // The array is both the list of labels and the source for the lookup by index, so
                // the two can never drift apart.
                params.q = imeis;
                params.s = itemListener;
                dialogBuilder.b();
            } else {
                String imei;
                // SIM 1 is preferred when only one SIM is ready. If neither is ready, no check
                // runs.
                if (mobileSimsModel.isSim1DataReady()) {
                    PtaCheckActivity ptaCheckActivity = this.activity;
                    imei = mobileSimsModel.getSimModel1().getImei();
                    h.c(imei, "mobileSimsModel.getSimModel1().getImei()");
                    PtaCheckActivity.verifyDevice(ptaCheckActivity, imei);
                } else if (mobileSimsModel.isSim2DataReady()) {
                    PtaCheckActivity ptaCheckActivity = this.activity;
                    imei = mobileSimsModel.getSimModel2().getImei();
                    h.c(imei, "mobileSimsModel.getSimModel2().getImei()");
                    PtaCheckActivity.verifyDevice(ptaCheckActivity, imei);
                }
            }
        }

    }

    public PtaCheckPermissionListener(PtaCheckActivity activity) {
        this.activity = activity;
    }
}

/*
 * Answers a dialog button in PackageDetailActivity by dialing one of the current package's USSD
 * codes through UssdDialer. Id 0 dials the activation code, 1 the deactivation code and 2 the
 * status-check code. The package model is fetched from the activity on each click, so the code
 * dialed is whichever one the activity holds at that moment.
 */
package com.fleeksoft.app.simly.activity;

import android.content.DialogInterface;

import app.core.util.phone.ussd.UssdDialer;

public final class UssdDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object activity;

    public UssdDialogListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 0:
                UssdDialer.dial((PackageDetailActivity) this.activity, PackageDetailActivity.getPackageModel((PackageDetailActivity) this.activity).getActivateUssd());
                return;
            case 1:
                UssdDialer.dial((PackageDetailActivity) this.activity, PackageDetailActivity.getPackageModel((PackageDetailActivity) this.activity).getDeactivateUssd());
                return;
            case 2:
                UssdDialer.dial((PackageDetailActivity) this.activity, PackageDetailActivity.getPackageModel((PackageDetailActivity) this.activity).getStatusCheckUssd());
                return;
            default:
                throw null;
        }
    }
}

/*
 * Click handler that closes a dialog and then starts sign-in from the package detail activity
 * through AppActions.startSignIn. The dismiss is requested before sign-in is started.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fleeksoft.app.simly.activity.PackageDetailActivity;

import app.util.TimeUtils.AppActions;

public final class PackageDetailDismissListener implements View.OnClickListener {
    public final PackageDetailActivity activity;
    public final Dialog dialog;

    public PackageDetailDismissListener(PackageDetailActivity packageDetailActivity, Dialog dialog) {
        this.activity = packageDetailActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        AppActions.INSTANCE.startSignIn(this.activity);
    }
}

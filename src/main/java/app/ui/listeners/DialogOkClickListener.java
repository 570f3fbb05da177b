/*
 * Dismisses the dialog given to the constructor whenever the attached view is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogOkClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogOkClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Dismisses the Dialog the listener was built with when clicked; ids 0 and 1 act the same, and any
 * other id throws a NullPointerException.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast to Dialog on each click, so it must be a Dialog instance.
     */
    public final Object dialog;

    public DialogDismissListener(int id, Object dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((Dialog) this.dialog).dismiss();
                return;
            case 1:
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }
}

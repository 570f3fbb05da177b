/*
 * Stateless click listener, shared through INSTANCE, that dismisses whichever dialog its button
 * belongs to.
 */
package app.permission;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private DismissListener() {}
}

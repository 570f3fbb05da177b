/*
 * Shows yes/no confirmation dialogs and one reusable indeterminate progress dialog, both themed
 * dark when App.prefs reports dark mode. The constructor creates the progress dialog once for the
 * activity. showProgress updates and shows that same instance, and hideProgress dismisses it.
 * showConfirmDialog builds a fresh Material alert on each call and wires its buttons to the two
 * nested listeners.
 */
package app.firestore;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    public final Activity activity;
    public ProgressDialog progressDialog;


    /**
     * Wraps the caller's Yes callback so the dialog is dismissed right after the callback returns.
     */
    public static final class DismissingClickListener implements DialogInterface.OnClickListener {
        public final DialogInterface.OnClickListener listener;

        public DismissingClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            this.listener.onClick(dialog, which);
            dialog.dismiss();
        }
    }

    /**
     * Shared stateless listener for the No button; it calls cancel rather than dismiss, so any
     * cancel listener on the dialog is notified.
     */
    public static final class CancelClickListener implements DialogInterface.OnClickListener {
        public static final CancelClickListener INSTANCE = new CancelClickListener();

        public CancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * context, title and message are each checked and throw when null; onClickListener runs only
     * when Yes is pressed.
     */
    public final void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        MaterialAlertDialogBuilder builder;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        } else if (App.prefs.isDarkMode()) {
            // Dark mode is applied by wrapping the context in the dialog theme before it is handed
            // to the builder.
            builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.DialogDarkTheme));
        } else {
            builder = new MaterialAlertDialogBuilder(context);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        // Cancelable means back press can close the dialog without running either button callback.
        builder.setCancelable(true);
        String yesText = context.getString(R.string.yes);
        DismissingClickListener dismissingClickListener = new DismissingClickListener(onClickListener);
        builder.setPositiveButton(yesText, dismissingClickListener);
        String noText = context.getString(R.string.no);
        CancelClickListener cancelClickListener = CancelClickListener.INSTANCE;
        builder.setNegativeButton(noText, cancelClickListener);
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder1.create()");
        dialog.show();
    }

    public DialogHelper(Activity activity) {
        this.activity = activity;
        // The theme is chosen once here, so a later dark-mode change only shows up in a new
        // DialogHelper.
        this.progressDialog = App.prefs.isDarkMode() ? new ProgressDialog(this.activity, R.style.ProgressDialogThemeDark) : new ProgressDialog(this.activity);
    }

    public final void hideProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void showProgress(String title, String message, boolean cancelable) {
        this.progressDialog.setTitle(title);
        this.progressDialog.setMessage(message);
        this.progressDialog.setCancelable(cancelable);
        this.progressDialog.setIndeterminate(true);
        // Showing a dialog for a finishing activity can fail for lack of a window, so show is
        // skipped; the title and message are still stored.
        if (!this.activity.isFinishing()) {
            this.progressDialog.show();
        }
    }
}

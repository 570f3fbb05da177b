package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.MainActivity;

import app.network.api.SettingsPreferences;
import app.firestore.ToastCoroutine;

/**
 * Saves the current operator label as the default, tells the user in a message, then closes the
 * dialog.
 */
public final class SetDefaultOperatorListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public SetDefaultOperatorListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SettingsPreferences prefs = App.prefs;
        prefs.editor.putString("default_operator", activity.operatorLabel).apply();
        StringBuilder sb = new StringBuilder();
        String str = activity.operatorLabel;
        // A null label is appended as the text "null", so the message still shows.
        sb.append(str != null ? f0.t.e.a(str) : null);
        sb.append(" selected as default operator!");
        // Report the selection from a coroutine
        f.i.b.e.a.l.i0(z.a.w0.e, z.a.n0.a(), null, new ToastCoroutine(sb.toString(), null), 2, null);
        dialog.dismiss();
    }
}

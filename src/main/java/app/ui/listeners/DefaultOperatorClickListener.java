package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import app.firestore.ToastCoroutine;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.SettingsActivity;
import com.fleeksoft.app.simly.event.DefaultOperatorUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the chosen operator as the default, updates the settings label and color, shows a toast,
 * notifies listeners and closes the dialog.
 */
public final class DefaultOperatorClickListener implements View.OnClickListener {
    public final  Dialog dialog;
    public final  SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        // authToken is stored as the default_operator preference value; apply() writes it
        // asynchronously.
        App.prefs.editor.putString("default_operator", this.settingsActivity.authToken).apply();
        TextView textView = (TextView)this.settingsActivity.findCachedView(ViewIds.default_operator);
        String str = this.settingsActivity.authToken;
        // A null value clears the label rather than throwing.
        textView.setText(str != null ? f0.t.e.a(str) : null);
        this.settingsActivity.updateOperatorColor();
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = this.settingsActivity.authToken;
        // With a null value, StringBuilder appends the text "null" to the toast message.
        String message = stringBuilder.append(str2 != null ? f0.t.e.a(str2) : null).append(" ").append(this.settingsActivity.getString(R.string.select_default_operator)).toString();

        f.i.b.e.a.l.i0(z.a.w0.e, z.a.n0.a(), null, new ToastCoroutine(message, null), 2, null);
        // DefaultOperatorUpdateEvent is posted after the preference is saved, so subscribers read
        // the new default.
        EventBus.getDefault().post(new DefaultOperatorUpdateEvent());
        this.dialog.dismiss();
    }

    public DefaultOperatorClickListener(SettingsActivity settingsActivity, Dialog dialog){
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }
}

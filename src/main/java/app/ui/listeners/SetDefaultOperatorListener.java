/*
 * Saves activity.operatorLabel as the default operator in App.prefs, shows a confirmation message
 * through a ToastCoroutine, posts DefaultOperatorUpdateEvent on EventBus and closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.event.DefaultOperatorUpdateEvent;

import app.network.api.SettingsPreferences;
import app.firestore.ToastCoroutine;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.greenrobot.eventbus.EventBus;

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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so subscribers to the event below already read the new operator.
        prefs.editor.putString("default_operator", activity.operatorLabel).apply();
        StringBuilder sb = new StringBuilder();
        String operatorLabel = activity.operatorLabel;
        // For example, "zong" yields "Zong selected as default operator!".
        sb.append(operatorLabel != null ? StringsKt.capitalize(operatorLabel) : null);
        sb.append(" selected as default operator!");
        // Report the selection from a coroutine
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastCoroutine(sb.toString(), null));
        // Home reads the new default through the event, as after the Settings dialog.
        EventBus.getDefault().post(new DefaultOperatorUpdateEvent());
        dialog.dismiss();
    }
}

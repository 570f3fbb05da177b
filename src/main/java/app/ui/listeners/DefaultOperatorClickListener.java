/*
 * Click handler for the default-operator dialog in SettingsActivity. It saves the activity's
 * selectedOperator to preferences, shows it capitalized on the settings screen and refreshes the
 * operator colour. It then toasts a confirmation on the main dispatcher, posts a
 * DefaultOperatorUpdateEvent and closes the dialog. selectedOperator is read three times in this
 * order, so it must be set before the click.
 */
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

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.greenrobot.eventbus.EventBus;

public final class DefaultOperatorClickListener implements View.OnClickListener {
    public final  Dialog dialog;
    public final  SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        // selectedOperator is stored as the default_operator preference value; apply() writes it
        // asynchronously.
        App.prefs.editor.putString("default_operator", this.settingsActivity.selectedOperator).apply();
        TextView textView = (TextView)this.settingsActivity.findViewById(ViewIds.default_operator);
        String operatorForLabel = this.settingsActivity.selectedOperator;
        // A null selection sets the label to null, which a TextView shows as empty, instead of
        // passing null to capitalize.
        textView.setText(operatorForLabel != null ? StringsKt.capitalize(operatorForLabel) : null);
        this.settingsActivity.updateOperatorColor();
        StringBuilder stringBuilder = new StringBuilder();
        String operatorForToast = this.settingsActivity.selectedOperator;
        // For a selection "abc" this gives "Abc ", a space, then the localized
        // select_default_operator text.
        String message = stringBuilder.append(operatorForToast != null ? StringsKt.capitalize(operatorForToast) : null).append(" ").append(this.settingsActivity.getString(R.string.select_default_operator)).toString();

        // The toast runs in GlobalScope on the main dispatcher, so it is not bound to the
        // activity's lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastCoroutine(message, null));
        // The event is posted after the preference and label are updated, so subscribers see the
        // new choice. The dialog is dismissed last.
        EventBus.getDefault().post(new DefaultOperatorUpdateEvent());
        this.dialog.dismiss();
    }

    public DefaultOperatorClickListener(SettingsActivity settingsActivity, Dialog dialog){
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }
}

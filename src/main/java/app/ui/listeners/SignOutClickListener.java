/*
 * Dialog button handler that signs the user out from SettingsActivity. It closes the dialog,
 * clears the stored user model, posts an UpdateProfileEvent and asks FirebaseUI's AuthUI to sign
 * out. When the sign-out task finishes, it toasts a message, shows the login button, hides the
 * logout button and posts UpdateProfileEvent again.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.core.ViewIds;

import com.firebase.ui.auth.AuthUI;
import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.SettingsActivity;
import com.fleeksoft.app.simly.event.UpdateProfileEvent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.button.MaterialButton;

import org.greenrobot.eventbus.EventBus;

public final class SignOutClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The stored user model is cleared and subscribers notified before sign-out completes, so
        // the profile can update while the task is still pending.
        App.prefs.setNewUserModel(null);
        EventBus.getDefault().post(new UpdateProfileEvent());
        Task<Void> signOutTask = AuthUI.getInstance().signOut(activity);
        // onComplete fires once the task finishes, whatever its outcome. The MAIN_THREAD executor
        // keeps the toast and view changes on the UI thread.
        signOutTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                Toast.makeText(activity, activity.getString(R.string.you_are_logged_out), Toast.LENGTH_SHORT).show();
                MaterialButton loginButton = (MaterialButton)activity.findViewById(ViewIds.login_parent);
                loginButton.setVisibility(View.VISIBLE);
                MaterialButton logoutButton = (MaterialButton)activity.findViewById(ViewIds.logout_button);
                logoutButton.setVisibility(View.GONE);
                // This second event lets subscribers refresh again once sign-out has completed.
                EventBus.getDefault().post(new UpdateProfileEvent());
            }
        });
    }

    public SignOutClickListener(SettingsActivity settingsActivity){
        this.activity = settingsActivity;
    }
}

/*
 * Opens the profile screen for a signed-in user and otherwise asks the activity to show its login
 * dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.activity.ProfileActivity;

public final class MainProfileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (!App.isSignedIn()) {
            this.activity.showLoginDialog(false);
        }

        // Sign-in state is read a second time instead of using else, after the login dialog call
        // has run.
        if (App.isSignedIn()) {
            this.activity.startActivity((new Intent(this.activity, ProfileActivity.class)));
        }
    }

    public MainProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Saves the profile by passing the activity's placeholder and imagePath, read at click time, to
 * ProfileActivity.uploadProfile.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.ProfileActivity;

public final class ProfileSaveClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        ProfileActivity.uploadProfile(this.activity, this.activity.placeholder, this.activity.imagePath);
    }

    public ProfileSaveClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens the cropping library's image picker for the profile screen once the permission request
 * reports that every permission was granted.
 */
package app.ui.listeners;

import app.permission.PermissionResult;
import app.permission.ResultListener;

import com.fleeksoft.app.simly.activity.ProfileActivity;
import com.theartofdev.edmodo.cropper.CropImage;

public final class ProfileCropPermissionListener implements ResultListener {
    public final ProfileActivity activity;


    @Override
    public final void onResult(PermissionResult permissionResult) {
        // If any permission is denied, nothing happens and no message is shown.
        if (permissionResult.allGranted()) {
            CropImage.startPickImageActivity(this.activity);
        }

    }


    public ProfileCropPermissionListener(ProfileActivity activity) {
        this.activity = activity;
    }


}

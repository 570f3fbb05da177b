package app.ui.listeners;

import com.fleeksoft.app.simly.activity.ProfileActivity;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * After the permission result, opens the image cropper only when the result reports granted.
 */
public final class ProfileCropPermissionListener implements f.d.a.a.a.f_2 {
    public final ProfileActivity activity;


    @Override
    public final void a(f.d.a.a.a.e permissionResult) {
        if (permissionResult.a()) {
            CropImage.f(this.activity);
        }

    }


    public ProfileCropPermissionListener(ProfileActivity activity) {
        this.activity = activity;
    }


}

package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.PhoneDetailActivity;
import com.fleeksoft.app.simly.activity.ReviewsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the reviews of the phone shown in {@link PhoneDetailActivity}.
 */
public final class ReviewsClickListener implements View.OnClickListener {

    /**
     * @param activity the dependency {@link #activity} is {@link PhoneDetailActivity}
     */
    public ReviewsClickListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String imageUrl;
        // The image size follows the high quality setting; a missing image URL throws through
        // throwNpe() and no screen opens.
        if (App.prefs.isHighQualityImage()) {
            imageUrl = PhoneDetailActivity.getPhone(activity).getImageLarge();
            if (imageUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            imageUrl = PhoneDetailActivity.getPhone(activity).getImageSmall();
            if (imageUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        String phoneModel = PhoneDetailActivity.getPhone(activity).getPhoneModel();
        if (phoneModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // short model names are prefixed with the brand
        String title;
        // Models under 10 characters are prefixed with the brand, e.g. a 2-character model "S9"
        // with brand "Samsung" gives "Samsung S9"; longer model names are used as they are.
        if (phoneModel.length() < 10) {
            // A null brand is appended as the text "null".
            StringBuilder builder = new StringBuilder().append(PhoneDetailActivity.getPhone(activity).getBrand()).append(" ");

            String modelName = PhoneDetailActivity.getPhone(activity).getPhoneModel();
            if (modelName == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            title = builder.append(modelName).toString();
        } else {

            title = PhoneDetailActivity.getPhone(activity).getPhoneModel();
            if (title == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Integer phoneId = PhoneDetailActivity.getPhone(activity).getPhoneId();
        // A missing phone id throws through throwNpe() before the reviews screen is started.
        if (phoneId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ReviewsActivity.startActivity(activity, title, imageUrl, phoneId);

    }


    public final PhoneDetailActivity activity;
}

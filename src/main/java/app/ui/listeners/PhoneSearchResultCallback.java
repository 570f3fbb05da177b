/*
 * Routes the two action buttons of a search result row: the reviews button opens the reviews
 * screen with a display name, an image and the phone id, and the compare button opens the compare
 * screen with the row's model.
 */
package app.ui.listeners;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.CompareActivity;
import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.fleeksoft.app.simly.activity.ReviewsActivity;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

import app.adapter.OnItemButtonListener;

public final class PhoneSearchResultCallback extends Object implements OnItemButtonListener<PhoneModelUpdated> {
    public final PhoneSearchActivity activity;

    public PhoneSearchResultCallback(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReviewClick(PhoneModelUpdated model, int rowPosition) {
        String image = null;
        // The image size follows the high-quality preference; a null value for the chosen size
        // throws instead of falling back to the other size.
        if (App.prefs.isHighQualityImage()) {
            String imageLarge = model.getImageLarge();
            if (imageLarge != null)
                image = imageLarge;
            else {
                throw new NullPointerException();
            }
        } else {
            String imageSmall = model.getImageSmall();
            if (imageSmall != null)
                image = imageSmall;
            else {
                throw new NullPointerException();
            }
        }

        // Short model names are prefixed with the brand.
        String phoneModel = model.getPhoneModel();
        String modelName;
        if (phoneModel != null) {
            // For example, brand Acme with model X5 (2 characters) gives Acme X5, while a model of
            // 10 or more characters is used unchanged.
            if (phoneModel.length() < 10) {
                StringBuilder sb = (new StringBuilder()).append(model.getBrand()).append(' ');
                String shortModelName = model.getPhoneModel();
                if (shortModelName != null) {
                    modelName = sb.append(shortModelName).toString();
                } else {
                    throw new NullPointerException();
                }
            } else {
                modelName = model.getPhoneModel();
                if (modelName == null) {
                    throw new NullPointerException();
                }
            }
        } else {
            throw new NullPointerException();
        }

        // A null phone id throws, so the reviews screen is never started without one.
        Integer phoneId = model.getPhoneId();
        if (phoneId == null) {
            throw new NullPointerException();
        }
        ReviewsActivity.startActivity(activity, modelName, image, phoneId);
    }

    @Override
    public void onCompareClick(PhoneModelUpdated model, int position) {
        // The whole model is passed on and the row position is ignored.
        CompareActivity.start(activity, model);
    }

}

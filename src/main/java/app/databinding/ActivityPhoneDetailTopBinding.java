/*
 * Declares the abstract binding type for a 25-view layout section that mixes text views, an
 * ImageView, a ProgressBar, a MaterialButton, two MaterialCardViews, linear layouts and a plain
 * View. The subclass in this package supplies each view from the mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityPhoneDetailTopBinding extends ViewDataBinding {
  public ActivityPhoneDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView batteryCapacity
      , TextView cameraMegapixel
      , TextView cameraVideoPixel
      , TextView displayResolution
      , TextView displaySizeTop
      , LinearLayout ll
      , TextView loadMoreText
      , TextView phoneBatteryType
      , TextView phoneChipset
      , ImageView phoneImage
      , LinearLayout phoneImageParent
      , TextView phoneOs
      , TextView phoneRam
      , TextView phoneStorage
      , TextView price
      , MaterialCardView priceParent
      , ProgressBar progressImage
      , TextView releaseDate
      , LinearLayout rightLayout
      , MaterialButton userReviewsButton
      , View v2
      , TextView weightAndThickness
      , MaterialCardView whatNewCard
      , TextView whatsNew
      , LinearLayout whatsNewParent
      ) {
        // Only the component, root and local field count go to ViewDataBinding; none of the 25
        // views is stored, so this type cannot return them.
        super(_bindingComponent, _root, _localFieldCount);
    }

}

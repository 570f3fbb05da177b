/*
 * Abstract binding for a package list item card. It exposes the activate, deactivate and
 * status-check buttons, the image, the status area and the texts as final fields. It also holds
 * four bindable values (active state, image URL, package model and sequence number), which the
 * concrete binding sets and then reads on each bind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutFavouritPackageItemBinding extends ViewDataBinding {
  public final MaterialButton activateButton;

  public final MaterialButton deactivateButton;

  public final MaterialButton statusCheckButton;

  public final ImageView packageImage;

  public final RelativeLayout statusLayout;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView sequenceText;

  public final TextView headingText;

  /**
   * Set through variable id 1; controls whether the status layout is shown.
   */
  public boolean mIsActive;

  public String mImageUrl;

  /**
   * Set through variable id 2; its title, description, USSD codes and SMS contents drive the
   * card's texts and button visibility.
   */
  public PackageModel mPackageModel;

  /**
   * Zero-based; shown as sequenceNumber + 1.
   */
  public int mSequenceNumber;

  public LayoutFavouritPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, MaterialButton activateButton, MaterialButton deactivateButton,
      MaterialButton statusCheckButton, ImageView packageImage, ImageView imagePriceHead,
      View lineView, MaterialCardView packagePriceParent, RelativeLayout statusLayout,
      TextView descriptionText, TextView priceText, TextView sequenceText, TextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.deactivateButton = deactivateButton;
    this.statusCheckButton = statusCheckButton;
    this.packageImage = packageImage;
    this.statusLayout = statusLayout;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.sequenceText = sequenceText;
    this.headingText = headingText;
  }
}

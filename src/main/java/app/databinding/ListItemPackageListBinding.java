/*
 * Declares the views and bindable values shared by the normal and small-screen package cards, so
 * code holding this type can drive either layout. A subclass resolves the views from its layout
 * and passes them to the constructor, which keeps them in final fields. The four public value
 * fields are written by the subclass's setVariable and read in its executeBindings, which derives
 * every label and visibility from them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for the package cards of list_item_package_list and its small-screen layout: the views the subclass binds and its four variables
 * (isMyPackage id 1, packageModel id 2, imageUrl id 3, totalGuides id 4).
 */
public abstract class ListItemPackageListBinding extends ViewDataBinding {
  public final ImageView packageImage;

  public final MaterialCardView internetCard;

  public final MaterialCardView offNetCard;

  public final MaterialCardView onNetCard;

  public final MaterialCardView smsCard;

  public final RelativeLayout myPackageLayout;

  public final TextView descriptionText;

  public final TextView dataText;

  public final TextView offNetText;

  public final TextView onNetText;

  public final TextView numberText;

  public final TextView priceText;

  public final TextView smsText;

  public final TextView titleText;

  public final TextView validityText;

  /**
   * When false, the card's own-package layout is set to GONE; when true, it is set to VISIBLE.
   */
  public boolean isMyPackage;

  /**
   * Handed to BindingAdapters.loadOperatorLogo for packageImage.
   */
  public String imageUrl;

  public PackageModel packageModel;

  /**
   * Displayed one higher than stored, so 0 shows as "1" in numberText.
   */
  public int totalGuides;

  /**
   * imagePriceHead and packagePriceParent are accepted but not stored.
   */
  public ListItemPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView packageImage, ImageView imagePriceHead, MaterialCardView internetCard,
      MaterialCardView offNetCard, MaterialCardView onNetCard, MaterialCardView packagePriceParent,
      MaterialCardView smsCard, RelativeLayout myPackageLayout, TextView descriptionText,
      TextView dataText, TextView offNetText, TextView onNetText, TextView numberText,
      TextView priceText, TextView smsText, TextView titleText, TextView validityText) {
    // Both subclasses pass 0 as the local field count because they observe no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.packageImage = packageImage;
    this.internetCard = internetCard;
    this.offNetCard = offNetCard;
    this.onNetCard = onNetCard;
    this.smsCard = smsCard;
    this.myPackageLayout = myPackageLayout;
    this.descriptionText = descriptionText;
    this.dataText = dataText;
    this.offNetText = offNetText;
    this.onNetText = onNetText;
    this.numberText = numberText;
    this.priceText = priceText;
    this.smsText = smsText;
    this.titleText = titleText;
    this.validityText = validityText;
  }
}

/*
 * Abstract base binding for a phone list item. It holds the phone model variable and keeps only
 * the title and price text views; the image and card passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutPhoneItemBinding extends ViewDataBinding {
  public PhoneModelUpdated mPhone;

  public final TextView titleView;
  public final TextView priceView;

  public LayoutPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imagePhone
      , MaterialCardView packagePriceParent
      , TextView titleView
      , TextView priceView
       ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.priceView = priceView;
  }

}

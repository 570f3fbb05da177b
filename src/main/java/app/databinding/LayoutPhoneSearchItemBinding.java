/*
 * Declares the abstract binding for a phone search list row; it holds the bound phone model and
 * keeps only the price label view as a field, leaving view mapping and value updates to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public abstract class LayoutPhoneSearchItemBinding extends ViewDataBinding {
  public PhoneModelUpdated phoneModel;

  public final TextView priceLabel;

  public LayoutPhoneSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePhone, TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
  }
}

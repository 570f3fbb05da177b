/*
 * Declares the abstract binding for a detailed phone search card; it holds the bound phone model
 * and keeps the heading and value text views as fields for the subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutPhoneSearchItemDetailBinding extends ViewDataBinding {
  public PhoneModelUpdated phoneModel;

  public final TextView headingText;

  public final TextView valueText;

  /**
   * Of the six views passed in, only the two text views are stored as fields.
   */
  public LayoutPhoneSearchItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton compareButtonPhoneSearch, ImageView imagePhone, MaterialCardView packagePriceParent,
      MaterialButton reviewButtonButtonPhoneSearch, TextView headingText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
    this.valueText = valueText;
  }
}

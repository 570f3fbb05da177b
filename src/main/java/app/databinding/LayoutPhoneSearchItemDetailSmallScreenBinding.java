/*
 * Declares the abstract binding for the small-screen phone search card; it holds the bound model
 * in mPhoneModel and keeps the brand and price text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public abstract class LayoutPhoneSearchItemDetailSmallScreenBinding extends ViewDataBinding {

    public PhoneModelUpdated mPhoneModel;

    public final TextView brandText;
    public final TextView priceText;

    /**
     * The price view arrives as phoneSearchPrice and is stored as priceText, while the buttons,
     * image and card are only accepted as arguments.
     */
    public LayoutPhoneSearchItemDetailSmallScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton compareButtonPhoneSearch, android.widget.ImageView imagePhone, com.google.android.material.card.MaterialCardView packagePriceParent, com.google.android.material.button.MaterialButton reviewButtonButtonPhoneSearch, TextView brandText, TextView phoneSearchPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.priceText = phoneSearchPrice;
    }

}

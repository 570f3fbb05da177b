package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PackageModel;

/**
 * Represents the base binding for the PackageItem component.
 * It holds the bound views and the binding variables of the item.
 */
public abstract class LayoutOfferItemBinding extends ViewDataBinding {

    /**
     * Contains the details about the package.
     */
    public PackageModel packageModel;

    /**
     * The title of the package.
     */
    public String packageTitle;

    /**
     * The position of the item.
     */
    public int itemPosition;

    /**
     * Indicates whether the PackageItem is expanded or not.
     */
    public boolean expanded;

    /**
     * Holding these as final fields lets adapters reach the views without looking them up again;
     * the second image view and the amount layout are not stored.
     */
    public final ImageView iconView;

    /**
     * In the implementation this layout is visible while expanded is true and GONE otherwise, so a
     * collapsed card takes no space.
     */
    public final RelativeLayout rootLayout;

    /**
     * The implementation writes the model's description into this view, not its title.
     */
    public final TextView titleView;

    /**
     * Shows the charges as float text with a suffix, for example charges 50 gives "50.0 Rs".
     */
    public final TextView subtitleView;

    /**
     * Shows the position counted from one, so itemPosition 0 reads "1".
     */
    public final TextView amountView;

    /**
     * The implementation writes the model's title into this view.
     */
    public final TextView validityView;

    /**
     * Shows the "Activate USSD:" line and is hidden when the activation code is null or empty.
     */
    public final TextView priceView;

    /**
     * Constructor to initialize the binding with necessary UI elements.
     *
     * @param bindingComponent The binding component.
     * @param root The root view used for the binding.
     * @param localFieldCount The count of local fields.
     * @param iconView ImageView displaying an icon for the package.
     * @param iconViewContent A second ImageView of the item.
     * @param rootLayout The root layout holding all other views of the package item.
     * @param titleView TextView to display the package title.
     * @param subtitleView TextView with additional information.
     * @param amountView TextView to display the amount.
     * @param validityView TextView showing the validity.
     * @param amountLayout A layout of the item.
     * @param priceView TextView to show the price of the package.
     */
    public LayoutOfferItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            ImageView iconViewContent,
            RelativeLayout rootLayout,
            TextView titleView,
            TextView subtitleView,
            TextView amountView,
            TextView validityView,
            RelativeLayout amountLayout,
            TextView priceView
    ) {

        // The base constructor comes first, as Java requires, before any fields are assigned.
        super(bindingComponent, root, localFieldCount);

        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.validityView = validityView;
        this.priceView = priceView;
    }
}

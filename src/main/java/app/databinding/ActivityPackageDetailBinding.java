/*
 * Declares the package detail screen's binding base. It stores the three action buttons, the root
 * layout, the toolbar and the screen's text views, and it holds the PackageModel variable.
 * ActivityPackageDetailBindingImpl supplies the views from its bindings array and implements
 * setPackageModel. That method writes mPackageModel and schedules a rebind, and the rebind reads
 * the model back in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the package detail screen: the views the subclass binds, the toolbar the activity
 * sets up, and the packageModel variable (id 2).
 */
public abstract class ActivityPackageDetailBinding extends ViewDataBinding {
  public final MaterialButton activateButton;

  public final MaterialButton deactivateButton;

  public final MaterialButton statusCheckButton;

  public final RelativeLayout rootLayout;

  public final TextView packageInfoText;

  public final TextView headingText;

  public final TextView descriptionText;

  public final TextView dataText;

  public final TextView smsText;

  public final TextView packageTitleText;

  public final TextView validityValueText;

  public final Toolbar toolbar;

  /**
   * Stays null until setPackageModel runs. While it is null, executeBindings falls back to zero
   * counts and null strings.
   */
  public PackageModel mPackageModel;

  /**
   * appBar, bottomLayout, imageFavIcon, layoutFavourite and middleLayout are accepted but not
   * stored.
   */
  public ActivityPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bottomLayout, MaterialButton activateButton,
      MaterialButton deactivateButton, MaterialButton statusCheckButton, RelativeLayout rootLayout,
      ImageView imageFavIcon, RelativeLayout layoutFavourite, LinearLayout middleLayout,
      TextView packageInfoText, TextView headingText, TextView descriptionText, TextView dataText,
      TextView smsText, TextView packageTitleText, TextView validityValueText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.deactivateButton = deactivateButton;
    this.statusCheckButton = statusCheckButton;
    this.rootLayout = rootLayout;
    this.packageInfoText = packageInfoText;
    this.headingText = headingText;
    this.descriptionText = descriptionText;
    this.dataText = dataText;
    this.smsText = smsText;
    this.packageTitleText = packageTitleText;
    this.validityValueText = validityValueText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the last value given to setPackageModel, or to setVariable with id 2, without starting
   * any binding.
   */
  public PackageModel getPackageModel() {
    return mPackageModel;
  }

  /**
   * An implementation must store the model and flag a rebind. ActivityPackageDetailBindingImpl
   * sets dirty bit 0x1, notifies property 2 and calls requestRebind.
   */
  public abstract void setPackageModel(PackageModel packageModel);
}

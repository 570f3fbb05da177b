/*
 * Abstract binding for a simple screen holding a root layout, a head image, and title and
 * description text, exposed as public final fields; ViewDataBinding supplies the rebinding
 * machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartupBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final ImageView headImage;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * Views are stored once and never replaced.
   */
  public FragmentStartupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView headImage, TextView descriptionText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headImage = headImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}

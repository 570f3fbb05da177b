/*
 * Declares the base binding type for the brand list screen. Its constructor takes the toolbar, the
 * brand cards, the list and the progress views. It passes only the binding component, root and
 * local field count on to ViewDataBinding, and keeps none of the views as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityBrandListBinding extends ViewDataBinding {
  /**
   * Several parameters share the type MaterialCardView, so the compiler cannot catch a swapped
   * argument. The order must match the casts in ActivityBrandListBindingImpl.
   */
  public ActivityBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allBrandsHeading, AppBarLayout appBar, MaterialCardView appleParent,
      RelativeLayout brandMain, ImageView filterButtonBrand, MaterialCardView htcParent,
      MaterialCardView huaweiParent, MaterialCardView lenovoParent, MaterialCardView lgParent,
      MaterialCardView nokiaParent, MaterialCardView oppoParent, ProgressBar progressBarBrand,
      RecyclerView recyclerViewBrand, MaterialCardView samsungParent, MaterialCardView sonyParent,
      Toolbar toolbar, TextView toolbarTitle, RelativeLayout topLayout,
      MaterialCardView vivoParent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

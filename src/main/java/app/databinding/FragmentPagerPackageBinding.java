/*
 * Abstract binding for a list screen with an empty-state panel. It keeps the recycler, the
 * empty-state image, panel and text, and the root frame as public final fields for callers, while
 * the binding base class handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPagerPackageBinding extends ViewDataBinding {
  public final ImageView imageEmptyState;

  public final RelativeLayout layoutEmptyState;

  public final FrameLayout rootFrame;

  public final RecyclerView packagesRecyclerView;

  public final TextView emptyStateText;

  /**
   * Fields are assigned once here and never change, so callers can hold them for the binding's
   * whole life.
   */
  public FragmentPagerPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmptyState, RelativeLayout layoutEmptyState, FrameLayout rootFrame,
      ProgressBar progressBar, RecyclerView packagesRecyclerView, TextView emptyStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmptyState = imageEmptyState;
    this.layoutEmptyState = layoutEmptyState;
    this.rootFrame = rootFrame;
    this.packagesRecyclerView = packagesRecyclerView;
    this.emptyStateText = emptyStateText;
  }
}

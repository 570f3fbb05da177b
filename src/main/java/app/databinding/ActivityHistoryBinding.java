/*
 * Declares the history screen's binding base. The constructor hands the binding component, root
 * and field count to ViewDataBinding. It then stores the toolbar, the swipe-refresh container with
 * its list, and the empty-state layout, image and text as public final fields for the screen's
 * code to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  public final ImageView imageEmptyState;

  public final RelativeLayout layoutEmptyState;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView emptyStateText;

  public final Toolbar toolbar;

  /**
   * Argument order must match the casts in ActivityHistoryBindingImpl. For example, emptyStateText
   * comes from the view with id text_empty_state in slot 6, and toolbar comes from slot 1.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmptyState, RelativeLayout layoutEmptyState, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView emptyStateText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmptyState = imageEmptyState;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyStateText = emptyStateText;
    this.toolbar = toolbar;
  }
}

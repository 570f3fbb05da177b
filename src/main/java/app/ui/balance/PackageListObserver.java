/*
 * Handles each new package-request state for one PackageListFragment. A ValueHolder carries the
 * package list, which is filtered to the fragment's packageType, sorted by time unit and put into
 * the adapter; if the list is empty, the empty state and a retry snackbar are shown instead. A
 * NamedRequest shows its label in a snackbar on the activity, and also shows the empty state and
 * retry snackbar when nothing is listed yet. The progress bar is hidden for a ValueHolder, and for
 * a NamedRequest only when the adapter is empty. Any other state is ignored.
 */
package app.ui.balance;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.core.ViewIds;
import app.network.api.ApiRequest;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.snackbar.Snackbar;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageListObserver<T> implements Observer {

  public final PackageListFragment fragment;

  @Override
  public void onChanged(Object value) {
    ApiRequest apiRequest = (ApiRequest) value;
    if (apiRequest instanceof ApiRequest.ValueHolder) {
      List packages = (List) ((ApiRequest.ValueHolder) apiRequest).value;
      // An empty list counts as no packages at all. A list with packages but none of this type
      // leaves the empty state hidden and the adapter empty.
      if (!packages.isEmpty()) {
        RelativeLayout emptyStateLayout = this.fragment.getBinding().layoutEmptyState;
        Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.layoutEmptyState");
        emptyStateLayout.setVisibility(View.GONE);
        // The old items are removed before the new ones are set, so a refresh replaces the list
        // instead of appending to it.
        this.fragment.getAdapter().clearItems();
        String timeUnit = ((PackageModel) CollectionsKt.first(packages)).timeUnit;
        // keep only the packages of this fragment's type
        List filtered = new ArrayList<PackageModel>();
        Iterator iterator = packages.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          String packageType = ((PackageModel) item).packageType;
          // The type is read inside the loop, so a missing type throws only when at least one
          // package exists.
          String fragmentPackageType = this.fragment.packageType;
          if (fragmentPackageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageType");
            throw null;
          }
          if (Intrinsics.areEqual(packageType, fragmentPackageType)) {
            filtered.add(item);
          }
        }
        // Only matching packages are sorted; for example, if two of three packages match and their
        // units are "month" and "day", the adapter receives the "day" package first and then the
        // "month" one.
        this.fragment.getAdapter().setItems(CollectionsKt.sortedWith(filtered,
            PackageTimeUnitComparator.INSTANCE));
      } else {
        RelativeLayout emptyStateLayout = this.fragment.getBinding().layoutEmptyState;
        Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.layoutEmptyState");
        emptyStateLayout.setVisibility(View.VISIBLE);
        fragment.getBinding().imageEmptyState.setImageResource(R.drawable.icon_package_empty_state);
        fragment.getBinding().emptyStateText.setText(R.string.no_packages);
        this.fragment.getAdapter().clearItems();
        // This no-packages path also uses the no-internet text for its retry snackbar.
        String message = this.fragment.getString(R.string.no_internet_connection);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_internet_connection)");
        PackageListFragment.showRetrySnackbar(this.fragment, message);
      }
      ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(
          ViewIds.progress_bar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
      progressBar.setVisibility(View.GONE);
    } else if (apiRequest instanceof ApiRequest.NamedRequest) {
      // The empty state and retry are shown only when nothing is listed, so a failed refresh keeps
      // the items already loaded on screen.
      if (this.fragment.getAdapter().getItemCount() == 0) {
        ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(
            ViewIds.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setVisibility(View.GONE);
        RelativeLayout emptyStateLayout = this.fragment.getBinding().layoutEmptyState;
        Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.layoutEmptyState");
        emptyStateLayout.setVisibility(View.VISIBLE);
        fragment.getBinding().imageEmptyState.setImageResource(R.drawable.icon_package_empty_state);
        TextView emptyStateText = fragment.getBinding().emptyStateText;
        Intrinsics.checkNotNullExpressionValue(emptyStateText, "binding.textEmptyState");
        emptyStateText.setText(this.fragment.getString(R.string.no_internet_connection));
        String message = this.fragment.getString(R.string.no_internet_connection);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_internet_connection)");
        PackageListFragment.showRetrySnackbar(this.fragment, message);
      }
      // The label snackbar is attached to the activity's coordinator_layout view and is shown
      // whether or not the list is empty.
      if (this.fragment.getActivity() != null) {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        Snackbar.make(activity.findViewById(R.id.coordinator_layout), apiRequest.label, Snackbar.LENGTH_INDEFINITE).show();
      }
    }
  }

  public PackageListObserver(PackageListFragment fragment) {
    this.fragment = fragment;
  }
}

package app.ui.balance;

import android.view.View;
import android.widget.ProgressBar;


import app.core.ViewIds;
import app.packages.PackageViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retry action: loads the packages again and shows the progress bar.
 */
public final class RetryClickListener implements View.OnClickListener {

  public final PackageListFragment fragment;

  @Override
  public final void onClick(View view) {
    PackageViewModel packageViewModel = fragment.viewModel;
    if (packageViewModel != null) {
      // The observer from onCreateView handles the new result.
      packageViewModel.loadPackagesDirect(this.fragment.serviceProvider);
    }
    ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(
        ViewIds.progress_bar);
    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
    progressBar.setVisibility(View.VISIBLE);
  }

  public RetryClickListener(PackageListFragment fragment) {
    this.fragment = fragment;
  }
}

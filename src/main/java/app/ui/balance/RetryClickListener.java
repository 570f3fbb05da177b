package app.ui.balance;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import app.core.ViewIds;
import app.packages.PackageViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retry action: registers a new result observer and shows the progress bar.
 */
public final class RetryClickListener implements View.OnClickListener {

  public final PackageListFragment fragment;

  @Override
  public final void onClick(View view) {
    PackageViewModel packageViewModel = fragment.viewModel;
    if (packageViewModel != null) {
      LiveData liveData = packageViewModel.directPackages;
      if (liveData != null) {
        // Each retry adds another observer alongside the one from onCreateView, so later results
        // are handled once per observer.
        liveData.observe(this.fragment, new PackageListObserver<>(this.fragment));
      }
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

/*
 * Asks the offers view model to load packages again when the error snackbar's retry action is
 * tapped, reaching the activity through the observer that created this listener.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.AllOffersActivity;

import app.packages.PackageViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AllOffersRetryClickListener implements View.OnClickListener {

    public final AllOffersStateObserver observer;

    @Override
    public final void onClick(View view) {

        AllOffersActivity activity = this.observer.activity;
        PackageViewModel packageViewModel = activity.packageViewModel;
        // Both packageViewModel and serviceProvider are late-initialized on the activity, so
        // tapping retry before either is set throws instead of loading.
        if (packageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
            throw null;
        }
        String serviceProvider = activity.serviceProvider;
        if (serviceProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceProvider");
            throw null;
        }
        // The service provider is read from the activity at click time, so the retry repeats the
        // query for whatever provider the screen holds then.
        packageViewModel.loadPackagesFromFirestore(serviceProvider);
    }

    public AllOffersRetryClickListener(AllOffersStateObserver observer) {
        this.observer = observer;
    }
}

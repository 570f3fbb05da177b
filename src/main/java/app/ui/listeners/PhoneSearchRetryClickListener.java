/*
 * Retries the phone search: each click calls PhoneSearchActivity.loadFilteredPhones with the page
 * number, query and every filter value currently held on the activity, then shows the search
 * progress bar. Nothing is reset, so the retry repeats the last filter set as stored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.core.ViewIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the filtered phone search and shows its progress bar.
 */
public final class PhoneSearchRetryClickListener implements View.OnClickListener {
    public PhoneSearchRetryClickListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       // Arguments go in the same order as the filtered call in PhoneSearchScrollListener, and the
       // activity fields are read at click time.
       PhoneSearchActivity.loadFilteredPhones(activity, activity.pageNumber, activity.searchQuery, activity.brand, activity.availability, activity.priceRange, activity.ramFilter, activity.storageFilter, activity.backCameraFilter, activity.frontCameraFilter, activity.threeGFilter, activity.fourGFilter, activity.wifiFilter, activity.fmRadioFilter, activity.accelerometerFilter, activity.gyroFilter, activity.barometerFilter, activity.proximityFilter, activity.fingerprintFilter, activity.temperatureFilter, activity.heartRateFilter, activity.compassFilter, activity.humidityFilter, activity.batteryCapacityFilter, activity.fastChargingFilter);
        ProgressBar  progressBar = (ProgressBar) activity.findViewById(ViewIds.progress_bar_search) ;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_search");
        progressBar.setVisibility(View.VISIBLE);
    }


    public final PhoneSearchActivity activity;

}

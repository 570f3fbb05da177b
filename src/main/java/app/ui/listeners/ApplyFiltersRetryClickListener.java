/*
 * Runs the phone search again with the activity's current query and each filter it holds, then
 * shows the search progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

public final class ApplyFiltersRetryClickListener implements View.OnClickListener {

    public final PhoneSearchActivity activity;

    public ApplyFiltersRetryClickListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Every value is read from the activity's fields when the button is tapped, so the search
        // uses whatever query and filters are set at that moment; the argument order must match
        // applyFilters' parameter order.
        this.activity.applyFilters(this.activity.searchQuery,this.activity.brand,this.activity.availability,this.activity.priceRange,this.activity.ramFilter,this.activity.storageFilter,
                this.activity.backCameraFilter,this.activity.frontCameraFilter, this.activity.threeGFilter ,this.activity.fourGFilter,
                this.activity.wifiFilter,this.activity.fmRadioFilter,this.activity.accelerometerFilter,this.activity.gyroFilter,this.activity.barometerFilter,
                this.activity.proximityFilter,this.activity.fingerprintFilter,this.activity.temperatureFilter,this.activity.heartRateFilter,this.activity.compassFilter,
                this.activity.humidityFilter, this.activity.batteryCapacityFilter, this.activity.fastChargingFilter);
        // The progress bar is made visible only after applyFilters returns, and a missing view
        // fails the non-null check.
        ProgressBar bar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_search);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "progress_bar_search");
        bar.setVisibility(View.VISIBLE);

    }
}

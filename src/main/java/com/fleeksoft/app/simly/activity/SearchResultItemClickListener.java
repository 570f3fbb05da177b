/*
 * Applies item clicks on PhoneSearchActivity's lists to its filter fields and reruns applyFilters.
 * Mode 0 sets brand from availabilityOptions, mode 1 sets availability to "0" or "1", and mode 2
 * sets searchQuery from App.carrierNames. Position 0 in each list acts as a reset: it clears that
 * mode's field, but only after a nonzero pick has set the mode's flag (isFilterOpen,
 * isSearchActive or isSortEnabled). Every rerun passes the activity's current value of every other
 * filter field, so one click changes one filter.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fleeksoft.app.simly.App;

import kotlin.text.StringsKt;

public final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is brand, 1 is availability and 2 is the carrier query. Any other value throws a
     * NullPointerException.
     */
    public final int mode;
    public final Object activity;

    /**
     * Only position is read. The view and id arguments are ignored.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.mode == 0) {
            // Example: a first click on position 0 does nothing because isFilterOpen is still
            // false. Clicking position 3 stores availabilityOptions[3] as brand and filters. A
            // later click on position 0 sets brand to null and filters again.
            if (position != 0) {
                ((PhoneSearchActivity) this.activity).isFilterOpen = true;
                // The comparison is case-sensitive and treats null as different from any string.
                // Re-picking the current brand skips the rerun, while the first pick after a reset
                // always runs.
                if (!StringsKt.equals(((PhoneSearchActivity) this.activity).brand, ((PhoneSearchActivity) this.activity).availabilityOptions[position], false)) {
                    PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                    String selectedBrand = phoneSearchActivity.availabilityOptions[position];
                    phoneSearchActivity.brand = selectedBrand;
                    phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, selectedBrand, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                    return;
                }
                return;
            } else if (((PhoneSearchActivity) this.activity).isFilterOpen) {
                ((PhoneSearchActivity) this.activity).brand = null;
                PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                // isFilterOpen is never set back to false, so every later click on position 0
                // clears brand and reruns, even when brand is already null.
                phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, null, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else if (this.mode == 1) {
            if (position != 0) {
                ((PhoneSearchActivity) this.activity).isSearchActive = true;
                // Only positions 1 and 2 map to a value. A click on position 3 or higher keeps the
                // previous availability but still reruns applyFilters. Unlike modes 0 and 2, there
                // is no same-value check, so repeating a choice filters again.
                if (position == 1) {
                    ((PhoneSearchActivity) this.activity).availability = "0";
                } else if (position == 2) {
                    ((PhoneSearchActivity) this.activity).availability = "1";
                }
                PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, phoneSearchActivity.brand, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                return;
            } else if (((PhoneSearchActivity) this.activity).isSearchActive) {
                ((PhoneSearchActivity) this.activity).availability = null;
                PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                // Passes null for availability directly, matching the field just cleared.
                phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, phoneSearchActivity.brand, null, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else if (this.mode == 2) {
            if (position != 0) {
                ((PhoneSearchActivity) this.activity).isSortEnabled = true;
                PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                // App.carrierNames is read at the clicked position, so its order has to match the
                // list shown. A value equal to the current searchQuery skips the rerun.
                if (!StringsKt.equals(phoneSearchActivity.searchQuery, App.carrierNames.get(position), false)) {
                    phoneSearchActivity.searchQuery = App.carrierNames.get(position);
                    phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, phoneSearchActivity.brand, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                    return;
                }
                return;
            } else if (((PhoneSearchActivity) this.activity).isSortEnabled) {
                ((PhoneSearchActivity) this.activity).searchQuery = null;
                PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                // Clearing searchQuery drops only the carrier filter. Brand and availability stay
                // as they were.
                phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, phoneSearchActivity.brand, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else {
            throw null;
        }
    }

    public SearchResultItemClickListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}

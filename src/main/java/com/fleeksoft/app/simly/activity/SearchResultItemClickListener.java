package com.fleeksoft.app.simly.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fleeksoft.app.simly.App;

import kotlin.text.StringsKt;

/**
 * Handles item clicks for three spinners on PhoneSearchActivity. Mode 0 sets the brand, mode 1
 * sets availability, and mode 2 sets searchQuery from App.carrierNames. In every mode, position 0
 * is the "no selection" entry.
 */
public final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object activity;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = this.mode;
        if (i2 == 0) {
            // A non-zero position selects a value. The flag records that a brand filter has been
            // applied, so picking position 0 later knows there is something to clear.
            if (i != 0) {
                ((PhoneSearchActivity) this.activity).isFilterOpen = true;
                // The filters are re-applied only when the picked brand differs from the current
                // one. This prevents a repeat query when the same entry is picked again.
                if (!StringsKt.equals(((PhoneSearchActivity) this.activity).brand, ((PhoneSearchActivity) this.activity).availabilityOptions[i], false)) {
                    PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.activity;
                    String str = phoneSearchActivity.availabilityOptions[i];
                    phoneSearchActivity.brand = str;
                    // applyFilters receives every filter field. Only the brand argument changes
                    // here; all other fields are passed as they are.
                    phoneSearchActivity.applyFilters(phoneSearchActivity.searchQuery, str, phoneSearchActivity.availability, phoneSearchActivity.priceRange, phoneSearchActivity.ramFilter, phoneSearchActivity.storageFilter, phoneSearchActivity.backCameraFilter, phoneSearchActivity.frontCameraFilter, phoneSearchActivity.threeGFilter, phoneSearchActivity.fourGFilter, phoneSearchActivity.wifiFilter, phoneSearchActivity.fmRadioFilter, phoneSearchActivity.accelerometerFilter, phoneSearchActivity.gyroFilter, phoneSearchActivity.barometerFilter, phoneSearchActivity.proximityFilter, phoneSearchActivity.fingerprintFilter, phoneSearchActivity.temperatureFilter, phoneSearchActivity.heartRateFilter, phoneSearchActivity.compassFilter, phoneSearchActivity.humidityFilter, phoneSearchActivity.batteryCapacityFilter, phoneSearchActivity.fastChargingFilter);
                    return;
                }
                return;
            } else if (((PhoneSearchActivity) this.activity).isFilterOpen) {
                ((PhoneSearchActivity) this.activity).brand = null;
                PhoneSearchActivity phoneSearchActivity2 = (PhoneSearchActivity) this.activity;
                phoneSearchActivity2.applyFilters(phoneSearchActivity2.searchQuery, null, phoneSearchActivity2.availability, phoneSearchActivity2.priceRange, phoneSearchActivity2.ramFilter, phoneSearchActivity2.storageFilter, phoneSearchActivity2.backCameraFilter, phoneSearchActivity2.frontCameraFilter, phoneSearchActivity2.threeGFilter, phoneSearchActivity2.fourGFilter, phoneSearchActivity2.wifiFilter, phoneSearchActivity2.fmRadioFilter, phoneSearchActivity2.accelerometerFilter, phoneSearchActivity2.gyroFilter, phoneSearchActivity2.barometerFilter, phoneSearchActivity2.proximityFilter, phoneSearchActivity2.fingerprintFilter, phoneSearchActivity2.temperatureFilter, phoneSearchActivity2.heartRateFilter, phoneSearchActivity2.compassFilter, phoneSearchActivity2.humidityFilter, phoneSearchActivity2.batteryCapacityFilter, phoneSearchActivity2.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else if (i2 == 1) {
            if (i != 0) {
                ((PhoneSearchActivity) this.activity).isSearchActive = true;
                // Position 1 maps availability to "0" and position 2 to "1". Any higher position
                // leaves the previous value in place but still re-runs the filters.
                if (i == 1) {
                    ((PhoneSearchActivity) this.activity).availability = "0";
                } else if (i == 2) {
                    ((PhoneSearchActivity) this.activity).availability = "1";
                }
                PhoneSearchActivity phoneSearchActivity3 = (PhoneSearchActivity) this.activity;
                phoneSearchActivity3.applyFilters(phoneSearchActivity3.searchQuery, phoneSearchActivity3.brand, phoneSearchActivity3.availability, phoneSearchActivity3.priceRange, phoneSearchActivity3.ramFilter, phoneSearchActivity3.storageFilter, phoneSearchActivity3.backCameraFilter, phoneSearchActivity3.frontCameraFilter, phoneSearchActivity3.threeGFilter, phoneSearchActivity3.fourGFilter, phoneSearchActivity3.wifiFilter, phoneSearchActivity3.fmRadioFilter, phoneSearchActivity3.accelerometerFilter, phoneSearchActivity3.gyroFilter, phoneSearchActivity3.barometerFilter, phoneSearchActivity3.proximityFilter, phoneSearchActivity3.fingerprintFilter, phoneSearchActivity3.temperatureFilter, phoneSearchActivity3.heartRateFilter, phoneSearchActivity3.compassFilter, phoneSearchActivity3.humidityFilter, phoneSearchActivity3.batteryCapacityFilter, phoneSearchActivity3.fastChargingFilter);
                return;
            } else if (((PhoneSearchActivity) this.activity).isSearchActive) {
                ((PhoneSearchActivity) this.activity).availability = null;
                PhoneSearchActivity phoneSearchActivity4 = (PhoneSearchActivity) this.activity;
                phoneSearchActivity4.applyFilters(phoneSearchActivity4.searchQuery, phoneSearchActivity4.brand, null, phoneSearchActivity4.priceRange, phoneSearchActivity4.ramFilter, phoneSearchActivity4.storageFilter, phoneSearchActivity4.backCameraFilter, phoneSearchActivity4.frontCameraFilter, phoneSearchActivity4.threeGFilter, phoneSearchActivity4.fourGFilter, phoneSearchActivity4.wifiFilter, phoneSearchActivity4.fmRadioFilter, phoneSearchActivity4.accelerometerFilter, phoneSearchActivity4.gyroFilter, phoneSearchActivity4.barometerFilter, phoneSearchActivity4.proximityFilter, phoneSearchActivity4.fingerprintFilter, phoneSearchActivity4.temperatureFilter, phoneSearchActivity4.heartRateFilter, phoneSearchActivity4.compassFilter, phoneSearchActivity4.humidityFilter, phoneSearchActivity4.batteryCapacityFilter, phoneSearchActivity4.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else if (i2 == 2) {
            if (i != 0) {
                ((PhoneSearchActivity) this.activity).isSortEnabled = true;
                PhoneSearchActivity phoneSearchActivity5 = (PhoneSearchActivity) this.activity;
                // App.carrierNames is indexed by the spinner position, so its order must match the
                // spinner entries.
                if (!StringsKt.equals(phoneSearchActivity5.searchQuery, App.carrierNames.get(i), false)) {
                    PhoneSearchActivity phoneSearchActivity6 = (PhoneSearchActivity) this.activity;
                    phoneSearchActivity6.searchQuery = App.carrierNames.get(i);
                    PhoneSearchActivity phoneSearchActivity7 = (PhoneSearchActivity) this.activity;
                    phoneSearchActivity7.applyFilters(phoneSearchActivity7.searchQuery, phoneSearchActivity7.brand, phoneSearchActivity7.availability, phoneSearchActivity7.priceRange, phoneSearchActivity7.ramFilter, phoneSearchActivity7.storageFilter, phoneSearchActivity7.backCameraFilter, phoneSearchActivity7.frontCameraFilter, phoneSearchActivity7.threeGFilter, phoneSearchActivity7.fourGFilter, phoneSearchActivity7.wifiFilter, phoneSearchActivity7.fmRadioFilter, phoneSearchActivity7.accelerometerFilter, phoneSearchActivity7.gyroFilter, phoneSearchActivity7.barometerFilter, phoneSearchActivity7.proximityFilter, phoneSearchActivity7.fingerprintFilter, phoneSearchActivity7.temperatureFilter, phoneSearchActivity7.heartRateFilter, phoneSearchActivity7.compassFilter, phoneSearchActivity7.humidityFilter, phoneSearchActivity7.batteryCapacityFilter, phoneSearchActivity7.fastChargingFilter);
                    return;
                }
                return;
            } else if (((PhoneSearchActivity) this.activity).isSortEnabled) {
                ((PhoneSearchActivity) this.activity).searchQuery = null;
                PhoneSearchActivity phoneSearchActivity8 = (PhoneSearchActivity) this.activity;
                phoneSearchActivity8.applyFilters(phoneSearchActivity8.searchQuery, phoneSearchActivity8.brand, phoneSearchActivity8.availability, phoneSearchActivity8.priceRange, phoneSearchActivity8.ramFilter, phoneSearchActivity8.storageFilter, phoneSearchActivity8.backCameraFilter, phoneSearchActivity8.frontCameraFilter, phoneSearchActivity8.threeGFilter, phoneSearchActivity8.fourGFilter, phoneSearchActivity8.wifiFilter, phoneSearchActivity8.fmRadioFilter, phoneSearchActivity8.accelerometerFilter, phoneSearchActivity8.gyroFilter, phoneSearchActivity8.barometerFilter, phoneSearchActivity8.proximityFilter, phoneSearchActivity8.fingerprintFilter, phoneSearchActivity8.temperatureFilter, phoneSearchActivity8.heartRateFilter, phoneSearchActivity8.compassFilter, phoneSearchActivity8.humidityFilter, phoneSearchActivity8.batteryCapacityFilter, phoneSearchActivity8.fastChargingFilter);
                return;
            } else {
                return;
            }
        } else {
            // Any mode other than 0, 1 or 2 throws NullPointerException.
            throw null;
        }
    }

    public SearchResultItemClickListener(int i, Object obj) {
        this.mode = i;
        this.activity = obj;
    }
}

/*
 * Click handler that returns PhoneSearchActivity's filter panel to its starting state. It empties
 * both price fields, sets the battery bar to 0, and widens both camera range bars to their full
 * span with "min"/"max" labels. It also unchecks the feature checkboxes, sets the activity's
 * filter fields to null and clears the RAM and storage chip groups. The three dropdowns are reset,
 * and a search with the cleared filters started, only when at least one of them shows text other
 * than "All".
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.fleeksoft.app.simly.view.RangeSeekBar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity whose views are looked up and whose filter fields are nulled on each click.
 */
public final class ResetFiltersClickListener implements View.OnClickListener {
    public final PhoneSearchActivity activity;

    @Override
    public final void onClick(View view) {

        ((EditText) this.activity.findViewById(ViewIds.price_min)).setText("");
        ((EditText) this.activity.findViewById(ViewIds.price_max)).setText("");

        // Progress 0 is the reset state of the battery filter; the batteryCapacityFilter field is
        // nulled separately below, so the bar and the field must both be reset.
        SeekBar batterySeekBar = (AppCompatSeekBar) this.activity.findViewById(ViewIds.battery_capacity_seekbar);
        batterySeekBar.setProgress(0);

        // Setting the selected values to the bar's absolute bounds selects the whole span. If the
        // bounds were 0 and 48, the selection becomes 0 to 48. The labels then get the literal
        // text min and max rather than numbers.
        RangeSeekBar backCameraSeekBar = (RangeSeekBar) this.activity.findViewById(ViewIds.seekbar_back_camera);
        backCameraSeekBar.setSelectedMinValue(backCameraSeekBar.absoluteMinValue);
        backCameraSeekBar.setSelectedMaxValue(backCameraSeekBar.absoluteMaxValue);
        TextView backCameraMinText = (TextView) this.activity.findViewById(ViewIds.back_camera_min_text);
        backCameraMinText.setText("min");
        TextView backCameraMaxText = (TextView) this.activity.findViewById(ViewIds.back_camera_max_text);
        backCameraMaxText.setText("max");
        // The front camera bar is reset the same way, to its own absolute bounds, with the same
        // literal labels.
        RangeSeekBar frontCameraSeekBar = (RangeSeekBar) this.activity.findViewById(ViewIds.seekbar_front_camera);
        frontCameraSeekBar.setSelectedMinValue(frontCameraSeekBar.absoluteMinValue);
        frontCameraSeekBar.setSelectedMaxValue(frontCameraSeekBar.absoluteMaxValue);
        TextView frontCameraMinText = (TextView) this.activity.findViewById(ViewIds.front_camera_min_text);
        frontCameraMinText.setText("min");
        TextView frontCameraMaxText = (TextView) this.activity.findViewById(ViewIds.front_camera_max_text);
        frontCameraMaxText.setText("max");
        // The checkboxes change only view state. The matching filter fields are nulled separately
        // below, so a new checkbox filter needs both an uncheck here and a null assignment there.
        CheckBox threeGCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_3g);
        threeGCheckBox.setChecked(false);
        CheckBox fourGCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_4g);
        fourGCheckBox.setChecked(false);
        CheckBox wifiCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_wifi);
        wifiCheckBox.setChecked(false);
        CheckBox fmRadioCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_fm_radio);
        fmRadioCheckBox.setChecked(false);
        CheckBox fingerprintCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_fingerprint);
        fingerprintCheckBox.setChecked(false);
        CheckBox heartRateCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_heart_rate);
        heartRateCheckBox.setChecked(false);
        CheckBox compassCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_compass);
        compassCheckBox.setChecked(false);
        CheckBox accelerometerCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_accelerometer);
        accelerometerCheckBox.setChecked(false);
        CheckBox gyroCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_face_gyro);
        gyroCheckBox.setChecked(false);
        CheckBox proximityCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_face_proximity);
        proximityCheckBox.setChecked(false);
        CheckBox heartRateCheckBoxAgain = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_heart_rate);
        heartRateCheckBoxAgain.setChecked(false);
        CheckBox fingerprintCheckBoxAgain = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_fingerprint);
        fingerprintCheckBoxAgain.setChecked(false);
        CheckBox humidityCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_humidity);
        humidityCheckBox.setChecked(false);
        CheckBox temperatureCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_face_temperature);
        temperatureCheckBox.setChecked(false);
        CheckBox barometerCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_sensor_barometer);
        barometerCheckBox.setChecked(false);
        CheckBox fastChargingCheckBox = (MaterialCheckBox) this.activity.findViewById(ViewIds.checkbox_fast_charging);
        fastChargingCheckBox.setChecked(false);
        // Every filter field is set to null here. These are the values read back into applyFilters
        // below if the dropdown branch runs.
        this.activity.searchQuery = null;
        this.activity.brand = null;
        this.activity.availability = null;
        this.activity.priceRange = null;
        this.activity.storageFilter = null;
        this.activity.ramFilter = null;
        this.activity.backCameraFilter = null;
        this.activity.frontCameraFilter = null;
        this.activity.threeGFilter = null;
        this.activity.fourGFilter = null;
        this.activity.wifiFilter = null;
        this.activity.fmRadioFilter = null;
        this.activity.accelerometerFilter = null;
        this.activity.gyroFilter = null;
        this.activity.compassFilter = null;
        this.activity.proximityFilter = null;
        this.activity.barometerFilter = null;
        this.activity.temperatureFilter = null;
        this.activity.humidityFilter = null;
        this.activity.heartRateFilter = null;
        this.activity.fingerprintFilter = null;
        this.activity.batteryCapacityFilter = null;
        this.activity.fastChargingFilter = null;
        // The RAM and storage chips are unchecked once their filters are null, so their
        // listeners search with the cleared filters.
        ((ChipGroup) this.activity.findViewById(ViewIds.chip_group_ram)).clearCheck();
        ((ChipGroup) this.activity.findViewById(ViewIds.chip_group_filter)).clearCheck();
        // Spinners are only reset (and the search re-run) when one of them is not on "All"
        if (!Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_brands)).getText().toString(), "All") || !Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_availability)).getText().toString(), "All") || !Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_no_of_sims)).getText().toString(), "All")) {
            ((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_brands)).setText(App.carrierNames.get(0), false);
            ((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_availability)).setText(this.activity.availabilityOptions[0], false);
            ((AutoCompleteTextView) this.activity.findViewById(ViewIds.spinner_no_of_sims)).setText(this.activity.simOptions[0], false);
            // Each dropdown is set to the first entry of its list, with false so
            // AutoCompleteTextView does not start filtering. The test above compares against the
            // literal "All", so the two agree only while those first entries read "All". These
            // three fields are set to null again after the dropdown text is changed.
            this.activity.brand = null;
            this.activity.searchQuery = null;
            // applyFilters gets literal nulls for its first three arguments, matching the fields
            // just cleared. The rest are read from the fields that were set to null above.
            this.activity.availability = null;
            // Only this branch re-runs the search, so clearing just the non-dropdown filters does
            // not refresh results.
            // The arguments follow the order of applyFilters.
            this.activity.applyFilters(null, null, null, this.activity.priceRange, this.activity.ramFilter, this.activity.storageFilter, this.activity.backCameraFilter, this.activity.frontCameraFilter, this.activity.threeGFilter, this.activity.fourGFilter, this.activity.wifiFilter, this.activity.fmRadioFilter, this.activity.accelerometerFilter, this.activity.gyroFilter, this.activity.barometerFilter, this.activity.proximityFilter, this.activity.fingerprintFilter, this.activity.temperatureFilter, this.activity.heartRateFilter, this.activity.compassFilter, this.activity.humidityFilter, this.activity.batteryCapacityFilter, this.activity.fastChargingFilter);
        }
    }

    public ResetFiltersClickListener(PhoneSearchActivity phoneSearchActivity){
        this.activity = phoneSearchActivity;
    }
}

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

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears every filter widget on the phone search screen and nulls the matching filter fields on
 * the activity, so a null field means "no constraint" for that filter.
 */
public final class ResetFiltersClickListener implements View.OnClickListener {
    public final PhoneSearchActivity activity;

    @Override
    public final void onClick(View it) {

        ((EditText) this.activity.findCachedView(ViewIds.price_min)).setText("");
        ((EditText) this.activity.findCachedView(ViewIds.price_max)).setText("");

        // Progress 0 is the reset state of the battery filter; the minBatteryCapacity field is
        // nulled separately below, so the bar and the field must both be reset.
        SeekBar seekBar = (AppCompatSeekBar) this.activity.findCachedView(ViewIds.battery_capacity_seekbar);
        seekBar.setProgress(0);

        // A range bar is reset by moving both thumbs to its absolute bounds, which selects the
        // whole range; the labels then go back to the "min"/"max" placeholders.
        RangeSeekBar seekBar2 = (RangeSeekBar) this.activity.findCachedView(ViewIds.seekbar_back_camera);
        seekBar2.setSelectedMinValue(seekBar2.absoluteMinValue);
        seekBar2.setSelectedMaxValue(seekBar2.absoluteMaxValue);
        TextView textView = (TextView) this.activity.findCachedView(ViewIds.back_camera_min_text);
        textView.setText("min");
        TextView textView1 = (TextView) this.activity.findCachedView(ViewIds.back_camera_max_text);
        textView1.setText("max");
        RangeSeekBar seekBar3 = (RangeSeekBar) this.activity.findCachedView(ViewIds.seekbar_front_camera);
        seekBar3.setSelectedMinValue(seekBar3.absoluteMinValue);
        seekBar3.setSelectedMaxValue(seekBar3.absoluteMaxValue);
        TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.front_camera_min_text);
        textView2.setText("min");
        TextView textView3 = (TextView) this.activity.findCachedView(ViewIds.front_camera_max_text);
        textView3.setText("max");
        CheckBox checkBox = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_3g);
        checkBox.setChecked(false);
        CheckBox checkBox2 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_4g);
        checkBox2.setChecked(false);
        CheckBox checkBox3 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_wifi);
        checkBox3.setChecked(false);
        CheckBox checkBox4 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_fm_radio);
        checkBox4.setChecked(false);
        CheckBox checkBox5 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_fingerprint);
        checkBox5.setChecked(false);
        CheckBox checkBox6 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_heart_rate);
        checkBox6.setChecked(false);
        CheckBox checkBox7 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_compass);
        checkBox7.setChecked(false);
        CheckBox checkBox8 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_accelerometer);
        checkBox8.setChecked(false);
        CheckBox checkBox9 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_face_gyro);
        checkBox9.setChecked(false);
        CheckBox checkBox10 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_face_proximity);
        checkBox10.setChecked(false);
        // Heart rate and fingerprint are unchecked a second time here; repeating setChecked(false)
        // leaves the state unchanged.
        CheckBox checkBox11 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_heart_rate);
        checkBox11.setChecked(false);
        CheckBox checkBox12 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_fingerprint);
        checkBox12.setChecked(false);
        CheckBox checkBox13 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_humidity);
        checkBox13.setChecked(false);
        CheckBox checkBox14 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_face_temperature);
        checkBox14.setChecked(false);
        CheckBox checkBox15 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_sensor_barometer);
        checkBox15.setChecked(false);
        CheckBox checkBox16 = (MaterialCheckBox) this.activity.findCachedView(ViewIds.checkbox_fast_charging);
        checkBox16.setChecked(false);
        // Widget resets alone do not clear the filters; searches read these fields, so each one
        // must be nulled to drop its constraint.
        this.activity.selectedBrand = null;
        this.activity.selectedAvailability = null;
        this.activity.selectedSimCount = null;
        this.activity.minBatteryCapacity = null;
        this.activity.minBackCamera = null;
        this.activity.maxBackCamera = null;
        this.activity.minFrontCamera = null;
        this.activity.maxFrontCamera = null;
        this.activity.has3g = null;
        this.activity.has4g = null;
        this.activity.hasWifi = null;
        this.activity.hasFmRadio = null;
        this.activity.hasFingerprint = null;
        this.activity.hasHeartRate = null;
        this.activity.hasCompass = null;
        this.activity.hasAccelerometer = null;
        this.activity.hasGyro = null;
        this.activity.hasProximity = null;
        this.activity.hasHumidity = null;
        this.activity.hasTemperature = null;
        this.activity.hasBarometer = null;
        this.activity.hasFastCharging = null;
        this.activity.extraFeatureFilter = null;
        // Spinners are only reset (and the search re-run) when one of them is not on "All"
        if (!Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_brands)).getText().toString(), "All") || !Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_availability)).getText().toString(), "All") || !Intrinsics.areEqual(((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_no_of_sims)).getText().toString(), "All")) {
            // Each dropdown is set to entry 0 of its options list, which the condition above
            // treats as "All".
            b0.c0.u.o1((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_brands), (String) App.brandsList.get(0), 0);
            b0.c0.u.o1((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_availability), this.activity.availabilityOptions[0], 0);
            b0.c0.u.o1((AutoCompleteTextView) this.activity.findCachedView(ViewIds.spinner_no_of_sims), this.activity.simOptions[0], 0);
            // Nulled again after setting the dropdowns, so the three fields are null even if
            // setting the text changed them.
            this.activity.selectedAvailability = null;
            this.activity.selectedBrand = null;
            this.activity.selectedSimCount = null;
            // Only this branch re-runs the search, so clearing just the non-dropdown filters does
            // not refresh results. The arguments pass maxBackCamera before minBackCamera, unlike
            // the front camera pair.
            this.activity.searchPhones(null, null, null, this.activity.minBatteryCapacity, this.activity.maxBackCamera, this.activity.minBackCamera, this.activity.minFrontCamera, this.activity.maxFrontCamera, this.activity.has3g, this.activity.has4g, this.activity.hasWifi, this.activity.hasFmRadio, this.activity.hasFingerprint, this.activity.hasHeartRate, this.activity.hasGyro, this.activity.hasAccelerometer, this.activity.hasBarometer, this.activity.hasProximity, this.activity.hasTemperature, this.activity.hasCompass, this.activity.hasHumidity, this.activity.hasFastCharging, this.activity.extraFeatureFilter);
        }
    }

    public ResetFiltersClickListener(PhoneSearchActivity phoneSearchActivity){
        this.activity = phoneSearchActivity;
    }
}

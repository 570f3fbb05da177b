/*
 * Declares the abstract view binding for the phone filter layout. Its constructor receives every
 * mapped view of that layout, in a fixed order, from ActivityPhoneFilterBindingImpl, and it keeps
 * only the root as filterLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.view.RangeSeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Subclasses must pass views cast from the slots that mapBindings filled, in exactly this
 * parameter order; many parameters share a type, so the compiler cannot catch a swap.
 */
public abstract class ActivityPhoneFilterBinding extends ViewDataBinding {
  /**
   * Holds the view given as the root parameter, which the Impl takes from slot 0, the layout's
   * root, and not the filterView parameter that comes from slot 56.
   */
  public final RelativeLayout filterLayout;

  public ActivityPhoneFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backCameraMaxText, TextView backCameraMinText, AppCompatSeekBar batteryCapacitySeekbar,
      TextView batteryCapacityText, ImageView batteryEndIcon, MaterialButton buttonFilter,
      TextView buttonReset, MaterialCheckBox checkbox_3g, MaterialCheckBox checkbox_4g,
      MaterialCheckBox checkboxFaceGyro, MaterialCheckBox checkboxFaceProximity,
      MaterialCheckBox checkboxFaceTemperature, MaterialCheckBox checkboxFastCharging,
      MaterialCheckBox checkboxFmRadio, MaterialCheckBox checkboxSensorAccelerometer,
      MaterialCheckBox checkboxSensorBarometer, MaterialCheckBox checkboxSensorCompass,
      MaterialCheckBox checkboxSensorFingerprint, MaterialCheckBox checkboxSensorHeartRate,
      MaterialCheckBox checkboxSensorHumidity, MaterialCheckBox checkboxWifi, Chip chip10Gb,
      Chip chip128Gb, Chip chip12Gb, Chip chip16Gb, Chip chip1Gb, Chip chip256Gb, Chip chip2Gb,
      Chip chip32Gb, Chip chip3Gb, Chip chip4Gb, Chip chip512Gb, Chip chip64Gb, Chip chip6Gb,
      Chip chip8Gb, Chip chip8GbRam, ChipGroup chipGroupFilter, ChipGroup chipGroupRam,
      LinearLayout filterCountParentView, TextView filterCountTextView, ProgressBar filterProgress,
      RelativeLayout filterView, TextView frontCameraMaxText, TextView frontCameraMinText,
      EditText priceMax, EditText priceMin, RelativeLayout root, RangeSeekBar seekbarBackCamera,
      RangeSeekBar seekbarFrontCamera, AutoCompleteTextView spinnerAvailability,
      AutoCompleteTextView spinnerBrands, AutoCompleteTextView spinnerNoOfSims, View v1, View v10,
      View v2, View v3, View v4, View v5, View v6, View v7, View v8, View v9) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = root;
  }
}

/*
 * Builds the concrete binding for the phone filter layout: the static table maps each view id to a
 * slot, mapBindings fills a 62-slot array from the inflated tree, and the private constructor
 * casts those slots into the parent's constructor parameters. The layout declares no binding
 * variables and no observed fields, so its only state is mDirtyFlags, a bit set read and written
 * under the instance lock. The constructor and invalidateAll set it to 0x1 and request a rebind,
 * executeBindings clears it when the rebind runs, and hasPendingBindings reports whether that
 * clear is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.view.RangeSeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class ActivityPhoneFilterBindingImpl extends ActivityPhoneFilterBinding {

    /**
     * Keys are R.id values and values are array slots 1 to 61; slot 0 is kept for the root view,
     * so the size passed to mapBindings is one more than the largest slot, 62.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id spinner_brands lands in bindings[1], which the private
        // constructor passes as the spinnerBrands argument.
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.spinner_brands, 1);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v1, 2);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.spinner_availability, 3);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v2, 4);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.spinner_no_of_sims, 5);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v3, 6);
        // price_min goes to slot 7 and price_max to slot 8, yet the constructor passes bindings[8]
        // before bindings[7], because the parent lists priceMax ahead of priceMin.
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.price_min, 7);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.price_max, 8);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v4, 9);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_group_ram, 10);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_1_gb, 11);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_2_gb, 12);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_3_gb, 13);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_4_gb, 14);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_6_gb, 15);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_8_gb_ram, 16);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_10_gb, 17);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_12_gb, 18);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v5, 19);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_group_filter, 20);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_8_gb, 21);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_16_gb, 22);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_32_gb, 23);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_64_gb, 24);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_128_gb, 25);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_256_gb, 26);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.chip_512_gb, 27);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v6, 28);
        // Each RangeSeekBar sits at slots 29 and 33, and the min and max text labels of each
        // follow in the next two slots.
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.seekbar_back_camera, 29);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.back_camera_min_text, 30);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.back_camera_max_text, 31);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v7, 32);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.seekbar_front_camera, 33);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.front_camera_min_text, 34);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.front_camera_max_text, 35);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v8, 36);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.battery_capacity_text, 37);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.battery_capacity_seekbar, 38);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.battery_end_icon, 39);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_fast_charging, 40);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v9, 41);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_3g, 42);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_4g, 43);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_wifi, 44);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_fm_radio, 45);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.v10, 46);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_accelerometer, 47);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_face_gyro, 48);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_barometer, 49);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_face_proximity, 50);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_fingerprint, 51);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_face_temperature, 52);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_heart_rate, 53);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_compass, 54);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.checkbox_sensor_humidity, 55);
        // filter_top_layout at slot 56 becomes the parent's filterView argument, not filterLayout.
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.filter_top_layout, 56);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.button_reset, 57);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.filter_count_parent_layout, 58);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.filter_count_text_view, 59);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.filter_progress, 60);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.button_filter, 61);
    }
    /**
     * Starts with every bit set; the constructor overwrites it with 0x1 before returning, and any
     * nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;
    public ActivityPhoneFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an Object array of 62 slots,
        // placing each view whose id is a key of sViewsWithIds at its mapped index; null means
        // there are no included layouts to map, and slots with no matching view stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parent constructor parameter in its position, so a
     * mismatched type throws ClassCastException. A wrong index whose type still agrees compiles
     * and binds the wrong view, so this list must stay aligned with sViewsWithIds.
     */
    private ActivityPhoneFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because this layout observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[42]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[43]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[48]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[50]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[52]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[40]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[45]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[47]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[49]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[54]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[51]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[53]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[55]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[44]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ProgressBar) bindings[60]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fleeksoft.app.simly.view.RangeSeekBar) bindings[29]
            , (com.fleeksoft.app.simly.view.RangeSeekBar) bindings[33]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[41]
            );
        // filterLayout is the slot 0 view, so this clears its plain tag once mapping has used it.
        this.filterLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // later be found from the view alone, for example through
        // DataBindingUtil.getBinding(root).
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the single dirty bit under the same lock that hasPendingBindings and
        // executeBindings take, before the rebind is requested.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now; until it runs,
        // hasPendingBindings returns true.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1L and the 0x1 set by the
        // constructor or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // The layout has no variables, so every id is accepted, nothing is stored, and callers
            // always get true.
            return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, binding consists only of clearing the dirty bits;
        // hasPendingBindings then returns false until something sets a bit again, as invalidateAll
        // does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to the same single bit the constructor sets, so a full rebind proceeds exactly
        // like the first one.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given a count of 0, so
        // returning false reports that no change needs a rebind.
        return false;
    }
}

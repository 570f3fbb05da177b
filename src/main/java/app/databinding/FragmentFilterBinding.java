package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Filter screen binding. It takes every view in the constructor but keeps none, so callers cannot
 * reach these views through this class.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {

    /**
     * The long positional list must match whatever a subclass passes, one by one. Reordering
     * parameters of the same type compiles without error but wires the wrong views.
     */
    public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout filterPanel, TextView filterClearText,
                                 TextView filterText, android.widget.LinearLayout headingBrand, android.widget.LinearLayout headingPhone, android.widget.LinearLayout headingPrice,
                                 com.google.android.material.button.MaterialButton mainClearButton, TextView textBrandHeading, TextView textPhoneHeading, TextView textPriceHeading,
                                 TextView textRamHeading, android.widget.LinearLayout textRamHeadingdivider, android.widget.LinearLayout textRamHeadingdivider2,
                                 TextView textRomHeading, TextView textRomHeadingdivider,
                                 TextView textView, com.google.android.material.radiobutton.MaterialRadioButton internal1Button,
                                 com.google.android.material.radiobutton.MaterialRadioButton internal2Button, com.google.android.material.radiobutton.MaterialRadioButton internal3Button,
                                 com.google.android.material.radiobutton.MaterialRadioButton internal4Button, com.google.android.material.radiobutton.MaterialRadioButton internal5Button,
                                 com.google.android.material.radiobutton.MaterialRadioButton internal6Button, com.google.android.material.radiobutton.MaterialRadioButton internal7Button,
                                 android.widget.RadioGroup internalGroup, android.widget.RadioGroup internalGroup2,
                                 com.google.android.material.radiobutton.MaterialRadioButton ram1Button, com.google.android.material.radiobutton.MaterialRadioButton ram2Button,
                                 com.google.android.material.radiobutton.MaterialRadioButton ram3Button, android.widget.ScrollView rightSidePanel,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekBarBattery, com.fleeksoft.app.simly.view.RangeSeekBar seekBarBattery2,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekBarCamera, com.fleeksoft.app.simly.view.RangeSeekBar seekBarCamera2,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekBarDispaly, com.fleeksoft.app.simly.view.RangeSeekBar seekBarDispaly2,
                                 android.widget.LinearLayout stickyHeader, com.google.android.material.button.MaterialButton subClearButton,
                                 com.google.android.material.button.MaterialButtonToggleGroup toggleButton, androidx.appcompat.widget.Toolbar toolbar,
                                 com.google.android.material.button.MaterialButton topCloseButton, com.google.android.material.button.MaterialButton topDoneButton) {
        // Only the base state is initialised here; every view argument is dropped after the call.
        super(_bindingComponent, _root, _localFieldCount);
    }

}

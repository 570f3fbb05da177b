/*
 * Declares the abstract binding for the filter screen layout. Its constructor receives that
 * layout's views: radio groups and radio buttons for package type and duration, operator buttons
 * in a toggle group, range seek bars with their parent layouts, labels, a scroll view and a
 * toolbar. It forwards only the binding component, the root view and the observable-field count to
 * ViewDataBinding. The class declares no fields to hold the view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    /**
     * A subclass must still supply every argument in this order. Many share a type (TextView,
     * MaterialRadioButton, RangeSeekBar, LinearLayout), so a misordered call compiles without
     * error.
     */
    public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activeHourParent, TextView buttonDone,
                                 TextView cancelButton, android.widget.LinearLayout chargesParent, android.widget.LinearLayout filterMain, android.widget.LinearLayout internetSeekbarParent,
                                 com.google.android.material.button.MaterialButton jazzWaridButton, TextView lableInternet, TextView lableOffnet, TextView lableOnnet,
                                 TextView lableSms, android.widget.LinearLayout offnetSeekbarParent, android.widget.LinearLayout onnetSeekbarParent,
                                 TextView packageDuration, TextView packageOperator,
                                 TextView packageType, com.google.android.material.radiobutton.MaterialRadioButton radioAll,
                                 com.google.android.material.radiobutton.MaterialRadioButton radioButtonAll, com.google.android.material.radiobutton.MaterialRadioButton radioButtonCall,
                                 com.google.android.material.radiobutton.MaterialRadioButton radioButtonHybrid, com.google.android.material.radiobutton.MaterialRadioButton radioButtonInternet,
                                 com.google.android.material.radiobutton.MaterialRadioButton radioButtonSms, com.google.android.material.radiobutton.MaterialRadioButton radioDaily,
                                 android.widget.RadioGroup radioGroupDuration, android.widget.RadioGroup radioGroupPackageType,
                                 com.google.android.material.radiobutton.MaterialRadioButton radioHourly, com.google.android.material.radiobutton.MaterialRadioButton radioMonthly,
                                 com.google.android.material.radiobutton.MaterialRadioButton radioWeekly, android.widget.ScrollView scrollView,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekbarActivehour, com.fleeksoft.app.simly.view.RangeSeekBar seekbarCharges,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekbarInternetcount, com.fleeksoft.app.simly.view.RangeSeekBar seekbarOffnetcount,
                                 com.fleeksoft.app.simly.view.RangeSeekBar seekbarOnnetcount, com.fleeksoft.app.simly.view.RangeSeekBar seekbarSmscount,
                                 android.widget.LinearLayout smsSeekbarParent, com.google.android.material.button.MaterialButton telenorButton,
                                 com.google.android.material.button.MaterialButtonToggleGroup toggleGroupFilter, androidx.appcompat.widget.Toolbar toolbar,
                                 com.google.android.material.button.MaterialButton ufoneButton, com.google.android.material.button.MaterialButton zongButton) {
        // The call to super must come first in the constructor. _localFieldCount sizes the base
        // class's tracking of observable fields, and the view arguments go no further than this
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
    }

}

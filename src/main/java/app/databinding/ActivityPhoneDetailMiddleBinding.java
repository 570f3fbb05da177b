package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * {@code ActivityPhoneDetailMiddleBinding} is a base data binding class for the middle part of the phone detail screen.
 * The views are passed to the constructor but not kept in fields.
 */
public abstract class ActivityPhoneDetailMiddleBinding extends ViewDataBinding {

    /**
     * The views are accepted so the signature matches the generated subclass; they are
     * deliberately not stored, so subclasses must hold their own references.
     */
    public ActivityPhoneDetailMiddleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView bandOne,
            TextView bluetooth,
            LinearLayout buildParent,
            TextView buildText,
            TextView chipset,
            TextView colors,
            LinearLayout connectivityParent,
            TextView connectivityText,
            TextView cpu,
            TextView dimension,
            TextView fiveGBand,
            TextView fourGBand,
            LinearLayout frequencyParent,
            TextView frequencyText,
            TextView gps,
            TextView gpu,
            TextView infrared,
            LinearLayout launchParent,
            TextView launchText,
            TextView nfc,
            TextView os,
            LinearLayout processorParent,
            TextView processorText,
            TextView releaseDateStatus,
            TextView sim,
            TextView threeGBand,
            TextView ui,
            TextView usb,
            TextView weight,
            TextView wlan) {

        // Call to the superclass constructor with the binding component, root view and local field count.
        super(bindingComponent, root, localFieldCount);
    }
}

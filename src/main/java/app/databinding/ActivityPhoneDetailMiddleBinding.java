package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * {@code ActivityPhoneDetailMiddleBinding} is a base data binding class for a package summary layout.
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
            TextView allNetMinsText,
            TextView allNetMinsTitle,
            LinearLayout allNetMinsLayout,
            TextView dataText,
            TextView dataTitle,
            TextView descriptionText,
            LinearLayout dataLayout,
            TextView offNetText,
            TextView offNetTitle,
            TextView onNetText,
            TextView onNetTitle,
            TextView priceText,
            LinearLayout offNetLayout,
            TextView smsText,
            TextView smsTitle,
            TextView statusCheckUssdText,
            TextView timePeriodText,
            LinearLayout onNetLayout,
            TextView timePeriodTitle,
            TextView titleText,
            TextView validityText,
            LinearLayout smsLayout,
            TextView validityTitle,
            TextView whatsUpDataText,
            TextView whatsUpDataTitle,
            TextView ussdText,
            TextView activateText,
            TextView deactivateText,
            TextView headingText,
            TextView footerText) {

        // Call to the superclass constructor with the binding component, root view and local field count.
        super(bindingComponent, root, localFieldCount);
    }
}

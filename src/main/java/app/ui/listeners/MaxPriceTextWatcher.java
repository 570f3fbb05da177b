package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.core.ViewIds;

/**
 * Reposts the delayed price search of {@link PhoneSearchActivity} once the maximum price has more than three digits.
 */
public final class MaxPriceTextWatcher implements  TextWatcher{
    /**
     * Create an Instance of MaxPriceTextWatcher
     *
     * @param activity
     * the dependency {@link #activity} of type {@link PhoneSearchActivity}
     */
     public MaxPriceTextWatcher(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shortening the field to three digits or fewer does not cancel a run already posted.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        // The length is read from the maximum price field, whichever field changed.
        int length = ((EditText) activity.findViewById(ViewIds.price_max)).length();
        // Below four digits nothing is posted, so a short maximum price starts no search.
        if (length > 3) {

            // Dropping the pending run before posting again makes fast typing end in one search,
            // one second after the last change past three digits.
            activity.handler.removeCallbacks(activity.maxPriceRunnable);
            // The delay is in milliseconds; removeCallbacks drops only pending posts of
            // maxPriceRunnable on this shared handler.
            activity.handler.postDelayed(activity.maxPriceRunnable, 1000);
        }
    }

    public final PhoneSearchActivity activity;
}

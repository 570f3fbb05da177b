/*
 * TextWatcher for PhoneSearchActivity's minimum-price field. Only afterTextChanged acts,
 * scheduling the activity's minPriceRunnable on the activity's handler.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

public final class MinPriceTextWatcher implements TextWatcher {
    public final PhoneSearchActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Debounce: re-run the price filter one second after the last edit
        if (((EditText) this.activity.findViewById(ViewIds.price_min)).length() > 3) {
            // Removing the pending run first keeps at most one scheduled. A field of three
            // characters or fewer schedules nothing, e.g. "500" does not trigger it but "5000"
            // does.
            this.activity.handler.removeCallbacks(this.activity.minPriceRunnable);
            this.activity.handler.postDelayed(this.activity.minPriceRunnable, 1000L);
        }
    }

    public MinPriceTextWatcher (PhoneSearchActivity phoneSearchActivity){
        this.activity = phoneSearchActivity;
    }
}

/*
 * Reacts to the battery-capacity seek bar in PhoneSearchActivity by storing the chosen index,
 * showing its label from batteryOptions and scheduling activity.batteryRunnable on the activity's
 * handler one second after the last change.
 */
package app.ui.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.core.ViewIds;

public final class BatteryCapacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhoneSearchActivity activity;

    public BatteryCapacitySeekListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.batteryIndex = progress;
        TextView textView = (TextView) activity.findViewById(ViewIds.battery_capacity_text);
        // progress indexes batteryOptions directly, so the bar's maximum must not exceed
        // batteryOptions.length - 1.
        textView.setText(activity.batteryOptions[progress]);
        // Debounce the search until the bar has been still for a second
        activity.handler.removeCallbacks(activity.batteryRunnable);
        // For example, five quick moves within half a second run batteryRunnable once, one second
        // after the fifth; fromUser is ignored, so programmatic changes are debounced too.
        activity.handler.postDelayed(activity.batteryRunnable, 1000L);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

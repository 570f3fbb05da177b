/*
 * Saves two settings switches as "true" or "false" strings in App.prefs. The USSD switch also
 * posts a UssdCodeEnableEvent.
 */
package com.fleeksoft.app.simly.activity;

import android.widget.CompoundButton;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.event.UssdCodeEnableEvent;

import org.greenrobot.eventbus.EventBus;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared instances: mode 0 writes "ussd_enable" and mode 1 writes "high_quality_image".
     */
    public static final SettingToggleListener USSD_TOGGLE = new SettingToggleListener(0);
    public static final SettingToggleListener HIGH_QUALITY_TOGGLE = new SettingToggleListener(1);
    public final int mode;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.mode == 0) {
            App.prefs.editor.putString("ussd_enable", Boolean.toString(isChecked)).apply();
            // Posted only for the USSD switch, after the write, and built with no arguments.
            EventBus.getDefault().post(new UssdCodeEnableEvent());
        } else if (this.mode == 1) {
            App.prefs.editor.putString("high_quality_image", Boolean.toString(isChecked)).apply();
        } else {
            throw null;
        }
    }

    public SettingToggleListener(int mode) {
        this.mode = mode;
    }
}

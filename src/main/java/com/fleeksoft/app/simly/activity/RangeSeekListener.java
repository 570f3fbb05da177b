/*
 * Reacts to the two camera range seekbars on PhoneSearchActivity: mode 0 handles the back camera
 * and mode 1 the front. Each change stores the min and max indexes on the activity and shows the
 * matching option labels. It then reschedules that camera's runnable on the activity's handler, so
 * the runnable fires only once the bar has been still for one second.
 */
package com.fleeksoft.app.simly.activity;

import android.widget.TextView;

import com.fleeksoft.app.simly.view.RangeSeekBar;

import app.core.ViewIds;

public final class RangeSeekListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    /**
     * 0 for the back camera, 1 for the front. Any other value throws a NullPointerException.
     */
    public final int mode;
    public final Object target;

    /**
     * Both values go through intValue, which truncates, so 2.9 becomes index 2 for both the stored
     * field and the label lookup.
     */
    @Override // com.fleeksoft.app.simly.view.RangeSeekBar.OnRangeSeekBarChangeListener
    public final void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue) {
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            ((PhoneSearchActivity) this.target).frontCameraMinIndex = minValue.intValue();
            ((PhoneSearchActivity) this.target).frontCameraMaxIndex = maxValue.intValue();
            TextView minText = (TextView) ((PhoneSearchActivity) this.target).findViewById(ViewIds.front_camera_min_text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minText, "front_camera_min_text");
            // The seekbar values are used directly as indexes into frontCameraOptions, so the bar's
            // range must stay within that array's bounds.
            minText.setText(((PhoneSearchActivity) this.target).frontCameraOptions[minValue.intValue()]);
            TextView maxText = (TextView) ((PhoneSearchActivity) this.target).findViewById(ViewIds.front_camera_max_text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxText, "front_camera_max_text");
            maxText.setText(((PhoneSearchActivity) this.target).frontCameraOptions[maxValue.intValue()]);
            PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.target;
            // Removing before posting debounces the runnable. With changes at 0, 300 and 600 ms,
            // frontCameraRunnable runs once, at about 1600 ms, instead of three times.
            phoneSearchActivity.handler.removeCallbacks(phoneSearchActivity.frontCameraRunnable);
            phoneSearchActivity.handler.postDelayed(phoneSearchActivity.frontCameraRunnable, 1000L);
            return;
        }
        ((PhoneSearchActivity) this.target).backCameraMinIndex = minValue.intValue();
        ((PhoneSearchActivity) this.target).backCameraMaxIndex = maxValue.intValue();
        TextView minText = (TextView) ((PhoneSearchActivity) this.target).findViewById(ViewIds.back_camera_min_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minText, "back_camera_min_text");
        // As on the front side, min and max index backCameraOptions, so the bar's range has to
        // match that array's length.
        minText.setText(((PhoneSearchActivity) this.target).backCameraOptions[minValue.intValue()]);
        TextView maxText = (TextView) ((PhoneSearchActivity) this.target).findViewById(ViewIds.back_camera_max_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxText, "back_camera_max_text");
        maxText.setText(((PhoneSearchActivity) this.target).backCameraOptions[maxValue.intValue()]);
        PhoneSearchActivity phoneSearchActivity = (PhoneSearchActivity) this.target;
        // The same one-second debounce, applied to backCameraRunnable.
        phoneSearchActivity.handler.removeCallbacks(phoneSearchActivity.backCameraRunnable);
        phoneSearchActivity.handler.postDelayed(phoneSearchActivity.backCameraRunnable, 1000L);
    }

    public RangeSeekListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}

package app.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class DpConverter {

    public static int toPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

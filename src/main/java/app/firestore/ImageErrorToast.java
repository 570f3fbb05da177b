/*
 * Runnable that shows a short toast with the image-loading error string; run it on the main
 * thread.
 */
package app.firestore;

import android.app.Activity;
import android.widget.Toast;

import com.fleeksoft.app.simly.R;

public final class ImageErrorToast implements Runnable {
    public final Activity activity;

    public ImageErrorToast(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, R.string.image_loading_error, Toast.LENGTH_SHORT).show();
    }
}

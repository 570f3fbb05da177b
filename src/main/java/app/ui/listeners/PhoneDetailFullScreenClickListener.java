/*
 * Opens FullScreenImageActivity with the detail screen's imageGallery and a fixed 0 argument
 * whenever the bound view is tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.FullScreenImageActivity;
import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

public final class PhoneDetailFullScreenClickListener implements View.OnClickListener {
    public final PhoneDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The gallery is read at click time, so it reflects the activity's field as it stands
        // then.
        FullScreenImageActivity.launch(this.activity, this.activity.imageGallery, 0);
    }

    public PhoneDetailFullScreenClickListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }
}

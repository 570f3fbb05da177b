/*
 * Forwards a long press from a GestureDetector to the ZoomController's longClickListener, passing
 * the controller's image view as the view; with no listener set, the press is ignored.
 */
package image.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final ZoomController attacher;

    public LongPressListener(ZoomController zoomController) {
        this.attacher = zoomController;
    }

    @Override
    public void onLongPress(MotionEvent me) {

        View.OnLongClickListener listener = attacher.longClickListener;
        if (listener != null) {
            listener.onLongClick(attacher.getImageView());
        }
    }
}

/*
 * Turns double taps and confirmed single taps on a zoomable image into ZoomController actions. A
 * double tap moves the scale to the next of the controller's mid, max and min levels, centred on
 * the tap point. A single tap inside the displayed image's rectangle goes to photoTapListener as
 * fractions of the image size. Otherwise outsideTapListener, if set, gets the raw view
 * coordinates.
 */
package image.zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public ZoomController attacher;

    public DoubleTapListener(ZoomController attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {

        // Without a controller, returning false leaves the event unhandled.
        if (attacher == null) return false;

        // Below mid goes to mid, from mid up to just under max goes to max, and at max it zooms back
        // out to min. With levels 1, 1.75 and 3, scale 1.2 becomes 1.75, 2 becomes 3 and 3 becomes 1.
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Step through the minimum, middle and maximum zoom levels
            if (scale < attacher.midScale) {
                attacher.setScale(attacher.midScale, x, y, true);
            } else if (scale >= attacher.midScale && scale < attacher.maxScale) {
                attacher.setScale(attacher.maxScale, x, y, true);
            } else {
                attacher.setScale(attacher.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {}

        // Also reached after a caught ArrayIndexOutOfBoundsException, so the double tap counts as
        // handled even when the scale did not change.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {

        if (attacher == null) return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.photoTapListener) {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                if (displayRect.contains(x, y)) {
                    // For example, with displayRect.left at 100, a width of 400 and a tap at x
                    // 300, xResult is (300 - 100) / 400 = 0.5, the horizontal middle of the image.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();
                    attacher.photoTapListener.onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }

        // Reached when there is no photo listener, no display rectangle, or the tap falls outside
        // that rectangle.
        if (null != attacher.outsideTapListener)
            attacher.outsideTapListener.onOutsideTap(imageView, ev.getX(), ev.getY());

        // Returns false even after the outside listener has run.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}

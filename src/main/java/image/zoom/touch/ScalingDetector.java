/*
 * Adds pinch zoom on top of MultiPointerDetector. Each event goes first to a ScaleGestureDetector,
 * then to the superclass for pointer tracking. The scale detector's onScale passes each step's
 * scale factor and focus point to the ZoomController held in the inherited listener field.
 */
package image.zoom.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import image.zoom.ZoomController;

public class ScalingDetector extends MultiPointerDetector {

    public final ScaleGestureDetector scaleDetector;


    public ScalingDetector(Context context) {
        super(context);

        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is skipped. Returning false makes the detector keep
                // measuring from the previous event instead of treating this one as the new
                // reference.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                ((ZoomController) listener).scaleBy(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the scale gesture begin, so onScale receives the events that
                // follow.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };

        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    @Override
    public boolean isInProgress() {
        // Reports whether a pinch is under way, as judged by the ScaleGestureDetector.
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event before the pointer-tracking superclass does.
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }


}

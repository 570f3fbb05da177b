/*
 * Tracks which finger drives a touch gesture, so coordinates are read from that pointer and not
 * always from the first one. onTouchEvent updates pointerId on down, up, cancel and pointer-up,
 * recomputes pointerIndex from it, then hands the event to TouchDetector. The getX and getY
 * overrides read at pointerIndex.
 */
package image.zoom.touch;

import android.content.Context;
import android.view.MotionEvent;

public class MultiPointerDetector extends TouchDetector {

    // -1 means no active pointer
    public int pointerId = -1;
    /**
     * Position of the active pointer within the current event. It is refreshed on every
     * onTouchEvent because indices shift as fingers go down and up.
     */
    public int pointerIndex = 0;


    public MultiPointerDetector(Context context) {
        super(context);
    }

    @Override
    public float getX(MotionEvent e) {
        // If pointerIndex is not valid for this event, for instance -1 from findPointerIndex when
        // the id is gone, the call can throw, and the primary pointer's coordinate is used
        // instead.
        try {
            return e.getX(pointerIndex);
        } catch (Exception e1) {
            return e.getX();
        }
    }

    @Override
    public float getY(MotionEvent e) {
        try {
            return e.getY(pointerIndex);
        } catch (Exception e1) {
            return e.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Decodes which pointer lifted from the action bits; for example, the second
                // finger lifting gives index 1.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == this.pointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.pointerId = event.getPointerId(newPointerIndex);
                    currentX = event.getX(newPointerIndex);
                    currentY = event.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, id 0 is looked up instead.
        pointerIndex = event.findPointerIndex(pointerId != -1 ? pointerId : 0);

        super.onTouchEvent(event);

        // Always reports the event as consumed.
        return true;
    }
}

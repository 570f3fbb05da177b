/*
 * Adapts an OverScroller to the ScrollerWrapper interface by forwarding the fling, forceFinished,
 * position and finish calls straight to it.
 */
package image.zoom.fling;

import android.content.Context;
import android.widget.OverScroller;

public class FlingScroller extends ScrollerWrapper {

    public boolean flinging = false;
    /**
     * Created once per instance and left visible to subclasses, so OffsetFlingScroller can advance
     * it with computeScrollOffset.
     */
    public final OverScroller scroller;


    public FlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }
}

/*
 * Adds computeScrollOffset to FlingScroller, which advances the inherited OverScroller and returns
 * whether it is still moving.
 */
package image.zoom.fling;

import android.content.Context;

public class OffsetFlingScroller extends FlingScroller {

    public OffsetFlingScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}

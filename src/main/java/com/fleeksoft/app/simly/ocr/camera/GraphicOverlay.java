package com.fleeksoft.app.simly.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a set of custom graphics overlaid on top of an associated preview
 * (i.e., the camera preview).
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards graphics; onDraw holds it while iterating, so any mutation from another thread must
     * hold it too.
     */
    public final Object lock = new Object();
    public final Set<T> graphics = new HashSet<>();
    public Paint paint;
    public int previewWidth, previewHeight;

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link Graphic#draw(android.graphics.Canvas)} method to define the
     * graphics element.
     */
    public abstract static class Graphic {

        /**
         * Draw the graphic on the supplied canvas.
         *
         * @param canvas drawing canvas
         */
        public abstract void draw(Canvas canvas);


    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint is always null at this point, since field initialisers run before the
        // constructor body, so the default white 4px stroke paint is always created.
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }
    }

    /**
     * Removes all graphics from the overlay.
     */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate is used because clear may be called off the UI thread; it is outside the
        // lock to keep the lock held briefly.
        postInvalidate();
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // The view size is read only when a preview size is known, but it is not used yet;
            // graphics draw in canvas coordinates.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                int viewWidth = canvas.getWidth();
                int viewHeight = canvas.getHeight();
            }

            // HashSet iteration order is unspecified, so overlapping graphics have no guaranteed
            // stacking.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}

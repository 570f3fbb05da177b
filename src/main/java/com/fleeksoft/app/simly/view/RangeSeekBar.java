/*
 * Keeps an int range inside fixed bounds and maps it to screen x between two inset ends of the
 * track, so each thumb circle stays inside the padding. A touch picks the nearer thumb, and each
 * move converts x back to a value and clamps it so the thumbs never cross. The programmatic
 * setters clamp the same way but do not notify the listener. onDraw paints the grey track, the
 * accent-colored span between the thumbs, and the two thumbs from the current values.
 */
package com.fleeksoft.app.simly.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs that selects a whole-number range between absoluteMinValue and
 * absoluteMaxValue. The bounds come from android:min and android:max in the layout (0 and 100
 * when absent); each drag of a thumb reports the new range to the listener.
 */
public class RangeSeekBar extends View {

    /**
     * Told the selected range each time a thumb is moved by touch.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue);
    }

    /**
     * Attribute namespace for reading android:min and android:max straight from the AttributeSet,
     * without a styleable array.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public int absoluteMinValue;
    public int absoluteMaxValue;
    private int selectedMinValue;
    private int selectedMaxValue;
    private OnRangeSeekBarChangeListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and track height are fixed at 10 dp and 3 dp and turned into pixels with the screen
     * density; at density 2 that is 20 px and 6 px.
     */
    private final float thumbRadius;
    private final float lineHeight;
    // 1 while the min thumb is dragged, 2 for the max thumb, 0 otherwise
    private int draggedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        lineHeight = 3 * density;
        absoluteMinValue = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "min", 0) : 0;
        absoluteMaxValue = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "max", 100) : 100;
        // A max below the min is raised to the min, giving an empty span that valueToX and
        // xToValue treat as a single point.
        if (absoluteMaxValue < absoluteMinValue) {
            absoluteMaxValue = absoluteMinValue;
        }
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        linePaint.setColor(0xFFBDBDBD);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // The theme's colorAccent is used only when it resolves to a color int type; otherwise a
        // fixed color is used.
        rangePaint.setColor(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : 0xFF1E88E5);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public Number getSelectedMinValue() {
        return selectedMinValue;
    }

    public Number getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /**
     * Moves the min thumb without telling the listener; the value is kept inside the bounds and
     * not above the max thumb.
     */
    public void setSelectedMinValue(Number value) {
        // Example with bounds 0 to 100 and the max thumb at 60: 75 becomes 60 and -5 becomes 0.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value.intValue(), selectedMaxValue));
        invalidate();
    }

    /**
     * Moves the max thumb without telling the listener; the value is kept inside the bounds and
     * not below the min thumb.
     */
    public void setSelectedMaxValue(Number value) {
        // Example with bounds 0 to 100 and the min thumb at 30: 120 becomes 100 and 10 becomes 30.
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value.intValue(), selectedMinValue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view is just tall enough for a thumb plus vertical padding;
        // the width always takes the size offered.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Both track ends are inset by the thumb radius, so a thumb drawn at either end is not cut
     * off.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(int value) {
        int span = absoluteMaxValue - absoluteMinValue;
        if (span == 0) {
            return left();
        }
        // Example: bounds 0 to 100, left 20 and right 220 give value 25 an x of 20 + 200 * 25 /
        // 100 = 70; the product is a float, so no integer rounding happens.
        return left() + (right() - left()) * (value - absoluteMinValue) / span;
    }

    private int xToValue(float x) {
        float width = right() - left();
        // A view narrower than two thumb radii plus padding has no track, so every touch reads as
        // the minimum.
        if (width <= 0) {
            return absoluteMinValue;
        }
        // The fraction is clamped to 0 to 1, so touches past either end give the bound; with the
        // numbers above, x 70 maps back to 25 and x 300 to 100.
        float fraction = Math.max(0f, Math.min(1f, (x - left()) / width));
        return absoluteMinValue + Math.round(fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRect(left(), centerY - lineHeight / 2, right(), centerY + lineHeight / 2, linePaint);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, rangePaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on the same spot, the side of the touch
                // decides.
                float minDistance = Math.abs(event.getX() - valueToX(selectedMinValue));
                float maxDistance = Math.abs(event.getX() - valueToX(selectedMaxValue));
                // When two separate thumbs are touched exactly midway, the max thumb wins; it also
                // wins for a touch right on two stacked thumbs, since x is then not below minX.
                if (minDistance < maxDistance || (minDistance == maxDistance && event.getX() < valueToX(selectedMinValue))) {
                    draggedThumb = 1;
                } else {
                    draggedThumb = 2;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while a thumb is
                    // dragged; this is undone on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = 0;
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        int oldMin = selectedMinValue;
        int oldMax = selectedMaxValue;
        if (draggedThumb == 1) {
            // The dragged thumb may meet the other one but never pass it, so min never exceeds
            // max.
            selectedMinValue = Math.min(value, selectedMaxValue);
        } else if (draggedThumb == 2) {
            selectedMaxValue = Math.max(value, selectedMinValue);
        }
        // A move that lands on the same value, such as a small drag within one step, neither
        // redraws nor calls the listener.
        if (oldMin != selectedMinValue || oldMax != selectedMaxValue) {
            invalidate();
            if (listener != null) {
                listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
            }
        }
    }
}

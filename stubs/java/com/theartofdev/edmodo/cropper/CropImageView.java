// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper): shows the
// picture with a fixed crop window centred in it (the largest one of the requested aspect ratio)
// and crops to that window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private final Paint borderPaint = new Paint();
    private final Paint guidelinesPaint = new Paint();
    private CropImageOptions options = new CropImageOptions();
    private Bitmap bitmap;

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setStyle(Paint.Style.STROKE);
        guidelinesPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    void setOptions(CropImageOptions options) {
        this.options = options;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        invalidate();
    }

    /** The crop window in the picture's pixels: centred, as large as the aspect ratio allows. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (!options.fixAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        // The library starts its window inset from the picture's edges and lets the user drag and
        // resize it. Here the window is fixed at the largest fit.
        int cropWidth = width;
        int cropHeight = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect crop = getCropRect();
        Matrix matrix = imageView.getImageMatrix();
        if (crop == null || matrix == null) {
            return;
        }
        RectF window = new RectF(crop);
        matrix.mapRect(window);
        window.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        borderPaint.setColor(options.borderLineColor);
        borderPaint.setStrokeWidth(options.borderLineThickness);
        canvas.drawRect(window, borderPaint);
        // ON_TOUCH draws no guidelines here because the window takes no touches, where the library
        // shows them while the window is dragged.
        if (options.guidelines == Guidelines.ON) {
            guidelinesPaint.setColor(options.guidelinesColor);
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, guidelinesPaint);
                canvas.drawLine(window.left, y, window.right, y, guidelinesPaint);
            }
        }
    }
}

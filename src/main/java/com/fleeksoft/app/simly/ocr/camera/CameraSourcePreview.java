/*
 * Holds a SurfaceView child and starts a CameraSource on its holder only when both conditions
 * hold: start has been asked for and the surface exists. start, surfaceCreated and onLayout all
 * call startIfReady, so whichever of them comes last is the one that starts the camera. stop and
 * release pass through to the source, and release also drops the reference to it.
 */
package com.fleeksoft.app.simly.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.shared.common.core.ocr.camera.CameraSource;

import java.io.IOException;

/**
 * Shows the camera preview of a CameraSource on a surface that fills this view; the camera starts
 * once both the source and the surface are ready.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    /**
     * Set by start with a non-null source and cleared once the camera has started, so later
     * layouts or surface events do not start it again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * A null source first stops the one currently held, then replaces it with null and requests no
     * start.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // The overlay reads the preview size after start and is cleared of old graphics.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                overlay.previewWidth = cameraSource.getPreviewWidth();
                overlay.previewHeight = cameraSource.getPreviewHeight();
                overlay.clear();
            }
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | RuntimeException e) {
                // The camera could not be opened; the preview stays empty.
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag drops and the camera is not stopped here; a new surface will not
            // restart it while startRequested is still false.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is laid out to fill the whole view, then a start is tried again.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            startIfReady();
        } catch (IOException | RuntimeException e) {
            // The camera could not be opened; the preview stays empty.
        }
    }
}

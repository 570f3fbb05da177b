/*
 * Drives the legacy android.hardware.Camera for text scanning. The Builder sets facing and focus
 * mode. start opens the first camera with that facing, applies NV21 format, focus and flash,
 * computes rotation, installs FrameCallback and starts the preview. Each preview frame becomes a
 * vision Frame with a rising id and that rotation, and goes to the detector. cameraLock guards the
 * camera across start, stop and setFlashMode. stop keeps the settings, so a later start reopens
 * with the same facing, focus and last flash mode; release also frees the detector.
 */
package app.shared.common.core.ocr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Opens the device camera, shows its preview on a surface and hands every preview frame (NV21)
 * to the detector.
 */
public class CameraSource {
    private final Object cameraLock = new Object();
    private final Context context;
    private final Detector<?> detector;
    /**
     * Compared against CameraInfo.facing in createCamera, so it must be one of the CameraInfo
     * facing constants.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private String focusMode;
    /**
     * Remembered by setFlashMode so createCamera can reapply it when the camera is reopened.
     */
    private String flashMode;
    private Camera camera;
    /**
     * Stays 0 until a camera has been opened, and FrameCallback drops frames while either size is
     * 0.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Quarter turns, 0 to 3, computed by setRotation and attached to each frame.
     */
    private int rotation;
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Checks context and detector up front. Each setter changes the one CameraSource made in the
     * constructor, so build returns that same instance every time.
     */
    public static class Builder {
        private final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.cameraSource = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public Builder setFocusMode(String mode) {
            cameraSource.focusMode = mode;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }

    /**
     * Opens the camera and starts the preview on the given surface.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // A second start while the camera is open is ignored, including a different surface
            // passed to it.
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        }
        return this;
    }

    /**
     * Stops the preview and frees the camera; the detector stays usable for a later start.
     */
    public void stop() {
        synchronized (cameraLock) {
            if (camera != null) {
                camera.stopPreview();
                // The callback is cleared before release so no frame reaches the detector from a
                // released camera.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops the camera and frees the detector.
     */
    public void release() {
        stop();
        detector.release();
    }

    public boolean setFlashMode(String mode) {
        synchronized (cameraLock) {
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> modes = parameters.getSupportedFlashModes();
                // A null list of supported modes is treated as allowing any mode; an unlisted mode
                // is refused and returns false.
                if (modes == null || modes.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                    // Stored only after the camera accepted the parameters.
                    flashMode = mode;
                    return true;
                }
            }
            return false;
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The loop stops at the first match, so with two cameras facing the same way the lower id
        // wins.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera newCamera = Camera.open(cameraId);
        if (newCamera == null) {
            throw new IOException("Could not open camera.");
        }
        Camera.Parameters parameters = newCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        // The preview size is read from the camera's current parameters and is not changed here;
        // frames are wrapped with this size.
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        // NV21 must match the format FrameCallback declares when it wraps the bytes.
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // A focus or flash mode the camera does not list is skipped without an error, leaving the
        // camera's default.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        newCamera.setParameters(parameters);
        setRotation(newCamera, cameraInfo);
        newCamera.setPreviewCallback(new FrameCallback());
        return newCamera;
    }

    /**
     * Turns the preview upright for the current display rotation and remembers the rotation the
     * detector needs for the frames.
     */
    private void setRotation(Camera camera, Camera.CameraInfo cameraInfo) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the sum is inverted for display to undo the mirror. Example:
            // orientation 270, display at 90 gives angle 0 and display angle 0.
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            // Back camera: adding 360 keeps the result positive. Example: orientation 90, display
            // at 0 gives angle 90, display angle 90 and rotation 1.
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // Dividing by 90 maps 0, 90, 180 and 270 degrees to the Frame rotation values 0 to 3.
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
    }

    private class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames are dropped until the preview size is known.
            if (data == null || previewWidth == 0 || previewHeight == 0) {
                return;
            }
            Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21)
                    .setId(frameId++)
                    .setTimestampMillis(SystemClock.elapsedRealtime())
                    .setRotation(rotation)
                    .build();
            detector.receiveFrame(frame);
        }
    }
}

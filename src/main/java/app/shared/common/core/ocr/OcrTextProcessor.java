package app.shared.common.core.ocr;

import android.util.SparseArray;

import com.fleeksoft.app.simly.ocr.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

/**
 * Receives the text blocks the recognizer finds in each camera frame and passes them to the
 * listener, which looks for the scratch-card code.
 */
public class OcrTextProcessor implements Detector.Processor<TextBlock> {
    public final GraphicOverlay graphicOverlay;
    public TextDetectionListener listener;

    public interface TextDetectionListener {
        void onTextDetected(SparseArray<TextBlock> textBlocks);
    }

    public OcrTextProcessor(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Cleared on every frame, so nothing drawn for an earlier frame stays on screen.
        graphicOverlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        // With no listener set, frames are dropped after the overlay is cleared.
        if (listener != null && items != null) {
            listener.onTextDetected(items);
        }
    }

    @Override
    public void release() {
        // Clears any drawing when the detector frees this processor.
        graphicOverlay.clear();
    }
}

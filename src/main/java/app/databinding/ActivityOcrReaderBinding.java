/*
 * Declares the OCR camera screen's binding base. Of the camera preview, overlay, status text, menu
 * and button views passed in, only the root RelativeLayout is kept as a field. The rest go only to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.ocr.camera.CameraSourcePreview;
import com.fleeksoft.app.simly.ocr.camera.GraphicOverlay;

public abstract class ActivityOcrReaderBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  /**
   * ActivityOcrReaderBindingImpl passes bindings[0] as rootLayout, then clears that view's tag
   * through this field.
   */
  public ActivityOcrReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphicOverlay graphicOverlay, ImageView imageBack, ImageView imageFlashOnoff,
      ImageView imageHash, ImageView imageHome, ImageView imageLogo,
      LinearLayout menuLayout, RelativeLayout rootLayout, CameraSourcePreview preview,
      TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}

/*
 * Abstract data-binding base for one review list row. It keeps the image container and
 * relative-time view that the subclass passes up, plus the UserModel variable that setVariable
 * stores and executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.UserModel;
import com.github.curioustechizen.ago.RelativeTimeTextView;

public abstract class ListItemReviewBinding extends ViewDataBinding {
  public final FrameLayout imageContainer;

  public final RelativeTimeTextView timeTextView;

  /**
   * Not observable: changing fields inside the same UserModel does not refresh the row until
   * setVariable is called again.
   */
  public UserModel mUserModel;

  public ListItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageContainer, RelativeTimeTextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.timeTextView = timeTextView;
  }
}

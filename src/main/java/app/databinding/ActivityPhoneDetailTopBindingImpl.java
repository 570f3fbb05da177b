/*
 * Connects a 25-view layout section, rooted in a RelativeLayout, to the data binding library
 * without binding data. The static table assigns slots, mapBindings fills 26 slots from the root,
 * and the private constructor casts each slot to its declared view type for the parent. One dirty
 * bit, set at construction and by invalidateAll and cleared by executeBindings, is the only state
 * the methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityPhoneDetailTopBindingImpl extends ActivityPhoneDetailTopBinding {

  /**
   * Slots 1 to 25 hold views and slot 0 the root, which is why mapBindings gets a size of 26.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.user_reviews_button, 1);
    viewIds.put(R.id.price_parent, 2);
    viewIds.put(R.id.price, 3);
    viewIds.put(R.id.phone_image_parent, 4);
    viewIds.put(R.id.phone_image, 5);
    viewIds.put(R.id.progress_image, 6);
    viewIds.put(R.id.right_layout, 7);
    viewIds.put(R.id.release_date, 8);
    viewIds.put(R.id.weight_and_thickness, 9);
    viewIds.put(R.id.phone_os, 10);
    viewIds.put(R.id.phone_storage, 11);
    viewIds.put(R.id.v2, 12);
    viewIds.put(R.id.ll, 13);
    viewIds.put(R.id.display_size_top, 14);
    viewIds.put(R.id.display_resolution, 15);
    viewIds.put(R.id.camera_megapixel, 16);
    viewIds.put(R.id.camera_video_pixel, 17);
    viewIds.put(R.id.phone_ram, 18);
    viewIds.put(R.id.phone_chipset, 19);
    viewIds.put(R.id.battery_capacity, 20);
    viewIds.put(R.id.phone_battery_type, 21);
    viewIds.put(R.id.what_new_card, 22);
    viewIds.put(R.id.whats_new_parent, 23);
    viewIds.put(R.id.whats_new, 24);
    viewIds.put(R.id.load_more_text, 25);
  }

  /**
   * Only bit 0x1 is used; hasPendingBindings reports true for any non-zero value.
   */
  public long mDirtyFlags = -1L;

  public final RelativeLayout root;

  public ActivityPhoneDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIds));
  }
  private ActivityPhoneDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's alphabetical parameters: batteryCapacity comes first and gets
    // bindings[20] because battery_capacity maps to 20. The material views are cast to
    // MaterialCardView and MaterialButton, so a different type in the layout throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        );
    // Unlike the middle sections, this root is a RelativeLayout.
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    // Registers this binding on the root so the library can find it from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // The first pass stays pending until the requested run calls executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clears the flag; no view values are set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the bit again so that a new pass is requested and reported as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

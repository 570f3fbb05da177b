/*
 * Connects a 32-view layout section to the data binding library without binding any data. The
 * static table gives each view id a slot, mapBindings fills a 33-slot array from the root, and the
 * private constructor hands the cast views to the parent. A single dirty bit tracks whether a pass
 * is pending: it is set at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityPhoneDetailMiddleTwoBindingImpl extends ActivityPhoneDetailMiddleTwoBinding {

  /**
   * Slots 1 to 32 go to views, and slot 0 is the root, so mapBindings is asked for 33 slots;
   * adding a view id means raising that count too.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.display_parent, 1);
    viewIds.put(R.id.display_text, 2);
    viewIds.put(R.id.display_type, 3);
    viewIds.put(R.id.display_size, 4);
    viewIds.put(R.id.resolution, 5);
    viewIds.put(R.id.display_protection, 6);
    viewIds.put(R.id.display_more_features, 7);
    viewIds.put(R.id.memory_parent, 8);
    viewIds.put(R.id.memory_text, 9);
    viewIds.put(R.id.memory_card, 10);
    viewIds.put(R.id.built_in_memory, 11);
    viewIds.put(R.id.camera_parent, 12);
    viewIds.put(R.id.camera_text, 13);
    viewIds.put(R.id.main_camera, 14);
    viewIds.put(R.id.camera_features, 15);
    viewIds.put(R.id.front_camera, 16);
    viewIds.put(R.id.front_flash, 17);
    viewIds.put(R.id.battery_parent, 18);
    viewIds.put(R.id.battery_text, 19);
    viewIds.put(R.id.battery_type, 20);
    viewIds.put(R.id.charging_feature, 21);
    viewIds.put(R.id.sound_parent, 22);
    viewIds.put(R.id.sound_text, 23);
    viewIds.put(R.id.audio, 24);
    viewIds.put(R.id.features_parent, 25);
    viewIds.put(R.id.features_text, 26);
    viewIds.put(R.id.sensors, 27);
    viewIds.put(R.id.browser, 28);
    viewIds.put(R.id.messaging, 29);
    viewIds.put(R.id.games, 30);
    viewIds.put(R.id.torch, 31);
    viewIds.put(R.id.extra_features, 32);
  }

  /**
   * Only bit 0x1 is used; any non-zero value reads as pending.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout root;

  public ActivityPhoneDetailMiddleTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIds));
  }
  private ActivityPhoneDetailMiddleTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's alphabetical parameter order: audio comes first and gets
    // bindings[24] because audio maps to 24, while displayParent, twelfth, gets bindings[1]. If
    // the layout holds a different view type, the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[32]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[27]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[31]
        );
    // Slot 0 is the root, which must be a LinearLayout for this cast to succeed.
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    // Attaches this binding to the root view under the library's binding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // The first pass is pending until requestRebind's scheduled run reaches executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the lock so that a value written by invalidateAll on another thread
      // is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag, because no view values are bound.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the bit again lets hasPendingBindings report true until the requested pass runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never asks for a rebind.
    return false;
  }
}

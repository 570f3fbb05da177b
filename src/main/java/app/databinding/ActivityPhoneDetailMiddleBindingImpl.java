/*
 * Connects a 30-view layout section to the data binding library without binding any data. The
 * static id table gives each view a slot, the public constructor has mapBindings fill a 31-slot
 * array from the root, and the private constructor casts the slots into the parent's constructor.
 * The dirty flag starts pending, executeBindings clears it without touching any view, and
 * invalidateAll sets it again and asks for another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityPhoneDetailMiddleBindingImpl extends ActivityPhoneDetailMiddleBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root, so
   * these 30 entries use slots 1 to 30 and the array size is 31.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.launch_parent, 1);
    viewIds.put(R.id.launch_text, 2);
    viewIds.put(R.id.release_date_status, 3);
    viewIds.put(R.id.build_parent, 4);
    viewIds.put(R.id.build_text, 5);
    viewIds.put(R.id.os, 6);
    viewIds.put(R.id.ui, 7);
    viewIds.put(R.id.dimension, 8);
    viewIds.put(R.id.weight, 9);
    viewIds.put(R.id.sim, 10);
    viewIds.put(R.id.colors, 11);
    viewIds.put(R.id.frequency_parent, 12);
    viewIds.put(R.id.frequency_text, 13);
    viewIds.put(R.id.band_one, 14);
    viewIds.put(R.id.three_g_band, 15);
    viewIds.put(R.id.four_g_band, 16);
    viewIds.put(R.id.five_g_band, 17);
    viewIds.put(R.id.processor_parent, 18);
    viewIds.put(R.id.processor_text, 19);
    viewIds.put(R.id.cpu, 20);
    viewIds.put(R.id.chipset, 21);
    viewIds.put(R.id.gpu, 22);
    viewIds.put(R.id.connectivity_parent, 23);
    viewIds.put(R.id.connectivity_text, 24);
    viewIds.put(R.id.wlan, 25);
    viewIds.put(R.id.bluetooth, 26);
    viewIds.put(R.id.gps, 27);
    viewIds.put(R.id.usb, 28);
    viewIds.put(R.id.nfc, 29);
    viewIds.put(R.id.infrared, 30);
  }

  /**
   * Bit set of pending work; only bit 0x1 is ever set here, and hasPendingBindings treats any
   * non-zero value as pending.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout root;

  public ActivityPhoneDetailMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIds));
  }
  private ActivityPhoneDetailMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameters are in alphabetical order, not slot order, so each cast must take
    // its slot from the id table: bandOne comes first and gets bindings[14] because band_one maps
    // to 14. A local field count of 0 means no observables are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[30]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root under the library's binding key so the binding can later be
    // looked up from the view; it uses the constructor parameter, not the field.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Marks the first pass as pending before requestRebind asks for it; executeBindings later
        // resets the flag to 0.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clears the pending flag under the same lock the writers use; there are no expressions, so no
    // view changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }
}

/*
 * Builds the concrete binding for that layout: sViewsWithIds assigns nine view ids to slots 1 to
 * 9, and mapBindings fills a 10-slot array. The private constructor hands slots 1 to 9 to the
 * parent and keeps slot 0, the root LinearLayout, as mboundView0. With no variables or observed
 * fields, the only state is mDirtyFlags, guarded by the instance lock, set to 0x1 on construction
 * or invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityPtaCheckBindingImpl extends ActivityPtaCheckBinding {

    /**
     * Example: layout_edit_title maps to slot 4, which becomes the titleLayout argument and so the
     * parent's layoutEditTitle field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.app_bar, 1);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.toolbar, 2);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.scroll_main, 3);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.layout_edit_title, 4);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.edit_title, 5);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.button_send, 6);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.button_my_device_check, 7);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.text_note_head, 8);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.text_note_desc, 9);
    }
    /**
     * The root of the mapped tree, from slot 0; unlike in the phone filter binding, this root is
     * kept in the subclass instead of being passed to the parent.
     */
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    public ActivityPtaCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPtaCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the device check button, is passed as myDeviceCheckButton, and slot 6, the send button,
        // is passed as sendButton. The slot order and the parameter order must match.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it; the next line then stores
        // this binding under the library's dataBinding key.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; hasPendingBindings stays true until it runs.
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
    public boolean setVariable(int variableId, Object variable)  {
            // No variables exist, so any id reports success and nothing is stored.
            return true;
    }

    @Override
    public void executeBindings() {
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
        // The parent was given a local field count of 0, so no field change ever calls for a
        // rebind.
        return false;
    }
}

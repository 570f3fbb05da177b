/*
 * Binds one phone search row by turning the phone model passed to setVariable into a title string,
 * a thumbnail and a direction arrow. setVariable sets bit 0x2 in mDirtyFlags and invalidateAll
 * sets 0x10, and both then request a rebind. executeBindings takes and clears the flags under the
 * object lock, and updates the views only when one of those two bits (mask 0x12) is set. The
 * private constructor reads every view field from the array that mapBindings returns, so that
 * mapping has to run first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;
import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public class LayoutPhoneSearchItemBindingImpl extends LayoutPhoneSearchItemBinding {

    /**
     * Places the image_phone view at slot 4 of the five-slot array that mapBindings fills; the
     * constructor passes that slot to the parent as the phone image.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.image_phone, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout mboundView1;
    public final android.widget.ImageView mboundView3;
    /**
     * Starts with every bit set; the constructor then sets it to 0x10 so that the first pass is a
     * full bind.
     */
    public long mDirtyFlags = -1L;
    public LayoutPhoneSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutPhoneSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView)bindings[4]
            , (android.widget.TextView)bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.priceLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variables 3, 4 and 1 are declared by the layout but not used in its bindings
        if (3 == variableId) {
            // These values are discarded, but a value of the wrong type still throws
            // ClassCastException, and a null for ids 4 or 1 throws NullPointerException on
            // unboxing.
            java.lang.String list = (java.lang.String) variable;
        }
        else if (2 == variableId) {
            this.phoneModel = (PhoneModelUpdated) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (4 == variableId) {
            ((java.lang.Integer) variable).intValue();
        }
        else if (1 == variableId) {
            ((java.lang.Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setVariable that arrives
            // during the update sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneModelUpdated phone = this.phoneModel;
        java.lang.String modelName;
        java.lang.String imageSmall;
        boolean modelIsShort;
        if ((dirtyFlags & 0x12L) != 0) {
            if (phone != null) {
                modelName = phone.getPhoneModel();
                imageSmall = phone.getImageSmall();
            } else {
                modelName = null;
                imageSmall = null;
            }
            // A null name counts as length 0. Example: the model "M10" has 3 characters and sets
            // 0x40 for a brand-prefixed title, while a 12-character model sets 0x20.
            modelIsShort = (modelName != null ? modelName.length() : 0) < 10;
            if ((dirtyFlags & 0x12L) != 0) {
                if (modelIsShort) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            modelIsShort = false;
            modelName = null;
            imageSmall = null;
        }
        // short model names are prefixed with the brand
        java.lang.String titleText = (dirtyFlags & 0x40L) != 0 ? (phone != null ? phone.getBrand() : null) + " " + modelName : null;
        // With brand "B" and model "M10" the title is "B M10". Java concatenation turns null into
        // the text "null", so a null phone gives "null null". Long names keep only the model.
        if ((dirtyFlags & 0x12L) != 0) {
            if (!modelIsShort) {
                titleText = modelName;
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // When neither bit is set, the views keep what the previous pass gave them.
            BindingAdapters.loadImageWithProgress(this.mboundView1, imageSmall);
            // the arrow direction follows the app language
            this.mboundView3.setImageResource("en".equals(App.prefs.getLanguage()) ? R.drawable.right_arrow_icon : R.drawable.left_arrow_icon);
            // priceLabel receives the title computed above, not a price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }
}

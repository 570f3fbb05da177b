/*
 * Binds a BrandModel to a row made of a LinearLayout and one TextView, writing the model's brand
 * string into the text. setVariable stores the brand and sets dirty bit 0x1, while the constructor
 * and invalidateAll set 0x2. executeBindings takes and clears the flags under the object's lock,
 * then pushes the text when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.BrandModel;

public class ListItemBrandBindingImpl extends ListItemBrandBinding {

    /**
     * Starts with every bit set; the constructor replaces it with 0x2 before requesting the first
     * rebind.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.LinearLayout rootLayout;
    public final TextView brandText;

    public ListItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The private constructor reads slot 0 of the 2-slot mapped array as the root layout and
        // slot 1 as the brand text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandText = (TextView) bindings[1];
        this.brandText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 forces the first bind even before a brand is set. With no brand, setText receives
            // null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; any other id changes nothing and returns false so the caller knows
        // it was not consumed.
        if (2 == variableId) {
            this.mBrand = (BrandModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step means a brand set after this point marks the
        // flags again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandModel brand = mBrand;
        java.lang.String brandBrand = null;


        // 0x3 covers the brand bit and the full-refresh bit, so either one rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {


            // When there is no brand, brandBrand stays null and setText receives null.
            if (brand != null) {
                // read brand.brand
                brandBrand = brand.getBrand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandBrand);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}

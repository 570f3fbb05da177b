/*
 * Binds the brand list layout. A static table maps each view id to a slot in an array that
 * ViewDataBinding.mapBindings fills from the root view, and the constructor casts those slots into
 * the base constructor. The layout binds no variables, so a rebind only clears dirtyFlags. The
 * constructor and invalidateAll both set the single flag bit and request a rebind, and
 * executeBindings then consumes that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityBrandListBindingImpl extends ActivityBrandListBinding  {

    /**
     * Maps the views found by id to slots 1 to 19. Slot 0 is left for the root, which is why
     * mapBindings is asked for 20 slots.
     */
    public static final SparseIntArray viewIds;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.toolbar_title, 3);
        viewIds.put(R.id.filter_button_brand, 4);
        viewIds.put(R.id.brand_main, 5);
        viewIds.put(R.id.top_layout, 6);
        viewIds.put(R.id.samsung_parent, 7);
        viewIds.put(R.id.apple_parent, 8);
        viewIds.put(R.id.huawei_parent, 9);
        viewIds.put(R.id.nokia_parent, 10);
        viewIds.put(R.id.lenovo_parent, 11);
        viewIds.put(R.id.oppo_parent, 12);
        viewIds.put(R.id.vivo_parent, 13);
        viewIds.put(R.id.sony_parent, 14);
        viewIds.put(R.id.lg_parent, 15);
        viewIds.put(R.id.htc_parent, 16);
        viewIds.put(R.id.all_brands_heading, 17);
        viewIds.put(R.id.recycler_view_brand, 18);
        viewIds.put(R.id.progress_bar_brand, 19);
    }

    public ActivityBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Example: the view with R.id.samsung_parent lands in bindings[7], which the private
        // constructor passes as samsungParent. Adding an id to viewIds beyond slot 19 also needs
        // the count 20 raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }
    private ActivityBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable field is registered; this matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            );
        // bindings[0] is the root CoordinatorLayout. Its tag is cleared after mapping, and the
        // root view then carries this binding under the dataBinding id, where
        // DataBindingUtil.getBinding looks for it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Instance field initializers run after super() returns, so the -1 from dirtyFlags'
        // declaration is already in place here. This assignment overwrites it with the single bit
        // 0x1 before the first rebind is requested.
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is kept, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing bindings only marks the state clean, so
        // hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Restores bit 0x1, so hasPendingBindings returns true until the requested rebind runs
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable fields are registered (the count
        // passed up is 0).
        return false;
    }
}

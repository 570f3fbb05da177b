/*
 * Binds the history layout by mapping six view ids into slots 1 to 6 of a seven-slot array, with
 * slot 0 holding the root RelativeLayout. The typed slots are passed on to ActivityHistoryBinding.
 * No variables are bound, so dirtyFlags only moves between 1, after construction or invalidateAll,
 * and 0, after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    /**
     * Each id maps to a slot index. An id that mapBindings does not find leaves its slot null, and
     * the matching field is then null too.
     */
    public static final SparseIntArray viewIds;
    public final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.swipe_refresh_layout, 2);
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.layout_empty_state, 4);
        viewIds.put(R.id.image_empty_state, 5);
        viewIds.put(R.id.text_empty_state, 6);
    }

    public ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 is one more than the highest slot in viewIds, because slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root under the dataBinding id,
        // where DataBindingUtil.getBinding finds it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the all-ones value from the field declaration, which is already applied
        // because initializers run after super().
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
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
        // Sets one pending bit, so hasPendingBindings returns true until the requested rebind
        // clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Builds the concrete binding for that layout: viewIdToIndex gives seven view ids slots 1 to 7,
 * and mapBindings fills an 8-slot array. The private constructor passes those slots to the parent
 * and keeps slot 0 as rootLayout. With no variables or observed fields, the only state is
 * mDirtyFlags under the instance lock, set on construction and by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class FragmentCheckBalanceBindingImpl extends FragmentCheckBalanceBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.text_heading, 1);
        viewIdToIndex.put(R.id.layout_sim1, 2);
        viewIdToIndex.put(R.id.text_button1_title, 3);
        // Example: image_logo_1 gets slot 4, and bindings[4] is the first argument, image1, which
        // the parent stores as logo1Image.
        viewIdToIndex.put(R.id.image_logo_1, 4);
        viewIdToIndex.put(R.id.layout_sim2, 5);
        viewIdToIndex.put(R.id.text_button2_title, 6);
        viewIdToIndex.put(R.id.image_logo_2, 7);
    }

    public long mDirtyFlags = -1L;

    // views
    public final android.widget.LinearLayout rootLayout;

    public FragmentCheckBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private FragmentCheckBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 1, the heading
        // text, is passed last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        return false;
    }
}

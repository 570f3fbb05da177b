package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

/**
 * Concrete header binding with no bindable variables.
 */
public class HeaderItemBindingImpl extends HeaderItemBinding  {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_head, 1);
        viewIds.put(R.id.text_title, 2);
        viewIds.put(R.id.text_description, 3);
    }

    public HeaderItemBindingImpl(b0.l.d bindingComponent, View root) {
        // 4 slots: the root and three ids; the title sits in slot 2 and the description in slot 3.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 4, viewIds));
    }
    private HeaderItemBindingImpl(b0.l.d bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout, which is why its tag is cleared through the parent
        // field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        root.setTag(b0.l.g.a.dataBinding, this);
        synchronized(this) {
            // 0x1 stands for the first bind.
            this.dirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public boolean l(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

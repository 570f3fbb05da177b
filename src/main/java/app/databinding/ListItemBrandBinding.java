/*
 * Abstract data-binding base for a brand list row, holding the BrandModel that the generated
 * subclass reads when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.BrandModel;

public abstract class ListItemBrandBinding extends ViewDataBinding {

    public BrandModel mBrand;

    public ListItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

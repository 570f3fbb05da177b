/*
 * Fills a package offer list item from four binding variables: a package model, a title string, a
 * zero-based position and an expanded flag. setVariable stores each one, sets its own dirty bit
 * and requests a rebind. executeBindings then copies and clears the bits and rewrites only the
 * views whose inputs changed. The constructor and invalidateAll set bit 0x10, which every
 * section's mask contains, so their pass rewrites every view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.card.MaterialCardView;

public class LayoutOfferItemBindingImpl extends LayoutOfferItemBinding {
    /**
     * Tells mapBindings to put the views with these two ids into slots 8 and 9 of its result
     * array, after the tagged views in slots 0 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.text_title_head, 8);
        viewIds.put(R.id.image_price_head, 9);
    }

    public final MaterialCardView cardView;
    // Bits: 0x1 packageTitle, 0x2 packageModel, 0x4 itemPosition, 0x8 expanded, 0x10 full rebind
    public long dirtyFlags = -1L;

    /**
     * Collects the item's views into a ten-slot array starting from the root view, then hands it
     * to the private constructor.
     */
    public LayoutOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private LayoutOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view fills which base field: 7 is the icon, 2 the layout that
        // follows the expanded flag, 4, 6, 3 and 1 the four text views, and 5 the price view.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[9], (RelativeLayout) bindings[2],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[1], (RelativeLayout) bindings[8],
                (TextView) bindings[5]);
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.validityView.setTag(null);
        this.priceView.setTag(null);

        // Registers this object on the root view under the data binding tag, so the binding can be
        // looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Replaces the -1 start value with bit 0x10 alone before the first pass is scheduled.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String chargesText;

        String ussdText;
        int priceVisibility;

        String title;
        String description;
        String positionText;
        int rootLayoutVisibility;
        boolean activateEmpty;

        long dirtyFlags;
        // Copying and zeroing the bits inside the lock means a setVariable that lands after the
        // copy sets its bit again and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String packageTitle = this.packageTitle;
        PackageModel packageModel = this.packageModel;
        // Stays 0.0 when the model is null, so a model pass with no model shows "0.0 Rs".
        float charges = 0.0F;
        int itemPosition = this.itemPosition;
        boolean expanded = this.expanded;

        // Mask 0x12 means model changed or full rebind. For example, charges of 25.5 give "25.5
        // Rs". A null or empty USSD code sets activateEmpty, which hides the price view below.
        if ((dirtyFlags & 0x12L) != 0L) {
            String activateUssd;

            if (packageModel != null) {
                title = packageModel.getTitle();
                activateUssd = packageModel.getActivateUssd();
                description = packageModel.getDescription();
                charges = packageModel.getCharges();
            } else {
                title = null;
                activateUssd = null;
                description = null;
            }

            ussdText = "Activate USSD:" + activateUssd;
            activateEmpty = TextUtils.isEmpty(activateUssd);

            chargesText = charges + " Rs";

            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= activateEmpty ? 0x40L : 0x20L;
            }
        } else {
            chargesText = null;
            ussdText = null;
            title = null;
            description = null;
            activateEmpty = false;
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // Turns the zero-based position into a one-based label: position 0 shows "1" and
            // position 9 shows "10".
            positionText = (itemPosition + 1) + "";
        } else {
            positionText = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags = expanded ? dirtyFlags | 0x100L : dirtyFlags | 0x80L;
            }

            // The VISIBLE default in the else branch is never applied, because the write below
            // checks the same 0x18 mask.
            rootLayoutVisibility = expanded ? View.VISIBLE : View.GONE;
        } else {
            rootLayoutVisibility = View.VISIBLE;
        }

        // The icon depends only on the title string, so it is refreshed on mask 0x11 (title
        // changed or full rebind).
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setNewIcon(this.iconView, packageTitle);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // The description goes to titleView, the charge text to subtitleView and the model
            // title to validityView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, chargesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityView, title);

            priceVisibility = activateEmpty ? View.GONE : View.VISIBLE;
            this.priceView.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, ussdText);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, positionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.packageTitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else if (2 == variableId) {
            this.packageModel = (PackageModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        } else if (4 == variableId) {
            this.itemPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        } else if (1 == variableId) {
            this.expanded = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

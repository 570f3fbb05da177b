/*
 * Binds a package model, an image URL, an active flag and a sequence number onto a package card.
 * setVariable stores a value, sets its bit in dirtyFlags and asks for a rebind. executeBindings
 * takes and clears the flags under the instance lock, then refreshes only the views whose inputs
 * changed. Bit 0x10 stands for a full refresh and is part of every mask tested, so the constructor
 * and invalidateAll rebind every view. Button visibility depends on the model's USSD codes and
 * falls back to its SMS contents when a code is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;

public class LayoutFavouritPackageItemBindingImpl extends LayoutFavouritPackageItemBinding  {

    /**
     * Only four views are found by id. Slots 1 to 9 are found through the binding tags the layout
     * puts on views with expressions, and slot 0 is the card itself.
     */
    public static final SparseIntArray viewIds;
    public final com.google.android.material.card.MaterialCardView packageCard;

    public LayoutFavouritPackageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 for the card, 1 to 9 for tagged views and 10 to 13 for the ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_price_head, 10);
        viewIds.put(R.id.package_price_parent, 11);
        viewIds.put(R.id.line_view, 12);
        viewIds.put(R.id.bottom_layout, 13);
    }
    private LayoutFavouritPackageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these views carried for mapping, now that they have been located.
        this.activateButton.setTag(null);
        this.deactivateButton.setTag(null);
        this.statusCheckButton.setTag(null);
        this.packageImage.setTag(null);
        this.packageCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.packageCard.setTag(null);
        this.statusLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.sequenceText.setTag(null);
        // The heading is given a fixed string tag instead of having its tag cleared like the
        // others.
        this.headingText.setTag("package_heading");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Starting with only 0x10 makes the first executeBindings pass every mask check, so
            // all views get their initial values.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Each branch stores the value, marks its bit (id 1 sets 0x1, 3 sets 0x2, 2 sets 0x4,
            // 4 sets 0x8), notifies observers of that id and requests a rebind; unknown ids return
            // false. Passing null for the Boolean or Integer ids throws when unboxing.
            if (1 == variableId) {
                this.mIsActive = (Boolean) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
            }
            else if (3 == variableId) {
                this.mImageUrl = (java.lang.String) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(3);
                super.requestRebind();
            }
            else if (2 == variableId) {
                this.mPackageModel = (PackageModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
            }
            else if (4 == variableId) {
                this.mSequenceNumber = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(4);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copying the flags and resetting the field inside the lock means a setVariable call
        // during the pass marks a fresh change rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read into locals once, so the rest of the pass works on one set of values.
        boolean isActive = mIsActive;
        java.lang.String imageUrl = mImageUrl;
        PackageModel packageModel = mPackageModel;
        int sequenceNumber = mSequenceNumber;
        int isActiveViewVISIBLEViewGONE = 0;
        int statusCheckUssdIsEmptyGONEViewVISIBLE = 0;
        boolean hasActivateUssd = false;
        boolean hasDeactivateUssd = false;
        boolean showActivateButton = false;
        // Defaults to shown: the deactivate button is hidden only when the model has neither a
        // deactivate USSD code nor deactivate SMS content.
        boolean showDeactivateButton = true;
        boolean hasDeactivateSmsContent = false;
        int activateButtonVisibility = 0;
        int deactivateButtonVisibility = 0;
        java.lang.String packageModelGetTitle = null;
        java.lang.String packageModelGetDescription = null;
        java.lang.String sequence = null;

        // Mask 0x11: the active flag changed or a full refresh is due.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isActive ? 0x10000L : 0x8000L;
            }
            // read isActive ? View.VISIBLE : View.GONE
            isActiveViewVISIBLEViewGONE = isActive ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x14: the model changed or a full refresh is due. A null model leaves every string
        // null, so all three buttons end up hidden.
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.String packageModelGetStatusCheckUssd = null;
            java.lang.String packageModelGetActivateUssd = null;
            java.lang.String packageModelGetDeactivateUssd = null;
            if (packageModel != null) {
                // read packageModel.title
                packageModelGetTitle = packageModel.getTitle();
                // read packageModel.statusCheckUssd
                packageModelGetStatusCheckUssd = packageModel.getStatusCheckUssd();
                // read packageModel.activateUssd
                packageModelGetActivateUssd = packageModel.getActivateUssd();
                // read packageModel.deactivateUssd
                packageModelGetDeactivateUssd = packageModel.getDeactivateUssd();
                // read packageModel.description
                packageModelGetDescription = packageModel.getDescription();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing code and an empty code take
            // the same path.
            boolean statusCheckUssdIsEmpty = TextUtils.isEmpty(packageModelGetStatusCheckUssd);
            boolean activateUssdIsEmpty = TextUtils.isEmpty(packageModelGetActivateUssd);
            boolean deactivateUssdIsEmpty = TextUtils.isEmpty(packageModelGetDeactivateUssd);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= statusCheckUssdIsEmpty ? 0x100L : 0x80L;
            }
            // read TextUtils.isEmpty(packageModel.statusCheckUssd) ? View.GONE : View.VISIBLE
            statusCheckUssdIsEmptyGONEViewVISIBLE = statusCheckUssdIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            hasActivateUssd = !activateUssdIsEmpty;
            hasDeactivateUssd = !deactivateUssdIsEmpty;
            // 0x20 / 0x800 mark that the SMS content has to decide instead of the USSD code
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= hasActivateUssd ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= hasDeactivateUssd ? 0x1000L : 0x800L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read sequenceNumber + 1
            sequence = (sequenceNumber + 1) + "";
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read !TextUtils.isEmpty(packageModel.activateSmsContent)
            showActivateButton = !TextUtils.isEmpty(packageModel != null ? packageModel.getActivateSmsContent() : null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read !TextUtils.isEmpty(packageModel.deactivateSmsContent)
            hasDeactivateSmsContent = !TextUtils.isEmpty(packageModel != null ? packageModel.getDeactivateSmsContent() : null);
        }
        // Example: a non-empty activate code shows the activate button whatever the SMS content
        // is. An empty deactivate code hides the deactivate button unless deactivate SMS content
        // exists.
        if ((dirtyFlags & 0x14L) != 0) {
            if (hasActivateUssd) {
                showActivateButton = true;
            }
            if (!hasDeactivateUssd) {
                showDeactivateButton = hasDeactivateSmsContent;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= showActivateButton ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= showDeactivateButton ? 0x400L : 0x200L;
            }
            activateButtonVisibility = showActivateButton ? android.view.View.VISIBLE : android.view.View.GONE;
            deactivateButtonVisibility = showDeactivateButton ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The title feeds the card, heading and description adapters, and the price adapter gets
        // the whole model, which may be null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.activateButton.setVisibility(activateButtonVisibility);
            this.deactivateButton.setVisibility(deactivateButtonVisibility);
            this.statusCheckButton.setVisibility(statusCheckUssdIsEmptyGONEViewVISIBLE);
            BindingAdapters.setCardTheme(this.packageCard, packageModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, packageModelGetDescription);
            BindingAdapters.setHeadingColor(this.descriptionText, packageModelGetTitle);
            BindingAdapters.setChargesText(this.priceText, packageModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, packageModelGetTitle);
            BindingAdapters.setHeadingColor(this.headingText, packageModelGetTitle);
        }
        // Mask 0x12: the image URL changed or a full refresh is due.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.loadOperatorLogo(this.packageImage, imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.statusLayout.setVisibility(isActiveViewVISIBLEViewGONE);
        }
        // Mask 0x18: the sequence number changed or a full refresh is due.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sequenceText, sequence);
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
        flag 0 (0x1L): isActive
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): packageModel
        flag 3 (0x8L): sequenceNumber
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 alone is enough for a full rebind, because every mask tested includes
            // it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

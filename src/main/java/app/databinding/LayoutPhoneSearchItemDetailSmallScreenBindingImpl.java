/*
 * Binds the small-screen phone search card from one phone model, deriving texts, heading colours,
 * the card theme, a thumbnail, a conditional logo and the price in executeBindings. setVariable
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under
 * the object lock and updates every view when either bit is set. Bits 0x4 to 0x20 live only in its
 * local copy, where they record which branch the name-length and phone-id tests took. Unlike the
 * detail card's binding, this one shows the battery value without a unit suffix.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public class LayoutPhoneSearchItemDetailSmallScreenBindingImpl extends LayoutPhoneSearchItemDetailSmallScreenBinding {

    /**
     * Puts the image, the two buttons and the price card at slots 14 to 17 of the 18-slot array,
     * which the constructor passes to the parent.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.image_phone, 14);
        viewIdToIndex.put(R.id.compare_button_phone_search, 15);
        viewIdToIndex.put(R.id.review_button_button_phone_search, 16);
        viewIdToIndex.put(R.id.package_price_parent, 17);
    }

    // views
    public final com.google.android.material.card.MaterialCardView cardRoot;
    public final android.widget.FrameLayout imageFrame;
    public final TextView headingText;
    public final TextView modelText;
    public final TextView ramText;
    public final android.widget.ImageView logoImage;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView batteryText;
    public final TextView subtitleText;
    public final TextView cameraText;
    public final TextView detailText;

    public LayoutPhoneSearchItemDetailSmallScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private LayoutPhoneSearchItemDetailSmallScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.imageFrame = (android.widget.FrameLayout) bindings[1];
        this.imageFrame.setTag(null);
        this.headingText = (TextView) bindings[10];
        // Several views keep a string tag after construction ("package_heading", or
        // "phone_search_price" on priceText), while the other views have their tags cleared.
        this.headingText.setTag("package_heading");
        this.modelText = (TextView) bindings[11];
        this.modelText.setTag(null);
        this.ramText = (TextView) bindings[12];
        this.ramText.setTag("package_heading");
        this.logoImage = (android.widget.ImageView) bindings[13];
        this.logoImage.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.batteryText = (TextView) bindings[6];
        this.batteryText.setTag("package_heading");
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.cameraText = (TextView) bindings[8];
        this.cameraText.setTag("package_heading");
        this.detailText = (TextView) bindings[9];
        this.detailText.setTag(null);
        this.brandText.setTag(null);
        this.priceText.setTag("phone_search_price");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // mDirtyFlags is declared near the end of the class, but its all-ones initializer runs
            // before this body, so this assignment replaces it with 0x2 for the first bind.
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
        if (2 == variableId) {
            this.mPhoneModel = (PhoneModelUpdated) variable;
            synchronized (this) {
                // A null model is accepted; executeBindings then leaves every derived value null.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a change made during the update
            // schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        final PhoneModelUpdated phoneModel = mPhoneModel;
        int logoImageVisibility = 0;
        String brandModelText = null;
        boolean phoneModelPhoneModelLengthLessThan10 = false;
        boolean highPhoneId = false;
        String phoneModelBrand = null;
        java.lang.String phoneModelRam = null;
        java.lang.String phoneModelImageSmall = null;
        java.lang.String phoneModelBattery = null;
        java.lang.String phoneModelScreenSize = null;
        java.lang.String phoneModelPhoneModel = null;
        java.lang.String phoneModelStatus = null;
        java.lang.Integer phoneModelPhoneId = null;
        java.lang.String phoneModelCamera = null;
        java.lang.String brandAndModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (phoneModel != null) {
                // read phoneModel.ram
                phoneModelRam = phoneModel.getRam();
                // read phoneModel.imageSmall
                phoneModelImageSmall = phoneModel.getImageSmall();
                // read phoneModel.battery
                phoneModelBattery = phoneModel.getBattery();
                // read phoneModel.screenSize
                phoneModelScreenSize = phoneModel.getScreenSize();
                // read phoneModel.phoneModel
                phoneModelPhoneModel = phoneModel.getPhoneModel();
                // read phoneModel.status
                phoneModelStatus = phoneModel.getStatus();
                // read phoneModel.phoneId
                phoneModelPhoneId = phoneModel.getPhoneId();
                // read phoneModel.camera
                phoneModelCamera = phoneModel.getCamera();
            }

            // read phoneModel.phoneId > 3200
            highPhoneId = ViewDataBinding.safeUnbox(phoneModelPhoneId) > 3200;
            // A null phoneId unboxes to 0. An id of 3201 sets 0x20, while 3200 or below sets 0x10.
            if ((dirtyFlags & 0x3L) != 0) {
                if (highPhoneId) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read phoneModel.phoneModel.length() < 10
            phoneModelPhoneModelLengthLessThan10 = ((phoneModelPhoneModel != null) ? phoneModelPhoneModel.length() : 0) < 10;
            // A null name counts as length 0. Exactly 10 characters is not below 10, so it sets
            // 0x4.
            if ((dirtyFlags & 0x3L) != 0) {
                if (phoneModelPhoneModelLengthLessThan10) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read phoneModel.phoneId > 3200 ? View.VISIBLE : View.GONE
            logoImageVisibility = ((highPhoneId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This runs only when this pass found a short name. A null brand is concatenated as "null
        // ".
        if ((dirtyFlags & 0x8L) != 0) {


            if (phoneModel != null) {
                // read phoneModel.brand
                phoneModelBrand = phoneModel.getBrand();
            }
            brandModelText = phoneModelBrand;


            // read phoneModel.brand + " "
            brandModelText = brandModelText + " ";
        }
        // Example: brand "B" and model "M10" give "B M10", while a 12-character model is shown
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {


            // read phoneModel.phoneModel.length() < 10 ? phoneModel.brand + " " + phoneModel.phoneModel : phoneModel.phoneModel
            brandAndModelText = ((phoneModelPhoneModelLengthLessThan10) ? (brandModelText + phoneModelPhoneModel) : (phoneModelPhoneModel));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // brandModelText now holds the final heading, whichever branch produced it.
            brandModelText = brandAndModelText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of these adapters receives only the model-name string, not the whole model
            // object.
            BindingAdapters.setCardTheme(this.cardRoot, phoneModelPhoneModel);
            BindingAdapters.loadImageWithProgress(this.imageFrame, phoneModelImageSmall);
            BindingAdapters.setHeadingColor(this.headingText, phoneModelPhoneModel);
            // setText runs after the generic text binding on the same view, so its text is the one that
            // ends up applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, phoneModelScreenSize);
            // modelText, nameText, subtitleText and detailText receive only a colour from this
            // binding, no text.
            BindingAdapters.setHeadingColor(this.modelText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.ramText, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ramText, phoneModelRam);
            // Visibility is set before setNewIcon, so that adapter sees the view already
            // shown or hidden.
            this.logoImage.setVisibility(logoImageVisibility);
            BindingAdapters.setNewIcon(this.logoImage, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, phoneModelStatus);
            BindingAdapters.setHeadingColor(this.nameText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.batteryText, phoneModelPhoneModel);
            // Battery text is the raw value, with no unit added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryText, phoneModelBattery);
            BindingAdapters.setHeadingColor(this.subtitleText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.cameraText, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraText, phoneModelCamera);
            BindingAdapters.setHeadingColor(this.detailText, phoneModelPhoneModel);
            // brandText receives the brand/model heading, while headingText above receives the
            // screen size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandModelText);
            // The price adapter receives the whole model, which is null if none was set.
            BindingAdapters.setPriceText(this.priceText, phoneModel);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 on its own passes the 0x3 mask, so every view is updated on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}

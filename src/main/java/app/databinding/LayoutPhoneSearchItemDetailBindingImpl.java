/*
 * Binds a detailed phone search card from one phone model. executeBindings derives texts, heading
 * colours, the card theme, a thumbnail, a conditional logo and a price from that model.
 * setVariable marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings rebuilds every
 * view when either bit is set. Bits 0x4 to 0x20 are set only on the local copy inside
 * executeBindings, where they record which branch the name-length and phone-id tests took. The
 * constructor reads all view fields from the array that mapBindings returns, then tags the views
 * and schedules the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

/**
 * Binds one phone search result card. LayoutPhoneSearchItemDetailBinding supplies phoneModel, headingText and
 * valueText; everything else is cached from the inflated view array.
 */
public class LayoutPhoneSearchItemDetailBindingImpl extends LayoutPhoneSearchItemDetailBinding {

    /**
     * Puts the image, the two buttons and the price card at slots 14 to 17 of the 18-slot array,
     * and the constructor hands those slots to the parent.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.image_phone, 14);
        viewIdToIndex.put(R.id.compare_button_phone_search, 15);
        viewIdToIndex.put(R.id.review_button_button_phone_search, 16);
        viewIdToIndex.put(R.id.package_price_parent, 17);
    }

    /**
     * Starts with all bits set; the constructor narrows it to 0x2 before the first bind.
     */
    public long mDirtyFlags = -1L;

    // views
    public final com.google.android.material.card.MaterialCardView cardRoot;
    public final android.widget.FrameLayout imageFrame;
    public final TextView headingText2;
    public final TextView modelText;
    public final TextView ramText;
    public final android.widget.ImageView logoImage;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView batteryText;
    public final TextView subtitleText;
    public final TextView cameraText;
    public final TextView detailText;

    public LayoutPhoneSearchItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private LayoutPhoneSearchItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.headingText2 = (TextView) bindings[10];
        // Several views keep a string tag after construction ("package_heading", or
        // "phone_search_price" on valueText), while the tags on the other views are cleared to
        // null.
        this.headingText2.setTag("package_heading");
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
        this.headingText.setTag(null);
        this.valueText.setTag("phone_search_price");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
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
            this.phoneModel = (PhoneModelUpdated) variable;
            synchronized (this) {
                // Bit 0x1 marks that the model reference changed. Any other id leaves the flags
                // untouched and returns false.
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
            // Snapshotting and clearing under the lock lets a change that arrives during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneModelUpdated phoneModel = this.phoneModel;
        int logoImageVisibility = 0;
        String brandModelText = null;
        boolean highPhoneId = false;
        java.lang.String phoneModelRam = null;
        java.lang.String phoneModelImageSmall = null;
        java.lang.String phoneModelBattery = null;
        java.lang.String phoneModelScreenSize = null;
        java.lang.String phoneModelPhoneModel = null;
        java.lang.String phoneModelStatus = null;
        java.lang.Integer phoneModelPhoneId = null;
        java.lang.String phoneModelCamera = null;
        boolean phoneModelPhoneModelLengthLessThan10 = false;
        java.lang.String brandAndModelText = null;


        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every field below stays null, and the views are still updated with
            // those nulls.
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


            // read phoneModel.battery + " Mah"
            phoneModelBattery = phoneModelBattery + " Mah";
            // read phoneModel.phoneId > 3200
            highPhoneId = ViewDataBinding.safeUnbox(phoneModelPhoneId) > 3200;
            // The battery has already had " Mah" appended here, so "5000" becomes "5000 Mah" and a
            // null battery becomes "null Mah". A null phoneId unboxes to 0. An id of 3201 sets
            // 0x20 and an id of 3200 sets 0x10.
            if ((dirtyFlags & 0x3L) != 0) {
                if (highPhoneId) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read phoneModel.phoneModel.length() < 10
            phoneModelPhoneModelLengthLessThan10 = ((phoneModelPhoneModel != null) ? phoneModelPhoneModel.length() : 0) < 10;
            // A null name counts as length 0. A name of exactly 10 characters is not below 10, so
            // it sets 0x4.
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
        // 0x8 is set only in this pass and only for short names, so the brand is read only when it
        // will be shown. A null brand becomes "null ".
        if ((dirtyFlags & 0x8L) != 0) {


            if (phoneModel != null) {
                // read phoneModel.brand
                brandModelText = phoneModel.getBrand();
            }


            // read phoneModel.brand + " "
            brandModelText = brandModelText + " ";
        }
        // Example: brand "B" and model "M10" give "B M10". A 12-character model is used on its
        // own, without the brand.
        if ((dirtyFlags & 0x3L) != 0) {


            // read phoneModel.phoneModel.length() < 10 ? phoneModel.brand + " " + phoneModel.phoneModel : phoneModel.phoneModel
            brandAndModelText = ((phoneModelPhoneModelLengthLessThan10) ? (brandModelText + phoneModelPhoneModel) : (phoneModelPhoneModel));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            brandModelText = brandAndModelText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of these adapters receives only the model-name string, not the whole model.
            BindingAdapters.setCardTheme(this.cardRoot, phoneModelPhoneModel);
            BindingAdapters.loadImageWithProgress(this.imageFrame, phoneModelImageSmall);
            BindingAdapters.setHeadingColor(this.headingText2, phoneModelPhoneModel);
            // setText is called after setHeadingColor on the same view, so whatever text setText sets is
            // applied last.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText2, phoneModelScreenSize);
            // modelText, nameText, subtitleText and detailText receive a colour from this binding
            // but no text.
            BindingAdapters.setHeadingColor(this.modelText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.ramText, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ramText, phoneModelRam);
            // The logo is VISIBLE only for phone ids above 3200, and GONE otherwise, including
            // when the model is null.
            this.logoImage.setVisibility(logoImageVisibility);
            BindingAdapters.setNewIcon(this.logoImage, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, phoneModelStatus);
            BindingAdapters.setHeadingColor(this.nameText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.batteryText, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryText, phoneModelBattery);
            BindingAdapters.setHeadingColor(this.subtitleText, phoneModelPhoneModel);
            BindingAdapters.setHeadingColor(this.cameraText, phoneModelPhoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraText, phoneModelCamera);
            BindingAdapters.setHeadingColor(this.detailText, phoneModelPhoneModel);
            // headingText shows the brand/model heading, while headingText2 above shows the screen
            // size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, brandModelText);
            // The price adapter receives the whole model object, which is null if no model was
            // set.
            BindingAdapters.setPriceText(this.valueText, phoneModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 on its own passes the 0x3 mask and forces every view to update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}

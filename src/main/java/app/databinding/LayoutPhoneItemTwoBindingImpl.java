/*
 * Fills the larger phone card from one phone model. Besides the title, prices, card theme, model
 * image and new-item icon, it writes battery, camera, screen size and RAM into four heading views
 * whose color follows the model name. setVariable stores the model under id 2, marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock and recomputes
 * everything on mask 0x3. The constructor and invalidateAll set bit 0x2, which also reapplies the
 * API-level choice between the two price views.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;
import com.google.android.material.card.MaterialCardView;

public class LayoutPhoneItemTwoBindingImpl extends LayoutPhoneItemTwoBinding {

    /**
     * Slots 10 and 11 of the twelve-slot array receive the phone image and price card by id; slots
     * 0 to 9 hold the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.image_phone, 10);
        sViewsWithIds.put(com.fleeksoft.app.simly.R.id.package_price_parent, 11);
    }
    /**
     * Each numbered field keeps its view's array slot: 0 is the card, 1 the image frame, 2 to 5
     * the spec headings, 8 the price text for older API levels and 9 the new-item icon.
     */
    public final com.google.android.material.card.MaterialCardView mboundView0;
    public final android.widget.FrameLayout mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView8;
    public final android.widget.ImageView mboundView9;
    public long mDirtyFlags = -1L;
    public LayoutPhoneItemTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LayoutPhoneItemTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView)bindings[10]
            , (com.google.android.material.card.MaterialCardView)bindings[11]
            , (android.widget.TextView)bindings[6]
            , (android.widget.TextView)bindings[7]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The four spec text views share one tag string, and the two price views share another.
        this.mboundView2.setTag("package_heading");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("package_heading");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("package_heading");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("package_heading");
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag("phone_search_price");
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag("phone_search_price");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only bit 0x2 is set at the start, so the first pass writes every view.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mPhone = (PhoneModelUpdated) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits inside the lock means a model set during this pass marks a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneModelUpdated phone = this.mPhone;
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= Build.VERSION.SDK_INT < 21 ? 0x200L : 0x100L;
            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= Build.VERSION.SDK_INT >= 21 ? 0x20L : 0x10L;
            }
        }
        java.lang.String phoneRam;
        java.lang.String phoneBattery;
        java.lang.String phoneScreenSize;
        boolean modelIsShort;
        int imageVisibility;
        java.lang.String phoneModel;
        java.lang.String phoneCamera;
        // Mask 0x3 means model changed or full rebind. With no model every text is null and the id
        // unboxes to 0. A null model counts as length 0 and so as short.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Integer phoneId;
            if (phone != null) {
                phoneRam = phone.getRam();
                phoneBattery = phone.getBattery();
                phoneScreenSize = phone.getScreenSize();
                phoneModel = phone.getPhoneModel();
                phoneId = phone.getPhoneId();
                phoneCamera = phone.getCamera();
            } else {
                phoneRam = null;
                phoneBattery = null;
                phoneScreenSize = null;
                phoneModel = null;
                phoneId = null;
                phoneCamera = null;
            }
            int modelLength = phoneModel != null ? phoneModel.length() : 0;
            int phoneIdValue = ViewDataBinding.safeUnbox(phoneId);
            modelIsShort = modelLength < 10;
            boolean highPhoneId = phoneIdValue > 3200;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsShort) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highPhoneId ? 0x80L : 0x40L;
            }
            // the phone image is only shown for phone ids above 3200
            imageVisibility = highPhoneId ? View.VISIBLE : View.GONE;
        } else {
            // These values are never written, since every view write below checks the same 0x3
            // mask.
            modelIsShort = false;
            imageVisibility = 0;
            phoneModel = null;
            phoneCamera = null;
            phoneRam = null;
            phoneBattery = null;
            phoneScreenSize = null;
        }
        // short model names are prefixed with the brand
        java.lang.String titleText = (dirtyFlags & 0x8L) != 0 ? (phone != null ? phone.getBrand() : null) + " " + phoneModel : null;
        // The brand-prefixed text built from bit 0x8 is kept only for short models: "X5" with
        // brand B shows "B X5", while a twelve-character model shows on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!modelIsShort) {
                titleText = phoneModel;
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setCardTheme(this.mboundView0, phoneModel);
            BindingAdapters.loadModelImage(this.mboundView1, phone);
            // Each heading gets its color from the model name before its text, in the order
            // battery, camera, screen size, RAM for views 2 to 5.
            BindingAdapters.setHeadingColor(this.mboundView2, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneBattery);
            BindingAdapters.setHeadingColor(this.mboundView3, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneCamera);
            BindingAdapters.setHeadingColor(this.mboundView4, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, phoneScreenSize);
            BindingAdapters.setHeadingColor(this.mboundView5, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, phoneRam);
            // Both price views are filled on every pass, although only one of them is visible.
            BindingAdapters.setPriceText(this.mboundView8, phone);
            this.mboundView9.setVisibility(imageVisibility);
            BindingAdapters.setNewIcon(this.mboundView9, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            BindingAdapters.setPriceText(this.priceView, phone);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // one of the two price views is shown depending on the API level
            this.mboundView8.setVisibility(Build.VERSION.SDK_INT < 21 ? View.VISIBLE : View.GONE);
            this.priceView.setVisibility(Build.VERSION.SDK_INT >= 21 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits with 0x2, which both the 0x3 and 0x2 checks match, so every view is
        // rewritten.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Fills a phone list item from a single phone model. setVariable stores it, sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the bits under the lock, derives the title
 * and indicator visibility, and passes the model to shared binding adapters. The constructor and
 * invalidateAll set bit 0x2, the only bit that also sets each price view's visibility from the API
 * level.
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

public class LayoutPhoneItemBindingImpl extends LayoutPhoneItemBinding {

  /**
   * Slots 6 and 7 of the mapped array receive the phone image and the price card, found by their
   * ids.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.image_phone, 6);
    viewIds.put(R.id.package_price_parent, 7);
  }

  // Bits: 0x1 phone, 0x2 full rebind
  public long mDirtyFlags = -1L;

  public final MaterialCardView cardView;
  public final FrameLayout priceFrame;
  public final TextView priceText;
  public final ImageView indicatorImage;

  /**
   * Gathers the item's views into an eight-slot array.
   */
  public LayoutPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
  }
  private LayoutPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.priceFrame = (android.widget.FrameLayout) bindings[1];
    this.priceFrame.setTag(null);
    this.priceText = (android.widget.TextView) bindings[4];
    // priceText and priceView carry the same tag string, and only one of them is visible at a
    // time.
    this.priceText.setTag("phone_search_price");
    this.indicatorImage = (android.widget.ImageView) bindings[5];
    this.indicatorImage.setTag(null);
    this.titleView.setTag(null);
    this.priceView.setTag("phone_search_price");
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with only bit 0x2 set, so the first pass writes every view, including the API-level
    // visibility.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mPhone = (PhoneModelUpdated) variable;
      synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhoneModelUpdated phone = mPhone;
    java.lang.String phoneModel = null;
    java.lang.String brandAndModel = null;
    java.lang.String titleText = null;
    int indicatorImageVisible = 0;
    java.lang.Integer phoneId = null;
    java.lang.String brandName = null;
    int modelLength = 0;
    boolean highPhoneId = false;
    boolean modelIsShort = false;

    if ((dirtyFlags & 0x2L) != 0) {
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= Build.VERSION.SDK_INT < 21 ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= Build.VERSION.SDK_INT >= 21 ? 0x20L : 0x10L;
        }
    }
    // Mask 0x3 means phone changed or full rebind. A null phone or id unboxes to 0, which is not
    // above 3200, so the indicator is hidden. A null model counts as length 0 and so as short.
    if ((dirtyFlags & 0x3L) != 0) {
        if (phone != null) {
            phoneModel = phone.getPhoneModel();
            phoneId = phone.getPhoneId();
        }
        if (phoneModel != null) {
            modelLength = phoneModel.length();
        }
        highPhoneId = ViewDataBinding.safeUnbox(phoneId) > 3200;
        modelIsShort = modelLength < 10;
        if ((dirtyFlags & 0x3L) != 0) {
            if(modelIsShort) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(highPhoneId) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        indicatorImageVisible = highPhoneId ? View.VISIBLE : View.GONE;
    }
    // Bit 0x8 is raised above only for models under ten characters, so only those read the brand:
    // brand B with model "X5" gives "B X5".
    if ((dirtyFlags & 0x8L) != 0) {
        // short model names are prefixed with the brand
        if (phone != null) {
            brandName = phone.getBrand();
        }
        brandAndModel = brandName + " " + phoneModel;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        titleText = modelIsShort ? brandAndModel : phoneModel;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setCardTheme(this.cardView, phoneModel);
        BindingAdapters.loadModelImage(this.priceFrame, phone);
        BindingAdapters.setPriceText(this.priceText, phone);
        this.indicatorImage.setVisibility(indicatorImageVisible);
        BindingAdapters.setNewIcon(this.indicatorImage, phoneModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        BindingAdapters.setPriceText(this.priceView, phone);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The API level is read only on bit 0x2: below 21 priceText shows, and from 21 up
        // priceView does.
        this.priceText.setVisibility(Build.VERSION.SDK_INT < 21 ? View.VISIBLE : View.GONE);
        this.priceView.setVisibility(Build.VERSION.SDK_INT >= 21 ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x2, which both the 0x3 and 0x2 checks match, so the next pass
      // redoes every view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Binds a PackageModel and three companion values onto a package card: the data, SMS and
 * on-/off-net minute cards, their labels, a validity period, an operator logo, a row number and an
 * own-package marker. setVariable stores a value, sets its dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, derives labels and visibilities, then
 * writes only the views whose inputs changed. Bit 16 means a full refresh and is part of every
 * mask, so the constructor and invalidateAll rebind all views.
 */
package app.databinding;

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

public class ListItemPackageListBindingImpl extends ListItemPackageListBinding {
	/**
	 * Gives two layout view ids fixed slots in the array that mapBindings returns; filled in the
	 * static block.
	 */
	public static final SparseIntArray VIEW_IDS;

	public final MaterialCardView root;

	// bits: 1 isMyPackage, 2 imageUrl, 4 packageModel, 8 totalGuides, 16 everything
	public long mDirtyFlags = -1L;

	public ListItemPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// 18 slots: slot 0 is the root card, and slots 16 and 17 hold the views registered in
		// VIEW_IDS.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_IDS));
	}

	// The mapped views have to be resolved before the super constructor is called.
	private ListItemPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot numbers do not follow parameter order; for example titleText comes from slot 1 and
		// packageImage from slot 15.
		super(bindingComponent, view, 0, (ImageView) bindings[ 15 ], (ImageView) bindings[ 16 ],
				(MaterialCardView) bindings[ 11 ], (MaterialCardView) bindings[ 13 ], (MaterialCardView) bindings[ 7 ],
				(MaterialCardView) bindings[ 17 ], (MaterialCardView) bindings[ 9 ], (RelativeLayout) bindings[ 3 ],
				(TextView) bindings[ 5 ], (TextView) bindings[ 12 ], (TextView) bindings[ 14 ], (TextView) bindings[ 8 ],
				(TextView) bindings[ 6 ], (TextView) bindings[ 4 ], (TextView) bindings[ 10 ], (TextView) bindings[ 2 ],
				(TextView) bindings[ 1 ]);

		this.packageImage.setTag(null);
		this.internetCard.setTag(null);
		this.root = ((MaterialCardView) bindings[ 0 ]);
		this.root.setTag(null);
		this.offNetCard.setTag(null);
		this.onNetCard.setTag(null);
		this.smsCard.setTag(null);
		this.myPackageLayout.setTag(null);
		this.descriptionText.setTag(null);
		this.dataText.setTag(null);
		this.offNetText.setTag(null);
		this.onNetText.setTag(null);
		this.priceText.setTag(null);
		this.numberText.setTag(null);
		this.smsText.setTag(null);
		this.validityText.setTag(null);
		this.titleText.setTag("package_heading");
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		synchronized (this) {
			// Bit 16 is part of every mask in executeBindings, so the first pass binds every view.
			this.mDirtyFlags = 16L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			// The Boolean is unboxed, so passing null throws NullPointerException.
			this.isMyPackage = (Boolean) variable;
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			this.notifyPropertyChanged(1);
			super.requestRebind();
		} else if (3 == variableId) {
			this.imageUrl = (String) variable;
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(3);
			super.requestRebind();
		} else if (2 == variableId) {
			this.packageModel = (PackageModel) variable;
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}

			this.notifyPropertyChanged(2);
			super.requestRebind();
		} else if (4 == variableId) {
			this.totalGuides = (Integer) variable;
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}

			this.notifyPropertyChanged(4);
			super.requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear in one locked step; a setVariable after this point marks the
			// flags again for a later pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		boolean myPackage = this.isMyPackage;
		String url = this.imageUrl;
		PackageModel model = this.packageModel;
		int index = this.totalGuides;
		long myPackageDirty = 0x11L & dirtyFlags;
		int myPackageVisibility;
		if (myPackageDirty != 0L) {
			if (myPackageDirty != 0L) {
				dirtyFlags |= myPackage ? 16384L : 8192L;
			}
			if (!myPackage) {
				myPackageVisibility = View.GONE;
			} else {
				myPackageVisibility = View.VISIBLE;
			}
		} else {
			// Placeholder only; the layout visibility is written under the same 0x11 mask, so this
			// value is never applied.
			myPackageVisibility = 0;
		}

		// 0x14 is the packageModel bit plus the full-refresh bit; only bits 32 and up are added to
		// dirtyFlags below, so this mask gives the same result throughout.
		long modelDirty = 0x14L & dirtyFlags;
		boolean onNetUnlimited;
		boolean daily;
		int dataVisibility;
		int smsVisibility;
		int offNetVisibility;
		int onNetVisibility;
		String smsLabel;
		int onNetMins;
		String title;
		String timeUnit;
		String description;
		String offNetLabel;
		String dataLabel;
		if (modelDirty != 0L) {
			int data;
			int sms;
			int offNetMins;
			// A null model is treated as an empty package: every count is 0 and every text null,
			// so all four feature cards become GONE.
			if (model != null) {
				data = model.getData();
				sms = model.getSms();
				title = model.getTitle();
				onNetMins = model.getOnNetMins();
				offNetMins = model.getOffNetMins();
				description = model.getDescription();
				timeUnit = model.getTimeUnit();
			} else {
				data = 0;
				sms = 0;
				offNetMins = 0;
				description = null;
				onNetMins = 0;
				title = null;
				timeUnit = null;
			}

			// For example, data 500 gives "500 MB" with a visible internet card; data 0 still
			// builds "0 MB" but the card is hidden.
			dataLabel = data + " MB";
			boolean noData = data == 0;
			smsLabel = sms + "";
			boolean noSms = sms == 0;
			boolean noOnNet = onNetMins == 0;
			// -1 on-net minutes means an unlimited package
			onNetUnlimited = onNetMins == -1;
			offNetLabel = offNetMins + "";
			boolean noOffNet = offNetMins == 0;
			if (modelDirty != 0L) {
				dirtyFlags |= noData ? 256L : 128L;
			}
			if ((dirtyFlags & 0x14L) != 0L) {
				dirtyFlags |= noSms ? 262144L : 131072L;
			}
			if ((dirtyFlags & 0x14L) != 0L) {
				dirtyFlags |= noOnNet ? 65536L : 32768L;
			}
			// Bit 0x800 (a limited on-net count) is read below to build the numeric on-net label.
			if ((dirtyFlags & 0x14L) != 0L) {
				if (onNetUnlimited) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}
			if ((0x14L & dirtyFlags) != 0L) {
				dirtyFlags |= noOffNet ? 64L : 32L;
			}
			if (timeUnit != null) {
				// equals is case-sensitive, so only the exact string "day" counts as daily.
				daily = timeUnit.equals("day");
			} else {
				daily = false;
			}
			// Bit 0x200 (a non-daily unit) is read below to build the period label.
			if ((dirtyFlags & 0x14L) != 0L) {
				if (daily) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			dataVisibility = noData ? View.GONE : View.VISIBLE;
			smsVisibility = noSms ? View.GONE : View.VISIBLE;
			offNetVisibility = noOffNet ? View.GONE : View.VISIBLE;
			onNetVisibility = noOnNet ? View.GONE : View.VISIBLE;
		} else {
			smsVisibility = 0;
			offNetVisibility = 0;
			dataVisibility = 0;
			daily = false;
			onNetUnlimited = false;
			onNetMins = 0;
			onNetVisibility = 0;
			description = null;
			timeUnit = null;
			dataLabel = null;
			title = null;
			smsLabel = null;
			offNetLabel = null;
		}

		long indexDirty = dirtyFlags & 0x18L;
		String indexLabel;
		if (indexDirty != 0L) {
			// Only the local copy is incremented, so totalGuides 4 shows as "5" and repeated
			// passes do not drift.
			index++;
			indexLabel = index + "";
		} else {
			indexLabel = null;
		}

		// onNetMins 120 gives "120"; for -1 the 0x800 bit is clear, so the label starts null and
		// becomes "Unlimited" below.
		String onNetLabel = (dirtyFlags & 0x800L) != 0L ? onNetMins + "" : null;
		// Appends "ly" to the unit, so "month" gives "monthly"; a "day" unit takes the fixed
		// "daily" below instead.
		String periodLabel = (dirtyFlags & 0x200L) != 0L ? timeUnit + "ly" : null;
		long modelBindDirty = dirtyFlags & 0x14L;
		String validityLabel;
		if (modelBindDirty != 0L) {
			validityLabel = daily ? "daily" : periodLabel;
			if (onNetUnlimited) {
				onNetLabel = "Unlimited";
			}
		} else {
			// Placeholders; the model-driven views are written only when modelBindDirty is
			// non-zero.
			onNetLabel = null;
			validityLabel = null;
		}

		// 0x12 is the imageUrl bit plus the full-refresh bit, so the logo reloads only when the
		// URL is set or on a full refresh.
		if ((0x12L & dirtyFlags) != 0L) {
			BindingAdapters.loadOperatorLogo(this.packageImage, url);
		}
		// Every model-derived view is rewritten together whenever the model is set or a full
		// refresh runs.
		if (modelBindDirty != 0L) {
			this.internetCard.setVisibility(dataVisibility);
			BindingAdapters.setCardTheme(this.root, title);
			this.offNetCard.setVisibility(offNetVisibility);
			this.onNetCard.setVisibility(onNetVisibility);
			this.smsCard.setVisibility(smsVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
			BindingAdapters.setHeadingColor(this.descriptionText, title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, dataLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offNetText, offNetLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onNetText, onNetLabel);
			// The price text is built from the whole model, which can be null here.
			BindingAdapters.setChargesText(this.priceText, model);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsText, smsLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, validityLabel);
			BindingAdapters.setHeadingColor(this.titleText, title);
			BindingAdapters.setTextGravity(this.titleText, title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x11L) != 0L) {
			this.myPackageLayout.setVisibility(myPackageVisibility);
		}
		if (indexDirty != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, indexLabel);
		}
	}

	static {
		// Assigns the price-head image and the price-parent card to slots 16 and 17 of the mapped
		// array.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.image_price_head, 16);
		VIEW_IDS.put(R.id.package_price_parent, 17);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}

/*
 * Builds the concrete binding for a filter layout: VIEW_IDS assigns 41 view ids to slots 1 to 41,
 * and mapBindings fills a 42-slot array. The private constructor casts those slots into the
 * FragmentFilterBinding constructor and keeps slot 0 as root. The only state is mDirtyFlags, read
 * and written under the instance lock; it is set to 1 on construction and by invalidateAll,
 * cleared by executeBindings, and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.view.RangeSeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {
	/**
	 * Filled by the static block near the end of the class; static initializers run before any
	 * constructor, so VIEW_IDS is ready when mapBindings receives it even though the block appears
	 * below.
	 */
	public static final SparseIntArray VIEW_IDS;

	public final LinearLayout root;

	public long mDirtyFlags = -1L;

	public FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// The array has 42 slots: slot 0 for the root view and slots 1 to 41 for the ids in
		// VIEW_IDS.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, null, VIEW_IDS));
	}

	// The mapped views have to be resolved before the super constructor is called.
	private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Each cast must match the parent constructor parameter in that position, and arguments
		// follow that parameter order rather than slot order, so slot 19 comes first and slot 1,
		// the Toolbar, comes near the end.
		super(bindingComponent, view, 0, (LinearLayout) bindings[ 19 ], (TextView) bindings[ 3 ], (TextView) bindings[ 2 ],
				(LinearLayout) bindings[ 21 ], (LinearLayout) bindings[ 5 ], (LinearLayout) bindings[ 36 ],
				(MaterialButton) bindings[ 8 ], (TextView) bindings[ 37 ], (TextView) bindings[ 34 ], (TextView) bindings[ 31 ],
				(TextView) bindings[ 40 ], (LinearLayout) bindings[ 33 ], (LinearLayout) bindings[ 30 ], (TextView) bindings[ 12 ],
				(TextView) bindings[ 6 ], (TextView) bindings[ 23 ], (MaterialRadioButton) bindings[ 18 ],
				(MaterialRadioButton) bindings[ 29 ], (MaterialRadioButton) bindings[ 26 ], (MaterialRadioButton) bindings[ 28 ],
				(MaterialRadioButton) bindings[ 27 ], (MaterialRadioButton) bindings[ 25 ], (MaterialRadioButton) bindings[ 15 ],
				(RadioGroup) bindings[ 13 ], (RadioGroup) bindings[ 24 ], (MaterialRadioButton) bindings[ 14 ],
				(MaterialRadioButton) bindings[ 17 ], (MaterialRadioButton) bindings[ 16 ], (ScrollView) bindings[ 4 ],
				(RangeSeekBar) bindings[ 20 ], (RangeSeekBar) bindings[ 22 ], (RangeSeekBar) bindings[ 38 ],
				(RangeSeekBar) bindings[ 35 ], (RangeSeekBar) bindings[ 32 ], (RangeSeekBar) bindings[ 41 ],
				(LinearLayout) bindings[ 39 ], (MaterialButton) bindings[ 11 ], (MaterialButtonToggleGroup) bindings[ 7 ],
				(Toolbar) bindings[ 1 ], (MaterialButton) bindings[ 9 ], (MaterialButton) bindings[ 10 ]);

		// Slot 0 is the root view of the mapped tree, and its plain tag is cleared once mapping
		// has used it.
		this.root = ((LinearLayout) bindings[ 0 ]);
		this.root.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The comparison is made inside the lock, so an invalidateAll or executeBindings on
			// another thread cannot interleave with the read.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.toolbar, 1);
		VIEW_IDS.put(R.id.cancel_button, 2);
		VIEW_IDS.put(R.id.button_done, 3);
		VIEW_IDS.put(R.id.scrollView, 4);
		VIEW_IDS.put(R.id.filter_main, 5);
		VIEW_IDS.put(R.id.package_operator, 6);
		VIEW_IDS.put(R.id.toggle_group_filter, 7);
		// Slots 8 to 11 hold four MaterialButtons, and slot 7 holds the MaterialButtonToggleGroup;
		// the constructor passes slot 8 early and slots 11, 9 and 10 near the end.
		VIEW_IDS.put(R.id.jazz_warid_button, 8);
		VIEW_IDS.put(R.id.ufone_button, 9);
		VIEW_IDS.put(R.id.zong_button, 10);
		VIEW_IDS.put(R.id.telenor_button, 11);
		VIEW_IDS.put(R.id.package_duration, 12);
		VIEW_IDS.put(R.id.radio_group_duration, 13);
		VIEW_IDS.put(R.id.radio_hourly, 14);
		VIEW_IDS.put(R.id.radio_daily, 15);
		VIEW_IDS.put(R.id.radio_weekly, 16);
		VIEW_IDS.put(R.id.radio_monthly, 17);
		VIEW_IDS.put(R.id.radio_all, 18);
		VIEW_IDS.put(R.id.active_hour_parent, 19);
		VIEW_IDS.put(R.id.seekbar_activehour, 20);
		VIEW_IDS.put(R.id.charges_parent, 21);
		VIEW_IDS.put(R.id.seekbar_charges, 22);
		VIEW_IDS.put(R.id.package_type, 23);
		VIEW_IDS.put(R.id.radio_group_package_type, 24);
		VIEW_IDS.put(R.id.radio_button_sms, 25);
		VIEW_IDS.put(R.id.radio_button_call, 26);
		VIEW_IDS.put(R.id.radio_button_internet, 27);
		VIEW_IDS.put(R.id.radio_button_hybrid, 28);
		VIEW_IDS.put(R.id.radio_button_all, 29);
		// Each of the four count sections takes three consecutive slots, parent layout, label,
		// then RangeSeekBar, as slots 30, 31 and 32 do here.
		VIEW_IDS.put(R.id.onnet_seekbar_parent, 30);
		VIEW_IDS.put(R.id.lable_onnet, 31);
		VIEW_IDS.put(R.id.seekbar_onnetcount, 32);
		VIEW_IDS.put(R.id.offnet_seekbar_parent, 33);
		VIEW_IDS.put(R.id.lable_offnet, 34);
		VIEW_IDS.put(R.id.seekbar_offnetcount, 35);
		VIEW_IDS.put(R.id.internet_seekbar_parent, 36);
		VIEW_IDS.put(R.id.lable_internet, 37);
		VIEW_IDS.put(R.id.seekbar_internetcount, 38);
		VIEW_IDS.put(R.id.sms_seekbar_parent, 39);
		VIEW_IDS.put(R.id.lable_sms, 40);
		VIEW_IDS.put(R.id.seekbar_smscount, 41);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The parent was given a local field count of 0, so no field is observed and no change can
		// request a rebind.
		return false;
	}
}

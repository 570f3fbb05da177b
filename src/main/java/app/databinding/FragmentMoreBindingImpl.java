/*
 * Concrete binding that finds the screen's views by resource id, hands them to the abstract
 * parent, tags the root with itself and schedules one initial bind. It has no variables or
 * observable fields, so a bind pass only clears mDirtyFlags. hasPendingBindings, executeBindings
 * and invalidateAll all share that one flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {
	/**
	 * Maps each resource id to a slot used by mapBindings; slots 1 to 12 are the named views and
	 * slot 0 is left for the root.
	 */
	public static final SparseIntArray VIEW_IDS;

	public final RelativeLayout root;

	public long mDirtyFlags = -1L;

	public FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// 13 is the slot count: the root plus the twelve mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
	}

	// The mapped views have to be resolved before the super constructor is called.
	private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot numbers do not follow parameter order: imageClose comes from slot 3,
		// layoutAdvanceBalance from slot 6 and toolbar from slot 2.
		super(bindingComponent, view, 0, (ImageView) bindings[ 3 ], (LinearLayout) bindings[ 6 ],
				(LinearLayout) bindings[ 4 ], (LinearLayout) bindings[ 10 ], (LinearLayout) bindings[ 9 ],
				(LinearLayout) bindings[ 8 ], (LinearLayout) bindings[ 11 ], (LinearLayout) bindings[ 12 ],
				(LinearLayout) bindings[ 7 ], (LinearLayout) bindings[ 5 ], (LinearLayout) bindings[ 1 ],
				(Toolbar) bindings[ 2 ]);

		this.root = ((RelativeLayout) bindings[ 0 ]);
		this.root.setTag(null);

		// Registering the binding on the root lets it be fetched again from the view.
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
		VIEW_IDS.put(R.id.more_parent, 1);
		VIEW_IDS.put(R.id.toolbar, 2);
		VIEW_IDS.put(R.id.image_close, 3);
		VIEW_IDS.put(R.id.layout_check_balance, 4);
		VIEW_IDS.put(R.id.layout_transfer_balance, 5);
		VIEW_IDS.put(R.id.layout_advance_balance, 6);
		VIEW_IDS.put(R.id.layout_sim_helpline, 7);
		VIEW_IDS.put(R.id.layout_check_sim_number, 8);
		VIEW_IDS.put(R.id.layout_check_registered, 9);
		VIEW_IDS.put(R.id.layout_check_pta_compliant, 10);
		VIEW_IDS.put(R.id.layout_report_fake_sms, 11);
		VIEW_IDS.put(R.id.layout_report_stolen_phone, 12);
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
		return false;
	}
}

/*
 * Abstract binding type for a screen of menu rows, a close image and a toolbar. The constructor
 * takes each view but passes only the binding component, the root and the local field count to
 * ViewDataBinding, which owns the rebinding machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMoreBinding extends ViewDataBinding {
	public FragmentMoreBinding(
		Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClose, LinearLayout layoutAdvanceBalance,
		LinearLayout layoutCheckBalance, LinearLayout layoutCheckPtaCompliant, LinearLayout layoutCheckRegistered,
		LinearLayout layoutCheckSimNumber, LinearLayout layoutReportFakeSms, LinearLayout layoutReportStolenPhone,
		LinearLayout layoutSimHelpline, LinearLayout layoutTransferBalance, LinearLayout moreParent, Toolbar toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}

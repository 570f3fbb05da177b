/*
 * Opens the package detail screen when a row in the package list is tapped. It passes along the
 * tapped package and the owning fragment's service provider. The fragment is read at click time,
 * so its view must already have been created and its provider set.
 */
package app.ui.balance;

import android.app.Activity;
import android.content.Context;

import app.adapter.OnItemClickListener;

import com.fleeksoft.app.simly.activity.PackageDetailActivity;
import com.fleeksoft.app.simly.model.PackageModel;

import kotlin.jvm.internal.Intrinsics;

public final class PackageItemClickListener implements OnItemClickListener {

    public final PackageListFragment fragment;

    @Override
    public void onItemClick(Object item, int position) {
        PackageModel packageModel = (PackageModel) item;
        // A null item goes to the else branch, where the not-null check throws and no screen is
        // opened.
        if (packageModel != null) {
            // If the fragment is not attached to an activity, the click is ignored without error.
            if (this.fragment.getActivity() != null) {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    Context baseContext = activity.getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "activity!!.baseContext");
                    // The fragment fills serviceProvider in onCreateView from its arguments; if it
                    // is still null, the else branch throws instead of opening the screen.
                    String serviceProvider = this.fragment.serviceProvider;
                    if (serviceProvider != null) {
                        this.fragment.startActivity(PackageDetailActivity.newIntent(baseContext, packageModel, serviceProvider));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceProvider");
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(packageModel, "model");
            throw null;
        }
    }

    public PackageItemClickListener(PackageListFragment packageListFragment) {
        this.fragment = packageListFragment;
    }
}

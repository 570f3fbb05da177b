package app.ui.listeners;

import com.fleeksoft.app.simly.activity.PackageDetailActivity;
import com.fleeksoft.app.simly.activity.PackageSearchActivity;
import com.fleeksoft.app.simly.model.PackageModel;

import app.adapter.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the detail of a tapped package under the activity's service provider.
 */
public final class PackageSearchClickListener implements OnItemClickListener<PackageModel> {

    /**
     * Create an Instance of PackageSearchClickListener
     *
     * @param activity
     * the dependency {@link #activity} of type {@link PackageSearchActivity}
     */
    public PackageSearchClickListener(PackageSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(PackageModel model, int position) {
        // A null item fails through checkNotNullParameter, which throws; the position is not used.
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }

        String serviceProvider = activity.serviceProvider;
        // No detail screen is opened while the service provider is unset; a NullPointerException is thrown instead.
        if (serviceProvider == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        activity.startActivity(PackageDetailActivity.newIntent(activity, model, serviceProvider));

    }

    public final PackageSearchActivity activity;
}

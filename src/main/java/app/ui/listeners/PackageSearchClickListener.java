package app.ui.listeners;

import com.fleeksoft.app.simly.activity.PackageDetailActivity;
import com.fleeksoft.app.simly.activity.PackageSearchActivity;
import com.fleeksoft.app.simly.model.PackageModel;

import app.adapter.OnItemClickListener;
import f0.p.c.h;

/**
 * Opens the detail of a tapped package under the activity's service provider.
 */
public final class PackageSearchClickListener implements OnItemClickListener {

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
    public void onItemClick(Object o, int i) {
        // A null item fails through h.h, which throws; the position is not used.
        if (o == null) {
            h.h("model");
            throw null;
        }

        PackageModel packageModel = (PackageModel)o;

        String serviceProvider = activity.serviceProvider;
        // No detail screen is opened while the service provider is unset; h.g() throws instead.
        if (serviceProvider == null) {
            h.g();
            throw null;
        }

        activity.startActivity(PackageDetailActivity.createIntent(activity, packageModel, serviceProvider));

    }

    public final PackageSearchActivity activity;
}

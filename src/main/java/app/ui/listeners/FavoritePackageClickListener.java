package app.ui.listeners;

import com.fleeksoft.app.simly.activity.FavoritePackageActivity;
import com.fleeksoft.app.simly.activity.PackageDetailActivity;
import com.fleeksoft.app.simly.model.PackageModel;

import app.adapter.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the detail of a tapped favourite package under the operator of the checked button.
 */
public final class FavoritePackageClickListener implements OnItemClickListener {

    /**
     * Create an Instance of FavoritePackageClickListener
     *
     * @param activity
     * the dependency {@link #activity} of type {@link FavoritePackageActivity}
     */
    public FavoritePackageClickListener(FavoritePackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int i) {
        // A null item fails through checkNotNullParameter, which throws; the position i is not used.
        if (o == null) {
            Intrinsics.checkNotNullParameter(o, "model");
            throw null;
        }

        PackageModel model = (PackageModel)o;

        // activity.operator holds "mobilink" for jazz here, because the toggle listener renames it
        // before loading.
        activity.startActivity(PackageDetailActivity.newIntent(activity, model, activity.operator));

    }

    public final FavoritePackageActivity activity;
}

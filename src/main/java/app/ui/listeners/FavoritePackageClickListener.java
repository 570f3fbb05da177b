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
    public void onItemClick(Object item, int position) {
        // A null item fails through checkNotNullParameter, which throws; the position is not used.
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "model");
            throw null;
        }

        PackageModel model = (PackageModel)item;

        // activity.operator holds "mobilink" for jazz here, because the toggle listener renames it
        // before loading.
        activity.startActivity(PackageDetailActivity.newIntent(activity, model, activity.operator));

    }

    public final FavoritePackageActivity activity;
}

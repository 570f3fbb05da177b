package app.ui.listeners;

import android.view.View;

import com.fleeksoft.app.simly.activity.FavoritePackageActivity;

/**
 * Reloads the favorite packages after a failed load.
 */
public final class RetryClickListener implements View.OnClickListener {

    /**
     * Create an Instance of RetryClickListener
     * @param parent
     * the dependency {@link #host} of type {@link FavoriteStateObserver}
     */
    public RetryClickListener(FavoriteStateObserver<?> parent) {
        this.host = parent;
    }

    @Override
    public final void onClick(View view) {

        // Reloads with the operator last stored by the toggle listener, "mobilink" for jazz.
        FavoritePackageActivity.getPackageViewModel(host.activity).loadPackagesWithCoroutine(host.activity.operator);
    }

    public final FavoriteStateObserver<?> host;
}

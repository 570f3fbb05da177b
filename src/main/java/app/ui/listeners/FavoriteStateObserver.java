/*
 * Renders ApiRequest states on the favorite-packages screen. DefaultRequest shows the
 * swipe-refresh spinner and returns; ValueHolder stops it and either fills the adapter with its
 * list or shows the no-favourites empty state and clears the adapter; every other state counts as
 * failure. Failure shows a no-connection empty state only when the adapter is empty, stops the
 * spinner and shows a Snackbar whose retry action, RetryClickListener, reloads through the
 * activity's view model with activity.operator.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.FavoritePackageActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.core.ViewIds;
import app.network.api.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loading, loaded, empty and failed states of the favorite packages.
 */
public final class FavoriteStateObserver<T> implements Observer<T> {
    /**
     * The state is cast to ApiRequest without a check, so this observer suits only data holding
     * ApiRequest values.
     */
    @Override
    public void onChanged(T state) {

        ApiRequest apiRequest = (ApiRequest) state;

        // Loading shows the spinner and returns, leaving the list and the empty-state layout as
        // they were.
        if (apiRequest instanceof ApiRequest.DefaultRequest) {

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findCachedViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_layout");
            swipeRefreshLayout.setRefreshing(true);
            return;
        }


        if (apiRequest instanceof ApiRequest.ValueHolder) {


            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findCachedViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_layout");
            swipeRefreshLayout.setRefreshing(false);

            // The held value is cast to a raw List and passed on to the adapter unchecked.
            List list = (List) ((ApiRequest.ValueHolder) apiRequest).value;

            if (!list.isEmpty()) {


                RelativeLayout emptyStateLayout = (RelativeLayout) activity.findCachedViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "layout_empty_state");
                emptyStateLayout.setVisibility(View.GONE);

                // A non-empty result replaces the adapter items after the empty state is hidden.
                activity.getAdapter().setItems(list);
            } else {


                RelativeLayout emptyStateLayout = (RelativeLayout) activity.findCachedViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "layout_empty_state");
                emptyStateLayout.setVisibility(View.VISIBLE);
                ((ImageView) activity.findCachedViewById(ViewIds.image_empty_state)).setImageResource(R.drawable.empty_review_icon);
                ((TextView) activity.findCachedViewById(ViewIds.text_empty_state)).setText(R.string.no_favourites);


                // An empty result clears the adapter so items from an earlier load do not stay
                // under the no-favourites message.
                activity.getAdapter().clearItems();
            }

        } else {

            // On failure, items already shown stay; the no-connection empty state appears only
            // when the adapter holds zero items.
            if (activity.getAdapter().getItemCount() == 0) {


                RelativeLayout emptyStateLayout = (RelativeLayout) activity.findCachedViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "layout_empty_state");
                emptyStateLayout.setVisibility(View.VISIBLE);

                ((ImageView) activity.findCachedViewById(ViewIds.image_empty_state)).setImageResource(R.drawable.empty_icon_sad);
                TextView textView = (TextView) activity.findCachedViewById(ViewIds.text_empty_state);
                Intrinsics.checkNotNullExpressionValue(textView, "text_empty_state");
                textView.setText(activity.getString(R.string.no_internet_connection));
            }


            // An indefinite Snackbar carrying the state's label stays on screen until dismissed or
            // its action is used, and each failure makes a new one.
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) activity.findCachedViewById(ViewIds.coordinator_layout), apiRequest.label, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(activity.getString(R.string.retry), new RetryClickListener(this));
            snackbar.show();


            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findCachedViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_layout");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * @param _activity
     * the dependency {@link #activity} of {@link FavoritePackageActivity}
     */
    public FavoriteStateObserver(FavoritePackageActivity _activity) {
        this.activity = _activity;
    }

    public final FavoritePackageActivity activity;
}

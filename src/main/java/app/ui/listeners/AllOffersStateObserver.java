/*
 * Turns each request state for the offers list into screen changes: a DefaultRequest starts the
 * swipe-refresh spinner, a ValueHolder fills or empties the list, and any other state is treated
 * as a failure. Failures show an indefinite snackbar whose retry action wraps this observer in an
 * AllOffersRetryClickListener, which is how a retry reaches the activity's view model. Views are
 * looked up through the activity on every change rather than cached.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ViewIds;
import app.network.api.ApiRequest;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.AllOffersActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AllOffersStateObserver<T> implements Observer {
    public final AllOffersActivity activity;

    @Override
    public void onChanged(Object value) {
        ApiRequest state = (ApiRequest) value;
        // This state only switches the spinner on; the list and the empty-state panel are left as
        // they were.
        if (state instanceof ApiRequest.DefaultRequest) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity.findViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "swipe_refresh_layout");
            refreshLayout.setRefreshing(true);
        } else if (state instanceof ApiRequest.ValueHolder) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity.findViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "swipe_refresh_layout");
            refreshLayout.setRefreshing(false);
            // The payload is cast to a raw List and must not be null, since isEmpty is called on
            // it directly.
            List list = (List) ((ApiRequest.ValueHolder) state).value;
            RelativeLayout emptyLayout;
            ImageView emptyImage;
            TextView emptyText;
            if (!list.isEmpty()) {
                emptyLayout = (RelativeLayout) this.activity.findViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "layout_empty_state");
                emptyLayout.setVisibility(View.GONE);
                // A non-empty result hides the empty-state panel and hands the list to the
                // adapter.
                this.activity.getAdapter().setItems(list);

            } else {
                // An empty result shows the empty-state panel with the package icon and the
                // no-offers text, and clears the adapter so earlier offers do not stay listed
                // under it.
                emptyLayout = (RelativeLayout) this.activity.findViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "layout_empty_state");
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage = (ImageView) this.activity.findViewById(ViewIds.image_empty_state);
                emptyImage.setImageResource(R.drawable.icon_package_empty_state);
                emptyText = (TextView) this.activity.findViewById(ViewIds.text_empty_state);
                emptyText.setText(R.string.no_offers);
                this.activity.getAdapter().clearItems();



            }

        } else {

            // Any other state counts as a failure; the no-connection message replaces the list
            // only when the adapter holds zero items, so offers already on screen stay visible.
            int itemCount = this.activity.getAdapter().getItemCount();
            RelativeLayout emptyLayout;
            ImageView emptyImage;
            TextView emptyText;
            if (itemCount == 0) {
                emptyLayout = (RelativeLayout) this.activity.findViewById(ViewIds.layout_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "layout_empty_state");
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage = (ImageView) this.activity.findViewById(ViewIds.image_empty_state);
                emptyImage.setImageResource(R.drawable.icon_package_empty_state);
                emptyText = (TextView) this.activity.findViewById(ViewIds.text_empty_state);
                Intrinsics.checkNotNullExpressionValue(emptyText, "text_empty_state");
                emptyText.setText(this.activity.getString(R.string.no_internet_connection));


            }


            // The snackbar uses the state's label as its text and stays until dismissed or
            // retried.
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) this.activity.findViewById(ViewIds.coordinator_layout), state.label, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(this.activity.getString(R.string.retry), new AllOffersRetryClickListener(this));
            snackbar.show();
            // The spinner is turned off on failure too, so a pull-to-refresh does not keep
            // spinning.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity.findViewById(ViewIds.swipe_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "swipe_refresh_layout");
            refreshLayout.setRefreshing(false);
        }

    }

    public AllOffersStateObserver(AllOffersActivity activity) {
        this.activity = activity;
    }
}

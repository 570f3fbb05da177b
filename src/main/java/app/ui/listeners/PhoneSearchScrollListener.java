/*
 * Paginates the phone search list on top of EndlessScrollListener and the given
 * LinearLayoutManager. When the base class calls onLoadMore, the request is posted to the search
 * RecyclerView so it runs later on the UI thread, outside the scroll callback. The posted task
 * loads only while isCreated is false and the adapter holds more than 19 phones; it sets isCreated
 * to true, then runs the filtered search or the plain text search depending on isFilterSearch.
 */
package app.ui.listeners;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

import app.core.ViewIds;
import app.firestore.EndlessScrollListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the next page of phones of {@link PhoneSearchActivity} when the list is scrolled to its end.
 */
public final class PhoneSearchScrollListener extends EndlessScrollListener {


    /**
     * Create an Instance of PhoneSearchScrollListener
     *
     * @param activity
     * the dependency {@link #activity} of type {@link PhoneSearchActivity}
     * @param linearLayoutManager
     * the {@link LinearLayoutManager} passed to {@link EndlessScrollListener}
     */
    public PhoneSearchScrollListener(PhoneSearchActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    /**
     * The page number and total pages passed in are not used; activity.pageNumber is sent instead.
     */
    @Override
    public void onLoadMore(int pageNumber, int totalPages, RecyclerView view) {


        ((RecyclerView) activity.findViewById(ViewIds.recycler_view_search)).post(new Runnable() {

            @Override
            public final void run() {
                // For example, 20 items pass and 19 do not; isCreated is set before the request so
                // later scroll events do not start another load.
                if (!activity.isCreated && activity.getPhoneAdapter().getItemCount() > 19) {
                    activity.isCreated = true;
                    if (activity.isFilterSearch) {

                        PhoneSearchActivity.loadFilteredPhones(activity, activity.pageNumber, activity.searchQuery, activity.brand, activity.availability, activity.priceRange, activity.ramFilter, activity.storageFilter, activity.backCameraFilter, activity.frontCameraFilter, activity.threeGFilter, activity.fourGFilter, activity.wifiFilter, activity.fmRadioFilter, activity.accelerometerFilter, activity.gyroFilter, activity.barometerFilter, activity.proximityFilter, activity.fingerprintFilter, activity.temperatureFilter, activity.heartRateFilter, activity.compassFilter, activity.humidityFilter, activity.batteryCapacityFilter, activity.fastChargingFilter);

                    } else {
                        EditText searchEditText = (EditText) activity.findViewById(ViewIds.search_edit_text);
                        Intrinsics.checkNotNullExpressionValue(searchEditText, "search_edit_text");
                        // The plain search always requests "available" phones, while the filtered
                        // path passes activity.availability.
                        PhoneSearchActivity.loadPhones(activity, searchEditText.getText().toString(), "available", activity.pageNumber);
                    }
                }

            }
        });
    }


    public final PhoneSearchActivity activity;

}

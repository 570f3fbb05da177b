package app.ui.listeners;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.BrandListActivity;
import com.fleeksoft.app.simly.activity.PhoneListActivity;

import app.adapter.OnItemClickListener;

/**
 * Opens the phone list for the brand at the clicked position.
 */
public final class BrandSelectListener implements OnItemClickListener {
    public final BrandListActivity activity;

    public BrandSelectListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The position indexes App.carrierNames, so it must match the order of the list shown in the
        // adapter.
        Object brand = App.carrierNames.get(position);
        PhoneListActivity.start(activity, (String) brand);
    }
}

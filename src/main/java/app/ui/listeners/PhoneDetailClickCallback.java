/*
 * Opens the phone detail screen for the phone model of a tapped row in the search results; the row
 * position is received but plays no part in what opens.
 */
package app.ui.listeners;

import app.adapter.OnItemClickListener;

import com.fleeksoft.app.simly.activity.PhoneDetailActivity;
import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;

public final class PhoneDetailClickCallback extends Object implements OnItemClickListener<PhoneModelUpdated> {
    public final PhoneSearchActivity activity;

    public PhoneDetailClickCallback(PhoneSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(PhoneModelUpdated model, int rowPosition) {
        PhoneDetailActivity.start(activity, model);
    }
}

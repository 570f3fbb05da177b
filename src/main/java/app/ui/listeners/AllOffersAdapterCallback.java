package app.ui.listeners;

import app.adapter.OnItemClickListener;

import com.fleeksoft.app.simly.activity.AllOffersActivity;
import com.fleeksoft.app.simly.model.PackageModel;

/**
 * Shows the tapped offer's description in a dialog.
 */
public final class AllOffersAdapterCallback implements OnItemClickListener {

    public final AllOffersActivity activity;

    @Override
    public void onItemClick(Object item, int position) {
        PackageModel model = (PackageModel) item;
        // A null item throws instead of opening an empty dialog.
        if (model == null) {
            f0.p.c.h.h("model");
            throw null;
        }
        b0.b.k.h.a builder = new b0.b.k.h.a(this.activity);
        // Show the offer description as the dialog message
        builder.a_5.h = model.getDescription();
        builder.b();

    }

    public AllOffersAdapterCallback(AllOffersActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens a plain dialog showing an offer's description when an item in the offers list is tapped.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;

import app.adapter.OnItemClickListener;

import com.fleeksoft.app.simly.activity.AllOffersActivity;
import com.fleeksoft.app.simly.model.PackageModel;

public final class AllOffersAdapterCallback implements OnItemClickListener {

    public final AllOffersActivity activity;

    @Override
    public void onItemClick(Object item, int position) {
        // The adapter passes an untyped item, so it is cast to PackageModel; a null item fails the
        // Kotlin-style non-null check and throws.
        PackageModel model = (PackageModel) item;
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        // The dialog is built on the activity, so it needs a live activity, and it carries only
        // the message with no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Show the offer description as the dialog message
        builder.setMessage(model.getDescription());
        builder.show();

    }

    public AllOffersAdapterCallback(AllOffersActivity activity) {
        this.activity = activity;
    }
}

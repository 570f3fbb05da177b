/*
 * Hides the phone detail screen's image progress bar once Glide finishes a load, whether the load
 * succeeded or failed.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

import com.bumptech.glide.load.DataSource;

public final class PhoneDetailImageListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    public final PhoneDetailActivity activity;

    public PhoneDetailImageListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The view is looked up, null-checked and then looked up again; a screen without
        // progress_image is skipped instead of throwing.
        if ((ProgressBar) this.activity.findViewById(ViewIds.progress_image) != null) {
            ProgressBar bar = (ProgressBar) this.activity.findViewById(ViewIds.progress_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "progress_image");
            bar.setVisibility(View.GONE);
        }

        // Returning false lets Glide go on to place the drawable in its target; this listener only
        // hides the spinner.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Failures get the same handling, so the spinner does not stay up after an error.
        if ((ProgressBar) this.activity.findViewById(ViewIds.progress_image) != null) {
            ProgressBar bar = (ProgressBar) this.activity.findViewById(ViewIds.progress_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "progress_image");
            bar.setVisibility(View.GONE);
        }

        // False again leaves error handling on the target to Glide.
        return false;
    }
}

package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

import f.e.a.m.a;

/**
 * Load listener for the phone detail image that hides its progress bar whether loading succeeds or
 * fails.
 */
public final class PhoneDetailImageListener implements f.e.a.q.d {

    public final PhoneDetailActivity activity;

    public PhoneDetailImageListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object model, f.e.a.q.h.h target, a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The cached view can be missing, so the bar is only touched when it is found.
        if ((ProgressBar) this.activity.findCachedView(ViewIds.progress_image) != null) {
            ProgressBar bar = (ProgressBar) this.activity.findCachedView(ViewIds.progress_image);
            f0.p.c.h.c(bar, "progress_image");
            bar.setVisibility(View.GONE);
        }

        // False lets the loader still show the drawable.
        return false;
    }

    @Override
    public boolean b(f.e.a.m.u.r e, Object model, f.e.a.q.h.h target, boolean isFirstResource) {
        // Failure hides the bar in the same way, so no spinner is left behind.
        if ((ProgressBar) this.activity.findCachedView(ViewIds.progress_image) != null) {
            ProgressBar bar = (ProgressBar) this.activity.findCachedView(ViewIds.progress_image);
            f0.p.c.h.c(bar, "progress_image");
            bar.setVisibility(View.GONE);
        }

        return false;
    }
}

/*
 * Click handler that asks CompareActivity to load the phone at a fixed position, then shows that
 * activity's compare progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.CompareActivity;

public final class CompareClickListener implements View.OnClickListener {
    public final int position;
    public final CompareActivity activity;

    public CompareClickListener(CompareActivity compareActivity, int position) {
        this.activity = compareActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so each instance serves one item. The
        // static helper is given the activity explicitly.
        CompareActivity.loadPhoneById(this.activity, this.position);
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_compare);
        progressBar.setVisibility(View.VISIBLE);
    }
}

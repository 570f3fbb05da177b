package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneDetailActivity;

/**
 * Expands the "what's new" text of the phone detail screen to its full length, or collapses it
 * back to three lines; the "load more" hint shows only while the text is collapsed.
 */
public final class PhoneDetailToggleListener implements View.OnClickListener {
    public static final int COLLAPSED_LINES = 3;

    public final PhoneDetailActivity activity;

    public PhoneDetailToggleListener(PhoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView whatsNew = (TextView) this.activity.findViewById(R.id.whats_new);
        TextView loadMore = (TextView) this.activity.findViewById(R.id.load_more_text);
        // Without the text view there is nothing to toggle, and the hint alone is never changed.
        if (whatsNew == null) {
            return;
        }
        // Any max line count other than 3, the unlimited one included, counts as expanded, so the
        // next tap collapses.
        boolean collapsed = whatsNew.getMaxLines() == COLLAPSED_LINES;
        whatsNew.setMaxLines(collapsed ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (loadMore != null) {
            loadMore.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }
    }
}

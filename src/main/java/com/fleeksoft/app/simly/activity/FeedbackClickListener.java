/*
 * Sends the feedback screen's two button clicks to the FeedbackActivity it holds, choosing the
 * action by the mode given in onCreate.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    // 0 submits the feedback, 1 closes the screen
    public final int mode;
    /**
     * Cast to FeedbackActivity on each click, so any other type throws ClassCastException.
     */
    public final Object target;

    public FeedbackClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            FeedbackActivity.submitFeedback((FeedbackActivity) this.target);
        } else if (this.mode == 1) {
            ((FeedbackActivity) this.target).finish();
        } else {
            // A mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }
}

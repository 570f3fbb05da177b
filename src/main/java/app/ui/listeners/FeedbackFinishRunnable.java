package app.ui.listeners;

import com.fleeksoft.app.simly.activity.FeedbackActivity;

/**
 * Finishes the feedback screen when run; posted a moment after the thank-you toast.
 */
public final class FeedbackFinishRunnable implements Runnable {

    public FeedbackFinishRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Holds the activity until the posted run executes or the callback is removed.
        activity.finish();
    }

    public final FeedbackActivity activity;

}

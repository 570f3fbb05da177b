package app.ui.listeners;

/**
 * Finishes the activity of its {@link TransferConfirmListener} when run.
 */
public final class TransferFinishRunnable implements Runnable {

    /**
     * @param parent the {@link TransferConfirmListener} whose activity is finished
     */
    public TransferFinishRunnable(TransferConfirmListener parent) {
        this.host = parent;
    }

    /**
     * Reaches the activity through host when run, not at construction.
     */
    @Override
    public final void run() {
        // Called from the handler three seconds after the transfer, so the activity may already be
        // finishing by then.
        host.activity.finish();
    }

    public final TransferConfirmListener host;

}

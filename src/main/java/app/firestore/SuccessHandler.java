/*
 * Forwards the created link URL to the message callback only on success; errors cause no callback.
 */
package app.firestore;

public final class SuccessHandler implements io.branch.referral.Branch.BranchLinkCreateListener {
    public final MessageCallback callback;

    public SuccessHandler(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLinkCreate(String url, io.branch.referral.BranchError error) {
        if (error == null) {
            this.callback.onMessage(url);
        }
    }
}

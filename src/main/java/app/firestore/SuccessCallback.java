/*
 * Passes a created Branch link URL to a MessageCallback; when link creation reports an error, the
 * callback is never called.
 */
package app.firestore;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

public final class SuccessCallback implements Branch.BranchLinkCreateListener {

    public final MessageCallback callback;

    public SuccessCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLinkCreate(String url, BranchError error) {
        if (error == null) {
            this.callback.onMessage(url);
        }
    }
}

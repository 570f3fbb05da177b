package app.firestore;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Passes the result only when error is null; failures are ignored silently.
 */
public final class SuccessCallback implements Branch.BranchLinkCreateListener {

    public final MessageCallback callback;

    public SuccessCallback(MessageCallback messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final void onLinkCreate(String str, BranchError error) {
        if (error == null) {
            this.callback.onMessage(str);
        }
    }
}

// Stand-in for io.branch.referral.Branch (Branch.io SDK): one instance per process; links are
// built on this device by BranchUniversalObject.generateShortUrl.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch branchReferral;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (branchReferral == null) {
            branchReferral = new Branch();
        }
        return branchReferral;
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}

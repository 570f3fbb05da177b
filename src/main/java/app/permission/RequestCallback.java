/*
 * Turns the fragment's three-list answer into a PermissionResult for the requester's
 * resultListener, read at the moment the answer arrives.
 */
package app.permission;

import java.util.List;

public final class RequestCallback implements PermissionFragment.Callback {
    public final PermissionRequester requester;

    public RequestCallback(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onResult(List<String> granted, List<String> denied, List<String> rationale) {
        requester.resultListener.onResult(new PermissionResult(requester, granted, denied, rationale));
    }
}

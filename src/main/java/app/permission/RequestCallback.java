package app.permission;

import java.util.List;

public final class RequestCallback implements PermissionFragment.Callback {
    public final PermissionRequester requester;

    public RequestCallback(PermissionRequester permissionRequester) {
        this.requester = permissionRequester;
    }

    @Override
    public final void onResult(List<String> granted, List<String> denied, List<String> rationale) {
        PermissionRequester permissionRequester = this.requester;
        permissionRequester.resultListener.onResult(new PermissionResult(permissionRequester, granted, denied, rationale));
    }
}

package app.permission;

import java.util.List;

public final class RequestCallback implements PermissionFragment.Callback {
    public final PermissionRequester requester;

    public RequestCallback(PermissionRequester permissionRequester) {
        this.requester = permissionRequester;
    }

    @Override
    public final void onResult(List<String> list, List<String> list2, List<String> list3) {
        PermissionRequester permissionRequester = this.requester;
        permissionRequester.resultListener.onResult(new PermissionResult(permissionRequester, list, list2, list3));
    }
}

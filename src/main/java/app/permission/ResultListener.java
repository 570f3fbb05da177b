/*
 * Receives the outcome of one PermissionRequester.requestPermissions call.
 */
package app.permission;

public interface ResultListener {
    void onResult(PermissionResult permissionResult);
}

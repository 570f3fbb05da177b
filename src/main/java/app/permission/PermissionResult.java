/*
 * Holds copies of the granted, denied and rationale lists, with null inputs becoming empty lists;
 * the requester argument is not stored.
 */
package app.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionResult {

    public final List<String> grantedPermissions = new ArrayList<>();

    public final List<String> deniedPermissions = new ArrayList<>();

    public final List<String> rationalePermissions = new ArrayList<>();

    public PermissionResult(PermissionRequester permissionRequester, List<String> granted, List<String> denied, List<String> rationale) {
        if (granted != null) {
            this.grantedPermissions.addAll(granted);
        }
        if (denied != null) {
            this.deniedPermissions.addAll(denied);
        }
        if (rationale != null) {
            this.rationalePermissions.addAll(rationale);
        }
    }

    /**
     * The granted list is not consulted, so a result whose three lists are all empty counts as all
     * granted.
     */
    public boolean allGranted() {
        return this.deniedPermissions.isEmpty() && this.rationalePermissions.isEmpty();
    }
}

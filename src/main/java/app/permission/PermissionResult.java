package app.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Null lists become empty, so the fields are never null.
 */
public class PermissionResult {

    public final List<String> grantedPermissions = new ArrayList<>();

    public final List<String> deniedPermissions = new ArrayList<>();

    public final List<String> rationalePermissions = new ArrayList<>();

    public PermissionResult(PermissionRequester permissionRequester, List<String> list, List<String> list2, List<String> list3) {
        if (list != null) {
            this.grantedPermissions.addAll(list);
        }
        if (list2 != null) {
            this.deniedPermissions.addAll(list2);
        }
        if (list3 != null) {
            this.rationalePermissions.addAll(list3);
        }
    }

    /**
     * The granted list is not consulted, so an empty request counts as all granted.
     */
    public boolean allGranted() {
        return this.deniedPermissions.isEmpty() && this.rationalePermissions.isEmpty();
    }
}

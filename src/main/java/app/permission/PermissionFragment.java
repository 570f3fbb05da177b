/*
 * Headless fragment that asks the system for a list of permissions and reports the answer.
 * newInstance stores the list in the arguments. onCreate copies it into permissions and requests
 * it under code 23. onRequestPermissionsResult sorts each answer into granted, rationale or
 * denied, removes the fragment from its activity and passes the three lists to callback.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    public interface Callback {
        void onResult(List<String> granted, List<String> denied, List<String> rationale);
    }

    public Callback callback;

    public List<String> permissions = new ArrayList<>();

    public PermissionFragment() {
        // Keeps this instance, with its callback field, across configuration changes, since
        // callback is not saved in the arguments and would otherwise be lost.
        setRetainInstance(true);
    }

    public static PermissionFragment newInstance(List<String> permissions) {
        Bundle bundle = new Bundle();
        // Copied into a new ArrayList because putStringArrayList takes an ArrayList; the caller's
        // list itself is not stored.
        bundle.putStringArrayList("LIST_PERMISSIONS", new ArrayList<>(permissions));
        PermissionFragment permissionFragment = new PermissionFragment();
        permissionFragment.setArguments(bundle);
        return permissionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            List<String> listedPermissions = arguments.getStringArrayList("LIST_PERMISSIONS");
            if (listedPermissions != null) {
                // Clearing first makes the arguments replace, not extend, any earlier contents.
                this.permissions.clear();
                this.permissions.addAll(listedPermissions);
            }
            // An empty list sends no request, so no result arrives and callback is never called.
            if (this.permissions.size() > 0) {
                String[] permissionArray = new String[this.permissions.size()];
                this.permissions.toArray(permissionArray);
                requestPermissions(permissionArray, 23);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers for other request codes, and empty answers, are ignored without calling
        // callback.
        if (requestCode == 23 && permissions.length > 0) {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> rationale = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // Denials are split by whether a rationale should be shown.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // The fragment removes itself once the request is answered
            if (getActivity() != null && isAdded()) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager == null) {
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                // Allows the removal to go through even if the activity has already saved its
                // state.
                transaction.commitAllowingStateLoss();
            }
            // callback is set by the caller after newInstance, so it may still be null here.
            if (callback != null) {
                callback.onResult(granted, denied, rationale);
            }
        }
    }
}

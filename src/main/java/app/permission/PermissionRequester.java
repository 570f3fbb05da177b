/*
 * Collects permissions through withPermissions and, when requestPermissions is called, asks for
 * the missing ones and reports a PermissionResult to the listener. Already granted permissions are
 * skipped. A permission with no rationale that the permissionPrefs preferences mark as asked
 * before is counted as denied without asking. If nothing remains to ask, it shows a dialog
 * pointing to the app settings for the first such denial and reports at once. Otherwise it adds a
 * PermissionFragment whose RequestCallback reports the system's answer later.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester {
    public final FragmentActivity activity;

    /**
     * Permissions to ask for, replaced wholesale by each withPermissions call.
     */
    public final List<String> permissions = new ArrayList<>();
    /**
     * Permissions for which the activity says a rationale should be shown; filled during a
     * request.
     */
    public final List<String> rationaleNeeded = new ArrayList<>();
    /**
     * Permissions counted as denied without asking; reported when nothing else is left to request.
     */
    public final List<String> deniedPermissions = new ArrayList<>();
    /**
     * Stored by requestPermissions and read later by RequestCallback, so a new request replaces
     * the listener of one still pending.
     */
    public ResultListener resultListener = null;


    public void requestPermissions(ResultListener listener) {

        resultListener = listener;
        // A finishing activity gets no callback at all, although the listener has already been
        // stored.
        if (this.activity.isFinishing())
            return;
        // Each request starts with empty result lists.
        rationaleNeeded.clear();
        deniedPermissions.clear();


        // Starts as every requested permission. Permissions already granted or treated as denied
        // for good are removed, and the rest are what the system is asked for.
        List<String> deniedList = new ArrayList<>();
        deniedList.addAll(permissions);

        // Runtime permissions exist from API 23 (M). Below it, or with nothing listed, the method
        // falls through and reports every permission as granted.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!permissions.isEmpty())) {

            // A first pass: if no permission is denied, nothing needs asking and the final report
            // lists all as granted.
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }

            if (!allGranted) {

                for (int i = 0; i < permissions.size(); i++) {
                    // Granted permissions are neither asked again nor treated as denied.
                    if (ContextCompat.checkSelfPermission(this.activity, permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        deniedList.remove(permissions.get(i));
                        continue;
                    }
                    // A permission that needs a rationale stays in deniedList, so it is asked
                    // again, and it is also recorded in rationaleNeeded.
                    if (this.activity.shouldShowRequestPermissionRationale(permissions.get(i))) {
                        rationaleNeeded.add(permissions.get(i));
                        continue;
                    }

                    String permission = permissions.get(i);
                    // The preference key is the permission name. A missing key reads as true,
                    // which takes the first-time branch.
                    SharedPreferences pref = this.activity.getSharedPreferences("permissionPrefs", Context.MODE_PRIVATE);
                    boolean isFirstTime = pref.getBoolean(permission, true);


                    // Without a rationale, a permission asked before is treated as denied for good
                    if (isFirstTime) {
                        // Example: on the first call for CAMERA with no rationale, the key is
                        // absent, reads true and is written false, and CAMERA is requested. On a
                        // later call, if CAMERA is still not granted and no rationale is due, it
                        // reads false and moves to deniedPermissions without a request.
                        pref.edit().putBoolean(permissions.get(i), false).apply();
                    } else {
                        deniedPermissions.add(permissions.get(i));
                        deniedList.remove(permissions.get(i));
                    }


                }

                // Nothing is left to request
                if (deniedList.size() == 0) {
                    if (deniedPermissions.size() > 0) {

                        // Only the first permission denied without asking names the dialog; the
                        // others still appear in the reported result.
                        String permission = deniedPermissions.get(0);

                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setTitle("Permission Request");
                        String permissionName = "";
                        // Groups related permissions under one display name; for example,
                        // WRITE_CONTACTS and GET_ACCOUNTS both show as Contacts.
                        switch (permission) {
                            case Manifest.permission.READ_CALENDAR:
                            case Manifest.permission.WRITE_CALENDAR:
                                permissionName = "Calendar";
                                break;
                            case Manifest.permission.CAMERA:
                                permissionName = "Camera";
                                break;
                            case Manifest.permission.READ_CONTACTS:
                            case Manifest.permission.WRITE_CONTACTS:
                            case Manifest.permission.GET_ACCOUNTS:
                                permissionName = "Contacts";
                                break;
                            case Manifest.permission.ACCESS_FINE_LOCATION:
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                permissionName = "Location";
                                break;
                            case Manifest.permission.RECORD_AUDIO:
                                permissionName = "Microphone";
                                break;
                            case Manifest.permission.READ_PHONE_STATE:
                            case Manifest.permission.READ_PHONE_NUMBERS:
                            case Manifest.permission.CALL_PHONE:
                            case Manifest.permission.ANSWER_PHONE_CALLS:
                            case Manifest.permission.READ_CALL_LOG:
                            case Manifest.permission.WRITE_CALL_LOG:
                            case Manifest.permission.ADD_VOICEMAIL:
                            case Manifest.permission.USE_SIP:
                            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                                permissionName = "Telephone";
                                break;
                            case Manifest.permission.BODY_SENSORS:
                                permissionName = "Body Sensors";
                                break;
                            case Manifest.permission.SEND_SMS:
                            case Manifest.permission.RECEIVE_SMS:
                            case Manifest.permission.READ_SMS:
                            case Manifest.permission.RECEIVE_WAP_PUSH:
                            case Manifest.permission.RECEIVE_MMS:
                                permissionName = "SMS";
                                break;
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                permissionName = "Storage";
                                break;
                        }
                        builder.setMessage("Please Enable " + permissionName + " Permission from App Settings to Let the App Work Correctly");
                        // Ok opens this app's settings page through openAppSettings; Cancel only
                        // dismisses the dialog.
                        DialogInterface.OnClickListener settingsListener = this::openAppSettings;
                        builder.setPositiveButton("Ok", settingsListener);
                        builder.setNegativeButton("Cancel", DismissListener.INSTANCE);
                        builder.show();

                    }

                    // With deniedList empty, rationaleNeeded is empty too, since rationale
                    // permissions never leave deniedList. The report, sent while the dialog may
                    // still be showing, carries only deniedPermissions, and allGranted is true
                    // when that list is empty.
                    resultListener.onResult(new PermissionResult(this, null, deniedPermissions, null));
                    return;
                }


                // The fragment asks only for deniedList, meaning first-time and rationale
                // permissions. Those denied without asking are absent from its answer and from the
                // result RequestCallback builds.
                PermissionFragment permissionFragment = PermissionFragment.newInstance(deniedList);
                permissionFragment.callback = new RequestCallback(this);

                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                if (fragmentManager == null) {
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(permissionFragment, "PERMISSION_FRAGMENT_WEEEEE");
                // The system request starts when the fragment is created, after this transaction
                // runs; the answer comes back through RequestCallback to the stored
                // resultListener.
                transaction.commitAllowingStateLoss();

                return;
            }


        }
        // Reached below API 23, with an empty list, or when every permission is already granted;
        // all listed permissions are reported as granted.
        resultListener.onResult(new PermissionResult(this, permissions, null, null));
    }


    /**
     * Replaces, not extends, the list; a null varargs array leaves it unchanged. Returns this for
     * chaining, as in new PermissionRequester(a).withPermissions(CAMERA).requestPermissions(l).
     */
    public PermissionRequester withPermissions(String... permissions) {
        if (permissions != null) {
            List<String> perms_asList = Arrays.asList(permissions);
            if (perms_asList != null) {
                this.permissions.clear();
                this.permissions.addAll(perms_asList);
            }

        }

        return this;
    }


    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Has the DialogInterface.OnClickListener shape so it can serve as a method reference. It
     * opens the system details page for this app's package.
     */
    public void openAppSettings(DialogInterface dialog, int which) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}

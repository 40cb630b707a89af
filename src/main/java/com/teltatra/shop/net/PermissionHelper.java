/*
 * Checks and requests Android runtime permissions for an Activity and interprets the result. The
 * Activity lives in a static field that each constructor overwrites, so the static result handler
 * and the settings opener use the most recently wrapped Activity. The expected order is
 * create(act), then checkPermissions(reqCode, perms), which requests on the first denied entry.
 * The Activity's onRequestPermissionsResult is then forwarded to the static method, which can open
 * the app's settings page when something was denied. Preset permission arrays are also provided.
 */
package com.teltatra.shop.net;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

public class PermissionHelper {
    /**
     * Shared by all instances and replaced by every new helper.
     */
    private static Activity activity;
    /**
     * The only request code that the static result handler accepts.
     */
    public static final int REQUEST_CODE = 100099;

    public PermissionHelper(Activity act) {
        activity = act;
    }

    public static PermissionHelper create(final Activity act) {
        return new PermissionHelper(act);
    }

    private boolean isPermissionDenied(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED)
            return true;
        return false;
    }

    /**
     * Returns true only when requestCode is REQUEST_CODE, grantResults is non-empty and nothing
     * was denied. It stops at the first denial. For example, {GRANTED, DENIED} returns false and,
     * if isStart is set, opens the settings page. An empty array returns false without opening
     * anything.
     */
    public static boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,boolean isStart) {
        boolean has = true;
        if (requestCode == REQUEST_CODE) {
            if (grantResults != null) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (TextUtils.equals(permissions[i], Manifest.permission.READ_EXTERNAL_STORAGE)
                                || TextUtils.equals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        }
                        has = false;
                        if(isStart)openAppSettings();
                        break;
                    }
                }
                if (grantResults.length > 0 && has) return true;
            }
        }

        return false;
    }

    /**
     * Opens this app's details page in system settings, in a new task that leaves no history and
     * is kept out of recents.
     */
    private static void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//Call for open application settings screen
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivitySafely(activity, intent);
    }

    private String[] requestedPermissions;

    /**
     * Uses the array last set by the two-argument checkPermissions, so that overload must have run
     * first.
     */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, requestedPermissions, REQUEST_CODE);
    }

    public boolean checkPermissions(int reqCode) {
        // Below API 23, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // requestedPermissions is null until the two-argument overload has run, so call that one
        // first. On the first denied entry the whole set is requested once, under reqCode, and false
        // returned; onRequestPermissionsResult accepts the answer only under REQUEST_CODE.
        for (String permission : requestedPermissions) {
            if (isPermissionDenied(permission)) {
                ActivityCompat.requestPermissions(activity, requestedPermissions, reqCode);
                return false;
            }
        }
        return true;
    }

    public boolean checkPermissions(int reqCode, String[] permissions) {
        requestedPermissions = permissions;
        return checkPermissions(reqCode);
    }

    public static String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static String[] STORAGE_CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static String[] PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    // logs the call through SafeDK, then starts the activity if there is an intent
    public static void startActivitySafely(Activity act, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        act.startActivity(intent);
    }
}

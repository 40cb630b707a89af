/*
 * Robolectric tests of PermissionHelper and ToastUtils on a bare activity. They cover permission
 * checks that request whatever is missing, and the static result handler that sends the user to
 * the app's settings page on denial. They also check that toasts, after a reset, are only logged.
 */
package com.teltatra.shop.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void checkRequestsADeniedSetAndPassesAGrantedOne() {
        PermissionHelper helper = PermissionHelper.create(activity);
        // A denied permission makes the check return false and request it with the caller's code,
        // here 1.
        assertFalse(helper.checkPermissions(1, CAMERA));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(CAMERA[0], request.requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Once the shadow application grants the permission, the same check returns true without a
        // new request.
        assertTrue(helper.checkPermissions(1, CAMERA));
    }

    @Test
    public void resultIsTrueOnlyForTheHelpersCodeWithAllGranted() {
        // create is called only for its effect, which gives the static handler below the activity
        // to start the settings screen from.
        PermissionHelper.create(activity);
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // The result is true only for REQUEST_CODE with every result granted. A different code, or
        // empty arrays, give false, and neither case starts any activity.
        assertTrue(PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, CAMERA, granted, true));
        assertFalse(PermissionHelper.onRequestPermissionsResult(7, CAMERA, granted, true));
        assertFalse(PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[0], new int[0], true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial gives false and opens the system app-details screen for this package.
        assertFalse(PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, CAMERA, denied, true));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.teltatra.shop", settings.getDataString());
    }

    @Test
    public void toastsShowTheTextAndOnlyLogAfterReset() {
        ToastUtils.show(activity, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        ToastUtils.showWithDuration(activity, "long", Toast.LENGTH_LONG);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // After reset, show with a null context displays nothing and logs "toast msg: quiet" under
        // TToast, so the toast count stays at the two shown before.
        ToastUtils.reset();
        ToastUtils.show(null, "quiet");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("toast msg: quiet", ShadowLog.getLogsForTag("TToast").get(0).msg);
    }
}

/*
 * Asks for the camera permission through TedPermission and passes the outcome to the caller's
 * listener.
 */
package com.callatra.util;

import android.Manifest;
import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.o2osys.baro_manager.R;

/**
 * 카메라 권한 요청.
 * TedPermission asks for the camera permission when it is not granted yet (and explains a
 * denial with a message that points to the settings); the listener hears the outcome.
 */
public class PermissionHelper {

    private PermissionHelper() {
    }

    public static void request(Activity activity, PermissionListener listener) {
        // The denial text is read through the activity at call time, and check() is what starts
        // the request, so it stays last in the chain.
        TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(activity.getString(R.string.permission_camera_denied))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }
}

/*
 * Checks the camera screen under Robolectric: a shot hands back the path of the saved picture,
 * flip reopens the preview on the other camera, and close leaves with no result. When the camera
 * can't be opened at all, the screen stays up, its buttons do nothing, and close still works.
 * MoreScreens helpers open the screen, pull its preview and report the surface as ready, which is
 * when a camera gets opened. openCamera also opens the TedPermission screen the camera starts, so
 * that its check runs and finds the granted permission.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.preview;
import static com.callatra.activity.more.MoreScreens.surfaceReady;
import static com.callatra.activity.more.MoreScreens.takePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.callatra.Robo;
import com.callatra.view.CameraPreview;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.o2osys.baro_manager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/** The camera screen that the web pages and the notice form open for a picture. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** A camera that another app holds: opening it fails, as Camera.open does on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Before
    public void grantCamera() {
        Robo.installProviders();
        // Granted before each test so TedPermission's check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen as its callers start it, past TedPermission's check (which finds the camera granted). */
    private static CameraActivity openCamera() {
        CameraActivity camera = open(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        Intent permission = shadowOf(camera).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Opening the permission screen runs its check; the camera screen cannot go on until it
        // does.
        open(TedPermissionActivity.class, permission);
        return camera;
    }

    @Test
    public void shotReturnsThePathOfTheSavedPicture() {
        CameraActivity camera = takePicture(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));

        // The path comes back in the IMAGE extra of an OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("IMAGE");
        File picture = new File(path);
        // The picture must be a non-empty .jpg file written directly into the app's cache
        // directory.
        assertEquals(camera.getCacheDir(), picture.getParentFile());
        assertTrue(path, path.endsWith(".jpg") && picture.isFile() && picture.length() > 0);
    }

    @Test
    public void flipUsesTheFrontCameraAndCloseReturnsNothing() {
        CameraActivity camera = openCamera();
        CameraPreview back = preview(camera);
        surfaceReady(back);
        // The camera is opened only once the surface is ready, and the back camera, id 0, comes
        // first.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        camera.findViewById(R.id.btn_reverse).performClick();
        CameraPreview front = preview(camera);
        // Flipping builds a new preview rather than reusing the old one, so its surface must be
        // readied again before camera 1 opens.
        assertNotSame(back, front);
        surfaceReady(front);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        camera.findViewById(R.id.btn_close).performClick();
        assertTrue(camera.isFinishing());
        // Closing sets a cancelled result and attaches no intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertNull(shadowOf(camera).getResultIntent());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraLeavesTheScreenOpenAndItsButtonsHarmless() {
        CameraActivity camera = openCamera();
        surfaceReady(preview(camera));

        // With no camera open, flash and shoot must neither crash nor close the screen.
        camera.findViewById(R.id.btn_flash).performClick();
        camera.findViewById(R.id.btn_shoot).performClick();
        assertFalse(camera.isFinishing());

        camera.findViewById(R.id.btn_close).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}

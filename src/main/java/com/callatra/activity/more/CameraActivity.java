/*
 * Shows a full-screen camera preview with shoot, switch-camera, flash and close buttons drawn over
 * it. The camera permission is requested first, and the view is built only once it is granted; a
 * denial closes the activity. The capture itself is delegated to the preview, and returnImagePath
 * hands the saved image path back to the caller as the result. A boolean intent extra decides
 * whether a notice and a guide image are overlaid on the preview.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.gun0912.tedpermission.PermissionListener;
import com.callatra.util.PermissionHelper;
import com.callatra.view.CameraPreview;
import com.o2osys.baro_manager.R;

import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class CameraActivity extends BaseActivity {

    private CameraPreview cameraView;
    private ImageButton flashButton;
    /**
     * Kept here to choose the flash button's background; the actual flash state is toggled inside
     * the preview.
     */
    private boolean flashOn;
    /**
     * Alternates between 0 and 1 and is passed to the preview to choose the camera.
     */
    private int cameraFacing;
    private boolean showGuide;

    private int getDisplayRotation() {
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Can run more than once: setContentView replaces the whole screen with a new preview, so the
     * overlay must be inflated and its listeners wired again each time.
     */
    private void initCameraView() {
        /* Get the screen rotation for the camera view */
        int displayRotation = getDisplayRotation();
        cameraView = new CameraPreview(context, cameraFacing, displayRotation);
        setContentView(cameraView);
        /* Initialize camera layout */
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.activity_camera, null);
        // Added with addContentView so the controls sit on top of the preview instead of replacing
        // it.
        addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        /* Event handling of buttons */
        findViewById(R.id.btn_shoot).setOnClickListener(clickListener);
        findViewById(R.id.btn_reverse).setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        flashButton = findViewById(R.id.btn_flash);
        flashButton.setOnClickListener(clickListener);
        /* Show the notice and the guide image when requested */
        if (showGuide) {
            findViewById(R.id.tv_notice).setVisibility(View.VISIBLE);
            findViewById(R.id.surfaceView).setBackgroundResource(R.drawable.img_camera_guide);
        }
    }

    private View.OnClickListener clickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_shoot) { // Shooting
                if (cameraView != null) {
                    cameraView.takePicture();
                }
            } else if (id == R.id.btn_reverse) { // Shooting direction (front/back) switching
                int displayRotation = getDisplayRotation();
                // Flipping rebuilds the whole view with the current rotation, since the preview is
                // created for a single camera.
                cameraFacing = (cameraFacing == 0) ? 1 : 0;
                cameraView = new CameraPreview(context, cameraFacing, displayRotation);
                initCameraView();
            } else if (id == R.id.btn_flash) { // Toggle Flash ON/OFF
                // Before permission is granted there is no preview, so the flash press is ignored
                // and its icon does not change.
                if (cameraView == null) {
                    return;
                }

                if (!flashOn) {
                    flashOn = true;
                    flashButton.setBackgroundResource(R.drawable.btn_camera_flash_nor);
                } else {
                    flashOn = false;
                    flashButton.setBackgroundResource(R.drawable.btn_camera_flash_pre);
                }
                cameraView.toggleFlash();
            } else if (id == R.id.btn_close) { // End the camera
                finish();
            }
        }
    };

    /**
     * Return the saved image path for the previous page.
     * @param   imgPath The saved image path
     */
    public void returnImagePath(String imgPath) {
        Intent intent = new Intent();
        intent.putExtra("IMAGE", imgPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guide display, flash and camera choice start from fixed values on each creation; none of
        // them is restored from saved state.
        showGuide = getIntent().getBooleanExtra("WK_FACE", false);
        flashOn = false;
        cameraFacing = 0;

        PermissionHelper.request(activity, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initCameraView();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView = null;
    }

}

/*
 * Shows a live preview from one camera through the android.hardware.Camera API and saves a single
 * photo to the app's cache directory. The surface callbacks drive the camera's life: it is opened
 * and configured when the surface is created, the preview starts when the surface changes, and the
 * camera is released when the surface is destroyed. takePicture hands the JPEG to jpegCallback,
 * which rotates the image, writes it, reports the path to the hosting CameraActivity and then
 * releases the camera. The camera, holder and camera id are static, so every instance shares them,
 * and each new instance overwrites the holder and id.
 */
package com.callatra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.callatra.activity.more.CameraActivity;
import com.callatra.util.AppLogger;
import com.callatra.util.ActivityUtils;
import com.callatra.util.ImageUtil;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView
{
    private final String TAG = CameraPreview.class.getSimpleName();

    private Context context;
    /**
     * Null whenever no camera is open; takePicture, releaseCamera and toggleFlash each check it
     * before use.
     */
    private static Camera camera;
    private static SurfaceHolder surfaceHolder;
    /**
     * A Surface.ROTATION_* value given by the caller and read only by updateDisplayOrientation.
     */
    private int rotation;
    private static int cameraId;

    public CameraPreview(Context context, int cameraId, int rotation)
    {
        super(context);
        this.context = context;
        this.rotation = rotation;
        CameraPreview.cameraId = cameraId;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
    {
        @Override
        public void surfaceCreated(SurfaceHolder holder)
        {
            try
            {
                // Opened only once the surface exists. A failure releases the camera and
                // leaves it null.
                camera = Camera.open(cameraId);

                Camera.Parameters params = camera.getParameters();
                // Fixes JPEG output at quality 70 and 640x480. setParameters throws a
                // RuntimeException if the device rejects a value, and the catch below handles it.
                params.set("jpeg-quality", 70); // jpeg-quality 70
                params.setPictureFormat(ImageFormat.JPEG);
                params.setPictureSize(640, 480);
                camera.setParameters(params);

                updateDisplayOrientation();
                camera.setPreviewDisplay(surfaceHolder);
            }
            catch (IOException | RuntimeException e)
            {
                AppLogger.logError(TAG, "surfaceCreated", e);
                if (camera != null)
                {
                    camera.release();
                    camera = null;
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
        {
            try
            {
                // If surfaceCreated failed, camera is null here, and the resulting exception is
                // only logged.
                camera.startPreview();
            }
            catch (Exception e)
            {
                AppLogger.logError(TAG, "surfaceChanged", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder)
        {
            releaseCamera();
        }
    };

    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback()
    {
        @Override
        public void onPictureTaken(byte[] data, Camera camera)
        {
            // The preview stops here, and finally releases the camera, so each preview yields one
            // picture.
            CameraPreview.camera.stopPreview();

            String filepath = "";

            try
            {
                String baseDirectory = ActivityUtils.getCachePath(context) + "/";

                File pathFile = new File(baseDirectory);
                if (!pathFile.isDirectory())
                    pathFile.mkdirs();

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Named by the current time in milliseconds, giving a path such as cache directory
                // plus "<millis>.jpg".
                filepath = String.format(baseDirectory + "%d.jpg", System.currentTimeMillis());

                // Camera id 0 is turned 90 degrees; any other id is turned 270 degrees and then
                // mirrored horizontally.
                if (cameraId == 0)
                {
                    bitmap = ImageUtil.rotate90(bitmap);

                } else
                {
                    bitmap = ImageUtil.rotate(bitmap, 270);
                    bitmap = ImageUtil.flipHorizontal(bitmap);
                }

                ImageUtil.saveBitmap(filepath, bitmap);
            } catch (Exception e) {
                AppLogger.logError(TAG, "jpegCallback", e);
            } finally {
                ((CameraActivity) context).returnImagePath(filepath);
                // Just before this, finally reports filepath to the context even after an
                // exception. The path is empty if the failure came before it was built, so the
                // context must be a CameraActivity. Releasing here means another photo needs a
                // fresh surface.
                releaseCamera();
            }
        }
    };

    /**
     * The shutter and raw callbacks are both empty; only the JPEG callback does any work.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback()
    {
        @Override
        public void onShutter()
        {
            // do nothing
        }
    };

    private Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback()
    {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // do nothing
        }
    };

    private void updateDisplayOrientation()
    {
        int displayOrientation = 0;

        switch (rotation)
        {
            case Surface.ROTATION_0:
            {
                displayOrientation = 0;
                break;
            }
            case Surface.ROTATION_90:
            {
                displayOrientation = 90;
                break;
            }
            case Surface.ROTATION_180:
            {
                displayOrientation = 180;
                break;
            }
            case Surface.ROTATION_270:
            {
                displayOrientation = 270;
                break;
            }
        }

        // Degrees become (90 - degrees + 360) % 360. ROTATION_0 gives 90, ROTATION_90 gives 0,
        // ROTATION_180 gives 270, and ROTATION_270 gives 180. An unknown value stays 0 and so
        // gives 90.
        int rotation = (90 - displayOrientation + 360) % 360;
        camera.setDisplayOrientation(rotation);
    }

    public void takePicture()
    {
        if (camera != null)
            camera.takePicture(shutterCallback, rawPictureCallback, jpegCallback);
    }

    /**
     * A second call does nothing because camera is null after the first.
     */
    public void releaseCamera()
    {
        if (camera != null)
        {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void toggleFlash()
    {
        if (camera == null)
            return;

        Camera.Parameters params = camera.getParameters();
        // OFF switches to torch. Any other mode, including torch or a null mode, switches back to
        // off.
        if (Camera.Parameters.FLASH_MODE_OFF.equals(params.getFlashMode()))
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        else
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

        camera.setParameters(params);
    }
}

/*
 * Arrow and zoom keys move the camera at once on key down. Key up only reports whether the key is
 * handled, long presses are never consumed, and a trackball move scrolls ten pixels per unit.
 */
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the Naver Map SDK's key and trackball handler (com.naver.maps:map-sdk is not served
 * here). The arrow keys and the trackball scroll the camera; the zoom keys step the zoom.
 */
final class MapKeyHandler {

    private static final float KEY_SCROLL_PX = 100f;
    private static final float TRACKBALL_SCROLL_PX = 10f;

    private final CameraController cameraController;

    MapKeyHandler(NaverMap map, CameraController cameraController) {
        this.cameraController = cameraController;
    }

    private CameraUpdate updateFor(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return CameraUpdate.scrollBy(new PointF(-KEY_SCROLL_PX, 0));
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return CameraUpdate.scrollBy(new PointF(KEY_SCROLL_PX, 0));
            case KeyEvent.KEYCODE_DPAD_UP:
                return CameraUpdate.scrollBy(new PointF(0, -KEY_SCROLL_PX));
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return CameraUpdate.scrollBy(new PointF(0, KEY_SCROLL_PX));
            case KeyEvent.KEYCODE_ZOOM_IN:
            case KeyEvent.KEYCODE_PLUS:
                return CameraUpdate.zoomIn();
            case KeyEvent.KEYCODE_ZOOM_OUT:
            case KeyEvent.KEYCODE_MINUS:
                return CameraUpdate.zoomOut();
            default:
                return null;
        }
    }

    boolean onKeyDown(int keyCode, KeyEvent event) {
        CameraUpdate update = updateFor(keyCode);
        if (update == null) {
            return false;
        }
        cameraController.moveCamera(update);
        return true;
    }

    boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    boolean onKeyUp(int keyCode, KeyEvent event) {
        return updateFor(keyCode) != null;
    }

    boolean onTrackballEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        cameraController.moveCamera(CameraUpdate.scrollBy(
                new PointF(event.getX() * TRACKBALL_SCROLL_PX, event.getY() * TRACKBALL_SCROLL_PX)));
        return true;
    }
}

package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the Naver Map SDK's touch gesture handler (com.naver.maps:map-sdk is not served
 * here; its gesture engine is not rebuilt). One finger dragged past the touch slop scrolls the
 * camera; cancel() drops a drag in progress. Other gestures are not recognised.
 */
final class MapTouchHandler {

    private final NaverMap map;
    private final int touchSlop;
    private PointF last;
    private boolean dragging;

    MapTouchHandler(Context context, NativeMapView nativeMapView, NaverMap map) {
        this.map = map;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map.setGestureHandler(this);
    }

    /**
     * Pinch zoom, double-tap zoom, rotation and tilt, which the SDK recognises, have no handling
     * here: a second pointer stops the scroll and nothing else moves the camera.
     */
    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last = new PointF(event.getX(), event.getY());
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (last == null || event.getPointerCount() != 1) {
                    return false;
                }
                float dx = event.getX() - last.x;
                float dy = event.getY() - last.y;
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                dragging = true;
                // Dragging right shows what lies to the left, so the camera scrolls the other way.
                CameraUpdate update = CameraUpdate.scrollBy(new PointF(-dx, -dy));
                update.setReason(-1);
                map.moveCamera(update);
                last = new PointF(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = last != null;
                cancel();
                return handled;
            default:
                return false;
        }
    }

    void cancel() {
        last = null;
        dragging = false;
    }
}

/*
 * Turns pointer-device scroll events, such as a mouse wheel, into map zoom changes centered on the
 * pointer, and returns false for any other event so the caller can handle it elsewhere.
 */
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.InputDevice;
import android.view.MotionEvent;

final class ScrollZoomHandler {

    private final NaverMap map;

    ScrollZoomHandler(NaverMap map) {
        this.map = map;
    }


    boolean handleScrollEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                final float vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);

                // The vertical scroll amount is used directly as the zoom delta, so a scroll of
                // 1.0 raises the zoom by one level.
                CameraUpdate update = CameraUpdate.zoomBy(vScroll);
                update.setPivot(new PointF(event.getX(), event.getY()));
                map.moveCamera(update);

                return true;
            }
        }

        return false;
    }

}

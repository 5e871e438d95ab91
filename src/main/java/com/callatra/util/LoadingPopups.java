/*
 * Blocks repeated taps by disabling a view for a while, and lays the loading-status layout over a
 * screen or inside a chosen container. The show methods return the inflated popup so the caller
 * can fill in its badges; each call inflates and adds a new copy.
 */
package com.callatra.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.o2osys.baro_manager.R;

/**
 * 로딩 상태 팝업과 연속 클릭 방지.
 * 로딩 팝업(R.layout.view_loading_status)은 상태 배지 tv_1, tv_2, tv_3을 가진다. 배지는 처음에
 * 감춰져 있고, Loading 이벤트를 받은 화면이 글자("S", "주", "배")와 배경을 채운다.
 */
public class LoadingPopups {

    /** 기본 클릭 차단 시간 (ms) */
    private static final long DEFAULT_DISABLE_MILLIS = 1000L;

    private LoadingPopups() {
    }

    /**
     * 연속 클릭 방지. The view is disabled for one second.
     */
    public static void disableTemporarily(View view) {
        disableFor(view, DEFAULT_DISABLE_MILLIS);
    }

    /**
     * 지정 시간 동안 클릭 차단. A view that is already disabled is left alone, so a view kept off
     * for another reason is not switched back on.
     */
    public static void disableFor(View view, long millis) {
        if (view == null || !view.isEnabled()) {
            return;
        }
        view.setEnabled(false);
        // The re-enable is posted to the view's own message queue and runs after millis.
        view.postDelayed(() -> view.setEnabled(true), millis);
    }

    /**
     * 로딩 팝업을 화면 오른쪽 위에 띄운다. It is laid over the activity's content and returned,
     * so the caller can find the badges in it.
     */
    public static View showLoadingPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating against content with attachToRoot false gives the popup layout params of the
        // parent's type without adding it yet.
        View popup = LayoutInflater.from(activity).inflate(R.layout.view_loading_status, content, false);
        if (content instanceof FrameLayout) {
            // Top and end gravity pin the popup to the upper corner, the right one in
            // left-to-right layouts.
            content.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        } else {
            // Any other container places it by the params taken from the inflated XML.
            content.addView(popup);
        }
        return popup;
    }

    /**
     * 로딩 팝업을 지정한 영역(containerId) 안에 넣는다.
     */
    public static View showLoadingPopupInto(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        View popup = LayoutInflater.from(activity).inflate(R.layout.view_loading_status, container, false);
        // The popup is appended as the container's last child, so in a FrameLayout it draws above
        // the earlier children.
        container.addView(popup);
        return popup;
    }
}

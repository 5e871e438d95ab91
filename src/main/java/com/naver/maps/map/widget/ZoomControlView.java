package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LayoutIds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.ViewIds;

/**
 * 지도의 줌 레벨을 변경하는 버튼을 제공하는 뷰입니다.<br>
 * NaverMap과 연결됩니다.<br>
 * 축소/확대가 불가능한 경우 해당 버튼이 비활성화됩니다.<br>
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.ZoomControlView
 *     android:id="@+id/zoomControlView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class ZoomControlView extends LinearLayout {

    private NaverMap map;
    private View zoomInButton;
    private View zoomOutButton;
    // 1: 확대, 2: 축소, 0: 진행 중인 줌 없음
    private int lastDirection;
    /**
     * Zoom target that accumulates over consecutive taps in one direction.
     */
    private double targetZoom;

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both change and idle events refresh the buttons, so the limits are checked during and after
     * animations.
     */
    private final NaverMap.OnCameraChangeListener cameraChangeListener = new NaverMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(int reason, boolean animated) {
            NaverMap map = ZoomControlView.this.map;
            if (map == null) {
                return;
            }
            updateButtons(map);
        }
    };

    private final NaverMap.OnOptionChangeListener cameraIdleListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            NaverMap map = ZoomControlView.this.map;
            if (map == null) {
                return;
            }
            updateButtons(map);
        }
    };

    private final CameraUpdate.FinishCallback zoomEndListener = new CameraUpdate.FinishCallback() {
        @Override
        public void onFinish() {
            lastDirection = 0;
        }
    };

    private final CameraUpdate.CancelCallback zoomCancelListener = new CameraUpdate.CancelCallback() {
        @Override
        public void onCancel() {
            lastDirection = 0;
        }
    };

    private void init() {
        inflate(getContext(), LayoutIds.zoomControl, this);

        setOrientation(VERTICAL);

        zoomInButton = findViewById(ViewIds.zoomIn);
        zoomInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(1);
            }
        });

        zoomOutButton = findViewById(ViewIds.zoomOut);
        zoomOutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(2);
            }
        });
    }

    private void zoomBy(int direction) {
        NaverMap map = this.map;
        if (map == null) {
            return;
        }
        // A direction change, or a finished or cancelled zoom (lastDirection 0), restarts from the
        // live zoom. Otherwise taps stack: from 10.3, two quick zoom-in taps aim at 11.3 and then
        // 12.3, not at the partly animated zoom plus 1.
        if (lastDirection != direction) {
            targetZoom = map.getCameraPosition().zoom;
        }
        if (direction == 1) {
            targetZoom += 1;
        } else {
            targetZoom -= 1;
        }
        CameraUpdate cameraUpdate = CameraUpdate.zoomTo(targetZoom);
        cameraUpdate.setAnimation(CameraAnimation.Easing);
        cameraUpdate.setReason(-2);
        cameraUpdate.setFinishCallback(zoomEndListener);
        cameraUpdate.setCancelCallback(zoomCancelListener);
        map.moveCamera(cameraUpdate);
        // Set after the call. If starting this update cancels the previous one and its cancel
        // listener runs, the direction is still stored.
        lastDirection = direction;
    }

    private void updateButtons(NaverMap map) {
        final double zoom = map.getCameraPosition().zoom;
        // Each button is enabled only strictly inside its limit. At exactly the max zoom zoom-in is
        // off, and at exactly the min zoom zoom-out is off.
        zoomInButton.setEnabled(map.getMaxZoom() > zoom);
        zoomOutButton.setEnabled(map.getMinZoom() < zoom);
    }

    /**
     * 연결된 {@link NaverMap} 객체를 반환합니다.
     *
     * @return 연결된 {@link NaverMap} 객체, 없는 경우 {@code null}
     */
    public NaverMap getMap() {
        return map;
    }

    /**
     * {@link NaverMap}과 연결합니다.<br>
     * {@code null}을 전달하면 연결을 해제합니다.
     *
     * @param map 연결할 {@link NaverMap} 객체
     */
    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }
        if (map == null) {
            setVisibility(GONE);
            // this.map is never null here, since null == null returned above.
            this.map.removeOnCameraChangeListener(cameraChangeListener);
            this.map.removeOnOptionChangeListener(cameraIdleListener);
        } else {
            setVisibility(VISIBLE);
            map.addOnCameraChangeListener(cameraChangeListener);
            map.addOnOptionChangeListener(cameraIdleListener);
            updateButtons(map);
        }
        this.map = map;
    }
}

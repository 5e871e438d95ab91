/*
 * Shows a compass icon that turns with the camera of an attached NaverMap, and when tapped eases
 * the camera back to zero bearing and zero tilt. setMap registers a camera-change listener, which
 * calls updateRotation on every camera change. updateRotation turns the icon, and once both
 * bearing and tilt are zero it fades the icon out with a view animation. The animation's end
 * listener hides the icon and restores its alpha and enabled state. The shared fadeAnimator field
 * marks a pending fade, so a fade starts only once, and a later non-zero camera cancels it and
 * shows the icon again.
 */
package com.naver.maps.map.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.CameraUpdateBuilder;
import com.naver.maps.map.LayoutIds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.ViewIds;

/**
 * 컴퍼스를 표시하고, 누르면 카메라를 재설정하는 버튼을 제공하는 뷰입니다.<br>
 * {@link NaverMap}과 연결됩니다.<br>
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.CompassView
 *     android:id="@+id/compassView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class CompassView extends LinearLayout {

    private NaverMap map;
    private View compassImage;
    /**
     * Non-null only from the start of a fade until fadeListener runs, which clears it;
     * updateRotation uses it to avoid starting a second fade.
     */
    private ViewPropertyAnimator fadeAnimator;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Hides the icon and then restores alpha 1 and enabled, so the next time updateRotation shows
     * it, it is opaque and accepts taps.
     */
    private final Animator.AnimatorListener fadeListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            compassImage.setVisibility(GONE);
            compassImage.setAlpha(1f);
            compassImage.setEnabled(true);
            fadeAnimator = null;
        }
    };

    /**
     * Skips when no map is attached; otherwise every camera change, including the ones caused by a
     * tap, is applied by updateRotation.
     */
    private final NaverMap.OnCameraChangeListener cameraListener = new NaverMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(int reason, boolean animated) {
            NaverMap map = CompassView.this.map;
            if (map == null) {
                return;
            }
            updateRotation(map);
        }
    };

    private void init() {
        inflate(getContext(), LayoutIds.compass, this);

        compassImage = findViewById(ViewIds.compassIcon);

        compassImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NaverMap map = CompassView.this.map;
                if (map == null) {
                    return;
                }
                // Sets bearing and tilt to 0 with an easing animation; the camera changes this
                // causes reach updateRotation, which fades the compass once both values are 0.
                CameraUpdateBuilder builder = new CameraUpdateBuilder();
                builder.setBearing(0.0);
                builder.setTilt(0.0);
                CameraUpdate cameraUpdate = CameraUpdate.fromBuilder(builder);
                cameraUpdate.setAnimation(CameraAnimation.Easing);
                cameraUpdate.setReason(-2);
                map.moveCamera(cameraUpdate);
            }
        });

        if (isInEditMode()) {
            // to see layout in Android Studio
            compassImage.setVisibility(VISIBLE);
        }
    }

    private void updateRotation(NaverMap map) {
        CameraPosition position = map.getCameraPosition();

        // The icon is turned against the bearing (bearing 90 gives rotation -90), and tilt is
        // scaled into an X-axis rotation (tilt 60 gives 42 degrees).
        compassImage.setRotation(-(float)position.bearing);
        compassImage.setRotationX((float)position.tilt * 0.7f);

        // 방위와 기울기가 모두 0이면 컴퍼스를 서서히 숨깁니다.
        if (position.tilt == 0.0 && position.bearing == 0.0) {
            // A fade starts only if none is pending and the icon is visible, so repeated camera
            // events at zero don't restart it; the icon ignores taps until fadeListener re-enables
            // it, after a 500 ms delay and a 500 ms fade.
            if (fadeAnimator == null && compassImage.getVisibility() == VISIBLE) {
                compassImage.setEnabled(false);
                fadeAnimator = compassImage.animate()
                        .setStartDelay(500)
                        .setDuration(500)
                        .alpha(0f)
                        .setListener(fadeListener);
            }
        } else {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            // Visibility is set after cancel, so the icon ends up visible even if cancelling runs
            // the end listener, which hides it.
            compassImage.setVisibility(VISIBLE);
        }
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
        // Passing the current map does nothing. Detaching hides the whole view, removes the
        // listener from the previous map and cancels a fade; attaching shows the view, listens for
        // camera changes and applies the current camera at once.
        if (this.map == map) {
            return;
        }
        if (map == null) {
            setVisibility(GONE);
            this.map.removeOnCameraChangeListener(cameraListener);
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
        } else {
            setVisibility(VISIBLE);
            map.addOnCameraChangeListener(cameraListener);
            updateRotation(map);
        }
        this.map = map;
    }
}

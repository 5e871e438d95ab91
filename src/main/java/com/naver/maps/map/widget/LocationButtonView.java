/*
 * Provides a button that steps the map's location tracking mode from None or NoFollow to Follow,
 * then Face, then back to None, with an icon for each mode. setMap subscribes to option changes,
 * so that updateState keeps the icon and enabled state in line with the tracking mode and the
 * location source. A tap that leaves None shows a spinner and listens for location changes. The
 * first location change, a tap that goes to None, or an option change that finds the mode at None
 * hides the spinner and removes that listener.
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import androidx.core.view.ViewCompat;

import com.naver.maps.map.ColorIds;
import com.naver.maps.map.DrawableIds;
import com.naver.maps.map.LayoutIds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.TrackingMode;
import com.naver.maps.map.ViewIds;

/**
 * 현재 위치 추적 버튼을 제공하는 뷰입니다.<br>
 * NaverMap과 연결됩니다.<br>
 *
 * 아래 패턴과 같이 추적 모드가 변경됩니다.
 *
 * <pre>
 *     {@code None}
 *     &rarr; {@code Follow}
 *     &rarr; {@code Face}
 *     &rarr; {@code None} ...
 * </pre>
 *
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.LocationButtonView
 *     android:id="@+id/locationButtonView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class LocationButtonView extends FrameLayout {

    private NaverMap map;
    private ImageView button;
    private View loadingView;
    /**
     * Set as loadingView's background; it is started and stopped together with that view's
     * visibility.
     */
    private CircularProgressDrawable spinner;

    public LocationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private final NaverMap.OnOptionChangeListener stateListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            NaverMap map = LocationButtonView.this.map;
            if (map == null) {
                return;
            }
            updateState(map);
        }
    };

    /**
     * Registered only while a tap is waiting for a location; the first update ends the wait.
     */
    private final NaverMap.OnLocationChangeListener locationListener = new NaverMap.OnLocationChangeListener() {
        @Override
        public void onLocationChange(Location location) {
            NaverMap map = LocationButtonView.this.map;
            if (map == null) {
                return;
            }
            stopLocationUpdates();
        }
    };

    /**
     * Maps each tracking mode to its icon; an unlisted mode throws AssertionError.
     */
    private static int iconFor(NaverMap map) {
        switch (map.getTrackingMode()) {
            case None:
                return DrawableIds.locationNone;
            case NoFollow:
                return DrawableIds.locationNoFollow;
            case Follow:
                return DrawableIds.locationFollow;
            case Face:
                return DrawableIds.locationFace;
            default:
                throw new AssertionError();
        }
    }

    /**
     * NoFollow joins the cycle at Follow, the same as None.
     */
    private static TrackingMode nextTrackingMode(TrackingMode mode) {
        switch (mode) {
            case None:
            case NoFollow:
                return TrackingMode.Follow;
            case Follow:
                return TrackingMode.Face;
            case Face:
                return TrackingMode.None;
            default:
                throw new AssertionError();
        }
    }

    private void init() {
        inflate(getContext(), LayoutIds.locationButton, this);

        button = findViewById(ViewIds.locationIcon);
        loadingView = findViewById(ViewIds.locationLoading);

        spinner = new CircularProgressDrawable(getContext());
        spinner.setColorSchemeColors(ResourcesCompat.getColor(getResources(), ColorIds.locationSpinner, getContext().getTheme()));
        ViewCompat.setBackground(loadingView, spinner);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NaverMap map = LocationButtonView.this.map;
                // Taps are ignored while map.getLocationSource() is null. updateState also disables the button in
                // that case.
                if (map == null || map.getLocationSource() == null) {
                    return;
                }
                TrackingMode currentMode = map.getTrackingMode();
                TrackingMode nextMode = nextTrackingMode(currentMode);
                // The spinner starts only when leaving None and stops only when the tap leads to
                // None; going from Follow to Face leaves a running wait as it is.
                if (currentMode == TrackingMode.None) {
                    startLocationUpdates();
                } else if (nextMode == TrackingMode.None) {
                    stopLocationUpdates();
                }
                map.setTrackingMode(nextMode);
            }
        });
    }

    private void startLocationUpdates() {
        loadingView.setVisibility(VISIBLE);
        spinner.start();
        NaverMap map = LocationButtonView.this.map;
        if (map != null) {
            map.addOnLocationChangeListener(locationListener);
        }
    }

    private void updateState(NaverMap map) {
        // Any option change that finds the mode at None cancels a pending wait, including a change
        // that came from outside this button.
        if (map.getTrackingMode() == TrackingMode.None) {
            stopLocationUpdates();
        }
        // A null map.getLocationSource() shows a fixed icon and disables the button instead of showing the mode
        // icon.
        if (map.getLocationSource() == null) {
            // The button shows the disabled icon and refuses taps whenever the map has no location
            // source, whatever the tracking mode.
            button.setImageResource(DrawableIds.locationDisabled);
            button.setEnabled(false);
        } else {
            button.setImageResource(iconFor(map));
            button.setEnabled(true);
        }
    }

    private void stopLocationUpdates() {
        spinner.stop();
        loadingView.setVisibility(GONE);
        NaverMap map = LocationButtonView.this.map;
        if (map != null) {
            map.removeOnLocationChangeListener(locationListener);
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
        // When switching maps, the option listener is removed from the previous map before it is
        // added to the new one, and updateState runs at once so the icon matches the new map
        // before any option change.
        if (this.map == map) {
            return;
        }
        if (map == null) {
            setVisibility(GONE);
            this.map.removeOnOptionChangeListener(stateListener);
        } else {
            setVisibility(VISIBLE);
            if (this.map != null) {
                this.map.removeOnOptionChangeListener(stateListener);
            }
            map.addOnOptionChangeListener(stateListener);
            updateState(map);
        }
        this.map = map;
    }
}

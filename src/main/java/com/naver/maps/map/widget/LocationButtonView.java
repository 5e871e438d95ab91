package com.naver.maps.map.widget;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.f_2;
import com.naver.maps.map.n;
import com.naver.maps.map.p;
import com.naver.maps.map.q;
import com.naver.maps.map.r;

import e.g.k.u;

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
    private CircularProgressDrawable spinner;

    public LocationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Refreshes the icon and enabled state. It also stops the spinner whenever the mode has become
     * None, by any path.
     */
    private final NaverMap.l_2 stateListener = new NaverMap.l_2() {
        @Override
        public void a() {
            NaverMap map = LocationButtonView.this.map;
            if (map == null) {
                return;
            }
            updateState(map);
        }
    };

    /**
     * The first location delivered ends the loading state and unregisters this listener, so it
     * fires at most once per start.
     */
    private final NaverMap.g_2 locationListener = new NaverMap.g_2() {
        @Override
        public void a(Location location) {
            NaverMap map = LocationButtonView.this.map;
            if (map == null) {
                return;
            }
            stopLocationUpdates();
        }
    };

    private static int iconFor(NaverMap map) {
        switch (map.F()) {
            case None:
                return p.r;
            case NoFollow:
                return p.q;
            case Follow:
                return p.p;
            case Face:
                return p.o;
            default:
                throw new AssertionError();
        }
    }

    /**
     * NoFollow is not part of the cycle and moves to Follow, the same as None. Any other value is
     * an assertion failure.
     */
    private static f_2 nextTrackingMode(f_2 mode) {
        switch (mode) {
            case None:
            case NoFollow:
                return f_2.Follow;
            case Follow:
                return f_2.Face;
            case Face:
                return f_2.None;
            default:
                throw new AssertionError();
        }
    }

    private void init() {
        inflate(getContext(), r.f, this);

        button = findViewById(q.j);
        loadingView = findViewById(q.k);

        spinner = new CircularProgressDrawable(getContext());
        spinner.f(ResourcesCompat.getColor(getResources(), n.a, getContext().getTheme()));
        u.o0(loadingView, spinner);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NaverMap map = LocationButtonView.this.map;
                // Taps are ignored while map.E() is null. updateState also disables the button in
                // that case.
                if (map == null || map.E() == null) {
                    return;
                }
                f_2 currentMode = map.F();
                f_2 nextMode = nextTrackingMode(currentMode);
                // The spinner starts only when leaving None and stops when the next mode is None.
                // Going from Follow to Face leaves it as it is.
                if (currentMode == f_2.None) {
                    startLocationUpdates();
                } else if (nextMode == f_2.None) {
                    stopLocationUpdates();
                }
                map.o0(nextMode);
            }
        });
    }

    private void startLocationUpdates() {
        loadingView.setVisibility(VISIBLE);
        spinner.start();
        NaverMap map = LocationButtonView.this.map;
        if (map != null) {
            map.k(locationListener);
        }
    }

    private void updateState(NaverMap map) {
        if (map.F() == f_2.None) {
            stopLocationUpdates();
        }
        // A null map.E() shows a fixed icon and disables the button instead of showing the mode
        // icon.
        if (map.E() == null) {
            button.setImageResource(p.n);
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
            map.c0(locationListener);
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
        if (this.map == map) {
            return;
        }
        if (map == null) {
            setVisibility(GONE);
            // this.map is never null here, since null == null returned above.
            this.map.d0(stateListener);
        } else {
            setVisibility(VISIBLE);
            map.l(stateListener);
            updateState(map);
        }
        this.map = map;
    }
}

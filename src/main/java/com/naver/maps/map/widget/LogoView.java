package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.naver.maps.map.DrawableIds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.StringIds;

/**
 * 로고를 표시하는 뷰입니다.<br>
 * 지도 상태에 따라 적절한 이미지를 표시하고, 누르면 대화상자를 띄웁니다.<br>
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.LogoView
 *     android:id="@+id/logoView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class LogoView extends AppCompatImageView {

    private NaverMap map;
    /**
     * Starts false, matching the image set in init.
     */
    private boolean nightMode;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private final NaverMap.OnOptionChangeListener cameraIdleListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            NaverMap map = LogoView.this.map;
            if (map == null) {
                return;
            }
            updateLogo(map);
        }
    };

    private void init() {
        setContentDescription(getResources().getString(StringIds.logoContentDescription));
        setImageResource(DrawableIds.logoDay);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(new LegalNoticeView(getContext()));
                builder.show();
            }
        });
    }

    private void updateLogo(NaverMap map) {
        // nightMode mirrors map.isNightModeEnabled(). The image is reloaded only when the two differ, not on every
        // idle event.
        if (nightMode == map.isNightModeEnabled()) {
            return;
        }
        nightMode = !nightMode;
        setImageResource(nightMode ? DrawableIds.logoNight : DrawableIds.logoDay);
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
            this.map.removeOnOptionChangeListener(cameraIdleListener);
        } else {
            setVisibility(VISIBLE);
            map.addOnOptionChangeListener(cameraIdleListener);
            // Applies the current mode at once instead of waiting for the first idle event.
            updateLogo(map);
        }
        this.map = map;
    }
}

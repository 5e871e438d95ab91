/*
 * Draws a scale bar whose length stands for a rounded distance on the attached map, with the
 * number and unit (m or km) beside it. On each camera change, updateScale takes the distance
 * covered by the full bar width and rounds it down to 1, 2 or 5 times a power of ten. It then
 * shrinks the bar and one label to that fraction of the full width. Option changes drive
 * updateColors, which switches the label colors and the bar background between day and night when
 * the map's night mode flips. setRightToLeftEnabled picks the edge the parts align to and the
 * label that updateScale sizes.
 */
package com.naver.maps.map.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.naver.maps.map.ColorIds;
import com.naver.maps.map.DimenIds;
import com.naver.maps.map.DrawableIds;
import com.naver.maps.map.LayoutIds;
import com.naver.maps.map.MapStyleable;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.StringIds;
import com.naver.maps.map.ViewIds;

/**
 * 지도의 현재 축척을 표시하는 뷰입니다.<br>
 * NaverMap과 연결됩니다.<br>
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.ScaleBarView
 *     android:id="@+id/scaleBarView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class ScaleBarView extends FrameLayout {

    /**
     * 축척 값의 첫 자리에 쓰이는 배수 (큰 값부터)
     */
    private static final int[] SCALE_STEPS = {5, 2, 1};

    private NaverMap map;
    private TextView firstLabel;
    private View lineView;
    private TextView valueText;
    private TextView unitText;
    private View barView;
    /**
     * The day or night state last applied. It starts false, so updateColors acts only once the map
     * reports night mode enabled.
     */
    private boolean nightMode;
    /**
     * Full bar width in pixels. The drawn width is barMaxWidth * step / leading value, and
     * pickStep never returns more than the leading value, so the bar never exceeds this width.
     */
    private int barMaxWidth;
    private boolean rightToLeft;

    /**
     * Walks SCALE_STEPS from largest to smallest and returns the first that does not exceed scale:
     * 7 gives 5, 3 gives 2 and 1 gives 1. Values below 1 fall back to the last entry, 1.
     */
    private static int pickStep(int scale) {
        // 지도의 현재 축척값의 첫 자리(Ex: 432m이면 4) 이하인 가장 큰 배수 선택
        for (int step : SCALE_STEPS) {
            if (scale >= step) {
                return step;
            }
        }
        return SCALE_STEPS[SCALE_STEPS.length - 1];
    }

    public ScaleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private final NaverMap.OnOptionChangeListener cameraIdleListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            NaverMap map = ScaleBarView.this.map;
            if (map == null) {
                return;
            }
            updateColors(map);
        }
    };

    private final NaverMap.OnCameraChangeListener cameraChangeListener = new NaverMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(int reason, boolean animated) {
            NaverMap map = ScaleBarView.this.map;
            if (map == null) {
                return;
            }
            updateScale(map);
        }
    };

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), LayoutIds.scaleBar, this);

        firstLabel = findViewById(ViewIds.scaleFirstLabel);
        lineView = findViewById(ViewIds.scaleLine);
        valueText = findViewById(ViewIds.scaleValue);
        unitText = findViewById(ViewIds.scaleUnit);
        barView = findViewById(ViewIds.scaleBar);
        barMaxWidth = getResources().getDimensionPixelSize(DimenIds.scaleBarMaxWidth);

        // With no attrs it stays true; with attrs the styled boolean decides, false when unset,
        // and is read before the array is recycled.
        boolean rightToLeft = true;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, MapStyleable.SCALE_BAR_ATTRS, defStyle, 0);
            try {
                rightToLeft = typedArray.getBoolean(MapStyleable.SCALE_BAR_RIGHT_TO_LEFT, false);
            } finally {
                typedArray.recycle();
            }
        }

        // Applies gravity for the chosen side; no map is attached yet, so no scale is computed
        // here.
        setRightToLeftEnabled(rightToLeft);
    }

    private void updateScale(NaverMap map) {
        // interval is getCurrentScale() times the full bar width. digits is its count of integer
        // digits, so 432 gives floor(2.63)+1 = 3.
        double interval = map.getProjection().getCurrentScale() * barMaxWidth;

        final int unitValue;
        final int unitName;
        final int scale;
        final int digits = (int) Math.floor(Math.log10(interval)) + 1;

        // From 4 digits on, the value is shown divided by 1000 with unit km. For 2500 that means
        // unitValue 1000, first digit 2, step 2 and text "2". Below 4 digits the value is shown as
        // is with m.
        if (digits >= 4) {
            unitValue = (int) Math.pow(10, digits - 1);
            scale = pickStep((int) (interval / unitValue));
            unitName = StringIds.unitKilometer;
        } else {
            // Example 432: unitValue 100, and 432/100 truncates to 4, so the step is 2 and the
            // text reads 200 m.
            unitValue = (int) Math.pow(10, digits - 1);
            scale = pickStep((int) (interval / unitValue));
            unitName = StringIds.unitMeter;
        }

        // The kilometre division is integer, but digits of at least 4 make unitValue at least
        // 1000, so 50000 gives 10000*5/1000 = 50.
        valueText.setText(String.valueOf(digits >= 4 ? unitValue * scale / 1000 : unitValue * scale));
        unitText.setText(unitName);
        // For 432 with step 2 and a 200 px full width, 200*2/4.32 gives 92 px.
        int width = (int) (barMaxWidth * (scale / (interval / unitValue)));

        // Only one label takes the bar width: unitText when right-to-left, valueText otherwise.
        View sizeView = rightToLeft ? unitText : valueText;
        ViewGroup.LayoutParams params = sizeView.getLayoutParams();
        params.width = width;
        sizeView.setLayoutParams(params);

        params = barView.getLayoutParams();
        // The bar view's horizontal padding is added on top of the computed width.
        params.width = width + barView.getPaddingLeft() + barView.getPaddingRight();
        barView.setLayoutParams(params);
    }

    private void updateColors(NaverMap map) {
        // nightMode mirrors map.isNightModeEnabled(), and colors are reset only when it changes.
        if (nightMode == map.isNightModeEnabled()) {
            return;
        }
        nightMode = !nightMode;
        int textColor = ResourcesCompat.getColor(getResources(),
                nightMode ? ColorIds.scaleTextNight : ColorIds.scaleTextDay,
                getContext().getTheme());
        firstLabel.setTextColor(textColor);
        valueText.setTextColor(textColor);
        unitText.setTextColor(textColor);
        barView.setBackgroundResource(nightMode ? DrawableIds.scaleBarNight : DrawableIds.scaleBarDay);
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
        // Attaching registers both listeners and draws the scale at once; colors stay as they are
        // until the first option change. Detaching hides the view and removes both listeners from
        // the old map.
        if (this.map == map) {
            return;
        }
        if (map == null) {
            setVisibility(GONE);
            this.map.removeOnOptionChangeListener(cameraIdleListener);
            this.map.removeOnCameraChangeListener(cameraChangeListener);
        } else {
            setVisibility(VISIBLE);
            map.addOnOptionChangeListener(cameraIdleListener);
            map.addOnCameraChangeListener(cameraChangeListener);
            updateScale(map);
        }
        this.map = map;
    }

    /**
     * RTL 설정 여부입니다.
     * @param enabled RTL 사용 여부
     */
    @SuppressLint("RtlHardcoded")
    public void setRightToLeftEnabled(boolean enabled) {
        // Stored first, because the updateScale call at the end reads it to choose which label to
        // size.
        rightToLeft = enabled;
        final FrameLayout.LayoutParams firstLabelParams = (LayoutParams) firstLabel.getLayoutParams();
        final FrameLayout.LayoutParams lineViewParams = (LayoutParams) lineView.getLayoutParams();
        final FrameLayout.LayoutParams barViewParams = (LayoutParams) barView.getLayoutParams();

        if (rightToLeft) {
            firstLabelParams.gravity = Gravity.RIGHT;
            barViewParams.gravity = Gravity.RIGHT;
            lineViewParams.gravity = Gravity.RIGHT;

            ViewGroup.LayoutParams viewParams = valueText.getLayoutParams();
            // The label that updateScale does not size goes back to wrap-content. updateScale
            // then sizes whichever label rightToLeft selects.
            viewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            valueText.setLayoutParams(viewParams);
        } else {
            firstLabelParams.gravity = Gravity.LEFT;
            barViewParams.gravity = Gravity.LEFT;
            lineViewParams.gravity = Gravity.LEFT;

            ViewGroup.LayoutParams viewParams = unitText.getLayoutParams();
            viewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            unitText.setLayoutParams(viewParams);
        }

        // The edited params are set back so the new gravity takes effect.
        firstLabel.setLayoutParams(firstLabelParams);
        barView.setLayoutParams(barViewParams);
        lineView.setLayoutParams(lineViewParams);

        NaverMap map = this.map;
        if (map != null) {
            updateScale(map);
        }
    }
}

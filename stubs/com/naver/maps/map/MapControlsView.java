package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.IndoorLevelPickerView;
import com.naver.maps.map.widget.LocationButtonView;
import com.naver.maps.map.widget.LogoView;
import com.naver.maps.map.widget.ScaleBarView;
import com.naver.maps.map.widget.ZoomControlView;

/**
 * Stand-in for the Naver Map SDK's MapControlsView (com.naver.maps:map-sdk is not served here):
 * the layer over the map that holds the SDK's own controls (declared in its layout,
 * LayoutIds.mapView) and connects each of them to the map.
 */
public class MapControlsView extends FrameLayout {

    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Connects (or, with null, disconnects) every control in this layer.
     */
    public void setMap(NaverMap map) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompassView) {
                ((CompassView) child).setMap(map);
            } else if (child instanceof ScaleBarView) {
                ((ScaleBarView) child).setMap(map);
            } else if (child instanceof ZoomControlView) {
                ((ZoomControlView) child).setMap(map);
            } else if (child instanceof LocationButtonView) {
                ((LocationButtonView) child).setMap(map);
            } else if (child instanceof IndoorLevelPickerView) {
                ((IndoorLevelPickerView) child).setMap(map);
            } else if (child instanceof LogoView) {
                ((LogoView) child).setMap(map);
            }
        }
    }
}

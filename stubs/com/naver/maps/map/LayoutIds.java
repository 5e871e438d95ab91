package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's layout R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's layouts live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int mapView = R.layout.navermap_map_view;
    public static final int compass = R.layout.navermap_compass;
    public static final int indoorLevelItem = R.layout.navermap_indoor_level_item;
    public static final int indoorLevelPicker = R.layout.navermap_indoor_level_picker;
    public static final int locationButton = R.layout.navermap_location_button;
    public static final int scaleBar = R.layout.navermap_scale_bar;
    public static final int zoomControl = R.layout.navermap_zoom_control;
}

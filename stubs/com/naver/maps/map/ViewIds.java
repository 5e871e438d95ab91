package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's id R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's view ids live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int mapControls = R.id.navermap_map_controls;
    public static final int compassIcon = R.id.navermap_compass_icon;
    public static final int indoorLevelList = R.id.navermap_indoor_level_list;
    public static final int indoorLevelName = R.id.navermap_indoor_level_name;
    public static final int indoorLevelIndicator = R.id.navermap_indoor_level_indicator;
    public static final int locationIcon = R.id.navermap_location_icon;
    public static final int locationLoading = R.id.navermap_location_loading;
    public static final int scaleFirstLabel = R.id.navermap_scale_first_label;
    public static final int scaleLine = R.id.navermap_scale_line;
    public static final int scaleValue = R.id.navermap_scale_value;
    public static final int scaleUnit = R.id.navermap_scale_unit;
    public static final int scaleBar = R.id.navermap_scale_bar;
    public static final int zoomIn = R.id.navermap_zoom_in;
    public static final int zoomOut = R.id.navermap_zoom_out;
}

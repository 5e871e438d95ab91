package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's color R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's colours live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int locationSpinner = R.color.navermap_location_spinner;
    public static final int scaleTextNight = R.color.navermap_scale_text_night;
    public static final int scaleTextDay = R.color.navermap_scale_text_day;
}

package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's drawable R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's pictures live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int defaultBackground = R.drawable.navermap_default_background;
    public static final int locationDisabled = R.drawable.navermap_location_disabled;
    public static final int locationNone = R.drawable.navermap_location_none;
    public static final int locationNoFollow = R.drawable.navermap_location_no_follow;
    public static final int locationFollow = R.drawable.navermap_location_follow;
    public static final int locationFace = R.drawable.navermap_location_face;
    public static final int logoDay = R.drawable.navermap_logo_day;
    public static final int logoNight = R.drawable.navermap_logo_night;
    public static final int scaleBarDay = R.drawable.navermap_scale_bar_day;
    public static final int scaleBarNight = R.drawable.navermap_scale_bar_night;
}

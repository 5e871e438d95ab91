package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's dimen R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's dimensions live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int scaleBarMaxWidth = R.dimen.navermap_scale_bar_max_width;
}

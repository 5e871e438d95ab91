package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's string R entries (com.naver.maps:map-sdk is not served here). The SDK's
 * resources are not served either, so the map's strings live in the app's res/ (navermap_* names) and
 * the app's R holds their ids.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int mapContentDescription = R.string.navermap_map_content_description;
    public static final int logoContentDescription = R.string.navermap_logo_content_description;
    public static final int unitKilometer = R.string.navermap_unit_km;
    public static final int unitMeter = R.string.navermap_unit_m;
    public static final int legalNotice = R.string.navermap_legal_notice;
}

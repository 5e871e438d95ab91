package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

/**
 * Stand-in for the Naver Map SDK's Marker (com.naver.maps:map-sdk is not served here; its renderer
 * is not rebuilt): an icon at one position.
 */
public final class Marker extends Overlay {

    private LatLng position;
    private OverlayImage icon;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }
}

package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Naver Map SDK's PathOverlay (com.naver.maps:map-sdk is not served here; its
 * renderer is not rebuilt): a line through two or more points.
 */
public final class PathOverlay extends Overlay {

    private List<LatLng> coords = Collections.emptyList();
    private int color;
    private int width;

    /**
     * @throws IllegalArgumentException with fewer than two points, as the SDK does
     */
    public void setCoords(List<LatLng> coords) {
        if (coords == null || coords.size() < 2) {
            throw new IllegalArgumentException("coords.size() < 2");
        }
        this.coords = Collections.unmodifiableList(new ArrayList<>(coords));
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    /** Line width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }
}

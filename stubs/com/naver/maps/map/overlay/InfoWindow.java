package com.naver.maps.map.overlay;

import android.content.Context;

/**
 * Stand-in for the Naver Map SDK's InfoWindow (com.naver.maps:map-sdk is not served here; its
 * renderer is not rebuilt): the balloon over a marker, showing what its adapter gives. It is open
 * while it has a marker.
 */
public final class InfoWindow extends Overlay {

    /** Gives the text of the balloon. */
    public abstract static class DefaultTextAdapter {
        protected DefaultTextAdapter(Context context) {
        }

        public abstract CharSequence getText(InfoWindow infoWindow);
    }

    private DefaultTextAdapter adapter;
    private Marker marker;

    public DefaultTextAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DefaultTextAdapter adapter) {
        this.adapter = adapter;
    }

    public Marker getMarker() {
        return marker;
    }

    /** Shows the balloon over marker, on the marker's map. */
    public void open(Marker marker) {
        this.marker = marker;
        setMap(marker.getMap());
    }

    public void close() {
        marker = null;
        setMap(null);
    }
}

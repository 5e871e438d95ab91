package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

/**
 * Stand-in for the Naver Map SDK's camera update parameters (CameraUpdateParams; com.naver.maps:map-sdk
 * is not served here). Each setter records one change; build() applies them to the map's current
 * camera in the order target, scroll, zoom (around the pivot, when one is given), tilt, bearing.
 */
public final class CameraUpdateBuilder {

    private LatLng target;
    private PointF scrollBy;
    private double zoom = Double.NaN;
    private double zoomBy;
    private double tilt = Double.NaN;
    private double bearing = Double.NaN;

    public CameraUpdateBuilder() {
    }

    public CameraUpdateBuilder setTarget(LatLng target) {
        this.target = target;
        return this;
    }

    public CameraUpdateBuilder setScrollBy(PointF scrollBy) {
        this.scrollBy = scrollBy;
        return this;
    }

    public CameraUpdateBuilder setZoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraUpdateBuilder setZoomBy(double zoomBy) {
        this.zoomBy += zoomBy;
        return this;
    }

    public CameraUpdateBuilder zoomIn() {
        return setZoomBy(1.0);
    }

    public CameraUpdateBuilder zoomOut() {
        return setZoomBy(-1.0);
    }

    public CameraUpdateBuilder setTilt(double tilt) {
        this.tilt = tilt;
        return this;
    }

    public CameraUpdateBuilder setBearing(double bearing) {
        this.bearing = bearing;
        return this;
    }

    boolean isEmpty() {
        return target == null && scrollBy == null && Double.isNaN(zoom) && zoomBy == 0
                && Double.isNaN(tilt) && Double.isNaN(bearing);
    }

    CameraUpdate.CameraPositionResult build(NaverMap map, PointF pivot) {
        CameraPosition current = map.getCameraPosition();
        Projection projection = map.getProjection();
        PointF center = new PointF(map.getWidth() / 2f, map.getHeight() / 2f);

        LatLng newTarget = target != null ? target : current.target;
        if (scrollBy != null) {
            // The view moves by scrollBy pixels, so the new target is the point that far from
            // the centre.
            PointF moved = new PointF(center.x + scrollBy.x, center.y + scrollBy.y);
            newTarget = projection.screenToLatLngAtZoom(moved, current.zoom);
        }

        double newZoom = (Double.isNaN(zoom) ? current.zoom : zoom) + zoomBy;
        if (pivot != null && target == null && newZoom != current.zoom) {
            // Keeps the coordinate under the pivot in place: find where it lands at the new zoom
            // and shift the target by the difference.
            LatLng pivotCoord = projection.screenToLatLngAtZoom(pivot, current.zoom);
            PointF landed = projection.latLngToScreen(pivotCoord, newZoom);
            PointF shifted = new PointF(center.x + landed.x - pivot.x, center.y + landed.y - pivot.y);
            newTarget = projection.screenToLatLngAtZoom(shifted, newZoom);
        }

        double newTilt = Double.isNaN(tilt) ? current.tilt : tilt;
        double newBearing = Double.isNaN(bearing) ? current.bearing : bearing;
        return new CameraUpdate.CameraPositionResult(newTarget, newZoom, newTilt, newBearing);
    }
}

package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.renderer.MapRenderer;

import java.util.Locale;

/**
 * Stand-in for the Naver Map SDK's NativeMapView (com.naver.maps:map-sdk is not served here; its
 * JNI map engine and GL renderer are not rebuilt). It keeps what the engine keeps for the Java
 * side: the camera, the view size and the pixel density, and converts between coordinates and
 * view pixels with a flat, north-up Web Mercator projection (tiles 256 dp wide; bearing turns the
 * plane, tilt is not drawn). Nothing is rendered.
 */
final class NativeMapView {

    private static final double MAX_LATITUDE = 85.05112878;

    private final MapRenderer renderer;
    private final Locale locale;
    private final float pixelDensity;

    private CameraPosition camera = NaverMap.DEFAULT_CAMERA_POSITION;
    private int width;
    private int height;
    private int networkStatus;
    private String style;
    private boolean destroyed;

    NativeMapView(MapView mapView, MapRenderer renderer, Locale locale) {
        this.renderer = renderer;
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.pixelDensity = mapView.getResources().getDisplayMetrics().density;
        this.width = mapView.getWidth();
        this.height = mapView.getHeight();
    }

    CameraPosition getCameraPosition() {
        return camera;
    }

    void setCameraPosition(CameraPosition camera) {
        this.camera = camera;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    float getPixelDensity() {
        return pixelDensity;
    }

    void setNetworkStatus(int status) {
        this.networkStatus = status;
    }

    void setStyle(String style) {
        this.style = style;
    }

    /**
     * The engine drops its tile cache here; this stand-in holds none.
     */
    void onLowMemory() {
    }

    void destroy() {
        destroyed = true;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    void resizeView(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private double worldSize(double zoom) {
        return 256.0 * pixelDensity * Math.pow(2.0, zoom);
    }

    private double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom);
    }

    private double worldY(double latitude, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    /**
     * Pixel of coord for a camera on the current target with the given zoom and bearing. With view
     * true the pixel is in view coordinates (target at the view centre), otherwise relative to the
     * target.
     */
    PointF toScreenLocationWithCamera(LatLng coord, double zoom, double bearing, double tilt, boolean view) {
        LatLng target = camera.target;
        double dx = worldX(coord.longitude, zoom) - worldX(target.longitude, zoom);
        double dy = worldY(coord.latitude, zoom) - worldY(target.latitude, zoom);
        double rad = Math.toRadians(-bearing);
        double x = dx * Math.cos(rad) - dy * Math.sin(rad);
        double y = dx * Math.sin(rad) + dy * Math.cos(rad);
        if (view) {
            x += width / 2.0;
            y += height / 2.0;
        }
        return new PointF((float) x, (float) y);
    }

    LatLng fromScreenLocationWithCamera(PointF point, double zoom, double bearing, double tilt, boolean view) {
        double x = point.x;
        double y = point.y;
        if (view) {
            x -= width / 2.0;
            y -= height / 2.0;
        }
        double rad = Math.toRadians(bearing);
        double dx = x * Math.cos(rad) - y * Math.sin(rad);
        double dy = x * Math.sin(rad) + y * Math.cos(rad);
        LatLng target = camera.target;
        double size = worldSize(zoom);
        double wx = worldX(target.longitude, zoom) + dx;
        double wy = worldY(target.latitude, zoom) + dy;
        double longitude = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    PointF toScreenLocationAtZoom(LatLng coord, double zoom) {
        return toScreenLocationWithCamera(coord, zoom, camera.bearing, camera.tilt, true);
    }

    LatLng fromScreenLocationAtZoom(PointF point, double zoom) {
        return fromScreenLocationWithCamera(point, zoom, camera.bearing, camera.tilt, true);
    }

    LatLng fromScreenLocation(PointF point) {
        return fromScreenLocationAtZoom(point, camera.zoom);
    }
}

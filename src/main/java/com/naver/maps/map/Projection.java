package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

/**
 * 좌표와 픽셀을 서로 변환하는 연산자 클래스입니다.
 */
public final class Projection {

    private final NaverMap naverMap;
    private final NativeMapView nativeMapView;

    Projection(NaverMap naverMap, NativeMapView nativeMapView) {
        this.naverMap = naverMap;
        this.nativeMapView = nativeMapView;
    }

    /**
     * 지정한 위도와 줌 레벨에서의 픽셀당 미터를 계산합니다.
     *
     * <p>cos(위도) · π · 6378137 / 2<sup>줌</sup> / 256</p>
     *
     * @param latitude 위도
     * @param zoom     줌 레벨
     * @return 픽셀당 미터
     */
    public static double getMetersPerPixel(double latitude, double zoom) {
        // Example: latitude 0, zoom 0 gives π·6378137/256 ≈ 78271.52; each zoom step halves it,
        // and the cosine shrinks it toward the poles.
        return Math.cos(Math.toRadians(latitude)) * Math.PI * 6378137.0
                / Math.pow(2.0, zoom) / 256.0;
    }

    /**
     * 지정한 좌표와 줌 레벨에 대한 픽셀 좌표를 반환합니다.
     *
     * @param coord 변환할 좌표
     * @param zoom  변환할 줌 레벨
     * @return 계산된 픽셀 좌표
     */
    PointF latLngToScreen(LatLng coord, double zoom) {
        return nativeMapView.toScreenLocationAtZoom(coord, zoom);
    }

    /**
     * 지정한 픽셀 좌표와 줌 레벨에 대한 좌표를 반환합니다.
     *
     * @param point 변환할 픽셀
     * @param zoom  변환할 줌 레벨
     * @return 계산된 좌표
     */
    LatLng screenToLatLngAtZoom(PointF point, double zoom) {
        return nativeMapView.fromScreenLocationAtZoom(point, zoom);
    }

    /**
     * 지정한 픽셀 좌표에 대한 좌표를 반환합니다.
     *
     * @param point 변환할 픽셀
     * @return 계산된 좌표
     */
    public LatLng screenToLatLng(PointF point) {
        return nativeMapView.fromScreenLocation(point);
    }

    /**
     * The view flag is passed to the native call unchanged.
     */
    public LatLng screenToLatLngWithView(PointF point, double zoom, double bearing, double tilt, boolean view) {
        return nativeMapView.fromScreenLocationWithCamera(point, zoom, bearing, tilt, view);
    }

    /**
     * 현재 카메라 위치와 줌 레벨에 대한 픽셀당 미터를 반환합니다.
     *
     * @return 계산된 값
     */
    public double getCurrentMetersPerPixel() {
        return getMetersPerPixel(naverMap.getCameraPosition().target.latitude,
                naverMap.getCameraPosition().zoom);
    }

    /**
     * 현재 줌 레벨에 대한 배율을 반환합니다.
     *
     * @return 계산된 값
     */
    public double getCurrentScale() {
        // Divides the value at the camera target by the native view's pixel density.
        return getCurrentMetersPerPixel() / (double) nativeMapView.getPixelDensity();
    }

    /**
     * 지정한 좌표와 줌 레벨에 대한 픽셀 좌표를 반환합니다.
     *
     * @param coord 변환할 좌표
     * @param zoom  변환할 줌 레벨
     * @return 계산된 픽셀 좌표
     */
    public PointF latLngToScreenWithView(LatLng coord, double zoom, double bearing, double tilt, boolean view) {
        return nativeMapView.toScreenLocationWithCamera(coord, zoom, bearing, tilt, view);
    }
}

package com.naver.maps.map;

/**
 * Stand-in for the Naver Map SDK's camera controller (com.naver.maps:map-sdk is not served here;
 * its engine and renderer are not rebuilt). An update is resolved against the current camera,
 * clamped to the zoom limits and applied at once, since no frames are drawn; then the camera
 * listeners and the update's finish callback run.
 */
final class CameraController {

    private final NaverMap map;
    private final NativeMapView nativeMapView;

    CameraController(NaverMap map, NativeMapView nativeMapView) {
        this.map = map;
        this.nativeMapView = nativeMapView;
    }

    void moveCamera(CameraUpdate update) {
        CameraUpdate.CameraPositionResult result = update.resolve(map);
        double zoom = Math.max(map.getMinZoom(), Math.min(map.getMaxZoom(), result.zoom));
        // Tilt is capped at a fixed 60 degrees at every zoom, while the SDK lowers the tilt limit
        // at low zoom levels.
        double tilt = Math.max(0.0, Math.min(60.0, result.tilt));
        nativeMapView.setCameraPosition(new CameraPosition(result.target, zoom, tilt, result.bearing));
        map.notifyCameraChange(update.getReason(), update.getAnimation() != CameraAnimation.None);
        CameraUpdate.FinishCallback finish = update.getFinishCallback();
        if (finish != null) {
            finish.onFinish();
        }
    }
}

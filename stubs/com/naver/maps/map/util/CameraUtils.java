package com.naver.maps.map.util;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.Projection;

/**
 * Stand-in for the Naver Map SDK's CameraUtils (com.naver.maps:map-sdk is not served here).
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * The largest zoom at which bounds fit into the map's view less the padding, within the map's
     * zoom limits. A single point, or a view with no room left, gives the limit on that side.
     */
    public static double getFittableZoom(NaverMap map, LatLngBounds bounds,
                                         int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        Projection projection = map.getProjection();
        // Pixel size of the bounds at zoom 0; each zoom step doubles it.
        PointF sw = projection.latLngToScreenWithView(bounds.getSouthWest(), 0, 0, 0, false);
        PointF ne = projection.latLngToScreenWithView(bounds.getNorthEast(), 0, 0, 0, false);
        double width = Math.abs(ne.x - sw.x);
        double height = Math.abs(sw.y - ne.y);
        double roomX = map.getWidth() - paddingLeft - paddingRight;
        double roomY = map.getHeight() - paddingTop - paddingBottom;
        if (roomX <= 0 || roomY <= 0) {
            return map.getMinZoom();
        }
        double zoomX = width > 0 ? Math.log(roomX / width) / Math.log(2) : Double.POSITIVE_INFINITY;
        double zoomY = height > 0 ? Math.log(roomY / height) / Math.log(2) : Double.POSITIVE_INFINITY;
        double zoom = Math.min(zoomX, zoomY);
        return Math.max(map.getMinZoom(), Math.min(map.getMaxZoom(), zoom));
    }
}

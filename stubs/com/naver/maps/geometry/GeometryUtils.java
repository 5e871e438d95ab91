package com.naver.maps.geometry;

/**
 * Stand-in for the Naver Map SDK's GeometryUtils (com.naver.maps:map-sdk is not served here; its
 * renderer and native engine are not rebuilt).
 */
public final class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * Wraps value into [min, max): with -180..180, 190 gives -170 and 180 gives -180.
     */
    public static double wrap(double value, double min, double max) {
        double range = max - min;
        double wrapped = ((value - min) % range + range) % range + min;
        return wrapped;
    }
}

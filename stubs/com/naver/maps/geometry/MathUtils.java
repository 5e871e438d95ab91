package com.naver.maps.geometry;

/**
 * Stand-in for the Naver Map SDK's MathUtils (com.naver.maps:map-sdk is not served here; its
 * renderer and native engine are not rebuilt).
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}

package com.naver.maps.map.internal;

import android.content.Context;

/**
 * Stand-in for the Naver Map SDK's FileSource (com.naver.maps:map-sdk is not served here): the
 * engine's tile and style cache, active while at least one map view is resumed. No tiles are
 * fetched here, so it only counts the views that use it.
 */
public final class FileSource {

    private static FileSource instance;

    private int activeCount;

    private FileSource() {
    }

    public static synchronized FileSource getInstance(Context context) {
        if (instance == null) {
            instance = new FileSource();
        }
        return instance;
    }

    public synchronized void activate() {
        activeCount++;
    }

    public synchronized void deactivate() {
        if (activeCount > 0) {
            activeCount--;
        }
    }
}

package com.naver.maps.map.internal;

import android.content.Context;

/**
 * Stand-in for the Naver Map SDK's SdkInitializer (com.naver.maps:map-sdk is not served here). The
 * real one loads the native engine and authorizes the app's client id with Naver's servers; there
 * is neither here, so it only keeps the application context for the other stand-ins.
 */
public final class SdkInitializer {

    private static Context appContext;

    private SdkInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}

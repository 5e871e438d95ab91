package com.naver.maps.map.internal.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Naver Map SDK's NetworkMonitor (com.naver.maps:map-sdk is not served here): it
 * tells the engine whether tiles can be downloaded. The status is read from the system's
 * connectivity service while at least one map view is resumed.
 */
public final class NetworkMonitor {

    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_ONLINE = 1;

    private static NetworkMonitor instance;

    private final Context context;
    private int activeCount;

    private NetworkMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public int getStatus() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? STATUS_ONLINE : STATUS_OFFLINE;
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

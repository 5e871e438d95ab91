/*
 * Wraps one SharedPreferences file behind a lazily created singleton, so every screen and service
 * reads and writes the same keyed values. Each call looks the file up again through
 * MannaApp.getAppContext(), which makes the store usable only after the application's onCreate has
 * set that context.
 */
package com.callatra.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 앱 설정값 저장 (SharedPreferences).
 * One preferences file of the application context, shared by every screen and service, so a
 * value written in one place (e.g. TCP_COUNT) is the value read everywhere.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "MannaPrefs";

    private static PrefsStore instance;

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        // Creating the instance under the class lock keeps two threads that ask first from making
        // two stores.
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore();
            }
        }
        return instance;
    }

    // Taken from the current application context on each call; the context caches the file.
    private SharedPreferences prefs() {
        // getAppContext() is null before the application's onCreate, so a call made that early
        // throws a NullPointerException here.
        return MannaApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * The put methods apply asynchronously to disk; the new value is readable at once.
     */
    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}

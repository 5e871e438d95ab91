package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (crash reporting service, not served here): keeps the user id
 * that the app sets at login and reports nothing.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

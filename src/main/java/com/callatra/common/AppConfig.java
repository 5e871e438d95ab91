/*
 * Holds app settings in plain mutable fields: a setup step fills them through setters, and other
 * code reads them through the registered instance. Only getScheme derives a value, from the
 * package name of the stored context.
 */
package com.callatra.common;

import android.content.Context;

import com.callatra.session.MannaApp;

/**
 * 앱 설정 (서버 구분, 빌드 구분, 앱 코드, 통신 제한시간).
 * MApplication fills one instance in onCreate and hands it to MannaApp.setConfig; everything
 * else reads it back through MannaApp.getConfig() or getInstance().
 */
public class AppConfig {

    /**
     * The application context when there is one, so keeping this object for the app's lifetime
     * does not hold on to a shorter-lived context such as an Activity.
     */
    private final Context context;

    // 서버 구분 ("T": 테스트 서버, "S": 운영 서버)
    private String serverType;
    // 빌드 구분 ("debug" or "release")
    private String buildType;
    // 앱 코드
    private String appCode;
    // 앱 구분 ("S": 판매자앱)
    private String clientType;
    // 앱 이름
    private String appName;
    // 통신 제한시간 (ms)
    private long timeout;

    public AppConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The config that MApplication registered, or null before its onCreate.
     */
    public static AppConfig getInstance() {
        // Nothing here builds an instance; this only reads back the one registered.
        return MannaApp.getConfig();
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * 앱 구분. The client type MApplication sets ("C"); callers compare it with "S" (seller app).
     */
    public String getAppType() {
        // Returns the clientType field; there is no separate app type field.
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Zero until setTimeout is called, since a long field starts at 0.
     */
    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 앱 URL 스킴. The package name, which holds only characters a URI scheme allows; a card
     * payment returns to "<scheme>://card1" or "<scheme>://card2".
     */
    public String getScheme() {
        return context.getPackageName();
    }
}

/*
 * Enables MultiDex before onCreate, then builds an AppConfig of fixed values and stores it through
 * MannaApp.setConfig for the rest of the app.
 */
package com.callatra;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.callatra.common.AppConfig;
import com.callatra.session.MannaApp;

public class MApplication extends MannaApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, since install needs the attached base context.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig config = new AppConfig(this);
        config.setServerType("S");
        config.setBuildType("release");
        // 5*1000L evaluates to the long 5000.
        config.setTimeout(5*1000L);
        config.setAppCode("AA4");
        config.setClientType("C");
        config.setAppName("dodo_manager_payment");

        MannaApp.setConfig(config);// 설정저장
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

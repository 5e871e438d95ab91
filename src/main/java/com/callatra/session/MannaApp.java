/*
 * Sets up process-wide resources when the application is created: Realm initialisation, the
 * foreground notification channel and a started HandlerThread. It exposes them through static
 * getters, together with the AppConfig that is registered later. The static getters return null
 * until onCreate has run. Realm is reached two ways: getRealm opens a new reference on every call,
 * while getCurrentRealm reuses one reference per thread.
 */
package com.callatra.session;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;

import com.callatra.common.AppConfig;
import com.callatra.entity.database.OrderDeliveryDB;

import io.realm.Realm;

/**
 * 앱 공통 (Application).
 * Holds the application context, the config that MApplication registers, the Realm access and
 * the background thread that ForeGroundService runs the data services on. onCreate also creates
 * the notification channel of the foreground notice.
 */
public class MannaApp extends Application {

    // ForeGroundService의 상시 알림 채널
    public static final String CHANNEL_FOREGROUND = "foregroundNotice";

    private static MannaApp instance;

    /**
     * Null until setConfig is called; getMode checks for that and returns null meanwhile.
     */
    private static AppConfig config;

    private static HandlerThread backgroundThread;

    // 스레드별 Realm. Opened on a thread's first getCurrentRealm call and kept for that thread.
    private static final ThreadLocal<Realm> threadRealm = new ThreadLocal<Realm>() {
        @Override
        protected Realm initialValue() {
            return Realm.getDefaultInstance();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Realm.init has to run before any getDefaultInstance call, including the one inside the
        // thread-local.
        Realm.init(this);
        createNotificationChannel();

        // The thread is started here, so callers of getBackgroundThread can take its looper at
        // once.
        backgroundThread = new HandlerThread("MannaAppBackground");
        backgroundThread.start();
    }

    /**
     * Channels exist from Android O (API 26) on; earlier versions show the notice without one.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // A missing manager skips the channel quietly instead of failing application start-up.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Low importance: the notice stays in the shade without a sound or a heads-up.
        NotificationChannel channel = new NotificationChannel(CHANNEL_FOREGROUND, "앱 실행 알림", NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(channel);
    }

    public static MannaApp getInstance() {
        return instance;
    }

    /**
     * The application context; null before the application's onCreate.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static void setConfig(AppConfig appConfig) {
        config = appConfig;
    }

    /**
     * 서버 구분 ("T": 테스트 서버).
     */
    public String getMode() {
        return config == null ? null : config.getServerType();
    }

    /**
     * A reference to the default Realm. Whoever keeps it for long (ForeGroundService) closes it.
     */
    public static Realm getRealm() {
        // Each call opens a further reference, which its caller must close separately.
        return Realm.getDefaultInstance();
    }

    /**
     * The calling thread's Realm, opened once per thread so that loops copying objects do not
     * open a reference each time. Callers do not close it.
     */
    public static Realm getCurrentRealm() {
        return threadRealm.get();
    }

    /**
     * 주문 복사본. A detached copy of a stored order, to be changed and written back.
     */
    public OrderDeliveryDB copyOrder(OrderDeliveryDB order) {
        // copyFromRealm returns an unmanaged object, so changes to it need no transaction and
        // leave the stored row untouched until it is written back.
        return getCurrentRealm().copyFromRealm(order);
    }

    /**
     * The started background thread; null before the application's onCreate.
     */
    public static HandlerThread getBackgroundThread() {
        return backgroundThread;
    }
}

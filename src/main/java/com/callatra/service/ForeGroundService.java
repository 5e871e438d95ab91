/*
 * Runs as a foreground service with a persistent notice and hands the starting and stopping of the
 * syncs to a background thread through ServiceController. onCreate builds the controller, posts
 * the notice, registers a receiver for "ALARM" broadcasts and queues a first start; each later
 * start command and each alarm queues a restart. The controller's handler opens the shared Realm
 * on a plain start, calls DataInitializer, and closes that Realm on stop, so the Realm is opened
 * and closed on the same thread. onDestroy removes the receiver, the notices and the alarm before
 * queueing the stop.
 */
package com.callatra.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.callatra.activity.MainActivity;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import io.realm.Realm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForeGroundService extends Service {
    private static final String TAG = ForeGroundService.class.getSimpleName();
    private static Logger logger = LoggerFactory.getLogger(ForeGroundService.class);

    /**
     * Set and closed only by the controller's handler on the background looper; a Realm instance
     * belongs to the thread that opened it, so getRealm's result is for use on that thread.
     */
    private static Realm realm;

    /**
     * Assigned in onCreate; the alarm receiver and onStartCommand use it and assume onCreate has
     * already run.
     */
    public static ServiceController controller;

    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            controller.requestStart(true);
        }
    };

    /**
     * Null when the app has no background thread; the controller's Handler is built with this
     * looper, so that thread must be running before the service is created.
     */
    public static Looper getHandlerLooper() {
        return MannaApp.getBackgroundThread() != null ? MannaApp.getBackgroundThread().getLooper() : null;
    }
    private NotificationCompat.Builder buildNotification(NotificationCompat.BigTextStyle cast) {
        Intent notifyIntent = new Intent(MannaApp.getAppContext(), MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notice brings MainActivity forward, and single top reuses an instance
        // already on top instead of stacking a new one; Android 12 and later require the
        // mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(MannaApp.getAppContext(), 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        // A null or empty style is replaced by one with empty big text, which is what happens for
        // the only call in this class.
        if (AppUtility.isEmptyValue(cast)) {
            cast = new NotificationCompat.BigTextStyle();
            cast.bigText("");
        }
        NotificationCompat.Builder notice = new NotificationCompat.Builder(MannaApp.getAppContext(), MannaApp.CHANNEL_FOREGROUND);
        notice.setSmallIcon(R.mipmap.ic_launcher);
        // Ongoing keeps the user from swiping the notice away, and the null sound and vibration
        // keep it silent.
        notice.setOngoing(true);
        notice.setWhen(0L);
        notice.setContentTitle("관리자앱 동작 중");
        notice.setContentText("로그아웃을해야 종료가능");
        notice.setStyle(cast);
        notice.setSound(null);
        notice.setVibrate(null);
        notice.setContentIntent(pendingIntent);
        return notice;
    }

    public static Realm getRealm() {
        return realm;
    }

    public static void scheduleAlarm(boolean isScheduled) {
        // Cancelling first, with the same action and request code, leaves at most one alarm;
        // passing false only cancels.
        AlarmManager alarmManager = (AlarmManager) MannaApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("ALARM");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MannaApp.getAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        if (!isScheduled) return;
        // Fires once, 60 seconds later on the elapsed clock, waking the device; the receiver then
        // queues a restart.
        long at = SystemClock.elapsedRealtime() + 60 * 1000;
        int version = Build.VERSION.SDK_INT;
        // Below API 19 set is exact; from 19 to 22 setExact is needed for that; from 23
        // setExactAndAllowWhileIdle also fires in Doze.
        if (version < 23) {
            if (version >= 19) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent);
        }
    }

    private void startForegroundNotice() {
        // A fixed id means each call replaces the same notice instead of adding another one.
        final int id = 8888;
        Notification notification = buildNotification(null).build();
        startForeground(id, notification);
    }

    private void cancelNotifications() {
        NotificationManager manager = (NotificationManager) MannaApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification of the app, not just this notice.
        manager.cancelAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service does not support binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("ForeGroundService Start");
        // The controller is created before the receiver is registered, because the receiver calls
        // it.
        controller = new ServiceController();
        startForegroundNotice();
        // From API 33 a receiver registered at run time says whether other apps may send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(alarmReceiver, new IntentFilter("ALARM"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(alarmReceiver, new IntentFilter("ALARM"));
        }
        // On the first launch onStartCommand follows onCreate, so a start is queued and then a
        // restart.
        controller.requestStart(false);
    }

    /**
     * Each start request (MainActivity after every login) makes sure the syncs run: the restart
     * starts the stopped ones, e.g. after another user logged in, and asks the running ones for a
     * round. The notice is put again, as every startForegroundService call expects.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotice();
        controller.requestStart(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.debug("ForeGroundService onDestroy");
        // Unregistering first stops an alarm from queueing a restart after the stop below.
        unregisterReceiver(alarmReceiver);
        cancelNotifications();
        scheduleAlarm(false);
        // The stop runs later on the background thread, after onDestroy has returned.
        controller.requestStop();
    }

    public class ServiceController {
        private android.os.Handler handler = new android.os.Handler(getHandlerLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_TYPE_START_SERVICE:
                        try {
                            logger.debug("ForeGroundService Start");
                            // A restart never opens the Realm, so after a stop only a plain start
                            // brings it back.
                            if (realm == null) {
                                realm = MannaApp.getRealm();
                            }
                            DataInitializer.startServices(false);
                        } catch (Exception e) {
                            // Each case catches its own exception, so a failure does not keep the
                            // handler from taking later messages.
                            AppLogger.logError(TAG, "HANDLER_TYPE_START_SERVICE", e);
                        }
                        break;
                    case HANDLER_TYPE_RESTART_SERVICE:
                        try {
                            logger.debug("ForeGroundService restart");
                            DataInitializer.startServices(true);
                        } catch (Exception e) {
                            AppLogger.logError(TAG, "HANDLER_TYPE_RESTART_SERVICE", e);
                        }
                        break;
                    case HANDLER_TYPE_STOP_SERVICE:
                        try {
                            logger.debug("ForeGroundService Stop");
                            // The syncs stop before the Realm they may use is closed.
                            DataInitializer.stopServices();
                            if (realm != null) {
                                realm.close();
                                realm = null;
                            }
                        } catch (Exception e) {
                            AppLogger.logError(TAG, "HANDLER_TYPE_STOP_SERVICE", e);
                        }
                        break;
                }
            }
        };

        private static final int HANDLER_TYPE_START_SERVICE = 1;
        private static final int HANDLER_TYPE_RESTART_SERVICE = 2;
        private static final int HANDLER_TYPE_STOP_SERVICE = 3;

        public void requestStart(boolean restart) {
            if (restart) {
                handler.sendEmptyMessage(HANDLER_TYPE_RESTART_SERVICE);
            } else {
                handler.sendEmptyMessage(HANDLER_TYPE_START_SERVICE);
            }
        }

        public void requestStop() {
            // Stop is queued first and any pending starts and restarts are removed afterwards, so
            // stop is the last job left; a start that is already running still finishes first.
            handler.sendEmptyMessage(HANDLER_TYPE_STOP_SERVICE);
            handler.removeMessages(HANDLER_TYPE_START_SERVICE);
            handler.removeMessages(HANDLER_TYPE_RESTART_SERVICE);
        }
    }
}

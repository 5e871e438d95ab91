/*
 * Measures the offset between the server's clock and the phone's every ten minutes and keeps it in
 * preferences. DbTimeScheduler's handler triggers DbTimeSyncTask.syncDbTime. Each reply, whether
 * successful, failed or throwing, queues the next run 600000 ms later, and a queued run fires only
 * while the shared running flag is true. start runs the first sync at once, and stop clears the
 * flag and drops the queued message.
 */
package com.callatra.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbTimeSyncManager
{
    private static Logger LOGGER = LoggerFactory.getLogger(DbTimeSyncManager.class);
    private static final String TAG = DbTimeSyncManager.class.getSimpleName();

    public static DbTimeSyncTask syncTask = new DbTimeSyncTask();
    public static DbTimeScheduler scheduler = new DbTimeScheduler();

    private static boolean running = false;

    // [DB_TIME]
    public static class DbTimeSyncTask
    {
        /**
         * Sends a DBT request with an empty body. On a "1" reply it turns the server timestamp and
         * the measured round trip into a difference saved as DB_PHONE_DIFFERENCE_TIME. With no
         * user id it cancels any queued run and returns, which ends the cycle until start or
         * schedule is called again.
         */
        public void syncDbTime()
        {
            if (AppUtility.isEmptyString(SessionStore.getInstance().getUserId()))
            {
                scheduler.cancelPending();
                return;
            }

            final String transactionId = MessageHelper.nextTcpCount();
            final String request = JsonParser.getInstance().buildRequest("DBT", "", "", transactionId);

            LOGGER.info("[DBTIME SEND] " + request);

            // Ties both callbacks to the calling thread's looper, which the scheduler's handler
            // supplies.
            final Handler handler = new Handler();
            // Captured before sending, so the elapsed round trip can be passed to
            // getTimeDifference. For example, a reply 300 ms later passes 300.
            final long startTime = System.currentTimeMillis();

            TcpManager.getInstance().sendTcp(transactionId, request, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String message) {
                    handler.post(() -> {
                        try {
                            LOGGER.info("[DBTIME RECV] " + message);

                            final ResponseHeader header = JsonParser.getInstance().fromJson(message, ResponseHeader.class);

                            if ("1".equals(header.getOutCode())) {
                                // outVal is parsed as a 17-digit timestamp down to milliseconds.
                                // The elapsed time is read after the reply reaches this thread, so
                                // any wait in the handler queue is counted too.
                                final long nDifferenceTime = DateUtils.getTimeDifference(header.getOutVal(), "yyyyMMddHHmmssSSS", System.currentTimeMillis() - startTime);

                                LOGGER.info("[DBTIME RECV] nDifferenceTime:" + nDifferenceTime);
                                // Only a successful reply overwrites the stored difference.
                                PrefsStore.getInstance().putLong("DB_PHONE_DIFFERENCE_TIME", nDifferenceTime);
                            } else {
                                // Any other code shows the server's message and leaves the
                                // previous difference in place.
                                MessageHelper.showToast(header.getOutMsg());
                            }
                        } catch (Exception e) {
                            LOGGER.error("[DBTIME ERROR]", e);
                            AppLogger.logError(TAG, "dbTimeLoading succ", e);
                            MessageHelper.showToast(R.string.error_message);
                        } finally {
                            // Always queues the next run ten minutes later, whatever happened
                            // above.
                            scheduler.schedule(false);
                        }
                    });
                }

                @Override
                public void onFailure(String response)
                {
                    AppLogger.logDebug(TAG, "dbTimeLoading fail");

                    handler.post(() -> {
                        LOGGER.info("[DBTIME RECV FAIL] " + response);
                        scheduler.schedule(false);
                    });
                }
            });
        }
    }

    // [DB_TIME SCHEDULER]
    public static class DbTimeScheduler
    {
        /**
         * Built during DbTimeSyncManager's static initialization, so it runs on the looper of the
         * thread that first loaded the class.
         */
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1)
                    if (isRunning())
                        syncTask.syncDbTime();
            }
        };

        public boolean isRunning() {
            return running;
        }

        public void start()
        {
            running = true;
            schedule(true);
        }

        /**
         * Clears any queued run before adding one, so at most one sync is pending. startYn true
         * runs it at once; false waits 600000 ms, which is ten minutes.
         */
        public void schedule(boolean startYn)
        {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, startYn ? 0L : 600000L);
        }

        /**
         * A reply already in flight still calls schedule, but handleMessage ignores the message
         * once running is false.
         */
        public void stop()
        {
            running = false;
            cancelPending();
        }

        public void cancelPending()
        {
            handler.removeMessages(1);
        }
    }
}

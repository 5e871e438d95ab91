/*
 * Polls the server for a change stamp and wakes the three order syncs when it differs from the
 * last one seen. It is a reference-counted singleton whose loop runs on a handler built on
 * OrderSync.looper(). start() and stop() change the holder count: the first start loads the stored
 * stamp and queues an immediate check, and the last stop cancels the queue and turns the badge
 * off. check() keeps one request in flight through the checking flag. Every reply or failure is
 * posted back to the handler, and the next check is queued there 2 s later.
 */
package com.callatra.service;

import android.os.Handler;
import android.os.Message;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;

/**
 * 주문 변경 감시 [CMM2].
 * Asks the server every 2 s for the branch's order change stamp ("userId│brCode│stamp│",
 * OUT_VAL the current stamp). A stamp other than the last one seen starts the order syncs at once
 * (OrderSync, OrderSyncService, HubOrderSyncService), so the board follows the server without
 * waiting for their 10 s rounds. The "S" badge of the main screen shows whether the server
 * answers (Loading SOCKET Y/N).
 * Several screens may hold it (DataInitializer, the worker map): it runs while at least one of
 * them has called start() and not yet stop().
 */
public class SocketService {
    private static final String TAG = SocketService.class.getSimpleName();

    public static final SocketService instance = new SocketService();

    private static final int HANDLER_TYPE_CHECK = 1;
    // 주기 (ms)
    private static final long INTERVAL = 2000L;

    /**
     * Holder count, changed only under the object lock; stop() never takes it below zero.
     */
    private int users = 0;
    /**
     * True from sending a request until its reply or failure is handled on the handler, so a check
     * that arrives meanwhile returns without sending a second request; the pending reply queues
     * the next one.
     */
    private boolean checking = false;
    /**
     * Sent in each request and compared with the reply's stamp; it is also stored under
     * ORDER_CHANGE_STAMP, so the next first start() resumes from it.
     */
    private String lastStamp = "";

    private final Handler handler = new Handler(OrderSync.looper()) {
        @Override
        public void handleMessage(Message msg) {
            // A message still queued after the last stop() is ignored here, so the loop ends even
            // if removeMessages missed it.
            if (msg.what == HANDLER_TYPE_CHECK && isRunning()) {
                check();
            }
        }
    };

    private SocketService() {
    }

    public synchronized boolean isRunning() {
        return users > 0;
    }

    public synchronized void start() {
        users++;
        // Only the first holder loads the stamp and starts the loop; later holders just raise the
        // count, so two start() calls followed by one stop() leave it polling.
        if (users == 1) {
            lastStamp = PrefsStore.getInstance().getString("ORDER_CHANGE_STAMP", "");
            schedule(0L);
        }
    }

    public synchronized void stop() {
        if (users == 0) {
            return;
        }
        users--;
        if (users == 0) {
            handler.removeMessages(HANDLER_TYPE_CHECK);
            AppUtility.postLoadingEvent("SOCKET", "N");
        }
    }

    private void schedule(long delayed) {
        // Removing first keeps at most one check pending, so a start and a reply's reschedule
        // never queue two.
        handler.removeMessages(HANDLER_TYPE_CHECK);
        handler.sendEmptyMessageDelayed(HANDLER_TYPE_CHECK, delayed);
    }

    private void check() {
        if (checking) {
            return;
        }
        SessionStore session = SessionStore.getInstance();
        // With no logged-in user nothing is sent, and the loop retries every interval until a
        // login fills the session.
        if (AppUtility.isEmptyString(session.getUserId())) {
            schedule(INTERVAL);
            return;
        }
        StringBuilder payload = new StringBuilder();
        AppUtility.appendCell(payload, session.getUserId());
        AppUtility.appendCell(payload, session.getBrCode());
        AppUtility.appendCell(payload, lastStamp);

        final String tcpCount = MessageHelper.nextTcpCount();
        final String packet = JsonParser.getInstance().buildRequest("CMM2", "", payload.toString(), tcpCount);
        checking = true;
        TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Whatever thread TcpManager calls back on, the reply is handed to the handler, so
                // checking, lastStamp and the rescheduling all change on the handler's thread.
                handler.post(() -> receive(response));
            }

            @Override
            public void onFailure(String message) {
                handler.post(() -> {
                    checking = false;
                    AppLogger.logDebug(TAG, "[SOCKET RECV FAIL] " + message);
                    AppUtility.postLoadingEvent("SOCKET", "N");
                    schedule(INTERVAL);
                });
            }
        });
    }

    private void receive(String response) {
        checking = false;
        try {
            ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
            // Any OUT_CODE "1" counts as an answer: the badge turns Y even when the stamp has not
            // changed.
            if ("1".equals(header.getOutCode())) {
                AppUtility.postLoadingEvent("SOCKET", "Y");
                String stamp = StringUtils.nullToEmpty(header.getOutVal());
                // Example: lastStamp "A" and the server answers "B": "B" is stored and all three
                // syncs are asked to run now; a following answer of "B" changes nothing.
                if (!stamp.equals(lastStamp)) {
                    lastStamp = stamp;
                    PrefsStore.getInstance().putString("ORDER_CHANGE_STAMP", stamp);
                    OrderSync.scheduler.requestNow();
                    OrderSyncService.scheduler.requestNow();
                    HubOrderSyncService.scheduler.requestNow();
                }
            } else {
                AppUtility.postLoadingEvent("SOCKET", "N");
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "receive", e);
            AppUtility.postLoadingEvent("SOCKET", "N");
        }
        // Once the last holder has stopped, the loop ends here instead of queueing another check.
        if (isRunning()) {
            schedule(INTERVAL);
        }
    }
}

/*
 * Keeps the stored worker list current with a cursor-based poll. WorkTimer's handler on
 * OrderSync.looper() runs load(), which sends one SWK2 request carrying the WK_SYNC_DATE cursor.
 * receive() saves the changed rows through WkManager, stores the returned cursor and queues the
 * next round 10 s later. running gates the loop, paused holds it without ending it, and loading
 * keeps one request in flight. Replies and failures are posted back to the handler, so these flags
 * change on its thread.
 */
package com.callatra.service;

import android.os.Handler;
import android.os.Message;

import com.callatra.MessageHelper;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;

import java.util.ArrayList;

/**
 * 배송원 목록 동기화 [SWK2].
 * Loads the workers (positions, attendance, counts) that changed since WK_SYNC_DATE into
 * WkMemberDB every 10 s: "ownerCode│bizNo│hdCode│userId│││N│syncDate│" ("" userId for head office
 * accounts), text rows, OUT_VAL the next cursor. The allocation dialog pauses it while it is open
 * so its worker list stays still, and resumes it when it closes.
 */
public class WorkListSync {
    private static final String TAG = WorkListSync.class.getSimpleName();

    /**
     * The one timer shared by every caller that starts, pauses or resumes the worker sync.
     */
    public static final WorkTimer workTimer = new WorkTimer();

    public static class WorkTimer {
        private static final int HANDLER_TYPE_LOADING = 1;
        // 주기 (ms)
        private static final long INTERVAL = 10000L;

        private boolean running = false;
        /**
         * While set, schedule queues nothing and a queued round is ignored, so a reply that
         * arrives during a pause still saves its rows but does not restart the loop.
         */
        private boolean paused = false;
        /**
         * True while a request is out; stop() also clears it, so a start right after a stop can
         * send at once without waiting for the old reply.
         */
        private boolean loading = false;

        private final Handler handler = new Handler(OrderSync.looper()) {
            @Override
            public void handleMessage(Message msg) {
                // A round runs only while started and not paused; a message left over from before
                // stop() or pause() is dropped here.
                if (msg.what == HANDLER_TYPE_LOADING && running && !paused) {
                    load();
                }
            }
        };

        public boolean isRunning() {
            return running;
        }

        public void start() {
            running = true;
            // Calling start twice only replaces the pending round, because schedule removes it
            // first.
            schedule(0L);
        }

        public void stop() {
            running = false;
            loading = false;
            handler.removeMessages(HANDLER_TYPE_LOADING);
        }

        /**
         * 일시 정지: no round runs until resume().
         */
        public void pause() {
            paused = true;
            handler.removeMessages(HANDLER_TYPE_LOADING);
        }

        /**
         * 재개: a round runs at once when the sync is started.
         */
        public void resume() {
            paused = false;
            // On a stopped timer resume only clears the pause, and no round is queued.
            if (running) {
                schedule(0L);
            }
        }

        private void schedule(long delayed) {
            handler.removeMessages(HANDLER_TYPE_LOADING);
            if (!paused) {
                handler.sendEmptyMessageDelayed(HANDLER_TYPE_LOADING, delayed);
            }
        }

        private void load() {
            if (loading) {
                return;
            }
            SessionStore session = SessionStore.getInstance();
            // With no user the round ends without queueing another; only start() or resume()
            // brings the loop back.
            if (AppUtility.isEmptyString(session.getUserId())) {
                return;
            }
            StringBuilder payload = new StringBuilder();
            AppUtility.appendCell(payload, session.getOwnerCode());
            AppUtility.appendCell(payload, session.getBizNo());
            AppUtility.appendCell(payload, session.getHdCode());
            AppUtility.appendCell(payload, AppFlavor.isAccountTypeSeven() ? "" : session.getUserId());
            AppUtility.appendCell(payload, "");
            AppUtility.appendCell(payload, "N");
            // The stored cursor is sent as the last cell; "" (after ServiceUtil.resetServices)
            // asks for the whole list.
            AppUtility.appendCell(payload, PrefsStore.getInstance().getString("WK_SYNC_DATE", ""));

            final String tcpCount = MessageHelper.nextTcpCount();
            final String packet = JsonParser.getInstance().buildRequestWithMode("SWK2", "", payload.toString(), tcpCount, "1");
            loading = true;
            TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    handler.post(() -> receive(response));
                }

                @Override
                public void onFailure(String message) {
                    handler.post(() -> {
                        loading = false;
                        AppLogger.logDebug(TAG, "[WK RECV FAIL] " + message);
                        schedule(INTERVAL);
                    });
                }
            });
        }

        private void receive(String response) {
            loading = false;
            try {
                final ResText res = JsonParser.getInstance().fromJson(response, ResText.class);
                if (!"1".equals(res.getOutCode())) {
                    AppLogger.logErrorMessage(TAG, "[SWK2] " + res.getOutMsg());
                    schedule(INTERVAL);
                    return;
                }
                ArrayList<StoreRecord> workers = new ArrayList<>();
                if (!AppUtility.isEmptyList(res.getRow1())) {
                    for (String row : res.getRow1()) {
                        workers.add(WkManager.getInstance().parseRow(row));
                    }
                }
                // An empty answer still moves the cursor to OUT_VAL without a save, so the next
                // round asks only for changes after it.
                if (workers.isEmpty()) {
                    PrefsStore.getInstance().putString("WK_SYNC_DATE", res.getOutVal());
                    schedule(INTERVAL);
                    return;
                }
                // The cursor moves only after the save succeeds; after a failed save it stays, so
                // the same changes are requested again in the next round.
                WkManager.getInstance().saveWkList(workers, () -> {
                    PrefsStore.getInstance().putString("WK_SYNC_DATE", res.getOutVal());
                    schedule(INTERVAL);
                }, e -> {
                    AppLogger.logError(TAG, "saveWkList", e);
                    schedule(INTERVAL);
                });
            } catch (Exception e) {
                // An answer that cannot be parsed leaves the cursor unchanged and retries after
                // the interval.
                AppLogger.logError(TAG, "receive", e);
                schedule(INTERVAL);
            }
        }
    }
}

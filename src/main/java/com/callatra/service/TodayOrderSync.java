/*
 * Runs a repeating load of today's A1 or A3 orders on the main looper. start() queues the first
 * load, load() sends the history request for today, save() parses the rows and hands them to
 * OrderRepository.setOrderList, and the save's completion or any failure queues the next load 30 s
 * later. The generation counter ties each reply to the start() that issued it, so replies of an
 * earlier start cannot continue a second chain. Network callbacks are posted back to the handler
 * before they touch the shared state.
 */
package com.callatra.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.callatra.auth.OrderApi;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.Events;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;

import java.util.ArrayList;

/**
 * 오늘 주문 동기화: while running, it loads today's orders of one service type every 30 seconds and
 * saves them; syncDateKey records the time of the last saved load. AllocationAlarm (A1, type 1) and
 * StartAlarm (A3, type 3) each run one.
 */
final class TodayOrderSync {
    private static final int HANDLER_TYPE_LOADING = 1;

    // 재조회 주기
    private static final long INTERVAL_MILLIS = 30000L;

    private final String tag;
    /**
     * 1 selects the A1 request and parser; any other value selects the A3 ones.
     */
    private final int serviceType;
    /**
     * Preference key that receives the yyyyMMddHHmmss time of each saved load.
     */
    private final String syncDateKey;
    private boolean running = false;
    // 첫 저장 뒤 현황판이 목록을 새로 만든다 (the services in use may have changed)
    private boolean rebuildBoard = false;
    // 시작할 때마다 바뀐다; 이전 시작의 응답은 다음 조회를 잡지 않는다
    private int generation = 0;

    TodayOrderSync(String tag, int serviceType, String syncDateKey) {
        this.tag = tag;
        this.serviceType = serviceType;
        this.syncDateKey = syncDateKey;
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A load queued before stop() is dropped.
            if (msg.what == HANDLER_TYPE_LOADING && running) {
                // arg1 carries notifyList: start() passes the caller's choice for the first load,
                // and scheduleNext always passes 1, so every later load posts an Orders event.
                load(msg.arg1 == 1);
            }
        }
    };

    /**
     * @param loadNow    true loads at once, false after one interval
     * @param notifyList true posts an Orders event after each load and an OrderAllInit event after
     *                   the first, so the board redraws with the services now in use
     * @param caller     who started it (logged)
     */
    void start(boolean loadNow, boolean notifyList, String caller) {
        AppLogger.logDebug(tag, "start: " + caller);
        running = true;
        // Raising generation makes replies to loads begun before this start fail the gen ==
        // generation test, so they neither save nor queue a second chain.
        generation++;
        rebuildBoard = notifyList;
        // The pending load of an earlier start is removed, so only one message is ever queued.
        handler.removeMessages(HANDLER_TYPE_LOADING);
        handler.sendMessageDelayed(handler.obtainMessage(HANDLER_TYPE_LOADING, notifyList ? 1 : 0, 0),
                loadNow ? 0 : INTERVAL_MILLIS);
    }

    void stop() {
        running = false;
        handler.removeMessages(HANDLER_TYPE_LOADING);
    }

    private void scheduleNext() {
        if (running) {
            // Called once per finished load, which keeps the chain at a single pending message;
            // after stop() it queues nothing.
            handler.sendMessageDelayed(handler.obtainMessage(HANDLER_TYPE_LOADING, 1, 0), INTERVAL_MILLIS);
        }
    }

    private void load(final boolean notifyList) {
        SessionStore session = SessionStore.getInstance();
        // 로그아웃 상태면 멈춘다.
        if (AppUtility.isEmptyString(session.getUserId())) {
            // Clearing running here means no further load is queued; only a later start() resumes
            // the sync.
            running = false;
            return;
        }
        String userId = AppFlavor.isUserFilterEnabled() ? session.getUserId() : "";
        // The same yyyyMMdd string is both ends of the range, so exactly one day is requested.
        String today = DateUtils.format("yyyyMMdd");
        final int gen = generation;

        TcpManager.ResponseCallback callback = new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(final String response) {
                handler.post(() -> {
                    // A reply to an older start is dropped entirely, since the newer start has its
                    // own load queued.
                    if (gen == generation) {
                        save(response, notifyList);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                AppLogger.logErrorMessage(tag, message);
                handler.post(() -> {
                    if (gen == generation) {
                        scheduleNext();
                    }
                });
            }
        };
        if (serviceType == 1) {
            OrderApi.requestA1OrderHistory(userId, today, today, callback);
        } else {
            OrderApi.requestA3OrderHistory(userId, today, today, callback);
        }
    }

    private void save(String response, boolean notifyList) {
        // save runs on the handler right after the generation check, so gen equals generation
        // here; it is compared again when the save finishes, because a start() may come in
        // between.
        final int gen = generation;
        try {
            ResText res = JsonParser.getInstance().fromJson(response, ResText.class);
            // A failed answer, or a stop while the request was out, skips saving; scheduleNext
            // then queues nothing if the sync has stopped.
            if (!"1".equals(res.getOutCode()) || !running) {
                scheduleNext();
                return;
            }
            ArrayList<OrderDeliveryDB> orders = new ArrayList<>();
            if (!AppUtility.isEmptyList(res.getRow1())) {
                for (String row : res.getRow1()) {
                    orders.add(serviceType == 1 ? OrderRepository.getInstance().parseA1Order(row)
                            : OrderRepository.getInstance().parseA3Order(row));
                }
            }
            // The sync time is written only after a successful save, so a failed save leaves the
            // last recorded time in place.
            OrderRepository.getInstance().setOrderList(orders, "U", serviceType, () -> {
                PrefsStore.getInstance().putString(syncDateKey, DateUtils.format("yyyyMMddHHmmss"));
                if (notifyList) {
                    Events.getBus().post(new Events.Event(Events.EventType.Orders));
                }
                // rebuildBoard is set by start() from notifyList and cleared after the first saved
                // load, so OrderAllInit is posted at most once per start.
                if (rebuildBoard) {
                    rebuildBoard = false;
                    Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));
                }
                // A start() during the save has queued its own load, so the old chain ends here
                // instead of adding a second one.
                if (gen == generation) {
                    scheduleNext();
                }
            }, error -> {
                AppLogger.logError(tag, "save", error);
                if (gen == generation) {
                    scheduleNext();
                }
            });
        } catch (Exception e) {
            AppLogger.logError(tag, "load", e);
            scheduleNext();
        }
    }
}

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
 * A3 주문 동기화 (서비스 유형 A3).
 * While running, it loads today's A3 orders every 30 seconds and saves them as type 3
 * orders; ORDER_A3_SYNC_DATE records the time of the last saved load. 환경 설정에서 서비스를 켜면 start, 끄면 stop.
 */
public class StartAlarm {
    private static final String TAG = "StartAlarm";

    // 재조회 주기
    private static final long INTERVAL_MILLIS = 30000L;

    private static boolean running = false;

    public static class StartScheduler {
        private static final int HANDLER_TYPE_LOADING = 1;

        private static final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A load queued before stop() is dropped.
                if (msg.what == HANDLER_TYPE_LOADING && running) {
                    load(msg.arg1 == 1);
                }
            }
        };

        /**
         * @param loadNow    true loads at once, false after one interval
         * @param notifyList true posts an Orders event after the first load, so the board redraws
         * @param caller     who started it (logged)
         */
        public static void start(boolean loadNow, boolean notifyList, String caller) {
            AppLogger.logDebug(TAG, "start: " + caller);
            running = true;
            handler.removeMessages(HANDLER_TYPE_LOADING);
            handler.sendMessageDelayed(handler.obtainMessage(HANDLER_TYPE_LOADING, notifyList ? 1 : 0, 0),
                    loadNow ? 0 : INTERVAL_MILLIS);
        }

        public static void stop() {
            running = false;
            handler.removeMessages(HANDLER_TYPE_LOADING);
        }

        private static void scheduleNext() {
            if (running) {
                handler.sendMessageDelayed(handler.obtainMessage(HANDLER_TYPE_LOADING, 1, 0), INTERVAL_MILLIS);
            }
        }

        private static void load(final boolean notifyList) {
            SessionStore session = SessionStore.getInstance();
            // 로그아웃 상태면 멈춘다.
            if (AppUtility.isEmptyString(session.getUserId())) {
                running = false;
                return;
            }
            String userId = AppFlavor.isUserFilterEnabled() ? session.getUserId() : "";
            String today = DateUtils.format("yyyyMMdd");

            OrderApi.requestA3OrderHistory(userId, today, today, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    handler.post(() -> save(response, notifyList));
                }

                @Override
                public void onFailure(String message) {
                    AppLogger.logErrorMessage(TAG, message);
                    handler.post(() -> scheduleNext());
                }
            });
        }

        private static void save(String response, boolean notifyList) {
            try {
                ResText res = JsonParser.getInstance().fromJson(response, ResText.class);
                if (!"1".equals(res.getOutCode()) || !running) {
                    scheduleNext();
                    return;
                }
                ArrayList<OrderDeliveryDB> orders = new ArrayList<>();
                if (!AppUtility.isEmptyList(res.getRow1())) {
                    for (String row : res.getRow1()) {
                        orders.add(OrderRepository.getInstance().parseA3Order(row));
                    }
                }
                OrderRepository.getInstance().setOrderList(orders, "U", 3, () -> {
                    PrefsStore.getInstance().putString("ORDER_A3_SYNC_DATE", DateUtils.format("yyyyMMddHHmmss"));
                    if (notifyList) {
                        Events.getBus().post(new Events.Event(Events.EventType.Orders));
                    }
                    scheduleNext();
                }, error -> {
                    AppLogger.logError(TAG, "save", error);
                    scheduleNext();
                });
            } catch (Exception e) {
                AppLogger.logError(TAG, "load", e);
                scheduleNext();
            }
        }
    }
}

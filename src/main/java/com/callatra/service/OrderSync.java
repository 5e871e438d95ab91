/*
 * Runs repeating order-list rounds on a Handler, with one Scheduler instance per list. Each round
 * sends the stored cursor, parses the returned rows, keeps the display and share flags of orders
 * already stored, announces changes and stores the rows through OrderRepository. The cursor moves
 * to OUT_VAL only after the rows are stored. The loading flag keeps one request out at a time, and
 * the generation counter drops replies that arrive after a stop. announce reads the stored orders
 * before they are overwritten, so the order in which receive calls announce and then setOrderList
 * matters.
 */
package com.callatra.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import com.callatra.MessageHelper;
import com.callatra.activity.MainActivity;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A1 주문 동기화 [CMM1].
 * Loads the branch's A1 orders (service type 1) that changed since the cursor ORDER_SYNC_DATE
 * into OrderDeliveryDB, where the order board's change listeners show them. The request is
 * "userId│hdCode│brCode│dvryTypeCd│syncDate│" with text rows: an empty syncDate asks for the whole
 * list of the business day, otherwise only the orders changed since; OUT_VAL is the next cursor.
 * A round runs every 10 s while started, and at once when SocketService sees a change.
 * OrderSyncService (A3) and HubOrderSyncService (A3 hub) use the same Scheduler.
 */
public class OrderSync {
    private static final String TAG = OrderSync.class.getSimpleName();

    /**
     * Only the A1 list is on by default, and it resets ORDER_A1_COMPLETE_LOAD_YN when its cursor
     * expires.
     */
    public static final Scheduler scheduler = new Scheduler("CMM1", "ORDER_SYNC_DATE", "A1_TODAY_SERVICE_YN", true,
            1, "ORDER_A1_COMPLETE_LOAD_YN");

    /**
     * 영업일이 바뀌었는지: see Scheduler.isSyncDue.
     */
    public static boolean isSyncDue(String lastSyncDate) {
        return scheduler.isSyncDue(lastSyncDate);
    }

    /**
     * 동기화 스레드: the app's background thread, or the main thread before it exists.
     */
    static Looper looper() {
        // Called from the handler field initializer of each Scheduler, so the looper is fixed when
        // the scheduler is built: one built before the background thread exists stays on the main
        // thread.
        HandlerThread thread = MannaApp.getBackgroundThread();
        return thread != null ? thread.getLooper() : Looper.getMainLooper();
    }

    // 신규 주문 상단 알림의 번호 (ForeGroundService's notice is 8888)
    private static final int NOTICE_NEW_ORDER = 8889;

    /**
     * 신규/상태변경 주문 알림. Compares the received orders with the stored ones (before saving).
     * New orders post a notice on the app's channel when alarm_noti (상단 알림) is on and vibrate
     * when alarm_vibration is on. Then it speaks through MainActivity's TextToSpeech: the
     * "딩동알림" sound (R.raw.dingdong) for new orders when alarm_sound is on, and with alarm_tts on
     * the count of new orders and the status changes chosen in the settings
     * (ALARM_STATUS_ALLOCATION 3001, _START 3003, _COMPLETE 4001). Nothing is said when the main
     * screen is not open.
     */
    static void announce(List<OrderDeliveryDB> received) {
        // A null or empty list gives no notice, vibration or speech.
        if (AppUtility.isEmptyList(received)) {
            return;
        }
        PrefsStore prefs = PrefsStore.getInstance();
        int newCount = 0;
        List<String> statusTexts = new ArrayList<>();
        for (OrderDeliveryDB order : received) {
            // This lookup must run before setOrderList saves the rows; after the save every order
            // would match its stored copy and nothing would be announced.
            OrderDeliveryDB stored = OrderRepository.getInstance().getOrderInfo(order.getOrdNo());
            String status = StringUtils.nullToEmpty(order.getOrdStatusCd());
            // For example, two unknown orders with statuses 1001 and 4002 give a newCount of 1.
            if (stored == null) {
                // 완료/취소로 처음 들어온 주문은 알리지 않는다
                if (!status.startsWith("4")) {
                    newCount++;
                }
                continue;
            }
            // A row with an unchanged status, for example one where only other fields changed, is
            // never spoken.
            if (StringUtils.isEqual(stored.getOrdStatusCd(), status)) {
                continue;
            }
            // Only 3001, 3003 and 4001 map to a settings key; any other status change is never
            // spoken.
            String key = "3001".equals(status) ? "ALARM_STATUS_ALLOCATION"
                    : "3003".equals(status) ? "ALARM_STATUS_START"
                    : "4001".equals(status) ? "ALARM_STATUS_COMPLETE" : null;
            if (key != null && prefs.getBoolean(key, false)) {
                // Produces text such as "12번 " followed by the string resource ord_status_cd_3001.
                statusTexts.add(StringUtils.nullToEmpty(order.getOrdTodayNo()) + "번 "
                        + ActivityUtils.getStringByName("ord_status_cd_" + status));
            }
        }
        // The engine is read once; the notice and vibration below run even when it is null.
        TextToSpeech tts = MainActivity.ttsEngine;
        try {
            // alertNewOrders is inside the try, so a notification or vibrator error is logged and
            // not thrown into the sync round.
            if (newCount > 0) {
                alertNewOrders(newCount);
            }
            if (tts == null) {
                return;
            }
            // QUEUE_ADD appends to the speech queue, so the ding, the count and the status texts
            // play in that order without cutting off speech already queued.
            if (newCount > 0 && prefs.getBoolean("alarm_sound", true)) {
                tts.speak("딩동알림", TextToSpeech.QUEUE_ADD, null, "dingdong");
            }
            // With alarm_tts off, only the ding is played.
            if (!prefs.getBoolean("alarm_tts", false)) {
                return;
            }
            if (newCount > 0) {
                tts.speak("신규 주문 " + newCount + "건", TextToSpeech.QUEUE_ADD, null, "newOrder");
            }
            for (String text : statusTexts) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, "orderStatus");
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "announce", e);
        }
    }

    private static void alertNewOrders(int newCount) {
        Context context = MannaApp.getAppContext();
        PrefsStore prefs = PrefsStore.getInstance();
        if (prefs.getBoolean("alarm_noti", true)) {
            // The notice uses the foreground channel; setAutoCancel removes it when the user taps
            // it.
            NotificationCompat.Builder notice = new NotificationCompat.Builder(context, MannaApp.CHANNEL_FOREGROUND);
            notice.setSmallIcon(R.mipmap.ic_launcher);
            notice.setContentTitle("신규 주문");
            notice.setContentText("신규 주문 " + newCount + "건");
            notice.setAutoCancel(true);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTICE_NEW_ORDER, notice.build());
        }
        if (prefs.getBoolean("alarm_vibration", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // A single 500 ms vibration, whatever the number of new orders.
                vibrator.vibrate(500L);
            }
        }
    }

    /**
     * One order list: its packet, cursor, on/off setting and service type.
     */
    public static class Scheduler {
        private static final int HANDLER_TYPE_LOADING = 1;
        // 주기 (ms)
        private static final long INTERVAL = 10000L;

        /**
         * svc is the request code; syncDateKey names the cursor in prefs; serviceKey and
         * serviceDefault give the on/off setting; serviceType picks the row parser and the rows
         * deleted on a day change; completeLoadKey may be null.
         */
        private final String svc;
        private final String syncDateKey;
        private final String serviceKey;
        private final boolean serviceDefault;
        private final int serviceType;
        private final String completeLoadKey;

        private boolean running = false;
        // 요청 중이면 다음 요청은 응답 뒤로 미룬다
        private boolean loading = false;
        // 요청 세대: stop() 이 올린다. 그 전에 보낸 요청의 답은 버린다 (커서가 초기화되었을 수 있다)
        private volatile int generation = 0;

        /**
         * A queued round that fires after stop is ignored by the running check.
         */
        private final Handler handler = new Handler(looper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == HANDLER_TYPE_LOADING && running) {
                    load();
                }
            }
        };

        Scheduler(String svc, String syncDateKey, String serviceKey, boolean serviceDefault, int serviceType,
                  String completeLoadKey) {
            this.svc = svc;
            this.syncDateKey = syncDateKey;
            this.serviceKey = serviceKey;
            this.serviceDefault = serviceDefault;
            this.serviceType = serviceType;
            this.completeLoadKey = completeLoadKey;
        }

        public boolean isRunning() {
            return running;
        }

        public void start() {
            // start keeps the stored cursor, so rounds continue from where they stopped. If a
            // request is still out, load returns at once and the reply schedules the next round.
            running = true;
            schedule(0L);
        }

        public void stop() {
            running = false;
            // a reply still on its way is dropped as stale; the next start may ask again
            loading = false;
            // A counter, rather than a flag, lets a stop followed by a quick start still tell the
            // old reply from the new one.
            generation++;
            handler.removeMessages(HANDLER_TYPE_LOADING);
        }

        /**
         * A reply to a request sent before the last stop() (e.g. a logout that cleared the cursor and
         * the stored orders) must neither store rows nor move the cursor: it is dropped, and a round
         * asked for meanwhile runs now.
         */
        private boolean isStale(int asked) {
            // For example, load sends with asked 3, stop raises generation to 4 and start follows;
            // when the old reply arrives, 3 differs from 4, so it is dropped and a round is
            // scheduled at once.
            if (asked == generation) {
                return false;
            }
            loading = false;
            if (running) {
                schedule(0L);
            }
            return true;
        }

        /**
         * 즉시 동기화 (SocketService, restart). Ignored while stopped.
         */
        public void requestNow() {
            // schedule replaces any queued round, so several requests close together become one
            // round. While a request is out, load returns early, and the next round comes from
            // that reply's schedule(INTERVAL).
            if (running) {
                schedule(0L);
            }
        }

        /**
         * 커서 초기화: the next round loads the whole list (user change, DB reset).
         */
        public void resetSyncDate() {
            // An empty cursor makes the next request ask for the whole list, and that reply is not
            // announced because changesOnly is false.
            PrefsStore.getInstance().putString(syncDateKey, "");
        }

        /**
         * True when the cursor is empty or older than the start of the business day (05:00; before
         * 05:00 the previous day's). A stored old cursor is cleared and this service's stored
         * orders are deleted, so the next round loads the new day's list; the completed-order list
         * is loaded again too.
         */
        public boolean isSyncDue(String lastSyncDate) {
            // An empty cursor counts as due without deleting anything.
            if (AppUtility.isEmptyString(lastSyncDate)) {
                return true;
            }
            Calendar cutoff = Calendar.getInstance();
            // At 03:30 the cutoff is 05:00 of the day before; at 06:00 it is 05:00 of the same
            // day.
            if (cutoff.get(Calendar.HOUR_OF_DAY) < 5) {
                cutoff.add(Calendar.DATE, -1);
            }
            cutoff.set(Calendar.HOUR_OF_DAY, 5);
            cutoff.set(Calendar.MINUTE, 0);
            cutoff.set(Calendar.SECOND, 0);
            cutoff.set(Calendar.MILLISECOND, 0);
            // Non-digits are stripped and the first 14 digits are read as yyyyMMddHHmmss; a cursor
            // that is shorter or cannot be parsed counts as old.
            String digits = lastSyncDate.replaceAll("[^0-9]", "");
            Date last;
            try {
                last = digits.length() >= 14 ? new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(digits.substring(0, 14)) : null;
            } catch (ParseException e) {
                last = null;
            }
            // A cursor exactly at the cutoff still counts as current.
            if (last != null && !last.before(cutoff.getTime())) {
                return false;
            }
            resetSyncDate();
            if (completeLoadKey != null) {
                PrefsStore.getInstance().putBoolean(completeLoadKey, false);
            }
            OrderRepository.getInstance().deleteOrders(serviceType, null, null);
            return true;
        }

        private void schedule(long delayed) {
            // Clearing the queue first keeps at most one round pending; a later call replaces the
            // earlier delay.
            handler.removeMessages(HANDLER_TYPE_LOADING);
            handler.sendEmptyMessageDelayed(HANDLER_TYPE_LOADING, delayed);
        }

        private void load() {
            // A round that fires while a request is out is dropped without scheduling another; the
            // reply's handling schedules the next one.
            if (loading) {
                return;
            }
            final SessionStore session = SessionStore.getInstance();
            // 로그인 전에는 다음 start 까지 쉰다
            if (AppUtility.isEmptyString(session.getUserId())) {
                // Returns without scheduling, so rounds stop until start or requestNow schedules
                // again.
                return;
            }
            // 사용하지 않는 서비스는 받지 않고 설정이 바뀌기를 기다린다
            if (!PrefsStore.getInstance().getBoolean(serviceKey, serviceDefault)) {
                // While the service is off, no request is sent, but the setting is checked again
                // every 10 s.
                schedule(INTERVAL);
                return;
            }

            StringBuilder payload = new StringBuilder();
            AppUtility.appendCell(payload, session.getUserId());
            AppUtility.appendCell(payload, session.getHdCode());
            AppUtility.appendCell(payload, session.getBrCode());
            AppUtility.appendCell(payload, session.getDvryTypeCd());
            // The cursor is read before sending and captured, so receive knows whether this
            // request asked for changes or the whole list.
            final String syncDate = PrefsStore.getInstance().getString(syncDateKey, "");
            AppUtility.appendCell(payload, syncDate);

            final String tcpCount = MessageHelper.nextTcpCount();
            final String packet = JsonParser.getInstance().buildRequestWithMode(svc, "", payload.toString(), tcpCount, "1");
            // The generation is captured before the request goes out, so a stop during the request
            // makes the reply stale.
            final int asked = generation;
            loading = true;
            TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // Reply handling is posted to this scheduler's looper, the same one that runs
                    // load.
                    handler.post(() -> {
                        if (!isStale(asked)) {
                            receive(response, !AppUtility.isEmptyString(syncDate));
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    handler.post(() -> {
                        if (isStale(asked)) {
                            return;
                        }
                        // A failed request keeps the cursor, so the next round asks again from the
                        // same point.
                        loading = false;
                        AppLogger.logDebug(TAG, "[" + svc + " RECV FAIL] " + message);
                        AppUtility.postLoadingEvent("ORDER_LIST", "N");
                        schedule(INTERVAL);
                    });
                }
            });
        }

        /**
         * changesOnly: the request had a cursor, so the rows are changes to announce (a whole
         * list, e.g. after login, is not announced).
         */
        private void receive(String response, boolean changesOnly) {
            // loading is cleared first, so every path out of receive, including exceptions, lets
            // the next round send.
            loading = false;
            try {
                final ResText res = JsonParser.getInstance().fromJson(response, ResText.class);
                if (!"1".equals(res.getOutCode())) {
                    AppLogger.logErrorMessage(TAG, "[" + svc + "] " + res.getOutMsg());
                    AppUtility.postLoadingEvent("ORDER_LIST", "N");
                    schedule(INTERVAL);
                    return;
                }
                final ArrayList<OrderDeliveryDB> orders = new ArrayList<>();
                if (!AppUtility.isEmptyList(res.getRow1())) {
                    for (String row : res.getRow1()) {
                        // Type 1 uses the A1 parser; types 3 and 31 both use the A3 parser.
                        OrderDeliveryDB order = serviceType == 1
                                ? OrderRepository.getInstance().parseA1Order(row)
                                : OrderRepository.getInstance().parseA3Order(row);
                        // 저장된 주문의 표시/공유 상태는 유지한다 (the board's refresh decides it)
                        OrderDeliveryDB stored = OrderRepository.getInstance().getOrderInfo(order.getOrdNo());
                        if (stored != null) {
                            order.setIsDvryOrderShow(stored.isDvryOrderShow());
                            order.setDvryShareType(stored.isDvryShareType());
                        }
                        orders.add(order);
                    }
                }
                // With no rows there is nothing to store, so the cursor moves to OUT_VAL at once.
                if (orders.isEmpty()) {
                    PrefsStore.getInstance().putString(syncDateKey, res.getOutVal());
                    AppUtility.postLoadingEvent("ORDER_LIST", "Y");
                    schedule(INTERVAL);
                    return;
                }
                // A whole-list load, for example after a day change or a reset, is stored without
                // notices or speech.
                if (changesOnly) {
                    announce(orders);
                }
                // On a failed save the cursor stays and no loading event is posted, so the same
                // rows come again in the next round.
                OrderRepository.getInstance().setOrderList(orders, "U", serviceType, () -> {
                    // 저장된 뒤에만 커서를 옮긴다
                    PrefsStore.getInstance().putString(syncDateKey, res.getOutVal());
                    AppUtility.postLoadingEvent("ORDER_LIST", "Y");
                    Events.getBus().post(new Events.Event(Events.EventType.Orders));
                    schedule(INTERVAL);
                }, e -> {
                    AppLogger.logError(TAG, "[" + svc + "] setOrderList", e);
                    schedule(INTERVAL);
                });
            } catch (Exception e) {
                AppLogger.logError(TAG, "[" + svc + "] receive", e);
                AppUtility.postLoadingEvent("ORDER_LIST", "N");
                schedule(INTERVAL);
            }
        }
    }
}

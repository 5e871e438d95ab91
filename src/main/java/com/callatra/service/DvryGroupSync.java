/*
 * Polls the server for delivery-group data in a repeating cycle on one Android Handler.
 * DvryGroupScheduler queues a single load message. When that message fires and the shared pending
 * flag is set, DvryGroupLoader sends a CMM5 request over TCP, caches the parsed delivery types and
 * posts a DVRY_DISPLAY event. Every response path then queues the next round. start must come
 * first, since it sets pending; stop clears the flag and drops the queued message, and any round
 * that reschedules after that is ignored.
 */
package com.callatra.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DvryGroupSync {
    private static final String TAG = "a1";
    private static Logger logger = LoggerFactory.getLogger(DvryGroupSync.class);

    public static DvryGroupLoader loader = new DvryGroupLoader();
    public static DvryGroupScheduler scheduler = new DvryGroupScheduler();
    /**
     * Shared run flag read by the scheduler's handler; only start sets it true and only stop sets
     * it false.
     */
    private static boolean pending = false;

    public static class DvryGroupScheduler {
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_TYPE_LOADING:
                        // This check makes a message queued after stop do nothing, for example one
                        // queued by a response's finally block.
                        if (isPending()) {
                            loader.loadDvryGroup();
                        }
                        break;
                }
            }
        };

        private static final int HANDLER_TYPE_LOADING = 1;

        boolean isPending() {
            return pending;
        }

        public void start() {
            pending = true;
            scheduleNow(true, true);
        }

        /**
         * Removing first keeps at most one load queued, so a new call replaces any earlier delay
         * instead of adding a second round; allowLoad true first clears the cached delivery data.
         */
        public void schedule(boolean allowLoad, long delayed) {
            if (allowLoad) {
                DeliveryTypeCacheManager.getInstance().resetDeliveryData(null, null);
            }
            handler.removeMessages(HANDLER_TYPE_LOADING);
            handler.sendEmptyMessageDelayed(HANDLER_TYPE_LOADING, delayed);
        }

        public void scheduleNow(boolean allowLoad, boolean includeBranchChange) {
            // With includeBranchChange true the load runs at once; otherwise the delay is 1000 ms
            // times the stored ROW2_DVRY_GRP_TIME (default 10), so a stored 10 gives 10000 ms.
            schedule(allowLoad, includeBranchChange ? 0 : (1000 * PrefsStore.getInstance().getInt("ROW2_DVRY_GRP_TIME", 10)));
        }

        public void stop() {
            pending = false;
            cancelMessages();
        }

        void cancelMessages() {
            handler.removeMessages(HANDLER_TYPE_LOADING);
        }
    }

    public static class DvryGroupLoader {
        private void loadDvryGroup() {
            SessionStore session = SessionStore.getInstance();
            // Without a user id, or when level 4 is not allowed, it returns without queueing
            // another round, so the cycle rests until start or schedule is called again.
            if (AppUtility.isEmptyString(session.getUserId())) {
                return;
            }
            if (!AppFlavor.isLevelAllowed(4)) {
                return;
            }

            final String shareCd = PrefsStore.getInstance().getString("ST_DVRY_TYPE_LIST", "");
            // With no delivery-type list saved yet, it refreshes the display and retries after one
            // second instead of sending a request.
            if (AppUtility.isEmptyString(shareCd)) {
                AppUtility.postNotifyEvent("DVRY_DISPLAY");
                scheduler.schedule(false, 1000);
                return;
            }

            String savedSyncDate = PrefsStore.getInstance().getString("DVRY_GROUP_SYNC_DATE", "");
            final String tcpCount = MessageHelper.nextTcpCount();
            // Each field ends in "│": user "u1", list "L" and no saved date give "u1│L││".
            String contents = session.getUserId() + "│";
            contents += shareCd + "│";
            contents += savedSyncDate + "│";
            String packet = JsonParser.getInstance().buildRequest("CMM5", "", contents, tcpCount);

            logger.info("[DVRY GROUP SEND] " + packet);
            // Created on the scheduler's thread, so both callbacks hand their work back to that
            // thread with post.
            final Handler handler = new Handler();
            TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String receivedString) {
                    handler.post(() -> {
                        try {
                            logger.info("[DVRY GROUP RECV] " + receivedString);
                            ResText item = JsonParser.getInstance().fromJson(receivedString, ResText.class);
                            // "1" marks success; comparing from the literal also copes with a null
                            // out code.
                            if ("1".equals(item.getOutCode())) {
                                // The returned value becomes the date sent with the next request.
                                PrefsStore.getInstance().putString("DVRY_GROUP_SYNC_DATE", item.getOutVal());
                                ArrayList list = new ArrayList<>();
                                for (String text : item.getRow1()) {
                                    list.add(DeliveryTypeCacheManager.getInstance().parseDeliveryType(text));
                                }
                                if (!AppUtility.isEmptyList(list)) {
                                    // The save-complete callback and the save-error callback both
                                    // post DVRY_DISPLAY, so the display refreshes either way.
                                    DeliveryTypeCacheManager.getInstance().saveDeliveryTypes(list, () -> {
                                        AppUtility.postNotifyEvent("DVRY_DISPLAY");
                                    }, e -> {
                                        AppUtility.postNotifyEvent("DVRY_DISPLAY");
                                    });
                                } else {
                                    AppUtility.postNotifyEvent("DVRY_DISPLAY");
                                }
                                // Row2 holds the refresh intervals for delivery groups and messages
                                if (!AppUtility.isEmptyList(item.getRow2())) {
                                    // The limit -1 keeps a trailing empty field: "5│" splits into
                                    // "5" and "" rather than "5" alone. A row with no "│" throws
                                    // at split3[1] and is caught below.
                                    String[] split3 = item.getRow2().get(0).split("│", -1);
                                    String dvryGroup = split3[0];
                                    String message = split3[1];
                                    // scheduleNow reads the group interval written here in the
                                    // finally block below, so the new value already sets the delay
                                    // before the next round.
                                    PrefsStore.getInstance().putInt("ROW2_DVRY_GRP_TIME", DateUtils.parseClampedMinutes(dvryGroup));
                                    PrefsStore.getInstance().putInt("ROW2_MESSAGE_LIST_TIME", DateUtils.parseClampedMinutes(message));
                                }
                            } else {
                                // Any other code shows the server's message and keeps the saved
                                // sync date unchanged.
                                Toast.makeText(MannaApp.getAppContext(), item.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            logger.error("[DVRY GROUP ERROR]", e);
                            AppLogger.logError(TAG, "dvryGroupLoading succ", e);
                            MessageHelper.showToast(R.string.error_message);
                        } finally {
                            // Runs after success, after a non-success code and after an exception
                            // alike, so a bad response does not end the cycle.
                            scheduler.scheduleNow(false, false);
                        }
                    });
                }
                @Override
                public void onFailure(final String receviedString) {
                    AppLogger.logDebug(TAG, "dvryGroupLoading fail");
                    handler.post(() -> {
                        logger.info("[DVRY GROUP RECV FAIL] " + receviedString);
                        // A transport failure waits the same interval as a normal round before
                        // retrying.
                        scheduler.scheduleNow(false, false);
                    });
                }
            });
        }
    }
}

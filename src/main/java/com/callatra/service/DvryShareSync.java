/*
 * Loads the delivery-share settings of the current delivery type once per start and keeps them in
 * static maps that other code reads through getTimes and getFlags. DvryShareScheduler queues a
 * load on its Handler, and the load runs only while showErrors is set. DvryShareLoader clears the
 * maps and loaded, sends an AAD1 request and stores the returned rows. It then rebuilds both maps
 * keyed by column2, sets loaded and rewrites the share flag of matching stored orders. No response
 * path queues another round, so a new load comes from start or from the five-second retry when no
 * branch is known.
 */
package com.callatra.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.callatra.MessageHelper;
import com.callatra.entity.database.CodeRecord;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.database.macro.SyncItemRepository;
import com.callatra.entity.packet.ResShareGroup;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DvryShareSync {
    private static final String TAG = "b1";
    private static Logger logger = LoggerFactory.getLogger(DvryShareSync.class);

    public static DvryShareLoader loader = new DvryShareLoader();
    public static DvryShareScheduler scheduler = new DvryShareScheduler();
    /**
     * Times per column2 value: each inner map takes a row's column1 to its column3 read as a long.
     */
    private static Map<String, HashMap<String, Long>> timeMaps = new HashMap<>();
    /**
     * Flags per column2 value: a column1 key is present, with an empty string as its value, only
     * when the row's column0 is "1", so callers test for presence.
     */
    private static Map<String, HashMap<String, String>> flagMaps = new HashMap<>();
    private static boolean showErrors = false;
    /**
     * Set true when a load ends, including the early returns for no user or no branch, so it means
     * finished rather than data found; it stays false after a transport failure or an exception
     * raised before the maps are built.
     */
    private static boolean loaded = false;

    /**
     * Also deletes the stored sync items, unlike a new load, which clears only the maps in memory.
     */
    public static void reset() {
        loaded = false;
        timeMaps.clear();
        flagMaps.clear();
        SyncItemRepository.getInstance().deleteAllSyncItems(null, null);
    }

    public static HashMap<String, Long> getTimes(String shareCd) {
        // Returns the stored map itself, so changes by the caller reach the shared state; a
        // missing code gets a fresh empty map that is not stored.
        if (timeMaps.get(shareCd) == null) return new HashMap<>();
        else return timeMaps.get(shareCd);
    }

    /**
     * Drops the times of one share code once the order board has applied them; the flags stay.
     */
    public static void clearTimes(String shareCd) {
        timeMaps.remove(shareCd);
    }

    /**
     * As in getTimes, this returns either the stored map itself or an unstored empty one.
     */
    public static HashMap<String, String> getFlags(String shareCd) {
        if (flagMaps.get(shareCd) == null) return new HashMap<>();
        else return flagMaps.get(shareCd);
    }

    public static class DvryShareScheduler {
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_TYPE_LOADING:
                        // A queued load is skipped until start has set showErrors.
                        if (isShowErrors()) {
                            loader.loadDvryShare();
                        }
                        break;
                }
            }
        };

        private static final int HANDLER_TYPE_LOADING = 1;

        private void schedule(boolean allowLoad) {
            scheduleDelayed(allowLoad, 0);
        }

        private void scheduleDelayed(boolean allowLoad, long delayed) {
            // allowLoad true marks the data as not loaded before the load even starts.
            if (allowLoad) loaded = false;
            // For accounts of type seven only the flags are set, loaded included; the maps stay as
            // they are and no request is queued.
            if (AppFlavor.isAccountTypeSeven()) {
                showErrors = true;
                loaded = true;
                return;
            }
            handler.removeMessages(HANDLER_TYPE_LOADING);
            // Removing first keeps a single load queued, and allowLoad overrides the delay:
            // scheduleDelayed(true, 5000) runs at once, while scheduleDelayed(false, 5000) runs
            // after five seconds.
            handler.sendEmptyMessageDelayed(HANDLER_TYPE_LOADING, allowLoad ? 0 : delayed);
        }

        boolean isLoaded() {
            return loaded;
        }

        boolean isShowErrors() {
            return showErrors;
        }

        public void start() {
            showErrors = true;
            schedule(true);
        }
    }

    public static class DvryShareLoader {
        private void loadDvryShare() {
            // Because the maps are cleared first, getTimes and getFlags return empty maps while
            // the request is out.
            loaded = false;
            timeMaps.clear();
            flagMaps.clear();
            SessionStore session = SessionStore.getInstance();
            if (AppUtility.isEmptyString(session.getUserId())) {
                loaded = true;
                return;
            }
            String dvryCode = session.getDvryTypeCd();
            if (AppUtility.isEmptyString(dvryCode)) {
                // Without a delivery type in the session, the first branch's column6 is used; with
                // no branches the load ends as loaded and retries in five seconds.
                ArrayList<ContactRecord> allBranches = BranchCacheManager.getInstance().getBrList(false, true);
                if (AppUtility.isEmptyList(allBranches)) {
                    loaded = true;
                    scheduler.scheduleDelayed(false, 5000);
                    return;
                }
                dvryCode = allBranches.get(0).getColumn6();
            }
            final String usedDvryCode = dvryCode;
            final String tcpCount = MessageHelper.nextTcpCount();
            // Six fields, each ending in "│", with the fourth and fifth left empty: user type "T",
            // head code "H", branch "B" and delivery code "D" give "T│H│B│││D│".
            String contents = session.getUserTypeCd() + "│";
            contents = contents + session.getHdCode() + "│";
            contents = contents + session.getBrCode() + "│";
            contents += "│";
            contents += "│";
            contents += dvryCode + "│";
            final String packet = JsonParser.getInstance().buildRequest("AAD1", "SY01_06_V02", contents, tcpCount);

            logger.info("[DVRY SHARE SEND] " + packet);
            final Handler handler = new Handler();
            TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String receivedString) {
                    handler.post(() -> {
                        try {
                            logger.info("[DVRY SHARE RECV] " + receivedString);
                            ResShareGroup item = JsonParser.getInstance().fromJson(receivedString, ResShareGroup.class);
                            if ("1".equals(item.getOutCode())) {
                                // The rows are stored before the maps are built from the same
                                // list.
                                SyncItemRepository.getInstance().saveSyncItems(item.getDvryShareDBList(), null, null);
                                for (CodeRecord mShareItem : item.getDvryShareDBList()) {
                                    HashMap<String, Long> timeMap = timeMaps.get(mShareItem.getColumn2());
                                    if (timeMap == null) timeMap = new HashMap<>();
                                    // A later row with the same column2 and column1 overwrites the
                                    // time of an earlier one.
                                    timeMap.put(mShareItem.getColumn1(), StringUtils.parseLongSafe(mShareItem.getColumn3()));
                                    timeMaps.put(mShareItem.getColumn2(), timeMap);
                                    HashMap<String, String> flagMap = flagMaps.get(mShareItem.getColumn2());
                                    if (flagMap == null) flagMap = new HashMap<>();
                                    if (CommonUtil.isEqual(mShareItem.getColumn0(), "1")) {
                                        flagMap.put(mShareItem.getColumn1(), "");
                                    }
                                    // The flag map is stored even when this row added no key, so
                                    // every column2 value seen gets an entry, possibly an empty
                                    // one.
                                    flagMaps.put(mShareItem.getColumn2(), flagMap);
                                }
                                loaded = true;

                                // Align the share flag of the stored orders of this delivery type with the received list
                                RealmQuery<OrderDeliveryDB> query = OrderRepository.getInstance().getOrderList().where();
                                // Only orders of the delivery type that was sent are touched, and
                                // only the flags stored under that same code are used.
                                query.equalTo("dvryTypeCd", usedDvryCode);
                                RealmResults<OrderDeliveryDB> realmResults = query.findAll();
                                if (realmResults.size() > 0) {
                                    ArrayList<OrderDeliveryDB> orders = new ArrayList<>();
                                    HashMap<String, String> flagMap = DvryShareSync.getFlags(usedDvryCode);
                                    for (OrderDeliveryDB order : realmResults) {
                                        // Changes go to the object returned by copyFromRealm, not the query
                                        // result. All of them are written back together through
                                        // setOrderList with "U".
                                        OrderDeliveryDB mutable = MannaApp.getCurrentRealm().copyFromRealm(order);
                                        mutable.setIsDvryOrderShow(false);
                                        // Each order ends with its share flag equal to whether its
                                        // status code is in the flag map. For example, a row with
                                        // column0 "1", column1 "A" and column2 "D" makes an order
                                        // of type D with status A shared and one with status B
                                        // unshared. Every copy also has its order-show flag
                                        // cleared.
                                        if (order.isDvryShareType()) {
                                            if (flagMap.get(order.getOrdStCode()) == null) mutable.setDvryShareType(false);
                                        } else {
                                            if (flagMap.get(order.getOrdStCode()) != null) mutable.setDvryShareType(true);
                                        }
                                        orders.add(mutable);
                                    }
                                    if (orders.size() > 0) {
                                        OrderRepository.getInstance().setOrderList(orders, "U", -1, null, null);
                                    }
                                }
                            } else if (showErrors) {
                                MessageHelper.showToast(item.getOutMsg());
                            }
                        } catch (Exception e) {
                            logger.error("[DVRY SHARE ERROR]", e);
                            AppLogger.logError(TAG, "dvryShareLoading succ", e);
                            MessageHelper.showToast(R.string.error_message);
                        }
                    });
                }
                @Override
                public void onFailure(final String receviedString) {
                    AppLogger.logDebug(TAG, "dvryShareLoading fail");
                    handler.post(() -> {
                        logger.info("[DVRY SHARE RECV FAIL] " + receviedString);
                        // After a transport failure the maps stay empty and loaded stays false,
                        // and the message is shown only while showErrors is set.
                        if (showErrors) {
                            MessageHelper.showToastWithMode(receviedString, "", "Y");
                        }
                    });
                }
            });
        }
    }
}

/*
 * Starts, restarts and stops the app's background data syncs as one group, and loads the branch's
 * store list once per start. On a restart, syncs that are still running are only asked for a round
 * now, so their cursors, timers and paused state stay as they are; syncs that are stopped are
 * started. The store reply feeds two stores in a fixed order: first the comma-joined
 * delivery-group list in prefs, then the store table, which posts StList once it is saved. Both
 * public methods are synchronized on the class, so a start and a stop never interleave.
 */
package com.callatra.service;

import com.callatra.MessageHelper;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResStore;
import com.callatra.network.TcpManager;
import com.callatra.session.Events;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 데이터 동기화 시작/중지.
 * ForeGroundService calls it on the background thread: startServices(false) when the service
 * starts, startServices(true) on its "ALARM" restart, stopServices() when it stops. A restart
 * asks the running syncs for a round at once and starts the ones that are not running; it does
 * not clear the cash list again.
 * Each start also loads the branch's stores [AAD1 / ST06_03_V03] into StDB (the main screen's
 * store picker, StList) and keeps their delivery groups, with the branch's own first, in
 * ST_DVRY_TYPE_LIST, which DvryGroupSync waits for.
 */
public class DataInitializer {

    // SocketService 를 잡고 있는지 (start/stop 짝)
    private static boolean socketHeld = false;

    /**
     * Each sync follows the same rule: with restart false it is always started; with restart true
     * it is only asked for a round if it is running, and started otherwise.
     */
    public static synchronized void startServices(boolean restart) {
        if (restart && DbTimeSyncManager.scheduler.isRunning()) {
            DbTimeSyncManager.scheduler.schedule(true);
        } else {
            DbTimeSyncManager.scheduler.start();
        }
        if (restart && CashSyncManager.scheduler.isRunning()) {
            CashSyncManager.scheduler.schedule(false, true);
        } else {
            CashSyncManager.scheduler.start();
        }
        // DvryGroupSync is checked with isPending rather than isRunning, and its round request
        // takes its own two flags.
        if (restart && DvryGroupSync.scheduler.isPending()) {
            DvryGroupSync.scheduler.scheduleNow(false, true);
        } else {
            DvryGroupSync.scheduler.start();
        }
        // DvryGroupSync.start clears ST_DVRY_TYPE_LIST, so the stores load after it
        loadStores();
        // The order syncs come after loadStores and apply the same restart rule to all three
        // lists.
        startOrderSyncs(restart);
        // A running worker sync keeps its rounds (and its pause while the allocation dialog is open)
        if (!WorkListSync.workTimer.isRunning()) {
            WorkListSync.workTimer.start();
        }
        if (!RealMessageSync.instance.isRunning()) {
            RealMessageSync.instance.start();
        }
        // socketHeld pairs SocketService's start and stop, so repeated startServices calls start
        // it only once, and stopServices stops it only if this class started it.
        if (!socketHeld) {
            socketHeld = true;
            SocketService.instance.start();
        }
    }

    /**
     * Stops everything, including the worker and message syncs that a restart leaves alone, and
     * does not touch the cursors or ST_DVRY_TYPE_LIST.
     */
    public static synchronized void stopServices() {
        DbTimeSyncManager.scheduler.stop();
        CashSyncManager.scheduler.stop();
        DvryGroupSync.scheduler.stop();
        stopOrderSyncs();
        WorkListSync.workTimer.stop();
        RealMessageSync.instance.stop();
        if (socketHeld) {
            socketHeld = false;
            SocketService.instance.stop();
        }
    }

    /**
     * 주문 동기화 (A1, A3, A3 허브) 시작. A restart only asks the running ones for a round.
     */
    static void startOrderSyncs(boolean restart) {
        OrderSync.Scheduler[] schedulers = {OrderSync.scheduler, OrderSyncService.scheduler, HubOrderSyncService.scheduler};
        for (OrderSync.Scheduler scheduler : schedulers) {
            // For example, a restart with A1 running and A3 stopped calls requestNow on A1, which
            // keeps its cursor, and start on A3; with restart false all three are started.
            if (restart && scheduler.isRunning()) {
                scheduler.requestNow();
            } else {
                scheduler.start();
            }
        }
    }

    static void stopOrderSyncs() {
        OrderSync.scheduler.stop();
        OrderSyncService.scheduler.stop();
        HubOrderSyncService.scheduler.stop();
    }

    /**
     * 가맹점 목록 [AAD1 / ST06_03_V03]: brCode, "", "", "", "A".
     */
    private static void loadStores() {
        final SessionStore session = SessionStore.getInstance();
        // With no user logged in, nothing is sent and ST_DVRY_TYPE_LIST keeps its current value.
        if (AppUtility.isEmptyString(session.getUserId())) {
            return;
        }
        if (AppUtility.isEmptyString(session.getBrCode())) {
            // With no branch, the list is still written, using only the session's own group or
            // left empty, so anything waiting on it gets a value.
            saveDvryTypeList(new ArrayList<>());
            return;
        }
        StringBuilder payload = new StringBuilder();
        AppUtility.appendCell(payload, session.getBrCode());
        AppUtility.appendCell(payload, "");
        AppUtility.appendCell(payload, "");
        AppUtility.appendCell(payload, "");
        AppUtility.appendCell(payload, "A");

        // The same tcpCount goes into the packet and is passed to sendTcp with the callback.
        final String tcpCount = MessageHelper.nextTcpCount();
        final String packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_03_V03", payload.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, packet, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResStore res = JsonParser.getInstance().fromJson(response, ResStore.class);
                    // On any OUT_CODE other than "1", the message is logged, the group list falls
                    // back to the session's group, and StDB is left as it was.
                    if (!"1".equals(res.getOutCode())) {
                        AppLogger.logErrorMessage("DataInitializer", "[STORE] " + res.getOutMsg());
                        saveDvryTypeList(new ArrayList<>());
                        return;
                    }
                    // A null store list is treated as empty, so the group list is still written.
                    final ArrayList<AddressRecord> stores = res.getStoreList() == null ? new ArrayList<>() : res.getStoreList();
                    saveDvryTypeList(stores);
                    // The group list is saved before the stores; StList is posted only after
                    // saveStores succeeds, and a failure is only logged.
                    StManager.getInstance().saveStores(stores,
                            () -> Events.getBus().post(new Events.Event(Events.EventType.StList)),
                            e -> AppLogger.logError("DataInitializer", "saveStores", e));
                } catch (Exception e) {
                    AppLogger.logError("DataInitializer", "[STORE] receive", e);
                }
            }

            @Override
            public void onFailure(String message) {
                AppLogger.logDebug("DataInitializer", "[STORE RECV FAIL] " + message);
                // A failed send gives the same fallback as a refused reply: the group list holds
                // only the session's group.
                saveDvryTypeList(new ArrayList<>());
            }
        });
    }

    /**
     * 전송그룹 목록: the branch's group, then the stores' groups, joined by ",".
     */
    private static void saveDvryTypeList(ArrayList<AddressRecord> stores) {
        // LinkedHashSet keeps the order in which codes are first seen and drops repeats: a session
        // group B and stores with A, B, A give "B,A".
        Set<String> codes = new LinkedHashSet<>();
        if (!AppUtility.isEmptyString(SessionStore.getInstance().getDvryTypeCd())) {
            codes.add(SessionStore.getInstance().getDvryTypeCd());
        }
        for (AddressRecord store : stores) {
            if (!AppUtility.isEmptyString(store.getDvryTypeCd())) {
                codes.add(store.getDvryTypeCd());
            }
        }
        // An empty set is written as an empty string.
        PrefsStore.getInstance().putString("ST_DVRY_TYPE_LIST", String.join(",", codes));
    }
}

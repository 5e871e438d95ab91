/*
 * Switches the order syncs on and off and empties the sync cursors kept in PrefsStore, so that
 * after a change of user the next rounds load whole lists instead of continuing from the previous
 * user's positions. stopOrderSync is also the first step of resetServices, which then empties the
 * cash, delivery group and worker cursors and the complete-load flags as well.
 */
package com.callatra.service;

import com.callatra.session.PrefsStore;

/**
 * 주문 동기화를 켜고 끈다.
 * Login calls startOrderSync when the same user logs in again and stopOrderSync when another user
 * does; RealmNameChecker calls resetServices before the user's DB is emptied. The syncs run again
 * when ForeGroundService starts them (DataInitializer).
 */
public class ServiceUtil {

    /**
     * 주문 동기화 시작 (A1, A3, A3 허브), continuing from the stored cursors.
     */
    public static void startOrderSync() {
        DataInitializer.startOrderSyncs(false);
    }

    /**
     * 주문 동기화 중지. The cursors belong to the previous user, so they are cleared and the next
     * start loads the whole lists.
     */
    public static void stopOrderSync() {
        DataInitializer.stopOrderSyncs();
        OrderSync.scheduler.resetSyncDate();
        OrderSyncService.scheduler.resetSyncDate();
        HubOrderSyncService.scheduler.resetSyncDate();
        // A SocketService whose first holder starts after this reads "" as its last stamp, so the
        // first non-empty stamp the server answers counts as a change and wakes all three order
        // syncs.
        PrefsStore.getInstance().putString("ORDER_CHANGE_STAMP", "");
    }

    /**
     * 사용자 DB 가 바뀔 때: every data service stops and every cursor is cleared, since the stored
     * rows are about to be deleted.
     */
    public static void resetServices() {
        DataInitializer.stopServices();
        stopOrderSync();
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putString("CASH_SYNC_DATE", "");
        prefs.putString("DVRY_GROUP_SYNC_DATE", "");
        prefs.putString("WK_SYNC_DATE", "");
        prefs.putBoolean("ORDER_A1_COMPLETE_LOAD_YN", false);
        prefs.putBoolean("ORDER_A3_COMPLETE_LOAD_YN", false);
        DvryShareSync.reset();
    }
}

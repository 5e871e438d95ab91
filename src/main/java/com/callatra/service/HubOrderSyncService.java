/*
 * Declares the shared A3 hub order scheduler, which is configured for CMM4 and service type 31,
 * and passes the business-day check through to it.
 */
package com.callatra.service;

/**
 * A3 허브 주문 동기화 [CMM4].
 * The branch's A3 hub (takeout, service type 31) orders changed since ORDER_A3_HUB_SYNC_DATE,
 * loaded like OrderSync's A1 orders while A3_TODAY_SERVICE_YN is on.
 */
public class HubOrderSyncService {

    /**
     * Off by default; because completeLoadKey is null, an expired cursor resets no completed-order
     * flag.
     */
    public static final OrderSync.Scheduler scheduler = new OrderSync.Scheduler("CMM4", "ORDER_A3_HUB_SYNC_DATE",
            "A3_TODAY_SERVICE_YN", false, 31, null);

    /**
     * 영업일이 바뀌었는지: see OrderSync.Scheduler.isSyncDue.
     */
    public static boolean isSyncDue(String lastSyncDate) {
        return scheduler.isSyncDue(lastSyncDate);
    }
}

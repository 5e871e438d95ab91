/*
 * Declares the shared A3 delivery order scheduler, which is configured for CMM3 and service type
 * 3, and passes the business-day check through to it.
 */
package com.callatra.service;

/**
 * A3 주문 동기화 [CMM3].
 * The branch's A3 delivery orders (service type 3) changed since ORDER_A3_SYNC_DATE, loaded like
 * OrderSync's A1 orders while A3_TODAY_SERVICE_YN is on.
 */
public class OrderSyncService {

    /**
     * Off by default; an expired cursor also resets ORDER_A3_COMPLETE_LOAD_YN.
     */
    public static final OrderSync.Scheduler scheduler = new OrderSync.Scheduler("CMM3", "ORDER_A3_SYNC_DATE",
            "A3_TODAY_SERVICE_YN", false, 3, "ORDER_A3_COMPLETE_LOAD_YN");

    /**
     * 영업일이 바뀌었는지: see OrderSync.Scheduler.isSyncDue.
     */
    public static boolean isSyncDue(String lastSyncDate) {
        return scheduler.isSyncDue(lastSyncDate);
    }
}

/*
 * Keeps one shared TodayOrderSync for the A1 list, built once with cursor key ORDER_SYNC_DATE, and
 * AllocationScheduler only forwards start and stop calls to that instance.
 */
package com.callatra.service;

/**
 * 오늘배송 A1 주문 동기화 (서비스 유형 A1). 환경 설정에서 서비스를 켜면 start, 끄면 stop.
 */
public class AllocationAlarm {
    /**
     * Created when the class loads, so every start and stop call acts on this same sync.
     */
    private static final TodayOrderSync sync = new TodayOrderSync("AllocationAlarm", 1, "ORDER_SYNC_DATE");

    public static class AllocationScheduler {
        /**
         * @param loadNow    true loads at once, false after one interval
         * @param notifyList true makes the board redraw after the loads (TodayOrderSync.start)
         * @param caller     who started it (logged)
         */
        public static void start(boolean loadNow, boolean notifyList, String caller) {
            sync.start(loadNow, notifyList, caller);
        }

        public static void stop() {
            sync.stop();
        }
    }
}

/*
 * Provides one shared Otto bus whose events always reach subscribers on the main thread.
 * MainThreadBus accepts registration from any thread. A post made on the main thread is dispatched
 * directly, while a post from another thread is queued on the main looper and delivered after the
 * post call has returned. Event carries the type and an optional string map of values.
 */
package com.callatra.session;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Map;

/**
 * 앱 이벤트 버스 (Otto).
 * Screens register on getBus() and receive Event objects in their @Subscribe methods. Subscribers
 * touch views, so every event is delivered on the main thread: a post from another thread (the
 * sync services run on the background thread) is handed to the main looper.
 */
public class Events {

    /**
     * Static, so every register and post in the app goes through this one instance.
     */
    private static final Bus bus = new MainThreadBus();

    private Events() {
    }

    public static Bus getBus() {
        return bus;
    }

    /**
     * 이벤트 종류
     */
    public enum EventType {
        Orders,                 // 주문목록 갱신
        OrderAllInit,           // 배차정보 초기화
        OrderTabView,           // 주문탭 표시
        OrderViewRefresh,       // 주문화면 새로고침
        ServiceOrderDataInit,   // 서비스 주문정보 초기화
        CashDeposit,            // 잔액 변경
        MainNotify,             // 메인 알림 (data TYPE, VALUE)
        BrSelectChange,         // 지점 선택 변경
        Loading,                // 로딩 상태 (data TYPE, VALUE)
        StList,                 // 가맹점 목록
        HdInfo,                 // 대본사 정보
        BrInfo                  // 지점 정보
    }

    /**
     * 이벤트. type says what happened; data carries its values (e.g. TYPE and VALUE) or is null.
     */
    public static class Event {
        public final EventType type;
        /**
         * Stored as passed, without a copy; subscribers see the poster's own map, or null from the
         * one-argument constructor.
         */
        public final Map<String, String> data;

        public Event(EventType type) {
            this(type, null);
        }

        public Event(EventType type, Map<String, String> data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Registration may happen on any thread; posts are delivered on the main thread.
     */
    private static final class MainThreadBus extends Bus {

        MainThreadBus() {
            // ThreadEnforcer.ANY removes Otto's default main-thread check, so register and post
            // may be called from the background thread too.
            super(ThreadEnforcer.ANY);
        }

        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                // Each post from another thread gets its own Handler on the main looper; posts
                // made from one thread keep their order in the looper's queue.
                new Handler(Looper.getMainLooper()).post(() -> MainThreadBus.super.post(event));
            }
        }
    }
}

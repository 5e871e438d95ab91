package com.naver.maps.map;

/**
 * 메인 스레드에서만 호출할 수 있는 메서드가 다른 스레드에서 호출되었을 때 던져질 수 있는 예외
 */
public class MainThreadException extends RuntimeException {
    /**
     * Unchecked, so map methods can throw it without declaring it.
     */
    public MainThreadException() {
        super("Only the main thread can call this method.");
    }
}

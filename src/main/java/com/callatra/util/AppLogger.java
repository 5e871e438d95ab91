/*
 * Thin wrapper over android.util.Log that classes call with their own tag. Every message goes
 * through String.valueOf, so a null message prints as "null" instead of failing, and every tag
 * goes through tagOf.
 */
package com.callatra.util;

import android.util.Log;

/**
 * 앱 로그 (android.util.Log).
 * Debug lines go to Log.d, errors to Log.e with the throwable's stack trace when there is one.
 */
public class AppLogger {

    // 태그 없이 남기는 로그의 태그
    private static final String DEFAULT_TAG = "MannaApp";

    private AppLogger() {
    }

    /**
     * 에러 로그. The message and the stack trace of t; a null t logs the message only.
     */
    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tagOf(tag), String.valueOf(msg), t);
    }

    /**
     * 에러 로그 (메시지만).
     */
    public static void logErrorMessage(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    /**
     * 에러 로그 (예외만). The throwable's own message heads its stack trace.
     */
    public static void logThrowable(String tag, Throwable t) {
        // With a null throwable the text "null" is logged and Log.e receives no stack trace.
        Log.e(tagOf(tag), t == null ? "null" : String.valueOf(t.getMessage()), t);
    }

    /**
     * 디버그 로그.
     */
    public static void logDebug(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    /**
     * 디버그 로그 (기본 태그).
     */
    public static void logDebugMsg(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    // A null or empty tag falls back to the default one, since Log rejects a null tag on some
    // platforms.
    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}

/*
 * Resets three PrefsStore keys tied to the server version check by writing an empty string or zero
 * in place of each, rather than removing the keys. It keeps no state of its own.
 */
package com.callatra.util;

import com.callatra.session.PrefsStore;

/**
 * 버전 체크 상태 초기화.
 * 앱이 인트로부터 다시 시작될 때, 지난 실행의 서버 버전 정보를 지운다.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Clears what the last version check stored: the check time (so MainActivity checks again),
     * the server's app version (so no update row shows from stale data) and the download URL. The
     * intro's own check stores them afresh.
     */
    public static void reset() {
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putString("VERSION_LAST_SYNC_DATE", "");
        prefs.putInt("SERVER_APP_VERSION", 0);
        prefs.putString("SERVER_APP_URL", "");
    }
}

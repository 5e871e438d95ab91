/*
 * Keeps one random push token per installation in the shared preference store, creating it on the
 * first request and returning the stored value after that.
 */
package lib.common.util;

import android.app.Activity;

import com.callatra.session.PrefsStore;

import java.util.UUID;

/**
 * 푸시 토큰.
 * Firebase Cloud Messaging is not part of this build, so the token is an id made once per
 * installation and kept in the preferences under PUSH_TOKEN. It stays the same across logins,
 * which is what the login packet and the server's device records need from it.
 */
public class TokenUtil {

    /** 토큰 저장 키 */
    public static final String KEY_PUSH_TOKEN = "PUSH_TOKEN";

    private TokenUtil() {
    }

    /**
     * 토큰 조회. The first call makes and stores the token; later calls return the same one.
     */
    public static synchronized String getToken(Activity activity) {
        PrefsStore prefs = PrefsStore.getInstance();
        String token = prefs.getString(KEY_PUSH_TOKEN, "");
        // An empty stored value means no token yet; synchronized keeps two first callers from each
        // storing a different id.
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            prefs.putString(KEY_PUSH_TOKEN, token);
        }
        return token;
    }
}

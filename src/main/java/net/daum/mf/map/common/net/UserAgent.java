/*
 * Builds the User-Agent header once from the OS release, the default locale and the library
 * version, and caches it in a static field.
 */
package net.daum.mf.map.common.net;

import android.os.Build;

import java.util.Locale;

public class UserAgent {

    private static String version = "1.0";
    private static String cachedUserAgent = null;

    public static String getUserAgent() {
        if (cachedUserAgent != null) {
            return cachedUserAgent;
        }
        // Later locale changes are not seen. A locale without a country yields "ko-" instead of
        // "ko-KR".
        cachedUserAgent = String.format("DaumMobileApp (Linux; U; Android %s; %s-%s) DaumMapLibrary/%s", new Object[] { Build.VERSION.RELEASE, Locale.getDefault().getLanguage(), Locale.getDefault().getCountry(), version });
        return cachedUserAgent;
    }
 
}

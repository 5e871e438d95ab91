/*
 * Reads integer and string resources through one context, either the one given to setAppContext or
 * MannaApp's, and fills rule templates with integer resource values.
 */
package lib.common.res;

import android.content.Context;

import com.callatra.session.MannaApp;

/**
 * 리소스 조회 유틸리티.
 * 정수/문자열 리소스를 읽고, 규칙 문자열의 %d 자리에 정수 리소스 값을 채운다.
 */
public class ResourceUtil {

    /** setAppContext로 지정한 컨텍스트. 없으면 애플리케이션 컨텍스트를 쓴다. */
    private static Context appContext;

    private ResourceUtil() {
    }

    /**
     * 리소스를 읽을 컨텍스트 지정. The application context of the given context is kept, so
     * an activity passed here is not held.
     */
    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    private static Context context() {
        // The fallback is looked up on every call, so setAppContext(null) switches back to it.
        return appContext != null ? appContext : MannaApp.getAppContext();
    }

    /**
     * 정수 리소스 값.
     */
    public static int getInteger(int resId) {
        return context().getResources().getInteger(resId);
    }

    /**
     * 문자열 리소스 값.
     */
    public static String getString(int resId) {
        return context().getString(resId);
    }

    /**
     * 규칙 문자열 포맷. Each %d is filled, in order, with the value of the matching integer
     * resource: format("null|max:%d", R.integer.LEN_AUTH_CODE) gives "null|max:6" when that
     * resource is 6.
     */
    public static String format(String rule, int... integerResIds) {
        Object[] values = new Object[integerResIds.length];
        for (int i = 0; i < integerResIds.length; i++) {
            values[i] = getInteger(integerResIds[i]);
        }
        // Values are passed in the order of the ids; a rule with more %d than ids throws
        // MissingFormatArgumentException, and extra ids are ignored.
        return String.format(rule, values);
    }
}

/*
 * Reads the logged-in session from SessionStore and answers the questions screens ask before
 * showing features: account type from the user type code, permission from the Y/N level string,
 * and whether order history is filtered to the user. The visibility helpers only ever hide a view
 * for a denied level and never show one, so callers set visibility first and apply levels last;
 * setEnabledByLevel, by contrast, sets the enabled state both ways. Other helpers read PrefsStore
 * and AppConfig for version and build checks, and the connectivity service for network state.
 */
package com.callatra.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.callatra.common.AppConfig;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;

/**
 * 계정 유형과 권한 레벨.
 * 계정 유형은 사용자 유형코드의 첫 글자다: "7" 제휴본사, "5" 총판.
 * 권한 레벨은 로그인 응답의 "Y"/"N" 문자열로, n번째 글자가 레벨 n의 허용 여부다
 * (0 페이 출금, 1 페이 송금, 2 페이 내역/잔액, 3 가맹점/배송원/주문상태 관리, 4 주문 조회/배차/설정,
 * 5 웹 메뉴/총판 선택). 예: "YYNYYN"이면 레벨 2와 5가 막힌다.
 */
public class AppFlavor {

    private AppFlavor() {
    }

    /**
     * 제휴본사 계정 (유형코드가 "7"로 시작).
     */
    public static boolean isAccountTypeSeven() {
        return userTypeStartsWith("7");
    }

    /**
     * 총판 계정 (유형코드가 "5"로 시작).
     */
    public static boolean isAccountTypeFive() {
        return userTypeStartsWith("5");
    }

    private static boolean userTypeStartsWith(String prefix) {
        String userTypeCd = SessionStore.getInstance().getUserTypeCd();
        // A null type code, as before login, matches neither account type.
        return userTypeCd != null && userTypeCd.startsWith(prefix);
    }

    /**
     * 회원 유형 "M" (대표 가맹점을 가진 회원).
     */
    public static boolean isMemberTypeM() {
        // The constant comes first, so a null member type gives false.
        return "M".equals(SessionStore.getInstance().getMemberType());
    }

    /**
     * 권한 레벨 허용 여부. True when the level's character in the session's level string is "Y";
     * a level past the end of the string, or a negative one, is not allowed.
     */
    public static boolean isLevelAllowed(int level) {
        String flags = SessionStore.getInstance().getUserLevel();
        // Example with "YYNYYN": level 2 reads 'N' and gives false, level 4 reads 'Y' and gives
        // true, level 6 is past the end and gives false; a lowercase 'y' is also false, since the
        // match is exact.
        return flags != null && level >= 0 && level < flags.length() && flags.charAt(level) == 'Y';
    }

    /**
     * 레벨이 허용되지 않으면 자리까지 없앤다 (GONE). An allowed level leaves the view as the
     * caller's own decisions (account type, permissions) set it.
     */
    public static void setVisibleByLevel(View view, int level) {
        if (view != null && !isLevelAllowed(level)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 레벨이 허용되지 않으면 자리는 두고 감춘다 (INVISIBLE), so the layout around it does not
     * move. An allowed level leaves the view as it is.
     */
    public static void setHiddenByLevel(View view, int level) {
        if (view != null && !isLevelAllowed(level)) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 레벨이 허용될 때만 누르거나 입력할 수 있다.
     */
    public static void setEnabledByLevel(View view, int level) {
        if (view != null) {
            // Unlike the visibility helpers, this also re-enables the view when the level is
            // allowed, overriding any earlier setEnabled(false).
            view.setEnabled(isLevelAllowed(level));
        }
    }

    /**
     * 서버 앱 버전이 더 높은지. appVersion is this app's version as digits without dots ("3.0.6"
     * is 306); the server's is the SERVER_APP_VERSION the last version check stored (0 before
     * any check, which is never newer).
     */
    public static boolean isServerVersionNewer(int appVersion) {
        // Example: a stored 307 against appVersion 306 is newer; equal values are not.
        return PrefsStore.getInstance().getInt("SERVER_APP_VERSION", 0) > appVersion;
    }

    /**
     * 페이 화면 안내. Withdrawals and transfers are sent with the account PIN, so the screen
     * opens with a reminder to enter it.
     */
    public static void showPinRequired(Context context) {
        if (context != null) {
            Toast.makeText(context, "페이 거래에는 PIN 번호 입력이 필요합니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 로그인 후 총판 목록을 받을 수 있는지. The branch list is requested with the company (head
     * office) code, so it is loaded only when the login carried one.
     */
    public static boolean hasOrderStatus() {
        return StringUtils.hasText(SessionStore.getInstance().getHdCode());
    }

    /**
     * 세션 종료 (로그아웃, 인증 거부). The saved login goes, so no automatic login follows; the
     * login screen's backup id and password stay.
     */
    public static void clearSession() {
        SessionStore.getInstance().clear();
    }

    /**
     * 주문상태 관리 권한(레벨 3)이 없는 제한 모드.
     */
    public static boolean isLimitedMode() {
        // Example: with "YYNNYN", level 3 reads 'N', so limited mode is on.
        return !isLevelAllowed(3);
    }

    /**
     * 내 주문만 조회하는지. Head office and branch accounts see every order; any other account
     * only its own, so its user id goes into the history request.
     */
    public static boolean isUserFilterEnabled() {
        // With no type code at all, neither check matches, so the filter is on.
        return !isAccountTypeSeven() && !isAccountTypeFive();
    }

    /**
     * 개발 빌드 (빌드 유형 "debug").
     */
    public static boolean isDev() {
        return "debug".equals(AppConfig.getInstance().getBuildType());
    }

    /**
     * 네트워크 연결 여부.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MannaApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is still connecting is reported as unavailable.
        return info != null && info.isConnected();
    }
}

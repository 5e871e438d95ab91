/*
 * Static helpers that activities call to open and close screens with a shared slide animation, to
 * read intent extras and string resources with empty defaults, and to report app and device
 * details. Every screen launch catches ActivityNotFoundException and logs it through AppLogger, so
 * a missing target never crashes the caller. The slide variants call overridePendingTransition
 * right after starting or finishing, which is the order Android needs for the animation to apply.
 * Resource, version and device lookups go through MannaApp.getAppContext(), so they work without
 * an activity, and getDeviceId also uses PrefsStore to keep its fallback id.
 */
package com.callatra.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.o2osys.baro_manager.R;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 화면 전환, 인텐트 값, 리소스 문자열, 단말 정보 유틸리티.
 * 화면 전환은 오른쪽에서 들어오고 오른쪽으로 나가는 슬라이드를 쓴다.
 */
public class ActivityUtils {

    /**
     * Log tag for every error this class reports; the failing method's name is passed as the
     * message.
     */
    private static final String TAG = ActivityUtils.class.getSimpleName();

    /** ANDROID_ID를 얻지 못한 단말에서 쓰는 설치 식별자 키 */
    private static final String KEY_DEVICE_UUID = "DEVICE_UUID";

    private ActivityUtils() {
    }

    /**
     * 화면 열기 (슬라이드). A null activity or an intent no app can open is logged and ignored.
     */
    public static void startActivity(Activity activity, Intent intent) {
        // A null argument returns silently, so callers need no checks of their own.
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
            // Must come right after startActivity, because overridePendingTransition only affects
            // the transition just requested: the new screen slides in from the right while the
            // current one stays still; if startActivity throws, this line is skipped too.
            activity.overridePendingTransition(R.anim.show_from_right, R.anim.none);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "startActivity", e);
        }
    }

    /**
     * 다이얼로그 화면 열기 (전환 효과 없음).
     */
    public static void startDialog(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            // No overridePendingTransition here, so the system's default transition applies to
            // dialog-style screens.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "startDialog", e);
        }
    }

    /**
     * 결과를 받는 화면 열기 (슬라이드).
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            // The requestCode is passed through unchanged and comes back in the caller's
            // onActivityResult.
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.show_from_right, R.anim.none);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "startActivityForResult", e);
        }
    }

    /**
     * 결과를 받는 화면 열기 (전환 효과 없음).
     */
    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "launchActivityForResult", e);
        }
    }

    /**
     * 화면 닫기 (슬라이드). An activity that is already finishing only gets the slide, so this
     * may also be called from an overridden finish() after super.finish().
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        // Mirrors startActivity: the screen underneath stays still (R.anim.none) while the closing
        // one slides out to the right.
        activity.overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    /**
     * 앱 종료. Every activity of this task is finished.
     */
    public static void exitApp(Activity activity) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity; no exit animation is set.
        activity.finishAffinity();
    }

    /**
     * 뒤로가기 처리. An open left drawer is closed; otherwise the app exits.
     */
    public static void handleBackPressed(Activity activity, DrawerLayout drawerLayout) {
        // Only the START drawer is checked, and a null drawerLayout goes straight to exiting.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        exitApp(activity);
    }

    /**
     * 인텐트 문자열 값. A missing intent or extra gives "", so the result can go straight into a
     * switch.
     */
    public static String getStringExtra(Intent intent, String key) {
        // A null intent and an absent key both end up as null here; the next line maps either to
        // "".
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * 인텐트 정수 값. A missing intent or extra gives 0.
     */
    public static int getIntExtra(Intent intent, String key) {
        // An extra stored under another type also yields the default 0, and 0 cannot be told apart
        // from a real 0.
        return intent == null ? 0 : intent.getIntExtra(key, 0);
    }

    /**
     * 문자열 리소스.
     */
    public static String getString(int resId) {
        // The application context is used, so code without an activity can call this.
        return MannaApp.getAppContext().getString(resId);
    }

    /**
     * 문자열 리소스에 다른 문자열 리소스를 넣는다. With "%s 정보가 없습니다." and "배송원" this gives
     * "배송원 정보가 없습니다.".
     */
    public static String getString(int formatResId, int argResId) {
        Context context = MannaApp.getAppContext();
        return context.getString(formatResId, context.getString(argResId));
    }

    /**
     * 이름으로 찾은 문자열 리소스. getStringByName("ord_status_cd_3001") reads
     * R.string.ord_status_cd_3001; a name with no resource gives "".
     */
    public static String getStringByName(String name) {
        Context context = MannaApp.getAppContext();
        // The name is resolved at run time, so keys built from server codes can map to resources;
        // getIdentifier returns 0 when nothing in this package matches.
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId == 0 ? "" : context.getString(resId);
    }

    /**
     * 앱 버전 (versionName). "" when the package cannot be read.
     */
    public static String getAppVersion() {
        Context context = MannaApp.getAppContext();
        try {
            // Flag 0 asks for no extra package details, since only versionName is needed; it can
            // be null when the manifest sets none.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logError(TAG, "getAppVersion", e);
            return "";
        }
    }

    /**
     * 앱 서명 키 해시. Base64 of the SHA-1 of the first signing certificate, the form map and
     * login SDK consoles ask for. "" when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getAppHash(Activity activity) {
        // Without an activity the application context is used; both report the same package.
        Context context = activity != null ? activity : MannaApp.getAppContext();
        try {
            Signature[] signatures;
            PackageManager pm = context.getPackageManager();
            // From API 28 (P) signing details come from signingInfo; older releases use the
            // deprecated signatures field, hence the @SuppressWarnings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                // signingInfo can be null, which is treated below the same as having no
                // signatures.
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signer is hashed, so an app signed by several certificates reports
            // just that one.
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signatures[0].toByteArray());
            // NO_WRAP keeps the result on one line with no trailing newline, so it can be compared
            // or pasted as is.
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            AppLogger.logError(TAG, "getAppHash", e);
            return "";
        }
    }

    /**
     * 단말 식별자. The ANDROID_ID; where the device gives none, an id made once and kept in the
     * preferences, so the value stays the same across calls.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // ANDROID_ID can be null or empty on some devices; both cases fall through to the stored
        // id.
        String androidId = Settings.Secure.getString(MannaApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        PrefsStore prefs = PrefsStore.getInstance();
        String saved = prefs.getString(KEY_DEVICE_UUID, "");
        if (saved.isEmpty()) {
            // Removing the dashes leaves 32 hexadecimal characters.
            saved = UUID.randomUUID().toString().replace("-", "");
            // Saved before returning, so later calls read the same value; a new id appears only if
            // the saved entry is gone.
            prefs.putString(KEY_DEVICE_UUID, saved);
        }
        return saved;
    }

    /**
     * 단말 모델명.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * OS 버전 ("14").
     */
    public static String getOsVersion() {
        // RELEASE is the user-visible version string, such as "14" or "8.1.0", not the API level
        // number.
        return Build.VERSION.RELEASE;
    }

    /**
     * 전화 걸기. Opens the dialer with the number filled in; the user places the call. An empty
     * number does nothing.
     */
    public static void callPhone(Context context, String tel) {
        // A number of only spaces is rejected too, since trim() empties it.
        if (context == null || tel == null || tel.trim().isEmpty()) {
            return;
        }
        // ACTION_DIAL needs no CALL_PHONE permission, because the dialer only shows the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim()));
        // Starting an activity from a non-activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "callPhone", e);
        }
    }

    /**
     * 캐시 폴더 경로.
     */
    public static String getCachePath(Context context) {
        // This is the app's internal cache directory, which the system may clear when storage runs
        // low.
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * dp를 픽셀로.
     */
    public static float dpToPixel(float dp, Context context) {
        // Example: 16dp at density 2.0 gives 32.0 pixels; the result is a float, so callers round
        // as needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

/*
 * Sends the app's version to the server as an SLG1/LN00_01_V02 request and, when the reply has
 * outCode "1" and a non-empty version list, shows an update dialog built from the first list
 * entry. The reply is moved onto the UI thread before parsing because the dialog is created there.
 * Transport failures, error codes, an empty list and parse exceptions all end in the caller's
 * onFailure. The caller's onSuccess fires only after the dialog reports onDone, once the server's
 * maximum version and download URL are saved to PrefsStore.
 */
package com.callatra.auth;

import android.app.Activity;

import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResAppVersion;
import com.callatra.network.TcpManager;
import com.callatra.network.TcpManager.ResponseCallback;
import com.callatra.util.ActivityUtils;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import app.update.AppUpdater;
import app.update.UpdateCallback;
import lib.common.util.CommonUtil;

///
/// 애플리케이션의 버전을 체크하기 위해서 사용
///

public class AppVersionChecker {

    /**
     * Log tag passed to AppLogger when handling the version response throws.
     */
    private static final String TAG = "com.callatra.f.a.h";

    public static void checkVersion(Activity activity, ResponseCallback callback) {
        StringBuilder dLoad = new StringBuilder();

        // 테스트 모드인 경우 앱 버전 뒤에 테스트 문자열을 붙여서 서버로 전달
        String appVersion = ActivityUtils.getAppVersion().replace(".","");
        // Dots are stripped first, so a version of "3.06" is sent as "306"; in mode "T" the
        // test_version string resource is appended after those digits.
        CommonUtil.append(dLoad, CommonUtil.isEqual(MannaApp.getInstance().getMode(), "T") ? appVersion + activity.getString(R.string.test_version) : appVersion);

        String tcpCount = MessageHelper.nextTcpCount();
        String request = JsonParser.getInstance().buildRequest("SLG1", "LN00_01_V02", dLoad.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, request, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String message) {
                // handleVersionResponse builds and shows a dialog, so it is posted to the
                // activity's UI thread rather than run on the thread TcpManager delivers on.
                activity.runOnUiThread(() -> handleVersionResponse(message, callback, activity));
            }

            @Override
            public void onFailure(String message) {
                // 실패 시 콜백 호출
                callback.onFailure(message);
            }

            private void handleVersionResponse(String message, ResponseCallback callback, Activity activity) {
                try {
                    // 응답 메시지를 파싱합니다.
                    ResAppVersion res = JsonParser.getInstance().fromJson(message, ResAppVersion.class);

                    // Any outCode other than "1", null included, takes the else branch and reports
                    // the server's outMsg.
                    if ("1".equals(res.getOutCode())) {

                        if (CommonUtil.isEmpty(res.getAppVersionList())) {
                            // 버전 정보가 없는 경우
                            callback.onFailure(activity.getString(R.string.apk_error_version_empty));
                            return;
                        }

                        // 버전체크에 성공한 현재 시간을 저장한다.
                        PrefsStore.getInstance().putString("VERSION_LAST_SYNC_DATE", DateUtils.format("yyyyMMddHHmmss"));

                        // 업데이트 다이얼로그
                        AppUpdater.UpdateDialog updateDialog = new AppUpdater.UpdateDialog(activity);
                        // Only the first version entry is used; the emptiness check above ensures
                        // index 0 exists.
                        updateDialog.setUrl(res.getAppVersionList().get(0).getDownUrl());
                        updateDialog.setForceFlag(res.getAppVersionList().get(0).getVerValidYn());
                        updateDialog.setFallbackUrl(res.getAppVersionList().get(0).getSendMsg());
                        updateDialog.setVersion(res.getAppVersionList().get(0).getMaxAppVersion());
                        updateDialog.setListener(new UpdateCallback() {
                            @Override
                            public void onDone(String message) {
                                // 1. 최대 App Version
                                // 2. 서버에서 받은 Update URL
                                String appVersion = res.getAppVersionList().get(0).getMaxAppVersion().split("_")[0].replaceAll("[., ]", "");
                                String downUrl = res.getAppVersionList().get(0).getDownUrl();
                                // 3.06 -> 306 으로 파싱해서 저장
                                PrefsStore.getInstance().putInt("SERVER_APP_VERSION", CommonUtil.toInt(appVersion));
                                PrefsStore.getInstance().putString("SERVER_APP_URL", downUrl);

                                callback.onSuccess(message);
                            }

                            @Override
                            public void onError(String message) {
                                // 실패 처리
                                callback.onFailure(message);
                            }
                        });
                        // Nothing reaches the callback until the dialog calls onDone or onError.
                        updateDialog.show();

                    } else {
                        // 버전 체크 실패
                        callback.onFailure(res.getOutMsg());
                    }
                } catch (Exception e) {
                    // 버전 체크 오류
                    AppLogger.logError(TAG, "getAppVersionCheck", e);
                    // Any exception while parsing or setting up the dialog, such as malformed
                    // JSON, is logged and reported with the generic version-check error string.
                    callback.onFailure(activity.getString(R.string.apk_error_version_check_error));
                }
            }
        });

    }
}

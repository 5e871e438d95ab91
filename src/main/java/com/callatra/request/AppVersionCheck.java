/*
 * Asks the server for the newest app version over TCP, then shows an update dialog built from the
 * first returned entry. The caller's callback hears the outcome. checkAppVersion sends the
 * request, and the reply is moved to the UI thread for handleResponse. On success, handleResponse
 * records the sync time, and once the dialog finishes it stores the server version number and
 * download URL in preferences.
 */
package com.callatra.request;

import com.callatra.Notifier;
import com.callatra.common.AppConfig;
import com.callatra.session.PrefsStore;
import com.callatra.entity.packet.ResAppVersion;
import com.callatra.network.TcpManager;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.ActivityUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import app.update.AppUpdater;
import app.update.UpdateCallback;
import fenriRa.hermes.commonActivity.BaseActivity;

public class AppVersionCheck {

    private static final String TAG;

    static {
        TAG = "com.callatra.f.a.e";
    }

    /** * 앱 버전 체크 */
    public static void checkAppVersion(BaseActivity activity, TcpManager.ResponseCallback tcpCallback) {
        // The installed version is sent with its dots removed, e.g. "1.2.3" becomes "123".
        StringBuilder sb = new StringBuilder();

        String appVersion = ActivityUtils.getAppVersion();
        appVersion = appVersion.replace(".", "");

        // 테스트 모드면 버전 뒤에 테스트 문구 붙임
        if (StringUtils.equalsNonBlank(AppConfig.getInstance().getServerType(), "T")) {
            // Only a server type equal to "T" adds the test label, so the server receives a
            // different version string from test builds.
            appVersion = appVersion + activity.getString(R.string.test_version);
        }

        AppUtility.appendCell(sb, appVersion);         /* IN_LABEL_1 사용자 APP 버전 */
        // The same id goes into the request body and to sendTcp, which uses it to pair the reply
        // with this request.
        String tranUid = Notifier.nextTcpCount();
        String tcpData = JsonParser.getInstance().buildRequest("SLG1", "LN00_01_V02",
                                                                sb.toString(), tranUid);
        TcpManager.getInstance().sendTcp(tranUid, tcpData, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // Posted to the UI thread because handleResponse creates and shows a dialog. The
                // failure path below is not posted and runs on whichever thread the TCP layer
                // calls it from.
                activity.runOnUiThread(() -> handleResponse(responseBody, tcpCallback, activity));
            }

            @Override
            public void onFailure(String message) {
                tcpCallback.onFailure(message);
            }
        });
    }

    private static void handleResponse(String responseBody, TcpManager.ResponseCallback tcpCallback,
                                       BaseActivity activity) {
        try {
            final ResAppVersion version = JsonParser.getInstance().fromJson(responseBody, ResAppVersion.class);

            // Only an outCode of "1" counts as success. Any other code passes the server's outMsg
            // straight to the caller.
            if ("1".equals(version.getOutCode())) {
                if (AppUtility.isEmptyList(version.getAppVersionList())) {
                    tcpCallback.onFailure(activity.getString(R.string.apk_error_version_empty));
                    return;
                }
                // The sync time is saved before the dialog is shown, so it is recorded even when
                // the update later ends in onError.
                PrefsStore.getInstance().putString("VERSION_LAST_SYNC_DATE",
                                                       DateUtils.format("yyyyMMddHHmmss"));

                AppUpdater.UpdateDialog dialog = new AppUpdater.UpdateDialog(activity);
                dialog.setUrl(version.getAppVersionList().get(0).getDownUrl());
                dialog.setForceFlag(version.getAppVersionList().get(0).getVerValidYn());
                dialog.setFallbackUrl(version.getAppVersionList().get(0).getSendMsg());
                dialog.setVersion(version.getAppVersionList().get(0).getMaxAppVersion());
                dialog.setListener(new UpdateCallback() {
                    @Override
                    public void onDone(String messageBody) {
                        // Uses the first entry's version, cut at the first underscore and stripped
                        // of dots. For example "1.2.5_x" gives "1.2.5", then "125", which is
                        // stored as the int 125.
                        String v = version.getAppVersionList().get(0).getMaxAppVersion().split("_")[0];
                        String u = version.getAppVersionList().get(0).getDownUrl();

                        String finalV = v.replace(".", "").trim();
                        PrefsStore.getInstance().putInt("SERVER_APP_VERSION",
                                                            StringUtils.parseIntSafe(finalV));
                        PrefsStore.getInstance().putString("SERVER_APP_URL", u);

                        tcpCallback.onSuccess(messageBody);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        tcpCallback.onFailure(errorMsg);
                    }
                });
                dialog.show();
            } else {
                tcpCallback.onFailure(version.getOutMsg());
            }
        } catch (Exception e) {
            // Any exception while decoding or reading the reply, including a null result from
            // fromJson, is logged and then ends in one generic failure message.
            AppLogger.logError(TAG, "getAppVersionCheck", e);
            tcpCallback.onFailure(activity.getString(R.string.apk_error_version_check_error));
        }
    }


}

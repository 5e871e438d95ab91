/*
 * Except for logout, each request first checks its inputs with InputValidator, and a failed check
 * ends it with an empty message and nothing sent. Fields are joined in a fixed order with
 * CommonUtil.append and wrapped with a two-part code by JsonParser.buildRequest. The message goes
 * out under a count taken from MessageHelper just before. Login and logout handle their replies on
 * the activity's UI thread and change shared state: preferences, the SessionStore login, the order
 * sync service and the local database. The phone change reply updates the stored phone before it
 * is passed on.
 */
package com.callatra.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.callatra.MessageHelper;
import com.callatra.activity.LoginActivity;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.entity.database.cache.DbReset;
import com.callatra.entity.database.cache.RealmNameChecker;
import com.callatra.entity.packet.ResLogin;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.service.ServiceUtil;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import lib.common.res.ResourceUtil;
import lib.common.util.CommonUtil;
import lib.common.util.TokenUtil;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * Client-side request builders for login, logout and phone authentication, each sent as one TCP
 * message through TcpManager.
 */
public class AuthFlow {

    /**
     * Tag given to AppLogger.logError by logout and verifyPhoneChange.
     */
    private static final String logTag = "com.callatra.f.a.j";

    /**
     * Sends the phone number and the typed code, in that order, as AAD1 with SY01_02_V01. The
     * reply goes to the caller's callback as it is, with no UI-thread switch here.
     */
    public static void verifyAuthCode(String inPhoneNo, String authCode, TcpManager.ResponseCallback callback) {

        // The code's rule string is filled from the LEN_AUTH_CODE resource: when that integer is 6
        // it reads "null|number|max:6". The phone check passes no view.
        if(!InputValidator.validate(inPhoneNo, R.string.auth_request_check, "null", null, "Y")
           || !InputValidator.validate(authCode, "인증번호", String.format("null|number|max:%d", ResourceUtil.getInteger(R.integer.LEN_AUTH_CODE)))) {
            // A failed check reports an empty message, and no request is sent.
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();
        CommonUtil.append(params, inPhoneNo);
        CommonUtil.append(params, authCode);

        // One count is taken per request, and the same value goes into the message and to sendTcp.
        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("AAD1", "SY01_02_V01", params.toString(), tcpCount);

        TcpManager.getInstance().sendTcp(tcpCount, message, callback);
    }

    /**
     * Sends the credentials with device details. On out code "1" it stores the branch code,
     * switches the order sync and saves the login before reporting success.
     */
    public static void login(Activity activityContext, String userId, String passWd, EditText idText, EditText passwdText, TcpManager.ResponseCallback callback) {

        // An empty ID or password stops here, with the matching EditText given to the validator,
        // before any state below is touched.
        if(!InputValidator.validate(userId, "ID", "null", idText)
           || !InputValidator.validate(passWd, "패스워드", "null", passwdText)) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        // These two steps run before the request is sent and are not undone if the login later
        // fails.
        RealmNameChecker.checkRealmChanged(userId);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId);

        String alias = ActivityUtils.getDeviceId();
        String stlPhone = "A";
        String phone = ActivityUtils.getDeviceModel();
        String OS = ActivityUtils.getOsVersion();
        String appKD = "S";
        String version = ActivityUtils.getAppVersion();

        // Dots are stripped, so "1.2.3" becomes "123" before any test suffix is appended.
        version = version.replace(".", "");
        // test server mode: mark the app kind and version as test
        if(StringUtils.isEqual(MannaApp.getConfig().getServerType(), "T")) {
            version += MannaApp.getAppContext().getString(R.string.test_version);
            appKD = "T";
        }

        String fbToken = TokenUtil.getToken(activityContext);
        // The push token is fitted to a fixed length of 200 by getBizBytesFixLen.
        fbToken = CommonUtil.getBizBytesFixLen(fbToken, 200 - 0);

        String dbUrl = "202009031000";

        // The eleven fields go in this fixed order. The last one is the raw server type from the
        // config, not appKD.
        CommonUtil.append(params, userId);
        CommonUtil.append(params, passWd);
        CommonUtil.append(params, alias);
        CommonUtil.append(params, stlPhone);
        CommonUtil.append(params, phone);
        CommonUtil.append(params, OS);
        CommonUtil.append(params, appKD);
        CommonUtil.append(params, version);
        CommonUtil.append(params, dbUrl);
        CommonUtil.append(params, fbToken);
        CommonUtil.append(params, MannaApp.getConfig().getServerType());

            final String tcpCount = MessageHelper.nextTcpCount();
            final String message = JsonParser.getInstance().buildRequest("SLG1", "GR01_06_V02", params.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String result) {

                    // Parsing and every store update run on the activity's UI thread.
                    activityContext.runOnUiThread(() -> {

                        try {

                            ResLogin resData = JsonParser.getInstance().fromJson(result, ResLogin.class);

                            // Only out code "1" touches local state. Any other code falls through
                            // to onSuccess with the raw reply, and the caller reads the code
                            // itself.
                            if("1".equals(resData.getOutCode())) {

                                // A success with no login rows fails with login_error_list.
                                // Otherwise only the first row is used.
                                if(AppUtility.isEmptyValue(resData.getLoginList())) {
                                    callback.onFailure(MannaApp.getAppContext().getString(R.string.login_error_list));
                                    return;
                                }
                                ResLogin.Login logIn = resData.getLoginList().get(0);

                                PrefsStore.getInstance().putString("BR_CODE_LIST", logIn.getBrCode());

                                String prevUserId = PrefsStore.getInstance().getString("ORDER_SYNC_USER_ID", "");
                                // The order sync is stopped when this user differs from the one
                                // stored by the last successful reply, and started when it is the
                                // same.
                                if (!StringUtils.isEqual(userId, prevUserId)) {
                                    ServiceUtil.stopOrderSync();
                                } else {
                                    ServiceUtil.startOrderSync();
                                }

                                // The id is stored before the save below, so it stays even when
                                // that save fails.
                                PrefsStore.getInstance().putString("ORDER_SYNC_USER_ID", userId);

                                // A failed save reports login_error_save, and onSuccess is not
                                // called.
                                if (!SessionStore.getInstance().saveLogin(userId, passWd, logIn)) {
                                    callback.onFailure(MannaApp.getAppContext().getString(R.string.login_error_save));
                                    return;
                                }
                            }

                        } catch (Exception ex) {
                            // Any exception while parsing or storing replaces the reply with the
                            // generic error_message.
                            callback.onFailure(MannaApp.getAppContext().getString(R.string.error_message));
                            return;
                        }
                        // Reached after a successful save on out code "1", and for every other out
                        // code.
                        callback.onSuccess(result);
                    });
                }

                @Override
                public void onFailure(String message) {
                    // Send failures are passed on as they are, without a UI-thread switch.
                    callback.onFailure(message);
                }
            });
    }

    /**
     * Sends user id, device id and session token as AAD1 with ST08_17_V01. Only a reply with out
     * code "1" wipes local state and returns to the login screen.
     */
    public static void logout(BaseActivity activity) {
        StringBuilder params = new StringBuilder();

        CommonUtil.append(params, SessionStore.getInstance().getUserId());
        CommonUtil.append(params, ActivityUtils.getDeviceId());
        CommonUtil.append(params, SessionStore.getInstance().getToken());

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("AAD1", "ST08_17_V01", params.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(() -> {
                    try {
                        ResponseHeader resData = JsonParser.getInstance().fromJson(result, ResponseHeader.class);
                        if("1".equals(resData.getOutCode())) {

                            AppFlavor.clearSession();

                            // The syncs stop and their cursors go with the rows they describe,
                            // so the next login loads the whole lists again.
                            ServiceUtil.resetServices();
                            DbReset.getInstance().reset();

                            Intent logoutIntent = new Intent(MannaApp.getAppContext(), LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK drops the current back stack, leaving the
                            // login screen alone in a new task.
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.startActivity(activity, logoutIntent);
                            AppUtility.postNotifyEvent("MAIN_EXIT");
                        } else {
                            // Any other out code shows the server's message and keeps the session
                            // as it is.
                            MessageHelper.showToast(resData.getOutMsg());
                        }
                    } catch(Exception e) {
                        AppLogger.logError(logTag, "modUserLogOut", e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        // The progress indicator is hidden on every path, including a parse error.
                        activity.hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // A send failure also hides the progress and shows the message, both on the UI
                // thread.
                activity.runOnUiThread(() -> {
                    activity.hideProgress();
                    MessageHelper.showToast(message);
                });
            }
        });
    }

    /**
     * Confirms an auth code for a phone change. The fields go as: phone, code, account type with
     * its identifier, user id and new phone.
     */
    public static void verifyPhoneChange(String phoneNumber, String authCode, String newPhoneNumber, EditText authCodeView, TcpManager.ResponseCallback callback) {
        if(!InputValidator.validate(phoneNumber, R.string.auth_request_check, "null", null, "Y")
            || !InputValidator.validate(authCode, "인증번호", ResourceUtil.format("null|number|max:%d", R.integer.LEN_AUTH_CODE), authCodeView)) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        CommonUtil.append(params, phoneNumber);
        CommonUtil.append(params, authCode);

        // Type-seven accounts are identified by "7" with the session phone number, all others by
        // "5" with the session id.
        if(AppFlavor.isAccountTypeSeven()) {
            CommonUtil.append(params, "7");
            CommonUtil.append(params, SessionStore.getInstance().getPhoneNumber());
        } else {
            CommonUtil.append(params, "5");
            CommonUtil.append(params, SessionStore.getInstance().getId());
        }
        CommonUtil.append(params, SessionStore.getInstance().getUserId());
        CommonUtil.append(params, newPhoneNumber);

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("SLG1", "LN00_04_V01", params.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {

            // This handler does not switch to the UI thread, so callback.onSuccess runs on the
            // thread TcpManager calls it from.
            @Override
            public void onSuccess(String result) {
                // The stored phone is updated only when the server answers "1"; every reply still
                // reaches callback.onSuccess.
                try {
                    ResponseHeader resData = JsonParser.getInstance().fromJson(result, ResponseHeader.class);
                    if("1".equals(resData.getOutCode())) {
                        SessionStore.getInstance().updatePhone(newPhoneNumber);
                    }
                } catch(Exception e) {
                    AppLogger.logError(logTag, "verifyPhoneChange", e);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) { callback.onFailure(message); }
        });
    }

    /**
     * Passes the session's stored phone number in the authCode slot of requestAuthCodeToPhone,
     * with no view, so that number is the one checked and sent last.
     */
    public static void requestAuthCode(String phoneNumber, TcpManager.ResponseCallback callback) {
        requestAuthCodeToPhone(phoneNumber, SessionStore.getInstance().getPhoneNumber(), null, callback);
    }

    /**
     * The authCode argument is handled as a phone number. It is normalized, must pass the null and
     * phone rules, and is sent as the last field after phoneNumber.
     */
    public static void requestAuthCodeToPhone(String phoneNumber, String authCode, EditText authCodeView, TcpManager.ResponseCallback callback) {
        authCode = StringUtils.normalizePhoneNumber(authCode);
        if(!InputValidator.validate(authCode, "인증요청할 전화번호 없거나 형식이 잘못되었습니다", "null|phone", authCodeView, "Y")) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        // The account-type pair is built as in verifyPhoneChange, so both messages identify the
        // account the same way.
        if(AppFlavor.isAccountTypeSeven()) {
            CommonUtil.append(params, "7");
            CommonUtil.append(params, SessionStore.getInstance().getPhoneNumber());
        } else {
            CommonUtil.append(params, "5");
            CommonUtil.append(params, SessionStore.getInstance().getId());
        }
        CommonUtil.append(params, SessionStore.getInstance().getUserId());
        CommonUtil.append(params, phoneNumber);
        CommonUtil.append(params, authCode);

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("SLG1", "LN00_03_V01", params.toString(), tcpCount);

        // The reply reaches the caller unchanged.
        TcpManager.getInstance().sendTcp(tcpCount, message, callback);
    }
}

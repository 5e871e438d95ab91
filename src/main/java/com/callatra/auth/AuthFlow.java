package com.callatra.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.callatra.MessageHelper;
import com.callatra.activity.LoginActivity;
import com.callatra.app.AppContext;
import com.callatra.app.AppPreferences;
import com.callatra.app.UserSession;
import com.callatra.entity.database.cache.DbReset;
import com.callatra.entity.database.cache.RealmNameChecker;
import com.callatra.entity.packet.ResLogin;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.tcp.TcpClient;
import com.callatra.service.ServiceUtil;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import lib.common.res.ResourceUtil;
import lib.common.util.PacketUtil;
import lib.common.util.TokenUtil;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * Client-side request builders for login, logout and phone authentication, each sent as one TCP
 * message through TcpClient.
 */
public class AuthFlow {

    private static final String logTag = "com.callatra.f.a.j";

    /**
     * Checks the phone number and code locally, then sends both in one request; nothing is sent if
     * a check fails.
     */
    public static void verifyAuthCode(String inPhoneNo, String authCode, TcpClient.ResponseCallback callback) {

        if(!InputValidator.checkRequired(inPhoneNo, R.string.auth_request_check, "null", null, "Y")
           || !InputValidator.checkFormat(authCode, "인증번호", String.format("null|number|max:%d", ResourceUtil.getInteger(R.integer.LEN_AUTH_CODE)))) {
            // An empty message marks a local validation failure rather than a server reply.
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();
        PacketUtil.appendField(params, inPhoneNo);
        PacketUtil.appendField(params, authCode);

        // The same counter value goes into the message and into post, so both must come from this
        // one call.
        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("AAD1", "SY01_02_V01", params.toString(), tcpCount);

        TcpClient.getInstance().post(tcpCount, message, callback);
    }

    /**
     * Sends the account and device details in a fixed field order; on a "1" out code it stores the
     * branch list, the sync user and the session before reporting success.
     */
    public static void login(Activity activityContext, String userId, String passWd, EditText idText, EditText passwdText, TcpClient.ResponseCallback callback) {

        if(!InputValidator.checkInput(userId, "ID", "null", idText)
           || !InputValidator.checkInput(passWd, "패스워드", "null", passwdText)) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        RealmNameChecker.check(userId);
        com.google.firebase.crashlytics.c.a().e(userId);

        String alias = ActivityUtils.getDeviceId();
        String stlPhone = "A";
        String phone = ActivityUtils.getDeviceModel();
        String OS = ActivityUtils.getOsVersion();
        String appKD = "S";
        String version = ActivityUtils.getAppVersion();

        // Dots are removed, so "1.2.3" is sent as "123".
        version = version.replace(".", "");
        // test server mode: mark the app kind and version as test
        if(StringUtils.isEqual(AppContext.getConfig().getServerMode(), "T")) {
            version += AppContext.getContext().getString(R.string.test_version);
            appKD = "T";
        }

        String fbToken = TokenUtil.getToken(activityContext);
        // The token is passed through the fixed-length helper with 200, so this field has that
        // length in the request.
        fbToken = PacketUtil.getBizBytesFixLen(fbToken, 200 - 0);

        String dbUrl = "202009031000";

        // The field order below is the request layout; adding, removing or reordering a field
        // shifts every field after it.
        PacketUtil.appendField(params, userId);
        PacketUtil.appendField(params, passWd);
        PacketUtil.appendField(params, alias);
        PacketUtil.appendField(params, stlPhone);
        PacketUtil.appendField(params, phone);
        PacketUtil.appendField(params, OS);
        PacketUtil.appendField(params, appKD);
        PacketUtil.appendField(params, version);
        PacketUtil.appendField(params, dbUrl);
        PacketUtil.appendField(params, fbToken);
        PacketUtil.appendField(params, AppContext.getConfig().getServerMode());

            final String tcpCount = MessageHelper.nextTcpCount();
            final String message = JsonParser.getInstance().buildRequest("SLG1", "GR01_06_V02", params.toString(), tcpCount);

            TcpClient.getInstance().post(tcpCount, message, new TcpClient.ResponseCallback() {

                @Override
                public void onSuccess(String result) {

                    // Parsing and storing run on the UI thread, so callback.onSuccess runs there
                    // too; failures are passed on from the client's own thread.
                    activityContext.runOnUiThread(() -> {

                        try {

                            ResLogin resData = JsonParser.getInstance().parseResponse(result, ResLogin.class);

                            // Other out codes skip all storing but still reach callback.onSuccess
                            // with the raw result, so the caller has to check the code itself.
                            if("1".equals(resData.getOutCode())) {

                                // An empty list fails before any preference is written.
                                if(ObjectUtils.isEmpty(resData.getLoginList())) {
                                    callback.onFailure(AppContext.getContext().getString(R.string.login_error_list));
                                    return;
                                }
                                ResLogin.Login logIn = resData.getLoginList().get(0);

                                AppPreferences.getInstance().putString("BR_CODE_LIST", logIn.getBrCode());

                                // Must be read before ORDER_SYNC_USER_ID is overwritten below; a
                                // different user stops order sync, the same user restarts it.
                                String prevUserId = AppPreferences.getInstance().getString("ORDER_SYNC_USER_ID", "");
                                if (!StringUtils.isEqual(userId, prevUserId)) {
                                    ServiceUtil.stopOrderSync();
                                } else {
                                    ServiceUtil.startOrderSync();
                                }

                                AppPreferences.getInstance().putString("ORDER_SYNC_USER_ID", userId);

                                // When saving fails, BR_CODE_LIST and ORDER_SYNC_USER_ID have
                                // already been written and stay written.
                                if (!UserSession.getInstance().saveLogin(userId, passWd, logIn)) {
                                    callback.onFailure(AppContext.getContext().getString(R.string.login_error_save));
                                    return;
                                }
                            }

                        } catch (Exception ex) {
                            // Any error while parsing or storing, including a null response list
                            // element, ends in the generic message and never in onSuccess.
                            callback.onFailure(AppContext.getContext().getString(R.string.error_message));
                            return;
                        }
                        callback.onSuccess(result);
                    });
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }
            });
    }

    /**
     * Progress is dismissed on every outcome, so callers show it before calling; local data is
     * cleared only when the server answers "1".
     */
    public static void logout(BaseActivity activity) {
        StringBuilder params = new StringBuilder();

        PacketUtil.appendField(params, UserSession.getInstance().getUserId());
        PacketUtil.appendField(params, ActivityUtils.getDeviceId());
        PacketUtil.appendField(params, UserSession.getInstance().getToken());

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("AAD1", "ST08_17_V01", params.toString(), tcpCount);
        TcpClient.getInstance().post(tcpCount, message, new TcpClient.ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(() -> {
                    try {
                        ResponseHeader resData = JsonParser.getInstance().parseResponse(result, ResponseHeader.class);
                        if("1".equals(resData.getOutCode())) {

                            // The session is cleared before the database reset and before
                            // LoginActivity opens, so the new screen starts with no logged-in
                            // user.
                            AppFlavor.clearSession();

                            DbReset.getInstance().reset();

                            Intent logoutIntent = new Intent(AppContext.getContext(), LoginActivity.class);
                            // CLEAR_TASK takes effect only together with NEW_TASK; together they
                            // drop the existing screens, so back cannot return to them.
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.openActivity(activity, logoutIntent);
                            ObjectUtils.postEvent("MAIN_EXIT");
                        } else {
                            MessageHelper.showToast(resData.getOutMsg());
                        }
                    } catch(Exception e) {
                        Logger2.logError(logTag, "modUserLogOut", e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        activity.dismissProgress();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                activity.runOnUiThread(() -> {
                    activity.dismissProgress();
                    MessageHelper.showToast(message);
                });
            }
        });
    }

    /**
     * The flavour decides the marker and the identifier sent in the third and fourth fields; the
     * rest of the order matches requestAuthCodeToPhone.
     */
    public static void verifyPhoneChange(String phoneNumber, String authCode, String newPhonbeNumber, EditText authCodeView, TcpClient.ResponseCallback callback) {
        if(!InputValidator.checkRequired(phoneNumber, R.string.auth_request_check, "null", null, "Y")
            || !InputValidator.checkInput(authCode, "인증번호", ResourceUtil.format("null|number|max:%d", R.integer.LEN_AUTH_CODE), authCodeView)) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        PacketUtil.appendField(params, phoneNumber);
        PacketUtil.appendField(params, authCode);

        if(AppFlavor.isAlternate()) {
            PacketUtil.appendField(params, "7");
            PacketUtil.appendField(params, UserSession.getInstance().getPhoneNumber());
        } else {
            PacketUtil.appendField(params, "5");
            PacketUtil.appendField(params, UserSession.getInstance().getAccountId());
        }
        PacketUtil.appendField(params, UserSession.getInstance().getUserId());
        PacketUtil.appendField(params, newPhonbeNumber);

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("SLG1", "LN00_04_V01", params.toString(), tcpCount);
        TcpClient.getInstance().post(tcpCount, message, new TcpClient.ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                // The stored phone is updated without reading the response body, so any reply that
                // reaches onSuccess counts as a change.
                UserSession.getInstance().updatePhone(newPhonbeNumber);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) { callback.onFailure(message); }
        });
    }

    public static void requestAuthCode(String phoneNumber, TcpClient.ResponseCallback callback) {
        // The saved phone is passed in the authCode position, where it is normalised and checked
        // as a phone number.
        requestAuthCodeToPhone(phoneNumber, UserSession.getInstance().getSavedPhone(), null, callback);
    }

    public static void requestAuthCodeToPhone(String phoneNumber, String authCode, EditText authCodeView, TcpClient.ResponseCallback callback) {
        // Normalising before the check means the value is both validated and sent in normalised
        // form.
        authCode = StringUtils.normalizePhone(authCode);
        if(!InputValidator.checkRequired(authCode, "인증요청할 전화번호 없거나 형식이 잘못되었습니다", "null|phone", authCodeView, "Y")) {
            callback.onFailure("");
            return;
        }

        StringBuilder params = new StringBuilder();

        if(AppFlavor.isAlternate()) {
            PacketUtil.appendField(params, "7");
            PacketUtil.appendField(params, UserSession.getInstance().getPhoneNumber());
        } else {
            PacketUtil.appendField(params, "5");
            PacketUtil.appendField(params, UserSession.getInstance().getAccountId());
        }
        PacketUtil.appendField(params, UserSession.getInstance().getUserId());
        PacketUtil.appendField(params, phoneNumber);
        PacketUtil.appendField(params, authCode);

        final String tcpCount = MessageHelper.nextTcpCount();
        final String message = JsonParser.getInstance().buildRequest("SLG1", "LN00_03_V01", params.toString(), tcpCount);

        TcpClient.getInstance().post(tcpCount, message, callback);
    }
}

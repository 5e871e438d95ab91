/*
 * Drives the login screen. It restores saved credentials and logs in automatically when the
 * session already holds an id and password; otherwise a login starts from the button or the
 * keyboard action. A successful login passes through prompts for phone and device authentication,
 * whose result screens report back through onActivityResult. It then runs the inner DataLoader's
 * chain of server calls, where each step starts the next only from its success callback on the UI
 * thread. Any failure stops the chain, clears the status text and shows a toast. The session and
 * preference singletons are captured at construction and shared by every step, and the last step
 * opens the main screen and finishes this one.
 */
package com.callatra.activity;

import io.realm.Realm;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.callatra.MessageHelper;
import com.callatra.binding.ActivityLoginBinding;
import com.callatra.listener.ResultCallback;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.dialog.AuthDeviceDialog;
import com.callatra.dialog.AuthTelDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResBr;
import com.callatra.entity.packet.ResConfig;
import com.callatra.entity.packet.ResLogin;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.auth.ArticleRequest;
import com.callatra.auth.AuthFlow;
import com.callatra.auth.TextSyncRequest;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import fenriRa.hermes.commonActivity.BaseActivity;
import com.callatra.util.LoadingPopups;

import org.slf4j.Logger;

public final class LoginActivity extends BaseActivity {

    /**
     * Inflated on the first getBinding call, which onCreate makes before any listener can fire.
     * LazyThreadSafetyMode.NONE adds no locking, so the binding must only be touched from the UI
     * thread, which every caller here is on directly or through runOnUiThread.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ActivityLoginBinding>() {
        @Override
        public final ActivityLoginBinding invoke() {
            LayoutInflater inflater = LoginActivity.this.getLayoutInflater();
            return ActivityLoginBinding.inflate(inflater);
        }
    });
    private final SessionStore userInfo;
    /**
     * Assigned only from a successful login response and read again when the phone-auth result
     * arrives, so request code 1 relies on a login having completed in this instance.
     */
    private ResLogin.Login loginInfo;
    private final PrefsStore prefs;
    private final DataLoader dataLoader;
    private final TextView.OnEditorActionListener editorListener;
    private final View.OnClickListener clickListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the phone-auth screen and 2 from the device-auth screen, both
        // launched in checkAuthRequired. Any other code, or any result other than RESULT_OK, does
        // nothing and leaves the user on the login form.
        if (requestCode != 1) {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                // Both flags are treated as satisfied, which sends the flow straight to the server
                // time sync.
                this.checkAuthRequired("Y", "Y");
            }
        } else if (resultCode == RESULT_OK) {
            // Phone auth is now done, so the check re-runs with the device flag from the login
            // response; a user missing both goes through the phone prompt, then the device prompt.
            this.checkAuthRequired("Y", this.loginInfo.getDeviceAuth());
        }
    }

    /**
     * Phone auth is checked before device auth, and only the exact string "N" opens a prompt; null
     * or any other value counts as satisfied. With nothing missing the chain continues with
     * syncServerTime. Example: ("N", "N") shows the phone prompt first, and its OK result
     * re-enters here with ("Y", "N").
     */
    private final void checkAuthRequired(String authTelYn, String deviceAuth) {
        if ("N".equals(authTelYn)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.auth_tel_empty);
            builder.setPositiveButton("네", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MannaApp.getAppContext(), AuthTelDialog.class);
                    // Request code 1 routes the result back to the phone branch of
                    // onActivityResult.
                    ActivityUtils.launchActivityForResult(activityOf(LoginActivity.this), intent, 1);
                }
            });
            // Declining uses a shared listener that only calls AppFlavor.clearSession; no request
            // follows, so the chain stops here.
            builder.setNegativeButton("아니오", TelAuthCancelListener.instance);
            builder.show();
        } else if ("N".equals(deviceAuth)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.auth_device_empty);
            builder.setPositiveButton("네", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MannaApp.getAppContext(), AuthDeviceDialog.class);
                    // Request code 2 maps to the device branch of onActivityResult, which resumes
                    // with both flags forced to "Y".
                    ActivityUtils.launchActivityForResult(activityOf(LoginActivity.this), intent, 2);
                }
            });
            builder.setNegativeButton("아니오", DeviceAuthCancelListener.instance);
            builder.show();
        } else {
            dataLoader.syncServerTime();
        }
    }

    private final void setStatusText(String str) {
        getBinding().tvState.setText(str);
    }

    /**
     * Called on each checkbox click and before each manual login, so the stored flags match what
     * onCreate restores on the next launch.
     */
    private final void saveCheckboxes() {
        prefs.putBoolean("id_save_flag", getBinding().cbIdSave.isChecked());
        prefs.putBoolean("password_save_flag", getBinding().cbPasswordSave.isChecked());
    }

    /**
     * Runs as the last step of the chain. The log below reads DVRY_DISTANCE_RANGE with a default
     * of 5 before the branch-type block can store its default of 0, so a first login for such a
     * type logs 5 yet saves 0.
     */
    private final void navigateToMain() {
        this.logger.info("[로그인] " + SessionStore.getInstance().getId());
        this.logger.info("[설정거리] " + this.prefs.getInt("DVRY_DISTANCE_RANGE", 5));
        this.logger.info("[총판정보] CODE:" + this.userInfo.getBrCode() + " NAME:" + this.userInfo.getBrName() + " DVRY:" + this.userInfo.getDvryTypeCd() + " DVRYST:" + this.userInfo.getDvryStCode());
        boolean startsWithType;
        // getLoginBrTypeCd must be non-null here, since startsWith on null throws. For codes
        // starting with "1002" or "1003" each key is written back with its current value, so only
        // an absent key changes: it becomes 3 for the sort type and 0 for the distance. Other
        // codes leave both keys untouched.
        String loginBrTypeCd = SessionStore.getInstance().getLoginBrTypeCd();
        startsWithType = loginBrTypeCd.startsWith("1002");
        if (startsWithType) {
            PrefsStore.getInstance().putInt("ORDER_SORT_TYPE", PrefsStore.getInstance().getInt("ORDER_SORT_TYPE", 3));
            PrefsStore.getInstance().putInt("DVRY_DISTANCE_RANGE", PrefsStore.getInstance().getInt("DVRY_DISTANCE_RANGE", 0));
        } else {
            startsWithType = SessionStore.getInstance().getLoginBrTypeCd().startsWith("1003");
            if (startsWithType) {
                PrefsStore.getInstance().putInt("ORDER_SORT_TYPE", PrefsStore.getInstance().getInt("ORDER_SORT_TYPE", 3));
                PrefsStore.getInstance().putInt("DVRY_DISTANCE_RANGE", PrefsStore.getInstance().getInt("DVRY_DISTANCE_RANGE", 0));
            }
        }
        startActivity(new Intent(MannaApp.getAppContext(), MainActivity.class));
        // finish removes this screen, so it is not left beneath the main screen.
        finish();
    }

    /**
     * Manual login reads the field text, whereas auto-login uses the session values. Checkbox
     * state is saved first, so it persists even if the request fails.
     */
    private final void performLogin() {
        saveCheckboxes();
        setStatusText("로그인 중...");
        this.dataLoader.requestLogin(String.valueOf(getBinding().etId.getText()), String.valueOf(getBinding().etPassword.getText()));
    }

    @Override
    public void onBackPressed() {
        // Back is sent to ActivityUtils.exitApp instead of the default behaviour of finishing this
        // screen.
        ActivityUtils.exitApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = getBinding();
        setContentView(binding.getRoot());
        getBinding().etPassword.setOnEditorActionListener(editorListener);
        getBinding().cbIdSave.setOnClickListener(clickListener);
        getBinding().cbPasswordSave.setOnClickListener(clickListener);
        getBinding().btnLogin.setOnClickListener(clickListener);
        // Both flags default to true when never saved, so on a first run the fields are filled
        // from the session.
        getBinding().cbIdSave.setChecked(prefs.getBoolean("id_save_flag", true));
        getBinding().cbPasswordSave.setChecked(prefs.getBoolean("password_save_flag", true));
        if (getBinding().cbIdSave.isChecked()) {
            getBinding().etId.setText(userInfo.getId());
        }
        if (getBinding().cbPasswordSave.isChecked()) {
            getBinding().etPassword.setText(userInfo.getPassword());
        }
        // Auto-login uses the session values, not the field text. It runs even when the save
        // checkboxes are unchecked, provided CommonUtil.isEmpty rejects neither stored value.
        String id = userInfo.getId();
        if (!CommonUtil.isEmpty(id)) {
            String password = userInfo.getPassword();
            if (!CommonUtil.isEmpty(password)) {
                setStatusText("자동 로그인 중...");
                LoadingPopups.disableTemporarily(getBinding().btnLogin);
                this.dataLoader.requestLogin(userInfo.getId(), userInfo.getPassword());
                return;
            }
        }
        // Reached only when auto-login is skipped. These backup values overwrite whatever the
        // checkbox branches above put in the fields, regardless of checkbox state.
        getBinding().etId.setText(userInfo.getString("BACKUP_ID"));
        getBinding().etPassword.setText(userInfo.getString("BACKUP_PASSWORD"));
    }

    // Login sequence: login -> auth check -> server time -> config -> system codes -> branches -> main
    private final class DataLoader {

        /**
         * Entry point of the chain, used by both auto-login and manual login. The id and password
         * views are handed to AuthFlow.login as well. Each callback posts its work through
         * runOnUiThread before touching views or dialogs.
         */
        public final void requestLogin(String id, String password) {
            showProgress();
            AuthFlow.login(activityOf(LoginActivity.this), id, password,
                    LoginActivity.bindingOf(LoginActivity.this).etId,
                    LoginActivity.bindingOf(LoginActivity.this).etPassword,
                    new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(final String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        ResLogin resLogin = JsonParser.getInstance().fromJson(response, ResLogin.class);
                                        final String code = resLogin.getOutCode();
                                        if (code != null) {
                                            // Hash codes are compared first. For a one-character
                                            // string the hash is its character code, so 49 is "1"
                                            // and 57 is "9", and the equals check confirms the
                                            // match. A null code, any other code or a failed
                                            // equals falls through to the generic message below.
                                            switch (code.hashCode()) {
                                                case 49:
                                                    if (code.equals("1")) {
                                                        // Only the first login entry is kept. An empty list
                                                        // throws here and ends in the catch with the generic
                                                        // error toast.
                                                        storeLoginInfo(LoginActivity.this, (ResLogin.Login) resLogin.getLoginList().get(0));
                                                        // BR_CODE_LIST starts as the login's own branch
                                                        // code; loadOverallInfo replaces it with the full
                                                        // list when that step runs.
                                                        PrefsStore.getInstance().putString("BR_CODE_LIST", loginInfoOf(LoginActivity.this).getBrCode());
                                                        LoginActivity activity = LoginActivity.this;
                                                        String authTelYn = loginInfoOf(LoginActivity.this).getAuthTelYn();
                                                        String deviceAuth = loginInfoOf(LoginActivity.this).getDeviceAuth();
                                                        // return skips the fallback toast below, but the
                                                        // finally block still hides progress.
                                                        runAuthCheck(activity, authTelYn, deviceAuth);
                                                        return;
                                                    }
                                                    break;
                                                case 57:
                                                    // Code "9" shows the server message and closes the
                                                    // login screen without going further.
                                                    if (code.equals("9")) {
                                                        MessageHelper.showToast(resLogin.getOutMsg());
                                                        finish();
                                                        return;
                                                    }
                                                    break;
                                            }
                                        }
                                        showStatus(LoginActivity.this, "");
                                        MessageHelper.showToast(resLogin.getOutMsg());
                                    } catch (Exception e) {
                                        AppLogger.logError(tagOf(LoginActivity.this), "getLogin", e);
                                        showStatus(LoginActivity.this, "");
                                        MessageHelper.showToast(R.string.error_message);
                                    } finally {
                                        // Runs on every outcome, including the early returns, so
                                        // each showProgress at the start of the step is paired
                                        // with a hide.
                                        hideProgress();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(final String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // Failure paths have no try/finally, so they clear the status
                                    // and hide progress themselves; the chain stops and the user
                                    // can retry from the form.
                                    showStatus(LoginActivity.this, "");
                                    hideProgress();
                                    MessageHelper.showToastWithMode(error, "", "Y");
                                }
                            });
                        }
                    });
        }

        /**
         * Reached after the config list is saved. The success body is never read: only the
         * callback firing matters. AppFlavor.hasOrderStatus then decides whether branches are
         * loaded or the main screen opens at once.
         */
        public final void loadSystemInfo() {
            showProgress();
            showStatus(LoginActivity.this, "시스템 정보 불러오는중...");
            TextSyncRequest.syncTextsArray(activityOf(LoginActivity.this),
                    new String[]{"O2", "O3"},
                    new ResultCallback() {
                        @Override
                        public void onSuccess(final String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        if (AppFlavor.hasOrderStatus()) {
                                            loadOverallInfo();
                                        } else {
                                            navigateMainStatic(LoginActivity.this);
                                        }
                                    } catch (Exception e) {
                                        AppLogger.logError(tagOf(LoginActivity.this), "getOrdStatusCode succ", e);
                                        showStatus(LoginActivity.this, "");
                                        MessageHelper.showToast(R.string.login_code_proc_error);
                                    } finally {
                                        hideProgress();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(final String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    showStatus(LoginActivity.this, "");
                                    hideProgress();
                                    MessageHelper.showToastWithMode(error, "", "Y");
                                }
                            });
                        }
                    });
        }

        /**
         * Final server step, run only when AppFlavor.hasOrderStatus is true. It stores the branch
         * list through BranchCacheManager and picks the session's branch before opening the main
         * screen.
         */
        public final void loadOverallInfo() {
            showProgress();
            showStatus(LoginActivity.this, "총판 정보 불러오는중...");
            ArticleRequest.requestCounts(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                ResBr resBr = JsonParser.getInstance().fromJson(response, ResBr.class);
                                if ("1".equals(resBr.getOutCode())) {
                                    // An empty or missing list stops the chain here, before
                                    // anything is cached or a branch is picked.
                                    if (AppUtility.isEmptyList(resBr.getBrDBList())) {
                                        showStatus(LoginActivity.this, "");
                                        MessageHelper.showToast(R.string.login_error_br);
                                        return;
                                    }
                                    // The save is asynchronous. The finally block below hides
                                    // progress before these callbacks run, and the main screen
                                    // opens only from onSuccess.
                                    BranchCacheManager.getInstance().setBrList(resBr.getBrDBList(), new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public final void onSuccess() {
                                            boolean flag = false;
                                            // Keeps the session's current branch when its code
                                            // matches column0 of a returned record; the first
                                            // match wins.
                                            if (!AppUtility.isEmptyString(SessionStore.getInstance().getBrCode())) {
                                                Iterator it = resBr.getBrDBList().iterator();
                                                while (it.hasNext()) {
                                                    ContactRecord brDB = (ContactRecord) it.next();
                                                    if (Objects.equals(SessionStore.getInstance().getBrCode(), brDB.getColumn0())) {
                                                        SessionStore.getInstance().setBrDB(brDB);
                                                        flag = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // With no stored code or no match, the first entry of
                                            // BranchCacheManager.getBrList(true, true) becomes the
                                            // session branch, and its code replaces the stored
                                            // one.
                                            if (!flag) {
                                                ArrayList<ContactRecord> mBrDBList = BranchCacheManager.getInstance().getBrList(true, true);
                                                SessionStore.getInstance().setBrDB(mBrDBList.get(0));
                                                SessionStore.getInstance().setBrCode(mBrDBList.get(0).getColumn0());
                                            }
                                            ArrayList<String> arrayList = new ArrayList<>();
                                            Iterator it2 = resBr.getBrDBList().iterator();
                                            while (it2.hasNext()) {
                                                ContactRecord brDB = (ContactRecord) it2.next();
                                                arrayList.add(brDB.getColumn0());
                                            }
                                            // The HashSet removes duplicates but drops the
                                            // server's order. Example: codes A, B, A and an empty
                                            // one give a set of A, B and the empty string. The
                                            // empty entry is skipped below, so the stored list is
                                            // A and B, comma-joined in the set's iteration order.
                                            arrayList = new ArrayList<>(new HashSet<>(arrayList));
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String br : arrayList) {
                                                if (!AppUtility.isEmptyString(br)) {
                                                    // A comma goes only between entries, so the result
                                                    // never has a leading or trailing comma.
                                                    if (stringBuilder.length() > 0) {
                                                        stringBuilder.append(",");
                                                    }
                                                    stringBuilder.append(br);
                                                }
                                            }
                                            PrefsStore.getInstance().putString("BR_CODE_LIST", stringBuilder.toString());
                                            navigateMainStatic(LoginActivity.this);
                                        }
                                    }, new Realm.Transaction.OnError() {
                                        @Override
                                        public final void onError(Throwable th) {
                                            showStatus(LoginActivity.this, "");
                                            MessageHelper.showToast(R.string.login_br_save_error);
                                        }
                                    });
                                    // return skips the outMsg toast below; any code other than "1"
                                    // falls through to it.
                                    return;
                                }
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(resBr.getOutMsg());
                            } catch (Exception e) {
                                AppLogger.logError(tagOf(LoginActivity.this), "getBrList succ", e);
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            showStatus(LoginActivity.this, "");
                            hideProgress();
                            MessageHelper.showToastWithMode(error, "", "Y");
                        }
                    });
                }
            });
        }

        /**
         * Reached after the server time offset is stored. On success the config list is saved
         * through ConfigCacheManager, and loadSystemInfo runs from the save's onSuccess, not from
         * this callback.
         */
        public final void loadSyConfig() {
            showProgress();
            showStatus(LoginActivity.this, "접속 정보 불러오는중...");

            TextSyncRequest.fetchUrl(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                ResConfig resConfig = JsonParser.getInstance().fromJson(response, ResConfig.class);
                                if ("1".equals(resConfig.getOutCode())) {
                                    // An empty config list is treated as an error and stops the
                                    // chain before anything is saved.
                                    if (AppUtility.isEmptyList(resConfig.getConfigDBList())) {
                                        showStatus(LoginActivity.this, "");
                                        MessageHelper.showToast(R.string.login_url_info_empty);
                                        return;
                                    }
                                    ConfigCacheManager.getInstance().saveConfigList(resConfig.getConfigDBList(), new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public final void onSuccess() {
                                            loadSystemInfo();
                                        }
                                    }, new Realm.Transaction.OnError() {
                                        // Only clears the status and toasts; progress was already
                                        // hidden by the finally block once the save was started.
                                        @Override
                                        public final void onError(Throwable th) {
                                            showStatus(LoginActivity.this, "");
                                            MessageHelper.showToast(R.string.login_url_save_error);
                                        }
                                    });
                                    return;
                                }
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(resConfig.getOutMsg());
                            } catch (Exception e) {
                                AppLogger.logError(tagOf(LoginActivity.this), "getSyConfig succ", e);
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(R.string.login_url_proc_error);
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            showStatus(LoginActivity.this, "");
                            hideProgress();
                            MessageHelper.showToastWithMode(error, "", "Y");
                        }
                    });
                }
            });
        }

        /**
         * First step after authentication. The same nextTcpCount value is built into the "DBT"
         * request and also passed to sendTcp alongside it.
         */
        public final void syncServerTime() {
            showProgress();
            showStatus(LoginActivity.this, "서버 시간 동기화중...");
            String nextTcpCount = MessageHelper.nextTcpCount();
            String packet = JsonParser.getInstance().buildRequest("DBT", "", "", nextTcpCount);
            logger.info("[DBTIME SEND] " + packet);
            // Taken just before sending, so the round-trip duration can be handed to
            // DateUtils.getTimeDifference with the server's time string.
            long startTime = System.currentTimeMillis();
            TcpManager.getInstance().sendTcp(nextTcpCount, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                logger.info("[DBTIME RECV] " + response);
                                ResponseHeader res = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                                if ("1".equals(res.getOutCode())) {
                                    long endTime = System.currentTimeMillis();
                                    // OutVal is parsed with the pattern yyyyMMddHHmmssSSS.
                                    // Example: a request sent at 1000 ms and answered at 1300 ms
                                    // passes 300 as the elapsed time, and the result is stored as
                                    // DB_PHONE_DIFFERENCE_TIME.
                                    long nDifferenceTime = DateUtils.getTimeDifference(res.getOutVal(), "yyyyMMddHHmmssSSS", endTime - startTime);
                                    logger.info("[DBTIME RECV] nDifferenceTime:" + nDifferenceTime);
                                    prefsOf(LoginActivity.this).putLong("DB_PHONE_DIFFERENCE_TIME", nDifferenceTime);
                                    // The chain continues only after the offset is stored. A code
                                    // other than "1", or a parse failure, stops here with a toast.
                                    dataLoader.loadSyConfig();
                                    return;
                                }
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(res.getOutMsg());
                            } catch (Exception e) {
                                AppLogger.logError(tagOf(LoginActivity.this), "getDBTime succ", e);
                                logger.error("[DBTIME ERROR]", e);
                                showStatus(LoginActivity.this, "");
                                MessageHelper.showToast(R.string.login_dbtime_error);
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            logger.info("[DBTIME RECV FAIL] " + error);
                            showStatus(LoginActivity.this, "");
                            hideProgress();
                            MessageHelper.showToastWithMode(error, "", "Y");
                        }
                    });
                }
            });
        }
    }

    /**
     * Field setup runs here, before onCreate, so the SessionStore and PrefsStore singletons are
     * captured once per activity instance and the DataLoader reaches them through the accessors
     * below.
     */
    public LoginActivity() {
        SessionStore instance = SessionStore.getInstance();
        userInfo = instance;
        prefs = PrefsStore.getInstance();
        dataLoader = new DataLoader();
        editorListener = new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only action id 6 on the password field starts a login. Every path returns false,
                // so the action is not reported as consumed.
                if (view.getId() == R.id.etPassword) {
                    if (actionId == 6) {
                        startLoginStatic(LoginActivity.this);
                        return false;
                    }
                }
                return false;
            }
        };
        clickListener = new View.OnClickListener() {
            public final void onClick(final View view) {
                // One listener serves three views, chosen by id. The login button starts a login,
                // and either checkbox saves both flags at once.
                switch (view.getId()) {
                    case R.id.btnLogin:
                        LoadingPopups.disableTemporarily(view);
                        startLoginStatic(LoginActivity.this);
                        break;
                    case R.id.cbIdSave:
                    case R.id.cbPasswordSave:
                        saveCheckboxesStatic(LoginActivity.this);
                        break;
                }
            }
        };
    }

    /**
     * These static members only forward to private fields and methods; the inner DataLoader and
     * the anonymous callbacks reach the activity through them.
     */
    public static final ActivityLoginBinding bindingOf(LoginActivity activity) {
        return activity.getBinding();
    }

    public static final Logger loggerOf(LoginActivity activity) {
        return activity.logger;
    }

    public static final Activity activityOf(LoginActivity activity) {
        return activity.activity;
    }

    public static final DataLoader dataLoaderOf(LoginActivity activity) {
        return activity.dataLoader;
    }

    public static final ResLogin.Login loginInfoOf(LoginActivity activity) {
        return activity.loginInfo;
    }

    public static final PrefsStore prefsOf(LoginActivity activity) {
        return activity.prefs;
    }

    public static final String tagOf(LoginActivity activity) {
        return activity.tag;
    }

    public static final void runAuthCheck(LoginActivity activity, String authTelYn, String deviceAuth) {
        activity.checkAuthRequired(authTelYn, deviceAuth);
    }

    public static final void showStatus(LoginActivity activity, String message) {
        activity.setStatusText(message);
    }

    public static final void saveCheckboxesStatic(LoginActivity activity) {
        activity.saveCheckboxes();
    }

    /**
     * The only place loginInfo is assigned. It runs before runAuthCheck, and onActivityResult
     * later depends on it.
     */
    public static final void storeLoginInfo(LoginActivity activity, ResLogin.Login login) {
        activity.loginInfo = login;
    }

    public static final void navigateMainStatic(LoginActivity activity) {
        activity.navigateToMain();
    }

    public static final void startLoginStatic(LoginActivity activity) {
        activity.performLogin();
    }

    /**
     * The first call triggers inflation through the lazy field; later calls return the same
     * binding.
     */
    private final ActivityLoginBinding getBinding() {
        return (ActivityLoginBinding) binding.getValue();
    }
}

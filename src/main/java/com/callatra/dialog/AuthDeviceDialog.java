/*
 * Registers the current device for the signed-in account through a two-step code check. Tapping
 * the send button calls requestAuthNumber, which asks AuthFlow for a code, keeps the returned key
 * in authKey and starts authTimer. The timer's listener drives updateAuthState and the countdown
 * text. The OK button, or the search action on the nickname field, calls submitAuth, which
 * validates the inputs, packs them with session and device values into one request string and
 * sends it through TcpManager. Both network callbacks return to the UI thread, and a successful
 * registration sets RESULT_OK and finishes.
 */
package com.callatra.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.adapter.AuthTimer;
import com.callatra.auth.AuthFlow;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResRequestAuth;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.MessageHelper;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;
import lib.common.res.ResourceUtil;

import fenriRa.hermes.commonActivity.BaseActivity;

public class AuthDeviceDialog extends BaseActivity {

    /**
     * Built at field initialisation, so it already exists when the listeners wired in onCreate
     * call into it.
     */
    private ActionHandler actionHandler = new ActionHandler();

    /**
     * Group holding the send-code button; updateAuthState shows it only in state 0.
     */
    private View sendAuthGroup;
    private EditText authNumberField;
    private TextView progressTimeText;
    private EditText nicknameField;

    /**
     * Created in onCreate. Its listener is where the group visibility, the time text and the code
     * field's enabled state are changed.
     */
    private AuthTimer authTimer;
    /**
     * Key from the last successful code request. It is cleared when a new request starts and
     * checked first in submitAuth, so a submit before any key has arrived is refused with a toast.
     */
    private String authKey;

    private TextView.OnEditorActionListener editorActionListener = (editTextView, actionId, keyEvent) -> onEditorAction(editTextView, actionId, keyEvent);

    /**
     * Only the search IME action on the nickname field submits. Every path returns false, so the
     * event is never reported as consumed.
     */
    private boolean onEditorAction(TextView editTextView, int actionId, KeyEvent keyEvent) {
        int viewId = editTextView.getId();

        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (viewId == R.id.et_auth_nickname) {
                    actionHandler.submitAuth();
                }
                break;

            default:
                return false;
        }
        return false;
    }

    private View.OnClickListener clickListener = buttonView -> onButtonClick(buttonView);

    private void onButtonClick(View buttonView) {
        int viewId = buttonView.getId();
        // Close and cancel finish without calling setResult, so the caller receives the default
        // cancelled result.
        if (viewId == R.id.btn_close || viewId == R.id.btn_cancel) {
            finish();
        } else if (viewId == R.id.btn_send_auth) {
            actionHandler.requestAuthNumber();
        } else if (viewId == R.id.btn_ok) {
            actionHandler.submitAuth();
        }
    }

    private class ActionHandler {
        /**
         * The checks run in order: key, then code, then nickname. Each failure returns before
         * showProgress, so no progress indicator is left on screen.
         */
        private void submitAuth() {
            if (AppUtility.isEmptyValue(authKey)) {
                Toast.makeText(MannaApp.getAppContext(), R.string.auth_request_check, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!InputValidator.validate(authNumberField.getText().toString(), "인증번호",
                    ResourceUtil.format("null|number|max:%d", R.integer.LEN_AUTH_CODE), authNumberField)) {
                return;
            }

            // Unlike the code spec above, the nickname spec carries only a max-length rule and no
            // null rule.
            if (!InputValidator.validate(nicknameField.getText().toString(), "별명",
                    ResourceUtil.format("max:%d", R.integer.LEN_GR_USER_DEVICE_AUTH_DEVICE_NICK), nicknameField)) {
                return;
            }

            showProgress();

            // Values are appended in a fixed order: key, typed code, an account-type literal with
            // its matching id, store id, device id, a literal A, then nickname. Their positions in
            // the request string follow this order, so adding or moving a line shifts every later
            // field.
            StringBuilder sb = new StringBuilder();
            CommonUtil.append(sb, authKey);
            CommonUtil.append(sb, authNumberField.getText().toString());
            // AppFlavor picks the pair that is sent: the branch with 7 sends the member id, and
            // the other branch, with 5, sends the user id.
            if (AppFlavor.isAccountTypeSeven()) {
                CommonUtil.append(sb, "7");
                CommonUtil.append(sb, SessionStore.getInstance().getMemberId());
            } else {
                CommonUtil.append(sb, "5");
                CommonUtil.append(sb, SessionStore.getInstance().getUserId());
            }
            CommonUtil.append(sb, SessionStore.getInstance().getStoreId());
            CommonUtil.append(sb, ActivityUtils.getDeviceId());
            CommonUtil.append(sb, "A");
            CommonUtil.append(sb, nicknameField.getText().toString());

            // The same counter value goes to buildRequest and to sendTcp, so the packet and the
            // send call share one id for this request.
            String tcpCount = MessageHelper.nextTcpCount();
            String apiPacket = JsonParser.getInstance().buildRequest("SLG1",
                    "LN00_05_V01",
                    sb.toString(), tcpCount);
            // Both callbacks go through runOnUiThread before showing toasts, calling setResult or
            // finishing.
            TcpManager.getInstance().sendTcp(tcpCount, apiPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(final String responsePacket) {
                    runOnUiThread(() -> handleResponse(responsePacket));
                }

                @Override
                public void onFailure(final String errorMessage) {
                    runOnUiThread(() -> handleError(errorMessage));
                }

                private void handleResponse(String responsePacket) {
                    try {
                        ResponseHeader resHeader = JsonParser.getInstance().fromJson(responsePacket, ResponseHeader.class);
                        // Out code 1 is treated as success: a toast, RESULT_OK with an empty
                        // intent, then finish. Any other code shows the server's message and keeps
                        // the dialog open for another attempt.
                        if ("1".equals(resHeader.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), R.string.auth_device_put_complete, Toast.LENGTH_SHORT).show();
                            Intent data = new Intent();
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), resHeader.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, with no toast. The finally block still
                        // hides the progress in every outcome.
                        AppLogger.logError(tag, "putAuthDevice", e);
                    } finally {
                        hideProgress();
                    }
                }


                private void handleError(String errorMessage) {
                    // On a network failure, progress is hidden first and the error text is then
                    // shown through MessageHelper.
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                }

            });
        }

        private void requestAuthNumber() {
            // Clearing the key before the call means a submit made while this request is pending,
            // or after it fails, is rejected by the empty-key check in submitAuth.
            authKey = "";
            showProgress();

            // The literal 2 is passed as the request kind. No phone number is given here, unlike
            // the request made in AuthTelDialog.
            AuthFlow.requestAuthCode("2",
                    new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(final String responsePacket) {
                            runOnUiThread(() -> handleResponse(responsePacket));
                        }

                        @Override
                        public void onFailure(final String errorMessage) {
                            runOnUiThread(() -> handleError(errorMessage));
                        }

                        private void handleResponse(String responsePacket) {
                            try {
                                ResRequestAuth resAuth = JsonParser.getInstance().fromJson(responsePacket, ResRequestAuth.class);
                                if ("1".equals(resAuth.getOutCode())) {
                                    // Only the first entry's key is kept. An empty list is treated
                                    // as a failure even when the out code is 1: the timer is not
                                    // started and authKey stays empty.
                                    if (!AppUtility.isEmptyList(resAuth.getAuthList())) {
                                        MessageHelper.showToast(resAuth.getOutMsg());
                                        authKey = resAuth.getAuthList().get(0).getKey();
                                        // The timer reports its states to updateAuthState, which
                                        // enables the code field only in state 1.
                                        authTimer.start();
                                    } else {
                                        MessageHelper.showToast(R.string.auth_request_data_empty);
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resAuth.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "requestSmsAuthNo", e);
                            } finally {
                                hideProgress();
                            }
                        }

                        private void handleError(String errorMessage) {
                            hideProgress();
                            MessageHelper.showToastWithMode(errorMessage, "", "Y");
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window background is made transparent before the layout is inflated, so only the
        // dialog layout is visible over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_auth_device);

        View authRequestButton;
        View closeButton;
        View cancelButton;
        View okButton;
        sendAuthGroup = findViewById(R.id.vg_send_auth);
        authNumberField = (EditText) findViewById(R.id.et_auth_number);
        authRequestButton = findViewById(R.id.btn_send_auth);
        progressTimeText = (TextView) findViewById(R.id.tv_progress_time);
        nicknameField = (EditText) findViewById(R.id.et_auth_nickname);
        closeButton = findViewById(R.id.btn_close);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);

        authRequestButton.setOnClickListener(clickListener);
        nicknameField.setOnEditorActionListener(editorActionListener);
        closeButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);

        // The listener writes to views directly, so it depends on the fields assigned above being
        // set before the timer runs.
        authTimer = new AuthTimer(new AuthTimer.Listener() {
            @Override
            public void onStateChanged(int newState) {
                updateAuthState(newState);
            }

            @Override
            public void onTimeText(String text) {
                progressTimeText.setText(text);
            }
        });
    }

    // 0: before request, 1: timer running, 2: timer finished
    private void updateAuthState(int newState) {
        // Any value other than 0, 1 or 2 leaves every view unchanged.
        switch (newState) {
            case 0: {
                sendAuthGroup.setVisibility(View.VISIBLE);
                progressTimeText.setVisibility(View.GONE);
                authNumberField.setEnabled(false);
            }
            break;
            case 1: {
                sendAuthGroup.setVisibility(View.GONE);
                progressTimeText.setVisibility(View.VISIBLE);
                authNumberField.setEnabled(true);
            }
            break;
            case 2: {
                sendAuthGroup.setVisibility(View.GONE);
                progressTimeText.setVisibility(View.GONE);
                authNumberField.setEnabled(false);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

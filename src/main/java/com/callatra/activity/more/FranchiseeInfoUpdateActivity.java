/*
 * Lets a signed-in account change its password and device phone number, but only after an auth
 * number has been requested and confirmed. The send button runs requestAuthNumber, which stores
 * authKey and starts authTimer, and the timer's listener then drives updateAuthState and the
 * countdown text. The confirm button sends authKey with the typed number and sets authConfirmed on
 * success. The update button runs isInputValid, shows a confirm dialog, then calls modifyHdInfo or
 * modifyBrInfo depending on AppFlavor.isAccountTypeSeven(). Every network callback is posted back
 * with runOnUiThread before it touches views or the shared fields authKey and authConfirmed.
 */
package com.callatra.activity.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.callatra.MessageHelper;
import com.callatra.adapter.AuthTimer;
import com.callatra.auth.AuthFlow;
import com.callatra.entity.packet.ResRequestAuth;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.view.EditTextTel;
import fenriRa.hermes.commonActivity.view.EditTextVarchar;

public class FranchiseeInfoUpdateActivity extends BaseActivity {

    /**
     * Label and value are switched between the head-office and branch wording in onCreate, and
     * nameText's text is written back into the session after a successful update.
     */
    private TextView nameTitleText;
    private TextView nameText;

    /**
     * Both password fields are optional; an empty new password means the password is not changed,
     * and isInputValid then skips the match and space checks.
     */
    private EditTextVarchar newPasswordInput;
    private EditTextVarchar confirmPasswordInput;
    private EditTextTel phoneInput;

    /**
     * The send and confirm buttons, the auth number field and the countdown text are shown, hidden
     * or enabled together by updateAuthState.
     */
    private Button sendAuthButton;
    private EditText authNumberInput;
    private Button confirmAuthButton;
    private TextView progressTimeText;

    /**
     * The timer reports states 0 (reset), 1 (counting) and 2 (confirmed) to updateAuthState, and
     * it is created in onCreate.
     */
    private AuthTimer authTimer;
    private UpdateActions updateActions = new UpdateActions();

    /**
     * Blank until a request succeeds, then the key of the first auth entry; confirmAuthNumber
     * sends it back together with the typed number.
     */
    private String authKey;
    /**
     * Set to true only when verification returns outCode "1", and cleared when the timer reports
     * state 0; it gates isInputValid and repeated confirmation.
     */
    private boolean authConfirmed;

    private SessionStore sessionInfo;

    /**
     * Returns false at the first failed check after showing its own message, in this order: auth
     * confirmed, passwords equal, no space, phone format. For example, "ab c" typed in both fields
     * passes the match check but fails the space check.
     */
    private boolean isInputValid() {
        if (!authConfirmed) {
            Toast.makeText(MannaApp.getAppContext(), "인증확인이 되지 않았습니다", Toast.LENGTH_SHORT).show();

            return false;
        }

        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // With an empty new password the confirm field is ignored, so an empty new password with
        // "x" in the confirm field still passes.
        if (!AppUtility.isEmptyString(newPassword)) {
            if (!newPassword.equals(confirmPassword)) {
                newPasswordInput.requestFocus();
                Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_error_password, Toast.LENGTH_SHORT).show();
                return false;
            }

            if (newPassword.contains(" ")) {
                Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_error_space_password, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The phone number is checked only when one was typed; an empty field keeps the current
        // number, and a non-empty one must pass InputValidator with the given rule string.
        if (!AppUtility.isEmptyString(phoneInput.getString()) &&
                !InputValidator.validate(phoneInput.getString(), "변경단말기번호", "null|phone", phoneInput)) {
            return false;
        }

        return true;
    }

    /**
     * One listener serves all three buttons and dispatches on the view id.
     */
    private View.OnClickListener clickListener = this::onButtonClick;

    private void onButtonClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_send_auth) {
            updateActions.requestAuthNumber();

        } else if (id == R.id.btn_confirm_auth) {
            updateActions.confirmAuthNumber();

        } else if (id == R.id.btn_update) {
            // The dialog opens only after validation passes; its positive button runs
            // onUpdateConfirmed, and its negative button just closes it.
            if (isInputValid()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(R.string.franchisee_info_update_confirm_message);
                builder.setPositiveButton(R.string.franchisee_info_update_confirm_update_button, this::onUpdateConfirmed);
                builder.setNegativeButton(R.string.franchisee_info_update_confirm_cancel_button, (dialogInterface, i) -> {});
                builder.show();
            }
        }
    }

    /**
     * Uses the same flavor check as onCreate, so the code and name that are sent match the ones
     * that were displayed.
     */
    private void onUpdateConfirmed(DialogInterface dialogInterface, int i) {
        if (AppFlavor.isAccountTypeSeven()) {
            updateActions.modifyHdInfo();

        } else {
            updateActions.modifyBrInfo();
        }
    }

    /**
     * Values other than 0, 1 and 2 leave the widgets unchanged, and case 1 does not touch
     * authConfirmed.
     */
    private void updateAuthState(int value) {
        switch (value) {
            // reset: auth must be requested again
            case 0:
                // Clearing the flag here means that after a reset a new request and a new
                // confirmation are needed before isInputValid passes again.
                authConfirmed = false;
                sendAuthButton.setVisibility(View.VISIBLE);
                progressTimeText.setVisibility(View.GONE);
                authNumberInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);
                break;

            // countdown running: auth number can be entered
            case 1:
                sendAuthButton.setVisibility(View.GONE);
                progressTimeText.setVisibility(View.VISIBLE);
                authNumberInput.setEnabled(true);
                confirmAuthButton.setVisibility(View.VISIBLE);
                break;

            // auth confirmed
            case 2:
                sendAuthButton.setVisibility(View.GONE);
                progressTimeText.setVisibility(View.GONE);
                authNumberInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds the slide-out animation; onBackPressed goes through this method, so back navigation
     * uses the same animation.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_franchisee_info_update);

        // The title, and the name label below, follow the same flavor check that later picks the
        // update request.
        setToolbarTitleRes(AppFlavor.isAccountTypeSeven() ? R.string.franchisee_hd_info_title : R.string.franchisee_super_info_title);

        nameTitleText = findViewById(R.id.tv_franchisee_name_title);
        nameText = findViewById(R.id.tv_franchisee_name);

        newPasswordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_confirm_new_password);
        phoneInput = findViewById(R.id.et_phone_number);

        sendAuthButton = findViewById(R.id.btn_send_auth);
        sendAuthButton.setOnClickListener(clickListener);
        authNumberInput = findViewById(R.id.et_auth_number);
        confirmAuthButton = findViewById(R.id.btn_confirm_auth);
        confirmAuthButton.setOnClickListener(clickListener);
        progressTimeText = findViewById(R.id.tv_progress_time);

        sessionInfo = SessionStore.getInstance();

        TextView deviceNumberText = findViewById(R.id.tv_device_number);
        // Shows the current device number from the session, next to the field for entering a new
        // one.
        deviceNumberText.setText(StringUtils.formatPhoneNumber(sessionInfo.getPhoneNumber()));

        // If confirm is tapped before any request has succeeded, this blank key is the one that
        // gets sent.
        authKey = "";

        if (AppFlavor.isAccountTypeSeven()) {
            nameTitleText.setText(R.string.franchisee_hd_name);
            nameText.setText(sessionInfo.getHdName());

        } else {
            nameTitleText.setText(R.string.franchisee_br_name);
            nameText.setText(sessionInfo.getBrName());
        }

        // The update button is not kept in a field, because only its listener is needed.
        findViewById(R.id.btn_update).setOnClickListener(clickListener);

        // onStateChanged maps timer states onto the widgets, and onTimeText shows the remaining
        // time.
        authTimer = new AuthTimer(new AuthTimer.Listener() {
            @Override
            public void onStateChanged(int value) {
                updateAuthState(value);
            }

            @Override
            public void onTimeText(String timerValue) {
                progressTimeText.setText(timerValue);
            }
        });
    }

    /**
     * Groups the four server requests. Each one shows progress before it sends and hides it either
     * in the finally block or in its failure handler, so progress is hidden on success, on a
     * server error and on a parse exception alike.
     */
    private class UpdateActions {
        private void requestAuthNumber() {
            showProgress();

            AuthFlow.requestAuthCode("3", new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String responseData) {
                    // Posted to the UI thread because the handler updates views, authKey and the
                    // timer.
                    runOnUiThread(() -> handleRequestAuthResponse(responseData));
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> handleFailure(message));
                }

                private void handleRequestAuthResponse(String responseData) {
                    try {
                        ResRequestAuth authNumberResponse = JsonParser.getInstance().fromJson(responseData, ResRequestAuth.class);

                        // An outCode of "1" means success; any other code just shows the server's
                        // message.
                        if ("1".equals(authNumberResponse.getOutCode())) {
                            if (!AppUtility.isEmptyList(authNumberResponse.getAuthList())) {
                                MessageHelper.showToast(authNumberResponse.getOutMsg());

                                // Only the first entry's key is kept, and starting the timer moves
                                // the screen into the counting state where the number can be
                                // typed.
                                authKey = authNumberResponse.getAuthList().get(0).getKey();
                                authTimer.start();

                            } else {
                                // A success reply with an empty list stores no key and starts no
                                // timer, so confirming is not yet possible.
                                MessageHelper.showToast(R.string.auth_request_data_empty);
                            }

                        } else {
                            Toast.makeText(MannaApp.getAppContext(), authNumberResponse.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception exception) {
                        // A parse failure is only logged; the finally block still hides the
                        // progress.
                        AppLogger.logError(tag, "requestSmsAuthNo", exception);

                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String message) {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");

                }
            });
        }

        private void confirmAuthNumber() {
            // Once confirmed, tapping confirm again only shows a message and sends no request.
            if (authConfirmed) {
                Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_success_confirm_auth_number, Toast.LENGTH_SHORT).show();

            } else {
                showProgress();

                // Sends the stored authKey with whatever is currently in the auth number field.
                AuthFlow.verifyAuthCode(authKey, authNumberInput.getText().toString(), new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(String responseData) {
                        runOnUiThread(() -> handleAuthConfirmResponse(responseData));
                    }

                    @Override
                    public void onFailure(String message) {
                        runOnUiThread(() -> handleFailure(message));
                    }

                    private void handleAuthConfirmResponse(String responseData) {
                        try {
                            ResponseHeader response = JsonParser.getInstance().fromJson(responseData, ResponseHeader.class);

                            if ("1".equals(response.getOutCode())) {
                                authConfirmed = true;
                                // Moves the timer to state 2, the value that updateAuthState
                                // treats as confirmed.
                                authTimer.setState(2);

                                MessageHelper.showToast(response.getOutMsg());

                            } else {
                                Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception exception) {
                            AppLogger.logError(tag, "confirmSmsAuthNo", exception);

                        } finally {
                            hideProgress();
                        }
                    }

                    private void handleFailure(String message) {
                        hideProgress();
                        MessageHelper.showToastWithMode(message, "", "Y");
                    }
                });
            }
        }

        /**
         * Builds the cells in a fixed order: head-office code, an empty cell, new password, phone,
         * user id. An unchanged password or phone is sent as an empty cell.
         */
        private void modifyHdInfo() {
            showProgress();

            // Captured before sending, so the success handler stores the number that was actually
            // sent and not a later edit.
            String phoneNumber = phoneInput.getString();

            StringBuilder tcpMessage = new StringBuilder();

            AppUtility.appendCell(tcpMessage, sessionInfo.getHdCode());            // 대본사코드
            // The empty cell holds its place so that the cells after it stay in their positions.
            AppUtility.appendCell(tcpMessage, "");
            AppUtility.appendCell(tcpMessage, newPasswordInput.getText().toString());    // 패스워드
            AppUtility.appendCell(tcpMessage, phoneNumber);
            AppUtility.appendCell(tcpMessage, sessionInfo.getUserId());            // 사용자아이디

            /// 대본사정보 변경 요청
            String messageNo = MessageHelper.nextTcpCount();
            // Only the request identifier differs from modifyBrInfo ("ST06_12_V01" here,
            // "ST06_08_V01" there).
            String requestData = JsonParser.getInstance().buildRequest("AAD1", "ST06_12_V01", tcpMessage.toString(), messageNo);
            TcpManager.getInstance().sendTcp(messageNo, requestData, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String responseData) {
                    runOnUiThread(() -> handleModifyResponse(responseData, phoneNumber));
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> handleFailure(message));
                }

                private void handleModifyResponse(String responseData, String phoneNumber) {
                    try {
                        ResponseHeader response = JsonParser.getInstance().fromJson(responseData, ResponseHeader.class);

                        if ("1".equals(response.getOutCode())) {
                            // Unlike the branch version, this passes the server message first,
                            // with a local string as fallback.
                            MessageHelper.showToastWithFallback(response.getOutMsg(), R.string.franchisee_info_update_success_update_info);

                            if (!AppUtility.isEmptyString(phoneNumber)) {
                                // The session phone is updated only when a new number was sent;
                                // the name written back is the displayed one, which this screen
                                // does not let the user edit.
                                SessionStore.getInstance().updatePhone(phoneNumber);
                            }
                            SessionStore.getInstance().setHdName(nameText.getText().toString());

                            // Sets RESULT_OK before finishing so the launching screen can see that
                            // the account data changed.
                            setResult(Activity.RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception exception) {
                        AppLogger.logError(tag, "modHdInfo", exception);

                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String message) {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                }
            });
        }

        /**
         * Mirrors modifyHdInfo, but with the branch code, its own request identifier, and a local
         * success message.
         */
        private void modifyBrInfo() {
            showProgress();

            String phoneNumber = phoneInput.getString();

            StringBuilder tcpMessage = new StringBuilder();

            AppUtility.appendCell(tcpMessage, sessionInfo.getBrCode());              // 슈퍼코드
            AppUtility.appendCell(tcpMessage, "");
            AppUtility.appendCell(tcpMessage, newPasswordInput.getText().toString());     // 비밀번호
            AppUtility.appendCell(tcpMessage, phoneNumber);
            AppUtility.appendCell(tcpMessage, sessionInfo.getUserId());              // 사용자아이디

            String messageNo = MessageHelper.nextTcpCount();
            String requestData = JsonParser.getInstance().buildRequest("AAD1", "ST06_08_V01", tcpMessage.toString(), messageNo);
            TcpManager.getInstance().sendTcp(messageNo, requestData, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String responseData) {
                    runOnUiThread(() -> handleModifyResponse(responseData, phoneNumber));
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> handleFailure(message));
                }

                private void handleModifyResponse(String responseData, String phoneNumber) {
                    try {
                        ResponseHeader response = JsonParser.getInstance().fromJson(responseData, ResponseHeader.class);

                        if ("1".equals(response.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_success_update_info, Toast.LENGTH_SHORT).show();

                            if (!AppUtility.isEmptyString(phoneNumber)) {
                                SessionStore.getInstance().updatePhone(phoneNumber);
                            }
                            // Stores the displayed branch name back into the session, as the
                            // head-office path does with setHdName.
                            SessionStore.getInstance().setBrName(nameText.getText().toString());


                            setResult(Activity.RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception exception) {
                        AppLogger.logError(tag, "modBrInfo", exception);

                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String message) {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");

                }
            });
        }
    }
}

/*
 * Verifies a new phone number with a code sent for it, then submits the number change.
 * requestAuthNumber normalizes the typed number, stores it in phoneNumber, asks AuthFlow to send a
 * code to that number, and on success keeps the key and starts authTimer. submitAuth passes the
 * key, the typed code and the stored number to AuthFlow.verifyPhoneChange. The search action on
 * the phone field requests a code, and the same action on the code field submits. The timer states
 * lock the phone field once a code is running and finish the activity with RESULT_OK on a
 * successful change.
 */
package com.callatra.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.adapter.AuthTimer;
import com.callatra.auth.AuthFlow;
import com.callatra.session.MannaApp;
import com.callatra.entity.packet.ResRequestAuth;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.util.StringUtils;
import com.callatra.util.AppUtility;
import com.callatra.util.AppLogger;
import com.callatra.util.JsonParser;
import com.callatra.MessageHelper;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class AuthTelDialog extends BaseActivity {

    private ActionHandler actionHandler = new ActionHandler();

    private EditText phoneNumberField;
    private EditText authNumberField;
    private TextView progressTimeText;
    private Button sendAuthButton;

    private AuthTimer authTimer;
    /**
     * Key from the last successful code request. It is reset to an empty string whenever a new
     * request starts.
     */
    private String authKey;
    /**
     * Normalized number captured when the code was requested. submitAuth sends this stored value
     * rather than the field's current text.
     */
    private String phoneNumber;

    private TextView.OnEditorActionListener editorActionListener = (editTextView, actionId, keyEvent) -> onEditorAction(editTextView, actionId, keyEvent);

    /**
     * The search action means "request a code" on the phone field and "submit" on the code field.
     * Returning false in every case leaves the event unconsumed.
     */
    private boolean onEditorAction(TextView editTextView, int actionId, KeyEvent keyEvent) {
        int viewId = editTextView.getId();

        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (viewId == R.id.et_phone_number) {
                    actionHandler.requestAuthNumber();
                } else if (viewId == R.id.et_auth_number) {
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
         * No input checks run here before showProgress. The key, the code text, the stored phone
         * number and the code field are all handed straight to AuthFlow.verifyPhoneChange.
         */
        private void submitAuth() {
            showProgress();

            AuthFlow.verifyPhoneChange(authKey,
                    authNumberField.getText().toString(),
                    phoneNumber,
                    authNumberField,
                    new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(final String responsePacket) {
                            // Both callbacks go through runOnUiThread so the toasts, setResult and
                            // finish run on the UI thread.
                            runOnUiThread(() -> handleResponse(responsePacket));
                        }

                        @Override
                        public void onFailure(final String errorMessage) {
                            runOnUiThread(() -> handleError(errorMessage));
                        }

                        private void handleResponse(String responsePacket) {
                            try {
                                ResponseHeader resHeader = JsonParser.getInstance().fromJson(responsePacket, ResponseHeader.class);
                                // Out code 1 shows the update-success toast, sets RESULT_OK with
                                // an empty intent and finishes. Any other code shows the server's
                                // message and leaves the dialog open.
                                if ("1".equals(resHeader.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_success_update_info, Toast.LENGTH_SHORT).show();
                                    Intent data = new Intent();
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resHeader.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A parse failure is only logged. The finally block still hides
                                // the progress.
                                AppLogger.logError(tag, "putAuthTel", e);
                            } finally {
                                hideProgress();
                            }
                        }

                        private void handleError(String errorMessage) {
                            // On a network failure, progress is hidden before the error text is
                            // shown.
                            hideProgress();
                            MessageHelper.showToastWithMode(errorMessage, "", "Y");
                        }

                    });
        }

        private void requestAuthNumber() {
            // Both values are replaced before the request. A failed request therefore leaves no
            // key, and a later submit sends the newly typed number.
            authKey = "";
            phoneNumber = StringUtils.normalizePhoneNumber(phoneNumberField.getText().toString());
            showProgress();

            // The literal 1 is the request kind. The field is passed along with the normalized
            // number.
            AuthFlow.requestAuthCodeToPhone("1", phoneNumber, phoneNumberField,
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
                                    // Only the first entry's key is kept. An empty list shows a
                                    // toast instead, and the timer is not started.
                                    if (!AppUtility.isEmptyList(resAuth.getAuthList())) {
                                        MessageHelper.showToast(resAuth.getOutMsg());
                                        authKey = resAuth.getAuthList().get(0).getKey();
                                        // The timer's state 1 disables the phone field, so the
                                        // number on screen stays the one captured in phoneNumber
                                        // while the code is valid.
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

        // The window background is made transparent before the layout is inflated.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_auth_tel);

        View closeButton;
        View cancelButton;
        View okButton;
        phoneNumberField = (EditText) findViewById(R.id.et_phone_number);
        authNumberField = (EditText) findViewById(R.id.et_auth_number);
        sendAuthButton = (Button) findViewById(R.id.btn_send_auth);
        progressTimeText = (TextView) findViewById(R.id.tv_progress_time);
        closeButton = findViewById(R.id.btn_close);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);

        phoneNumberField.setOnEditorActionListener(editorActionListener);
        sendAuthButton.setOnClickListener(clickListener);
        authNumberField.setOnEditorActionListener(editorActionListener);
        closeButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);

        // The listener changes views directly, so it depends on the fields assigned above.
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
        // Any other value changes nothing. The phone field is editable only in state 0, before a
        // code has been sent.
        switch (newState) {
            case 0: {
                phoneNumberField.setEnabled(true);
                sendAuthButton.setVisibility(View.VISIBLE);
                progressTimeText.setVisibility(View.GONE);
                authNumberField.setEnabled(false);
            }
            break;
            case 1: {
                phoneNumberField.setEnabled(false);
                sendAuthButton.setVisibility(View.GONE);
                progressTimeText.setVisibility(View.VISIBLE);
                authNumberField.setEnabled(true);
            }
            break;
            case 2: {
                phoneNumberField.setEnabled(false);
                sendAuthButton.setVisibility(View.GONE);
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

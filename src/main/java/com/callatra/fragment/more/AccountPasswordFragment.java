/*
 * Lets the user set an account PIN password after confirming a code sent by SMS to the session's
 * phone number. The send and confirm buttons go through AuthActions, which calls AuthFlow and
 * keeps the returned request key in authRequestId. A successful confirm sets authVerified, and the
 * update path checks that flag before it sends the key, the typed code and the PIN over
 * TcpManager. An AuthTimer built in onActivityCreated reports states back through applyAuthState
 * and time text into progressTimeView, so the views from onCreateView must exist before it runs.
 * Each success response is handled on the UI thread through the host activity.
 */
package com.callatra.fragment.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.callatra.MessageHelper;
import com.callatra.adapter.AuthTimer;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResRequestAuth;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.AuthFlow;
import com.callatra.network.TcpManager;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import lib.common.res.ResourceUtil;
import lib.common.util.CommonUtil;

import fenriRa.hermes.commonActivity.BaseFragment;

public class AccountPasswordFragment extends BaseFragment
{
    private TextView phoneNumberView;
    private Button sendAuthButton;
    private EditText authNumberInput;
    private Button confirmAuthButton;
    private TextView progressTimeView;
    private EditText pinPasswordInput;

    /**
     * Created in onActivityCreated, so it is null until then; a successful auth request starts it,
     * and a successful confirm moves it to state 2.
     */
    private AuthTimer authTimer;
    private AuthActions authActions = new AuthActions();
    /**
     * Set only by a successful confirm response and cleared only when state 0 is applied;
     * modifyPasswordInfo refuses to send while it is false.
     */
    private boolean authVerified;
    /**
     * Key of the first entry in the last auth request's list. It is sent with both the verify call
     * and the password update, and it is reset to empty at the start of each new request.
     */
    private String authRequestId = "";

    private View.OnClickListener clickListener = view -> onButtonClick(view);

    /**
     * Dispatches by view id. The update button does not act directly: it opens a confirmation
     * dialog, only the positive button reaches modifyPasswordInfo, and the negative button just
     * dismisses.
     */
    private void onButtonClick(View view)
    {
        int id = view.getId();
        if (id == R.id.btn_send_auth)
        {
            authActions.requestSmsAuth();
        }
        else if (id == R.id.btn_confirm_auth)
        {
            authActions.confirmSmsAuth();
        }
        else if (id == R.id.btn_update)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.manage_account_password_confirm_message);
            builder.setPositiveButton(R.string.manage_account_confirm_update_button, this::onUpdateConfirmed);
            builder.setNegativeButton(R.string.manage_account_confirm_cancel_button, (dialog, which) -> {});
            builder.show();
        }
    }

    private void onUpdateConfirmed(DialogInterface dialog, int which)
    {
        authActions.modifyPasswordInfo();
    }

    // 0: waiting for a request, 1: code sent, 2: code verified
    private void applyAuthState(int state)
    {
        // Any other state value matches no case and changes nothing. States 1 and 2 leave
        // authVerified as it is, and only state 0 clears it, so a return to waiting forces a fresh
        // verify before an update is accepted.
        switch (state)
        {
            case 1 :
                sendAuthButton.setVisibility(View.GONE);
                progressTimeView.setVisibility(View.VISIBLE);
                // The code field is editable only while a code is outstanding; states 0 and 2
                // disable it.
                authNumberInput.setEnabled(true);
                confirmAuthButton.setVisibility(View.VISIBLE);

                break;

            case 2:
                sendAuthButton.setVisibility(View.GONE);
                progressTimeView.setVisibility(View.GONE);
                authNumberInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);

                break;

            case 0:
                authVerified = false;
                sendAuthButton.setVisibility(View.VISIBLE);
                progressTimeView.setVisibility(View.GONE);
                authNumberInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);

                break;
        }
    }

    private class AuthActions
    {
        private void requestSmsAuth()
        {
            // Clearing the key first means a confirm or update after a failed request sends an
            // empty key, not one left over from an earlier request.
            authRequestId = "";
            showProgress();

            AuthFlow.requestAuthCode("5", new TcpManager.ResponseCallback()
            {
                private void handleResponse(String packet)
                {
                    try
                    {
                        ResRequestAuth response = JsonParser.getInstance().fromJson(packet,
                            ResRequestAuth.class);
                        // Only out code "1" counts as success; any other code just shows the
                        // server's message.
                        if ("1".equals(response.getOutCode()))
                        {
                            // A success with an empty list shows a local message, leaves the key
                            // empty and does not start the timer.
                            if (!AppUtility.isEmptyValue(response.getAuthList()))
                            {
                                MessageHelper.showToast(response.getOutMsg());

                                // Only the first entry's key is kept; further entries are ignored.
                                authRequestId = response.getAuthList().get(0).getKey();
                                authTimer.start();
                            }
                            else
                            {
                                MessageHelper.showToast(R.string.auth_request_data_empty);
                            }
                        }
                        else
                        {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        // A parse failure is only logged, and the finally block still hides the
                        // progress indicator.
                        AppLogger.logError(tag, "requestSmsAuth", e);
                    }
                    finally
                    {
                        hideProgress();
                    }

                }

                @Override
                public void onSuccess(String packet)
                {
                    // If the fragment is no longer attached, getActivity returns null and the
                    // response is dropped without running handleResponse.
                    android.app.Activity activity = getActivity();
                    if (activity != null)
                    {
                        activity.runOnUiThread(() -> handleResponse(packet));
                    }
                }

                @Override
                public void onFailure(String message)
                {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{ message });
                }
            });
        }

        private void confirmSmsAuth()
        {
            // The typed code is checked against the rule string formatted with LEN_AUTH_CODE; on
            // failure the method returns before any progress indicator or request.
            if (!InputValidator.validate(authNumberInput.getText().toString(),
                "인증번호", ResourceUtil.format("null|number|max:%d", R.integer.LEN_AUTH_CODE),
                authNumberInput))
            {
                return;
            }

            showProgress();
            // Sends the stored request key together with the typed code, so it depends on an
            // earlier successful requestSmsAuth.
            AuthFlow.verifyAuthCode(authRequestId, authNumberInput.getText().toString(),
                new TcpManager.ResponseCallback()
            {
                private void handleResponse(String packet)
                {
                    try
                    {
                        ResponseHeader response = JsonParser.getInstance().fromJson(packet,
                            ResponseHeader.class);

                        if ("1".equals(response.getOutCode()))
                        {
                            // The flag is set before the timer moves to state 2, whose view
                            // handling hides the send, timer and confirm controls and locks the
                            // code field.
                            authVerified = true;
                            authTimer.setState(2);
                            MessageHelper.showToast(response.getOutMsg());
                        }
                        else
                        {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(),
                                Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        AppLogger.logError(tag, "confirmSmsAuth", e);
                    }
                    finally
                    {
                        hideProgress();
                    }

                }

                @Override
                public void onSuccess(String packet)
                {
                    android.app.Activity activity = getActivity();
                    if (activity != null)
                    {
                        activity.runOnUiThread(() -> handleResponse(packet));
                    }
                }

                @Override
                public void onFailure(String message)
                {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{ message });
                }
            });
        }

        private void modifyPasswordInfo()
        {
            // Checked before PIN validation, so an unverified user sees only the auth error.
            if (!authVerified)
            {
                Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_error_auth,
                    Toast.LENGTH_SHORT).show();

                return;
            }

            // The PIN must pass the rule string formatted with LEN_PIN_NUM_MIN and
            // LEN_PIN_NUM_MAX; the extra "Y" argument goes to InputValidator as given.
            if (!InputValidator.validate(pinPasswordInput.getText().toString(),
                R.string.manage_account_error_password,
                ResourceUtil.format("null|min:%d|max:%d", R.integer.LEN_PIN_NUM_MIN, R.integer.LEN_PIN_NUM_MAX),
                pinPasswordInput, "Y"))
            {
                return;
            }

            showProgress();

            // Body fields go in a fixed order: the request key, the code still shown in the input,
            // the PIN, a type flag with its matching session code, and a final empty field.
            StringBuilder packetBody = new StringBuilder();
            CommonUtil.append(packetBody, authRequestId);
            CommonUtil.append(packetBody, authNumberInput.getText().toString());
            CommonUtil.append(packetBody, pinPasswordInput.getText().toString());

            // The account-type-seven flavor sends flag "1" with the HD code; every other flavor
            // sends "2" with the BR code.
            if (AppFlavor.isAccountTypeSeven())
            {
                CommonUtil.append(packetBody, "1");
                CommonUtil.append(packetBody, SessionStore.getInstance().getHdCode());
            }
            else
            {
                CommonUtil.append(packetBody, "2");
                CommonUtil.append(packetBody, SessionStore.getInstance().getBrCode());
            }
            CommonUtil.append(packetBody, "");

            // The oid from nextTcpCount is used both inside the built packet and as the key passed
            // to sendTcp.
            String oid = MessageHelper.nextTcpCount();
            String packet = JsonParser.getInstance().buildRequest(
                "AAD1", "SY01_05_V01", packetBody.toString(), oid);

            TcpManager.getInstance().sendTcp(oid, packet, new TcpManager.ResponseCallback()
            {
                private void handleResponse(String packet)
                {
                    try
                    {
                        ResponseHeader response = JsonParser.getInstance().fromJson(packet,
                                ResponseHeader.class);
                        if ("1".equals(response.getOutCode()))
                        {
                            MessageHelper.showToastWithFallback(response.getOutMsg(),
                                R.string.manage_account_success_account_password);

                            // Records in the session that an account password now exists, then
                            // closes the host activity.
                            SessionStore.getInstance().setAccountPasswordFlag("Y");
                            getActivity().finish();
                        }
                        else
                        {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        AppLogger.logError(tag, "modPasswordInfo", e);
                    }
                    finally
                    {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String packet)
                {
                    android.app.Activity activity = getActivity();
                    if (activity != null)
                    {
                        activity.runOnUiThread(() -> handleResponse(packet));
                    }
                }

                @Override
                public void onFailure(String message)
                {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{ message });
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_account_password, container, false);

        phoneNumberView = (TextView)root.findViewById(R.id.tv_phone_number);
        sendAuthButton = (Button)root.findViewById(R.id.btn_send_auth);
        sendAuthButton.setOnClickListener(clickListener);
        authNumberInput = (EditText)root.findViewById(R.id.et_auth_number);
        confirmAuthButton = (Button)root.findViewById(R.id.btn_confirm_auth);
        confirmAuthButton.setOnClickListener(clickListener);
        progressTimeView = (TextView)root.findViewById(R.id.tv_progress_time);
        // The update button is wired up here but not kept in a field.
        root.findViewById(R.id.btn_update).setOnClickListener(clickListener);
        pinPasswordInput = (EditText)root.findViewById(R.id.et_pin_password);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The phone number is read from the session once, when the activity is created.
        phoneNumberView.setText(StringUtils.formatPhoneNumber(
                SessionStore.getInstance().getPhoneNumber()));

        // The timer reports through this listener: state changes go to applyAuthState, and each
        // time string goes straight into progressTimeView.
        authTimer = new AuthTimer(new AuthTimer.Listener()
        {
            @Override
            public void onStateChanged(int state)
            {
                applyAuthState(state);
            }

            @Override
            public void onTimeText(String display)
            {
                progressTimeView.setText(display);
            }
        });
    }
}

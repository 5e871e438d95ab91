/*
 * Shows a payment screen where the user checks their registered bank account and cash balance,
 * then enters a PIN and an amount and submits a payment request over TCP. When the activity is
 * created, the fragment asks the server for the user's bank info and, depending on the account
 * flavor, for either the HD or the super account balance. Each response is passed to runOnUi
 * before it is parsed and shown. The bank info response fills bankList and userBankInfo, which the
 * click handler and requestPayment read later. A tap on the payment button validates the input,
 * asks for confirmation in a dialog, and then sends the request; paymentInProgress stops a second
 * request from going out while one is pending.
 */
package com.callatra.fragment.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.dto.AccountInfo;
import com.callatra.dto.CodeLabel;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.entity.packet.ResUserBankInfo;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.request.NoticeRequest;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseFragment;

public class MannaPayPaymentFragment extends BaseFragment {

    //MARK : Variables
    private TextView cashText;
    private EditText pinEdit;
    private TextView bankText;
    private TextView bankNumberText;
    private TextView bankNameText;
    private EditText moneyEdit;

    /**
     * Bank code/label pairs from the bank info response; findBankName uses them to turn the
     * account's bank code into a display name.
     */
    private ArrayList<CodeLabel> bankList;
    /**
     * Stays null until a bank info response succeeds with a non-empty list, and the payment button
     * checks for that before it opens the dialog.
     */
    private AccountInfo userBankInfo;
    private SessionStore userSession;
    private PaymentActions paymentActions = new PaymentActions();

    //MARK : Actions
    private class PaymentActions {

        /**
         * Set before the request is sent and cleared in both onFailure and the response handler's
         * finally block, so the user can try again after a failure or a rejected request.
         */
        private boolean paymentInProgress = false;

        private void loadBankInfo() {
            showProgress();
            NoticeRequest.requestList(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String jsonString) {
                    // Parsing and view updates go through runOnUi, while onFailure below hides
                    // progress and toasts directly.
                    runOnUi(() -> handleBankInfoResponse(jsonString));
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                }

                private void handleBankInfoResponse(final String jsonString) {
                    try {
                        ResUserBankInfo result = JsonParser.getInstance().fromJson(jsonString, ResUserBankInfo.class);
                        // An out code of "1" is the only success path; any other code shows the
                        // server's outMsg as a toast.
                        if ("1".equals(result.getOutCode())) {
                            if (!AppUtility.isEmptyList(result.getUserBankInfoList())) {
                                bankList = result.getBankList();
                                // Only the first entry of the user's bank info list is used as the
                                // payout account.
                                userBankInfo = result.getUserBankInfoList().get(0);
                                showBankInfo();
                            } else {
                                MessageHelper.showToast(R.string.manna_pay_error_bank_info);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), result.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getBankInfo succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void loadSuperAccount() {
            showProgress();
            // Used when the flavor is not account type seven, and fills the cash text from the
            // first super account's cashBr.
            NoticeRequest.requestListByCode04(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String jsonString) {
                    runOnUi(() -> handleSuperAccountResponse(jsonString));
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                }

                private void handleSuperAccountResponse(final String jsonString) {
                    try {
                        ResSuperBankAccount result = JsonParser.getInstance().fromJson(jsonString, ResSuperBankAccount.class);
                        if ("1".equals(result.getOutCode())) {
                            if (!AppUtility.isEmptyList(result.getSuperBankAccountList())) {
                                showCashBalance(result.getSuperBankAccountList().get(0).getCashBr());
                            } else {
                                MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data,
                                        R.string.franchisee_super_info_title));
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), result.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getBrInfoV01 succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void loadHdAccount() {
            showProgress();
            // Used for account type seven, and fills the cash text from the first HD account's
            // cashHd; an out code other than "1" only hides progress, with no toast.
            NoticeRequest.requestListByCode11(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String jsonString) {
                    runOnUi(() -> handleHdAccountResponse(jsonString));
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                }

                private void handleHdAccountResponse(final String jsonString) {
                    try {
                        ResHdBankAccount result = JsonParser.getInstance().fromJson(jsonString, ResHdBankAccount.class);
                        if ("1".equals(result.getOutCode())) {
                            if (!AppUtility.isEmptyList(result.getHdBankAccountList())) {
                                showCashBalance(result.getHdBankAccountList().get(0).getCashHd());
                            } else {
                                MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data,
                                        R.string.franchisee_hd_info_title));
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getHdInfoV01 succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void requestPayment() {
            // A second confirm while a request is pending shows a toast and sends nothing.
            if (paymentInProgress) {
                MessageHelper.showToast("출금요청 처리중입니다.");
                return;
            }
            paymentInProgress = true;

            showProgress();

            // Cells are appended in a fixed order: PIN, amount, bank code, account number
            // (getCode), holder name (getLabel), a type flag, the owner code, and a final empty
            // cell.
            StringBuilder buffer = new StringBuilder();
            AppUtility.appendCell(buffer, pinEdit.getText().toString());
            AppUtility.appendCell(buffer, moneyEdit.getText().toString());
            AppUtility.appendCell(buffer, userBankInfo.getBankCode());
            AppUtility.appendCell(buffer, userBankInfo.getCode());
            AppUtility.appendCell(buffer, userBankInfo.getLabel());
            // For account type seven the flag is "1" followed by the session's HD code; otherwise
            // it is "2" followed by the BR code, matching the balance source chosen in
            // onActivityCreated.
            if(AppFlavor.isAccountTypeSeven()){
                AppUtility.appendCell(buffer, "1");
                AppUtility.appendCell(buffer, userSession.getHdCode());
            } else {
                AppUtility.appendCell(buffer, "2");
                AppUtility.appendCell(buffer, userSession.getBrCode());
            }
            AppUtility.appendCell(buffer, "");

            // The same count value is built into the message and passed to sendTcp.
            String tcpCount = MessageHelper.nextTcpCount();
            String message = JsonParser.getInstance().buildRequest("AAD1", "SY01_04_V02", buffer.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String jsonString) {
                    runOnUi(() -> handlePaymentResponse(jsonString));
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                    paymentInProgress = false;
                }

                private void handlePaymentResponse(final String jsonString) {
                    try {
                        ResponseHeader response = JsonParser.getInstance().fromJson(jsonString, ResponseHeader.class);
                        if ("1".equals(response.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                            // On success the hosting activity is closed, so the user leaves this
                            // screen only when the payment is accepted.
                            getActivity().finish();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "paymentMannaPay succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                        paymentInProgress = false;
                    }
                }
            });
        }
    }

    //MARK : Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is needed later by requestPayment for the HD or BR code.
        userSession = SessionStore.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs in onActivityCreated, which comes after onCreateView in the fragment lifecycle, so
        // the text views are already bound when responses arrive.
        paymentActions.loadBankInfo();

        // Exactly one balance request is sent, chosen by the same flavor check that requestPayment
        // uses for its type flag.
        if (AppFlavor.isAccountTypeSeven()) {
            paymentActions.loadHdAccount();
        } else {
            paymentActions.loadSuperAccount();
        }

        // Called right after the requests are started, without waiting for their results.
        AppFlavor.showPinRequired(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View frag = inflater.inflate(R.layout.fragment_manna_pay_payment, parent, false);

        cashText = (TextView) frag.findViewById(R.id.tv_manna_pay);
        pinEdit = (EditText) frag.findViewById(R.id.et_pin_password);
        bankText = (TextView) frag.findViewById(R.id.tv_bank);
        // The bank text shares the click listener, but handleClick only acts on the payment button
        // id, so tapping it only triggers the temporary disable.
        bankText.setOnClickListener(clickListener);
        bankNumberText = (TextView) frag.findViewById(R.id.tv_bank_number);
        bankNameText = (TextView) frag.findViewById(R.id.tv_bank_name);
        moneyEdit = (EditText) frag.findViewById(R.id.et_money);

        frag.findViewById(R.id.btn_payment).setOnClickListener(clickListener);

        return frag;
    }

    //MARK : Actions
    private boolean validateInput() {
        // This length is the PIN's, even though the variable name suggests an account.
        int defaultAccountLength = pinEdit.getText().toString().length();
        // Checks run in order and stop at the first failure, focusing that field: an empty PIN,
        // then a PIN length outside 4..15 inclusive (a 3 or 16 character PIN fails, 4 or 15
        // passes), then an amount with no text.
        if (defaultAccountLength == 0) {
            pinEdit.requestFocus();
            Toast.makeText(MannaApp.getAppContext(), R.string.manage_account_error_empty_pin_number, Toast.LENGTH_SHORT).show();
        } else if (defaultAccountLength < 4 || defaultAccountLength > 15) {
            pinEdit.requestFocus();
            Toast.makeText(MannaApp.getAppContext(), R.string.manage_account_error_password, Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.hasText(moneyEdit.getText().toString())) {
            moneyEdit.requestFocus();
            Toast.makeText(MannaApp.getAppContext(), R.string.manage_account_error_money, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    private void onPaymentConfirmed(DialogInterface dialog, int which) {
        // The dialog is dismissed before requestPayment runs, and requestPayment is only reached
        // through the OK button.
        dialog.dismiss();
        paymentActions.requestPayment();
    }

    // MARK: Handlers
    private View.OnClickListener clickListener = v -> handleClick(v);
    private void handleClick(View view) {
        // Applied to every click, before the id check.
        LoadingPopups.disableTemporarily(view);

        if (view.getId() == R.id.btn_payment) {
            // Validation runs before the null check, so input errors are reported even when the
            // bank info has not loaded yet.
            if (!validateInput()) return;
            if (userBankInfo == null) {
                MessageHelper.showToast(R.string.manna_pay_error_bank_info);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The dialog shows the holder name (getLabel) and account number (getCode) so the user
            // can check the account before confirming.
            builder.setMessage(ActivityUtils.getString(R.string.manage_account_new_account_holder_name_title) + " : " + userBankInfo.getLabel()
                    + "\n" + ActivityUtils.getString(R.string.manage_account_new_account_number_title) + " : " + userBankInfo.getCode()
                    + "\n\n" + ActivityUtils.getString(R.string.manage_account_question_payment));
            builder.setPositiveButton(R.string.ok, (d, w) -> onPaymentConfirmed(d, w));
            builder.setNegativeButton(R.string.cancel, (d, w) -> d.dismiss());
            builder.show();
        }
    }

    private void showCashBalance(final String balance) {
        // The balance string comes from cashBr or cashHd, depending on which account load ran.
        cashText.setText(MoneyFormatter.format(balance));
    }

    private void showBankInfo() {
        // The bank is shown by name, looked up from its code in bankList.
        bankText.setText(findBankName(userBankInfo.getBankCode()));
        bankNumberText.setText(userBankInfo.getCode());
        bankNameText.setText(userBankInfo.getLabel());
    }

    /**
     * Returns an empty string when the code is empty or matches no entry, so the bank text ends up
     * blank rather than showing the raw code.
     */
    private String findBankName(final String bankCode) {
        if (AppUtility.isEmptyString(bankCode)) {
            return "";
        }

        // This is a linear scan that returns the first matching label; it relies on bankList
        // having been set together with userBankInfo in the bank info handler.
        for (CodeLabel item : bankList) {
            if (bankCode.equals(item.getCode())) {
                return item.getLabel();
            }
        }

        return "";
    }
}

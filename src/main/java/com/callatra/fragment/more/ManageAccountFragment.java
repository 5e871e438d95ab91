/*
 * Shows the store's current bank account and lets the user change it once an SMS code has been
 * verified, and can look up the account holder's name for a chosen bank and number. onCreateView
 * binds the views, and onActivityCreated creates the AuthTimer, loads the "BT" bank code list and
 * requests the current account, which fills both the current display and the edit fields. The
 * nested AccountController sends the requests. It shares fragment state with the UI code:
 * bankList, selectedBankIndex, authNumber, authVerified and busy. The update request is blocked
 * until the SMS code has been verified, so requesting and confirming a code must come first.
 */
package com.callatra.fragment.more;

import android.app.Activity;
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
import com.callatra.dto.AccountInfo;
import com.callatra.dto.ResultCode;
import com.callatra.entity.database.OrderRecord;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResHttpBankOwner;
import com.callatra.entity.packet.ResRequestAuth;
import com.callatra.entity.packet.ResUserBankInfo;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.auth.ArticleRequest;
import com.callatra.auth.AuthFlow;
import com.callatra.api.ApiClient;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import lib.common.res.ResourceUtil;

import fenriRa.hermes.commonActivity.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 예금주 관리 화면
 */
public class ManageAccountFragment extends BaseFragment {

    /**
     * Holds every network action of this screen; its methods read and write the fragment's fields
     * directly rather than taking arguments.
     */
    private AccountController accountController = new AccountController();

    /**
     * Filled from the code cache in onActivityCreated and null before that. Column2 is compared
     * with bank codes, and column3 is the name shown to the user.
     */
    private ArrayList<OrderRecord> bankList;
    /**
     * An index into bankList, where -1 means none chosen. It stays -1 only until showSelectedBank
     * runs, which turns any negative value into 0.
     */
    private int selectedBankIndex = -1;
    private AuthTimer authTimer;
    /**
     * The key returned by the auth request; confirmSmsAuth sends it together with the typed code,
     * and each new request overwrites it.
     */
    private String authNumber = "";
    /**
     * Set true only after a successful verification and reset to false in updateAuthUi state 0;
     * saveAccountInfo refuses to send while it is false.
     */
    private boolean authVerified;

    /**
     * True while a bank owner lookup is pending; every exit path of saveBankOwner, including a
     * detached fragment, sets it back to false.
     */
    private boolean busy = false;

    private TextView nowNameView;
    private TextView nowNumberView;
    private TextView nowHolderView;

    private Button newNameButton;
    private EditText numberInput;
    private EditText holderInput;

    private TextView phoneView;
    private Button sendAuthButton;
    private EditText authInput;
    private Button confirmAuthButton;
    private TextView progressView;

    /**
     * Linear search on column2 that returns that entry's column3. An empty code or no match gives
     * an empty string.
     */
    private String getBankNameByCode(String code) {
        if (!StringUtils.hasText(code)) {
            return "";
        }

        for (OrderRecord bankCode : bankList) {
            if (code.equals(bankCode.getColumn2())) {
                return bankCode.getColumn3();
            }
        }

        return "";
    }

    /**
     * Keeps bankList order, so the index the picker reports maps straight back to a bankList
     * entry.
     */
    private String[] getBankNames() {
        String[] names = new String[bankList.size()];

        for (int i = 0; i < bankList.size(); ++i) {
            names[i] = bankList.get(i).getColumn3();
        }

        return names;
    }

    private void onBankSelected(DialogInterface dialog, int which) {
        // which : 선택한 은행의 인덱스 값
        selectedBankIndex = which;
        // Shows the chosen bank's name on the picker button, so the button text always reflects
        // selectedBankIndex.
        showSelectedBank();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_new_account_name:
                    // The picker is built from bankList, so it is not opened before the list is
                    // loaded or when it has no entries.
                    if (bankList == null || bankList.size() <= 0)
                        return;
                    showBankPicker();
                    break;

                case R.id.btn_send_auth:
                    accountController.requestSmsAuth();
                    break;

                case R.id.btn_confirm_auth:
                    accountController.confirmSmsAuth();
                    break;

                case R.id.btn_update:
                    // The account change is sent only from the positive button; cancel closes the
                    // dialog without doing anything.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.manage_account_confirm_message);
                    builder.setPositiveButton(R.string.manage_account_confirm_update_button, (dialog, which) ->
                            confirmUpdate(dialog, which));
                    builder.setNegativeButton(R.string.manage_account_confirm_cancel_button, (dialog, which) -> {});
                    builder.show();
                    break;

                case R.id.btn_bank_owner :
                    accountController.saveBankOwner();
                    break;
            }
        }

        private void confirmUpdate(DialogInterface dialog, int which) {
            accountController.saveAccountInfo();
        }
    };

    /**
     * Each method shows progress, sends one request, handles the reply on the UI thread and hides
     * progress in a finally block, so a parse error cannot leave the spinner showing.
     */
    private class AccountController {
        private void getAccountInfo() {
            ManageAccountFragment.this.showProgress();
            // The reply is parsed as ResUserBankInfo. Out code "1" means success, and only the
            // first entry of the list is used.
            ArticleRequest.requestList(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    ManageAccountFragment.this.runOnUi(() -> {
                        try {
                            ResUserBankInfo packet = JsonParser.getInstance().fromJson(response, ResUserBankInfo.class);
                            if ("1".equals(packet.getOutCode())) {
                                if (AppUtility.isEmptyValue(packet) || AppUtility.isEmptyList(packet.getUserBankInfoList())) {
                                    MessageHelper.showToast(
                                            ActivityUtils.getString(R.string.error_args_empty_data, R.string.user_bank_info));
                                } else {
                                    AccountInfo model = packet.getUserBankInfoList().get(0);
                                    ManageAccountFragment.this.fillAccountInfo(model);
                                }
                            } else {
                                // A non-"1" out code shows the server's own message text.
                                Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            // Any exception while parsing or filling the views is logged, and only
                            // a generic error toast is shown.
                            AppLogger.logError(tag, "getAccountInfo", ex);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message,
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            ManageAccountFragment.this.hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    // Transport failures never reach the UI-thread block, so progress is hidden
                    // here and the message goes through ToastTask.
                    ManageAccountFragment.this.hideProgress();

                    MessageHelper.ToastTask task = new MessageHelper.ToastTask();
                    task.execute(message);
                }
            });
        }

        private void requestSmsAuth() {
            ManageAccountFragment.this.showProgress();

            AuthFlow.requestAuthCode("4", new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    ManageAccountFragment.this.runOnUi(() -> {
                        try {
                            ResRequestAuth packet = JsonParser.getInstance().fromJson(response, ResRequestAuth.class);
                            if ("1".equals(packet.getOutCode())) {
                                if (!AppUtility.isEmptyList(packet.getAuthList())) {
                                    // On success the server message is shown, and the first auth
                                    // entry's key is kept for confirmSmsAuth; an empty list shows
                                    // an error and starts no timer.
                                    MessageHelper.showToast(packet.getOutMsg());

                                    ResultCode model = packet.getAuthList().get(0);
                                    authNumber = model.getKey();

                                    // 인증 시간 카운트 시작
                                    authTimer.start();
                                } else {
                                    MessageHelper.showToast(R.string.auth_request_data_empty);
                                }
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            AppLogger.logError(tag, "requestSmsAuthNo", ex);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message,
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            ManageAccountFragment.this.hideProgress();
                        }
                    });

                }

                @Override
                public void onFailure(String message) {
                    ManageAccountFragment.this.hideProgress();
                    MessageHelper.ToastTask task = new MessageHelper.ToastTask();
                    task.execute(message);
                }
            });
        }

        private void confirmSmsAuth() {
            // The code must be present, numeric and no longer than the LEN_AUTH_CODE resource. On
            // failure it returns before any request or progress indicator.
            if (!InputValidator.validate(authInput.getText().toString(), "인증번호", ResourceUtil
                            .format("null|number|max:%d", R.integer.LEN_AUTH_CODE),
                    authInput)) {
                return;
            }

            ManageAccountFragment.this.showProgress();
            AuthFlow.verifyAuthCode(authNumber, authInput.getText().toString(),
                    new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(final String response) {
                            ManageAccountFragment.this.runOnUi(() -> {
                                try {
                                    ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                                    if ("1".equals(header.getOutCode())) {
                                        // Enables saveAccountInfo. Timer state 2 matches the
                                        // updateAuthUi case that disables the code input and hides
                                        // both auth buttons.
                                        authVerified = true;

                                        // 인증성공 하면 화면에서 인증번호 입력 비활성
                                        authTimer.setState(2);

                                        MessageHelper.showToast(header.getOutMsg());
                                    } else {
                                        Toast.makeText(MannaApp.getAppContext(), header.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    AppLogger.logError(tag, "confirmSmsAuthNo", ex);
                                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message,
                                            Toast.LENGTH_SHORT).show();
                                } finally {
                                    ManageAccountFragment.this.hideProgress();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String message) {
                            ManageAccountFragment.this.hideProgress();

                            MessageHelper.ToastTask task = new MessageHelper.ToastTask();
                            task.execute(message);
                        }
                    });
        }

        private void saveAccountInfo() {
            // Checks run in this order: verification, account number (required, digits, at most
            // 20), holder name (required, at most 50), then bank choice. The first failure shows a
            // message and nothing is sent.
            if (!authVerified) {
                Toast.makeText(MannaApp.getAppContext(), R.string.franchisee_info_update_error_auth, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!InputValidator.validate(numberInput.getText().toString(), "계좌번호",
                    "null|number|max:20", numberInput)) {
                return;
            }

            if (!InputValidator.validate(holderInput.getText().toString(), "예금주명",
                    "null|max:50", holderInput)) {
                return;
            }

            // 선택한 은행이 없으면 (계좌 정보를 못 불러오고 고르지도 않은 경우) 보내지 않는다.
            if (selectedBankIndex < 0) {
                MessageHelper.showToast(R.string.manage_account_error_bank);
                return;
            }

            // Four fields, each followed by the separator character, including the last: store
            // code, bank code, account number and holder name.
            StringBuilder body = new StringBuilder();

            // This flavor check and the one choosing the request id below must agree: account type
            // seven pairs HdCode with ST06_14_V01, and otherwise BrCode pairs with ST06_06_V01.
            if (AppFlavor.isAccountTypeSeven()) {
                body.append(SessionStore.getInstance().getHdCode() + "\u2502");
            } else {
                body.append(SessionStore.getInstance().getBrCode() + "\u2502");
            }

            // 은행 코드
            body.append(bankList.get(selectedBankIndex).getColumn2() + "\u2502");
            body.append(numberInput.getText().toString() + "\u2502");
            body.append(holderInput.getText().toString() + "\u2502");

            // The same sequence number goes into the packet and to sendTcp, which ties the reply
            // to this request.
            final String seqNo = MessageHelper.nextTcpCount();

            // 매장, 상점 구분해서 패킷 생성
            String packet;
            if (AppFlavor.isAccountTypeSeven()) {
                packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_14_V01", body.toString(), seqNo);
            } else {
                packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_06_V01", body.toString(), seqNo);
            }

            ManageAccountFragment.this.showProgress();

            // 변경 요청
            TcpManager.getInstance().sendTcp(seqNo, packet, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    ManageAccountFragment.this.runOnUi(() -> {
                        try {
                            ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                            if ("1".equals(header.getOutCode())) {
                                MessageHelper.showToastWithFallback(header.getOutMsg(), R.string.manage_account_success_update_account);
                                // Only a successful update closes the host screen; an error leaves
                                // the user on the form to retry.
                                ManageAccountFragment.this.closeHost();
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), header.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            AppLogger.logError(tag, "saveAccountInfo", ex);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message,
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            ManageAccountFragment.this.hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    ManageAccountFragment.this.hideProgress();

                    MessageHelper.ToastTask task = new MessageHelper.ToastTask();
                    task.execute(message);
                }
            });
        }

        private void saveBankOwner() {
            // A second tap while a lookup is pending is rejected with a message instead of sending
            // a duplicate request.
            if (busy) {
                MessageHelper.showToast("예금주를 조회중입니다.");
                return;
            }

            if (selectedBankIndex < 0) {
                MessageHelper.showToast(R.string.manage_account_error_bank);
                return;
            }

            // Set before the config check, so the missing-config path below must clear it again.
            busy = true;

            // The lookup URL comes from the cached "BANK_OWNER" config; without it an error is
            // shown and no request is made.
            Config config = ConfigCacheManager.getInstance().getConfigByName("BANK_OWNER");
            if (config == null) {
                Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_img, Toast.LENGTH_SHORT).show();
                busy = false;
                return;
            }

            ManageAccountFragment.this.showProgress();

            // The lookup sends the typed account number and the selected bank's code; the holder
            // name field is not part of the request.
            ResHttpBankOwner data = new ResHttpBankOwner();
            data.setBankAccount(numberInput.getText().toString());
            data.setBankType(bankList.get(selectedBankIndex).getColumn2());

            // A user type code whose first character is "7" sends HdCode and any other sends
            // BrCode; the empty check runs first, so substring is never called on an empty value.
            // The sender and target codes are always the same.
            if (!AppUtility.isEmptyValue(SessionStore.getInstance().getUserTypeCd())
                    && "7".equals(SessionStore.getInstance().getUserTypeCd()
                    .substring(0, 1))) {
                data.setSndCode(SessionStore.getInstance().getHdCode());
            } else {
                data.setSndCode(SessionStore.getInstance().getBrCode());
            }

            data.setTgtCode(data.getSndCode());

            Call<ResHttpBankOwner> call = ApiClient.getInstance().getBankOwnerApi()
                    .getBankOwner(config.getUrl(), data);
            call.enqueue(new Callback<ResHttpBankOwner>() {
                @Override
                public void onResponse(Call<ResHttpBankOwner> call, Response<ResHttpBankOwner> response) {
                    // A null activity means the fragment is no longer attached, so only the busy
                    // flag is cleared and nothing is shown.
                    Activity activity = ManageAccountFragment.this.getActivity();
                    if (activity == null) {
                        busy = false;
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        ManageAccountFragment.this.hideProgress();

                        // Any HTTP status other than 200 shows the lookup error and returns early;
                        // busy is still cleared in the finally block.
                        if (response.code() != 200) {
                            try {
                                MessageHelper.showToast(R.string.manage_account_error_message_bank_owner);
                            } catch (Exception e) {
                                AppLogger.logError(tag, "onResponse()", e);
                            } finally {
                                busy = false;
                            }
                            return;
                        }

                        try {
                            ResHttpBankOwner model = response.body();
                            if (AppUtility.isEmptyValue(model)) {
                                MessageHelper.showToast(R.string.error_message_empty_data);
                            } else {
                                // Result code "0000" shows the owner name in a dialog; any other
                                // code shows the service's message.
                                if (StringUtils.isEqual(model.getResCode(), "0000")) {
                                    MessageHelper.showDialog(getString(R.string.manage_account_message_bank_owner, model.getBankOwner()));
                                } else {
                                    MessageHelper.showToast(model.getResMsg());
                                }
                            }
                        } catch (Exception ex) {
                            AppLogger.logError(tag, "onResponse()", ex);
                            MessageHelper.showToast(R.string.error_message);
                        } finally {
                            busy = false;
                        }

                    });
                }

                @Override
                public void onFailure(Call<ResHttpBankOwner> call, Throwable t) {
                    Activity activity = ManageAccountFragment.this.getActivity();
                    if (activity == null) {
                        busy = false;
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        ManageAccountFragment.this.hideProgress();
                        MessageHelper.showToast("서버와 연결에 실패하였습니다.");
                        AppLogger.logError(tag, "onFailure", t);
                        busy = false;
                    });
                }
            });
        }
    }

    /**
     * State 0 is idle: it clears verification and shows only the send button. State 1 shows the
     * countdown and confirm button and enables input. State 2 hides all of them. Any other value
     * changes nothing.
     */
    private void updateAuthUi(int state) {
        switch (state) {
            case 0:
                authVerified = false;
                sendAuthButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                authInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);
                break;

            case 1:
                sendAuthButton.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                authInput.setEnabled(true);
                confirmAuthButton.setVisibility(View.VISIBLE);
                break;

            case 2:
                sendAuthButton.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                authInput.setEnabled(false);
                confirmAuthButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Falls back to the first bank, so selectedBankIndex is never negative after this. It needs
     * bankList to have at least one entry.
     */
    private void showSelectedBank() {
        if (selectedBankIndex < 0) {
            selectedBankIndex = 0;
        }

        newNameButton.setText(bankList.get(selectedBankIndex).getColumn3());
    }

    private void fillAccountInfo(AccountInfo model) {
        // The loop does not stop at the first match, so with duplicate codes the last match wins;
        // with no match the previous index is kept.
        for (int i = 0; i < bankList.size(); ++i) {
            if (model.getBankCode().equals(bankList.get(i).getColumn2())) {
                selectedBankIndex = i;
            }
        }

        nowNameView.setText(getBankNameByCode(model.getBankCode()));
        nowNumberView.setText(model.getCode());
        nowHolderView.setText(model.getLabel());

        // If the saved bank code was not found, this shows the first bank and selects it.
        showSelectedBank();

        // 변경 대상 예금주 정보 초기값 입력
        numberInput.setText(model.getCode());
        holderInput.setText(model.getLabel());
    }

    private void showBankPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(getBankNames(), (dialog, which) ->
                onBankSelected(dialog, which));
        // Choosing an item closes the list and calls onBankSelected with that item's position.
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static ManageAccountFragment newInstance() {
        ManageAccountFragment fragment = new ManageAccountFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound views exist here. The timer and bankList must be
        // set before getAccountInfo, because the reply handler uses both.
        phoneView.setText(StringUtils.formatPhoneNumber(SessionStore.getInstance().getPhoneNumber()));

        authTimer = new AuthTimer(new AuthTimer.Listener() {
            @Override
            public void onStateChanged(int state) {
                // The timer's state callbacks drive updateAuthUi, and its time text goes into the
                // countdown view.
                ManageAccountFragment.this.updateAuthUi(state);
            }

            @Override
            public void onTimeText(String time) {
                progressView.setText(time);
            }
        });

        // Copied into a new ArrayList, so bankList is never the cached list object itself.
        List<OrderRecord> list = CodeCacheManager.getInstance().getCodeList("BT");
        bankList = new ArrayList<>();
        bankList.addAll(list);

        // 예금주 정보 요청
        accountController.getAccountInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view the controller later reads; all five buttons share one listener that
        // tells them apart by view id.
        View view = inflater.inflate(R.layout.fragment_manage_account, container, false);
        nowNameView = view.findViewById(R.id.tv_now_account_name);
        nowNumberView = view.findViewById(R.id.tv_now_account_number);
        nowHolderView = view.findViewById(R.id.tv_now_account_holder_name);

        newNameButton = view.findViewById(R.id.btn_new_account_name);
        newNameButton.setOnClickListener(clickListener);
        numberInput = view.findViewById(R.id.et_new_account_number);
        holderInput = view.findViewById(R.id.et_new_account_holder_name);

        phoneView = view.findViewById(R.id.tv_phone_number);
        sendAuthButton = view.findViewById(R.id.btn_send_auth);
        sendAuthButton.setOnClickListener(clickListener);

        authInput = view.findViewById(R.id.et_auth_number);
        confirmAuthButton = view.findViewById(R.id.btn_confirm_auth);
        confirmAuthButton.setOnClickListener(clickListener);

        progressView = view.findViewById(R.id.tv_progress_time);

        View updateButton = view.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(clickListener);

        View ownerCheckButton = view.findViewById(R.id.btn_bank_owner);
        ownerCheckButton.setOnClickListener(clickListener);

        return view;
    }
}

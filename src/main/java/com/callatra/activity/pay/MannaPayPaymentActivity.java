/*
 * Withdraws pay to the user's registered bank account over the TCP channel. onCreate checks level
 * 0 permission. It then loads the account through PaymentHelper.requestBankInfo and registers on
 * the event bus, posting CashDeposit so that onTicket fills in the remaining pay. Tapping the
 * payment button validates the amount and PIN and shows a confirmation dialog with the account
 * holder and number. Confirming calls requestPayment, which closes the screen on success. The
 * click path reads bankInfo, which is set only when the bank info response succeeds. The static
 * accessor methods let the listener and the inner helper reach private state.
 */
package com.callatra.activity.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.Events;
import com.callatra.session.SessionStore;
import com.callatra.dto.AccountInfo;
import com.callatra.binding.ActivityMannaPayPaymentBinding;
import com.callatra.entity.packet.ResUserBankInfo;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.auth.ArticleRequest;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.MoneyFormatter;
import com.o2osys.baro_manager.R;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import lib.common.res.ResourceUtil;
import lib.common.util.CommonUtil;
import fenriRa.hermes.commonActivity.BaseActivity;

public final class MannaPayPaymentActivity extends BaseActivity {

    /**
     * The binding is inflated on the first getBinding call. NONE mode uses no synchronization, so
     * it suits UI-thread access.
     */
    private final Lazy<ActivityMannaPayPaymentBinding> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ActivityMannaPayPaymentBinding>() {
        @Override
        public final ActivityMannaPayPaymentBinding invoke() {
            return ActivityMannaPayPaymentBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * The SessionStore singleton, captured in the constructor. It supplies the remaining pay,
     * HdCode and user id used below.
     */
    private final SessionStore userInfo;
    /**
     * Null until the first bank entry arrives. The confirmation dialog and requestPayment both
     * read it.
     */
    private AccountInfo bankInfo;
    private final PaymentHelper paymentHelper;
    private final View.OnClickListener clickListener;


    private final ActivityMannaPayPaymentBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    /**
     * Checks the amount first, then the PIN, and returns false at the first failure so only one
     * field is reported. Rule strings come from ResourceUtil.format over integer resources: the
     * amount is required with a maximum length, and the PIN is required with a minimum and maximum
     * length.
     */
    private final boolean validateInputs() {
        if (!InputValidator.validate(getBinding().etPaymentMoney.getString(), R.string.manna_pay_transfer_amt, ResourceUtil.format("null|max:%d", R.integer.LEN_BANK_REQ_AMT), getBinding().etPaymentMoney)) {
            return false;
        }

        AppCompatEditText pinEdit = getBinding().etPinPassword;
        if (!InputValidator.validate(String.valueOf(pinEdit.getText()), R.string.pin_number, ResourceUtil.format("null|min:%d|max:%d", R.integer.LEN_PIN_NUM_MIN, R.integer.LEN_PIN_NUM_MAX), getBinding().etPinPassword)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the same three bankInfo getters that the confirmation dialog and requestPayment use:
     * bank type name, getCode as the account number, and getLabel as the owner name.
     */
    private final void bindBankViews() {
        TextView bankTypeView = getBinding().tvBankTypeName;
        bankTypeView.setText(this.bankInfo.getBankTypeName());
        TextView bankNumberView = getBinding().tvBankNumber;
        bankNumberView.setText(this.bankInfo.getCode());
        TextView ownerNameView = getBinding().tvBankOwnerName;
        ownerNameView.setText(this.bankInfo.getLabel());
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMannaPayPaymentBinding binding = getBinding();
        this.setContentView(binding.getRoot());
        // The title depends on whether the account is type seven, which also decides which id
        // requestPayment sends.
        this.setToolbarTitle(AppFlavor.isAccountTypeSeven() ? "제휴본사 페이 출금" : "페이 출금");
        // Without level 0 permission the screen closes before any listener, request or bus
        // registration is set up.
        if (!AppFlavor.isLevelAllowed(0)) {
            Toast.makeText(this.context, R.string.error_user_auth, Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            getBinding().tvBankTypeName.setOnClickListener(this.clickListener);
            getBinding().btnPayment.setOnClickListener(this.clickListener);
            // The steps run in order: load bank info, show the PIN prompt, then register.
            // Registering before the post makes this activity a subscriber when CashDeposit is
            // dispatched, so the remaining pay is filled in immediately.
            this.paymentHelper.requestBankInfo();
            AppFlavor.showPinRequired(this.activity);
            Events.getBus().register(this);
            Events.getBus().post(new Events.Event(Events.EventType.CashDeposit));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Otto throws when unregistering an object that was never registered, which happens after
        // the permission-denied path. The catch only logs it.
        try {
            Events.getBus().unregister(this);
        } catch (Exception err) {
            AppLogger.logDebug(this.tag, "onDestroy");
        }
    }

    @Subscribe
    public final void onTicket(Events.Event ticket) {
        // Only CashDeposit updates the view; a null type or any other type is ignored.
        Events.EventType type = ticket.type;
        if (type != null) {
            switch(type) {
                case CashDeposit:
                    TextView remainPayView = getBinding().tvMannaRemainPay;
                    // The value is read from the session rather than from the event, so any
                    // CashDeposit post refreshes the figure.
                    remainPayView.setText(MoneyFormatter.format(this.userInfo.getRemainPay()));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * These static accessors give the anonymous listener and PaymentHelper access to private
     * members and methods.
     */
    public static final boolean validateInputsOf(MannaPayPaymentActivity activity) {
        return activity.validateInputs();
    }

    public static final void refreshBankViewsOf(MannaPayPaymentActivity activity) {
        activity.bindBankViews();
    }

    public static final SessionStore getUserInfoOf(MannaPayPaymentActivity activity) {
        return activity.userInfo;
    }

    public static final Activity getActivityOf(MannaPayPaymentActivity activity) {
        return activity.activity;
    }

    public static final void setBankInfoOf(MannaPayPaymentActivity activity, AccountInfo bankInfo) {
        activity.bankInfo = bankInfo;
    }

    public static final AccountInfo getBankInfoOf(MannaPayPaymentActivity activity) {
        return activity.bankInfo;
    }

    public static final PaymentHelper getPaymentHelperOf(MannaPayPaymentActivity activity) {
        return activity.paymentHelper;
    }

    public static final String getLogTagOf(MannaPayPaymentActivity activity) {
        return activity.tag;
    }

    public static final ActivityMannaPayPaymentBinding getBindingOf(MannaPayPaymentActivity activity) {
        return activity.getBinding();
    }

    /**
     * Final fields are set here, before onCreate, so the click listener and helper exist when
     * onCreate attaches them.
     */
    public MannaPayPaymentActivity() {
        SessionStore session = SessionStore.getInstance();
        this.userInfo = session;
        this.paymentHelper = new PaymentHelper();
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Applied to every tapped view before the id check.
                LoadingPopups.disableTemporarily(v);
                // Only btnPayment acts further. A tap on tvBankTypeName gets the
                // disableTemporarily call and nothing else.
                if (v.getId() == R.id.btnPayment) {
                    if (!MannaPayPaymentActivity.validateInputsOf(MannaPayPaymentActivity.this)) {
                        return;
                    }

                    AlertDialog.Builder alert = new AlertDialog.Builder(MannaPayPaymentActivity.getActivityOf(MannaPayPaymentActivity.this));
                    String holderTitle = ActivityUtils.getString(R.string.manage_account_new_account_holder_name_title);
                    String holderName = MannaPayPaymentActivity.getBankInfoOf(MannaPayPaymentActivity.this).getLabel();
                    String numberTitle = ActivityUtils.getString(R.string.manage_account_new_account_number_title);
                    String bankNumber = MannaPayPaymentActivity.getBankInfoOf(MannaPayPaymentActivity.this).getCode();
                    String question = ActivityUtils.getString(R.string.manage_account_question_payment);
                    // Produces "holder title : name", a newline, "number title : account number",
                    // a blank line, then the question. Arrays.copyOf with length 5 passes the same
                    // five values.
                    String msg = String.format("%s : %s\n%s : %s\n\n%s", Arrays.copyOf(new Object[]{holderTitle, holderName, numberTitle, bankNumber, question}, 5));
                    alert.setMessage(msg);
                    alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The PIN and amount are read from the fields when the request is
                            // built, after the dialog is dismissed.
                            MannaPayPaymentActivity.getPaymentHelperOf(MannaPayPaymentActivity.this).requestPayment();
                        }
                    });
                    // Cancel only dismisses; nothing is sent.
                    alert.setNegativeButton(R.string.cancel, DismissClickListener.instance);
                    alert.show();
                }
            }
        };
    }

    /**
     * An inner class, so it reaches the activity's progress and finish methods directly; it owns
     * the in-progress flag.
     */
    private final class PaymentHelper {
        // guards against sending a second withdrawal request while one is pending
        private boolean inProgress;

        /**
         * Shows progress and asks ArticleRequest for the account list. Success is handled on the
         * UI thread. Every success branch hides progress in finally, and every path except a
         * non-empty list closes the screen, so the screen never stays open without account data.
         */
        public final void requestBankInfo() {
            MannaPayPaymentActivity.this.showProgress();
            ArticleRequest.requestList(new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    MannaPayPaymentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                JsonParser parser = JsonParser.getInstance();
                                ResUserBankInfo resUserBankInfo = parser.fromJson(response, ResUserBankInfo.class);
                                // Any outCode other than "1" shows the server message and closes.
                                if (!"1".equals(resUserBankInfo.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), resUserBankInfo.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    MannaPayPaymentActivity.this.finish();
                                } else if (!AppUtility.isEmptyList(resUserBankInfo.getUserBankInfoList())) {
                                    // Only the first account in the list is used; any further
                                    // entries are ignored.
                                    MannaPayPaymentActivity.setBankInfoOf(MannaPayPaymentActivity.this, resUserBankInfo.getUserBankInfoList().get(0));
                                    MannaPayPaymentActivity.refreshBankViewsOf(MannaPayPaymentActivity.this);
                                } else {
                                    MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.user_bank_info));
                                    MannaPayPaymentActivity.this.finish();
                                }

                            } catch (Exception e) {
                                // A parse or binding failure is logged, shown as a generic error,
                                // and closes the screen.
                                AppLogger.logError(MannaPayPaymentActivity.getLogTagOf(MannaPayPaymentActivity.this), "getBankInfo succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                MannaPayPaymentActivity.this.finish();
                            } finally {
                                MannaPayPaymentActivity.this.hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String code) {
                    // A transport failure shows the code in a toast task and closes the screen,
                    // just like an error response.
                    MannaPayPaymentActivity.this.hideProgress();
                    (new MessageHelper.ToastTask()).execute(new String[]{code});
                    MannaPayPaymentActivity.this.finish();
                }
            });
        }

        /**
         * Rejects a second call while one is pending. Otherwise it builds the argument list in
         * this order: PIN, amount, bank code, account number, holder label, a type value with an
         * id, and a trailing empty field. The request number goes both into the packet and to
         * sendTcp.
         */
        public final void requestPayment() {
            if (this.inProgress) {
                MessageHelper.showToast("출금요청 처리중입니다.");
            } else {
                this.inProgress = true;
                MannaPayPaymentActivity.this.showProgress();
                StringBuilder args = new StringBuilder();
                AppCompatEditText pinEdit = MannaPayPaymentActivity.getBindingOf(MannaPayPaymentActivity.this).etPinPassword;
                CommonUtil.append(args, String.valueOf(pinEdit.getText()));
                CommonUtil.append(args, MannaPayPaymentActivity.getBindingOf(MannaPayPaymentActivity.this).etPaymentMoney.getString());
                CommonUtil.append(args, MannaPayPaymentActivity.getBankInfoOf(MannaPayPaymentActivity.this).getBankCode());
                CommonUtil.append(args, MannaPayPaymentActivity.getBankInfoOf(MannaPayPaymentActivity.this).getCode());
                CommonUtil.append(args, MannaPayPaymentActivity.getBankInfoOf(MannaPayPaymentActivity.this).getLabel());
                // Account type seven sends "1" with HdCode; other accounts send "2" with the user
                // id.
                if (AppFlavor.isAccountTypeSeven()) {
                    CommonUtil.append(args, "1");
                    CommonUtil.append(args, MannaPayPaymentActivity.getUserInfoOf(MannaPayPaymentActivity.this).getHdCode());
                } else {
                    CommonUtil.append(args, "2");
                    CommonUtil.append(args, MannaPayPaymentActivity.getUserInfoOf(MannaPayPaymentActivity.this).getUserId());
                }

                CommonUtil.append(args, "");
                // A new request number is taken for each send.
                String reqTcpNo = MessageHelper.nextTcpCount();
                String packetString = JsonParser.getInstance().buildRequest("AAD1", "SY01_04_V02", args.toString(), reqTcpNo);
                TcpManager.getInstance().sendTcp(reqTcpNo, packetString, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        MannaPayPaymentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    JsonParser parser = JsonParser.getInstance();
                                    ResponseHeader res = parser.fromJson(response, ResponseHeader.class);
                                    // Only outCode "1" closes the screen. Any other code shows the
                                    // server message and keeps the form open for another try.
                                    if ("1".equals(res.getOutCode())) {
                                        Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                                        MannaPayPaymentActivity.this.finish();
                                    } else {
                                        Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    AppLogger.logError(MannaPayPaymentActivity.getLogTagOf(MannaPayPaymentActivity.this), "paymentMannaPay succ", e);
                                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                } finally {
                                    // Progress is hidden and the flag cleared in finally, so
                                    // success, rejection and parse errors all allow another
                                    // request.
                                    MannaPayPaymentActivity.this.hideProgress();
                                    PaymentHelper.this.inProgress = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code) {
                        // A transport failure clears the flag and keeps the screen open, unlike a
                        // bank info failure.
                        MannaPayPaymentActivity.this.hideProgress();
                        (new MessageHelper.ToastTask()).execute(new String[]{code});
                        PaymentHelper.this.inProgress = false;
                    }
                });
            }
        }
    }
}

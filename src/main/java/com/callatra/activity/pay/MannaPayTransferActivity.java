/*
 * Shows a screen for sending pay to one target passed in the intent, using a PIN, an amount and a
 * memo. onCreate checks the user level and the intent extras, fills in the target fields, and for
 * target types other than "5" asks TransferHelper to fetch that target's remaining pay by its
 * type. The transfer button validates the inputs and asks for confirmation, then
 * TransferHelper.transfer sends one TCP request at a time, guarded by its busy flag. Responses are
 * parsed on the UI thread: failed lookups show a toast and close the screen, while a rejected
 * transfer keeps it open. The user's own remaining pay is filled in through a CashDeposit event on
 * the shared bus.
 */
package com.callatra.activity.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.binding.ActivityMannaPayTransferBinding;
import com.callatra.session.MannaApp;
import com.callatra.session.Events;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResMannaPayTransfer;
import com.callatra.entity.packet.ResStInfo;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.entity.packet.ResWkInfo;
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
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import com.squareup.otto.Subscribe;

import lib.common.res.ResourceUtil;
import lib.common.util.CommonUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import fenriRa.hermes.commonActivity.BaseActivity;

public final class MannaPayTransferActivity extends BaseActivity {
    /**
     * A session singleton, read for the sender's id or phone number when a transfer is built and
     * for the remaining pay shown on CashDeposit events.
     */
    private final SessionStore userInfo;
    private final TransferHelper transferHelper;
    private final View.OnClickListener clickListener;
    /**
     * NONE adds no locking, so two concurrent first reads could each inflate a layout; here it is
     * read from lifecycle and click callbacks. Inflation waits until the first getBinding call in
     * onCreate, after the activity is set up.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));

    /**
     * The target taken from the MANNA_PAY_TRANSFER extra; onCreate finishes early when it is
     * empty, and later readers still null-check it.
     */
    private ResMannaPayTransfer.MannaPayTransfer transfer;
    /**
     * The order number from the ORDER_NO extra, appended to the transfer request.
     */
    private String orderNo;
    /**
     * Labels for the target types, indexed in applyTargetInfo, so they must be loaded before that
     * call.
     */
    private String[] transferKeys;

    /**
     * Runs the network requests for this screen. Each request shows progress first, and its
     * callbacks hide it again on both the success and the failure path.
     */
    private final class TransferHelper {
        /**
         * True while a transfer request is in flight. It is set before sending and cleared in the
         * success runnable's finally block or in onFailure, so a second confirmation is refused
         * with a toast in the meantime.
         */
        private boolean busy;

        /**
         * Fetches the branch record through ArticleRequest.requestDetail. On outCode "1" with a
         * non-empty list, the cashBr of the first entry becomes the shown remaining pay. An empty
         * list, any other outCode or a parse exception shows a toast and finishes the activity.
         * The three lookups below follow the same flow.
         */
        public final void requestBranchInfo(String brCode) {
            showProgress();
            ArticleRequest.requestDetail(brCode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {

                    // Parsing and view updates run inside runOnUiThread, so the views are only
                    // touched on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResSuperBankAccount resSuperBankAccount = JsonParser.getInstance().fromJson(response, ResSuperBankAccount.class);

                                // Only outCode "1" counts as success; putting the literal first
                                // makes the comparison null-safe.
                                if ("1".equals(resSuperBankAccount.getOutCode())) {
                                    if (!CommonUtil.isEmpty(resSuperBankAccount.getSuperBankAccountList())) {
                                        // Only the first list entry is read, and any further
                                        // entries are ignored.
                                        updateRemainPay(resSuperBankAccount.getSuperBankAccountList().get(0).getCashBr());
                                    } else {
                                        MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.branch));
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resSuperBankAccount.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "getBrInfo succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                finish();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    // On a network failure there is nothing to show, so the message is toasted
                    // through ToastTask and the screen closes.
                    new MessageHelper.ToastTask().execute(message);
                    finish();
                }
            });
        }

        /**
         * The same flow as requestBranchInfo, for target type "1": it goes through
         * ArticleRequest.requestRead and uses cashHd from the first entry.
         */
        public final void requestHdInfo(String hdCode) {
            showProgress();
            ArticleRequest.requestRead(hdCode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResHdBankAccount resHdBankAccount = JsonParser.getInstance().fromJson(response, ResHdBankAccount.class);

                                if ("1".equals(resHdBankAccount.getOutCode())) {
                                    if (!CommonUtil.isEmpty(resHdBankAccount.getHdBankAccountList())) {
                                        updateRemainPay(resHdBankAccount.getHdBankAccountList().get(0).getCashHd());
                                    } else {
                                        MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.hd));
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resHdBankAccount.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "getHdInfo succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                finish();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                    finish();
                }
            });
        }

        /**
         * The same flow, for target type "3": it goes through ArticleRequest.requestDelete and
         * uses cashSt from the first entry.
         */
        public final void requestStInfo(String stCode) {
            showProgress();
            ArticleRequest.requestDelete(stCode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResStInfo resStInfo = JsonParser.getInstance().fromJson(response, ResStInfo.class);

                                if ("1".equals(resStInfo.getOutCode())) {
                                    if (!CommonUtil.isEmpty(resStInfo.getStList())) {
                                        updateRemainPay(resStInfo.getStList().get(0).getCashSt());
                                    } else {
                                        MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.store));
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resStInfo.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "getStInfo succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                finish();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                    finish();
                }
            });
        }

        /**
         * The same flow, for target type "4": it goes through ArticleRequest.requestSendMessage
         * and uses cashWk from the first entry.
         */
        public final void requestWkInfo(String wkCode) {
            showProgress();
            ArticleRequest.requestSendMessage(wkCode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResWkInfo resWkInfo = JsonParser.getInstance().fromJson(response, ResWkInfo.class);

                                if ("1".equals(resWkInfo.getOutCode())) {
                                    if (!CommonUtil.isEmpty(resWkInfo.getWkInfoList())) {
                                        updateRemainPay(resWkInfo.getWkInfoList().get(0).getCashWk());
                                    } else {
                                        MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.worker));
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), resWkInfo.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "getWkInfo succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                finish();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                    finish();
                }
            });
        }

        /**
         * Sends the transfer; in this code it is called only from the confirmation dialog, after
         * validateInputs has passed.
         */
        public final void transfer() {
            // Refuses a second request while one is pending; the first request still completes
            // normally.
            if (busy) {
                MessageHelper.showToast("송금요청 처리중입니다.");
                return;
            }

            busy = true;
            showProgress();
            // Fields are appended in a fixed order: the PIN, a sender kind ("1" with the user id
            // or "2" with the phone number, depending on the flavor), the target type and code,
            // the fixed value "1005", the amount, the order number and the memo. Reordering these
            // calls changes the argument string that is sent.
            StringBuilder arg = new StringBuilder();
            CommonUtil.append(arg, String.valueOf(getBinding().etPinPassword.getText()));
            if (AppFlavor.isAccountTypeSeven()) {
                CommonUtil.append(arg, "1");
                CommonUtil.append(arg, userInfo.getId());
            } else {
                CommonUtil.append(arg, "2");
                CommonUtil.append(arg, userInfo.getPhoneNumber());
            }
            // The null-guarded reads append null rather than throwing if transfer is missing.
            CommonUtil.append(arg, transfer != null ? transfer.getTgtType() : null);
            CommonUtil.append(arg, transfer != null ? transfer.getTgtCode() : null);
            CommonUtil.append(arg, "1005");
            CommonUtil.append(arg, getBinding().etTransferMoney.getString());
            CommonUtil.append(arg, orderNo);
            CommonUtil.append(arg, String.valueOf(getBinding().etTransferMemo.getText()));

            // One counter value is both embedded in the message and passed to sendTcp, so both
            // refer to the same request number.
            String tcpCount = MessageHelper.nextTcpCount();
            String message = JsonParser.getInstance().buildRequest(
                    "AAD1", "SY01_03_V04", arg.toString(), tcpCount);
            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResponseHeader res =
                                        JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                                // Success closes the screen. Any other outCode shows the server's
                                // message and leaves the form open, so the user can correct the
                                // input and retry.
                                if ("1".equals(res.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "transferMannaPay succ", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            } finally {
                                hideProgress();
                                // Cleared in finally, so even a parse exception re-enables
                                // transfers.
                                busy = false;
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final String message) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(message);
                    // Also released on failure; the screen stays open for another attempt.
                    busy = false;
                }
            });
        }
    }

    /**
     * The helper and the click listener are built once per activity instance, and both use its
     * fields and methods through the inner classes.
     */
    public MannaPayTransferActivity() {
        this.userInfo = SessionStore.getInstance();
        this.transferHelper = new TransferHelper();
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click, before the id check.
                LoadingPopups.disableTemporarily(v);
                // Only btnTransfer is handled; onCreate attaches this listener only to that
                // button.
                if (v.getId() == R.id.btnTransfer) {
                    // Invalid input stops here, before the confirmation dialog is shown.
                    if (!validateInputs()) {
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.manage_account_question_transfer)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    transferHelper.transfer();
                                }
                            })
                            .setNegativeButton(R.string.cancel, DismissListener.INSTANCE)
                            .show();
                }
            }
        };
    }

    // Loads the remaining pay of the target according to its type.
    private void applyTargetType() {
        // Reading the type through a null guard lets a missing transfer or type return quietly.
        // Types "1" to "4" choose the hd, branch, st and wk lookups; any other value, such as "5",
        // sends nothing.
        String tgtType = transfer != null ? transfer.getTgtType() : null;
        if (tgtType == null) return;
        switch (tgtType) {
            case "1":
                transferHelper.requestHdInfo(transfer.getTgtCode());
                break;

            case "2":
                transferHelper.requestBranchInfo(transfer.getTgtCode());
                break;

            case "3":
                transferHelper.requestStInfo(transfer.getTgtCode());
                break;

            case "4":
                transferHelper.requestWkInfo(transfer.getTgtCode());
                break;

            default:
                break;

        }
    }

    private void loadTransferKeys() {
        // Must run before applyTargetInfo, which indexes this array.
        transferKeys = getResources().getStringArray(R.array.manna_pay_transfer_key);
    }

    /**
     * Checks the amount, then the PIN, then the memo, and stops at the first failure, so later
     * fields are not checked until the earlier ones pass. Each rule string is formatted with
     * integer resource ids for its length limits.
     */
    private boolean validateInputs() {
        if (!InputValidator.validate(getBinding().etTransferMoney.getString(), R.string.manna_pay_transfer_amt,
                ResourceUtil.format("null|max:%d", R.integer.LEN_BANK_REQ_AMT), getBinding().etTransferMoney)) {
            return false;
        }
        if (!InputValidator.validate(String.valueOf(getBinding().etPinPassword.getText()), R.string.pin_number,
                ResourceUtil.format("null|min:%d|max:%d",
                        R.integer.LEN_PIN_NUM_MIN, R.integer.LEN_PIN_NUM_MAX), getBinding().etPinPassword)) {
            return false;
        }
        if (!InputValidator.validate(String.valueOf(getBinding().etTransferMemo.getText()), R.string.pay_send_memo,
                ResourceUtil.format("max:%d", R.integer.LEN_BANK_REQ_MEMO), getBinding().etTransferMemo)) {
            return false;
        }

        return true;
    }

    private void applyTargetInfo() {
        // The target fields show fixed data from the intent, so they are disabled instead of left
        // editable.
        getBinding().tvTransferTargetGubun.setEnabled(false);
        getBinding().tvTransferTargetCode.setEnabled(false);
        getBinding().tvtransferTargetName.setEnabled(false);
        getBinding().tvTransferTargetCode.setText(transfer != null ? transfer.getTgtCode() : null);
        getBinding().tvtransferTargetName.setText(transfer != null ? transfer.getTgtName() : null);
        // The label index is one less than what StringUtils.parseTypeIndex returns, so a result of
        // 1 picks the first entry of transferKeys; the result must lie between 1 and
        // transferKeys.length.
        getBinding().tvTransferTargetGubun.setText(transferKeys[StringUtils.parseTypeIndex(transfer != null ? transfer.getTgtType() : null) - 1]);
    }

    private void updateRemainPay(String money) {
        // Formats the raw amount string from a lookup response for display; all four lookups call
        // this.
        getBinding().tvTargetMannaRemainPay.setText(MoneyFormatter.format(money));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so a back press uses the same exit animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading getBinding here triggers the lazy inflation of the layout.
        setContentView(getBinding().getRoot());

        // The toolbar title depends on the account-type flavor.
        setToolbarTitle(AppFlavor.isAccountTypeSeven() ? "제휴본사 페이 송금" : "페이 송금");

        // Users below the required level leave before any extras are read or any request is sent.
        if (!AppFlavor.isLevelAllowed(1)) {
            Toast.makeText(context, R.string.error_user_auth, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        transfer = (ResMannaPayTransfer.MannaPayTransfer) getIntent().getSerializableExtra("MANNA_PAY_TRANSFER");
        orderNo = getIntent().getStringExtra("ORDER_NO");
        // Both extras are required; without them there is no target and no order number for the
        // request.
        if (AppUtility.isEmptyValue(transfer) || AppUtility.isEmptyString(orderNo)) {
            Toast.makeText(context, R.string.error_param_empty_data, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getBinding().btnTransfer.setOnClickListener(clickListener);

        loadTransferKeys();

        // Type "5" gets no remaining-pay section and no lookup; every other type shows the section
        // and starts the matching request.
        if (!"5".equals(transfer.getTgtType())) {
            getBinding().llTargetRemainPay.setVisibility(View.VISIBLE);
            applyTargetType();
        }

        // Runs after loadTransferKeys, because it reads that array.
        applyTargetInfo();

        AppFlavor.showPinRequired(context);

        // Registering before posting lets this activity receive its own CashDeposit event and fill
        // in the user's remaining pay.
        Events.getBus().register(this);
        Events.getBus().post(new Events.Event(Events.EventType.CashDeposit));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Otto's unregister throws for an object that was never registered, which happens when
            // onCreate returned early; the catch only logs it.
            Events.getBus().unregister(this);
        } catch (Exception e) {
            AppLogger.logDebug(tag, "onDestroy");
        }
    }

    @Subscribe
    public final void onTicket(Events.Event ticket) {
        Events.EventType type = ticket.type;
        if (type == null) {
            return;
        }
        switch (type) {
            case CashDeposit:
                getBinding().tvMannaRemainPay.setText(MoneyFormatter.format(userInfo.getRemainPay()));
                break;

            default:
                break;
        }
    }

    private final ActivityMannaPayTransferBinding getBinding() {
        // The cast is needed because the Lazy field is raw; the first call inflates the layout.
        return (ActivityMannaPayTransferBinding) bindingLazy.getValue();
    }
}

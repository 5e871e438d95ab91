/*
 * Takes an extra payment for an existing order, shown as a dialog-styled screen. onCreate reads
 * the order from the intent and prefills the amount and pay type. Tapping pay validates the amount
 * and sends an add-order request over TCP; the reply sets addOrder and vanTerminals, then
 * startCardPayment either reports a cash payment or runs a card payment through the inherited
 * requestPayment. A server-accepted completion broadcasts UPDATE_PAYMENT and finishes, so addOrder
 * must be set before either completion call runs.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callatra.MessageHelper;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResAddOrder;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AlarmNotifier;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import app.van.CreditCallback;
import app.van.VanPaymentActivity;
import app.payment.model.ShopInfo;
import app.payment.model.TransactionInfo;

import fenriRa.hermes.vanPayment.database.VanPayment;

import java.util.ArrayList;

/**
 * 추가 결제 요청 및 결제처리
 */
public class AddPaymentDialog extends VanPaymentActivity {
    /**
     * Pay type code, set by the card/cash taps or taken from the order detail; startCardPayment
     * treats only "1001" as cash, and any value other than "1002" shows the cash view as selected.
     */
    private String payType;
    /**
     * Set only by validateAmount; it becomes 0 when the text cannot be parsed.
     */
    private long amount;
    /**
     * Pay runs only while the activity is not finishing and the amount is valid; close, cancel and
     * a tap on the content background all just finish.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_payment) {
                if (!isFinishing() && validateAmount()) {
                    paymentActions.requestAddOrder();
                }
            } else if (id == R.id.btn_close) {
                finish();
            } else if (id == R.id.btn_cancel) {
                finish();
            } else if (id == R.id.vg_content) {
                finish();
            } else if (id == R.id.vg_card) {
                // Each choice stores the code and refreshes the selected state of both views.
                payType = "1002";
                updatePaymentType();
            } else if (id == R.id.vg_cash) {
                payType = "1001";
                updatePaymentType();
            }
        }
    };
    private ViewGroup cardView, cashView;
    private EditText amountField;
    /**
     * Order being paid; its order number is overwritten from the separate ORDER_NO extra in
     * onCreate.
     */
    private ResOrderDetail.OrderDetail orderDetail;
    /**
     * First entry of the add-order response; its order number is what the cash report and the card
     * transaction use.
     */
    private ResAddOrder.AddOrder addOrder;
    /**
     * Rebuilt on each successful add-order response and cleared first, so a repeated tap does not
     * stack duplicate terminals.
     */
    private ArrayList<ShopInfo> vanTerminals = new ArrayList<>();
    private PaymentActions paymentActions = new PaymentActions();
    private CardPaymentHandler cardHandler = new CardPaymentHandler();

    /**
     * Checks the text against the validator rule string first, then parses it; for example "0"
     * passes the parse, but gives amount 0, which shows the toast, refocuses the field and returns
     * false, and an unparseable text ends the same way.
     */
    private boolean validateAmount() {
        if (!InputValidator.validate(amountField.getText().toString(), "상품금액",
                "number|max:7", amountField)) {
            return false;
        }
        try {
            amount = Long.parseLong(amountField.getText().toString());
        } catch (Exception ex) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(MannaApp.getAppContext(), "상품금액을 입력해 주세요.", Toast.LENGTH_SHORT).show();
            amountField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 결제 방법 UI 업데이트. "1002"(카드)에 따라 View 선택 상태를 변경.
     */
    private void updatePaymentType() {
        // A switch on a null String throws NullPointerException, so a null code is mapped to ""
        // and falls to the cash branch.
        switch (payType == null ? "" : payType) {
            case "1002":
                cardView.setSelected(true);
                cashView.setSelected(false);
                break;
            default:
                cardView.setSelected(false);
                cashView.setSelected(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logDebug(tag, "requestCode=" + requestCode + "/resultCode=" + resultCode);
        switch (requestCode) {
            // For request code 175, the result only reads the ACTION extra and returns when it is
            // empty; nothing else is done with it.
            case 175:
                if (resultCode == RESULT_OK) {
                    String action = ActivityUtils.getStringExtra(data, "ACTION");
                    if (AppUtility.isEmptyString(action)) return;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout sit over the previous screen like a
        // dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_add_payment);
        findViewById(R.id.vg_content).setOnClickListener(clickListener);
        cardView = (ViewGroup) findViewById(R.id.vg_card);
        cardView.setOnClickListener(clickListener);
        cashView = (ViewGroup) findViewById(R.id.vg_cash);
        cashView.setOnClickListener(clickListener);
        amountField = (EditText) findViewById(R.id.et_amt);
        findViewById(R.id.btn_payment).setOnClickListener(clickListener);
        ImageButton closeBtn = (ImageButton) findViewById(R.id.btn_close);

        closeBtn.setOnClickListener(clickListener);

        // If the ORDER_DETAIL extra is absent, the setOrdNo call throws, and the catch shows the
        // error toast and finishes instead of the empty-order check below.
        try {
            orderDetail = (ResOrderDetail.OrderDetail) getIntent().getSerializableExtra("ORDER_DETAIL");
            orderDetail.setOrdNo(getIntent().getStringExtra("ORDER_NO"));
            if (AppUtility.isEmptyValue(orderDetail) || AppUtility.isEmptyString(orderDetail.getOrdNo())) {
                Toast.makeText(MannaApp.getAppContext(), "오더 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } catch (Exception ex) {
            AppLogger.logError(tag, "onCreate", ex);
            Toast.makeText(MannaApp.getAppContext(), "오더 정보가 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Prefills from the order; the user may change both before paying.
        amountField.setText(String.valueOf(orderDetail.getPayAmt()));
        payType = orderDetail.getPayTypeCd();
        updatePaymentType();
    }

    /**
     * Holds the three server calls; each shows progress, and its callbacks are moved to the UI
     * thread with runOnUiThread because they show toasts, send broadcasts and finish the activity.
     */
    private class PaymentActions {
        /**
         * '결제하기'를 선택했을 때 호출되며,
         * 추가 결제 주문 정보를 받아 결제를 진행할 수 있도록 함
         */
        private void requestAddOrder() {
            showProgress();
            // Fields are joined with U+2502, each followed by one, including the last. For example
            // order "A1", user "u", store "S", type "1002", amount 5000 on the non-seven flavor
            // gives "A1│u│S│1002│5000│4│".
            StringBuilder sb = new StringBuilder();
            sb.append(orderDetail.getOrdNo() + "\u2502");
            sb.append(SessionStore.getInstance().getUserId() + "\u2502");
            sb.append(orderDetail.getOrdStCode() + "\u2502");
            sb.append(payType + "\u2502");
            sb.append(amount + "\u2502");
            if (AppFlavor.isAccountTypeSeven()) {
                sb.append("5" + "\u2502");
            } else {
                sb.append("4" + "\u2502");
            }

            // The same uid goes into the request body and the sendTcp call.
            String uid = MessageHelper.nextTcpCount();
            String request = JsonParser.getInstance().buildRequest("AAD1", "ST01_19_V01", sb.toString(), uid);
            TcpManager.getInstance().sendTcp(uid, request, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String packet) {
                    runOnUiThread(() -> handleSuccess(packet));
                }

                @Override
                public void onFailure(String errmsg) {
                    runOnUiThread(() -> handleFailure(errmsg));
                }

                private void handleSuccess(String packet) {
                    try {
                        ResAddOrder response = JsonParser.getInstance().fromJson(packet, ResAddOrder.class);
                        String outcode = response.getOutCode();
                        // Any out code other than "1" shows the server message; the finally block
                        // still hides the progress.
                        if (!"1".equals(outcode)) {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Every entry becomes a ShopInfo terminal candidate, while only the first
                        // is kept as addOrder.
                        if (!AppUtility.isEmptyList(response.getAddOrderList())) {
                            addOrder = response.getAddOrderList().get(0);
                            vanTerminals.clear();
                            for (ResAddOrder.AddOrder order : response.getAddOrderList()) {
                                ShopInfo info = new ShopInfo();
                                info.setShopId(order.getVanTypeCd());
                                info.setTid(order.getVanTmnId());
                                info.setTel(order.getStTel());
                                info.setName(order.getBizName());
                                info.setOwner(order.getBizOwner());
                                info.setAddress(order.getBizAddr());
                                // The shop code is the name looked up under group "VT" for the VAN
                                // type code.
                                info.setShopCode(CodeCacheManager.getInstance().getCodeName("VT", order.getVanTypeCd()));
                                info.setShopType(order.getVanPwd());
                                info.setBizNum(order.getBizNum());
                                vanTerminals.add(info);
                            }
                            // Runs inside the try, so an exception while starting the payment is
                            // only logged.
                            cardHandler.startCardPayment();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Parse or processing errors are logged without a toast, leaving the user
                        // on the dialog.
                        AppLogger.logError(tag, "addPayment", ex);
                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String errmsg) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errmsg, "", "Y");
                }
            });
        }

        /**
         * 현금결제에 대해 결제 완료 시, 서버에 전송한다.
         */
        private void completeCashPayment() {
            // Relies on addOrder having been set by a successful requestAddOrder.
            showProgress();
            // Reports the cash payment with the added order's number and the entered amount.
            OrderApi.sendOrderStatus(addOrder.getOrdNo(), String.valueOf(amount), new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String packet) {
                    runOnUiThread(() -> handleSuccess(packet));
                }

                @Override
                public void onFailure(String errmsg) {
                    runOnUiThread(() -> handleFailure(errmsg));
                }

                private void handleSuccess(String packet) {
                    try {
                        ResponseHeader response = JsonParser.getInstance().fromJson(packet, ResponseHeader.class);
                        String outcode = response.getOutCode();
                        if ("1".equals(outcode)) {
                            Toast.makeText(MannaApp.getAppContext(), "승인되었습니다", Toast.LENGTH_SHORT).show();
                            // The broadcast carries the original order's number and status code,
                            // not the added order's, so listeners refresh that order.
                            Intent intent = new Intent("ORDER_TAKEOUT_DETAIL");
                            intent.putExtra("ACTION", "UPDATE_PAYMENT");
                            intent.putExtra("ORDER_NO", orderDetail.getOrdNo());
                            intent.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                            LocalBroadcastManager.getInstance(MannaApp.getAppContext()).sendBroadcast(intent);
                            finish();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        AppLogger.logError(tag, "completePaymentCash", ex);
                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String errmsg) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errmsg, "", "Y");
                }
            });
        }

        /**
         * 카드결제에 대해 결제 완료 시, 서버에 전송한다.
         */
        private void completeCardPayment(VanPayment info) {
            // info is the VAN result from the card flow and is sent as the order record.
            showProgress();
            OrderApi.sendOrderRecord(info, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String packet) {
                    runOnUiThread(() -> handleSuccess(packet, info));
                }

                @Override
                public void onFailure(String errmsg) {
                    runOnUiThread(() -> handleFailure(errmsg));
                }

                private void handleSuccess(String packet, VanPayment info) {
                    try {
                        ResponseHeader response = JsonParser.getInstance().fromJson(packet, ResponseHeader.class);
                        String outcode = response.getOutCode();
                        if ("1".equals(outcode)) {
                            Toast.makeText(MannaApp.getAppContext(), "승인되었습니다.", Toast.LENGTH_SHORT).show();
                            // The stored VAN record for this order number is removed only after
                            // the server accepts it; on a rejection or a failure it remains.
                            removeVanRecord(info.getOrderNumber());
                            // The completion sound plays only when the VAN record's memo is
                            // exactly "11".
                            if ("11".equals(info.getMemo())) {
                                AlarmNotifier.playSound(R.raw.complete_pay);
                            }
                            Intent intent = new Intent("ORDER_TAKEOUT_DETAIL");
                            intent.putExtra("ACTION", "UPDATE_PAYMENT");
                            intent.putExtra("ORDER_NO", orderDetail.getOrdNo());
                            intent.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                            LocalBroadcastManager.getInstance(MannaApp.getAppContext()).sendBroadcast(intent);
                            finish();
                        } else {
                            // With no finally block here, each non-success path hides the progress
                            // itself, while the success path leaves it shown as the activity
                            // finishes.
                            Toast.makeText(MannaApp.getAppContext(), "승인 실패하였습니다..", Toast.LENGTH_SHORT).show();
                            hideProgress();
                        }
                    } catch (Exception ex) {
                        AppLogger.logError(tag, "completeData", ex);
                        hideProgress();
                    }
                }

                private void handleFailure(String errmsg) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errmsg, "", "Y");
                }
            });
        }
    }

    /**
     * Chooses between the cash report and the card flow once the add-order reply has filled
     * addOrder and vanTerminals.
     */
    private class CardPaymentHandler {
        /**
         * 카드결제 실행
         * 현금이면 현금결제 완료를 전송하고, 아니면 결제할 때 필요한 정보들을 TransactionInfo 객체에 담아 결제를 요청한다.
         */
        private void startCardPayment() {
            // 현금 결제라면, 결제 완료만 전송
            if ("1001".equals(payType)) {
                paymentActions.completeCashPayment();
                return;
            }
            // Approval number and date are left empty, and the amount is the validated one, not
            // the order's stored amount.
            TransactionInfo payInfo = new TransactionInfo();
            payInfo.setPaymentKey(payType);
            payInfo.setOrderNo(addOrder.getOrdNo());
            payInfo.setReceiptSms(orderDetail.getOrdCuTel2());
            payInfo.setCustomerCode(orderDetail.getOrdStCode());
            payInfo.setOriginalType(orderDetail.getTranType());
            payInfo.setApprovalNum("");
            payInfo.setApprovalDate("");
            payInfo.setAmount(amount);
            // The installment text from the order is converted with parseIntSafe instead of
            // Integer.parseInt.
            payInfo.setInstallment(StringUtils.parseIntSafe(orderDetail.getInstallment()));
            // The memo is the app's configured scheme followed by "://card2".
            payInfo.setMemo(MannaApp.getConfig().getScheme() + "://card2");
            // The inherited requestPayment runs the card transaction over the collected terminals;
            // success is reported to the server, while an error only shows a toast and sends
            // nothing.
            requestPayment(vanTerminals, payInfo, new CreditCallback() {
                @Override
                public void onSuccess(VanPayment info) {
                    paymentActions.completeCardPayment(info);
                }

                @Override
                public void onError(String errmsg) {
                    MessageHelper.showToast(errmsg);
                }
            });
        }
    }
}

/*
 * Lets staff settle an order's payment by card or cash from a dialog-styled screen, then reports
 * the result to the server and to a local broadcast listener. onCreate reads the order from the
 * intent, draws the selected pay type and loads the shop's van list into shopList. The pay button
 * sends cash settlements straight to the server through ServerRequests. Other codes go to the
 * inherited requestPayment, whose VanPayment result is also sent to the server. A stored unsent
 * payment found for the order is offered for resend at startup, and it is deleted only after the
 * server accepts it.
 */
package com.callatra.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.van.CreditCallback;
import app.van.VanPaymentActivity;
import app.payment.model.ShopInfo;
import app.payment.model.TransactionInfo;

import com.callatra.MessageHelper;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResVan;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.request.NoticeRequest;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager.ResponseCallback;
import com.callatra.session.MannaApp;
import com.callatra.util.AlarmNotifier;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.ActivityUtils;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.vanPayment.database.VanPayment;

/**
 * The inherited findVanRecord, removeVanRecord, requestPayment, showProgress, hideProgress and tag
 * are used throughout, and the three inner helpers reach the activity's fields directly.
 */
public class PaymentDialog extends VanPaymentActivity {
    private ViewGroup cardButton, cashButton, cardInfoLayout;
    private TextView cardLabel, cardCompanyText, apprNumText, apprDateText;
    private Button payButton;
    private ResOrderDetail.OrderDetail orderDetail;
    /**
     * Filled by loadVanInfo and passed as-is to requestPayment, so it is empty until the van
     * response has been handled.
     */
    private ArrayList<ShopInfo> shopList;
    private CodeCacheManager codeManager;
    /**
     * "1002" when the card button is tapped and "1001" for cash; it starts as the order's own pay
     * type code and decides both the drawn labels and which path the pay button takes.
     */
    private String payTypeCode;

    public CardPaymentHandler cardPayment = new CardPaymentHandler();
    public ServerRequests serverRequests = new ServerRequests();
    private PaymentViewUpdater viewUpdater = new PaymentViewUpdater();
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add_payment:
                    // Hands the order on to AddPaymentDialog and then closes this screen.
                    Intent addPayment = new Intent(MannaApp.getAppContext(), AddPaymentDialog.class);
                    addPayment.putExtra("ORDER_DETAIL", orderDetail);
                    addPayment.putExtra("ORDER_NO", orderDetail.getOrdNo());
                    startActivity(addPayment);

                    finish();

                    break;
                case R.id.btn_payment:
                    // Skips the request when a tap arrives while the activity is already closing.
                    if (!isFinishing()) {
                        cardPayment.requestCardPayment();
                    }

                    break;
                case R.id.btn_close:
                case R.id.btn_cancel:
                // Tapping the outer content area closes the dialog the same way as the close and
                // cancel buttons.
                case R.id.vg_content:
                    finish();

                    break;
                case R.id.vg_card:
                    // Choosing a type only redraws the view; nothing is sent until the pay button
                    // is pressed.
                    payTypeCode = "1002";
                    viewUpdater.refreshPaymentView();

                    break;
                case R.id.vg_cash:
                    payTypeCode = "1001";
                    viewUpdater.refreshPaymentView();

                    break;
                default:
                    break;
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logDebug(tag, (tag + ("requestCode=" + (requestCode + (",resultCode=" + (resultCode + (",data:" + data)))))));

        if ((requestCode == 0xAF) && ((resultCode == RESULT_OK)
                && (!AppUtility.isEmptyString(ActivityUtils.getStringExtra(data, "ACTION"))))) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets the layout's own shape show as a dialog over the
        // screen beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_payment);
        codeManager = CodeCacheManager.getInstance();
        findViewById(R.id.vg_content).setOnClickListener(clickListener);
        cardButton = findViewById(R.id.vg_card);
        cardButton.setOnClickListener(clickListener);
        cashButton = findViewById(R.id.vg_cash);
        cashButton.setOnClickListener(clickListener);
        TextView totalPriceText = findViewById(R.id.tv_amt);
        TextView delivPriceText = findViewById(R.id.tv_dvry_amt);
        cardLabel = findViewById(R.id.tv_card);
        payButton = findViewById(R.id.btn_payment);
        payButton.setOnClickListener(clickListener);
        findViewById(R.id.btn_add_payment).setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);

        try {
            // If the ORDER_DETAIL extra is missing, orderDetail is null and the setOrdNo call
            // throws, so the catch below shows the invalid-order toast and closes.
            orderDetail = (ResOrderDetail.OrderDetail) getIntent().getSerializableExtra("ORDER_DETAIL");
            orderDetail.setOrdNo(getIntent().getStringExtra("ORDER_NO"));

            // The order number tested here comes from the ORDER_NO extra, which replaces whatever
            // number the serialized detail held; blank text closes the screen with the no-order
            // toast.
            if ((orderDetail != null) && (StringUtils.hasText(orderDetail.getOrdNo()))) {

            }
            else {
                Toast.makeText(MannaApp.getAppContext(), "오더 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                finish();

                return;
            }
        }
        catch(Exception e) {
            AppLogger.logError(tag, "onCreate", e);
            Toast.makeText(MannaApp.getAppContext(), "오더 정보가 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            finish();

            return;
        }

        totalPriceText.setText(MoneyFormatter.format(orderDetail.getPayAmt()));
        delivPriceText.setText(MoneyFormatter.format(orderDetail.getDvryAmt()));
        cardInfoLayout = findViewById(R.id.vg_card_info);
        cardCompanyText = findViewById(R.id.tv_card_company);
        apprNumText = findViewById(R.id.tv_card_appr_num);
        apprDateText = findViewById(R.id.tv_card_appr_date);
        // The order's own pay type picks the first selected button. A null value, like any other
        // unknown code, falls to the default branch.
        payTypeCode = orderDetail.getPayTypeCd();
        viewUpdater.refreshPaymentView();
        // The VAN list loads asynchronously and shopList starts out empty, so pressing pay before
        // the response arrives passes an empty list to requestPayment.
        serverRequests.loadVanInfo();

        // A stored payment for this order means an earlier approval was never confirmed by the
        // server, so the user is asked whether to resend it.
        final VanPayment load = findVanRecord(orderDetail.getOrdNo());

        if (load != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder .setTitle("알림")
                    .setMessage((("결제된 미전송 내역이 있습니다. 재전송 하시겠습니까?")));

            // Closing the prompt does nothing, so the record stays stored and the prompt returns
            // the next time this order is opened.
            builder .setPositiveButton(R.string.van_payment_ok, (dialog, which) -> retryUnsentPayment(load, dialog, which))
                    .setNegativeButton(R.string.van_payment_close, (dialog, which) -> {});

            builder .show();
        }
    }

    /**
     * The dialog and which arguments are not used; only the stored record is sent.
     */
    private void retryUnsentPayment(final VanPayment load, DialogInterface dialog, int which) {
        serverRequests.requestDataPayment (load);
    }

    private class ServerRequests {

        private void loadVanInfo() {
            // A new list per call, so a repeated load drops entries from an earlier response.
            shopList = new ArrayList<>();

            showProgress();
            NoticeRequest.requestDetail(orderDetail.getOrdStCode(), new ResponseCallback() {

                @Override
                public void onSuccess(String msg) {
                    // Parsing, toasts, finish and hideProgress run on the UI thread through
                    // runOnUiThread.
                    runOnUiThread (() -> {
                        try {
                            ResVan resData = JsonParser.getInstance().fromJson(msg, ResVan.class);

                            // Out code "1" is treated as success by each server response in this
                            // class.
                            if (("1").equals(resData.getOutCode())) {
                                if (!AppUtility.isEmptyList(resData.getVanList())) {
                                    for(ResVan.Van van : resData.getVanList()) {
                                        ShopInfo info = new ShopInfo();
                                        info.setShopId(van.getVanTypeCd());
                                        info.setTid(van.getVanTmnId());
                                        info.setBizNum(van.getBizNum());
                                        info.setName(van.getBizName());
                                        info.setOwner(van.getBizOwner());
                                        info.setAddress(van.getBizAddr());
                                        info.setTel(van.getStTel());
                                        info.setShopType(van.getVanPwd());
                                        // The shop code is looked up in the code cache under group
                                        // "VT", keyed by the van type code that is also stored as
                                        // the shop id.
                                        info.setShopCode(codeManager.getCodeName("VT", van.getVanTypeCd()));
                                        shopList.add(info);
                                    }

                                }
                                else {
                                    // With no van entries there is nothing to pay through, so the
                                    // dialog closes.
                                    Toast.makeText(MannaApp.getAppContext(), "결제 가능한 밴사 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                            else {
                                // Any other out code shows the server's message but leaves the
                                // dialog open with an empty shopList.
                                Toast.makeText(MannaApp.getAppContext(), resData.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch(Exception e) {
                            AppLogger.logError(tag, "getVanInfo", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        finally {
                            // Runs for every outcome, including parse exceptions, so the progress
                            // indicator never stays up after a response.
                            hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String msg) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(msg);
                }

            });
        }

        // 현금 결제 완료
        private void completeCashPayment() {
            showProgress();
            // The cash path sends only the order number and pay amount; no terminal request is
            // made.
            OrderApi.sendOrderStatus (orderDetail.getOrdNo(), orderDetail.getPayAmt(), new ResponseCallback() {

                @Override
                public void onSuccess(String msg) {
                    runOnUiThread(() -> {
                        try {
                            ResponseHeader resData = JsonParser.getInstance().fromJson(msg, ResponseHeader.class);

                            if (("1").equals(resData.getOutCode())) {
                                Toast.makeText(MannaApp.getAppContext(), "승인되었습니다.", Toast.LENGTH_SHORT).show();
                                AlarmNotifier.playSound(R.raw.complete_pay);

                                // The local broadcast carries the status code read when the dialog
                                // opened, not one returned by the server.
                                Intent updateAction = new Intent("ORDER_TAKEOUT_DETAIL");
                                updateAction.putExtra("ACTION", "UPDATE_PAYMENT");
                                updateAction.putExtra("ORDER_NO", orderDetail.getOrdNo());
                                updateAction.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                                LocalBroadcastManager.getInstance(MannaApp.getAppContext()).sendBroadcast(updateAction);

                                finish();
                            }
                            else {
                                Toast.makeText(MannaApp.getAppContext(), resData.getOutMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch(Exception e) {
                            AppLogger.logError(tag, "completeCash", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        finally {
                            hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String msg) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(msg);
                }

            });
        }

        // 결제 내역을 서버로 전송하고, 성공하면 저장된 내역을 지운다
        private void requestDataPayment(VanPayment vanPayment) {
            showProgress();
            OrderApi.sendOrderRecord(vanPayment, new ResponseCallback() {

                @Override
                public void onSuccess(String msg) {
                    runOnUiThread (() -> {
                        try {
                            ResponseHeader resData = JsonParser.getInstance().fromJson(msg, ResponseHeader.class);

                            if (("1").equals(resData.getOutCode())) {
                                Toast.makeText(MannaApp.getAppContext(), "완료되었습니다.", Toast.LENGTH_SHORT).show();
                                // The stored record is deleted only after a success code, so a
                                // failure or exception leaves it to be offered again by onCreate.
                                removeVanRecord(vanPayment.getOrderNumber());

                                // The completion sound plays only when the record's memo is "11".
                                if (("11").equals(vanPayment.getMemo())) {
                                    AlarmNotifier.playSound(R.raw.complete_pay);
                                }

                                Intent updateAction = new Intent("ORDER_TAKEOUT_DETAIL");
                                updateAction.putExtra("ACTION", "UPDATE_PAYMENT");
                                updateAction.putExtra("ORDER_NO", orderDetail.getOrdNo());
                                updateAction.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                                LocalBroadcastManager.getInstance(MannaApp.getAppContext()).sendBroadcast(updateAction);

                                // Both fresh card payments and resends from the startup prompt end
                                // here and return RESULT_OK to the caller.
                                setResult(RESULT_OK);
                                finish();
                            }
                            else {
                                Toast.makeText(MannaApp.getAppContext(), "승인 실패하였습니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch(Exception e) {
                            AppLogger.logError(tag, "completeData", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        finally {
                            hideProgress();
                        }
                    });
                }

                @Override
                public void onFailure(String msg) {
                    hideProgress();
                    new MessageHelper.ToastTask().execute(msg);
                }

            });
        }

    }

    private class CardPaymentHandler {
        // 신용카드, 카드,현금 영수증
        private void requestCardPayment() {
            // 현금 결제이고 주문 상태가 4001이 아니면 서버에 바로 완료 요청
            if (("1001").equals(payTypeCode) && (!"4001".equals(orderDetail.getOrdStatusCd()))) {
                // The status test means a cash order with status 4001 goes down the terminal path
                // below instead of this direct call.
                serverRequests.completeCashPayment();
            }
            else {
                // This branch is taken for card, for cash with status 4001, and for any other or
                // null pay type code.
                TransactionInfo info = new TransactionInfo();
                info.setPaymentKey(payTypeCode);
                info.setOrderNo(orderDetail.getOrdNo());
                info.setReceiptSms(orderDetail.getOrdCuTel2());
                info.setCustomerCode(orderDetail.getOrdStCode());
                info.setOriginalType(orderDetail.getTranType());
                info.setApprovalNum(orderDetail.getCardApprNum());
                info.setApprovalDate(orderDetail.getApprovalDate());
                // The amount and installment strings go through parseLongSafe and parseIntSafe
                // before being placed in the transaction.
                info.setAmount(StringUtils.parseLongSafe(orderDetail.getPayAmt()));
                info.setInstallment(StringUtils.parseIntSafe(orderDetail.getInstallment()));
                // The memo is the configured scheme followed by "://card1".
                info.setMemo(MannaApp.getConfig().getScheme() + "://card" + "1");
                // A successful approval is handed to requestDataPayment, the same upload used for
                // the startup resend, so an approval the server rejects stays stored for later.
                PaymentDialog.this.requestPayment(shopList, info, new CreditCallback() {

                    @Override
                    public void onError(String msg) {
                        MessageHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(VanPayment vanPayment) {
                        serverRequests.requestDataPayment(vanPayment);
                    }
                });

            }
        }

    }

    private class PaymentViewUpdater {
        // 현금결제, 신용카드 버튼 및 승인취소, 영수증 표시
        private void refreshPaymentView() {
            // Hidden first so that only the card branch with tran type "11" shows it again on this
            // redraw.
            cardInfoLayout.setVisibility(View.GONE);

            // Tran types "11", "21" and "41" lock both type buttons, so the drawn selection cannot
            // be changed.
            if (("11").equals(orderDetail.getTranType()) ||
                    ("21").equals(orderDetail.getTranType()) ||
                    ("41").equals(orderDetail.getTranType())) {
                cardButton.setEnabled(false);
                cashButton.setEnabled(false);
            }
            else {
                cardButton.setEnabled(true);
                cashButton.setEnabled(true);
            }

            // A switch on a null String throws NullPointerException, so null is mapped to "" and
            // handled by the default branch.
            switch(payTypeCode == null ? "" : payTypeCode) {
                case "1002":
                    cardButton.setSelected(true);
                    cashButton.setSelected(false);
                    payButton.setText("주문결제");

                    // Tran type "11" turns the card view into a cancel action and shows the
                    // issuer, approval number and approval date.
                    if (("11").equals(orderDetail.getTranType())) {
                        payButton.setText("승인취소");
                        cardLabel.setText("카드승인");
                        cardInfoLayout.setVisibility(View.VISIBLE);
                        cardCompanyText.setText(("카드사: " + orderDetail.getAcuirerName()));
                        apprNumText.setText("승인번호: " + orderDetail.getCardApprNum());
                        apprDateText.setText("승인날짜: " + orderDetail.getApprovalDate());
                    }

                    break;

                case "1001":
                    cardButton.setSelected(false);
                    cashButton.setSelected(true);

                    // Status 4001 relabels the cash button as a cash receipt action, and tran type
                    // "21" or "41" makes it a receipt cancel.
                    if (("4001").equals(orderDetail.getOrdStatusCd())) {
                        if (("21").equals(orderDetail.getTranType()) || ("41").equals(orderDetail.getTranType())) {
                            payButton.setText("현금영수증 취소");
                        }
                        else {
                            payButton.setText("현금영수증");
                        }
                    }
                    else {
                        payButton.setText("주문결제");
                    }

                    break;

                // This branch draws cash as selected but leaves payTypeCode as it was; for example
                // with a null code, "1001".equals(null) is false, so pressing pay takes the
                // terminal path rather than the direct cash request.
                default:
                    cardButton.setSelected(false);
                    cashButton.setSelected(true);
                    payButton.setText("주문결제");
                    break;
            }
        }
    }
}

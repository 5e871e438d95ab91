package com.callatra.fragment.order;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.callatra.MessageHelper;
import com.callatra.app.AppContext;
import com.callatra.app.AppPreferences;
import com.callatra.app.UserSession;
import com.callatra.data.address.AddressHelper;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.listener.StringCallback;
import com.callatra.auth.OrderApi;
import com.callatra.network.client.ApiClient;
import com.callatra.util.ActivityUtils;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.SoundPlayer;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

/**
 * Screen for one order's details. Edits are collected from the views and sent through
 * DeliveryRequestHandler. orderMode decides which request runs: saveOrder acts on 1, 3 and 31,
 * while restartOrderFlow and dispatchByMode act only on 1 and 3.
 */
public class OrderDetailFragment extends BaseFragment {
    private AddrAdapter addrAdapter;
    private AlertDialog alertDialog;
    private ArrayList<String> itemList;

    // UI References
    private EditText customerNameEdit;
    private EditTextTel phoneInput; /** 전화번호 */
    private EditText addrDetail;
    private EditText memoEdit;
    private EditTextNumber brandPriceEdit;
    private String selectedReadyTime;
    private EditTextNumber deliveryPriceEdit;
    private String customerPhone;
    private EditTextNumber couponInput;
    private EditTextNumber discountInput;
    public ResOrderDetail.OrderDetail orderDetail;
    private EditTextNumber addPriceEdit;
    private TextView amountView;
    private TextView dvryTypeNameText;
    private UserSession userSession;
    private Button allocationStatusButton;
    /**
     * Every request built below uses this as the order key, so it must be set before any handler
     * method runs.
     */
    public String orderNo;
    private Button addButton;
    private boolean goodsChanged;
    private int orderMode;
    private String ordType;
    private Button chargeTypeButton;
    public DeliveryRequestHandler actionHandler = new DeliveryRequestHandler();
    private final AddressHelper addressHelper = new AddressHelper();

    /**
     * deliveryType 0 maps to charge type "1" with pay type "1002" in both update paths, so this
     * default is what gets sent if the user never picks a type.
     */
    private int deliveryType = 0;
    private String deliveryMemo = "";
    private int deliveryDiscount = 0;
    /**
     * Sent as DvryCnt on every update, so an untouched screen reports one delivery.
     */
    private int dvryCount = 1;
    /**
     * When true, changeOrderStatus closes the screen on any reply, whether success, error code or
     * network error, without reading the header or calling the callback.
     */
    private boolean finishOnUpdate = false;

    /**
     * Every server reply arrives in a callback, and the success paths post their UI work with
     * getActivity().runOnUiThread. Each showLoading is matched by a hideLoading in a finally block
     * or an onError.
     */
    public class DeliveryRequestHandler {

        private void saveOrder(StringCallback callback) {
            // If validation fails this returns quietly and the callback is never called, so a
            // waiting caller such as reAdjustOrder takes no further step.
            if(!validateInput()) {
                return;
            }

            // Any mode other than 1, 3 or 31 sends nothing and never calls the callback.
            switch (orderMode) {
                case 1:
                    this.updateOrder(callback);
                    break;
                case 3:
                case 31:
                    this.updateOrderWithName(callback);
                    break;
            }
        }

        private void changeOrderStatus(String status, boolean confirmed) {
            this.changeOrderStatus(status, confirmed, null);
        }

        /**
         * adjust selects between re-adjusting straight away and saving first. confirmed is false
         * on the first call so the user is asked, and the follow-up call passes true to skip the
         * prompt.
         */
        private void reAdjustOrder(boolean adjust, boolean confirmed) {
            if(confirmed) {
                if(adjust) {
                    showLoading();

                    // The current status code goes with the request. On success only a dialog is
                    // shown. The screen stays open and orderDetail is not reloaded.
                    OrderApi.reAdjustOrder(orderNo, orderDetail.getOrdStatusCd(), new ApiClient.ResponseCallback() {
                        @Override
                        public void onSuccess(final String response) {
                            getActivity().runOnUiThread(
                                    ()-> {
                                        try {
                                            // 헤더를 분석한다.
                                            ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                            // 정상메시지일 경우
                                            if("1".equals(responseHeader.getOutCode())) {
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.setting_system_complete);
                                            }
                                            else {
                                                // 오류발생됨. 입력화면을 닫지 않고 메세지만 출력한다.
                                                MessageHelper.showToast(responseHeader.getOutMsg());
                                            }
                                        }
                                        catch (Exception e) {
                                            Logger2.e(logTag, "modA1OrdReAj succ", e);
                                            MessageHelper.showToast(R.string.error_message);
                                        }
                                        finally {
                                            hideLoading();
                                        }
                                    }
                            );
                        }

                        @Override
                        public void onError(String errorMessage) {
                            getActivity().runOnUiThread(()-> {
                                hideLoading();
                                MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                            });
                        }
                    });

                }
                else {
                    // 주문저장후, 재정산
                    this.saveOrder(new StringCallback() {
                        @Override
                        public void onSuccess(final String success) {
                            // The save succeeded, so this calls again with both flags true. That
                            // runs the re-adjust request without asking a second time.
                            reAdjustOrder(true, true);
                        }

                        // Save errors need nothing here because updateOrder and
                        // updateOrderWithName already show their own toast.
                        @Override public void onError(String errorMessage) {}
                    });
                }
            }
            else {
                // 팝업
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.ord_takeout_detail_change_status));        // 상태변경
                builder.setMessage("재정산 하시겠습니까?");
                builder.setPositiveButton(R.string.ok, (dialog, which) -> onConfirmDialog(adjust, dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
                builder.show();
            }
        }

        private void changeOrderStatus(String newStatus, boolean confirmed, StringCallback callback) {
            if(confirmed) {
                OrderApi.changeOrderStatus(orderNo, orderDetail.getOrdStatusCd(), newStatus, orderMode, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        getActivity().runOnUiThread(
                                ()-> {
                                    try {
                                        // Checked before the header is parsed, so with this flag
                                        // set a reply carrying an error code still just closes the
                                        // screen.
                                        if(finishOnUpdate) {
                                            closeScreen();
                                        }
                                        else {

                                            // 헤더를 분석한다.
                                            ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                            // 정상메시지일 경우
                                            if ("1".equals(responseHeader.getOutCode())) {
                                                // For 1001, 4002 or a final status the screen closes
                                                // after the message. The local status update, sound
                                                // and reload further down are skipped.
                                                if (newStatus.equals("1001") || newStatus.equals("4002") || OrderStatusUtil.isFinalStatus(newStatus)) {
                                                    // A caller that passes a callback with 4002 gets
                                                    // control back instead. No dialog is shown and the
                                                    // screen stays open for that caller's next step.
                                                    if (callback != null && newStatus.equals("4002")) {
                                                        callback.onSuccess("");
                                                        return;
                                                    }

                                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.setting_system_complete);
                                                    closeScreen();
                                                    return;
                                                }

                                                // 상태변경 완료
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.setting_system_complete);

                                                // 상태가 3003으로 바뀌었을 때만 음성재생한다.
                                                if (!ObjectUtils.isEmpty(orderDetail.getOrdStatusCd()) && !orderDetail.getOrdStatusCd().equals(newStatus)) {
                                                    // The comparison above reads the old status, so it
                                                    // must stay before setOrdStatusCd. If it ran after
                                                    // the update, the codes would always match and the
                                                    // sound would never play.
                                                    if ("3003".equals(newStatus)) {
                                                        SoundPlayer.play(R.raw.start_delivery);
                                                    }
                                                }

                                                // orderDetail is updated only after the server
                                                // confirms, so it keeps the last confirmed status.
                                                // The next request then sends this code as the
                                                // current status.
                                                orderDetail.setOrdStatusCd(newStatus);

                                                actionHandler.dispatchLoad();

                                                // 정상처리
                                                if (callback != null) {
                                                    callback.onSuccess("");
                                                }
                                            } else {
                                                // 오류발생됨. 입력화면을 닫지 않고 메세지만 출력한다.
                                                MessageHelper.showToast(responseHeader.getOutMsg());

                                                if (callback != null) {
                                                    callback.onError("");
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e) {
                                        // If parsing the reply throws, the callback is not called,
                                        // only the generic error toast is shown.
                                        Logger2.e(logTag, "getOrdInfo", e);
                                        Toast.makeText(AppContext.getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                    }
                                    finally {
                                        hideLoading();
                                    }
                                }

                        );
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getActivity().runOnUiThread(
                                ()-> {
                                    hideLoading();
                                    // With finishOnUpdate set, a network error also closes the
                                    // screen and the callback gets no error.
                                    if (finishOnUpdate) {
                                        closeScreen();
                                    } else {
                                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                                        if (callback != null) {
                                            callback.onError("");
                                        }
                                    }

                                });

                    }
                }) ;
            }
            else {
                // 팝업
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.ord_takeout_detail_change_status));        // 상태변경
                // The prompt text is looked up by the name "ord_status_cd_" plus the code, so each
                // status passed in needs a string resource with that name.
                builder.setMessage(ActivityUtils.getStringByName("ord_status_cd_" + newStatus) + " " + getString(R.string.ord_takeout_detail_question));
                builder.setPositiveButton(R.string.ok, (dialog, which) -> confirmAndModify(newStatus, callback, dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
                builder.show();
            }
        }


        //
        // 배차요청을 한다.
        private void changeOrderGoodsName() {
            // 데이터를 요청한다.
            showLoading();

            // 1. sendMessage.
            String body = orderNo + "\u2502";
            // The same count value is passed both into the packet and to send(). Reuse it rather
            // than calling nextTcpCount twice.
            String tcpCount = MessageHelper.nextTcpCount();
            String jsonText = JsonParser.getInstance().buildPacket("AAD1", "A301_11_V01", body + "", tcpCount);
            ApiClient.getInstance().send(tcpCount, jsonText, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    getActivity().runOnUiThread(
                            ()-> {
                                try {
                                    // 헤더를 분석한다.
                                    ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                    // 정상메시지일 경우
                                    if ("1".equals(responseHeader.getOutCode())) {
                                        // ordType is compared by string. If it is null, the
                                        // exception lands in the catch below and only the error
                                        // toast is shown.
                                        if(ordType.equals("0")) {
                                            // 설정값에 따라 안내문구를 덧붙인다.
                                            if(AppPreferences.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false)) {
                                                MessageHelper.showDialogWithFallback(
                                                        responseHeader.getOutMsg(),
                                                        ActivityUtils.getString(R.string.delivery_request_success_receipt)
                                                );
                                            }
                                            else {
                                                MessageHelper.showDialogWithFallback(
                                                        responseHeader.getOutMsg(),
                                                        ActivityUtils.getString(R.string.delivery_request_success_receipt) + ActivityUtils.getString(R.string.delivery_request_success_receipt_setting)
                                                );
                                            }

                                            //
                                            // 상품수정이 정상처리되었으면 음성재생한다.
                                            SoundPlayer.play(R.raw.complete_request_delivery);

                                            // 입력화면을 닫는다.
                                            closeScreen();
                                        }
                                        else {
                                            MessageHelper
                                                    .showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                            // 입력화면을 닫는다.
                                            closeScreen();
                                        }
                                    }
                                    else {
                                        // 오류발생됨. 입력화면을 닫지 않고 메세지만 출력한다.
                                        MessageHelper.showToast(responseHeader.getOutMsg());
                                    }
                                }
                                catch (Exception e) {
                                    Logger2.e(logTag, "modOrdGoodsName succ", e);
                                    MessageHelper.showToast(R.string.error_message);
                                }
                                finally {
                                    hideLoading();
                                }
                            }
                    );
                }

                @Override
                public void onError(String errorMessage) {
                    hideLoading();
                    MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                }
            });
        }

        //
        // 모든 상품을 다시 요청한다.
        private void resetOrderGoods2() {
            showLoading();

            // 1. sendMessage.
            String body = orderNo + "\u2502" + userSession.getUserId() + "\u2502";
            String tcpCount = MessageHelper.nextTcpCount();
            String jsonText = JsonParser.getInstance().buildPacket("AAD1", "A301_12_V01", body + "", tcpCount);
            ApiClient.getInstance().send(tcpCount, jsonText,
                    new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    getActivity().runOnUiThread(
                            ()-> {
                                try {
                                    // 헤더를 분석한다.
                                    ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                    // 정상메시지일 경우
                                    if ("1".equals(responseHeader.getOutCode())) {
                                        MessageHelper.showDialog(responseHeader.getOutMsg());

                                        // The next step runs only after the reset reply carries
                                        // the success code. On an error code the screen stays on
                                        // the current goods.
                                        dispatchNextGoods();
                                    }
                                    else {
                                        // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                        MessageHelper.showToast(responseHeader.getOutMsg());
                                    }
                                }
                                catch (Exception e) {
                                    Logger2.e(logTag, "modOrderGoodsReset succ", e);
                                    MessageHelper.showToast(R.string.error_message);
                                }
                                finally {
                                    hideLoading();
                                }
                            }
                    );
                }

                @Override
                public void onError(String errorMessage) {
                    hideLoading();
                    MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                }
            });
        }

        //
        // 상품내역이 변경된 상태에서, 주문모드에 맞춰 상품을 다시 올린다.
        private void restartOrderFlow() {
            // Called only after an update succeeded with goodsChanged set. Other modes, 31
            // included, do nothing here.
            switch (orderMode) {
                case 1:
                    resetOrderGoods();
                    break;
                case 3:
                    this.resetOrderGoods2();
                    break;
            }
        }

        private void dispatchByMode()
        {
            switch (orderMode) {
                case 1:
                    updateOrderFlow();
                    break;
                case 3:
                    this.changeOrderGoodsName();
                    break;
            }
        }

        // 주문정보를 수정한다.
        private void updateOrder(final StringCallback callback) {
            showLoading();

            try {
                // The request is built on a copy, so orderDetail keeps the loaded values if the
                // request fails. Any exception while building the copy lands in the outer catch,
                // which hides the loader.
                ResOrderDetail.OrderDetail value = (ResOrderDetail.OrderDetail)orderDetail.clone();
                value.setOrdNo(orderNo);
                value.setOrdCuTel(phoneInput.getString());


                // 주소 입력
                value.setEaAddr1(addressHelper.getAddr1());
                value.setEaAddr2(addressHelper.getAddr2());
                value.setEaAddr3(addressHelper.getAddr3());
                value.setEaAddr4(addressHelper.getAddr4());
                // The detail line comes from what the user typed, while the other parts come from
                // addressHelper. EaAddr7 is not set, so it keeps the value cloned from
                // orderDetail.
                value.setEaAddr5(addrDetail.getText().toString());

                value.setEaAddr6(addressHelper.getAddr6());
                value.setEaAddr8(addressHelper.getAddr8());
                value.setEaAddr9(addressHelper.getAddr9());
                value.setEaAddr10(addressHelper.getAddr10());
                value.setEaAddr11(addressHelper.getAddr11());
                value.setEaAddr12(addressHelper.getAddr12());

                // If either coordinate fails this check, both are sent empty, so longitude and
                // latitude always go as a pair or not at all.
                if(i.a.f.c.i(addressHelper.getLngX()) || i.a.f.c.i(addressHelper.getLatY())) {
                    value.setEaLngX("");
                    value.setEaLatY("");
                }
                else {
                    value.setEaLngX(addressHelper.getLngX());
                    value.setEaLatY(addressHelper.getLatY());
                }

                value.setOrdMemo(memoEdit.getText().toString());
                value.setDvryAddMemo(deliveryMemo);

                // Ready time is sent only when selectedReadyTime and customerPhone are both
                // non-empty and differ. Otherwise it is sent empty.
                if(!ObjectUtils.isEmpty(selectedReadyTime) && !ObjectUtils.isEmpty(customerPhone) && !StringUtils.isEqual(selectedReadyTime,customerPhone)) {
                    // The absolute gap from DateUtils.getTimeGap is added to the selected value.
                    // For example, a gap of -5 and a selection of "20" give "25".
                    value.setReadyTime(("" + (Math.abs(DateUtils.getTimeGap("",orderDetail.getReadyChangeDate(),"0")) + StringUtils.toNumber(selectedReadyTime))));
                }
                else {
                    value.setReadyTime("");
                }


                // 주문금액을 항목에 세팅한다.
                value.setOrdAmt("" + StringUtils.toInt(brandPriceEdit.getString()));
                // Fields are mapped by position, not by name: deliveryPriceEdit goes to
                // DiscountAmt, couponInput to SrvAmt and addPriceEdit to PayAmt.
                // updateOrderWithName uses the same mapping, so change both together.
                value.setDiscountAmt(""+StringUtils.toInt(deliveryPriceEdit.getString()));
                value.setSrvAmt("" + StringUtils.toInt(couponInput.getString()));
                value.setPayAmt("" + StringUtils.toInt(addPriceEdit.getString()));      // UI에 보여지는 대로 처리한다.

                value.setPayMileage("" + StringUtils.toInt(discountInput.getString()));

                // The fee is floored at zero. For example, a fee of 3000 with a discount of 3500
                // sends "0" rather than "-500".
                int dvryFeeAmount = getFeeAmount() - deliveryDiscount;
                value.setDvryAmt( StringUtils.fromInt( (dvryFeeAmount < 0) ? 0 : dvryFeeAmount) );

                value.setDvryCnt(StringUtils.fromInt(dvryCount));

                int addPrice = getAddPrice();

                // The add-on price is floored at zero the same way before sending.
                value.setDvryBrAddPrice(StringUtils.fromInt( ((addPrice < 0) ? 0 : addPrice) ));

                // Type 2 sets only the charge type, so the pay type keeps the code cloned from
                // orderDetail. Any other value leaves both fields as cloned.
                switch (deliveryType) {
                    case 0: value.setChargeType("1"); value.setPayTypeCd("1002"); break;
                    case 1: value.setChargeType("1"); value.setPayTypeCd("1001"); break;
                    case 2: value.setChargeType("2");       break;
                }

                OrderApi.modifyOrder(value, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        getActivity().runOnUiThread(
                                ()-> {
                                    try {
                                        // 헤더를 분석한다.
                                        ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                        // 정상메시지일 경우
                                        if ("1".equals(responseHeader.getOutCode())) {
                                            // 정상처리
                                            if (callback != null) {
                                                // The callback fires before the goodsChanged branch,
                                                // so a caller's follow-up step starts while
                                                // restartOrderFlow or closeScreen also runs.
                                                callback.onSuccess("");
                                            }

                                            //
                                            // 상품이 변경된게 있으면, 이곳으로 분기하여, 다시 요청을 한다.
                                            if (goodsChanged) {
                                                // When goods changed, the screen stays open and no
                                                // success dialog is shown. What follows depends on
                                                // orderMode in restartOrderFlow.
                                                actionHandler.restartOrderFlow();
                                            } else {
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                                // 입력화면을 닫는다.
                                                closeScreen();
                                            }
                                        }
                                        else {
                                            if (callback != null) {
                                                callback.onError("");
                                            }

                                            // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                            MessageHelper.showToast(responseHeader.getOutMsg());
                                        }
                                    }
                                    catch (Exception e) {
                                        if (callback != null) {
                                            callback.onError("");
                                        }

                                        Logger2.e(logTag, "updateOrder succ", e);
                                        MessageHelper.showToast(R.string.error_message);
                                    }
                                    finally {
                                        hideLoading();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(String errorMessage) {
                        hideLoading();
                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");

                        if (callback != null) callback.onError(errorMessage);
                    }
                });

            }
            catch(Exception e) {
                hideLoading();
                MessageHelper.showToastWithMode(R.string.error_message, "" , "Y");
            }
        }

        // 고객명을 포함하여 주문정보를 수정한다.
        private void updateOrderWithName(final StringCallback callback) {
            showLoading();

            try {
                // Same request as updateOrder plus the customer name. ReadyTime, PayMileage and
                // DvryBrAddPrice are not set here, so they keep the values cloned from
                // orderDetail.
                ResOrderDetail.OrderDetail value = (ResOrderDetail.OrderDetail)orderDetail.clone();
                value.setOrdNo(orderNo);
                value.setOrdCuTel(phoneInput.getString());
                value.setOrdCuName(customerNameEdit.getText().toString());

                // 주소 입력
                value.setEaAddr1(addressHelper.getAddr1());
                value.setEaAddr2(addressHelper.getAddr2());
                value.setEaAddr3(addressHelper.getAddr3());
                value.setEaAddr4(addressHelper.getAddr4());
                value.setEaAddr5(addrDetail.getText().toString());

                value.setEaAddr6(addressHelper.getAddr6());
                value.setEaAddr8(addressHelper.getAddr8());
                value.setEaAddr9(addressHelper.getAddr9());
                value.setEaAddr10(addressHelper.getAddr10());
                value.setEaAddr11(addressHelper.getAddr11());
                value.setEaAddr12(addressHelper.getAddr12());

                // Coordinates are sent as a pair or both empty, the same rule as in updateOrder.
                if(i.a.f.c.i(addressHelper.getLngX()) || i.a.f.c.i(addressHelper.getLatY())) {
                    value.setEaLngX("");
                    value.setEaLatY("");
                }
                else {
                    value.setEaLngX(addressHelper.getLngX());
                    value.setEaLatY(addressHelper.getLatY());
                }

                value.setOrdMemo(memoEdit.getText().toString());
                value.setDvryAddMemo(deliveryMemo);

                // 주문금액을 항목에 세팅한다.
                value.setOrdAmt("" + StringUtils.toInt(brandPriceEdit.getString()));
                value.setPayAmt("" + StringUtils.toInt(addPriceEdit.getString()));
                value.setSrvAmt("" + StringUtils.toInt(couponInput.getString()));
                value.setDiscountAmt("" + StringUtils.toInt(deliveryPriceEdit.getString()));

                int dvryFeeAmount = getFeeAmount() - deliveryDiscount;
                value.setDvryAmt( StringUtils.fromInt( (dvryFeeAmount < 0) ? 0 : dvryFeeAmount) );

                value.setDvryCnt(StringUtils.fromInt(dvryCount));

                switch (deliveryType) {
                    case 0: value.setChargeType("1"); value.setPayTypeCd("1002"); break;
                    case 1: value.setChargeType("1"); value.setPayTypeCd("1001"); break;
                    case 2: value.setChargeType("2");       break;
                }

                OrderApi.modifyOrderWithName(value, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        getActivity().runOnUiThread(
                                ()-> {
                                    try {
                                        // 헤더를 분석한다.
                                        ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                        // 정상메시지일 경우
                                        if ("1".equals(responseHeader.getOutCode())) {
                                            // 정상처리
                                            if (callback != null) {
                                                callback.onSuccess("");
                                            }

                                            // In mode 31 restartOrderFlow does nothing, so this
                                            // branch shows no dialog and leaves the screen open.
                                            if (goodsChanged) {
                                                actionHandler.restartOrderFlow();
                                            } else {
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                                // 입력화면을 닫는다.
                                                closeScreen();
                                            }
                                        }
                                        else {
                                            if (callback != null) {
                                                callback.onError("");
                                            }

                                            // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                            MessageHelper.showToast(responseHeader.getOutMsg());
                                        }
                                    }
                                    catch (Exception e) {
                                        if (callback != null) {
                                            callback.onError("");
                                        }

                                        Logger2.e(logTag, "updateOrder succ", e);
                                        MessageHelper.showToast(R.string.error_message);
                                    }
                                    finally {
                                        hideLoading();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(String errorMessage) {
                        hideLoading();
                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");

                        if (callback != null) callback.onError(errorMessage);
                    }
                });

            }
            catch(Exception e) {
                hideLoading();
                MessageHelper.showToastWithMode(R.string.error_message, "" , "Y");
            }
        }
    }
}

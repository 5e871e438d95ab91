package com.callatra.fragment.order;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.callatra.MessageHelper;
import com.callatra.app.AppContext;
import com.callatra.app.UserSession;
import com.callatra.data.address.AddressHelper;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResCopyOrder;
import com.callatra.entity.packet.ResDvry;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsDetail;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResOrderRegi;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.OrderApi;
import com.callatra.net.client.ApiClient;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import java.util.ArrayList;
import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

public class OrderDetailFragment extends BaseFragment {

    private EditTextTel phoneInput; // 전화번호 요소

    private EditText addrDetail;
    private EditText memoEdit;

    private EditTextNumber addPriceEdit;

    private EditTextNumber brandPriceEdit;
    private EditTextNumber deliveryPriceEdit;
    private EditTextNumber couponInput;

    private TextView sumAddPrice;

    private LinearLayoutCompat actionLayout;
    private Button requestButton;
    private Button inquiryButton;

    public DeliveryRequestHandler actionHandler = new DeliveryRequestHandler();

    private EditText customerNameEdit; // 고객명 에딧
    private EditText customerAddrEdit;

    private Button authTelButton;

    public String orderNo;
    private int orderMode;
    private String orgOrderNo;
    private String orderType;
    private String ordType;

    private boolean goodsChanged;
    private boolean finishOnUpdate;

    /**
     * This is 0 until a fee lookup succeeds, and it then acts as the minimum fee for submitOrder.
     */
    private int deliveryFee;
    private int selectedAddrIndex;
    /**
     * The count goes into both the fee lookup and the order request.
     */
    private int dvryCount = 1; // 건수

    private int deliveryType = 0;
    private String deliveryMemo = "";

    private AlertDialog dialog;
    private ArrayList<String> addrList;
    private AddrAdapter addrAdapter;

    private ResSearchCustomer customerSearchResult;
    public ResOrderDetail.OrderDetail orderDetail;

    private Button chargeTypeButton;

    private Button btnCancelCopy;
    private Button btnSaveCopy;

    private final CodeCacheManager codeDb = CodeCacheManager.getInstance();
    private final DropdownLoader dropdownLoader = new DropdownLoader();
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private final AddressHelper addressHelper = new AddressHelper();
    private UserSession userSession;

    /**
     * Builds the positional "│"-separated requests for this screen and handles their replies. Each
     * call shows progress and hides it in finally or in onFailure.
     */
    public class DeliveryRequestHandler {
        private void submitByType(boolean checked,
                                  String stCodeStatus) {
            // Nothing is sent when validateInput fails.
            if (!validateInput()) return;
            if (orderType == "7")
                submitOrder(checked,
                        stCodeStatus);
            else requestDelivery(checked,
                    stCodeStatus);
        }

        private void submitOrder(
                boolean isChecked,
                String stCodeStatus
        ) {
            // The name is limited to 50 characters and is checked before the confirmation dialog,
            // so an invalid name never reaches it.
            if (
                    !InputValidator.validate(
                            customerNameEdit.getText().toString(),
                            "고객명",
                            "max:50",
                            customerNameEdit)
            ) return;
            // When unchecked, the user is asked first and the method returns without sending
            // anything. The OK button passes the same status code on to confirmSaveGoods.
            // stCodeStatus must not be null on this path.
            if (!isChecked) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                // Only status "6101" gets the first message; every other code gets the second.
                if (stCodeStatus.equals("6101"))
                    alertBuilder.setMessage("주문이 집화요청 상태로 접수됩니다. 접수하시겠습니까?");
                else
                    alertBuilder.setMessage("주문이 문의 상태로 접수됩니다. 접수하시겠습니까?");

                alertBuilder.setPositiveButton(R.string.ok, (dialog, which) -> confirmSaveGoods(
                        stCodeStatus, dialog, which));

                alertBuilder.setNegativeButton(R.string.franchisee_info_update_confirm_cancel_button, (dialog, which) -> onNegativeEnableButtons(dialog, which));

                alertBuilder.setOnCancelListener((dialog) -> onCancelEnableButtons(dialog));

                alertBuilder.show();

                return;
            }

            // Progress starts only once the request is actually built and sent.
            showProgress();

            // 요청 항목은 '│' 로 구분하여 이어 붙인다
            StringBuilder params = new StringBuilder();
            // The server reads these fields by position. Each value is followed by "│", and an
            // empty field is written as a bare "│". Adding, dropping or reordering any append
            // shifts every later field, and so do the lone SEP appends.
            String SEP = "│";

            // The leading fields are the user id, then the app flavor code ("7" in the customer
            // app, "5" otherwise), then the fixed "1009", then the caller's status code.
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isCustomerApp())
                params.append("7" + SEP);
            else
                params.append("5" + SEP);
            params.append("1009" + SEP);
            params.append(stCodeStatus + SEP);
            params.append(orderDetail.getOrdPathCd() + SEP);

            params.append(orgOrderNo + SEP);

            params.append(phoneInput.getString() + SEP);
            params.append(orderDetail.getOrdCuTel2() + SEP);
            params.append(customerNameEdit.getText().toString() + SEP);
            params.append(customerAddrEdit.getText().toString() + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getSido()) + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getSigungu()) + SEP);
            params.append(addressHelper.getMetro() + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getLegDongName()) + SEP);

            params.append(addrDetail.getText().toString() + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getLegDongCode()) + SEP);
            params.append(SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getBlock()) + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getBungi()) + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getEupMyeonType()) + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getRiName()) + SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getFloor()) + SEP);

            // Coordinates come from the address helper only when both are present. In every branch
            // latitude is written before longitude.
            if (StringUtils.isNotEmpty(addressHelper.getLng()) && StringUtils.isNotEmpty(addressHelper.getLat())) {
                params.append(addressHelper.getLat() + SEP); // 위도
                params.append(addressHelper.getLng() + SEP); // 경도
            } else {
                // Otherwise the chosen address from the last customer search is used. With neither
                // source, two empty fields keep the later positions aligned.
                if (customerSearchResult != null && selectedAddrIndex != -1) {
                    params.append(customerSearchResult.getAddrList().get(
                            selectedAddrIndex).getCuLatY() + SEP); // 위도
                    params.append(customerSearchResult.getAddrList().get(
                            selectedAddrIndex).getCuLngX() + SEP); // 경도
                } else {
                    params.append(SEP);
                    params.append(SEP);
                }
            }
            params.append("1" + SEP);
            params.append(StringUtils.toNumberString(brandPriceEdit.getString()) + SEP);
            params.append(StringUtils.toNumberString(deliveryPriceEdit.getString()) + SEP);
            // A deliveryType of 0 or 1 sends "1", and anything above 1 sends "2".
            params.append((deliveryType <= 1 ? "1" : "2") + SEP);
            // Only deliveryType 0 sends "1002". So 0 gives "1","1002", 1 gives "1","1001", and 2
            // gives "2","1001".
            params.append((deliveryType == 0 ? "1002" : "1001") + SEP);
            params.append(StringUtils.toNumberString(couponInput.getString()) + SEP);
            params.append(StringUtils.toNumberString(addPriceEdit.getString()) + SEP);
            params.append(orderDetail.getDvryTypeCd() + SEP);
            params.append(SEP);
            params.append(SEP);
            params.append(orderDetail.getDvryPayType() + SEP);

            // 입력된 배송비가 조회된 배송비보다 적으면 조회된 배송비를 보낸다
            int fee_adjust = getFeeAmount();
            // The fee sent is never below the last looked-up fee. For example, an entered 3000
            // against a deliveryFee of 3500 sends 3500, while an entered 4000 sends 4000.
            // deliveryFee stays 0 until getDeliveryFees succeeds, so before that the entered
            // amount is sent unchanged.
            if (fee_adjust < deliveryFee) fee_adjust = deliveryFee;

            params.append(fee_adjust + SEP);
            params.append(dvryCount + SEP);
            params.append(SEP);
            params.append(memoEdit.getText().toString() + SEP);
            params.append(SEP);
            // The same tcpCount must go into both the packet and the request call.
            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "A301_03_V01",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    // Response handling touches views, so it is posted to the UI thread.
                    getActivity().runOnUiThread(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                    // Re-enabling the buttons touches views, so it is posted to the UI thread.
                    getActivity().runOnUiThread(() ->
                            enableButtons());
                }

                private void enableButtons() {
                    requestButton.setEnabled(true);
                    inquiryButton.setEnabled(true);
                }

                private void handleResponse(String data) {
                    try {
                        ResOrderRegi resOrderRegi = JsonParser.getInstance().parseResponse(
                                data, ResOrderRegi.class);

                        // "1" is the only success code; any other outCode shows outMsg as a toast.
                        if ("1".equals(resOrderRegi.getOutCode())) {
                            MessageHelper.showDialog(resOrderRegi.getOutMsg());
                            // orderNo takes the server-assigned value before dispatchNextGoods is
                            // called.
                            orderNo = resOrderRegi.getOutVal();
                            OrderDetailFragment.this.dispatchNextGoods();
                        } else
                            Toast.makeText(
                                    AppContext.getContext(),
                                    resOrderRegi.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "putRequestDelivery succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                        requestButton.setEnabled(true);
                        inquiryButton.setEnabled(true);
                    }
                }
            });

        }

        private void dispatchDelivery(
                ResGoods.Goods selectedGoods,
                String ordGdNo
        ) {
            // Only orderMode 1 and 3 send anything; for any other mode the goods are dropped.
            if (orderMode == 1)
                sendAddGoods(
                        selectedGoods,
                        ordGdNo);
            else if (orderMode == 3)
                sendAddGoodsRaw(
                        selectedGoods,
                        ordGdNo);
        }

        private void dispatchDetail(
                ResGoods.Goods selectedGoods,
                ResGoodsDetail.Goods goodsDetail
        ) {
            // As in dispatchDelivery, only orderMode 1 and 3 act on the detail.
            if (orderMode == 1)
                sendOrderGoods(
                        selectedGoods,
                        goodsDetail);
            else if (orderMode == 3)
                sendOrderGoodsAlt(
                        selectedGoods,
                        goodsDetail);
        }

        /**
         * Sends the current orderNo with the user id and flavor code, then the fixed "2".
         */
        private void copyOrder() {
            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orderNo + SEP);
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isCustomerApp())
                params.append("7" + SEP);
            else
                params.append("5" + SEP);
            params.append("2" + SEP);

            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_05_V01",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    getActivity().runOnUiThread(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResCopyOrder resCopyOrder = JsonParser.getInstance().parseResponse(
                                data, ResCopyOrder.class);

                        // On success the screen switches to the copy. orderNo is replaced by the
                        // first returned order, and the local status is set to "1001" before
                        // changeStatus("2001", true) runs. An empty order list throws and ends in
                        // the generic error toast.
                        if ("1".equals(resCopyOrder.getOutCode())) {
                            finishOnUpdate = true;
                            orderNo = resCopyOrder.getOrder().get(0).getOrderNo();
                            orderDetail.setOrdStatusCd("1001");
                            DeliveryRequestHandler.this.changeStatus("2001", true);
                            MessageHelper.showToast(R.string.setting_system_complete);
                        } else
                            MessageHelper.showToast(resCopyOrder.getOutMsg());
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "putOrderCopy succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void searchCustomer() {
            // 전화번호 검증
            String phone = phoneInput.getString();
            // A blank phone number gives a hint toast, and no request is sent and no progress is
            // shown.
            if (ObjectUtils.isBlank(phone)) {
                MessageHelper.showToast(R.string.search_customer_phone_number_hint);
                return;
            }

            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orgOrderNo + SEP);
            params.append(phone + SEP); // 전화번호
            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_10_V01",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    getActivity().runOnUiThread(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResSearchCustomer resSearchCustomer = JsonParser
                                .getInstance().parseResponse(data, ResSearchCustomer.class);

                        if ("1".equals(resSearchCustomer.getOutCode())) {
                            if (!ObjectUtils.isListEmpty(resSearchCustomer.getCustomerList())) {
                                // The result is kept as soon as the customer list is non-empty,
                                // even when it holds no addresses.
                                customerSearchResult = resSearchCustomer;

                                // With zero addresses only a dialog is shown. With one address it
                                // is selected at index 0 and applied without asking. With more,
                                // the user picks through showAddrDialog. The early returns still
                                // pass through finally, so progress is hidden in every branch.
                                if (resSearchCustomer.getAddrList().size() == 0) {
                                    MessageHelper.showDialogWithFallback(resSearchCustomer.getOutMsg(), R.string.delivery_request_empty_addr);
                                    return;
                                }

                                if (resSearchCustomer.getAddrList().size() == 1) {
                                    selectedAddrIndex = 0;
                                    addGoodsSender.applyAddress(
                                            customerSearchResult.getAddrList().get(selectedAddrIndex));
                                    return;
                                }
                                showAddrDialog();

                            } else {
                                MessageHelper.showDialogWithFallback(resSearchCustomer.getOutMsg(), R.string.delivery_request_empty_addr);
                                return;
                            }
                        } else {
                            // RESULT_FAIL 응답
                            MessageHelper.showToast(resSearchCustomer.getOutMsg());
                        }
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "searchCustomer succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void cancelAdjustment() {
            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orderNo + SEP);
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isCustomerApp())
                params.append("7" + SEP);
            else
                params.append("5" + SEP);
            // This sends the status code held in orderDetail, so orderDetail must already be
            // loaded.
            params.append(orderDetail.getOrdStatusCd() + SEP);

            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_32_V01",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    getActivity().runOnUiThread(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResponseHeader responseHeader = JsonParser.getInstance().parseResponse(
                                data, ResponseHeader.class);

                        if ("1".equals(responseHeader.getOutCode())) {
                            MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), "정산취소가 완료되었습니다");
                            // After a successful cancel the order is reloaded through
                            // dispatchLoad.
                            DeliveryRequestHandler.this.dispatchLoad();
                        } else
                            MessageHelper.showToast(responseHeader.getOutMsg());
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "cancelAj succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void getDeliveryFees() {
            // Without a delivery type code no fee lookup is made and no progress is shown.
            if (ObjectUtils.isBlank(orderDetail.getDvryTypeCd()))
                return;

            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orgOrderNo + SEP);
            params.append(orderDetail.getDvryTypeCd() + SEP);
            params.append(orderDetail.getSaLatY() + SEP); // 출발지 위도
            params.append(orderDetail.getSaLngX() + SEP); // 출발지 경도
            // The destination prefers the address helper's coordinates when both are non-blank,
            // otherwise the order's stored destination. The start point always comes from the
            // order.
            if (!ObjectUtils.isBlank(addressHelper.getLat()) &&
                    !ObjectUtils.isBlank(addressHelper.getLng())) {
                params.append(addressHelper.getLat() + SEP); // 도착지 위도
                params.append(addressHelper.getLng() + SEP); // 도착지 경도
            } else {
                params.append(orderDetail.getEaLatY() + SEP); // 도착지 위도
                params.append(orderDetail.getEaLngX() + SEP); // 도착지 경도
            }
            params.append(dvryCount + SEP);
            params.append(addressHelper.getLegDongName() + SEP);
            params.append(addrDetail.getText().toString() + SEP);
            params.append(addressHelper.getLegDongCode() + SEP);
            params.append(SEP);
            params.append(SEP);
            params.append(StringUtils.nullToEmpty(addressHelper.getBlock()) + SEP);

            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_06_V03",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    getActivity().runOnUiThread(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResDvry resDvry = JsonParser.getInstance().parseResponse(
                                data, ResDvry.class);

                        if ("1".equals(resDvry.getOutCode())) {
                            // deliveryMemo takes outVal from the fee response.
                            deliveryMemo = resDvry.getOutVal();
                            int new_fee;
                            // Only the first entry of dvryList is read. An empty list throws and
                            // ends in the generic error toast.
                            new_fee = StringUtils.toInt(resDvry.getDvryList().get(0).getDvryFee());

                            // The dialog appears only when the fee field differs from the new fee.
                            // The field and deliveryFee are overwritten either way, and
                            // deliveryFee becomes the floor that submitOrder applies.
                            if (getFeeAmount() != (new_fee)) {
                                MessageHelper.showDialogWithFallback(resDvry.getOutMsg(), "공유배달료가 갱신되었습니다");
                            }

                            deliveryFee = new_fee;
                            setFeeAmount(deliveryFee);

                            addGoodsSender.showSurcharge(resDvry.getDvryList().get(0).getDvryExCharge());
                            addGoodsSender.showDistance(resDvry.getDvryList().get(0).getDvryDistance());
                        } else
                            Toast.makeText(
                                    AppContext.getContext(),
                                    resDvry.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "getFees succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        private void fetchGoodsDetail(ResGoods.Goods goods) {
            showProgress();

            // An empty or "0" service goods number skips the server. A placeholder with tax "N",
            // empty period and time, and price "0" goes straight to dispatchDetail.
            if (!StringUtils.isNotEmpty(goods.getStGoodsNo()) ||
                    "0".equals(goods.getStGoodsNo())) {
                ResGoodsDetail.Goods goodsFake = new ResGoodsDetail.Goods();
                goodsFake.setTaxYn("N");
                goodsFake.setOrdDnPeriod("");
                goodsFake.setOrdDnTime("");
                goodsFake.setOrdDnPrice("0");
                dispatchDetail(
                        goods,
                        goodsFake);
                return;
            }

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orgOrderNo + SEP);
            params.append(goods.getStGoodsNo() + SEP); // 서비스상품번호

            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST05_28_V01",
                    params.toString(),
                    tcpCount);

            ApiClient.getInstance().request(tcpCount, reqPacket, new ApiClient.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    getActivity().runOnUiThread(() ->
                            handleResponse(data, goods));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(
                        String data,
                        ResGoods.Goods goods
                ) {
                    try {
                        ResGoodsDetail resGoodsDetail = JsonParser.getInstance().parseResponse(
                                data, ResGoodsDetail.class);

                        if ("1".equals(resGoodsDetail.getOutCode())) {
                            // A success code with an empty goods list shows a dialog, and only the
                            // first goods entry is passed on.
                            if (!ObjectUtils.isNull(resGoodsDetail) && !ObjectUtils.isListEmpty(resGoodsDetail.getGoods()))
                                DeliveryRequestHandler.this.dispatchDetail(
                                        goods,
                                        resGoodsDetail.getGoods().get(0));
                            else
                                MessageHelper.showDialogWithFallback(resGoodsDetail.getOutMsg(), "데이터가 없습니다.");
                        } else
                            MessageHelper.showToast(resGoodsDetail.getOutMsg());
                    } catch (Exception e) {
                        Logger2.e(
                                logTag,
                                "getGoodsDetail succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        /**
         * Every outcome except a non-empty success closes the fragment: transport failure, a
         * failure code, an empty list or a parse error.
         */
        private void loadOrderDetail() {
            showProgress();

            OrderApi.requestOrderDetail(
                    orderNo,
                    ordType,
                    new ApiClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String data) {
                            getActivity().runOnUiThread(
                                    () -> handleResponse(data));
                        }

                        @Override
                        public void onFailure(String error) {
                            // Failure handling is posted to the UI thread because it closes the
                            // fragment.
                            getActivity().runOnUiThread(
                                    () -> handleFailure(error));
                        }

                        private void handleFailure(String error) {
                            hideProgress();
                            MessageHelper.showToastWithMode(error, "", "Y");
                            closeFragment();
                        }

                        private void handleResponse(String data) {
                            try {
                                ResOrderDetail orderDetailResponse = JsonParser
                                        .getInstance()
                                        .parseResponse(data, ResOrderDetail.class);

                                if ("1".equals(orderDetailResponse.getOutCode())) {
                                    if (!ObjectUtils.isListEmpty(orderDetailResponse.getOrderDetail())) {
                                        MessageHelper.showDialog(orderDetailResponse.getOutMsg());
                                        // Only the first order detail entry is used.
                                        orderDetail = orderDetailResponse.getOrderDetail().get(0);
                                        // The service type is forced to 1 before applyOrderDetail
                                        // is called.
                                        orderDetail.setOrdServiceType(1);
                                        DeliveryRequestHandler.this.applyOrderDetail();
                                    } else {
                                        MessageHelper.showDialogWithFallback(orderDetailResponse.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                                        closeFragment();
                                    }
                                } else {
                                    MessageHelper.showToast(orderDetailResponse.getOutMsg());
                                    closeFragment();
                                }
                            } catch (Exception e) {
                                Logger2.e(
                                        logTag,
                                        "getOrdA1Info succ",
                                        e);
                                MessageHelper.showToast(R.string.error_message);
                                closeFragment();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
        }
    }
}

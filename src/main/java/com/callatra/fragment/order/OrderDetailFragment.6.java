package com.callatra.fragment.order;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.callatra.MessageHelper;
import com.callatra.common.AppContext;
import com.callatra.common.UserSession;
import com.callatra.data.address.AddressHelper;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsDetail;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.client.ApiClient;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import java.util.ArrayList;

import lib.packet.field.PacketFields;
import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

public class OrderDetailFragment extends BaseFragment
{
    private EditText appAddressInput;
    private EditTextNumber couponInput;
    private EditTextNumber deliveryPriceEdit;
    private EditTextNumber brandPriceEdit;
    private EditTextNumber addPriceEdit;
    private EditTextNumber discountInput;
    private EditText addrDetail;
    private Button chargeTypeButton;
    private EditText memoEdit;

    private TextView dvryTypeNameText;

    private EditTextTel phoneInput;

    public ResOrderDetail.OrderDetail orderDetail;
    public String orderNo; // 접수된 주문번호

    /**
     * Sent as the first field of every packet built in this class.
     */
    private String orgOrderNo;
    private int orderMode;

    /**
     * Only 0, 1 and values above 1 are told apart when building the request.
     */
    private int deliveryType = 0;
    private boolean goodsChanged;

    /**
     * Lower bound for the delivery fee sent by requestDelivery.
     */
    private int deliveryFee = 0;
    /**
     * Sent as the delivery count; starts at 1.
     */
    private int dvryCount = 1;

    private DeliveryTypeInfo dvryType;

    private String orderType;

    private final AddressHelper addressHelper = new AddressHelper();

    private String selectedReadyTime;

    private ResSearchCustomer customerSearchResult;
    private ArrayList<String> addrList;
    /**
     * -1 means no customer address is selected, and coordinates are then not read from the search
     * result.
     */
    private int selectedAddrIndex;
    private AddrAdapter addrAdapter;

    private final CodeCacheManager codeDb = CodeCacheManager.getInstance();

    private Button requestButton;
    private Button inquiryButton;
    private Button addButton;

    private UserSession userSession;

    public CallRequestDelivery actionHandler = new CallRequestDelivery();

    private final DropdownLoader dropdownLoader = new DropdownLoader();

    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();

    /**
     * Sends an order and then its goods one request at a time. Each success branch calls
     * dispatchNextGoods or dispatchDelivery, so a step starts only after the previous response
     * succeeded. An error code, empty data, an exception or a transport failure ends the sequence
     * there.
     */
    public class CallRequestDelivery
    {
        private void sendOrderGoodsAlt(ResGoods.Goods goods, ResGoodsDetail.Goods goodsDetail) {
            showProgress();

            StringBuilder param = new StringBuilder();
            // Fields are positional and joined with the "│" box-drawing character, not "|".
            // Adding, dropping or reordering an append shifts every later field. "│1│" inserts a
            // constant field and "│││" two empty ones. Null option names become "", and empty
            // option prices or numbers become "0".
            param.append(orgOrderNo).append("│")
                    .append(userSession.getMemberCode()).append("│")
                    .append(orderNo).append("│")
                    .append(goods.getStGoodsNo()).append("│")
                    .append(goods.getOrdCnt()).append("│")
                    .append(goodsDetail.getTaxYn()).append("│")
                    .append(goods.getOrdPrice()).append("│")
                    .append(goodsDetail.getOrdDnPrice()).append("│")
                    .append(goodsDetail.getOrdDnPeriod()).append("│")
                    .append(goodsDetail.getOrdDnTime()).append("│1│")
                    .append(goods.getGoodsName()).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption1Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption1Price(), "0")).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption2Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption2Price(), "0")).append("│")
                .append(StringUtils.defaultIfEmpty(goods.getOption1No(), "0")).append("│")
                .append(StringUtils.defaultIfEmpty(goods.getOption2No(), "0")).append("│││")
                .append(StringUtils.defaultIfEmpty(goods.getOption3No(), "0")).append("│")
                .append(StringUtils.nullToEmpty(goods.getOption3Name())).append("│")
                .append(StringUtils.defaultIfEmpty(goods.getOption3Price(), "0")).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption4No(), "0")).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption4Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption4Price(), "0")).append("│");

            // The same counter value goes into the packet and into the send call, so take a fresh
            // one for each request.
            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().makePacket("AAD1", "A301_09_V01", param.toString(), TcpCnt);

            ApiClient.getInstance().send(TcpCnt, sendPacket,
                    new ApiClient.ResponseCallback() {
                        // The goods parameter is the same object the request was built from, so
                        // its add-on list reflects every removal made so far.
                        private void handleResponse(String json, ResGoods.Goods goods) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                // Only outCode "1" counts as success. Any other code shows outMsg
                                // and sends nothing further for the remaining goods.
                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());
                                }
                                else if (!ObjectUtils.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!ObjectUtils.isEmpty(goods.getAddGoodsList()))
                                    {
                                        dispatchDelivery(goods, responseHeader.getOutVal());
                                    }
                                    else {
                                        dispatchNextGoods();
                                    }

                                }
                                else {
                                    // A success code with empty data shows the fallback text and
                                    // also stops the sequence.
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                }
                            } catch (Exception e) {
                                Logger2.e(TAG, "putOrdGoods succ", e);
                                MessageHelper.showToastRes(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            // The handler shows dialogs and calls dispatch methods that may touch
                            // views, so it is posted with runOnUiThread.
                            h().runOnUiThread(() -> handleResponse(text, goods));
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Only the progress indicator is hidden. The goods chain stops here
                            // and does not retry.
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        private void sendAddGoodsRaw(ResGoods.Goods goods, String gyout_cd) {
            showProgress();

            // The goods must have at least one add-on, since get(0) throws
            // IndexOutOfBoundsException on an empty list. The shown handlers only get here after
            // an isEmpty check.
            ResGoodsOption.Option firstAddGoods = goods.getAddGoodsList().get(0);

            // The first add-on is removed before the request goes out, so each call shortens the
            // list by one and the emptiness check in the response ends the loop. The removed item
            // is not put back if the request fails.
            goods.getAddGoodsList().remove(0);

            StringBuilder param = new StringBuilder();
            // Same fields as sendAddGoods plus two trailing empty fields ("││"), sent under a
            // different packet id.
            param.append(orgOrderNo).append("│")
                    .append(userSession.getMemberCode()).append("│")
                    .append(orderNo).append("│")
                    .append(gyout_cd).append("│")
                    .append(goods.getStGoodsNo()).append("│")
                    .append(firstAddGoods.getStGoodsNo()).append("│")
                    .append(firstAddGoods.getOptionName()).append("│")
                    .append(firstAddGoods.getOptionPrice()).append("│")
                    .append(firstAddGoods.getOrdCnt()).append("│").append("││");

            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().makePacket("AAD1", "A301_10_V01", param.toString(), TcpCnt);

            ApiClient.getInstance().send(TcpCnt, sendPacket,
                    new ApiClient.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods, String pathCd) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());

                                }
                                else if (!ObjectUtils.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!ObjectUtils.isEmpty(goods.getAddGoodsList()))
                                    {
                                        dispatchDelivery(goods,pathCd);
                                    }
                                    else {
                                        dispatchNextGoods();
                                    }
                                }
                                else {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                }
                            } catch (Exception e) {
                                Logger2.e(TAG, "putOrdAddGoods succ", e);
                                MessageHelper.showToastRes(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            h().runOnUiThread(() -> handleResponse(text, goods, gyout_cd));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        private void sendOrderGoods(ResGoods.Goods goods, ResGoodsDetail.Goods goodsDetail) {
            showProgress();

            StringBuilder param = new StringBuilder();
            // Same field layout as sendOrderGoodsAlt; only the packet id differs, so both must be
            // changed together.
            param.append(orgOrderNo).append("│")
                    .append(userSession.getMemberCode()).append("│")
                    .append(orderNo).append("│")
                    .append(goods.getStGoodsNo()).append("│")
                    .append(goods.getOrdCnt()).append("│")
                    .append(goodsDetail.getTaxYn()).append("│")
                    .append(goods.getOrdPrice()).append("│")
                    .append(goodsDetail.getOrdDnPrice()).append("│")
                    .append(goodsDetail.getOrdDnPeriod()).append("│")
                    .append(goodsDetail.getOrdDnTime()).append("│1│")
                    .append(goods.getGoodsName()).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption1Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption1Price(), "0")).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption2Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption2Price(), "0")).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption1No(), "0")).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption2No(), "0")).append("│││")
                    .append(StringUtils.defaultIfEmpty(goods.getOption3No(), "0")).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption3Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption3Price(), "0")).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption4No(), "0")).append("│")
                    .append(StringUtils.nullToEmpty(goods.getOption4Name())).append("│")
                    .append(StringUtils.defaultIfEmpty(goods.getOption4Price(), "0")).append("│");

            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().makePacket("AAD1", "ST01_26_V02", param.toString(), TcpCnt);

            ApiClient.getInstance().send(TcpCnt, sendPacket,
                    new ApiClient.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());
                                }
                                else if (!ObjectUtils.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!ObjectUtils.isEmpty(goods.getAddGoodsList()))
                                    {
                                        // The outVal of this goods response becomes gyout_cd for
                                        // its add-ons. The add-on handler passes the same pathCd
                                        // on, so every add-on of one goods line carries this
                                        // value.
                                        dispatchDelivery(goods, responseHeader.getOutVal());
                                    }
                                    else {
                                        dispatchNextGoods();
                                    }

                                }
                                else {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                }
                            } catch (Exception e) {
                                Logger2.e(TAG, "putOrdGoods succ", e);
                                MessageHelper.showToastRes(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            h().runOnUiThread(() -> handleResponse(text, goods));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        private void sendAddGoods(ResGoods.Goods goods, String gyout_cd) {
            showProgress();

            ResGoodsOption.Option firstAddGoods = goods.getAddGoodsList().get(0);

            goods.getAddGoodsList().remove(0);

            StringBuilder param = new StringBuilder();
            // The fourth field is the code from the goods response, not a value taken from the
            // goods itself.
            param.append(orgOrderNo).append("│")
                    .append(userSession.getMemberCode()).append("│")
                    .append(orderNo).append("│")
                    .append(gyout_cd).append("│")
                    .append(goods.getStGoodsNo()).append("│")
                    .append(firstAddGoods.getStGoodsNo()).append("│")
                    .append(firstAddGoods.getOptionName()).append("│")
                    .append(firstAddGoods.getOptionPrice()).append("│")
                    .append(firstAddGoods.getOrdCnt()).append("│");

            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().makePacket("AAD1", "ST01_27_V02", param.toString(), TcpCnt);

            ApiClient.getInstance().send(TcpCnt, sendPacket,
                    new ApiClient.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods, String pathCd) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());

                                }
                                else if (!ObjectUtils.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!ObjectUtils.isEmpty(goods.getAddGoodsList()))
                                    {
                                        // Passes on the code it received rather than this
                                        // response's outVal, so all add-ons of the goods line
                                        // share one code.
                                        dispatchDelivery(goods, pathCd);
                                    }
                                    else {
                                        dispatchNextGoods();
                                    }
                                }
                                else {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                }
                            } catch (Exception e) {
                                Logger2.e(TAG, "putOrdAddGoods succ", e);
                                MessageHelper.showToastRes(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            h().runOnUiThread(() -> handleResponse(text, goods, gyout_cd));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        private void requestDelivery(boolean omit_alert, String order_type_cd) {
            final androidx.appcompat.app.b.a ab;

            // With omit_alert false nothing is sent: only the confirmation dialog is built and the
            // method returns. The packet is built only when omit_alert is true.
            if ( !omit_alert)
            {
                ab = new androidx.appcompat.app.b.a(OrderDetailFragment.this.h());

                // Only "2001" gets the delivery-request prompt; every other code gets the inquiry
                // prompt. A null order_type_cd throws here.
                if(order_type_cd.equals("2001"))
                {
                    ab.i("주문이 배달요청 상태로 접수됩니다. 접수하시겠습니까?");
                }
                else
                {
                    ab.i("주문이 문의 상태로 접수됩니다. 접수하시겠습니까?");
                }

                ab.o(R.string.ok, (dialog, which) -> confirmWithSaveFlag(order_type_cd, dialog, which));

                ab.j(R.string.franchisee_info_update_confirm_cancel_button,
                        (dialog, which) -> onDialogEnableButtons(dialog, which));

                ab.l(dialog -> onDialogDismissEnable(dialog));

                ab.u();
                return;
            }

            showProgress();
            StringBuilder param = new StringBuilder();
            PacketFields.appendString(param, UserSession.getInstance().getMemberCode());
            PacketFields.appendString(param, UserSession.getInstance().getMemberId());
            // orderType "1" sends "1001" and any other value sends "1003". A null orderType throws
            // here.
            PacketFields.appendString(param, orderType.equals("1") ? "1001" : "1003");
            PacketFields.appendString(param, order_type_cd);
            PacketFields.appendString(param, orderDetail.getOrdPathCd());
            PacketFields.appendString(param, orgOrderNo);
            // The same phone number fills two consecutive fields.
            String phone = phoneInput.getString();
            PacketFields.appendString(param, phone);
            PacketFields.appendString(param, phone);
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, memoEdit.getText().toString());
            PacketFields.appendString(param, "N");
            PacketFields.appendString(param, "");

            int readyTimeNum = StringUtils.toInt(selectedReadyTime); // 요리 및 배달 준비시간
            // Extra time from the delivery type is added only when its flag is "A" or "Y". For
            // example, ready time "20" with add time "10" sends 30 here, while the raw "20" is
            // still sent as the last field.
            if (dvryType.getAddTimeYn().equals("A") || dvryType.getAddTimeYn().equals("Y")) {
                readyTimeNum += StringUtils.toInt(dvryType.getAddTime());
            }

            PacketFields.appendInt(param, readyTimeNum);
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, appAddressInput.getText().toString());
            PacketFields.appendString(param, addressHelper.getZipCode());
            PacketFields.appendString(param, addressHelper.getBaseAddress());
            PacketFields.appendString(param, addressHelper.getDong());
            PacketFields.appendString(param, addressHelper.getRoadAddress());
            PacketFields.appendString(param, addrDetail.getText().toString());
            PacketFields.appendString(param, addressHelper.getBuildingName());
            PacketFields.appendString(param, "");

            String cuLatY = null;
            String cuLngX = null;

            // Coordinates from addressHelper take priority only when both are non-empty. Otherwise
            // the selected customer address supplies them. With no search result or an index of
            // -1, both fields go out as null.
            if (StringUtils.isNotEmpty(addressHelper.getLongitude())
                    && StringUtils.isNotEmpty(addressHelper.getLatitude())) {
                // 직접 입력한 좌표가 우선
                cuLatY = addressHelper.getLatitude();
                cuLngX = addressHelper.getLongitude();
            }
            else if (customerSearchResult != null &&
                    selectedAddrIndex != -1) {
                // selectedAddrIndex must be a valid index into the search result's address list,
                // or get throws.
                cuLatY = customerSearchResult.getAddrList().get(selectedAddrIndex).getCuLatY();
                cuLngX = customerSearchResult.getAddrList().get(selectedAddrIndex).getCuLngX();
            }

            PacketFields.appendString(param, cuLatY);
            PacketFields.appendString(param, cuLngX);
            PacketFields.appendString(param, "");

            PacketFields.appendNumber(param, StringUtils.toNumber(brandPriceEdit.getString()));
            PacketFields.appendNumber(param, StringUtils.toNumber(deliveryPriceEdit.getString()));
            // deliveryType fills two fields: 0 gives "1" and "1002", 1 gives "1" and "1001", and 2
            // or more gives "2" and "1001".
            PacketFields.appendString(param, deliveryType > 1 ? "2" : "1");
            PacketFields.appendString(param, deliveryType == 0 ? "1002" : "1001");
            PacketFields.appendNumber(param, StringUtils.toNumber(addPriceEdit.getString()));
            PacketFields.appendNumber(param, StringUtils.toNumber(discountInput.getString()));
            PacketFields.appendNumber(param, StringUtils.toNumber(couponInput.getString()));
            PacketFields.appendString(param, orderDetail.getDvryTypeCd());
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, orderDetail.getDvryPayType());

            // The fee sent is never below deliveryFee. For example, getFeeAmount() of 3000 with
            // deliveryFee 3500 sends 3500, and 4000 sends 4000.
            int amt = getFeeAmount();
            if (amt < deliveryFee) {
                amt = deliveryFee;
            }
            PacketFields.appendInt(param, amt); //배달비
            PacketFields.appendInt(param, dvryCount); //배달건수
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "N");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, addressHelper.getSidoCode());
            PacketFields.appendString(param, addressHelper.getSigunguCode());
            PacketFields.appendString(param, addressHelper.getDongCode());
            PacketFields.appendString(param, addressHelper.getRoadCode());
            PacketFields.appendString(param, addressHelper.getBuildingCode());
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");
            PacketFields.appendString(param, "");

            // Sent unmodified, without the add time included in readyTimeNum.
            PacketFields.appendString(param, selectedReadyTime);

            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().makePacket("AAD1", "ST01_11_V09", param.toString(), TcpCnt);

            ApiClient.getInstance().send(TcpCnt, sendPacket,
                    new ApiClient.ResponseCallback() {
                        private void handleResult(String json) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    Toast.makeText(AppContext.getContext(), responseHeader.getOutMsg(), Toast.LENGTH_SHORT).show();
                                } else if (ObjectUtils.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                } else {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    //오더번호 갱신.
                                    orderNo = responseHeader.getOutVal();
                                    // orderNo must be updated before this call, because every
                                    // goods and add-on packet sends orderNo as its third field.
                                    dispatchNextGoods();
                                }
                            } catch (Exception e) {
                                Logger2.e(TAG, "putRequestDelivery succ", e);
                                MessageHelper.showToastRes(R.string.error_message);
                            } finally {
                                hideProgress();

                                // Re-enabled in finally so both buttons come back after a success,
                                // an error response or an exception while parsing.
                                requestButton.setEnabled(true);
                                inquiryButton.setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            h().runOnUiThread(() -> handleResult(text));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");

                            // On a transport failure handleResult never runs, so the buttons are
                            // re-enabled here on the UI thread.
                            h().runOnUiThread(() -> {
                                requestButton.setEnabled(true);
                                inquiryButton.setEnabled(true);
                            });
                        }
                    }
            );
        }
    }

}

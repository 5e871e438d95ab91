package com.callatra.fragment.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callatra.MessageHelper;
import com.callatra.b.AppPreferences;
import com.callatra.b.UserSession;
import com.callatra.e.StringCallback;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.f.c.ApiClient;
import com.callatra.g.JsonParser;
import com.callatra.g.Logger2;
import com.callatra.g.ObjectUtils;
import com.callatra.g.OrderStatusUtil;
import com.callatra.g.ResourceUtil;
import com.callatra.g.SoundPlayer;
import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

public class OrderDetailFragment extends BaseFragment {
    private TextView tvDvryExCharge;
    private AddrAdapter addrAdapter;
    private TextView tvAddrDistance;
    /**
     * May be null; selectAddr only dismisses it when present.
     */
    private androidx.appcompat.app.b dialog;
    private TextView tvProgressTime;
    private ImageButton btnAgenciesCountDecrease;
    private ArrayList<String> addrList;
    private ImageButton btnAgenciesCountIncrease;
    private TextView tvAgenciesCount;
    private EditText etCustomerName;
    private EditTextTel etCustomerPhoneNumber;
    private TextView tvCustomerPhoneNumber;
    private ImageButton btnCustomerSearch;
    private EditText etAddressOne;
    private EditText etAddressBuildingName;
    private EditText etAddressDetail;
    private EditText etAppAddress;
    private EditText etMemo;
    private TextView tvPayType;
    private EditTextNumber etOrdAmt;
    private EditTextNumber etDiscountAmt;
    private EditTextNumber etSrvAmt;
    private EditTextNumber etPayMileage;
    private EditTextNumber etPayAmt;
    private ViewGroup vgCthWk;
    private TextView tvPickupTime;
    private RecyclerView rvGoodsGroup;
    private TextView tvOrderShopName;
    private TextView tvGoodsEmpty;
    private TextView tvPathCd;
    private Button btnMemoMacro;
    private LinearLayoutCompat llPathCd;
    private TextView tvDvryTypeName;
    private TextView tvReadyTime;
    private Button btnReadyTime;
    private Button btnCthWk;
    private UserSession userSession;
    private Button btnAuthTel;
    private Button btnChargeType;
    private Button btnStatusReceipt;
    private Button btnUpdateReady;
    private Button btnStatusReady;
    public String orderNo;
    private Button btnStatusAllocation;
    private Button btnStatusStart;
    /**
     * Compared with equals in onCreateView, so it must not be null by then. "0" and "2" pick
     * layouts; other values get the non-"0" layout.
     */
    private String ordType;
    private Button btnStatusPickup;
    private View rootView;
    private Button btnStatusComplete;
    private LinearLayoutCompat llAddr;
    private Button btnStatusInquiry;
    private LinearLayoutCompat llDvry;
    private Button btnRequest;
    private View vgPickup;
    private Button btnUpdate;
    private TextView tvAppAddrTitle;
    private Button btnUpdateReAj;
    private Button btnMenuDvry;
    private Button btnStatusCancel;
    private ImageButton btnFeesDecrease;
    private Button btnStatusWkCancel;
    private ImageButton btnFeesIncrease;
    private Button btnStatusWait;
    private EditTextNumber etFees;
    private Button btnStatusCancelToAj;
    private EditTextNumber etBrAddPrice;
    private Button btnCancelAj;
    private AppCompatTextView tvPenaltyAmt;
    private Button btnExit;
    private AppCompatTextView tvTotalDvryAmt;
    private Button btnOther;
    private LinearLayoutCompat llPenaltyAmt;
    private ImageButton btnBrAddPriceDecrease;
    private ImageButton btnBrAddPriceIncrease;
    /**
     * Holds the adapter position of the last address the user tapped.
     */
    private int selectedAddrIndex;
    /**
     * Dialog callbacks reach changeStatus through this field, so replacing it redirects them.
     */
    public DeliveryRequestHandler action = new DeliveryRequestHandler();
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private final TextView.OnEditorActionListener editorActionListener =
            (view, actionId, event) -> onCustomerPhoneEditorAction(view, actionId, event);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned inside this expression, and every findViewById call below depends
        // on it.
        llAddr = (LinearLayoutCompat) (rootView = inflater.inflate(com.o2osys.baro_manager.R.layout.fragment_order_detail,
                container, false)).findViewById(com.o2osys.baro_manager.R.id.ll_addr);
        llDvry = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_dvry);
        vgPickup = rootView.findViewById(com.o2osys.baro_manager.R.id.vg_pickup);
        // Kept local because it is only needed for the visibility switch at the end of this
        // method.
        Button btnMenuStore = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_store);
        btnMenuStore.setOnClickListener(clickListener2);
        (btnMenuDvry = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_dvry)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_goods).setOnClickListener(clickListener2);
        (btnFeesDecrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_fees_decrease)).setOnClickListener(clickListener2);
        (btnFeesIncrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_fees_increase)).setOnClickListener(clickListener2);
        (etFees = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_fees)).setOnFocusChangeListener(focusChangeListener);
        tvPenaltyAmt = (AppCompatTextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_penalty_amt);
        llPenaltyAmt = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_penalty_amt);
        tvTotalDvryAmt = (AppCompatTextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_total_dvry_amt);
        (btnBrAddPriceDecrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_br_add_price_decrease))
                .setOnClickListener(clickListener2);
        // the branch add-price controls are tagged TRUE
        Boolean addPriceTag = Boolean.TRUE;
        btnBrAddPriceDecrease.setTag(addPriceTag);
        (btnBrAddPriceIncrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_br_add_price_increase))
                .setOnClickListener(clickListener2);
        btnBrAddPriceIncrease.setTag(addPriceTag);
        (etBrAddPrice = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_br_add_price))
                .setOnFocusChangeListener(focusChangeListener);
        etBrAddPrice.setTag(addPriceTag);
        // Local for the same reason: only the ordType "0" branch hides it.
        ViewGroup llAddPrice = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_add_price);
        tvDvryExCharge = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_ex_charge);
        tvAddrDistance = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_address_distance);
        tvProgressTime = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_progress_time);
        (btnAgenciesCountDecrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_agencies_count_decrease))
                .setOnClickListener(clickListener2);
        (btnAgenciesCountIncrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_agencies_count_increase))
                .setOnClickListener(clickListener2);
        tvAgenciesCount = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_agencies_count);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_customer_phone_call).setOnClickListener(clickListener2);
        etCustomerName = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_customer_name);
        (etCustomerPhoneNumber = (EditTextTel) rootView.findViewById(com.o2osys.baro_manager.R.id.et_customer_phone_number))
                .setOnEditorActionListener(editorActionListener);
        tvCustomerPhoneNumber = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_customer_phone_number);
        (btnCustomerSearch = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_customer_search)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_address_map).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_search_address).setOnClickListener(clickListener2);
        etAddressOne = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_1);
        etAddressBuildingName = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_buildingName);
        etAddressDetail = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_2);
        tvAppAddrTitle = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_sa_app_addr_title);
        etAppAddress = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_sa_app_addr);
        etMemo = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_memo);
        tvPayType = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_pay_type);
        (vgCthWk = (ViewGroup) rootView.findViewById(com.o2osys.baro_manager.R.id.vg_cth_wk)).setOnClickListener(clickListener2);
        (btnCthWk = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_cth_wk)).setOnClickListener(clickListener2);
        tvPickupTime = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_pickup_time);
        tvOrderShopName = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_order_shop_name);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_order_shop_tel).setOnClickListener(clickListener2);
        tvPathCd = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_path_cd);
        llPathCd = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_path_cd);
        tvDvryTypeName = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_type_name);
        (etOrdAmt = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_ord_amt)).setOnFocusChangeListener(focusChangeListener);
        (etDiscountAmt = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_discount_amt))
                .setOnFocusChangeListener(focusChangeListener);
        (etSrvAmt = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_srv_amt)).setOnFocusChangeListener(focusChangeListener);
        (etPayMileage = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_pay_mileage))
                .setOnFocusChangeListener(focusChangeListener);
        // Unlike the other amount fields, the pay amount gets no focus listener.
        etPayAmt = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_pay_amt);
        (btnChargeType = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_charge_type)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_payment).setOnClickListener(clickListener2);
        (btnStatusReceipt = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_receipt)).setOnClickListener(clickListener);
        (btnStatusReady = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_ready)).setOnClickListener(clickListener);
        (btnStatusAllocation = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_allocation))
                .setOnClickListener(clickListener);
        (btnStatusStart = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_start)).setOnClickListener(clickListener);
        (btnStatusPickup = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_pickup)).setOnClickListener(clickListener);
        (btnStatusComplete = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_complete))
                .setOnClickListener(clickListener);
        (btnStatusInquiry = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_inquiry)).setOnClickListener(clickListener);
        (btnStatusCancel = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel)).setOnClickListener(clickListener);
        // Local; it is hidden only for ordType "0".
        Button btnCancelToCopy = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel_to_copy);
        btnCancelToCopy.setOnClickListener(clickListener);
        (btnStatusWkCancel = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_wk_cancel))
                .setOnClickListener(clickListener);
        (btnStatusWait = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_wait)).setOnClickListener(clickListener);
        (btnRequest = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_request)).setOnClickListener(clickListener);
        (btnUpdate = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update)).setOnClickListener(clickListener);
        (btnUpdateReady = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update_ready)).setOnClickListener(clickListener);
        (btnUpdateReAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update_re_aj)).setOnClickListener(clickListener);
        (btnStatusCancelToAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel_to_aj))
                .setOnClickListener(clickListener);
        (btnCancelAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_cancel_aj)).setOnClickListener(clickListener);
        (btnExit = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_exit)).setOnClickListener(clickListener);
        (btnOther = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_other)).setOnClickListener(clickListener);
        (btnReadyTime = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_ready_time)).setOnClickListener(clickListener2);
        (btnAuthTel = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_auth_tel)).setOnClickListener(clickListener2);
        tvGoodsEmpty = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_goods_empty);
        (rvGoodsGroup = (RecyclerView) rootView.findViewById(com.o2osys.baro_manager.R.id.rv_goods_group))
                .setLayoutManager(new LinearLayoutManager(h().getApplicationContext()));
        (btnMemoMacro = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_memo_macro)).setOnClickListener(clickListener2);
        tvReadyTime = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_ready_time);
        // Both bars are made VISIBLE (0) before the ordType branch, so the "2" case below can
        // still turn vg_bottom GONE (8). Swapping the order would undo that.
        rootView.findViewById(com.o2osys.baro_manager.R.id.vg_top).setVisibility(0);
        rootView.findViewById(com.o2osys.baro_manager.R.id.vg_bottom).setVisibility(0);
        // ordType must be set before the view is created, because a null here throws. "0" shows
        // the store menu and hides the ready time, the add-price row and cancel-to-copy. Any other
        // value hides the store menu, and "2" also hides the whole bottom bar.
        if (ordType.equals("0")) {
            btnMenuStore.setVisibility(0);
            tvReadyTime.setVisibility(8);
            llAddPrice.setVisibility(8);
            btnCancelToCopy.setVisibility(8);
        } else {
            btnMenuStore.setVisibility(8);
            if (ordType.equals("2")) {
                rootView.findViewById(com.o2osys.baro_manager.R.id.vg_bottom).setVisibility(8);
            }
        }
        return rootView;
    }

    @Override
    public void w0() {
        super.w0();
        updateViews();
    }

    /**
     * Lists customer addresses. A tap records the position, closes the picker dialog and applies
     * the address.
     */
    private class AddrAdapter extends ArrayAdapter<ResSearchCustomer.Addr> {
        /**
         * The index is stored before the address is applied, and the dismiss is skipped when no
         * dialog exists.
         */
        private void selectAddr(int index, ResSearchCustomer.Addr item, View v) {
            OrderDetailFragment.this.selectedAddrIndex = index;
            if (OrderDetailFragment.this.dialog != null) {
                OrderDetailFragment.this.dialog.dismiss();
            }
            OrderDetailFragment.this.addGoodsSender.applyAddress(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResSearchCustomer.Addr item = getItem(position);
            AddrViewHolder viewHolder;
            // Rows are recycled. A new row gets its holder stored as the tag, and a reused row
            // reads it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(com.o2osys.baro_manager.R.layout.item_customer_addr, parent, false);
                viewHolder = new AddrViewHolder();
                viewHolder.addrText = (TextView) convertView.findViewById(com.o2osys.baro_manager.R.id.tv_addr);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddrViewHolder) convertView.getTag();
            }
            // A null item returns the row without touching its text or click listener.
            if (ObjectUtils.isNull(item)) {
                return convertView;
            }
            String addrString = OrderStatusUtil.joinAddress(item.getCuAddr4(), item.getCuAddr5(), item.getCuAddr6(),
                    item.getCuAddr8(), item.getCuAddr9(), item.getCuAddr10(), item.getCuAddr11(), item.getCuAddr12());
            viewHolder.addrText.setText(addrString + " " + item.getCuAddr5());
            // The listener is replaced on every bind, so a recycled row reports its current
            // position and item.
            convertView.setOnClickListener(v -> selectAddr(position, item, v));
            return convertView;
        }

        private AddrAdapter(Context context, ArrayList<ResSearchCustomer.Addr> list) {
            // Resource id 0 works only because getView inflates its own row layout; the
            // ArrayAdapter default view is never used.
            super(context, 0, list);
        }

        private class AddrViewHolder {
            private TextView addrText;
        }
    }

    /**
     * Dialog callbacks for requests and status changes. The dialog arguments are ignored; only
     * data and callback are passed on.
     */
    public class DeliveryRequestHandler {
        private void onRequestConfirm(String data, StringCallback callback, DialogInterface dialogInterface, int which) {
            sendRequest(data, true, callback);
        }

        private void onStatusConfirm(String data, DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.action.changeStatus(true, data);
        }

        /**
         * Every way out of the dialog re-enables both the request and inquiry buttons. This
         * applies to the dismiss button, cancel, the close button and dismiss. Without it they
         * stay disabled after the user backs out.
         */
        private void onDismissButtonClick(DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.btnRequest.setEnabled(true);
            OrderDetailFragment.this.btnStatusInquiry.setEnabled(true);
        }

        private void onDialogCancel(DialogInterface dialogInterface) {
            OrderDetailFragment.this.btnRequest.setEnabled(true);
            OrderDetailFragment.this.btnStatusInquiry.setEnabled(true);
        }

        /**
         * Same call as onStatusConfirm, for the second confirmation dialog.
         */
        private void onStatusConfirmAgain(String data, DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.action.changeStatus(true, data);
        }

        private void onCloseButtonClick(DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.btnRequest.setEnabled(true);
            OrderDetailFragment.this.btnStatusInquiry.setEnabled(true);
        }

        private void onDialogDismiss(DialogInterface dialogInterface) {
            OrderDetailFragment.this.btnRequest.setEnabled(true);
            OrderDetailFragment.this.btnStatusInquiry.setEnabled(true);
        }

        /**
         * Sends ST01_31_V01 for the order. The progress indicator is hidden on every path: in
         * finally on a response, and directly on failure.
         */
        private void modOrdGoodsName() {
            OrderDetailFragment.this.showProgress();
            // request fields are separated by U+2502
            String orderField = OrderDetailFragment.this.orderNo + "\u2502";
            String requestKey = MessageHelper.newRequestKey();
            // The payload is only the order number plus its separator, e.g. orderNo "123" gives
            // "123│".
            String request = JsonParser.getInstance().makeRequest("AAD1", "ST01_31_V01", "" + orderField, requestKey);
            ApiClient.getInstance().request(requestKey, request, new ApiClient.Callback() {
                private void handleResponse(String response) {
                    try {
                        ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                        // Out code "1" is the only success value; anything else shows the server
                        // message as an error. A null header throws, which is caught below and
                        // shown as the generic error.
                        if ("1".equals(header.getOutCode())) {
                            if (OrderDetailFragment.this.ordType.equals("0")) {
                                // The flag defaults to true when unset. When false, a hint string
                                // is appended to the receipt message.
                                if (AppPreferences.getInstance().getBoolean("A1_TODAY_SERVICE_YN", true)) {
                                    MessageHelper.showResult(header.getOutMsg(),
                                            ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt));
                                } else {
                                    MessageHelper.showResult(header.getOutMsg(),
                                            ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt)
                                            + ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt_setting));
                                }
                                SoundPlayer.play(com.o2osys.baro_manager.R.raw.complete_request_delivery);
                                // For ordType "0", the success sound plays before the screen
                                // closes.
                                OrderDetailFragment.this.closeScreen();
                            } else {
                                MessageHelper.showResultRes(header.getOutMsg(),
                                        com.o2osys.baro_manager.R.string.msg_update_success);
                                // For other order types the screen closes with an update message
                                // instead.
                                OrderDetailFragment.this.closeScreen();
                            }
                        } else {
                            MessageHelper.showError(header.getOutMsg());
                        }
                    } catch (Exception e) {
                        // "succ" in the tag marks a failure inside the success handler, not in the
                        // network call.
                        Logger2.e(OrderDetailFragment.this.logTag, "modOrdGoodsName succ", e);
                        MessageHelper.showErrorRes(com.o2osys.baro_manager.R.string.error_message);
                    } finally {
                        OrderDetailFragment.this.hideProgress();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The response is handled on the UI thread because it updates views, plays
                    // sound and may close the screen.
                    OrderDetailFragment.this.h().runOnUiThread(() -> handleResponse(response));
                }

                @Override
                public void onFailure(String message) {
                    OrderDetailFragment.this.hideProgress();
                    MessageHelper.showNetworkError(message, "", "Y");
                }
            });
        }

        /**
         * Sends ST01_34_V01. On success the order is reloaded and the screen stays open.
         */
        private void modOrderGoodsReset() {
            OrderDetailFragment.this.showProgress();
            String orderField = OrderDetailFragment.this.orderNo + "\u2502";
            // The payload is order number and user id, each followed by the separator, e.g.
            // "123│u01│".
            String userField = OrderDetailFragment.this.userSession.getUserId() + "\u2502";
            String requestKey = MessageHelper.newRequestKey();
            String request = JsonParser.getInstance().makeRequest("AAD1", "ST01_34_V01", orderField + userField, requestKey);
            ApiClient.getInstance().request(requestKey, request, new ApiClient.Callback() {
                private void handleResponse(String response) {
                    try {
                        ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                        if ("1".equals(header.getOutCode())) {
                            MessageHelper.showMessage(header.getOutMsg());
                            // Reloads so the reset goods show at once; the progress is still
                            // hidden in finally after this call returns.
                            OrderDetailFragment.this.loadOrder();
                        } else {
                            MessageHelper.showError(header.getOutMsg());
                        }
                    } catch (Exception e) {
                        Logger2.e(OrderDetailFragment.this.logTag, "modOrderGoodsReset succ", e);
                        MessageHelper.showErrorRes(com.o2osys.baro_manager.R.string.error_message);
                    } finally {
                        OrderDetailFragment.this.hideProgress();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // Posted to the UI thread for the same reason as in modOrdGoodsName.
                    OrderDetailFragment.this.h().runOnUiThread(() -> handleResponse(response));
                }

                @Override
                public void onFailure(String message) {
                    OrderDetailFragment.this.hideProgress();
                    MessageHelper.showNetworkError(message, "", "Y");
                }
            });
        }
    }
}

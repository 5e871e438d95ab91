package com.callatra.fragment.order;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import com.callatra.MessageHelper;
import com.callatra.address.helper.AddressHelper;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.entity.database.StoreEntity;
import com.callatra.entity.database.cache.OrderRepository;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResText;
import com.callatra.auth.OrderApi;
import com.callatra.network.client.ApiClient;
import com.callatra.session.UserSession;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import java.util.ArrayList;
import java.util.Timer;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

public class OrderDetailFragment extends BaseFragment {
    private EditTextNumber addPriceField;
    private ArrayList<String> addrList;
    private Button allocationStatusButton;
    private Button authTelButton;
    private Button addButton;

    private Button addMemoButton;

    private ImageButton addItemButton;
    private TextView agenciesCountText;
    private ImageButton agenciesIncreaseButton;
    private ImageButton agenciesDecreaseButton;
    private ImageButton brAddPriceIncreaseButton;
    private ImageButton btnCallIncrease;
    private ImageButton btnCallDecrease;
    private Button btnCallDvry;
    private Button btnCancelCopy;
    private Button btnCallOff;
    private Button btnCancelAsk;
    private ImageButton btnClearTel;
    private Button btnCancelAj;
    private Button btnAccept;
    private Button btnReject;
    private Button btnDvryTime;
    private Button btnInquiry;
    private Button btnComplete;
    private Button btnWait;
    private Button btnReady;
    private String cthWkCode;



    private EditText customerNameEdit;
    private  EditTextTel phoneInput;

    public ResOrderDetail.OrderDetail orderDetail;
    private DeliveryTypeInfo dvryType;
    private EditText addressOneEdit;
    private EditText appAddressInput;

    private EditText memoEdit;
    private Button requestButton;
    private Button updateButton;
    private View rootView;
    private Button btnUpdate;
    private long dvryTimeMillis;
    private EditTextNumber edtFeeNum;
    private Timer refreshTimer;
    private EditText buildingNameEdit;
    private String ordType;
    private UserSession userSession;
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private int orderMode;
    public String orderNo;
    private String selectedReadyTime;
    private String orderType;
    private final AddressHelper addressHelper = new AddressHelper();
    private androidx.appcompat.app.b dialog;
    private int dvryCount = 1;
    private AddrAdapter addrAdapter;
    private boolean hasCustomerTel = true;
    private boolean hasCu050Num = true;

    public class DeliveryRequestHandler {

private void loadTakeoutOrder() {
            showProgress();
            OrderApi.getTakeoutOrderInfo(orderNo, ordType, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(final String responseData) {
                    // The response is handled inside runOnUiThread because handleResponse updates
                    // views and dialogs.
                    h().runOnUiThread(() -> handleResponse(responseData));
                }


                private void handleResponse(String responseData) {
                    try {
                        ResText resText = JsonParser.getInstance().fromJson(responseData, ResText.class);
                        // Only an out code of "1" counts as success. Any other code shows the
                        // server message as a toast and closes the screen.
                        if (!"1".equals(resText.getOutCode())) {
                            MessageHelper.showToast(resText.getOutMsg());
                            OrderDetailFragment.this.closeFragment();
                            return;
                        }

                        // A successful reply with no rows is treated as a missing order. The
                        // server message is shown, or the bundled text if that message is empty,
                        // and the screen closes.
                        if (ObjectUtils.isEmpty(resText.getRow1())) {
                            MessageHelper.showDialogWithFallback(resText.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                            OrderDetailFragment.this.closeFragment();
                        } else {
                            // The server message is shown even on success. Only the first row of
                            // row1 is used; any further rows are ignored.
                            MessageHelper.showDialog(resText.getOutMsg());
                            orderDetail = OrderRepository.getInstance().getTakeoutOrder(resText.getRow1().get(0));

                            applyOrderDetail();
                        }
                    } catch (Exception e) {
                        // Any exception in parsing or binding, such as malformed JSON, ends with a
                        // generic error toast and closes the screen.
                        Logger2.error(logTag, "getOrdA3Info succ", e);
                        MessageHelper.showToast(R.string.error_message);
                        OrderDetailFragment.this.closeFragment();
                    } finally {
                        // This runs on every path, including the early return for a non-"1" code,
                        // so the progress indicator never stays up.
                        hideProgress();
                    }
                }

                private void handleFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                    OrderDetailFragment.this.closeFragment();
                }

                @Override
                public void onFailure(final String errorMessage) {
                    // The failure path also goes through runOnUiThread, because it hides progress
                    // and closes the screen.
                    h().runOnUiThread(() -> handleFailure(errorMessage));
                }
            });
        }

        private void loadDeliveryOrder() {
            showProgress();
            OrderApi.getDeliveryOrderInfo(orderNo, ordType, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(final String responseData) {
                    // The response is handled inside runOnUiThread because handleResponse updates
                    // views and dialogs.
                    h().runOnUiThread(() -> handleResponse(responseData));
                }


                private void handleResponse(String responseData) {
                    try {
                        ResText resText = JsonParser.getInstance().fromJson(responseData, ResText.class);
                        // This mirrors the takeout load, but the row is converted with
                        // getDeliveryOrder instead of getTakeoutOrder.
                        if (!"1".equals(resText.getOutCode())) {
                            MessageHelper.showToast(resText.getOutMsg());
                            OrderDetailFragment.this.closeFragment();
                            return;
                        }

                        if (ObjectUtils.isEmpty(resText.getRow1())) {
                            MessageHelper.showDialogWithFallback(resText.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                            OrderDetailFragment.this.closeFragment();
                        } else {
                            MessageHelper.showDialog(resText.getOutMsg());
                            orderDetail = OrderRepository.getInstance().getDeliveryOrder(resText.getRow1().get(0));

                            applyOrderDetail();
                        }
                    } catch (Exception e) {
                        // Any exception in parsing or binding ends with a generic error toast and
                        // closes the screen.
                        Logger2.error(logTag, "getOrdA3Info succ", e);
                        MessageHelper.showToast(R.string.error_message);
                        OrderDetailFragment.this.closeFragment();
                    } finally {
                        hideProgress();
                    }

                }

                private void handleFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                    OrderDetailFragment.this.closeFragment();
                }

                @Override
                public void onFailure(final String errorMessage) {
                    // The failure path also goes through runOnUiThread, because it hides progress
                    // and closes the screen.
                    h().runOnUiThread(() -> handleFailure(errorMessage));
                }
            });
        }

        /**
         * Chooses the loader from orderMode: 1 loads order detail, 3 loads a delivery order and 31
         * loads a takeout order. Any other value loads nothing and leaves the screen as it is.
         */
        public void dispatchLoad() {
            int viewType = orderMode;
            if (viewType == 1) {
                loadOrderDetail();
            } else if (viewType == 3) {
                loadDeliveryOrder();
            } else if (viewType == 31) {
                loadTakeoutOrder();
            }
        }

        /**
         * Binds a freshly loaded orderDetail. The flags and cthWkCode are computed first, so
         * bindOrderDetail sees values for this order and not the previous one.
         */
        private void applyOrderDetail() {
            addGoodsSender.onDvryTypeChanged(false);
            StoreEntity store = StManager.getInstance().getStore(orderDetail.getOrdStCode());
            // Reset before the lookup, so an unknown store code leaves an empty code rather than
            // the previous store's value.
            cthWkCode = "";
            if (!ObjectUtils.isNull(store)) {
                cthWkCode = store.getCthWkCode();
            }
            // hasCustomerTel is true only when the order's branch code matches the logged-in
            // session's branch code.
            if (userSession.getBrCode().equals(orderDetail.getOrdBrCode())) {
                hasCustomerTel = true;
            } else {
                hasCustomerTel = false;
            }
            // hasCu050Num is true only when the order's delivery type code equals the session's
            // delivery type code.
            if (userSession.getDvryTypeCd().equals(orderDetail.getDvryTypeCd())) {
                hasCu050Num= true;
            } else {
                hasCu050Num= false;
            }

            // The customer name is written only when its field is visible. A hidden field keeps
            // whatever text it already had.
            if (customerNameEdit.getVisibility() == View.VISIBLE) {
                customerNameEdit.setText(orderDetail.getOrdCuName());
            }
            addGoodsSender.bindOrderDetail();
        }

        /**
         * Fills orderDetail from a chosen store. A null store shows a toast and closes the screen
         * before orderDetail is touched.
         */
        private void applyStoreInfo(StoreEntity store) {
            if (ObjectUtils.isNull(store)) {
                MessageHelper.showToast(R.string.ord_takeout_detail_st_empty);
                closeFragment();
                return;
            }

            orderDetail.setOrdStCode(store.getStCode());
            orderDetail.setOrdStName(store.getStName());
            orderDetail.setOrdStTel(store.getStTel());
            orderDetail.setAuthTel(store.getAuthTel());

            orderDetail.setSaLatY(store.getLatY());
            orderDetail.setSaLngX(store.getLngX());
            // End coordinates are cleared and the today number is reset to "0", so nothing from a
            // previous store or order carries over.
            orderDetail.setEaLatY("");
            orderDetail.setEaLngX("");
            orderDetail.setOrdTodayNo("0");

            orderDetail.setDvryTypeCd(store.getDvryTypeCd());
            cthWkCode = store.getCthWkCode();
            orderDetail.setSaAppAddr(store.getAppAddr());

            orderDetail.setDvryPayType("1");
            selectedReadyTime = store.getReadyTime();
            // dvryTimeMillis is derived from the store's ready time string by StringUtils.toLong.
            dvryTimeMillis = StringUtils.toLong(selectedReadyTime);
            orderType = store.getOrderType();

            addGoodsSender.onDvryTypeChanged(false);

            // A store order type of "7" switches orderMode to 3 and sets the order type code to
            // "1009". A later dispatchLoad then goes to loadDeliveryOrder.
            if(orderType.equals("7")){
                orderMode =3;
                orderDetail.setOrdTypeCd("1009");

            }

            addGoodsSender.bindOrderDetail();

        }



        /**
         * The dialog and the button index are ignored. This always calls reAdjustOrder with true
         * as its second argument.
         */
        private void onConfirmDialog(boolean flag, DialogInterface dialogInterface, int which) {
            reAdjustOrder(flag, true);
        }


    }

    private class OrderDetailViewBinder {

        /**
         * Builds the delivery time label. Ready time "0" shows 즉시; otherwise it shows the number
         * followed by 분.
         */
        private void updateDvryButtonText() {
            // Extra time is appended only when ordType is "0", dvryType is set, addTimeYn is "A"
            // or "Y", and addTime is not "0". Example: ready time "20" and addTime "10" give
            // "20분+10분", and ready time "0" gives "즉시+10분".
            if (ordType.equals("0")) {
                if (dvryType != null &&
                        (dvryType.getAddTimeYn().equals("A") || dvryType.getAddTimeYn().equals("Y")) &&
                        !dvryType.getAddTime().equals("0")) {
                    btnDvryTime.setText((!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시") + "+" + dvryType.getAddTime() + "분");
                } else {
                    btnDvryTime.setText(!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시");
                }
            } else {
                btnDvryTime.setText(!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시");
            }
        }

        /**
         * In limited mode an order with a restricted status closes the screen, and no views are
         * changed.
         */
        private void applyTaDvryCallLayout() {
            Logger2.debug(logTag, "notifyTaDvryCall (0)");
            if (AppFlavor.isLimitedMode()&&OrderStatusUtil.isRestrictedStatus(orderDetail.getOrdStatusCd())) {
                closeFragment();
                return;
            }
            Logger2.debug(logTag, "notifyTaDvryCall (1)");
            btnCallDvry.setEnabled(false);

            btnCallIncrease.setVisibility(View.VISIBLE);
            btnCallDecrease.setVisibility(View.VISIBLE);
            edtFeeNum.setEnabled(true);
            agenciesDecreaseButton.setVisibility(View.VISIBLE);
            agenciesIncreaseButton.setVisibility(View.VISIBLE);

            // applyStatusViews unboxes these tags as Boolean, so they must hold a Boolean before
            // it runs. FALSE keeps the add item button, the add price button and the add price
            // field from being turned on there.
            addItemButton.setTag(Boolean.FALSE);
            brAddPriceIncreaseButton.setTag(Boolean.FALSE);
            addPriceField.setTag(Boolean.FALSE);

            btnDvryTime.setVisibility(View.GONE);

            phoneInput.setEnabled(false);
            btnClearTel.setVisibility(View.GONE);

            memoEdit.setEnabled(false);

            btnCallOff.setVisibility(View.GONE);
        }

        /**
         * Shows buttons for the current status. This only ever makes views visible or enabled, so
         * anything not named for a status keeps its earlier state.
         */
        private void applyStatusViews() {

            // An empty status code leaves every view and the refresh timer untouched.
            if (!StringUtils.isNotEmpty(orderDetail.getOrdStatusCd())) {
                return;
            }

            // Polling stops once the status is 4001 or 4002, or when ordType is not "1". Nulling
            // the field lets later calls skip the cancel.
            if (("4002".equals(orderDetail.getOrdStatusCd())
                    || "4001".equals(orderDetail.getOrdStatusCd())
                    || !ordType.equals("1")) && refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }

            // For ordType "2" the timer rule still applies, but no status buttons are shown.
            if (ordType.equals("2")) {
                return;
            }

            switch (orderDetail.getOrdStatusCd()) {
                case "100":
                    requestButton.setVisibility(View.VISIBLE);
                    addMemoButton.setVisibility(View.VISIBLE);
                    appAddressInput.setEnabled(true);
                    break;
                case "1001":
                    updateButton.setVisibility(View.VISIBLE);
                    btnAccept.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnCancelAsk.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    break;
                // Status 1002 shows the allocation status button and then also gets everything
                // listed for 1007.
                case "1002":
                    allocationStatusButton.setVisibility(View.VISIBLE);
                    // falls through
                case "1007":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    // These three extras appear only when their tags were set to TRUE beforehand.
                    if ((Boolean) addItemButton.getTag()) {
                        addItemButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) brAddPriceIncreaseButton.getTag()) {
                        brAddPriceIncreaseButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) addPriceField.getTag()) {
                        addPriceField.setEnabled(true);
                    }
                    break;
                case "2001":
                case "2002":
                    updateButton.setVisibility(View.VISIBLE);
                    allocationStatusButton.setVisibility(View.VISIBLE);
                    btnComplete.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    if ((Boolean) addItemButton.getTag()) {
                        addItemButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) brAddPriceIncreaseButton.getTag()) {
                        brAddPriceIncreaseButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) addPriceField.getTag()) {
                        addPriceField.setEnabled(true);
                    }
                    break;
                case "3001":
                    updateButton.setVisibility(View.VISIBLE);
                    btnComplete.setVisibility(View.VISIBLE);
                    btnReady.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnCancelAsk.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    if ((Boolean) addItemButton.getTag()) {
                        addItemButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) brAddPriceIncreaseButton.getTag()) {
                        brAddPriceIncreaseButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) addPriceField.getTag()) {
                        addPriceField.setEnabled(true);
                    }
                    break;
                case "3003":
                    updateButton.setVisibility(View.VISIBLE);
                    btnCancelAsk.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    if ((Boolean) addItemButton.getTag()) {
                        addItemButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) brAddPriceIncreaseButton.getTag()) {
                        brAddPriceIncreaseButton.setVisibility(View.VISIBLE);
                    }
                    if ((Boolean) addPriceField.getTag()) {
                        addPriceField.setEnabled(true);
                    }
                    break;
                case "3005":
                    btnCancelAsk.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    break;

                case "4001":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    // The cancel adjust and cancel copy buttons appear only when cancelAjYn is "A"
                    // and the original order number is "0".
                    if ("A".equals(orderDetail.getCancelAjYn())
                            && orderDetail.getOrgOrdNo().equals("0")) {
                        btnCancelAj.setVisibility(View.VISIBLE);
                        btnCancelCopy.setVisibility(View.VISIBLE);
                    }
                    break;

                // Update and reject are shown but disabled. Only update can be re-enabled, under
                // the same cancelAjYn "A" and original order "0" rule. Reject stays disabled for
                // 4002.
                case "4002":
                    updateButton.setVisibility(View.VISIBLE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    btnUpdate.setEnabled(false);

                    btnReject.setVisibility(View.VISIBLE);
                    btnReject.setEnabled(false);

                    btnWait.setVisibility(View.VISIBLE);

                    if ("A".equals(orderDetail.getCancelAjYn())
                            && orderDetail.getOrgOrdNo().equals("0")) {
                        btnUpdate.setEnabled(true);
                    }
                    break;

                case "4003":
                    updateButton.setVisibility(View.VISIBLE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    btnUpdate.setEnabled(false);
                    btnReject.setVisibility(View.VISIBLE);
                    // Unlike 4002, reject is always enabled for 4003.
                    btnReject.setEnabled(true);
                    btnWait.setVisibility(View.VISIBLE);

                    if ("A".equals(orderDetail.getCancelAjYn())
                            && orderDetail.getOrgOrdNo().equals("0")) {
                        btnUpdate.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * The top and bottom areas are hidden only when the order has a status code.
         */
        private void hideTopBottomAreas() {
            if (!StringUtils.isNotEmpty(orderDetail.getOrdStatusCd())) {
                return;
            }
            rootView.findViewById(R.id.vg_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.vg_bottom).setVisibility(View.GONE);
        }

        /**
         * A reduced version of applyStatusViews with the same timer and ordType "2" rules. Status
         * 4002 and any unlisted status hide both the top and bottom areas.
         */
        private void applySimpleStatusViews() {
            if (!StringUtils.isNotEmpty(orderDetail.getOrdStatusCd())) {
                return;
            }

            if (("4002".equals(orderDetail.getOrdStatusCd())
                    || "4001".equals(orderDetail.getOrdStatusCd())
                    || !ordType.equals("1")) && refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }

            if (ordType.equals("2")) {
                return;
            }

            switch (orderDetail.getOrdStatusCd()) {
                case "100":
                    requestButton.setVisibility(View.VISIBLE);
                    addMemoButton.setVisibility(View.VISIBLE);
                    appAddressInput.setEnabled(true);
                    break;
                case "1002":
                case "1007":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    break;
                case "4002":
                    rootView.findViewById(R.id.vg_top).setVisibility(View.GONE);
                    rootView.findViewById(R.id.vg_bottom).setVisibility(View.GONE);
                    break;
                case "4003":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                    break;
                case "6101":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    break;
                default:
                    rootView.findViewById(R.id.vg_top).setVisibility(View.GONE);
                    rootView.findViewById(R.id.vg_bottom).setVisibility(View.GONE);
                    break;
            }
        }

        private void applyAccountInfo() {
            addressOneEdit.setText(addressHelper.getAddress());
            buildingNameEdit.setText(addressHelper.getBuildingName());
            // The address and building name come from addressHelper, and the coordinate source
            // type on the order is then marked as "1".
            orderDetail.setXyAccType("1");
        }


        /**
         * The displayed count is not always dvryCount. A count of 1 shows 1, 2 shows "3", and 3 or
         * more shows "5건이상". Zero or negative values show the raw number.
         */
        private void updateDvryCountText() {
            if (dvryCount >= 3) {
                agenciesCountText.setText("5건이상");
            } else if (dvryCount == 2) {
                agenciesCountText.setText(J(R.string.ord_takeout_detail_dvry_cnt, "3"));
            } else {
                agenciesCountText.setText(J(R.string.ord_takeout_detail_dvry_cnt, "" + dvryCount));
            }
        }

        /**
         * The fee, agency count and bottom buttons are set up with 3, while the branch add price
         * controls are set up with 1.
         */
        private void setupStepperButtons() {
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_fees_decrease), 3);
            AppFlavor.setupEditText(rootView.findViewById(R.id.et_fees), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_fees_increase), 3);

            AppFlavor.setupButton(rootView.findViewById(R.id.btn_agencies_count_decrease), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_agencies_count_increase), 3);

            AppFlavor.setupButton(rootView.findViewById(R.id.btn_br_add_price_decrease), 1);
            AppFlavor.setupEditText(rootView.findViewById(R.id.et_br_add_price), 1);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_br_add_price_increase), 1);

            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_request), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_update), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_receipt), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_update_ready), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_allocation), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_start), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_ready), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_update_re_aj), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_complete), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_inquiry), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_pickup), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_wk_cancel), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_wait), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_cancel), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_cancel_to_aj), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_cancel_aj), 3);
            AppFlavor.setupButton(rootView.findViewById(R.id.btn_bottom_status_cancel_to_copy), 3);
        }
    }
}

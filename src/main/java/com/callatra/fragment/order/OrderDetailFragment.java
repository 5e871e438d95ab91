package com.callatra.fragment.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.callatra.adapter.GoodsAdapter;
import com.callatra.base.AppContext;
import com.callatra.base.UserSession;
import com.callatra.callback.StringCallback;
import com.callatra.data.address.AddressHelper;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.WkAllocationDialog;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.util.AppFlavor;
import com.callatra.util.KeyboardUtil;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import java.util.ArrayList;
import java.util.Timer;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.util.ViewClickLogger;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

/**
 * Detail screen for a single order. The bottom buttons check the current status code locally and
 * then hand the transition to actionHandler.
 */
public class OrderDetailFragment extends BaseFragment
{

    private TextView dateLabel;
    private AddrAdapter addrAdapter;
    private TextView dvryTypeNameText;
    private AlertDialog dialog;
    private TextView deliveryAddrText;
    private ArrayList<String> addrList;
    private ImageButton addItemButton;
    private ArrayList<String> memoMacros;
    private ImageButton btnClearTel;
    private ArrayList<String> payTypeKeys;
    private TextView customerPhoneText;
    private EditText customerNameEdit;
    private EditTextTel phoneInput;
    private TextView addressDistanceText;
    private ImageButton brAddPriceIncreaseButton;
    private EditText addrDetail;
    private EditText buildingNameEdit;
    private EditText addressOneEdit;
    private EditText memoEdit;
    private Timer refreshTimer;
    private EditText appAddressInput;
    private TextView pathCdText;
    private EditTextNumber discountInput;
    private String cthWkCode;
    private EditTextNumber couponInput;
    private String orgOrderNo;
    private EditTextNumber deliveryPriceEdit;
    private long dvryTimeMillis;
    private EditTextNumber brandPriceEdit;
    public ResOrderDetail.OrderDetail orderDetail;
    private EditTextNumber mileageEdit;
    private DeliveryTypeInfo dvryType;
    private ViewGroup cthWkGroup;
    private GoodsAdapter goodsAdapter;
    private TextView dvryExChargeText;
    private RecyclerView goodsList;
    private TextView emptyGoodsText;
    private TextView pickupTimeText;
    private TextView elapsedView;
    private Button changeAddressButton;
    private LinearLayoutCompat detailBarLayout;
    private ArrayList<String> chargeTypeLabels;
    private TextView amountView;
    private TextView payTypeText;
    private Button btnStatusReceipt;
    private String customerPhone;
    private Button btnStatusReady;
    private String orderType;
    private UserSession userSession;
    private Button btnStatusAllocation;
    private String selectedReadyTime;
    private Button btnStatusStart;
    private Button btnStatusPickup;
    private Button btnStatusComplete;
    private Button btnStatusCancel;
    public String orderNo;
    private Button btnStatusCancelToCopy;
    private boolean goodsChanged;
    private int orderMode;
    private Button btnStatusCancelToAj;
    private String ordType;
    private Button btnStatusWkCancel;
    private View rootView;
    private Button btnStatusWait;
    private LinearLayoutCompat actionLayout;
    private Button inquiryButton;
    private LinearLayoutCompat bottomBar;
    private Button requestButton;
    private View pickupView;
    private Button updateButton;
    private TextView agenciesCountText;
    private Button btnUpdateReady;
    private Button authTelButton;
    private Button btnUpdateReAj;
    private ImageButton agenciesIncreaseButton;
    private Button btnCancelAj;
    private ImageButton agenciesDecreaseButton;
    private Button btnExit;
    private EditTextNumber edtFeeNum;
    private Button btnOther;
    private EditTextNumber addPriceField;
    private Button btnDvryTime;
    private AppCompatTextView penaltyAmtText;
    private Button chargeTypeButton;
    private AppCompatTextView feeInfoText;
    private Button cthWkButton;
    private LinearLayoutCompat dvryLayout;
    private ImageButton addrSearchButton;
    private ResSearchCustomer customerSearchResult;
    private ImageButton memoMacroButton;
    private int selectedAddrIndex;
    private final CodeCacheManager codeDb = CodeCacheManager.getInstance();
    public DeliveryRequestHandler actionHandler = new DeliveryRequestHandler();
    private final DropdownLoader dropdownLoader = new DropdownLoader();
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private final AddressHelper addressHelper = new AddressHelper();
    private int payTypeMode = 0;
    private int deliveryType = 0;
    private int deliveryFee = 0;
    private String deliveryMemo = "";
    private int deliveryDiscount = 0;
    private int branchAddPrice = 0;
    /**
     * Delivery count starts at 1, not 0.
     */
    private int dvryCount = 1;
    private long elapsedMillis = 0L;
    private final ArrayList<String> addressHistory = new ArrayList<>();
    private final ArrayList<String> phoneHistory = new ArrayList<>();
    private boolean hasCustomerTel = true;
    private boolean hasCu050Num = true;
    private boolean isAddrChanged = false;
    private boolean isFeeChanged = false;
    private boolean isSaving = false;

    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onPhoneEditorAction(v, actionId, event);

    /**
     * Leaving any amount field recalculates the total. Fee and add price are applied only when
     * their field is enabled, so a locked field never overwrites the stored value.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (id == R.id.et_ord_amt) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_discount_amt) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_srv_amt) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_pay_mileage) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_fees) {
                if (edtFeeNum.isEnabled() && !hasFocus) setFeeAmount(StringUtils.toInt(edtFeeNum.getString()));
            } else if (id == R.id.et_br_add_price) {
                if (addPriceField.isEnabled() && !hasFocus) setAddPrice(StringUtils.toInt(addPriceField.getString()));
            }
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ViewClickLogger.log(v);

            // Every branch below reads orderDetail, so no button does anything until the order
            // data reports as loaded.
            if (!checkDataLoaded()) return;

            // Clearing focus here fires the focus listener's lost-focus path, so a half-typed
            // amount, fee or add price is recalculated or applied before any action below reads
            // it.
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) currentFocus.clearFocus();

            int id = v.getId();

            if (id == R.id.btn_bottom_status_receipt) {
                // The request-status check runs before the 4003 check, so an order already in a
                // request status gets that message rather than the 4003 one.
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 접수 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!"4003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "문의 상태 일때 변경 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeStatus("1001", false);
            } else if (id == R.id.btn_bottom_status_ready) {
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 배달요청 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!"1001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "접수 상태 일때 변경 가능합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeStatus("2001", false);
            } else if (id == R.id.btn_bottom_status_allocation) {
                if ("3001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 배차 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Order of checks decides which message is shown: already 3001 first, then not
                // allocatable, then takeout.
                if (!OrderStatusUtil.isAllocatable(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "배차할 수 없는 상태입니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("Y".equals(orderDetail.getTakeoutYn())) {
                    Toast.makeText(AppContext.getContext(), "테이크아웃은 배차 할 수 없습니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(AppContext.getContext(), WkAllocationDialog.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("CTH_WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                // This is started from the hosting activity rather than the fragment, so the
                // result with request code 2 goes to the activity's onActivityResult, not to this
                // fragment's.
                getActivity().startActivityForResult(intent, 2);
                getActivity().overridePendingTransition(R.anim.show_from_right, R.anim.none);
            } else if (id == R.id.btn_bottom_status_start) {
                if ("3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 출발 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Start is allowed from a request status or from 3001. The takeout check runs
                // after the status checks, so a takeout order in the wrong status gets the status
                // message.
                if (!OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd()) && !"3001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), R.string.ord_takeout_detail_start_notice, Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("Y".equals(orderDetail.getTakeoutYn())) {
                    Toast.makeText(AppContext.getContext(), "테이크아웃은 출발 할 수 없습니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                actionHandler.changeStatus("3003", false);
            } else if (id == R.id.btn_bottom_status_pickup) {
                if ("3005".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 상품완료 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pickup to 3005 needs a request status. Unlike start and allocation, takeout
                // orders are not rejected here.
                if (!OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), getString(R.string.ord_takeout_detail_allocation_notice), Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeStatus("3005", false);
            } else if (id == R.id.btn_bottom_status_complete) {
                if ("4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 완료 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Completion to 4001 is accepted only from 3003.
                if (!"3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), R.string.ord_takeout_detail_delivery_complete_notice, Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeStatus("4001", false);
            } else if (id == R.id.btn_bottom_status_cancel) {
                // Cancel is allowed from any status except 4002 and asks for no confirmation.
                if ("4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 취소 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeStatus("4002", false);
            } else if (id == R.id.btn_bottom_status_cancel_to_copy) {   // 취소->복사
                actionHandler.copyOrder();
            } else if (id == R.id.btn_bottom_status_cancel_to_aj) {   // 취소->정산취소
                if ("4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 취소 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("4002", false, new StringCallback() {
                    @Override
                    public void onSuccess(String data) {

                        // After the cancel succeeds, only an order with cancelAjYn "A" and
                        // original order number "0" goes on to cancel its adjustment. The local
                        // status is set to 4002 first, matching what the server just accepted.
                        // Every other case just confirms and leaves.
                        if ("A".equals(orderDetail.getCancelAjYn())){
                            if(orderDetail.getOrgOrdNo().equals("0")){
                                orderDetail.setOrdStatusCd("4002");
                                actionHandler.cancelAdjustment();
                            }else{
                                Toast.makeText(AppContext.getContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                                goBack();
                            }
                        }else {
                            Toast.makeText(AppContext.getContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                            goBack();
                        }
                    }

                    // On failure nothing is shown or changed here.
                    @Override
                    public void onFailure(String t) {}
                });
            } else if (id == R.id.btn_bottom_status_wk_cancel) {
                // Only 3001 or 3003 can go back to 3002. This is the same target the wait button
                // uses for those two statuses.
                if (!"3001".equals(orderDetail.getOrdStatusCd()) && !"3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), R.string.ord_takeout_detail_err_wk_cancel, Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeStatus("3002", false);
            } else if (id == R.id.btn_bottom_status_wait) {
                if ("4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), getString(R.string.ord_takeout_detail_err2_wait), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Wait maps by current status: 3001 or 3003 becomes 3002, statuses accepted by
                // isAltWaitStatus become 1003, and everything else becomes 1002. Status 4001 is
                // rejected above.
                if ("3001".equals(orderDetail.getOrdStatusCd()) || "3003".equals(orderDetail.getOrdStatusCd())) {
                    actionHandler.changeStatus("3002", false);
                } else if (OrderStatusUtil.isAltWaitStatus(orderDetail.getOrdStatusCd())) {
                    actionHandler.changeStatus("1003", false);
                } else {
                    actionHandler.changeStatus("1002", false);
                }
            } else if (id == R.id.btn_bottom_status_inquiry) {
                // For ordType "0" the whole order is submitted with target status 4003 instead of
                // a plain status change. The button is disabled so a second tap can't submit twice
                // while the request runs.
                if (ordType.equals("0")) {
                    inquiryButton.setEnabled(false);
                    actionHandler.submitByType(false, "4003");
                    return;
                }
                if ("4003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 문의 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeStatus("4003", false);
            } else if (id == R.id.btn_bottom_request) {
                // Disabled before submitting so repeated taps don't send duplicate requests. Order
                // type "7" submits with 6101, every other type with 2001.
                requestButton.setEnabled(false);
                if (orderType.equals("7")) {
                    actionHandler.submitByType(false, "6101");
                } else {
                    actionHandler.submitByType(false, "2001");
                }
            } else if (id == R.id.btn_bottom_update) {
                // With xyAccType 3 the user must confirm before saving. Both paths end in the same
                // saveOrder(null) call, and cancelling saves nothing.
                if ((StringUtils.toInt(orderDetail.getXyAccType()) == 3)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.delivery_request_err_addr);
                    builder.setPositiveButton(R.string.ok, (di, which) -> {
                        di.dismiss();
                        actionHandler.saveOrder(null);
                    });
                    builder.setNegativeButton(R.string.cancel, (di, which) -> di.dismiss());
                    builder.show();
                } else {
                    actionHandler.saveOrder(null);
                }
            } else if (id == R.id.btn_bottom_update_ready) {
                // Unlike the ready button, this one skips the 1001 check and moves any non-request
                // status to 2001.
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "이미 배달요청 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeStatus("2001", false);
            } else if (id == R.id.btn_bottom_update_re_aj) {
                // Re-adjustment needs both status 4001 and cancelAjYn "A".
                if (!"4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "완료된 오더만 재정산 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!orderDetail.getCancelAjYn().equals("A")) {
                    Toast.makeText(AppContext.getContext(), "재정산 가능한 주문이 아닙니다", Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.reAdjustOrder(false, false);
            } else if (id == R.id.btn_bottom_cancel_aj) {
                if (!"4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(AppContext.getContext(), "취소상태에서만 가능합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "N" is refused, "A" asks for confirmation, and "Y" reports it is already done.
                // Any other value does nothing.
                if ("N".equals(orderDetail.getCancelAjYn())) {
                    Toast.makeText(AppContext.getContext(), "정산취소가 불가능한 상태입니다", Toast.LENGTH_SHORT).show();
                } else if ("A".equals(orderDetail.getCancelAjYn())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("정산취소");
                    builder.setMessage(getString(R.string.ord_takeout_detail_cancel_ajquestion));
                    builder.setPositiveButton(R.string.ok, (di, which) -> actionHandler.cancelAdjustment());
                    builder.setNegativeButton(R.string.cancel, (di, which) -> {});
                    builder.show();
                } else if ("Y".equals(orderDetail.getCancelAjYn())) {
                    Toast.makeText(AppContext.getContext(), "이미 정산취소가 완료된 상태입니다", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.btn_bottom_exit) {
                // The first tap only closes an open keyboard. The screen is left only when there
                // was no keyboard to hide.
                boolean isHiddenKeyboard = KeyboardUtil.hideKeyboard(AppContext.getContext(), v);
                v.clearFocus();
                if (!isHiddenKeyboard) {
                    goBack();
                }
            } else if (id == R.id.btn_bottom_other) {
                // Only flavor 1 adds an entry. In other flavors the dialog opens with an empty
                // list.
                ArrayList<String> data = new ArrayList<>();
                if (AppFlavor.isFlavor(1)) {
                    data.add(AppContext.getContext().getText(R.string.ord_takeout_detail_send_pay_button).toString());
                }
                Intent intent = new Intent(AppContext.getContext(), ChoiceDialog.class);
                intent.putExtra("DATA", data);
                intent.putExtra("ACTION", "Ohter");
                intent.putExtra("WITH_COUNT", 4);
                // This is started from the fragment, so request code 175 comes back to this
                // fragment. The ACTION value is passed exactly as spelled, and anything matching
                // on it must use the same spelling.
                startActivityForResult(intent, 175);
            }
        }
    };

}

/*
 * Shows one delivery order, lets the user edit it and move it through status codes, and for a new
 * order registers the order and then its goods through TCP requests. onCreate reads the arguments
 * and seeds a blank order when SEARCH_GUBUN is "0", onCreateView binds the views, and
 * onActivityCreated either applies a store or has DeliveryRequestHandler load the order for the
 * current orderMode. Every load ends in OrderDetailViewBinder.bindOrderDetail, which fills the
 * form and shows the buttons for the order's status. Two click listeners start requests, dialogs
 * and sub-screens, and onActivityResult folds their results back into orderDetail and the form.
 * Network callbacks pass through runOnUi or runOnUiThread before they touch this shared state.
 */
package com.callatra.fragment.order;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.order.OrderDetailDvryActivity;
import com.callatra.activity.order.OrderDetailGoodsActivity;
import com.callatra.activity.order.OrderDetailStoreActivity;
import com.callatra.adapter.OrderGoodsAdapter;
import com.callatra.auth.OrderApi;
import com.callatra.data.address.AddressHelper;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.MacroSearchDialog;
import com.callatra.dialog.MannaPayTransferListDialog;
import com.callatra.dialog.MapNaverDialog;
import com.callatra.dialog.PaymentDialog;
import com.callatra.dialog.WkAllocationDialog;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.LabelEntry;
import com.callatra.entity.database.OrderRecord;
import com.callatra.entity.database.ProductRecord;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.database.macro.UserSettingRepository;
import com.callatra.entity.packet.ResCopyOrder;
import com.callatra.entity.packet.ResDvry;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsDetail;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResOrderRegi;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.entity.packet.ResText;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.listener.ResultCallback;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AlarmNotifier;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.KeyboardUtil;
import com.callatra.util.LoadingPopups;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;
import lib.common.res.ResourceUtil;
import lib.common.util.CommonUtil;

/**
 * The fragment keeps all order state in its own fields. Three inner helpers work on that state:
 * DeliveryRequestHandler for network requests, OrderDetailViewBinder for the form, and
 * DropdownLoader for the choice lists. Many button fields are aliases of one view, for example
 * btnAccept and btnStatusReady, so changing the visibility of one name changes the other.
 */
public class OrderDetailFragment extends BaseFragment
{

    /**
     * Shows the store name from orderDetail.getOrdStName(); bindOrderDetail sets it.
     */
    private TextView dateLabel;
    private AddrAdapter addrAdapter;
    private TextView dvryTypeNameText;
    private AlertDialog dialog;
    private TextView deliveryAddrText;
    /**
     * Display labels for delivery pay types, kept at the same indices as payTypeKeys; loadPayTypes
     * fills both lists and bindOrderDetail looks up the label by key index.
     */
    private ArrayList<String> addrList;
    private ImageButton addItemButton;
    /**
     * Memo macro labels are rebuilt on every macro button tap: first the resource array, then the
     * user settings that have a name, then one closing entry. The ChoiceDialog shows them in that
     * order.
     */
    private ArrayList<String> memoMacros;
    private ImageButton btnClearTel;
    /**
     * Pay type keys from resources, matched by index against orderDetail.getDvryPayType() when the
     * pay type label is chosen.
     */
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
    /**
     * Background timer that posts a tick to tickHandler each second while the order is not in a
     * final status. Only startTimer creates it; resetTimer and the status binders cancel it.
     */
    private Timer refreshTimer;
    private EditText appAddressInput;
    private TextView pathCdText;
    private EditTextNumber discountInput;
    // 가맹점 구분 (multyType M/S/N): 발주배송그룹 조회의 MULTI_TYPE
    private String cthWkCode;
    private EditTextNumber couponInput;
    /**
     * Set by bindOrderDetail to orderDetail.getOrdStCode(). Most request builders send it as the
     * store field, and the goods and delivery-group screens get it as ST_CODE. It stays null until
     * the first bind.
     */
    private String orgOrderNo;
    private EditTextNumber deliveryPriceEdit;
    /**
     * A minute count, not milliseconds. For a new order it is the store's ready time, and
     * validateInput rejects a shorter choice. For an existing order bindOrderDetail resets it to 0
     * and then to the first ready-time value that covers the remaining minutes.
     */
    private long dvryTimeMillis;
    private EditTextNumber brandPriceEdit;
    /**
     * Null until a load succeeds for an existing order, so click handlers call checkDataLoaded
     * before they use it. For a new order onCreate builds it with defaults. Each loader replaces
     * the whole object, so keep no references to an old instance.
     */
    public ResOrderDetail.OrderDetail orderDetail;
    private EditTextNumber mileageEdit;
    /**
     * Cached delivery-type record for orderDetail's delivery type code, looked up in
     * onDvryTypeChanged. Column22 and column23 control the minimum ready time in validateInput.
     * Column26 and column10 add extra minutes to the ready time labels and to the value
     * requestDelivery sends.
     */
    private ProductRecord dvryType;
    private ViewGroup cthWkGroup;
    /**
     * Created in onActivityCreated, after onCreateView, so code that runs from onCreateView must
     * not read it.
     */
    private OrderGoodsAdapter goodsAdapter;
    private TextView dvryExChargeText;
    private RecyclerView goodsList;
    private TextView emptyGoodsText;
    private TextView pickupTimeText;
    private TextView elapsedView;
    private Button changeAddressButton;
    private LinearLayoutCompat detailBarLayout;
    /**
     * Charge type labels from resources. deliveryType indexes into the list, and bindOrderDetail
     * may remove entries for payment flags, which shifts the indices.
     */
    private ArrayList<String> chargeTypeLabels;
    private TextView amountView;
    private TextView payTypeText;
    private Button btnStatusReceipt;
    /**
     * A snapshot of selectedReadyTime taken at the end of bindOrderDetail for an existing order.
     * updateOrder sends a new ready time only when the current choice differs from this snapshot.
     */
    private String customerPhone;
    private Button btnStatusReady;
    /**
     * The store's order type, set only in applyStoreInfo. "7" sends submissions through
     * submitOrder and makes the request button use status 6101; "1" changes one field in the
     * requestDelivery packet.
     */
    private String orderType;
    private SessionStore userSession;
    private Button btnStatusAllocation;
    /**
     * Ready time in minutes as a string, where "0" is shown as the immediate label. It comes from
     * the store for a new order, from the remaining-time match for an existing order, or from the
     * ReadyTime choice.
     */
    private String selectedReadyTime;
    private Button btnStatusStart;
    private Button btnStatusPickup;
    private Button btnStatusComplete;
    private Button btnStatusCancel;
    /**
     * Starts as the ORDER_NO argument. The server's outVal replaces it after requestDelivery or
     * submitOrder succeeds, so the goods requests that follow use the new number; copyOrder
     * replaces it with the copy's number.
     */
    public String orderNo;
    private Button btnStatusCancelToCopy;
    /**
     * Set when the goods screen returns a list. After a successful save, a true value makes
     * updateOrder run restartOrderFlow instead of closing.
     */
    private boolean goodsChanged;
    /**
     * ORD_SERVICE_TYPE chooses the loader, the save variant, the goods protocol and the status
     * view rules: 1, 3 and 31 are handled, and other values make those switches do nothing.
     * applyStoreInfo switches it to 3 for order type "7".
     */
    private int orderMode;
    private Button btnStatusCancelToAj;
    /**
     * SEARCH_GUBUN: "0" means a new order built on this screen, "2" hides the bottom bar, and in
     * applyStatusViews any value other than "1" stops the timer.
     */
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
    /**
     * The last search response that had customers. requestDelivery and submitOrder read
     * coordinates from its address at selectedAddrIndex when addressHelper has none.
     */
    private ResSearchCustomer customerSearchResult;
    private ImageButton memoMacroButton;
    /**
     * Index of the chosen address in customerSearchResult's list. A single-result search sets it
     * to 0, and the address dialog sets it when a row is tapped.
     */
    private int selectedAddrIndex;
    private final CodeCacheManager codeDb = CodeCacheManager.getInstance();
    /**
     * Dialog callbacks reach changeOrderStatus through this field, so replacing it redirects them.
     */
    public DeliveryRequestHandler actionHandler = new DeliveryRequestHandler();
    /**
     * Loads the charge type, pay type and ready time choice lists into the fragment's list fields.
     */
    private final DropdownLoader dropdownLoader = new DropdownLoader();
    /**
     * An OrderDetailViewBinder: it fills the form from orderDetail, recalculates amounts and shows
     * or hides buttons for the status; it sends no goods requests itself.
     */
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    /**
     * Holds the destination address being edited. Address results and customer searches write to
     * it, and the save, submit and fee requests read its parts and coordinates.
     */
    private final AddressHelper addressHelper = new AddressHelper();
    /**
     * 0, 1 or 2, derived in bindOrderDetail: 2 when the charge type is "2", otherwise 0 for pay
     * type "1002" and 1 for any other. The ChargeType result checks it against the path flags.
     */
    private int payTypeMode = 0;
    /**
     * Index of the chosen charge type. The save methods map 0 to charge "1" with pay "1002", 1 to
     * charge "1" with pay "1001", and 2 to charge "2"; the submit builders use the same split.
     */
    private int deliveryType = 0;
    /**
     * The fee last returned by the server or read from the order. requestDelivery and submitOrder
     * never send a lower fee than this.
     */
    private int deliveryFee = 0;
    /**
     * The outVal of the last fee response, sent as DvryAddMemo when the order is saved.
     */
    private String deliveryMemo = "";
    /**
     * Added to the fee field in setFeeAmount and subtracted again when a fee is sent or stepped,
     * so the field shows the fee plus this amount.
     */
    private int deliveryDiscount = 0;
    /**
     * Floor for the branch add price: setAddPrice raises any lower value to it. bindOrderDetail
     * loads it from the order.
     */
    private int branchAddPrice = 0;
    /**
     * Number of deliveries, kept between 1 and 3 by the stepper buttons and sent with fee, save
     * and submit requests.
     */
    private int dvryCount = 1;
    /**
     * Elapsed time shown on screen. startTimer sets it from the order's dates, and each tick adds
     * 1000.
     */
    private long elapsedMillis = 0L;
    /**
     * Display labels for the ready time choices, at the same indices as phoneHistory.
     * loadReadyTimes builds both lists, and the ready time button sends these labels to
     * ChoiceDialog.
     */
    private final ArrayList<String> addressHistory = new ArrayList<>();
    /**
     * Raw ready time values in minutes, parallel to addressHistory. The chosen POSITION indexes
     * this list, and bindOrderDetail scans it to match the remaining minutes.
     */
    private final ArrayList<String> phoneHistory = new ArrayList<>();
    /**
     * False when the order's branch code differs from the session's. Together with hasCu050Num it
     * decides whether the editable phone field or a formatted read-only number is shown.
     */
    private boolean hasCustomerTel = true;
    private boolean hasCu050Num = true;
    private boolean isAddrChanged = false;
    private boolean isFeeChanged = false;
    private boolean isSaving = false;
    private EditTextNumber addPriceEdit;
    private Button allocationStatusButton;
    private Button addMemoButton;
    private AppCompatTextView discountText;
    private Button addButton;
    private ImageButton btnCustomerSearch;
    private Button btnMemoMacro;
    private Button btnMenuDvry;
    private AlertDialog alertDialog;
    private ArrayList<String> itemList;
    /**
     * Set by copyOrder before it requests status 2001 for the copy, so changeOrderStatus calls
     * closeHost on any response instead of handling it.
     */
    private boolean finishOnUpdate = false;
    private TextView sumAddPrice;
    private EditText customerAddrEdit;
    private Button btnCancelCopy;
    private Button btnSaveCopy;
    private ImageButton btnCallIncrease;
    private ImageButton btnCallDecrease;
    private Button btnCallDvry;
    private Button btnCallOff;
    private Button btnCancelAsk;
    private Button btnAccept;
    private Button btnReject;
    private Button btnInquiry;
    private Button btnComplete;
    private Button btnWait;
    private Button btnReady;
    private Button btnUpdate;
    private EditText specialOrderEdit;
    private Button pickupStatusButton;
    private int storeAddPrice = 0;
    /**
     * Second digit of the path code's column11 flags; when it is off and the charge type is not
     * "2", bindOrderDetail drops the third charge label.
     */
    private boolean chargeStartFlag = false;
    /**
     * First digit of the path code's column11 flags; when it is off and the charge type is "2",
     * bindOrderDetail drops the first two charge labels.
     */
    private boolean chargeBranchFlag = false;


    /**
     * Only IME search on the customer phone field does something: it runs searchCustomer.
     */
    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onPhoneEditorAction(v, actionId, event);

    /**
     * Committing amounts on focus loss keeps the totals in step with what was typed. The
     * clickListener clears focus before it acts, which fires this listener first.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (id == R.id.et_ord_amt) {
                // The order amount, discount, service amount and mileage fields all refresh the
                // pay amount through recalculateTotal when they lose focus.
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_discount_amt) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_srv_amt) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_pay_mileage) {
                if (!hasFocus) addGoodsSender.recalculateTotal();
            } else if (id == R.id.et_fees) {
                // The typed fee and add price pass through their setters, which clamp them and
                // refresh the total, but only while the field is enabled.
                if (edtFeeNum.isEnabled() && !hasFocus) setFeeAmount(StringUtils.parseIntSafe(edtFeeNum.getString()));
            } else if (id == R.id.et_br_add_price) {
                if (addPriceField.isEnabled() && !hasFocus) setAddPrice(StringUtils.parseIntSafe(addPriceField.getString()));
            }
        }
    };

    /**
     * Handles the bottom action bar. Each status button checks the current status code and either
     * shows a toast or calls changeOrderStatus with confirmed false, which asks for confirmation
     * before it sends anything.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Disables the button for a short time against double taps.
            LoadingPopups.disableTemporarily(v);

            // Every action here reads orderDetail, so taps before a load finishes only show a
            // loading toast.
            if (!checkDataLoaded()) return;

            // Clearing focus fires focusChangeListener, which commits typed fee or add price
            // values before the actions below read them.
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) currentFocus.clearFocus();

            int id = v.getId();

            // Receipt is only allowed from status 4003 and moves the order to 1001; a request-type
            // status is rejected first with its own toast.
            if (id == R.id.btn_bottom_status_receipt) {
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 접수 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!"4003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "문의 상태 일때 변경 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("1001", false);
            } else if (id == R.id.btn_bottom_status_ready) {
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 배달요청 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!"1001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "접수 상태 일때 변경 가능합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("2001", false);
            } else if (id == R.id.btn_bottom_status_allocation) {
                if ("3001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 배차 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!OrderStatusUtil.isAllocatable(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "배차할 수 없는 상태입니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("Y".equals(orderDetail.getTakeoutYn())) {
                    Toast.makeText(MannaApp.getAppContext(), "테이크아웃은 배차 할 수 없습니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(MannaApp.getAppContext(), WkAllocationDialog.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("CTH_WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                // Started from the activity, not the fragment, so the result code 2 goes to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(intent, 2);
                getActivity().overridePendingTransition(R.anim.show_from_right, R.anim.none);
            } else if (id == R.id.btn_bottom_status_start) {
                if ("3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 출발 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd()) && !"3001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), R.string.ord_takeout_detail_start_notice, Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("Y".equals(orderDetail.getTakeoutYn())) {
                    Toast.makeText(MannaApp.getAppContext(), "테이크아웃은 출발 할 수 없습니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                actionHandler.changeOrderStatus("3003", false);
            } else if (id == R.id.btn_bottom_status_pickup) {
                if ("3005".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 상품완료 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), getString(R.string.ord_takeout_detail_allocation_notice), Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeOrderStatus("3005", false);
            } else if (id == R.id.btn_bottom_status_complete) {
                if ("4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 완료 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!"3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), R.string.ord_takeout_detail_delivery_complete_notice, Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeOrderStatus("4001", false);
            } else if (id == R.id.btn_bottom_status_cancel) {
                // Cancel (4002) is allowed from any status except 4002 itself.
                if ("4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 취소 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("4002", false);
            } else if (id == R.id.btn_bottom_status_cancel_to_copy) {   // 취소->복사
                // Copies the order without confirmation; copyOrder's response handling moves the
                // copy to 2001 and calls closeHost.
                actionHandler.copyOrder();
            } else if (id == R.id.btn_bottom_status_cancel_to_aj) {   // 취소->정산취소
                if ("4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 취소 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Because a callback is passed and the status is 4002, changeOrderStatus hands
                // success to this callback and skips its own completion dialog and closeHost.
                actionHandler.changeOrderStatus("4002", false, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {

                        // With cancelAjYn "A" and org order number "0", the local status is set to
                        // 4002 first, so cancelAdjustment sends 4002 as the current status.
                        // Otherwise only a completion toast appears before closeHost.
                        if ("A".equals(orderDetail.getCancelAjYn())){
                            if(orderDetail.getOrgOrdNo().equals("0")){
                                orderDetail.setOrdStatusCd("4002");
                                actionHandler.cancelAdjustment();
                            }else{
                                Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                                closeHost();
                            }
                        }else {
                            Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                            closeHost();
                        }
                    }

                    @Override
                    public void onFailure(String t) {}
                });
            } else if (id == R.id.btn_bottom_status_wk_cancel) {
                // Worker cancel (3002) is allowed only while a worker holds the order, in 3001 or
                // 3003.
                if (!"3001".equals(orderDetail.getOrdStatusCd()) && !"3003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), R.string.ord_takeout_detail_err_wk_cancel, Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.changeOrderStatus("3002", false);
            } else if (id == R.id.btn_bottom_status_wait) {
                if ("4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), getString(R.string.ord_takeout_detail_err2_wait), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The wait target depends on the current status: 3001 or 3003 go to 3002, statuses
                // accepted by isAltWaitStatus go to 1003, and all others go to 1002. 4001 was
                // rejected just above.
                if ("3001".equals(orderDetail.getOrdStatusCd()) || "3003".equals(orderDetail.getOrdStatusCd())) {
                    actionHandler.changeOrderStatus("3002", false);
                } else if (OrderStatusUtil.isAltWaitStatus(orderDetail.getOrdStatusCd())) {
                    actionHandler.changeOrderStatus("1003", false);
                } else {
                    actionHandler.changeOrderStatus("1002", false);
                }
            } else if (id == R.id.btn_bottom_status_inquiry) {
                // For a new order, inquiry submits the whole order with status 4003 instead of
                // changing a status. The button stays disabled until the confirmation dialog is
                // dismissed or the request ends.
                if (ordType.equals("0")) {
                    inquiryButton.setEnabled(false);
                    actionHandler.submitByType(false, "4003");
                    return;
                }
                if ("4003".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 문의 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("4003", false);
            } else if (id == R.id.btn_bottom_request) {
                // Disabled here and re-enabled by the dialog callbacks or by the request's finally
                // block, so it cannot be pressed twice. Order type "7" submits with 6101, all
                // others with 2001.
                requestButton.setEnabled(false);
                if (orderType.equals("7")) {
                    actionHandler.submitByType(false, "6101");
                } else {
                    actionHandler.submitByType(false, "2001");
                }
            } else if (id == R.id.btn_bottom_update) {
                // XyAccType "3" is the default of a new order, and applyAccountInfo sets "1" once
                // an address is chosen. A 3 therefore means no address was picked, and the user
                // must confirm before saving.
                if ((StringUtils.parseIntSafe(orderDetail.getXyAccType()) == 3)) {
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
                if (OrderStatusUtil.isRequestStatus(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 배달요청 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionHandler.changeOrderStatus("2001", false);
            } else if (id == R.id.btn_bottom_update_re_aj) {
                // Re-adjustment needs a completed order (4001) with cancelAjYn "A".
                // reAdjustOrder(false, false) asks first, then saves the order and sends the
                // re-adjust request once the save succeeds.
                if (!"4001".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "완료된 오더만 재정산 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!orderDetail.getCancelAjYn().equals("A")) {
                    Toast.makeText(MannaApp.getAppContext(), "재정산 가능한 주문이 아닙니다", Toast.LENGTH_SHORT).show();
                    return;
                }

                actionHandler.reAdjustOrder(false, false);
            } else if (id == R.id.btn_bottom_cancel_aj) {
                // Adjustment cancel works only in 4002. cancelAjYn "N" and "Y" only show toasts,
                // "A" asks before it calls cancelAdjustment, and any other value does nothing.
                if (!"4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "취소상태에서만 가능합니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("N".equals(orderDetail.getCancelAjYn())) {
                    Toast.makeText(MannaApp.getAppContext(), "정산취소가 불가능한 상태입니다", Toast.LENGTH_SHORT).show();
                } else if ("A".equals(orderDetail.getCancelAjYn())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("정산취소");
                    builder.setMessage(getString(R.string.ord_takeout_detail_cancel_ajquestion));
                    builder.setPositiveButton(R.string.ok, (di, which) -> actionHandler.cancelAdjustment());
                    builder.setNegativeButton(R.string.cancel, (di, which) -> {});
                    builder.show();
                } else if ("Y".equals(orderDetail.getCancelAjYn())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 정산취소가 완료된 상태입니다", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.btn_bottom_exit) {
                // If the hide call returns true, this tap only closes the keyboard; a second tap
                // reaches closeHost.
                boolean isHiddenKeyboard = KeyboardUtil.hide(MannaApp.getAppContext(), v);
                v.clearFocus();
                if (!isHiddenKeyboard) {
                    closeHost();
                }
            } else if (id == R.id.btn_bottom_other) {
                // The first choice is added only when AppFlavor allows level 1, so the list may be
                // empty. The "Ohter" action string must match the case label in onActivityResult,
                // spelling included.
                ArrayList<String> data = new ArrayList<>();
                if (AppFlavor.isLevelAllowed(1)) {
                    data.add(MannaApp.getAppContext().getText(R.string.ord_takeout_detail_send_pay_button).toString());
                }
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", data);
                intent.putExtra("ACTION", "Ohter");
                intent.putExtra("WITH_COUNT", 4);
                startActivityForResult(intent, 175);
            }
        }
    };

    /**
     * Handles the form's own buttons: sub-screens, steppers, dialogs and phone calls.
     */
    private final View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            // The fee, count and add price steppers are left out of the double-tap guard so quick
            // repeated taps each count.
            if (id != R.id.btn_fees_decrease &&
                    id != R.id.btn_fees_increase &&
                    id != R.id.btn_agencies_count_decrease &&
                    id != R.id.btn_agencies_count_increase &&
                    id != R.id.btn_br_add_price_increase &&
                    id != R.id.btn_br_add_price_decrease
            ) {
                LoadingPopups.disableTemporarily(v);
            }
            // Store selection returns with request code 101; onActivityResult applies the chosen
            // store and saves its code in the session.
            if (id == R.id.btn_menu_store) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailStoreActivity.class);
                startActivityForResult(intent, 101);
            } else if (id == R.id.btn_menu_dvry) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailDvryActivity.class);
                intent.putExtra("ST_CODE", orgOrderNo);
                intent.putExtra("DVRY_TYPE_CD", orderDetail.getDvryTypeCd() );
                intent.putExtra("DVRY_TYPE_NAME", orderDetail.getDvryTypeName() );
                intent.putExtra("MULTI_TYPE", cthWkCode);

                startActivityForResult(intent, 104);
            } else if (id == R.id.btn_menu_goods) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailGoodsActivity.class);
                intent.putExtra("ST_CODE", orgOrderNo);

                if (!AppUtility.isEmptyList(goodsAdapter.getGoodsList())) {
                    intent.putExtra("GOODS", (Serializable) goodsAdapter.getGoodsList());
                }

                startActivityForResult(intent, 103);
            } else if (id == R.id.btn_address_map) {
                Intent intent = new Intent(MannaApp.getAppContext(), MapNaverDialog.class);
                intent.putExtra("WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("ORDER_DETAIL", orderDetail);
                startActivity(intent);
            } else if (id == R.id.btn_search_address) {
                openAddrSearch();
            } else if (id == R.id.btn_fees_decrease) {
                // The fee field holds the fee plus deliveryDiscount, so this removes that amount
                // and setFeeAmount adds it back. Example with deliveryDiscount 0: a field of 3000
                // becomes 2900, and a field of 50 is clamped to 0.
                int newFee = getFeeAmount() - 100 - deliveryDiscount;
                if (newFee < 0) {
                    newFee = 0;
                }

                setFeeAmount(newFee);
            } else if (id == R.id.btn_fees_increase) {
                // Same arithmetic as the decrease without a lower clamp; setFeeAmount clamps only
                // at the top.
                setFeeAmount(getFeeAmount() + 100 - deliveryDiscount);
            } else if (id == R.id.btn_agencies_count_decrease) {

                // The count never drops below 1. A new fee is requested even when the count did
                // not change.
                if (dvryCount > 1) {
                    dvryCount--;
                }
                addGoodsSender.updateDvryCountText();
                actionHandler.getDeliveryFees();

            } else if (id == R.id.btn_agencies_count_increase) {
                // Capped at 3; at the cap the tap returns before any label update or fee request.
                if (dvryCount >= 3) {
                    return;
                }
                dvryCount++;

                addGoodsSender.updateDvryCountText();
                actionHandler.getDeliveryFees();
            } else if (id == R.id.btn_br_add_price_decrease) {
                // setAddPrice raises the result back to branchAddPrice, so with a floor of 500 the
                // decrease button cannot go under 500.
                setAddPrice(getAddPrice() - 100);
            } else if (id == R.id.btn_br_add_price_increase) {
                setAddPrice(getAddPrice() + 100);
            } else if (id == R.id.btn_ready_time) {
                // Shows addressHistory labels; the chosen POSITION is later looked up in
                // phoneHistory, the raw minute list at the same index.
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", addressHistory);
                intent.putExtra("ACTION", "ReadyTime");
                ActivityUtils.startActivityForResult(getActivity(), intent, 175);
            } else if (id == R.id.btn_cth_wk || id == R.id.vg_cth_wk) {
                // The worker group and the worker button both dial the worker phone from the
                // order.
                ActivityUtils.callPhone(getActivity(), orderDetail.getCthWkTel());
            } else if (id == R.id.btn_order_shop_tel) {
                ActivityUtils.callPhone(getActivity(), orderDetail.getOrdStTel());
            } else if (id == R.id.btn_auth_tel) {

                ActivityUtils.callPhone(getActivity(), orderDetail.getAuthTel());

            } else if (id == R.id.btn_memo_macro) {
                // Rebuilt on every tap so settings changed since the last tap show up.
                memoMacros.clear();
                String[] items = MannaApp.getAppContext().getResources().getStringArray(R.array.memo_macro_value);
                Collections.addAll(memoMacros, items);

                // Settings with type 1 and group 1 in ascending order; entries without a name are
                // skipped.
                for (LabelEntry macroEntry : UserSettingRepository.getInstance().findUserSettings(1, 1, Sort.ASCENDING)) {
                    if (StringUtils.hasText(macroEntry.getName())) {
                        memoMacros.add(macroEntry.getName());
                    }
                }

                // This label is added last and travels to ChoiceDialog like any other entry.
                memoMacros.add("사용자 설정");
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", memoMacros);
                intent.putExtra("ACTION", "MemoMacroType");
                ActivityUtils.startActivityForResult(getActivity(), intent, 175);

            } else if (id == R.id.btn_customer_search) {
                searchCustomer();
            } else if (id == R.id.btn_customer_phone_call) {
                // Dials whichever number is on screen: the editable field, or the formatted
                // read-only number shown when both phone flags are false.
                if (phoneInput.getVisibility() == View.VISIBLE) {
                    ActivityUtils.callPhone(getActivity(), phoneInput.getString());
                } else {

                    ActivityUtils.callPhone(getActivity(), customerPhoneText.getText().toString());
                }
            } else if (id == R.id.btn_charge_type) {
                // The list may have lost entries in bindOrderDetail, so the POSITION that comes
                // back indexes the shortened list.
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", chargeTypeLabels);
                intent.putExtra("ACTION", "ChargeType");
                ActivityUtils.startActivityForResult(getActivity(), intent, 175);
            } else if (id == R.id.btn_payment) {
                // The payment screen gets the order; a RESULT_OK back with request code 102
                // reloads the order.
                Intent intent = new Intent(MannaApp.getAppContext(), PaymentDialog.class);
                intent.putExtra("ORDER_DETAIL", orderDetail);
                intent.putExtra("ORDER_NO", orderNo);
                ActivityUtils.startActivityForResult(getActivity(), intent, 102);
            }
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so each
     * timer tick posted from the Timer thread updates the text on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            elapsedMillis += 1000;
            updateElapsedText();
        }
    };

    /**
     * Steps the goods upload chain. Each call takes the first goods off the list returned by
     * getGoodsList and fetches its detail. The send methods call back here once that goods and its
     * add-ons are done, and when the list is empty dispatchByMode sends the final request for the
     * mode.
     */
    private void dispatchNextGoods() {

        if (AppUtility.isEmptyList(goodsAdapter.getGoodsList())) {
            actionHandler.dispatchByMode();
        } else {
            ResGoods.Goods goods = goodsAdapter.getGoodsList().get(0);
            // Removing before the request means a failure leaves this goods out of the list; the
            // chain then just stops, since only success paths call this method again.
            goodsAdapter.getGoodsList().remove(0);
            actionHandler.fetchGoodsDetail(goods);
        }
    }

    /**
     * Cancelling also sets the field to null, which lets startTimer and the status binders tell
     * whether a timer runs.
     */
    private void resetTimer() {
        elapsedMillis = 0L;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * The branch add price as typed, parsed with StringUtils.parseIntSafe.
     */
    private int getAddPrice() {
        return StringUtils.parseIntSafe(addPriceField.getString());
    }

    private int getFeeAmount() {
        return StringUtils.parseIntSafe(edtFeeNum.getString());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own message. The
     * checks are the minimum ready time, a non-negative pay amount, the phone format when the
     * field is visible, and length limits from integer resources for the memo, amounts, detail
     * address and pickup memo.
     */
    private boolean validateInput() {

        if (dvryType != null) {

            // The minimum applies only when column22 is "A" or "Y" and column23 parses to a
            // positive number. Example: dvryTimeMillis 20 with "10" selected is rejected, and "20"
            // passes.
            if (dvryType.getColumn22().equals("A") || dvryType.getColumn22().equals("Y")) {
                if (StringUtils.parseIntSafe(dvryType.getColumn23()) > 0) {

                    if (StringUtils.parseIntSafe(selectedReadyTime) < dvryTimeMillis) {
                        MessageHelper.showToast("조리시간을 " + dvryTimeMillis + "분 미만으로 줄일수 없습니다.");
                        return false;
                    }
                }
            }
        }


        // Reads the pay amount field (et_pay_amt), which recalculateTotal fills, not the branch
        // add price.
        if (StringUtils.parseIntSafe(addPriceEdit.getString()) < 0) {
            MessageHelper.showToast(R.string.ord_takeout_detail_error_pay_minus);

            return false;
        }



        // A hidden phone field holds a masked number, so it is not validated; an empty visible
        // field is also allowed.
        if (phoneInput.getVisibility() == View.VISIBLE) {

            if (!CommonUtil.isEmpty(phoneInput.getString())) {
                if (!InputValidator.validate(phoneInput.getString(), "고객전화번호", ResourceUtil.format("number|max:%d", R.integer.LEN_PHONE_NUMBER_MAX), phoneInput)) {
                    return false;
                }
            }
        }

        if (!InputValidator.validate(memoEdit.getText().toString(), "특이사항", ResourceUtil.format("max:%d", R.integer.LEN_A1_TODAY_ORD_MEMO), memoEdit))
            return false;

        if (!InputValidator.validate(brandPriceEdit.getString(), "상품금액", ResourceUtil.format("number|max:%d", R.integer.LEN_A1_TODAY_ORD_AMT), brandPriceEdit))
            return false;

        if (!InputValidator.validate(deliveryPriceEdit.getString(), "할인가", ResourceUtil.format("number|max:%d", R.integer.LEN_A1_TODAY_DISCOUNT_AMT), deliveryPriceEdit))
            return false;

        if (!InputValidator.validate(couponInput.getString(), "봉사료", ResourceUtil.format("number|max:%d", R.integer.LEN_A1_TODAY_SRV_AMT), couponInput))
            return false;

        if (!InputValidator.validate(addrDetail.getText().toString(), "상세주소", ResourceUtil.format("max:%d", R.integer.LEN_A1_TODAY_EA_ADDR_5), addrDetail))
            return false;

        if (!InputValidator.validate(appAddressInput.getText().toString(), "출발지메모", ResourceUtil.format("max:%d", R.integer.LEN_A1_TODAY_SA_APP_ADDR), appAddressInput))
            return false;


        return true;
    }

    /**
     * Uses AppUtility.isEmptyValue, so a null orderDetail counts as not loaded.
     */
    private boolean checkDataLoaded() {
        if (AppUtility.isEmptyValue(orderDetail)) {
            Toast.makeText(MannaApp.getAppContext(), "데이터 로딩중 입니다.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returning false lets the default IME handling go on after the search starts.
     */
    private boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();

        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                boolean isCustomerPhone = (id == R.id.et_customer_phone_number);
                if (isCustomerPhone) {
                    searchCustomer();
                }
                break;
        }

        return false;
    }

    /**
     * The bundle keys here are the ones onCreate reads; renaming one on either side leaves the
     * field null or 0.
     */
    public static OrderDetailFragment newInstance(String orderNo, int ordServiceType, String searchGubun, String action) {
        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle args = new Bundle();
        args.putString("ORDER_NO", orderNo);
        args.putInt("ORD_SERVICE_TYPE", ordServiceType);
        args.putString("SEARCH_GUBUN", searchGubun);
        args.putString("ACTION", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The address search is given the store code and its coordinates; its result comes back with
     * request code 100.
     */
    private void openAddrSearch() {
        if (!checkDataLoaded()) return;

        Intent intent = new Intent(getActivity(), MacroSearchDialog.class);
        intent.putExtra("ST_CODE", orderDetail.getOrdStCode());
        intent.putExtra("ST_LONGITUDE", orderDetail.getSaLngX());
        intent.putExtra("ST_LATITUDE", orderDetail.getSaLatY());
        ActivityUtils.startActivityForResult(getActivity(), intent, 100);
    }

    /**
     * Refuses an empty phone number and moves focus to the field, then hides the keyboard before
     * DeliveryRequestHandler.searchCustomer sends the request.
     */
    private void searchCustomer() {
        if (!StringUtils.hasText(phoneInput.getString())) {
            phoneInput.requestFocus();
            Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_edit_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        KeyboardUtil.hide(MannaApp.getAppContext(), btnClearTel);
        btnClearTel.clearFocus();
        actionHandler.searchCustomer();
    }

    /**
     * Clamps in this order: below 0 becomes 0, below branchAddPrice becomes branchAddPrice, above
     * the field's all-nines maximum becomes that maximum. Example: with branchAddPrice 500, 300 is
     * stored as 500. The total is refreshed afterwards.
     */
    private void setAddPrice(int value) {
        if (value < 0) value = 0;
        if (value < branchAddPrice) value = branchAddPrice;
        // Upper bound: a string of '9's as long as the delivery amount field allows
        int max = CommonUtil.toInt(StringUtils.pad(9, ResourceUtil.getInteger(R.integer.LEN_A1_TODAY_DVRY_AMT), '9'));
        if (value > max) {
            value = max;
        }

        addPriceField.setText(String.valueOf(value));
        updateTotalPrice();
    }

    /**
     * Adds deliveryDiscount, so callers pass the fee without it. The value is capped at the
     * all-nines maximum for the field length but is not floored here; the decrease button floors
     * it first.
     */
    private void setFeeAmount(int value) {
        value += deliveryDiscount;
        int max = CommonUtil.toInt(StringUtils.pad(9, ResourceUtil.getInteger(R.integer.LEN_A1_TODAY_DVRY_AMT), '9'));
        if (value > max) {
            value = max;
        }

        edtFeeNum.setText(String.valueOf(value));
        updateTotalPrice();
    }

    /**
     * Picks a format by size: one hour or more shows whole hours plus the minute and second fields
     * of a Date built from elapsedMillis, one minute or more shows minutes and seconds, and
     * anything shorter shows seconds only.
     */
    private void updateElapsedText() {

        SimpleDateFormat formatter;
        Date t = new Date();
        t.setTime(elapsedMillis);

        if ((elapsedMillis / (1000L * 60 * 60)) > 0) {
            formatter = new SimpleDateFormat("mm분 ss초", Locale.KOREA);
            int hours = (int) elapsedMillis / (1000 * 60 * 60);
            elapsedView.setText(StringUtils.intToString(hours) + "시간 " + formatter.format(t));
        } else if ((elapsedMillis / (1000L * 60)) > 0) {
            formatter = new SimpleDateFormat("mm분 ss초", Locale.KOREA);
            elapsedView.setText(formatter.format(t));
        } else {
            formatter = new SimpleDateFormat("ss초", Locale.KOREA);
            elapsedView.setText(formatter.format(t));
        }
    }

    /**
     * The total shown is fee field + extra charge + penalty + branch add price from the order and
     * the form. Example: 3000 + 500 + 0 + 200 = 3700, shown with the default locale's grouping
     * because it is 1000 or more.
     */
    private void updateTotalPrice() {
        int sum = getFeeAmount() + StringUtils.parseIntSafe(orderDetail.getDvryExCharge()) + StringUtils.parseIntSafe(orderDetail.getPenaltyAmt()) + getAddPrice();
        if (sum >= 1000) {
            discountText.setText(NumberFormat.getInstance().format(sum) + "원");
        } else {
            discountText.setText(sum + "원");
        }
    }

    /**
     * Refills the shared adapter from the last search before showing it. Rows handle their own
     * clicks through AddrAdapter.selectAddr, so the dialog has no item listener.
     */
    private void showAddrDialog() {
        addrAdapter.clear();
        addrAdapter.addAll(customerSearchResult.getAddrList());
        addrAdapter.notifyDataSetChanged();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.delivery_request_addr_title);
        builder.setAdapter(addrAdapter, null);
        builder.setOnDismissListener(dlg -> dlg.dismiss());
        builder.setPositiveButton("확인", null);
        // The dialog is kept in a field so selectAddr can dismiss it after a row is tapped.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Restarts the elapsed clock from the order's dates. Orders in 4001 or 4002 show a fixed
     * value; all others tick every second after a one second delay. The timer is cancelled in
     * onPause and restarted from onResume and bindOrderDetail.
     */
    private void startTimer() {

        // With no order or no order date there is nothing to measure, and any running timer is
        // left as it is.
        if (AppUtility.isEmptyValue(orderDetail) || AppUtility.isEmptyString(orderDetail.getOrdDate()))
            return;

        resetTimer();

        // DateUtils.getElapsedMillis works from the order, end and cancel dates.
        elapsedMillis = DateUtils.getElapsedMillis(orderDetail.getOrdDate(), orderDetail.getEndDate(), orderDetail.getCancelDate());

        if (!"4002".equals(orderDetail.getOrdStatusCd()) && !"4001".equals(orderDetail.getOrdStatusCd())) {

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    tickHandler.sendEmptyMessage(0);
                }
            };

            refreshTimer = new Timer();
            refreshTimer.schedule(timerTask, 1000, 1000);

        } else {

            updateElapsedText();

        }
    }


    /**
     * Returns "" for orders that are not takeout or when the takeout date does not parse as
     * yyyyMMddHHmmss; otherwise the day and time of that date.
     */
    private String getTakeoutTimeText() {
        if (!"Y".equals(orderDetail.getTakeoutYn()))
            return "";

        String result = "";

        SimpleDateFormat sdf = new SimpleDateFormat("dd일 HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);

        try {
            Date d = sdf2.parse(orderDetail.getTakeoutDate());
            result = sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with resetTimer in onPause so no timer runs while the fragment is in the
        // background.
        startTimer();
    }

    /**
     * Runs after onCreateView, so the views exist; a new order gets its store here and an existing
     * one starts loading.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        addrAdapter = new AddrAdapter(MannaApp.getAppContext(), new ArrayList<>());
        dvryCount = 1;
        // Both lists must exist before any bind, because bindOrderDetail reads chargeTypeLabels,
        // payTypeKeys and addrList.
        dropdownLoader.loadChargeTypes();
        dropdownLoader.loadPayTypes();
        memoMacros = new ArrayList<>();
        // For a new order the store from the session's store code is used when it exists and is
        // available.
        if (ordType.equals("0")) {
            AddressRecord store = StManager.getInstance().getStore(orderDetail.getOrdStCode());
            if (AppUtility.isEmptyValue(store) || !store.isAvailable()) {
                // Fall back to the first available store
                RealmResults<AddressRecord> stores = StManager.getInstance().findList("", 1);
                // With no store at all, the screen cannot build an order, so it calls closeHost.
                if (AppUtility.isEmptyList(stores)) {
                    Toast.makeText(MannaApp.getAppContext(), R.string.ord_takeout_detail_st_empty, Toast.LENGTH_SHORT).show();
                    closeHost();
                    return;
                }
                store = stores.get(0);
            }
            actionHandler.applyStoreInfo(store);
        } else {
            actionHandler.dispatchLoad();
        }
        // The adapter only tracks the empty-goods hint. Goods selection does nothing here, and the
        // goods list is edited through the goods screen.
        OrderGoodsAdapter adapter = goodsAdapter = new OrderGoodsAdapter(this, orderNo, ordType, orderMode, new OrderGoodsAdapter.OrderGoodsListener() {
            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    emptyGoodsText.setVisibility(View.GONE);
                } else {
                    emptyGoodsText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGoodsSelected(ResGoods.Goods goods) {}
        });
        goodsList.setAdapter(adapter);
    }

    /**
     * Request codes: 100 address search, 2 and 102 reload after allocation or payment, 101 store
     * change, 103 goods list, 104 delivery group, 175 ChoiceDialog results told apart by their
     * ACTION string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The address result class is the dto AddressRecord, not the database
                    // AddressRecord imported at the top.
                    com.callatra.dto.AddressRecord item = (com.callatra.dto.AddressRecord) intent.getExtras().getSerializable("RESULT_ADDR");
                    if (AppUtility.isEmptyValue(item))
                        return;
                    // The helper is updated first so the order's destination string and
                    // coordinates can be copied from it.
                    addressHelper.setAddress(item);

                    orderDetail.setEaAddrStr(addressHelper.getAddrStr());
                    orderDetail.setEaLatY(addressHelper.getLat());
                    orderDetail.setEaLngX(addressHelper.getLng());

                    // Marks the address as chosen (XyAccType "1") and shows it in the address
                    // fields.
                    addGoodsSender.applyAccountInfo();

                    // The destination changed, so the fee is requested again for the new
                    // coordinates.
                    actionHandler.getDeliveryFees();
                }
                break;

            case 2:
            case 102:
                if (resultCode == RESULT_OK) {
                    actionHandler.dispatchLoad();
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    // The chosen code is applied to the order and saved as the session's store
                    // code.
                    String strCode = intent.getExtras().getString("ST_CODE");

                    AddressRecord item = StManager.getInstance().getStore(strCode);

                    // 가맹점 변경
                    actionHandler.applyStoreInfo(item);

                    userSession.setStCode(strCode);

                }
                break;

            // The order amount is rebuilt from the returned goods: per goods (price + four option
            // prices) × count, plus each add-on's price × count. Example: price 8000 with a 500
            // option × 2 = 17000, plus one add-on at 1000 gives 18000.
            case 103:
                if (resultCode == RESULT_OK) {
                    int brandPrice = 0;

                    // Set even when the list comes back empty, so the next save restarts the goods
                    // flow.
                    goodsChanged = true;

                    ArrayList<ResGoods.Goods> list = (ArrayList<ResGoods.Goods>) intent.getExtras().getSerializable("GOODS");
                    if (!AppUtility.isEmptyValue(list)) {
                        for (ResGoods.Goods goodsItem : list) {
                            int optionPrice = 0;

                            optionPrice += StringUtils.parseIntSafe(goodsItem.getOrdPrice());

                            optionPrice += StringUtils.parseIntSafe(goodsItem.getOption1Price());
                            optionPrice += StringUtils.parseIntSafe(goodsItem.getOption2Price());
                            optionPrice += StringUtils.parseIntSafe(goodsItem.getOption3Price());
                            optionPrice += StringUtils.parseIntSafe(goodsItem.getOption4Price());

                            brandPrice += optionPrice * goodsItem.getOrdCnt();

                            if (!AppUtility.isEmptyValue(goodsItem.getAddGoodsList())) {
                                for (ResGoodsOption.Option addItem : goodsItem.getAddGoodsList()) {
                                    brandPrice += StringUtils.parseIntSafe(addItem.getOptionPrice()) * StringUtils.parseIntSafe(addItem.getOrdCnt());
                                }
                            }
                        }
                    }
                    // The adapter gets the new list, which is the list the upload chain later
                    // takes goods from.
                    goodsAdapter.setGoodsList(list);

                    brandPriceEdit.setText(String.valueOf(brandPrice));

                    // Recomputes the pay amount from the new order amount.
                    addGoodsSender.recalculateTotal();
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    // A changed delivery group is only accepted in status 100, 1001 or a waiting
                    // status; later statuses show a toast and keep the old group.
                    if (!orderDetail.getOrdStatusCd().equals("100") && !orderDetail.getOrdStatusCd().equals("1001") && !OrderStatusUtil.isWaitingStatus(orderDetail.getOrdStatusCd())) {
                        Toast.makeText(MannaApp.getAppContext(), "\ubc30\ucc28 \uc774\ud6c4\uc5d0\ub294 \ubc1c\uc8fc\ubc30\uc1a1\uadf8\ub8f9\uc744 \ubc14\uafc0\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                    } else {
                        orderDetail.setDvryTypeCd(intent.getExtras().getString("DVRY_TYPE_CD"));
                        // Passing true also requests a new fee when a destination latitude is
                        // known.
                        addGoodsSender.onDvryTypeChanged(true);
                    }
                }
                break;
            // Every ChoiceDialog opened with request code 175 comes back here, and the ACTION
            // extra picks the branch.
            case 175:
                if (resultCode == RESULT_OK) {
                    String action = intent.getExtras().getString("ACTION");

                    switch (action) {
                        case "Ohter":
                            if (!checkDataLoaded())
                                return;

                            // POSITION 0 opens the transfer list for this order; other positions
                            // do nothing.
                            int programType = intent.getExtras().getInt("POSITION");
                            if (programType == 0) {
                                Intent request = new Intent(MannaApp.getAppContext(), MannaPayTransferListDialog.class);
                                request.putExtra("ORDER_NO", orderNo);
                                startActivity(request);

                                getActivity().overridePendingTransition(R.anim.show_from_right, R.anim.none);
                            }
                            break;
                        case "ReadyTime":
                            // The dialog showed display labels, so the position is looked up in
                            // the parallel list of raw minute values.
                            int delivery = intent.getExtras().getInt("POSITION");
                            String str = phoneHistory.get(delivery);

                            selectedReadyTime = str;

                            addGoodsSender.updateDvryButtonText();

                            break;
                        // For existing orders the path code's column11 flags limit changes. If the
                        // first digit is "0" and the charge type is "2", another choice is
                        // refused. If the second digit is "0" and it is not "2", choosing 2 is
                        // refused. Example: flags "01" with payTypeMode 2 block choosing 0 or 1.
                        case "ChargeType":
                            int chargeTypeIdx = intent.getExtras().getInt("POSITION");

                            if (!ordType.equals("0")) {
                                OrderRecord codeItem = CodeCacheManager.getInstance().getCodeItem("O3", orderDetail.getOrdPathCd());
                                if (!AppUtility.isEmptyValue(codeItem)) {
                                    String ordPathMsg = codeItem.getColumn3();
                                    String paymentMsg = codeItem.getColumn11();

                                    if (paymentMsg.length() >= 2) {
                                        if (paymentMsg.substring(0, 1).equals("0") && payTypeMode == 2 && chargeTypeIdx != 2) {
                                            Toast.makeText(MannaApp.getAppContext(), ordPathMsg + " \uc8fc\ubb38\uc740 \ub3c4\ucc29\uc9c0\uacb0\uc81c\ub85c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        if (paymentMsg.substring(1, 2).equals("0") && payTypeMode != 2 && chargeTypeIdx == 2) {
                                            Toast.makeText(MannaApp.getAppContext(), ordPathMsg + " \uc8fc\ubb38\uc740 \uc120\uacb0\uc81c\ub85c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                            }

                            // Only a choice that passed the checks is stored, and the button label
                            // follows it.
                            deliveryType = chargeTypeIdx;

                            addGoodsSender.updateChargeTypeLabel();
                            break;
                        case "MemoMacroType":
                            String memo = intent.getExtras().getString("STRING");

                            // The macro text is put before the existing memo.
                            addGoodsSender.appendMemo(memo);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be read here, before onCreateView, which reads ordType.
        super.onCreate(savedInstanceState);

        // With no value from getArguments(), an error is shown and the method returns before orderNo, ordType
        // or the session are set.
        if (getArguments() == null) {
            MessageHelper.showToast(R.string.error_param_empty_data);
            closeHost();
            return;
        }

        // 주문번호
        orderNo = getArguments().getString("ORDER_NO");
        // 서비스 타입
        orderMode = getArguments().getInt("ORD_SERVICE_TYPE");
        // ordType is read before any null check, so a bundle without SEARCH_GUBUN fails at the
        // next comparison.
        ordType = getArguments().getString("SEARCH_GUBUN");
        // 세션
        userSession = SessionStore.getInstance();

        // A new order starts with status 100, the session's store, path and pay type "1002",
        // charge type "1", no takeout, one delivery, zero amounts and XyAccType "3". XyAccType "3"
        // makes the update button ask for confirmation until an address is chosen.
        if (ordType.equals("0")) {
            // 주문서 추가
            orderDetail = new ResOrderDetail.OrderDetail();
            orderDetail.setOrdStatusCd("100");
            orderDetail.setOrdCuTel2("");
            orderDetail.setOrdStCode(userSession.getStCode());

            orderDetail.setOrdPathCd("1002");
            orderDetail.setChargeType("1");
            orderDetail.setPayTypeCd("1002");
            orderDetail.setTakeoutYn("N");

            // 디시한 값
            orderDetail.setDvryCnt("1");
            orderDetail.setXyAccType("3");
            orderDetail.setDvryMngFee("0");
            orderDetail.setOrdAmt("0");
            orderDetail.setDiscountAmt("0");
            orderDetail.setSrvAmt("0");
            orderDetail.setPayAmt("0");
            orderDetail.setPayMileage("0");
            orderDetail.setDvryBrAddPrice("0");
            orderDetail.setDvryStAddPrice("0");

            orderDetail.setDvryTypeCd("");
            orderDetail.setDvryTypeName("");
        }
    }

    /**
     * Binds every view into its field and sets the listeners. Several fields alias one button, so
     * visibility changes made later through any alias affect the same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and keeps it in rootView in the same expression; later lookups go
        // through rootView.
        actionLayout = (LinearLayoutCompat) (rootView = inflater.inflate(com.o2osys.baro_manager.R.layout.fragment_order_detail,
                container, false)).findViewById(com.o2osys.baro_manager.R.id.ll_addr);
        dvryLayout = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_dvry);
        pickupView = rootView.findViewById(com.o2osys.baro_manager.R.id.vg_pickup);
        // Kept local because only the visibility rule at the end of this method uses it.
        Button btnMenuStore = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_store);
        btnMenuStore.setOnClickListener(clickListener2);
        (btnMenuDvry = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_dvry)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_menu_goods).setOnClickListener(clickListener2);
        (btnCallDecrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_fees_decrease)).setOnClickListener(clickListener2);
        (btnCallIncrease = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_fees_increase)).setOnClickListener(clickListener2);
        (edtFeeNum = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_fees)).setOnFocusChangeListener(focusChangeListener);
        penaltyAmtText = (AppCompatTextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_penalty_amt);
        detailBarLayout = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_penalty_amt);
        discountText = (AppCompatTextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_total_dvry_amt);
        (addItemButton = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_br_add_price_decrease))
                .setOnClickListener(clickListener2);
        // the branch add-price controls are tagged TRUE
        Boolean addPriceTag = Boolean.TRUE;
        // A TRUE tag lets applyStatusViews show the add price buttons and enable the field in the
        // statuses that allow editing; a FALSE tag keeps them hidden and disabled.
        addItemButton.setTag(addPriceTag);
        (brAddPriceIncreaseButton = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_br_add_price_increase))
                .setOnClickListener(clickListener2);
        brAddPriceIncreaseButton.setTag(addPriceTag);
        (addPriceField = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_br_add_price))
                .setOnFocusChangeListener(focusChangeListener);
        addPriceField.setTag(addPriceTag);
        // The add price row is kept local and hidden for new orders below.
        ViewGroup llAddPrice = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_add_price);
        dvryExChargeText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_ex_charge);
        addressDistanceText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_address_distance);
        elapsedView = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_progress_time);
        (agenciesDecreaseButton = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_agencies_count_decrease))
                .setOnClickListener(clickListener2);
        (agenciesIncreaseButton = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_agencies_count_increase))
                .setOnClickListener(clickListener2);
        agenciesCountText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_agencies_count);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_customer_phone_call).setOnClickListener(clickListener2);
        customerNameEdit = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_customer_name);
        (phoneInput = (EditTextTel) rootView.findViewById(com.o2osys.baro_manager.R.id.et_customer_phone_number))
                .setOnEditorActionListener(editorActionListener);
        customerPhoneText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_customer_phone_number);
        (btnClearTel = btnCustomerSearch = (ImageButton) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_customer_search)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_address_map).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_search_address).setOnClickListener(clickListener2);
        addressOneEdit = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_1);
        buildingNameEdit = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_buildingName);
        // 집화(1009) 주문의 고객주소 입력란: 보일 때만 입력받는다.
        specialOrderEdit = customerAddrEdit = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_customer_addr);
        changeAddressButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_change_address);
        addrDetail = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_address_2);
        deliveryAddrText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_sa_app_addr_title);
        appAddressInput = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_sa_app_addr);
        memoEdit = (EditText) rootView.findViewById(com.o2osys.baro_manager.R.id.et_memo);
        payTypeText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_pay_type);
        (cthWkGroup = (ViewGroup) rootView.findViewById(com.o2osys.baro_manager.R.id.vg_cth_wk)).setOnClickListener(clickListener2);
        (cthWkButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_cth_wk)).setOnClickListener(clickListener2);
        pickupTimeText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_pickup_time);
        pickupStatusButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_pickup_status);
        dateLabel = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_order_shop_name);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_order_shop_tel).setOnClickListener(clickListener2);
        pathCdText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_path_cd);
        bottomBar = (LinearLayoutCompat) rootView.findViewById(com.o2osys.baro_manager.R.id.ll_path_cd);
        dvryTypeNameText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_dvry_type_name);
        (brandPriceEdit = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_ord_amt)).setOnFocusChangeListener(focusChangeListener);
        (deliveryPriceEdit = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_discount_amt))
                .setOnFocusChangeListener(focusChangeListener);
        (couponInput = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_srv_amt)).setOnFocusChangeListener(focusChangeListener);
        (discountInput = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_pay_mileage))
                .setOnFocusChangeListener(focusChangeListener);
        // This field is the pay amount (et_pay_amt), filled by recalculateTotal and sent as
        // PayAmt.
        addPriceEdit = (EditTextNumber) rootView.findViewById(com.o2osys.baro_manager.R.id.et_pay_amt);
        (chargeTypeButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_charge_type)).setOnClickListener(clickListener2);
        rootView.findViewById(com.o2osys.baro_manager.R.id.btn_payment).setOnClickListener(clickListener2);
        (btnStatusReceipt = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_receipt)).setOnClickListener(clickListener);
        (btnAccept = btnStatusReady = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_ready)).setOnClickListener(clickListener);
        (allocationStatusButton = btnStatusAllocation = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_allocation))
                .setOnClickListener(clickListener);
        (btnComplete = btnStatusStart = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_start)).setOnClickListener(clickListener);
        (btnStatusPickup = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_pickup)).setOnClickListener(clickListener);
        (btnCancelAsk = btnStatusComplete = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_complete))
                .setOnClickListener(clickListener);
        (addMemoButton = btnInquiry = inquiryButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_inquiry)).setOnClickListener(clickListener);
        (btnReject = btnStatusCancel = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel)).setOnClickListener(clickListener);
        Button btnCancelToCopy = btnCancelCopy = btnStatusCancelToCopy = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel_to_copy);
        btnCancelToCopy.setOnClickListener(clickListener);
        (btnReady = btnStatusWkCancel = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_wk_cancel))
                .setOnClickListener(clickListener);
        (btnWait = btnStatusWait = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_wait)).setOnClickListener(clickListener);
        (requestButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_request)).setOnClickListener(clickListener);
        (updateButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update)).setOnClickListener(clickListener);
        (addButton = btnUpdateReady = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update_ready)).setOnClickListener(clickListener);
        (btnUpdateReAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_update_re_aj)).setOnClickListener(clickListener);
        (btnUpdate = btnStatusCancelToAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_status_cancel_to_aj))
                .setOnClickListener(clickListener);
        (btnCancelAj = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_cancel_aj)).setOnClickListener(clickListener);
        (btnExit = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_exit)).setOnClickListener(clickListener);
        (btnOther = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_bottom_other)).setOnClickListener(clickListener);
        (btnDvryTime = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_ready_time)).setOnClickListener(clickListener2);
        (authTelButton = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_auth_tel)).setOnClickListener(clickListener2);
        // Shown or hidden by the goods adapter's count callback.
        emptyGoodsText = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_goods_empty);
        (goodsList = (RecyclerView) rootView.findViewById(com.o2osys.baro_manager.R.id.rv_goods_group))
                .setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        (btnMemoMacro = (Button) rootView.findViewById(com.o2osys.baro_manager.R.id.btn_memo_macro)).setOnClickListener(clickListener2);
        amountView = (TextView) rootView.findViewById(com.o2osys.baro_manager.R.id.tv_ready_time);
        // 0 is View.VISIBLE and 8 is View.GONE; the top and bottom areas start visible and may be
        // hidden below or by the status binders.
        rootView.findViewById(com.o2osys.baro_manager.R.id.vg_top).setVisibility(0);
        rootView.findViewById(com.o2osys.baro_manager.R.id.vg_bottom).setVisibility(0);
        // A new order shows the store picker and hides the ready time text, the add price row and
        // the copy button. An existing order hides the store picker, and ordType "2" also hides
        // the bottom area.
        if (ordType.equals("0")) {
            btnMenuStore.setVisibility(0);
            amountView.setVisibility(8);
            llAddPrice.setVisibility(8);
            btnCancelToCopy.setVisibility(8);
        } else {
            btnMenuStore.setVisibility(8);
            if (ordType.equals("2")) {
                rootView.findViewById(com.o2osys.baro_manager.R.id.vg_bottom).setVisibility(8);
            }
        }
        // 권한 레벨에 따라 단계 버튼과 하단 버튼을 사용할 수 있게 한다.
        addGoodsSender.setupStepperButtons();
        return rootView;
    }

    /**
     * Stops ticking while paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        resetTimer();
    }

    /**
     * Lists a customer's addresses in the search dialog; tapping a row selects that address.
     */
    private class AddrAdapter extends ArrayAdapter<ResSearchCustomer.Addr> {
        /**
         * Stores the index for the coordinate fallback in the submit requests, closes the dialog,
         * and applies the address, which also requests a new fee.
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
            // Rows are reused through the view holder tag, so each bind rewrites the text and the
            // click listener.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(com.o2osys.baro_manager.R.layout.item_customer_addr, parent, false);
                viewHolder = new AddrViewHolder();
                viewHolder.addrText = (TextView) convertView.findViewById(com.o2osys.baro_manager.R.id.tv_addr);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddrViewHolder) convertView.getTag();
            }
            // A null item leaves the reused row as it was.
            if (AppUtility.isEmptyValue(item)) {
                return convertView;
            }
            // The joined address parts are followed by the detail part (addr5) once more.
            String addrString = OrderStatusUtil.joinAddress(item.getCuAddr4(), item.getCuAddr5(), item.getCuAddr6(),
                    item.getCuAddr8(), item.getCuAddr9(), item.getCuAddr10(), item.getCuAddr11(), item.getCuAddr12());
            viewHolder.addrText.setText(addrString + " " + item.getCuAddr5());
            // The listener captures this position and item, which is why it is set again on every
            // bind.
            convertView.setOnClickListener(v -> selectAddr(position, item, v));
            return convertView;
        }

        /**
         * Resource id 0 is passed because getView inflates its own row layout.
         */
        private AddrAdapter(Context context, ArrayList<ResSearchCustomer.Addr> list) {
            super(context, 0, list);
        }

        private class AddrViewHolder {
            private TextView addrText;
        }
    }

    /**
     * Sends every server request of this screen and handles the replies. Requests are built as
     * field strings separated by U+2502 and tagged with a TCP count; the replies are parsed with
     * ResponseHeader or a response class. Out code "1" is success, and any other code shows the
     * server message.
     */
    public class DeliveryRequestHandler {
        /**
         * Confirmation path for status changes: calls changeOrderStatus again with confirmed true
         * and the same callback.
         */
        private void onRequestConfirm(String data, ResultCallback callback, DialogInterface dialogInterface, int which) {
            changeOrderStatus(data, true, callback);
        }

        /**
         * Confirmation path for requestDelivery: submitByType runs validation again before
         * sending.
         */
        private void onStatusConfirm(String data, DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.actionHandler.submitByType(true, data);
        }

        /**
         * Cancelling the submit dialog in any way must re-enable both buttons, which the click
         * handler disabled.
         */
        private void onDismissButtonClick(DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.requestButton.setEnabled(true);
            OrderDetailFragment.this.inquiryButton.setEnabled(true);
        }

        private void onDialogCancel(DialogInterface dialogInterface) {
            OrderDetailFragment.this.requestButton.setEnabled(true);
            OrderDetailFragment.this.inquiryButton.setEnabled(true);
        }

        private void onStatusConfirmAgain(String data, DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.actionHandler.submitByType(true, data);
        }

        private void onCloseButtonClick(DialogInterface dialogInterface, int which) {
            OrderDetailFragment.this.requestButton.setEnabled(true);
            OrderDetailFragment.this.inquiryButton.setEnabled(true);
        }

        private void onDialogDismiss(DialogInterface dialogInterface) {
            OrderDetailFragment.this.requestButton.setEnabled(true);
            OrderDetailFragment.this.inquiryButton.setEnabled(true);
        }

        /**
         * Final step of the goods chain for orderMode 1, run once every goods is uploaded. It
         * sends ST01_31_V01 with the order number and calls closeHost on success.
         */
        private void modOrdGoodsName() {
            OrderDetailFragment.this.showProgress();
            // request fields are separated by U+2502
            String orderField = OrderDetailFragment.this.orderNo + "\u2502";
            // The count ties the reply to this request in TcpManager.
            String requestKey = MessageHelper.nextTcpCount();
            String request = JsonParser.getInstance().buildRequest("AAD1", "ST01_31_V01", "" + orderField, requestKey);
            TcpManager.getInstance().sendTcp(requestKey, request, new TcpManager.ResponseCallback() {
                private void handleResponse(String response) {
                    try {
                        ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                        if ("1".equals(header.getOutCode())) {
                            // For a new order the preference chooses between the short success
                            // text and the one with a settings hint, and a sound plays before
                            // closeHost.
                            if (OrderDetailFragment.this.ordType.equals("0")) {
                                if (PrefsStore.getInstance().getBoolean("A1_TODAY_SERVICE_YN", true)) {
                                    MessageHelper.showDialogWithFallback(header.getOutMsg(),
                                            ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt));
                                } else {
                                    MessageHelper.showDialogWithFallback(header.getOutMsg(),
                                            ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt)
                                            + ResourceUtil.getString(com.o2osys.baro_manager.R.string.delivery_request_success_receipt_setting));
                                }
                                AlarmNotifier.playSound(com.o2osys.baro_manager.R.raw.complete_request_delivery);
                                OrderDetailFragment.this.closeHost();
                            } else {
                                MessageHelper.showDialogWithFallback(header.getOutMsg(),
                                        com.o2osys.baro_manager.R.string.msg_update_success);
                                OrderDetailFragment.this.closeHost();
                            }
                        } else {
                            MessageHelper.showToast(header.getOutMsg());
                        }
                    } catch (Exception e) {
                        AppLogger.logError(OrderDetailFragment.this.tag, "modOrdGoodsName succ", e);
                        MessageHelper.showToast(com.o2osys.baro_manager.R.string.error_message);
                    } finally {
                        OrderDetailFragment.this.hideProgress();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The reply is handled only while an activity is attached and then on its UI
                    // thread; without an activity the reply is dropped and the progress stays up.
                    if (OrderDetailFragment.this.getActivity() != null) OrderDetailFragment.this.getActivity().runOnUiThread(() -> handleResponse(response));
                }

                @Override
                public void onFailure(String message) {
                    // Called on the callback thread, not on the UI thread.
                    OrderDetailFragment.this.hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                }
            });
        }

        /**
         * Sends ST01_34_V01. On success the goods chain goes on and the screen stays open.
         */
        private void modOrderGoodsReset() {
            // Sent with the order number and the user id, ST01_34_V01 resets the goods on the
            // server before the chain uploads the current list again.
            OrderDetailFragment.this.showProgress();
            String orderField = OrderDetailFragment.this.orderNo + "\u2502";
            String userField = OrderDetailFragment.this.userSession.getUserId() + "\u2502";
            String requestKey = MessageHelper.nextTcpCount();
            String request = JsonParser.getInstance().buildRequest("AAD1", "ST01_34_V01", orderField + userField, requestKey);
            TcpManager.getInstance().sendTcp(requestKey, request, new TcpManager.ResponseCallback() {
                private void handleResponse(String response) {
                    try {
                        ResponseHeader header = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                        if ("1".equals(header.getOutCode())) {
                            MessageHelper.showDialog(header.getOutMsg());
                            // Continues the goods chain with the first remaining goods; the progress
                            // is still hidden in finally after this call returns.
                            OrderDetailFragment.this.dispatchNextGoods();
                        } else {
                            MessageHelper.showToast(header.getOutMsg());
                        }
                    } catch (Exception e) {
                        AppLogger.logError(OrderDetailFragment.this.tag, "modOrderGoodsReset succ", e);
                        MessageHelper.showToast(com.o2osys.baro_manager.R.string.error_message);
                    } finally {
                        OrderDetailFragment.this.hideProgress();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    if (OrderDetailFragment.this.getActivity() != null) OrderDetailFragment.this.getActivity().runOnUiThread(() -> handleResponse(response));
                }

                @Override
                public void onFailure(String message) {
                    OrderDetailFragment.this.hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                }
            });

        }

        /**
         * Validation must pass first. orderMode 1 uses updateOrder, while 3 and 31 use
         * updateOrderWithName; other modes do nothing, and the callback is never called.
         */
        private void saveOrder(ResultCallback callback) {
            if(!validateInput()) {
                return;
            }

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

        /**
         * Shortcut without a callback.
         */
        private void changeOrderStatus(String status, boolean confirmed) {
            this.changeOrderStatus(status, confirmed, null);
        }

        /**
         * Two-phase: with confirmed false only a dialog is shown. Its OK button leads to
         * reAdjustOrder(false, true), which saves the order, and the save callback leads to
         * reAdjustOrder(true, true), which sends the re-adjust request.
         */
        private void reAdjustOrder(boolean adjust, boolean confirmed) {
            if(confirmed) {
                if(adjust) {
                    showProgress();

                    // Sends the order number and the current local status; success shows a
                    // completion message, any other out code shows the server's message.
                    OrderApi.reAdjustOrder(orderNo, orderDetail.getOrdStatusCd(), new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(final String response) {
                            runOnUi(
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
                                            AppLogger.logError(tag, "modA1OrdReAj succ", e);
                                            MessageHelper.showToast(R.string.error_message);
                                        }
                                        finally {
                                            hideProgress();
                                        }
                                    }
                            );
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            runOnUi(()-> {
                                hideProgress();
                                MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                            });
                        }
                    });

                }
                else {
                    // 주문저장후, 재정산
                    this.saveOrder(new ResultCallback() {
                        @Override
                        public void onSuccess(final String success) {
                            // Runs from updateOrder's success, which may call closeHost or restart
                            // the goods flow in the same pass.
                            reAdjustOrder(true, true);
                        }

                        @Override public void onFailure(String errorMessage) {}
                    });
                }
            }
            else {
                // 팝업
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The dialog passes adjust through unchanged, so the click handler's false means
                // saving comes first.
                builder.setTitle(getString(R.string.ord_takeout_detail_change_status));        // 상태변경
                builder.setMessage("재정산 하시겠습니까?");
                builder.setPositiveButton(R.string.ok, (dialog, which) -> onConfirmDialog(adjust, dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
                builder.show();
            }
        }

        /**
         * Two-phase like reAdjustOrder. On a confirmed success: 1001, 4002 and final statuses call
         * closeHost, unless 4002 comes with a callback, which then takes over. Other statuses play
         * a sound on a move to 3003, update the local status, reload the order and then call the
         * callback.
         */
        private void changeOrderStatus(String newStatus, boolean confirmed, ResultCallback callback) {
            if(confirmed) {
                // Sends both the current local status and the new one, so callers that set the
                // local status first, like copyOrder, change what the server receives.
                OrderApi.changeOrderStatus(orderNo, orderDetail.getOrdStatusCd(), newStatus, orderMode, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        runOnUi(
                                ()-> {
                                    try {
                                        // Set only by copyOrder, so the copied order's status
                                        // request calls closeHost without reading the reply.
                                        if(finishOnUpdate) {
                                            closeHost();
                                        }
                                        else {

                                            // 헤더를 분석한다.
                                            ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                            // 정상메시지일 경우
                                            if ("1".equals(responseHeader.getOutCode())) {
                                                if (newStatus.equals("1001") || newStatus.equals("4002") || OrderStatusUtil.isFinalStatus(newStatus)) {
                                                    // The cancel-to-adjustment flow gets control here
                                                    // and decides on its own whether to call closeHost.
                                                    if (callback != null && newStatus.equals("4002")) {
                                                        callback.onSuccess("");
                                                        return;
                                                    }

                                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.setting_system_complete);
                                                    closeHost();
                                                    return;
                                                }

                                                // 상태변경 완료
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.setting_system_complete);

                                                // 상태가 3003으로 바뀌었을 때만 음성재생한다.
                                                if (!AppUtility.isEmptyValue(orderDetail.getOrdStatusCd()) && !orderDetail.getOrdStatusCd().equals(newStatus)) {
                                                    // The sound plays only on a real move to 3003; the
                                                    // local status is still the old one at this point.
                                                    if ("3003".equals(newStatus)) {
                                                        AlarmNotifier.playSound(R.raw.start_delivery);
                                                    }
                                                }

                                                // Updated locally before the reload so code running
                                                // before the reload sees the new status.
                                                orderDetail.setOrdStatusCd(newStatus);

                                                // Reloads the order so the form and buttons match
                                                // the server after the change.
                                                actionHandler.dispatchLoad();

                                                // 정상처리
                                                if (callback != null) {
                                                    callback.onSuccess("");
                                                }
                                            } else {
                                                // 오류발생됨. 입력화면을 닫지 않고 메세지만 출력한다.
                                                MessageHelper.showToast(responseHeader.getOutMsg());

                                                if (callback != null) {
                                                    callback.onFailure("");
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e) {
                                        AppLogger.logError(tag, "getOrdInfo", e);
                                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                    }
                                    finally {
                                        hideProgress();
                                    }
                                }

                        );
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        runOnUi(
                                ()-> {
                                    // A failure of the copied order's status request also calls
                                    // closeHost.
                                    hideProgress();
                                    if (finishOnUpdate) {
                                        closeHost();
                                    } else {
                                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                                        if (callback != null) {
                                            callback.onFailure("");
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
                // The status name comes from a string resource named ord_status_cd_ plus the code.
                builder.setMessage(ActivityUtils.getStringByName("ord_status_cd_" + newStatus) + " " + getString(R.string.ord_takeout_detail_question));
                builder.setPositiveButton(R.string.ok, (dialog, which) -> onRequestConfirm(newStatus, callback, dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
                builder.show();
            }
        }


        //
        // 배차요청을 한다.
        private void changeOrderGoodsName() {
            // 데이터를 요청한다.
            showProgress();

            // 1. sendMessage.
            String body = orderNo + "\u2502";
            // Final step of the goods chain for orderMode 3. A301_11_V01 is sent with the order
            // number; success shows a message, plays a sound for a new order and calls closeHost.
            String tcpCount = MessageHelper.nextTcpCount();
            String jsonText = JsonParser.getInstance().buildRequest("AAD1", "A301_11_V01", body + "", tcpCount);
            TcpManager.getInstance().sendTcp(tcpCount, jsonText, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUi(
                            ()-> {
                                try {
                                    // 헤더를 분석한다.
                                    ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                    // 정상메시지일 경우
                                    if ("1".equals(responseHeader.getOutCode())) {
                                        if(ordType.equals("0")) {
                                            // 설정값에 따라 안내문구를 덧붙인다.
                                            if(PrefsStore.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false)) {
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
                                            AlarmNotifier.playSound(R.raw.complete_request_delivery);

                                            // 입력화면을 닫는다.
                                            closeHost();
                                        }
                                        else {
                                            MessageHelper
                                                    .showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                            // 입력화면을 닫는다.
                                            closeHost();
                                        }
                                    }
                                    else {
                                        // 오류발생됨. 입력화면을 닫지 않고 메세지만 출력한다.
                                        MessageHelper.showToast(responseHeader.getOutMsg());
                                    }
                                }
                                catch (Exception e) {
                                    AppLogger.logError(tag, "modOrdGoodsName succ", e);
                                    MessageHelper.showToast(R.string.error_message);
                                }
                                finally {
                                    hideProgress();
                                }
                            }
                    );
                }

                @Override
                public void onFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                }
            });
        }

        //
        // 모든 상품을 다시 요청한다.
        private void resetOrderGoods2() {
            // Used by restartOrderFlow for orderMode 3. A301_12_V01 with the order number and user
            // id resets the goods on the server, and success starts uploading the current goods
            // list.
            showProgress();

            // 1. sendMessage.
            String body = orderNo + "\u2502" + userSession.getUserId() + "\u2502";
            String tcpCount = MessageHelper.nextTcpCount();
            String jsonText = JsonParser.getInstance().buildRequest("AAD1", "A301_12_V01", body + "", tcpCount);
            TcpManager.getInstance().sendTcp(tcpCount, jsonText,
                    new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUi(
                            ()-> {
                                try {
                                    // 헤더를 분석한다.
                                    ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                    // 정상메시지일 경우
                                    if ("1".equals(responseHeader.getOutCode())) {
                                        MessageHelper.showDialog(responseHeader.getOutMsg());

                                        dispatchNextGoods();
                                    }
                                    else {
                                        // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                        MessageHelper.showToast(responseHeader.getOutMsg());
                                    }
                                }
                                catch (Exception e) {
                                    AppLogger.logError(tag, "modOrderGoodsReset succ", e);
                                    MessageHelper.showToast(R.string.error_message);
                                }
                                finally {
                                    hideProgress();
                                }
                            }
                    );
                }

                @Override
                public void onFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "" , "Y");
                }
            });
        }

        //
        // 상품내역이 변경된 상태에서, 주문모드에 맞춰 상품을 다시 올린다.
        private void restartOrderFlow() {
            // Runs after a save when goodsChanged is set. Each variant resets the server goods,
            // then dispatchNextGoods uploads the list and ends in dispatchByMode's final request.
            // Other modes, including 31, do nothing, so the screen stays open.
            switch (orderMode) {
                case 1:
                    modOrderGoodsReset();
                    break;
                case 3:
                    this.resetOrderGoods2();
                    break;
            }
        }

        /**
         * Picks the final request of the goods chain by orderMode; other modes end the chain
         * without a request.
         */
        private void dispatchByMode()
        {
            switch (orderMode) {
                case 1:
                    modOrdGoodsName();
                    break;
                case 3:
                    this.changeOrderGoodsName();
                    break;
            }
        }

        // 주문정보를 수정한다.
        private void updateOrder(final ResultCallback callback) {
            // Saves an order in orderMode 1 through OrderApi.modifyOrder. It fills a copy of
            // orderDetail with the form's values and leaves the model itself unchanged, since a
            // reload replaces the model later.
            showProgress();

            try {
                // CloneNotSupportedException or any other failure while building the copy lands in
                // the outer catch, which hides the progress and shows the generic error.
                ResOrderDetail.OrderDetail value = (ResOrderDetail.OrderDetail)orderDetail.clone();
                value.setOrdNo(orderNo);
                value.setOrdCuTel(phoneInput.getString());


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

                // Empty strings are sent unless both destination coordinates are present.
                if(CommonUtil.isEmpty(addressHelper.getLng()) || CommonUtil.isEmpty(addressHelper.getLat())) {
                    value.setEaLngX("");
                    value.setEaLatY("");
                }
                else {
                    value.setEaLngX(addressHelper.getLng());
                    value.setEaLatY(addressHelper.getLat());
                }

                value.setOrdMemo(memoEdit.getText().toString());
                value.setDvryAddMemo(deliveryMemo);

                // A ready time is sent only when the current choice and the load-time snapshot
                // both exist and differ. The value is the absolute result of
                // DateUtils.parseOrDefault on the ready change date plus the choice; e.g. if that
                // yields 10 and "30" is chosen, "40" is sent. Otherwise an empty ready time is
                // sent.
                if(!AppUtility.isEmptyValue(selectedReadyTime) && !AppUtility.isEmptyValue(customerPhone) && !StringUtils.isEqual(selectedReadyTime,customerPhone)) {
                    value.setReadyTime(("" + (Math.abs(DateUtils.parseOrDefault("",orderDetail.getReadyChangeDate(),"0")) + StringUtils.parseIntSafe(selectedReadyTime))));
                }
                else {
                    value.setReadyTime("");
                }


                // 주문금액을 항목에 세팅한다.
                value.setOrdAmt("" + StringUtils.parseIntSafe(brandPriceEdit.getString()));
                value.setDiscountAmt(""+StringUtils.parseIntSafe(deliveryPriceEdit.getString()));
                value.setSrvAmt("" + StringUtils.parseIntSafe(couponInput.getString()));
                // The pay amount is sent as shown in its field, not recomputed here.
                value.setPayAmt("" + StringUtils.parseIntSafe(addPriceEdit.getString()));      // UI에 보여지는 대로 처리한다.

                value.setPayMileage("" + StringUtils.parseIntSafe(discountInput.getString()));

                // Removes deliveryDiscount, which setFeeAmount added, and floors at 0.
                int dvryFeeAmount = getFeeAmount() - deliveryDiscount;
                value.setDvryAmt( StringUtils.intToString( (dvryFeeAmount < 0) ? 0 : dvryFeeAmount) );

                value.setDvryCnt(StringUtils.intToString(dvryCount));

                int addPrice = getAddPrice();

                // Negative values are sent as 0.
                value.setDvryBrAddPrice(StringUtils.intToString( ((addPrice < 0) ? 0 : addPrice) ));

                // deliveryType 2 changes only the charge type; the pay type code kept in the copy
                // stays as it was.
                switch (deliveryType) {
                    case 0: value.setChargeType("1"); value.setPayTypeCd("1002"); break;
                    case 1: value.setChargeType("1"); value.setPayTypeCd("1001"); break;
                    case 2: value.setChargeType("2");       break;
                }

                OrderApi.modifyOrder(value, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        runOnUi(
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
                                                // restartOrderFlow or closeHost also runs.
                                                callback.onSuccess("");
                                            }

                                            //
                                            // 상품이 변경된게 있으면, 이곳으로 분기하여, 다시 요청을 한다.
                                            if (goodsChanged) {
                                                actionHandler.restartOrderFlow();
                                            } else {
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                                // 입력화면을 닫는다.
                                                closeHost();
                                            }
                                        }
                                        else {
                                            if (callback != null) {
                                                callback.onFailure("");
                                            }

                                            // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                            MessageHelper.showToast(responseHeader.getOutMsg());
                                        }
                                    }
                                    catch (Exception e) {
                                        if (callback != null) {
                                            callback.onFailure("");
                                        }

                                        AppLogger.logError(tag, "updateOrder succ", e);
                                        MessageHelper.showToast(R.string.error_message);
                                    }
                                    finally {
                                        hideProgress();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        hideProgress();
                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");

                        if (callback != null) callback.onFailure(errorMessage);
                    }
                });

            }
            catch(Exception e) {
                hideProgress();
                MessageHelper.showToastWithMode(R.string.error_message, "" , "Y");
            }
        }

        // 고객명을 포함하여 주문정보를 수정한다.
        private void updateOrderWithName(final ResultCallback callback) {
            // Saves an order in orderMode 3 or 31. The request resembles updateOrder's and adds
            // the customer name, but it sends no ready time, mileage or branch add price, so those
            // keep the values copied from orderDetail.
            showProgress();

            try {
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

                if(CommonUtil.isEmpty(addressHelper.getLng()) || CommonUtil.isEmpty(addressHelper.getLat())) {
                    value.setEaLngX("");
                    value.setEaLatY("");
                }
                else {
                    value.setEaLngX(addressHelper.getLng());
                    value.setEaLatY(addressHelper.getLat());
                }

                value.setOrdMemo(memoEdit.getText().toString());
                value.setDvryAddMemo(deliveryMemo);

                // 주문금액을 항목에 세팅한다.
                value.setOrdAmt("" + StringUtils.parseIntSafe(brandPriceEdit.getString()));
                value.setPayAmt("" + StringUtils.parseIntSafe(addPriceEdit.getString()));
                value.setSrvAmt("" + StringUtils.parseIntSafe(couponInput.getString()));
                value.setDiscountAmt("" + StringUtils.parseIntSafe(deliveryPriceEdit.getString()));

                int dvryFeeAmount = getFeeAmount() - deliveryDiscount;
                value.setDvryAmt( StringUtils.intToString( (dvryFeeAmount < 0) ? 0 : dvryFeeAmount) );

                value.setDvryCnt(StringUtils.intToString(dvryCount));

                // Same charge mapping as updateOrder.
                switch (deliveryType) {
                    case 0: value.setChargeType("1"); value.setPayTypeCd("1002"); break;
                    case 1: value.setChargeType("1"); value.setPayTypeCd("1001"); break;
                    case 2: value.setChargeType("2");       break;
                }

                OrderApi.modifyOrderWithName(value, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        runOnUi(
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

                                            if (goodsChanged) {
                                                actionHandler.restartOrderFlow();
                                            } else {
                                                MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.msg_update_success);

                                                // 입력화면을 닫는다.
                                                closeHost();
                                            }
                                        }
                                        else {
                                            if (callback != null) {
                                                callback.onFailure("");
                                            }

                                            // 오류발생됨. 화면을 닫지 않고 메세지만 출력한다.
                                            MessageHelper.showToast(responseHeader.getOutMsg());
                                        }
                                    }
                                    catch (Exception e) {
                                        if (callback != null) {
                                            callback.onFailure("");
                                        }

                                        AppLogger.logError(tag, "updateOrder succ", e);
                                        MessageHelper.showToast(R.string.error_message);
                                    }
                                    finally {
                                        hideProgress();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        hideProgress();
                        MessageHelper.showToastWithMode(errorMessage, "" , "Y");

                        if (callback != null) callback.onFailure(errorMessage);
                    }
                });

            }
            catch(Exception e) {
                hideProgress();
                MessageHelper.showToastWithMode(R.string.error_message, "" , "Y");
            }
        }

        /**
         * orderMode 3 version of sendOrderGoods: the same field layout sent as A301_09_V01. On
         * success the server's outVal tags this goods' add-ons in dispatchDelivery; a goods
         * without add-ons moves the chain to the next goods.
         */
        private void sendOrderGoodsAlt(ResGoods.Goods goods, ResGoodsDetail.Goods goodsDetail) {
            showProgress();

            // Fields in layout order: store, member code, order number, store goods number, count,
            // tax flag, price, then the discount price, period and time from the detail, a fixed
            // 1, the name, and the four options. Empty option prices and numbers are sent as "0".
            StringBuilder param = new StringBuilder();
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
            String sendPacket = JsonParser.getInstance().buildRequest("AAD1", "A301_09_V01", param.toString(), TcpCnt);

            TcpManager.getInstance().sendTcp(TcpCnt, sendPacket,
                    new TcpManager.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                // Any out code other than "1" stops the chain after the toast, and
                                // so does a success without data.
                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());
                                }
                                else if (!AppUtility.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!AppUtility.isEmptyValue(goods.getAddGoodsList()))
                                    {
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
                                AppLogger.logError(tag, "putOrdGoods succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            runOnUi(() -> handleResponse(text, goods));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        /**
         * orderMode 3 version of sendAddGoods. It takes the first add-on off the goods' list and
         * sends it as A301_10_V01 with the goods line code, adding two extra empty trailing
         * fields. The reply loops through dispatchDelivery until no add-ons are left.
         */
        private void sendAddGoodsRaw(ResGoods.Goods goods, String gyout_cd) {
            showProgress();

            // Callers check that the add-on list is not empty; this takes and removes its first
            // entry before sending.
            ResGoodsOption.Option firstAddGoods = goods.getAddGoodsList().get(0);

            goods.getAddGoodsList().remove(0);

            StringBuilder param = new StringBuilder();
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
            String sendPacket = JsonParser.getInstance().buildRequest("AAD1", "A301_10_V01", param.toString(), TcpCnt);

            TcpManager.getInstance().sendTcp(TcpCnt, sendPacket,
                    new TcpManager.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods, String pathCd) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());

                                }
                                else if (!AppUtility.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    // The same goods object is passed on, so each round sends the
                                    // next remaining add-on with the same line code.
                                    if(!AppUtility.isEmptyValue(goods.getAddGoodsList()))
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
                                AppLogger.logError(tag, "putOrdAddGoods succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            runOnUi(() -> handleResponse(text, goods, gyout_cd));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        /**
         * orderMode 1 goods upload with ST01_26_V02. The field layout matches sendOrderGoodsAlt,
         * and the reply moves the chain to the add-ons or to the next goods.
         */
        private void sendOrderGoods(ResGoods.Goods goods, ResGoodsDetail.Goods goodsDetail) {
            showProgress();

            StringBuilder param = new StringBuilder();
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
            String sendPacket = JsonParser.getInstance().buildRequest("AAD1", "ST01_26_V02", param.toString(), TcpCnt);

            TcpManager.getInstance().sendTcp(TcpCnt, sendPacket,
                    new TcpManager.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());
                                }
                                else if (!AppUtility.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    // The server's outVal becomes the line code for every add-on
                                    // of this goods.
                                    if(!AppUtility.isEmptyValue(goods.getAddGoodsList()))
                                    {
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
                                AppLogger.logError(tag, "putOrdGoods succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            runOnUi(() -> handleResponse(text, goods));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        /**
         * orderMode 1 add-on upload with ST01_27_V02. It takes the first remaining add-on off the
         * list, sends it with the goods line code, and repeats through dispatchDelivery until the
         * list is empty.
         */
        private void sendAddGoods(ResGoods.Goods goods, String gyout_cd) {
            showProgress();

            ResGoodsOption.Option firstAddGoods = goods.getAddGoodsList().get(0);

            goods.getAddGoodsList().remove(0);

            StringBuilder param = new StringBuilder();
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
            String sendPacket = JsonParser.getInstance().buildRequest("AAD1", "ST01_27_V02", param.toString(), TcpCnt);

            TcpManager.getInstance().sendTcp(TcpCnt, sendPacket,
                    new TcpManager.ResponseCallback() {
                        private void handleResponse(String json, ResGoods.Goods goods, String pathCd) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showToast(responseHeader.getOutMsg());

                                }
                                else if (!AppUtility.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    if(!AppUtility.isEmptyValue(goods.getAddGoodsList()))
                                    {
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
                                AppLogger.logError(tag, "putOrdAddGoods succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            runOnUi(() -> handleResponse(text, goods, gyout_cd));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");
                        }
                    }
            );
        }

        /**
         * Registers a new order and then uploads its goods. With omit_alert false it only shows a
         * confirmation dialog, whose OK button comes back through submitByType with true. The
         * confirmed path builds the ST01_11_V09 field list, and success stores the new order
         * number and starts dispatchNextGoods.
         */
        private void requestDelivery(boolean omit_alert, String order_type_cd) {
            final AlertDialog.Builder ab;

            if ( !omit_alert)
            {
                ab = new AlertDialog.Builder(OrderDetailFragment.this.getActivity());

                // Only "2001" gets its own message; every other status, 4003 for inquiry included,
                // uses the second text.
                if(order_type_cd.equals("2001"))
                {
                    ab.setMessage("주문이 배달요청 상태로 접수됩니다. 접수하시겠습니까?");
                }
                else
                {
                    ab.setMessage("주문이 문의 상태로 접수됩니다. 접수하시겠습니까?");
                }

                ab.setPositiveButton(R.string.ok, (dialog, which) -> onStatusConfirm(order_type_cd, dialog, which));

                ab.setNegativeButton(R.string.franchisee_info_update_confirm_cancel_button,
                        (dialog, which) -> onDismissButtonClick(dialog, which));

                // Back or outside taps re-enable the buttons like the negative button does.
                ab.setOnCancelListener(dialog -> onDialogDismiss(dialog));

                ab.show();
                return;
            }

            showProgress();
            StringBuilder param = new StringBuilder();
            // The packet is positional: adding or dropping one append shifts every later field.
            CommonUtil.append(param, SessionStore.getInstance().getMemberCode());
            CommonUtil.append(param, SessionStore.getInstance().getMemberId());
            // Order type "1" sends "1001" in this field; every other type sends "1003".
            CommonUtil.append(param, orderType.equals("1") ? "1001" : "1003");
            CommonUtil.append(param, order_type_cd);
            CommonUtil.append(param, orderDetail.getOrdPathCd());
            CommonUtil.append(param, orgOrderNo);
            String phone = phoneInput.getString();
            CommonUtil.append(param, phone);
            CommonUtil.append(param, phone);
            CommonUtil.append(param, "");
            CommonUtil.append(param, memoEdit.getText().toString());
            CommonUtil.append(param, "N");
            CommonUtil.append(param, "");

            int readyTimeNum = StringUtils.parseIntSafe(selectedReadyTime); // 요리 및 배달 준비시간
            // When column26 is "A" or "Y", column10 minutes are added to the sent ready time.
            // Example: "20" chosen and column10 "10" send 30. The raw choice is sent again as the
            // last field.
            if (dvryType.getColumn26().equals("A") || dvryType.getColumn26().equals("Y")) {
                readyTimeNum += StringUtils.parseIntSafe(dvryType.getColumn10());
            }

            CommonUtil.appendIntField(param, readyTimeNum);
            CommonUtil.append(param, "");
            CommonUtil.append(param, appAddressInput.getText().toString());
            CommonUtil.append(param, addressHelper.getZipCode());
            CommonUtil.append(param, addressHelper.getBaseAddress());
            CommonUtil.append(param, addressHelper.getDong());
            CommonUtil.append(param, addressHelper.getRoadAddress());
            CommonUtil.append(param, addrDetail.getText().toString());
            CommonUtil.append(param, addressHelper.getBuildingName());
            CommonUtil.append(param, "");

            String cuLatY = null;
            String cuLngX = null;

            // Coordinates chosen through the address search win. Without them, the address picked
            // from the customer search is used, and with neither both fields are null.
            if (StringUtils.hasText(addressHelper.getLng())
                    && StringUtils.hasText(addressHelper.getLat())) {
                // 직접 입력한 좌표가 우선
                cuLatY = addressHelper.getLat();
                cuLngX = addressHelper.getLng();
            }
            else if (customerSearchResult != null &&
                    selectedAddrIndex != -1) {
                cuLatY = customerSearchResult.getAddrList().get(selectedAddrIndex).getCuLatY();
                cuLngX = customerSearchResult.getAddrList().get(selectedAddrIndex).getCuLngX();
            }

            CommonUtil.append(param, cuLatY);
            CommonUtil.append(param, cuLngX);
            CommonUtil.append(param, "");

            CommonUtil.appendIntField(param, StringUtils.parseIntSafe(brandPriceEdit.getString()));
            CommonUtil.appendIntField(param, StringUtils.parseIntSafe(deliveryPriceEdit.getString()));
            // Charge "2" only for deliveryType 2; pay "1002" only for deliveryType 0.
            CommonUtil.append(param, deliveryType > 1 ? "2" : "1");
            CommonUtil.append(param, deliveryType == 0 ? "1002" : "1001");
            CommonUtil.appendIntField(param, StringUtils.parseIntSafe(addPriceEdit.getString()));
            CommonUtil.appendIntField(param, StringUtils.parseIntSafe(discountInput.getString()));
            CommonUtil.appendIntField(param, StringUtils.parseIntSafe(couponInput.getString()));
            CommonUtil.append(param, orderDetail.getDvryTypeCd());
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, orderDetail.getDvryPayType());

            // The fee typed may be raised but never lowered below the fee last returned by the
            // server. Example: deliveryFee 3500 with 3000 typed sends 3500.
            int amt = getFeeAmount();
            if (amt < deliveryFee) {
                amt = deliveryFee;
            }
            CommonUtil.appendIntField(param, amt); //배달비
            CommonUtil.appendIntField(param, dvryCount); //배달건수
            CommonUtil.append(param, "");
            CommonUtil.append(param, "N");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, addressHelper.getSidoCode());
            CommonUtil.append(param, addressHelper.getSigunguCode());
            CommonUtil.append(param, addressHelper.getDongCode());
            CommonUtil.append(param, addressHelper.getRoadCode());
            CommonUtil.append(param, addressHelper.getBuildingCode());
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");
            CommonUtil.append(param, "");

            CommonUtil.append(param, selectedReadyTime);

            String TcpCnt = MessageHelper.nextTcpCount();
            String sendPacket = JsonParser.getInstance().buildRequest("AAD1", "ST01_11_V09", param.toString(), TcpCnt);

            TcpManager.getInstance().sendTcp(TcpCnt, sendPacket,
                    new TcpManager.ResponseCallback() {
                        private void handleResult(String json) {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(json, ResponseHeader.class);

                                if (!"1".equals(responseHeader.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), responseHeader.getOutMsg(), Toast.LENGTH_SHORT).show();
                                } else if (AppUtility.isEmptyData(responseHeader)) {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.error_message_empty_data);
                                } else {
                                    MessageHelper.showDialog(responseHeader.getOutMsg());
                                    //오더번호 갱신.
                                    orderNo = responseHeader.getOutVal();
                                    // Starts the goods chain with the new order number.
                                    dispatchNextGoods();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "putRequestDelivery succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                // The buttons are re-enabled after success too, while the goods
                                // chain runs on.
                                hideProgress();

                                requestButton.setEnabled(true);
                                inquiryButton.setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess(String text) {
                            runOnUi(() -> handleResult(text));
                        }

                        @Override
                        public void onFailure(String msg) {
                            OrderDetailFragment.this.hideProgress();
                            MessageHelper.showToastWithMode(msg, "", "Y");

                            // Failure arrives off the UI thread, so only the button changes are
                            // wrapped in runOnUi.
                            runOnUi(() -> {
                                requestButton.setEnabled(true);
                                inquiryButton.setEnabled(true);
                            });
                        }
                    }
            );
        }

        /**
         * Validation runs on both the first call and the confirmed call. Order type "7" goes to
         * submitOrder, and every other type goes to requestDelivery.
         */
        private void submitByType(boolean checked,
                                  String stCodeStatus) {
            if (!validateInput()) return;
            if ("7".equals(orderType))
                submitOrder(checked,
                        stCodeStatus);
            else requestDelivery(checked,
                    stCodeStatus);
        }

        /**
         * Submits a new order of type "7" through A301_03_V01. The customer name is checked (at
         * most 50), a confirmation dialog comes first, and the confirmed call sends the order and
         * the address parts, then starts the goods chain with the returned number.
         */
        private void submitOrder(
                boolean isChecked,
                String stCodeStatus
        ) {
            if (
                    !InputValidator.validate(
                            customerNameEdit.getText().toString(),
                            "고객명",
                            "max:50",
                            customerNameEdit)
            ) return;
            if (!isChecked) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                // "6101" and any other status get different confirmation texts.
                if (stCodeStatus.equals("6101"))
                    alertBuilder.setMessage("주문이 집화요청 상태로 접수됩니다. 접수하시겠습니까?");
                else
                    alertBuilder.setMessage("주문이 문의 상태로 접수됩니다. 접수하시겠습니까?");

                alertBuilder.setPositiveButton(R.string.ok, (dialog, which) -> onStatusConfirmAgain(
                        stCodeStatus, dialog, which));

                alertBuilder.setNegativeButton(R.string.franchisee_info_update_confirm_cancel_button, (dialog, which) -> onCloseButtonClick(dialog, which));

                alertBuilder.setOnCancelListener((dialog) -> onDialogCancel(dialog));

                alertBuilder.show();

                return;
            }

            showProgress();

            // 요청 항목은 '│' 로 구분하여 이어 붙인다
            StringBuilder params = new StringBuilder();
            String SEP = "│";

            // Positional packet: user id, then an account flag ("7" when AppFlavor reports account
            // type seven, else "5"), then the fixed order type "1009", the status and the path
            // code.
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isAccountTypeSeven())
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
            // The customer address field is visible only for 1009 orders, and this method only
            // runs for them.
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

            // Coordinate choice matches requestDelivery, except that with no coordinates two empty
            // fields are sent.
            if (StringUtils.hasText(addressHelper.getLng()) && StringUtils.hasText(addressHelper.getLat())) {
                params.append(addressHelper.getLat() + SEP); // 위도
                params.append(addressHelper.getLng() + SEP); // 경도
            } else {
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
            // deliveryType 0 or 1 sends charge "1" and 2 sends "2"; pay "1002" only for 0.
            params.append((deliveryType <= 1 ? "1" : "2") + SEP);
            params.append((deliveryType == 0 ? "1002" : "1001") + SEP);
            params.append(StringUtils.toNumberString(couponInput.getString()) + SEP);
            params.append(StringUtils.toNumberString(addPriceEdit.getString()) + SEP);
            params.append(orderDetail.getDvryTypeCd() + SEP);
            params.append(SEP);
            params.append(SEP);
            params.append(orderDetail.getDvryPayType() + SEP);

            // 입력된 배송비가 조회된 배송비보다 적으면 조회된 배송비를 보낸다
            int fee_adjust = getFeeAmount();
            if (fee_adjust < deliveryFee) fee_adjust = deliveryFee;

            params.append(fee_adjust + SEP);
            params.append(dvryCount + SEP);
            params.append(SEP);
            params.append(memoEdit.getText().toString() + SEP);
            params.append(SEP);
            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "A301_03_V01",
                    params.toString(),
                    tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                    runOnUi(() ->
                            enableButtons());
                }

                private void enableButtons() {
                    requestButton.setEnabled(true);
                    inquiryButton.setEnabled(true);
                }

                private void handleResponse(String data) {
                    try {
                        ResOrderRegi resOrderRegi = JsonParser.getInstance().fromJson(
                                data, ResOrderRegi.class);

                        if ("1".equals(resOrderRegi.getOutCode())) {
                            MessageHelper.showDialog(resOrderRegi.getOutMsg());
                            // The order number from the server replaces the current one before the
                            // goods are uploaded.
                            orderNo = resOrderRegi.getOutVal();
                            OrderDetailFragment.this.dispatchNextGoods();
                        } else
                            Toast.makeText(
                                    MannaApp.getAppContext(),
                                    resOrderRegi.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        AppLogger.logError(
                                tag,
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

        /**
         * Sends the next add-on by orderMode; mode 31 sends nothing, and the chain stops.
         */
        private void dispatchDelivery(
                ResGoods.Goods selectedGoods,
                String ordGdNo
        ) {
            if (orderMode == 1)
                sendAddGoods(
                        selectedGoods,
                        ordGdNo);
            else if (orderMode == 3)
                sendAddGoodsRaw(
                        selectedGoods,
                        ordGdNo);
        }

        /**
         * Sends the goods line by orderMode; mode 31 sends nothing, and the chain stops.
         */
        private void dispatchDetail(
                ResGoods.Goods selectedGoods,
                ResGoodsDetail.Goods goodsDetail
        ) {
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
         * Asks the server to copy the order with ST01_05_V01: order number, user id, the account
         * flag and a fixed "2". The reply handling then moves the copy on and calls closeHost.
         */
        private void copyOrder() {
            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orderNo + SEP);
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isAccountTypeSeven())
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

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResCopyOrder resCopyOrder = JsonParser.getInstance().fromJson(
                                data, ResCopyOrder.class);

                        // On success the screen switches to the copy. orderNo is replaced by the
                        // first returned order, and the local status is set to "1001" before
                        // changeOrderStatus("2001", true) runs. An empty order list throws and ends in
                        // the generic error toast.
                        if ("1".equals(resCopyOrder.getOutCode())) {
                            finishOnUpdate = true;
                            orderNo = resCopyOrder.getOrderDetail().get(0).getOrderNo();
                            orderDetail.setOrdStatusCd("1001");
                            DeliveryRequestHandler.this.changeOrderStatus("2001", true);
                            MessageHelper.showToast(R.string.setting_system_complete);
                        } else
                            MessageHelper.showToast(resCopyOrder.getOutMsg());
                    } catch (Exception e) {
                        AppLogger.logError(
                                tag,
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
            // Repeats the caller's empty check because the inner method can be reached without the
            // outer one.
            if (AppUtility.isEmptyString(phone)) {
                MessageHelper.showToast(R.string.search_customer_phone_number_hint);
                return;
            }

            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            // ST01_10_V01 takes the store code and the phone number.
            params.append(orgOrderNo + SEP);
            params.append(phone + SEP); // 전화번호
            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_10_V01",
                    params.toString(),
                    tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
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
                                .getInstance().fromJson(data, ResSearchCustomer.class);

                        // A success with customers stores the whole response. No address shows a
                        // message, exactly one is applied at once, and more than one opens the
                        // selection dialog. A success without customers only shows a message.
                        if ("1".equals(resSearchCustomer.getOutCode())) {
                            if (!AppUtility.isEmptyList(resSearchCustomer.getCustomerList())) {
                                customerSearchResult = resSearchCustomer;

                                // The response is stored before this check, so a customer with no
                                // address still replaces the previous result.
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
                        AppLogger.logError(
                                tag,
                                "searchCustomer succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        /**
         * Sends ST01_32_V01 with the order number, user id, account flag and current local status.
         * Success shows a completion message and reloads the order.
         */
        private void cancelAdjustment() {
            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orderNo + SEP);
            params.append(userSession.getUserId() + SEP);
            if (AppFlavor.isAccountTypeSeven())
                params.append("7" + SEP);
            else
                params.append("5" + SEP);
            params.append(orderDetail.getOrdStatusCd() + SEP);

            final String tcpCount = MessageHelper.nextTcpCount();
            final String reqPacket = JsonParser.getInstance().buildRequest(
                    "AAD1",
                    "ST01_32_V01",
                    params.toString(),
                    tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResponseHeader responseHeader = JsonParser.getInstance().fromJson(
                                data, ResponseHeader.class);

                        if ("1".equals(responseHeader.getOutCode())) {
                            MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), "정산취소가 완료되었습니다");
                            DeliveryRequestHandler.this.dispatchLoad();
                        } else
                            MessageHelper.showToast(responseHeader.getOutMsg());
                    } catch (Exception e) {
                        AppLogger.logError(
                                tag,
                                "cancelAj succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        /**
         * Requests the shared delivery fee with ST01_06_V03 and returns at once without a delivery
         * type code. Success stores the fee and memo, writes the fee field, and shows the
         * surcharge and the distance.
         */
        private void getDeliveryFees() {
            if (AppUtility.isEmptyString(orderDetail.getDvryTypeCd()))
                return;

            showProgress();

            StringBuilder params = new StringBuilder();
            String SEP = "│";
            params.append(orgOrderNo + SEP);
            params.append(orderDetail.getDvryTypeCd() + SEP);
            params.append(orderDetail.getSaLatY() + SEP); // 출발지 위도
            params.append(orderDetail.getSaLngX() + SEP); // 출발지 경도
            // Destination coordinates come from addressHelper when both are present, otherwise
            // from orderDetail.
            if (!AppUtility.isEmptyString(addressHelper.getLat()) &&
                    !AppUtility.isEmptyString(addressHelper.getLng())) {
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

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
                            handleResponse(data));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }

                private void handleResponse(String data) {
                    try {
                        ResDvry resDvry = JsonParser.getInstance().fromJson(
                                data, ResDvry.class);

                        if ("1".equals(resDvry.getOutCode())) {
                            // The memo from this reply is sent with the next save.
                            deliveryMemo = resDvry.getOutVal();
                            int new_fee;
                            // Only the first entry of the fee list is read.
                            new_fee = StringUtils.parseIntSafe(resDvry.getDvryList().get(0).getDvryFee());

                            // The field holds the fee plus deliveryDiscount, so this message shows
                            // whenever the two differ, even if the fee itself did not change.
                            if (getFeeAmount() != (new_fee)) {
                                MessageHelper.showDialogWithFallback(resDvry.getOutMsg(), "공유배달료가 갱신되었습니다");
                            }

                            // Also raises the floor that requestDelivery and submitOrder apply to
                            // the sent fee.
                            deliveryFee = new_fee;
                            setFeeAmount(deliveryFee);

                            addGoodsSender.showSurcharge(resDvry.getDvryList().get(0).getDvryExCharge());
                            addGoodsSender.showDistance(resDvry.getDvryList().get(0).getDvryDistance());
                        } else
                            Toast.makeText(
                                    MannaApp.getAppContext(),
                                    resDvry.getOutMsg(),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        AppLogger.logError(
                                tag,
                                "getFees succ",
                                e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }
            });
        }

        /**
         * Gets the detail of one goods with ST05_28_V01 and passes it to dispatchDetail. The
         * progress shown here is hidden by the send step or the reply handler.
         */
        private void fetchGoodsDetail(ResGoods.Goods goods) {
            showProgress();

            // Goods without a store goods number, or with "0", skip the request and use a default
            // detail: tax "N", empty discount period and time, discount price "0".
            if (!StringUtils.hasText(goods.getStGoodsNo()) ||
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

            TcpManager.getInstance().sendTcp(tcpCount, reqPacket, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    runOnUi(() ->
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
                        ResGoodsDetail resGoodsDetail = JsonParser.getInstance().fromJson(
                                data, ResGoodsDetail.class);

                        if ("1".equals(resGoodsDetail.getOutCode())) {
                            // Only the first detail row is used; an empty list shows a no-data
                            // message and stops the chain.
                            if (!AppUtility.isEmptyValue(resGoodsDetail) && !AppUtility.isEmptyList(resGoodsDetail.getGoods()))
                                DeliveryRequestHandler.this.dispatchDetail(
                                        goods,
                                        resGoodsDetail.getGoods().get(0));
                            else
                                MessageHelper.showDialogWithFallback(resGoodsDetail.getOutMsg(), "데이터가 없습니다.");
                        } else
                            MessageHelper.showToast(resGoodsDetail.getOutMsg());
                    } catch (Exception e) {
                        AppLogger.logError(
                                tag,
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
         * orderMode 1 loader. Every failure, empty result or parse error calls closeHost, so the
         * screen never stays open without data.
         */
        private void loadOrderDetail() {
            showProgress();

            OrderApi.requestOrderDetail(
                    orderNo,
                    ordType,
                    new TcpManager.ResponseCallback() {
                        @Override
                        public void onSuccess(String data) {
                            runOnUi(
                                    () -> handleResponse(data));
                        }

                        @Override
                        public void onFailure(String error) {
                            runOnUi(
                                    () -> handleFailure(error));
                        }

                        private void handleFailure(String error) {
                            hideProgress();
                            MessageHelper.showToastWithMode(error, "", "Y");
                            closeHost();
                        }

                        private void handleResponse(String data) {
                            try {
                                ResOrderDetail orderDetailResponse = JsonParser
                                        .getInstance()
                                        .fromJson(data, ResOrderDetail.class);

                                if ("1".equals(orderDetailResponse.getOutCode())) {
                                    if (!AppUtility.isEmptyList(orderDetailResponse.getOrderDetail())) {
                                        MessageHelper.showDialog(orderDetailResponse.getOutMsg());
                                        orderDetail = orderDetailResponse.getOrderDetail().get(0);
                                        // The service type is set to 1 before binding, because the
                                        // subtitle's status name depends on it.
                                        orderDetail.setOrdServiceType(1);
                                        DeliveryRequestHandler.this.applyOrderDetail();
                                    } else {
                                        MessageHelper.showDialogWithFallback(orderDetailResponse.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                                        closeHost();
                                    }
                                } else {
                                    MessageHelper.showToast(orderDetailResponse.getOutMsg());
                                    closeHost();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(
                                        tag,
                                        "getOrdA1Info succ",
                                        e);
                                MessageHelper.showToast(R.string.error_message);
                                closeHost();
                            } finally {
                                hideProgress();
                            }
                        }
                    });

        }

/**
 * orderMode 31 loader. The first row of the reply becomes an OrderDetail through
 * OrderRepository.getTakeoutOrder, and any failure calls closeHost.
 */
private void loadTakeoutOrder() {
            showProgress();
            OrderApi.getTakeoutOrderInfo(orderNo, ordType, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String responseData) {
                    runOnUi(() -> handleResponse(responseData));
                }


                private void handleResponse(String responseData) {
                    try {
                        ResText resText = JsonParser.getInstance().fromJson(responseData, ResText.class);
                        if (!"1".equals(resText.getOutCode())) {
                            MessageHelper.showToast(resText.getOutMsg());
                            OrderDetailFragment.this.closeHost();
                            return;
                        }

                        if (AppUtility.isEmptyValue(resText.getRow1())) {
                            MessageHelper.showDialogWithFallback(resText.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                            OrderDetailFragment.this.closeHost();
                        } else {
                            MessageHelper.showDialog(resText.getOutMsg());
                            orderDetail = OrderRepository.getInstance().getTakeoutOrder(resText.getRow1().get(0));

                            applyOrderDetail();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getOrdA3Info succ", e);
                        MessageHelper.showToast(R.string.error_message);
                        OrderDetailFragment.this.closeHost();
                    } finally {
                        hideProgress();
                    }
                }

                private void handleFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                    OrderDetailFragment.this.closeHost();
                }

                @Override
                public void onFailure(final String errorMessage) {
                    runOnUi(() -> handleFailure(errorMessage));
                }
            });
        }

        /**
         * orderMode 3 loader. It works like loadTakeoutOrder but converts the row with
         * getDeliveryOrder.
         */
        private void loadDeliveryOrder() {
            showProgress();
            OrderApi.getDeliveryOrderInfo(orderNo, ordType, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String responseData) {
                    runOnUi(() -> handleResponse(responseData));
                }


                private void handleResponse(String responseData) {
                    try {
                        ResText resText = JsonParser.getInstance().fromJson(responseData, ResText.class);
                        if (!"1".equals(resText.getOutCode())) {
                            MessageHelper.showToast(resText.getOutMsg());
                            OrderDetailFragment.this.closeHost();
                            return;
                        }

                        if (AppUtility.isEmptyValue(resText.getRow1())) {
                            MessageHelper.showDialogWithFallback(resText.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);
                            OrderDetailFragment.this.closeHost();
                        } else {
                            MessageHelper.showDialog(resText.getOutMsg());
                            orderDetail = OrderRepository.getInstance().getDeliveryOrder(resText.getRow1().get(0));

                            applyOrderDetail();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getOrdA3Info succ", e);
                        MessageHelper.showToast(R.string.error_message);
                        OrderDetailFragment.this.closeHost();
                    } finally {
                        hideProgress();
                    }

                }

                private void handleFailure(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                    OrderDetailFragment.this.closeHost();
                }

                @Override
                public void onFailure(final String errorMessage) {
                    runOnUi(() -> handleFailure(errorMessage));
                }
            });
        }

        /**
         * Picks the loader by orderMode; other modes load nothing.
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
         * Runs after each load. It looks up the delivery type, which may call closeHost, takes the
         * store type for cthWkCode, and sets the two phone flags. Then it binds the form.
         */
        private void applyOrderDetail() {
            addGoodsSender.onDvryTypeChanged(false);
            AddressRecord store = StManager.getInstance().getStore(orderDetail.getOrdStCode());
            cthWkCode = "";
            if (!AppUtility.isEmptyValue(store)) {
                cthWkCode = store.getStoreType();
            }
            // The phone flags compare the session's branch code and delivery type code with the
            // order's; when both differ, bindOrderDetail shows a masked number instead of the
            // field.
            if (userSession.getBrCode().equals(orderDetail.getOrdBrCode())) {
                hasCustomerTel = true;
            } else {
                hasCustomerTel = false;
            }
            if (userSession.getDvryTypeCd().equals(orderDetail.getDvryTypeCd())) {
                hasCu050Num= true;
            } else {
                hasCu050Num= false;
            }

            // The name field is filled only when visible, because updateOrderWithName sends its
            // text.
            if (customerNameEdit.getVisibility() == View.VISIBLE) {
                customerNameEdit.setText(orderDetail.getOrdCuName());
            }
            addGoodsSender.bindOrderDetail();
        }

        /**
         * Sets up a new order for a store and calls closeHost when the store is missing. It copies
         * store code, name, phones and pickup coordinates, clears the destination coordinates and
         * resets the today number, then takes the delivery type, pickup memo, ready time and order
         * type. Finally it binds the form.
         */
        private void applyStoreInfo(AddressRecord store) {
            if (AppUtility.isEmptyValue(store)) {
                MessageHelper.showToast(R.string.ord_takeout_detail_st_empty);
                closeHost();
                return;
            }

            orderDetail.setOrdStCode(store.getStCode());
            orderDetail.setOrdStName(store.getStName());
            orderDetail.setOrdStTel(store.getStTel());
            orderDetail.setAuthTel(store.getAuthTel());

            orderDetail.setSaLatY(store.getLatY());
            orderDetail.setSaLngX(store.getLngX());
            orderDetail.setEaLatY("");
            orderDetail.setEaLngX("");
            orderDetail.setOrdTodayNo("0");

            orderDetail.setDvryTypeCd(store.getDvryTypeCd());
            cthWkCode = store.getStoreType();
            orderDetail.setSaAppAddr(store.getAppAddr());

            orderDetail.setDvryPayType("1");
            // The store's ready time is both the first choice and the minimum validateInput
            // accepts.
            selectedReadyTime = store.getReadyTime();
            dvryTimeMillis = StringUtils.parseLongSafe(selectedReadyTime);
            orderType = store.getOrderType();

            // Runs before the orderMode switch below; with no cached delivery type it calls
            // closeHost.
            addGoodsSender.onDvryTypeChanged(false);

            // Order type "7" switches this screen to mode 3 and order type "1009", which changes
            // the submit path, the goods protocol and the status view rules.
            if(orderType.equals("7")){
                orderMode =3;
                orderDetail.setOrdTypeCd("1009");

            }

            addGoodsSender.bindOrderDetail();

        }



        /**
         * Confirmation path for reAdjustOrder; the flag passes through unchanged.
         */
        private void onConfirmDialog(boolean flag, DialogInterface dialogInterface, int which) {
            reAdjustOrder(flag, true);
        }

    }

    /**
     * Fills views from orderDetail and the fragment fields, and recomputes derived amounts and
     * labels. It sends no requests, except that applyAddress and onDvryTypeChanged may ask for a
     * new fee.
     */
    private class OrderDetailViewBinder {

        /**
         * Shows the ready time: "0" gives the immediate label, any other value gives minutes. For
         * a new order whose delivery type has column26 "A" or "Y" and a non-zero column10, the
         * extra minutes are appended. Example: "20" and column10 "10" show "20분+10분".
         */
        private void updateDvryButtonText() {
            if (ordType.equals("0")) {
                if (dvryType != null &&
                        (dvryType.getColumn26().equals("A") || dvryType.getColumn26().equals("Y")) &&
                        !dvryType.getColumn10().equals("0")) {
                    btnDvryTime.setText((!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시") + "+" + dvryType.getColumn10() + "분");
                } else {
                    btnDvryTime.setText(!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시");
                }
            } else {
                btnDvryTime.setText(!selectedReadyTime.equals("0") ? selectedReadyTime + "분" : "즉시");
            }
        }

        private void applyTaDvryCallLayout() {
            AppLogger.logDebug(tag, "notifyTaDvryCall (0)");
            if (AppFlavor.isLimitedMode()&&OrderStatusUtil.isRestrictedStatus(orderDetail.getOrdStatusCd())) {
                closeHost();
                return;
            }
            AppLogger.logDebug(tag, "notifyTaDvryCall (1)");
            btnCallDvry.setEnabled(false);

            btnCallIncrease.setVisibility(View.VISIBLE);
            btnCallDecrease.setVisibility(View.VISIBLE);
            edtFeeNum.setEnabled(true);
            agenciesDecreaseButton.setVisibility(View.VISIBLE);
            agenciesIncreaseButton.setVisibility(View.VISIBLE);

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
         * Status button rules for orderMode 1, applied after hideAllActionButtons. Aliases share
         * views: btnAccept is the ready button, btnReject cancel, addButton update-ready,
         * btnInquiry and addMemoButton inquiry, btnCancelAsk complete, btnComplete start, btnReady
         * worker cancel, btnUpdate cancel-to-adjustment, and btnCancelCopy cancel-to-copy.
         */
        private void applyStatusViews() {

            if (!StringUtils.hasText(orderDetail.getOrdStatusCd())) {
                return;
            }

            // The timer stops for final statuses, and for any ordType other than "1".
            if (("4002".equals(orderDetail.getOrdStatusCd())
                    || "4001".equals(orderDetail.getOrdStatusCd())
                    || !ordType.equals("1")) && refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }

            // ordType "2" keeps every button hidden.
            if (ordType.equals("2")) {
                return;
            }

            switch (orderDetail.getOrdStatusCd()) {
                // A new order offers only request and inquiry, and the pickup memo becomes
                // editable.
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
                case "1002":
                    allocationStatusButton.setVisibility(View.VISIBLE);
                    // falls through
                case "1007":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    // The add price controls show only while their tags are TRUE, as onCreateView
                    // sets them.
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
                // 2001 and 2002 share one set of buttons.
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
                // In 3005 only complete and wait are shown; no update is possible.
                case "3005":
                    btnCancelAsk.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    break;

                case "4001":
                    updateButton.setVisibility(View.VISIBLE);
                    btnInquiry.setVisibility(View.VISIBLE);
                    btnWait.setVisibility(View.VISIBLE);
                    // The adjustment cancel and copy buttons need cancelAjYn "A" and org order
                    // number "0".
                    if ("A".equals(orderDetail.getCancelAjYn())
                            && orderDetail.getOrgOrdNo().equals("0")) {
                        btnCancelAj.setVisibility(View.VISIBLE);
                        btnCancelCopy.setVisibility(View.VISIBLE);
                    }
                    break;

                // In 4002 the cancel-to-adjustment and cancel buttons show but start disabled;
                // cancel-to-adjustment is enabled only under the "A" and "0" rule.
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

                // In 4003 the cancel button is enabled, and cancel-to-adjustment follows the same
                // rule as in 4002.
                case "4003":
                    updateButton.setVisibility(View.VISIBLE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    btnUpdate.setEnabled(false);
                    btnReject.setVisibility(View.VISIBLE);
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
         * orderMode 31 view: once a status exists, the top and bottom areas are hidden.
         */
        private void hideTopBottomAreas() {
            if (!StringUtils.hasText(orderDetail.getOrdStatusCd())) {
                return;
            }
            rootView.findViewById(R.id.vg_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.vg_bottom).setVisibility(View.GONE);
        }

        /**
         * Status rules for orderMode 3; any status without its own case, 4002 included, hides the
         * top and bottom areas.
         */
        private void applySimpleStatusViews() {
            if (!StringUtils.hasText(orderDetail.getOrdStatusCd())) {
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

        /**
         * Shows the helper's address and building name, and marks the address as chosen with
         * XyAccType "1", which turns off the update button's warning.
         */
        private void applyAccountInfo() {
            addressOneEdit.setText(addressHelper.getAddress());
            buildingNameEdit.setText(addressHelper.getBuildingName());
            orderDetail.setXyAccType("1");
        }


        /**
         * A count of 1 is shown through the count string with its own number, a count of 2 through
         * the same string with "3", and 3 or more as fixed text.
         */
        private void updateDvryCountText() {
            if (dvryCount >= 3) {
                agenciesCountText.setText("5건이상");
            } else if (dvryCount == 2) {
                agenciesCountText.setText(getString(R.string.ord_takeout_detail_dvry_cnt, "3"));
            } else {
                agenciesCountText.setText(getString(R.string.ord_takeout_detail_dvry_cnt, "" + dvryCount));
            }
        }

        /**
         * The fee and count steppers need level 3, the branch add price controls level 1, and
         * every bottom action button level 3. AppFlavor.setEnabledByLevel decides from the level.
         */
        private void setupStepperButtons() {
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_fees_decrease), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.et_fees), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_fees_increase), 3);

            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_agencies_count_decrease), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_agencies_count_increase), 3);

            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_br_add_price_decrease), 1);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.et_br_add_price), 1);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_br_add_price_increase), 1);

            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_request), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_update), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_receipt), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_update_ready), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_allocation), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_start), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_ready), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_update_re_aj), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_complete), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_inquiry), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_pickup), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_wk_cancel), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_wait), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_cancel), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_cancel_to_aj), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_cancel_aj), 3);
            AppFlavor.setEnabledByLevel(rootView.findViewById(R.id.btn_bottom_status_cancel_to_copy), 3);
        }

        /**
         * Writes the label of the current charge type on the charge type button.
         */
        private void updateChargeTypeLabel() {
            // A single remaining label is used whatever deliveryType holds. For example, labels [a,
            // b, c] with charge type "2" and the branch flag off become [c], and c is shown
            // although deliveryType is 2.
            String chargeType = (chargeTypeLabels.size() == 1) ? chargeTypeLabels.get(0) : chargeTypeLabels.get(deliveryType);
            // When the path code's extra is "1" and the label is the prepaid one, the pay type
            // name is added in brackets.
            if ("1".equals(CodeCacheManager.getInstance().getCodeExtra("O3", orderDetail.getOrdPathCd()))
                    && "선결제".equals(chargeType)) {
                String payTypeName = CodeCacheManager.getInstance().getCodeName("O7", orderDetail.getPayTypeCd());
                if (!CommonUtil.isEmpty(payTypeName)) {
                    chargeType = chargeType + "(" + payTypeName + ")";
                }
            }
            chargeTypeButton.setText(chargeType);
        }

        /**
         * With null, the destination is rebuilt from the order without a fee request. With a
         * searched address, the helper, the order's destination string and coordinates, and the
         * detail field are updated, and a fee is requested.
         */
        private void applyAddress(ResSearchCustomer.Addr addr) {
            if (AppUtility.isEmptyValue(orderDetail)) {
                return;
            }
            if (AppUtility.isEmptyValue(addr)) {
                addressHelper.setFromOrder(orderDetail);
                addrDetail.setText(StringUtils.concat(orderDetail.getEaAddr5(), orderDetail.getEaAddr7()));
            } else {
                // The empty second argument is passed to AddressHelper.setFromAddr as given.
                addressHelper.setFromAddr(addr, "");
                orderDetail.setEaAddrStr(addressHelper.getAddrStr());
                orderDetail.setEaLatY(addressHelper.getLat());
                orderDetail.setEaLngX(addressHelper.getLng());
                addrDetail.setText(addr.getCuAddr5());
            }

            applyAccountInfo();
            if (!AppUtility.isEmptyValue(addr)) {
                actionHandler.getDeliveryFees();
            }
        }

        private void bindOrderDetail() {
            // Every later request reads the store code from here, so a bind must happen before
            // them.
            orgOrderNo = orderDetail.getOrdStCode();
            // The customer address field is visible only for order type 1009, which is what
            // submitOrder sends.
            specialOrderEdit.setVisibility(StringUtils.isEqual(orderDetail.getOrdTypeCd(), "1009") ? View.VISIBLE : View.GONE);
            showSurcharge(orderDetail.getDvryExCharge());
            // Resets all buttons and then shows those allowed for the status and mode.
            hideAllActionButtons();
            if (ordType.equals("0")) {
                updateDvryButtonText();
            } else {
                // Any failure while setting the subtitle is logged and skipped, so binding
                // continues.
                try {
                    if (getActivity() instanceof AppCompatActivity) {
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        if (activity.getSupportActionBar() != null) {
                            ActionBar actionBar = activity.getSupportActionBar();
                            actionBar.setSubtitle(getString(R.string.ord_takeout_detail_sub_title,
                                    StringUtils.pad(orderDetail.getOrdTodayAllNo(), 6, '0')) + " ["
                                    + OrderStatusUtil.getStatusName(orderDetail.getOrdStatusCd(), orderDetail.getOrdServiceType()) + "]");
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logError(tag, "onDataChanged", e);
                }

                // 남은시간을 +, -로 표시
                long lastTime = DateUtils.getRemainMinutes(orderDetail);
                if (lastTime > 0) {
                    amountView.setText("-" + StringUtils.formatNumber(lastTime) + "분");
                } else {
                    amountView.setText("+" + StringUtils.formatNumber(Math.abs(lastTime)) + "분");
                }

                // Picks the first raw ready value that is at least the remaining minutes. Example:
                // values 0, 10, 20, 30 with 15 minutes left pick "20". If none fits,
                // dvryTimeMillis stays 0 and the previous choice remains.
                dvryTimeMillis = 0;
                for (String readyTime : phoneHistory) {
                    if (lastTime <= StringUtils.parseLongSafe(readyTime)) {
                        selectedReadyTime = readyTime;
                        dvryTimeMillis = StringUtils.parseLongSafe(readyTime);
                        updateDvryButtonText();
                        break;
                    }
                }

                // The snapshot that updateOrder compares with the current choice.
                customerPhone = selectedReadyTime;
            }

            storeAddPrice = StringUtils.parseIntSafe(orderDetail.getDvryStAddPrice());
            branchAddPrice = StringUtils.parseIntSafe(orderDetail.getDvryBrAddPrice());
            // The floor is set first, then the add price is written through it.
            setAddPrice(branchAddPrice);
            deliveryFee = StringUtils.parseIntSafe(orderDetail.getDvryAmt());
            // The order's delivery amount becomes both the floor and the field value; setFeeAmount
            // adds deliveryDiscount.
            setFeeAmount(deliveryFee);

            // The penalty row shows only for a positive amount, with grouping from 1000 up.
            int penaltyAmt = StringUtils.parseIntSafe(orderDetail.getPenaltyAmt());
            if (penaltyAmt > 0) {
                detailBarLayout.setVisibility(View.VISIBLE);
            } else {
                detailBarLayout.setVisibility(View.GONE);
            }

            if (penaltyAmt >= 1000) {
                penaltyAmtText.setText(NumberFormat.getInstance().format(penaltyAmt));
            } else {
                penaltyAmtText.setText(String.valueOf(penaltyAmt));
            }
            showDistance(orderDetail.getDistance());

            // The count comes from the order as stored, without the stepper's 1 to 3 limit.
            dvryCount = StringUtils.parseIntSafe(orderDetail.getDvryCnt());
            updateDvryCountText();
            phoneInput.setText(orderDetail.getOrdCuTel());
            phoneInput.setVisibility(View.VISIBLE);
            customerPhoneText.setVisibility(View.GONE);
            // When both phone flags are false, the field is replaced by a read-only number: the
            // 050 number if present, otherwise the second phone.
            if (!hasCustomerTel && !hasCu050Num) {
                phoneInput.setVisibility(View.GONE);
                customerPhoneText.setVisibility(View.VISIBLE);
                if (StringUtils.hasText(orderDetail.getCu050Num())) {
                    customerPhoneText.setText(StringUtils.formatPhoneNumber(orderDetail.getCu050Num()));
                } else {
                    customerPhoneText.setText(StringUtils.formatPhoneNumber(orderDetail.getOrdCuTel2()));
                }
            }
            appAddressInput.setText(orderDetail.getSaAppAddr());
            memoEdit.setText(orderDetail.getOrdMemo());
            // Memos containing "요금수정" are shown in a different colour.
            if (StringUtils.contains(orderDetail.getOrdMemo(), "요금수정")) {
                memoEdit.setTextColor(ContextCompat.getColor(MannaApp.getAppContext(), R.color.color_21));
            }
            // The label is taken from the parallel value list at the index of the matching key; an
            // unmatched key leaves the label unchanged.
            for (int i = 0; i < payTypeKeys.size(); i++) {
                if (payTypeKeys.get(i).equals(orderDetail.getDvryPayType())) {
                    payTypeText.setText(addrList.get(i));
                    break;
                }
            }
            brandPriceEdit.setText(orderDetail.getOrdAmt());
            deliveryPriceEdit.setText(orderDetail.getDiscountAmt());
            couponInput.setText(orderDetail.getSrvAmt());
            discountInput.setText(orderDetail.getPayMileage());
            addPriceEdit.setText(orderDetail.getPayAmt());

            // 결제구분값 셋팅 : 주문경로 코드의 첫째, 둘째 자리 플래그로 허용 여부를 정함
            OrderRecord bankCode = CodeCacheManager.getInstance().getCodeItem("O3", orderDetail.getOrdPathCd());
            // Without a path code record the flags and labels stay as they were, and payTypeMode
            // keeps its last value.
            if (!AppUtility.isEmptyValue(bankCode)) {
                // A column11 shorter than 2 characters allows both directions.
                if (bankCode.getColumn11().length() >= 2) {
                    chargeBranchFlag = (StringUtils.isEqual(bankCode.getColumn11().substring(0, 1), "1")) ? true : false;
                    chargeStartFlag = (StringUtils.isEqual(bankCode.getColumn11().substring(1, 2), "1")) ? true : false;
                } else {
                    chargeBranchFlag = true;
                    chargeStartFlag = true;
                }
                // With charge type "2" and the branch flag off, the first two labels are removed,
                // leaving one. Example: [a, b, c] becomes [c]. Otherwise, with the start flag off,
                // the third label goes, giving [a, b].
                if (StringUtils.isEqual(orderDetail.getChargeType(), "2")) {
                    payTypeMode = 2;
                    if (!chargeBranchFlag) {
                        if (chargeTypeLabels.size() > 2) {
                            chargeTypeLabels.remove(1);
                            chargeTypeLabels.remove(0);
                        }
                    }
                } else {
                    if ("1002".equals(orderDetail.getPayTypeCd())) {
                        payTypeMode = 0;
                    } else {
                        payTypeMode = 1;
                    }
                    if (!chargeStartFlag) {
                        if (chargeTypeLabels.size() > 2) {
                            chargeTypeLabels.remove(2);
                        }
                    }
                }
            }
            // The selection starts at the mode found above, so the button shows the order's own
            // charge type.
            deliveryType = payTypeMode;
            updateChargeTypeLabel();
            if (OrderStatusUtil.isWaitStatus(orderDetail.getOrdStatusCd())) {
                btnWait.setText(getString(R.string.ord_takeout_detail_wait_cancel));
            } else {
                btnWait.setText(getString(R.string.ord_takeout_detail_wait_button));
            }

            // The worker button shows only with a worker name and in 3001, 3003 or 4001.
            if (!AppUtility.isEmptyValue(orderDetail.getCthWkName())
                    && ("3001".equals(orderDetail.getOrdStatusCd())
                    || "3003".equals(orderDetail.getOrdStatusCd())
                    || "4001".equals(orderDetail.getOrdStatusCd()))) {
                cthWkButton.setVisibility(View.VISIBLE);
                cthWkButton.setText("\u260F " + orderDetail.getCthWkName());
            } else {
                cthWkButton.setVisibility(View.GONE);
            }
            // Takeout orders hide the address, delivery and worker areas and show the pickup area
            // with the takeout time.
            if ("Y".equals(orderDetail.getTakeoutYn())) {
                actionLayout.setVisibility(View.GONE);
                dvryLayout.setVisibility(View.GONE);
                pickupView.setVisibility(View.VISIBLE);
                cthWkGroup.setVisibility(View.GONE);
                deliveryAddrText.setText(getString(R.string.ord_takeout_detail_request));
                if (StringUtils.hasText(orderDetail.getTakeoutDate())) {
                    pickupTimeText.setText(getTakeoutTimeText());
                }
            }
            // The worker group is hidden for new orders and before allocation (1001, 2001, 2002).
            if (ordType.equals("0")) {
                cthWkGroup.setVisibility(View.GONE);
            } else {
                switch (orderDetail.getOrdStatusCd()) {
                    case "1001":
                    case "2001":
                    case "2002":
                        cthWkGroup.setVisibility(View.GONE);
                        break;
                    default:
                        cthWkGroup.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Fills the destination from the order without asking for a fee.
            applyAddress(null);
            dateLabel.setText(orderDetail.getOrdStName());
            if (AppUtility.isEmptyValue(orderDetail.getOrdPathCd())) {
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
            }
            // The path text comes from the code cache for group O3.
            pathCdText.setText(codeDb.getTypedCodeValue("O3", orderDetail.getOrdPathCd()));
            if (AppUtility.isEmptyValue(orderDetail.getAuthTel())) {
                authTelButton.setVisibility(View.GONE);
            }

            // Restarts the elapsed clock with the dates of the bound order.
            startTimer();
        }

        /**
         * Shows the distance only for account type seven, an uncached session delivery type, a
         * delivery type whose column33 is "Y", or level 0. Metres become km with up to three
         * decimals: "2534.7" uses "2534" and shows 2.534km.
         */
        private void showDistance(String dist) {
            ProductRecord deliveryType = DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(SessionStore.getInstance().getDvryTypeCd());
            if (AppFlavor.isAccountTypeSeven()
                    || AppUtility.isEmptyValue(deliveryType)
                    || "Y".equals(deliveryType.getColumn33())
                    || AppFlavor.isLevelAllowed(0)) {
                addressDistanceText.setVisibility(View.VISIBLE);
                addressDistanceText.setText("0km");
                // "0km" stays when no distance is given; a parse failure is logged, and the text
                // stays "0km".
                if (!StringUtils.hasText(dist)) {
                    return;
                }
                try {
                    // 미터 단위 거리를 km로 표시
                    String[] distanceArray = dist.split("[.]");
                    double km = Float.parseFloat(distanceArray[0]) / 1000.0f;
                    addressDistanceText.setText(Math.round(km * 1000.0) / 1000.0 + "km");
                } catch (Exception e) {
                    AppLogger.logError(tag, "notifyDistanceChanged", e);
                }
            } else {
                addressDistanceText.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up the cached delivery type for the order's code. If it is missing, every branch
         * calls closeHost. If it is found, the ready time lists are rebuilt, and when asked and a
         * destination latitude exists, a new fee is requested.
         */
        private void onDvryTypeChanged(boolean dvryPriceUpdate) {
            AppLogger.logDebug(tag, "mDvryGroup notifyDvryTypeChanged:" + orderDetail.getDvryTypeCd());
            dvryType = DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(orderDetail.getDvryTypeCd());
            dvryTypeNameText.setText(orderDetail.getDvryTypeName());
            if (dvryType == null) {
                final String allowedStr = SessionStore.getInstance().getDvryTypeCd();
                final String[] allowed;
                if (AppUtility.isEmptyValue(allowedStr)) {
                    allowed = new String[0];
                } else {
                    allowed = allowedStr.split(",");
                }

                // For account type seven the code must appear in the session's comma-separated
                // list. In every case, except the loading message, a code that differs from the
                // whole session string counts as missing.
                if (AppFlavor.isAccountTypeSeven() && !Arrays.asList(allowed).contains(orderDetail.getDvryTypeCd())) {
                    onDvryTypeMissing();
                } else if (!StringUtils.isEqual(orderDetail.getDvryTypeCd(), allowedStr)) {
                    onDvryTypeMissing();
                } else {
                    MessageHelper.showToast("배달대행 정보를 로딩중 입니다. 잠시 후 다시 시도하십시오.");
                    closeHost();
                }
                return;
            }

            // The ready time labels depend on dvryType, so they are rebuilt after each lookup.
            dropdownLoader.loadReadyTimes();
            if (dvryPriceUpdate && StringUtils.hasText(addressHelper.getLat())) {
                actionHandler.getDeliveryFees();
            }
        }

        // 사용할 수 없는 발주배송그룹이면 안내 후 화면을 닫는다.
        private void onDvryTypeMissing() {
            MessageHelper.showToast("배달대행 정보가 없습니다.");
            closeHost();
        }

        private void showSurcharge(String extraCharge) {
            // The extra charge is formatted by MoneyFormatter after the surcharge prefix.
            dvryExChargeText.setText("할증:" + MoneyFormatter.format(extraCharge));
        }

        // 기존 메모 앞에 추가
        private void appendMemo(String memo) {
            // Example: macro "A" and old memo "B" give "A B"; an empty old memo leaves a trailing
            // space.
            String oldMemo = memoEdit.getText().toString();
            memoEdit.setText(memo + " " + oldMemo);
        }

        // 모든 버튼들을 숨긴 뒤 접수 상태에 맞게 다시 표시
        private void hideAllActionButtons() {
            // Hides every status button and resets the enablement the status rules change. The
            // status binders then show the allowed subset; hiding first keeps buttons from a
            // previous status from staying visible after a reload.
            btnReject.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
            btnAccept.setVisibility(View.GONE);
            btnCancelAj.setVisibility(View.GONE);
            btnCancelCopy.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);
            addMemoButton.setVisibility(View.GONE);
            requestButton.setVisibility(View.GONE);
            changeAddressButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.GONE);
            allocationStatusButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            pickupStatusButton.setVisibility(View.GONE);
            btnCancelAsk.setVisibility(View.GONE);
            inquiryButton.setVisibility(View.GONE);
            btnInquiry.setVisibility(View.GONE);
            btnReady.setVisibility(View.GONE);
            btnWait.setVisibility(View.GONE);
            btnUpdate.setEnabled(true);
            changeAddressButton.setEnabled(true);
            updateButton.setEnabled(true);
            btnInquiry.setEnabled(true);
            btnReady.setEnabled(true);
            // The pickup memo and the add price field start disabled; only status rules enable
            // them again.
            appAddressInput.setEnabled(false);
            addPriceField.setEnabled(false);
            addItemButton.setVisibility(View.GONE);
            brAddPriceIncreaseButton.setVisibility(View.GONE);

            AppLogger.logDebug(tag, "접수 상태 변경: " + orderMode);
            // Each orderMode has its own status rules; other modes keep everything hidden.
            switch (orderMode) {
                case 1:
                    applyStatusViews();
                    break;
                case 3:
                    applySimpleStatusViews();
                    break;
                case 31:
                    hideTopBottomAreas();
                    break;
            }
        }

        /**
         * Pay amount = order amount − discount + service amount; mileage is not part of it.
         * Example: 20000 − 2000 + 1000 = 19000, formatted by MoneyFormatter.
         */
        private void recalculateTotal() {
            float totalAmount = StringUtils.parseFloatSafe(brandPriceEdit.getString());
            float deliveryFee = StringUtils.parseFloatSafe(deliveryPriceEdit.getString());

            float remainder;
            remainder = ((totalAmount - deliveryFee)) + StringUtils.parseFloatSafe(couponInput.getString());
            addPriceEdit.setText(MoneyFormatter.formatAmountFloat(remainder));
        }
    }

    /**
     * Builds the choice lists from string array resources. Charge and pay types are loaded once in
     * onActivityCreated, and ready times on every delivery type lookup.
     */
    private class DropdownLoader {
        private void loadChargeTypes() {
            final String[] arrayList = MannaApp.getAppContext().getResources()
                    .getStringArray(R.array.delievery_chage_type_value);
            // Both the mode and the selection return to 0 together with the list.
            payTypeMode = 0;
            deliveryType = 0;
            chargeTypeLabels = new ArrayList<String>();
            for (int i = 0; i < arrayList.length; i++) {
                chargeTypeLabels.add(arrayList[i]);
            }
        }

        /**
         * Keys and values are copied by the keys array's index, so the two lists line up.
         */
        private void loadPayTypes() {
            String[] typeKeys = getResources().getStringArray(
                    R.array.dvry_pay_type_key);
            String[] typeValues = getResources().getStringArray(
                    R.array.dvry_pay_type_value);
            payTypeKeys = new ArrayList<String>();
            addrList = new ArrayList<String>();
            for (int i = 0; i < typeKeys.length; i++) {
                payTypeKeys.add(typeKeys[i]);
                addrList.add(typeValues[i]);
            }
        }

        /**
         * Rebuilds both ready time lists from the same resource values. Labels go to
         * addressHistory and raw values to phoneHistory, so that a position from the dialog maps
         * to a value.
         */
        private void loadReadyTimes() {
            final String[] timeValues = MannaApp.getAppContext().getResources().getStringArray(R.array.ready_time_value);
            addressHistory.clear();
            phoneHistory.clear();
            for (final String val : timeValues) {
                // Only new orders with a delivery type whose column26 is "A" or "Y" and whose
                // column10 is not "0" get the "+N분" suffix; existing orders always get plain
                // labels.
                if (ordType.equals("0")) {
                    if (dvryType == null) {
                        addressHistory.add(val.equals("0") ? "즉시" : val + "분");
                    } else if ((dvryType.getColumn26().equals("A")
                            || dvryType.getColumn26().equals("Y")) && !dvryType.getColumn10().equals("0")) {
                        addressHistory.add((val.equals("0") ? "즉시" : val + "분") + "+" + dvryType.getColumn10() + "분");
                    } else {
                        addressHistory.add(val.equals("0") ? "즉시" : val + "분");
                    }
                    phoneHistory.add(val);
                } else {
                    addressHistory.add(val.equals("0") ? "즉시" : val + "분");
                    phoneHistory.add(val);
                }
            }
        }
    }
}

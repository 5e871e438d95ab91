package com.callatra.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.order.OrderDetailDvryActivity;
import com.callatra.activity.order.OrderDetailGoodsActivity;
import com.callatra.activity.order.OrderDetailStoreActivity;
import com.callatra.adapter.GoodsAdapter;
import com.callatra.app.AppContext;
import com.callatra.data.address.AddressHelper;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.MacroSearchDialog;
import com.callatra.dialog.MapNaverDialog;
import com.callatra.dialog.PaymentDialog;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.entity.database.MacroEntry;
import com.callatra.entity.database.StoreInfo;
import com.callatra.entity.database.cache.MemoMacroRepo;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.util.ActivityUtils;
import com.callatra.util.DateUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.KeyboardUtil;
import com.callatra.util.ObjectUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import common.core.res.ResourceUtil;
import common.core.text.TextUtil;

import io.realm.Sort;
import io.realm.z;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.util.ClickBlocker;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

public class OrderDetailFragment extends BaseFragment {
    private Timer refreshTimer;

    private long dvryTimeMillis;

    private RecyclerView goodsList;

    private EditText memoEdit;
    private EditTextNumber edtFeeNum, brandPriceEdit, deliveryPriceEdit, couponInput, addPriceEdit, addPriceField;

    public ResOrderDetail.OrderDetail orderDetail;
    private TextView addressDistanceText, customerPhoneText;


    private EditText addrDetail, appAddressInput;


    private Button allocationStatusButton, inquiryButton, authTelButton;
    private Button addMemoButton, chargeTypeButton;

    private AppCompatTextView discountText;
    private ImageButton btnClearTel;
    private TextView elapsedView;

    private EditTextTel phoneInput;

    private String orgOrderNo;

    private TextView emptyGoodsText;
    public String orderNo;
    private String ordType;

    private AddrAdapter addrAdapter;
    private int selectedAddrIndex;

    private int orderMode;

    private String selectedReadyTime;

    private GoodsAdapter goodsAdapter;
    private final ArrayList<String> addressHistory = new ArrayList<>();

    private DeliveryTypeInfo dvryType;

    private androidx.appcompat.app.b dialog;
    private int deliveryDiscount = 0;

    private int branchAddPrice = 0;

    private boolean goodsChanged;

    private String cthWkCode;
    private int dvryCount = 1;

    public GoodsPanel actionHandler = new GoodsPanel();
    private final DropdownLoader dropdownLoader = new DropdownLoader();

    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private final AddressHelper addressHelper = new AddressHelper();
    private ArrayList<String> memoMacros, chargeTypeLabels;
    private ResSearchCustomer customerSearchResult;

    private final View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            // The stepper buttons are left out of ClickBlocker so they can be tapped quickly in a
            // row. Every other button is blocked briefly to stop a double tap from opening the
            // same screen twice.
            if (id != R.id.btn_fees_decrease &&
                    id != R.id.btn_fees_increase &&
                    id != R.id.btn_agencies_count_decrease &&
                    id != R.id.btn_agencies_count_increase &&
                    id != R.id.btn_br_add_price_increase &&
                    id != R.id.btn_br_add_price_decrease
            ) {
                ClickBlocker.block(v);
            }
            if (id == R.id.btn_menu_store) {
                Intent intent = new Intent(AppContext.getContext(), OrderDetailStoreActivity.class);
                x1(intent, 101);
            } else if (id == R.id.btn_menu_dvry) {
                Intent intent = new Intent(AppContext.getContext(), OrderDetailDvryActivity.class);
                intent.putExtra("ST_CODE", orgOrderNo);
                intent.putExtra("DVRY_TYPE_CD", orderDetail.getDvryTypeCd() );
                intent.putExtra("DVRY_TYPE_NAME", orderDetail.getDvryTypeName() );
                intent.putExtra("MULTI_TYPE", cthWkCode);

                x1(intent, 104);
            } else if (id == R.id.btn_menu_goods) {
                Intent intent = new Intent(AppContext.getContext(), OrderDetailGoodsActivity.class);
                intent.putExtra("ST_CODE", orgOrderNo);

                if (!ObjectUtils.isEmptyCollection(goodsAdapter.getItems())) {
                    intent.putExtra("GOODS", (Serializable) goodsAdapter.getItems());
                }

                x1(intent, 103);
            } else if (id == R.id.btn_address_map) {
                Intent intent = new Intent(AppContext.getContext(), MapNaverDialog.class);
                intent.putExtra("WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("ORDER_DETAIL", orderDetail);
                v1(intent);
            } else if (id == R.id.btn_search_address) {
                openAddrSearch();
            } else if (id == R.id.btn_fees_decrease) {
                // The discount is taken off here and added back inside setFeeAmount, so the field
                // drops by exactly 100. The floor of 0 applies before the discount is added back,
                // so the field never goes below deliveryDiscount. With a discount of 300, a field
                // of 500 becomes 400, but a field of 300 stays at 300.
                int newFee = getFeeAmount() - 100 - deliveryDiscount;
                if (newFee < 0) {
                    newFee = 0;
                }

                setFeeAmount(newFee);
            } else if (id == R.id.btn_fees_increase) {
                // setFeeAmount adds the discount back, so this raises the field by 100, capped at
                // the field maximum. There is no lower clamp on this path.
                setFeeAmount(getFeeAmount() + 100 - deliveryDiscount);
            } else if (id == R.id.btn_agencies_count_decrease) {

                // The delivery count stays between 1 and 3. The fee is requested again after every
                // change.
                if (dvryCount > 1) {
                    dvryCount--;
                }
                addGoodsSender.updateDvryCountText();
                actionHandler.getDeliveryFees();

            } else if (id == R.id.btn_agencies_count_increase) {
                if (dvryCount >= 3) {
                    return;
                }
                dvryCount++;

                addGoodsSender.updateDvryCountText();
                actionHandler.getDeliveryFees();
            } else if (id == R.id.btn_br_add_price_decrease) {
                setAddPrice(getAddPrice() - 100);
            } else if (id == R.id.btn_br_add_price_increase) {
                setAddPrice(getAddPrice() + 100);
            } else if (id == R.id.btn_ready_time) {
                // All three ChoiceDialog launches share request code 175. The "ACTION" extra tells
                // their results apart.
                Intent intent = new Intent(AppContext.getContext(), ChoiceDialog.class);
                intent.putExtra("DATA", addressHistory);
                intent.putExtra("ACTION", "ReadyTime");
                ActivityUtils.startForResult(h(), intent, 175);
            } else if (id == R.id.btn_cth_wk || id == R.id.vg_cth_wk) {
                ActivityUtils.callPhone(h(), orderDetail.getCthWkTel());
            } else if (id == R.id.btn_order_shop_tel) {
                ActivityUtils.callPhone(h(), orderDetail.getOrdStTel());
            } else if (id == R.id.btn_auth_tel) {

                ActivityUtils.callPhone(h(), orderDetail.getAuthTel());

            } else if (id == R.id.btn_memo_macro) {
                // The list is rebuilt on every tap: resource defaults first, then non-empty stored
                // macro names in ascending order. The custom-entry option is appended last so it
                // is always the final choice.
                memoMacros.clear();
                String[] items = AppContext.getContext().getResources().getStringArray(R.array.memo_macro_value);
                Collections.addAll(memoMacros, items);

                for (MacroEntry macroEntry : MemoMacroRepo.getInstance().findList(1, 1, Sort.ASCENDING)) {
                    if (StringUtils.isNotEmpty(macroEntry.getName())) {
                        memoMacros.add(macroEntry.getName());
                    }
                }

                memoMacros.add("사용자 설정");
                Intent intent = new Intent(AppContext.getContext(), ChoiceDialog.class);
                intent.putExtra("DATA", memoMacros);
                intent.putExtra("ACTION", "MemoMacroType");
                ActivityUtils.startForResult(h(), intent, 175);

            } else if (id == R.id.btn_customer_search) {
                searchCustomer();
            } else if (id == R.id.btn_customer_phone_call) {
                // When the editable phone field is hidden, the number comes from the read-only
                // text view.
                if (phoneInput.getVisibility() == View.VISIBLE) {
                    ActivityUtils.callPhone(h(), phoneInput.getString());
                } else {

                    ActivityUtils.callPhone(h(), customerPhoneText.getText().toString());
                }
            } else if (id == R.id.btn_charge_type) {
                Intent intent = new Intent(AppContext.getContext(), ChoiceDialog.class);
                intent.putExtra("DATA", chargeTypeLabels);
                intent.putExtra("ACTION", "ChargeType");
                ActivityUtils.startForResult(h(), intent, 175);
            } else if (id == R.id.btn_payment) {
                Intent intent = new Intent(AppContext.getContext(), PaymentDialog.class);
                intent.putExtra("ORDER_DETAIL", orderDetail);
                intent.putExtra("ORDER_NO", orderNo);
                ActivityUtils.startForResult(h(), intent, 102);
            }
        }
    };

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
     * This consumes the adapter's own item list from the front, one item per call, so the list is
     * emptied as it goes. Once nothing is left, it hands off to dispatchByMode.
     */
    private void dispatchNextGoods() {

        if (ObjectUtils.isEmptyCollection(goodsAdapter.getItems())) {
            actionHandler.dispatchByMode();
        } else {
            ResGoods.Goods goods = goodsAdapter.getItems().get(0);
            goodsAdapter.getItems().remove(0);
            actionHandler.fetchGoodsDetail(goods);
        }
    }

    /**
     * Cancelling the old timer first stops two timers from each adding a second per tick.
     */
    private void resetTimer() {
        elapsedMillis = 0L;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private int getAddPrice() {
        return StringUtils.toInt(addPriceField.getString());
    }

    private int getFeeAmount() {
        return StringUtils.toInt(edtFeeNum.getString());
    }

    private boolean validateInput() {

        // The cook-time check applies only when the limit flag is "A" or "Y" and a positive
        // minimum cook time is set. The ready time is compared against dvryTimeMillis, which the
        // toast shows as minutes.
        if (dvryType != null) {

            if (dvryType.getCookTimeLimitYn().equals("A") || dvryType.getCookTimeLimitYn().equals("Y")) {
                if (StringUtils.toInt(dvryType.getMinCookTime()) > 0) {

                    if (StringUtils.toInt(selectedReadyTime) < dvryTimeMillis) {
                        MessageHelper.showToast("조리시간을 " + dvryTimeMillis + "분 미만으로 줄일수 없습니다.");
                        return false;
                    }
                }
            }
        }


        // Checks stop at the first failure, so only one error is reported at a time.
        if (StringUtils.toInt(addPriceEdit.getString()) < 0) {
            MessageHelper.showToast(R.string.ord_takeout_detail_error_pay_minus);

            return false;
        }



        // The customer phone is optional. It is validated only when the field is visible and not
        // empty.
        if (phoneInput.getVisibility() == View.VISIBLE) {

            if (!TextUtil.isEmpty(phoneInput.getString())) {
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

    private boolean checkDataLoaded() {
        if (ObjectUtils.isNull(orderDetail)) {
            Toast.makeText(AppContext.getContext(), "데이터 로딩중 입니다.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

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

        // Returning false leaves the IME action to its default handling, even after a search has
        // started.
        return false;
    }

    public static OrderDetailFragment newInstance(String orderNo, int ordServiceType, String searchGubun, String action) {
        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle args = new Bundle();
        args.putString("ORDER_NO", orderNo);
        args.putInt("ORD_SERVICE_TYPE", ordServiceType);
        args.putString("SEARCH_GUBUN", searchGubun);
        args.putString("ACTION", action);
        fragment.m1(args);
        return fragment;
    }

    private void openAddrSearch() {
        // The dialog needs the store code and coordinates from orderDetail, so it cannot open
        // before loading finishes.
        if (!checkDataLoaded()) return;

        Intent intent = new Intent(h(), MacroSearchDialog.class);
        intent.putExtra("ST_CODE", orderDetail.getOrdStCode());
        intent.putExtra("ST_LONGITUDE", orderDetail.getSaLngX());
        intent.putExtra("ST_LATITUDE", orderDetail.getSaLatY());
        ActivityUtils.launchForResult(h(), intent, 100);
    }

    private void searchCustomer() {
        // An empty number does not trigger a search. Focus moves to the field and a toast explains
        // why.
        if (!StringUtils.isNotEmpty(phoneInput.getString())) {
            phoneInput.requestFocus();
            Toast.makeText(AppContext.getContext(), R.string.setting_system_edit_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        KeyboardUtil.hide(AppContext.getContext(), btnClearTel);
        btnClearTel.clearFocus();
        actionHandler.searchCustomer();
    }

    private void setAddPrice(int value) {
        // The order of the clamps matters. The value is raised to at least 0 and to
        // branchAddPrice, then lowered to the field maximum. If branchAddPrice were larger than
        // the maximum, the maximum would win.
        if (value < 0) value = 0;
        if (value < branchAddPrice) value = branchAddPrice;
        // Upper bound: a string of '9's as long as the delivery amount field allows
        int max = TextUtil.toInt(StringUtils.pad(9, ResourceUtil.getInteger(R.integer.LEN_A1_TODAY_DVRY_AMT), '9'));
        if (value > max) {
            value = max;
        }

        addPriceField.setText(String.valueOf(value));
        updateTotalPrice();
    }

    private void setFeeAmount(int value) {
        // Callers pass the fee with the discount already subtracted, and it is added back here
        // before capping.
        value += deliveryDiscount;
        int max = TextUtil.toInt(StringUtils.pad(9, ResourceUtil.getInteger(R.integer.LEN_A1_TODAY_DVRY_AMT), '9'));
        if (value > max) {
            value = max;
        }

        edtFeeNum.setText(String.valueOf(value));
        updateTotalPrice();
    }

    private long elapsedMillis = 0L;

    private void updateElapsedText() {

        SimpleDateFormat formatter;
        // The elapsed span is formatted as if it were a Date measured from the epoch.
        // SimpleDateFormat uses the default time zone, so the minute and second fields only come
        // out right in zones offset by whole hours. The hour count is worked out separately,
        // because the formatter would wrap it.
        Date t = new Date();
        t.setTime(elapsedMillis);

        // Worked example: 3,725,000 ms shows "1시간 02분 05초", 125,000 ms shows "02분 05초", and 5,000
        // ms shows "05초".
        if ((elapsedMillis / (1000L * 60 * 60)) > 0) {
            formatter = new SimpleDateFormat("mm분 ss초", Locale.KOREA);
            int hours = (int) elapsedMillis / (1000 * 60 * 60);
            elapsedView.setText(StringUtils.toText(hours) + "시간 " + formatter.format(t));
        } else if ((elapsedMillis / (1000L * 60)) > 0) {
            formatter = new SimpleDateFormat("mm분 ss초", Locale.KOREA);
            elapsedView.setText(formatter.format(t));
        } else {
            formatter = new SimpleDateFormat("ss초", Locale.KOREA);
            elapsedView.setText(formatter.format(t));
        }
    }

    private void updateTotalPrice() {
        // The total is the fee plus the order's extra charge, the penalty amount and the added
        // price. Values of 1000 and above get locale grouping, so 12500 shows as "12,500원".
        int sum = getFeeAmount() + StringUtils.toInt(orderDetail.getDvryExCharge()) + StringUtils.toInt(orderDetail.getPenaltyAmt()) + getAddPrice();
        if (sum >= 1000) {
            discountText.setText(NumberFormat.getInstance().format(sum) + "원");
        } else {
            discountText.setText(sum + "원");
        }
    }

    private void showAddrDialog() {
        // The adapter is refilled from the latest customer search every time, so the dialog never
        // shows addresses from an earlier search.
        addrAdapter.clear();
        addrAdapter.addAll(customerSearchResult.getAddrList());
        addrAdapter.notifyDataSetChanged();

        androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a(h());
        builder.r(R.string.delivery_request_addr_title);
        builder.c(addrAdapter, null);
        builder.m(dlg -> dlg.dismiss());
        builder.p("확인", null);
        dialog = builder.a();
        dialog.show();
    }

    private void startTimer() {

        if (ObjectUtils.isNull(orderDetail) || ObjectUtils.isEmptyString(orderDetail.getOrdDate()))
            return;

        resetTimer();

        // The start point is computed from the order, end and cancel dates, so ticks continue from
        // the real elapsed time rather than from zero.
        elapsedMillis = DateUtils.getElapsedMillis(orderDetail.getOrdDate(), orderDetail.getEndDate(), orderDetail.getCancelDate());

        // For status codes "4002" and "4001" no timer runs. The elapsed time is shown once and
        // stays fixed.
        if (!"4002".equals(orderDetail.getOrdStatusCd()) && !"4001".equals(orderDetail.getOrdStatusCd())) {

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    tickHandler.sendEmptyMessage(0);
                }
            };

            refreshTimer = new Timer();
            // The first tick comes one second after scheduling, matching the 1000 ms added per
            // message.
            refreshTimer.schedule(timerTask, 1000, 1000);

        } else {

            updateElapsedText();

        }
    }


    private String getTakeoutTimeText() {
        // This returns an empty string when the order is not a takeout order or when takeoutDate
        // does not parse as yyyyMMddHHmmss. Otherwise it returns "dd일 HH:mm".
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
    public void B0() {
        super.B0();
        // startTimer resets any running timer first, so this can be called repeatedly without
        // stacking timers.
        startTimer();
    }

    @Override
    public void a0(Bundle bundle) {
        super.a0(bundle);
        addrAdapter = new AddrAdapter(AppContext.getContext(), new ArrayList<>());
        dvryCount = 1;
        dropdownLoader.loadChargeTypes();
        dropdownLoader.loadPayTypes();
        memoMacros = new ArrayList<>();
        // For ordType "0", the order's own store is used when it exists and is active. Otherwise
        // the first store from the list is used. With no store at all, the screen closes and
        // returns before the goods adapter is created.
        if (ordType.equals("0")) {
            StoreInfo store = StManager.getInstance().findByStCode(orderDetail.getOrdStCode());
            if (ObjectUtils.isNull(store) || !store.isActive()) {
                // Fall back to the first available store
                z<StoreInfo> stores = StManager.getInstance().findList("", 1);
                if (ObjectUtils.isEmptyCollection(stores)) {
                    Toast.makeText(AppContext.getContext(), R.string.ord_takeout_detail_st_empty, Toast.LENGTH_SHORT).show();
                    B1();
                    return;
                }
                store = stores.get(0);
            }
            actionHandler.loadStore(store);
        } else {
            actionHandler.loadOrderDetail();
        }
        GoodsAdapter adapter = goodsAdapter = new GoodsAdapter(this, orderNo, ordType, orderMode, new GoodsAdapter.OnGoodsListener() {
            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    emptyGoodsText.setVisibility(View.GONE);
                } else {
                    emptyGoodsText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGoodsClick(ResGoods.Goods goods) {}
        });
        goodsList.setAdapter(adapter);
    }
}

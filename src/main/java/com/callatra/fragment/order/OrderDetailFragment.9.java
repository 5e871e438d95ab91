package com.callatra.fragment.order;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import com.callatra.MessageHelper;
import com.callatra.app.AppContext;
import com.callatra.app.UserSession;
import com.callatra.data.address.AddressData;
import com.callatra.entity.database.BankCode;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResSearchCustomer;
import com.callatra.util.StringUtils;
import com.callatra.util.ObjectUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.Logger2;
import com.o2osys.baro_manager.R;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;
import fenriRa.hermes.commonActivity.view.EditTextTel;

/**
 * @brief 주문 상세 화면
 */
public class OrderDetailFragment extends BaseFragment {
    private TextView dvryExChargeText;
    private TextView addressDistanceText;
    private androidx.appcompat.app.b dialog;
    private ArrayList<String> payTypeKeys;
    private ArrayList<String> addrList;
    private ArrayList<String> chargeTypeLabels;
    private EditText specialOrderEdit;
    private EditTextTel phoneInput;
    private TextView customerPhoneText;
    private EditText addrDetail;
    private EditText appAddressInput;
    private EditText memoEdit;
    private TextView payTypeText;
    private EditTextNumber brandPriceEdit;
    private String selectedReadyTime;
    private EditTextNumber deliveryPriceEdit;
    private String customerPhone;
    private EditTextNumber couponInput;
    private long dvryTimeMillis;
    private EditTextNumber discountInput;
    public ResOrderDetail.OrderDetail orderDetail;
    private EditTextNumber addPriceEdit;
    private DeliveryTypeInfo dvryType;
    private ViewGroup cthWkGroup;
    private TextView pickupTimeText;
    private TextView dateLabel;
    private TextView pathCdText;
    private LinearLayoutCompat bottomBar;
    private TextView dvryTypeNameText;
    private TextView amountView;
    private String orgOrderNo;
    private Button cthWkButton;
    private Button authTelButton;
    private Button chargeTypeButton;
    private Button changeAddressButton;
    private Button btnAccept;
    private Button updateButton;
    private Button allocationStatusButton;
    private int orderMode;
    private Button addButton;
    private String ordType;
    private Button pickupStatusButton;
    private Button btnCancelAsk;
    private LinearLayoutCompat actionLayout;
    private Button inquiryButton;
    private LinearLayoutCompat dvryLayout;
    private Button btnReject;
    private View pickupView;
    private Button btnComplete;
    private TextView deliveryAddrText;
    private Button btnCancelAj;
    private Button btnInquiry;
    private Button btnReady;
    private Button btnWait;
    private Button btnCancelCopy;
    private EditTextNumber addPriceField;
    private Button btnUpdate;
    private AppCompatTextView penaltyAmtText;
    private Button addMemoButton;
    private Button requestButton;
    private LinearLayoutCompat detailBarLayout;
    private ImageButton brAddPriceIncreaseButton;
    private ImageButton addItemButton;
    private final CodeCacheManager codeDb = CodeCacheManager.getInstance();
    public DeliveryRequestHandler actionHandler = new DeliveryRequestHandler();
    private final DropdownLoader dropdownLoader = new DropdownLoader();
    private final AddressData addressHelper = new AddressData();
    private int deliveryType = 0;
    private int payTypeMode = 0;
    private int deliveryFee = 0;
    private int storeAddPrice = 0;
    private int branchAddPrice = 0;
    private int dvryCount = 1;
    private final ArrayList<String> addressHistory = new ArrayList<String>();
    private final ArrayList<String> phoneHistory = new ArrayList<String>();
    private boolean hasCustomerTel = true;
    private boolean hasCu050Num = true;
    private boolean chargeStartFlag = false;
    private boolean chargeBranchFlag = false;

    private class OrderDetailViewBinder {
        private void updateChargeTypeLabel() {
            // A single remaining label is used whatever payTypeMode holds. For example, labels [a,
            // b, c] with charge type "2" and the branch flag off become [c], and c is shown
            // although payTypeMode is 2.
            String chargeType = (chargeTypeLabels.size() == 1) ? chargeTypeLabels.get(0) : chargeTypeLabels.get(payTypeMode);
            // For order paths whose O3 extra is "1", the prepaid label gets the pay type name
            // appended, e.g. "선결제(name)".
            if ("1".equals(CodeCacheManager.getInstance().getCodeExtra("O3", orderDetail.getOrdPathCd()))
                    && "선결제".equals(chargeType)) {
                String payTypeName = CodeCacheManager.getInstance().getCodeName("O7", orderDetail.getPayTypeCd());
                if (!i.a.f.c.i(payTypeName)) {
                    chargeType = chargeType + "(" + payTypeName + ")";
                }
            }
            chargeTypeButton.setText(chargeType);
        }

        private void applyAddress(ResSearchCustomer.Addr addr) {
            if (ObjectUtils.isNull(orderDetail)) {
                return;
            }
            // A null address restores the fields from the order. A picked address is copied into
            // the order's coordinates and then triggers a price recalculation.
            if (ObjectUtils.isNull(addr)) {
                addressHelper.setFromOrder(orderDetail);
                addrDetail.setText(StringUtils.concat(orderDetail.getEaAddr5(), orderDetail.getEaAddr7()));
            } else {
                addressHelper.setFromAddr(addr, "");
                orderDetail.setEaAddrStr(addressHelper.getAddrStr());
                orderDetail.setEaLatY(addressHelper.getLatY());
                orderDetail.setEaLngX(addressHelper.getLngX());
                addrDetail.setText(addr.getCuAddr5());
            }

            applyAccountInfo();
            if (!ObjectUtils.isNull(addr)) {
                actionHandler.updateDvryPrice();
            }
        }

        private void bindOrderDetail() {
            orgOrderNo = orderDetail.getOrdStCode();
            // The special order field is shown only for order type 1009.
            specialOrderEdit.setVisibility(StringUtils.isEqual(orderDetail.getOrdTypeCd(), "1009") ? View.VISIBLE : View.GONE);
            showSurcharge(orderDetail.getDvryExCharge());
            hideAllActionButtons();
            if (ordType.equals("0")) {
                applyTaDvryCallLayout();
            } else {
                try {
                    if (h() instanceof androidx.appcompat.app.c) {
                        androidx.appcompat.app.c activity = (androidx.appcompat.app.c) h();
                        if (activity.y() != null) {
                            androidx.appcompat.app.a actionBar = activity.y();
                            actionBar.w(J(R.string.ord_takeout_detail_sub_title,
                                    StringUtils.padLeft(orderDetail.getOrdTodayAllNo(), 6, '0')) + " ["
                                    + OrderStatusUtil.getStatusName(orderDetail.getOrdStatusCd(), orderDetail.getOrdServiceType()) + "]");
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(tag, "onDataChanged", e);
                }

                // 남은시간을 +, -로 표시
                long lastTime = DateUtils.getRemainMinutes(orderDetail);
                // A positive remainder is shown with "-", so 5 becomes "-5분". Zero or overdue is
                // shown with "+", so -3 becomes "+3분" and 0 becomes "+0분".
                if (lastTime > 0) {
                    amountView.setText("-" + StringUtils.format(lastTime) + "분");
                } else {
                    amountView.setText("+" + StringUtils.format(Math.abs(lastTime)) + "분");
                }

                // The first raw ready-time value not below the remaining minutes is picked, in
                // resource-array order. If none qualifies, dvryTimeMillis stays 0 and
                // selectedReadyTime keeps its previous value. phoneHistory must already be filled
                // by loadReadyTimes.
                dvryTimeMillis = 0;
                for (String readyTime : phoneHistory) {
                    if (lastTime <= StringUtils.toLong(readyTime)) {
                        selectedReadyTime = readyTime;
                        dvryTimeMillis = StringUtils.toLong(readyTime);
                        applyTaDvryCallLayout();
                        break;
                    }
                }

                customerPhone = selectedReadyTime;
            }

            storeAddPrice = StringUtils.toInt(orderDetail.getDvryStAddPrice());
            branchAddPrice = StringUtils.toInt(orderDetail.getDvryBrAddPrice());
            setAddPrice(branchAddPrice);
            deliveryFee = StringUtils.toInt(orderDetail.getDvryAmt());
            setFeeAmount(deliveryFee);

            int penaltyAmt = StringUtils.toInt(orderDetail.getPenaltyAmt());
            // The penalty bar is shown only for a positive amount.
            if (penaltyAmt > 0) {
                detailBarLayout.setVisibility(View.VISIBLE);
            } else {
                detailBarLayout.setVisibility(View.GONE);
            }

            // Grouping follows the default locale and applies only from 1000 up. For example,
            // 12500 becomes "12,500" where the comma is the separator; smaller or negative values
            // are shown as plain digits.
            if (penaltyAmt >= 1000) {
                penaltyAmtText.setText(NumberFormat.getInstance().format(penaltyAmt));
            } else {
                penaltyAmtText.setText(String.valueOf(penaltyAmt));
            }
            showDistance(orderDetail.getDistance());

            dvryCount = StringUtils.toInt(orderDetail.getDvryCnt());
            updateDvryCountText();
            phoneInput.setText(orderDetail.getOrdCuTel());
            phoneInput.setVisibility(View.VISIBLE);
            customerPhoneText.setVisibility(View.GONE);
            // Only when both flags are off is the editable phone replaced by text. That text is
            // the 050 number, or the second phone when the 050 number is empty.
            if (!hasCustomerTel && !hasCu050Num) {
                phoneInput.setVisibility(View.GONE);
                customerPhoneText.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(orderDetail.getCu050Num())) {
                    customerPhoneText.setText(StringUtils.formatTel(orderDetail.getCu050Num()));
                } else {
                    customerPhoneText.setText(StringUtils.formatTel(orderDetail.getOrdCuTel2()));
                }
            }
            appAddressInput.setText(orderDetail.getSaAppAddr());
            memoEdit.setText(orderDetail.getOrdMemo());
            // The highlight color is set but never reset here, so it persists until the view is
            // rebuilt.
            if (StringUtils.contains(orderDetail.getOrdMemo(), "요금수정")) {
                memoEdit.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.color_21));
            }
            // If no key matches the order's pay type, the previous text stays.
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
            BankCode bankCode = CodeCacheManager.getInstance().getCodeItem("O3", orderDetail.getOrdPathCd());
            if (!ObjectUtils.isNull(bankCode)) {
                if (bankCode.getChargeTypeFlags().length() >= 2) {
                    chargeBranchFlag = (StringUtils.isEqual(bankCode.getChargeTypeFlags().substring(0, 1), "1")) ? true : false;
                    chargeStartFlag = (StringUtils.isEqual(bankCode.getChargeTypeFlags().substring(1, 2), "1")) ? true : false;
                } else {
                    chargeBranchFlag = true;
                    chargeStartFlag = true;
                }
                if (StringUtils.isEqual(orderDetail.getChargeType(), "2")) {
                    payTypeMode = 2;
                    if (!chargeBranchFlag) {
                        // Index 1 is removed before index 0 so the second removal is not shifted.
                        // The size check stops a repeated bind from trimming the already shortened
                        // list again.
                        if (chargeTypeLabels.size() > 2) {
                            chargeTypeLabels.remove(1);
                            chargeTypeLabels.remove(0);
                        }
                    }
                } else {
                    if (orderDetail.getPayTypeCd().equals("1002")) {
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
            // deliveryType mirrors the charge-type index chosen above.
            deliveryType = payTypeMode;
            updateChargeTypeLabel();
            if (OrderStatusUtil.isWaitStatus(orderDetail.getOrdStatusCd())) {
                btnWait.setText(I(R.string.ord_takeout_detail_wait_cancel));
            } else {
                btnWait.setText(I(R.string.ord_takeout_detail_wait_button));
            }

            // The counselor button appears only for statuses 3001, 3003 and 4001, and only when a
            // name exists.
            if (!ObjectUtils.isEmpty(orderDetail.getCthWkName())
                    && ("3001".equals(orderDetail.getOrdStatusCd())
                    || "3003".equals(orderDetail.getOrdStatusCd())
                    || "4001".equals(orderDetail.getOrdStatusCd()))) {
                cthWkButton.setVisibility(View.VISIBLE);
                cthWkButton.setText("\u260F " + orderDetail.getCthWkName());
            } else {
                cthWkButton.setVisibility(View.GONE);
            }
            // Takeout orders hide the delivery sections and show the pickup view instead.
            if ("Y".equals(orderDetail.getTakeoutYn())) {
                actionLayout.setVisibility(View.GONE);
                dvryLayout.setVisibility(View.GONE);
                pickupView.setVisibility(View.VISIBLE);
                cthWkGroup.setVisibility(View.GONE);
                deliveryAddrText.setText(I(R.string.ord_takeout_detail_request));
                if (StringUtils.isNotEmpty(orderDetail.getTakeoutDate())) {
                    pickupTimeText.setText(getTakeoutTimeText());
                }
            }
            // This runs after the takeout block, so it decides the final visibility of cthWkGroup
            // even for takeout orders.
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

            // A null address restores the order's own address without recalculating the price.
            applyAddress(null);
            dateLabel.setText(orderDetail.getOrdStName());
            if (ObjectUtils.isEmpty(orderDetail.getOrdPathCd())) {
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
            }
            pathCdText.setText(codeDb.getTypedCodeValue("O3", orderDetail.getOrdPathCd()));
            if (ObjectUtils.isEmpty(orderDetail.getAuthTel())) {
                authTelButton.setVisibility(View.GONE);
            }

            updateStatusButtons();

            // The timer starts only after every field is bound.
            startTimer();
        }

        private void showDistance(String dist) {
            DeliveryTypeInfo deliveryType = DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(UserSession.getInstance().getDvryTypeCodes());
            // Distance is shown in the main flavor, in flavor 0, when no delivery type is cached,
            // or when the type allows it.
            if (AppFlavor.isMainFlavor()
                    || ObjectUtils.isNull(deliveryType)
                    || "Y".equals(deliveryType.getShowDistanceYn())
                    || AppFlavor.isFlavor(0)) {
                addressDistanceText.setVisibility(View.VISIBLE);
                addressDistanceText.setText("0km");
                // An empty distance leaves the default "0km"; a parse failure does the same.
                if (!StringUtils.isNotEmpty(dist)) {
                    return;
                }
                try {
                    // 미터 단위 거리를 km로 표시
                    String[] distanceArray = dist.split("[.]");
                    double km = Float.parseFloat(distanceArray[0]) / 1000.0f;
                    addressDistanceText.setText(Math.round(km * 1000.0) / 1000.0 + "km");
                } catch (Exception e) {
                    Logger2.error(tag, "notifyDistanceChanged", e);
                }
            } else {
                addressDistanceText.setVisibility(View.GONE);
            }
        }

        private void onDvryTypeChanged(boolean dvryPriceUpdate) {
            Logger2.debug(tag, "mDvryGroup notifyDvryTypeChanged:" + orderDetail.getDvryTypeCd());
            dvryType = DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(orderDetail.getDvryTypeCd());
            dvryTypeNameText.setText(orderDetail.getDvryTypeName());
            if (dvryType == null) {
                final String allowedStr = UserSession.getInstance().getDvryTypeCodes();
                final String[] allowed;
                if (ObjectUtils.isEmpty(allowedStr)) {
                    allowed = new String[0];
                } else {
                    allowed = allowedStr.split(",");
                }

                if (AppFlavor.isMainFlavor() && !Arrays.asList(allowed).contains(orderDetail.getDvryTypeCd())) {
                    onDvryTypeMissing();
                } else if (!StringUtils.isEqual(orderDetail.getDvryTypeCd(), allowedStr)) {
                    onDvryTypeMissing();
                } else {
                    MessageHelper.show("배달대행 정보를 로딩중 입니다. 잠시 후 다시 시도하십시오.");
                    B1();
                }
                // Returns before the ready times are reloaded, so the earlier lists stay in place.
                return;
            }

            dropdownLoader.loadReadyTimes();
            // The price is refreshed only when requested and a latitude is known.
            if (dvryPriceUpdate && StringUtils.isNotEmpty(addressHelper.getLatY())) {
                actionHandler.updateDvryPrice();
            }
        }

        private void showSurcharge(String extraCharge) {
            dvryExChargeText.setText("할증:" + MoneyFormatter.formatMoney(extraCharge));
        }

        // 기존 메모 앞에 추가
        private void appendMemo(String memo) {
            // A space is always inserted, so an empty old memo leaves a trailing space.
            String oldMemo = memoEdit.getText().toString();
            memoEdit.setText(memo + " " + oldMemo);
        }

        // 모든 버튼들을 숨긴 뒤 접수 상태에 맞게 다시 표시
        private void hideAllActionButtons() {
            // Every button is hidden and re-enabled first, so a disabled state from an earlier
            // status does not carry over. Only modes 1, 3 and 31 show any buttons again.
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
            appAddressInput.setEnabled(false);
            addPriceField.setEnabled(false);
            addItemButton.setVisibility(View.GONE);
            brAddPriceIncreaseButton.setVisibility(View.GONE);

            Logger2.debug(tag, "접수 상태 변경: " + orderMode);
            switch (orderMode) {
                case 1:
                    showAcceptButtons();
                    break;
                case 3:
                    showCompleteButtons();
                    break;
                case 31:
                    showCompleteSubButtons();
                    break;
            }
        }

        /**
         * The payment equals the order amount minus the discount plus the service amount. For
         * example, 20000 - 3000 + 1000 = 18000. The local deliveryFee shadows the field of the
         * same name.
         */
        private void recalculateTotal() {
            float totalAmount = StringUtils.toFloat(brandPriceEdit.getString());
            float deliveryFee = StringUtils.toFloat(deliveryPriceEdit.getString());

            float remainder;
            remainder = ((totalAmount - deliveryFee)) + StringUtils.toFloat(couponInput.getString());
            addPriceEdit.setText(MoneyFormatter.formatAmount(remainder));
        }
    }

    private class DropdownLoader {
        /**
         * Building a fresh list restores any labels removed by bindOrderDetail. It also resets
         * both modes to 0, so it must run before binding.
         */
        private void loadChargeTypes() {
            final String[] arrayList = AppContext.get().getResources()
                    .getStringArray(R.array.delievery_chage_type_value);
            payTypeMode = 0;
            deliveryType = 0;
            chargeTypeLabels = new ArrayList<String>();
            for (int i = 0; i < arrayList.length; i++) {
                chargeTypeLabels.add(arrayList[i]);
            }
        }

        /**
         * Keys and display names are paired by index. The value array must be at least as long as
         * the key array.
         */
        private void loadPayTypes() {
            String[] typeKeys = C().getStringArray(
                    R.array.dvry_pay_type_key);
            String[] typeValues = C().getStringArray(
                    R.array.dvry_pay_type_value);
            payTypeKeys = new ArrayList<String>();
            addrList = new ArrayList<String>();
            for (int i = 0; i < typeKeys.length; i++) {
                payTypeKeys.add(typeKeys[i]);
                addrList.add(typeValues[i]);
            }
        }

        /**
         * addressHistory holds labels and phoneHistory holds the raw values at the same index; "0"
         * is shown as "즉시". For ordType "0" with added time A or Y and a nonzero amount, a label
         * reads like "10분+5분".
         */
        private void loadReadyTimes() {
            final String[] timeValues = AppContext.get().getResources().getStringArray(R.array.ready_time_value);
            addressHistory.clear();
            phoneHistory.clear();
            for (final String val : timeValues) {
                if (ordType.equals("0")) {
                    if (dvryType == null) {
                        addressHistory.add(val.equals("0") ? "즉시" : val + "분");
                    } else if ((dvryType.getAddTimeYn().equals("A")
                            || dvryType.getAddTimeYn().equals("Y")) && !dvryType.getAddTime().equals("0")) {
                        // The delivery type's extra minutes are appended to every label, including
                        // "즉시".
                        addressHistory.add((val.equals("0") ? "즉시" : val + "분") + "+" + dvryType.getAddTime() + "분");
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

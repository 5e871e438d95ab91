package com.callatra.fragment.order;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;
import com.callatra.MessageHelper;
import com.callatra.adapter.GoodsAdapter;
import com.callatra.base.AppContext;
import com.callatra.base.UserSession;
import com.callatra.dialog.MannaPayTransferListDialog;
import com.callatra.entity.database.BankCode;
import com.callatra.entity.database.StoreEntity;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.map.address.AddressHelper;
import com.callatra.map.address.AddressResult;
import com.callatra.util.ObjectUtils;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseFragment;
import fenriRa.hermes.commonActivity.view.EditTextNumber;

// 주문 시작
public class OrderDetailFragment extends BaseFragment {

    // Order No
    public String orderNo;
    // User Session
    private UserSession userSession;
    // 주문타입
    private int orderMode;
    private String ordType;
    // 주문 데이터
    public ResOrderDetail.OrderDetail orderDetail;
    private Button addButton;
    private Button addMemoButton;
    private Button btnDvryTime;

    public GoodsPanel actionHandler = new GoodsPanel();
    private final DropdownLoader dropdownLoader = new DropdownLoader();
    private final OrderDetailViewBinder addGoodsSender = new OrderDetailViewBinder();
    private final AddressHelper addressHelper = new AddressHelper();
    /**
     * Set whenever a goods list comes back, even an empty one.
     */
    private boolean goodsChanged;
    private EditTextNumber brandPriceEdit;
    private GoodsAdapter goodsAdapter;
    private int payTypeMode = 0;
    private int deliveryType = 0;

    private String selectedReadyTime;
    private androidx.appcompat.app.b dialog;

    /**
     * Read by the ReadyTime choice, which picks an entry by position.
     */
    private final ArrayList<String> phoneHistory = new ArrayList<>();

    @Override
    public void b0(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    AddressResult item = (AddressResult) intent.getExtras().getSerializable("RESULT_ADDR");
                    // An empty result leaves the address and views unchanged.
                    if (ObjectUtils.isNull(item))
                        return;
                    addressHelper.setAddress(item);

                    // The order detail takes the helper's address and coordinates before either
                    // view refresh runs.
                    orderDetail.setEaAddrStr(addressHelper.getAddrStr());
                    orderDetail.setEaLatY(addressHelper.getLatY());
                    orderDetail.setEaLngX(addressHelper.getLngX());

                    addGoodsSender.updateAddressView();

                    actionHandler.refreshAddress();
                }
                break;

            // Both request codes only trigger a reload, and only on RESULT_OK.
            case 2:
            case 102:
                if (resultCode == RESULT_OK) {
                    actionHandler.reloadOrder();
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    String strCode = intent.getExtras().getString("ST_CODE");

                    StoreEntity item = StManager.getInstance().getStore(strCode);

                    // 가맹점 변경
                    actionHandler.changeStore(item);

                    // The session store code follows the newly chosen store, after the panel has
                    // been switched.
                    userSession.setStCode(strCode);

                }
                break;

            case 103:
                if (resultCode == RESULT_OK) {
                    int brandPrice = 0;

                    goodsChanged = true;

                    ArrayList<ResGoods.Goods> list = (ArrayList<ResGoods.Goods>) intent.getExtras().getSerializable("GOODS");
                    // A null or empty list leaves the total at 0, but the adapter still receives
                    // the list as returned.
                    if (!ObjectUtils.isEmpty(list)) {
                        // Each line costs (order price plus four option prices) times its count,
                        // and each add-on costs its own price times its own count. Example: 1000 +
                        // 500 option, count 2, plus an add-on of 300 × 2 gives 3000 + 600 = 3600.
                        for (ResGoods.Goods goodsItem : list) {
                            int optionPrice = 0;

                            optionPrice += StringUtils.toInt(goodsItem.getOrdPrice());

                            optionPrice += StringUtils.toInt(goodsItem.getOption1Price());
                            optionPrice += StringUtils.toInt(goodsItem.getOption2Price());
                            optionPrice += StringUtils.toInt(goodsItem.getOption3Price());
                            optionPrice += StringUtils.toInt(goodsItem.getOption4Price());

                            brandPrice += optionPrice * goodsItem.getOrdCnt();

                            if (!ObjectUtils.isEmpty(goodsItem.getAddGoodsList())) {
                                for (ResGoodsOption.Option addItem : goodsItem.getAddGoodsList()) {
                                    brandPrice += StringUtils.toInt(addItem.getOptionPrice()) * StringUtils.toInt(addItem.getOrdCnt());
                                }
                            }
                        }
                    }
                    goodsAdapter.setGoodsList(list);

                    // The returned goods total overwrites whatever the brand price field held.
                    brandPriceEdit.setText(String.valueOf(brandPrice));

                    addGoodsSender.updateGoodsView();
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    // The delivery group can change only while the status is "100", "1001" or a
                    // waiting status. Otherwise the new code is dropped and a toast is shown.
                    if (!orderDetail.getOrdStatusCd().equals("100") && !orderDetail.getOrdStatusCd().equals("1001") && !OrderStatusUtil.isWaitingStatus(orderDetail.getOrdStatusCd())) {
                        Toast.makeText(AppContext.getContext(), "\ubc30\ucc28 \uc774\ud6c4\uc5d0\ub294 \ubc1c\uc8fc\ubc30\uc1a1\uadf8\ub8f9\uc744 \ubc14\uafc0\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                    } else {
                        orderDetail.setDvryTypeCd(intent.getExtras().getString("DVRY_TYPE_CD"));
                        addGoodsSender.updateDeliveryType(true);
                    }
                }
                break;
            case 175:
                if (resultCode == RESULT_OK) {
                    String action = intent.getExtras().getString("ACTION");

                    // ACTION must be present, since switching on a null string throws.
                    switch (action) {
                        case "Ohter":
                            // Stops without opening anything when checkDataLoaded() is false.
                            if (!checkDataLoaded())
                                return;

                            int programType = intent.getExtras().getInt("POSITION");
                            // Only position 0 opens the transfer list for this order.
                            if (programType == 0) {
                                Intent request = new Intent(AppContext.getContext(), MannaPayTransferListDialog.class);
                                request.putExtra("ORDER_NO", orderNo);
                                v1(request);

                                h().overridePendingTransition(R.anim.show_from_right, R.anim.none);
                            }
                            break;
                        case "ReadyTime":
                            int delivery = intent.getExtras().getInt("POSITION");
                            // POSITION must be a valid index into phoneHistory.
                            String str = phoneHistory.get(delivery);

                            selectedReadyTime = str;

                            addGoodsSender.updateReadyTime();

                            break;
                        case "ChargeType":
                            int chargeTypeIdx = intent.getExtras().getInt("POSITION");

                            // Payment-path limits apply only to existing orders (ordType not "0")
                            // whose path code is found in the "O3" cache. Otherwise any index is
                            // accepted.
                            if (!ordType.equals("0")) {
                                BankCode codeItem = CodeCacheManager.getInstance().getCodeItem("O3", orderDetail.getOrdPathCd());
                                if (!ObjectUtils.isNull(codeItem)) {
                                    String ordPathMsg = codeItem.getCodeName();
                                    String paymentMsg = codeItem.getCodeOption();

                                    // The code option's first two characters act as flags: a
                                    // leading "0" blocks moving away from index 2 while
                                    // payTypeMode is 2, and a second "0" blocks moving to index 2.
                                    // The length check keeps both substring calls in range.
                                    if (paymentMsg.length() >= 2) {
                                        if (paymentMsg.substring(0, 1).equals("0") && payTypeMode == 2 && chargeTypeIdx != 2) {
                                            Toast.makeText(AppContext.getContext(), ordPathMsg + " \uc8fc\ubb38\uc740 \ub3c4\ucc29\uc9c0\uacb0\uc81c\ub85c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        if (paymentMsg.substring(1, 2).equals("0") && payTypeMode != 2 && chargeTypeIdx == 2) {
                                            Toast.makeText(AppContext.getContext(), ordPathMsg + " \uc8fc\ubb38\uc740 \uc120\uacb0\uc81c\ub85c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                            }

                            // Only reached when neither limit returned early, so a refused change
                            // leaves deliveryType and the view untouched.
                            deliveryType = chargeTypeIdx;

                            addGoodsSender.updateChargeType();
                            break;
                        case "MemoMacroType":
                            String memo = intent.getExtras().getString("STRING");

                            addGoodsSender.addMemo(memo);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void d0(Context context) {
        super.d0(context);
    }

    @Override
    public void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);

        // With no value from n(), an error is shown and the method returns before orderNo, ordType
        // or the session are set.
        if (n() == null) {
            MessageHelper.showToast(R.string.error_param_empty_data);
            B1();
            return;
        }

        // 주문번호
        orderNo = n().getString("ORDER_NO");
        // 서비스 타입
        orderMode = n().getInt("ORD_SERVICE_TYPE");
        ordType = n().getString("SEARCH_GUBUN");
        // 세션
        userSession = UserSession.getInstance();

        // ordType "0" builds a blank order here. For any other value orderDetail stays unset by
        // this method.
        if (ordType.equals("0")) {
            // 주문서 추가
            orderDetail = new ResOrderDetail.OrderDetail();
            // Status "100" is one of the states in which the delivery group may still be changed.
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

}

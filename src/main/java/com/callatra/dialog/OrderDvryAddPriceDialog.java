/*
 * Lets the user view and raise the branch additional delivery price of one order, in a transparent
 * dialog-style activity. onCreate reads the order number and search type from the intent, wires
 * the price field and buttons, then calls requestOrderDetail. That request's success path stores
 * the first returned order detail and, through applyOrderDetail, makes the loaded price the floor
 * that setPriceText enforces. The minus and plus controls step the field by 100, and the apply
 * button writes the field's value into the stored detail and sends it with OrderApi.modifyOrder. A
 * status broadcast, listened for only when the search type is "1", can close the screen.
 */
package com.callatra.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.text.NumberFormat;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderDvryAddPriceDialog extends BaseActivity {

    /**
     * Lowest value setPriceText allows; it stays 0 until the order detail loads, then holds the
     * price returned by the server.
     */
    private int minPrice = 0;

    private String orderNo;
    private String searchGubun;
    private ResOrderDetail.OrderDetail orderDetail;

    private EditText priceEdit;
    private ConstraintLayout decLayout;
    private ConstraintLayout incLayout;
    private Button modifyButton;

    /**
     * Closes the screen when a status broadcast carries "4001" or "4002", each with its own toast;
     * any other code is ignored and the screen stays open.
     */
    private BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderStatusCd = intent.getStringExtra("ORD_STATUS_CD");
            if ("4001".equals(orderStatusCd)) {
                MessageHelper.showToast("주문상태가 완료로 변경되었습니다.");
                finish();

            } else if ("4002".equals(orderStatusCd)) {
                MessageHelper.showToast("주문상태가 취소로 변경되었습니다.");
                finish();
            }
        }
    };


    /**
     * Any of these closes the screen: an out code other than "1", an empty detail list, a parse
     * exception or a network failure. So the editor only stays open once orderDetail is loaded.
     */
    private void requestOrderDetail() {
        showProgress();

        OrderApi.requestOrderDetail(orderNo, searchGubun, new TcpManager.ResponseCallback() {

            @Override
            public void onSuccess(String a1Body) {
                // Both handlers are posted to the UI thread because they touch views and finish
                // the activity.
                runOnUiThread(() -> handleSuccess(a1Body));
            }

            @Override
            public void onFailure(String errCd) {
                runOnUiThread(() -> handleFailure(errCd));
            }

            private void handleSuccess(String a1Body) {
                try {
                    ResOrderDetail res = JsonParser.getInstance().fromJson(a1Body, ResOrderDetail.class);

                    // 오류가 발생한 경우 오류 메시지 후 종료
                    if (!"1".equals(res.getOutCode())) {
                        MessageHelper.showToast(res.getOutMsg());
                        finish();
                        return;
                    }

                    // 주문 상세내역 설정
                    if (!AppUtility.isEmptyList(res.getOrderDetail())) {
                        MessageHelper.showDialog(res.getOutMsg());

                        // 내부 Data 설정
                        orderDetail = res.getOrderDetail().get(0);
                        orderDetail.setOrdServiceType(1);
                        applyOrderDetail();

                    } else {
                        // 주문이 존재하지 않는 경우
                        MessageHelper.showDialogWithFallback(res.getOutMsg(), R.string.ord_takeout_detail_error_order_empty);

                        // 화면 종료
                        finish();
                    }

                } catch (Exception ex) {
                    AppLogger.logError(tag, "getOrdA1Info succ", ex);
                    MessageHelper.showToast(R.string.error_message);

                    // 화면 종료
                    finish();

                } finally {
                    hideProgress();
                }
            }

            private void handleFailure(String errCd) {
                hideProgress();
                MessageHelper.showToastWithMode(errCd, "", "Y");

                // 화면 종료
                finish();
            }
        });
    }

    /**
     * Strips grouping commas before parsing, so "1,500" reads as 1500; parseIntSafe decides what
     * empty or non-numeric text becomes.
     */
    private int readPriceInput() {
        String text = priceEdit.getText().toString().replaceAll(",", "");
        return StringUtils.parseIntSafe(text);
    }

    private void handleClick(View view) {

        // Clearing focus first fires the focus listener, which parses, clamps and regroups a typed
        // value through setPriceText before it is read below.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        int viewId = view.getId();
        if (viewId == R.id.cl_dec) {
            int currentPrice = readPriceInput();
            // Example with minPrice 500: 500 - 100 = 400, which setPriceText raises back to 500,
            // so the price cannot drop below the loaded one.
            int nextPrice = currentPrice - 100;
            setPriceText(nextPrice < 0 ? 0 : nextPrice);

        } else if (viewId == R.id.cl_inc) {
            int currentPrice = readPriceInput();
            // Example: 900 + 100 = 1000, which setPriceText shows with grouping; no upper limit is
            // applied.
            int nextPrice = currentPrice + 100;
            setPriceText(nextPrice);

        } else if (viewId == R.id.btn_mod) {
            submitPrice();

        } else if (viewId == R.id.btn_close) {
            finish();
        }
    }

    /**
     * Writes the field value into orderDetail and sends the whole detail. Unlike the load request,
     * a failure or a non-"1" out code leaves the screen open so the user can try again.
     */
    private void submitPrice() {
        showProgress();

        int price = readPriceInput();
        if (price < 0) {
            price = 0;
        }
        orderDetail.setDvryBrAddPrice(StringUtils.intToString(price));

        OrderApi.modifyOrder(orderDetail, new TcpManager.ResponseCallback() {

            @Override
            public void onSuccess(String a1Body) {
                runOnUiThread(() -> handleSuccess(a1Body));
            }

            @Override
            public void onFailure(String errCd) {
                runOnUiThread(() -> handleFailure(errCd));
            }

            // Only out code "1" shows the success alert and closes the screen; another code shows
            // the server's message and leaves the screen open.
            private void handleSuccess(String a1Body) {
                try {
                    ResponseHeader res = JsonParser.getInstance().fromJson(a1Body, ResponseHeader.class);

                    if ("1".equals(res.getOutCode())) {
                        // 메시지 표시
                        MessageHelper.showDialogWithFallback(res.getOutMsg(), R.string.msg_update_success);

                        // 화면 종료
                        finish();
                    } else {
                        MessageHelper.showToast(res.getOutMsg());
                    }

                } catch (Exception ex) {
                    MessageHelper.showToast(R.string.error_message);
                } finally {
                    hideProgress();
                }
            }

            private void handleFailure(String errCd) {
                hideProgress();
                MessageHelper.showToastWithMode(errCd, "", "Y");
            }
        });
    }

    /**
     * 화면 클릭 리스너
     */
    private View.OnClickListener clickListener = (View view) -> {
        handleClick(view);
    };

    /**
     * On gaining focus the field shows bare digits for editing; on losing it the value is parsed,
     * clamped to minPrice and regrouped.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            int viewId = view.getId();
            EditText textView = (EditText) view;
            String text = textView.getText().toString();

            if (viewId == R.id.et_br_add_price) {
                // 구분자 제거
                text = text.replaceAll("\\,", "");

                if (hasFocus) {
                    priceEdit.setText(text);

                } else {
                    setPriceText(StringUtils.parseIntSafe(text));
                }
            }
        }
    };

    /**
     * 주문 상세 정보를 적용한다.
     */
    private void applyOrderDetail() {
        // 주문번호 설정
        orderDetail.setOrdNo(orderNo);

        // 현재 지점 추가요금을 최소 금액으로 설정
        minPrice = StringUtils.parseIntSafe(orderDetail.getDvryBrAddPrice());

        // 지점 추가요금 설정
        setPriceText(minPrice);
    }

    /**
     * Clamps to 0 first and then to minPrice, so minPrice wins when it is higher. Values of 1000
     * or more get the default locale's grouping and smaller ones are shown plainly; for example,
     * 1500 becomes "1,500" where the separator is a comma.
     */
    private void setPriceText(int price) {

        if (price < 0) price = 0;
        if (price < minPrice) price = minPrice;

        if (price >= 1000) {
            priceEdit.setText(NumberFormat.getInstance().format(price));

        } else {
            priceEdit.setText(String.valueOf(price));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Shows the screen over the lock screen and turns the display on.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        // 배경 투명
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_order_dvry_add_price);

        // Data 확인
        orderNo = getIntent().getStringExtra("ORDER_NO");
        // Without an order number nothing can be loaded, so the screen closes before any view is
        // set up.
        if (!StringUtils.hasText(orderNo)) {
            MessageHelper.showToast("오더 번호가 없습니다.");
            finish();
            return;
        }

        // The status receiver is registered only for search type "1"; onDestroy unregisters it in
        // every case.
        searchGubun = getIntent().getStringExtra("SEARCH_GUBUN");
        if (searchGubun.equals("1")) {
            LocalBroadcastManager.getInstance(this).registerReceiver(orderStatusReceiver, new IntentFilter("ORDER_TAKEOUT_DETAIL"));
        }

        priceEdit = findViewById(R.id.et_br_add_price);
        priceEdit.setOnFocusChangeListener(focusListener);

        // ‘-’ 클릭
        decLayout = findViewById(R.id.cl_dec);
        decLayout.setOnClickListener(clickListener);

        // ‘+’ 클릭
        incLayout = findViewById(R.id.cl_inc);
        incLayout.setOnClickListener(clickListener);

        // ‘적용’ 클릭
        modifyButton = findViewById(R.id.btn_mod);
        modifyButton.setOnClickListener(clickListener);

        // ‘x’ 클릭
        findViewById(R.id.btn_close).setOnClickListener(clickListener);

        // Called last so that the views setPriceText writes to already exist when the response
        // arrives.
        requestOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderStatusReceiver);
    }

}

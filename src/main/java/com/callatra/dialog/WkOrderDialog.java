/*
 * An activity shown as a dialog that lists the orders assigned to one worker from the local
 * OrderRepository and reloads them every three seconds while open. onCreate requires the WK_CODE
 * extra and level 3. It then sets up an OrderListAdapter and starts RefreshScheduler with an
 * immediate load. Each load schedules the next one, and onDestroy cancels the pending reload to
 * end the loop. Selecting an order opens OrderMenuDialog, and the adapter's count callback toggles
 * the empty view.
 */
package com.callatra.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.adapter.OrderListAdapter;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.listener.OrderItemListener;
import com.callatra.session.MannaApp;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkOrderDialog extends BaseActivity {

    private String wkCode;

    private OrderListAdapter orderListAdapter;
    private TextView emptyView;

    private RefreshScheduler refreshScheduler = new RefreshScheduler();

    private View.OnClickListener closeClickListener = v -> onCloseClick(v);

    private void onCloseClick(View v) {
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    /** onActivityResult */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries orders in statuses "3001" and "3003" and copies them into a fresh list. A null or
     * empty query result gives the adapter an empty list rather than null.
     */
    private void loadOrders() {
        String[] statusCodes = new String[] {"3001", "3003"};

        List<OrderDeliveryDB> assignedOrderList = OrderRepository.getInstance().getWkOrderList(wkCode, statusCodes);
        List<OrderDeliveryDB> resultList = new ArrayList<>();
        if (!AppUtility.isEmptyList(assignedOrderList)) {
            for (OrderDeliveryDB db : assignedOrderList) {
                resultList.add(db);
            }
        }

        orderListAdapter.setItems(resultList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        wkCode = getIntent().getStringExtra("WK_CODE"); // 배송원 코드
        String mapYn = getIntent().getStringExtra("MAP_YN"); // 맵에서 호출 여부

        if (AppUtility.isEmptyString(wkCode)) {
            Toast.makeText(context, "배송원 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // This is the same level-3 check WkMenuDialog uses to show the entry. On failure the
        // screen closes before a layout is set.
        if (AppFlavor.isLevelAllowed(3) == false) {
            MessageHelper.showToast(R.string.error_user_auth);
            finish();
            return;
        }

        setContentView(R.layout.dialog_menu);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("배송원 배차 리스트");

        View btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(closeClickListener);

        RecyclerView recyclerView = findViewById(R.id.rv_btn_list);
        emptyView = findViewById(R.id.tv_no_items);

        // MAP_YN missing or "N" selects adapter type 2, and any other value selects 21; for
        // example, "Y" gives 21.
        int type = AppUtility.isEmptyString(mapYn) || mapYn.equals("N") ? 2 : 21;
        orderListAdapter = new OrderListAdapter(this, type, new OrderItemListener() {
            @Override
            public void onItemSelected(OrderDeliveryDB item) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderMenuDialog.class);
                intent.putExtra("ORDER_NO", item.getOrdNo());
                intent.putExtra("ORDER_NO_2", item.getA3OrdNo());
                intent.putExtra("ORD_SERVICE_TYPE", item.getOrdServiceType());
                ActivityUtils.startDialog(activity, intent);
            }
            @Override
            public void onCountChanged(int count) {
                // The empty view shows only when the adapter reports zero items.
                if (count > 0)
                    emptyView.setVisibility(View.GONE);
                else
                    emptyView.setVisibility(View.VISIBLE);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(orderListAdapter);

        // true means no delay, so the first load happens as soon as the handler runs.
        refreshScheduler.scheduleRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops the handler from calling loadOrders after the
        // activity is destroyed.
        refreshScheduler.cancelRefresh();
    }

    private class RefreshScheduler {

        /** Reloads the order list and schedules the next reload */
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is handled; each reload chains the next one with a delay.
                switch (msg.what) {
                    case 1:
                        loadOrders();
                        scheduleRefresh(false); // reload again after the delay
                        break;
                }
            }
        };

        /* Schedule a reload: immediately on the initial load, otherwise after 3 seconds */
        private void scheduleRefresh(boolean initialLoad) {
            // Removing before sending keeps at most one reload pending, so repeated calls never
            // start parallel loops.
            handler.removeMessages(1);

            Message msg = new Message();
            msg.what = 1;

            // An initial load posts at 0 ms, and every later reload posts 3000 ms after the
            // previous one ran.
            long delay = initialLoad ? 0L : 3000L;

            handler.sendMessageDelayed(msg, delay);
        }

        /* Cancel the pending reload */
        private void cancelRefresh() {
            handler.removeMessages(1);
        }
    }
}

/*
 * Lists orders that can be allocated and sends the ones in the adapter's item list, one after
 * another, to the worker member passed in the intent. onCreate reads that member and the filter
 * values from the intent. A Handler loop reloads the list every 3 seconds between onResume and
 * onPause. When the user confirms, allocate takes the first item, calls OrderApi.dispatchOrder
 * and, on each reply, stores the result and calls itself again until the list is empty.
 * showResultDialog then counts the successes and closes the activity. A reply with outCode "5"
 * asks the user whether to retry the same order with type "2" or skip it.
 */
package com.callatra.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.adapter.OrderListAdapter;
import com.callatra.auth.OrderApi;
import com.callatra.session.MannaApp;
import com.callatra.dto.CustomerInfo;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.listener.OrderItemListener;
import com.callatra.network.TcpManager;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.callatra.service.DvryShareSync;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

public class WkAllocationListFragment extends BaseFragment {
    private RecyclerView listView;
    private TextView emptyView;

    private OrderListAdapter adapter;
    private StoreRecord member;
    /**
     * Holds one reply per order that has been handled in the current run, whether it was accepted
     * or skipped after an outCode "5". showResultDialog reads it as the run's totals. It is
     * created in onActivityCreated.
     */
    private ArrayList<ResponseHeader> results;

    private RefreshTimer refreshTimer = new RefreshTimer();
    /**
     * The generic fields carry the intent filter: code holds HD_CODE, name holds BR_CODE, memo
     * holds DVRY_TYPE_CD and extra holds DVRY_ST_CODE. OrderStatusUtil.isMatch and
     * DvryShareSync.getTimes read them in showOrders.
     */
    private CustomerInfo filter = new CustomerInfo();

    /**
     * A self-rescheduling loop built on message what=1. Each handled message reloads the list and
     * queues the next one 3 s later, until cancelRefresh removes the pending message.
     */
    private class RefreshTimer {
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        loadPossibleAllocations();
                        scheduleRefresh(false);
                        break;
                }
            }
        };

        private void scheduleRefresh(boolean immediate) {
            // Removing any pending message first keeps at most one refresh queued. Calling this
            // from onResume and again after an error therefore never runs two loops at once.
            handler.removeMessages(1);
            Message msg = new Message();
            msg.what = 1;
            // immediate=true posts with a 0 ms delay, and false waits 3000 ms.
            handler.sendMessageDelayed(msg, immediate ? 0L : 3000L);
        }

        private void cancelRefresh() {
            handler.removeMessages(1);
        }
    }

    private void loadPossibleAllocations() {
        // Reads the ALLOCATION_POSSIBLE orders from the local repository. showOrders then narrows
        // them to this screen's filter.
        List<OrderDeliveryDB> orders = OrderRepository.getInstance().getAllOrderList("ALLOCATION_POSSIBLE", 1);
        showOrders(orders);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        results = new ArrayList<ResponseHeader>();
        // The listener shows emptyView when the adapter reports a count of zero and hides it when
        // the count is above zero. Selection callbacks do nothing here.
        adapter = new OrderListAdapter((BaseActivity)getActivity(), 1, new OrderItemListener() {
            @Override
            public void onItemSelected(OrderDeliveryDB order) {
            }

            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getActivity().getIntent();
        // The worker member is needed for the dispatch call and the confirmation text. Without it
        // the activity is closed.
        member = (StoreRecord)intent.getSerializableExtra("WK_MEMBER");
        filter.setCode(intent.getStringExtra("HD_CODE"));
        filter.setName(intent.getStringExtra("BR_CODE"));
        filter.setMemo(intent.getStringExtra("DVRY_TYPE_CD"));
        filter.setExtra(intent.getStringExtra("DVRY_ST_CODE"));

        if (AppUtility.isEmptyValue(member)) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_wk_allocation_list, container, false);
        listView = (RecyclerView)layout.findViewById(R.id.rv_order_delivery);
        listView.setBackgroundResource(R.color.color_63);
        emptyView = (TextView)layout.findViewById(R.id.tv_no_items);

        View btnAllocation = layout.findViewById(R.id.btn_wk_allocation);
        btnAllocation.setOnClickListener(allocateClickListener);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh loop while the screen is not visible. onResume starts it again at
        // once.
        refreshTimer.cancelRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.scheduleRefresh(true);
    }

    private View.OnClickListener allocateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_wk_allocation:
                    // An empty item list only shows a toast and sends no request.
                    if (AppUtility.isEmptyList(adapter.getItems())) {
                        Toast.makeText(MannaApp.getAppContext(), "하나 이상의 주문을 선택하세요", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // The prompt names the member through getPart11() and states how many
                        // items are about to be sent.
                        String alertStr = member.getPart11() + " 배송원에게 " + StringUtils.intToString(adapter.getItems().size()) + "건을 배차하겠습니까?";
                        builder.setMessage(alertStr);
                        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // The 3 s refresh stops for the run, so orders already sent do not
                            // come back into the list before the board has synced them.
                            refreshTimer.cancelRefresh();
                            // Starts the chain with an empty order number and type "1", so
                            // allocate takes the first list item.
                            allocate("", "1", -1);
                        });
                        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

                        builder.show();
                    }
                    break;
            }
        }
    };

    // type "1" takes the next selected order, type "2" retries the given one
    private void allocate(String ordNo, String type, int serviceType) {
        showProgress();
        // Any call other than type "2" with a non-empty ordNo takes the first entry from the list
        // getItems returns and removes it. For example, allocate("", "1", -1) sends the head item,
        // while allocate("A1", "2", 3) resends A1 and leaves the list as it is.
        if (!type.equals("2") || AppUtility.isEmptyString(ordNo)) {
            ordNo = adapter.getItems().get(0).getOrdNo();
            serviceType = adapter.getItems().get(0).getOrdServiceType();
            adapter.getItems().remove(0);
        }

        // The order number and service type actually sent are kept so that the outCode "5" retry
        // can resend the same order.
        final String callParam = ordNo;
        final int callServiceType = serviceType;

        // Sends the order with member.getPart0() and the type. The callback then either continues
        // the chain or ends it.
        OrderApi.dispatchOrder(ordNo, member.getPart0(), type, serviceType, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                final Activity activity = getActivity();
                // If the fragment is no longer attached, the reply is dropped and the rest of the
                // list is not sent.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // Progress is hidden when each reply arrives and shown again by the next
                    // allocate call.
                    hideProgress();
                    try {
                        final ResponseHeader result = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
                        // Any outCode other than "5" counts as handled, and the next item follows.
                        // showResultDialog later counts only "1" as a success.
                        if (!result.getOutCode().equals("5")) {
                            results.add(result);
                            if (!AppUtility.isEmptyList(adapter.getItems())) {
                                allocate("", "1", -1);
                            } else {
                                showResultDialog();
                            }
                        } else {
                            // OK retries the same order with type "2". Cancel and back both record
                            // the "5" reply and move on, so a skipped order still adds to the
                            // total shown in the result dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(result.getOutMsg())
                                    .setPositiveButton(R.string.ok, (dialog1, which1) -> {
                                        dialog1.dismiss();
                                        allocate(callParam, "2", callServiceType);
                                    })
                                    .setNegativeButton(R.string.cancel, (dialog1, which1) -> {
                                        dialog1.dismiss();
                                        results.add(result);

                                        if (!AppUtility.isEmptyList(adapter.getItems())) {
                                            allocate("", "1", -1);
                                        } else {
                                            showResultDialog();
                                        }
                                    })
                                    .setOnCancelListener(dialog12 -> {
                                        dialog12.dismiss();
                                        results.add(result);

                                        if (!AppUtility.isEmptyList(adapter.getItems())) {
                                            allocate("", "1", -1);
                                        } else {
                                            showResultDialog();
                                        }
                                    })
                                    .show();
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed ends the chain: an error toast appears,
                        // the remaining items are not sent and the refresh loop starts again at
                        // once.
                        AppLogger.logError(tag, "setAllocation", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        refreshTimer.scheduleRefresh(true);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // A transport failure also ends the chain. The error text is shown through
                // MessageHelper.ToastTask and the refresh loop starts again.
                hideProgress();
                new MessageHelper.ToastTask().execute(error);
                refreshTimer.scheduleRefresh(true);
            }
        });
    }

    /**
     * Keeps only orders that OrderStatusUtil.isMatch accepts for this filter and share times,
     * then sorts them. An empty source clears the adapter.
     */
    private void showOrders(List<OrderDeliveryDB> orders) {
        if (!AppUtility.isEmptyList(orders)) {
            // Share times are looked up by the DVRY_TYPE_CD value kept in filter.memo, and isMatch
            // receives them for each order.
            HashMap<String, Long> times = DvryShareSync.getTimes(filter.getMemo());
            List<OrderDeliveryDB> items = new ArrayList<OrderDeliveryDB>();
            for (OrderDeliveryDB item : orders) {
                if (!OrderStatusUtil.isMatch(item, filter, times)) continue;
                items.add(item);
            }
            // The sort works on the filtered copy, so the repository list passed in keeps its
            // order.
            OrderStatusUtil.sortOrders(items);
            adapter.setItems(items);
        } else {
            adapter.setItems(null);
        }
    }

    /**
     * Closes the dialog and the activity, which ends the screen after a run.
     */
    private void finishOnOk(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().finish();
    }
    private void finishOnCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        getActivity().finish();
    }

    private void showResultDialog() {
        // Counts the replies whose outCode is "1" and skips null entries. With replies 1, 1, 5 and
        // 2, the message reads "총 4건 중에 2건…" (2 of 4).
        int successCount = 0;
        for (ResponseHeader result : results) {
            if (!AppUtility.isEmptyValue(result)) {
                if ("1".equals(result.getOutCode())) successCount++;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        StringBuilder messageBuilder = new StringBuilder().append("총 ")
                .append(StringUtils.intToString(results.size()))
                .append("건 중에 ")
                .append(StringUtils.intToString(successCount))
                .append("건이 배차에 성공하였습니다");
        // Both OK and back close the activity, so the screen never goes back to the list after a
        // run.
        builder.setMessage(messageBuilder.toString())
                .setPositiveButton(R.string.ok, (dialog, which) -> finishOnOk(dialog, which))
                .setOnCancelListener(dialogInterface -> finishOnCancel(dialogInterface))
                .show();
    }
}

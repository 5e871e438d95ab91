/*
 * Shows a two-column grid of actions for one order and carries out the action the user taps.
 * onCreate checks that the order number from the intent exists in the local OrderRepository, draws
 * an empty grid, and asks OrderActionHelper to fetch the order for its service type. Each
 * successful fetch stores orderDetail and calls MenuBuilder.refreshButtons(false), which picks
 * buttons by service type, status code and user permissions and feeds them to MenuAdapter. A tap
 * reaches menuClickListener through the cell's tag, which holds the MenuItem code. The listener
 * then either opens another screen or sends a status change, QR update, order copy or settlement
 * cancel over TcpManager. The enabled flags live on the MenuItem enum constants, so every instance
 * of this dialog in the process shares them, and they are rewritten on each refresh.
 */
package com.callatra.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.more.DvryLookupActivity;
import com.callatra.activity.more.OrderRestrictionSettingActivity;
import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResCopyOrder;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResText;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.listener.ResultCallback;
import com.callatra.network.TcpManager;
import com.callatra.auth.OrderApi;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An activity with a transparent window whose state fills in two steps: intent extras in onCreate,
 * then orderDetail once a network fetch answers.
 */
public class OrderMenuDialog extends BaseActivity {
    private MenuAdapter menuAdapter;
    private RecyclerView menuList;

    /**
     * Order number from the ORDER_NO extra. It is used for every fetch and for most actions, and
     * onCreate finishes when it is empty.
     */
    private String orderNo;
    /**
     * Read from ORDER_NO_2 and used only when serviceType is 31, where Allocation, History and
     * QrCode send it instead of orderNo; the fetch for that service still uses orderNo.
     */
    private String secondaryOrderNo;
    /**
     * Null until one of the three fetches succeeds. Because refreshButtons(false) runs only after
     * it is set, no button exists before then, and validateOrderLoaded blocks the actions that
     * check it.
     */
    private ResOrderDetail.OrderDetail orderDetail;
    /**
     * From ORD_SERVICE_TYPE, defaulting to 1. The values 1, 3 and 31 each choose both a fetch
     * request and a button list; any other value fetches nothing and leaves the grid empty.
     */
    private int serviceType;
    /**
     * True unless the configured app type is exactly "S". It is evaluated once at construction, so
     * MannaApp's config must already exist when the activity is created; it gates the QrCode
     * button.
     */
    private final boolean isNotSellerApp = !MannaApp.getConfig().getAppType().equals("S");

    /**
     * Both helpers are inner classes, so they read and write this activity's orderNo, orderDetail,
     * serviceType and menuAdapter directly instead of receiving them as arguments.
     */
    private OrderActionHelper actionHelper = new OrderActionHelper();
    private MenuBuilder menuBuilder = new MenuBuilder();
    /**
     * One listener serves every grid cell. MenuAdapter puts each cell's MenuItem code in its tag,
     * and the if-chain below maps that code back to an action.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each bound cell's tag is the Integer code set in onBindItemView, so this cast
            // unboxes it to compare against the MenuItem codes.
            int code = (Integer) view.getTag();

            // Applied to the tapped cell before any branch runs, whatever the code.
            LoadingPopups.disableTemporarily(view);

            // Screens opened together with finish() replace this menu. Those opened without it
            // (History, Message, SendPay, DvryLookup and Allocation) leave it underneath, so back
            // returns to the menu.
            if (code == MenuItem.OrderView.code) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("ORD_SERVICE_TYPE", serviceType);
                intent.putExtra("SEARCH_GUBUN", "1");
                ActivityUtils.startActivity(activity, intent);
                finish();
            } else if (code == MenuItem.AddPrice.code) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDvryAddPriceDialog.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("SEARCH_GUBUN", "1");
                ActivityUtils.startActivity(activity, intent);
                finish();
            } else if (code == MenuItem.Ready.code) {
                // The plain status items all pass force=false. modifyOrderStatus therefore first
                // asks for confirmation and sends only after OK; the string is the target status
                // code.
                actionHelper.changeStatus("2001", false);
            } else if (code == MenuItem.Start.code) {
                actionHelper.changeStatus("3003", false);
            } else if (code == MenuItem.StartCancel.code) {
                actionHelper.changeStatus("3004", false);
            } else if (code == MenuItem.Wait.code) {
                actionHelper.changeStatus("1002", false);
            } else if (code == MenuItem.WaitCancel.code) {
                actionHelper.changeStatus("1003", false);
            } else if (code == MenuItem.AllocationCancel.code) {
                actionHelper.changeStatus("3002", false);
            } else if (code == MenuItem.Complete.code) {
                actionHelper.changeStatus("4001", false);
            } else if (code == MenuItem.Cancel.code) {
                actionHelper.changeStatus("4002", false);
            } else if (code == MenuItem.CancelAj.code) {
                // Guard before the confirmation: when the loaded status is already "4002", a toast
                // is shown and nothing is sent.
                if ("4002".equals(orderDetail.getOrdStatusCd())) {
                    Toast.makeText(MannaApp.getAppContext(), "이미 취소 상태입니다", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Two-step cancel. Because the target is "4002" and a callback is given,
                // handleResponse in modifyOrderStatus passes success here instead of finishing the
                // activity.
                actionHelper.modifyOrderStatus("4002", false, new ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // The settlement cancel request follows only when cancelAjYn is "A" and
                        // orgOrdNo is "0". Otherwise the menu finishes after the plain cancel,
                        // without setting a result.
                        if ("A".equals(orderDetail.getCancelAjYn())
                                && orderDetail.getOrgOrdNo().equals("0")) {
                            // The local copy is updated first because requestCancelAdjust sends
                            // orderDetail's status as its last field, so the server receives
                            // "4002" instead of the status from before the cancel.
                            orderDetail.setOrdStatusCd("4002");
                            actionHelper.requestCancelAdjust();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    // modifyOrderStatus only ever calls onSuccess and reports failures through its
                    // own toasts, so this is left empty.
                    @Override
                    public void onFailure(String message) {}
                });
            } else if (code == MenuItem.Allocation.code) {
                // Allocation needs the worker code and status from orderDetail, so it is refused
                // while the order is still loading.
                if (!validateOrderLoaded()) {
                    return;
                }

                Intent intent = new Intent(MannaApp.getAppContext(), WkAllocationDialog.class);
                // Service type 31 addresses the secondary number. For example, serviceType 31 with
                // ORDER_NO "A" and ORDER_NO_2 "B" opens allocation for "B".
                intent.putExtra("ORDER_NO", serviceType == 31 ? secondaryOrderNo : orderNo);
                intent.putExtra("ORD_SERVICE_TYPE", serviceType);
                intent.putExtra("CTH_WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("ORD_STATUS_CD", orderDetail.getOrdStatusCd());
                // Request code 1 ties this launch to onActivityResult, which closes the menu with
                // RESULT_OK when the allocation screen returns RESULT_OK.
                ActivityUtils.startActivityForResult(activity, intent, 1);
            } else if (code == MenuItem.History.code) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderHistoryDialog.class);
                intent.putExtra("ORDER_NO", serviceType == 31 ? secondaryOrderNo : orderNo);
                intent.putExtra("ORD_SERVICE_TYPE", serviceType);
                ActivityUtils.startActivity(activity, intent);
            } else if (code == MenuItem.Message.code) {
                Intent intent;
                intent = new Intent(OrderMenuDialog.this.context, RealMessageCategoryDialog.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("ORDER_DETAIL", orderDetail);
                intent.putExtra("CATEGORY_TYPE", "ORDER");
                ActivityUtils.startActivity(activity, intent);
            } else if (code == MenuItem.CthRstr.code) {
                // Returns without opening the restriction screen whenever InputValidator.validate
                // returns false for the order's worker code.
                if (!InputValidator.validate(orderDetail.getCthWkCode(), "배송원 정보가 없습니다.", "null", null, "Y")) {
                    return;
                }

                Intent intent = new Intent(MannaApp.getAppContext(), OrderRestrictionSettingActivity.class);
                intent.putExtra("ST_CODE", orderDetail.getOrdStCode());
                intent.putExtra("ST_NAME", orderDetail.getOrdStName());
                intent.putExtra("WK_CODE", orderDetail.getCthWkCode());
                intent.putExtra("WK_NAME", orderDetail.getCthWkName());
                intent.putExtra("isPath", false);
                ActivityUtils.startActivity(activity, intent);
                finish();
            } else if (code == MenuItem.SendPay.code) {
                Intent intent = new Intent(MannaApp.getAppContext(), MannaPayTransferListDialog.class);
                intent.putExtra("ORDER_NO", orderNo);
                ActivityUtils.startActivity(activity, intent);
            } else if (code == MenuItem.QrCode.code) {
                // This toast appears before the request is sent, whatever the request's outcome.
                Toast.makeText(MannaApp.getAppContext(), "QR 코드 찍음", Toast.LENGTH_SHORT).show();

                // Same number choice as Allocation and History: service 31 uses secondaryOrderNo,
                // all other services use orderNo.
                if (serviceType == 31) {
                    actionHelper.modifyOrderStatusByQr(secondaryOrderNo);
                } else {
                    actionHelper.modifyOrderStatusByQr(orderNo);
                }
            } else if (code == MenuItem.OrderCopy.code) {
                actionHelper.copyOrder();
            } else if (code == MenuItem.DvryLookup.code) {
                Intent intent = new Intent(MannaApp.getAppContext(), DvryLookupActivity.class);
                intent.putExtra("URL", orderDetail.getExtUrl());
                // Started with the activity's own startActivity and a slide-in transition, and
                // without finishing, so back returns to the menu.
                startActivity(intent);
                overridePendingTransition(R.anim.show_from_right, R.anim.none);
            }
        }
    };
    /**
     * Attached only to btn_close, yet onCloseClicked still checks the id, so the listener finishes
     * only for that view.
     */
    private View.OnClickListener closeClickListener = view -> onCloseClicked(view);

    /**
     * Gate for actions that need orderDetail. It returns false and shows a loading toast while no
     * fetch has filled the field, and true otherwise.
     */
    private boolean validateOrderLoaded() {
        if (AppUtility.isEmptyValue(this.orderDetail)) {
            Toast.makeText(MannaApp.getAppContext(), "오더 정보를 로딩중 입니다.", Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;
    }

    private void onCloseClicked(View v) {
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the allocation screen, is handled. Its RESULT_OK is passed up to
        // this menu's caller and the menu closes; any other result leaves the menu open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Source of the MenuItem codes. Each enum constant's initializer takes the next value, so the
     * codes run from 0 to 18 in declaration order (Ready 0, AddPrice 1, … DvryLookup 18).
     * Reordering the constants renumbers them, which is harmless because the codes are only
     * compared inside this class.
     */
    private static int enumCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colour 0 is fully transparent, so only the dialog layout shows over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        orderNo = getIntent().getStringExtra("ORDER_NO");
        secondaryOrderNo = getIntent().getStringExtra("ORDER_NO_2");
        serviceType = getIntent().getIntExtra("ORD_SERVICE_TYPE", 1);

        // With no order number nothing can be fetched, so the activity closes before any layout is
        // set.
        if (AppUtility.isEmptyString(orderNo)) {
            Toast.makeText(context, "오더번호 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The local repository record supplies only the two header texts; the buttons come from
        // the server fetch. A missing or invalid record closes the activity.
        OrderDeliveryDB orderDb = OrderRepository.getInstance().getOrderInfo(orderNo);

        if (AppUtility.isEmptyValue(orderDb) || !orderDb.isValid()) {
            Toast.makeText(context, "오더 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Set only after both early exits, so an activity that closes at once never inflates its
        // views.
        setContentView(R.layout.dialog_order_menu);
        ((TextView) findViewById(R.id.tv_sa_addr)).setText(orderDb.getOrdStName());
        ((TextView) findViewById(R.id.tv_ea_addr)).setText(orderDb.getEaAddrStr());

        findViewById(R.id.btn_close).setOnClickListener(closeClickListener);

        // Two columns wide. MenuBuilder orders its addItem calls with this width in mind, for
        // example the null placeholders in the "4001" list.
        GridLayoutManager layoutManager = new GridLayoutManager(MannaApp.getAppContext(), 2);

        menuList = findViewById(R.id.rv_btn_list);
        menuList.setLayoutManager(layoutManager);

        menuAdapter = new MenuAdapter();
        menuList.setAdapter(menuAdapter);

        // Called with true, this clears the list and re-enables the flags, then returns before
        // adding anything. The grid stays empty until the fetch response calls
        // refreshButtons(false).
        menuBuilder.refreshButtons(true);
        // Started last, after the adapter exists, because its response rebuilds the grid through
        // menuAdapter.
        actionHelper.fetchOrderByService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each constant carries three things: a code used as the view tag, a title shown on its cell,
     * and a mutable enabled flag. Enum constants are single instances per process, so every open
     * instance of this dialog sees the same flags.
     */
    private enum MenuItem {
        Ready(enumCounter++, "요청변경"),
        AddPrice(enumCounter++, "요금지원"),
        Start(enumCounter++, "출발변경"),
        StartCancel(enumCounter++, "배달요청변경"),
        Wait(enumCounter++, "대기변경"),
        WaitCancel(enumCounter++, "대기해제"),
        Allocation(enumCounter++, "지정배차"),
        AllocationCancel(enumCounter++, "배달요청변경"),
        Complete(enumCounter++, "완료변경"),
        Cancel(enumCounter++, "취소변경"),
        CthRstr(enumCounter++, "배차제한"),
        History(enumCounter++, "상세이력"),
        Message(enumCounter++, "메세지전송"),
        SendPay(enumCounter++, "페이송금"),
        OrderView(enumCounter++, "주문보기"),
        QrCode(enumCounter++, "QR코드 수동처리"),
        CancelAj(enumCounter++, "취소+정산취소"),
        OrderCopy(enumCounter++, "주문복사(요청)"),
        DvryLookup(enumCounter++, "배송조회");

        /**
         * Set to false by refreshButtons for permission limits and back to true by resetItems.
         * addItem drops any constant whose flag is false.
         */
        private boolean enabled = true;

        private int code;
        private String title;

        MenuItem(int code, String title) {
            this.code = code;
            this.title = title;
        }
    }

    /**
     * Adapter over an ordered list of MenuItem entries, in which null marks an empty cell.
     */
    private class MenuAdapter extends LoadMoreAdapter {
        private List<MenuItem> items;

        MenuAdapter() {
            // Wrapped with Collections.synchronizedList, so each single add, clear or get on the
            // list is synchronized.
            this.items = Collections.synchronizedList(new ArrayList<>());
        }

        /**
         * Null is accepted and appended as a blank placeholder. A non-null item whose flag is
         * false is dropped, which moves every later item one cell earlier. Each accepted call
         * triggers a full data-change notification.
         */
        private void addItem(MenuItem item) {
            if(item != null && !item.enabled) {
                return;
            }

            this.items.add(item);

            notifyDataSetChanged();
        }

        /**
         * Clears the rows and sets enabled back to true on the constants that refreshButtons can
         * disable. QrCode, CancelAj, OrderCopy and DvryLookup are never disabled in this class, so
         * they need no reset.
         */
        private void resetItems() {
            if (!AppUtility.isEmptyList(this.items)) {
                this.items.clear();
            }

            MenuItem.OrderView.enabled = true;
            MenuItem.Ready.enabled = true;
            MenuItem.Start.enabled = true;
            MenuItem.StartCancel.enabled = true;
            MenuItem.Wait.enabled = true;
            MenuItem.WaitCancel.enabled = true;
            MenuItem.Complete.enabled = true;
            MenuItem.Cancel.enabled = true;
            MenuItem.History.enabled = true;
            MenuItem.CthRstr.enabled = true;
            MenuItem.AllocationCancel.enabled = true;
            MenuItem.Allocation.enabled = true;
            MenuItem.Message.enabled = true;
            MenuItem.SendPay.enabled = true;
            MenuItem.AddPrice.enabled = true;
        }

        /**
         * Reads items by holder.getAdapterPosition() rather than the position argument. A null
         * entry makes the cell invisible and gives it no tag or title, and any exception is logged
         * instead of thrown.
         */
        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, int position) {
            try {
                MenuViewHolder h = (MenuViewHolder) holder;

                if(AppUtility.isEmptyValue(items.get(holder.getAdapterPosition()))) {
                    h.itemView.setVisibility(View.INVISIBLE);
                } else {
                    h.itemView.setTag(items.get(holder.getAdapterPosition()).code);
                    h.bindMenuItem(items.get(holder.getAdapterPosition()));
                }
            } catch(Exception e1) {
                AppLogger.logError(tag, "NoticeAdapter", e1);
            }
        }

        /**
         * Every inflated cell shares menuClickListener, which relies on the tag set during
         * binding.
         */
        @Override
        public RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, int viewType) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_order_menu, parent, false);

            v.setOnClickListener(menuClickListener);

            return new MenuAdapter.MenuViewHolder(v);
        }

        /**
         * Row count reported to the LoadMoreAdapter base; it is zero when the list is null.
         */
        @Override
        public int getDataCount() {
            return this.items != null ? this.items.size() : 0;
        }

        private class MenuViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;

            private MenuViewHolder(View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.tv_title);
            }

            /**
             * Long titles get a fixed text size: 25dp for StartCancel and AllocationCancel, 20dp
             * for CancelAj and OrderCopy. All other items keep the size from item_order_menu.
             */
            public void bindMenuItem(MenuItem item) {
                if(item.code == MenuItem.StartCancel.code || item.code == MenuItem.AllocationCancel.code){
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                } else if(item.code == MenuItem.CancelAj.code || item.code == MenuItem.OrderCopy.code){
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                }

                titleView.setText(item.title);
            }
        }
    }

    /**
     * Chooses which MenuItem entries appear, in grid order. Every list method here reads
     * orderDetail, so they run only from refreshButtons(false), after a fetch has set it.
     */
    private class MenuBuilder {
        private void addButtonsForServiceOne() {
            // Button set for service type 1, keyed on the current status code. An unlisted code
            // adds nothing beyond OrderView.
            switch (orderDetail.getOrdStatusCd()) {
                // No break after this case: "1002" adds Allocation and then falls into the "1007"
                // list, so it gets that list's six buttons with Allocation in front.
                case "1002":
                    menuAdapter.addItem(MenuItem.Allocation);
                case "1007":
                    menuAdapter.addItem(MenuItem.WaitCancel);
                    menuAdapter.addItem(MenuItem.Message);
                    menuAdapter.addItem(MenuItem.Cancel);
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.AddPrice);
                    break;
                case "2001":
                case "2002":
                    menuAdapter.addItem(MenuItem.Start);
                    // Allocation is left out of this list when takeoutYn is "Y"; every other
                    // button in the list is added either way.
                    if(!orderDetail.getTakeoutYn().equals("Y")){
                        menuAdapter.addItem(MenuItem.Allocation);
                    }
                    menuAdapter.addItem(MenuItem.Complete);
                    menuAdapter.addItem(MenuItem.Message);
                    menuAdapter.addItem(MenuItem.Wait);
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(MenuItem.Cancel);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.AddPrice);
                    menuAdapter.addItem(MenuItem.OrderCopy);
                    break;
                case "3001":
                    menuAdapter.addItem(MenuItem.Start);
                    menuAdapter.addItem(MenuItem.Allocation);
                    menuAdapter.addItem(MenuItem.Complete);
                    menuAdapter.addItem(MenuItem.Message);
                    menuAdapter.addItem(MenuItem.AllocationCancel);
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(MenuItem.Cancel);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.CthRstr);
                    menuAdapter.addItem(MenuItem.AddPrice);
                    menuAdapter.addItem(MenuItem.OrderCopy);
                    break;
                case "3003":
                    menuAdapter.addItem(MenuItem.Complete);
                    menuAdapter.addItem(MenuItem.Allocation);
                    menuAdapter.addItem(MenuItem.StartCancel);
                    menuAdapter.addItem(MenuItem.Message);
                    menuAdapter.addItem(MenuItem.Cancel);
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(MenuItem.CthRstr);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.AddPrice);
                    menuAdapter.addItem(MenuItem.OrderCopy);
                    break;
                case "4001":
                    menuAdapter.addItem(MenuItem.Cancel);
                    menuAdapter.addItem(MenuItem.Allocation);
                    menuAdapter.addItem(MenuItem.CthRstr);
                    menuAdapter.addItem(MenuItem.Message);
                    // Null adds an invisible cell. With OrderView first and every item enabled,
                    // the grid reads OrderView|Cancel, Allocation|CthRstr, Message|blank,
                    // History|blank, SendPay|CancelAj, OrderCopy. A disabled item moves everything
                    // after it back by one cell.
                    menuAdapter.addItem(null);
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(null);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.CancelAj);
                    menuAdapter.addItem(MenuItem.OrderCopy);
                    break;
                case "4002":
                    menuAdapter.addItem(MenuItem.History);
                    menuAdapter.addItem(MenuItem.Message);
                    menuAdapter.addItem(MenuItem.SendPay);
                    menuAdapter.addItem(MenuItem.OrderCopy);
                    break;
                default:
                    break;
            }
        }

        /**
         * Service type 3 buttons appear only for account type five. The branch type codes are
         * matched with contains and the first test wins. For example, a login type string holding
         * both "1001" and "1002" takes the first branch and gets only QrCode and History.
         */
        private void addButtonsForServiceThree() {
            if (!AppFlavor.isAccountTypeFive()) {
                return;
            }

            if (SessionStore.getInstance().getLoginBrTypeCd().contains("1002")
                    || SessionStore.getInstance().getLoginBrTypeCd().contains("1003")) {
                if(isNotSellerApp){
                    menuAdapter.addItem(MenuItem.QrCode);
                }

                menuAdapter.addItem(MenuItem.History);
            } else if (SessionStore.getInstance().getLoginBrTypeCd().contains("1001")) {
                // Status-driven list for the "1001" branch only. Any status code not named below
                // adds nothing beyond OrderView.
                switch (orderDetail.getOrdStatusCd()) {
                    case "1002":
                    case "1007":
                        menuAdapter.addItem(MenuItem.WaitCancel);
                        menuAdapter.addItem(MenuItem.Message);
                        menuAdapter.addItem(MenuItem.Cancel);
                        menuAdapter.addItem(MenuItem.History);
                        break;
                    case "2001":
                    case "2002":
                        menuAdapter.addItem(MenuItem.Start);
                        menuAdapter.addItem(MenuItem.Allocation);
                        menuAdapter.addItem(MenuItem.Complete);
                        menuAdapter.addItem(MenuItem.Message);
                        menuAdapter.addItem(MenuItem.Wait);
                        menuAdapter.addItem(MenuItem.History);
                        break;
                    case "3001":
                        menuAdapter.addItem(MenuItem.Start);
                        menuAdapter.addItem(MenuItem.Allocation);
                        menuAdapter.addItem(MenuItem.Complete);
                        menuAdapter.addItem(MenuItem.Message);
                        menuAdapter.addItem(MenuItem.AllocationCancel);
                        menuAdapter.addItem(MenuItem.History);
                        menuAdapter.addItem(MenuItem.CthRstr);
                        break;
                    case "3003":
                        menuAdapter.addItem(MenuItem.Complete);
                        menuAdapter.addItem(MenuItem.Allocation);
                        menuAdapter.addItem(MenuItem.StartCancel);
                        menuAdapter.addItem(MenuItem.Message);
                        menuAdapter.addItem(MenuItem.History);
                        menuAdapter.addItem(MenuItem.CthRstr);
                        break;
                    case "4001":
                        menuAdapter.addItem(MenuItem.CthRstr);
                        menuAdapter.addItem(MenuItem.Message);
                        menuAdapter.addItem(MenuItem.History);
                        break;
                    case "4002":
                        menuAdapter.addItem(MenuItem.History);
                        menuAdapter.addItem(MenuItem.Message);
                        break;
                    case "6101":
                        menuAdapter.addItem(MenuItem.Cancel);
                        menuAdapter.addItem(MenuItem.History);

                        break;
                    case "6201":
                    case "6203":
                    case "6301":
                    case "7101":
                    case "7201":
                    case "7203":
                    case "7301":
                    case "8101":
                    case "8201":
                    case "8203":
                    case "8301":
                        menuAdapter.addItem(MenuItem.History);

                        break;
                    // These four codes get only DvryLookup, whose click opens orderDetail's
                    // external URL.
                    case "8421":
                    case "8431":
                    case "8433":
                    case "8441":
                        menuAdapter.addItem(MenuItem.DvryLookup);

                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Service type 31 ends with History whenever the account is type five. QrCode is added
         * first only for branch types containing "1002" or "1003" outside the "S" app type.
         */
        private void addButtonsForServiceThirtyOne() {
            if (!AppFlavor.isAccountTypeFive()) {
                return;
            }

            if ((SessionStore.getInstance().getLoginBrTypeCd().contains("1002")
                    || SessionStore.getInstance().getLoginBrTypeCd().contains("1003")) && isNotSellerApp) {
                menuAdapter.addItem(MenuItem.QrCode);
            }

            menuAdapter.addItem(MenuItem.History);
        }

        /**
         * Rebuilds the grid from scratch. With true it only resets, which onCreate uses for the
         * empty first state. With false it narrows the enabled flags by level and delivery type,
         * adds OrderView, and then adds the service-specific list. addItem drops disabled entries,
         * so every flag must be set before the first addItem call.
         */
        private void refreshButtons(boolean isFetchingOrder) {
            menuAdapter.resetItems();

            if (isFetchingOrder) {
                return;
            }

            // 레벨에 따른 권한처리
            if (!AppFlavor.isLevelAllowed(3)) {
                // Failing level 3 hides the status-change buttons together with History and
                // CthRstr.
                MenuItem.Ready.enabled = false;
                MenuItem.Start.enabled = false;
                MenuItem.StartCancel.enabled = false;
                MenuItem.Wait.enabled = false;
                MenuItem.WaitCancel.enabled = false;
                MenuItem.Complete.enabled = false;
                MenuItem.Cancel.enabled = false;
                MenuItem.History.enabled = false;
                MenuItem.CthRstr.enabled = false;
            }

            // The three level checks are independent, so a user can lose several groups at once.
            // When level 4 fails, OrderView is dropped by addItem and the first service button
            // takes the first cell.
            if (!AppFlavor.isLevelAllowed(4)) {
                MenuItem.OrderView.enabled = false;
                MenuItem.AllocationCancel.enabled = false;
                MenuItem.Allocation.enabled = false;
                MenuItem.Message.enabled = false;
            }

            // Failing level 1 removes only the two payment-related items, SendPay and AddPrice.
            if (!AppFlavor.isLevelAllowed(1)) {
                MenuItem.SendPay.enabled = false;
                MenuItem.AddPrice.enabled = false;
            }

            // 배달수단 권한처리
            if (DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(orderDetail.getDvryTypeCd()) == null) {
                // Reached only when the delivery type cache has no entry for the order's code. The
                // session's allowed codes are a comma-separated string, and an empty string gives
                // an empty array rather than one blank entry.
                String dvryTypeCds = SessionStore.getInstance().getDvryTypeCd();
                String[] allowedDvryCd = AppUtility.isEmptyString(dvryTypeCds) ? new String[0] : dvryTypeCds.split(",");

                // The menu closes with a toast when two conditions hold: the account is not type
                // seven or the order's code is in the allowed list, and StringUtils.equalsNonBlank
                // accepts the order's code against the raw session string. In every other case the
                // menu stays open with AddPrice disabled.
                if ((!AppFlavor.isAccountTypeSeven() || Arrays.asList(allowedDvryCd).contains(orderDetail.getDvryTypeCd()))
                        && StringUtils.equalsNonBlank(orderDetail.getDvryTypeCd(), dvryTypeCds)) {
                    MessageHelper.showToast("배달대행 정보를 로딩중 입니다. 잠시 후 다시 시도하십시오.");
                    finish();
                    // finish() does not end this method, so the return is needed to stop OrderView
                    // and the service list from being added to a closing activity.
                    return;
                }

                MenuItem.AddPrice.enabled = false;
            }

            // OrderView always heads the list, subject to its level 4 flag.
            menuAdapter.addItem(MenuItem.OrderView);

            switch (serviceType) {
                case 1:
                    addButtonsForServiceOne();
                    break;
                case 3:
                    addButtonsForServiceThree();
                    break;
                case 31:
                    // Case 31 falls into default, which only breaks. Any other service type
                    // therefore ends up with OrderView alone.
                    addButtonsForServiceThirtyOne();
                default:
                    break;
            }
        }
    }

    /**
     * Runs the requests behind each action. Each request method shows progress and sends over
     * TcpManager, either directly or through OrderApi. The response handler treats out code "1" as
     * success and calls hideProgress in finally, so the spinner clears on success, server
     * rejection and parse error alike.
     */
    private class OrderActionHelper {
        /**
         * Settlement cancel that follows a successful cancel. It reads orderDetail's status, which
         * the CancelAj callback has just set to "4002".
         */
        private void requestCancelAdjust() {
            showProgress();

            StringBuilder params = new StringBuilder();

            // Each field is followed by the "│" separator, so the string ends with one. For
            // example, orderNo "123", user "u1", a non-seven account and status "4002" give
            // "123│u1│5│4002│".
            params.append(orderNo + "│");
            params.append(SessionStore.getInstance().getUserId() + "│");

            if (AppFlavor.isAccountTypeSeven()) {
                params.append("7│");
            } else {
                params.append("5│");
            }

            params.append(orderDetail.getOrdStatusCd() + "│");

            // The counter from nextTcpCount goes both into the request built by buildRequest and
            // into sendTcp's first argument.
            String tcpCount = MessageHelper.nextTcpCount();
            String writeStr = JsonParser.getInstance().buildRequest("AAD1", "ST01_32_V01", params.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, writeStr, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // The handler shows dialogs and toasts and can finish the activity, so
                    // TcpManager's success result is moved to the UI thread first.
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResponseHeader packet
                                = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                        // On out code "1" a result dialog is shown and the menu closes. Any other
                        // code only shows the server's message and keeps the menu open.
                        if ("1".equals(packet.getOutCode())) {
                            MessageHelper.showDialogWithFallback(packet.getOutMsg(), "정산취소가 완료되었습니다");
                            finish();
                        } else {
                            MessageHelper.showToast(packet.getOutMsg());
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "cancelAj succ", e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }
            });
        }

        /**
         * Fetch for service type 1. The first order detail in the packet becomes orderDetail and
         * the grid is rebuilt. An empty list only shows a toast and leaves the grid empty, while a
         * parse error or a transport failure closes the menu.
         */
        private void fetchOrderDetail(String orderNo) {
            showProgress();
            OrderApi.requestOrderDetail(orderNo,"1", new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResOrderDetail packet = JsonParser.getInstance().fromJson(response, ResOrderDetail.class);

                        if ("1".equals(packet.getOutCode())) {
                            if(AppUtility.isEmptyValue(packet) || AppUtility.isEmptyList(packet.getOrderDetail())){
                                Toast.makeText(MannaApp.getAppContext(), "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                            }else{
                                // Only the first entry is used when the server returns several.
                                orderDetail = packet.getOrderDetail().get(0);

                                menuBuilder.refreshButtons(false);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getWkInfo succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        finish();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    runOnUiThread(() -> {
                        hideProgress();
                        new MessageHelper.ToastTask().execute(error);
                        finish();
                    });
                }
            });
        }

        /**
         * Fetch for service type 3. The first row1 entry is turned into orderDetail by
         * OrderRepository.getDeliveryOrder, and the outcomes are handled as in fetchOrderDetail.
         */
        private void fetchOrderText(String orderNo) {
            showProgress();
            OrderApi.getDeliveryOrderInfo(orderNo, "1", new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResText packet = JsonParser.getInstance().fromJson(response, ResText.class);

                        if ("1".equals(packet.getOutCode())) {
                            if(AppUtility.isEmptyValue(packet) || AppUtility.isEmptyList(packet.getRow1())){
                                Toast.makeText(MannaApp.getAppContext(), "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                            }else{
                                orderDetail = OrderRepository.getInstance().getDeliveryOrder(packet.getRow1().get(0));

                                menuBuilder.refreshButtons(false);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getWkInfo succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        finish();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    runOnUiThread(() -> {
                        hideProgress();
                        new MessageHelper.ToastTask().execute(error);
                        finish();
                    });
                }
            });
        }

        /**
         * Fetch for service type 31. It converts the first row1 entry with getTakeoutOrder and
         * sends orderNo, not secondaryOrderNo.
         */
        private void fetchOrderRecord(String orderNo) {
            showProgress();
            OrderApi.getTakeoutOrderInfo(orderNo, "1", new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResText packet = JsonParser.getInstance().fromJson(response, ResText.class);

                        if ("1".equals(packet.getOutCode())) {
                            if(AppUtility.isEmptyValue(packet) || AppUtility.isEmptyList(packet.getRow1())){
                                Toast.makeText(MannaApp.getAppContext(), "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                            }else{
                                orderDetail = OrderRepository.getInstance().getTakeoutOrder(packet.getRow1().get(0));

                                menuBuilder.refreshButtons(false);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getWkInfo succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        finish();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    runOnUiThread(() -> {
                        hideProgress();
                        new MessageHelper.ToastTask().execute(error);
                        finish();
                    });
                }
            });
        }

        /**
         * Mirrors the service switch in refreshButtons: 1, 3 and 31 each have a fetch and a button
         * list. Any other value fetches nothing, so orderDetail stays null and the grid stays
         * empty.
         */
        private void fetchOrderByService() {
            switch (serviceType) {
                case 1:
                    fetchOrderDetail(orderNo);
                    break;
                case 31:
                    fetchOrderRecord(orderNo);
                    break;
                case 3:
                    fetchOrderText(orderNo);
                    break;
                default:
                    break;
            }
        }

        /**
         * Positive-button handler for the confirmation. It repeats the request with force=true, so
         * this second pass skips the dialog and sends.
         */
        private void onConfirmStatusChange(String targetStatus, ResultCallback callback, DialogInterface dialog, int which) {
            modifyOrderStatus(targetStatus, true, callback);
        }

        /**
         * Entry point for the plain status items. It passes no callback, so a successful change
         * finishes the menu with RESULT_OK.
         */
        private void changeStatus(String targetStatus, boolean force) {
            modifyOrderStatus(targetStatus, force, null);
        }

        /**
         * Two-pass status change. With force false it only shows a confirmation built from the
         * string resource named ord_status_cd_ plus the target, for example ord_status_cd_3003 for
         * Start. OK calls back in with force true, which sends the change; Cancel does nothing.
         */
        private void modifyOrderStatus(String targetStatus, boolean force, ResultCallback callback) {
            if (!validateOrderLoaded()) {
                return;
            }

            if (!force) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);

                dialog.setMessage(ActivityUtils.getStringByName("ord_status_cd_" + targetStatus)
                        + " " + getString(R.string.ord_takeout_detail_question));

                dialog.setPositiveButton(R.string.ok, (dialog1, which)-> {
                    onConfirmStatusChange(targetStatus, callback, dialog1, which);
                });

                dialog.setNegativeButton(R.string.cancel, (dialog2, which) -> {});
                dialog.show();

                return;
            }

            showProgress();
            // The current status sent is the one held in orderDetail from the last fetch, paired
            // with the requested target status.
            OrderApi.changeOrderStatus(orderNo, orderDetail.getOrdStatusCd(), targetStatus, serviceType, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response, callback, targetStatus));
                }

                private void handleResponse(String response, ResultCallback callback, String targetStatus) {
                    try {
                        ResponseHeader packet = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                        if ("1".equals(packet.getOutCode())) {
                            // Only a cancel that carries a callback (CancelAj) hands control back.
                            // Every other success shows a toast, sets RESULT_OK for the caller and
                            // closes the menu.
                            if (callback != null && targetStatus.equals("4002")) {
                                callback.onSuccess("");
                            } else {
                                MessageHelper.showToastWithFallback(packet.getOutMsg(), R.string.setting_system_complete);
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else {
                            // A server rejection keeps the menu open, so the user can pick another
                            // action.
                            Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "modOrdStatus succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // A transport failure also keeps the menu open, unlike a failed fetch, which
                    // closes it.
                    runOnUiThread(() -> {
                        hideProgress();
                        new MessageHelper.ToastTask().execute(error);
                    });
                }
            });
        }

        /**
         * Receives the number chosen by the click handler, which is secondaryOrderNo for service
         * 31. Success shows a result dialog and closes the menu; a rejection or transport failure
         * leaves it open.
         */
        private void modifyOrderStatusByQr(String orderNo) {
            showProgress();

            OrderApi.updateOrderStatusByQrCode(orderNo, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResText packet = JsonParser.getInstance().fromJson(response, ResText.class);

                        if ("1".equals(packet.getOutCode())) {
                            MessageHelper.showDialogWithFallback(packet.getOutMsg(), R.string.setting_system_complete);
                            finish();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "modOrdStatusCdQrCode succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    runOnUiThread(() -> {
                        hideProgress();
                        MessageHelper.showToastWithMode(error, "", "Y");
                    });
                }
            });
        }

        /**
         * Requests a copy of the order. The params follow requestCancelAdjust's layout with "2"
         * fixed in the last field, for example "123│u1│7│2│" for an account type seven user.
         * Success closes the menu with a toast but sets no result.
         */
        private void copyOrder() {
            showProgress();

            StringBuilder params = new StringBuilder();

            params.append(orderNo + "│");
            params.append(SessionStore.getInstance().getUserId() + "│");

            if (AppFlavor.isAccountTypeSeven()) {
                params.append("7│");
            } else {
                params.append("5│");
            }

            params.append("2│");

            String tcpCount = MessageHelper.nextTcpCount();
            String writeStr = JsonParser.getInstance().buildRequest("AAD1", "ST01_05_V01", params.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, writeStr, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    runOnUiThread(() -> handleResponse(response));
                }

                private void handleResponse(String response) {
                    try {
                        ResCopyOrder packet
                                = JsonParser.getInstance().fromJson(response, ResCopyOrder.class);

                        if ("1".equals(packet.getOutCode())) {
                            MessageHelper.showToast(R.string.setting_system_complete);
                            finish();
                        } else {
                            MessageHelper.showToast(packet.getOutMsg());
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "putOrderCopy succ", e);
                        MessageHelper.showToast(R.string.error_message);
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    MessageHelper.showToastWithMode(error, "", "Y");
                }
            });
        }
    }
}

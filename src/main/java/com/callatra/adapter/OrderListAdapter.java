/*
 * Shows orders in rows whose content and size come from the order data and from PrefsStore list
 * settings. setItems and each filter setter store their value and call applyFilter. applyFilter
 * either shows the list as given or builds a copy of the rows that match every non-empty filter,
 * then redraws and reports the new count. All reads go through getItems(), so counting, ids and
 * binding always use whichever list is visible.
 */
package com.callatra.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.listener.OrderItemListener;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 주문 목록 어댑터.
 * Rows show today's number, status, store, elapsed time (type 3, history: the order time),
 * address, customer phone, worker and amount, in the list size and font of the system settings. type: 0 order board and completed list, 1 and 2/21
 * allocation lists, 3 history. A tap goes to listener.onItemSelected; each new list or filter
 * reports the row count to listener.onCountChanged.
 * Without a filter the rows are the given list itself (a live RealmResults keeps showing the
 * stored orders; getItems() returns that list); the filters (customer phone, address, worker,
 * store, all applied together) show a copy of the matching rows.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * The type is fixed per adapter. Only the value 3 changes the rows, showing the order date
     * instead of elapsed minutes.
     */
    private final int type;
    private final OrderItemListener listener;

    private List<OrderDeliveryDB> items = new ArrayList<>();
    /**
     * Null means no filter is active, in which case getItems() returns items itself.
     */
    private List<OrderDeliveryDB> filtered;

    /**
     * An empty string switches that filter off. These fields start empty and are never null.
     */
    private String customerTel = "";
    private String address = "";
    private String workerName = "";
    private String storeName = "";

    public OrderListAdapter(BaseActivity activity, int type, OrderItemListener listener) {
        this.type = type;
        this.listener = listener;
    }

    /**
     * 목록 설정 (null = empty).
     */
    public void setItems(List<OrderDeliveryDB> items) {
        // The list is kept by reference, so later changes to it show up after the next notify.
        this.items = items == null ? new ArrayList<>() : items;
        applyFilter();
    }

    /**
     * 보이는 목록: the given list itself, or the matching rows while a filter is set.
     */
    public List<OrderDeliveryDB> getItems() {
        return filtered != null ? filtered : items;
    }

    public void filterCustomerTel(String text) {
        // Dashes are removed so that "010-12" matches a stored "01012345678".
        customerTel = StringUtils.nullToEmpty(text).replace("-", "").trim();
        applyFilter();
    }

    public void filterAddress(String text) {
        address = normalize(text);
        applyFilter();
    }

    public void filterWorkerName(String text) {
        workerName = normalize(text);
        applyFilter();
    }

    public void filterStoreName(String text) {
        storeName = normalize(text);
        applyFilter();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        // 주문번호가 같으면 같은 행
        return StringUtils.nullToEmpty(getItems().get(position).getOrdNo()).hashCode();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final OrderDeliveryDB order = getItems().get(position);
        String status = StringUtils.nullToEmpty(order.getOrdStatusCd());

        // Shows today's number, or the order number when that is empty.
        holder.ordNoText.setText(StringUtils.defaultIfEmpty(order.getOrdTodayNo(), order.getOrdNo()));
        holder.statusText.setText(OrderStatusUtil.getStatusName(status, order.getOrdServiceType()));
        holder.statusText.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), statusColor(status)));
        holder.stNameText.setText(StringUtils.nullToEmpty(order.getOrdStName()));
        // For type 3 the row shows the order date, for example "03-05 14:20". All other types show
        // elapsed minutes.
        holder.timeText.setText(type == 3 ? DateUtils.format(order.getOrdDate(), "MM-dd HH:mm") : elapsedText(order));
        holder.addrText.setText(StringUtils.nullToEmpty(order.getEaAddrStr()));
        holder.cuTelText.setText(StringUtils.formatPhoneNumber(order.getOrdCuTel()));
        holder.wkNameText.setText(StringUtils.nullToEmpty(order.getCthWkName()));
        holder.amtText.setText(MoneyFormatter.format(order.getOrdAmt()));
        // Settings are read on every bind, so changes apply as rows are redrawn.
        applyListSize(holder);

        // The lambda keeps the bound order, so a tap reports that row even if the list changes
        // afterwards.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(order);
            }
        });
    }

    private void applyFilter() {
        // With every filter empty, no copy is made.
        if (customerTel.isEmpty() && address.isEmpty() && workerName.isEmpty() && storeName.isEmpty()) {
            filtered = null;
        } else {
            List<OrderDeliveryDB> rows = new ArrayList<>();
            for (OrderDeliveryDB order : items) {
                // Phone matching ignores dashes on both sides. The other filters compare
                // whitespace-free, lower-cased text by substring.
                if (!customerTel.isEmpty() && !StringUtils.nullToEmpty(order.getOrdCuTel()).replace("-", "").contains(customerTel)) {
                    continue;
                }
                if (!address.isEmpty() && !normalize(order.getEaAddrStr()).contains(address)) {
                    continue;
                }
                if (!workerName.isEmpty() && !normalize(order.getCthWkName()).contains(workerName)) {
                    continue;
                }
                if (!storeName.isEmpty() && !normalize(order.getOrdStName()).contains(storeName)) {
                    continue;
                }
                rows.add(order);
            }
            filtered = rows;
        }
        // Redraws on every filter change, even if the matching rows are the same.
        notifyDataSetChanged();
        if (listener != null) {
            // Reports the visible count: the copy's size when filtering, otherwise the full list.
            listener.onCountChanged(getItemCount());
        }
    }

    /**
     * 주문목록 크기 (ORDER_LIST_SIZE: 0 작게, 2dp above and below a row; else 크게, 8dp) and 글자
     * (ORDER_LIST_FONT_SIZE: 20 크게 18sp, 0 보통 14sp, else 작게 12sp), as SystemSettingFragment
     * saves them.
     */
    private static void applyListSize(OrderViewHolder holder) {
        PrefsStore prefs = PrefsStore.getInstance();
        View row = holder.itemView;
        // The dp value is scaled by the screen density. For example, 8 dp at density 2.0 gives 16
        // px top and bottom.
        int padding = Math.round((prefs.getInt("ORDER_LIST_SIZE", 1) == 0 ? 2 : 8) * row.getResources().getDisplayMetrics().density);
        row.setPadding(row.getPaddingLeft(), padding, row.getPaddingRight(), padding);
        int font = prefs.getInt("ORDER_LIST_FONT_SIZE", 0);
        // Any stored font value other than 20 and 0 gives 12 sp.
        float size = font == 20 ? 18f : font == 0 ? 14f : 12f;
        for (TextView text : new TextView[]{holder.ordNoText, holder.statusText, holder.stNameText, holder.timeText,
                holder.addrText, holder.cuTelText, holder.wkNameText, holder.amtText}) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 경과 시간: minutes from the order to its end (or cancel, or now).
     */
    private static String elapsedText(OrderDeliveryDB order) {
        // Whole minutes, truncated. For example, 150,000 ms shows as "2분".
        long minutes = DateUtils.getElapsedMillis(order.getOrdDate(), order.getEndDate(), order.getCancelDate()) / 60000L;
        return minutes + "분";
    }

    private static int statusColor(String status) {
        switch (status) {
            case "1002":
            case "1007":
                return R.color.ord_status_wait;
            case "3001":
                return R.color.ord_status_allocation;
            case "3003":
            case "3005":
                return R.color.ord_status_start;
            default:
                // Codes not listed above that start with "4" take the end colour. Everything else,
                // including an empty status, takes the request colour.
                return status.startsWith("4") ? R.color.ord_status_end : R.color.ord_status_request;
        }
    }

    private static String normalize(String text) {
        // For example, "Seoul Gangnam" becomes "seoulgangnam". Null and empty text both become "".
        return AppUtility.isEmptyString(text) ? "" : text.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Looks up the eight text views once, when the row view is created. Binding then only sets
     * their text.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView ordNoText;
        final TextView statusText;
        final TextView stNameText;
        final TextView timeText;
        final TextView addrText;
        final TextView cuTelText;
        final TextView wkNameText;
        final TextView amtText;

        OrderViewHolder(View itemView) {
            super(itemView);
            ordNoText = itemView.findViewById(R.id.tv_ord_no);
            statusText = itemView.findViewById(R.id.tv_ord_status);
            stNameText = itemView.findViewById(R.id.tv_ord_st_name);
            timeText = itemView.findViewById(R.id.tv_ord_time);
            addrText = itemView.findViewById(R.id.tv_ord_addr);
            cuTelText = itemView.findViewById(R.id.tv_ord_cu_tel);
            wkNameText = itemView.findViewById(R.id.tv_ord_wk_name);
            amtText = itemView.findViewById(R.id.tv_ord_amt);
        }
    }
}

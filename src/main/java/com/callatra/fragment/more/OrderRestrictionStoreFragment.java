/*
 * Lists all store/courier restrictions of a branch and opens the setting screen for a tapped row.
 * loadRestrictions runs on every onResume, so a change saved on the setting screen appears on
 * return. It also runs when setStCodeAndLoad picks a branch while the view exists. The adapter
 * field doubles as the view-alive flag: it is created in onCreateView and nulled in onDestroyView,
 * and both setStCodeAndLoad and the response handler check it. Rows are copied into the adapter's
 * own list, which binds store, courier, status and counts.
 */
package com.callatra.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.more.OrderRestrictionSettingActivity;
import com.callatra.entity.packet.ResCthRestriction;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppLogger;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;
import lib.common.util.CommonUtil;

/**
 * 가맹점 배차제한 관리 fragment.
 * Lists the store/courier restrictions of one branch (ST10_01_V01), the session's branch unless
 * the host picked another with setStCodeAndLoad. Tapping a row opens its setting; the list
 * reloads when this screen shows again.
 */
public class OrderRestrictionStoreFragment extends BaseFragment {

    /** 조회할 총판코드 (null: 로그인 총판) */
    private String brCode;

    /**
     * Non-null only while the view exists; null tells late callers not to load or draw.
     */
    private RestrictionAdapter adapter;
    private TextView emptyView;

    public static OrderRestrictionStoreFragment newInstance() {
        return new OrderRestrictionStoreFragment();
    }

    /**
     * 총판 변경 후 다시 불러오기. Before the view exists the code is kept and loaded on resume.
     */
    public void setStCodeAndLoad(String code) {
        // The code is kept even without a view, so the next onResume uses it.
        brCode = code;
        if (adapter != null) {
            loadRestrictions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_restriction_store, container, false);
        emptyView = root.findViewById(R.id.tv_empty);

        RecyclerView recyclerView = root.findViewById(R.id.rv_restriction);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RestrictionAdapter();
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen shows, including on return from the setting screen.
        loadRestrictions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling this makes setStCodeAndLoad and any reply still in flight skip the gone views.
        adapter = null;
    }

    private void loadRestrictions() {
        // Only null falls back to the session's branch; an empty string is sent as it is.
        String code = brCode == null ? SessionStore.getInstance().getBrCode() : brCode;
        showProgress();

        // 총판코드, 가맹점코드, 배송원코드
        StringBuilder sb = new StringBuilder();
        // Same request as the setting screen, but with the branch filled in and the store and
        // courier fields empty, so every pair in the branch comes back.
        CommonUtil.append(sb, code);
        CommonUtil.append(sb, "");
        CommonUtil.append(sb, "");

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST10_01_V01", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                // The adapter check catches a reply that arrives after onDestroyView.
                if (isBlocked() || adapter == null) {
                    return;
                }
                try {
                    ResCthRestriction res = JsonParser.getInstance().fromJson(response, ResCthRestriction.class);
                    if (!"1".equals(res.getOutCode())) {
                        MessageHelper.showToast(res.getOutMsg());
                        return;
                    }
                    // A null list is treated as empty, so the empty view shows instead of a crash
                    // on isEmpty.
                    List<ResCthRestriction.Restriction> rows = res.getCthRstrList() == null
                            ? new ArrayList<>() : res.getCthRstrList();
                    adapter.setRows(rows);
                    emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    AppLogger.logError(tag, "getCthRestrictionList", e);
                    MessageHelper.showToast(R.string.error_message);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgress();
                MessageHelper.showToast(message);
            }
        });
    }

    private void openSetting(ResCthRestriction.Restriction row) {
        Intent intent = new Intent(getActivity(), OrderRestrictionSettingActivity.class);
        // The row's names go along so the setting screen can show them before its own load. isPath
        // false makes its log button open a new log screen.
        intent.putExtra("ST_CODE", row.getStCode());
        intent.putExtra("ST_NAME", row.getStName());
        intent.putExtra("WK_CODE", row.getWkCode());
        intent.putExtra("WK_NAME", row.getWkName());
        intent.putExtra("isPath", false);
        ActivityUtils.startActivity(getActivity(), intent);
    }

    private class RestrictionAdapter extends RecyclerView.Adapter<RestrictionAdapter.RowViewHolder> {

        /**
         * The adapter's own copy; setRows replaces its contents rather than keeping the caller's
         * list.
         */
        private final List<ResCthRestriction.Restriction> rows = new ArrayList<>();

        private void setRows(List<ResCthRestriction.Restriction> items) {
            rows.clear();
            rows.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restriction, parent, false);
            return new RowViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int position) {
            ResCthRestriction.Restriction row = rows.get(position);
            holder.storeView.setText(row.getStName());
            holder.workerView.setText(row.getWkName());
            // Same rule as the setting screen: "1" is on, anything else is off.
            holder.statusView.setText("1".equals(row.getRstrStatus()) ? R.string.rstr_status_on : R.string.rstr_status_off);
            holder.countView.setText(holder.itemView.getContext().getString(R.string.rstr_count_format,
                    StringUtils.parseIntSafe(row.getWarnCnt()), StringUtils.parseIntSafe(row.getRstrCnt())));
            // The listener is set again on every bind because holders are recycled; it captures
            // this position's row.
            holder.itemView.setOnClickListener(v -> openSetting(row));
        }

        private class RowViewHolder extends RecyclerView.ViewHolder {
            private final TextView storeView;
            private final TextView workerView;
            private final TextView statusView;
            private final TextView countView;

            private RowViewHolder(View itemView) {
                super(itemView);
                storeView = itemView.findViewById(R.id.tv_st_name);
                workerView = itemView.findViewById(R.id.tv_wk_name);
                statusView = itemView.findViewById(R.id.tv_rstr_status);
                countView = itemView.findViewById(R.id.tv_rstr_count);
            }
        }
    }
}

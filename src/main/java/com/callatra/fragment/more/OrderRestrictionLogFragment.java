/*
 * Shows the restriction history for one store and one courier, whose codes come from the fragment
 * arguments. onCreate reads the codes, onCreateView builds the list and the setting button, and
 * onActivityCreated checks both codes before the first loadList. If a code is empty, a toast is
 * shown and the host is closed. loadList sends the two codes as a TCP request and fills LogAdapter
 * from the reply; because it is public, the host can call it again after the setting screen
 * replies. A server error or an exception only shows a toast and leaves the previous rows.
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
import com.callatra.entity.packet.ResCthRestrictionLog;
import com.callatra.network.TcpManager;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;
import lib.common.util.CommonUtil;

/**
 * 배차제한내역 fragment.
 * Lists the restriction history between one store and one courier (ST10_02_V01), newest first.
 * The setting button opens the restriction setting (request 200, isPath true); the host reloads
 * this list or closes on its ACTION reply.
 */
public class OrderRestrictionLogFragment extends BaseFragment {

    /**
     * Store and courier codes, both read once in onCreate and sent by loadList and openSetting.
     */
    private String stCode;
    private String wkCode;

    private LogAdapter adapter;
    private TextView emptyView;

    /**
     * The argument keys ST_CODE and WK_CODE match the extras that openSetting sends, so the same
     * codes reach the setting screen.
     */
    public static OrderRestrictionLogFragment newInstance(String stCode, String wkCode) {
        OrderRestrictionLogFragment fragment = new OrderRestrictionLogFragment();
        Bundle args = new Bundle();
        args.putString("ST_CODE", stCode);
        args.putString("WK_CODE", wkCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; newInstance sets the arguments.
        stCode = getArguments().getString("ST_CODE");
        wkCode = getArguments().getString("WK_CODE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_restriction_log, container, false);
        emptyView = root.findViewById(R.id.tv_empty);

        RecyclerView recyclerView = root.findViewById(R.id.rv_rstr_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LogAdapter();
        recyclerView.setAdapter(adapter);

        root.findViewById(R.id.btn_rstr_setting).setOnClickListener(v -> openSetting());
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both codes are required; if either is empty, no request is sent and the host is closed.
        if (AppUtility.isEmptyString(stCode) || AppUtility.isEmptyString(wkCode)) {
            MessageHelper.showToast(R.string.rstr_error_target);
            closeHost();
            return;
        }
        // Runs after onCreateView, so adapter and emptyView exist by the time the reply arrives.
        loadList();
    }

    /**
     * 내역 다시 불러오기
     */
    public void loadList() {
        // Progress stays visible until a reply or a failure arrives; both callbacks hide it.
        showProgress();
        StringBuilder sb = new StringBuilder();
        CommonUtil.append(sb, stCode);
        CommonUtil.append(sb, wkCode);

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST10_02_V01", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Progress is hidden before the isBlocked() check, so a blocked reply still clears
                // the progress but changes no list.
                hideProgress();
                if (isBlocked()) {
                    return;
                }
                try {
                    ResCthRestrictionLog res = JsonParser.getInstance().fromJson(response, ResCthRestrictionLog.class);
                    // An out code other than "1" shows the message and keeps the current rows.
                    if (!"1".equals(res.getOutCode())) {
                        MessageHelper.showToast(res.getOutMsg());
                        return;
                    }
                    // A missing OUT_ROW1 is treated as no rows, so the empty label shows instead
                    // of null being passed to the adapter.
                    List<ResCthRestrictionLog.Restriction> logs = res.getCthRstrLogList() == null
                            ? new ArrayList<>() : res.getCthRstrLogList();
                    adapter.setLogs(logs);
                    emptyView.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // Reached on a parse failure or a null res; the list is left as it was.
                    AppLogger.logError(tag, "getCthRestrictionLog", e);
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

    /**
     * The names are sent as empty strings, so the setting screen gets only the two codes to
     * identify the target.
     */
    private void openSetting() {
        Intent intent = new Intent(getActivity(), OrderRestrictionSettingActivity.class);
        intent.putExtra("ST_CODE", stCode);
        intent.putExtra("ST_NAME", "");
        intent.putExtra("WK_CODE", wkCode);
        intent.putExtra("WK_NAME", "");
        // The activity is started through the host activity, not the fragment, so the result with
        // request code 200 is delivered to the host's onActivityResult.
        intent.putExtra("isPath", true);
        // 결과(ACTION)는 호스트 화면이 받는다
        getActivity().startActivityForResult(intent, 200);
    }

    private class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

        private final List<ResCthRestrictionLog.Restriction> logs = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list and redraws every row.
         */
        private void setLogs(List<ResCthRestrictionLog.Restriction> items) {
            logs.clear();
            logs.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        @Override
        public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restriction_log, parent, false);
            return new LogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LogViewHolder holder, int position) {
            // rstrType "1" shows the set label, and any other value, null included, shows the
            // clear label; a null memo shows as empty text.
            ResCthRestrictionLog.Restriction log = logs.get(position);
            holder.dateView.setText(log.getLogDate());
            holder.typeView.setText("1".equals(log.getRstrType()) ? R.string.rstr_type_set : R.string.rstr_type_clear);
            holder.userView.setText(log.getPutUserId());
            holder.memoView.setText(StringUtils.nullToEmpty(log.getRstrMemo()));
        }

        private class LogViewHolder extends RecyclerView.ViewHolder {
            private final TextView dateView;
            private final TextView typeView;
            private final TextView userView;
            private final TextView memoView;

            private LogViewHolder(View itemView) {
                super(itemView);
                dateView = itemView.findViewById(R.id.tv_log_date);
                typeView = itemView.findViewById(R.id.tv_rstr_type);
                userView = itemView.findViewById(R.id.tv_put_user);
                memoView = itemView.findViewById(R.id.tv_rstr_memo);
            }
        }
    }
}

/*
 * Fetches the courier rows for the session's branch codes over TCP, shows them in a
 * pull-to-refresh list with a count and an empty label, and hands the parsed rows to the local
 * store. The adapter field also marks whether the view exists. ListRefresher.refresh loads only
 * while it is set; otherwise it raises refreshPending, which onViewCreated consumes. A reply
 * becomes StoreRecord rows, which are shown first and saved afterwards. A tapped row passes its
 * codes and phone to the courier menu dialog.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.MessageHelper;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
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
 * 배송원 리스트 fragment.
 * Lists the couriers of the selected branch (the session's branch code, several codes joined by
 * "," for head-office users) from the server (ST05_01_V01, worker rows) and keeps them in the
 * local store (WkManager), where the courier menu looks them up. Tapping a courier opens
 * WkMenuDialog (detail page, messages, orders, call).
 */
public class WkListFragment extends BaseFragment {

    /**
     * The host refreshes the list through this after a branch change.
     */
    public final ListRefresher listRefresher = new ListRefresher();

    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private TextView countView;
    /**
     * Set in onCreateView and cleared in onDestroyView, so a non-null value means the list views
     * are in place; refresh checks it before touching refreshLayout or the adapter.
     */
    private WkAdapter adapter;

    /**
     * refresh can come before the view exists (the host calls it from onCreate); the load then
     * runs once the view is there.
     */
    private boolean refreshPending = false;

    public static WkListFragment newInstance() {
        return new WkListFragment();
    }

    /**
     * 선택된 총판의 배송원 다시 불러오기
     */
    public class ListRefresher {
        /**
         * Also bound to the swipe gesture. Session codes are read at call time, so a refresh after
         * a branch change sends the new codes; without a view it only records the request and
         * returns.
         */
        public void refresh() {
            if (adapter == null) {
                refreshPending = true;
                return;
            }
            loadWorkers(SessionStore.getInstance().getHdCode(), SessionStore.getInstance().getBrCode());
        }
    }

    /**
     * An empty branch code clears the list and shows a toast without sending anything. Otherwise
     * the spinner starts, a request keyed by a fresh TCP count is sent, and the reply is handled
     * on the main thread where TcpManager delivers it.
     */
    private void loadWorkers(String hdCode, String brCode) {
        if (AppUtility.isEmptyString(brCode)) {
            showWorkers(new ArrayList<>());
            MessageHelper.showToast(R.string.wk_list_no_branch);
            return;
        }
        refreshLayout.setRefreshing(true);

        // 본사코드, 총판코드
        StringBuilder sb = new StringBuilder();
        CommonUtil.append(sb, hdCode);
        CommonUtil.append(sb, brCode);

        // The same count goes into the packet and into sendTcp, so TcpManager can pick out the
        // reply line that carries it and skip the others.
        String tcpCount = MessageHelper.nextTcpCount();
        // 배송원 행은 "│" 로 구분된 문자열 (retType 1)
        String message = JsonParser.getInstance().buildRequestWithMode("AAD1", "ST05_01_V01", sb.toString(), tcpCount, "1");
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Checked before any view is touched, because the reply can arrive after the user
                // has left this screen.
                if (isBlocked()) {
                    return;
                }
                // The spinner is stopped before the reply is checked, so it ends on a server error
                // code and on a parse failure as well as on success.
                refreshLayout.setRefreshing(false);
                try {
                    ResText resText = JsonParser.getInstance().fromJson(response, ResText.class);
                    // Only OUT_CODE "1" counts as success; any other code shows the server's
                    // OUT_MSG and leaves the current list unchanged.
                    if (!"1".equals(resText.getOutCode())) {
                        MessageHelper.showToast(resText.getOutMsg());
                        return;
                    }
                    ArrayList<StoreRecord> workers = new ArrayList<>();
                    // A null row list is treated as no couriers: the empty label shows, the count
                    // reads zero, and an empty list is still passed to saveWkList.
                    if (resText.getRow1() != null) {
                        for (String row : resText.getRow1()) {
                            workers.add(WkManager.getInstance().parseRow(row));
                        }
                    }
                    // The list is shown before the save, so the screen does not wait on the store;
                    // the save reports only to the log through its two callbacks.
                    showWorkers(workers);
                    // 내부 DB 저장 (배송원 메뉴, 배차 화면의 배송원 정보)
                    WkManager.getInstance().saveWkList(workers,
                            () -> AppLogger.logDebug(tag, "saveWkList " + workers.size()),
                            error -> AppLogger.logError(tag, "saveWkList", error));
                } catch (Exception e) {
                    AppLogger.logError(tag, "getWkList", e);
                    MessageHelper.showToast(R.string.error_message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isBlocked()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                MessageHelper.showToast(message);
            }
        });
    }

    /**
     * Also called with an empty list, which shows the empty label and a count of zero; the count
     * string receives the list size as its argument.
     */
    private void showWorkers(List<StoreRecord> workers) {
        adapter.setWorkers(workers);
        emptyView.setVisibility(workers.isEmpty() ? View.VISIBLE : View.GONE);
        countView.setText(getString(R.string.wk_list_count, workers.size()));
    }

    /**
     * part3, part0 and part14 of the row go to the dialog as DVRY_ST_CODE, WK_CODE and TEL.
     */
    private void openWorkerMenu(StoreRecord worker) {
        Intent intent = new Intent(getActivity(), WkMenuDialog.class);
        intent.putExtra("DVRY_ST_CODE", worker.getPart3());
        intent.putExtra("WK_CODE", worker.getPart0());
        intent.putExtra("TEL", worker.getPart14());
        ActivityUtils.startDialog(getActivity(), intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wk_list, container, false);

        refreshLayout = root.findViewById(R.id.srl_wk_list);
        refreshLayout.setOnRefreshListener(listRefresher::refresh);
        emptyView = root.findViewById(R.id.tv_empty);
        countView = root.findViewById(R.id.tv_wk_count);

        RecyclerView recyclerView = root.findViewById(R.id.rv_wk_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WkAdapter();
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the refresh that was asked for while there was no view; the flag is cleared first
        // so that it fires once.
        if (refreshPending) {
            refreshPending = false;
            listRefresher.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter cleared, later refresh calls wait for the next view instead of loading
        // into views that are gone.
        adapter = null;
    }

    /**
     * 출퇴근 상태 이름 (0001 출근, 0002 퇴근, 0003 휴식; other codes as they are)
     */
    private static int attendName(String wkAttendCd) {
        // Returns a string resource id for the three known codes and 0 for anything else, and null
        // counts as an empty code. bind shows the raw code when it gets 0, so "0004" is shown as
        // "0004" and null as an empty text.
        switch (StringUtils.nullToEmpty(wkAttendCd)) {
            case "0001":
                return R.string.wk_attend_on;
            case "0002":
                return R.string.wk_attend_off;
            case "0003":
                return R.string.wk_attend_rest;
            default:
                return 0;
        }
    }

    private class WkAdapter extends RecyclerView.Adapter<WkAdapter.WkViewHolder> {

        private final List<StoreRecord> workers = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list and redraws everything, so the caller's
         * list can change afterwards without affecting what is shown.
         */
        private void setWorkers(List<StoreRecord> items) {
            workers.clear();
            workers.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return workers.size();
        }

        @Override
        public WkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wk_list, parent, false);
            return new WkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WkViewHolder holder, int position) {
            holder.bind(workers.get(position));
        }

        private class WkViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView telView;
            private final TextView attendView;
            private final TextView orderCountView;
            private final TextView connectView;

            WkViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_wk_name);
                telView = view.findViewById(R.id.tv_wk_tel);
                attendView = view.findViewById(R.id.tv_wk_attend);
                orderCountView = view.findViewById(R.id.tv_wk_order_count);
                connectView = view.findViewById(R.id.tv_wk_connect);
                view.setOnClickListener(v -> {
                    // During a pending layout change the position can be NO_POSITION; the tap is
                    // then ignored instead of indexing the list with -1.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        openWorkerMenu(workers.get(position));
                    }
                });
            }

            void bind(StoreRecord worker) {
                // part11 and part0 fill the two placeholders of wk_list_name; a null part becomes
                // "".
                nameView.setText(getString(R.string.wk_list_name, StringUtils.nullToEmpty(worker.getPart11()),
                        StringUtils.nullToEmpty(worker.getPart0())));
                telView.setText(StringUtils.formatPhoneNumber(worker.getPart14()));
                int attend = attendName(worker.getPart4());
                attendView.setText(attend == 0 ? StringUtils.nullToEmpty(worker.getPart4()) : getString(attend));
                orderCountView.setText(getString(R.string.wk_list_order_count,
                        worker.getPart25(), worker.getPart26(), worker.getPart27()));
                // Only "Y" in part28 shows the connected text; null or any other value shows the
                // disconnected one.
                connectView.setText("Y".equals(worker.getPart28()) ? R.string.wk_list_connected : R.string.wk_list_disconnected);
            }
        }
    }
}

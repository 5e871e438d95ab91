/*
 * Loads the selected branch's stores from the server, shows them in a pull-to-refresh list and
 * saves them to StManager. reloadStores is the single entry for loading: the host, the swipe
 * gesture and the deferred call in onViewCreated all go through it, and it reads the branch code
 * from SessionStore each time. adapter is non-null only between onCreateView and onDestroyView, so
 * it marks whether views exist; a call before that only sets reloadPending. Tapping a row opens
 * StoreDetailActivity, and the register button opens StoreRegisterActivity with the session's
 * branch and delivery type.
 */
package com.callatra.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.MessageHelper;
import com.callatra.activity.more.StoreDetailActivity;
import com.callatra.activity.more.StoreRegisterActivity;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResStore;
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
 * 가맹점 리스트 fragment.
 * Lists the stores of the selected branch (the session's branch code, several codes joined by
 * "," for head-office users) from the server (ST06_03_V03) and keeps them in the local store
 * (StManager) for the other screens. Tapping a store opens its detail page; the register button
 * opens the store registration page of the selected branch.
 */
public class StoreListFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Null outside the view's lifetime; reloadStores checks it to decide whether to load now or
     * defer.
     */
    private StoreAdapter adapter;

    /**
     * reloadStores can come before the view exists (the host calls it from onCreate); the load
     * then runs once the view is there.
     */
    private boolean reloadPending = false;

    public static StoreListFragment newInstance() {
        return new StoreListFragment();
    }

    /**
     * 선택된 총판의 가맹점 다시 불러오기
     */
    public void reloadStores() {
        // With no view, only the flag is set; onViewCreated clears it and calls back in.
        if (adapter == null) {
            reloadPending = true;
            return;
        }
        // The branch is read at call time, so a branch change in the session is picked up by the
        // next reload or swipe.
        loadStores(SessionStore.getInstance().getBrCode());
    }

    private void loadStores(String brCode) {
        // With no branch the list is emptied and a toast shown, with no request and no spinner
        // started.
        if (AppUtility.isEmptyString(brCode)) {
            showStores(new ArrayList<>());
            MessageHelper.showToast(R.string.store_list_no_branch);
            return;
        }
        // Turned on here for host calls as well as swipes, and turned off only in the callbacks
        // below.
        refreshLayout.setRefreshing(true);

        // 총판코드, 가맹점코드, 가맹점명, 배송타입, 조회구분(A: 전체)
        StringBuilder sb = new StringBuilder();
        // Five positional fields: the branch, three empty filters, and "A" for the query type.
        CommonUtil.append(sb, brCode);
        CommonUtil.append(sb, "");
        CommonUtil.append(sb, "");
        CommonUtil.append(sb, "");
        CommonUtil.append(sb, "A");

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST06_03_V03", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // A blocked reply returns before touching refreshLayout, so the spinner stays as
                // it was.
                if (isBlocked()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                try {
                    ResStore resStore = JsonParser.getInstance().fromJson(response, ResStore.class);
                    if (!"1".equals(resStore.getOutCode())) {
                        MessageHelper.showToast(resStore.getOutMsg());
                        return;
                    }
                    ArrayList<AddressRecord> stores = resStore.getStoreList() == null
                            ? new ArrayList<>() : resStore.getStoreList();
                    // The list is drawn before saving to StManager; saving only logs its outcome
                    // and never changes what is shown.
                    showStores(stores);
                    // 내부 DB 저장 (다른 화면의 가맹점 정보)
                    StManager.getInstance().saveStores(stores,
                            () -> AppLogger.logDebug(tag, "saveStores " + stores.size()),
                            error -> AppLogger.logError(tag, "saveStores", error));
                } catch (Exception e) {
                    AppLogger.logError(tag, "getStoreList", e);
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

    private void showStores(List<AddressRecord> stores) {
        adapter.setStores(stores);
        emptyView.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openStoreDetail(AddressRecord store) {
        Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
        intent.putExtra("DVRY_TYPE_CD", store.getDvryTypeCd());
        // The store's own branch is used if it is non-empty; otherwise the session's. For example,
        // a store with an empty brCode opens with the session code.
        intent.putExtra("BR_CODE", StringUtils.defaultIfEmpty(store.getBrCode(), SessionStore.getInstance().getBrCode()));
        intent.putExtra("ST_CODE", store.getStCode());
        ActivityUtils.startActivity(getActivity(), intent);
    }

    private void openStoreRegister(View v) {
        Intent intent = new Intent(getActivity(), StoreRegisterActivity.class);
        // The session's branch code is passed as it is, even when it holds several codes joined by
        // ",".
        intent.putExtra("BR_CODE", SessionStore.getInstance().getBrCode());
        intent.putExtra("DVRY_TYPE_CD", SessionStore.getInstance().getDvryTypeCd());
        ActivityUtils.startActivity(getActivity(), intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_list, container, false);

        refreshLayout = root.findViewById(R.id.srl_store);
        // A swipe takes the same path as a host call, including the empty-branch check.
        refreshLayout.setOnRefreshListener(this::reloadStores);
        emptyView = root.findViewById(R.id.tv_empty);

        RecyclerView recyclerView = root.findViewById(R.id.rv_store);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StoreAdapter();
        recyclerView.setAdapter(adapter);

        Button registerButton = root.findViewById(R.id.btn_store_register);
        registerButton.setOnClickListener(this::openStoreRegister);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is cleared before the call, so reloadStores, which now finds an adapter, loads
        // instead of deferring again.
        if (reloadPending) {
            reloadPending = false;
            reloadStores();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, reloadStores defers again until a new view exists.
        adapter = null;
    }

    private class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

        private final List<AddressRecord> stores = new ArrayList<>();

        private void setStores(List<AddressRecord> items) {
            stores.clear();
            stores.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
            return new StoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            AddressRecord store = stores.get(position);
            holder.nameView.setText(store.getStName());
            holder.codeView.setText(store.getStCode());
            // The raw phone number is formatted for display; the code and name are shown as
            // received.
            holder.telView.setText(StringUtils.formatPhoneNumber(store.getStTel()));
            // The listener is set again on every bind because holders are recycled; it captures
            // this store.
            holder.itemView.setOnClickListener(v -> openStoreDetail(store));
        }

        private class StoreViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView codeView;
            private final TextView telView;

            private StoreViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_st_name);
                codeView = itemView.findViewById(R.id.tv_st_code);
                telView = itemView.findViewById(R.id.tv_st_tel);
            }
        }
    }
}

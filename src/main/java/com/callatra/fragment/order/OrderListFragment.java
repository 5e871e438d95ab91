/*
 * Hosts the live order list: it builds an OrderListAdapter, exposes it through getAdapter for
 * other code to fill, and keeps a no-items notice in step with the count. Tapping an order opens
 * OrderMenuDialog with both order numbers and the service type. The scroll position is restored
 * when rows are inserted, and every onActivityCreated posts an OrderTabView event on the shared
 * bus.
 */
package com.callatra.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.adapter.OrderListAdapter;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.listener.OrderItemListener;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

public class OrderListFragment extends BaseFragment {

    // Adapter:
    private OrderListAdapter adapter;

    /**
     * Returns null until onCreateView has built the adapter.
     */
    public OrderListAdapter getAdapter() {
        return adapter;
    }

    // component
    private TextView noItemsView;

    private RecyclerView recyclerView; // 내역

    public OrderListFragment newInstance() { return new OrderListFragment(); }

    // 데이터 세팅 후 표시할 리스트가 없으면 안내 문구를 표시한다.
    public void updateNoItemsVisibility(final int count) {
        try {
            if (count > 0) {
                noItemsView.setVisibility(View.GONE);
            } else {
                noItemsView.setVisibility(View.VISIBLE);
            }

            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }catch (Exception e) {

        }
    }

    // Lifecycle Method:
    @Override
    public void onAttach(Context context) { super.onAttach(context); }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Posts OrderTabView every time onActivityCreated runs.
        Events.getBus().post(new Events.Event(Events.EventType.OrderTabView));
    }

    @Override
    public void onCreate(Bundle outState) { super.onCreate(outState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);

        SwipeRefreshLayout srlOrderDelivery = (SwipeRefreshLayout) view.findViewById(R.id.srl_order_delivery);
        srlOrderDelivery.setRefreshing(false);
        srlOrderDelivery.setEnabled(false); // SwipeRefreshLayout 내장 리프레시 감추기.

        noItemsView = (TextView) view.findViewById(R.id.tvNoItems);
        // RecyclerView 설정
        adapter = new OrderListAdapter((BaseActivity)getActivity(), 0, new OrderItemListener() {
            @Override
            public void onItemSelected(OrderDeliveryDB item) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderMenuDialog.class);
                intent.putExtra("ORDER_NO", item.getOrdNo());
                intent.putExtra("ORDER_NO_2", item.getA3OrdNo());
                intent.putExtra("ORD_SERVICE_TYPE", item.getOrdServiceType());

                ActivityUtils.startActivity(getActivity(), intent);
            }

            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    noItemsView.setVisibility(View.GONE);
                }
                else {
                    noItemsView.setVisibility(View.VISIBLE);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_order_delivery);
        recyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off and ids are stable, so an updated row is rebound in
        // place instead of cross-faded.
        SimpleItemAnimator recyclerViewAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        recyclerViewAnimator.setSupportsChangeAnimations(false);
        adapter.setHasStableIds(true);

        // 아이템 추가 시 현재 스크롤 위치 유지
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                try {
                    // Records the first visible position and that row's top offset, then scrolls
                    // back to the same position and offset; it stops when no row is visible (a
                    // position of -1 or a null view).
                    int lastPosition = layoutManager.findFirstVisibleItemPosition();
                    View lastVisibleView = layoutManager.findViewByPosition(lastPosition);
                    if (AppUtility.isEmptyValue(lastVisibleView) || lastPosition < 0) {
                        return;
                    }

                    final int OFFSET = lastVisibleView.getTop();
                    layoutManager.scrollToPositionWithOffset(lastPosition, OFFSET);
                } catch (Exception e) {
                    AppLogger.logError(tag,"onItemRangeInserted", e);
                }
            }
        });

        // The observer is registered before the adapter is attached, so the first insert after
        // attaching is already covered.
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() { super.onDestroy(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() { super.onPause(); }

    @Override
    public void onResume() {
        super.onResume();
    }
}

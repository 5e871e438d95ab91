package com.callatra.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.MessageHelper;
import com.callatra.adapter.OrderListAdapter;
import com.callatra.app.AppContext;
import com.callatra.app.AppPreferences;
import com.callatra.app.EventBus;
import com.callatra.app.UserSession;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.cache.OrderRepository;
import com.callatra.entity.packet.ResText;
import com.callatra.listener.ItemClickListener;
import com.callatra.listener.StringCallback;
import com.callatra.auth.OrderApi;
import com.callatra.network.client.ApiClient;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;
import com.o2osys.baro_manager.R;

import f.d.a.h_2;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * Lists completed and cancelled orders from the local store, after a one-time server sync of A1
 * and A3 order history. Search inputs and status checkboxes narrow the list on demand.
 */
public class OrderCompleteListFragment extends BaseFragment {

	private OrderListAdapter orderAdapter;

	private TextView noItemsView;
	private EditText telSearchInput;
	private EditText addrSearchInput;
	private EditText workNameSearchInput;
	private EditText storeNameSearchInput;
	private CheckBox completeCheckBox;
	private CheckBox cancelCheckBox;

	/**
	 * Stays null until the first reloadOrders runs; applyFilter shows the loading toast instead of
	 * querying while it is null.
	 */
	private RealmResults<OrderDeliveryDB> allOrders;
	private RealmResults<OrderDeliveryDB> filteredOrders;
	private final OrderSyncLoader syncLoader = new OrderSyncLoader();
	private final OrderFilterHelper filterHelper = new OrderFilterHelper();

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();

			if (id == R.id.btn_cu_tel_delete) {
				telSearchInput.setText("");
			} else if (id == R.id.btn_ea_addr_delete) {
				addrSearchInput.setText("");
			} else if (id == R.id.btn_wk_name_delete) {
				workNameSearchInput.setText("");
			} else if (id == R.id.btn_store_name_delete) {
				storeNameSearchInput.setText("");
			} else if (id == R.id.bn_filter_search) {
				filterHelper.applyFilter();
			}
		}
	};

	private final OrderedRealmCollectionChangeListener<RealmResults<OrderDeliveryDB>> changeListener =
			(orders, changeSet) -> onOrdersChanged(orders, changeSet);

	/**
	 * Listener for filteredOrders, which is registered again each time applyFilter builds a new
	 * result.
	 */
	private void onOrdersChanged(RealmResults<OrderDeliveryDB> orders, OrderedCollectionChangeSet changeSet) {
		// the first notification comes without a change set
		if (changeSet == null) {
			orderAdapter.j();
			return;
		}

		// Later notifications only refresh the empty view and the count in the title from the
		// current size.
		filterHelper.updateCount(orders.size());
	}

	public static OrderCompleteListFragment newInstance() {
		return new OrderCompleteListFragment();
	}

	/**
	 * Shows loading, then runs the two loaders in sequence. A loader that is switched off or
	 * already done reports success without a request, so reloadOrders can run without any network
	 * call.
	 */
	private void syncOrders() {
		showLoading();

		// A1 orders are loaded first, then A3 orders
		syncLoader.loadA1Orders(new StringCallback() {
			@Override
			public void onSuccess(String json) {
				syncLoader.loadA3Orders(new StringCallback() {
					@Override
					public void onSuccess(String result) {
						// The local query is rebuilt only after both steps have succeeded.
						hideLoading();
						filterHelper.reloadOrders();
					}

					@Override
					public void onFailure(String msg) {
						hideLoading();
						Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
						onLoadFailed();
					}
				});
			}

			@Override
			public void onFailure(String msg) {
				// A failure in the A1 step ends the chain here; the A3 step is not tried.
				hideLoading();
				Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
				onLoadFailed();
			}
		});
	}

	@Override
	public void a0(Bundle savedInstanceState) {
		super.a0(savedInstanceState);

		syncOrders();
	}

	@Override
	public void g0(Bundle savedInstanceState) {
		super.g0(savedInstanceState);
		// Paired with the unregister in l0.
		EventBus.getInstance().register(this);
	}

	@Override
	public View k0(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		View myView = li.inflate(R.layout.fragment_order_complete_list, container, false);

		SwipeRefreshLayout viewSwipeRefresh = (SwipeRefreshLayout) myView.findViewById(R.id.srl_order_delivery);
		// Pull-to-refresh stays off; a new sync comes only from the ServiceOrderDataInit event.
		viewSwipeRefresh.setRefreshing(false);
		viewSwipeRefresh.setEnabled(false);

		noItemsView = (TextView) myView.findViewById(R.id.tvNoItems);

		orderAdapter = new OrderListAdapter((BaseActivity) h(), 0, new ItemClickListener() {
			@Override
			public void onItemClick(OrderDeliveryDB order){
				Intent intent = new Intent(AppContext.getContext(), OrderMenuDialog.class);
				// These extra keys are what OrderMenuDialog receives; renaming one here needs the
				// same change where it is read.
				intent.putExtra("ORDER_NO", order.getOrderNo());
				intent.putExtra("ORDER_NO_2", order.getOrderNo2());
				intent.putExtra("ORD_SERVICE_TYPE", order.getOrdServiceType());
				ActivityUtils.startActivity(h(), intent);
			}
			@Override
			public void onCountChanged(int count) {
				filterHelper.updateCount(count);
			}
		});

		final LinearLayoutManager layoutManager = new LinearLayoutManager(h().getApplicationContext());

		RecyclerView viewRv = (RecyclerView) myView.findViewById(R.id.rv_order_delivery);
		viewRv.setLayoutManager(layoutManager);
		((q) viewRv.getItemAnimator()).R(false);

		orderAdapter.z(true);
		orderAdapter.y(new RecyclerView.AdapterDataObserver() {
			@Override
			public void d(int positionStart, int itemCount) {
				try {
					// Reads the first visible position and that row's top offset and passes both
					// to z2. Nothing happens when there is no view or the position is negative,
					// and any exception is only logged.
					int firstVisiblePosition = layoutManager.Z1();
					View view = layoutManager.D(firstVisiblePosition);
					if (ObjectUtils.isNull(view) == false) {
						if (firstVisiblePosition >= 0) {
							layoutManager.z2(firstVisiblePosition, view.getTop());
						}
					}
				} catch (Exception e) {
					Logger2.error(logTag, "onItemRangeInserted", e);
				}
			}
		});
		viewRv.setAdapter(orderAdapter);

		telSearchInput = (EditText) myView.findViewById(R.id.et_cu_tel_search);
		myView.findViewById(R.id.btn_cu_tel_delete).setOnClickListener(clickListener);

		addrSearchInput = (EditText) myView.findViewById(R.id.et_ea_addr_search);
		myView.findViewById(R.id.btn_ea_addr_delete).setOnClickListener(clickListener);

		workNameSearchInput = (EditText) myView.findViewById(R.id.et_wk_name_search);
		myView.findViewById(R.id.btn_wk_name_delete).setOnClickListener(clickListener);

		storeNameSearchInput = (EditText) myView.findViewById(R.id.et_store_name_search);
		myView.findViewById(R.id.btn_store_name_delete).setOnClickListener(clickListener);
		myView.findViewById(R.id.bn_filter_search).setOnClickListener(clickListener);

		completeCheckBox = (CheckBox) myView.findViewById(R.id.cb_status_complete);
		cancelCheckBox   = (CheckBox) myView.findViewById(R.id.cb_status_cancel);

		return myView;
	}

	@Override
	public void l0() {
		super.l0();

		// A failing unregister is only logged, so both result sets below still go through A().
		try{
			EventBus.getInstance().unregister(this);
		}catch (Exception e){
			Logger2.error(logTag, "onDetach()", e);
		}

		if (allOrders != null) {
			allOrders.A();
		}

		if (filteredOrders != null) {
			filteredOrders.A();
		}
	}

	@h_2
	public void onTicket(EventBus.EventMessage message){
		switch(message.type){
			case BrSelectChange:
				// Rebuilds the list from the local store only, with no request.
				filterHelper.reloadOrders();
				break;
			case ServiceOrderDataInit:
				Logger2.debug(logTag, "Complete 전체 초기화 버스");
				// Runs the full sync again; loaders whose completion flag is already set skip
				// their request.
				syncOrders();
				break;
			default:
				break;
		}
	}

	/**
	 * Each loader fetches its history at most once while its ORDER_*_COMPLETE_LOAD_YN flag is
	 * true. It must end in exactly one onSuccess or onFailure, because syncOrders hides the
	 * loading view only from those.
	 */
	private class OrderSyncLoader {
		private void loadA1Orders(final StringCallback strIChgFunctionalCallback) {
			// A1 defaults to on, A3 (below) defaults to off.
			boolean isA1 = AppPreferences.getInstance().getBoolean("A1_TODAY_SERVICE_YN", true);
			if (isA1 == false) {
				strIChgFunctionalCallback.onSuccess("");
				return;
			}

			String strCurrTime = AppPreferences.getInstance().getString("ORDER_SYNC_DATE", "");
			// When i.a.f.c.i is true for the stored sync date, this fails with the still-loading
			// message and sends no request.
			if(i.a.f.c.i(strCurrTime)) {
				strIChgFunctionalCallback.onFailure(ActivityUtils.getString(R.string.ord_complete_ord_loading));
				return;
			}

			// Set only after a successful save below, so once true every later call succeeds at
			// once.
			final boolean isLastSyncLoad  = AppPreferences.getInstance().getBoolean("ORDER_A1_COMPLETE_LOAD_YN", false);
			if(isLastSyncLoad){
				strIChgFunctionalCallback.onSuccess("");
				return;
			}

			String userId = "";
			// An empty userId is sent unless the flavor enables per-user filtering.
			if (AppFlavor.isUserFilterEnabled()) {
				userId = UserSession.getInstance().getUserId();
			}

			OrderApi.getA1OrdHistoryList(
					userId, "1", "",
					new ApiClient.ResponseCallback() {
						private void onError(final StringCallback strIChgFunctionalCallback, final Throwable throwable) {
							Logger2.error(logTag, "order insert onError", throwable);
							strIChgFunctionalCallback.onFailure(AppContext.getContext().getString(R.string.error_message));
						}

						private void parseResponse(String jsonString, final StringCallback strIChgFunctionalCallback) {
							try {
								ResText response = JsonParser.getInstance().fromJson(jsonString, ResText.class);
								// Only out code "1" takes the save path; any other code passes the
								// server's outMsg to onFailure.
								if ("1".equals(response.getOutCode())) {
									final ArrayList<OrderDeliveryDB> receiveOrderList = new ArrayList<OrderDeliveryDB>();
									for (String row : response.getRow1()) {
										OrderDeliveryDB order = OrderRepository
												.getInstance()
												.parseA1Order(row);
										receiveOrderList.add(order);
									}

									// A1 rows are saved with 1 and A3 rows with 3; keep each
									// number paired with its parseA1Order or parseA3Order.
									OrderRepository.getInstance().saveOrders(
											receiveOrderList, "U", 1,
											() -> {
												// The flag is written before onSuccess, so a sync
												// that starts from the success chain already skips
												// this request.
												AppPreferences.getInstance().putBoolean("ORDER_A1_COMPLETE_LOAD_YN", true);
												strIChgFunctionalCallback.onSuccess("");
											}, (err) -> onError(strIChgFunctionalCallback, err)
									);
								} else {
									strIChgFunctionalCallback.onFailure(response.getOutMsg());
								}
							} catch (Exception e) {
								Logger2.error(logTag, "getA1OrdHistoryList", e);
								strIChgFunctionalCallback.onFailure(AppContext.getContext().getString(R.string.error_message));
							}
						}
						@Override
						public void onSuccess(final String jsonString) {
							// Parsing and saving go through runOnUiThread; the chain ends in Toast
							// and view updates in syncOrders.
							h().runOnUiThread(() -> parseResponse(jsonString, strIChgFunctionalCallback));
						}

						@Override
						public void onFailure(String msg) {
							strIChgFunctionalCallback.onFailure(msg);
						}
					});
		}

		private void loadA3Orders(final StringCallback strIChgFunctionalCallback) {
			// Same flow as loadA1Orders, with the A3 preference keys, parser and save number.
			boolean isA3 = AppPreferences.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false);
			if (isA3 == false) {
				strIChgFunctionalCallback.onSuccess("");
				return;
			}

			String strCurrTime = AppPreferences.getInstance().getString("ORDER_A3_SYNC_DATE", "");
			if(i.a.f.c.i(strCurrTime)) {
				strIChgFunctionalCallback.onFailure(ActivityUtils.getString(R.string.ord_complete_ord_loading));
				return;
			}

			final boolean isLastSyncLoad  = AppPreferences.getInstance().getBoolean("ORDER_A3_COMPLETE_LOAD_YN", false);
			if(isLastSyncLoad){
				strIChgFunctionalCallback.onSuccess("");
				return;
			}

			String userId = "";
			if (AppFlavor.isUserFilterEnabled()) {
				userId = UserSession.getInstance().getUserId();
			}

			OrderApi.getA3OrdHistoryList(
					userId, "1", "",
					new ApiClient.ResponseCallback() {
						private void onError(final StringCallback strIChgFunctionalCallback, final Throwable throwable) {
							Logger2.error(logTag, "order insert onError", throwable);
							strIChgFunctionalCallback.onFailure(AppContext.getContext().getString(R.string.error_message));
						}

						private void parseResponse(String jsonString, final StringCallback strIChgFunctionalCallback) {
							try {
								ResText response = JsonParser.getInstance().fromJson(jsonString, ResText.class);
								if ("1".equals(response.getOutCode())) {
									final ArrayList<OrderDeliveryDB> receiveOrderList = new ArrayList<OrderDeliveryDB>();
									for (String row : response.getRow1()) {
										OrderDeliveryDB order = OrderRepository.getInstance().parseA3Order(row);
										receiveOrderList.add(order);
									}

									OrderRepository.getInstance().saveOrders(
											receiveOrderList, "U", 3,
											() -> {
												AppPreferences.getInstance().putBoolean("ORDER_A3_COMPLETE_LOAD_YN", true);
												strIChgFunctionalCallback.onSuccess("");
											}, (err) -> onError(strIChgFunctionalCallback, err)
									);
								} else {
									strIChgFunctionalCallback.onFailure(response.getOutMsg());
								}
							} catch (Exception e) {
								Logger2.error(logTag, "getA1OrdHistoryList", e);
								strIChgFunctionalCallback.onFailure(AppContext.getContext().getString(R.string.error_message));
							}
						}
						@Override
						public void onSuccess(final String jsonString) {
							h().runOnUiThread(() -> parseResponse(jsonString, strIChgFunctionalCallback));
						}

						@Override
						public void onFailure(String msg) {
							strIChgFunctionalCallback.onFailure(msg);
						}
					});
		}
	}

	private class OrderFilterHelper {
		/**
		 * All four search inputs are cleared first, so the filter that follows is narrowed only by
		 * the status checkboxes.
		 */
		private void reloadOrders() {
			telSearchInput.setText("");
			workNameSearchInput.setText("");
			addrSearchInput.setText("");
			storeNameSearchInput.setText("");

			allOrders = OrderRepository.getInstance().findOrders("4001", -1, true);

			RealmQuery<OrderDeliveryDB> mincuQuery = allOrders.C();
			Logger2.debug(logTag, "order size:"+allOrders.size());
			// The size logged above is before this default filter; allOrders then holds the
			// filtered result.
			mincuQuery = OrderRepository.getInstance().getQueryBuilder().applyDefaultFilter(mincuQuery);
			allOrders= mincuQuery.v();

			applyFilter();
		}


		private void applyFilter() {
			// At least one status box must be checked, otherwise nothing is queried and the
			// current list stays.
			if (completeCheckBox.isChecked() == false && cancelCheckBox.isChecked() == false) {
				MessageHelper.showToastRes(R.string.ord_complete_ord_status_empty);
				return;
			}

			if (allOrders == null) {
				MessageHelper.showToastRes(R.string.ord_complete_ord_loading);
				return;
			}

			RealmQuery<OrderDeliveryDB> mincuQuery = allOrders.C();

			// Both preferences default to true when never set.
			boolean isSelectBrSearchA3  = AppPreferences.getInstance().getBoolean("ORDER_FILTER_SAME_DVRY_A3", true );
			boolean isSelectDvryA3      = AppPreferences.getInstance().getBoolean("ORDER_FILTER_DVRY_A3",      true );

			mincuQuery = OrderRepository.getInstance().getQueryBuilder().applySearchFilter(
					mincuQuery,
					telSearchInput.getText().toString(),
					workNameSearchInput.getText().toString(),
					storeNameSearchInput.getText().toString(),
					addrSearchInput.getText().toString(),
					isSelectBrSearchA3,
					isSelectDvryA3
			);
			mincuQuery.c();
			// At least one box is checked here, guaranteed by the early return at the top.
			if (completeCheckBox.isChecked()) {
				mincuQuery.p("ordStatusCd", "4001");
				mincuQuery.J();
				mincuQuery.p("ordStatusCd", "6301");
				mincuQuery.J();
				mincuQuery.p("ordStatusCd", "7301");
				mincuQuery.J();
				mincuQuery.p("ordStatusCd", "8301");
			} else {
				mincuQuery.H("ordStatusCd", "4001");
				mincuQuery.H("ordStatusCd", "6301");
				mincuQuery.H("ordStatusCd", "7301");
				mincuQuery.H("ordStatusCd", "8301");
			}
			if (cancelCheckBox.isChecked()) {
				// The J() is added only when the complete codes were added just above, so the 4002
				// condition joins them the same way they join each other.
				if (completeCheckBox.isChecked()) mincuQuery.J();
				mincuQuery.p("ordStatusCd", "4002");
			} else {
				mincuQuery.H("ordStatusCd", "4002");
			}
			mincuQuery.k();

			// The previous result goes through A(), as l0 does for both result sets, before the
			// field points at the new one.
			if (filteredOrders != null) {
				filteredOrders.A();
			}
			// Newest endDate first.
			filteredOrders = mincuQuery.v().r("endDate", Sort.DESCENDING);

			filteredOrders.w(changeListener);
			orderAdapter.updateData(filteredOrders);
			orderAdapter.j();
			updateCount(filteredOrders.size());
		}

		/**
		 * Shows the empty view for zero and puts the count in the title, e.g. size 12 gives
		 * "갯수:12건".
		 */
		private void updateCount(int size) {
			if (size > 0) {
				noItemsView.setVisibility(View.GONE);
			} else {
				noItemsView.setVisibility(View.VISIBLE);
			}
			if (orderAdapter != null) {
				orderAdapter.j();
			}

			((AppCompatActivity) h()).y().w("갯수:" + size + "건");
		}
	}
}

/*
 * Shows today's completed and cancelled orders from the local Realm store, with search fields and
 * status check boxes to narrow them. On start, and on a data-init bus event, two server history
 * loads run in sequence (A1, then A3); each writes its orders into the store, and the store is
 * then queried again. allOrders holds the base query result and filteredOrders the narrowed one
 * that the adapter shows and that a change listener watches. applyFilter reads allOrders, which
 * reloadOrders sets. Both the empty view and the action bar title follow the current count through
 * updateCount.
 */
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
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.MessageHelper;
import com.callatra.adapter.OrderListAdapter;
import com.callatra.session.MannaApp;
import com.callatra.session.Events;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResText;
import com.callatra.listener.OrderItemListener;
import com.callatra.listener.ResultCallback;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import com.squareup.otto.Subscribe;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import lib.common.util.CommonUtil;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

public class OrderCompleteListFragment extends BaseFragment {

	/**
	 * Created in onCreateView; the filter, the count and the change listener all go through it.
	 */
	private OrderListAdapter orderAdapter;

	private TextView noItemsView;
	private EditText telSearchInput;
	private EditText addrSearchInput;
	private EditText workNameSearchInput;
	private EditText storeNameSearchInput;
	private CheckBox completeCheckBox;
	private CheckBox cancelCheckBox;

	/**
	 * Base result set from reloadOrders; stays null until the first reload, and applyFilter
	 * refuses to run until then.
	 */
	private RealmResults<OrderDeliveryDB> allOrders;
	/**
	 * The narrowed, sorted result that the adapter shows; only this set gets changeListener, and
	 * it is swapped on each applyFilter.
	 */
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
				// The clear buttons only empty their fields; the list changes only when this
				// search button runs applyFilter.
				filterHelper.applyFilter();
			}
		}
	};

	/**
	 * The same listener instance is attached to each new filteredOrders, so it must not depend on
	 * which result set it was first added to.
	 */
	private final OrderedRealmCollectionChangeListener<RealmResults<OrderDeliveryDB>> changeListener =
			(orders, changeSet) -> onOrdersChanged(orders, changeSet);

	private void onOrdersChanged(RealmResults<OrderDeliveryDB> orders, OrderedCollectionChangeSet changeSet) {
		// the first notification comes without a change set
		if (changeSet == null) {
			orderAdapter.notifyDataSetChanged();
			return;
		}

		// Later notifications only refresh the empty view, the title and the rows, using the
		// changed set's new size.
		filterHelper.updateCount(orders.size());
	}

	/**
	 * A failed sync leaves the list as it was; the empty view and the title count follow what the
	 * adapter holds.
	 */
	private void onLoadFailed() {
		filterHelper.updateCount(orderAdapter.getItemCount());
	}

	public static OrderCompleteListFragment newInstance() {
		return new OrderCompleteListFragment();
	}

	/**
	 * The progress shown here is hidden on every path below: after the A3 step succeeds or on
	 * either failure.
	 */
	private void syncOrders() {
		showProgress();

		// A1 orders are loaded first, then A3 orders
		syncLoader.loadA1Orders(new ResultCallback() {
			@Override
			public void onSuccess(String json) {
				// The A3 load starts only after A1 reports success, including when A1 skips its
				// request.
				syncLoader.loadA3Orders(new ResultCallback() {
					@Override
					public void onSuccess(String result) {
						hideProgress();
						// The query is rebuilt only after both loads end, so it sees the orders
						// they saved.
						filterHelper.reloadOrders();
					}

					@Override
					public void onFailure(String msg) {
						hideProgress();
						Toast.makeText(MannaApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
						// A failure in either step skips reloadOrders, so the old result sets stay
						// in place.
						onLoadFailed();
					}
				});
			}

			@Override
			public void onFailure(String msg) {
				hideProgress();
				Toast.makeText(MannaApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
				onLoadFailed();
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, since the sync and the reload that follows it need the views
		// and the adapter.
		syncOrders();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy.
		Events.getBus().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		View myView = li.inflate(R.layout.fragment_order_complete_list, container, false);

		SwipeRefreshLayout viewSwipeRefresh = (SwipeRefreshLayout) myView.findViewById(R.id.srl_order_delivery);
		// Pull-to-refresh is turned off here; reloads come from the bus events and the search
		// button instead.
		viewSwipeRefresh.setRefreshing(false);
		viewSwipeRefresh.setEnabled(false);

		noItemsView = (TextView) myView.findViewById(R.id.tvNoItems);

		// A tapped order opens the order menu with both order numbers and the service type.
		orderAdapter = new OrderListAdapter((BaseActivity) getActivity(), 0, new OrderItemListener() {
			@Override
			public void onItemSelected(OrderDeliveryDB order){
				Intent intent = new Intent(MannaApp.getAppContext(), OrderMenuDialog.class);
				intent.putExtra("ORDER_NO", order.getOrdNo());
				intent.putExtra("ORDER_NO_2", order.getA3OrdNo());
				intent.putExtra("ORD_SERVICE_TYPE", order.getOrdServiceType());
				ActivityUtils.startActivity(getActivity(), intent);
			}
			@Override
			public void onCountChanged(int count) {
				filterHelper.updateCount(count);
			}
		});

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

		RecyclerView viewRv = (RecyclerView) myView.findViewById(R.id.rv_order_delivery);
		viewRv.setLayoutManager(layoutManager);
		((SimpleItemAnimator) viewRv.getItemAnimator()).setSupportsChangeAnimations(false);

		orderAdapter.setHasStableIds(true);
		orderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				try {
					// Reads the first visible position and that row's top offset and passes both
					// to scrollToPositionWithOffset. Nothing happens when there is no view or the
					// position is negative, and any exception is only logged.
					int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
					View view = layoutManager.findViewByPosition(firstVisiblePosition);
					if (AppUtility.isEmptyValue(view) == false) {
						if (firstVisiblePosition >= 0) {
							layoutManager.scrollToPositionWithOffset(firstVisiblePosition, view.getTop());
						}
					}
				} catch (Exception e) {
					AppLogger.logError(tag, "onItemRangeInserted", e);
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
	public void onDestroy() {
		super.onDestroy();

		// A failing unregister is only logged, so both result sets below still drop their
		// listeners.
		try{
			Events.getBus().unregister(this);
		}catch (Exception e){
			AppLogger.logError(tag, "onDetach()", e);
		}

		if (allOrders != null) {
			// Both result sets may hold changeListener, so each one is cleared here when it
			// exists.
			allOrders.removeAllChangeListeners();
		}

		if (filteredOrders != null) {
			filteredOrders.removeAllChangeListeners();
		}
	}

	@Subscribe
	public void onTicket(Events.Event message){
		switch(message.type){
			case BrSelectChange:
				// A branch change only requeries the local store and sends no request.
				filterHelper.reloadOrders();
				break;
			case ServiceOrderDataInit:
				AppLogger.logDebug(tag, "Complete 전체 초기화 버스");
				// Data init repeats the full server sync, followed by a reload.
				syncOrders();
				break;
			default:
				break;
		}
	}

	private class OrderSyncLoader {
		private void loadA1Orders(final ResultCallback callback) {
			// With the A1 service off (default on), the step reports success with no request, so
			// A3 still runs.
			boolean isA1 = PrefsStore.getInstance().getBoolean("A1_TODAY_SERVICE_YN", true);
			if (isA1 == false) {
				callback.onSuccess("");
				return;
			}

			String strCurrTime = PrefsStore.getInstance().getString("ORDER_SYNC_DATE", "");
			// When the stored sync date is empty, this fails with the still-loading
			// message and sends no request.
			if(CommonUtil.isEmpty(strCurrTime)) {
				callback.onFailure(ActivityUtils.getString(R.string.ord_complete_ord_loading));
				return;
			}

			// Once a load has been saved, this flag makes later calls succeed without a request;
			// it is set only in the save callback below.
			final boolean isLastSyncLoad  = PrefsStore.getInstance().getBoolean("ORDER_A1_COMPLETE_LOAD_YN", false);
			if(isLastSyncLoad){
				callback.onSuccess("");
				return;
			}

			// The user id is sent only when the flavor enables user filtering; otherwise it goes
			// as an empty string.
			String userId = "";
			if (AppFlavor.isUserFilterEnabled()) {
				userId = SessionStore.getInstance().getUserId();
			}

			OrderApi.requestA1OrderHistory(
					userId, "1", "",
					new TcpManager.ResponseCallback() {
						private void onError(final ResultCallback callback, final Throwable throwable) {
							AppLogger.logError(tag, "order insert onError", throwable);
							callback.onFailure(MannaApp.getAppContext().getString(R.string.error_message));
						}

						private void parseResponse(String jsonString, final ResultCallback callback) {
							try {
								ResText response = JsonParser.getInstance().fromJson(jsonString, ResText.class);
								// Out code "1" is success; any other code passes the server's
								// message to the caller's onFailure.
								if ("1".equals(response.getOutCode())) {
									final ArrayList<OrderDeliveryDB> receiveOrderList = new ArrayList<OrderDeliveryDB>();
									for (String row : response.getRow1()) {
										OrderDeliveryDB order = OrderRepository
												.getInstance()
												.parseA1Order(row);
										// Each parsed row takes its show/share state from the
										// stored copy before the list is saved.
										keepShowState(order);
										receiveOrderList.add(order);
									}

									// The list is saved with mode "U" and type 1; success and
									// failure arrive only through the two lambdas, not on return.
									OrderRepository.getInstance().setOrderList(
											receiveOrderList, "U", 1,
											() -> {
												// The completion flag is set before success is
												// reported, so a sync that starts from that callback
												// skips this request.
												PrefsStore.getInstance().putBoolean("ORDER_A1_COMPLETE_LOAD_YN", true);
												callback.onSuccess("");
											}, (err) -> onError(callback, err)
									);
								} else {
									callback.onFailure(response.getOutMsg());
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getA1OrdHistoryList", e);
								callback.onFailure(MannaApp.getAppContext().getString(R.string.error_message));
							}
						}
						@Override
						public void onSuccess(final String jsonString) {
							// When the fragment is detached, the response is dropped and the
							// callback is never called.
							final android.app.Activity activity = getActivity();
							if (activity == null) {
								return;
							}
							activity.runOnUiThread(() -> parseResponse(jsonString, callback));
						}

						@Override
						public void onFailure(String msg) {
							callback.onFailure(msg);
						}
					});
		}

		private void loadA3Orders(final ResultCallback callback) {
			// Same as the A1 step with A3 keys, but the A3 service defaults to off, so with no
			// stored value this step succeeds at once.
			boolean isA3 = PrefsStore.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false);
			if (isA3 == false) {
				callback.onSuccess("");
				return;
			}

			String strCurrTime = PrefsStore.getInstance().getString("ORDER_A3_SYNC_DATE", "");
			if(CommonUtil.isEmpty(strCurrTime)) {
				callback.onFailure(ActivityUtils.getString(R.string.ord_complete_ord_loading));
				return;
			}

			final boolean isLastSyncLoad  = PrefsStore.getInstance().getBoolean("ORDER_A3_COMPLETE_LOAD_YN", false);
			if(isLastSyncLoad){
				callback.onSuccess("");
				return;
			}

			String userId = "";
			if (AppFlavor.isUserFilterEnabled()) {
				userId = SessionStore.getInstance().getUserId();
			}

			// The flow after the request is the same as for A1, with parseA3Order, save type 3 and
			// the A3 completion flag.
			OrderApi.requestA3OrderHistory(
					userId, "1", "",
					new TcpManager.ResponseCallback() {
						private void onError(final ResultCallback callback, final Throwable throwable) {
							AppLogger.logError(tag, "order insert onError", throwable);
							callback.onFailure(MannaApp.getAppContext().getString(R.string.error_message));
						}

						private void parseResponse(String jsonString, final ResultCallback callback) {
							try {
								ResText response = JsonParser.getInstance().fromJson(jsonString, ResText.class);
								if ("1".equals(response.getOutCode())) {
									final ArrayList<OrderDeliveryDB> receiveOrderList = new ArrayList<OrderDeliveryDB>();
									for (String row : response.getRow1()) {
										OrderDeliveryDB order = OrderRepository.getInstance().parseA3Order(row);
										keepShowState(order);
										receiveOrderList.add(order);
									}

									OrderRepository.getInstance().setOrderList(
											receiveOrderList, "U", 3,
											() -> {
												PrefsStore.getInstance().putBoolean("ORDER_A3_COMPLETE_LOAD_YN", true);
												callback.onSuccess("");
											}, (err) -> onError(callback, err)
									);
								} else {
									callback.onFailure(response.getOutMsg());
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getA1OrdHistoryList", e);
								callback.onFailure(MannaApp.getAppContext().getString(R.string.error_message));
							}
						}
						@Override
						public void onSuccess(final String jsonString) {
							final android.app.Activity activity = getActivity();
							if (activity == null) {
								return;
							}
							activity.runOnUiThread(() -> parseResponse(jsonString, callback));
						}

						@Override
						public void onFailure(String msg) {
							callback.onFailure(msg);
						}
					});
		}
	}

	/**
	 * A stored order keeps its board show/share state (as OrderSync does), so saving the history
	 * does not hide the orders the list already shows; new ones are shown by the board's refresh.
	 */
	private static void keepShowState(OrderDeliveryDB order) {
		// The stored copy is looked up by order number; an order with no stored copy keeps the
		// state set by parsing.
		OrderDeliveryDB stored = OrderRepository.getInstance().getOrderInfo(order.getOrdNo());
		if (stored != null) {
			order.setIsDvryOrderShow(stored.isDvryOrderShow());
			order.setDvryShareType(stored.isDvryShareType());
		}
	}

	private class OrderFilterHelper {
		private void reloadOrders() {
			// Clearing the fields means the reload applies only the status boxes and the
			// preference flags, with no old search text.
			telSearchInput.setText("");
			workNameSearchInput.setText("");
			addrSearchInput.setText("");
			storeNameSearchInput.setText("");

			// Base set comes from the repository with these arguments, then is narrowed by the
			// repository's default filter into a second result.
			allOrders = OrderRepository.getInstance().findOrders("4001", -1, true);

			RealmQuery<OrderDeliveryDB> mincuQuery = allOrders.where();
			AppLogger.logDebug(tag, "order size:"+allOrders.size());
			mincuQuery = OrderRepository.getInstance().getQueryBuilder().applyDefaultFilter(mincuQuery);
			allOrders= mincuQuery.findAll();

			applyFilter();
		}


		private void applyFilter() {
			// With neither status checked, a toast is shown and the list and count stay as they
			// were.
			if (completeCheckBox.isChecked() == false && cancelCheckBox.isChecked() == false) {
				MessageHelper.showToast(R.string.ord_complete_ord_status_empty);
				return;
			}

			// A search before the first reload shows the still-loading toast instead of querying.
			if (allOrders == null) {
				MessageHelper.showToast(R.string.ord_complete_ord_loading);
				return;
			}

			RealmQuery<OrderDeliveryDB> mincuQuery = allOrders.where();

			// Two preference flags, both defaulting to true, go to the repository's search filter
			// alongside the four text fields.
			boolean isSelectBrSearchA3  = PrefsStore.getInstance().getBoolean("ORDER_FILTER_SAME_DVRY_A3", true );
			boolean isSelectDvryA3      = PrefsStore.getInstance().getBoolean("ORDER_FILTER_DVRY_A3",      true );

			mincuQuery = OrderRepository.getInstance().getQueryBuilder().applySearchFilter(
					mincuQuery,
					telSearchInput.getText().toString(),
					workNameSearchInput.getText().toString(),
					storeNameSearchInput.getText().toString(),
					addrSearchInput.getText().toString(),
					isSelectBrSearchA3,
					isSelectDvryA3
			);
			// The status conditions are grouped so their or() calls stay inside the group and do
			// not combine with the search conditions.
			mincuQuery.beginGroup();
			// Example: both boxes give one group of five codes joined by or; complete only gives
			// the four completion codes, and the 4002 exclusion removes none of them; cancel only
			// excludes the four codes and requires 4002, so just 4002 remains.
			if (completeCheckBox.isChecked()) {
				mincuQuery.equalTo("ordStatusCd", "4001");
				mincuQuery.or();
				mincuQuery.equalTo("ordStatusCd", "6301");
				mincuQuery.or();
				mincuQuery.equalTo("ordStatusCd", "7301");
				mincuQuery.or();
				mincuQuery.equalTo("ordStatusCd", "8301");
			} else {
				mincuQuery.notEqualTo("ordStatusCd", "4001");
				mincuQuery.notEqualTo("ordStatusCd", "6301");
				mincuQuery.notEqualTo("ordStatusCd", "7301");
				mincuQuery.notEqualTo("ordStatusCd", "8301");
			}
			if (cancelCheckBox.isChecked()) {
				// The or() is added only when the complete codes were added just above, so the 4002
				// condition joins them the same way they join each other.
				if (completeCheckBox.isChecked()) mincuQuery.or();
				mincuQuery.equalTo("ordStatusCd", "4002");
			} else {
				mincuQuery.notEqualTo("ordStatusCd", "4002");
			}
			mincuQuery.endGroup();

			// The previous result drops its listeners, as onDestroy does for both result sets, before
			// the field points at the new one.
			if (filteredOrders != null) {
				filteredOrders.removeAllChangeListeners();
			}
			// Newest first by endDate; a new result object is made on each call, which is why the
			// old one is detached above.
			filteredOrders = mincuQuery.findAll().sort("endDate", Sort.DESCENDING);

			filteredOrders.addChangeListener(changeListener);
			// The adapter gets the new set and a full redraw; the listener then handles later
			// store changes to that set.
			orderAdapter.setItems(filteredOrders);
			orderAdapter.notifyDataSetChanged();
			updateCount(filteredOrders.size());
		}

		/**
		 * Example: size 0 shows the no-items text and a title count of 0; size 3 hides that text
		 * and sets the count to 3.
		 */
		private void updateCount(int size) {
			if (size > 0) {
				noItemsView.setVisibility(View.GONE);
			} else {
				noItemsView.setVisibility(View.VISIBLE);
			}
			// Called from the sync failure path and the change listener too, so the adapter is
			// checked before its redraw.
			if (orderAdapter != null) {
				orderAdapter.notifyDataSetChanged();
			}

			// Skipped when detached; the title cast expects an AppCompatActivity host with a
			// support action bar.
			if (getActivity() != null) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("갯수:" + size + "건");
			}
		}
	}
}

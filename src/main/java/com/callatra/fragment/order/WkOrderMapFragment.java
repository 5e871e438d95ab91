/*
 * Shows a branch's couriers (StoreRecord rows) and their delivery orders (OrderDeliveryDB rows) on
 * a map and in a grid or list beside it, and keeps both current through Realm change listeners.
 * When the map reports ready, onBrChanged queries the courier and order results and attaches
 * listeners. updateOrderMarkers then groups active orders by courier code into wkOrderMap and
 * keeps the map's order markers in step with the markers key map. WkListManager owns the filtered
 * courier list and the selection, MapMarkerHelper builds and removes markers whose ids are a code
 * plus "WK", "ST" or "EA", and the adapters draw couriers with their first few orders. Selecting a
 * courier clears the map and redraws it through refreshMarkers.
 */
package com.callatra.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.callatra.MessageHelper;
import com.callatra.activity.order.WkAllocationListActivity;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.dialog.WkOrderDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.SocketService;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.DateUtils;
import com.callatra.util.KeyboardUtil;
import com.callatra.util.LoadingPopups;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import com.squareup.otto.Subscribe;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import map.view.core.MapController;
import map.view.core.listener.MapReadyCallback;
import map.view.core.listener.MarkerClickListener;
import map.view.core.model.MapHandle;
import map.view.core.model.MapPadding;
import map.view.core.model.MarkerInfo;
import map.view.core.model.PathInfo;
import fenriRa.hermes.commonActivity.BaseFragment;

public class WkOrderMapFragment extends BaseFragment {

    /**
     * Preferences store assigned in onCreate; balloon, list type, span count, font and address
     * settings are read from it.
     */
    private PrefsStore settings;
    /**
     * Loading popup view returned in onCreate; onTicket drops Loading events while this is still
     * null.
     */
    private View statusView;

    private SessionStore loginInfo = SessionStore.getInstance();

    private Button allButton;

    /**
     * Map controller created in onActivityCreated. Every marker and path added to or removed from
     * it is addressed by an id built from a code and a suffix.
     */
    private MapController naverMap;

    private TextView statusText;

    private CheckBox balloonCheckBox;

    /**
     * Adapters for list mode (listType 1) and grid mode (listType 0), each created on first use in
     * applyListType; only the one for the current mode is notified of changes.
     */
    public WkListAdapter listAdapter;
    public WkListAdapter gridAdapter;

    /**
     * Tap detector shared by every grid cell's nested order list, so that a single tap on the
     * orders selects that cell's courier.
     */
    private GestureDetector gestureDetector;

    /**
     * Rebuilt on every updateOrderMarkers from orders with status "2001", "2002" or "1002"; feeds
     * the first number in the status text and the waiting-order markers.
     */
    private final ArrayList<OrderDeliveryDB> orderList = new ArrayList<>();

    /**
     * Last query given to filterWk, reapplied by onBrChanged when the branch changes.
     */
    private String searchText;

    public EditText searchEdit;

    /**
     * Unfiltered courier results for the current branch. Its listener moves courier markers, and
     * WkListManager.wkCodes is a snapshot of its codes in the same order.
     */
    private RealmResults<StoreRecord> wkResults;

    /**
     * Text size in dip for courier names and order rows; OrderListAdapter also returns it as its
     * view type.
     */
    private int fontSize;

    /**
     * Courier code to that courier's sorted "3001"/"3003" orders. updateOrderMarkers writes one
     * entry for each courier in the filtered list, overwriting that courier's previous entry.
     */
    private final HashMap<String, List<OrderDeliveryDB>> wkOrderMap = new HashMap<>();

    /**
     * Most orders a grid cell shows for one courier (setOrders), default 3.
     */
    private int callCount;

    /**
     * Whether waiting orders from orderList are drawn; changed only through setShowOrders and
     * false until then.
     */
    private boolean showOrders;

    /**
     * When true, each order row starts with the pickup address, or the store name if that is
     * empty, followed by ">".
     */
    private boolean showAddress;

    /**
     * Destination address layout for order rows: 1 plain, 2 bracketed getEaAddr10 part first, 3
     * bracketed part last, anything else blank.
     */
    private int addressType;

    private ConstraintLayout gridLayout;

    private RecyclerView gridRecycler;

    private TextView gridEmptyText;

    private ConstraintLayout listLayout;

    private RecyclerView listRecycler;

    private TextView listEmptyText;

    /**
     * Stays true until updateOrderMarkers gets past its empty-courier check; onFilterListChanged
     * uses it to retry that first update.
     */
    private boolean initialLoad = true;

    /**
     * Attached to wkResults in onBrChanged and removed there and in onDestroy.
     */
    private OrderedRealmCollectionChangeListener<RealmResults<StoreRecord>> wkChangeListener =
            (results, changes) -> onWkListChanged(results, changes);

    public static WkOrderMapFragment newInstance() {
        return new WkOrderMapFragment();
    }

    // 이벤트 수신 핸들러
    @Subscribe
    public void onTicket(Events.Event eventMessage) {
        switch (eventMessage.type) {
            case BrSelectChange:
                mapViewUpdater.onBrChanged();
                break;
            case Loading: {
                if (statusView == null) {
                    return;
                }
                // The event data is cast unchecked, so Loading events are expected to carry a
                // String-to-String map.
                Map<String, String> result = (Map) eventMessage.data;
                String type = result.get("TYPE");
                if (AppUtility.isEmptyString(type)) {
                    return;
                }
                String value = result.get("VALUE");
                // TYPE values other than the three below leave the popup unchanged.
                switch (type) {
                    case "SOCKET":
                        TextView socketTextView = statusView.findViewById(R.id.tv_1);
                        socketTextView.setVisibility(View.VISIBLE);
                        socketTextView.setText("S");
                        socketTextView.setBackgroundResource(StringUtils.isEqual(value, "Y") ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                    case "ORDER_LIST":
                        TextView orderTextView = statusView.findViewById(R.id.tv_2);
                        orderTextView.setVisibility(View.VISIBLE);
                        orderTextView.setText("주");
                        orderTextView.setBackgroundResource(StringUtils.isEqual(value, "Y") ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                    case "WK_LIST":
                        TextView wkTextView = statusView.findViewById(R.id.tv_3);
                        wkTextView.setVisibility(View.VISIBLE);
                        wkTextView.setText("배");
                        wkTextView.setBackgroundResource(StringUtils.isEqual(value, "Y") ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Attached to orderResults. Every order change re-runs the whole updateOrderMarkers pass; the
     * change set itself is not read.
     */
    private final OrderedRealmCollectionChangeListener<RealmResults<OrderDeliveryDB>> orderChangeListener =
            (updatedOrders, changeSet) -> onOrderListChanged(updatedOrders, changeSet);

    // 주문 목록 변경 처리 (OrderChangeListener)
    private void onOrderListChanged(RealmResults<OrderDeliveryDB> updatedOrders, OrderedCollectionChangeSet changeSet) {
        updateOrderMarkers(updatedOrders);
    }

    /**
     * Attached to the filtered wkList in filterWk, so it fires when a search result set changes.
     */
    private final OrderedRealmCollectionChangeListener<RealmResults<StoreRecord>> wkFilterListener =
            (filteredWkList, changeSet) -> onFilterListChanged(filteredWkList, changeSet);

    // 배송원 필터 목록 변경 처리 (WkFilterListChangeListener)
    private void onFilterListChanged(RealmResults<StoreRecord> filteredWkList, OrderedCollectionChangeSet changeSet) {
        try {
            // Only the adapter for the current mode is notified; the other is refreshed when
            // applyListType switches to it.
            if (wkListManager.listType == 0) {
                gridAdapter.notifyDataSetChanged();
            } else if (wkListManager.listType == 1) {
                listAdapter.notifyDataSetChanged();
            }
            wkListManager.updateEmptyView(filteredWkList.size());
        } catch (Exception e) {
            AppLogger.logError(tag, "mWkFilterListChangeListener", e);
        }
        // If onBrChanged's updateOrderMarkers call returned early because there were no couriers
        // yet, initialLoad is still true and this first filter notification runs it again. Later
        // notifications only recount the All button.
        if (initialLoad) {
            initialLoad = false;
            updateOrderMarkers(orderResults);
        } else {
            mapViewUpdater.updateAllButtonText();
        }
    }

    /**
     * Public so other classes can call filterWk with a search query.
     */
    public WkListManager wkListManager = new WkListManager();

    /**
     * Branch orders after the base and delivery filters; replaced in onBrChanged, with the old
     * listener removed first.
     */
    private RealmResults<OrderDeliveryDB> orderResults;

    /**
     * One listener for the All button, the list toggle, the balloon checkbox and the allocation
     * button, told apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_map_all) {
                // Clearing the selection makes refreshMarkers draw every courier again and move
                // the camera.
                wkListManager.selectWk(null);
                refreshMarkers();
            } else if (id == R.id.btn_map_wklist_view) {
                wkListManager.toggleListVisibility();
            } else if (id == R.id.cb_map_ballon_view) {
                // The checkbox state is saved so onCreateView restores it. The info windows are
                // then set to match it, using the same "WK", "ST" and "EA" ids that
                // MapMarkerHelper assigns.
                settings.putBoolean("WK_CONTROL_BALLON", balloonCheckBox.isChecked());
                naverMap.resetInfoWindows();
                // With no courier selected, every courier in the filtered list and all of its
                // orders are updated.
                if (AppUtility.isEmptyValue(wkListManager.getSelectedWk())) {
                    for (StoreRecord wk : wkListManager.getWkList()) {
                        naverMap.setInfoWindowVisible(wk.getPart0() + "WK", balloonCheckBox.isChecked() ? "Y" : "N");
                        for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wk.getPart0())) {
                            naverMap.setInfoWindowVisible(order.getOrdNo() + "ST", balloonCheckBox.isChecked() ? "Y" : "N");
                            naverMap.setInfoWindowVisible(order.getOrdNo() + "EA", balloonCheckBox.isChecked() ? "Y" : "N");
                        }
                    }
                } else {
                    StoreRecord wk = wkListManager.getSelectedWk();
                    if (AppUtility.isEmptyValue(wk)) {
                        AppLogger.logDebug(tag, "선택된 배송원 없음");
                        return;
                    }
                    naverMap.setInfoWindowVisible(wk.getPart0() + "WK", balloonCheckBox.isChecked() ? "Y" : "N");
                    for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wk.getPart0())) {
                        naverMap.setInfoWindowVisible(order.getOrdNo() + "ST", balloonCheckBox.isChecked() ? "Y" : "N");
                        naverMap.setInfoWindowVisible(order.getOrdNo() + "EA", balloonCheckBox.isChecked() ? "Y" : "N");
                    }
                    // With a courier selected, the waiting-order markers are also redrawn, which
                    // only happens when showOrders is on.
                    markerHelper.addMarkersForOrders();
                }
            } else if (id == R.id.btn_wk_allocation) {
                StoreRecord wk = wkListManager.getSelectedWk();
                if (AppUtility.isEmptyValue(wk)) {
                    Toast.makeText(MannaApp.getAppContext(), "배송원 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MannaApp.getAppContext(), WkAllocationListActivity.class);
                // An unmanaged copy made by copyFromRealm goes into the intent, not the live Realm
                // object.
                intent.putExtra("WK_MEMBER", MannaApp.getCurrentRealm().copyFromRealm(wk));
                intent.putExtra("HD_CODE", loginInfo.getHdCode());
                intent.putExtra("BR_CODE", loginInfo.getBrCode());
                intent.putExtra("DVRY_TYPE_CD", loginInfo.getDvryTypeCd());
                intent.putExtra("DVRY_ST_CODE", loginInfo.getDvryStCode());
                ActivityUtils.startActivity(getActivity(), intent);
            }
        }
    };

    /**
     * Keeps the filtered courier results (wkList), the selected courier, the display mode (0 grid,
     * 1 list) and a snapshot of courier codes. filterWk needs wkResults, so it is first given real
     * data by onBrChanged.
     */
    public class WkListManager {
        private RealmResults<StoreRecord> wkList;

        private StoreRecord selectedWk;

        private int listType;

        private List<String> wkCodes = new ArrayList<>();

        /**
         * Codes are kept apart from the Realm rows so they can still be read after those rows are
         * deleted. They mirror wkResults, the list whose listener reports the deletion indices.
         */
        private void rebuildWkCodes() {
            wkCodes.clear();
            for (StoreRecord wk : wkResults) {
                wkCodes.add(wk.getPart0());
            }
        }

        /**
         * Returns null when no filter has run yet, or when the lookup throws (for example on a
         * stale position); the exception is logged.
         */
        private StoreRecord getWkAt(int i) {
            StoreRecord result = null;
            try {
                if (wkList != null) {
                    result = wkList.get(i);
                }
            } catch (Exception ex) {
                logger.error("WkGetItem", ex);
            }
            return result;
        }

        private int wkCount() {
            return AppUtility.isEmptyList(wkList) ? 0 : wkList.size();
        }

        /**
         * Returns null once the selected Realm object is no longer valid, for example after the
         * row is deleted, so callers only need an empty check.
         */
        private StoreRecord getSelectedWk() {
            if (selectedWk == null || !selectedWk.isValid()) {
                return null;
            }
            return selectedWk;
        }

        /**
         * Returns null when the snapshot is empty or too short. onWkListChanged passes deletion
         * indices, which refer to positions before the change. Example: snapshot [A, B, C] with a
         * deletion range starting at 1 of length 1 gives B, even though that row is already gone
         * from wkResults.
         */
        private String getWkCodeAt(int i) {
            if (AppUtility.isEmptyList(wkCodes)) {
                AppLogger.logDebug(tag, "getWKCode null");
                return null;
            }
            if (wkCodes.size() <= i) {
                AppLogger.logDebug(tag, "getWKCode pos:" + i);
                return null;
            }
            return wkCodes.get(i);
        }

        /**
         * When a courier has no entry, a new empty list is returned. Otherwise the list stored in
         * wkOrderMap itself is returned.
         */
        private List<OrderDeliveryDB> getOrdersForWk(String wkCode) {
            if (wkOrderMap == null) {
                return new ArrayList<>();
            }
            List<OrderDeliveryDB> orders = wkOrderMap.get(wkCode);
            return orders == null ? new ArrayList<OrderDeliveryDB>() : orders;
        }

        /**
         * Returns an empty list until filterWk has produced results.
         */
        private List<StoreRecord> getWkList() {
            return wkList == null ? new ArrayList<>() : wkList;
        }

        private void refreshAll() {
            updateEmptyView(AppUtility.isEmptyList(wkList) ? 0 : wkList.size());
            if (listType == 0) {
                gridAdapter.notifyDataSetChanged();
            } else if (listType == 1) {
                listAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Both empty labels are set together whichever layout is showing; a negative count changes
         * nothing.
         */
        private void updateEmptyView(int count) {
            if (count == 0) {
                gridEmptyText.setVisibility(View.VISIBLE);
                listEmptyText.setVisibility(View.VISIBLE);
            } else if (count > 0) {
                gridEmptyText.setVisibility(View.GONE);
                listEmptyText.setVisibility(View.GONE);
            }
        }

        /**
         * Re-reads the mode on every call. Passing true shows the layout for the mode.
         * updateOrderMarkers passes false so that a layout the user hid with toggleListVisibility
         * stays hidden across data updates.
         */
        private void applyListType(boolean updateLayoutVisibility) {
            listType = settings.getInt("WK_CONTROL_LIST_TYPE", 0);
            if (updateLayoutVisibility) {
                gridLayout.setVisibility(listType == 0 ? View.VISIBLE : View.GONE);
                listLayout.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);
            }
            if (listType == 0) {
                // Each adapter is built once. Change animations are turned off so the frequent
                // notifyDataSetChanged calls rebind rows without an item animation.
                if (gridAdapter == null) {
                    gridAdapter = new WkListAdapter(listType);
                    gridAdapter.setHasStableIds(true);
                    ((SimpleItemAnimator) gridRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                    int spanCount = PrefsStore.getInstance().getInt("WK_CONTROL_WITH_CNT", 3);
                    gridRecycler.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), spanCount, RecyclerView.VERTICAL, false));
                    gridRecycler.setAdapter(gridAdapter);
                }
                // The span count is read again on every call, so a changed preference applies
                // without rebuilding the adapter.
                int spanCount = PrefsStore.getInstance().getInt("WK_CONTROL_WITH_CNT", 3);
                ((GridLayoutManager) gridRecycler.getLayoutManager()).setSpanCount(spanCount);
            } else if (listType == 1) {
                if (listAdapter == null) {
                    listAdapter = new WkListAdapter(listType);
                    listAdapter.setHasStableIds(true);
                    ((SimpleItemAnimator) listRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                    // List mode is a one-column grid.
                    listRecycler.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, RecyclerView.VERTICAL, false));
                    listRecycler.setAdapter(listAdapter);
                }
            }
            refreshAll();
        }
        /**
         * Passing null clears the selection. refreshAll rebinds the rows so the highlight in
         * WkItemViewsHolder.bind follows the new selection.
         */
        private void selectWk(StoreRecord wk) {
            this.selectedWk = wk;
            refreshAll();
        }

        private void toggleListVisibility() {
            // Only the layout for the current mode is shown or hidden.
            if (listType == 0) {
                gridLayout.setVisibility(gridLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (listType == 1) {
                listLayout.setVisibility(listLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
        /**
         * Replaces wkList with a new query over wkResults and moves wkFilterListener onto it,
         * removing every listener from the previous set first. A null or empty query keeps every
         * courier; otherwise the name filter from WkManager's query builder is applied. Without
         * wkResults it only refreshes the views.
         */
        public void filterWk(String query) {
            searchText = query;
            if (wkList != null) {
                wkList.removeAllChangeListeners();
            }
            if (wkResults == null) {
                refreshAll();
                return;
            }
            wkList = wkResults.where().findAll();
            if (!AppUtility.isEmptyString(query)) {
                RealmQuery<StoreRecord> queryBuilder = wkList.where();
                wkList = WkManager.getInstance().getQueryBuilder().applyNameFilter(queryBuilder, searchText).findAll();
            }
            wkList.addChangeListener(wkFilterListener);
            refreshAll();
        }
    }

    private MapMarkerHelper markerHelper = new MapMarkerHelper();

    /**
     * Builds and removes map markers. The markers map holds order numbers with a "Y"/"N" mark that
     * updateOrderMarkers uses to decide which order markers survive a data update; the drawn
     * markers themselves live in the map controller.
     */
    private class MapMarkerHelper {
        private final ConcurrentHashMap<String, String> markers = new ConcurrentHashMap<>();

        /**
         * Set on destination (EA) markers and courier (WK) markers; pickup (ST) markers get no
         * listener. EA opens the order menu and WK opens the courier dialog, each with the suffix
         * removed from the id.
         */
        private MarkerClickListener markerClickListener = new MarkerClickListener() {
            @Override
            public void onMarkerClick(String markerId) {
                if (markerId.endsWith("EA")) {
                    startOrderDetail(markerId.replaceAll("EA", ""));
                } else if (markerId.endsWith("WK")) {
                    startWkDialog(markerId.replaceAll("WK", ""));
                    // After the dialog is started, the map is narrowed to the clicked courier's
                    // orders: markers for every other tracked order are taken down below.
                    String wkCode = markerId.replaceAll("WK", "");
                    // Every tracked order that is not the clicked courier's loses its ST/EA
                    // markers and path. That courier's orders are then drawn again.
                    synchronized (markers) {
                        Iterator<String> iterator = markers.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (wkListManager.getOrdersForWk(wkCode).stream().noneMatch(o -> key.equals(o.getOrdNo()))) {
                                naverMap.removeMarker(key + "ST");
                                naverMap.removeMarker(key + "EA");
                                naverMap.removePath(key);
                                iterator.remove();
                            }
                        }
                    }
                    for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wkCode)) {
                        addOrderMarker(order);
                    }
                }
            }
        };

        /**
         * Draws one order as a destination marker, a pickup marker with the store icon and a path
         * between them. The marker ids are the order number plus "EA" or "ST", and the path id is
         * the order number alone, matching what removeOrderMarker and the sweep in
         * updateOrderMarkers remove.
         */
        private void addOrderMarker(OrderDeliveryDB order) {
            // The minutes shown on the destination marker are the absolute value of what
            // DateUtils.parseOrDefault returns for the ready-change date, cast to int.
            int min = (int) Math.abs(DateUtils.parseOrDefault("", order.getReadyChangeDate(), "0"));
            String address = order.getEaAddrStr();
            MarkerInfo endMarker = new MarkerInfo();
            endMarker.setId(order.getOrdNo() + "EA");
            endMarker.setLng(order.getEaLngX());
            endMarker.setLat(order.getEaLatY());
            endMarker.setMinutes(min);
            endMarker.setType("EA");
            endMarker.setText(address);
            endMarker.setInfoWindowVisible(balloonCheckBox.isChecked());
            endMarker.setClickListener(markerClickListener);
            MarkerInfo startMarker = new MarkerInfo();
            startMarker.setId(order.getOrdNo() + "ST");
            startMarker.setIconRes(R.drawable.img_pin_store_bg);
            startMarker.setLng(order.getSaLngX());
            startMarker.setLat(order.getSaLatY());
            startMarker.setType("ST");
            startMarker.setText(order.getOrdStName());
            startMarker.setInfoWindowVisible(balloonCheckBox.isChecked());
            PathInfo polyline = new PathInfo();
            polyline.setId(order.getOrdNo());
            polyline.setStartLng(order.getSaLngX());
            polyline.setStartLat(order.getSaLatY());
            polyline.setEndLng(order.getEaLngX());
            polyline.setEndLat(order.getEaLatY());
            // The status picks the destination icon and path colour. A status matching none of the
            // four branches keeps the MarkerInfo and PathInfo defaults.
            if (order.getOrdStatusCd().equals("3001")) {
                endMarker.setIconRes(R.drawable.img_pin_action);
                polyline.setColorRes(R.color.map_line_action);
            } else if (order.getOrdStatusCd().equals("3003")) {
                endMarker.setIconRes(R.drawable.img_pin_start);
                polyline.setColorRes(R.color.map_line_start);
            } else if (OrderStatusUtil.isReady(order.getOrdStatusCd())) {
                endMarker.setIconRes(R.drawable.img_pin_ready);
                polyline.setColorRes(R.color.map_line_ready);
            } else if ("1002".equals(order.getOrdStatusCd())) {
                endMarker.setIconRes(R.drawable.img_pin_wait);
                polyline.setColorRes(R.color.map_line_wait);
            }
            naverMap.addMarker(endMarker);
            naverMap.addMarker(startMarker);
            naverMap.addPath(polyline);
        }

        /**
         * With showOrders off, markers for every waiting order in orderList are removed. With it
         * on, they are drawn only while a courier is selected; with no selection nothing changes.
         */
        private void addMarkersForOrders() {
            if (!showOrders) {
                for (OrderDeliveryDB order : orderList) {
                    removeOrderMarker(order);
                }
                return;
            }
            if (!AppUtility.isEmptyValue(wkListManager.getSelectedWk())) {
                for (OrderDeliveryDB order : orderList) {
                    addOrderMarker(order);
                }
            }
        }

        /**
         * Skips couriers whose getPart9 (latitude) or getPart10 (longitude) is empty; the toast
         * appears only when showErrorMsg is true, which refreshMarkers passes only for the
         * selected courier. isExist is passed to the marker as its selected flag, "Y" for the
         * selected courier.
         */
        private void addWkMarker(StoreRecord wk, String isExist, boolean showErrorMsg) {
            if (AppUtility.isEmptyString(wk.getPart9()) || AppUtility.isEmptyString(wk.getPart10())) {
                if (showErrorMsg) {
                    Toast.makeText(MannaApp.getAppContext(), "배송원의 좌표가 없습니다.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            int count = 0;
            int completedCount = 0;
            List<OrderDeliveryDB> orders = wkListManager.getOrdersForWk(wk.getPart0());
            // getPart24 empty picks the plain courier icon, "Y" the gps_on variant and any other
            // value the gps_off variant. Each has an "_ing" form used when the courier has at
            // least one active order.
            int resourceId = AppUtility.isEmptyString(wk.getPart24()) ? (orders.size() == 0 ? R.drawable.img_pin_wk_location : R.drawable.img_pin_wk_location_ing) : wk.getPart24().equals("Y") ? (orders.size() == 0 ? R.drawable.img_pin_wk_location_gps_on : R.drawable.img_pin_wk_location_ing_gps_on) : (orders.size() == 0 ? R.drawable.img_pin_wk_location_gps_off : R.drawable.img_pin_wk_location_ing_gps_off);
            for (OrderDeliveryDB order : orders) {
                if (order.getOrdStatusCd().equals("3001")) {
                    count++;
                } else {
                    completedCount++;
                }
            }
            MarkerInfo wkMarker = new MarkerInfo();
            wkMarker.setId(wk.getPart0() + "WK");
            wkMarker.setLng(wk.getPart10());
            wkMarker.setLat(wk.getPart9());
            wkMarker.setIconRes(resourceId);
            wkMarker.setSelectedYn(isExist);
            wkMarker.setExtra(wk.getPart23());
            wkMarker.setType((orders.size() > 0) ? "start" : "");
            // The label is getPart11 followed by the count of "3001" orders and the count of all
            // other orders. Example: statuses 3001, 3001, 3003 give "name 2/1".
            wkMarker.setText(wk.getPart11() + " " + count + "/" + completedCount);
            wkMarker.setInfoWindowVisible(balloonCheckBox.isChecked());
            wkMarker.setClickListener(markerClickListener);
            naverMap.addMarker(wkMarker);
        }

        /**
         * Clears every marker and path from the map but leaves the markers key map as it is.
         */
        private void clearMarkers() {
            naverMap.clearMarkers();
            naverMap.clearPaths();
        }

        private void removeOrderMarker(OrderDeliveryDB order) {
            naverMap.removeMarker(order.getOrdNo() + "EA");
            naverMap.removePath(order.getOrdNo());
            naverMap.removeMarker(order.getOrdNo() + "ST");
        }

        private void removeWkMarker(String wkCode) {
            naverMap.removeMarker(wkCode + "WK");
        }
    }

    public MapViewUpdater mapViewUpdater = new MapViewUpdater();

    /**
     * Map-level actions: branch reloads, header texts, display settings and the public showOrders
     * switch.
     */
    public class MapViewUpdater {
        /**
         * The first number is orderList's size (waiting statuses); the second is the count of
         * "3001"/"3003" orders from the last update.
         */
        private void updateStatusText(int currentOrders, int completedOrders) {
            statusText.setText("배달요청:" + currentOrders + "  운행:" + completedOrders);
        }

        /**
         * Redraws the selected courier's active orders, then the waiting orders if showOrders is
         * on; does nothing with no selection.
         */
        private void addSelectedWkMarkers() {
            StoreRecord wk = wkListManager.getSelectedWk();
            if (AppUtility.isEmptyValue(wk)) {
                return;
            }
            for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wk.getPart0())) {
                markerHelper.addOrderMarker(order);
            }
            markerHelper.addMarkersForOrders();
        }

        /**
         * Counts couriers in the filtered list who have no active orders. Example: 5 couriers, 2
         * without orders, gives "전체 (2/5)".
         */
        private void updateAllButtonText() {
            int emptyCt = 0;
            for (StoreRecord wk : wkListManager.getWkList()) {
                if (AppUtility.isEmptyList(wkListManager.getOrdersForWk(wk.getPart0()))) {
                    ++emptyCt;
                }
            }
            allButton.setText("전체 (" + emptyCt + "/" + wkListManager.wkCount() + ")");
        }
        /**
         * Couriers are queried first so that filterWk has filled wkList before updateOrderMarkers
         * runs, because that method returns early when there are no couriers. DvryStCode may list
         * several codes separated by commas. Old listeners are removed before each result set is
         * replaced so no listener stays on a discarded query.
         */
        public void onBrChanged() {
            AppLogger.logDebug(tag, "notifyBrChanged() 총판변경");
            if (wkResults != null) {
                wkResults.removeAllChangeListeners();
            }
            wkResults = WkManager.getInstance().findWkList(loginInfo.getDvryStCode().split(","), "", "Y");
            wkResults.addChangeListener(wkChangeListener);
            wkListManager.filterWk(searchText);

            if (orderResults != null) {
                orderResults.removeAllChangeListeners();
            }
            // This unfiltered result is only the source for the query below; the listener goes on
            // the filtered set.
            orderResults = OrderRepository.getInstance().findOrders("ALL_TAB", -1, true);
            try {
                RealmQuery<OrderDeliveryDB> query = OrderRepository.getInstance().getQueryBuilder().applyBaseFilter(orderResults.where());
                query = OrderRepository.getInstance().getQueryBuilder().applyDeliveryFilter(query);
                orderResults = query.findAll();
                orderResults.addChangeListener(orderChangeListener);
            } catch (Exception ex) {
                // If building the filtered order query throws, the message is shown as a toast and
                // the marker refresh below is skipped.
                MessageHelper.showToast(ex.getMessage());
                return;
            }
            updateOrderMarkers(orderResults);
            // Clearing the selection and calling refreshMarkers redraws every courier and moves
            // the camera for the new branch.
            wkListManager.selectWk(null);
            refreshMarkers();
        }
        /**
         * Stores the flag, then immediately adds or removes the waiting-order markers to match it.
         */
        public void setShowOrders(boolean show) {
            showOrders = show;
            markerHelper.addMarkersForOrders();
        }

        public void loadDisplaySettings() {
            // The settings are read into fields here and applied when applyListType rebinds the
            // views below.
            fontSize = settings.getInt("WK_CONTROL_FONT_SIZE", 10);
            callCount = settings.getInt("WK_CONTROL_CALL_COUNT", 3);
            showAddress = PrefsStore.getInstance().getBoolean("WK_CONTROL_SA_ADDR_VIEW", false);
            addressType = settings.getInt("WK_CONTROL_EA_ADDR_VIEW_TYPE", 1);
            wkListManager.applyListType(true);
        }
    }

    /**
     * One adapter class serves both modes. The listType fixed at construction is returned as the
     * view type, so onCreateViewHolder inflates the grid or list layout. Rows come from
     * wkListManager.wkList.
     */
    public class WkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int listType;
        public WkListAdapter(int listType) {
            this.listType = listType;
        }

        private void onClickWk(StoreRecord wk, View v) {
            wkListManager.selectWk(wk);
            refreshMarkers();
        }

        @Override
        public int getItemCount() {
            return AppUtility.isEmptyList(wkListManager.wkList) ? 0 : wkListManager.wkList.size();
        }
        @Override
        public int getItemViewType(int position) {
            return listType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null courier or one whose Realm row is no longer valid leaves the holder's earlier
            // content and click listener in place.
            if (AppUtility.isEmptyValue(holder)) {
                return;
            }
            StoreRecord wk = wkListManager.getWkAt(position);
            if (AppUtility.isEmptyValue(wk) || !wk.isValid()) {
                return;
            }
            try {
                if (holder instanceof WkGridItemHolder) {
                    ((WkGridItemHolder) holder).bind(wk);
                } else if (holder instanceof WkListItemHolder) {
                    ((WkListItemHolder) holder).bind(wk);
                }
            } catch (Exception ex) {
                AppLogger.logError(tag, "onBindViewHolder", ex);
            }
            // A tap anywhere on the row selects the courier and redraws the map.
            holder.itemView.setOnClickListener(v -> onClickWk(wk, v));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case 0:
                // Unknown view types fall through to the grid layout.
                default: {
                    WkGridItemHolder holder = new WkGridItemHolder(LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_wk_control_wk_list_type_grid, parent, false));
                    return holder;
                }
                case 1: {
                    WkListItemHolder holder = new WkListItemHolder(LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_wk_control_wk_list_type_list, parent, false));
                    return holder;
                }
            }
        }
        // 이 메소드를 override로 구현하면 item의 id를 설정할 수 있습니다.
        @Override
        public long getItemId(int position) {
            // With stable ids on, the id is the position, so an id stands for a slot in the list
            // rather than a particular courier.
            return position;
        }
        /**
         * List-mode row: tapping the name selects the courier, a long press opens the courier menu
         * dialog, and the count button shows "3001" orders against all other orders.
         */
        private class WkListItemHolder extends RecyclerView.ViewHolder {
            private WkItemViewsHolder holder;

            private void bind(StoreRecord wk) {
                holder.bind(wk);
                holder.nameText.setOnClickListener(v -> onItemClick(wk, v));
                holder.nameText.setOnLongClickListener(v -> onItemLongClick(wk, v));
                int count = 0;
                int count2 = 0;
                for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wk.getPart0())) {
                    if (StringUtils.isEqual(order.getOrdStatusCd(), "3001")) {
                        count++;
                    } else {
                        count2++;
                    }
                }
                holder.countButton.setText(count + "/" + count2);
            }

            private void onItemClick(StoreRecord wk, View v) {
                wkListManager.selectWk(wk);
                refreshMarkers();
            }

            private boolean onItemLongClick(StoreRecord wk, View v) {
                Intent intent = new Intent(MannaApp.getAppContext(), WkMenuDialog.class);
                intent.putExtra("DVRY_ST_CODE", wk.getPart3());
                intent.putExtra("WK_CODE", wk.getPart0());
                intent.putExtra("TEL", wk.getPart14());
                ActivityUtils.startDialog(getActivity(), intent);
                // Returning true consumes the long press so no click is delivered after it.
                return true;
            }

            private WkListItemHolder(View parent) {
                super(parent);
                holder = new WkItemViewsHolder(parent);
            }
        }

        /**
         * Grid-mode cell: the count button shows the courier's total order count, and a nested
         * list shows up to callCount of their orders.
         */
        private class WkGridItemHolder extends RecyclerView.ViewHolder {
            private WkItemViewsHolder holder;
            private RecyclerView orderRecycler;
            private OrderListAdapter orderAdapter;

            @SuppressLint("ClickableViewAccessibility")
            private void bind(StoreRecord wk) {
                holder.bind(wk);
                holder.nameText.setOnClickListener(v -> onItemClick(wk, v));
                List<OrderDeliveryDB> orders = wkListManager.getOrdersForWk(wk.getPart0());
                int ordCount = orders.size();
                holder.countButton.setText(getString(R.string.ord_takeout_detail_dvry_cnt, String.valueOf(ordCount)));
                if (ordCount == 0) {
                    // An empty courier clears the recycled cell's nested list so orders from a
                    // previously bound courier do not remain.
                    orderAdapter.clearOrders();
                } else {
                    orderAdapter.setOrders(orders);
                }

                // A single tap on the nested order list selects this courier. Returning false
                // leaves the touch for the nested list's own handling.
                orderRecycler.setOnTouchListener((v, event) -> {
                    if (gestureDetector.onTouchEvent(event)) {
                        wkListManager.selectWk(wk);
                        refreshMarkers();
                    }
                    return false;
                });
            }

            /**
             * In grid mode a tap on the name both selects the courier and opens the courier menu,
             * which list mode does only on a long press.
             */
            private void onItemClick(StoreRecord wk, View v) {
                wkListManager.selectWk(wk);
                refreshMarkers();
                Intent intent = new Intent(MannaApp.getAppContext(), WkMenuDialog.class);
                intent.putExtra("DVRY_ST_CODE", wk.getPart3());
                intent.putExtra("WK_CODE", wk.getPart0());
                intent.putExtra("TEL", wk.getPart14());
                ActivityUtils.startDialog(getActivity(), intent);
            }

            private WkGridItemHolder(View parent) {
                super(parent);
                holder = new WkItemViewsHolder(parent);
                orderRecycler = (RecyclerView) parent.findViewById(R.id.lv_order);
                orderAdapter = new OrderListAdapter();
                orderRecycler.setAdapter(orderAdapter);
                // The nested list's layout manager refuses both scroll directions, so the order
                // rows never scroll inside a cell.
                orderRecycler.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }
        }

        /**
         * Views shared by both row layouts: name, order-count button and the container whose
         * background shows the selection.
         */
        private class WkItemViewsHolder {
            private AppCompatTextView nameText;
            private AppCompatButton countButton;
            private LinearLayoutCompat container;
            private WkItemViewsHolder(View parent) {
                nameText = parent.findViewById(R.id.tv_name);
                countButton = parent.findViewById(R.id.btn_ord_count);
                container = parent.findViewById(R.id.lv);
            }

            private void bind(StoreRecord wk) {
                // The highlight compares codes with the selected record through getSelectedWk.
                StoreRecord selected = wkListManager.getSelectedWk();
                if (!AppUtility.isEmptyValue(selected) && selected.getPart0().equals(wk.getPart0())) {
                    container.setBackgroundResource(R.color.wk_control_wk_bg_press);
                } else {
                    container.setBackgroundResource(R.color.wk_control_wk_bg);
                }
                // fontSize is read on every bind, so a new value from loadDisplaySettings takes
                // effect when rows are rebound.
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                nameText.setText(wk.getPart11());
                nameText.setSelected(true);
                countButton.setOnClickListener(v -> onCountClick(wk, v));
            }

            /**
             * Shows a toast when the courier has no active orders; otherwise opens the courier's
             * order dialog, which startWkDialog may still refuse by level.
             */
            private void onCountClick(StoreRecord wk, View v) {
                if (AppUtility.isEmptyList(wkListManager.getOrdersForWk(wk.getPart0()))) {
                    Toast.makeText(MannaApp.getAppContext(), "운행건이 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                startWkDialog(wk.getPart0());
            }
        }
    }

    /**
     * Backs one grid cell's nested list with at most callCount of a courier's orders, copied into
     * its own list.
     */
    private class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderItemHolder> {
        private List<OrderDeliveryDB> orders = Collections.synchronizedList(new ArrayList<>());

        /**
         * Copies all orders when there are fewer than callCount, otherwise the first callCount.
         * Example: callCount 3 with 5 orders keeps the first 3; with 2 orders keeps both. The sort
         * in updateOrderMarkers decides which orders come first.
         */
        public void setOrders(List<OrderDeliveryDB> orders) {
            this.orders.clear();
            if (callCount > orders.size()) {
                this.orders.addAll(orders);
            } else {
                for (int i = 0; i < callCount; i++) {
                    this.orders.add(orders.get(i));
                }
            }
            notifyDataSetChanged();
        }

        public void clearOrders() {
            orders.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(OrderItemHolder holder, int position) {
            try {
                OrderDeliveryDB order = orders.get(position);
                // An order whose Realm row is no longer valid is not drawn; the whole list is
                // re-notified instead.
                if (AppUtility.isEmptyValue(order) || !order.isValid()) {
                    notifyDataSetChanged();
                    return;
                }
                holder.bindOrder(order);
            } catch (Exception ex) {
                logger.error("onBindViewHolder", ex);
            }
        }

        @Override
        public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_wk_control_order, parent, false);

            OrderItemHolder holder = new OrderItemHolder(view);
            holder.addressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            return holder;
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
        @Override
        public int getItemViewType(int position) {
            // Returning fontSize as the view type means that after a font size change, holders
            // sized with the old value are not reused for the new type, so new holders are created
            // at the new size.
            return fontSize;
        }
        class OrderItemHolder extends RecyclerView.ViewHolder {
            private final TextView timeText;
            private final TextView addressText;

            /**
             * The time text is the formatted absolute value from DateUtils.parseOrDefault. The
             * address is the optional pickup prefix followed by the destination in the layout that
             * addressType selects. Example: with addressType 2 the bracketed getEaAddr10 part
             * comes before getEaAddrStr, and with 3 it comes after; it is left out when empty.
             */
            public void bindOrder(OrderDeliveryDB order) {
                {//시간 표시
                    timeText.setText(StringUtils.formatNumber(Math.abs(DateUtils.parseOrDefault("", order.getReadyChangeDate(), "0"))));
                }

                {//주소 표시
                    String address = "";
                    if (showAddress) {
                        if (!AppUtility.isEmptyString(order.getSaAppAddr())) {
                            address = order.getSaAppAddr() + ">";
                        } else {
                            address = order.getOrdStName() + ">";
                        }
                    }
                    switch (addressType) {
                        case 1: {
                            address += order.getEaAddrStr();
                            break;
                        }
                        case 2: {
                            String addr10 = "";
                            if (!AppUtility.isEmptyString(order.getEaAddr10())) {
                                addr10 = "[" + order.getEaAddr10() + "]";
                            }
                            address += addr10;
                            address += order.getEaAddrStr();
                            break;
                        }
                        case 3: {
                            address += order.getEaAddrStr();
                            String addr10 = "";
                            if (!AppUtility.isEmptyString(order.getEaAddr10())) {
                                addr10 = "[" + order.getEaAddr10() + "]";
                            }
                            address += addr10;
                            break;
                        }
                        // An unknown addressType blanks the whole text, prefix included.
                        default: {
                            address = "";
                            break;
                        }
                    }
                    addressText.setText(address);
                }
            }

            private OrderItemHolder(View itemView) {
                super(itemView);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                addressText = (TextView) itemView.findViewById(R.id.tv_address);
                addressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            }
        }
    }

    /**
     * Returns true only for a single tap-up, so gestureDetector.onTouchEvent is true for taps and
     * false for other gestures, which keep SimpleOnGestureListener's false default.
     */
    private static class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    /**
     * Registers on the event bus, then shows the loading popup and posts the initial indicator
     * states. statusView is assigned before the posts because onTicket ignores Loading events
     * while it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = PrefsStore.getInstance();
        Events.getBus().register(this);

        statusView = LoadingPopups.showLoadingPopup(getActivity());
        AppUtility.postLoadingEvent("SOCKET", "Y");
        AppUtility.postLoadingEvent("ORDER_LIST", "N");
        AppUtility.postLoadingEvent("WK_LIST", "N");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wk_order_map, container, false);

        allButton = view.findViewById(R.id.btn_map_all);
        allButton.setOnClickListener(clickListener);
        statusText = view.findViewById(R.id.tv_ord_status);
        balloonCheckBox = view.findViewById(R.id.cb_map_ballon_view);
        balloonCheckBox.setOnClickListener(clickListener);
        // The balloon checkbox defaults to checked when no preference has been saved.
        balloonCheckBox.setChecked(settings.getBoolean("WK_CONTROL_BALLON", true));
        view.findViewById(R.id.btn_map_wklist_view).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_wk_allocation).setOnClickListener(clickListener);
        {
            gridLayout = view.findViewById(R.id.lv_wk_list_type_grid);
            gridRecycler = view.findViewById(R.id.rv_wk_list_type_grid);
            gridEmptyText = view.findViewById(R.id.tv_wk_list_type_grid_empty);
        }
        {
            listLayout = view.findViewById(R.id.lv_wk_list_type_list);
            listRecycler = view.findViewById(R.id.rv_wk_list_type_list);
            listEmptyText = view.findViewById(R.id.tv_wk_list_type_list_empty);
        }
        // The allocation button's visibility depends on the app flavor's level check with 4.
        AppFlavor.setVisibleByLevel(view.findViewById(R.id.btn_wk_allocation), 4);
        return view;
    }

    /**
     * The map initialises asynchronously. The data work (branch load, display settings, socket
     * start) waits for onReady, while applyListType at the end of this method runs at once so the
     * list layout shows before any data arrives.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logger.info("[WK MAP] 시작");
        gestureDetector = new GestureDetector(getActivity(), new TapGestureListener());
        naverMap = new MapController(getActivity(), 0);
        naverMap.init(R.id.map_fragment, new MapReadyCallback() {
            @Override
            public void onMessage(String msg) {
                AppLogger.logDebug(tag, msg);
            }

            @Override
            public void onReady(MapHandle map) {
                int padding = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding);
                int paddingTop = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding_top);
                int paddingBottom = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding_bottom);
                MapPadding bounds = new MapPadding();
                bounds.setLeft(padding);
                bounds.setTop(paddingTop);
                bounds.setRight(padding);
                bounds.setBottom(paddingBottom);

                naverMap.setLightness(settings.getInt("NAVER_MAP_LIGHTNESS", 0));
                naverMap.setZoomControl(R.id.zoom);

                // onBrChanged has to run after the map is ready because it draws markers through
                // naverMap; loadDisplaySettings follows so the lists rebind with the stored
                // settings.
                mapViewUpdater.onBrChanged();
                mapViewUpdater.loadDisplaySettings();

                SocketService.instance.start();
            }
        });
        wkListManager.applyListType(true);
    }

    /**
     * Unregisters from the bus, stops the socket service and removes listeners from the courier,
     * order and filtered courier results so no Realm callback reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.info("[WK MAP] 종료");
        try {
            Events.getBus().unregister(this);
        } catch (Exception ex) {
            AppLogger.logError(tag, "onDestroy()", ex);
        }
        SocketService.instance.stop();
        if (wkResults != null) {
            wkResults.removeAllChangeListeners();
        }
        if (orderResults != null) {
            orderResults.removeAllChangeListeners();
        }
        if (wkListManager.wkList != null) {
            wkListManager.wkList.removeAllChangeListeners();
        }
    }

    /**
     * Requires the level check with 3; the order number goes into both intent extras.
     */
    private void startOrderDetail(String orderNo) {
        if(!AppFlavor.isLevelAllowed(3)){
            return;
        }
        Intent intent = new Intent(MannaApp.getAppContext(), OrderMenuDialog.class);
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("ORDER_NO_2", orderNo);
        ActivityUtils.startDialog(getActivity(), intent);
    }

    /**
     * Requires the level check with 3; MAP_YN "Y" is passed to the dialog along with the courier
     * code.
     */
    private void startWkDialog(String wkCode) {
        if(!AppFlavor.isLevelAllowed(3)){
            return;
        }
        Intent intent = new Intent(MannaApp.getAppContext(), WkOrderDialog.class);
        intent.putExtra("WK_CODE", wkCode);
        intent.putExtra("MAP_YN", "Y");
        ActivityUtils.startDialog(getActivity(), intent);
    }

    /**
     * Runs after every order change and after selections. With no couriers it clears the map and
     * stops. Otherwise every tracked order is marked "N", the orders are split into waiting orders
     * (orderList) and active orders grouped by courier code, the orders to keep are marked "Y",
     * and markers still marked "N" are removed. Example: tracked A and B, and the new data keeps
     * only A under a listed courier, so B's ST, EA and path are removed.
     */
    private void updateOrderMarkers(RealmResults<OrderDeliveryDB> orders) {
        try {
            if (wkListManager.wkCount() == 0) {
                markerHelper.clearMarkers();
                return;
            }
            initialLoad = false;
            for (String markerKey : markerHelper.markers.keySet()) {
                markerHelper.markers.put(markerKey, "N");
            }
            int totalActiveOrders = 0;
            orderList.clear();
            HashMap<String, List<OrderDeliveryDB>> wkOrderDeliveryDBMap = new HashMap<>();
            for (OrderDeliveryDB order : orders) {
                String statusType = order.getOrdStatusCd();
                switch (statusType) {
                    case "2001":
                    case "2002":
                    case "1002": {
                        // Waiting orders are stored as the result of MannaApp.copyOrder rather
                        // than as the live result row.
                        orderList.add(MannaApp.getInstance().copyOrder(order));
                        break;
                    }
                    case "3001":
                    case "3003": {
                        ++totalActiveOrders;
                        // Active orders with an empty getCthWkCode are counted in the total but
                        // belong to no courier, so they get no marker entry.
                        if (!AppUtility.isEmptyString(order.getCthWkCode())) {
                            List<OrderDeliveryDB> orderDeliveryDBList = wkOrderDeliveryDBMap.get(order.getCthWkCode());
                            if (orderDeliveryDBList == null) {
                                orderDeliveryDBList = new ArrayList<>();
                            }
                            orderDeliveryDBList.add(order);
                            wkOrderDeliveryDBMap.put(order.getCthWkCode(), orderDeliveryDBList);
                        }
                        break;
                    }
                }
            }
            // Waiting orders are kept only while a courier is selected and showOrders is on. The
            // 201st order shows the toast and ends the loop, so at most 200 are marked.
            if (!AppUtility.isEmptyValue(wkListManager.getSelectedWk()) && showOrders) {
                int count = 0;
                for (OrderDeliveryDB order : orderList) {
                    if (++count > 200) {
                        MessageHelper.showToastWithMode("배달요청콜이 많아 표시제한 되었습니다", null, "Y");
                        break;
                    }
                    if (showOrders) {
                        markerHelper.markers.put(order.getOrdNo(), "Y");
                    }
                }
            }
            // Only couriers in the filtered list get an entry, so orders of couriers hidden by a
            // search stay marked "N" and are removed by the sweep below.
            for (StoreRecord wk : wkListManager.getWkList()) {
                List<OrderDeliveryDB> orderDeliveryDbListResult = new ArrayList<>();
                List<OrderDeliveryDB> orderDeliveryDbList = wkOrderDeliveryDBMap.get(wk.getPart0());
                if (!AppUtility.isEmptyList(orderDeliveryDbList)) {
                    for (OrderDeliveryDB order : orderDeliveryDbList) {
                        orderDeliveryDbListResult.add(order);
                        markerHelper.markers.put(order.getOrdNo(), "Y");
                    }
                    // OrderStatusUtil.OrderComparator decides the order shown in grid cells and
                    // which orders fit within callCount.
                    Collections.sort(orderDeliveryDbListResult, new OrderStatusUtil.OrderComparator());
                }
                wkOrderMap.put(wk.getPart0(), orderDeliveryDbListResult);
            }
            mapViewUpdater.updateAllButtonText();
            mapViewUpdater.updateStatusText(orderList.size(), totalActiveOrders);
            // Removal goes through the key-set iterator while holding the map's monitor; the
            // marker click handler takes the same monitor for its own sweep.
            synchronized (markerHelper.markers) {
                Iterator<String> iterator = markerHelper.markers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (StringUtils.isEqual(markerHelper.markers.get(key), "N")) {
                        naverMap.removeMarker(key + "ST");
                        naverMap.removeMarker(key + "EA");
                        naverMap.removePath(key);
                        iterator.remove();
                    }
                }
            }
            mapViewUpdater.addSelectedWkMarkers();
            // false keeps a layout the user hid with the list toggle hidden while the rows rebind
            // with the new counts.
            wkListManager.applyListType(false);
        } catch (Exception ex) {
            AppLogger.logError(tag, "setWkOrderData", ex);
        }
    }

    /**
     * Hides the keyboard for the search field, clears the whole map, then draws either every
     * courier of the branch with the camera moved, or the selected courier with their active
     * orders. In the second case updateOrderMarkers then updates the tracked keys and adds the
     * waiting orders.
     */
    private void refreshMarkers() {
        KeyboardUtil.hide(MannaApp.getAppContext(), searchEdit);
        if (searchEdit != null) {
            searchEdit.clearFocus();
        }
        markerHelper.clearMarkers();
        StoreRecord wk = wkListManager.getSelectedWk();
        if (AppUtility.isEmptyValue(wk) || AppUtility.isEmptyString(wk.getPart0())) {
            // Iterates wkResults, the branch's full courier list, so a search filter does not hide
            // markers. Couriers without coordinates are skipped without a toast. Before the map is
            // ready there is no list yet.
            for (StoreRecord itemWk : wkResults == null ? new ArrayList<StoreRecord>() : wkResults) {
                markerHelper.addWkMarker(itemWk, "N", false);
            }
            selectNearestWk();
        } else {
            // For an explicitly selected courier, missing coordinates are reported with a toast.
            markerHelper.addWkMarker(wk, "Y", true);
            for (OrderDeliveryDB order : wkListManager.getOrdersForWk(wk.getPart0())) {
                markerHelper.addOrderMarker(order);
            }
            updateOrderMarkers(orderResults);
        }
    }

    /**
     * Picks the camera target. For account type seven it walks the branches and stops at the first
     * whose getColumn7 parses above 0; if none does, the last branch checked supplies the values,
     * and empty strings are used if there are none. Example: codes "A,B" where A's value parses to
     * 0 and B's is positive gives B. Other accounts use the session's coordinates.
     */
    private void selectNearestWk() {
        String lat = "";
        String lng = "";
        if (AppFlavor.isAccountTypeSeven()) {
            if (AppUtility.isEmptyString(SessionStore.getInstance().getBrCode())) {
                ArrayList<ContactRecord> brs = BranchCacheManager.getInstance().getBrList(false, true);
                if (!AppUtility.isEmptyList(brs)) {
                    for (ContactRecord br : brs) {
                        lat = br.getColumn7();
                        lng = br.getColumn8();
                        if (StringUtils.parseDoubleSafe(br.getColumn7()) > 0) {
                            break;
                        }
                    }
                }
            } else {
                for (String brCode : SessionStore.getInstance().getBrCode().split(",")) {
                    ContactRecord br = BranchCacheManager.getInstance().getBrByCode(brCode);
                    if (AppUtility.isEmptyValue(br) || !br.isValid()) {
                        continue;
                    }
                    lat = br.getColumn7();
                    lng = br.getColumn8();
                    if (StringUtils.parseDoubleSafe(br.getColumn7()) > 0) {
                        break;
                    }
                }
            }
        } else {
            lat = SessionStore.getInstance().getLatY();
            lng = SessionStore.getInstance().getLngX();
        }
        naverMap.moveCamera(lat, lng);
    }

    /**
     * Moves courier markers for one change to wkResults. Deletion indices are looked up in the
     * code snapshot, because the deleted rows can no longer be read; insertion and change indices
     * are read from the new results. With no selection, each inserted or changed courier gets an
     * unselected marker; with a selection only that courier is redrawn, plus their orders on
     * insertion.
     */
    private void onWkListChanged(RealmResults<StoreRecord> results, OrderedCollectionChangeSet changes) {
        AppLogger.logDebug(tag, "realm WkList Change...." + results.size());
        try {
            boolean foundAssociatedOrder = false;
            StoreRecord selectedWk = wkListManager.getSelectedWk();
            // Despite its name, foundAssociatedOrder is true exactly when no courier is selected.
            if (selectedWk == null) {
                foundAssociatedOrder = true;
            }
            // 삭제된 배송원은 이전 코드 목록 기준으로 뒤에서부터 마커 제거
            OrderedCollectionChangeSet.Range[] deletionRanges = changes.getDeletionRanges();
            for (int r = deletionRanges.length - 1; r >= 0; r--) {
                OrderedCollectionChangeSet.Range range = deletionRanges[r];
                for (int j = range.startIndex; j < range.startIndex + range.length; ++j) {
                    String workCd = wkListManager.getWkCodeAt(j);
                    if (!AppUtility.isEmptyString(workCd)) {
                        markerHelper.removeWkMarker(workCd);
                        for (OrderDeliveryDB oi : wkListManager.getOrdersForWk(workCd)) {
                            markerHelper.removeOrderMarker(oi);
                        }
                    } else {
                        AppLogger.logDebug(tag, "배송원 없다.");
                    }
                }
            }
            for (OrderedCollectionChangeSet.Range range3 : changes.getInsertionRanges()) {
                for (int i = range3.startIndex; i < range3.startIndex + range3.length; ++i) {
                    StoreRecord rwItem = results.get(i);
                    if (foundAssociatedOrder) {
                        markerHelper.addWkMarker(rwItem, "N", false);
                    } else if (rwItem.getPart0().equals(selectedWk.getPart0())) {
                        markerHelper.addWkMarker(rwItem, "Y", false);
                        for (OrderDeliveryDB oi : wkListManager.getOrdersForWk(selectedWk.getPart0())) {
                            markerHelper.addOrderMarker(oi);
                        }
                    }
                }
            }
            for (OrderedCollectionChangeSet.Range range3 : changes.getChangeRanges()) {
                for (int i = range3.startIndex; i < range3.startIndex + range3.length; ++i) {
                    StoreRecord rwItem = results.get(i);
                    if (foundAssociatedOrder) {
                        markerHelper.addWkMarker(rwItem, "N", false);
                    } else if (rwItem.getPart0().equals(selectedWk.getPart0())) {
                        markerHelper.addWkMarker(rwItem, "Y", false);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "mRealmWkListChangeListener", e);
        } finally {
            // The snapshot is rebuilt in finally, even after an exception, so the next change's
            // deletion indices line up with the current list.
            wkListManager.rebuildWkCodes();
        }
    }
}

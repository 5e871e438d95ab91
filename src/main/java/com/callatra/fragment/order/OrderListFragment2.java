/*
 * Shows five order-status tabs, in a top and a bottom tab row, over a pager of list fragments, and
 * keeps each tab's count and the visible list in step with the local Realm order store. After the
 * view is built, onActivityCreated starts two Handler timers, applies the saved top-menu setting,
 * registers on the event bus and posts OrderAllInit. The bus handler builds the filtered
 * all-orders result and then, through OrderTabView, the selected tab's status result, which it
 * hands to that tab's list adapter. Realm change listeners on both results recount the tabs and
 * refresh the list. The shared selectedTab decides which fragment receives each update, and
 * onDestroy undoes the timers, bus registration and listeners.
 */
package com.callatra.fragment.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.Events;
import com.callatra.session.SessionStore;
import com.callatra.dto.CustomerInfo;
import com.callatra.listener.OrderCountListener;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.callatra.service.DvryShareSync;
import com.callatra.view.MViewPager;
import com.o2osys.baro_manager.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import fenriRa.hermes.commonActivity.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListFragment2 extends BaseFragment{

    private TabLayout topTabs;
    private TabLayout bottomTabs;
    private MViewPager viewPager;
    private TextView visibilityButton;

    /**
     * Sizes the count-view and fragment arrays, the pager page count and the offscreen limit;
     * countOrders reports indices 0 to 4, so changing it means changing tabTitles, the status
     * mapping and the counting as well.
     */
    public static int tabCount = 5;
    /**
     * Filled by createTabView, one view per top tab; countListener writes the counts into these
     * views.
     */
    private TextView[] tabCountViews;
    /**
     * One list fragment per tab, created once in onCreateView; the pager adapter returns them and
     * selectedTab picks the one to update.
     */
    private OrderListFragment[] fragments;

    /**
     * allOrders is the filtered set behind the counts, and statusOrders is that set narrowed to
     * the selected tab. Before either is reassigned, its change listeners are removed so the
     * listeners do not pile up.
     */
    private RealmResults<OrderDeliveryDB> allOrders, statusOrders;
    /**
     * Index order matters: index 1 maps to status 2001, 2 to 3001, 3 to 3003 and 4 to 1002 in
     * OrderTabView and countOrders, and index 0 is the all-orders tab.
     */
    private final int[] tabTitles = new int[] {R.string.ord_status_cd_0000 , R.string.ord_status_cd_2001  , R.string.ord_status_cd_3001  , R.string.ord_status_cd_3003  , R.string.ord_status_cd_1002};

    /**
     * Position of the last selected tab in either row; both rows share positions, so it also
     * indexes fragments and the pager.
     */
    private int selectedTab = 0;

    public static OrderListFragment2 newInstance () { return new OrderListFragment2();}


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_order_list_frame, container, false);

        // Without level 4 only the authorization message is shown and the method returns before
        // any field is set; onActivityCreated repeats the same check so it never touches those
        // unset fields.
        if(!AppFlavor.isLevelAllowed(4)){
            rootView.findViewById(R.id.tl_menu).setVisibility(View.GONE);
            rootView.findViewById(R.id.tl_menu_bottom).setVisibility(View.GONE);
            rootView.findViewById(R.id.vp_content).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_top_menu_visibility).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_content_auth).setVisibility(View.VISIBLE);
            return rootView;
        }

        this.topTabs = rootView.findViewById(R.id.tl_menu);
        this.topTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        this.bottomTabs = rootView.findViewById(R.id.tl_menu_bottom);
        this.bottomTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // The bottom row starts hidden; toggleTopMenu later chooses which row is visible from the
        // stored preference.
        this.bottomTabs.setVisibility(View.GONE);

        this.tabCountViews = new TextView[tabCount];
        this.fragments = new OrderListFragment[tabCount];

        for (int i = 0; i < tabCount; i++) {

            TabLayout.Tab topTab = this.topTabs.newTab();
            // The tag "tab" marks top-row tabs; onTabSelected posts OrderTabView only for tabs
            // with this tag.
            topTab.setTag("tab");
            this.topTabs.addTab(topTab);
            // createTabView stores the count view at index i, so each tab must get its view here
            // before any count arrives.
            this.topTabs.getTabAt(i).setCustomView(createTabView(i));

            TabLayout.Tab bottomTab = this.bottomTabs.newTab();
            bottomTab.setTag("tabBottom");
            this.bottomTabs.addTab(bottomTab);
            this.bottomTabs.getTabAt(i).setCustomView(createBottomTabView());

            // Each fragment is made once here and kept in the array; the adapter never builds new
            // ones.
            fragments[i] = new OrderListFragment().newInstance();
        }

        this.viewPager = rootView.findViewById(R.id.vp_content);

        OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager());
        this.viewPager.setAdapter(adapter);

        // With one page listener per row, a swipe moves the selection in both rows, which in turn
        // runs tabSelectedListener.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(topTabs));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bottomTabs));
        // With a limit of tabCount, all five pages are kept when they are off screen instead of
        // being destroyed and rebuilt.
        this.viewPager.setOffscreenPageLimit(tabCount);

        this.topTabs.addOnTabSelectedListener(this.tabSelectedListener);
        this.bottomTabs.addOnTabSelectedListener(this.tabSelectedListener);

        this.visibilityButton = rootView.findViewById(R.id.btn_top_menu_visibility);
        this.visibilityButton.setOnClickListener(clickListener);

        return rootView;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(!AppFlavor.isLevelAllowed(4)){
            return;
        }

        // The first order update is sent with no delay, and the 10-second view refresh starts at
        // the same time.
        this.refreshTimer.startTimers();

        // Applies the stored setting without flipping it; only onVisibilityClick flips the value.
        this.topMenuController.toggleTopMenu(); // 탭 타이틀보기 여부설정

        // Registration must come before the post below, or this fragment would miss its own
        // OrderAllInit event.
        Events.getBus().register(this);
        //전체 리스트 조회
        Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An Otto bus throws when asked to unregister an object it never registered, which happens
        // when the level check returned early.
        try {
            Events.getBus().unregister(this);
        } catch (Exception ignored) {}

        this.refreshTimer.stopTimers();

        // Drops the Realm listeners so they do not call into a destroyed fragment's views.
        if(this.allOrders != null) this.allOrders.removeAllChangeListeners();
        if(this.statusOrders != null) this.statusOrders.removeAllChangeListeners();
    }

    // 탭 기능 View
    private View createTabView (final int i) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because TabLayout lays out the custom view itself.
        View view = inflater.inflate(R.layout.item_status_tab, null, false);
        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(tabTitles[i]);
        this.tabCountViews[i] = (TextView) view.findViewById(R.id.tv_count);
        return view;
    }

    private View createBottomTabView () {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_status_tab_bottom, null, false);
    }

    /**
     * Builds a filter from the session's branch and delivery codes and reads the delivery timers
     * for the type code. It then tests every stored order against both, marks each match as shown
     * and writes the matched orders back in one update call.
     */
    private void refreshOrderStatus () {

        CustomerInfo orderFilter = new CustomerInfo();
        orderFilter.setName(SessionStore.getInstance().getBrCode());
        orderFilter.setMemo(SessionStore.getInstance().getDvryTypeCd());
        orderFilter.setExtra(SessionStore.getInstance().getDvryStCode());

        HashMap<String, Long> timerMap = DvryShareSync.getTimes(
                SessionStore.getInstance().getDvryTypeCd()
        );
        // The timers are read once and then cleared for this type code, so each pass consumes
        // them.
        DvryShareSync.clearTimes(SessionStore.getInstance().getDvryTypeCd());

        RealmResults<OrderDeliveryDB> orders = OrderRepository.getInstance().findOrders("", -1, false);

        ArrayList<OrderDeliveryDB> listClones = new ArrayList<>();

        for(OrderDeliveryDB order : orders) {

            boolean isChanged = OrderStatusUtil.isMatch(order, orderFilter, timerMap);

            if(isChanged) {
                OrderDeliveryDB orderClone = MannaApp.getInstance().copyOrder(order);
                orderClone.setIsDvryOrderShow(true);
                listClones.add(orderClone);
            }
        }

        // Skips the store write when no order matched.
        if(listClones.size() > 0) {
            OrderRepository.getInstance().setOrderList(listClones, "U", -1, null, null);
        }
    }


    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Both rows share this listener; top and bottom tabs at the same position map to the
            // same page.
            selectedTab = tab.getPosition();

            // A bottom-row tab only moves the pager, while a top-row tab also asks for the status
            // list to be rebuilt.
            if(StringUtils.isEqual((String) tab.getTag(), "tab")){
                Events.getBus().post(new Events.Event(Events.EventType.OrderTabView));
            }

            viewPager.setCurrentItem(selectedTab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private final OrderCountListener countListener = new OrderCountListener() {
        @Override
        public void onCountChanged(int item, int count) {

            // Counts can arrive before onCreateView has made the views, or when it returned early,
            // so an empty array is ignored.
            if(AppUtility.isEmptyValue(tabCountViews)) return;
            // An index outside 0 to tabCount-1 is dropped instead of overrunning the array.
            if(tabCountViews.length < tabCount || tabCount <= item) return;

            // A zero count is shown as "-" rather than "0".
            if(count == 0) {
                tabCountViews[item].setText("-");
            }else{
                tabCountViews[item].setText(StringUtils.intToString(count));
            }
        }
    };

    private final View.OnClickListener clickListener = v -> onVisibilityClick(v);

    private final OrderRefreshTimer refreshTimer = new OrderRefreshTimer();
    private final TopMenuController topMenuController = new TopMenuController();


    private void onVisibilityClick (View v) {
        if(v.getId() == R.id.btn_top_menu_visibility) {

            // The value defaults to "Y" (top row shown) and flips between "Y" and "N"; it is
            // stored before toggleTopMenu reads it back.
            String currentValue = PrefsStore.getInstance().getString("MAIN_TOP_MENU_VIEW", "Y");
            String value = (currentValue.equals("Y")) ? "N" : "Y";

            PrefsStore.getInstance().putString("MAIN_TOP_MENU_VIEW", value);

            this.topMenuController.toggleTopMenu();
        }
    }


    private class TopMenuController {

        private void toggleTopMenu () {

            // "Y" shows the top row and hides the bottom one; any other value does the reverse.
            String value = PrefsStore.getInstance().getString("MAIN_TOP_MENU_VIEW", "Y");

            if(StringUtils.isEqual(value, "Y")){ //메뉴를 감출때..

                // Posts the same visibility value so other screens can follow it.
                AppUtility.postNotifyEventWithValue("TOP_VG_VIEW", "Y");

                topTabs.setVisibility(View.VISIBLE);
                bottomTabs.setVisibility(View.GONE);

                visibilityButton.setText(R.string.visibility_hide);
            }
            else { //메뉴를 보여 줄때..

                AppUtility.postNotifyEventWithValue("TOP_VG_VIEW", "N");

                topTabs.setVisibility(View.GONE);
                bottomTabs.setVisibility(View.VISIBLE);

                visibilityButton.setText(R.string.visibility_show);
            }
        }

        /**
         * Counts active orders by tab. Service type 1 orders count in their status tab and in the
         * total: 2001/2002 go to tab 1, 3001 to tab 2, 3003 to tab 3 and 1002/1007 to tab 4, while
         * 4003 adds to the total only. Types 3 and 31 add to the total only, for the listed codes,
         * and any other type is skipped.
         */
        private void countOrders (RealmResults<OrderDeliveryDB> orders) {

            int tabCountAll = 0, tabCount1 = 0, tabCount2 = 0, tabCount3 = 0, tabCount4 = 0;

            // A non-empty result is narrowed with withActive; an empty one is iterated as it
            // stands.
            RealmResults<OrderDeliveryDB> orderResults = !AppUtility.isEmptyValue(orders) ? OrderRepository.getInstance().getQueryBuilder().withActive(orders.where()).findAll() : orders;

            for (OrderDeliveryDB order : orderResults) {

                if(order.getOrdServiceType() == 1){
                    switch (order.getOrdStatusCd()) {
                        case "2001":
                        case "2002":
                            tabCount1++;
                            tabCountAll++;
                            break;
                        case "3001":
                            tabCount2++;
                            tabCountAll++;
                            break;
                        case "3003":
                            tabCount3++;
                            tabCountAll++;
                            break;
                        case "1002":
                        case "1007":
                            tabCount4++;
                            tabCountAll++;
                            break;
                        case "4003":
                            tabCountAll++;
                            break;
                    }
                }
                else if (order.getOrdServiceType() == 3){
                    switch (order.getOrdStatusCd()) {
                        case "2001":
                        case "2002":
                        case "3001":
                        case "3003":
                        case "7101":
                        case "7201":
                        case "7203":
                        case "8101":
                        case "8201":
                        case "8203":
                        case "8421":
                        case "8431":
                        case "8433":
                        case "8441":
                        case "6101":
                        case "6201":
                        case "6203":
                            tabCountAll++;
                            break;
                    }
                }
                else if (order.getOrdServiceType() == 31){
                    switch (order.getOrdStatusCd()) {
                        case "7101":
                        case "7201":
                        case "7203":
                        case "8101":
                        case "8201":
                        case "8203":
                        case "8421":
                        case "8431":
                        case "8433":
                        case "8441":
                        case "6101":
                        case "6201":
                        case "6203":
                            tabCountAll++;
                            break;
                    }
                }
            }

            // Pushes every count, zeros included, so an emptied tab shows "-" instead of a stale
            // number.
            countListener.onCountChanged(0, tabCountAll);
            countListener.onCountChanged(1, tabCount1);
            countListener.onCountChanged(2, tabCount2);
            countListener.onCountChanged(3, tabCount3);
            countListener.onCountChanged(4, tabCount4);
        }

    }

    private class OrderRefreshTimer {

        @SuppressLint("HandlerLeak")
        private final  Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 updates order status and then queues itself again after 4 seconds,
                    // which forms a repeating loop.
                    case 1:
                        refreshOrderStatus(); //주문현황 update
                        scheduleOrderUpdate(false);
                        break;
                    // Message 2 redraws the selected tab's list and queues itself again after 10
                    // seconds; when the fragments or the adapter are missing, only the
                    // rescheduling happens.
                    case 2: // 현재 탭 목록 갱신
                        if(fragments != null && fragments[selectedTab].getAdapter() != null) {
                            fragments[selectedTab].getAdapter().notifyDataSetChanged();
                        }
                        scheduleViewRefresh();
                        break;
                }
            }
        };

        private void startTimers () {
            // The status update runs at once, and the view refresh runs after its first 10-second
            // wait.
            scheduleOrderUpdate(true); //주문현황 update
            scheduleViewRefresh();
        }

        /**
         * 주문 현황 타이머 생성하고 시작
         */
        private void scheduleOrderUpdate (boolean isFirst) {

            // Without a network or level 4 nothing is queued, so the 4-second loop stops until
            // something calls this again, such as the Orders event.
            if(!AppFlavor.isNetworkAvailable() || !AppFlavor.isLevelAllowed(4)) {
                return;
            }

            // Removing pending messages first keeps at most one message 1 queued, so repeated
            // calls restart the delay instead of stacking updates.
            handler.removeMessages(1);
            Message message = new Message();
            message.what = 1;
            // 40 * 100 = 4000 ms, matching the 4-second note; the first call uses 0.
            handler.sendMessageDelayed(message, isFirst ? 0 : (40 * 100)); // 4초뒤
        }

        /**
         * 현재 탭 목록을 갱신하는 타이머 생성하고 시작
         */
        private void scheduleViewRefresh () {
            this.handler.removeMessages(2);
            // 1000 * 10 = 10000 ms; the status listener calls this on each change, pushing the
            // next redraw back.
            this.handler.sendEmptyMessageDelayed(2, 1000 * 10);
        }

        /**
         * 모든 타이머 멈춤
         */
        private void stopTimers () {
            this.cancelOrderUpdate();
            this.cancelViewRefresh();
        }

        /**
         * 주문 현황 타이머 멈춤
         */
        private void cancelOrderUpdate () {
            handler.removeMessages(1);
        }

        /**
         * 현재 탭 목록 갱신 타이머 멈춤
         */
        private void cancelViewRefresh () {
            handler.removeMessages(2);
        }
    }


    private class OrderPagerAdapter extends FragmentPagerAdapter {

        private OrderPagerAdapter (FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment made in onCreateView, so position must stay below tabCount.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    } // End of class


    /**
     * The bus handler switches on the event type: OrderAllInit must run before OrderTabView, which
     * reads allOrders.
     */
    @Subscribe public void onTicket(final Events.Event eventMessage) {

        switch (eventMessage.type) {

            case OrderViewRefresh:
                fragments[selectedTab].getAdapter().notifyDataSetChanged();
                break;

            case OrderAllInit: //전체 리스트 조회
                // Removes the previous listener before replacing the result, since OrderAllInit
                // can arrive more than once.
                if(allOrders != null) allOrders.removeAllChangeListeners();

                allOrders = OrderRepository.getInstance().findOrders("ALL", -1, true);
                RealmQuery<OrderDeliveryDB> allQuery = allOrders.where();

                RealmQuery<OrderDeliveryDB> enabledQuery;
                // Narrows in sequence with withBase, then withBranch for the session user, then
                // withEnabled. On any exception a toast is shown and the method returns, leaving
                // allOrders as the unnarrowed result with no listener.
                try {
                    RealmQuery<OrderDeliveryDB> baseQuery = OrderRepository.getInstance().getQueryBuilder().withBase(allQuery);
                    RealmQuery<OrderDeliveryDB> branchQuery = OrderRepository.getInstance().getQueryBuilder().withBranch(baseQuery, SessionStore.getInstance().getUserId());
                    enabledQuery = OrderRepository.getInstance().getQueryBuilder().withEnabled(branchQuery);
                }catch (Exception e) {
                    MessageHelper.showToast(e.getMessage());
                    return;
                }

                allOrders = enabledQuery.findAll();
                allOrders.addChangeListener(allOrdersListener);

                //전체리스트 이후 각 뷰 선택이벤트
                Events.getBus().post(new Events.Event(Events.EventType.OrderTabView));

                // Counts right away instead of waiting for the first change notification.
                this.topMenuController.countOrders(allOrders);
                break;

            case Orders:
                // A new Orders event runs the status update at once and recounts from the current
                // allOrders.
                this.refreshTimer.scheduleOrderUpdate(true);
                this.topMenuController.countOrders(allOrders);
                break;

            case OrderTabView: //각각의 탭 상태가 데이터를 받아오면..
                // Maps the tab to a status code: 4 gives 1002, 3 gives 3003, 2 gives 3001, 1 gives
                // 2001, and 0 gives "ALL_TAB".
                String status = selectedTab == 4 ? "1002" : selectedTab == 3 ? "3003" : selectedTab == 2 ? "3001" : selectedTab == 1 ? "2001" : "ALL_TAB";

                //상태값 리스트
                if(statusOrders != null) statusOrders.removeAllChangeListeners();

                // Starts from allOrders, then narrows with withStatus and withActive and sorts by
                // the stored ORDER_SORT_TYPE, which defaults to 1.
                statusOrders = allOrders.where().findAll();
                RealmQuery<OrderDeliveryDB> statusBaseQuery = statusOrders.where();

                RealmQuery<OrderDeliveryDB> statusQuery = OrderRepository.getInstance().getQueryBuilder().withStatus(statusBaseQuery, status);
                RealmQuery<OrderDeliveryDB> activeQuery = OrderRepository.getInstance().getQueryBuilder().withActive(statusQuery);
                statusOrders = OrderRepository.getInstance().getQueryBuilder().sortBy(activeQuery, PrefsStore.getInstance().getInt("ORDER_SORT_TYPE", 1));

                statusOrders.addChangeListener(statusOrdersListener);

                if(!AppFlavor.isLevelAllowed(4) && status.equals("4002")) {
                    return;
                }

                // The listener stays attached even when the tab's fragment has no adapter yet; the
                // list is simply not filled this time.
                if(fragments[selectedTab].getAdapter() == null) return;
                fragments[selectedTab].getAdapter().setItems(statusOrders); //상태별 리스트 값 세팅
                fragments[selectedTab].getAdapter().notifyDataSetChanged();
                // The item count decides whether the fragment shows its empty-list state.
                fragments[selectedTab].updateNoItemsVisibility(statusOrders.size());
                break;

            default:
                break;
        }
    }

    /**
     * Any change to the all-orders result recounts every tab.
     */
    private final OrderedRealmCollectionChangeListener allOrdersListener = (OrderedRealmCollectionChangeListener<RealmResults<OrderDeliveryDB>>) (results, changeSet) -> onAllOrdersChanged(results, changeSet);
    private void onAllOrdersChanged (RealmResults results, OrderedCollectionChangeSet changeSet) {
        AppLogger.logDebug(tag, "orderAllListener:" + results.size());
        topMenuController.countOrders(results);
    }

    private final OrderedRealmCollectionChangeListener statusOrdersListener = (OrderedRealmCollectionChangeListener<RealmResults<OrderDeliveryDB>>) (results, changeSet) -> onStatusOrdersChanged(results, changeSet);
    private void onStatusOrdersChanged (RealmResults results, OrderedCollectionChangeSet changeSet) {

        // With no change set, the selected list is redrawn at once; otherwise the 10-second view
        // refresh is restarted and the empty-state is updated from the new size.
        if(changeSet == null) {
            fragments[selectedTab].getAdapter().notifyDataSetChanged();
            return;
        }

        refreshTimer.scheduleViewRefresh();
        fragments[selectedTab].updateNoItemsVisibility(results.size());
    }

}

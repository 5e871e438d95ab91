/*
 * Tests the main screen against the stub server after a real login. Each test builds MainActivity,
 * and through open also the ForeGroundService the screen asks for, whose syncs fill the board. The
 * tests then work the tabs, pickers, filter, settings, drawer and notices, and read the board back
 * through its widgets: counts joins the five tab counts, and rows joins the today numbers in a
 * tab's list. Because the syncs are static and outlive a test, stop destroys every screen in
 * screens and the service, pumps the looper for half a second and only then stops the server.
 */
package com.callatra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.more.SettingSystemActivity;
import com.callatra.activity.more.StoreListActivity;
import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.OrderFilterDialog;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.fragment.order.OrderListFragment;
import com.callatra.service.ForeGroundService;
import com.callatra.service.OrderSync;
import com.callatra.service.RealMessageSync;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.google.android.material.tabs.TabLayout;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.MainProcedures;
import stubserver.StubServer;

/** The main screen as login opens it: the order board, its pickers and filter, the syncs behind it, the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order numbers are this yyMMdd prefix followed by a four-digit today number. Today number 3,
     * for example, is TODAY + "0003", as the menu and detail intents show.
     */
    private static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    private StubServer server;
    /**
     * Null until open starts the service. A test that destroys the service itself sets this back
     * to null, so stop does not destroy it twice.
     */
    private ServiceController<ForeGroundService> service;
    /**
     * Every screen built by show. stop takes each one through pause, stop and destroy.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        try {
            // closed screens leave the event bus, so they don't answer the next test's events
            for (ActivityController<MainActivity> screen : screens) {
                screen.pause().stop().destroy();
            }
            if (service != null) {
                service.destroy();
                // Destroying the service stops the order sync's scheduler. The wait keeps the next
                // test from starting while the scheduler still runs.
                Robo.waitFor(() -> !OrderSync.scheduler.isRunning());
            }
            // replies still on their way are taken in now: the syncs live on into the next test,
            // and one that never hears back from its request waits for it forever
            long end = System.currentTimeMillis() + 500;
            // waitFor is used here as a timed pump: the condition only turns true once 500 ms of
            // wall-clock time have passed, and the main looper runs the whole time.
            Robo.waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            server.stop();
        }
    }

    /** Builds the main screen from the login's intent. */
    private MainActivity show(Intent intent) {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Builds the main screen and runs the data service that it starts. */
    private MainActivity open(Intent intent) {
        MainActivity main = show(intent);
        // The screen only asks for the service. Robolectric records that request without starting
        // anything, so the service is built from the recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForeGroundService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1 and runs onStartCommand, after which
        // the syncs run (RealMessageSync is checked running in
        // serverChangesReachTheBoardAndAreAnnounced).
        service = Robolectric.buildService(ForeGroundService.class, started).create().startCommand(0, 1);
        return main;
    }

    private MainActivity openBoard() {
        MainActivity main = open(Robo.login("manager", "1234"));
        // "5 2 1 1 1" is the stub's initial board: five open orders on 전체, two on 요청, and one each
        // on the other three tabs. counts(main) is passed as the message, so a failure shows what
        // the board actually held.
        assertTrue(counts(main), Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main))));
        return main;
    }

    /**
     * Lets the app's clock run (the syncs wait between rounds) until the condition holds, for up to a
     * minute of app time.
     */
    private static boolean advanceUntil(BooleanSupplier condition) {
        // 120 steps of 500 ms of looper time make the minute of app time. Each step also gives the
        // real clock up to 100 ms for replies from the server's threads.
        for (int step = 0; step < 120; step++) {
            // idleFor moves the looper's clock forward and runs the tasks that fall due. This is
            // what lets the delayed sync rounds run, which Robo.waitFor alone never reaches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            long end = System.currentTimeMillis() + 100;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return true;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /** The counts shown on the five status tabs (전체, 요청, 배차, 출발, 대기). */
    private static String counts(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tl_menu);
        List<String> counts = new ArrayList<>();
        // Each tab's count is in tv_count inside its custom view. A tab with no orders shows a
        // dash, as in "2 1 - 1 -".
        for (int i = 0; i < tabs.getTabCount(); i++) {
            counts.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_count)).getText().toString());
        }
        return String.join(" ", counts);
    }

    private static OrderListFragment page(MainActivity main, int tab) {
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>. This
        // lookup returns null until the page for that tab has been created.
        return (OrderListFragment) main.orderFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + tab);
    }

    /** Today's numbers of the rows on a tab, in the order shown. */
    private static String rows(MainActivity main, int tab) {
        List<String> numbers = new ArrayList<>();
        // The adapter's items are read rather than the views, so rows scrolled off screen are
        // included.
        for (OrderDeliveryDB order : page(main, tab).getAdapter().getItems()) {
            numbers.add(order.getOrdTodayNo());
        }
        return String.join(",", numbers);
    }

    private static View rowView(MainActivity main, int tab, int position) {
        RecyclerView list = page(main, tab).getView().findViewById(R.id.rv_order_delivery);
        // Scrolling first makes the list bind a holder for the position. The wait then lets layout
        // run until that holder exists.
        list.scrollToPosition(position);
        Robo.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks an entry in the ChoiceDialog that the main screen started, and hands the result back. */
    private static Intent choose(MainActivity main, int position) {
        // The request that the picker button made. getNextStartedActivityForResult consumes it, so
        // each choose needs a fresh click first.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoiceDialog.class.getName(), request.intent.getComponent().getClassName());
        ChoiceDialog dialog = Robolectric.buildActivity(ChoiceDialog.class, request.intent).setup().get();
        GridView grid = dialog.findViewById(R.id.gv);
        // The grid adds its children during layout. The wait makes sure the entry at position
        // exists before it is clicked.
        Robo.waitFor(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        // The dialog finishes as soon as an entry is tapped. Its result intent carries the choice
        // back to main.
        assertTrue(dialog.isFinishing());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        return request.intent;
    }

    @Test
    public void boardShowsTheBranchOrdersInStatusTabsWithCounts() {
        MainActivity main = openBoard();

        // 전체: every open A1 order, by ready time (the sort that login sets); 완료/취소 stay off the board
        assertEquals("준비시간순", ((Button) main.findViewById(R.id.btn_toolbar_sorting)).getText().toString());
        // In ready-time order the rows are 3,4,5,6,7. The last row, at position 4, is order 7,
        // which is checked field by field below.
        assertEquals("3,4,5,6,7", rows(main, 0));
        View row = rowView(main, 0, 4);
        assertEquals("7", text(row, R.id.tv_ord_no));
        assertEquals("재요청", text(row, R.id.tv_ord_status));
        assertEquals("역삼피자", text(row, R.id.tv_ord_st_name));
        assertEquals("서울특별시 강남구 역삼동 712-3 역삼푸른아파트 102동 501호", text(row, R.id.tv_ord_addr));
        // The amount is shown with a thousands separator.
        assertEquals("24,000", text(row, R.id.tv_ord_amt));
        assertEquals("최배송", text(rowView(main, 0, 1), R.id.tv_ord_wk_name));

        TabLayout tabs = main.findViewById(R.id.tl_menu);
        tabs.getTabAt(1).select();
        // Tab 1 (요청) holds orders 5 and 7, and tab 4 (대기) holds order 6. The waits cover each page
        // being created when its tab is first selected.
        assertTrue(Robo.waitFor(() -> "5,7".equals(rows(main, 1))));
        tabs.getTabAt(4).select();
        assertTrue(Robo.waitFor(() -> "6".equals(rows(main, 4))));
    }

    @Test
    public void a3OrdersCountOnlyOnTheAllTabAndTheFilterCanLeaveThemOut() {
        // Turned on before the screen opens, so the board includes the A3 orders counted below.
        PrefsStore.getInstance().putBoolean("A3_TODAY_SERVICE_YN", true);
        MainActivity main = open(Robo.login("manager", "1234"));

        // A3 (3002 배차, 3003 요청) and hub (7101, 8201) orders join 전체 only; the A3 완료 order stays off
        assertTrue(counts(main), Robo.waitFor(() -> "9 2 1 1 1".equals(counts(main))));
        ((TabLayout) main.findViewById(R.id.tl_menu)).getTabAt(1).select();
        assertTrue(Robo.waitFor(() -> "5,7".equals(rows(main, 1))));

        // unchecking 당일포장 in the filter leaves the hub (takeout) orders out
        OrderFilterDialog dialog = openFilter(main, main.findViewById(R.id.btn_filter));
        ((CheckBox) dialog.requireView().findViewById(R.id.cb_logi_type_same_dvry)).setChecked(false);
        dialog.requireView().findViewById(R.id.btn_filter_search).performClick();
        // Going from 9 to 7 on 전체 removes the two hub orders. The status tabs stay at 2 1 1 1,
        // since those orders only ever counted on 전체.
        assertTrue(counts(main), Robo.waitFor(() -> "7 2 1 1 1".equals(counts(main))));
    }

    @Test
    public void rowsTakeTheSavedListSizeAndFont() {
        MainActivity main = openBoard();
        // vg_system_setup starts the settings screen. Its intent is taken from main and the screen
        // is built here.
        main.findViewById(R.id.vg_system_setup).performClick();
        SettingSystemActivity settings = Robolectric.buildActivity(SettingSystemActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rb_order_size1).performClick();
        settings.findViewById(R.id.rb_order_font_size1).performClick();
        // btn_update saves the two choices. Tab 1 is selected only after saving, so its rows are
        // laid out with the new settings.
        settings.findViewById(R.id.btn_update).performClick();

        ((TabLayout) main.findViewById(R.id.tl_menu)).getTabAt(1).select();
        assertTrue(Robo.waitFor(() -> "5,7".equals(rows(main, 1))));
        View row = rowView(main, 1, 0);
        // 작게: 2dp above and below; 글자 크게: 18sp (one pixel each here)
        assertEquals(2, row.getPaddingTop());
        assertEquals(18f, ((TextView) row.findViewById(R.id.tv_ord_addr)).getTextSize(), 0.1f);
    }

    @Test
    public void tappingARowOpensItsOrderMenuAndThenTheOrderDetail() {
        MainActivity main = openBoard();
        // the order menu needs the delivery groups, which the group sync brings
        assertTrue(advanceUntil(() -> DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null));

        // Row 0 of 전체 is order 3 (rows 3,4,5,6,7), which is why ORDER_NO is TODAY + "0003" below.
        rowView(main, 0, 0).performClick();

        Intent menuIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMenuDialog.class.getName(), menuIntent.getComponent().getClassName());
        assertEquals(TODAY + "0003", menuIntent.getStringExtra("ORDER_NO"));
        // Service type 1 goes from the row to the menu's intent, and on to the detail screen's
        // intent.
        assertEquals(1, menuIntent.getIntExtra("ORD_SERVICE_TYPE", 0));
        OrderMenuDialog menu = Robolectric.buildActivity(OrderMenuDialog.class, menuIntent).setup().get();
        RecyclerView tiles = menu.findViewById(R.id.rv_btn_list);
        // The menu's tiles appear after the list's layout, so tile returns null until the 주문보기
        // tile is bound.
        assertTrue(Robo.waitFor(() -> tile(tiles, "주문보기") != null));
        tile(tiles, "주문보기").performClick();

        Intent detail = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TODAY + "0003", detail.getStringExtra("ORDER_NO"));
        assertEquals(1, detail.getIntExtra("ORD_SERVICE_TYPE", 0));
        // SEARCH_GUBUN is "1" when an order is opened from the menu, and "0" for the request
        // button's new delivery request in requestButtonOpensANewDeliveryRequest.
        assertEquals("1", detail.getStringExtra("SEARCH_GUBUN"));
    }

    private static View tile(RecyclerView tiles, String title) {
        // Only bound children are searched, so a tile outside the laid-out area is not found.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView label = tiles.getChildAt(i).findViewById(R.id.tv_title);
            // contentEquals compares with the label's CharSequence directly, without turning it
            // into a String.
            if (label != null && title.contentEquals(label.getText())) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void sortPickerReordersTheBoard() {
        MainActivity main = openBoard();
        Button sorting = main.findViewById(R.id.btn_toolbar_sorting);

        sorting.performClick();
        // Entry 1 of the sort picker is 상태순. The request carries ACTION OrderSortType and
        // WITH_COUNT 4.
        Intent request = choose(main, 1);

        assertEquals("OrderSortType", request.getStringExtra("ACTION"));
        assertEquals(4, request.getIntExtra("WITH_COUNT", 0));
        assertEquals("상태순", sorting.getText().toString());
        // 대기, 요청, 배차, 출발, each by order time
        assertTrue(rows(main, 0), Robo.waitFor(() -> "6,5,7,4,3".equals(rows(main, 0))));

        sorting.performClick();
        choose(main, 2);
        assertEquals("최근주문순", sorting.getText().toString());
        // 최근주문순 puts the highest today number first: 7,6,5,4,3.
        assertTrue(rows(main, 0), Robo.waitFor(() -> "7,6,5,4,3".equals(rows(main, 0))));
    }

    @Test
    public void storePickerEntriesSelectTheirOrders() {
        Intent intent = Robo.login("manager", "1234");
        // a branch that takes delivery requests itself (type 1001) has the store picker
        SessionStore.getInstance().saveString("LOGIN_BR_TYPE_CD", "1001");
        // The branch type is saved after login but before the screen is built, so the screen sees
        // it when it sets up its toolbar.
        MainActivity main = open(intent);
        assertTrue(Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main))));
        Button store = main.findViewById(R.id.btn_toolbar_st);
        assertEquals(View.VISIBLE, store.getVisibility());
        assertEquals("전체콜", store.getText().toString());

        store.performClick();
        // Entry 4 is the store 강남치킨, whose code ST001 becomes the session's store. Its orders are
        // 3 and 5, so the counts read "2 1 - 1 -": two in total, one on 요청 and one on 출발.
        Intent request = choose(main, 4);

        assertEquals("강남치킨", request.getStringArrayListExtra("DATA").get(4));
        assertEquals("강남치킨", store.getText().toString());
        assertEquals("ST001", SessionStore.getInstance().getStCode());
        assertTrue(counts(main), Robo.waitFor(() -> "2 1 - 1 -".equals(counts(main))));
        assertEquals("3,5", rows(main, 0));

        // 지정배차가능콜: the orders waiting for a courier
        store.performClick();
        choose(main, 3);
        assertEquals("지정배차가능콜", store.getText().toString());
        // 지정배차가능콜 keeps orders 5 and 7. Both are on 요청, which gives "2 2 - - -".
        assertTrue(counts(main), Robo.waitFor(() -> "2 2 - - -".equals(counts(main))));
        assertEquals("5,7", rows(main, 0));

        // every order here is of the branch's own delivery group D01: none for 공유그룹, all for 내그룹
        store.performClick();
        choose(main, 2);
        // A dash on every tab means the board is empty.
        assertTrue(counts(main), Robo.waitFor(() -> "- - - - -".equals(counts(main))));
        store.performClick();
        choose(main, 1);
        assertTrue(counts(main), Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main))));

        store.performClick();
        // Entry 0 brings back every order: "5 2 1 1 1" again.
        choose(main, 0);
        assertTrue(Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main))));
    }

    @Test
    public void branchPickerOfAHeadOfficeAccountChangesTheBranch() {
        Intent intent = Robo.login("manager", "1234");
        // USER_TYPE_CD 7, saved before the screen opens, makes the toolbar show the branch picker,
        // with the login's branch 강남지사 as its label.
        SessionStore.getInstance().saveString("USER_TYPE_CD", "7");
        MainActivity main = open(intent);
        Button branch = main.findViewById(R.id.btn_toolbar_br);
        assertEquals(View.VISIBLE, branch.getVisibility());
        assertEquals("강남지사", branch.getText().toString());

        branch.performClick();
        // Entry 2 of 전체, 강남지사, 서초지사 is 서초지사, and its code B002 becomes the session's branch. The
        // button's label follows later, hence the wait.
        Intent request = choose(main, 2);

        assertEquals("BrType", request.getStringExtra("ACTION"));
        assertEquals(List.of("전체", "강남지사", "서초지사"), request.getStringArrayListExtra("DATA"));
        assertEquals("B002", SessionStore.getInstance().getBrCode());
        assertTrue(Robo.waitFor(() -> "서초지사".equals(branch.getText().toString())));
    }

    @Test
    public void filterNarrowsTheBoardAndResetRestoresIt() {
        MainActivity main = openBoard();
        Button filter = main.findViewById(R.id.btn_filter);

        OrderFilterDialog dialog = openFilter(main, filter);
        ((EditText) dialog.requireView().findViewById(R.id.et_ea_addr_search)).setText("서초구");
        dialog.requireView().findViewById(R.id.btn_filter_search).performClick();

        // The address search 서초구 leaves only order 4, which is on 배차: "1 - 1 - -".
        assertTrue(counts(main), Robo.waitFor(() -> "1 - 1 - -".equals(counts(main))));
        assertEquals("4", rows(main, 0));
        // While a filter is active the button reads 검색중. After the reset it reads 검색 again.
        assertEquals("검색중", filter.getText().toString());

        dialog = openFilter(main, filter);
        // The reopened dialog still shows the last search text, so the filter state outlives the
        // dialog.
        assertEquals("서초구", ((EditText) dialog.requireView().findViewById(R.id.et_ea_addr_search)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_filter_init).performClick();

        assertTrue(counts(main), Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main))));
        assertEquals("검색", filter.getText().toString());
    }

    private static OrderFilterDialog openFilter(MainActivity main, Button filter) {
        filter.performClick();
        assertTrue(Robo.waitFor(() -> {
            // The dialog counts as open only once it is attached, has its view, and is showing.
            // The fragment commit and the dialog's show both happen on later turns of the looper.
            DialogFragment shown = (DialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(OrderFilterDialog.class.getSimpleName());
            return shown != null && shown.getView() != null && shown.getDialog() != null && shown.getDialog().isShowing();
        }));
        return (OrderFilterDialog) main.getSupportFragmentManager().findFragmentByTag(OrderFilterDialog.class.getSimpleName());
    }

    @Test
    public void serverChangesReachTheBoardAndAreAnnounced() {
        // Speech and the 배차 alarm are turned on before the screen opens, and the spoken texts
        // checked below depend on both.
        PrefsStore.getInstance().putBoolean("alarm_tts", true);
        PrefsStore.getInstance().putBoolean("ALARM_STATUS_ALLOCATION", true);
        MainActivity main = openBoard();
        // the service runs in the foreground on the channel that the app created
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notices.getNotificationChannel(MannaApp.CHANNEL_FOREGROUND));
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(RealMessageSync.instance.isRunning());

        // Order 5 is set to 3001, and a new 2001 order is added for ST001. The board goes from "5
        // 2 1 1 1" to "6 2 2 1 1": order 5 leaves 요청 for 배차, and the new order takes its place on
        // 요청.
        MainProcedures.setOrderStatus(TODAY + "0005", "3001");
        String added = MainProcedures.addOrder(1, "2001", "ST001");
        // an order that is already done when it first arrives is stored but not announced
        String done = MainProcedures.addOrder(1, "4001", "ST002");

        // The 4001 order adds nothing to 전체, yet it is stored, as the next line checks.
        assertTrue(counts(main), advanceUntil(() -> "6 2 2 1 1".equals(counts(main))));
        assertNotNull(OrderRepository.getInstance().getOrderInfo(done));
        ((TabLayout) main.findViewById(R.id.tl_menu)).getTabAt(2).select();
        assertTrue(Robo.waitFor(() -> "4,5".equals(rows(main, 2))));
        assertNotNull(OrderRepository.getInstance().getOrderInfo(added));
        // Three spoken texts are expected: the chime, the new-order count, and the dispatch of
        // order 5.
        assertTrue(Robo.waitFor(() -> shadowOf(MainActivity.ttsEngine).getSpokenTextList().size() >= 3));
        assertEquals(List.of("딩동알림", "신규 주문 1건", "5번 배차"), shadowOf(MainActivity.ttsEngine).getSpokenTextList());

        // once the service stops, the syncs stop with it
        service.destroy();
        // Cleared so that stop does not destroy the service a second time.
        service = null;
        assertTrue(Robo.waitFor(() -> !OrderSync.scheduler.isRunning() && !RealMessageSync.instance.isRunning()));
    }

    @Test
    public void newOrdersPostANoticeAndVibrateAsSet() {
        PrefsStore.getInstance().putBoolean("alarm_noti", false);
        PrefsStore.getInstance().putBoolean("alarm_vibration", false);
        MainActivity main = openBoard();
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        // 상단 알림 and 진동 off: the board shows the new order, nothing else
        MainProcedures.addOrder(1, "2001", "ST001");
        assertTrue(counts(main), advanceUntil(() -> "6 3 1 1 1".equals(counts(main))));
        // With 상단 알림 off, the count stays at the one notice already posted. Turning the setting on
        // below adds a second notice, carrying the new-order text.
        assertEquals(1, shadowOf(notices).size());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        PrefsStore.getInstance().putBoolean("alarm_noti", true);
        PrefsStore.getInstance().putBoolean("alarm_vibration", true);
        MainProcedures.addOrder(1, "2001", "ST002");
        // The second new order joins both 전체 and 요청: "7 4 1 1 1".
        assertTrue(counts(main), advanceUntil(() -> "7 4 1 1 1".equals(counts(main))));
        assertEquals(2, shadowOf(notices).size());
        assertTrue(shadowOf(notices).getAllNotifications().stream().anyMatch(notice ->
                "신규 주문 1건".equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // Once enabled, the vibration lasts 500 ms for the new order.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void aStaleSyncDateReloadsTheWholeDay() {
        openBoard();
        String cursor = PrefsStore.getInstance().getString("ORDER_SYNC_DATE", "");

        // The cursor saved by the sync that filled the board is current, so nothing is due. An old
        // cursor such as 20000101120000000007 is due.
        assertFalse(OrderSync.isSyncDue(cursor));
        assertTrue(OrderSync.isSyncDue("20000101120000000007"));

        // isSyncDue is more than a check: after the due case, the saved cursor is empty and the
        // local orders are gone, so the next sync reloads the whole day.
        assertEquals("", PrefsStore.getInstance().getString("ORDER_SYNC_DATE", null));
        assertEquals(0, OrderRepository.getInstance().findOrders("ALL", 1, true).size());
    }

    @Test
    public void levelsGateTheBoardAndTheToolbar() {
        Intent intent = Robo.login("manager", "1234");
        // the login's own account: a branch (type 5) of type 1002 gets the QR button, but no store
        // picker and no request button (those need type 1001); the branch picker is for head offices
        MainActivity main = show(intent);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_qr_code).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_delivery_request).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_toolbar_st).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_toolbar_br).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_toolbar_sorting).getVisibility());

        SessionStore.getInstance().saveString("LOGIN_BR_TYPE_CD", "1001");
        // level 4 (orders) and 5 (web, branch picker) refused
        SessionStore.getInstance().saveString("USER_LEVEL", "YYYYNN");
        // Each show builds a new screen from the same intent, so it reads the session as just
        // changed. USER_LEVEL holds one letter per level counted from 0: in YYYYNN, the letters at
        // 4 and 5 are N.
        main = show(intent);

        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_content_auth).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vp_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_toolbar_sorting).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_filter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_toolbar_st).getVisibility());
        // With orders refused, btn_delivery is disabled while btn_store stays enabled. The request
        // button still shows, because the branch type is 1001.
        assertFalse(main.findViewById(R.id.btn_delivery).isEnabled());
        assertTrue(main.findViewById(R.id.btn_store).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_delivery_request).getVisibility());

        // level 3 (stores, couriers, order states) refused
        SessionStore.getInstance().saveString("USER_LEVEL", "YYYNYY");
        main = show(intent);

        assertEquals(View.VISIBLE, main.findViewById(R.id.vp_content).getVisibility());
        assertFalse(main.findViewById(R.id.btn_store).isEnabled());
        assertFalse(main.findViewById(R.id.btn_wk).isEnabled());
        // Refusing level 3 makes the request button INVISIBLE, so it keeps its space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_delivery_request).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vg_super).getVisibility());
    }

    @Test
    public void requestButtonOpensANewDeliveryRequest() {
        Intent intent = Robo.login("manager", "1234");
        SessionStore.getInstance().saveString("LOGIN_BR_TYPE_CD", "1001");
        MainActivity main = show(intent);

        // The branch type 1001 saved above is what makes this button visible (see
        // levelsGateTheBoardAndTheToolbar).
        main.findViewById(R.id.btn_delivery_request).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("SEARCH_GUBUN"));
    }

    @Test
    public void draggedButtonsKeepTheirPlace() {
        Intent intent = Robo.login("manager", "1234");
        PrefsStore.getInstance().putInt("ORDER_FILTER_WIDGET_X", 40);
        PrefsStore.getInstance().putInt("ORDER_FILTER_WIDGET_Y", 60);
        MainActivity main = show(intent);
        // onWindowFocusChanged(true) is called by hand, and the saved position 40, 60 is in place
        // afterwards, as the checks below show.
        main.onWindowFocusChanged(true);
        View filter = main.findViewById(R.id.btn_filter);
        assertEquals(40f, filter.getX(), 0.1f);
        assertEquals(60f, filter.getY(), 0.1f);

        // a long press picks the button up; dropped past the left edge it stays inside the screen
        filter.performLongClick();
        long now = SystemClock.uptimeMillis();
        // A move to x = -500 would carry the button past the left edge. The drop keeps it at 0,
        // and 0 is also the value saved.
        filter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -500f, 10f, 0));
        filter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0));

        assertEquals(0, PrefsStore.getInstance().getInt("ORDER_FILTER_WIDGET_X", -1));
        assertEquals(0f, filter.getX(), 0.1f);
        // an ordinary tap afterwards opens the filter again
        filter.performClick();
        assertTrue(Robo.waitFor(() -> main.getSupportFragmentManager()
                .findFragmentByTag(OrderFilterDialog.class.getSimpleName()) != null));
    }

    @Test
    public void drawerShowsTheSessionAndOpensItsScreens() {
        MainActivity main = open(Robo.login("manager", "1234"));

        main.findViewById(R.id.btn_left_menu).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl);
        // the drawer slides open frame by frame; Robolectric draws no frames, so the test takes the
        // draw pass's part (computeScroll) while the clock runs
        assertTrue(advanceUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        }));
        assertEquals("총판: 강남지사", text(main.findViewById(R.id.nv_left), R.id.tv_name));
        assertEquals("manager", text(main.findViewById(R.id.nv_left), R.id.tv_id));
        assertTrue(text(main.findViewById(R.id.nv_left), R.id.tv_version).startsWith("V "));
        // the branch's balance arrives with the cash sync
        assertTrue(Robo.waitFor(() -> "500,000".equals(text(main.findViewById(R.id.nv_left), R.id.tv_manna_pay))));

        // vg_store_list in the drawer starts StoreListActivity. The started intent is only read;
        // the screen is not built.
        main.findViewById(R.id.vg_store_list).performClick();
        assertEquals(StoreListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

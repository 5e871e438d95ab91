/*
 * Robolectric tests that drive the completed-orders list against a stub server, from the main
 * screen's button to the order it opens. start() wraps the two history procedures so each request
 * is recorded before the stub answers it. openMain waits for the main board's first syncs, and
 * openList taps the main button and builds the activity from the intent it started. The helpers
 * read the action-bar count and the shown rows off live views, and each test checks them against
 * historyRequests. stop() tears down the order steps before the server, the reverse of setup.
 */
package com.callatra.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.LoginProcedures;
import stubserver.StubReply;
import stubserver.StubServer;

/** The completed and cancelled orders, opened from the main screen's button. */
@RunWith(RobolectricTestRunner.class)
public class OrderCompleteListActivityTest {

    /**
     * Order numbers in the stub data are this date plus a four-digit serial, e.g. TODAY + "0001",
     * so the expected numbers follow the day the tests run; it is computed once when the class
     * loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    /**
     * Started fresh by start() for every test and stopped in stop(); the history handlers wrapped
     * below live only as long as it does.
     */
    private StubServer server;
    /**
     * Holds the main screen and its data service across one test; it must be stopped in stop() as
     * well.
     */
    private final OrderSteps steps = new OrderSteps();
    // 보낸 이력 요청 (프로시저 id)
    private final List<String> historyRequests = new ArrayList<>();

    /**
     * Runs before each test so historyRequests only ever holds requests sent during that test.
     */
    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        for (String proc : new String[]{"ST01_40_V01", "A301_20_V01"}) {
            // The stub's own handler is fetched before the wrapper replaces it, so the wrapper can
            // hand the request on to it instead of calling itself.
            StubServer.Procedure history = server.procedure("AAD1", proc);
            server.register("AAD1", proc, request -> {
                // Appended under the list's own lock, since the handler may run on a thread other
                // than the one making the assertions.
                synchronized (historyRequests) {
                    // Each entry is the procedure id, a space and the field list, e.g.
                    // "ST01_40_V01 [, 1, ]", which is the exact form the tests compare against.
                    historyRequests.add(request.getProc() + " " + request.getFields());
                }
                // Delegating keeps the stub's normal reply, so recording a request never changes
                // what the screen receives.
                return history.handle(request);
            });
        }
    }

    @After
    public void stop() {
        steps.stop();
        server.stop();
    }

    /**
     * The main screen with its data service (OrderSteps), once the board shows every order that the first
     * syncs stored.
     */
    private MainActivity openMain() {
        // OrderSteps opens the main screen with its data service running.
        MainActivity main = steps.openMain();
        // The flag is read once, before waiting: a test that sets it beforehand
        // (historyIsLoadedOnceAndARefusalStopsTheChain) also makes this wait for the A3 sync date
        // to be stored.
        boolean a3 = PrefsStore.getInstance().getBoolean("A3_TODAY_SERVICE_YN", false);
        // Waits until, when A3 is on, the A3 sync date is set and the repository query
        // findOrders("", -1, false) comes back empty; with A3 off only the query has to be empty.
        assertTrue(Robo.waitFor(() -> (!a3 || !PrefsStore.getInstance().getString("ORDER_A3_SYNC_DATE", "").isEmpty())
                && OrderRepository.getInstance().findOrders("", -1, false).isEmpty()));
        return main;
    }

    /** Taps the main screen's completed-orders button and builds the screen it starts. */
    private static OrderCompleteListActivity openList(MainActivity main) {
        main.findViewById(R.id.btn_order_complete).performClick();
        // getNextStartedActivity takes the intent the click started, and the assertion proves the
        // button led to this screen before it is built.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCompleteListActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the list's first load is already under way
        // when the test gets the activity.
        return Robolectric.buildActivity(OrderCompleteListActivity.class, next).setup().get();
    }

    private static String title(OrderCompleteListActivity activity) {
        CharSequence title = activity.getSupportActionBar().getTitle();
        // A null title is read as "" so the waitFor lambdas can call equals while the screen is
        // still loading.
        return title == null ? "" : title.toString();
    }

    private static RecyclerView list(OrderCompleteListActivity activity) {
        // Robolectric performs no layout on its own, so the list is measured and laid out at a
        // fixed 1080x4000 size.
        RecyclerView rv = activity.findViewById(R.id.rv_order_delivery);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // After this pass findViewHolderForAdapterPosition has a holder for every row that fits in
        // the 4000px height; rows beyond it would have none, and rows() depends on that.
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The rows as shown: customer phone and status. */
    private static List<String> rows(OrderCompleteListActivity activity) {
        RecyclerView rv = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each row becomes the customer phone with dashes dropped plus its status, e.g.
            // "010-5000-0001" shown as done becomes "01050000001 완료".
            rows.add(((TextView) row.findViewById(R.id.tv_ord_cu_tel)).getText().toString().replace("-", "")
                    + " " + ((TextView) row.findViewById(R.id.tv_ord_status)).getText());
        }
        return rows;
    }

    private static void search(OrderCompleteListActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        // The filter text takes effect only when the search button is tapped, so both steps are
        // needed.
        activity.findViewById(R.id.bn_filter_search).performClick();
    }

    @Test
    public void showsTheDaysFinishedOrdersAndOpensOne() {
        OrderCompleteListActivity activity = openList(openMain());

        // Waits for the count "갯수:2건"; on timeout the message shows the title and rows as they
        // were.
        assertTrue(title(activity) + " " + rows(activity), Robo.waitFor(() -> title(activity).equals("갯수:2건")));
        // 종료 시각이 늦은 주문부터
        assertEquals(Arrays.asList("01050000001 완료", "01050000002 취소"), rows(activity));
        // Exactly one history request, A1 with fields [, 1, ], and no A3 request, because the A3
        // flag is left at its default here.
        assertEquals(Arrays.asList("ST01_40_V01 [, 1, ]"), historyRequests);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoItems).getVisibility());

        // Tapping the top row opens the menu dialog for serial 0001 with service type 1, carried
        // as intent extras.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMenuDialog.class.getName(), menu.getComponent().getClassName());
        assertEquals(TODAY + "0001", menu.getStringExtra("ORDER_NO"));
        assertEquals(1, menu.getIntExtra("ORD_SERVICE_TYPE", 0));

        OrderMenuDialog menuDialog = Robolectric.buildActivity(OrderMenuDialog.class, menu).setup().get();
        // The menu's "주문보기" tile passes the same order number on to the detail screen.
        OrderSteps.tile(menuDialog, "주문보기").performClick();
        Intent detail = shadowOf(menuDialog).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TODAY + "0001", detail.getStringExtra("ORDER_NO"));
    }

    @Test
    public void filtersNarrowTheListAndOneStatusMustBeChecked() {
        OrderCompleteListActivity activity = openList(openMain());
        assertTrue(title(activity) + " " + rows(activity), Robo.waitFor(() -> title(activity).equals("갯수:2건")));

        // Each filter is cleared with its delete button before the next one is set, so every check
        // below sees one filter at a time.
        search(activity, R.id.et_cu_tel_search, "01050000002");
        assertEquals(Arrays.asList("01050000002 취소"), rows(activity));
        assertEquals("갯수:1건", title(activity));
        activity.findViewById(R.id.btn_cu_tel_delete).performClick();

        search(activity, R.id.et_wk_name_search, "최배송");
        assertEquals(Arrays.asList("01050000001 완료"), rows(activity));
        activity.findViewById(R.id.btn_wk_name_delete).performClick();

        search(activity, R.id.et_store_name_search, "역삼 피자");
        assertEquals(Arrays.asList("01050000002 취소"), rows(activity));
        activity.findViewById(R.id.btn_store_name_delete).performClick();

        // No stub order matches this address, so the count drops to 0 and the empty-list view
        // appears.
        search(activity, R.id.et_ea_addr_search, "서초구");
        assertEquals(new ArrayList<String>(), rows(activity));
        assertEquals("갯수:0건", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoItems).getVisibility());
        activity.findViewById(R.id.btn_ea_addr_delete).performClick();

        // 완료만 끄면 취소 주문만
        ((CheckBox) activity.findViewById(R.id.cb_status_complete)).setChecked(false);
        activity.findViewById(R.id.bn_filter_search).performClick();
        assertEquals(Arrays.asList("01050000002 취소"), rows(activity));

        // 둘 다 끄면 조회하지 않고 알린다
        ((CheckBox) activity.findViewById(R.id.cb_status_cancel)).setChecked(false);
        // With both statuses unchecked the search is refused with a toast and no reload happens,
        // so the rows from the previous search remain.
        activity.findViewById(R.id.bn_filter_search).performClick();
        Robo.assertToast(activity.getString(R.string.ord_complete_ord_status_empty));
        assertEquals(Arrays.asList("01050000002 취소"), rows(activity));
    }

    @Test
    public void theListFollowsTheMainStorePickerNotTheRequestFormsStore() {
        // a branch that takes delivery requests itself: the store picker and the request button
        LoginProcedures.setBranchType("manager", "1001");
        MainActivity main = openMain();
        // with the main picker on 전체콜, a new request is written for 강남치킨
        main.findViewById(R.id.btn_delivery_request).performClick();
        OrderDetailActivity form = OrderSteps.next(main, OrderDetailActivity.class);
        form.findViewById(R.id.btn_menu_store).performClick();
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(form, OrderDetailStoreActivity.class);
        OrderDetailStoreActivity stores = OrderSteps.build(OrderDetailStoreActivity.class, request.intent);
        RecyclerView rows = stores.findViewById(R.id.rv_store_group);
        assertTrue(Robo.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        OrderSteps.layout(rows);
        rows.getChildAt(0).performClick();
        OrderSteps.returnResult(form, request, stores);
        // Picking a store on the request form sets the session store code to ST001.
        assertEquals("ST001", SessionStore.getInstance().getStCode());

        OrderCompleteListActivity activity = openList(main);
        // The list still counts both finished orders, so it does not filter by the session store
        // code that the form changed.
        assertTrue(title(activity) + " " + rows(activity), Robo.waitFor(() -> title(activity).equals("갯수:2건")));
    }

    @Test
    public void beforeTheFirstOrderSyncTheListAsksToWait() {
        // Built directly from a login rather than through OrderSteps, so no order sync has run
        // when the list opens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();

        OrderCompleteListActivity activity = openList(main);

        Robo.assertToast(activity.getString(R.string.ord_complete_ord_loading));
        assertEquals("갯수:0건", title(activity));
        // Before the first sync the list sends no history request at all and shows a count of 0.
        assertTrue(historyRequests.isEmpty());
    }

    @Test
    public void historyIsLoadedOnceAndARefusalStopsTheChain() {
        // Setting the flag before openMain makes openMain wait for the A3 sync date and makes the
        // list ask A3 after A1.
        PrefsStore.getInstance().putBoolean("A3_TODAY_SERVICE_YN", true);
        StubServer.Procedure a1 = server.procedure("AAD1", "ST01_40_V01");
        // the request is recorded, then refused
        server.register("AAD1", "ST01_40_V01", request -> {
            a1.handle(request);
            return StubReply.error("이력 조회가 지연되고 있습니다.");
        });
        MainActivity main = openMain();

        // A1 refused: its message, and A3 is not asked
        OrderCompleteListActivity refused = openList(main);
        Robo.assertToast("이력 조회가 지연되고 있습니다.");
        // After A1 is refused only its request is logged, so the chain stops before A3.
        assertEquals(Arrays.asList("ST01_40_V01 [, 1, ]"), historyRequests);
        refused.finish();

        // answered: A1 then A3, both services' finished orders
        server.register("AAD1", "ST01_40_V01", a1);
        historyRequests.clear();
        OrderCompleteListActivity loaded = openList(main);
        // Three orders: the two from A1 plus one from A3 (01050000101).
        assertTrue(title(loaded) + " " + rows(loaded), Robo.waitFor(() -> title(loaded).equals("갯수:3건")));
        assertEquals(Arrays.asList("ST01_40_V01 [, 1, ]", "A301_20_V01 [, 1, ]"), historyRequests);
        assertTrue(rows(loaded).contains("01050000101 완료"));

        // loaded once: opening the list again asks nothing
        historyRequests.clear();
        OrderCompleteListActivity again = openList(main);
        assertTrue(title(again) + " " + rows(again), Robo.waitFor(() -> title(again).equals("갯수:3건")));
        // The third opening sends no requests, so a successful load is kept for later openings,
        // while the refused attempt did not count as one.
        assertEquals(new ArrayList<String>(), historyRequests);
    }

    @Test
    public void headOfficePicksTheBranchFromTheList() {
        MainActivity main = openMain();
        // 본사 계정 (유형 7)
        SessionStore.getInstance().saveString("USER_TYPE_CD", "7");
        OrderCompleteListActivity activity = openList(main);
        assertTrue(title(activity) + " " + rows(activity), Robo.waitFor(() -> title(activity).equals("갯수:2건")));
        Button branch = activity.findViewById(R.id.btn_br_choice);
        assertEquals(View.VISIBLE, branch.getVisibility());
        assertEquals("강남지사", branch.getText().toString());

        branch.performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoiceDialog.class.getName(), choice.getComponent().getClassName());
        List<String> names = choice.getStringArrayListExtra("DATA");
        // The result chooses the branch by its position in the DATA list the dialog was given, and
        // uses action "BrType".
        shadowOf(activity).receiveResult(choice, Activity.RESULT_OK,
                new Intent().putExtra("ACTION", "BrType").putExtra("POSITION", names.indexOf("서초지사")));

        // 서초지사에는 완료 주문이 없다
        assertEquals("B002", SessionStore.getInstance().getBrCode());
        assertEquals("서초지사", branch.getText().toString());
        assertTrue(title(activity) + " " + rows(activity), Robo.waitFor(() -> title(activity).equals("갯수:0건")));
        assertTrue(rows(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoItems).getVisibility());
    }
}

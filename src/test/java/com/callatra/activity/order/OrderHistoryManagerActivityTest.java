/*
 * Drives the order history screen with Robolectric against a StubServer, reaching it as a user
 * does: through the main screen's drawer. start wraps both history procedures so that every
 * request is logged in requests before the usual handler answers it. search then returns only the
 * entries sent since its own tap, so each test can assert the exact procedure and fields that went
 * out (branch code, start day, end day). Dates go through the real DatePickerDialog, and rows are
 * read from the laid-out RecyclerView, so the assertions see what the screen renders.
 */
package com.callatra.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.session.SessionStore;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubReply;
import stubserver.StubServer;

/** The past-order search, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryManagerActivityTest {

    private StubServer server;
    // 보낸 이력 요청 (프로시저 id 와 필드)
    private final List<String> requests = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        // Both procedures are wrapped because the A1 search sends ST01_40_V01 and the A3 search
        // sends A301_20_V01, as the expected requests in the tests show.
        for (String proc : new String[]{"ST01_40_V01", "A301_20_V01"}) {
            // The existing procedure is fetched before register replaces it, so the wrapper can
            // still delegate to it.
            StubServer.Procedure history = server.procedure("AAD1", proc);
            server.register("AAD1", proc, request -> {
                // The list is locked here and again where search copies it, so a request logged
                // while the test reads the list is neither lost nor half-seen.
                synchronized (requests) {
                    // Each entry is the procedure id, a space, then the field list's toString,
                    // e.g. "ST01_40_V01 [B001, yyyyMMdd, yyyyMMdd]".
                    requests.add(request.getProc() + " " + request.getFields());
                }
                // Delegating means the logged request gets the same reply it would have got
                // without the wrapper.
                return history.handle(request);
            });
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    private static OrderHistoryManagerActivity openFromDrawer() {
        // The default login; its branch type makes A3 the preselected order type.
        return openFromDrawer(Robo.login("manager", "1234"));
    }

    /** Opens the main screen, its drawer, and taps the drawer's order history item. */
    private static OrderHistoryManagerActivity openFromDrawer(Intent mainIntent) {
        // setup runs the lifecycle through resume, so the drawer views exist and respond to
        // clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        main.findViewById(R.id.btn_left_menu).performClick();
        main.findViewById(R.id.vg_order_history).performClick();
        // The drawer tap only records an intent. It is popped here, its class is checked so a
        // wrong tap fails fast, and the same intent and its extras then build the history screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderHistoryManagerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderHistoryManagerActivity.class, next).setup().get();
    }

    /**
     * Returns today plus offset days as yyyyMMdd, the format the requests carry. Calendar.add
     * rolls over months and years, so day(-1) on the first of a month gives the previous month's
     * last day.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // Calendar.MONTH is zero-based, hence the +1.
        return String.format("%04d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
    }

    /** Picks a date (days from today) in the date picker that a tap on the date view opens. */
    private static void pickDate(Activity activity, int viewId, int offset) {
        activity.findViewById(viewId).performClick();
        // The picker is awaited rather than read at once. The instanceof check keeps an earlier
        // dialog of another kind from being taken for it.
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // updateDate takes the zero-based month straight from Calendar, unlike day(), which adds
        // 1.
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The positive button hands the date to the screen's listener. The wait after it keeps the
        // next pickDate from finding this dialog still showing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.waitFor(() -> !dialog.isShowing());
    }

    /**
     * Measuring and laying out at 1080x4000 makes the adapter bind its rows into view holders. The
     * 4000 px height fits every row the tests expect, up to ten.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_order_delivery);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The customer phones of the rows shown, top to bottom. */
    private static List<String> rows(Activity activity) {
        RecyclerView rv = list(activity);
        List<String> rows = new ArrayList<>();
        // A row that got no view holder during layout would make findViewHolderForAdapterPosition
        // return null and throw here.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Dashes are stripped, so "010-5000-0021" compares as "01050000021".
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_ord_cu_tel)).getText().toString().replace("-", ""));
        }
        return rows;
    }

    /** Taps search and waits until the answer is handled (the button is enabled again). */
    private List<String> search(Activity activity) {
        // The log length is recorded before the tap, so only this search's requests come back.
        int sent = requests.size();
        Button button = activity.findViewById(R.id.btnSearch);
        button.performClick();
        // When validation refuses, nothing is sent and the button stays enabled, so there is no
        // wait and the result is empty. Otherwise the button is disabled until the reply has been
        // handled.
        if (!button.isEnabled()) {
            assertTrue(Robo.waitFor(button::isEnabled));
        }
        synchronized (requests) {
            // subList is a view onto the live list, so it is copied while the lock is held.
            return new ArrayList<>(requests.subList(sent, requests.size()));
        }
    }

    @Test
    public void searchesADateRangeAndOpensAnOrder() {
        OrderHistoryManagerActivity activity = openFromDrawer();
        // 기본: 어제 하루, 로그인 지사 유형 1002 는 A3
        assertEquals(day(-1).substring(0, 4) + "-" + day(-1).substring(4, 6) + "-" + day(-1).substring(6),
                ((TextView) activity.findViewById(R.id.tvBeforeSearchDate)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_order_type_a3)).isChecked());

        // Switching to A1 changes the procedure to ST01_40_V01. The empty first field is the
        // branch code, which is blank for this login.
        activity.findViewById(R.id.rb_order_type_a1).performClick();
        assertEquals(Arrays.asList("ST01_40_V01 [, " + day(-1) + ", " + day(-1) + "]"), search(activity));
        assertEquals(Arrays.asList("01050000011", "01050000012"), rows(activity));

        // Moving the start to ten days back adds one order, 01050000021, which shows as the third
        // row.
        pickDate(activity, R.id.tvBeforeSearchDate, -10);
        search(activity);
        assertEquals(Arrays.asList("01050000011", "01050000012", "01050000021"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoItems).getVisibility());

        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order number is the order day's yyMMdd followed by "0001"; substring(2) drops the
        // century from yyyyMMdd.
        assertEquals(day(-10).substring(2) + "0001", detail.getStringExtra("ORDER_NO"));
        assertEquals("2", detail.getStringExtra("SEARCH_GUBUN"));
        assertEquals(1, detail.getIntExtra("ORD_SERVICE_TYPE", 0));
        // the past order's detail opens
        OrderDetailActivity screen = OrderSteps.build(OrderDetailActivity.class, detail);
        assertTrue(Robo.waitFor(() -> OrderSteps.text(screen, R.id.tv_order_shop_name).length() > 0));
        // The detail shows the phone number with dashes, while rows compared it without them.
        assertEquals("010-5000-0021", OrderSteps.text(screen, R.id.et_customer_phone_number));
    }

    @Test
    public void rangeRulesRefuseBeforeAnythingIsSent() {
        OrderHistoryManagerActivity activity = openFromDrawer();
        activity.findViewById(R.id.rb_order_type_a1).performClick();

        // 시작일이 종료일보다 늦다
        pickDate(activity, R.id.tvBeforeSearchDate, 0);
        // A start of today against the default end of yesterday shows the toast and sends nothing,
        // so search returns an empty list.
        assertTrue(search(activity).isEmpty());
        Robo.assertToast("날짜검색 조건 에러");

        // 32일
        pickDate(activity, R.id.tvBeforeSearchDate, -33);
        // From 33 days back to yesterday is 32 days apart, one more than the limit.
        assertTrue(search(activity).isEmpty());
        Robo.assertToast("검색기간을 31일 이상 검색할 수 없습니다.");

        // 31일까지는 보낸다
        pickDate(activity, R.id.tvAfterSearchDate, 0);
        pickDate(activity, R.id.tvBeforeSearchDate, -31);
        // From -31 to 0 is exactly 31 days apart, which is still sent.
        assertEquals(Arrays.asList("ST01_40_V01 [, " + day(-31) + ", " + day(0) + "]"), search(activity));
        assertEquals(10, rows(activity).size());
    }

    @Test
    public void a3SearchFiltersTheLoadedRowsAndAnEmptyAnswerClearsThem() {
        OrderHistoryManagerActivity activity = openFromDrawer();
        pickDate(activity, R.id.tvAfterSearchDate, 0);
        // The default type is A3, so A301_20_V01 goes out with yesterday as start and the end
        // moved to today.
        assertEquals(Arrays.asList("A301_20_V01 [, " + day(-1) + ", " + day(0) + "]"), search(activity));
        assertEquals(Arrays.asList("01050000101", "01050000102", "01050000103", "01050000111"), rows(activity));

        // The filter boxes narrow the rows already loaded. rows is read straight after setText,
        // with no search and no request in between.
        EditText tel = activity.findViewById(R.id.et_cu_tel_search);
        tel.setText("0111");
        assertEquals(Arrays.asList("01050000111"), rows(activity));
        // Clearing the box brings back all four rows.
        activity.findViewById(R.id.btn_cu_tel_delete).performClick();
        assertEquals("", tel.getText().toString());
        assertEquals(4, rows(activity).size());

        ((EditText) activity.findViewById(R.id.et_wk_name_search)).setText("정배달");
        ((EditText) activity.findViewById(R.id.et_store_name_search)).setText("강남치킨");
        // Courier and store filters apply together, so only the row matching both stays.
        assertEquals(Arrays.asList("01050000101"), rows(activity));
        activity.findViewById(R.id.btn_wk_name_delete).performClick();
        activity.findViewById(R.id.btn_store_name_delete).performClick();
        ((EditText) activity.findViewById(R.id.et_ea_addr_search)).setText("서초동");
        assertEquals(Arrays.asList("01050000111"), rows(activity));
        activity.findViewById(R.id.btn_ea_addr_delete).performClick();

        // 주문이 없는 기간: 알리고 목록을 비운다
        pickDate(activity, R.id.tvBeforeSearchDate, -20);
        pickDate(activity, R.id.tvAfterSearchDate, -15);
        // No rows come back for days -20 to -15, so the previous four rows must be cleared.
        search(activity);
        Robo.assertToast(activity.getString(R.string.error_message_empty_data));
        assertTrue(rows(activity).isEmpty());
        // The empty label becomes visible, the reverse of the GONE asserted after a non-empty
        // answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoItems).getVisibility());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndKeepsTheList() {
        OrderHistoryManagerActivity activity = openFromDrawer();
        // The default A3 search for yesterday alone yields the single row 01050000111.
        search(activity);
        assertEquals(Arrays.asList("01050000111"), rows(activity));

        // This handler replaces the logging wrapper, so requests stops growing. That is why the
        // tap below uses performClick rather than search.
        server.register("AAD1", "A301_20_V01", request -> StubReply.error("조회 권한이 없습니다."));
        activity.findViewById(R.id.btnSearch).performClick();
        Robo.assertToast("조회 권한이 없습니다.");
        // The button is enabled again after a refusal too, and the rows from the earlier answer
        // stay.
        assertTrue(activity.findViewById(R.id.btnSearch).isEnabled());
        assertEquals(Arrays.asList("01050000111"), rows(activity));
    }

    @Test
    public void headOfficeSearchesThePickedBranch() {
        Intent mainIntent = Robo.login("manager", "1234");
        // 본사 계정 (유형 7)
        SessionStore.getInstance().saveString("USER_TYPE_CD", "7");
        OrderHistoryManagerActivity activity = openFromDrawer(mainIntent);
        Button branch = activity.findViewById(R.id.btn_br_choice);
        assertEquals(View.VISIBLE, branch.getVisibility());
        // 로그인 지사가 선택되어 그 코드로 조회한다
        assertEquals("강남지사", branch.getText().toString());
        activity.findViewById(R.id.rb_order_type_a1).performClick();
        // With the login's own branch picked, its code B001 fills the first field.
        assertEquals(Arrays.asList("ST01_40_V01 [B001, " + day(-1) + ", " + day(-1) + "]"), search(activity));
        assertEquals(2, rows(activity).size());

        branch.performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoiceDialog.class.getName(), choice.getComponent().getClassName());
        List<String> names = choice.getStringArrayListExtra("DATA");
        // receiveResult calls the screen's onActivityResult directly. POSITION is looked up by
        // name, so the test does not depend on the order of the list.
        shadowOf(activity).receiveResult(choice, Activity.RESULT_OK,
                new Intent().putExtra("ACTION", "BrType").putExtra("POSITION", names.indexOf("서초지사")));
        assertEquals("서초지사", branch.getText().toString());
        assertEquals(Arrays.asList("ST01_40_V01 [B002, " + day(-1) + ", " + day(-1) + "]"), search(activity));
        // B002 has no orders for yesterday, so the list is emptied.
        assertTrue(rows(activity).isEmpty());

        // 첫 항목 (전체) 은 빈 코드로 조회한다
        branch.performClick();
        choice = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(choice, Activity.RESULT_OK,
                new Intent().putExtra("ACTION", "BrType").putExtra("POSITION", names.indexOf("전체")));
        assertEquals(Arrays.asList("ST01_40_V01 [, " + day(-1) + ", " + day(-1) + "]"), search(activity));
        assertEquals(2, rows(activity).size());
    }
}

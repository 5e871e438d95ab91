/*
 * Checks the courier list screen opened from the main screen's drawer. It covers the branch's two
 * couriers with work state, connection, phone and order counts, then the per-courier menu and what
 * each entry opens. It also covers the forced clock-out, which the stub server records and a
 * pull-to-refresh then shows. openList is the shared way in and returns only once both rows have
 * arrived. Each test has its own server and closes every screen before stopping it.
 */
package com.callatra.activity.more;

import static com.callatra.CourierSteps.next;
import static com.callatra.CourierSteps.row;
import static com.callatra.CourierSteps.rows;
import static com.callatra.CourierSteps.started;
import static com.callatra.CourierSteps.tapRow;
import static com.callatra.CourierSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.CourierSteps;
import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.RealMessageCategoryDialog;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.dialog.WkOrderDialog;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.WkManager;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubserver.MapProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WkListActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        CourierSteps.closeAll();
        server.stop();
    }

    /** The courier list as the drawer's item opens it, with the branch's couriers loaded. */
    private static WkListActivity openList(MainActivity main) {
        main.getSupportFragmentManager().findFragmentById(R.id.nv_left).getView().findViewById(R.id.vg_wk_list).performClick();
        WkListActivity list = next(main, WkListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_wk_list);
        // Tests read rows by index and by label, so both couriers must be in before the list is
        // handed back.
        assertTrue(Robo.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        return list;
    }

    @Test
    public void drawerOpensTheBranchCouriers() {
        MainActivity main = CourierSteps.openMain();

        WkListActivity list = openList(main);

        RecyclerView rv = list.findViewById(R.id.rv_wk_list);
        // Row cells are name with code, work state, connection, phone, then the assigned · picked
        // up · done counts.
        assertEquals(Arrays.asList("최배송 (W001)", "출근", "접속", "010-5555-6666", "배차 1 · 픽업 0 · 완료 1"),
                texts(rows(rv).get(0)));
        // W002's app is not connected (SWK3)
        assertEquals(Arrays.asList("정배달 (W002)", "출근", "미접속", "010-7777-8888", "배차 1 · 픽업 1 · 완료 1"),
                texts(rows(rv).get(1)));
        // The count label follows the number of rows loaded.
        assertEquals("배송원 2명", ((android.widget.TextView) list.findViewById(R.id.tv_wk_count)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        // a branch account works in its own branch: no branch picker
        assertEquals(View.GONE, list.findViewById(R.id.btn_br_choice).getVisibility());
        // The hidden button still holds the branch's name.
        assertEquals("강남지사", ((android.widget.Button) list.findViewById(R.id.btn_br_choice)).getText().toString());
    }

    @Test
    public void courierMenuOpensDetailMessagesAndOrders() {
        MainActivity main = CourierSteps.openMain();
        WkListActivity list = openList(main);
        RecyclerView rv = list.findViewById(R.id.rv_wk_list);

        tapRow(rv, "정배달 (W002)");
        // The tapped row starts the menu with the courier's code, store code and phone; the phone
        // extra has no hyphens, unlike the row.
        Intent menuIntent = started(list, WkMenuDialog.class);
        assertEquals("W002", menuIntent.getStringExtra("WK_CODE"));
        assertEquals("ST001", menuIntent.getStringExtra("DVRY_ST_CODE"));
        assertEquals("01077778888", menuIntent.getStringExtra("TEL"));
        WkMenuDialog menu = CourierSteps.open(WkMenuDialog.class, menuIntent);
        RecyclerView cells = menu.findViewById(R.id.rv_btn_list);
        // Five entries while the courier is at work, the forced clock-out last.
        assertEquals(Arrays.asList("배송원 정보", "메시지", "배차 리스트", "전화", "강제퇴근"), texts(cells));

        // messages: the message categories for this courier
        tapRow(cells, "메시지");
        Intent messages = started(menu, RealMessageCategoryDialog.class);
        // The categories are asked for type WK with the courier's StoreRecord, whose getPart0
        // holds the code.
        assertEquals("WK", messages.getStringExtra("CATEGORY_TYPE"));
        assertEquals("W002", ((StoreRecord) messages.getSerializableExtra("WK_MEMBER")).getPart0());

        // orders: the courier's running orders from the local store
        tapRow(cells, "배차 리스트");
        WkOrderDialog orders = next(menu, WkOrderDialog.class);
        RecyclerView orderRows = orders.findViewById(R.id.rv_btn_list);
        // The order dialog fills from the local store, which holds one running order for W002.
        assertTrue(Robo.waitFor(() -> orderRows.getAdapter().getItemCount() == 1));
        // The texts double as the failure message, so a miss shows what the dialog listed.
        assertTrue(texts(orderRows).toString(), texts(orderRows).contains("서울특별시 강남구 역삼동 825-7 테헤란오피스텔 1507호"));
        assertEquals(View.GONE, orders.findViewById(R.id.tv_no_items).getVisibility());

        // detail: the courier's page, and the menu closes
        tapRow(cells, "배송원 정보");
        Intent detail = started(menu, WkDetailActivity.class);
        assertEquals("W002", detail.getStringExtra("WK_CODE"));
        assertEquals("ST001", detail.getStringExtra("DVRY_ST_CODE"));
        // Opening the detail also finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void forcedClockOutReachesTheServerAndTheRefreshedList() {
        MainActivity main = CourierSteps.openMain();
        WkListActivity list = openList(main);
        RecyclerView rv = list.findViewById(R.id.rv_wk_list);
        tapRow(rv, "정배달 (W002)");
        WkMenuDialog menu = next(list, WkMenuDialog.class);
        RecyclerView cells = menu.findViewById(R.id.rv_btn_list);

        tapRow(cells, "강제퇴근");
        // The forced clock-out first asks through an AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("퇴근상태로 변경하시겠습니까?", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The stub's attendance code for W002 moves to 0002 while W001 keeps 0001, so only the
        // chosen courier changed.
        assertTrue(Robo.waitFor(() -> "0002".equals(MapProcedures.attendCode("W002"))));
        // The open menu drops the entry without being reopened, once the change has been made.
        assertTrue(Robo.waitFor(() -> !texts(cells).contains("강제퇴근")));
        assertEquals("0001", MapProcedures.attendCode("W001"));

        // pulling the list down asks the server again
        SwipeRefreshLayout refresh = list.findViewById(R.id.srl_wk_list);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // SwipeRefreshLayout keeps its listener in the private field mListener, and calling
        // onRefresh directly stands in for the pull gesture.
        assertTrue(Robo.waitFor(() -> texts(row(rv, "정배달 (W002)")).contains("퇴근")));
        assertTrue(texts(row(rv, "최배송 (W001)")).contains("출근"));
        // The spinner is off again once the reloaded rows are drawn.
        assertFalse(refresh.isRefreshing());

        // a courier off work is no longer offered the forced clock-out
        assertTrue(Robo.waitFor(() -> "0002".equals(WkManager.getInstance().getWorkByCode("W002").getPart4())));
        // The cache's getPart4 must read 0002 before this tap, or the new menu could be built from
        // the old state.
        tapRow(rv, "정배달 (W002)");
        WkMenuDialog again = next(list, WkMenuDialog.class);
        assertFalse(texts(again.findViewById(R.id.rv_btn_list)).contains("강제퇴근"));
    }
}

/*
 * Drives the assignment of waiting calls to a courier against a new stub server for each test. One
 * path goes from the control map's courier menu into the allocation list, and the other from a
 * call marker's menu into the single-order allocation dialog. openMap, grid and tapCourier from
 * WkOrderMapActivityTest pick the courier, and openAllocationList then checks what the list
 * received and waits for its rows. dialogSaying and answer walk through the chain of confirmation
 * dialogs. Each result is checked twice: on the server through courierOnServer, then on the
 * screens after they sync. Server changes made with MapProcedures.setAttendCode must come before
 * the screen that loads the couriers opens.
 */
package com.callatra.activity.order;

import static com.callatra.CourierSteps.next;
import static com.callatra.CourierSteps.ordNo;
import static com.callatra.CourierSteps.pass;
import static com.callatra.CourierSteps.started;
import static com.callatra.CourierSteps.tapRow;
import static com.callatra.CourierSteps.texts;
import static com.callatra.activity.order.WkOrderMapActivityTest.grid;
import static com.callatra.activity.order.WkOrderMapActivityTest.mapOf;
import static com.callatra.activity.order.WkOrderMapActivityTest.openMap;
import static com.callatra.activity.order.WkOrderMapActivityTest.tapCourier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.CourierSteps;
import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.dialog.WkAllocationDialog;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.macro.OrderRepository;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.MainProcedures;
import stubserver.MapProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WkAllocationTest {

    /**
     * Replaced in every start call and stopped in stop, so no test sees calls assigned by another.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        // Open screens are closed before the server goes away, so none is left running into the
        // next test.
        CourierSteps.closeAll();
        server.stop();
    }

    /** The allocation list of the courier picked on the control map (its 배차 button). */
    private static WkAllocationListActivity openAllocationList(WkOrderMapActivity map, String name, String wkCode) {
        // The courier must be picked first: the map's allocation button is checked to open a list
        // for that picked courier, and started also asserts that the pick opened WkMenuDialog.
        tapCourier(map, grid(map), name);
        started(map, WkMenuDialog.class);
        map.findViewById(R.id.btn_wk_allocation).performClick();
        Intent intent = started(map, WkAllocationListActivity.class);
        // The WK_MEMBER extra is a serialized StoreRecord whose getPart0 must equal the courier
        // code, for example "W001" for the first test.
        assertEquals(wkCode, ((StoreRecord) intent.getSerializableExtra("WK_MEMBER")).getPart0());
        // The list is opened with the very intent the map started, so it reads the same WK_MEMBER
        // extra.
        WkAllocationListActivity list = CourierSteps.open(WkAllocationListActivity.class, intent);
        RecyclerView orders = list.findViewById(R.id.rv_order_delivery);
        // the calls waiting for a courier: 0005 (요청), 0007 (요청 접수)
        assertTrue(Robo.waitFor(() -> orders.getAdapter().getItemCount() == 2));
        return list;
    }

    /** The dialog on screen once it shows message (null message: any dialog other than before). */
    private static AlertDialog dialogSaying(String message) {
        // The failure message reports the message of the dialog actually on screen and the latest
        // toast. The wait passes only for a showing AlertDialog whose message, turned into a
        // String because getMessage returns a CharSequence, equals the given text exactly.
        assertTrue("dialog " + message + ", shown: " + (ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage() : null)
                + ", toast: " + ShadowToast.getTextOfLatestToast(), Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        // The wait has just proved that the latest dialog is the one carrying this message.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        // button is a DialogInterface constant such as BUTTON_POSITIVE; clicking the real button
        // runs the dialog's own listener, as a user's tap would.
        dialog.getButton(button).performClick();
    }

    private static String courierOnServer(String tail) {
        // Joins the server's status code and courier code with a space; an unassigned call has an
        // empty courier, so it reads "2001 " with a trailing space.
        return MainProcedures.orderStatus(ordNo(tail)) + " " + MainProcedures.orderCourier(ordNo(tail));
    }

    @Test
    public void allocationListAssignsTheWaitingCallsToTheCourier() {
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);
        WkAllocationListActivity list = openAllocationList(map, "최배송", "W001");

        // Both waiting calls are sent together, which is why the question counts 2건.
        list.findViewById(R.id.btn_wk_allocation).performClick();
        answer(dialogSaying("최배송 배송원에게 2건을 배차하겠습니까?"), DialogInterface.BUTTON_POSITIVE);
        // the second call finds 최배송 with two orders running: the server asks, and the user agrees
        // after a few seconds (the list's 3 s refresh must not bring the calls back into the run)
        AlertDialog busy = dialogSaying("최배송 배송원이 2건 배송 중입니다. 배차하시겠습니까?");
        // Four seconds is one more than the 3 s refresh period, so at least one refresh happens
        // while the question is still open.
        pass(Duration.ofSeconds(4));
        answer(busy, DialogInterface.BUTTON_POSITIVE);
        // The summary gives the number of calls sent, then the number assigned.
        AlertDialog summary = dialogSaying("총 2건 중에 2건이 배차에 성공하였습니다");

        // Both calls now carry status 3001 and courier W001 on the server, before the summary is
        // even dismissed.
        assertEquals("3001 W001", courierOnServer("0005"));
        assertEquals("3001 W001", courierOnServer("0007"));
        answer(summary, DialogInterface.BUTTON_POSITIVE);
        // Confirming the summary closes the list.
        assertTrue(Robo.waitFor(list::isFinishing));

        // the board follows on its next sync, and the map's card counts the courier's three orders
        pass(Duration.ofSeconds(3));
        // The local repository picks up the server's change to 0007 only on a sync, which the
        // three seconds passed above give time for.
        assertTrue(Robo.waitFor(() -> {
            OrderDeliveryDB order = OrderRepository.getInstance().getOrderInfo(ordNo("0007"));
            return order != null && "3001".equals(order.getOrdStatusCd()) && "W001".equals(order.getCthWkCode());
        }));
        assertTrue(Robo.waitFor(() -> texts(grid(map)).contains("배달 3건")));
        // Before the assignment the line read 3 waiting and 2 running; moving two calls gives 3 −
        // 2 = 1 waiting and 2 + 2 = 4 running.
        assertEquals("배달요청:1  운행:4", ((TextView) map.findViewById(R.id.tv_ord_status)).getText().toString());

        // nothing left to hand out: the button only asks for an order
        map.findViewById(R.id.btn_wk_allocation).performClick();
        // The courier is still picked on the map, so the button opens a new list for it, now with
        // no rows.
        WkAllocationListActivity empty = next(map, WkAllocationListActivity.class);
        assertTrue(Robo.waitFor(() -> empty.findViewById(R.id.tv_no_items).getVisibility() == android.view.View.VISIBLE));
        empty.findViewById(R.id.btn_wk_allocation).performClick();
        Robo.assertToast("하나 이상의 주문을 선택하세요");
        // The latest dialog is still the dismissed summary, so no new confirmation appeared after
        // the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedAndDeclinedCallsCountAsNotAssigned() {
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);

        // 최배송 has clocked out: the server refuses both calls
        MapProcedures.setAttendCode("W001", "0002");
        // The attendance code is changed before the list opens; the list still shows both calls,
        // and only the server refuses them.
        WkAllocationListActivity offWork = openAllocationList(map, "최배송", "W001");
        offWork.findViewById(R.id.btn_wk_allocation).performClick();
        answer(dialogSaying("최배송 배송원에게 2건을 배차하겠습니까?"), DialogInterface.BUTTON_POSITIVE);
        answer(dialogSaying("총 2건 중에 0건이 배차에 성공하였습니다"), DialogInterface.BUTTON_POSITIVE);
        // Both calls keep their earlier statuses, 2001 and 2002, with no courier.
        assertEquals("2001 ", courierOnServer("0005"));
        assertEquals("2002 ", courierOnServer("0007"));

        // 정배달 is busy: the first call is declined, the second agreed to
        WkAllocationListActivity busy = openAllocationList(map, "정배달", "W002");
        busy.findViewById(R.id.btn_wk_allocation).performClick();
        answer(dialogSaying("정배달 배송원에게 2건을 배차하겠습니까?"), DialogInterface.BUTTON_POSITIVE);
        // The server asks once for each call, so a second question follows the declined first one.
        answer(dialogSaying("정배달 배송원이 2건 배송 중입니다. 배차하시겠습니까?"), DialogInterface.BUTTON_NEGATIVE);
        answer(dialogSaying("정배달 배송원이 2건 배송 중입니다. 배차하시겠습니까?"), DialogInterface.BUTTON_POSITIVE);
        dialogSaying("총 2건 중에 1건이 배차에 성공하였습니다");
        String both = courierOnServer("0005") + ", " + courierOnServer("0007");
        // Either pairing is accepted, so the test does not fix which call was asked about first;
        // the declined call keeps its earlier status of 2001 or 2002.
        assertTrue(both, both.equals("2001 , 3001 W002") || both.equals("3001 W002, 2002 "));
    }

    @Test
    public void allocationDialogFromTheMapsCallMarker() {
        // 최배송 has clocked out before the couriers are loaded: the dialog does not offer it
        MapProcedures.setAttendCode("W001", "0002");
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);
        // pending calls shown, a courier picked: the call's marker opens its menu
        map.findViewById(R.id.cb_toolbar_ready_view_yn).performClick();
        tapCourier(map, grid(map), "최배송");
        started(map, WkMenuDialog.class);
        // Customer markers are keyed by order number plus "EA".
        mapOf(map).getMarker(ordNo("0005") + "EA").performClick();
        OrderMenuDialog menu = next(map, OrderMenuDialog.class);
        RecyclerView cells = menu.findViewById(R.id.rv_btn_list);
        assertTrue(Robo.waitFor(() -> texts(cells).contains("지정배차")));

        tapRow(cells, "지정배차");
        // The menu starts the allocation dialog with the order number as ORDER_NO.
        Intent request = started(menu, WkAllocationDialog.class);
        assertEquals(ordNo("0005"), request.getStringExtra("ORDER_NO"));
        WkAllocationDialog dialog = CourierSteps.open(WkAllocationDialog.class, request);
        RecyclerView couriers = dialog.findViewById(R.id.rv_wk);
        // Only W002 is offered, because W001 was marked as clocked out before the map loaded the
        // couriers.
        assertTrue(texts(couriers).toString(), Robo.waitFor(() -> couriers.getAdapter().getItemCount() == 1 && texts(couriers).contains("정배달")));
        EditText search = dialog.findViewById(R.id.et_wk_name_search);
        // "최" matches only the courier left out, so nothing is listed; "정" brings W002 back.
        search.setText("최");
        assertTrue(Robo.waitFor(() -> couriers.getAdapter().getItemCount() == 0));
        search.setText("정");
        assertTrue(Robo.waitFor(() -> couriers.getAdapter().getItemCount() == 1));

        tapRow(couriers, "정배달");
        // The confirmation is found by its message starting with the courier's name, then its
        // title and full message are checked exactly.
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("정배달")));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("배송원: 미접속", String.valueOf(shadowOf(ask).getTitle()));
        assertEquals("정배달 배송원에게 배차하시겠습니까?", String.valueOf(shadowOf(ask).getMessage()));
        answer(ask, DialogInterface.BUTTON_POSITIVE);
        // 정배달 is already delivering two orders: the server asks again
        answer(dialogSaying("정배달 배송원이 2건 배송 중입니다. 배차하시겠습니까?"), DialogInterface.BUTTON_POSITIVE);

        assertTrue(Robo.waitFor(dialog::isFinishing));
        // The dialog finishes with RESULT_OK after the server has assigned 0005 to W002.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Robo.assertToast("처리되었습니다.");
        assertEquals("3001 W002", courierOnServer("0005"));
        // Robolectric does not pass results back by itself, so the dialog's result is handed to
        // the menu, which finishes on RESULT_OK.
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertTrue(menu.isFinishing());
    }
}

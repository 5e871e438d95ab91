/*
 * Tests the order menu that a board row opens, using OrderSteps to start the main screen, build
 * the menu for an order number and answer the confirmation dialogs. tiles reads the visible tile
 * titles in order, so each expected string fixes both which tiles a status shows and where they
 * stand. The other tests tap one tile, answer what it asks, and then read the order back from
 * OrderProcedures on the stub server. Child dialogs that return results are built and answered by
 * hand through OrderSteps. steps.stop runs before the server stops.
 */
package com.callatra.dialog;

import static com.callatra.activity.order.OrderSteps.answer;
import static com.callatra.activity.order.OrderSteps.menu;
import static com.callatra.activity.order.OrderSteps.ordNo;
import static com.callatra.activity.order.OrderSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.order.OrderSteps;
import com.callatra.entity.database.macro.OrderRepository;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.OrderProcedures;
import stubserver.StubServer;

/** The order menu that a board row opens: its tiles by status and what each action sends. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuDialogTest {

    private StubServer server;
    /**
     * One instance per test; it holds what openMain started so that stop can end it.
     */
    private final OrderSteps steps = new OrderSteps();

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        steps.stop();
        server.stop();
    }

    private static String tiles(OrderMenuDialog menu) {
        // The result is discarded; the lookup runs only for its effect on the menu before its
        // children are read.
        tile(menu, "주문보기");
        RecyclerView list = menu.findViewById(R.id.rv_btn_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Only shown titles are collected, so blank layout cells are left out of the joined
            // string.
            if (title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return String.join(",", titles);
    }

    @Test
    public void tilesFollowTheOrderStatus() {
        steps.openMain();

        // Each board order has its own status, so each line pins the tiles and their order for one
        // status.
        assertEquals("주문보기,출발변경,지정배차,완료변경,메세지전송,대기변경,상세이력,취소변경,페이송금,요금지원,주문복사(요청)",
                tiles(menu(ordNo("0005"))));
        assertEquals("주문보기,완료변경,지정배차,배달요청변경,메세지전송,취소변경,상세이력,배차제한,페이송금,요금지원,주문복사(요청)",
                tiles(menu(ordNo("0003"))));
        // 완료: two blank cells keep 상세이력 in the left column
        assertEquals("주문보기,취소변경,지정배차,배차제한,메세지전송,상세이력,페이송금,취소+정산취소,주문복사(요청)",
                tiles(menu(ordNo("0001"))));
        assertEquals("주문보기,상세이력,메세지전송,페이송금,주문복사(요청)", tiles(menu(ordNo("0002"))));
    }

    @Test
    public void aStatusTileAsksThenChangesTheOrderAndARefusalKeepsTheMenu() {
        steps.openMain();
        String order = ordNo("0005");
        OrderMenuDialog menu = menu(order);

        // The server refuses this change because no courier is assigned, and the menu stays open.
        tile(menu, "출발변경").performClick();
        assertEquals("출발 상태로 변경하시겠습니까?", answer(true));
        Robo.assertToast("배차된 배송원이 없습니다.");
        assertFalse(menu.isFinishing());

        tile(menu, "대기변경").performClick();
        assertEquals("대기 상태로 변경하시겠습니까?", answer(true));
        // An accepted change closes the menu with RESULT_OK, which the opener can use to refresh.
        assertTrue(Robo.waitFor(menu::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertEquals("1002", OrderProcedures.orderStatus(order));
        Robo.assertToast("주문 상태가 변경되었습니다.");
    }

    @Test
    public void cancelWithSettlementCancelsACompletedOrderAndItsSettlement() {
        steps.openMain();
        String order = ordNo("0001");
        OrderMenuDialog menu = menu(order);

        // This tile shows only for the completed order 0001, as the tile lists above show.
        tile(menu, "취소+정산취소").performClick();
        assertEquals("취소 상태로 변경하시겠습니까?", answer(true));

        assertTrue(Robo.waitFor(menu::isFinishing));
        assertEquals("4002", OrderProcedures.orderStatus(order));
        // The stub records the settlement cancellation as a separate flag on the order.
        assertEquals("Y", OrderProcedures.order(order).get("cancelAjYn"));
        assertTrue(OrderSteps.alerted("정산취소가 완료되었습니다."));
    }

    @Test
    public void orderCopyMakesANewRequestFromItThatTheBoardShows() {
        steps.openMain();
        String order = ordNo("0005");
        OrderMenuDialog menu = menu(order);

        tile(menu, "주문복사(요청)").performClick();

        assertTrue(Robo.waitFor(menu::isFinishing));
        Robo.assertToast("처리되었습니다.");
        List<String> numbers = OrderProcedures.orderNumbers();
        // The copy is taken as the last order number the stub issued.
        String copyNo = numbers.get(numbers.size() - 1);
        Map<String, String> copy = OrderProcedures.order(copyNo);
        assertEquals(order, copy.get("orgOrdNo"));
        assertEquals("2001", copy.get("status"));
        assertEquals("01050000005", copy.get("cuTel"));
        assertEquals("후라이드치킨×1, 양념치킨×1", copy.get("goods"));
        // The original order's status stays the same; only a new order is created.
        assertEquals("2001", OrderProcedures.orderStatus(order));
        // The copy reaches the local store only after the clock has moved on, so 11 seconds are
        // passed before polling.
        OrderSteps.pass(Duration.ofSeconds(11));
        assertTrue(Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(copyNo) != null
                && "2001".equals(OrderRepository.getInstance().getOrderInfo(copyNo).getOrdStatusCd())));
    }

    @Test
    public void allocatingABusyCourierAsksAgainBeforeAssigning() {
        steps.openMain();
        String order = ordNo("0005");
        OrderMenuDialog menu = menu(order);

        tile(menu, "지정배차").performClick();
        // The allocation dialog is started for a result; it is built from the recorded request,
        // and its answer is handed back later.
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(menu, WkAllocationDialog.class);
        WkAllocationDialog allocation = OrderSteps.build(WkAllocationDialog.class, request.intent);
        RecyclerView couriers = allocation.findViewById(R.id.rv_wk);
        assertTrue(Robo.waitFor(() -> couriers.getAdapter().getItemCount() == 2));
        // Lays out the list so getChildAt returns bound rows.
        OrderSteps.layout(couriers);
        // each with the orders running now
        assertEquals("최배송|1건", OrderSteps.texts(couriers.getChildAt(0)));
        assertEquals("정배달|2건", OrderSteps.texts(couriers.getChildAt(1)));
        couriers.getChildAt(1).performClick();
        assertEquals("정배달 배송원에게 배차하시겠습니까?", answer(true));
        // The second question appears only because the chosen courier already has 2 running
        // orders.
        assertEquals("정배달 배송원이 2건 배송 중입니다. 배차하시겠습니까?", answer(true));

        // Handing the allocation result back is what makes the menu assign the courier; status and
        // courier code are checked afterward.
        OrderSteps.returnResult(menu, request, allocation);
        assertEquals("3001", OrderProcedures.orderStatus(order));
        assertEquals("W002", OrderProcedures.order(order).get("wkCode"));
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    @Test
    public void addPriceStepsByHundredsNotBelowTheOrdersAndIsSaved() {
        steps.openMain();
        String order = ordNo("0005");
        OrderMenuDialog menu = menu(order);

        tile(menu, "요금지원").performClick();
        OrderDvryAddPriceDialog addPrice = OrderSteps.next(menu, OrderDvryAddPriceDialog.class);
        assertTrue(menu.isFinishing());
        EditText price = addPrice.findViewById(R.id.et_br_add_price);
        assertTrue(Robo.waitFor(() -> "0".equals(price.getText().toString())));
        // Decreasing at 0 leaves 0, so the price never goes below the order's current value.
        addPrice.findViewById(R.id.cl_dec).performClick();
        assertEquals("0", price.getText().toString());
        // Twelve steps of 100 reach 1,200, and the one decrease below leaves 1,100.
        for (int i = 0; i < 12; i++) {
            addPrice.findViewById(R.id.cl_inc).performClick();
        }
        addPrice.findViewById(R.id.cl_dec).performClick();
        assertEquals("1,100", price.getText().toString());
        addPrice.findViewById(R.id.btn_mod).performClick();
        assertTrue(Robo.waitFor(addPrice::isFinishing));
        // The server stores the price without the separator that the field displays.
        assertEquals("1100", OrderProcedures.order(order).get("brAddPrice"));
        assertTrue(OrderSteps.alerted("주문이 수정되었습니다."));

        // opened again, the saved price is the floor
        OrderDvryAddPriceDialog again = OrderSteps.build(OrderDvryAddPriceDialog.class,
                new android.content.Intent(addPrice.getIntent()));
        EditText priceAgain = again.findViewById(R.id.et_br_add_price);
        assertTrue(Robo.waitFor(() -> "1,100".equals(priceAgain.getText().toString())));
        // The saved 1,100 is now the floor, so decreasing leaves it unchanged.
        again.findViewById(R.id.cl_dec).performClick();
        assertEquals("1,100", priceAgain.getText().toString());
    }
}

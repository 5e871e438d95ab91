/*
 * Robolectric tests of one order's detail screen against a stub server whose OrderProcedures holds
 * each order's stored fields and status. Each test opens the main screen through OrderSteps so its
 * data service runs, then opens an order either from a board row or directly with
 * OrderSteps.detail(ordNo(...)). It taps bottom buttons and answers the confirmations they raise
 * with OrderSteps.answer. The screen side is checked through the action-bar subtitle, which ends
 * in the status tag, and the list of bottom buttons; the server side is checked through the stored
 * status code and fields. Dialogs started for a result are built from their intent, and their
 * result is passed back with OrderSteps.returnResult.
 */
package com.callatra.activity.order;

import static com.callatra.activity.order.OrderSteps.answer;
import static com.callatra.activity.order.OrderSteps.detail;
import static com.callatra.activity.order.OrderSteps.ordNo;
import static com.callatra.activity.order.OrderSteps.text;
import static com.callatra.activity.order.OrderSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.AddPaymentDialog;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.OrderHistoryDialog;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.dialog.PaymentDialog;
import com.callatra.dialog.WkAllocationDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.fragment.order.OrderListFragment;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.van.VanPaymentActivity;
import stubserver.OrderProcedures;
import stubserver.StubServer;

/** One order's detail screen, opened from the board: what it shows and the status changes its buttons send. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Started per test in start() and stopped in stop(); OrderProcedures reads the orders held by
     * the stub server.
     */
    private StubServer server;
    /**
     * Holds the main screen and data service for one test, and is stopped before the server.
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

    private static String subtitle(OrderDetailActivity detail) {
        CharSequence subtitle = detail.getSupportActionBar().getSubtitle();
        // A null subtitle is read as "" so waitFor lambdas can test endsWith while the order
        // loads.
        return subtitle == null ? "" : subtitle.toString();
    }

    /** The bottom buttons shown, in layout order. */
    private static String buttons(OrderDetailActivity detail) {
        // The visible button texts of the bottom bar joined with "|", e.g. "접수|배차|…|기타", which
        // changes with the order's status.
        return texts(detail.findViewById(R.id.vg_bottom));
    }

    /** Taps a bottom button and confirms the question it asks. */
    private static void confirmStatus(OrderDetailActivity detail, int button) {
        // The click raises a confirmation and answer(true) accepts it, so this order of calls is
        // required.
        detail.findViewById(button).performClick();
        answer(true);
    }

    @Test
    public void boardRowOpensTheOrderWithItsStoreCustomerAddressGoodsFeesAndPayment() {
        MainActivity main = steps.openMain();
        // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives the first page,
        // here the board list with every order.
        OrderListFragment all = (OrderListFragment) main.orderFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
        RecyclerView rows = all.getView().findViewById(R.id.rv_order_delivery);
        // Waits for all five stub orders to be bound before laying the rows out.
        assertTrue(Robo.waitFor(() -> rows.getAdapter().getItemCount() == 5));
        OrderSteps.layout(rows);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row is picked by its shown number "5", not by its position on the board.
            if ("5".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_ord_no)).getText())) {
                row = rows.getChildAt(i);
            }
        }
        row.performClick();
        OrderMenuDialog menu = OrderSteps.next(main, OrderMenuDialog.class);
        OrderSteps.tile(menu, "주문보기").performClick();
        OrderDetailActivity detail = OrderSteps.next(menu, OrderDetailActivity.class);
        // The detail loads asynchronously, so the filled-in shop name shows that the load has
        // arrived.
        assertTrue(Robo.waitFor(() -> text(detail, R.id.tv_order_shop_name).length() > 0));

        assertEquals("주문번호 000005 [요청]", subtitle(detail));
        assertEquals("강남치킨", text(detail, R.id.tv_order_shop_name));
        assertEquals("010-5000-0005", text(detail, R.id.et_customer_phone_number));
        assertEquals("서울특별시 강남구 역삼동 736-1", text(detail, R.id.et_address_1));
        assertEquals("역삼중앙상가", text(detail, R.id.et_address_buildingName));
        assertEquals("2층", text(detail, R.id.et_address_2));
        assertEquals("0.314km", text(detail, R.id.tv_address_distance));
        RecyclerView goods = detail.findViewById(R.id.rv_goods_group);
        OrderSteps.layout(goods);
        assertEquals("후라이드치킨|18,000|1|18,000", texts(goods.getChildAt(0)));
        assertEquals("양념치킨|19,000|1|19,000", texts(goods.getChildAt(1)));
        assertEquals("가맹점 결제", text(detail, R.id.tv_dvry_pay_type));
        assertEquals("3,500", text(detail, R.id.et_fees));
        assertEquals("배달 1건", text(detail, R.id.tv_agencies_count));
        assertEquals("3,500원", text(detail, R.id.tv_total_dvry_amt));
        // 18,000 + 19,000 from the two goods rows gives the 37,000 order amount, and the pay
        // amount equals it.
        assertEquals("37,000", text(detail, R.id.et_ord_amt));
        assertEquals("37,000", text(detail, R.id.et_pay_amt));
        assertEquals("카드", text(detail, R.id.btn_charge_type));
        // 주문 12분 전: the elapsed time runs on from the order time
        assertTrue(Robo.waitFor(() -> text(detail, R.id.tv_progress_time).matches("1[23]분 \\d\\d초")));
        // 요청 상태에서 쓸 수 있는 버튼 (and those shown in every status)
        assertEquals("접수|배차|출발|상품완료|문의|대기|수정|수정후요청|재정산|닫기|기타", buttons(detail));
    }

    @Test
    public void statusButtonsAllocateStartAndCompleteTheOrder() {
        steps.openMain();
        String order = ordNo("0005");
        OrderDetailActivity detail = detail(order);

        // The courier dialog is started for a result, so it is built from that intent and its
        // result is returned to the detail screen.
        detail.findViewById(R.id.btn_bottom_status_allocation).performClick();
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(detail, WkAllocationDialog.class);
        WkAllocationDialog allocation = OrderSteps.build(WkAllocationDialog.class, request.intent);
        RecyclerView couriers = allocation.findViewById(R.id.rv_wk);
        assertTrue(Robo.waitFor(() -> couriers.getAdapter().getItemCount() == 2));
        OrderSteps.layout(couriers);
        assertTrue(texts(couriers.getChildAt(0)), texts(couriers.getChildAt(0)).startsWith("최배송"));
        couriers.getChildAt(0).performClick();
        // answer returns the text of the question it accepted, here the courier name being
        // allocated.
        assertEquals("최배송 배송원에게 배차하시겠습니까?", answer(true));
        OrderSteps.returnResult(detail, request, allocation);
        // The server now stores 3001 and courier W001, while the screen shows [배차] and the courier
        // call button.
        assertEquals("3001", OrderProcedures.orderStatus(order));
        assertEquals("W001", OrderProcedures.order(order).get("wkCode"));
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[배차]")));
        assertEquals("☏ 최배송", text(detail, R.id.btn_cth_wk));

        confirmStatus(detail, R.id.btn_bottom_status_start);
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[출발]")));
        assertEquals("3003", OrderProcedures.orderStatus(order));
        // Each accepted status change raises this alert after the server answers.
        assertTrue(OrderSteps.alerted("주문 상태가 변경되었습니다."));

        confirmStatus(detail, R.id.btn_bottom_status_complete);
        // Completing the order closes the screen.
        assertTrue(Robo.waitFor(detail::isFinishing));
        assertEquals("4001", OrderProcedures.orderStatus(order));
        // the board learns it on its next sync
        OrderSteps.pass(Duration.ofSeconds(11));
        assertTrue(Robo.waitFor(() -> "4001".equals(OrderRepository.getInstance().getOrderInfo(order).getOrdStatusCd())));
    }

    @Test
    public void waitButtonHoldsTheOrderAndThenReleasesIt() {
        steps.openMain();
        String order = ordNo("0005");
        OrderDetailActivity detail = detail(order);

        // The wait button toggles: the first tap holds the order (1002) and relabels itself 대기해제.
        detail.findViewById(R.id.btn_bottom_status_wait).performClick();
        assertEquals("대기 상태로 변경하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[대기]")));
        assertEquals("1002", OrderProcedures.orderStatus(order));
        assertEquals("대기해제", text(detail, R.id.btn_bottom_status_wait));

        // a held order is released (1003), which the server keeps as a request again
        confirmStatus(detail, R.id.btn_bottom_status_wait);
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[요청]")));
        // After the release the server stores the order as a request again (2001), and the button
        // reads 대기 once more.
        assertEquals("2001", OrderProcedures.orderStatus(order));
        assertEquals("대기", text(detail, R.id.btn_bottom_status_wait));
    }

    @Test
    public void buttonsCheckTheStatusFirstAndAServerRefusalKeepsTheOrder() {
        steps.openMain();
        String order = ordNo("0005");
        OrderDetailActivity detail = detail(order);

        // Both of these are refused on the screen from the status alone: receipt because the order
        // is already received, re-adjust because the order is not completed.
        detail.findViewById(R.id.btn_bottom_status_receipt).performClick();
        Robo.assertToast("이미 접수 상태입니다");
        detail.findViewById(R.id.btn_bottom_update_re_aj).performClick();
        Robo.assertToast("완료된 오더만 재정산 가능합니다.");
        // No dialog is shown, so these checks run before any confirmation is raised.
        assertNull(OrderSteps.shownDialog());

        // 출발: asked first; 취소 sends nothing
        detail.findViewById(R.id.btn_bottom_status_start).performClick();
        // Declining returns the question and sends nothing.
        assertEquals("출발 상태로 변경하시겠습니까?", answer(false));
        // 확인: the server refuses an order without a courier and the screen keeps it
        confirmStatus(detail, R.id.btn_bottom_status_start);
        // The server refuses the start because no courier is allocated; status 2001, the [요청] tag
        // and the open screen all stay as they were.
        Robo.assertToast("배차된 배송원이 없습니다.");
        assertEquals("2001", OrderProcedures.orderStatus(order));
        assertTrue(subtitle(detail).endsWith("[요청]"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void cancelToCopyPutsACopyOfACompletedOrderUpForRequest() {
        steps.openMain();
        String order = ordNo("0001");
        OrderDetailActivity detail = detail(order);
        // Order 0001 is completed, so its bar offers 취소후복사.
        assertTrue(buttons(detail), buttons(detail).contains("취소후복사|"));

        // No confirmation is answered here; the tap alone sends the request and closes the screen.
        detail.findViewById(R.id.btn_bottom_status_cancel_to_copy).performClick();

        assertTrue(Robo.waitFor(detail::isFinishing));
        List<String> numbers = OrderProcedures.orderNumbers();
        // The copy is the last stored order; it points back with orgOrdNo, starts at 2001 without
        // a courier, and keeps the customer and goods.
        Map<String, String> copy = OrderProcedures.order(numbers.get(numbers.size() - 1));
        assertEquals(order, copy.get("orgOrdNo"));
        assertEquals("2001", copy.get("status"));
        assertEquals("", copy.get("wkCode"));
        assertEquals("01050000001", copy.get("cuTel"));
        assertEquals("후라이드치킨×1", copy.get("goods"));
        // The completed original keeps its 4001 status.
        assertEquals("4001", OrderProcedures.orderStatus(order));
    }

    @Test
    public void reAdjustSavesTheCompletedOrderAndSettlesItAgain() {
        steps.openMain();
        String order = ordNo("0001");
        OrderDetailActivity detail = detail(order);
        OrderSteps.alerts();

        detail.findViewById(R.id.btn_bottom_update_re_aj).performClick();
        // Re-adjusting asks first, then alerts, closes the screen and leaves the stored status
        // unchanged.
        assertEquals("재정산 하시겠습니까?", answer(true));

        assertTrue(OrderSteps.alerted("재정산되었습니다."));
        assertTrue(detail.isFinishing());
        assertEquals("4001", OrderProcedures.orderStatus(order));
    }

    @Test
    public void settlementOfACancelledOrderIsCancelledOnce() {
        steps.openMain();
        String order = ordNo("0002");
        OrderDetailActivity detail = detail(order);
        // Order 0002 is a cancelled order, so the cancel-to-settlement button is refused with a
        // toast.
        assertTrue(subtitle(detail).endsWith("[취소]"));

        detail.findViewById(R.id.btn_bottom_status_cancel_to_aj).performClick();
        Robo.assertToast("이미 취소 상태입니다");

        detail.findViewById(R.id.btn_bottom_cancel_aj).performClick();
        // the screen reloads the order after the cancel, and shows its store again
        ((TextView) detail.findViewById(R.id.tv_order_shop_name)).setText("");
        assertEquals("정산을 취소하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(() -> "Y".equals(OrderProcedures.order(order).get("cancelAjYn"))));
        assertTrue(OrderSteps.alerted("정산취소가 완료되었습니다."));

        // reloaded: a second try is refused on the screen
        assertTrue(Robo.waitFor(() -> text(detail, R.id.tv_order_shop_name).length() > 0));
        detail.findViewById(R.id.btn_bottom_cancel_aj).performClick();
        Robo.assertToast("이미 정산취소가 완료된 상태입니다");
    }

    @Test
    public void updateSavesTheEditedFeeAddPriceAndMemo() {
        steps.openMain();
        String order = ordNo("0005");
        OrderDetailActivity detail = detail(order);

        // One tap raises the fee by 100: 3,500 becomes 3,600.
        detail.findViewById(R.id.btn_fees_increase).performClick();
        assertEquals("3,600", text(detail, R.id.et_fees));
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.btn_br_add_price_increase).performClick();
        }
        // Two raises (200) followed by three lowers end at 0, not -100, so the branch add price
        // stops at zero.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.btn_br_add_price_decrease).performClick();
        }
        assertEquals("0", text(detail, R.id.et_br_add_price));
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.btn_br_add_price_increase).performClick();
        }
        // 배달비 합계 = 배달비 + 할증 + 패널티 + 지점 추가금
        assertEquals("3,800원", text(detail, R.id.tv_total_dvry_amt));
        ((EditText) detail.findViewById(R.id.et_memo)).setText("공동현관 호출");

        detail.findViewById(R.id.btn_bottom_update).performClick();

        // Saving closes the screen; the server keeps the edited fee, add price and memo, and
        // leaves the status at 2001.
        assertTrue(Robo.waitFor(detail::isFinishing));
        Map<String, String> stored = OrderProcedures.order(order);
        assertEquals("3600", stored.get("dvryAmt"));
        assertEquals("200", stored.get("brAddPrice"));
        assertEquals("공동현관 호출", stored.get("memo"));
        assertEquals("2001", stored.get("status"));
        assertTrue(OrderSteps.alerted("주문이 수정되었습니다."));
    }

    @Test
    public void anAddedPaymentInCashIsAcceptedOnItsOrder() {
        steps.openMain();
        String order = ordNo("0004");
        OrderDetailActivity detail = detail(order);

        detail.findViewById(R.id.btn_payment).performClick();
        // The payment dialog is started for a result from the detail screen and built from that
        // intent.
        PaymentDialog payment = OrderSteps.build(PaymentDialog.class,
                OrderSteps.startedForResult(detail, PaymentDialog.class).intent);
        payment.findViewById(R.id.btn_add_payment).performClick();
        AddPaymentDialog add = OrderSteps.next(payment, AddPaymentDialog.class);
        add.findViewById(R.id.vg_cash).performClick();
        ((EditText) add.findViewById(R.id.et_amt)).setText("4500");
        add.findViewById(R.id.btn_payment).performClick();

        // The added cash payment of 4500 is approved, which closes the add dialog and shows a
        // toast.
        assertTrue(Robo.waitFor(add::isFinishing));
        assertTrue(ShadowToast.showedToast("승인되었습니다"));
        // the order's history tells of it
        OrderMenuDialog menu = OrderSteps.menu(order);
        OrderSteps.tile(menu, "상세이력").performClick();
        RecyclerView history = OrderSteps.next(menu, OrderHistoryDialog.class).findViewById(R.id.rv_wk);
        assertTrue(Robo.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0));
        OrderSteps.layout(history);
        // The history line names the added payment with the order number plus "-1" as its own
        // number.
        assertTrue(texts(history), texts(history).contains("추가결제 현금 4500원 (" + order + "-1)"));
    }

    @Test
    public void anOrderWithoutAPayTypeOpensItsPaymentsWithCashSelected() {
        steps.openMain();
        OrderDetailActivity detail = detail(ordNo("0004"));

        detail.findViewById(R.id.btn_payment).performClick();
        Intent intent = OrderSteps.startedForResult(detail, PaymentDialog.class).intent;
        // The order is handed over serialized in the intent; its pay type is cleared and the order
        // is put back before the dialog is built, so the dialog sees an order with no pay type.
        ResOrderDetail.OrderDetail order = (ResOrderDetail.OrderDetail) intent.getSerializableExtra("ORDER_DETAIL");
        order.setPayTypeCd(null);
        intent.putExtra("ORDER_DETAIL", order);
        PaymentDialog payment = OrderSteps.build(PaymentDialog.class, intent);
        // With no pay type the dialog selects cash, and the add dialog opened from it selects cash
        // too.
        assertTrue(payment.findViewById(R.id.vg_cash).isSelected());
        assertFalse(payment.findViewById(R.id.vg_card).isSelected());

        payment.findViewById(R.id.btn_add_payment).performClick();
        AddPaymentDialog add = OrderSteps.next(payment, AddPaymentDialog.class);
        assertTrue(add.findViewById(R.id.vg_cash).isSelected());
        assertFalse(add.findViewById(R.id.vg_card).isSelected());
    }

    @Test
    public void anInquiryIsTakenAsAReceiptOrCancelled() {
        steps.openMain();
        String taken = ordNo("0005");
        OrderDetailActivity detail = detail(taken);

        // Inquiry sets 4003 and changes the bar: 취소 and 취소후정산취소 appear, and the allocation buttons
        // go away.
        confirmStatus(detail, R.id.btn_bottom_status_inquiry);
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[문의]")));
        assertEquals("4003", OrderProcedures.orderStatus(taken));
        assertEquals("접수|상품완료|취소|대기|수정|재정산|취소후정산취소|닫기|기타", buttons(detail));
        // 접수 (1001) closes the screen
        detail.findViewById(R.id.btn_bottom_status_receipt).performClick();
        assertEquals("접수 상태로 변경하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(detail::isFinishing));
        // Receipt from inquiry stores 1001 and closes the screen.
        assertEquals("1001", OrderProcedures.orderStatus(taken));

        String cancelled = ordNo("0007");
        OrderDetailActivity other = detail(cancelled);
        // A second order goes to inquiry the same way and is cancelled from there, which stores
        // 4002 and closes the screen.
        confirmStatus(other, R.id.btn_bottom_status_inquiry);
        assertTrue(Robo.waitFor(() -> subtitle(other).endsWith("[문의]")));
        other.findViewById(R.id.btn_bottom_status_cancel).performClick();
        assertEquals("취소 상태로 변경하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(other::isFinishing));
        assertEquals("4002", OrderProcedures.orderStatus(cancelled));
    }

    @Test
    public void courierCancelAndReadyAfterWaitPutOrdersBackToRequest() {
        steps.openMain();
        String allocated = ordNo("0004");
        OrderDetailActivity detail = detail(allocated);
        // Order 0004 has a courier, so the call button is shown before the courier cancel.
        assertEquals("☏ 최배송", text(detail, R.id.btn_cth_wk));

        detail.findViewById(R.id.btn_bottom_status_wk_cancel).performClick();
        assertEquals("배달요청 상태로 변경하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(() -> subtitle(detail).endsWith("[재요청]")));
        // The courier cancel clears the stored courier, hides the call button and tags the order
        // [재요청].
        assertEquals("", OrderProcedures.order(allocated).get("wkCode"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cth_wk).getVisibility());

        String waiting = ordNo("0006");
        OrderDetailActivity held = detail(waiting);
        // Order 0006 is held, and the ready button returns it to request status (2001).
        assertTrue(subtitle(held).endsWith("[대기]"));
        held.findViewById(R.id.btn_bottom_update_ready).performClick();
        assertEquals("요청 상태로 변경하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(() -> subtitle(held).endsWith("[요청]")));
        assertEquals("2001", OrderProcedures.orderStatus(waiting));
    }

    @Test
    public void cardPaymentThroughAConnectedTerminalIsApprovedRecordedAndShown() {
        steps.openMain();
        String order = ordNo("0005");
        OrderDetailActivity detail = detail(order);
        // The terminal hook is static and answers every approval with "30001234", so it is reset
        // in finally to keep it from reaching other tests.
        VanPaymentActivity.connectTerminal((shop, transaction) -> "30001234");
        try {
            detail.findViewById(R.id.btn_payment).performClick();
            ShadowActivity.IntentForResult request = OrderSteps.startedForResult(detail, PaymentDialog.class);
            PaymentDialog payment = OrderSteps.build(PaymentDialog.class, request.intent);
            // the store's terminals load first
            OrderSteps.settled();
            payment.findViewById(R.id.vg_card).performClick();
            payment.findViewById(R.id.btn_payment).performClick();
            OrderSteps.returnResult(detail, request, payment);
            // The card approval ends the payment dialog with RESULT_OK, which is passed back to
            // the detail screen.
            assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        } finally {
            VanPaymentActivity.connectTerminal(null);
        }
        // Lets the approval reach the server before the payment dialog is opened again.
        OrderSteps.settled();

        // the server keeps the approval: the order's payment now offers its cancel, and nothing is left to resend
        detail.findViewById(R.id.btn_payment).performClick();
        PaymentDialog again = OrderSteps.build(PaymentDialog.class, OrderSteps.startedForResult(detail, PaymentDialog.class).intent);
        // The reopened dialog is built from the order as the server now holds it, so it offers the
        // approval's cancel and shows its number.
        assertEquals("승인취소", text(again, R.id.btn_payment));
        assertEquals("승인번호: 30001234", text(again, R.id.tv_card_appr_num));
        assertNull(OrderSteps.shownDialog());
    }

    @Test
    public void theChargeTypeButtonShowsTheTypeChosenInTheChoice() {
        steps.openMain();
        OrderDetailActivity detail = detail(ordNo("0005"));
        assertEquals("카드", text(detail, R.id.btn_charge_type));

        detail.findViewById(R.id.btn_charge_type).performClick();
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(detail, ChoiceDialog.class);
        // The choice returns position 1 with action "ChargeType", and the button then shows 현금.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("ACTION", "ChargeType").putExtra("POSITION", 1));

        assertEquals("현금", text(detail, R.id.btn_charge_type));
    }
}

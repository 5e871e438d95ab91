/*
 * Drives the new delivery request form from the main screen's request button against a stub
 * server. It covers customer search by phone, goods with options and add-ons, ready time, memo
 * macros, fees, delivery count, delivery groups, store changes and address search. It ends with
 * the request itself and what the server stores. Screens started for a result are never launched:
 * each test captures the intent, builds the screen from it with OrderSteps, and hands its result
 * back with returnResult, so nested pickers return inside out. OrderProcedures reads back the stub
 * server's orders.
 */
package com.callatra.activity.order;

import static com.callatra.activity.order.OrderSteps.answer;
import static com.callatra.activity.order.OrderSteps.text;
import static com.callatra.activity.order.OrderSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.GoodsChoiceDialog;
import com.callatra.dialog.MacroSearchDialog;
import com.callatra.dialog.OrdMemoMacroDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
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

import stubserver.OrderProcedures;
import stubserver.StubServer;

/** The new delivery request: MainActivity's request button opens the order form blank (SEARCH_GUBUN "0"). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryRequestTest {

    private StubServer server;
    /**
     * Holds the screens the tests open, and stop closes them before the server goes down.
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

    private OrderDetailActivity openForm() {
        MainActivity main = steps.openMain();
        main.findViewById(R.id.btn_delivery_request).performClick();
        OrderDetailActivity form = OrderSteps.next(main, OrderDetailActivity.class);
        // The shop name appears once the form's store data has loaded, and every test starts from
        // that point.
        assertTrue(Robo.waitFor(() -> text(form, R.id.tv_order_shop_name).length() > 0));
        return form;
    }

    /** The row of a list that shows text, after laying the list out. */
    private static View row(RecyclerView list, String text) {
        // Waits for at least one item, then lays the list out so its visible rows exist as
        // children.
        assertTrue("rows of " + text, Robo.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        OrderSteps.layout(list);
        // Only laid-out children are searched, so a row beyond the visible area is not found and
        // the helper fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** Picks an entry of the ChoiceDialog that the screen started for a result, and hands the result back. */
    private static void choose(Activity from, int position) {
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(from, ChoiceDialog.class);
        ChoiceDialog dialog = OrderSteps.build(ChoiceDialog.class, request.intent);
        GridView grid = dialog.findViewById(R.id.gv);
        // Grid items come in after the dialog is built, so the wait must see more children than
        // the position before clicking.
        assertTrue(Robo.waitFor(() -> grid.getChildCount() > position));
        grid.getChildAt(position).performClick();
        // Returns the dialog's result to the screen that asked for it.
        OrderSteps.returnResult(from, request, dialog);
    }

    @Test
    public void requestWithCustomerGoodsReadyTimeAndMemoIsStoredAndReachesTheBoard() {
        OrderDetailActivity form = openForm();
        assertEquals("강남치킨", text(form, R.id.tv_order_shop_name));

        // 고객 전화번호로 검색: the customer's one address is taken and its fee asked
        ((EditText) form.findViewById(R.id.et_customer_phone_number)).setText("01050000001");
        // The phone search fills the address fields and then asks for the fee; a fee of 3,000 is
        // the last step, so waiting on it covers the fields as well.
        form.findViewById(R.id.btn_customer_search).performClick();
        assertTrue(Robo.waitFor(() -> "3,000".equals(text(form, R.id.et_fees))));
        assertEquals("서울특별시 강남구 역삼동 712-3", text(form, R.id.et_address_1));
        assertEquals("역삼푸른아파트", text(form, R.id.et_address_buildingName));
        assertEquals("101동 1203호", text(form, R.id.et_address_2));
        assertEquals("0.227km", text(form, R.id.tv_address_distance));
        assertEquals("할증:500", text(form, R.id.tv_dvry_ex_charge));

        // 상품: one plain goods and one with an option and an add-on
        form.findViewById(R.id.btn_menu_goods).performClick();
        // The goods screen is built from the captured intent rather than run as a started
        // activity.
        ShadowActivity.IntentForResult goodsRequest = OrderSteps.startedForResult(form, OrderDetailGoodsActivity.class);
        OrderDetailGoodsActivity goods = OrderSteps.build(OrderDetailGoodsActivity.class, goodsRequest.intent);
        RecyclerView catalog = goods.findViewById(R.id.rv_goods);
        // A plain goods is added by a tap on its row.
        row(catalog, "후라이드치킨").findViewById(R.id.vg_bg).performClick();
        // A goods with options starts the option dialog for a result instead of being added
        // straight away.
        row(catalog, "양념치킨").findViewById(R.id.vg_bg).performClick();
        ShadowActivity.IntentForResult optionRequest = OrderSteps.startedForResult(goods, GoodsChoiceDialog.class);
        GoodsChoiceDialog options = OrderSteps.build(GoodsChoiceDialog.class, optionRequest.intent);
        RecyclerView optionRows = options.findViewById(R.id.rv_option);
        // Option page first: one option row, then next; add-on page after: one plus on an add-on,
        // then next.
        row(optionRows, "순살 변경").performClick();
        options.findViewById(R.id.ll_option1_next).performClick();
        row(optionRows, "치즈볼").findViewById(R.id.btn_plus).performClick();
        options.findViewById(R.id.ll_option5_next).performClick();
        // Results go back inside out: option dialog to goods screen, then goods screen to form.
        OrderSteps.returnResult(goods, optionRequest, options);
        goods.findViewById(R.id.btn_ok).performClick();
        OrderSteps.returnResult(form, goodsRequest, goods);
        // With no discount, the order amount and the pay amount are equal.
        assertEquals("42,000", text(form, R.id.et_ord_amt));
        assertEquals("42,000", text(form, R.id.et_pay_amt));

        // 조리시간 30분, 메모 매크로, 배달비 +100
        form.findViewById(R.id.btn_ready_time).performClick();
        // Grid position 6 is the 30-minute ready time.
        choose(form, 6);
        assertEquals("30분", text(form, R.id.btn_ready_time));
        ((EditText) form.findViewById(R.id.et_memo)).setText("현관 비밀번호 1234");
        // The macro at position 1 is put in front of the typed memo, with a space between them.
        form.findViewById(R.id.btn_memo_macro).performClick();
        choose(form, 1);
        assertEquals("도착 전 전화 주세요 현관 비밀번호 1234", text(form, R.id.et_memo));
        // Each press adds 100, so 3,000 becomes 3,100, and the total delivery amount follows with
        // a won sign.
        form.findViewById(R.id.btn_fees_increase).performClick();
        assertEquals("3,100", text(form, R.id.et_fees));
        assertEquals("3,100원", text(form, R.id.tv_total_dvry_amt));

        // Counting beforehand lets the new order be found as the last number after exactly one was
        // added.
        int before = OrderProcedures.orderNumbers().size();
        form.findViewById(R.id.btn_bottom_request).performClick();
        // answer(true) confirms the dialog and gives back the text it showed.
        assertEquals("주문이 배달요청 상태로 접수됩니다. 접수하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(form::isFinishing));
        List<String> numbers = OrderProcedures.orderNumbers();
        assertEquals(before + 1, numbers.size());
        String order = numbers.get(numbers.size() - 1);
        Map<String, String> stored = OrderProcedures.order(order);
        assertEquals("2001", stored.get("status"));
        assertEquals("ST001", stored.get("stCode"));
        assertEquals("01050000001", stored.get("cuTel"));
        // The stored address is the three address fields joined by spaces.
        assertEquals("서울특별시 강남구 역삼동 712-3 역삼푸른아파트 101동 1203호", stored.get("addr"));
        assertEquals("도착 전 전화 주세요 현관 비밀번호 1234", stored.get("memo"));
        // Stored amounts and times drop their formatting: 30분 becomes 30 and 3,100 becomes 3100.
        assertEquals("30", stored.get("readyTime"));
        assertEquals("D01", stored.get("dvryTypeCd"));
        assertEquals("3100", stored.get("dvryAmt"));
        assertEquals("42000", stored.get("ordAmt"));
        // Goods are written as name×count, options in brackets, add-ons after a plus.
        assertEquals("후라이드치킨×1, 양념치킨(순살 변경)×1 +치즈볼×1", stored.get("goods"));
        // Success is an alert that carries the new order number.
        assertTrue(OrderSteps.alerted("주문이 접수되었습니다. (주문번호 " + order + ")"));

        // the board shows it after its next sync
        OrderSteps.pass(Duration.ofSeconds(11));
        assertTrue(Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(order) != null
                && "2001".equals(OrderRepository.getInstance().getOrderInfo(order).getOrdStatusCd())));
    }

    @Test
    public void aSharedDeliveryGroupFromTheListCarriesTheRequest() {
        OrderDetailActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_customer_phone_number)).setText("01050000001");
        form.findViewById(R.id.btn_customer_search).performClick();
        assertTrue(Robo.waitFor(() -> "3,000".equals(text(form, R.id.et_fees))));

        form.findViewById(R.id.btn_menu_dvry).performClick();
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(form, OrderDetailDvryActivity.class);
        OrderDetailDvryActivity groups = OrderSteps.build(OrderDetailDvryActivity.class, request.intent);
        // Picking the shared group and returning it sets the delivery type the request will carry.
        row(groups.findViewById(R.id.rv_dvry_group), "역삼공유배송").performClick();
        OrderSteps.returnResult(form, request, groups);
        // Returning a group leaves the form open for the request.
        assertFalse(form.isFinishing());

        form.findViewById(R.id.btn_bottom_request).performClick();
        assertEquals("주문이 배달요청 상태로 접수됩니다. 접수하시겠습니까?", answer(true));
        assertTrue(Robo.waitFor(form::isFinishing));
        List<String> numbers = OrderProcedures.orderNumbers();
        // The shared group's request is stored with D02, where the plain request stored D01.
        assertEquals("D02", OrderProcedures.order(numbers.get(numbers.size() - 1)).get("dvryTypeCd"));
    }

    @Test
    public void addressSearchUsesTheAddressServiceWithinTheChosenRadius() {
        OrderDetailActivity form = openForm();

        form.findViewById(R.id.btn_search_address).performClick();
        ShadowActivity.IntentForResult request = OrderSteps.startedForResult(form, MacroSearchDialog.class);
        MacroSearchDialog search = OrderSteps.build(MacroSearchDialog.class, request.intent);
        EditText query = search.findViewById(R.id.et_address_search);
        RecyclerView results = search.findViewById(R.id.rv_address);
        // An empty search is refused with a toast.
        search.findViewById(R.id.btn_address_search).performClick();
        Robo.assertToast("검색 할 주소를 입력하세요.");

        // 분당 is farther than the default 5 km from the store
        query.setText("정자동");
        search.findViewById(R.id.btn_address_search).performClick();
        // Lets the search finish, so the empty result below is an answer and not a pending call.
        OrderSteps.settled();
        // Zero hits: the place lies outside the default 5 km radius from the store.
        assertEquals(0, results.getAdapter().getItemCount());
        search.findViewById(R.id.btn_address_search).performClick();
        // Repeating the same query is refused.
        Robo.assertToast("같은 검색어로 다시 검색할 수 없습니다. 검색어를 바꾸거나 지운 뒤 검색해 주세요.");

        search.findViewById(R.id.btn_toolbar_addr_search_dis).performClick();
        // Distance grid position 8 stores 20 in preferences under ST_WORK_ADDR_DIS.
        choose(search, 8);
        assertEquals("20", PrefsStore.getInstance().getString("ST_WORK_ADDR_DIS", ""));
        // After the radius change, the same query is accepted again and now finds the building.
        search.findViewById(R.id.btn_address_search).performClick();
        row(results, "분당정자타워").performClick();
        OrderSteps.returnResult(form, request, search);

        assertEquals("경기도 성남시 분당구 정자동 178-1", text(form, R.id.et_address_1));
        assertEquals("분당정자타워", text(form, R.id.et_address_buildingName));
        // the fee and distance for the new address come from the server
        assertTrue(Robo.waitFor(() -> "18,500".equals(text(form, R.id.et_fees))));
        // 16.907 km lies between the old 5 km radius and the new 20 km one.
        assertEquals("16.907km", text(form, R.id.tv_address_distance));
        assertEquals("18,500원", text(form, R.id.tv_total_dvry_amt));
    }

    @Test
    public void anotherStoreStartsTheAddressOverAndTheGroupListOffersItsGroups() {
        OrderDetailActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_customer_phone_number)).setText("01050000001");
        form.findViewById(R.id.btn_customer_search).performClick();
        assertTrue(Robo.waitFor(() -> "3,000".equals(text(form, R.id.et_fees))));

        form.findViewById(R.id.btn_menu_store).performClick();
        ShadowActivity.IntentForResult storeRequest = OrderSteps.startedForResult(form, OrderDetailStoreActivity.class);
        OrderDetailStoreActivity stores = OrderSteps.build(OrderDetailStoreActivity.class, storeRequest.intent);
        RecyclerView storeRows = stores.findViewById(R.id.rv_store_group);
        row(storeRows, "역삼피자").performClick();
        OrderSteps.returnResult(form, storeRequest, stores);

        // Choosing another store takes its name and address and clears the customer address. It
        // also resets the fee to 0 and switches the session's store code.
        assertEquals("역삼피자", text(form, R.id.tv_order_shop_name));
        assertEquals("서울특별시 강남구 논현로 508", text(form, R.id.et_sa_app_addr));
        assertEquals("", text(form, R.id.et_address_1));
        assertEquals("0", text(form, R.id.et_fees));
        assertEquals("ST002", SessionStore.getInstance().getStCode());

        form.findViewById(R.id.btn_menu_dvry).performClick();
        ShadowActivity.IntentForResult groupRequest = OrderSteps.startedForResult(form, OrderDetailDvryActivity.class);
        // The group list is asked for with the new store's code.
        assertEquals("ST002", groupRequest.intent.getStringExtra("ST_CODE"));
        OrderDetailDvryActivity groups = OrderSteps.build(OrderDetailDvryActivity.class, groupRequest.intent);
        RecyclerView groupRows = groups.findViewById(R.id.rv_dvry_group);
        // the store's own group first, then the groups it may order through (with surcharge and phone)
        assertEquals("(내그룹)|미할증|", texts(groupRows.getChildAt(0)));
        assertEquals("역삼공유배송|미할증|02-2222-0000", texts(row(groupRows, "역삼공유배송")));
        row(groupRows, "(내그룹)").performClick();
        OrderSteps.returnResult(form, groupRequest, groups);
        assertFalse(form.isFinishing());
    }

    @Test
    public void feeStepsByHundredsAndEachDeliveryCountAsksTheFeeAgain() {
        OrderDetailActivity form = openForm();

        // The fee stops at 0 and does not go below it.
        form.findViewById(R.id.btn_fees_decrease).performClick();
        assertEquals("0", text(form, R.id.et_fees));
        for (int i = 0; i < 3; i++) {
            form.findViewById(R.id.btn_fees_increase).performClick();
        }
        // Three presses of 100 give 300, and the total follows.
        assertEquals("300", text(form, R.id.et_fees));
        assertEquals("300원", text(form, R.id.tv_total_dvry_amt));

        // 배달건수 1..3 (shown 1건, 3건, 5건이상); the server's fee for the count replaces the typed one
        form.findViewById(R.id.btn_agencies_count_increase).performClick();
        assertEquals("배달 3건", text(form, R.id.tv_agencies_count));
        assertTrue(Robo.waitFor(() -> "4,000".equals(text(form, R.id.et_fees))));
        form.findViewById(R.id.btn_agencies_count_increase).performClick();
        form.findViewById(R.id.btn_agencies_count_increase).performClick();
        // From 3건 the first press reaches 5건이상, and the second finds the top and changes nothing.
        assertEquals("5건이상", text(form, R.id.tv_agencies_count));
        assertTrue(Robo.waitFor(() -> "5,000".equals(text(form, R.id.et_fees))));
        // one step at a time, as a user waits for the fee: each reply is shown as it comes, so a 3건 reply that
        // came after the 1건 ones would stay
        form.findViewById(R.id.btn_agencies_count_decrease).performClick();
        assertEquals("배달 3건", text(form, R.id.tv_agencies_count));
        // Waiting for each reply before pressing again keeps a late reply for another count from
        // landing last.
        assertTrue(Robo.waitFor(() -> "4,000".equals(text(form, R.id.et_fees))));
        // Two presses: one to 1건, one at the bottom that changes nothing.
        for (int i = 0; i < 2; i++) {
            form.findViewById(R.id.btn_agencies_count_decrease).performClick();
        }
        assertEquals("배달 1건", text(form, R.id.tv_agencies_count));
        // Back at 1건 the fee is the customer address's 3,000 again.
        assertTrue(Robo.waitFor(() -> "3,000".equals(text(form, R.id.et_fees))));
        assertEquals("3,000원", text(form, R.id.tv_total_dvry_amt));
    }

    @Test
    public void customerSearchAndRequestRefusalsShowTheirMessages() {
        OrderDetailActivity form = openForm();

        // An empty phone field is refused before any search.
        form.findViewById(R.id.btn_customer_search).performClick();
        Robo.assertToast("검색할 값을 입력해 주세요.");
        ((EditText) form.findViewById(R.id.et_customer_phone_number)).setText("01099998888");
        form.findViewById(R.id.btn_customer_search).performClick();
        assertTrue(OrderSteps.alerted("등록된 고객이 아닙니다."));
        assertEquals("", text(form, R.id.et_address_1));

        // no address: the server refuses, the form stays with its button ready again
        int before = OrderProcedures.orderNumbers().size();
        form.findViewById(R.id.btn_bottom_request).performClick();
        // The confirm is answered yes; the refusal comes from the server after sending.
        answer(true);
        Robo.assertToast("배송지 주소를 입력해 주세요.");
        // The button is disabled while sending and enabled again once the refusal arrives.
        assertTrue(Robo.waitFor(() -> form.findViewById(R.id.btn_bottom_request).isEnabled()));
        assertFalse(form.isFinishing());
        // No order was stored.
        assertEquals(before, OrderProcedures.orderNumbers().size());

        // a discount above the goods amount makes the payment negative, which is refused before sending
        ((EditText) form.findViewById(R.id.et_ord_amt)).setText("10000");
        ((EditText) form.findViewById(R.id.et_discount_amt)).setText("12000");
        // Focus moves into the discount field and out again, and leaving it updates the pay
        // amount: 10,000 − 12,000 = −2,000.
        form.findViewById(R.id.et_discount_amt).requestFocus();
        form.findViewById(R.id.et_memo).requestFocus();
        assertEquals("-2,000", text(form, R.id.et_pay_amt));
        form.findViewById(R.id.btn_bottom_request).performClick();
        Robo.assertToast("결제금액은 0원보다 적을 수 없습니다.");
        // The negative pay amount is refused before the confirm dialog, so none is shown.
        assertNull(OrderSteps.shownDialog());
    }

    @Test
    public void requestBeforeTheStoresHaveLoadedClosesWithTheMessage() {
        // The main screen is built straight from the login intent, not through the steps, so the
        // button is pressed before the stores have loaded.
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234"))
                .setup().get();

        main.findViewById(R.id.btn_delivery_request).performClick();
        OrderDetailActivity form = OrderSteps.next(main, OrderDetailActivity.class);

        // The form finishes at once and toasts that no store can be chosen.
        assertTrue(form.isFinishing());
        Robo.assertToast("선택할 수 있는 가맹점이 없습니다.");
    }

    @Test
    public void memoMacrosAreTheDefaultsAndTheUsersOwn() {
        OrderDetailActivity form = openForm();

        form.findViewById(R.id.btn_memo_macro).performClick();
        ShadowActivity.IntentForResult choiceRequest = OrderSteps.startedForResult(form, ChoiceDialog.class);
        ChoiceDialog choice = OrderSteps.build(ChoiceDialog.class, choiceRequest.intent);
        GridView grid = choice.findViewById(R.id.gv);
        // Six entries: five defaults, with the user-settings entry last at index 5.
        assertTrue(Robo.waitFor(() -> grid.getChildCount() == 6));
        assertEquals("사용자 설정", texts(grid.getChildAt(5)));
        // The user-settings entry opens the macro dialog from the choice dialog, not from the
        // form.
        grid.getChildAt(5).performClick();

        ShadowActivity.IntentForResult macroRequest = OrderSteps.startedForResult(choice, OrdMemoMacroDialog.class);
        OrdMemoMacroDialog macros = OrderSteps.build(OrdMemoMacroDialog.class, macroRequest.intent);
        RecyclerView slots = macros.findViewById(R.id.rv_item);
        // Five editable slots, laid out so the first one's field can be reached.
        assertTrue(Robo.waitFor(() -> slots.getAdapter().getItemCount() == 5));
        OrderSteps.layout(slots);
        ((EditText) slots.getChildAt(0).findViewById(R.id.et_memo_macro)).setText("1층 경비실 호출");
        // Saving returns through the choice dialog, whose grid then reloads.
        macros.findViewById(R.id.btn_save).performClick();
        OrderSteps.returnResult(choice, macroRequest, macros);

        // One saved macro brings the grid to seven entries, and the saved text takes index 5.
        assertTrue(Robo.waitFor(() -> grid.getAdapter().getCount() == 7));
        // The grid is laid out again so its new children can be read.
        OrderSteps.layout(grid);
        assertEquals("1층 경비실 호출", texts(grid.getChildAt(5)));
        grid.getChildAt(5).performClick();
        OrderSteps.returnResult(form, choiceRequest, choice);
        // With an empty memo the macro is followed by a space and nothing else, hence the trailing
        // space.
        assertEquals("1층 경비실 호출 ", text(form, R.id.et_memo));
    }

    @Test
    public void aMemoMacroTypedInARowThatTheKeyboardThenHidesIsSaved() {
        OrderDetailActivity form = openForm();
        form.findViewById(R.id.btn_memo_macro).performClick();
        ShadowActivity.IntentForResult choiceRequest = OrderSteps.startedForResult(form, ChoiceDialog.class);
        ChoiceDialog choice = OrderSteps.build(ChoiceDialog.class, choiceRequest.intent);
        GridView grid = choice.findViewById(R.id.gv);
        assertTrue(Robo.waitFor(() -> grid.getChildCount() == 6));
        grid.getChildAt(5).performClick();

        ShadowActivity.IntentForResult macroRequest = OrderSteps.startedForResult(choice, OrdMemoMacroDialog.class);
        OrdMemoMacroDialog macros = OrderSteps.build(OrdMemoMacroDialog.class, macroRequest.intent);
        RecyclerView slots = macros.findViewById(R.id.rv_item);
        assertTrue(Robo.waitFor(() -> slots.getAdapter().getItemCount() == 5));
        OrderSteps.layout(slots);
        ((EditText) slots.getChildAt(4).findViewById(R.id.et_memo_macro)).setText("후문으로 오세요");
        // the keyboard leaves room for two rows only
        int height = slots.getChildAt(0).getHeight() * 2;
        // Width 1080 and the short height are both forced exactly, so the list lays out only what
        // fits.
        slots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        slots.layout(0, 0, 1080, height);
        // Saving happens while row 4 is out of view, and the test checks that its text is still
        // stored.
        macros.findViewById(R.id.btn_save).performClick();
        OrderSteps.returnResult(choice, macroRequest, macros);

        assertTrue(Robo.waitFor(() -> grid.getAdapter().getCount() == 7));
        OrderSteps.layout(grid);
        // The text from slot 4 is the only saved macro, so it shows at index 5.
        assertEquals("후문으로 오세요", texts(grid.getChildAt(5)));
    }
}

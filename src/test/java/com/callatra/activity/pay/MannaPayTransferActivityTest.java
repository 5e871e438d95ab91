/*
 * Covers both ways into the transfer screen against a stub server started for each test: the
 * drawer's target search and an order's menu. openMain logs in as manager, runs the foreground
 * service that MainActivity asks for, and waits until the branch's two stores are cached locally,
 * because both the search and the order menu read that cache. searchAndPick then goes through the
 * search screen, confirms the picked target and builds MannaPayTransferActivity from the intent
 * the search started. send and confirm fill and submit the form. The service controller is kept in
 * a field so stop can destroy it before the server goes down.
 */
package com.callatra.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.MannaPayTransferListDialog;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.ForeGroundService;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.PayProcedures;
import stubserver.StubServer;

/**
 * Pay transfer: the drawer's transfer row (target search, MannaPaySearchActivity) and an order's menu
 * (MannaPayTransferListDialog) both lead to MannaPayTransferActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MannaPayTransferActivityTest {

    private StubServer server;
    /**
     * Set only by openMain; it stays null in tests that never start the service, which is why stop
     * checks it.
     */
    private ServiceController<ForeGroundService> service;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        if (service != null) service.destroy();
        server.stop();
    }

    /** The main screen with the service it starts running, once the branch's stores are stored locally. */
    private MainActivity openMain() {
        // Robo.login supplies the intent of a signed-in launch, so MainActivity skips the login
        // flow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        // The service is only requested here; the assertion makes sure the first started service
        // is the foreground one before it is run.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForeGroundService.class.getName(), started.getComponent().getClassName());
        // Robolectric never runs a requested service by itself, so it is created and given one
        // start command built from MainActivity's own intent.
        service = Robolectric.buildService(ForeGroundService.class, started).create().startCommand(0, 1);
        // Both stores of B001 being in the cache marks the end of the service's initial sync; the
        // search and menu show nothing useful before that.
        assertTrue(Robo.waitFor(() -> StManager.getInstance().getStList(new String[]{"B001"}, 0).size() == 2));
        // Drains the activities MainActivity opened on its own, so that a later
        // getNextStartedActivity returns the screen the test itself opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened by itself
        }
        return main;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Returns null while the row is not yet bound, which is why callers poll on it.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Drawer → target search; picks the one target named so on the tab given (0: the first tab). */
    private MannaPayTransferActivity searchAndPick(int tabId, String name, String cashShown) {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_manna_transfer).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MannaPaySearchActivity.class.getName(), next.getComponent().getClassName());
        MannaPaySearchActivity search = Robolectric.buildActivity(MannaPaySearchActivity.class, next).setup().get();
        // a branch account sends to its stores and couriers only
        assertEquals(View.GONE, search.findViewById(R.id.rb_target_br_type).getVisibility());
        // A tabId of 0 stays on the default tab, which lists stores.
        if (tabId != 0) search.findViewById(tabId).performClick();
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        RecyclerView list = search.findViewById(R.id.rv_target);
        // Waits for a single result and a bound view holder together, since the adapter count can
        // change before layout creates the row.
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null));
        assertEquals(name, text(row(list, 0).itemView, R.id.tv_name));
        // cashShown is the target's balance as the list formats it, for example "80,000" for
        // ST002.
        assertEquals(cashShown, text(row(list, 0).itemView, R.id.tv_cash));

        row(list, 0).itemView.performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(name + " (으)로 송금하시겠습니까?", shadowOf(question).getMessage().toString());
        // Confirming closes the search and starts the transfer screen with the chosen target in
        // its intent.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitFor(search::isFinishing));
        Intent transfer = shadowOf(search).getNextStartedActivity();
        assertEquals(MannaPayTransferActivity.class.getName(), transfer.getComponent().getClassName());
        return Robolectric.buildActivity(MannaPayTransferActivity.class, transfer).setup().get();
    }

    /** Fills the form and taps the transfer button; returns the dialog shown last. */
    private static Dialog send(MannaPayTransferActivity screen, String amount, String pin, String memo) {
        ((EditText) screen.findViewById(R.id.etTransferMoney)).setText(amount);
        ((EditText) screen.findViewById(R.id.etPinPassword)).setText(pin);
        ((EditText) screen.findViewById(R.id.etTransferMemo)).setText(memo);
        screen.findViewById(R.id.btnTransfer).performClick();
        // Draining the looper makes any toast or dialog raised by the click visible before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog) {
        // Every transfer confirmation must carry exactly this question, so a different dialog
        // fails here instead of being clicked.
        assertEquals("송금하시겠습니까?", shadowOf((AlertDialog) dialog).getMessage().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void transferAndFinish(MannaPayTransferActivity screen, String amount) {
        // PIN 1234 is the one the stub server accepts; other PINs such as 4321 are refused by it.
        confirm(send(screen, amount, "1234", "배달비 정산"));
        assertTrue(Robo.waitFor(screen::isFinishing));
        Robo.assertToast("처리되었습니다.");
    }

    @Test
    public void transferToAStoreMovesTheAmountBetweenTheTwoBalances() {
        MannaPayTransferActivity screen = searchAndPick(0, "역삼피자", "80,000");
        View root = screen.findViewById(android.R.id.content);
        assertEquals("가맹점", text(root, R.id.tvTransferTargetGubun));
        assertEquals("ST002", text(root, R.id.tvTransferTargetCode));
        // The target's balance loads asynchronously after the screen opens, so it is polled rather
        // than read once.
        assertTrue(Robo.waitFor(() -> "80,000".equals(text(root, R.id.tvTargetMannaRemainPay))));

        // 500,000 minus 30,000 leaves 470,000 for the branch, and 80,000 plus 30,000 gives 110,000
        // for the store.
        transferAndFinish(screen, "30000");

        assertEquals(470_000, PayProcedures.balanceOf("B001"));
        assertEquals(110_000, PayProcedures.balanceOf("ST002"));
    }

    @Test
    public void courierTabOffersTheCouriersAndTheTransferShowsTheCouriersBalance() {
        MannaPayTransferActivity screen = searchAndPick(R.id.rb_target_wk_type, "정배달", "15,000");
        View root = screen.findViewById(android.R.id.content);
        assertEquals("배송원", text(root, R.id.tvTransferTargetGubun));
        assertTrue(Robo.waitFor(() -> "15,000".equals(text(root, R.id.tvTargetMannaRemainPay))));

        // An amount typed with a separator is accepted; 5,000 moves the branch to 495,000 and W002
        // from 15,000 to 20,000.
        transferAndFinish(screen, "5,000");

        assertEquals(495_000, PayProcedures.balanceOf("B001"));
        assertEquals(20_000, PayProcedures.balanceOf("W002"));
    }

    @Test
    public void aLateCourierReplyLeavesTheStoreTabWithItsStores() {
        MainActivity main = openMain();
        // the courier list is held until the user is back on the store tab
        CountDownLatch backOnStores = new CountDownLatch(1);
        AtomicBoolean replied = new AtomicBoolean();
        // Keeps the current SWK2 handler so the delaying one registered below can pass the request
        // on to it.
        StubServer.Procedure couriers = server.procedure("SWK2", "");
        // The replacement holds the server thread until the latch opens, or 10 seconds pass, and
        // then answers normally; replied tells the test that the answer has been produced.
        server.register("SWK2", "", request -> {
            try {
                backOnStores.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the thread's owner can still see it.
                Thread.currentThread().interrupt();
            }
            replied.set(true);
            return couriers.handle(request);
        });
        main.findViewById(R.id.tv_manna_transfer).performClick();
        MannaPaySearchActivity search = Robolectric.buildActivity(MannaPaySearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_target);

        // Courier tab then store tab: the courier request is still held by the server while the
        // store tab is already active.
        search.findViewById(R.id.rb_target_wk_type).performClick();
        search.findViewById(R.id.rb_target_st_type).performClick();
        backOnStores.countDown();
        assertTrue(Robo.waitFor(replied::get));
        // The condition is never true, so this is a fixed 1000 ms wait in which the late courier
        // reply reaches the screen.
        Robo.waitFor(() -> false, 1000); // the reply is handled on the main thread meanwhile

        // Still two rows: the late courier reply must not replace the stores shown on the active
        // tab.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Robo.waitFor(() -> row(list, 0) != null && row(list, 1) != null));
        assertEquals("강남치킨 역삼피자", text(row(list, 0).itemView, R.id.tv_name) + " " + text(row(list, 1).itemView, R.id.tv_name));
    }

    @Test
    public void localChecksAndServerRefusalsKeepTheFormAndTheBalances() {
        MannaPayTransferActivity screen = searchAndPick(0, "강남치킨", "120,000");
        Dialog before = ShadowDialog.getLatestDialog();

        // Each local refusal returns the same dialog as before, meaning nothing was asked and the
        // server was not called.
        assertSame(before, send(screen, "", "1234", ""));
        Robo.assertToast("송금금액을 입력해 주세요.");
        assertSame(before, send(screen, "1000", "", ""));
        Robo.assertToast("핀번호를 입력해 주세요.");
        // 101 characters is one more than the 100 allowed for a memo.
        assertSame(before, send(screen, "1000", "1234", "가".repeat(101)));
        Robo.assertToast("메모는 100자까지 입력 가능합니다.");

        confirm(send(screen, "1000", "4321", ""));
        Robo.assertToast("핀번호가 일치하지 않습니다.");
        // 500,001 exceeds the branch's 500,000, so the server refuses it after confirmation.
        confirm(send(screen, "500001", "1234", ""));
        Robo.assertToast("잔액이 부족합니다.");

        assertFalse(screen.isFinishing());
        // After a refusal the form keeps the last amount, still formatted with separators.
        assertEquals("500,001", ((EditText) screen.findViewById(R.id.etTransferMoney)).getText().toString());
        assertEquals(500_000, PayProcedures.balanceOf("B001"));
        assertEquals(120_000, PayProcedures.balanceOf("ST001"));
    }

    @Test
    public void anOrdersMenuOffersItsPartiesAndSendsWithTheOrderNumber() {
        // An order number is today's date as yyMMdd followed by a four-digit sequence, here
        // "0004".
        String ordNo = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date()) + "0004";
        MainActivity main = openMain();
        // the board's order and the delivery types (the menu waits for them) are stored locally; the
        // delivery type sync waits for the store list on a delayed message, so the clock moves on
        assertTrue(Robo.waitFor(() -> {
            // Each poll moves the main looper clock on 200 ms, releasing the delayed message the
            // delivery-type sync waits on; without it the condition never holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return OrderRepository.getInstance().getOrderInfo(ordNo) != null
                    && DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null;
        }));

        // the order list opens the order's menu so
        Intent menuIntent = new Intent(main, OrderMenuDialog.class);
        menuIntent.putExtra("ORDER_NO", ordNo);
        menuIntent.putExtra("ORD_SERVICE_TYPE", 1);
        // The menu is built directly with the extras the order list would send.
        OrderMenuDialog menu = Robolectric.buildActivity(OrderMenuDialog.class, menuIntent).setup().get();
        RecyclerView tiles = menu.findViewById(R.id.rv_btn_list);
        assertTrue(Robo.waitFor(() -> tiles.getAdapter().getItemCount() > 0));
        // the menu's last tiles are below the fold
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        assertTrue(Robo.waitFor(() -> tile(tiles, "페이송금") != null));
        tile(tiles, "페이송금").performClick();
        Intent listIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MannaPayTransferListDialog.class.getName(), listIntent.getComponent().getClassName());

        MannaPayTransferListDialog targets = Robolectric.buildActivity(MannaPayTransferListDialog.class, listIntent).setup().get();
        RecyclerView list = targets.findViewById(R.id.rv_wk_group);
        // Three parties are expected, with the courier W001 in row 2, the one tapped below.
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 3 && row(list, 2) != null));
        assertEquals("B001 총판 ST002 가맹점 W001 배송원",
                party(list, 0) + " " + party(list, 1) + " " + party(list, 2));
        row(list, 2).itemView.performClick();
        // Picking a party closes the list at once and passes the order number on to the transfer
        // screen.
        assertTrue(targets.isFinishing());
        Intent transfer = shadowOf(targets).getNextStartedActivity();
        assertEquals(ordNo, transfer.getStringExtra("ORDER_NO"));

        MannaPayTransferActivity screen = Robolectric.buildActivity(MannaPayTransferActivity.class, transfer).setup().get();
        View root = screen.findViewById(android.R.id.content);
        assertEquals("최배송", text(root, R.id.tvtransferTargetName));
        assertTrue(Robo.waitFor(() -> "30,000".equals(text(root, R.id.tvTargetMannaRemainPay))));
        // 3,000 moves B001 from 500,000 to 497,000 and W001 from 30,000 to 33,000.
        transferAndFinish(screen, "3000");

        assertEquals(497_000, PayProcedures.balanceOf("B001"));
        assertEquals(33_000, PayProcedures.balanceOf("W001"));
    }

    private static String party(RecyclerView list, int position) {
        View item = row(list, position).itemView;
        // Joins the code and part label of one row, for example "B001 총판".
        return text(item, R.id.tv_code) + " " + text(item, R.id.tv_part);
    }

    private static View tile(RecyclerView tiles, String title) {
        // Searches only the laid-out children and returns null when the title is not among them,
        // so callers can poll until it appears.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView titleView = tiles.getChildAt(i).findViewById(R.id.tv_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }
}

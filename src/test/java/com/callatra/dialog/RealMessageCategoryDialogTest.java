/*
 * Tests RealMessageCategoryDialog, which picks a store, courier or branch to receive a message
 * about an order. Each test pushes a message about an order through StoreNoticeProcedures, opens
 * the main screen so the message is shown, follows its view button to the order detail, and opens
 * the category dialog from the toolbar. Shared helpers from RealMessageViewDialogTest and
 * NoticeListActivityTest open the main screen and check started intents. Child dialogs are built
 * from the intents the category dialog starts, and their results are handed back by hand with
 * receiveResult. What was sent is read back from the stub's messages per receiver group.
 */
package com.callatra.dialog;

import static com.callatra.activity.more.NoticeListActivityTest.nextStarted;
import static com.callatra.dialog.RealMessageViewDialogTest.openMain;
import static com.callatra.dialog.RealMessageViewDialogTest.shownMessage;
import static com.callatra.dialog.RealMessageViewDialogTest.stopServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.entity.database.StoreRecord;
import com.callatra.fragment.order.OrderDetailFragment;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.StoreNoticeProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RealMessageCategoryDialogTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        stopServices();
        server.stop();
    }

    /** Today's order of the stand-in's board with the number (e.g. "0003"). */
    private static String order(String number) {
        // Uses today's date as yyMMdd with the default locale, followed by the four-digit
        // sequence.
        return new SimpleDateFormat("yyMMdd").format(new Date()) + number;
    }

    /** A message about the order arrives; its 보기 button opens the order, loaded. */
    private static OrderDetailActivity openOrderFromMessage(String ordNo) {
        // The message is pushed before openMain so that it is shown as soon as the main screen
        // starts.
        StoreNoticeProcedures.pushMessage("2", "1004", "주문 수정", "주문이 수정되었습니다.", "5", "B001", "1", ordNo);
        openMain();
        RealMessageViewDialog message = shownMessage();
        assertEquals("주문수정 알림", ((TextView) message.findViewById(R.id.tv_top_title)).getText().toString());
        // btn_2 is the button that opens the order; the message closes as the order opens.
        message.findViewById(R.id.btn_2).performClick();
        Intent open = nextStarted(message, OrderDetailActivity.class);
        assertEquals(ordNo, open.getStringExtra("ORDER_NO"));
        assertTrue(message.isFinishing());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // The detail screen loads the order asynchronously into its fragment; the dialogs opened
        // from it need the loaded order.
        assertTrue(Robo.waitFor(() -> {
            OrderDetailFragment fragment = (OrderDetailFragment) detail.getSupportFragmentManager()
                    .findFragmentById(R.id.vg_order_detail);
            return fragment != null && fragment.orderDetail != null;
        }));
        return detail;
    }

    /** The order screen's message button; returns the category dialog. */
    private static RealMessageCategoryDialog openCategories(OrderDetailActivity detail) {
        detail.findViewById(R.id.btn_toolbar_message).performClick();
        return Robolectric.buildActivity(RealMessageCategoryDialog.class,
                nextStarted(detail, RealMessageCategoryDialog.class)).setup().get();
    }

    /** The list button of the category dialog, then the text in the choice that it opens; the choice's result goes back. */
    private static void choose(RealMessageCategoryDialog categories, int button, String text) {
        categories.findViewById(button).performClick();
        // The category's list button opens a ChoiceDialog, which is built from that recorded
        // intent.
        Intent open = nextStarted(categories, ChoiceDialog.class);
        ChoiceDialog choice = Robolectric.buildActivity(ChoiceDialog.class, open).setup().get();
        GridView grid = choice.findViewById(R.id.gv);
        assertTrue(Robo.waitFor(() -> grid.getChildCount() > 0));
        View row = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tv1);
            // There is no break, so the last matching label wins; if none matches, row stays null
            // and the click fails the test.
            if (text.equals(label.getText().toString())) row = grid.getChildAt(i);
        }
        row.performClick();
        assertTrue(choice.isFinishing());
        // Robolectric does not return the choice's result on its own, so the code and intent are
        // passed to the category dialog here.
        shadowOf(categories).receiveResult(open, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    private static String[] lastMessageTo(String rcvGrpType, String rcvGrpCode) {
        List<String[]> sent = StoreNoticeProcedures.messagesTo(rcvGrpType, rcvGrpCode);
        // Returns null when nothing was sent to that group, otherwise the most recent record.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private static EditText firstEditText(View view) {
        // Depth-first search returning the first EditText found, used for the macro add dialog's
        // input, which is not looked up by id.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void messageAboutAnOrderOpensItAndAFixedTextReachesItsStore() {
        OrderDetailActivity detail = openOrderFromMessage(order("0003"));
        RealMessageCategoryDialog categories = openCategories(detail);

        choose(categories, R.id.btn_real_message_st_send, "프로그램 재실행 해주세요");

        assertTrue(Robo.waitFor(categories::isFinishing));
        Robo.assertToast("전송했습니다.");
        String[] sent = lastMessageTo("3", "ST001");
        // Index 5 holds the chosen phrase alone, while index 6 holds it with the order's receipt
        // number and store name appended.
        assertEquals("프로그램 재실행 해주세요", sent[5]);
        assertEquals("프로그램 재실행 해주세요\n접수번호 : [3]\n가맹점명 : [강남치킨]", sent[6]);
        // The record also carries the order number and the logged-in id.
        assertEquals(order("0003"), sent[14]);
        assertEquals("manager", sent[20]);
    }

    @Test
    public void freeTextAndAMacroReachTheCourier() {
        OrderDetailActivity detail = openOrderFromMessage(order("0003"));

        // 직접입력: an empty text is refused, a written one is sent
        RealMessageCategoryDialog categories = openCategories(detail);
        choose(categories, R.id.btn_real_message_wk_send, "직접입력");
        Intent write = nextStarted(categories, RealMessageSendDialog.class);
        RealMessageSendDialog send = Robolectric.buildActivity(RealMessageSendDialog.class, write).setup().get();
        // An empty text is refused locally and the write dialog stays open.
        send.findViewById(R.id.btn_msg_send).performClick();
        Robo.assertToast("메세지 내용을 입력해 주세요.");
        assertFalse(send.isFinishing());
        ((EditText) send.findViewById(R.id.et_message_content)).setText("고객이 공동현관 비밀번호를 알려왔습니다");
        send.findViewById(R.id.btn_msg_send).performClick();
        // The written text is handed back as the write dialog's result, which makes the category
        // dialog send it and close.
        shadowOf(categories).receiveResult(write, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertTrue(Robo.waitFor(categories::isFinishing));
        String[] sent = lastMessageTo("W", "W002");
        // For a courier, the branch line is appended instead of the store lines.
        assertEquals("고객이 공동현관 비밀번호를 알려왔습니다\n총판 : [강남지사]", sent[6]);

        // 사용자 상용구: a phrase added in the macro list and picked there
        categories = openCategories(detail);
        choose(categories, R.id.btn_real_message_wk_send, "사용자 상용구");
        Intent macros = nextStarted(categories, MacroDialog.class);
        MacroDialog macro = Robolectric.buildActivity(MacroDialog.class, macros).setup().get();
        macro.findViewById(R.id.btn_add).performClick();
        // Polls until the add dialog is an AppCompat AlertDialog and showing, since it opens after
        // the button's posted work runs.
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(add.getWindow().getDecorView()).setText("사무실로 복귀 바랍니다");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView phrases = macro.findViewById(R.id.rv_data);
        // One row means the added phrase was saved and listed.
        assertTrue(Robo.waitFor(() -> phrases.getChildCount() == 1));
        phrases.getChildAt(0).performClick();
        // The picked phrase is returned as the macro dialog's result, and the category dialog
        // sends it.
        shadowOf(categories).receiveResult(macros, shadowOf(macro).getResultCode(), shadowOf(macro).getResultIntent());
        assertTrue(Robo.waitFor(categories::isFinishing));
        sent = lastMessageTo("W", "W002");
        assertEquals("사무실로 복귀 바랍니다\n총판 : [강남지사]", sent[6]);
    }

    @Test
    public void onlyReceiversTheOrderHasAreOfferedAndNobodyGetsNoMessage() {
        // no courier yet, own branch: only the store can be messaged
        OrderDetailActivity detail = openOrderFromMessage(order("0005"));
        RealMessageCategoryDialog categories = openCategories(detail);
        // Order 0005 has no courier and belongs to the own branch, so only the store button is
        // visible.
        assertEquals(View.VISIBLE, categories.findViewById(R.id.btn_real_message_st_send).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.btn_real_message_wk_send).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.btn_real_message_br_send).getVisibility());

        // a courier without a code (from the courier menu) gets nothing
        Intent courier = new Intent(detail, RealMessageCategoryDialog.class)
                .putExtra("CATEGORY_TYPE", "WK").putExtra("WK_MEMBER", new StoreRecord());
        RealMessageCategoryDialog none = Robolectric.buildActivity(RealMessageCategoryDialog.class, courier).setup().get();
        // The dialog closes during setup with a toast and sends nothing.
        assertTrue(none.isFinishing());
        Robo.assertToast("배송원 정보가 없습니다.");
        // No message was recorded for the empty courier code.
        assertTrue(StoreNoticeProcedures.messagesTo("W", "").isEmpty());
    }
}

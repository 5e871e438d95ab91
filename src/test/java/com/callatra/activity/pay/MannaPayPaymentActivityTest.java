/*
 * Drives the withdrawal screen with Robolectric against a stub server that is started for each
 * test and stopped after it. startWithdrawal reaches the screen as a user does, through a drawer
 * tap borrowed from MannaPayActivityTest. openWithdrawal also waits until the registered account
 * has loaded, so tests that fill the form go through it. request fills the amount and PIN, taps
 * the button, drains the main looper and returns the latest dialog; comparing that dialog with one
 * captured earlier shows whether a confirmation was opened. Balances are read directly from
 * PayProcedures, where B001 starts every test at 500,000.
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
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayProcedures;
import stubserver.StubServer;

/** Withdrawal to the registered bank account, opened from the drawer's payment row. */
@RunWith(RobolectricTestRunner.class)
public class MannaPayPaymentActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static MannaPayPaymentActivity startWithdrawal() {
        // The drawer tap only records the next intent; building the activity from that same intent
        // gives it the extras a real launch would carry.
        MainActivity main = MannaPayActivityTest.tapDrawer(R.id.tv_manna_payment);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MannaPayPaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MannaPayPaymentActivity.class, next).setup().get();
    }

    private static MannaPayPaymentActivity openWithdrawal() {
        MannaPayPaymentActivity screen = startWithdrawal();
        // The bank fields are filled asynchronously from the server, so waiting for the account
        // number keeps tests from acting on an empty form.
        assertTrue(Robo.waitFor(() -> text(screen, R.id.tvBankNumber).length() > 0));
        return screen;
    }

    private static String text(MannaPayPaymentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the amount and PIN and taps the withdrawal button; returns the dialog shown last. */
    private static Dialog request(MannaPayPaymentActivity screen, String amount, String pin) {
        ((EditText) screen.findViewById(R.id.etPaymentMoney)).setText(amount);
        ((EditText) screen.findViewById(R.id.etPinPassword)).setText(pin);
        screen.findViewById(R.id.btnPayment).performClick();
        // Idling the main looper runs the work the click posted, so any toast or dialog exists
        // before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void withdrawalToTheRegisteredAccountLowersTheBalance() {
        MannaPayPaymentActivity screen = openWithdrawal();
        assertEquals("국민은행", text(screen, R.id.tvBankTypeName));
        assertEquals("123401234567", text(screen, R.id.tvBankNumber));
        assertEquals("김매니저", text(screen, R.id.tvBankOwnerName));

        Dialog question = request(screen, "100000", "1234");
        // The amount field reformats its input with grouping separators, so the typed 100000 reads
        // back as 100,000.
        assertEquals("100,000", ((EditText) screen.findViewById(R.id.etPaymentMoney)).getText().toString());
        // The confirmation names the destination account, so the user sees the number before
        // confirming.
        assertTrue(shadowOf((AlertDialog) question).getMessage().toString().contains("123401234567"));
        confirm(question);

        // Finishing is the sign that the server accepted the request; 500,000 minus 100,000 leaves
        // the 400,000 checked below.
        assertTrue(Robo.waitFor(screen::isFinishing));
        Robo.assertToast("처리되었습니다.");
        assertEquals(400_000, PayProcedures.balanceOf("B001"));
    }

    @Test
    public void emptyAmountAndShortPinAreRefusedBeforeAnythingIsAsked() {
        MannaPayPaymentActivity screen = openWithdrawal();
        // Captured before any tap so that later calls can prove no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();

        // Getting back the same dialog object means no confirmation was opened, so the refusal
        // happened locally and the server was never called.
        assertSame(before, request(screen, "", "1234"));
        Robo.assertToast("송금금액을 입력해 주세요.");

        // A two-character PIN is below the four-character minimum.
        assertSame(before, request(screen, "1000", "12"));
        Robo.assertToast("핀번호는 4자 이상 입력해 주세요.");

        // Ten digits exceed the nine allowed, so this amount is refused even with a valid PIN.
        assertSame(before, request(screen, "1000000000", "1234"));
        Robo.assertToast("송금금액은 9자까지 입력 가능합니다.");
        assertEquals(500_000, PayProcedures.balanceOf("B001"));
    }

    @Test
    public void wrongPinAndAmountOverTheBalanceShowTheServersMessageAndKeepTheForm() {
        MannaPayPaymentActivity screen = openWithdrawal();

        // These inputs pass the local checks and reach the server only after confirmation; its
        // refusal comes back as a toast while the screen stays open.
        confirm(request(screen, "1000", "9999"));
        Robo.assertToast("핀번호가 일치하지 않습니다.");
        assertFalse(screen.isFinishing());

        // 500,001 is one more than the 500,000 balance.
        confirm(request(screen, "500001", "1234"));
        Robo.assertToast("잔액이 부족합니다.");
        assertFalse(screen.isFinishing());
        assertEquals(500_000, PayProcedures.balanceOf("B001"));
    }

    @Test
    public void withoutARegisteredAccountTheScreenClosesWithAMessage() {
        // With the account removed before launch, the screen closes by itself once the account
        // lookup returns nothing, without any input.
        PayProcedures.removeBankAccount("B001");

        MannaPayPaymentActivity screen = startWithdrawal();

        assertTrue(Robo.waitFor(screen::isFinishing));
        Robo.assertToast("출금계좌 정보가 없습니다.");
    }
}

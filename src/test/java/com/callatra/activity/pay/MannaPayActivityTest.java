/*
 * Robolectric tests of the pay history screen, reached by tapping the history row in the main
 * screen's drawer, against a stub server started before each test and stopped after it. The
 * helpers log in, clear the screens the main screen started by itself, tap a drawer row, and build
 * MannaPayActivity from the captured intent. Other helpers read text views, set dates through the
 * DatePickerDialog a date field opens, and wait a fixed 1.5 seconds so that a reply that should
 * not arrive gets the chance to. The tests cover the balance, a masked memo number, paging,
 * validation of the date range, an empty result, the deposit dialog and the payment screen.
 */
package com.callatra.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.BankAccountDialog;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.PayProcedures;
import stubserver.StubReply;
import stubserver.StubServer;

/** Pay history and balance, opened from the drawer's history row (MannaPayActivity with MannaPayFragment). */
@RunWith(RobolectricTestRunner.class)
public class MannaPayActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Logs in, opens the main screen and taps a row of the drawer; returns the main screen. */
    static MainActivity tapDrawer(int rowId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        // The empty loop drains the queue of started activities, so the next
        // getNextStartedActivity call after the tap returns the screen the drawer row opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened by itself
        }
        main.findViewById(rowId).performClick();
        return main;
    }

    private static MannaPayActivity openHistory() {
        MainActivity main = tapDrawer(R.id.tv_manna_history);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MannaPayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MannaPayActivity.class, next).setup().get();
    }

    private static String text(MannaPayActivity screen, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MannaPayActivity screen) {
        return screen.findViewById(R.id.rv_pay);
    }

    /** Picks a date in the picker that the date field opens. */
    private static void pickDate(MannaPayActivity screen, int fieldId, Calendar date) {
        screen.findViewById(fieldId).performClick();
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, like the month that updateDate takes, so it is passed
        // through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is not asserted, so a picker that stays open does not fail the test at this
        // step.
        Robo.waitFor(() -> !picker.isShowing());
    }

    /** Lets a reply that should not come have the time to arrive. */
    static void settle() {
        // Robo.waitFor returns once the clock passes the end time. Tests call this before
        // asserting that a count has not changed.
        long end = System.currentTimeMillis() + 1500;
        Robo.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Calendar daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        // A negative argument moves the date forward, so daysAgo(-1) is tomorrow.
        date.add(Calendar.DATE, -days);
        return date;
    }

    @Test
    public void drawerOpensTheBalanceAndTheSearchShowsTheServersRows() {
        MannaPayActivity screen = openHistory();

        // The default account's balance of 500000 is shown with a thousands separator as
        // "500,000".
        assertTrue(Robo.waitFor(() -> "500,000".equals(text(screen, R.id.tv_pay))));
        screen.findViewById(R.id.btn_search).performClick();

        // The test waits for both the count and a bound view holder, so the row has been laid out
        // before its text views are read.
        assertTrue(Robo.waitFor(() -> list(screen).getAdapter().getItemCount() == 1
                && list(screen).findViewHolderForAdapterPosition(0) != null));
        View row = list(screen).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("충전", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("500,000", ((TextView) row.findViewById(R.id.tv_add_cash)).getText().toString());
        assertEquals("가상계좌 입금", ((TextView) row.findViewById(R.id.tv_memo)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_items).getVisibility());
    }

    @Test
    public void aMobileNumberInTheMemoShowsWithItsMiddleDigitsHidden() {
        // Replaces the reply for this request with a balance and a single row whose memo is the
        // mobile number 01012345678.
        server.register("AAD1", "ST06_07_V01", request -> StubReply.ok().value("500000")
                .addRow(1, "1", "2026-12-18 09:00", "송금", "-1000", "499000", "01012345678"));
        MannaPayActivity screen = openHistory();
        screen.findViewById(R.id.btn_search).performClick();

        assertTrue(Robo.waitFor(() -> list(screen).findViewHolderForAdapterPosition(0) != null));
        View row = list(screen).findViewHolderForAdapterPosition(0).itemView;
        // The first three digits and last four digits stay visible, and the four digits in the
        // middle become stars: 010 1234 5678 becomes 010****5678.
        assertEquals("010****5678", ((TextView) row.findViewById(R.id.tv_memo)).getText().toString());
    }

    @Test
    public void pagesOfFiftyAskForTheNextPageAtTheEndUntilAShortPage() {
        // The 60 charges of 1000 on top of the default 500,000 entry give a balance of 560,000 and
        // 61 rows. That makes a first page of 50 and a short second page of 11.
        for (int i = 0; i < 60; i++) {
            PayProcedures.charge("B001", 1000);
        }
        MannaPayActivity screen = openHistory();
        RecyclerView list = list(screen);

        screen.findViewById(R.id.btn_search).performClick();
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 50));
        // the history reply carries the balance
        assertEquals("560,000", text(screen, R.id.tv_pay));

        // Scrolling to the last row of the full first page is what requests the second page.
        list.scrollToPosition(49);
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 61));

        // the second page was short: the end of the list asks for nothing more
        list.scrollToPosition(60);
        // A third request would add rows, so after the wait the count must still be 61.
        settle();
        assertEquals(61, list.getAdapter().getItemCount());
    }

    @Test
    public void theSearchRangeIsAtMostThirtyOneDaysAndStartsBeforeItsEnd() {
        MannaPayActivity screen = openHistory();
        RecyclerView list = list(screen);

        // A start date 32 days back, with the end date left as the screen sets it, is rejected
        // with the range toast.
        pickDate(screen, R.id.tv_before_search_date, daysAgo(32));
        screen.findViewById(R.id.btn_search).performClick();
        Robo.assertToast("검색기간을 31일 이상 검색할 수 없습니다.");

        // A start date of tomorrow falls after the end date, so no search runs and the list stays
        // empty.
        pickDate(screen, R.id.tv_before_search_date, daysAgo(-1));
        screen.findViewById(R.id.btn_search).performClick();
        Robo.assertToast(screen.getString(R.string.manna_pay_error_search_date));
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        // exactly 31 days is a valid range
        pickDate(screen, R.id.tv_before_search_date, daysAgo(31));
        screen.findViewById(R.id.btn_search).performClick();
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void aNewSearchWithNoRowsEmptiesTheListAndSaysSo() {
        MannaPayActivity screen = openHistory();
        RecyclerView list = list(screen);
        screen.findViewById(R.id.btn_search).performClick();
        // The first search shows the account's single entry as one child view.
        assertTrue(Robo.waitFor(() -> list.getChildCount() == 1));

        // a range before the account's first entry (three days ago)
        pickDate(screen, R.id.tv_before_search_date, daysAgo(30));
        pickDate(screen, R.id.tv_after_search_date, daysAgo(20));
        screen.findViewById(R.id.btn_search).performClick();

        // The adapter empties first. The wait then gives the layout time to drop the old row view
        // before the child count is checked.
        assertTrue(Robo.waitFor(() -> list.getAdapter().getItemCount() == 0));
        settle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_items).getVisibility());
    }

    @Test
    public void depositShowsTheVirtualAccountAndPaymentOpensTheWithdrawal() {
        MannaPayActivity screen = openHistory();

        // The wait continues until the account field has text, not just until the fragment exists,
        // because the account number is filled in after the dialog appears.
        screen.findViewById(R.id.btn_pay_charge).performClick();
        assertTrue(Robo.waitFor(() -> {
            Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("mannaPayCharge");
            return dialog instanceof BankAccountDialog && dialog.getView() != null
                    && ((TextView) dialog.getView().findViewById(R.id.tv_account)).length() > 0;
        }));
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("mannaPayCharge").getView();
        assertTrue(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mannaPayCharge")).getDialog().isShowing());
        assertEquals("신한은행", ((TextView) dialog.findViewById(R.id.tv_type_name)).getText().toString());
        // The number must start with 5629-0, followed by three digits, a hyphen and four more
        // digits.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_account)).getText().toString().matches("5629-0[0-9]{3}-[0-9]{4}"));

        screen.findViewById(R.id.btn_pay_payment).performClick();
        // This is read right after the click with no wait, so the payment screen must be started
        // within the click itself.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MannaPayPaymentActivity.class.getName(), next.getComponent().getClassName());
    }
}

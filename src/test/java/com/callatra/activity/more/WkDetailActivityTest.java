/*
 * Checks the courier detail web page and the screens it opens, reached the way a user does:
 * drawer, courier list, courier W002's row, then the menu's detail entry. Helpers play the page's
 * side of the bridge by posting JSON strings to the JavaScript interface registered on the
 * screen's WebView. That lets loading, exit and activity_move be driven with no page script. The
 * tests cover the loaded URL and its key, showing on load, the income screens, exit, an unknown
 * screen, the load timeout, and month income for another month and an unknown courier.
 */
package com.callatra.activity.more;

import static com.callatra.CourierSteps.day;
import static com.callatra.CourierSteps.next;
import static com.callatra.CourierSteps.pass;
import static com.callatra.CourierSteps.rows;
import static com.callatra.CourierSteps.started;
import static com.callatra.CourierSteps.tapRow;
import static com.callatra.CourierSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.CourierSteps;
import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.util.ActivityUtils;
import com.callatra.util.WebBridge;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import stubserver.ConfigProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WkDetailActivityTest {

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

    /** The courier detail page as the courier menu opens it: drawer → courier list → 정배달 → 배송원 정보. */
    private static Intent detailIntent() {
        MainActivity main = CourierSteps.openMain();
        main.getSupportFragmentManager().findFragmentById(R.id.nv_left).getView().findViewById(R.id.vg_wk_list).performClick();
        WkListActivity list = next(main, WkListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_wk_list);
        // Waiting for both rows keeps the tap from running before the list has loaded.
        assertTrue(Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        tapRow(rv, "정배달 (W002)");
        WkMenuDialog menu = next(list, WkMenuDialog.class);
        tapRow(menu.findViewById(R.id.rv_btn_list), "배송원 정보");
        // Only the intent is returned, so each test can open as many fresh detail screens from it
        // as it needs.
        return started(menu, WkDetailActivity.class);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.wv_map);
    }

    /** What the page does: window.MannaApp.postMessage(json). */
    private static void page(Activity activity, String cmd, String data) {
        // Builds {"cmd":…,"data":…}; the data property is left out entirely when data is null, as
        // the loading command sends it.
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        if (data != null) {
            message.addProperty("data", data);
        }
        ((WebBridge.PageInterface) shadowOf(webView(activity)).getJavascriptInterface(WebBridge.JS_INTERFACE))
                .postMessage(message.toString());
    }

    /** The page's "open a screen" button: name with WK_NAME. */
    private static void move(Activity activity, String name, String wkName) {
        // The params array holds one WK_NAME entry, and the whole move object is sent as a string
        // inside data, so data carries JSON text rather than a nested object.
        JsonObject param = new JsonObject();
        param.addProperty("name", "WK_NAME");
        param.addProperty("value", wkName);
        JsonArray params = new JsonArray();
        params.add(param);
        JsonObject move = new JsonObject();
        move.addProperty("name", name);
        move.add("params", params);
        page(activity, "activity_move", move.toString());
    }

    @Test
    public void detailPageCarriesTheCourierAndOpensItsIncomeScreens() throws Exception {
        Intent intent = detailIntent();
        WkDetailActivity detail = CourierSteps.open(WkDetailActivity.class, intent);

        // The URL is the configured page address, then the session's head, branch, store and
        // courier codes, delivery type, user type, and last an encoded KEY.
        String url = shadowOf(webView(detail)).getLastLoadedUrl();
        String expected = ConfigProcedures.pageUrl(server.getHttp(), "WEB_WK_DETAIL")
                + "&HD_CODE=H001&BR_CODE=B001&ST_CODE=ST001&WK_CODE=W002&DVRY_TYPE_CD=D01&USER_TYPE_CD=5&KEY=";
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith(expected));
        // KEY: time│user│device│, Base64, URL-encoded
        String key = new String(Base64.getMimeDecoder().decode(URLDecoder.decode(url.substring(expected.length()), "UTF-8")),
                StandardCharsets.UTF_8);
        // The text is URL-decoded before Base64, and the MIME decoder skips line breaks inside the
        // Base64 text; the result splits on U+2502 into time, user, device.
        String[] cells = key.split("\u2502");
        assertEquals(Arrays.asList("manager", ActivityUtils.getDeviceId()), Arrays.asList(cells[1], cells[2]));
        // Only the time cell's length of fourteen is checked, since its value moves with the
        // clock.
        assertEquals(14, cells[0].length());

        // hidden until the page says it has loaded
        assertEquals(View.INVISIBLE, webView(detail).getVisibility());
        // A loading message with no data is enough to show the view.
        page(detail, "loading", null);
        assertEquals(View.VISIBLE, webView(detail).getVisibility());

        // activity_move with WkIncome starts the income screen and copies the page's WK_NAME param
        // into the intent extra.
        move(detail, "WkIncome", "W002");
        Intent incomeIntent = started(detail, WkDetailIncomeActivity.class);
        assertEquals("W002", incomeIntent.getStringExtra("WK_NAME"));
        WkDetailIncomeActivity income = CourierSteps.open(WkDetailIncomeActivity.class, incomeIntent);
        // The income page gets WK_NAME as a query string after its configured address.
        assertEquals(ConfigProcedures.pageUrl(server.getHttp(), "WEB_WK_INCOME") + "?WK_NAME=W002",
                shadowOf(webView(income)).getLastLoadedUrl());

        // the month's completed orders of the courier, per day (today's A3 order; yesterday's when in this month)
        move(detail, "WkMonthIncome", "W002");
        // This screen is opened at once through next, so its native list can be read.
        WkDetailMonthIncomeActivity month = next(detail, WkDetailMonthIncomeActivity.class);
        RecyclerView days = month.findViewById(R.id.rv_month_income);
        TextView total = month.findViewById(R.id.tv_month_total);
        // Compares the yyyyMM of yesterday and today; on the first of a month, yesterday falls in
        // the previous month and only today's row counts.
        boolean yesterdayInMonth = day(-1).startsWith(day(0).substring(0, 6));
        assertTrue(Robo.waitFor(() -> days.getAdapter().getItemCount() == (yesterdayInMonth ? 2 : 1)));
        // The two totals differ by 3,500, the income of yesterday's order: 7,500 with it minus
        // 4,000 for today's alone.
        assertEquals(yesterdayInMonth ? "완료 2건 · 수입 7,500원" : "완료 1건 · 수입 4,000원", total.getText().toString());
        String today = day(0);
        // Today's row is the last one whichever case applies; its cells are date, count and
        // income.
        assertEquals(Arrays.asList(today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6), "1건", "4,000"),
                texts(rows(days).get(days.getAdapter().getItemCount() - 1)));
        assertEquals("W002", ((TextView) month.findViewById(R.id.tv_wk_name)).getText().toString());
    }

    @Test
    public void pageCommandsCloseRefuseOrTimeOut() {
        Intent intent = detailIntent();

        // "exit" shows the page's message and closes
        WkDetailActivity closing = CourierSteps.open(WkDetailActivity.class, intent);
        // exit works without any loading message first: its data is toasted and the screen
        // finishes.
        page(closing, "exit", "저장되었습니다.");
        Robo.assertToast("저장되었습니다.");
        assertTrue(closing.isFinishing());

        // a screen the app does not have opens nothing
        WkDetailActivity detail = CourierSteps.open(WkDetailActivity.class, intent);
        page(detail, "loading", null);
        move(detail, "WkUnknown", "W002");
        // The refusal comes as a started activity carrying MSG, not as a dialog, so the test waits
        // for a started intent.
        assertTrue(Robo.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent alert = shadowOf(detail).getNextStartedActivity();
        assertEquals("이동할 화면이 없습니다.", alert.getStringExtra("MSG"));
        // Only the alert was started, with no screen behind it.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());

        // a page that never says it has loaded is given up after 10 s
        WkDetailActivity silent = CourierSteps.open(WkDetailActivity.class, intent);
        // At nine seconds the silent screen is still open.
        pass(Duration.ofSeconds(9));
        assertFalse(silent.isFinishing());
        // Two more seconds make eleven, past the ten-second limit, so the screen finishes and
        // toasts.
        pass(Duration.ofSeconds(2));
        assertTrue(silent.isFinishing());
        Robo.assertToast("페이지 응답이 없습니다. 잠시 후 다시 시도해 주세요.");
        // the loaded page's timeout was cancelled
        assertFalse(detail.isFinishing());
    }

    @Test
    public void monthIncomeOfAnotherMonthAndAnUnknownCourier() {
        Intent intent = detailIntent();
        WkDetailActivity detail = CourierSteps.open(WkDetailActivity.class, intent);

        // the server does not know the courier: its message, no rows
        move(detail, "WkMonthIncome", "W999");
        WkDetailMonthIncomeActivity unknown = next(detail, WkDetailMonthIncomeActivity.class);
        // The server's message is toasted, the empty view shows, and the totals read zero.
        Robo.assertToast("배송원 정보가 없습니다.");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("완료 0건 · 수입 0원", ((TextView) unknown.findViewById(R.id.tv_month_total)).getText().toString());

        // the month 40 days back holds one delivery of 정배달
        move(detail, "WkMonthIncome", "정배달");
        WkDetailMonthIncomeActivity month = next(detail, WkDetailMonthIncomeActivity.class);
        RecyclerView days = month.findViewById(R.id.rv_month_income);
        // The current month's rows must arrive first, so a later count of one cannot be the old
        // month's.
        assertTrue(Robo.waitFor(() -> days.getAdapter().getItemCount() > 0));
        month.findViewById(R.id.btn_month).performClick();
        // Checking for the month field tells the month picker apart from any other dialog that
        // might be latest.
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.picker_month) != null));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Forty days back always falls in an earlier month, one or two before the current one.
        String old = day(-40);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(Integer.parseInt(old.substring(0, 4)));
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(Integer.parseInt(old.substring(4, 6)));
        // The month picker takes 1 to 12 directly, so unlike the DatePickerDialog no minus one is
        // needed.
        picker.findViewById(R.id.btn_confirm).performClick();

        // parseInt drops the leading zero, so month 03 is written 3월 in the label.
        String monthLabel = Integer.parseInt(old.substring(0, 4)) + "년 " + Integer.parseInt(old.substring(4, 6)) + "월";
        // The label and a single row are both required, so the old month's list cannot satisfy the
        // wait.
        assertTrue(Robo.waitFor(() -> monthLabel.equals(((TextView) month.findViewById(R.id.btn_month)).getText().toString())
                && days.getAdapter().getItemCount() == 1));
        // That month holds one delivery worth 3,000.
        assertTrue(Robo.waitFor(() -> "완료 1건 · 수입 3,000원".equals(((TextView) month.findViewById(R.id.tv_month_total)).getText().toString())));
    }
}

/*
 * Robolectric tests drive the order-restriction screens against a stub server that start() runs
 * fresh for each test, with a head-office account added so both "manager" and "hq" can log in. The
 * screens are reached three ways: the order menu's tile, the drawer's per-store list, and the
 * log's own setting button. Each step checks both the screen text and the stub's stored
 * restriction through StoreNoticeProcedures, so the screens and the server are seen to agree. Only
 * the first test starts the data service, and stop() destroys it before it stops the server.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.row;
import static com.callatra.activity.more.MoreScreens.rows;
import static com.callatra.activity.more.MoreScreens.tap;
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

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.service.ForeGroundService;
import com.callatra.dialog.OrderMenuDialog;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StoreNoticeProcedures;
import stubserver.StubServer;

/** Order restrictions between a store and a courier: setting, log and the per-store list. */
@RunWith(RobolectricTestRunner.class)
public class OrderRestrictionTest {

    /**
     * Started in start() and stopped in stop(), so no test reuses another's data.
     */
    private StubServer server;
    /**
     * Set only by the test that runs the data service and null in the others, which is why stop()
     * checks it.
     */
    private ServiceController<ForeGroundService> dataService;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        MoreScreens.addHeadOfficeAccount(server);
    }

    @After
    public void stop() {
        // try/finally stops the stub server even when destroying the service throws.
        try {
            if (dataService != null) {
                dataService.destroy();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Casts the found view to TextView, so it fails if the id is missing under root or names a
     * view of another kind.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the activity's content root, which holds the views of the screen's own layout.
     */
    private static String text(Activity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    @Test
    public void orderMenuSetsARestrictionThatTheLogShows() {
        MainActivity main = MoreScreens.openMain("manager");
        // The service is kept in the field so stop() can destroy it after this test.
        dataService = MoreScreens.runDataService();
        // order 4 of the day: store ST002 (역삼피자), courier W001 (최배송), allocated; opened as the board opens it
        Intent menuIntent = new Intent(main, OrderMenuDialog.class);
        // The yyMMdd prefix is built from the current day, so the number points at that day's
        // order in the stub however the day changes.
        menuIntent.putExtra("ORDER_NO", new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date()) + "0004");
        menuIntent.putExtra("ORD_SERVICE_TYPE", 1);
        OrderMenuDialog menu = open(OrderMenuDialog.class, menuIntent);
        // The menu buttons come from the server asynchronously; waiting for more than one row
        // keeps rowWith from searching an unfilled list.
        assertTrue(Robo.waitFor(() -> rows(menu, R.id.rv_btn_list) > 1));
        View tile = MoreScreens.rowWith(menu, R.id.rv_btn_list, "배차제한");

        // tap returns the intent the click started, and open builds the next screen from it.
        OrderRestrictionSettingActivity setting = open(OrderRestrictionSettingActivity.class,
                tap(menu, tile));
        assertTrue(menu.isFinishing());
        // The status loads asynchronously, so the test waits for the text that means the stub has
        // no record for this store and courier.
        assertTrue(Robo.waitFor(() -> text(setting, R.id.tv_rstr_status).equals("설정 내역 없음")));
        assertEquals("역삼피자 (ST002)", text(setting, R.id.tv_st_name));
        assertEquals("최배송 (W001)", text(setting, R.id.tv_wk_name));

        // nothing to clear yet: the server refuses
        setting.findViewById(R.id.btn_rstr_clear).performClick();
        Robo.assertToast("배차제한 중이 아닙니다.");
        // null means no record was ever written, unlike the "0" that a clear leaves in the other
        // test.
        assertNull(StoreNoticeProcedures.restrictionStatus("ST002", "W001"));

        ((EditText) setting.findViewById(R.id.et_rstr_memo)).setText("픽업 지연");
        setting.findViewById(R.id.btn_rstr_set).performClick();

        assertTrue(Robo.waitFor(() -> text(setting, R.id.tv_rstr_status).equals("배차제한 중")));
        Robo.assertToast("배차제한을 설정했습니다.");
        // "1" is the stub's value while restricted; it changes to "0" once cleared.
        assertEquals("1", StoreNoticeProcedures.restrictionStatus("ST002", "W001"));
        // The counters read zero warnings and one restriction, the one just set.
        assertEquals("경고 0회 / 제한 1회", text(setting, R.id.tv_rstr_count));
        // The setting screen leaves ACTION=REFRESH as its result so the screen that opened it can
        // reload.
        assertEquals("REFRESH", shadowOf(setting).getResultIntent().getStringExtra("ACTION"));

        OrderRestrictionLogActivity log = open(OrderRestrictionLogActivity.class, tap(setting, R.id.btn_rstr_log));
        // One set makes exactly one log row, which carries the type, the acting user and the memo
        // typed above.
        assertTrue(Robo.waitFor(() -> rows(log, R.id.rv_rstr_log) == 1));
        View entry = row(log, R.id.rv_rstr_log, 0);
        assertEquals("제한", text(entry, R.id.tv_rstr_type));
        assertEquals("manager", text(entry, R.id.tv_put_user));
        assertEquals("픽업 지연", text(entry, R.id.tv_rstr_memo));
    }

    @Test
    public void drawerListClearsARestrictionThroughTheLog() {
        MainActivity main = MoreScreens.openMain("manager");
        // Built with a controller instead of open() so the test can later take this screen through
        // stop and restart.
        ActivityController<OrderRestrictionStoreManageActivity> manageScreen = Robolectric.buildActivity(
                OrderRestrictionStoreManageActivity.class, MoreScreens.drawer(main, R.id.vg_store_ord_restriction)).setup();
        OrderRestrictionStoreManageActivity manage = manageScreen.get();
        // A branch account sees only its own branch, so the picker is hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.btn_br_choice).getVisibility());
        // The stub starts with one active restriction, on store ST001.
        assertTrue(Robo.waitFor(() -> rows(manage, R.id.rv_restriction) == 1));
        View seeded = row(manage, R.id.rv_restriction, 0);
        assertEquals("강남치킨", text(seeded, R.id.tv_st_name));
        assertEquals("배차제한 중", text(seeded, R.id.tv_rstr_status));

        OrderRestrictionSettingActivity setting = open(OrderRestrictionSettingActivity.class, tap(manage, seeded));
        OrderRestrictionLogActivity log = open(OrderRestrictionLogActivity.class, tap(setting, R.id.btn_rstr_log));
        assertTrue(Robo.waitFor(() -> rows(log, R.id.rv_rstr_log) == 1));

        // the log's setting button opens the setting for a result; clearing there and going back reloads the log
        Intent request = tap(log, R.id.btn_rstr_setting);
        OrderRestrictionSettingActivity fromLog = open(OrderRestrictionSettingActivity.class, request);
        assertTrue(Robo.waitFor(() -> text(fromLog, R.id.tv_rstr_status).equals("배차제한 중")));
        assertEquals("강남치킨 (ST001)", text(fromLog, R.id.tv_st_name));
        fromLog.findViewById(R.id.btn_rstr_clear).performClick();
        assertTrue(Robo.waitFor(() -> text(fromLog, R.id.tv_rstr_status).equals("해제")));
        // The clear writes "0" in the stub, where the first test saw null before any set.
        assertEquals("0", StoreNoticeProcedures.restrictionStatus("ST001", "W001"));

        fromLog.findViewById(R.id.btn_rstr_log).performClick();
        // Opened from the log, the log button finishes the setting instead of opening another log.
        assertTrue(fromLog.isFinishing());
        // Robolectric does not deliver activity results by itself, so the setting's result code
        // and intent are passed to the log against the original request.
        shadowOf(log).receiveResult(request, shadowOf(fromLog).getResultCode(), shadowOf(fromLog).getResultIntent());
        // The reload shows two entries with the newest first, so the clear sits in row 0.
        assertTrue(Robo.waitFor(() -> rows(log, R.id.rv_rstr_log) == 2));
        assertEquals("해제", text(row(log, R.id.rv_rstr_log, 0), R.id.tv_rstr_type));

        // closing a setting opened from the log closes the log too
        Intent again = tap(log, R.id.btn_rstr_setting);
        OrderRestrictionSettingActivity second = open(OrderRestrictionSettingActivity.class, again);
        second.findViewById(R.id.btn_close).performClick();
        assertTrue(second.isFinishing());
        // The close button's result makes the log finish too, returning straight to the list.
        shadowOf(log).receiveResult(again, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue(log.isFinishing());

        // back on the list, which was left for the setting: it loads again and shows the cleared state
        manageScreen.pause().stop().restart().start().resume();
        assertTrue(Robo.waitFor(() -> "해제".equals(text(row(manage, R.id.rv_restriction, 0), R.id.tv_rstr_status))));

    }

    @Test
    public void headOfficePicksTheBranchOfTheRestrictionList() {
        // The head-office account sees the branch picker, which starts on the first branch.
        MainActivity main = MoreScreens.openMain("hq");
        OrderRestrictionStoreManageActivity manage = open(OrderRestrictionStoreManageActivity.class,
                MoreScreens.drawer(main, R.id.vg_store_ord_restriction));
        assertEquals("강남지사", text(manage, R.id.btn_br_choice));
        assertTrue(Robo.waitFor(() -> rows(manage, R.id.rv_restriction) == 1));

        // choose answers the picker that the tap opened with the named branch.
        MoreScreens.choose(manage, tap(manage, R.id.btn_br_choice), "서초지사");

        // The second branch has no restrictions, so the list empties and the empty-view text
        // shows.
        assertTrue(Robo.waitFor(() -> rows(manage, R.id.rv_restriction) == 0));
        assertEquals("서초지사", text(manage, R.id.btn_br_choice));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void refusedAndInvalidChangesLeaveTheRestrictionAsItWas() {
        MainActivity main = MoreScreens.openMain("manager");
        OrderRestrictionStoreManageActivity manage = open(OrderRestrictionStoreManageActivity.class,
                MoreScreens.drawer(main, R.id.vg_store_ord_restriction));
        assertTrue(Robo.waitFor(() -> rows(manage, R.id.rv_restriction) == 1));
        OrderRestrictionSettingActivity setting = open(OrderRestrictionSettingActivity.class,
                tap(manage, row(manage, R.id.rv_restriction, 0)));
        assertTrue(Robo.waitFor(() -> text(setting, R.id.tv_rstr_status).equals("배차제한 중")));

        // the server refuses a second restriction
        setting.findViewById(R.id.btn_rstr_set).performClick();
        Robo.assertToast("이미 배차제한 중입니다.");
        // A refused set leaves no result, so the opener is not told to reload.
        assertNull(shadowOf(setting).getResultIntent());

        assertEquals("1", StoreNoticeProcedures.restrictionStatus("ST001", "W001"));
        assertFalse(setting.isFinishing());

        // without a courier the setting closes with its message
        Intent noCourier = new Intent(setting, OrderRestrictionSettingActivity.class);
        noCourier.putExtra("ST_CODE", "ST001");
        noCourier.putExtra("isPath", false);
        OrderRestrictionSettingActivity empty = open(OrderRestrictionSettingActivity.class, noCourier);
        assertTrue(empty.isFinishing());
        Robo.assertToast("가맹점 또는 배송원 정보가 없습니다.");
    }
}

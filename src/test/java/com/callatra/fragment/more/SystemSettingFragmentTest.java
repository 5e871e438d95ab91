/*
 * Checks the system settings screen, which is opened from the main screen's drawer. It verifies
 * that saved choices reappear on reopening and land in PrefsStore keys, that the distance dialog
 * sets the order range the screen shows, and that the service-type checkboxes control which order
 * loads run and what the board's status tabs count. Each test logs in through AccountScreens
 * against the stub server and opens the settings by clicking the drawer row. The service-type
 * tests first give the account a branch type through LoginProcedures, which makes the type section
 * appear. They then wait for orders in OrderRepository whose keys start with today's date.
 */
package com.callatra.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.activity.more.SettingSystemActivity;
import com.callatra.dialog.DistanceDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.session.PrefsStore;
import com.google.android.material.tabs.TabLayout;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.LoginProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingFragmentTest {

    /**
     * Today's date as yyMMdd, the prefix of the order keys looked up below; for example, the key
     * of order "3002" is TODAY + "3002".
     */
    private static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        AccountScreens.closeAll();
        server.stop();
    }

    /**
     * Clicking the drawer row only records the start of the settings screen; startedController
     * returns a controller for the screen that the click started.
     */
    private static ActivityController<SettingSystemActivity> openSettings(MainActivity main) {
        main.findViewById(R.id.vg_system_setup).performClick();
        return AccountScreens.startedController(main, SettingSystemActivity.class);
    }

    private static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    private static String text(Activity screen, int id) {
        // Goes through the decor view so that the same lookup by id also works on views that are
        // not activities, such as tab custom views.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void savedChoicesAreKeptAndShownAgain() {
        MainActivity main = AccountScreens.openMain("manager", "1234").get();
        SettingSystemActivity screen = openSettings(main).get();
        // The defaults are: order alarm notice on, TTS off, message dialog yes, the second order
        // size and the second font size, an unlimited distance, and the service-type section
        // hidden.
        assertTrue(checked(screen, R.id.cb_order_alram_noti) && !checked(screen, R.id.rb_order_tts_sound));
        assertTrue(checked(screen, R.id.rb_message_dialog_y) && checked(screen, R.id.rb_order_size2)
                && checked(screen, R.id.rb_order_font_size2));
        assertEquals("무제한", text(screen, R.id.tv_dvry_distance));
        assertEquals(View.GONE, screen.findViewById(R.id.vg_ord_type_setting).getVisibility());

        // Each of the first four clicks flips one setting: the notice turns off, TTS turns on, and
        // sound and vibration both turn off, which brings the warning toast.
        screen.findViewById(R.id.cb_order_alram_noti).performClick();
        screen.findViewById(R.id.rb_order_tts_sound).performClick();
        screen.findViewById(R.id.rb_order_alram_sound).performClick();
        screen.findViewById(R.id.rb_order_alram_vibration).performClick();
        Robo.assertToast("소리, 진동 모두 해제시 상단알림을 받을 수 없습니다.");
        screen.findViewById(R.id.rb_message_dialog_n).performClick();
        screen.findViewById(R.id.rb_order_size1).performClick();
        screen.findViewById(R.id.rb_order_font_size3).performClick();
        screen.findViewById(R.id.cb_status_start).performClick();
        ((SeekBar) screen.findViewById(R.id.sb_map_lightness)).setProgress(4);
        ((SeekBar) screen.findViewById(R.id.sb_seek_tts_speed)).setProgress(3);
        screen.findViewById(R.id.btn_update).performClick();

        // Saving finishes the screen, and a new screen opened from the drawer must show every
        // changed value.
        Robo.assertToast("수정되었습니다");
        assertTrue(screen.isFinishing());
        SettingSystemActivity again = openSettings(main).get();
        assertFalse(checked(again, R.id.cb_order_alram_noti));
        assertTrue(checked(again, R.id.rb_order_tts_sound));
        assertFalse(checked(again, R.id.rb_order_alram_sound) || checked(again, R.id.rb_order_alram_vibration));
        assertTrue(checked(again, R.id.rb_message_dialog_n) && checked(again, R.id.rb_order_size1)
                && checked(again, R.id.rb_order_font_size3));
        assertTrue(checked(again, R.id.cb_status_start));
        // Only the start status alarm was turned on; the allocation and completion alarms stay
        // off.
        assertFalse(checked(again, R.id.cb_status_allocation) || checked(again, R.id.cb_status_complete));
        assertEquals(4, ((SeekBar) again.findViewById(R.id.sb_map_lightness)).getProgress());
        assertEquals(3, ((SeekBar) again.findViewById(R.id.sb_seek_tts_speed)).getProgress());
        // the keys the board reads when it announces orders, speaks and draws the map
        PrefsStore prefs = PrefsStore.getInstance();
        // Each default is the opposite of the value expected, so a key that was never written
        // fails the check instead of passing by accident.
        assertTrue(prefs.getBoolean("alarm_tts", false) && prefs.getBoolean("ALARM_STATUS_START", false));
        assertFalse(prefs.getBoolean("alarm_sound", true));
        assertEquals(3, prefs.getInt("TTS_SPEED", 2));
        assertEquals(4, prefs.getInt("NAVER_MAP_LIGHTNESS", 0));
    }

    @Test
    public void distanceDialogSetsTheRangeTheScreenShows() {
        MainActivity main = AccountScreens.openMain("manager", "1234").get();
        ActivityController<SettingSystemActivity> settings = openSettings(main);

        // Each pair holds a dialog option id and the value it should store: 3 first, then 0, which
        // the screen shows as unlimited.
        for (int[] choice : new int[][]{{R.id.rb_distance3, 3}, {R.id.rb_distance0, 0}}) {
            // The settings screen is paused while the dialog is open and resumed after the dialog
            // finishes, and the label is read after that resume.
            settings.pause();
            settings.get().findViewById(R.id.vg_dvry_distance).performClick();
            DistanceDialog dialog = AccountScreens.started(settings.get(), DistanceDialog.class);
            dialog.findViewById(choice[0]).performClick();
            assertTrue(dialog.isFinishing());
            settings.resume();

            // The default of 5 matches neither choice, so the check proves that the dialog wrote
            // the key.
            assertEquals(choice[1], PrefsStore.getInstance().getInt("DVRY_DISTANCE_RANGE", 5));
            Robo.assertToast(choice[1] == 0 ? "전체 주문이 보여집니다" : "3km 이내의 주문만 보여집니다");
            assertEquals(choice[1] == 0 ? "무제한" : "3km", text(settings.get(), R.id.tv_dvry_distance));
        }
    }

    @Test
    public void serviceTypesStartAndStopTheirOrderLoads() {
        // The branch type is set before logging in, and with it the service-type section becomes
        // visible.
        LoginProcedures.setBranchType("manager", "1001");
        MainActivity main = AccountScreens.openMain("manager", "1234").get();
        SettingSystemActivity screen = openSettings(main).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vg_ord_type_setting).getVisibility());
        CheckBox a1 = screen.findViewById(R.id.cb_ord_type_a1);
        CheckBox a3 = screen.findViewById(R.id.cb_ord_type_a3);
        assertTrue(a1.isChecked() && !a3.isChecked());

        // one type always stays on
        a1.performClick();
        // Unchecking the only checked type is undone and a toast explains why, so at least one
        // type stays on.
        assertTrue(a1.isChecked());
        Robo.assertToast("배달타입은 모두 해제불가능 합니다.");

        // A3 is turned on before A1 is turned off, because turning A1 off while it is the only
        // type would be refused.
        a3.performClick();
        a1.performClick();
        screen.findViewById(R.id.btn_update).performClick();
        // After saving, the A3 order with key TODAY + "3002" is loaded and the order with key
        // TODAY + "0003" is gone.
        assertTrue(Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(TODAY + "3002") != null));
        assertNull(OrderRepository.getInstance().getOrderInfo(TODAY + "0003"));

        // The same order is used to switch back: A1 on first, then A3 off.
        SettingSystemActivity again = openSettings(main).get();
        ((CheckBox) again.findViewById(R.id.cb_ord_type_a1)).performClick();
        ((CheckBox) again.findViewById(R.id.cb_ord_type_a3)).performClick();
        again.findViewById(R.id.btn_update).performClick();
        assertTrue(Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(TODAY + "0003") != null));
        assertTrue(Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(TODAY + "3002") == null));

        // the A3 load stays stopped: a minute later its orders have not come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The main looper is moved a minute ahead and AccountScreens then settles for 2000, giving
        // a stopped repeating load time to show up if it had kept running.
        AccountScreens.settle(2000);
        assertNull(OrderRepository.getInstance().getOrderInfo(TODAY + "3002"));
        assertNotNull(OrderRepository.getInstance().getOrderInfo(TODAY + "0003"));
    }

    /** The counts on the board's five status tabs (전체, 요청, 배차, 출발, 대기). */
    private static String counts(MainActivity main) {
        // Each tab's custom view holds its own tv_count text, and the counts are joined with
        // single spaces in tab order.
        TabLayout tabs = main.findViewById(R.id.tl_menu);
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            counts.add(text(tabs.getTabAt(i).getCustomView(), R.id.tv_count));
        }
        return String.join(" ", counts);
    }

    @Test
    public void savedServiceTypesRedrawTheBoard() {
        LoginProcedures.setBranchType("manager", "1001");
        MainActivity main = AccountScreens.openMain("manager", "1234").get();
        SettingSystemActivity screen = openSettings(main).get();
        screen.findViewById(R.id.cb_ord_type_a3).performClick();
        screen.findViewById(R.id.cb_ord_type_a1).performClick();
        screen.findViewById(R.id.btn_update).performClick();
        // today's A3 orders: the two open ones (배차, 요청) count on the 전체 tab only
        Robo.waitFor(() -> "2 - - - -".equals(counts(main)));
        assertEquals("2 - - - -", counts(main));

        SettingSystemActivity again = openSettings(main).get();
        again.findViewById(R.id.cb_ord_type_a1).performClick();
        again.findViewById(R.id.cb_ord_type_a3).performClick();
        // A1 is turned on before A3 is turned off, because at least one type must stay checked.
        again.findViewById(R.id.btn_update).performClick();
        // today's A1 orders: the board's five (the finished ones stay off it)
        Robo.waitFor(() -> "5 2 1 1 1".equals(counts(main)));
        assertEquals("5 2 1 1 1", counts(main));
    }
}

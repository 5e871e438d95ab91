/*
 * Drives the menu-settings screen from the main screen's drawer against a stub server that is
 * started before each test and stopped after it, and checks which drawer rows stay visible. The
 * choose helper pauses the main activity, opens the settings screen, sets its three checkboxes and
 * leaves by saving or by going back, then resumes the main activity. The rows helper turns the
 * visibility of five drawer rows into a Y/N string. The test finally reopens the screen to confirm
 * that the last saved choices are shown again.
 */
package com.callatra.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.activity.more.MenuSettingActivity;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingFragmentTest {

    /**
     * Created fresh for each test in start and stopped in stop, so no test sees another test's
     * server state.
     */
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

    /** Opens the menu settings from the drawer, sets the three switches and leaves by saving or by back. */
    private static void choose(ActivityController<MainActivity> main, boolean takeout, boolean manager, boolean chart,
                               boolean save) {
        // Pausing before the settings screen opens and resuming only after it finishes means the
        // drawer rows are read after the main activity has come back to the foreground.
        main.pause();
        MenuSettingActivity screen = AccountScreens.fromDrawer(main.get(), R.id.vg_system_menu_manager,
                MenuSettingActivity.class);
        ((CheckBox) screen.findViewById(R.id.cb_order_takeout)).setChecked(takeout);
        ((CheckBox) screen.findViewById(R.id.cb_wk_manager)).setChecked(manager);
        ((CheckBox) screen.findViewById(R.id.cb_wk_chart)).setChecked(chart);
        if (save) {
            screen.findViewById(R.id.btn_update).performClick();
        } else {
            screen.onBackPressed();
        }
        // Both ways out must finish the screen, so the back path is a real exit and not just a
        // discard of the checkbox changes.
        assertTrue(screen.isFinishing());
        main.resume();
    }

    private static String rows(MainActivity main) {
        StringBuilder shown = new StringBuilder();
        // The string's positions follow this array: for example, "NNYYN" means both history rows
        // are hidden, vg_wk and vg_wk_list are shown and vg_wk_chart is hidden.
        for (int id : new int[]{R.id.vg_history, R.id.vg_order_history, R.id.vg_wk, R.id.vg_wk_list, R.id.vg_wk_chart}) {
            shown.append(main.findViewById(id).getVisibility() == View.VISIBLE ? "Y" : "N");
        }
        return shown.toString();
    }

    @Test
    public void savedSwitchesHideTheDrawerRowsAndTheirGroups() {
        ActivityController<MainActivity> main = AccountScreens.openMain("manager", "1234");
        assertEquals("YYYYY", rows(main.get()));

        // Going back with every switch off must change nothing, because nothing was saved.
        choose(main, false, false, false, false);
        assertEquals("YYYYY", rows(main.get()));

        // With takeout off, both history rows disappear, and wk_chart goes because its own switch
        // is off while the manager switch keeps the vg_wk group.
        choose(main, false, true, false, true);
        Robo.assertToast("수정되었습니다.");
        assertEquals("NNYYN", rows(main.get()));

        // With both wk switches off, the vg_wk group row is hidden along with its two rows.
        choose(main, true, false, false, true);
        assertEquals("YYNNN", rows(main.get()));

        main.pause();
        MenuSettingActivity again = AccountScreens.fromDrawer(main.get(), R.id.vg_system_menu_manager,
                MenuSettingActivity.class);
        // The reopened screen shows the last saved state, not the earlier one or the discarded
        // one.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_order_takeout)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_wk_manager)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_wk_chart)).isChecked());
    }
}

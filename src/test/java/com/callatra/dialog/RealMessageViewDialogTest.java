package com.callatra.dialog;

import static com.callatra.activity.more.NoticeListActivityTest.list;
import static com.callatra.activity.more.NoticeListActivityTest.nextStarted;
import static com.callatra.activity.more.NoticeListActivityTest.openBoard;
import static com.callatra.activity.more.NoticeListActivityTest.selectTab;
import static com.callatra.activity.more.NoticeListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.callatra.activity.more.NoticeListActivity;
import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.entity.database.cache.DbReset;
import com.callatra.service.ForeGroundService;
import com.callatra.service.RealMessageSync;
import com.callatra.session.PrefsStore;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StoreNoticeProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RealMessageViewDialogTest {

    private StubServer server;
    private static ServiceController<ForeGroundService> services;
    private static final List<ActivityController<RealMessageViewDialog>> shown = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        stopServices();
        server.stop();
    }

    /**
     * Logs in and opens the main screen, then runs the foreground service that the main screen started, as
     * Android would: it starts the data services, the message sync among them.
     */
    public static MainActivity openMain() {
        Intent login = Robo.login("manager", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent service = app.getNextStartedService();
        while (service != null && !ForeGroundService.class.getName().equals(service.getComponent().getClassName())) {
            service = app.getNextStartedService();
        }
        assertTrue("the main screen started no ForeGroundService", service != null);
        services = Robolectric.buildService(ForeGroundService.class, service).create().startCommand(0, 1);
        assertTrue(Robo.waitFor(RealMessageSync.instance::isRunning));
        return main;
    }

    /** Stops the data services and ends the message screens (a finished screen is destroyed, as Android does). */
    public static void stopServices() {
        for (ActivityController<RealMessageViewDialog> dialog : shown) {
            dialog.pause().stop().destroy();
        }
        shown.clear();
        if (services != null) {
            services.destroy();
            services = null;
            assertTrue(Robo.waitFor(() -> !RealMessageSync.instance.isRunning()));
        }
    }

    /** The message screen that the sync opened for a new message. */
    public static RealMessageViewDialog shownMessage() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue("no message shown", Robo.waitFor(() -> {
            Intent next = app.peekNextStartedActivity();
            while (next != null && !RealMessageViewDialog.class.getName().equals(next.getComponent().getClassName())) {
                app.getNextStartedActivity();
                next = app.peekNextStartedActivity();
            }
            return next != null;
        }));
        ActivityController<RealMessageViewDialog> dialog =
                Robolectric.buildActivity(RealMessageViewDialog.class, app.getNextStartedActivity()).setup();
        shown.add(dialog);
        return dialog.get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void messageFromTheServerIsStoredAndShownAndTheReplyReachesIt() {
        long msgNo = StoreNoticeProcedures.pushMessage("3", "2001", "배송 지연 문의", "지연 사유를 알려 주세요.",
                "5", "B001", "0", "");
        openMain();

        RealMessageViewDialog dialog = shownMessage();
        assertEquals(1, DbReset.getInstance().getMessages(0).size());
        assertEquals("배송 지연 문의", text(dialog, R.id.tv_message_title));
        assertEquals("지연 사유를 알려 주세요.", text(dialog, R.id.tv_message_content));
        assertEquals("답장", text(dialog, R.id.btn_1));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_remessage_content).getVisibility());

        ((EditText) dialog.findViewById(R.id.et_remessage_content)).setText("10분 뒤 도착합니다.");
        dialog.findViewById(R.id.btn_1).performClick();

        assertTrue(Robo.waitFor(dialog::isFinishing));
        Robo.assertToast("답변 완료 하였습니다.");
        String[] reply = StoreNoticeProcedures.replies().get(0);
        assertEquals(String.valueOf(msgNo), reply[0]);
        assertEquals("Re:배송 지연 문의", reply[4]);
        assertEquals("10분 뒤 도착합니다.\n총판 : [강남지사]", reply[5]);
        assertEquals("B001", reply[7]);
        assertEquals("manager", reply[8]);
    }

    @Test
    public void emptyReplyIsRefusedAndCloseSendsNothing() {
        StoreNoticeProcedures.pushMessage("3", "2001", "배송 지연 문의", "지연 사유를 알려 주세요.", "5", "B001", "0", "");
        openMain();
        RealMessageViewDialog dialog = shownMessage();

        dialog.findViewById(R.id.btn_1).performClick();
        Robo.assertToast("답장을 입력해 주세요.");
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.btn_2).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(StoreNoticeProcedures.replies().isEmpty());
    }

    @Test
    public void aRestoredBoardStillLoadsTheMessageTab() {
        PrefsStore.getInstance().putString("MESSAGE_DIALOG_VIEW", "N");
        StoreNoticeProcedures.pushMessage("3", "2001", "배송 지연 문의", "지연 사유를 알려 주세요.", "5", "B001", "0", "");
        MainActivity main = openMain();
        assertTrue(Robo.waitFor(() -> DbReset.getInstance().getMessages(0).size() == 1));
        main.findViewById(R.id.vg_system_notice).performClick();
        ActivityController<NoticeListActivity> controller =
                Robolectric.buildActivity(NoticeListActivity.class, nextStarted(main, NoticeListActivity.class)).setup();

        // the system rebuilds the screen and its pages, e.g. after a configuration change
        controller.recreate();
        NoticeListActivity board = controller.get();
        selectTab(board, 3);

        assertTrue(Robo.waitFor(() -> List.of("배송 지연 문의").equals(titles(list(board, 3)))));
    }

    @Test
    public void withThePopupSetOffAMessageOnlyReachesTheMessageTab() {
        PrefsStore.getInstance().putString("MESSAGE_DIALOG_VIEW", "N");
        StoreNoticeProcedures.pushMessage("3", "2001", "배송 지연 문의", "지연 사유를 알려 주세요.", "5", "B001", "0", "");
        MainActivity main = openMain();
        assertTrue(Robo.waitFor(() -> DbReset.getInstance().getMessages(0).size() == 1));

        NoticeListActivity board = openBoard(main);
        selectTab(board, 3);
        assertTrue(Robo.waitFor(() -> List.of("배송 지연 문의").equals(titles(list(board, 3)))));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            assertFalse(RealMessageViewDialog.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void messageTabShowsTheStoredMessagesFiftyAtATime() {
        for (int i = 1; i <= 55; i++) {
            StoreNoticeProcedures.pushMessage("1", "3001", "메세지 " + i, "내용 " + i, "5", "B001", "0", "");
        }
        MainActivity main = openMain();
        assertTrue(Robo.waitFor(() -> DbReset.getInstance().getMessages(0).size() == 50));

        NoticeListActivity board = openBoard(main);
        selectTab(board, 3);
        RecyclerView list = list(board, 3);
        LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
        assertTrue(Robo.waitFor(() -> adapter.getDataCount() == 50));
        assertEquals("메세지 55", titles(list).get(0));

        // a notice-only message shows its text when tapped
        list.getChildAt(0).performClick();
        Robo.assertToast("내용 55");

        list.scrollBy(0, 100_000);
        assertTrue(Robo.waitFor(() -> adapter.getDataCount() == 55));
        // the short last page ends the list: no loading row
        assertEquals(55, adapter.getItemCount());
        list.scrollBy(0, 100_000);
        List<String> last = titles(list);
        assertEquals("메세지 1", last.get(last.size() - 1));
    }
}

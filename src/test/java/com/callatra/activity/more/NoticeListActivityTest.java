/*
 * Tests the notice board that the main screen's drawer opens. Its pager holds three server notice
 * categories, read through tags, and a fourth local message list. Tapping a row opens the detail
 * screen, whose body is posted to the server's notice body page. Only the account's own branch
 * notice offers edit and delete. The board loads 50 notices at a time and asks for the next page
 * on scroll. A recreated board keeps each tab's category. The static helpers here are public, so
 * other tests can reach the board and its pages in the same way.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.fragment.more.NoticeListFragment;
import com.callatra.fragment.more.NoticeListFragment2;
import com.google.android.material.tabs.TabLayout;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StoreNoticeProcedures;
import stubserver.StubServer;
import stubserver.WebPages;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    private StubServer server;

    /** Robolectric's WebView loads nothing; this one keeps what the page was asked for with. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Static fields keep the post so the test can read it without getting the shadow instance.
         * They are not cleared between tests, so a test has to reset postedUrl first.
         */
        static String postedUrl;
        static String postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            // The body is kept as sent, still form-encoded. The test URL-decodes it before
            // comparing.
            postedData = new String(postData, StandardCharsets.UTF_8);
        }
    }

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Logs in, opens the main screen and taps the drawer's notice row; returns the board. */
    public static NoticeListActivity openBoard() {
        return openBoard(Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get());
    }

    /** The main screen's drawer row for notices, tapped; returns the board. */
    public static NoticeListActivity openBoard(MainActivity main) {
        // The drawer row may be added after setup, so the check waits until it exists before
        // clicking it.
        assertTrue(Robo.waitFor(() -> main.findViewById(R.id.vg_system_notice) != null));
        main.findViewById(R.id.vg_system_notice).performClick();
        Intent board = nextStarted(main, NoticeListActivity.class);
        return Robolectric.buildActivity(NoticeListActivity.class, board).setup().get();
    }

    /** The next intent started for the given screen (intents for other screens before it are passed over). */
    public static Intent nextStarted(Activity from, Class<? extends Activity> target) {
        // Intents with no component, such as implicit ones, never match, so the class-name
        // comparison cannot hit a null component.
        return nextStarted(from, target.getSimpleName(),
                next -> next.getComponent() != null && target.getName().equals(next.getComponent().getClassName()));
    }

    /** The next started intent that is wanted (others before it are passed over). */
    public static Intent nextStarted(Activity from, String what, Predicate<Intent> wanted) {
        assertTrue(what + " not started", Robo.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // Unwanted intents at the head of the queue are consumed, so the peeked intent that
            // matches is the one getNextStartedActivity returns below.
            while (next != null && !wanted.test(next)) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        }));
        return shadowOf(from).getNextStartedActivity();
    }

    public static Fragment page(NoticeListActivity board, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". A page
        // that has not been created yet gives null.
        return board.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
    }

    /** The list of the pager page at the position. */
    public static RecyclerView list(NoticeListActivity board, int position) {
        // page must exist, so the pager has to have created that position before this is called.
        return page(board, position).getView().findViewById(R.id.rv_notice);
    }

    public static void selectTab(NoticeListActivity board, int position) {
        ((TabLayout) board.findViewById(R.id.tl_menu)).getTabAt(position).select();
        Robo.waitFor(() -> true);
    }

    /** The titles in a list's rows as shown. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows that are laid out are read. Children without tv_title, such as a loading row,
        // are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The row of a list with the title, tapped; returns the intent the board started. */
    public static Intent tapRow(NoticeListActivity board, int position, String title) {
        RecyclerView list = list(board, position);
        assertTrue(Robo.waitFor(() -> titles(list).contains(title)));
        // The title's index in the shown titles is used as the child index to click.
        list.getChildAt(titles(list).indexOf(title)).performClick();
        return nextStarted(board, NoticeDetailActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensTheBoardWithTheServersNoticesPerCategory() {
        NoticeListActivity board = openBoard();

        // The platform tab shows two notices, and they must arrive before their order is checked.
        assertTrue(Robo.waitFor(() -> titles(list(board, 0)).size() == 2));
        // 상단고정 먼저
        assertEquals(List.of("앱 업데이트 안내", "설 연휴 운영 안내"), titles(list(board, 0)));
        assertTrue(Robo.waitFor(() -> titles(list(board, 1)).size() == 1 && titles(list(board, 2)).size() == 1));
        assertEquals(List.of("강남지사 배송 구역 변경"), titles(list(board, 1)));
        assertEquals(List.of("우천 시 안전운행"), titles(list(board, 2)));
        // the three notice tabs are the board, the fourth is the local message list
        for (int i = 0; i < 3; i++) {
            // Tabs 0 to 2 use NoticeListFragment2, each given its category. Tab 3 is the plain
            // NoticeListFragment.
            assertTrue(page(board, i) instanceof NoticeListFragment2);
        }
        assertTrue(page(board, 3) instanceof NoticeListFragment);
        // platform notices are read only; branch and courier notices can be written here
        assertEquals(View.GONE, page(board, 0).getView().findViewById(R.id.vg_insert).getVisibility());
        assertEquals(View.VISIBLE, page(board, 1).getView().findViewById(R.id.vg_insert).getVisibility());
        assertEquals(View.VISIBLE, page(board, 2).getView().findViewById(R.id.vg_insert).getVisibility());
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void tapOpensTheDetailWithItsBodyPageFromThisMachine() throws Exception {
        // The static record is cleared so that a post from an earlier test cannot satisfy the wait
        // below.
        PostRecordingWebView.postedUrl = null;
        NoticeListActivity board = openBoard();
        // Tab 1 is selected so that its page and list exist before its row is tapped.
        selectTab(board, 1);

        Intent open = tapRow(board, 1, "강남지사 배송 구역 변경");
        // Category "2" is the branch notices of tab 1, the same value that postNotice uses in the
        // paging test.
        assertEquals("2", open.getStringExtra("NOTICE_TYPE"));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();

        assertTrue(Robo.waitFor(() -> text(detail, R.id.tv_title).length() > 0 && PostRecordingWebView.postedUrl != null));
        assertEquals("강남지사 배송 구역 변경", text(detail, R.id.tv_title));
        assertEquals("강남지사", text(detail, R.id.tv_name));
        assertEquals("2024-02-28 18:00", text(detail, R.id.tv_date));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_img_1).getVisibility());
        // The body is posted to the server's notice body path on the stub server's own base URL,
        // with MESS as the only field.
        assertEquals(server.getHttp().getBaseUrl() + WebPages.NOTICE_BODY_PATH, PostRecordingWebView.postedUrl);
        assertEquals("MESS=3월부터 역삼2동이 강남지사 구역에 포함됩니다.",
                URLDecoder.decode(PostRecordingWebView.postedData, "UTF-8"));
    }

    @Test
    public void ownNoticeOffersEditAndDeleteAndOpensTheWriteScreenOthersAreReadOnly() {
        NoticeListActivity board = openBoard();

        NoticeDetailActivity platform = Robolectric.buildActivity(NoticeDetailActivity.class,
                tapRow(board, 0, "앱 업데이트 안내")).setup().get();
        assertTrue(Robo.waitFor(() -> text(platform, R.id.tv_title).length() > 0));
        // A platform notice hides vg_update, so neither edit nor delete is offered.
        assertEquals(View.GONE, platform.findViewById(R.id.vg_update).getVisibility());

        selectTab(board, 1);
        NoticeDetailActivity own = Robolectric.buildActivity(NoticeDetailActivity.class,
                tapRow(board, 1, "강남지사 배송 구역 변경")).setup().get();
        assertTrue(Robo.waitFor(() -> text(own, R.id.tv_title).length() > 0));
        // The branch's own notice shows vg_update. Its update button is used next.
        assertEquals(View.VISIBLE, own.findViewById(R.id.vg_update).getVisibility());

        own.findViewById(R.id.btn_update).performClick();
        Intent edit = nextStarted(own, NoticeWriteActivity.class);
        assertEquals("2", edit.getStringExtra("NOTICE_TYPE"));
        // The write screen gets the loaded detail itself, so its title matches the tapped row.
        assertEquals("강남지사 배송 구역 변경",
                ((ResNoticeDetail.NoticeDetail) edit.getSerializableExtra("NOTICE_DETAIL")).getArticleTitle());
    }

    @Test
    public void boardAsksFiftyAtATimeAndTheNextPageOnScroll() {
        // With 55 branch notices added to the server's one, the first request of 50 is full, which
        // leaves a short second page.
        for (int i = 1; i <= 55; i++) {
            StoreNoticeProcedures.postNotice("2", "지사 공지 " + i, "B001", "");
        }
        NoticeListActivity board = openBoard();
        selectTab(board, 1);
        RecyclerView list = list(board, 1);
        LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();

        assertTrue(Robo.waitFor(() -> adapter.getDataCount() == 50));
        // Newest first: the last notice posted is at the top.
        assertEquals("지사 공지 55", titles(list).get(0));
        // a full page keeps the loading row at the end
        assertEquals(51, adapter.getItemCount());

        // The scroll reaches past the end, which makes the adapter request the next page.
        list.scrollBy(0, 100_000);
        assertTrue(Robo.waitFor(() -> adapter.getDataCount() == 56));
        // the short last page ends the list: no loading row
        assertEquals(56, adapter.getItemCount());
    }

    @Test
    public void aRestoredBoardKeepsEachTabsCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        assertTrue(Robo.waitFor(() -> main.findViewById(R.id.vg_system_notice) != null));
        main.findViewById(R.id.vg_system_notice).performClick();
        ActivityController<NoticeListActivity> controller =
                Robolectric.buildActivity(NoticeListActivity.class, nextStarted(main, NoticeListActivity.class)).setup();
        assertTrue(Robo.waitFor(() -> titles(list(controller.get(), 1)).size() == 1));

        // the system rebuilds the screen and its pages, e.g. after a configuration change
        controller.recreate();
        NoticeListActivity board = controller.get();

        assertTrue(Robo.waitFor(() -> titles(list(board, 1)).size() == 1 && titles(list(board, 2)).size() == 1));
        assertEquals(List.of("강남지사 배송 구역 변경"), titles(list(board, 1)));
        assertEquals(List.of("우천 시 안전운행"), titles(list(board, 2)));
        // The restored branch tab still offers writing, which shows that its category survived
        // along with its list.
        assertEquals(View.VISIBLE, page(board, 1).getView().findViewById(R.id.vg_insert).getVisibility());
    }
}

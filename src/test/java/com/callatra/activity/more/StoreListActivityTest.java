/*
 * Tests open the store list from the drawer and check it against the stub server: a branch account
 * sees its own branch with no picker, while a head-office account can pick one branch or all.
 * Tapping a store opens StoreDetailActivity and the register button opens StoreRegisterActivity;
 * both load web pages. The test checks the URL each screen last loaded and fetches that URL from
 * the stub to check the HTML. Messages from the page are simulated with MoreScreens.pageSends as
 * JSON with a cmd field. A last test stops the server first to check how the list handles a failed
 * load.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.fetch;
import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.row;
import static com.callatra.activity.more.MoreScreens.rows;
import static com.callatra.activity.more.MoreScreens.tap;
import static com.callatra.activity.more.MoreScreens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.entity.database.cache.StManager;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    private StubServer server;

    /**
     * Each test gets a fresh stub with the head-office account added, so both "manager" and "hq"
     * can log in.
     */
    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        MoreScreens.addHeadOfficeAccount(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String storeName(StoreListActivity screen, int position) {
        // Reads a bound row, so callers first wait for the row count.
        return ((TextView) row(screen, R.id.rv_store, position).findViewById(R.id.tv_st_name)).getText().toString();
    }

    @Test
    public void drawerListsTheBranchStoresAndOpensTheStorePage() throws Exception {
        MainActivity main = MoreScreens.openMain("manager");
        StoreListActivity stores = open(StoreListActivity.class, MoreScreens.drawer(main, R.id.vg_store_list));

        // The manager's branch has two stores, listed in this order.
        assertTrue(Robo.waitFor(() -> rows(stores, R.id.rv_store) == 2));
        assertEquals("강남치킨", storeName(stores, 0));
        assertEquals("역삼피자", storeName(stores, 1));
        // a branch account has its own branch only: no picker
        assertEquals(View.GONE, stores.findViewById(R.id.btn_br_choice).getVisibility());
        // The hidden picker still names the account's branch.
        assertEquals("강남지사", ((Button) stores.findViewById(R.id.btn_br_choice)).getText().toString());
        // kept in the local store for the other screens
        assertTrue(Robo.waitFor(() -> StManager.getInstance().getStore("ST002") != null));

        Intent detail = tap(stores, row(stores, R.id.rv_store, 0));
        StoreDetailActivity page = open(StoreDetailActivity.class, detail);
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // KEY differs from run to run, so only the part before it is checked; row 0 is ST001 and
        // the manager's user type appears as 5.
        assertTrue(url, url.contains("/web/store_detail?APP_TYPE=M&HD_CODE=H001&BR_CODE=B001&ST_CODE=ST001"
                + "&DVRY_TYPE_CD=D01&USER_TYPE_CD=5&KEY="));
        // fetch asks the stub for the same URL, so the page is checked against the stub's own
        // HTML.
        String html = fetch(url);
        assertTrue(html, html.contains("강남치킨") && html.contains("<th>사용자</th><td>manager</td>"));

        // the page shows itself once loaded; its close button closes the screen
        assertEquals(View.INVISIBLE, webView(page).getVisibility());
        MoreScreens.pageSends(webView(page), "{\"cmd\":\"loading\"}");
        assertEquals(View.VISIBLE, webView(page).getVisibility());
        MoreScreens.pageSends(webView(page), "{\"cmd\":\"exit\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void headOfficePicksBranchesAndRegistersOnlyForOne() throws Exception {
        MainActivity main = MoreScreens.openMain("hq");
        StoreListActivity stores = open(StoreListActivity.class, MoreScreens.drawer(main, R.id.vg_store_list));
        assertTrue(Robo.waitFor(() -> rows(stores, R.id.rv_store) == 2));

        // all branches: the stores of both
        MoreScreens.choose(stores, tap(stores, R.id.btn_br_choice), "전체");
        // "All" lists the stores of both branches, three in total.
        assertTrue(Robo.waitFor(() -> rows(stores, R.id.rv_store) == 3));
        assertEquals("전체", ((Button) stores.findViewById(R.id.btn_br_choice)).getText().toString());

        // registering needs one branch: the register screen says so, opens no page and closes
        StoreRegisterActivity refused = open(StoreRegisterActivity.class, tap(stores, R.id.btn_store_register));
        Robo.assertToast("하나의 총판을 선택해주세요.");
        assertNull(webView(refused));
        assertTrue(refused.isFinishing());

        // one branch: its stores, and its registration page
        MoreScreens.choose(stores, tap(stores, R.id.btn_br_choice), "서초지사");
        assertTrue(Robo.waitFor(() -> rows(stores, R.id.rv_store) == 1));
        assertEquals("서초분식", storeName(stores, 0));
        StoreRegisterActivity register = open(StoreRegisterActivity.class, tap(stores, R.id.btn_store_register));
        String url = shadowOf(webView(register)).getLastLoadedUrl();
        assertTrue(url, url.contains("/web/store_regi?APP_TYPE=M&HD_CODE=H001&BR_CODE=B002&DVRY_TYPE_CD=D01"
                + "&USER_TYPE_CD=7&KEY="));
        assertTrue(fetch(url).contains("ST003 서초분식"));

        // the page registers the store and closes with its message
        MoreScreens.pageSends(webView(register), "{\"cmd\":\"exit\",\"data\":\"새가게 가맹점이 등록되었습니다.\"}");
        Robo.assertToast("새가게 가맹점이 등록되었습니다.");
        assertTrue(register.isFinishing());
    }

    @Test
    public void serverDownShowsTheErrorAndAnEmptyList() {
        MainActivity main = MoreScreens.openMain("manager");
        // The intent is taken while the server is up, and the server is stopped only before the
        // list screen opens, so the list's first load is the one that fails.
        Intent intent = MoreScreens.drawer(main, R.id.vg_store_list);
        server.stop();
        // Clears toasts shown so far, so only the list screen's toasts remain.
        ShadowToast.reset();

        StoreListActivity stores = open(StoreListActivity.class, intent);

        SwipeRefreshLayout refresh = stores.findViewById(R.id.srl_store);
        // The refresh indicator turning off marks the end of the failed load.
        assertTrue(Robo.waitFor(() -> !refresh.isRefreshing()));
        Robo.assertToast(stores.getString(R.string.network_error));
        assertEquals(0, rows(stores, R.id.rv_store));
        // On failure the list stays open and empty, with no rows left from before.
        assertFalse(stores.isFinishing());
    }
}

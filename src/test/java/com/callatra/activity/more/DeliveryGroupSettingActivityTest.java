/*
 * Drives the delivery-group settings screen as reached from the main screen's drawer, for two
 * kinds of account. A head-office account sees a branch button and a web page loaded for its first
 * branch. Picking another branch in ChoiceDialog reaches the page through script, not through a
 * new load. A branch account's drawer never shows the menu row. Each test starts its own stub
 * server in start and stops it in stop, so the login procedure registered here does not carry over
 * into other tests.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.fetch;
import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.tap;
import static com.callatra.activity.more.MoreScreens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryGroupSettingActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        // This must follow startServer and precede openMain("hq"), because the "hq" login is
        // answered only by the procedure that this call registers.
        MoreScreens.addHeadOfficeAccount(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void headOfficeOpensTheGroupPageAndSwitchesItsBranch() throws Exception {
        MainActivity main = MoreScreens.openMain("hq");
        DeliveryGroupSettingActivity page = open(DeliveryGroupSettingActivity.class, MoreScreens.drawer(main, R.id.vg_super_dvry_group));

        Button branch = page.findViewById(R.id.btn_br_choice);
        assertEquals(View.VISIBLE, branch.getVisibility());
        assertEquals("강남지사", branch.getText().toString());
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // BR_CODE=B001 and DVRY_TYPE_CD=D01 come from the login row that addHeadOfficeAccount
        // returns. KEY= is matched only as a prefix, so the session key's value is never compared.
        assertTrue(url, url.contains("/web/dvry_info_205?APP_TYPE=M&BR_CODE=B001&DVRY_TYPE_CD=D01&USER_TYPE_CD=7&KEY="));
        // Robolectric's WebView loads nothing, so the same URL is fetched over HTTP to check that
        // the server lists both stores and the user id.
        String html = fetch(url);
        assertTrue(html, html.contains("ST001 강남치킨") && html.contains("ST002 역삼피자")
                && html.contains("<th>사용자</th><td>hq</td>"));

        // another branch: the page is told through its script function
        MoreScreens.choose(page, tap(page, R.id.btn_br_choice), "서초지사");
        // The script carries the new branch's code B002 with the unchanged group D01; choose has
        // already delivered the dialog's result to the page.
        assertEquals("fncDvryTypeChange('B002', 'D01')", shadowOf(webView(page)).getLastEvaluatedJavascript());
        assertEquals("서초지사", branch.getText().toString());
    }

    @Test
    public void branchAccountOfTheCallCenterTypeHasNoGroupMenu() {
        // a branch account (type 5) whose branch type lacks 1001 does not see the group settings
        MainActivity main = MoreScreens.openMain("manager");
        // The drawer is opened first, so the hidden group row is checked against a drawer whose
        // other rows are visible.
        main.findViewById(R.id.btn_left_menu).performClick();
        // vg_store_list being visible shows that the drawer content is laid out, so the next
        // assertion does not pass merely because everything is hidden.
        assertTrue(MoreScreens.visible(main.findViewById(R.id.vg_store_list)));
        assertFalse(MoreScreens.visible(main.findViewById(R.id.vg_super_dvry_group)));
    }
}

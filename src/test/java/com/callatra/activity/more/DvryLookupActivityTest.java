/*
 * Checks the delivery lookup screen, which opens the URL passed in its "URL" extra as given. That
 * screen stays open with no load timeout until the page reports through the MannaApp bridge. Back
 * steps through the WebView history before the screen closes. An empty address or a failed
 * main-frame load closes the screen with a toast. The URL is built from the stub server's base URL
 * and the lookup path, so fetch can confirm what the server would serve for that order.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.fetch;
import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.callatra.Robo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.WebPages;

/** The delivery lookup page that the order menu opens with the order's lookup address. */
@RunWith(RobolectricTestRunner.class)
public class DvryLookupActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** As the order menu opens it: the order's extUrl in "URL". */
    private static Intent lookup(String url) {
        // The intent names DvryLookupActivity explicitly, so MoreScreens.open's check on the
        // component class passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DvryLookupActivity.class);
        intent.putExtra("URL", url);
        return intent;
    }

    @Test
    public void opensTheGivenAddressAndGoesBackThroughThePage() throws Exception {
        // The order number is a query parameter, and the server's page echoes it inside the ord
        // element that is checked below.
        String url = server.getHttp().getBaseUrl() + WebPages.DVRY_LOOKUP_PATH + "?ORD_NO=202403010004";
        DvryLookupActivity page = open(DvryLookupActivity.class, lookup(url));
        WebView web = webView(page);

        // the address as given (no session key), and the server's page for the order
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(url).contains("<b id=\"ord\">202403010004</b>"));
        // this page has no load timeout: it waits for the page to say it has loaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(page.isFinishing());
        // After the page sends the loading command, the WebView has to be VISIBLE.
        MoreScreens.pageSends(web, "{\"cmd\":\"loading\"}");
        assertEquals(View.VISIBLE, web.getVisibility());

        // back goes through the page's history first, then closes
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, the same back press finishes the screen.
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void missingAddressOrAFailedLoadClosesWithTheReason() {
        // An empty "URL" extra makes the screen finish during setup, before any load.
        DvryLookupActivity empty = open(DvryLookupActivity.class, lookup(""));
        assertTrue(empty.isFinishing());
        Robo.assertToast("화면 접속 정보가 없습니다.");

        // The path has no page on the server, but the failure is triggered by hand below, so the
        // server's answer does not matter here.
        DvryLookupActivity page = open(DvryLookupActivity.class, lookup(server.getHttp().getBaseUrl() + "/nowhere"));
        WebView web = webView(page);
        // the page itself fails to load (WebView reports it without a request for the main frame)
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        assertTrue(page.isFinishing());
        Robo.assertToast("페이지를 불러오지 못했습니다.");
    }
}

/*
 * One test checks that the drawer's send-request row opens PaySendReqActivity, which loads the
 * page named by the WEB_PAY_SEND_REQ config entry by POSTing the login fields. Robolectric's
 * WebView loads nothing, so the PostingWebView shadow sends postUrl's body to the stub server over
 * HTTP. It keeps the URL, the body and the returned HTML in static fields that start() clears
 * before each test. The test waits for the page and compares the three against the config URL, the
 * expected body and the stub's HTML.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.util.ActivityUtils;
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
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The send-request page (WEB_PAY_SEND_REQ), loaded with its POST data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayWebPagesTest.PostingWebView.class)
public class PayWebPagesTest {

    /** Robolectric's WebView loads nothing; this one sends postUrl's POST as a browser does and keeps the page. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static because the test cannot reach the shadow instance; start() resets them so no
         * value leaks between tests.
         */
        static String postedUrl;
        static String postedData;
        /**
         * Assigned last in postUrl, so once page is non-null the URL and data are already in
         * place; the test waits on it for that reason.
         */
        static String page;

        @Implementation
        protected void postUrl(String url, byte[] postData) throws IOException {
            postedUrl = url;
            // Decoded as UTF-8 so it can be compared with the string from expectedPost.
            postedData = new String(postData, StandardCharsets.UTF_8);
            // A real connection on the calling thread; the stub server is what answers it.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The form-encoded content type a browser sends with postUrl's body.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postData);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // Reads the whole response before storing it, so the test never sees a partial
                // page.
                page = body.toString(StandardCharsets.UTF_8);
            }
        }
    }

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        PostingWebView.postedUrl = null;
        PostingWebView.postedData = null;
        PostingWebView.page = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String expectedPost(String appNo) {
        // Fields are joined by the │ character after a leading "&sData="; for appNo 000023 and
        // user manager the body begins "&sData=COMMON│manager│1234│000023│A│" and ends with the
        // device id and one more separator.
        return "&sData=COMMON│manager│1234│" + appNo + "│A│" + ActivityUtils.getDeviceId() + "│";
    }

    @Test
    public void drawersSendRequestRowLoadsThePageWithTheLoginAsPostData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        // Drains the screens the main screen started on its own, so the next intent read is the
        // one from the click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened by itself
        }
        main.findViewById(R.id.vg_pay_send_req).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaySendReqActivity.class.getName(), next.getComponent().getClassName());

        // setup() runs the screen up to resume, which is when the POST is sent.
        Robolectric.buildActivity(PaySendReqActivity.class, next).setup();

        assertTrue(Robo.waitFor(() -> PostingWebView.page != null));
        assertEquals(ConfigCacheManager.getInstance().getConfigByName("WEB_PAY_SEND_REQ").getUrl(), PostingWebView.postedUrl);
        assertEquals(expectedPost("000023"), PostingWebView.postedData);
        // The page content proves the stub read the posted user and number.
        assertTrue(PostingWebView.page.contains("송금 요청"));
        assertTrue(PostingWebView.page.contains("<td>manager</td>"));
        assertTrue(PostingWebView.page.contains("<td>000023</td>"));
    }
}

/*
 * Robolectric tests of how the intro screen starts up against a stub server. Before each test the
 * phone-state and storage permissions are granted and content providers are installed. The intro
 * is then launched, and the TedPermission screen is run with the intent the intro sent. Each test
 * then checks one outcome: the login form opens, a network-error toast appears with no next
 * screen, a required update opens a download, or an optional update still offers "later". The
 * server field is shared with the teardown so that a server started by a test is stopped after it.
 */
package com.callatra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.activity.order.OrderSteps;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private StubServer server;

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        Robo.installProviders();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // The field stays null in the server-down test, which stops the server through Robo rather
        // than starting one.
        if (server != null) server.stop();
    }

    /** The intro asks for the permissions through TedPermission's screen, which finds them granted. */
    private static IntroActivity startIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro's first started activity must be the permission screen, so this read also
        // clears it from the queue before the tests look for what follows.
        Intent permission = shadowOf(intro).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Setting up TedPermissionActivity with the exact intent the intro sent runs that screen's
        // check inside the test.
        Robolectric.buildActivity(TedPermissionActivity.class, permission).setup();
        return intro;
    }

    @Test
    public void versionCheckOpensLoginForm() throws Exception {
        server = Robo.startServer();
        IntroActivity intro = startIntro();

        // The intro finishing marks the end of the version check, so the next started activity can
        // be read only after this wait succeeds.
        assertTrue(Robo.waitFor(intro::isFinishing));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        View root = login.get().findViewById(android.R.id.content);
        assertTrue(root.findViewById(R.id.etId).isShown());
        assertTrue(root.findViewById(R.id.etPassword).isShown());
        assertTrue(root.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void serverDownClosesIntroWithoutLogin() {
        Robo.stopServer();
        IntroActivity intro = startIntro();

        assertTrue(Robo.waitFor(intro::isFinishing));
        // A null here means no login or other screen was queued after the failed check.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        // the user is told why
        Robo.assertToast(intro.getString(R.string.network_error));
    }

    @Test
    public void serverRequiringANewerVersionShowsTheUpdateAndKeepsLoginClosed() throws Exception {
        server = Robo.startServer();
        // The server reports 3.1.0 with a download link and an install message. The dialog's
        // hidden negative button is what marks the update as required.
        server.setCurrentVersion("3.1.0");
        server.setDownloadUrl("http://127.0.0.1/manager.apk");
        server.setUpdateMessage("새 버전을 설치해 주세요.");
        IntroActivity intro = startIntro();

        assertTrue(Robo.waitFor(() -> OrderSteps.shownDialog() != null));
        AlertDialog update = (AlertDialog) OrderSteps.shownDialog();
        // required: no "later"
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The assertion expects answer(true) to return the dialog's message, which is the text set
        // on the server.
        assertEquals("새 버전을 설치해 주세요.", OrderSteps.answer(true));

        assertTrue(Robo.waitFor(intro::isFinishing));
        Intent download = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/manager.apk", download.getDataString());
        // Only the download intent was started, and nothing such as a login screen follows it.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void newerServerVersionIsOfferedOverAnInstalledTwoDigitSegment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With 3.0.10 installed and 3.1.0 on the server, a segment-by-segment comparison finds 3
        // equal to 3 and then 0 less than 1. The server is therefore newer even though the third
        // segment, 10, is larger than 0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0.10";
        server = Robo.startServer();
        server.setCurrentVersion("3.1.0");
        startIntro();

        assertTrue(Robo.waitFor(() -> OrderSteps.shownDialog() != null));
        AlertDialog update = (AlertDialog) OrderSteps.shownDialog();
        // still valid: "later" is offered
        assertEquals(View.VISIBLE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}

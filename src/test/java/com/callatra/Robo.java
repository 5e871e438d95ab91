/*
 * Test helpers that do the host's part for the app under Robolectric and drive it against the stub
 * server. startServer clears the static state that outlives a test: the previous server, the
 * syncs, LocalBroadcastManager's singleton, the stub's data and the local store. Only then does it
 * start a server and remember it in running, so the next startServer or stopServer can stop it.
 * login and assertToast are built on waitFor, which pumps the main looper until a condition holds
 * or the time runs out.
 */
package com.callatra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;

import com.callatra.activity.LoginActivity;
import com.callatra.activity.MainActivity;
import com.callatra.binding.ActivityLoginBinding;
import com.callatra.entity.database.cache.DbReset;
import com.callatra.service.DataInitializer;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

import java.util.function.BooleanSupplier;

/** What the host does for the app under Robolectric, and waiting for replies from the stub server. */
public final class Robo {

    /**
     * The server this class last started, or null. It is static, so it survives across tests in
     * the same JVM and a leftover server can still be stopped.
     */
    private static StubServer running;

    private Robo() {
    }

    /** Android installs the manifest's content providers before the app runs; Robolectric leaves it to the host. */
    public static void installProviders() {
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.callatra.tedpermissionprovider");
    }

    /**
     * The stand-in server on its loopback ports with its data as at start (the JVM keeps the stand-ins' data
     * between tests), and an empty local store.
     */
    public static StubServer startServer() throws IOException {
        if (running != null) {
            // a test that ended before its own stop() must not keep the ports from the next one
            running.stop();
        }
        // the syncs are static: the previous test's must not keep waiting for replies to its looper
        DataInitializer.stopServices();
        // so is LocalBroadcastManager's instance: an earlier test's screens, never destroyed, must not reload on this
        // test's broadcasts (their dialogs belong to that test's window manager, which no longer removes them)
        try {
            // Nulling the static mInstance makes the next lookup build a fresh manager, without
            // the receivers that were registered on the old one.
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so setup stops instead of going on with
            // the old instance.
            throw new IllegalStateException(e);
        }
        // The data is reset and the store emptied before the server starts, so even the first
        // request sees the initial state.
        StubServer.resetData();
        DbReset.getInstance().reset();
        running = new StubServer(StubServer.DEFAULT_PORT).start();
        return running;
    }

    /** No server on the ports (for the unreachable-server paths). */
    public static void stopServer() {
        // Clearing running keeps a later startServer from stopping this server a second time.
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /** Logs in through the login screen, as a user does; returns the intent that opens the main screen. */
    public static Intent login(String id, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = LoginActivity.bindingOf(login);
        binding.etId.setText(id);
        binding.etPassword.setText(password);
        binding.btnLogin.performClick();
        // A login that starts no screen within thirty seconds fails here. A login that starts any
        // screen other than MainActivity fails just below.
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("login did not reach the main screen");
        }
        // Taking the intent consumes it, so the login's queue of started activities is empty
        // afterwards.
        Intent main = shadowOf(login).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            throw new AssertionError("login opened " + main.getComponent());
        }
        return main;
    }

    /** Asserts the latest toast, given thirty seconds: MessageHelper shows its toasts from an AsyncTask. */
    public static void assertToast(String text) {
        // The wait's result is ignored on purpose: if the text never appears, the assertion
        // reports the actual latest toast, or null.
        waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertEquals(text, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the condition holds, for up to thirty seconds (a slow machine). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 30_000);
    }

    /** Runs the main looper until the condition holds, for up to millis. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is on the wall clock. The 20 ms sleep between rounds gives other threads,
        // such as those handling server replies, time to post work to the main looper.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs only the tasks already due. It does not move the looper's clock, so
            // delayed tasks stay pending; MainActivityTest's advanceUntil covers those.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so that callers can still see it, and the wait
                // reports failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}

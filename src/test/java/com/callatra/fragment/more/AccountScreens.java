package com.callatra.fragment.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.o2osys.baro_manager.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.LoginProcedures;

/** Steps that the account and settings tests share: the drawer, started screens, SMS codes, confirm dialogs. */
public final class AccountScreens {

    private AccountScreens() {
    }

    private static final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** Logs in and opens the main screen, as the login screen does. */
    public static ActivityController<MainActivity> openMain(String id, String password) {
        Intent intent = Robo.login(id, password);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        mains.add(main);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Closes the main screens opened so far, so they leave the event bus before the next test. */
    public static void closeAll() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
        mains.clear();
    }

    /** The intent with which from started the given screen (others it started on the way are passed over). */
    public static Intent startedIntent(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        assertTrue("no " + screen.getSimpleName() + " started", Robo.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** The screen that from started, built from the intent it started. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, startedIntent(from, screen)).setup().get();
    }

    /** The controller of the screen that from started, to pause and resume it. */
    public static <T extends Activity> ActivityController<T> startedController(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, startedIntent(from, screen)).setup();
    }

    /** Taps a row or button of the drawer and returns the screen it opens. */
    public static <T extends Activity> T fromDrawer(MainActivity main, int id, Class<T> screen) {
        main.findViewById(id).performClick();
        return started(main, screen);
    }

    /** Logs in as the branch manager and opens the account info screen from the drawer. */
    public static com.callatra.activity.more.FranchiseeInfoActivity openInfo() {
        return fromDrawer(openMain("manager", "1234").get(), R.id.btn_setting,
                com.callatra.activity.more.FranchiseeInfoActivity.class);
    }

    /** Asks for an SMS code and confirms the code that the stand-in server sent. */
    public static void confirmSms(View root) {
        sendSms(root);
        ((EditText) root.findViewById(R.id.et_auth_number)).setText(LoginProcedures.lastSmsCode());
        root.findViewById(R.id.btn_confirm_auth).performClick();
        assertTrue("SMS code not confirmed", Robo.waitFor(() ->
                root.findViewById(R.id.btn_confirm_auth).getVisibility() == View.GONE
                        && root.findViewById(R.id.btn_send_auth).getVisibility() == View.GONE));
    }

    /** Asks for an SMS code; returns once the code field is open. */
    public static void sendSms(View root) {
        root.findViewById(R.id.btn_send_auth).performClick();
        assertTrue("no SMS code sent", Robo.waitFor(() -> root.findViewById(R.id.et_auth_number).isEnabled()));
    }

    /** Runs the main looper for a while, so that replies to requests sent meanwhile come in. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A code of the right form that is not the one the stand-in server sent last. */
    public static String wrongCode() {
        return "000000".equals(LoginProcedures.lastSmsCode()) ? "111111" : "000000";
    }

    /** Presses the given button of the confirm dialog that is showing. */
    public static void answerDialog(int which) {
        assertTrue("no dialog", Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void confirmDialog() {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }
}

/*
 * Drives the login screen against the stub server. A good login loads the session and caches and
 * opens the main screen, and saved credentials log in again on their own. Wrong or blocked
 * accounts are refused with the server's message, and an empty id is refused before any request is
 * made. New accounts pass phone and device authentication through dialogs started for a result,
 * and logout is checked against the session token. submit and authenticate do the user's typing
 * and tapping; the assertions then read what the login wrote to the session, caches and
 * preferences.
 */
package com.callatra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.auth.AuthFlow;
import com.callatra.binding.ActivityLoginBinding;
import com.callatra.dialog.AuthDeviceDialog;
import com.callatra.dialog.AuthTelDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.LoginProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // startServer also empties the local store, so no test sees the session or saved id of
        // another.
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Unlike Robo.login, this returns right after the tap without waiting, so each test can wait
     * for its own outcome.
     */
    private static LoginActivity submit(String id, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = LoginActivity.bindingOf(login);
        binding.etId.setText(id);
        binding.etPassword.setText(password);
        binding.btnLogin.performClick();
        return login;
    }

    @Test
    public void loginLoadsTheInitialDataAndOpensMain() {
        Intent main = Robo.login("manager", "1234");

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // By the time Robo.login returns, the session, config, code and branch caches are all
        // filled. So the initial data has loaded before the main screen is started.
        assertEquals("manager", SessionStore.getInstance().getUserId());
        assertEquals("B001", SessionStore.getInstance().getBrCode());
        assertNotNull(ConfigCacheManager.getInstance().getConfigByName("ADDR_SEARCH"));
        assertEquals("접수", CodeCacheManager.getInstance().getCodeName("O2", "1001"));
        ArrayList<String> branches = new ArrayList<>();
        for (ContactRecord branch : BranchCacheManager.getInstance().getBrList(false, true)) {
            branches.add(branch.getColumn0());
        }
        assertTrue(branches.contains("B001") && branches.contains("B002"));
        // The branch codes are also kept in preferences under BR_CODE_LIST. Only containment is
        // checked, not how the codes are separated.
        String brCodeList = PrefsStore.getInstance().getString("BR_CODE_LIST", "");
        assertTrue(brCodeList.contains("B001") && brCodeList.contains("B002"));
    }

    @Test
    public void savedIdAndPasswordLogInAutomatically() {
        Robo.login("manager", "1234");

        // A second login screen with nothing typed finds the id and password saved by the first
        // login, and goes to the main screen on its own.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(Robo.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndKeepsTheForm() {
        LoginActivity login = submit("manager", "9999");

        // The expected text is the server's reply. assertToast waits because the toast is shown
        // asynchronously.
        Robo.assertToast("아이디 또는 비밀번호가 일치하지 않습니다.");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty user id shows that no session was stored.
        assertEquals("", SessionStore.getInstance().getUserId());
    }

    @Test
    public void codeNineShowsTheMessageAndCloses() {
        LoginActivity login = submit("blocked", "1234");

        // Unlike the wrong-password case, the screen closes here, and it still starts nothing.
        assertTrue(Robo.waitFor(login::isFinishing));
        Robo.assertToast("사용이 중지된 계정입니다. 관리자에게 문의하세요.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyIdIsRefusedBeforeAnythingIsSent() {
        LoginActivity login = submit("", "1234");
        // The wait's result is ignored, because the next assertion reports a missing toast. Only
        // the toast's presence is checked, not its text.
        Robo.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The status line stays empty, in line with the login sending nothing.
        assertEquals("", LoginActivity.bindingOf(login).tvState.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SessionStore.getInstance().getUserId());
    }

    /** Answers the auth dialog that the login screen started for a result, and hands the result back. */
    private static void authenticate(LoginActivity login, Class<? extends Activity> dialogClass, int requestCode,
                                     String phone) {
        // The login first shows a confirmation AlertDialog. Its positive button makes the login
        // start the auth dialog for a result.
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals(dialogClass.getName(), request.getComponent().getClassName());

        Activity dialog = Robolectric.buildActivity(dialogClass, request).setup().get();
        // A null phone means nothing is typed into a phone field; the device dialog is called with
        // null.
        if (phone != null) {
            ((EditText) dialog.findViewById(R.id.et_phone_number)).setText(phone);
        }
        dialog.findViewById(R.id.btn_send_auth).performClick();
        // The stub records the SMS code it sent. Waiting for both that code and the enabled code
        // field makes sure the send has finished before the code is typed.
        assertTrue(Robo.waitFor(() -> !LoginProcedures.lastSmsCode().isEmpty()
                && dialog.findViewById(R.id.et_auth_number).isEnabled()));
        ((EditText) dialog.findViewById(R.id.et_auth_number)).setText(LoginProcedures.lastSmsCode());
        ((Button) dialog.findViewById(R.id.btn_ok)).performClick();
        assertTrue(Robo.waitFor(dialog::isFinishing));
        // RESULT_OK and the dialog's result intent are then handed to the login by hand, because
        // Robolectric does not carry results between activities built separately.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
    }

    @Test
    public void phoneAndDeviceAuthenticationLetTheLoginGoOn() {
        LoginActivity login = submit("newbie", "1234");

        authenticate(login, AuthTelDialog.class, 1, "010-5555-6666");
        authenticate(login, AuthDeviceDialog.class, 2, null);

        assertTrue(Robo.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The phone was typed with dashes, 010-5555-6666, and is stored as digits only,
        // 01055556666.
        assertEquals("01055556666", SessionStore.getInstance().getPhoneNumber());
    }

    @Test
    public void aRefusedPhoneCodeKeepsTheStoredPhone() {
        LoginActivity login = submit("newbie", "1234");
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Activity dialog = Robolectric.buildActivity(AuthTelDialog.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("010-5555-6666");
        dialog.findViewById(R.id.btn_send_auth).performClick();
        assertTrue(Robo.waitFor(() -> !LoginProcedures.lastSmsCode().isEmpty()
                && dialog.findViewById(R.id.et_auth_number).isEnabled()));
        // The stored phone is read after the code was sent and before the wrong code is checked.
        // The comparison at the end therefore shows that the refused code stores nothing.
        String phone = SessionStore.getInstance().getPhoneNumber();

        // the code sent with its first digit changed
        String code = LoginProcedures.lastSmsCode();
        ((EditText) dialog.findViewById(R.id.et_auth_number)).setText((code.startsWith("0") ? "1" : "0") + code.substring(1));
        ((Button) dialog.findViewById(R.id.btn_ok)).performClick();

        Robo.assertToast("인증번호가 일치하지 않습니다.");
        // The dialog stays open, so the code can be typed again.
        assertFalse(dialog.isFinishing());
        assertEquals(phone, SessionStore.getInstance().getPhoneNumber());
    }

    @Test
    public void decliningPhoneAuthenticationClearsTheLogin() {
        submit("newbie", "1234");
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Declining the confirmation must end with an empty user id in the session. The test waits
        // because this happens asynchronously.
        assertTrue(Robo.waitFor(() -> SessionStore.getInstance().getUserId().isEmpty()));
    }

    @Test
    public void logoutReturnsToLoginWithAClearedTask() {
        Intent mainIntent = Robo.login("manager", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();

        AuthFlow.logout(main);

        assertTrue(Robo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags and comparing with both flags checks that each one is set,
        // whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertEquals("", SessionStore.getInstance().getUserId());
        // the id was saved (id_save_flag), so the login form offers it again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Building the login from the logout's intent shows the saved id already filled in.
        assertEquals("manager", LoginActivity.bindingOf(login).etId.getText().toString());
    }

    @Test
    public void logoutWithATokenTheLoginDidNotIssueIsRefused() {
        Intent mainIntent = Robo.login("manager", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Overwriting TOKEN in the MannaSession preferences means the token sent at logout is not
        // the one the stub issued at login.
        main.getSharedPreferences("MannaSession", Activity.MODE_PRIVATE).edit().putString("TOKEN", "T-other").commit();

        AuthFlow.logout(main);

        Robo.assertToast("로그인 정보가 올바르지 않습니다.");
        // The refused logout leaves the session in place and starts no screen.
        assertEquals("manager", SessionStore.getInstance().getUserId());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}

/*
 * Exercises the franchisee info update screen that the info screen opens, through the
 * AccountScreens helpers and the stub server's login procedures. An update is accepted only after
 * the SMS code is confirmed. The new password and phone number then reach the session and the
 * server, so the next login accepts the new password and rejects the old one. Without a confirmed
 * code, or with mismatched passwords, a password with a space, or a badly formed phone number, the
 * update is refused by a toast and no confirm dialog opens. The code expires after three minutes
 * of looper time, and then it has to be requested again.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.Robo;
import com.callatra.activity.LoginActivity;
import com.callatra.binding.ActivityLoginBinding;
import com.callatra.fragment.more.AccountScreens;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.LoginProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FranchiseeInfoUpdateActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        // Screens opened through AccountScreens are closed before the server stops.
        AccountScreens.closeAll();
        server.stop();
    }

    /**
     * Taps the info screen's update button and returns the update screen that the tap started,
     * already built.
     */
    private static FranchiseeInfoUpdateActivity openUpdate(FranchiseeInfoActivity info) {
        info.findViewById(R.id.btn_update_default_user_info).performClick();
        return AccountScreens.started(info, FranchiseeInfoUpdateActivity.class);
    }

    /**
     * All three fields are set on every call, so a later fill fully replaces the one before. An
     * empty phone passes the phone check, so the password rules can be tested alone.
     */
    private static void fill(Activity update, String password, String confirm, String phone) {
        ((EditText) update.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) update.findViewById(R.id.et_confirm_new_password)).setText(confirm);
        ((EditText) update.findViewById(R.id.et_phone_number)).setText(phone);
    }

    private static String text(int id) {
        return MannaApp.getAppContext().getString(id);
    }

    /** The toast that a tap on "update" gives, with no confirm dialog opened. */
    private static void assertRefused(Activity update, String message) {
        ShadowDialog.reset();
        ShadowToast.reset();
        update.findViewById(R.id.btn_update).performClick();
        Robo.assertToast(message);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateAfterTheSmsCodeChangesPasswordAndPhoneForTheNextLogin() {
        FranchiseeInfoActivity info = AccountScreens.openInfo();
        info.findViewById(R.id.btn_update_default_user_info).performClick();
        // The request intent is kept and the activity is built from it, because receiveResult
        // below must be given that same intent.
        Intent request = AccountScreens.startedIntent(info, FranchiseeInfoUpdateActivity.class);
        FranchiseeInfoUpdateActivity update = Robolectric.buildActivity(FranchiseeInfoUpdateActivity.class, request)
                .setup().get();
        View root = update.getWindow().getDecorView();
        // The franchisee name comes from the manager login's branch name.
        assertEquals("강남지사", ((TextView) update.findViewById(R.id.tv_franchisee_name)).getText().toString());

        // The SMS code is sent and confirmed first, because an update without it is refused (see
        // the second test).
        AccountScreens.confirmSms(root);
        fill(update, "5678", "5678", "010-2222-3333");
        update.findViewById(R.id.btn_update).performClick();
        // The tap only opens a confirm dialog. Nothing is sent until AccountScreens.confirmDialog
        // accepts it.
        AccountScreens.confirmDialog();

        assertTrue(Robo.waitFor(update::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The phone is stored with its hyphens removed: "010-2222-3333" becomes "01022223333".
        assertEquals("01022223333", SessionStore.getInstance().getPhoneNumber());

        // the info screen loads the account again when the update reports OK
        TextView name = info.findViewById(R.id.tv_name);
        // The name is cleared so that seeing it again proves the info screen reloaded the account
        // after RESULT_OK.
        name.setText("");
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(Robo.waitFor(() -> "강남지사".equals(name.getText().toString())));

        // logged out, the old password is refused and the new one logs in
        AppFlavor.clearSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = LoginActivity.bindingOf(login);
        binding.etId.setText("manager");
        // "1234" was the password before the update, so this login has to fail with the mismatch
        // toast.
        binding.etPassword.setText("1234");
        binding.btnLogin.performClick();
        Robo.assertToast("아이디 또는 비밀번호가 일치하지 않습니다.");
        Robo.login("manager", "5678");
        assertEquals("01022223333", SessionStore.getInstance().getPhoneNumber());
    }

    @Test
    public void updateIsRefusedWithoutTheSmsCodeOrWithBadInput() {
        FranchiseeInfoUpdateActivity update = openUpdate(AccountScreens.openInfo());
        View root = update.getWindow().getDecorView();
        // The passwords are valid and the phone is empty, so the only thing that can cause the
        // first refusal is the missing SMS confirmation.
        fill(update, "5678", "5678", "");

        assertRefused(update, "인증확인이 되지 않았습니다");

        AccountScreens.sendSms(root);
        ((EditText) update.findViewById(R.id.et_auth_number)).setText(AccountScreens.wrongCode());
        update.findViewById(R.id.btn_confirm_auth).performClick();
        Robo.assertToast("인증번호가 일치하지 않습니다.");
        assertRefused(update, "인증확인이 되지 않았습니다");

        ((EditText) update.findViewById(R.id.et_auth_number)).setText(LoginProcedures.lastSmsCode());
        update.findViewById(R.id.btn_confirm_auth).performClick();
        // btn_confirm_auth becoming GONE is the sign that the code was accepted. The password and
        // phone checks below run only after this.
        assertTrue(Robo.waitFor(() -> update.findViewById(R.id.btn_confirm_auth).getVisibility() == View.GONE));

        // The checks come in order: different confirm, a space inside matching passwords, then a
        // four-digit phone with valid passwords. Each gives its own toast.
        fill(update, "5678", "5679", "");
        assertRefused(update, text(R.string.franchisee_info_update_error_password));
        fill(update, "56 78", "56 78", "");
        assertRefused(update, text(R.string.franchisee_info_update_error_space_password));
        fill(update, "5678", "5678", "1234");
        assertRefused(update, "변경단말기번호 형식이 올바르지 않습니다.");
        // None of these refusals closes the screen.
        assertFalse(update.isFinishing());
    }

    @Test
    public void anExpiredSmsCodeCanBeRequestedAgain() {
        FranchiseeInfoUpdateActivity update = openUpdate(AccountScreens.openInfo());
        View root = update.getWindow().getDecorView();
        AccountScreens.sendSms(root);

        // Three minutes of looper time let the code's timer run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));

        // After expiry the send button is offered again and the code field is disabled, so the
        // earlier code can no longer be entered.
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_send_auth).getVisibility());
        assertFalse(update.findViewById(R.id.et_auth_number).isEnabled());
        assertRefused(update, "인증확인이 되지 않았습니다");
    }
}

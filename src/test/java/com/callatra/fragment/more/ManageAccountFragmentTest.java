package com.callatra.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.activity.LoginActivity;
import com.callatra.activity.MainActivity;
import com.callatra.activity.more.FranchiseeInfoActivity;
import com.callatra.activity.more.ManageAccountActivity;
import com.callatra.auth.AuthFlow;
import com.callatra.session.MannaApp;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ManageAccountFragmentTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        AccountScreens.closeAll();
        server.stop();
    }

    /** Opens the payout account screen from the info screen (it restarts itself once the bank codes are loaded). */
    private static ManageAccountActivity openAccount(FranchiseeInfoActivity info) {
        info.findViewById(R.id.btn_manage_account).performClick();
        ManageAccountActivity screen = AccountScreens.started(info, ManageAccountActivity.class);
        assertTrue(Robo.waitFor(() -> screen.isFinishing() || !text(screen, R.id.tv_now_account_number).isEmpty()));
        return screen.isFinishing() ? AccountScreens.started(screen, ManageAccountActivity.class) : screen;
    }

    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static void pickBank(Activity screen, String name) {
        screen.findViewById(R.id.btn_new_account_name).performClick();
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no bank " + name);
    }

    /** The message of the alert screen that the app opened last (MessageHelper.showDialog). */
    private static String alertMessage() {
        String[] message = new String[1];
        assertTrue(Robo.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.hasExtra("MSG")) {
                    message[0] = next.getStringExtra("MSG");
                }
            }
            return message[0] != null;
        }));
        return message[0];
    }

    private static void save(Activity screen, String account, String holder, String message) {
        ((EditText) screen.findViewById(R.id.et_new_account_number)).setText(account);
        ((EditText) screen.findViewById(R.id.et_new_account_holder_name)).setText(holder);
        ShadowToast.reset();
        screen.findViewById(R.id.btn_update).performClick();
        AccountScreens.confirmDialog();
        Robo.assertToast(message);
    }

    @Test
    public void bankAccountChangesAfterTheHolderLookupAndTheSmsCode() {
        FranchiseeInfoActivity info = AccountScreens.openInfo();
        ManageAccountActivity screen = openAccount(info);
        assertEquals("국민은행", text(screen, R.id.tv_now_account_name));
        assertEquals("123401234567", text(screen, R.id.tv_now_account_number));
        assertEquals("김매니저", text(screen, R.id.tv_now_account_holder_name));
        assertEquals("국민은행", text(screen, R.id.btn_new_account_name));

        pickBank(screen, "신한은행");
        assertEquals("신한은행", text(screen, R.id.btn_new_account_name));
        ((EditText) screen.findViewById(R.id.et_new_account_number)).setText("110123456789");
        screen.findViewById(R.id.btn_bank_owner).performClick();
        assertEquals("예금주: 콜라트라강남지사", alertMessage());

        AccountScreens.confirmSms(screen.getWindow().getDecorView());
        save(screen, "110123456789", "콜라트라강남지사", "출금계좌가 변경되었습니다.");
        assertTrue(Robo.waitFor(screen::isFinishing));

        ManageAccountActivity again = openAccount(info);
        assertEquals("신한은행", text(again, R.id.tv_now_account_name));
        assertEquals("110123456789", text(again, R.id.tv_now_account_number));
        assertEquals("콜라트라강남지사", text(again, R.id.tv_now_account_holder_name));
    }

    @Test
    public void banksAreOfferedAgainAfterALogoutAndLogin() {
        MainActivity main = AccountScreens.openMain("manager", "1234").get();
        openAccount(AccountScreens.fromDrawer(main, R.id.btn_setting, FranchiseeInfoActivity.class));
        AuthFlow.logout(main);
        AccountScreens.startedIntent(main, LoginActivity.class);

        ManageAccountActivity screen = openAccount(AccountScreens.openInfo());

        assertEquals("국민은행", text(screen, R.id.tv_now_account_name));
        assertEquals("국민은행", text(screen, R.id.btn_new_account_name));
    }

    @Test
    public void lookupAndSaveRefuseUnknownAccountsMissingCodesAndBadFields() {
        ManageAccountActivity screen = openAccount(AccountScreens.openInfo());
        View root = screen.getWindow().getDecorView();

        ((EditText) screen.findViewById(R.id.et_new_account_number)).setText("999999999");
        screen.findViewById(R.id.btn_bank_owner).performClick();
        Robo.assertToast("조회된 예금주가 없습니다. 은행과 계좌번호를 확인해 주세요.");

        String authFirst = MannaApp.getAppContext().getString(R.string.franchisee_info_update_error_auth);
        save(screen, "110123456789", "콜라트라", authFirst);
        AccountScreens.sendSms(root);
        ((EditText) screen.findViewById(R.id.et_auth_number)).setText(AccountScreens.wrongCode());
        screen.findViewById(R.id.btn_confirm_auth).performClick();
        Robo.assertToast("인증번호가 일치하지 않습니다.");
        save(screen, "110123456789", "콜라트라", authFirst);

        ((EditText) screen.findViewById(R.id.et_auth_number)).setText(LoginProcedures.lastSmsCode());
        screen.findViewById(R.id.btn_confirm_auth).performClick();
        assertTrue(Robo.waitFor(() -> screen.findViewById(R.id.btn_confirm_auth).getVisibility() == View.GONE));
        save(screen, "", "콜라트라", "계좌번호를 입력해 주세요.");
        save(screen, "1101-2345", "콜라트라", "계좌번호는 숫자만 입력 가능합니다.");
        save(screen, "110123456789", "", "예금주명을 입력해 주세요.");
        save(screen, "12345", "콜라트라", "계좌 정보를 확인해 주세요.");
        assertFalse(screen.isFinishing());
    }
}

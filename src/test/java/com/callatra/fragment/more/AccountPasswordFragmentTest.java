package com.callatra.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.MessageHelper;
import com.callatra.Robo;
import com.callatra.activity.more.AccountPasswordActivity;
import com.callatra.activity.more.FranchiseeInfoActivity;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.LoginProcedures;
import stubserver.PayProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountPasswordFragmentTest {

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

    private static AccountPasswordActivity openPin() {
        FranchiseeInfoActivity info = AccountScreens.openInfo();
        info.findViewById(R.id.btn_account_password).performClick();
        return AccountScreens.started(info, AccountPasswordActivity.class);
    }

    /** Taps "update", confirms, and waits for the toast the attempt ends with. */
    private static void update(Activity screen, String pin, String message) {
        ((EditText) screen.findViewById(R.id.et_pin_password)).setText(pin);
        ShadowToast.reset();
        screen.findViewById(R.id.btn_update).performClick();
        AccountScreens.confirmDialog();
        Robo.assertToast(message);
    }

    /** A transfer of 1,000 from the branch to store ST001, as the transfer screen sends it; returns the out code. */
    private static String transfer(String pin) {
        AtomicReference<String> reply = new AtomicReference<>();
        String oid = MessageHelper.nextTcpCount();
        String packet = JsonParser.getInstance().buildRequest("AAD1", "SY01_03_V04",
                pin + "│2│B001│3│ST001│1005│1000│0││", oid);
        TcpManager.getInstance().sendTcp(oid, packet, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                reply.set(JsonParser.getInstance().fromJson(response, ResponseHeader.class).getOutCode());
            }

            @Override
            public void onFailure(String message) {
                reply.set("failure: " + message);
            }
        });
        assertTrue(Robo.waitFor(() -> reply.get() != null));
        return reply.get();
    }

    @Test
    public void pinSetAfterTheSmsCodeIsTheOneTransfersTake() {
        AccountPasswordActivity screen = openPin();
        View root = screen.getWindow().getDecorView();
        assertEquals("010-1234-5678", ((TextView) screen.findViewById(R.id.tv_phone_number)).getText().toString());

        AccountScreens.confirmSms(root);
        update(screen, "5678", "핀번호가 설정되었습니다.");

        assertTrue(Robo.waitFor(screen::isFinishing));
        assertFalse("1".equals(transfer(PayProcedures.INITIAL_PIN)));
        assertEquals("1", transfer("5678"));
        assertEquals(499_000, PayProcedures.balanceOf("B001"));
    }

    @Test
    public void pinIsRefusedWithoutTheSmsCodeOrOutsideItsLength() {
        AccountPasswordActivity screen = openPin();
        View root = screen.getWindow().getDecorView();
        String authFirst = MannaApp.getAppContext().getString(R.string.franchisee_info_update_error_auth);
        String pinLength = MannaApp.getAppContext().getString(R.string.manage_account_error_password);

        update(screen, "5678", authFirst);

        AccountScreens.sendSms(root);
        ((EditText) screen.findViewById(R.id.et_auth_number)).setText(AccountScreens.wrongCode());
        screen.findViewById(R.id.btn_confirm_auth).performClick();
        Robo.assertToast("인증번호가 일치하지 않습니다.");
        update(screen, "5678", authFirst);

        ((EditText) screen.findViewById(R.id.et_auth_number)).setText(LoginProcedures.lastSmsCode());
        screen.findViewById(R.id.btn_confirm_auth).performClick();
        assertTrue(Robo.waitFor(() -> screen.findViewById(R.id.btn_confirm_auth).getVisibility() == View.GONE));
        update(screen, "", pinLength);
        update(screen, "123", pinLength);

        assertFalse(screen.isFinishing());
        assertEquals("1", transfer(PayProcedures.INITIAL_PIN));
    }
}

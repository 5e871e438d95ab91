/*
 * Opens the payment and remittance request web page in a WebViewFragment. onCreate looks up the
 * WEB_PAY_SEND_REQ config entry and closes with a toast when it is missing. Otherwise it hands the
 * fragment the configured URL plus an sData string built from session login details and the device
 * id. Back is offered to the fragment first, and results other than request 175 are forwarded to
 * it.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.fragment.more.WebViewFragment;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppUtility;
import com.callatra.util.ActivityUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 대행결제/송금 요청 웹뷰
 */
public class PaySendReqActivity extends BaseActivity {

    /**
     * Created only after the config lookup succeeds in onCreate.
     */
    private WebViewFragment webFragment;

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 175:
                // A 175 result is only read for its ACTION and then dropped; it is never passed to
                // the web fragment.
                if (resultCode == RESULT_OK) {
                    String action = ActivityUtils.getStringExtra(intent, "ACTION");
                    if (AppUtility.isEmptyString(action)) {
                        return;
                    }
                }
                break;

            default:
                if (webFragment != null) {
                    webFragment.onActivityResult(requestCode, resultCode, intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs only when handleBack returns false, so the fragment decides when a back
        // press is consumed.
        if (!webFragment.handleBack()) {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setToolbarTitleRes(R.string.pay_send_req_title);

        Config record = ConfigCacheManager.getInstance().getConfigByName("WEB_PAY_SEND_REQ");
        if (record == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view,
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 대행결제요청 페이지 접속에 필요한 로그인 정보
        StringBuilder builder = new StringBuilder();
        // The values are appended without names of their own, so the order site, user id,
        // password, app number, OS flag, device id must stay as written.
        builder.append("&sData=");
        AppUtility.appendCell(builder, "COMMON"); // site
        AppUtility.appendCell(builder, SessionStore.getInstance().getUserId()); // 아이디
        AppUtility.appendCell(builder, SessionStore.getInstance().getPassword()); // 패스워드
        AppUtility.appendCell(builder, "000023"); // 앱번호
        AppUtility.appendCell(builder, "A"); // OS구분
        AppUtility.appendCell(builder, ActivityUtils.getDeviceId());

        webFragment = WebViewFragment.newInstance();
        // setParams is called before the fragment is committed, so the values are in place when it
        // is attached.
        webFragment.setParams(1, record.getUrl(), builder.toString());

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_webview, webFragment);
        fragmentTransaction.commit();
    }
}

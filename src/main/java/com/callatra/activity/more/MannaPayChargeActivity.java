/*
 * Hosts a WebViewFragment that opens the URL of the cached "WEB_PAY_PG" config and posts common
 * session parameters to it. Without that config the screen shows a message and closes. Back
 * presses are offered to the fragment first, and activity results are forwarded to it for every
 * request code except 175.
 */
package com.callatra.activity.more;

import android.app.Activity;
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

public class MannaPayChargeActivity extends BaseActivity {

    /**
     * Assigned only in onCreate, and only when the config exists.
     */
    private WebViewFragment chargeFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 175 is handled here and is not forwarded, while every other code goes to
        // the fragment.
        switch (requestCode) {
            case 175:
                if (resultCode == Activity.RESULT_OK) {
                    if(AppUtility.isEmptyString(ActivityUtils.getStringExtra(data, "ACTION"))) {

                    }
                }
                break;

            default:
                // Null when onCreate returned early because the config was missing.
                if(chargeFragment != null) {
                    chargeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes only when the fragment's handleBack returns false.
        if(!chargeFragment.handleBack()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setToolbarTitleRes(R.string.manna_pay_first_charge_title);

        // Looked up by name from the config cache; without it there is no URL to load.
        Config webPayConfig = ConfigCacheManager.getInstance().getConfigByName("WEB_PAY_PG");
        if(webPayConfig == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();

            return;
        }

        /// 공통으로 전달할 파라메터 설정(웹페이지에서 이용한다)
        StringBuilder postData = new StringBuilder();
        // After the "&sData=" prefix, the cells are "COMMON", user id, password, "000001", "A" and
        // the device id, in that order.
        postData.append("&sData=");
        AppUtility.appendCell(postData, "COMMON");
        AppUtility.appendCell(postData, SessionStore.getInstance().getUserId());
        AppUtility.appendCell(postData, SessionStore.getInstance().getPassword());
        AppUtility.appendCell(postData, "000001");
        AppUtility.appendCell(postData, "A");
        AppUtility.appendCell(postData, ActivityUtils.getDeviceId());

        chargeFragment = WebViewFragment.newInstance();
        // The URL comes from the config, and the built string is handed over as the fragment's
        // post data.
        chargeFragment.setParams(1, webPayConfig.getUrl(), postData.toString());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in the container, so the screen holds exactly one charge fragment.
        fragmentTransaction.replace(R.id.vg_webview, chargeFragment);
        fragmentTransaction.commit();
    }
}

/*
 * Opens the worker-registration web page in a WebViewFragment. The URL is built from the
 * "WEB_WK_REGI" config entry, the BR_CODE and DVRY_ST_CODE extras and session codes. Three checks
 * run in order (config entry, branch code, store code), and the first failure shows a toast and
 * closes the screen before any fragment is made. Activity results are forwarded to the fragment
 * once it exists.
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

public class WkRegisterActivity extends BaseActivity {

    /**
     * Stays null when any check in onCreate fails, which is why onActivityResult tests it.
     */
    private WebViewFragment webFragment;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setToolbarTitleRes(R.string.wk_setting_title);

        Config configD = ConfigCacheManager.getInstance().getConfigByName("WEB_WK_REGI");
        if (configD == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            Intent intent = getIntent();

            // Read through ActivityUtils and tested with isEmptyString, so a missing extra and an
            // empty one both stop the screen.
            String brCode = ActivityUtils.getStringExtra(intent, "BR_CODE");
            String dvryStCode = ActivityUtils.getStringExtra(intent, "DVRY_ST_CODE");

            if (AppUtility.isEmptyString(brCode)) {
                Toast.makeText(MannaApp.getAppContext(), "총판을 선택 후 등록 가능합니다", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Checked only after the branch code has passed, so a request lacking both values
            // shows just the branch message.
            if (AppUtility.isEmptyString(dvryStCode)) {
                Toast.makeText(MannaApp.getAppContext(), "직영가맹점이 없습니다", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            webFragment = WebViewFragment.newInstance();

            // The stored URL must already hold a query part because the parameters begin with "&".
            String webUrl = configD.getUrl() + String.format("&HD_CODE=%s&BR_CODE=%s&ST_CODE=%s&USER_TYPE_CD=%s",
                    SessionStore.getInstance().getHdCode(), brCode, dvryStCode,
                    SessionStore.getInstance().getUserTypeCd());

            // BR_CODE in this URL comes from the extra, whereas the worker-detail screen takes it
            // from SessionStore.
            webFragment.setUrl(webUrl);

            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.vg_webview, webFragment);
            tran.commit();
        }
    }
}

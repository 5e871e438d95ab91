/*
 * Opens the worker-detail web page in a WebViewFragment. The page URL is built from the
 * "WEB_WK_DETAIL" config entry, session codes and the WK_CODE and DVRY_ST_CODE extras. If that
 * config entry is missing, a toast is shown and the screen closes before any fragment is created.
 * Activity results are passed on to the fragment once it exists, and closing through finish() uses
 * a slide-to-right exit animation.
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
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkDetailActivity extends BaseActivity {

    /**
     * Set only when the config entry exists and stays null otherwise, which is why
     * onActivityResult checks it before forwarding.
     */
    private WebViewFragment webFragment;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so this animation replaces the default exit one; back presses
        // also reach it through onBackPressed.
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
        setToolbarTitleRes(R.string.wk_modify_title);

        Intent intent = getIntent();

        String wkCode = intent.getStringExtra("WK_CODE");
        String dvryStCode = intent.getStringExtra("DVRY_ST_CODE");

        // Without this entry no URL can be built, so the early return stops before any fragment is
        // created.
        Config configD = ConfigCacheManager.getInstance().getConfigByName("WEB_WK_DETAIL");
        if (configD == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            webFragment = WebViewFragment.newInstance();

            // The stored URL must already carry a query part because every parameter starts with
            // "&". A missing extra prints as "null", and values are not encoded.
            String webUrl = configD.getUrl() + String.format("&HD_CODE=%s&BR_CODE=%s&ST_CODE=%s&WK_CODE=%s&DVRY_TYPE_CD=%s&USER_TYPE_CD=%s",
                    SessionStore.getInstance().getHdCode(),
                    SessionStore.getInstance().getBrCode(),
                    dvryStCode, wkCode,
                    SessionStore.getInstance().getDvryTypeCd(),
                    SessionStore.getInstance().getUserTypeCd());

            // The URL is handed to the fragment before the fragment is committed into vg_webview.
            webFragment.setUrl(webUrl);

            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.vg_webview, webFragment);
            tran.commit();
        }
    }
}

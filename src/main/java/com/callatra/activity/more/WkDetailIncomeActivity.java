/*
 * Shows a worker's income page in a WebViewFragment, with the URL formed from the "WEB_WK_INCOME"
 * config entry plus the WK_NAME extra. Without that entry it shows a toast and closes. Unlike the
 * worker-detail screen, it keeps no fragment reference and does not forward activity results.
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
import com.callatra.util.ActivityUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkDetailIncomeActivity extends BaseActivity {

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish() and hands this activity to ActivityUtils for its finishing
        // step; back presses come through here too.
        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_base);
        setToolbarTitleRes(R.string.wk_setting_income);

        Intent intent = getIntent();
        String workerName = intent.getStringExtra("WK_NAME");

        // The fragment is created before the config check, so it is simply dropped when the entry
        // is missing.
        WebViewFragment fg = WebViewFragment.newInstance();

        Config config = ConfigCacheManager.getInstance().getConfigByName("WEB_WK_INCOME");

        if (config == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {

            // The query starts with "?", so the stored URL is expected to have no query part yet.
            // For example, base ".../income" and name "A" give ".../income?WK_NAME=A". The name is
            // appended as read, without encoding.
            String webUrl = config.getUrl() + "?WK_NAME=" + workerName;

            fg.setParams(1, webUrl, "");

            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.fg_control, fg);
            tran.commit();
        }
    }
}

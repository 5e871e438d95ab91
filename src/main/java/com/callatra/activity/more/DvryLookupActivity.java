/*
 * Shows, in an embedded web fragment, the page whose address arrives in the "URL" intent extra,
 * and closes with a toast when that extra is missing or empty. Activity results are forwarded to
 * the fragment, the back key first goes to the web view, and closing plays a slide-out animation.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.callatra.session.MannaApp;
import com.callatra.fragment.more.WebViewFragment;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import fenriRa.hermes.commonActivity.BaseActivity;

public class DvryLookupActivity extends BaseActivity {

    private WebViewFragment webFragment;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment is null when onCreate closed early, so results are forwarded only after it
        // exists.
        if(webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Let the web fragment handle the back key first
        if (webFragment.handleBack()) {
            return;
        }
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        /* 타이틀 설정 */
        setToolbarTitleRes(R.string.dvry_lookup_title);

        /* 전달된 파라미터 확인 */
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        if (CommonUtil.isEmpty(url)) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        /*  웹 프래그먼트 생성  */
        webFragment = WebViewFragment.newInstance();
        webFragment.setParams(2, url, "");

        /* 웹 프래그먼트 배치 */
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.vg_webview, webFragment);
        fragmentTransaction.commit();
    }

}

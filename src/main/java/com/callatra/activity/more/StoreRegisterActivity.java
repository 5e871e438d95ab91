/*
 * Opens the store registration web page for a single chosen branch. onCreate looks up the
 * WEB_STORE_REGI config entry, then checks the BR_CODE and DVRY_TYPE_CD extras in turn, closing
 * with a toast at the first failure. The failures are a missing config, an empty branch code, an
 * empty delivery type code, or a branch code that AppUtility.isMultipleSelection treats as several
 * branches. Only when all checks pass does it append the codes and session values to the
 * configured URL and place a WebViewFragment. Activity results are forwarded to that fragment.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.MessageHelper;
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
 * 가맹점 등록 웹뷰
 */
public class StoreRegisterActivity extends BaseActivity {

    /**
     * Stays null when onCreate exits early, which is why onActivityResult checks it.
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

        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setToolbarTitleRes(R.string.franchisee_register_title);

        Config record = ConfigCacheManager.getInstance().getConfigByName("WEB_STORE_REGI");
        if (record == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view,
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 선택된 총판코드, 배송타입코드
        Intent intent = getIntent();
        String brCode = ActivityUtils.getStringExtra(intent, "BR_CODE");
        String dvryTypCd = ActivityUtils.getStringExtra(intent, "DVRY_TYPE_CD");

        // The order of checks decides which message the user sees: when both codes are empty, only
        // the branch message is shown.
        if (AppUtility.isEmptyString(brCode)) {
            Toast.makeText(MannaApp.getAppContext(), "총판을 선택 후 등록 가능합니다",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (AppUtility.isEmptyString(dvryTypCd)) {
            Toast.makeText(MannaApp.getAppContext(), "배달대행 코드가 없습니다",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Runs after the emptiness checks, so isMultipleSelection only ever sees a non-empty code.
        if (AppUtility.isMultipleSelection(brCode)) {
            // 두개 이상의 총판이 선택됨
            MessageHelper.showToast("하나의 총판을 선택해주세요.");
            finish();
            return;
        }

        // 가맹점 등록 요청페이지 URL 구성
        webFragment = WebViewFragment.newInstance();
        // Same shape as the store detail URL but without ST_CODE; the four values are inserted
        // without URL encoding, and a null one becomes the text null.
        webFragment.setUrl(record.getUrl() + String.format("&HD_CODE=%s&BR_CODE=%s&DVRY_TYPE_CD=%s&USER_TYPE_CD=%s",
                SessionStore.getInstance().getHdCode(), brCode, dvryTypCd, SessionStore.getInstance().getUserTypeCd()));

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_webview, webFragment);
        fragmentTransaction.commit();
    }
}

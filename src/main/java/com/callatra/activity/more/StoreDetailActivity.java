/*
 * Shows a store's detail page in a WebViewFragment. onCreate reads the delivery type, branch code
 * and store code from the intent, then looks up the WEB_STORE_DETAIL config entry and closes with
 * a toast if it is missing. Otherwise it appends those codes, plus the session's HdCode and user
 * type code, to the configured URL. Branch choices returned under request 175 go to
 * AppUtility.handleBranchChoiceResult, and every result, 175 included, is also forwarded to the
 * fragment.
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
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 가맹점 상세 웹뷰
 */
public class StoreDetailActivity extends BaseActivity {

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
                // The early returns below also skip the forwarding after the switch, so a 175
                // result without extras or ACTION never reaches the fragment.
                if (resultCode == RESULT_OK) {
                    // 확인 버튼
                    if (intent.getExtras() == null) {
                        return;
                    }

                    final String action = intent.getExtras().getString("ACTION");
                    if (AppUtility.isEmptyString(action)) {
                        return;
                    }

                    switch (action) {
                        case "BrType":
                            // 총판 선택완료
                            AppUtility.handleBranchChoiceResult(intent);
                            break;
                    }
                }
                break;
        }

        // Runs for every request code once the switch completes, since the switch has no branch
        // that returns on success.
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
        setToolbarTitleRes(R.string.franchisee_info_title);

        Intent data = getIntent();

        // 파라미터 수신
        String dvryTypCd = data.getStringExtra("DVRY_TYPE_CD"); // 배송타입
        String brCode = data.getStringExtra("BR_CODE");  // 총판코드
        String stCode = data.getStringExtra("ST_CODE"); // 스토어코드

        Config record = ConfigCacheManager.getInstance().getConfigByName("WEB_STORE_DETAIL");
        if (record == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view,
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 가맹점 상세보기 페이지 URL 구성
        webFragment = WebViewFragment.newInstance();
        // Parameters are joined with & onto the configured URL; with BR_CODE B1 and ST_CODE S9,
        // for example, the tail contains &BR_CODE=B1&ST_CODE=S9. Values are inserted as they are,
        // without URL encoding.
        webFragment.setUrl(record.getUrl() + String.format("&HD_CODE=%s&BR_CODE=%s&ST_CODE=%s&DVRY_TYPE_CD=%s&USER_TYPE_CD=%s",
                SessionStore.getInstance().getHdCode(), brCode, stCode, dvryTypCd, SessionStore.getInstance().getUserTypeCd()));

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_webview, webFragment);
        fragmentTransaction.commit();
    }
}

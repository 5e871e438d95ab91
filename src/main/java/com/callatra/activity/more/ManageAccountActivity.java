package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.ManageAccountFragment;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 출금계좌 관리 화면: ManageAccountFragment 를 담는다. The bank picker reads code group "BT", so the
 * screen first makes sure it is loaded (loading it restarts this screen).
 */
public class ManageAccountActivity extends BaseActivity {

    private ManageAccountFragment accountFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(accountFragment != null) {
            accountFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_host);
        setToolbarTitleRes(R.string.manage_account_title);

        // 은행 코드가 아직 없으면 받아온 뒤 화면을 다시 연다.
        if (!CodeCacheManager.getInstance().ensureCodeLoaded(this, "BT")) {
            return;
        }

        accountFragment = ManageAccountFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, accountFragment);
        fragmentTransaction.commit();
    }
}

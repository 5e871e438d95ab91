/*
 * Hosts ManageAccountFragment, but only once the "BT" code group is available. createFragment asks
 * CodeCacheManager to make sure it is loaded and builds the fragment only when it already is.
 */
package com.callatra.activity.more;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.more.ManageAccountFragment;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.o2osys.baro_manager.R;

/**
 * 출금계좌 관리 화면: ManageAccountFragment 를 담는다. The bank picker reads code group "BT", so the
 * screen first makes sure it is loaded (loading it restarts this screen).
 */
public class ManageAccountActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.manage_account_title;
    }

    @Override
    protected Fragment createFragment() {
        // 은행 코드가 아직 없으면 받아온 뒤 화면을 다시 연다.
        if (!CodeCacheManager.getInstance().ensureCodeLoaded(this, "BT")) {
            // Returning null leaves the host empty for now, because FragmentHostActivity skips the
            // transaction.
            return null;
        }

        return ManageAccountFragment.newInstance();
    }
}

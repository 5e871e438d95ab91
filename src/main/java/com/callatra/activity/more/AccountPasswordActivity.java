/*
 * Hosts AccountPasswordFragment under the account password title, using FragmentHostActivity's
 * layout, result forwarding and closing slide.
 */
package com.callatra.activity.more;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.more.AccountPasswordFragment;
import com.o2osys.baro_manager.R;

/**
 * 핀번호(출금·송금 비밀번호) 설정 화면: AccountPasswordFragment 를 담는다.
 */
public class AccountPasswordActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.account_password_title;
    }

    @Override
    protected Fragment createFragment() {
        return new AccountPasswordFragment();
    }
}

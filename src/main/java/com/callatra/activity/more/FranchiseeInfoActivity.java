/*
 * Hosts FranchiseeInfoFragment. The toolbar title depends on AppFlavor.isAccountTypeSeven(): the
 * hd-info title when it is true, the super-info title otherwise.
 */
package com.callatra.activity.more;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.more.FranchiseeInfoFragment;
import com.callatra.util.AppFlavor;
import com.o2osys.baro_manager.R;

/**
 * 계정 정보 화면. FranchiseeInfoFragment 를 담고, 정보 수정 화면의 결과를 그 fragment 에
 * 넘긴다.
 */
public class FranchiseeInfoActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return AppFlavor.isAccountTypeSeven()
                ? R.string.franchisee_hd_info_title : R.string.franchisee_super_info_title;
    }

    @Override
    protected Fragment createFragment() {
        return new FranchiseeInfoFragment();
    }
}

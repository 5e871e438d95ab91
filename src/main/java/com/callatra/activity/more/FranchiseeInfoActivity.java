package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.FranchiseeInfoFragment;
import com.callatra.util.AppFlavor;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 계정 정보 화면. FranchiseeInfoFragment 를 담고, 정보 수정 화면의 결과를 그 fragment 에
 * 넘긴다.
 */
public class FranchiseeInfoActivity extends BaseActivity {

    private FranchiseeInfoFragment infoFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(infoFragment != null) {
            infoFragment.onActivityResult(requestCode, resultCode, data);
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
        setToolbarTitleRes(AppFlavor.isAccountTypeSeven()
                ? R.string.franchisee_hd_info_title : R.string.franchisee_super_info_title);

        infoFragment = new FranchiseeInfoFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, infoFragment);
        fragmentTransaction.commit();
    }
}

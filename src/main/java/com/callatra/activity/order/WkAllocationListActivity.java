package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.order.WkAllocationListFragment;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 배송원 일괄 배차 화면: WkAllocationListFragment 를 담는다. 프래그먼트가 이 화면의 extra
 * (WK_MEMBER, HD_CODE, BR_CODE, DVRY_TYPE_CD, DVRY_ST_CODE)를 읽는다.
 */
public class WkAllocationListActivity extends BaseActivity {

    private WkAllocationListFragment allocationFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(allocationFragment != null) {
            allocationFragment.onActivityResult(requestCode, resultCode, data);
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
        setToolbarTitleRes(R.string.wk_allocation_title);

        allocationFragment = new WkAllocationListFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, allocationFragment);
        fragmentTransaction.commit();
    }
}

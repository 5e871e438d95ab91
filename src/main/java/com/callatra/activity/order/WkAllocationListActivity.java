/*
 * Hosts WkAllocationListFragment under the worker allocation title. The fragment reads its inputs
 * from this activity's intent extras.
 */
package com.callatra.activity.order;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.order.WkAllocationListFragment;
import com.o2osys.baro_manager.R;

/**
 * 배송원 일괄 배차 화면: WkAllocationListFragment 를 담는다. 프래그먼트가 이 화면의 extra
 * (WK_MEMBER, HD_CODE, BR_CODE, DVRY_TYPE_CD, DVRY_ST_CODE)를 읽는다.
 */
public class WkAllocationListActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.wk_allocation_title;
    }

    @Override
    protected Fragment createFragment() {
        return new WkAllocationListFragment();
    }
}

/*
 * Hosts MannaPayFragment under the Manna Pay history title, with the shared host layout, result
 * forwarding and closing slide.
 */
package com.callatra.activity.pay;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.pay.MannaPayFragment;
import com.o2osys.baro_manager.R;

/**
 * 만나페이 내역 화면의 fragment 판: MannaPayFragment 를 담는다 (its Kotlin twin is
 * MannaPayHistoryActivity).
 */
public class MannaPayActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.manna_pay_history;
    }

    @Override
    protected Fragment createFragment() {
        return new MannaPayFragment();
    }
}

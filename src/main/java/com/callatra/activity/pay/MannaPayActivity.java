package com.callatra.activity.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.pay.MannaPayFragment;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 만나페이 내역 화면의 fragment 판: MannaPayFragment 를 담는다 (its Kotlin twin is
 * MannaPayHistoryActivity).
 */
public class MannaPayActivity extends BaseActivity {

    private MannaPayFragment payFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(payFragment != null) {
            payFragment.onActivityResult(requestCode, resultCode, data);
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
        setToolbarTitleRes(R.string.manna_pay_history);

        payFragment = new MannaPayFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, payFragment);
        fragmentTransaction.commit();
    }
}

/*
 * A store picker screen that puts an OrderDetailStoreFragment in vg_frame_layout under the takeout
 * store title. It keeps a reference to that fragment so it can forward activity results. Back and
 * finish close the screen with the right-hand slide.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.order.OrderDetailStoreFragment;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 가맹점 선택: shows OrderDetailStoreFragment, which returns POSITION and ST_CODE as this
 * screen's result.
 */
public class OrderDetailStoreActivity extends BaseActivity {

    /**
     * Set in onCreate and used only to forward onActivityResult.
     */
    private OrderDetailStoreFragment storeFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The guard covers results that arrive before onCreate has created the fragment.
        if (storeFragment != null) {
            storeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail_store);
        setToolbarTitleRes(R.string.ord_takeout_detail_st_title);

        // A new fragment is made on every onCreate, and replace swaps it in for whatever the
        // container held.
        storeFragment = new OrderDetailStoreFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_frame_layout, storeFragment);
        fragmentTransaction.commit();
    }
}

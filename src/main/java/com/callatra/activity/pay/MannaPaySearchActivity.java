/*
 * Hosts a TransferSearchFragment in a screen whose toolbar title depends on the app's account
 * type. Activity results are passed on to that fragment, and every exit, back press included, goes
 * through finish so the screen slides out to the right.
 */
package com.callatra.activity.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.pay.TransferSearchFragment;
import com.callatra.util.AppFlavor;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class MannaPaySearchActivity extends BaseActivity {

    /**
     * Kept so onActivityResult can forward results to the fragment; it is set in onCreate.
     */
    private TransferSearchFragment searchFragment;

    /**
     * Back always closes the screen through the overridden finish, so the closing animation
     * applies here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(searchFragment != null) {
            searchFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manna_pay_search);
        final String title;
        if (AppFlavor.isAccountTypeSeven()) {
            title = "제휴본사 페이 송금 검색";
        }
        else title = "페이 송금 검색";
        setToolbarTitle( title );

        searchFragment = TransferSearchFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_manna_pay_search, searchFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }
}

package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.SystemSettingFragment;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 환경 설정 화면: SystemSettingFragment 를 담는다.
 */
public class SettingSystemActivity extends BaseActivity {

    private SystemSettingFragment settingFragment;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(settingFragment != null) {
            settingFragment.onActivityResult(requestCode, resultCode, data);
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
        setToolbarTitleRes(R.string.setting_system_title);

        settingFragment = SystemSettingFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, settingFragment);
        fragmentTransaction.commit();
    }
}

/*
 * Hosts the fragment from SystemSettingFragment.newInstance() under the system setting title, with
 * the shared host behaviour.
 */
package com.callatra.activity.more;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.more.SystemSettingFragment;
import com.o2osys.baro_manager.R;

/**
 * 환경 설정 화면: SystemSettingFragment 를 담는다.
 */
public class SettingSystemActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.setting_system_title;
    }

    @Override
    protected Fragment createFragment() {
        return SystemSettingFragment.newInstance();
    }
}

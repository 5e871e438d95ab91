/*
 * Hosts the fragment from MenuSettingFragment.newInstance() under the menu setting title, with the
 * shared host behaviour.
 */
package com.callatra.activity.more;

import androidx.fragment.app.Fragment;

import com.callatra.activity.FragmentHostActivity;
import com.callatra.fragment.more.MenuSettingFragment;
import com.o2osys.baro_manager.R;

/**
 * 메뉴 설정 화면: MenuSettingFragment 를 담는다.
 */
public class MenuSettingActivity extends FragmentHostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.menu_setting_title;
    }

    @Override
    protected Fragment createFragment() {
        return MenuSettingFragment.newInstance();
    }
}

/*
 * Shows three menu switches loaded from PrefsStore and writes all three back only when the update
 * button is pressed. onActivityCreated reads the stored values into the checkboxes bound in
 * onCreateView. saveSettings stores each checkbox state, shows a toast and closes the host screen.
 */
package com.callatra.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.callatra.MessageHelper;
import com.callatra.session.PrefsStore;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * Three menu switches kept in PrefsStore. Nothing is written until the update button is pressed.
 */
public class MenuSettingFragment extends BaseFragment {

    /**
     * Assigned in onActivityCreated; saveSettings uses it, so saving depends on that having run.
     */
    private PrefsStore settings;

    // 포장주문 이력 활성화/비활성
    private CheckBox takeoutCheckBox;

    // 매니저 메뉴 활성화/비활성
    private CheckBox managerCheckBox;

    // 차트 메뉴 활성화/비활성
    private CheckBox chartCheckBox;

    /**
     * Only the update button's id has a case; any other view falls through and does nothing.
     */
    private View.OnClickListener clickListener = view -> onMenuClick(view);

    private void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                saveSettings();
                break;
        }
    }

    public static MenuSettingFragment newInstance() {
        MenuSettingFragment fragment = new MenuSettingFragment();
        return fragment;
    }

    /**
     * These keys must match the ones read in onActivityCreated, or saved choices will not show on
     * the next open.
     */
    private void saveSettings() {
        settings.putBoolean("MENU_ORDER_TAKEOUT_HISTORY", takeoutCheckBox.isChecked());
        settings.putBoolean("MENU_WK_MANAGER", managerCheckBox.isChecked());
        settings.putBoolean("MENU_WK_CHART", chartCheckBox.isChecked());

        // Closing happens right after the three writes, so leaving without pressing update keeps
        // the previous values.
        MessageHelper.showToast(R.string.msg_update_success);
        closeHost();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        settings = PrefsStore.getInstance();
        // With a default of true, a key that was never saved shows its box checked.
        takeoutCheckBox.setChecked(settings.getBoolean("MENU_ORDER_TAKEOUT_HISTORY", true));
        managerCheckBox.setChecked(settings.getBoolean("MENU_WK_MANAGER", true));
        chartCheckBox.setChecked(settings.getBoolean("MENU_WK_CHART", true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the three checkboxes and the update button; their states are filled in later, in
        // onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_menu_setting, container, false);
        takeoutCheckBox = view.findViewById(R.id.cb_order_takeout);
        managerCheckBox = view.findViewById(R.id.cb_wk_manager);
        chartCheckBox = view.findViewById(R.id.cb_wk_chart);

        View updateButton = view.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(clickListener);

        return view;
    }

}

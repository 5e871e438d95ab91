/*
 * Opens the dispatch-restriction settings screen. onCreate copies the store code and name, the
 * delivery agent code and name, and the isPath flag from the intent extras into an
 * OrderRestrictionSettingFragment, then places it in the fg_control container. Unlike the sibling
 * screens, finish adds no custom exit transition.
 */
package com.callatra.activity.more;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.OrderRestrictionSettingFragment;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 배차제한설정 화면
 */
public class OrderRestrictionSettingActivity extends BaseActivity {

    private String stCode; // 스토어코드
    private String stName;
    private String wkCode;
    private String wkName;
    /**
     * Read with Bundle.getBoolean, so it is false when the isPath extra is missing.
     */
    private Boolean isPath;

    private OrderRestrictionSettingFragment settingFragment; // 배차제한설정 fragment

    /**
     * {@inheritDoc}
     */
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.logDebug(tag, "onCreate()");

        setContentView(R.layout.activity_order_restriction_setting);

        setToolbarTitle("배차제한설정");

        // 스토어코드, 배송대행코드 값 가져오기
        stCode = getIntent().getExtras().getString("ST_CODE");
        stName = getIntent().getExtras().getString("ST_NAME");
        wkCode = getIntent().getExtras().getString("WK_CODE");
        wkName = getIntent().getExtras().getString("WK_NAME");
        isPath = getIntent().getExtras().getBoolean("isPath");

        // 배차제한설정 fragment 띄우기
        settingFragment = settingFragment.newInstance(stCode, stName, wkCode, wkName, isPath);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragment already sits in fg_control, so the container holds
        // only this settings fragment.
        fragmentTransaction.replace(R.id.fg_control, settingFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppLogger.logDebug(tag, "onResume()");
    }
}

/*
 * Shows the dispatch-restriction log for one store and delivery agent: onCreate reads ST_CODE and
 * WK_CODE from the intent extras and places an OrderRestrictionLogFragment built from them. A
 * screen started for request code 200 reports back through ACTION, which either reloads the
 * fragment's list or closes this screen. Other request codes are ignored. Closing always plays the
 * right-slide exit transition.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.OrderRestrictionLogFragment;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 배차제한내역 화면
 */
public class OrderRestrictionLogActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    /**
     * Kept as fields although only onCreate uses them; a FragmentTransaction can be committed only
     * once, so this one is not reusable later.
     */
    private FragmentTransaction fragmentTransaction;

    private String stCode; // 스토어코드
    private String wkCode;

    /**
     * Assigned in onCreate; the REFRESH branch relies on it being set before any result arrives.
     */
    private OrderRestrictionLogFragment logFragment; // 배차제한로그 fragment

    /**
     * {@inheritDoc}
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 200:
                // Only an OK result is read, so a cancelled child screen leaves the list as it is.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    String action = bundle.getString("ACTION");

                    switch (action) {
                        case "REFRESH":
                            // 리스트 다시 불러오기
                            logFragment.loadList();
                            break;

                        // FINISH closes this log screen too, going through the overridden finish
                        // so the exit animation still plays.
                        case "FINISH":
                            this.finish();
                            break;

                        default:
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.logDebug(tag, "onCreate()");

        setContentView(R.layout.activity_order_restriction_log);

        setToolbarTitle("배차제한내역");

        // 스토어코드, 배송대행코드 값 가져오기
        stCode = getIntent().getExtras().getString("ST_CODE");
        wkCode = getIntent().getExtras().getString("WK_CODE");

        // 배차제한로그 fragment 띄우기
        logFragment = logFragment.newInstance(stCode, wkCode);

        fragmentManager  = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fg_control, logFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppLogger.logDebug(tag, "onResume()");
    }
}

/*
 * Hosts a MonthIncomeFragment for the worker named by the WK_NAME extra, under the monthly-income
 * title. It makes no checks of its own, and closing hands the activity to ActivityUtils after
 * super.finish().
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.MonthIncomeFragment;
import com.callatra.util.ActivityUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkDetailMonthIncomeActivity extends BaseActivity {

    @Override
    public void finish() {
        super.finish();

        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_base);
        setToolbarTitleRes(R.string.wk_setting_month_income);

        Intent intent = getIntent();
        String workerName = intent.getStringExtra("WK_NAME");

        // The name goes to the fragment unchecked, so a missing extra reaches it as null.
        MonthIncomeFragment fg = MonthIncomeFragment.newInstance(workerName);

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.replace(R.id.fg_control, fg);
        tran.commit();
    }
}

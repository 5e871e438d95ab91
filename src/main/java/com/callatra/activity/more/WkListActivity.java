/*
 * Lists workers in a WkListFragment under a branch-choice button and keeps the button label and
 * the list in step with the session's selected branch. The activity registers on the Events bus in
 * onCreate and leaves it in onDestroy. A BrSelectChange event relabels the button and refreshes
 * the list. Dialog results with request code 175 and action "BrType" go to AppUtility, and any
 * other request code is forwarded to the fragment.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.WkListFragment;
import com.callatra.session.Events;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.callatra.util.ActivityUtils;
import com.o2osys.baro_manager.R;

import com.squareup.otto.Subscribe;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkListActivity extends BaseActivity {

    /**
     * Created in onCreate before the first updateBranchName call, so that call can already refresh
     * its list.
     */
    private WkListFragment workFragment;

    private Button branchButton;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            onChoiceClick(view);
        }
    };

    private void onChoiceClick(View v) {
        switch (v.getId()) {
            case R.id.btn_br_choice:
                AppUtility.showBranchChoiceDialog(this);
                break;
        }
    }

    /**
     * Reads the branch name from SessionStore, not from a dialog result, so a new choice only
     * shows once the session holds it.
     */
    private void updateBranchName() {
        branchButton.setText(SessionStore.getInstance().getBrName());

        if (workFragment != null) {
            workFragment.listRefresher.refresh();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 175:
                if (resultCode == RESULT_OK) {
                    // A result without ACTION ends handling here, and nothing is forwarded to the
                    // fragment.
                    String action = ActivityUtils.getStringExtra(data, "ACTION");
                    if (AppUtility.isEmptyString(action)) {
                        return;
                    }
                    switch (action) {
                        case "BrType":
                            // Unlike the order screens, the label is not updated here. It changes
                            // when a BrSelectChange event reaches onTicket.
                            AppUtility.handleBranchChoiceResult(data);

                            break;
                    }
                }
                break;
            default:
                if (workFragment != null) {
                    workFragment.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_list);
        setToolbarTitleRes(R.string.worker);

        // Paired with the unregister call in onDestroy, so bus events stop reaching this screen
        // once it is destroyed.
        Events.getBus().register(this);

        workFragment = WkListFragment.newInstance();

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.replace(R.id.fg_control, workFragment);
        tran.commit();

        branchButton = (Button) findViewById(R.id.btn_br_choice);
        branchButton.setOnClickListener(clickListener);

        // Only this account type makes the button visible; otherwise it keeps the layout's
        // visibility. The label is still set below in every case.
        if (AppFlavor.isAccountTypeSeven()) {
            branchButton.setVisibility(View.VISIBLE);
        }

        updateBranchName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A failing unregister is logged instead of thrown, so destruction continues.
        try {
            Events.getBus().unregister(this);
        } catch (Exception e) {
            AppLogger.logError(tag, "onDetach()", e);
        }
    }

    @Subscribe
    public void onTicket(final Events.Event event) {

        switch (event.type) {

            case BrSelectChange: {

                updateBranchName();
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Lists stores for the session's selected branch. onCreate places a StoreListFragment, registers
 * this activity on the Otto event bus, and shows the branch picker button for account type seven.
 * The picker is opened by AppUtility.showBranchChoiceDialog, and its result under request 175 goes
 * to AppUtility.handleBranchChoiceResult. When a BrSelectChange event arrives, refreshSelection
 * copies the session's branch name to the button and asks the fragment to reload. All activity
 * results are also forwarded to the fragment, and the bus registration is undone in onDestroy.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.StoreListFragment;
import com.callatra.session.Events;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.o2osys.baro_manager.R;

import com.squareup.otto.Subscribe;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 가맹점 리스트 Activity
 */
public class StoreListActivity extends BaseActivity {

    private StoreListFragment storeListFragment;

    /**
     * Always wired up but made visible only for account type seven; refreshSelection sets its text
     * either way.
     */
    private Button choiceButton;

    private View.OnClickListener choiceClickListener = (v) -> {
        onChoiceClick(v);
    };

    /**
     * 총판 선택 버튼 클릭 처리
     *
     * @param v
     */
    private void onChoiceClick(View v) {
        switch(v.getId()) {
            case R.id.btn_br_choice:
                AppUtility.showBranchChoiceDialog(this);
                break;

            default:
                break;
        }
    }

    /**
     * 선택된 총판으로 화면 갱신
     */
    private void refreshSelection() {
        // 총판명 변경
        choiceButton.setText(SessionStore.getInstance().getBrName());

        if (storeListFragment != null) {
            // 스토어 리스트 갱신
            storeListFragment.reloadStores();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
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
            case 175:
                // An early return below also skips forwarding the result to the fragment at the
                // end of this method.
                if (resultCode == RESULT_OK) {
                    // 확인 버튼
                    if (intent.getExtras() == null) {
                        return;
                    }

                    final String action = intent.getExtras().getString("ACTION");
                    if (AppUtility.isEmptyString(action)) {
                        return;
                    }

                    switch (action) {
                        case "BrType":
                            // 총판 선택완료
                            AppUtility.handleBranchChoiceResult(intent);
                            break;
                    }
                }
                break;
        }

        if (storeListFragment != null) {
            storeListFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_list);
        setToolbarTitleRes(R.string.more_menu_store_list);

        // Bus 등록
        Events.getBus().register(this);

        // 가맹점 리스트 fragment 띄우기
        storeListFragment = StoreListFragment.newInstance();

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fg_control, storeListFragment);
        fragmentTransaction.commit();

        choiceButton = findViewById(R.id.btn_br_choice);
        choiceButton.setOnClickListener(choiceClickListener);

        if (AppFlavor.isAccountTypeSeven()) {
            choiceButton.setVisibility(View.VISIBLE);
        }

        // Called once at creation so the button shows the current session branch before any event
        // arrives; storeListFragment is already assigned, so reloadStores is called here too.
        refreshSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /**
         * Bus 등록해제
         */
        try {
            // Otto throws when unregistering an object that is not registered, so the failure is
            // logged instead of breaking teardown.
            Events.getBus().unregister(this);
        } catch (Exception e) {
            AppLogger.logError(tag, "onDetach()", e);
        }
    }

    /**
     * 이벤트 버스 메인 부분
     * @param event
     */
    @Subscribe
    public void onTicket(Events.Event event) {
        switch (event.type) {
            case BrSelectChange:
                refreshSelection();
                break;

            default:
                break;
        }
    }
}

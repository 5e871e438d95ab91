/*
 * Shows takeout order history in an OrderHistoryFragment and, for account type seven, lets the
 * user filter it by branch. Branches are loaded from BranchCacheManager into branchList.
 * selectedIndex points into that list, starts at the session's branch, and changes when
 * ChoiceDialog returns a position under request code 175. updateBranchView then relabels the
 * button and passes the chosen branch code to the fragment. With no branches, a toast is shown and
 * the screen closes.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.dialog.ChoiceDialog;
import com.callatra.dto.Record;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.fragment.order.OrderHistoryFragment;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderHistoryManagerActivity extends BaseActivity {

    // 총판 리스트
    private ArrayList<Record> branchList = new ArrayList<>();

    // 총판 선택된 아이템
    private int selectedIndex = 0;

    private Button branchButton;

    private OrderHistoryFragment historyFragment;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            onChoiceClick(view);
        }
    };

    /**
     * Rebuilds branchList from scratch and resets selectedIndex, so a repeated call creates no
     * duplicates. The first branch whose code matches the session's is selected, and with no match
     * the index stays 0. Example: codes [X, Y, Z] and session code Y give index 1.
     */
    private void loadBranches() {
        branchList.clear();
        selectedIndex = 0;

        final ArrayList<ContactRecord> list = BranchCacheManager.getInstance().getBrList(true, true);
        // With an empty list, finish() runs and the return leaves branchList empty, so the empty
        // check in updateBranchView stops it from indexing.
        if (AppUtility.isEmptyList(list)) {
            MessageHelper.showToast("선택가능한 총판이 없습니다.");
            finish();
            return;
        }

        for (ContactRecord vo : list) {
            Record item = BranchCacheManager.getInstance().toDto(vo);
            branchList.add(item);
        }

        // 현재 선택된 총판 코드로 인덱스를 조회
        for (int i = 0; i < branchList.size(); i++) {
            if (StringUtils.equalsNonBlank(SessionStore.getInstance().getBrCode(), branchList.get(i).getCode())) {
                selectedIndex = i;
                break;
            }
        }
    }

    private void onChoiceClick(View v) {
        switch (v.getId()) {
            case R.id.btn_br_choice:
                // Names are added in branchList order, so the POSITION the dialog returns indexes
                // the same entry in branchList.
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < branchList.size(); i++) {
                    items.add(branchList.get(i).getName());
                }

                Intent dialogIntent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                dialogIntent.putExtra("DATA", items);
                dialogIntent.putExtra("ACTION", "BrType");
                dialogIntent.putExtra("WITH_COUNT",4);

                startActivityForResult(dialogIntent, 175);
                break;
        }
    }

    /**
     * Index 0 sends an empty id to the fragment, and any other index sends that branch's code. For
     * example, index 2 with codes [X, Y, Z] sends "Z".
     */
    private void updateBranchView() {
        if (branchList.isEmpty()) {
            return;
        }

        branchButton.setText(branchList.get(selectedIndex).getName());
        if (historyFragment != null) {
            historyFragment.setUserId(selectedIndex == 0 ? "" : branchList.get(selectedIndex).getCode());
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
                    String action = ActivityUtils.getStringExtra(data, "ACTION");
                    if (AppUtility.isEmptyString(action)) {
                        return;
                    }
                    switch (action) {
                        case "BrType":
                            // The dialog's position is used directly as an index into branchList.
                            selectedIndex = data.getExtras().getInt("POSITION");

                            updateBranchView();
                            break;
                    }
                }
                break;
            default:
                if (historyFragment != null) {
                    historyFragment.onActivityResult(requestCode, resultCode, data);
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
        setContentView(R.layout.activity_order_history_manager);
        setToolbarTitleRes(R.string.more_menu_order_takeout_title);

        //전체 fragmet추가
        historyFragment = OrderHistoryFragment.newInstance();

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.replace(R.id.fg_control, historyFragment);
        tran.commit();

        branchButton = (Button) findViewById(R.id.btn_br_choice);
        branchButton.setOnClickListener(clickListener);

        // loadBranches must run before updateBranchView. The fragment must already exist so that
        // setUserId reaches it.
        if (AppFlavor.isAccountTypeSeven()) {
            branchButton.setVisibility(View.VISIBLE);
            loadBranches();
            updateBranchView();
        }
    }
}

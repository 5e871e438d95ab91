/*
 * Hosts WkChartFragment with an optional branch picker. onCreate places the fragment, and for
 * account type seven it shows the picker button, fills brList from the branch cache and preselects
 * the session's branch. Choosing a branch in ChoiceDialog under request 175 updates selectedIndex.
 * refreshSelection then writes that branch's name on the button and passes the record's memo value
 * to the chart. Other request codes go straight to the fragment.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.MessageHelper;
import com.callatra.dto.Record;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.fragment.more.WkChartFragment;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 기사 차트 화면
 */
public class WkChartActivity extends BaseActivity {

    private Button choiceButton;
    /**
     * Defaults to 0 and is reset by loadStores; it indexes brList, so it is only read after
     * refreshSelection confirms the list is non-empty.
     */
    private int selectedIndex;
    /**
     * Kept in the same order as the names sent to ChoiceDialog, so the returned POSITION maps
     * straight onto it.
     */
    private ArrayList<Record> brList = new ArrayList<>();
    private WkChartFragment wkChartFragment;

    private View.OnClickListener choiceClickListener = (v) -> {
        openChoiceDialog(v);
    };

    /**
     * 총판목록 로딩
     */
    private void loadStores() {
        brList.clear();
        selectedIndex = 0;

        // The second argument differs from the store-restriction screen's call, so this list can
        // differ from the one shown there.
        ArrayList<ContactRecord> contactRecords = BranchCacheManager.getInstance().getBrList(false, true);

        // An empty list closes the screen; refreshSelection then returns early because brList is
        // still empty.
        if(AppUtility.isEmptyList(contactRecords)) {
            MessageHelper.showToast("선택가능한 총판이 없습니다.");
            finish();
            return;
        }

        Record record;
        for(ContactRecord contactRecord: contactRecords) {
            record = BranchCacheManager.getInstance().toDto(contactRecord);
            brList.add(record);
        }

        // Selects the entry whose code matches the session's branch code: with entries A, B, C and
        // the session on C, selectedIndex becomes 2, and with no match it stays 0.
        for (int i=0; i<brList.size(); i++) {
            if (StringUtils.equalsNonBlank(SessionStore.getInstance().getBrCode(), brList.get(i).getCode())) {
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * 총판 선택 다이얼로그 보여주기
     *
     * @param v
     */
    private void openChoiceDialog(View v) {
        if (v.getId() == R.id.btn_br_choice) {
            ArrayList<String> arrayList = new ArrayList<>();

            for (int i=0; i<brList.size(); i++) {
                arrayList.add(brList.get(i).getName());
            }

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", arrayList);
            intent.putExtra("ACTION", "BrType");
            intent.putExtra("WITH_COUNT", 4);
            // 175 is the request code that onActivityResult treats as the branch choice.
            startActivityForResult(intent, 175);
        }
    }

    /**
     * 화면 새로고침
     */
    private void refreshSelection() {
        // 선택 가능한 총판이 없으면 갱신하지 않는다
        if (brList.isEmpty()) {
            return;
        }

        choiceButton.setText(brList.get(selectedIndex).getName());

        if (wkChartFragment != null) {
            // 차트 새로고침
            wkChartFragment.setMerchantCode(brList.get(selectedIndex).getMemo());
        }
    }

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
            case 175:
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
                            selectedIndex = intent.getExtras().getInt("POSITION");
                            refreshSelection();
                            break;
                    }
                }
                break;

            // Request 175 is handled above and not forwarded; every other result goes to the chart
            // fragment.
            default:
                if (wkChartFragment != null) {
                    wkChartFragment.onActivityResult(requestCode, resultCode, intent);
                }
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

        setContentView(R.layout.activity_wk_chart);
        setToolbarTitleRes(R.string.more_menu_wk_chart_title);

        // 기사 차트 fragment 띄우기
        wkChartFragment = WkChartFragment.newInstance();

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fg_control, wkChartFragment);
        fragmentTransaction.commit();

        // 총판
        choiceButton = findViewById(R.id.btn_br_choice);
        choiceButton.setOnClickListener(choiceClickListener);

        // Without account type seven, brList stays empty, so refreshSelection never runs and the
        // chart is given no value through setMerchantCode from this screen.
        if (AppFlavor.isAccountTypeSeven()) {
            // 총판을 선택할 수 있도록 버튼 표시
            choiceButton.setVisibility(View.VISIBLE);

            loadStores();
            refreshSelection();
        }
    }
}

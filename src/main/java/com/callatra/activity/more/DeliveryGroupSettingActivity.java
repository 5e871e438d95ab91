/*
 * Hosts a web page for managing delivery groups, loaded from the configured URL with branch,
 * delivery type and user type codes appended. For the account-type-seven flavor the codes come
 * from a cached branch list: the entry matching the session branch is preselected, and the user
 * can pick another through a choice dialog. A new pick is pushed into the loaded page by a
 * JavaScript call rather than by reloading it. Other flavors use the session's codes and hide the
 * picker. A missing config, an empty branch list or an empty delivery type code shows a toast and
 * closes the screen before the web fragment is created.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.dto.Record;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.fragment.more.WebViewFragment;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class DeliveryGroupSettingActivity extends BaseActivity{

    private WebViewFragment webFragment;
    private Button typeButton;
    /**
     * Parallel lists: the dialog shows dvryTypeNames, and the position it returns indexes
     * dvryTypes, so both must be filled in the same order.
     */
    private ArrayList<Record> dvryTypes;
    private ArrayList<String> dvryTypeNames;

    /**
     * The lists must already be allocated, which onCreate does only in the account-type-seven
     * branch. Returns the index of the branch whose code equals the session branch code, or 0 when
     * none matches; with three branches where the second matches, it returns 1. If several match,
     * the last one wins.
     */
    private int loadDvryTypes() {
        dvryTypeNames.clear();
        dvryTypes.clear();

        BranchCacheManager cacheManager = BranchCacheManager.getInstance();
        List<ContactRecord> brList = cacheManager.getBrList(false, true);

        int selectIndex = 0;
        for (ContactRecord db : brList) {
            // Each record's memo is later used as its delivery type code and its code as the
            // branch code.
            Record dto = BranchCacheManager.getInstance().toDto(db);
            dvryTypes.add(dto);
            dvryTypeNames.add(dto.getName());
            if (SessionStore.getInstance().getBrCode().equals(dto.getCode())) {
                selectIndex = dvryTypes.size() - 1;
            }
        }

        return selectIndex;
    }

    private class DvryTypeBridge {
        /**
         * Builds a call such as fncDvryTypeChange('B1', 'D2') with the values quoted inline.
         * Before the page's bridge exists the change is dropped, leaving only the button label
         * updated.
         */
        public void notifyDvryTypeChange(String brCode, String dvryTypeCode) {
            if (webFragment.webBridge == null) {
                return;
            }
            webFragment.webBridge.runScript(
                    String.format("fncDvryTypeChange('%s', '%s')", brCode, dvryTypeCode));
        }
    }

    private void applyDvryType(Record item) {
        typeButton.setText(item.getName());
        jsBridge.notifyDvryTypeChange(item.getCode(), item.getMemo());
    }

    private void onTypeButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_br_choice) {
            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", dvryTypeNames);
            intent.putExtra("ACTION", "BrType");
            // Request code 175 marks this dialog's result; onActivityResult forwards every other
            // code to the web fragment.
            startActivityForResult(intent, 175);
        }
    }

    /**
     * The lambda is called only when the button is clicked, so the view it receives is set by
     * then.
     */
    private View.OnClickListener clickListener = (v) -> {
        onTypeButtonClick(v);
    };

    /**
     * Back presses also go through finish, so the slide-out animation plays on both exits.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 175) {
            if (webFragment != null) {
                webFragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }

        if (resultCode == RESULT_OK) {
            String action = ActivityUtils.getStringExtra(data, "ACTION");
            switch (action) {
                case "BrType": {
                    // The position refers to dvryTypeNames and is valid for dvryTypes because both
                    // lists are filled together.
                    int position = ActivityUtils.getIntExtra(data, "POSITION");
                    applyDvryType(dvryTypes.get(position));
                    break;
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Declared after its users but set during field initialization, before onCreate or any click
     * can run.
     */
    private DvryTypeBridge jsBridge = new DvryTypeBridge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        /* Change the title of the top */
        setToolbarTitleRes(R.string.more_menu_manage_delivery_group_title);

        /* Prepare the address to service */
        Config config = ConfigCacheManager.getInstance().getConfigByName("WEB_DVRY_INFO_205");
        if (config == null) {
            // Checked before any view or list setup, so the screen closes without building
            // anything when the page address is not configured.
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();                        finish();
            return;
        }

        typeButton = findViewById(R.id.btn_br_choice);
        typeButton.setOnClickListener(clickListener);

        AppLogger.logDebug(tag
                , "BrCode:" + SessionStore.getInstance().getBrCode()
                        + " Dvry:" + SessionStore.getInstance().getDvryTypeCd()
                        + " Name:" + SessionStore.getInstance().getBrName());

        String dvryTypeCode;
        String branchCode;
        String userTypeCode = SessionStore.getInstance().getUserTypeCd();

        if (AppFlavor.isAccountTypeSeven()) {
            /* Get delivery type list */
            dvryTypes = new ArrayList<>();
            dvryTypeNames = new ArrayList<>();

            int selectIndex = loadDvryTypes();
            if (AppUtility.isEmptyList(dvryTypes)) {
                Toast.makeText(MannaApp.getAppContext()
                        , "배달대행 설정이 불가능한 총판 입니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // selectIndex is 0 when the session branch is not in the list, so the first branch is
            // preselected.
            branchCode = dvryTypes.get(selectIndex).getCode();
            dvryTypeCode = dvryTypes.get(selectIndex).getMemo();

            /* Show the delivery type button */
            typeButton.setVisibility(View.VISIBLE);
            typeButton.setText(dvryTypes.get(selectIndex).getName());
        } else {
            /* Use the branch and delivery type of the logged-in user */
            branchCode = SessionStore.getInstance().getBrCode();
            dvryTypeCode = SessionStore.getInstance().getDvryTypeCd();

            /* Hide the delivery type button */
            typeButton.setVisibility(View.GONE);
        }

        // Applies to both branches: a selected branch with an empty memo or a session without a
        // delivery type closes the screen as well.
        if (AppUtility.isEmptyString(dvryTypeCode)) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_param_empty_data, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        /* Create a web fragment */
        webFragment = WebViewFragment.newInstance();
        // The codes are appended with '&', so the configured URL is expected to already contain a
        // query part.
        webFragment.setUrl(config.getUrl() + String.format("&BR_CODE=%s&DVRY_TYPE_CD=%s&USER_TYPE_CD=%s"
                , branchCode
                , dvryTypeCode
                , userTypeCode)
        );

        /* Place the web fragment */
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.vg_webview, webFragment);
        fragmentTransaction.commit();
    }
}

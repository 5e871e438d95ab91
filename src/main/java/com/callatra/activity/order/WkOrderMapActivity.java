/*
 * Hosts WkOrderMapFragment in the fg_control container and wires the toolbar controls to it. The
 * ready-view checkbox is saved under WK_CONTROL_READY_CHK and passed to the fragment's
 * mapViewUpdater. The search field from this activity's layout is assigned to the fragment's
 * searchEdit, and its text drives wkListManager.filterWk. The branch button is shown only for
 * account type seven and shows the session branch name. Activity results are handled in three
 * ways: request code 1 reloads the map display settings, a "BrType" action under 175 applies a
 * branch choice, and everything else goes to the fragment.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.activity.more.WkOrderMapSettingActivity;
import com.callatra.fragment.order.WkOrderMapFragment;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkOrderMapActivity extends BaseActivity {

    /**
     * Singleton preference store, used only to read and write the ready-view flag.
     */
    private PrefsStore prefs = PrefsStore.getInstance();

    /**
     * Created in onCreate; the null checks in the callbacks below protect against use before that
     * point.
     */
    private WkOrderMapFragment controlFragment;
    private CheckBox readyCheckBox;

    private Button brButton;
    
    /**
     * Reads the name from the SessionStore singleton; called at setup and again after a branch
     * choice result.
     */
    private void updateBrButtonText() {
        brButton.setText(SessionStore.getInstance().getBrName());
    }
    
    /**
     * Saves the flag first, then syncs the checkbox so the startup call in onCreate shows the
     * stored value. When called from a click, the checkbox already holds that state, so setChecked
     * changes nothing. The hint toast appears only when the flag is turned on.
     */
    private void applyReadyCheck(boolean checked) {
        prefs.putBoolean("WK_CONTROL_READY_CHK", checked);
        readyCheckBox.setChecked(checked);
        
        if( checked ) {
            Toast.makeText(MannaApp.getAppContext(), "배송원 선택시 배달요청콜이 보입니다.", Toast.LENGTH_SHORT).show();
        }

        if( controlFragment != null ) {
            controlFragment.mapViewUpdater.setShowOrders(checked);
        }
    }

    /**
     * One listener is shared by the branch button, the checkbox, the settings button and the clear
     * button, and it dispatches on the view id.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
            case R.id.btnToolbarBr:
                AppUtility.showBranchChoiceDialog(activity);
                break;
            case R.id.btn_toolbar_setting:
                Intent intent = new Intent(MannaApp.getAppContext(), WkOrderMapSettingActivity.class);
                // Request code 1 matches the first case in onActivityResult, which reloads display
                // settings on RESULT_OK.
                startActivityForResult(intent, 1);
                break;
            case R.id.cb_toolbar_ready_view_yn:
                // A CheckBox toggles itself before onClick runs, so isChecked already returns the
                // new state.
                applyReadyCheck(readyCheckBox.isChecked());
                break;
            case R.id.btn_wk_name_delete:
                // Clearing the text fires the TextWatcher, which filters with an empty string.
                controlFragment.searchEdit.setText("");
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_control);

        setToolbarTitle("");

        // A fresh fragment is created on every onCreate, and replace swaps out whatever fg_control
        // already held.
        controlFragment = WkOrderMapFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fg_control, controlFragment);
        fragmentTransaction.commit();

        brButton = (Button) findViewById(R.id.btnToolbarBr);
        brButton.setOnClickListener(toolbarClickListener);

        readyCheckBox = (CheckBox) findViewById(R.id.cb_toolbar_ready_view_yn);
        readyCheckBox.setOnClickListener(toolbarClickListener);

        findViewById(R.id.btn_toolbar_setting).setOnClickListener(toolbarClickListener);

        // Hidden by default and shown only for account type seven, so the branch name is set only
        // when the button is visible.
        brButton.setVisibility(View.GONE);

        if( AppFlavor.isAccountTypeSeven() ) {
            brButton.setVisibility(View.VISIBLE);
            updateBrButtonText();
        }
        // The field belongs to the activity layout but is stored on the fragment. The clear button
        // and the watcher both depend on this assignment.
        controlFragment.searchEdit = (EditText) findViewById(R.id.et_wk_name_search);
        controlFragment.searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( controlFragment != null ) {
                    // Filters on every change, including deletions down to an empty string.
                    controlFragment.wkListManager.filterWk(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_wk_name_delete).setOnClickListener(toolbarClickListener);

        AppFlavor.setVisibleByLevel(findViewById(R.id.cb_toolbar_ready_view_yn), 4);

        // The stored flag takes effect only when level 4 is allowed. Otherwise false is applied,
        // and applyReadyCheck saves false over the stored value.
        applyReadyCheck( AppFlavor.isLevelAllowed(4) && prefs.getBoolean("WK_CONTROL_READY_CHK", false ) );
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so the custom exit animation also plays on back.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition must be overridden right after super.finish to replace the default exit
        // animation.
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
        case 1:
            // returned from the map settings screen
            if( resultCode == RESULT_OK ) {
                if( controlFragment != null ) {
                    controlFragment.mapViewUpdater.loadDisplaySettings();
                }
            }
            break;
        case 175:
            if( resultCode == RESULT_OK ) {
                String action = ActivityUtils.getStringExtra(data, "ACTION");
                // An OK result with no ACTION is dropped and is not forwarded to the fragment.
                if( AppUtility.isEmptyString(action) ) {
                    return;
                }
                switch (action) {
                case "BrType":
                    AppUtility.handleBranchChoiceResult(data);
                    updateBrButtonText();
                    break;
                // Any action other than BrType under this request code is passed to the fragment.
                default:
                    if( controlFragment != null ) {
                        controlFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
            break;
        // Other request codes go to the fragment. A non-OK result under code 1 or 175 reaches
        // neither handler.
        default:
            if( controlFragment != null ) {
                controlFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

/*
 * Edits the worker control map settings held in PrefsStore. onCreate loads each stored value, or
 * its default, into the radio groups, number fields, checkbox and lightness bar. Nothing is
 * written until the save button runs save(), which clamps the numbers, stores every value, sets
 * RESULT_OK and closes. Back closes without saving and sets no result.
 */
package com.callatra.activity.more;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callatra.session.PrefsStore;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 배송원 관제 지도 설정: WkOrderMapFragment 가 읽는 WK_CONTROL_* 값과 지도 밝기(NAVER_MAP_LIGHTNESS)를
 * 저장한다. 저장하면 RESULT_OK 로 닫히고, 관제 지도는 목록 설정을 다시 읽는다 (밝기는 지도를 다시 열 때).
 */
public class WkOrderMapSettingActivity extends BaseActivity {

    // 값의 범위 (벗어나면 가장 가까운 값으로 저장)
    private static final int MIN_WITH_CNT = 1, MAX_WITH_CNT = 6;
    /**
     * The font size is kept between 6 and 30, so an entry of 40 is saved as 30.
     */
    private static final int MIN_FONT_SIZE = 6, MAX_FONT_SIZE = 30;
    /**
     * The call count may be 0, unlike the with-count, whose minimum is 1.
     */
    private static final int MIN_CALL_COUNT = 0, MAX_CALL_COUNT = 10;

    /**
     * The same PrefsStore instance is read in onCreate and written in save().
     */
    private final PrefsStore prefs = PrefsStore.getInstance();

    private RadioGroup listTypeGroup;
    private EditText withCountEdit;
    private EditText fontSizeEdit;
    private EditText callCountEdit;
    private CheckBox saAddrCheckBox;
    private RadioGroup eaAddrTypeGroup;
    private SeekBar lightnessBar;
    private TextView lightnessText;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wk_order_map_setting);
        setToolbarTitleRes(R.string.wk_map_setting_title);

        listTypeGroup = findViewById(R.id.rg_list_type);
        withCountEdit = findViewById(R.id.et_with_cnt);
        fontSizeEdit = findViewById(R.id.et_font_size);
        callCountEdit = findViewById(R.id.et_call_count);
        saAddrCheckBox = findViewById(R.id.cb_sa_addr_view);
        eaAddrTypeGroup = findViewById(R.id.rg_ea_addr_type);
        lightnessBar = findViewById(R.id.sb_lightness);
        lightnessText = findViewById(R.id.tv_lightness);
        Button saveButton = findViewById(R.id.btn_save);

        // 기본값은 WkOrderMapFragment 와 같다: 격자, 3칸, 10dp, 3건, 가맹점 주소 안 보임, 주소만, 밝기 0.
        listTypeGroup.check(prefs.getInt("WK_CONTROL_LIST_TYPE", 0) == 1 ? R.id.rb_list_type_list : R.id.rb_list_type_grid);
        withCountEdit.setText(String.valueOf(prefs.getInt("WK_CONTROL_WITH_CNT", 3)));
        fontSizeEdit.setText(String.valueOf(prefs.getInt("WK_CONTROL_FONT_SIZE", 10)));
        callCountEdit.setText(String.valueOf(prefs.getInt("WK_CONTROL_CALL_COUNT", 3)));
        saAddrCheckBox.setChecked(prefs.getBoolean("WK_CONTROL_SA_ADDR_VIEW", false));
        // Stored values other than 2 and 3 select option 1, which matches save()'s default.
        switch (prefs.getInt("WK_CONTROL_EA_ADDR_VIEW_TYPE", 1)) {
            case 2:
                eaAddrTypeGroup.check(R.id.rb_ea_addr_2);
                break;
            case 3:
                eaAddrTypeGroup.check(R.id.rb_ea_addr_3);
                break;
            default:
                eaAddrTypeGroup.check(R.id.rb_ea_addr_1);
                break;
        }
        // The bar runs from 0 to 100. Because ProgressBar clamps to its range, a stored 150 would
        // show and save as 100.
        lightnessBar.setMax(100);
        // The listener keeps the number beside the bar in step while the user drags it.
        lightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lightnessText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        lightnessBar.setProgress(prefs.getInt("NAVER_MAP_LIGHTNESS", 0));
        // The text is set directly because setProgress with an unchanged value, such as a stored 0
        // on a fresh bar, does not trigger the listener.
        lightnessText.setText(String.valueOf(lightnessBar.getProgress()));

        saveButton.setOnClickListener(v -> save());
    }

    /**
     * 숫자 칸이 비었거나 숫자가 아니면 0으로 읽고, 범위로 맞춘다. 예: 한 줄 카드 수 9 → 6.
     */
    private static int readNumber(EditText edit, int min, int max) {
        // Whatever parseIntSafe returns for the trimmed text is then clamped. For example, a font
        // size of 0 is saved as 6.
        int value = StringUtils.parseIntSafe(edit.getText().toString().trim());
        return Math.max(min, Math.min(max, value));
    }

    private void save() {
        // List type is stored as 1 for the list option and 0 for anything else.
        prefs.putInt("WK_CONTROL_LIST_TYPE", listTypeGroup.getCheckedRadioButtonId() == R.id.rb_list_type_list ? 1 : 0);
        prefs.putInt("WK_CONTROL_WITH_CNT", readNumber(withCountEdit, MIN_WITH_CNT, MAX_WITH_CNT));
        prefs.putInt("WK_CONTROL_FONT_SIZE", readNumber(fontSizeEdit, MIN_FONT_SIZE, MAX_FONT_SIZE));
        prefs.putInt("WK_CONTROL_CALL_COUNT", readNumber(callCountEdit, MIN_CALL_COUNT, MAX_CALL_COUNT));
        prefs.putBoolean("WK_CONTROL_SA_ADDR_VIEW", saAddrCheckBox.isChecked());
        // Address type defaults to 1 unless option 2 or 3 is checked, mirroring the switch in
        // onCreate.
        int eaAddrType = 1;
        if (eaAddrTypeGroup.getCheckedRadioButtonId() == R.id.rb_ea_addr_2) {
            eaAddrType = 2;
        } else if (eaAddrTypeGroup.getCheckedRadioButtonId() == R.id.rb_ea_addr_3) {
            eaAddrType = 3;
        }
        prefs.putInt("WK_CONTROL_EA_ADDR_VIEW_TYPE", eaAddrType);
        prefs.putInt("NAVER_MAP_LIGHTNESS", lightnessBar.getProgress());

        // RESULT_OK tells the caller that the settings were saved. Leaving with back gives no such
        // result.
        setResult(RESULT_OK);
        finish();
    }
}

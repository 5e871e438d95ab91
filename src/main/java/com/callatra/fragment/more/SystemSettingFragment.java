/*
 * Settings screen that loads stored preferences into check boxes, radio buttons and seek bars,
 * then writes them back when the update button is pressed. onCreate fetches the shared PrefsStore,
 * onCreateView inflates the layout and binds the widgets, and onActivityCreated fills those
 * widgets from stored values, so binding must happen before loading. The two seek bars save on
 * every move, while the other choices are stored only in saveSettings, which also starts or stops
 * the A1 and A3 schedulers when their boxes changed and then closes the host activity. The
 * delivery distance is edited in a separate DistanceDialog activity and re-read in onResume.
 */
package com.callatra.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.activity.MainActivity;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.dialog.DistanceDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.util.StringUtils;
import com.callatra.service.AllocationAlarm;
import com.callatra.service.StartAlarm;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseFragment;

public class SystemSettingFragment extends BaseFragment {

    /**
     * Set in onCreate; every read and write in this fragment goes through this PrefsStore
     * instance.
     */
    private PrefsStore settings;

    private CheckBox notiCheckBox;
    private CheckBox ttsCheckBox;
    private CheckBox alarmSoundCheckBox;
    private CheckBox alarmVibrationCheckBox;
    private CheckBox allocationCheckBox;
    private CheckBox startCheckBox;
    private CheckBox completeCheckBox;

    private RadioButton messageDialogYesRadio;
    private RadioButton messageDialogNoRadio;

    private RadioButton orderSize1Radio;
    private RadioButton orderSize2Radio;

    private RadioButton fontSize1Radio;
    private RadioButton fontSize2Radio;
    private RadioButton fontSize3Radio;

    private ViewGroup distanceSettingGroup;
    private TextView distanceText;

    private SeekBar lightnessSeekBar;
    private SeekBar ttsSpeedSeekBar;

    private ViewGroup ordTypeSettingGroup;
    private CheckBox a1CheckBox;
    private CheckBox a3CheckBox;
    /**
     * Snapshot of the A1 and A3 boxes taken while loading, so saveSettings can act only on a real
     * change. Both are set and compared under the same branch type check, so they stay false
     * otherwise.
     */
    private boolean a1Initial;
    private boolean a3Initial;

    /**
     * Takes no arguments and sets no Bundle, so all state comes from PrefsStore.
     */
    public static SystemSettingFragment newInstance() {

        SystemSettingFragment fragment = new SystemSettingFragment();

        return fragment;
    }

    /**
     * One listener is shared by several widgets and dispatches on view id. A CheckBox has already
     * toggled when onClick runs, so each isChecked call below sees the new state.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_update: //수정하기
                    saveSettings();
                    break;
                case R.id.rb_order_alram_sound: //알림음
                    // Only warns; the sound and vibration boxes may both stay unchecked and are
                    // saved that way.
                    if( !alarmSoundCheckBox.isChecked() && !alarmVibrationCheckBox.isChecked() )
                        Toast.makeText(MannaApp.getAppContext(), "소리, 진동 모두 해제시 상단알림을 받을 수 없습니다.", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.rb_order_alram_vibration: //진동
                    if( !alarmSoundCheckBox.isChecked() && !alarmVibrationCheckBox.isChecked() )
                        Toast.makeText(MannaApp.getAppContext(), "소리, 진동 모두 해제시 상단알림을 받을 수 없습니다.", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.vg_dvry_distance: //배송가능거리 설정
                    openDistanceDialog("DVRY_DISTANCE");
                    break;
                case R.id.cb_ord_type_a1:
                    // Both unchecked here means the user just cleared A1 while A3 was already off,
                    // so A1 is re-checked to keep at least one delivery type selected.
                    if(!a1CheckBox.isChecked() && !a3CheckBox.isChecked()) {
                        a1CheckBox.setChecked(true);
                        Toast.makeText(MannaApp.getAppContext(), "배달타입은 모두 해제불가능 합니다.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.cb_ord_type_a3:
                    if(!a1CheckBox.isChecked() && !a3CheckBox.isChecked()) {
                        a3CheckBox.setChecked(true);
                        Toast.makeText(MannaApp.getAppContext(), "배달타입은 모두 해제불가능 합니다.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A stored 0 shows the unlimited label; otherwise the number plus km, e.g. the default 5 shows
     * as 5km.
     */
    private void updateDistanceText() {
        int distance = PrefsStore.getInstance().getInt("DVRY_DISTANCE_RANGE", 5);
        if (distance == 0) {
            distanceText.setText("무제한");
        } else {
            distanceText.setText(StringUtils.formatNumber(distance) + "km");
        }
    }

    /**
     * The dialog is started as a plain activity, so no result comes back here; onResume picks up
     * the new value instead.
     */
    private void openDistanceDialog(String fieldName) {
        Intent intent = new Intent(MannaApp.getAppContext(), DistanceDialog.class);
        intent.putExtra("DATA", fieldName);
        startActivity(intent);
    }

    private void saveSettings() {
        settings.putBoolean("alarm_noti", notiCheckBox.isChecked());
        settings.putBoolean("alarm_tts", ttsCheckBox.isChecked());
        settings.putBoolean("alarm_sound", alarmSoundCheckBox.isChecked());
        settings.putBoolean("alarm_vibration", alarmVibrationCheckBox.isChecked());

        // Stores Y when the Yes radio is checked and N otherwise; loading treats any value other
        // than Y as No.
        settings.putString("MESSAGE_DIALOG_VIEW", messageDialogYesRadio.isChecked() ? "Y" : "N");

        // 0 for the first size radio and 1 for the second; loading maps 0 back to the first and
        // any other value to the second.
        settings.putInt("ORDER_LIST_SIZE", orderSize1Radio.isChecked() ? 0 : 1);
        // First radio stores 20, second 0, third 10; loading maps 0 to the second, 20 to the first
        // and any other value to the third.
        if( fontSize1Radio.isChecked() ) {
            settings.putInt("ORDER_LIST_FONT_SIZE", 20);
        }else if( fontSize2Radio.isChecked() ) {
            settings.putInt("ORDER_LIST_FONT_SIZE", 0);
        }else {
            settings.putInt("ORDER_LIST_FONT_SIZE", 10);
        }

        settings.putBoolean("ALARM_STATUS_ALLOCATION", allocationCheckBox.isChecked());
        settings.putBoolean("ALARM_STATUS_START", startCheckBox.isChecked());
        settings.putBoolean("ALARM_STATUS_COMPLETE", completeCheckBox.isChecked());

        if (SessionStore.getInstance().getLoginBrTypeCd().contains("1001")) {
            settings.putBoolean("A1_TODAY_SERVICE_YN", a1CheckBox.isChecked());
            settings.putBoolean("A3_TODAY_SERVICE_YN", a3CheckBox.isChecked());

            // Acts only when the box differs from its loaded value. For example, loaded true and
            // now unchecked stops the allocation scheduler and deletes the stored orders of type
            // 1; loaded false and now checked starts it.
            if(a1CheckBox.isChecked() != a1Initial) {
                if(a1CheckBox.isChecked()) {
                    AllocationAlarm.AllocationScheduler.start(true, true, "Setting");
                }else {
                    AllocationAlarm.AllocationScheduler.stop();
                    OrderRepository.getInstance().deleteOrders(1, null, null);
                }
            }
            // Same rule for A3: turning it on starts the start scheduler, and turning it off stops
            // it and deletes the stored orders of type 3.
            if(a3CheckBox.isChecked() != a3Initial) {
                if(a3CheckBox.isChecked()) {
                    StartAlarm.StartScheduler.start(true, true,"Setting");
                }else {
                    StartAlarm.StartScheduler.stop();
                    OrderRepository.getInstance().deleteOrders(3, null, null);
                }
            }

        }

        Toast.makeText(MannaApp.getAppContext(), "수정되었습니다", Toast.LENGTH_SHORT).show();

        // Logs the distance, which DistanceDialog saved, not this method.
        logger.info("[설정거리] " + settings.getInt("DVRY_DISTANCE_RANGE", 5));

        // Ends the whole host activity, so the screen closes after every save.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when DistanceDialog finishes and this fragment resumes, so the label shows
        // the newly stored distance.
        updateDistanceText();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Defaults when nothing is stored: notification, sound and vibration on, speech off.
        notiCheckBox.setChecked(settings.getBoolean("alarm_noti", true));
        ttsCheckBox.setChecked(settings.getBoolean("alarm_tts", false));
        alarmSoundCheckBox.setChecked(settings.getBoolean("alarm_sound", true));
        alarmVibrationCheckBox.setChecked(settings.getBoolean("alarm_vibration", true));

        if (StringUtils.isEqual(settings.getString("MESSAGE_DIALOG_VIEW", "Y"), "Y")) {
            messageDialogYesRadio.setChecked(true);
        } else {
            messageDialogNoRadio.setChecked(true);
        }

        if (settings.getInt("ORDER_LIST_SIZE", 1) == 0) {
            orderSize1Radio.setChecked(true);
        } else {
            orderSize2Radio.setChecked(true);
        }

        if( settings.getInt("ORDER_LIST_FONT_SIZE", 0) == 0 ) {
            fontSize2Radio.setChecked(true);
        }else if( 20 == settings.getInt("ORDER_LIST_FONT_SIZE", 0) ){
            fontSize1Radio.setChecked(true);
        }else {
            fontSize3Radio.setChecked(true);
        }

        // The distance group is made visible for every branch type.
        distanceSettingGroup.setVisibility(View.VISIBLE);

        allocationCheckBox.setChecked(settings.getBoolean("ALARM_STATUS_ALLOCATION", false));
        startCheckBox.setChecked(settings.getBoolean("ALARM_STATUS_START", false));
        completeCheckBox.setChecked(settings.getBoolean("ALARM_STATUS_COMPLETE", false));

        // Range is 0 to 6. setProgress is called before the listener is attached, so loading the
        // value does not write it back.
        int lightness = settings.getInt("NAVER_MAP_LIGHTNESS", 0);
        lightnessSeekBar.setMax(6);
        lightnessSeekBar.setProgress(lightness);
        lightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every change, so lightness is stored even if the screen is left without
                // pressing update.
                settings.putInt("NAVER_MAP_LIGHTNESS", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The maximum comes from the layout. The rate is progress divided by 2, so the default 2
        // gives 1.0 and 3 gives 1.5.
        int speed = settings.getInt("TTS_SPEED", 2);
        ttsSpeedSeekBar.setProgress(speed);
        ttsSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (MainActivity.ttsEngine != null) {
                    MainActivity.ttsEngine.setSpeechRate((float) progress / 2);
                    // Stored only when the speech engine exists; otherwise the move is neither
                    // applied nor saved.
                    settings.putInt("TTS_SPEED", progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The A1 and A3 choices apply only when the login branch type code contains 1001;
        // saveSettings checks the same condition.
        if (SessionStore.getInstance().getLoginBrTypeCd().contains("1001")) {
            a1Initial = settings.getBoolean("A1_TODAY_SERVICE_YN", true);
            a3Initial = settings.getBoolean("A3_TODAY_SERVICE_YN", false);
            ordTypeSettingGroup.setVisibility(View.VISIBLE);
            a1CheckBox.setChecked(a1Initial);
            a3CheckBox.setChecked(a3Initial);
        } else {
            ordTypeSettingGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = PrefsStore.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned view.
        View view = inflater.inflate(R.layout.fragment_setting_system, container, false);

        // The status and radio widgets get no listener because they are read only in saveSettings.
        view.findViewById(R.id.btn_update).setOnClickListener(clickListener);

        notiCheckBox = view.findViewById(R.id.cb_order_alram_noti);
        notiCheckBox.setOnClickListener(clickListener);
        ttsCheckBox = view.findViewById(R.id.rb_order_tts_sound);
        ttsCheckBox.setOnClickListener(clickListener);
        alarmSoundCheckBox = view.findViewById(R.id.rb_order_alram_sound);
        alarmSoundCheckBox.setOnClickListener(clickListener);
        alarmVibrationCheckBox = view.findViewById(R.id.rb_order_alram_vibration);
        alarmVibrationCheckBox.setOnClickListener(clickListener);
        allocationCheckBox = view.findViewById(R.id.cb_status_allocation);
        startCheckBox = view.findViewById(R.id.cb_status_start);
        completeCheckBox = view.findViewById(R.id.cb_status_complete);

        messageDialogYesRadio = view.findViewById(R.id.rb_message_dialog_y);
        messageDialogNoRadio = view.findViewById(R.id.rb_message_dialog_n);
        orderSize1Radio = view.findViewById(R.id.rb_order_size1);
        orderSize2Radio = view.findViewById(R.id.rb_order_size2);

        fontSize1Radio = view.findViewById(R.id.rb_order_font_size1);
        fontSize2Radio = view.findViewById(R.id.rb_order_font_size2);
        fontSize3Radio = view.findViewById(R.id.rb_order_font_size3);


        view.findViewById(R.id.vg_dvry_distance).setOnClickListener(clickListener);

        distanceSettingGroup = view.findViewById(R.id.vg_distance_setting);
        distanceText = view.findViewById(R.id.tv_dvry_distance);

        // Both seek bars are only bound here; their listeners are attached in onActivityCreated
        // after stored values are set.
        lightnessSeekBar = view.findViewById(R.id.sb_map_lightness);

        ordTypeSettingGroup = view.findViewById(R.id.vg_ord_type_setting);
        a1CheckBox = view.findViewById(R.id.cb_ord_type_a1);
        a1CheckBox.setOnClickListener(clickListener);
        a3CheckBox = view.findViewById(R.id.cb_ord_type_a3);
        a3CheckBox.setOnClickListener(clickListener);

        ttsSpeedSeekBar = view.findViewById(R.id.sb_seek_tts_speed);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty body with no call to super, so any activity result delivered here is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

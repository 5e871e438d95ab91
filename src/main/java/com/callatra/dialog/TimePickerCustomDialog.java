/*
 * Lets the user pick an hour and a minute, then returns them to the caller as an activity result.
 * It reads VIEW_RES_ID, HOUR, MINUTE and MINUTE_UNIT, and fills a missing hour or minute from
 * DateUtils. onCreate builds parallel arrays of labels and values, and each picker's index selects
 * into the value array through the change listener. OK returns RESULT_OK with VIEW_RES_ID, HOUR
 * and MINUTE, while cancel finishes without setting a result.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.callatra.util.DateUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class TimePickerCustomDialog extends BaseActivity {

    /**
     * Sent back unchanged so the caller can tell which view opened the picker; it is -1 when the
     * extra is absent.
     */
    private int viewResId;
    private int hour;
    private int minute;
    /**
     * Map a picker index to the real value; both are filled in onCreate before the listeners are
     * attached.
     */
    private int[] hourValues;
    private int[] minuteValues;

    private NumberPicker.OnValueChangeListener pickerChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            switch (numberPicker.getId()) {
                case R.id.hourPicker : {
                    // newVal is the new picker index, not a value. It maps through the arrays because
                    // minute indices differ from minutes when the unit exceeds 1.
                    hour = hourValues[newVal];
                    break;
                }
                case R.id.minutePicker : {
                    minute = minuteValues[newVal];
                    break;
                }
            }
        }
    };

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // No setResult is called here, so the caller receives the default RESULT_CANCELED.
                case R.id.btn_cancel : {
                    finish();
                    break;
                }
                case R.id.btn_ok : {
                    Intent intent = new Intent();
                    intent.putExtra("VIEW_RES_ID", viewResId);
                    intent.putExtra("HOUR", hour);
                    intent.putExtra("MINUTE", minute);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flags are distinct bits, so adding them equals OR-ing them; the dialog can show over
        // the lock screen and turn the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_custom_datetime_picker);

        viewResId = getIntent().getIntExtra("VIEW_RES_ID", -1);
        hour = getIntent().getIntExtra("HOUR", -1);
        minute = getIntent().getIntExtra("MINUTE", -1);
        // Must be positive, since 0 makes the divisions below throw ArithmeticException. A unit of
        // 15 gives 4 entries: 0, 15, 30 and 45.
        int minuteUnit = getIntent().getIntExtra("MINUTE_UNIT", 1);

        // -1 marks a missing extra; such a value is taken from characters 0–1 or 2–3 of the HHmm
        // string.
        if(hour == -1 || minute == -1) {
            String hhmm = DateUtils.format("HHmm");
            if(hour == -1) hour = StringUtils.parseIntSafe(hhmm.substring(0,2));
            if(minute == -1) minute = StringUtils.parseIntSafe(hhmm.substring(2,4));
        }

        findViewById(R.id.btn_cancel).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_ok).setOnClickListener(buttonClickListener);

        int hourSelected = 0;
        String[] hourValuesToDisplay = new String[24];
        hourValues = new int[24];
        for (int i = 0; i < hourValuesToDisplay.length; i++){
            hourValuesToDisplay[i] = String.valueOf(i) + " 시";
            hourValues[i] = i;
            // The zero check keeps the first match; an hour of 0 matches index 0, so the result is
            // the same.
            if(hourSelected == 0) if(hour == hourValues[i]) hourSelected = i;
        }

        int minuteSelected = 0;
        String[] minuteValuesToDisplay = new String[60 / minuteUnit];
        minuteValues = new int[60 / minuteUnit];
        for (int i = 0; i < minuteValuesToDisplay.length; i++){
            minuteValuesToDisplay[i] = String.valueOf(Integer.valueOf(i * minuteUnit)) + " 분";
            minuteValues[i] = i * minuteUnit;
            // A minute not on the step grid (7 with unit 15) leaves the picker at index 0. The
            // field then takes the shown value, so OK returns what the picker displays.
            if(minuteSelected == 0) if(minute == minuteValues[i]) minuteSelected = i;
        }
        minute = minuteValues[minuteSelected];

        NumberPicker hourPicker = (NumberPicker) findViewById(R.id.hourPicker);
        hourPicker.setOnValueChangedListener(pickerChangeListener);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setDisplayedValues(hourValuesToDisplay);
        hourPicker.setValue(hourSelected);

        NumberPicker minutePicker = (NumberPicker) findViewById(R.id.minutePicker);
        minutePicker.setOnValueChangedListener(pickerChangeListener);
        minutePicker.setMinValue(0);
        // The highest index is the entry count minus one, which matches the length of the
        // displayed labels array.
        minutePicker.setMaxValue((60 / minuteUnit)-1);
        minutePicker.setDisplayedValues(minuteValuesToDisplay);
        minutePicker.setValue(minuteSelected);
    }
}

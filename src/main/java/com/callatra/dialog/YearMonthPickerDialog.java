/*
 * A dialog fragment with year and month pickers that reports the choice through the
 * DatePickerDialog.OnDateSetListener interface. On creation the pickers start one month before the
 * current date. Confirm passes the year, a zero-based month and day 0 to the listener, then
 * cancels the dialog. The listener must be set with setOnDateSetListener before confirm is tapped,
 * because onConfirmClick calls it directly.
 */
package com.callatra.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.o2osys.baro_manager.R;

import java.util.Calendar;

public class YearMonthPickerDialog extends DialogFragment {

    //날짜를 셋하는 리스너. DatePickerDialog와 동일한 인터페이스를 사용하도록 했다.
    private DatePickerDialog.OnDateSetListener dateSetListener;

    // 기준이 될 Calendar 인스턴스.
    private Calendar calendar = Calendar.getInstance();

    private void onCancelClick(View v) {
        getDialog().cancel();
    }

    /**
     * The month picker's 1 to 12 is turned into Calendar's 0 to 11 by subtracting one, so March
     * shown as 3 reaches the listener as 2. The view argument is null and the day is always 0.
     */
    private void onConfirmClick(NumberPicker yearPicker, NumberPicker monthPicker, View v) {

        dateSetListener.onDateSet(null ,
                yearPicker.getValue(),
                monthPicker.getValue()-1,
                0);

        // Both buttons close the dialog with cancel().
        getDialog().cancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 디폴트로 One month ago
        calendar.add(Calendar.MONTH, -1);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_year_month_picker, null);
        Button okButton     = view.findViewById(R.id.btn_confirm);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        NumberPicker yearPicker = view.findViewById(R.id.picker_year);

        cancelButton.setOnClickListener(v -> onCancelClick(v));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(yearPicker, monthPicker, v);
            }
        });

        // 월 형식 : 1~12
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months are zero-based, so one is added. If the current month is January, the
        // step back a month gives December of the previous year, so the pickers show 12 and the
        // previous year.
        monthPicker.setValue(calendar.get(Calendar.MONTH)+1);

        // 년 형식 : 1980~2099
        int year = calendar.get(Calendar.YEAR);
        // The minimum and maximum are set before setValue, so the starting year is checked against
        // the 1980 to 2099 range.
        yearPicker.setMinValue(1980);
        yearPicker.setMaxValue(2099);
        yearPicker.setValue(year);

        builder.setView(view);
        return builder.create();
    }

    // dateSetListener 설정
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener){
        this.dateSetListener = listener;
    }
}

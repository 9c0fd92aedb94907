/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): a dialog with an
 * android.widget.DatePicker (and a TimePicker when hours or minutes are among the shown fields),
 * starting at the current time. 确定 reports the chosen time (seconds 0) to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only the hours and minutes flags of type are read, so the date is always shown and a seconds
 * flag adds no field, unlike Android-PickerView, which shows just the wheels that type selects,
 * including seconds.
 */
public class TimePickerView {

    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        Calendar now = Calendar.getInstance();
        DatePicker datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);

        TimePicker timePicker = null;
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
            content.addView(timePicker);
        }

        final TimePicker shownTimePicker = timePicker;
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar selected = Calendar.getInstance();
                    selected.clear();
                    int hour = 0;
                    int minute = 0;
                    if (shownTimePicker != null) {
                        hour = shownTimePicker.getCurrentHour();
                        minute = shownTimePicker.getCurrentMinute();
                    }
                    selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute, 0);
                    listener.onTimeSelect(selected.getTime(), content);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}

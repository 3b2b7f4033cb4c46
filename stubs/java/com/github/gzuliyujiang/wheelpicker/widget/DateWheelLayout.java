// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (a wheel-picker library
// that no registry serves): a year wheel and a month wheel (the year-month mode, the only one the
// app uses), kept within the range the caller sets. Built on the platform's NumberPicker, with
// the formatter's texts as the wheels' displayed values.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private int dateMode = 1;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateFormatter dateFormatter;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = new NumberPicker(context);
        monthWheel = new NumberPicker(context);
        yearWheel.setWrapSelectorWheel(false);
        monthWheel.setWrapSelectorWheel(false);
        addView(yearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange();
            }
        });
        Calendar today = Calendar.getInstance();
        startValue = entity(today.get(Calendar.YEAR) - 10, 1);
        endValue = entity(today.get(Calendar.YEAR) + 10, 12);
        applyRange();
        setDefaultValue(entity(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
    }

    private static DateEntity entity(int year, int month) {
        DateEntity entity = new DateEntity();
        entity.setYear(year);
        entity.setMonth(month);
        return entity;
    }

    /**
     * Stored only: the wheels are always year and month.
     */
    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    /**
     * The first and last pickable months. The current choice is kept, moved into the range.
     */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        applyRange();
    }

    private void applyRange() {
        fill(yearWheel, startValue.getYear(), endValue.getYear(), yearWheel.getValue(), true);
        updateMonthRange();
    }

    private void updateMonthRange() {
        int year = yearWheel.getValue();
        int first = year == startValue.getYear() ? startValue.getMonth() : 1;
        int last = year == endValue.getYear() ? endValue.getMonth() : 12;
        fill(monthWheel, first, last, monthWheel.getValue(), false);
    }

    /**
     * Sets a wheel's range and the text of each of its values, keeping value within the range.
     */
    private void fill(NumberPicker wheel, int min, int max, int value, boolean year) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            int v = min + i;
            if (dateFormatter == null) {
                texts[i] = String.valueOf(v);
            } else {
                texts[i] = year ? dateFormatter.formatYear(v) : dateFormatter.formatMonth(v);
            }
        }
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(min, Math.min(value, max)));
    }

    public void setDefaultValue(DateEntity value) {
        yearWheel.setValue(Math.max(startValue.getYear(),
                Math.min(value.getYear(), endValue.getYear())));
        updateMonthRange();
        monthWheel.setValue(Math.max(monthWheel.getMinValue(),
                Math.min(value.getMonth(), monthWheel.getMaxValue())));
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        applyRange();
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }
}

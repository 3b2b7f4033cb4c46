// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (a chart library that no
// registry serves): a percentage with one decimal, e.g. "12.5 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format = new DecimalFormat("0.0");

    @Override
    public String getFormattedValue(float value, Entry entry) {
        return format.format(value) + " %";
    }
}

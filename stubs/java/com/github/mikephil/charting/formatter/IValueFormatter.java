// Stand-in for the value formatter contract of com.github.mikephil.charting (a chart library that
// no registry serves): turns a drawn value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry);
}

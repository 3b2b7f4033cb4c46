// Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter (a chart library that no
// registry serves): turns an axis position into its label (DayAxisValueFormatter implements it).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}

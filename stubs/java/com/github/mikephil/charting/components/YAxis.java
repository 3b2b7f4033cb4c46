// Stand-in for com.github.mikephil.charting.components.YAxis (a chart library that no registry
// serves): the left value axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

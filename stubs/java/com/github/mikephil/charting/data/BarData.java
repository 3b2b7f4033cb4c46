// Stand-in for com.github.mikephil.charting.data.BarData (a chart library that no registry
// serves): the bar data sets of a bar chart; each bar is 0.85 of an x step wide.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return 0.85f;
    }
}

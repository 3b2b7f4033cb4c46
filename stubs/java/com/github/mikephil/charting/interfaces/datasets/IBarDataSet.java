// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (a chart library that
// no registry serves): a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}

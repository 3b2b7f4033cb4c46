// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (a chart library that no
// registry serves): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * Colour of the entry at index; the colours repeat when there are fewer than entries.
     */
    int getColor(int index);

    String getLabel();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}

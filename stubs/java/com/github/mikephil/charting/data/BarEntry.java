// Stand-in for com.github.mikephil.charting.data.BarEntry (a chart library that no registry
// serves): one bar, its height y at position x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}

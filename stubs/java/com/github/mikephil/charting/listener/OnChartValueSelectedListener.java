// Stand-in for com.github.mikephil.charting.listener.OnChartValueSelectedListener (a chart library
// that no registry serves): the selection listener that JiXunDetailActivity implements.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

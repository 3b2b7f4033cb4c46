// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (a chart library that no
// registry serves): a chart with an x axis and a left axis that can be zoomed horizontally. When
// zoomed in, a horizontal drag moves the visible part.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private boolean pinchZoom;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;
    protected int maxVisibleValueCount = 100;
    /** Horizontal zoom, at least 1 (all of the x range visible). */
    protected float scaleX = 1f;
    /** How far the visible part starts after the start of the x range, in x units. */
    protected float offsetX;
    /** Pixels per x unit at the last drawing, for dragging. */
    protected float pixelsPerX;
    private float lastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Values are labelled only while the entry count stays below this count times the zoom.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Multiplies the horizontal zoom by scaleX (the result is at least 1, at most 100). The
     * vertical zoom stays 1, and the visible part keeps its start.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = Math.max(1f, Math.min(this.scaleX * scaleX, 100f));
        invalidate();
    }

    /**
     * The x range that fits the view at the current zoom.
     */
    public float getVisibleXRange() {
        return getXRange() / scaleX;
    }

    /**
     * The whole x range the chart draws.
     */
    protected float getXRange() {
        T data = getData();
        if (data == null || data.getEntryCount() == 0) {
            return 0;
        }
        return data.getXMax() - data.getXMin();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleX <= 1f || pixelsPerX <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX -= (event.getX() - lastTouchX) / pixelsPerX;
                lastTouchX = event.getX();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for com.github.mikephil.charting.charts.BarChart (a chart library that no registry
// serves): one solid rect per value, the value above it, the x labels (from the axis formatter)
// below, and the left axis's 0, middle and top values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pads the x range by half a bar on each side, so the outer bars show whole.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    /**
     * The flag is only stored and onDraw never reads it, so no shadow is drawn behind the bars,
     * unlike MPAndroidChart, which draws one when this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float getXRange() {
        BarData data = getData();
        if (data == null || data.getEntryCount() == 0) {
            return 0;
        }
        return data.getXMax() - data.getXMin() + (fitBars ? data.getBarWidth() : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float halfBar = data.getBarWidth() / 2f;
        float xStart = data.getXMin() - (fitBars ? halfBar : 0);
        float range = Math.max(getXRange(), 1f);
        float visible = range / scaleX;
        offsetX = Math.max(0, Math.min(offsetX, range - visible));
        float from = xStart + offsetX;
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1f;

        textPaint.setTextSize(dp(data.getValueTextSize()));
        float textHeight = textPaint.getFontSpacing();
        float left = getPaddingLeft() + dp(extraLeft);
        if (getAxisLeft().isEnabled()) {
            left += textPaint.measureText(formatValue(yMax)) + dp(4);
        }
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float top = getPaddingTop() + dp(extraTop) + textHeight;
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom)
                - (getXAxis().isEnabled() ? textHeight + dp(4) : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        pixelsPerX = (right - left) / visible;
        float pixelsPerY = (bottom - top) / yMax;

        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (getAxisLeft().isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Only three left-axis labels (0, the middle and the top value) are drawn, and no grid
            // lines, while MPAndroidChart spaces about six labels by default and draws grid lines.
            for (int i = 0; i <= 2; i++) {
                float value = yMax * i / 2f;
                canvas.drawText(formatValue(value), left - dp(2), bottom - value * pixelsPerY
                        + textHeight / 3f, textPaint);
            }
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        boolean labelValues = data.getEntryCount() < maxVisibleValueCount * scaleX;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + (entry.getX() - halfBar - from) * pixelsPerX;
                float barRight = left + (entry.getX() + halfBar - from) * pixelsPerX;
                if (barRight < left || barLeft > right) {
                    continue;
                }
                // A negative value gives a bar of zero height here, while MPAndroidChart draws it
                // downward from zero.
                float barTop = bottom - Math.max(entry.getY(), 0) * pixelsPerY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, barTop, barRight, bottom, paint);
                if (labelValues && set.isDrawValuesEnabled()) {
                    String text = data.getValueFormatter() != null
                            ? data.getValueFormatter().getFormattedValue(entry.getY(), entry)
                            : formatValue(entry.getY());
                    textPaint.setColor(data.getValueTextColor());
                    canvas.drawText(text, (barLeft + barRight) / 2f, barTop - dp(2), textPaint);
                }
            }
        }
        if (getXAxis().isEnabled()) {
            textPaint.setColor(Color.DKGRAY);
            float step = Math.max(getXAxis().getGranularity(), 1f);
            for (float x = (float) Math.ceil(from); x <= from + visible; x += step) {
                canvas.drawText(getXAxis().getFormattedLabel(x), left + (x - from) * pixelsPerX,
                        bottom + textHeight, textPaint);
            }
        }
        canvas.restore();
    }
}

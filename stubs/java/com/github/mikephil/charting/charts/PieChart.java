// Stand-in for com.github.mikephil.charting.charts.PieChart (a chart library that no registry
// serves): one solid arc per value, the hole and its translucent ring, each slice's value (as a
// percentage when asked) and label, and the legend as a column in a top corner.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws only the first data set, in this order: the legend column, which narrows the area left for
 * the pie; the slices, starting at rotationAngle, each sized by its share of the y sum; then the
 * hole; then a value and a label at the middle angle of each slice that is not zero. With values 1
 * and 3 and a start angle of 270, the slices sweep 90 and 270 degrees.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slices are labelled with their share of the total, in percent, instead of their value.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /**
     * Radius of the hole in percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * Kept only: onDraw draws no centre text.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Where the first slice starts, in degrees clockwise from 3 o'clock.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Kept only, because this stub has no touch handling, unlike the library, where a drag
        // rotates the pie while this is enabled.
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /**
     * Text size of the slice labels in dp.
     */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieData data = getData();
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        PieDataSet set = data.getDataSetByIndex(0);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);

        Legend legend = getLegend();
        // The legend is always a column in a top corner, and its vertical alignment, orientation
        // and drawInside are ignored, unlike the library, which places it by them.
        if (legend.isEnabled()) {
            textPaint.setTextSize(dp(11));
            textPaint.setTextAlign(Paint.Align.LEFT);
            float box = dp(8);
            float width = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                width = Math.max(width, textPaint.measureText(label(set.getEntryForIndex(i))));
            }
            width += box + dp(8);
            boolean onRight =
                    legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
            float x = onRight ? right - width : left;
            float lineHeight = textPaint.getFontSpacing() + dp(legend.getYEntrySpace());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = top + lineHeight * (i + 1);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, paint);
                textPaint.setColor(Color.DKGRAY);
                canvas.drawText(label(set.getEntryForIndex(i)), x + box + dp(4), y, textPaint);
            }
            if (onRight) {
                right -= width;
            } else {
                left += width;
            }
        }

        float sum = data.getYValueSum();
        float radius = Math.min(right - left, bottom - top) / 2f - dp(set.getSelectionShift());
        if (sum <= 0 || radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.65f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (entry.getValue() == 0) {
                continue;
            }
            float x = cx + (float) Math.cos(middle) * labelRadius;
            float y = cy + (float) Math.sin(middle) * labelRadius;
            float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry)
                    : formatValue(value);
            textPaint.setTextSize(dp(data.getValueTextSize()));
            textPaint.setColor(data.getValueTextColor());
            canvas.drawText(text, x, y, textPaint);
            textPaint.setTextSize(dp(entryLabelTextSize));
            textPaint.setColor(entryLabelColor);
            canvas.drawText(label(entry), x, y + textPaint.getFontSpacing(), textPaint);
        }
    }

    private static String label(PieEntry entry) {
        return entry.getLabel() == null ? "" : entry.getLabel();
    }
}

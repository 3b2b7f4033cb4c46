// Stand-in for com.aigestudio.wheelpicker.WheelPicker (a wheel-picker view that no registry
// serves): it holds the list it is given and the selected position, draws the rows around the
// selected one plainly, and tells its listener when the selection changes (by a tap on a row, a
// vertical drag, or setSelectedItemPosition). The rows do not wrap round, and the 3D look
// (curved, atmospheric) is not drawn.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private boolean indicator;
    private int indicatorColor = Color.GRAY;
    private int indicatorSize = 2;
    private boolean curtain;
    private int curtainColor = 0x88EEEEEE;
    private int selectedItemTextColor = Color.BLACK;
    private int itemTextColor = Color.GRAY;
    private int itemSpace;
    private boolean atmospheric;
    private boolean curved;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint();
    private final int touchSlop;
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces the rows; the first row becomes the selected one. The listener is not told.
     */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = 0;
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Selects a row (clamped to the list) and tells the listener when the selection changes.
     */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (position == selectedItemPosition) {
            return;
        }
        selectedItemPosition = position;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * The rows do not wrap round.
     */
    public boolean isCyclic() {
        return false;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    private float rowHeight() {
        return textPaint.getTextSize() + itemSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        float half = rowHeight / 2f;
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, centerY - half, getWidth(), centerY + half, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - half - indicatorSize, getWidth(), centerY - half, paint);
            canvas.drawRect(0, centerY + half, getWidth(), centerY + half + indicatorSize, paint);
        }
        int rows = (int) (centerY / rowHeight) + 1;
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = -rows; i <= rows; i++) {
            int position = selectedItemPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            textPaint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    baseline + i * rowHeight, textPaint);
        }
    }

    /**
     * A tap on a row selects it; a vertical drag moves the selection by the rows dragged over.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int steps;
                if (Math.abs(dy) > touchSlop) {
                    steps = -Math.round(dy / rowHeight());
                } else {
                    steps = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    performClick();
                }
                setSelectedItemPosition(selectedItemPosition + steps);
                return true;
            default:
                return true;
        }
    }
}

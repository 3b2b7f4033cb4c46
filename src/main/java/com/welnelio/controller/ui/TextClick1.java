package com.welnelio.controller.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable part of a text (the agreement links): a click runs the listener given to the
 * constructor. The text keeps the colour of its other spans and is not underlined.
 */
public class TextClick1 extends ClickableSpan {

    private View.OnClickListener onClickListener;

    public TextClick1(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}

package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.welnelio.controller.R;

/**
 * Small loading box (a spinner and a text, e.g. "图片上传中...") shown while work runs; the
 * caller dismisses it when the work ends. A tap outside does not close it.
 */
public class SimpleDialog extends Dialog {

    private TextView contentTV;

    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_simple_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        contentTV = findViewById(R.id.ui_simple_content);
    }

    public void setContent(String content) {
        contentTV.setText(content);
    }
}

/*
 * Sets up a full-width sheet pinned to the bottom of the window and wires its three rows in the
 * constructor, so the text setters work as soon as the object exists. Both item rows go through
 * choose, which closes the sheet before reporting the index to the callback given at construction.
 * The cancel row closes it without any report.
 */
package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnelio.controller.R;

/**
 * Two-choice action sheet at the bottom of the screen (by default 拍照 / 从相册选择, changed with
 * setTop1Text / setTop2Text) and a 取消 row. Choosing an item closes the sheet and calls
 * clickItem(0) for the first item, clickItem(1) for the second; 取消 only closes it.
 */
public class BottomDialog extends Dialog {

    private TextView top1TV;
    private TextView top2TV;
    /**
     * May be null; then the two items only close the sheet.
     */
    private BottomDialogCallBack bottomDialogCallBack;

    public BottomDialog(Context context, int themeResId, BottomDialogCallBack bottomDialogCallBack) {
        super(context, themeResId);
        this.bottomDialogCallBack = bottomDialogCallBack;
        // Must run before setContentView, since Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_bottom_dialog);
        Window window = getWindow();
        // Without the transparent background and zero decor padding, the default window frame
        // would leave margins and a backdrop around the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        top1TV = findViewById(R.id.ui_bottom_top1);
        top2TV = findViewById(R.id.ui_bottom_top2);
        top1TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(0);
            }
        });
        top2TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
        findViewById(R.id.ui_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void choose(int which) {
        // Closing first means the callback can open another screen or dialog with the sheet
        // already gone.
        dismiss();
        if (bottomDialogCallBack != null) {
            bottomDialogCallBack.clickItem(which);
        }
    }

    public void setTop1Text(String text) {
        top1TV.setText(text);
    }

    public void setTop2Text(String text) {
        top2TV.setText(text);
    }

    public interface BottomDialogCallBack {
        void clickItem(int which);
    }
}

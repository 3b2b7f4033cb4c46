/*
 * The constructor inflates the layout and wires both buttons at once. setMessage sets the title
 * and setDismmisListener stores the receiver of the text; both only need to run before the user
 * taps 确定.
 */
package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.controller.R;

/**
 * Dialog with a title (setMessage) and a text field. 确定 closes it and hands the entered text to
 * DismissListener.setDismiss; 取消 only closes it.
 */
public class InputDialog extends Dialog {

    private TextView titleTV;
    private EditText inputET;
    /**
     * Null until setDismmisListener is called; until then 确定 just closes the dialog.
     */
    private DismissListener dismissListener;

    public InputDialog(Context context) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_input_dialog);
        // Transparent so only the layout's own background shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleTV = findViewById(R.id.ui_input_title);
        inputET = findViewById(R.id.ui_input_edit);
        findViewById(R.id.ui_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ui_input_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dismissListener != null) {
                    // The text goes out exactly as typed, untrimmed, and is an empty string when
                    // nothing was entered.
                    dismissListener.setDismiss(inputET.getText().toString());
                }
            }
        });
    }

    public void setMessage(String message) {
        titleTV.setText(message);
    }

    public void setDismmisListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void setDismiss(String message);
    }
}

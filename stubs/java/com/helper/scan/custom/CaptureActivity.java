// Stand-in for com.helper.scan.custom.CaptureActivity (a QR-code scanner library that no registry
// serves). The camera and decoder are a device and are not rebuilt: this activity shows the title
// the caller passes in "key_title" and a field where the code's text is typed; confirming hands it
// back as the callers read it, RESULT_OK with the text in the extra "result". Back cancels.
package com.helper.scan.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    private EditText resultField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("key_title"));
        resultField = new EditText(this);
        resultField.setHint("扫描结果");
        Button okButton = new Button(this);
        okButton.setText("确定");
        root.addView(titleView);
        root.addView(resultField, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(okButton);
        setContentView(root);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanned(resultField.getText().toString());
            }
        });
    }

    /**
     * Hands a scanned text back to the caller and closes, as one scan does.
     */
    public void onScanned(String text) {
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Reuses the test layout and right-aligned text that TestBaseActivity sets up; the view lookup
 * comes after super.onCreate because the layout is inflated only there.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welnelio.controller.R;

public class Test2Activity extends TestBaseActivity {
    public Test2Activity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_text = findViewById(R.id.tv_text);
    }
}

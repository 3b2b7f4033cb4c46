package com.welnelio.controller.activity;

import android.widget.TextView;

import com.welnelio.controller.R;

public class Test2Activity extends TestBaseActivity {
    public Test2Activity() {
        TextView tv_text = findViewById(R.id.tv_text);
    }
}

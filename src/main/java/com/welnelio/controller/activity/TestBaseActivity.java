/*
 * Base test screen: onCreate inflates the test layout and right-aligns its text view, so a
 * subclass that calls super.onCreate first finds that view already in place.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelio.controller.R;

public class TestBaseActivity extends AppCompatActivity {
    private TextView tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        tv_text = findViewById(R.id.tv_text);
        tv_text.setGravity(Gravity.RIGHT);
    }
}

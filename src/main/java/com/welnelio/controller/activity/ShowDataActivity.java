/*
 * Shows the log screen: it inflates its layout, then turns on the base class's title bar with the
 * title 日志 and shows the status bar.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;

import com.welnelio.controller.R;

public class ShowDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);
        setTitleVisible(true,"日志");
        showStatusBar(true);
    }
}

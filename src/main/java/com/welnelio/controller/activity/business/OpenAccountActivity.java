package com.welnelio.controller.activity.business;

import android.os.Bundle;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;

/**
 * Account opening (开户管理) of the business role, from the home menu with no extras. Nothing in
 * the code says what it shows beyond its title, so it is the title bar alone.
 */
public class OpenAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account);
        showStatusBar(true);
        setTitleVisible(true, "开户管理");
    }
}

/*
 * Shows the edit-clinic layout with the title bar visible and titled "编辑" and the status bar
 * shown; nothing else happens.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;

import com.welnelio.controller.R;

public class EditClinicActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_clinic);
        setTitleVisible(true,"编辑");
        showStatusBar(true);

    }
}

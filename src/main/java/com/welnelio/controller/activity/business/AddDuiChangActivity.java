/*
 * An activity that shows the activity_add_dui_chang layout and has no behaviour of its own.
 */
package com.welnelio.controller.activity.business;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelio.controller.R;

public class AddDuiChangActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dui_chang);
    }
}

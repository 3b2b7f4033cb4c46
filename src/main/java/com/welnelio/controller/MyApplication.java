package com.welnelio.controller;

import android.app.Application;

import com.welnelio.controller.utils.MSharePreferenceUtil;

public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Set once init() has run in this process.
     */
    private boolean isInit;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Until the user accepts the privacy agreement, LoginActivity calls init() itself.
        if (MSharePreferenceUtil.getInstance().getBoolean(this, "isAgree", false)) {
            init();
        }
    }

    /**
     * The set-up held back until the privacy agreement is accepted; it runs once per process.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
    }
}

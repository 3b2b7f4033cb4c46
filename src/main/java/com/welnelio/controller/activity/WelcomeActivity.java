/*
 * Splash screen that decides where the app starts. If no login token is stored, it waits 1.5 s and
 * opens LoginActivity. Otherwise it hands the token to UserTokenManager and requests the user
 * info; a successful reply is saved in UserInfoManager and leads to MainActivity one second later.
 * A rejected reply, an unreadable reply or an expired login sends the user to LoginActivity
 * instead. Navigation from network callbacks goes through the main-looper handler or through
 * runOnUiThread.
 */
package com.welnelio.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.manager.UserTokenManager;
import com.welnelio.controller.utils.MSharePreferenceUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

    /**
     * True when no login token is saved; the handler reads it to pick the next screen.
     */
    private boolean isFirstLogin = false;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static WelcomeActivity instance;
    private TextView test;
    private TextView tv_version;

    /**
     * Bound to the main looper so delayed messages start activities on the UI thread. Message 100
     * follows the first-login delay, and message 200 follows a successful user info request.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==100){

                if (isFirstLogin) {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 122);
                    finish();
                } else {
                    Intent intent2 = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivityForResult(intent2, 100);
                    finish();
                }

            }
            else if (msg.what==200){


                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        test = findViewById(R.id.test);
        instance = this;
        tv_version = findViewById(R.id.tv_version);
        // A missing or empty token counts as a first login.
        String loginToken = MSharePreferenceUtil.getInstance().getString(this, "loginToken");
        isFirstLogin = TextUtils.isEmpty(loginToken);
        if (!isFirstLogin) {
            UserTokenManager.getInstance().setTocken(loginToken);
            getUserInfo();

        } else {
            // Example: with no token, LoginActivity opens 1500 ms after the splash appears.
            handler.sendEmptyMessageDelayed(100, 1500);
        }

        // The test label appears only when the configured base URL contains itfamily.
        if (CommonUrl.BaseUrl.contains("itfamily")) {
            test.setVisibility(View.VISIBLE);
        }


        tv_version.setText("Version:1.4.2");
    }

    /**
     * Called only after the token has been set in UserTokenManager; it sends no body parameters,
     * and only a reply code of 1 counts as success.
     */
    private void getUserInfo() {
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.GetUserInfo, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ", "GetUserInfo = " + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any other code, including a missing one that optInt reads as 0, shows the
                    // server's msg and returns to login.
                    if (jsonObject.optInt("code") == 1) {
                        UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                        UserInfoManager.getInstance().setUserInfo(userInfo);
                        // The field is read once into a local because onDestroy sets it to null;
                        // if the screen is already gone, no message is sent.
                        Handler h = handler;
                        if (h != null) {
                            h.sendEmptyMessageDelayed(200, 1000);
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WelcomeActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 122);
                                finish();

                            }
                        });

                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is treated like a rejected one and leads to
                    // login, without a toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 122);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void exitLogin() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WelcomeActivity.this, "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        //清空任务栈
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 100 and 200 messages so that no activity is started after this screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        instance = null;
    }
}

/*
 * Drives a password reset screen where the user enters a phone number, requests a verification
 * code, then submits a new password twice together with the code. onClick validates the input and
 * hands off to sendMessage or commit. Each of those posts a form map through the shared
 * RequestUtil instance and handles the reply in a RequestCallBack. Results reach the screen only
 * through runOnUiThread, either directly or via showError, and a server logout signal sends the
 * user to LoginActivity on a fresh task. A server code of 1 on the reset request closes the
 * screen.
 */
package com.welnelio.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.RequestUtil;
import com.welnelio.controller.utils.StatusBarUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state beyond the bound views, and every value sent to the server is read from the
 * EditText fields at click time.
 */
public class ForgetSecretActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_new)
    EditText editNew;
    @BindView(R.id.edit_confirm)
    EditText editConfirm;
    /**
     * Holds the verification code typed by the user, which must be non-empty before commit is
     * called.
     */
    @BindView(R.id.edit_yanzheng)
    EditText editYanzheng;
    @BindView(R.id.btn_getcheck)
    Button btnGetcheck;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_secret);
        // Binding must follow setContentView so the ids resolve, and must come before initTopView
        // and the rlBack listener, because both dereference bound fields.
        ButterKnife.bind(this);
        initTopView();
        showStatusBar(true);
        setTitleVisible(true, "忘记密码");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 初始化标题栏高
     */
    private void initTopView() {
        // Gives the status placeholder full width and the height returned by
        // APPUtils.getStatusBarHeight, so the title bar below it starts under the system status
        // bar.
        ViewGroup.LayoutParams lp = this.viewStatus.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = APPUtils.getStatusBarHeight(getResources());
        viewStatus.setLayoutParams(lp);
        StatusBarUtil.setStatusBarColor2(this, R.color.background);
    }


    /**
     * One handler serves both buttons, attached through the binding class, and branches on the
     * clicked view's id.
     */
    @OnClick({R.id.btn_getcheck, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcheck:
                // A code request only needs a number that passes PhoneUtils.isMobilPhone;
                // otherwise a toast appears and nothing is sent.
                if (PhoneUtils.isMobilPhone(editName.getText().toString())) {
                    sendMessage(editName.getText().toString());
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_sure:
                // The checks run in a fixed order and stop at the first failure with a single
                // toast: phone format, new password present, confirmation present, both equal,
                // code present. For example, if both password fields are empty, only the missing
                // new password is reported.
                if (!PhoneUtils.isMobilPhone(editName.getText().toString())) {
                    Toast.makeText(ForgetSecretActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editNew.getText().toString())) {
                    Toast.makeText(ForgetSecretActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editConfirm.getText().toString())) {
                    Toast.makeText(ForgetSecretActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Equality is an exact string comparison, so two entries that differ only by a
                // trailing space do not match.
                if (!(editConfirm.getText().toString()).equals(editNew.getText().toString())) {
                    Toast.makeText(ForgetSecretActivity.this, "新密码与确认密码输入不同", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editYanzheng.getText().toString())) {
                    Toast.makeText(ForgetSecretActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both password fields are sent, even though they are already known to be equal
                // here.
                commit(editName.getText().toString(), editNew.getText().toString(), editConfirm.getText().toString(), editYanzheng.getText().toString());
                break;
        }
    }

    /**
     * Posts the phone number to CommonUrl.SendMessageCode through requestPost and shows the
     * server's msg text as a toast whatever the result code is.
     */
    private void sendMessage(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        RequestUtil.getInstance().
                requestPost(CommonUrl.SendMessageCode, map, new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String string) {
                        Log.e("DTQ", "forget sendMessage response = " + string);
                        Log.e("DTQ", "forget secret response = " + string);
                        try {
                            // A body that is not valid JSON throws JSONException, which is
                            // reported through showError; an absent msg gives an empty toast.
                            JSONObject json = new JSONObject(string);
                            // Parsing happens on the callback's thread, and only the toast is
                            // posted to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ForgetSecretActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showError("服务器返回数据异常");
                        }
                    }

                    @Override
                    public void exitLogin() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(ForgetSecretActivity.this, LoginActivity.class);
                                // CLEAR_TASK combined with NEW_TASK drops the whole existing back
                                // stack, so pressing Back on the login screen cannot return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFailure(IOException e) {
                        // Transport failures get a fixed message, and showError handles the switch
                        // to the main thread.
                        showError("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Posts the phone, both passwords and the code to CommonUrl.ForgetPassword through
     * requestPost, using onePassword and twoPassword as the keys for the two password fields.
     */
    private void commit(String phone, String onePassword, String twoPassword, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("onePassword", onePassword);
        map.put("twoPassword", twoPassword);
        map.put("code", code);
        RequestUtil.getInstance().
                requestPost(CommonUrl.ForgetPassword, map, new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String string) {
                        Log.e("DTQ", "forget secret response = " + string);
                        try {
                            JSONObject json = new JSONObject(string);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 1 closes the screen. optInt yields 0 for a missing
                                    // or non-numeric code, so such replies leave the form open for
                                    // correction. The msg toast is shown in both cases.
                                    if (json.optInt("code") == 1) {
                                        finish();
                                    }
                                    Toast.makeText(ForgetSecretActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showError("服务器返回数据异常");
                        }
                    }

                    @Override
                    public void exitLogin() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(ForgetSecretActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFailure(IOException e) {
                        showError("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Callable from any thread, because the toast is posted to the main thread through
     * runOnUiThread.
     */
    private void showError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ForgetSecretActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

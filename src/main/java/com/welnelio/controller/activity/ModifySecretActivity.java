/*
 * Lets the user change their password by checking three inputs on the device, posting them to the
 * server and acting on the reply. ButterKnife fills the annotated fields and wires onClick once
 * the layout is set. On save, onClick runs the checks and, if all pass, hands the text to
 * commit(). commit() sends the request and posts each outcome to the UI thread before it shows a
 * toast, finishes the screen or starts another activity.
 */
package com.welnelio.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.PublicConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change-password screen: old password, new password and its confirmation, saved with
 * ModifyPassword. Opened from MineFragment and MyInfoActivity with no extras.
 */
public class ModifySecretActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.edit_oldsecret)
    EditText editOldsecret;
    @BindView(R.id.edit_newsecret)
    EditText editNewsecret;
    @BindView(R.id.edit_querensecret)
    EditText editQuerensecret;
    @BindView(R.id.layout_save)
    ConstraintLayout layoutSave;
    @BindView(R.id.layout_yuan)
    ConstraintLayout layout_yuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_secret);
        // Must follow setContentView, because binding looks the annotated ids up in the layout
        // just set; an id missing from that layout makes bind throw.
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "修改密码");
    }

    /**
     * Shared handler for back and save; the binding class attaches it to both views.
     */
    @OnClick({R.id.rl_back, R.id.layout_save})
    public void onClick(View v) {
        // Only the two ids listed in @OnClick arrive here, so no other case is needed.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_save:
                // Checks stop at the first failure, so each tap shows at most one toast.
                if (TextUtils.isEmpty(editOldsecret.getText().toString())) {
                    Toast.makeText(ModifySecretActivity.this, "请输入原密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // TextUtils.isEmpty tests only for zero length, so a field holding only spaces
                // passes these checks and is sent as typed.
                if (TextUtils.isEmpty(editNewsecret.getText().toString())) {
                    Toast.makeText(ModifySecretActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editQuerensecret.getText().toString())) {
                    Toast.makeText(ModifySecretActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is an exact string match: a new password of abc123 with a confirmation of
                // abc124 stops here. The old password is never compared with the new one, so the
                // two may be the same.
                if (!(editQuerensecret.getText().toString()).equals(editNewsecret.getText().toString())) {
                    Toast.makeText(ModifySecretActivity.this, "新密码与确认密码输入不同", Toast.LENGTH_SHORT).show();
                    return;
                }
                // By this point the confirmation equals the new password, yet it is still sent, as
                // twoPassword.
                commit(editOldsecret.getText().toString(), editNewsecret.getText().toString(), editQuerensecret.getText().toString());
                break;
        }
    }

    /**
     * Sends the old password and both new ones, named as ForgetPassword names its two. Code 1
     * closes the screen; the server's msg is shown either way.
     */
    private void commit(String oldPassword, String onePassword, String twoPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("onePassword", onePassword);
        map.put("twoPassword", twoPassword);
        RequestUtil.getInstance().requestTokenPost(PublicConstantUrl.ModifyPassword, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String string) {
                Log.e("DTQ", "modify secret response = " + string);
                try {
                    // A body that is not valid JSON throws here and goes to the catch, which only
                    // prints the stack trace, so the user sees no toast.
                    JSONObject json = new JSONObject(string);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // optInt returns 0 when code is missing or not a number, so such a
                            // reply keeps the screen open but still shows msg, which is an empty
                            // string if absent.
                            if (json.optInt("code") == 1) {
                                finish();
                            }
                            Toast.makeText(ModifySecretActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ModifySecretActivity.this, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes this screen and every other
                        // activity in the task, so pressing back on the login screen cannot return
                        // here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This toast is shown for any IOException the request reports; nothing is
                        // retried and the inputs stay as typed.
                        Toast.makeText(ModifySecretActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

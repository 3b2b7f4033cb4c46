/*
 * Drives phone-and-password sign-in: on creation it restores a saved account and password from
 * shared preferences, enables the login button when both are filled, and shows a terms consent
 * dialog until the user has agreed once. A login tap passes the agreement check and the
 * empty-field checks, then secretLogin posts the credentials. handleLoginSuccess reads the
 * response code, stores the token and calls getUserInfor, which stores the parsed user and opens
 * the main screen. The progress bar shown when the request starts is hidden again on each failure
 * path. Declining consent twice finishes this screen and the welcome screen.
 */
package com.welnelio.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.MyApplication;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.manager.UserTokenManager;
import com.welnelio.controller.ui.AgreementDialog;
import com.welnelio.controller.ui.TextClick1;
import com.welnelio.controller.utils.MSharePreferenceUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * View fields are injected by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be used earlier.
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_secrit)
    EditText editSecrit;
    @BindView(R.id.layout_secret_login)
    ConstraintLayout layoutSecretLogin;
    @BindView(R.id.layout_secret)
    ConstraintLayout layoutSecret;
    @BindView(R.id.layout_login)
    ConstraintLayout btnLogin;
    @BindView(R.id.tv_agree2)
    TextView tvAgree2;
    @BindView(R.id.tv_agree3)
    TextView tvAgree3;
    @BindView(R.id.iv_agree)
    RelativeLayout ivAgree;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.iv_saveAccount)
    ImageView iv_saveAccount;
    @BindView(R.id.login_bar)
    ProgressBar loginBar;
    @BindView(R.id.iv_hengxian)
    View iv_hengxian;
    @BindView(R.id.layout_save)
    ConstraintLayout layout_save;
    /**
     * Current phone and password; the password is kept in step by the text watcher, and both are
     * overwritten from the inputs when secretLogin runs.
     */
    private String phoneNum;
    private String phoneSecret;
    /**
     * Values read back from the preference keys "account" and "secret"; they stay null when the
     * stored string is empty.
     */
    private String saveSecret;
    private String saveAccount;
    /**
     * Holds whichever consent dialog was built last, so each button handler can dismiss its own
     * dialog; showAgainDialog replaces it with the second prompt.
     */
    private AgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        // Must run right after setContentView so the bound fields and the click handler are
        // attached before any view is touched below.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(MSharePreferenceUtil.getInstance().getString(this, "account"))) {
            saveAccount = MSharePreferenceUtil.getInstance().getString(this, "account");
        }
        if (!TextUtils.isEmpty(MSharePreferenceUtil.getInstance().getString(this, "secret"))) {
            saveSecret = MSharePreferenceUtil.getInstance().getString(this, "secret");
        }
        // Prefill happens only when both values were stored; for example, a saved account with an
        // empty saved password leaves both inputs blank and the save toggle unselected.
        if (!TextUtils.isEmpty(saveAccount) && !TextUtils.isEmpty(saveSecret)) {
            phoneNum = saveAccount;
            phoneSecret = saveSecret;
            editPhone.setText(saveAccount);
            editSecrit.setText(saveSecret);
            iv_saveAccount.setSelected(true);
        }
        //监听密码输入
        initEditText();
        // Selected here means the agreement is not yet accepted: layout_login refuses to log in
        // while ivSelected is selected, so the user has to tap iv_agree once before the first
        // login.
        ivSelected.setSelected(true);
        //判断是是否编辑了账号密码，设置登录按钮不能按，可按
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(phoneSecret)) {
            // The button is enabled only when prefill supplied both values; otherwise it keeps the
            // layout's enabled state and just gets the inactive background until the password
            // watcher changes it.
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.drawable.blue_btn);
        } else {
            btnLogin.setBackgroundResource(R.drawable.login_phone_orange_noselect);
        }
        //判断是否同意条款
        boolean isFirst = MSharePreferenceUtil.getInstance().getBoolean(this, "isAgree", false);
        // The flag defaults to false, so a first run with no stored choice, as well as a run after
        // the user declined, opens the consent dialog.
        if (!isFirst) {
            showAgreeDialog();
        }
    }

    /**
     * Registers a watcher on the password field only; edits to the phone field do not change the
     * button state.
     */
    private void initEditText() {
        editSecrit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps phoneSecret matching the field; the button is switched to enabled and blue
                // whenever at least one character is present, and nothing here turns it back off
                // when the field is emptied.
                phoneSecret = s.toString();
                if (s.toString().length() > 0) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.blue_btn);//按钮可用
                }
            }
        });
    }

    /**
     * One handler for all bound click targets, dispatched by view id.
     */
    @OnClick({R.id.tv_agree2, R.id.tv_login, R.id.tv_agree3, R.id.iv_agree, R.id.tv_forget, R.id.layout_login, R.id.tv_agree4, R.id.layout_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // Toggles the agreement state: becoming selected hides the check image (not
                // agreed), becoming unselected shows it (agreed). Example: starting selected from
                // onCreate, one tap leaves it unselected and visible, which lets layout_login
                // proceed.
                ivSelected.setSelected(!ivSelected.isSelected());
                if (ivSelected.isSelected()) {
                    ivSelected.setVisibility(View.INVISIBLE);
                } else {
                    ivSelected.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_login:
                // Login requires the unselected (agreed) state, a non-empty phone and a non-empty
                // password, checked in that order so only the first missing item is reported.
                if (!ivSelected.isSelected()) {
                    if (editPhone.getText().length() == 0) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (editSecrit.getText().length() == 0) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    secretLogin(this);
                } else {
                    Toast.makeText(this, "请先同意服务与隐私协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_save:
                // Only flips the remember toggle; its state is read when the server responds, to
                // decide whether credentials are stored or cleared.
                iv_saveAccount.setSelected(!iv_saveAccount.isSelected());
                break;
            case R.id.tv_agree2: {
                // Each agreement link opens WebViewActivity with a page title and address passed
                // as the "title" and "webUrl" extras.
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_fuxy.html");
                startActivity(intent);
                break;
            }
            case R.id.tv_agree3: {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_yszc.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            }
            case R.id.tv_agree4: {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_yhzc.html");
                intent.putExtra("title", "用户政策");
                startActivity(intent);
                break;
            }
            case R.id.tv_forget: {
                startActivity(new Intent(LoginActivity.this, ForgetSecretActivity.class));
                break;
            }
        }
    }

    //密码登录
    private void secretLogin(Context context) {
        // Reads the inputs fresh, since phoneNum is not updated while the user types in the phone
        // field.
        phoneNum = editPhone.getText().toString();
        phoneSecret = editSecrit.getText().toString();
        if (TextUtils.isEmpty(phoneSecret)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bar is shown before the request and hidden only on failure paths; on success it
        // stays until this activity finishes.
        loginBar.setVisibility(View.VISIBLE);
        if (phoneSecret.length() > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phoneNum);
            params.put("password", phoneSecret);
            RequestUtil.getInstance().requestPost(ClinincManagerConstansUrl.SecretLoginUrl, params, new RequestUtil.RequestCallBack() {
                @Override
                public void response(String jsonStr) {
                    Log.e("DTQ", "secretLogin response received");
                    // Runs for any server response, before its code is checked, so remembered
                    // credentials are written even when the server rejects the login; the
                    // unselected branch writes empty strings, which onCreate treats as nothing
                    // saved.
                    if (iv_saveAccount.isSelected()) {
                        MSharePreferenceUtil.getInstance().putString(LoginActivity.this, "account", phoneNum);
                        MSharePreferenceUtil.getInstance().putString(LoginActivity.this, "secret", phoneSecret);
                    } else {
                        MSharePreferenceUtil.getInstance().putString(LoginActivity.this, "account", "");
                        MSharePreferenceUtil.getInstance().putString(LoginActivity.this, "secret", "");
                    }
                    handleLoginSuccess(jsonStr);
                }

                @Override
                public void exitLogin() {

                }

                @Override
                public void onFailure(IOException e) {
                    // UI changes go through runOnUiThread so they run on the main thread whichever
                    // thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "登录异常,请稍后再试", Toast.LENGTH_SHORT).show();
                            loginBar.setVisibility(View.GONE);
                        }
                    });

                }
            });
        } else {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects a JSON object with an integer "code", a "msg" string and, when code is 1, a "data"
     * object holding "token"; optInt yields 0 when code is missing, which takes the error branch.
     */
    private void handleLoginSuccess(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            final int code = jsonObject.optInt("code");
            final String msg = jsonObject.optString("msg");
            if (code == 1) {
                JSONObject js = jsonObject.optJSONObject("data");
                String token = js.optString("token");
                // The token is stored in memory and in preferences, together with the isLogin
                // flag, before getUserInfor is called.
                UserTokenManager.getInstance().setTocken(token);
                MSharePreferenceUtil.getInstance().putBoolean(this, "isLogin", true);
                MSharePreferenceUtil.getInstance().putString(this, "loginToken", token);
                getUserInfor();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginBar.setVisibility(View.GONE);
                        // Shows the server's own msg text, which is empty when that field is
                        // absent.
                        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (JSONException e) {
            // An unparseable response hides the bar and shows the same generic error as a network
            // failure.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginBar.setVisibility(View.GONE);
                    Toast.makeText(LoginActivity.this, "登录异常,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //获取用户个人信息
    private void getUserInfor() {
        // Posts with no parameters; on success the whole response body is mapped by Gson onto
        // UserInfo and stored before the main screen opens.
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.GetUserInfo, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String jsonStr) {
                Log.e("DTQ", "GetUserInfo = " + jsonStr);
                UserInfo info = new Gson().fromJson(jsonStr, UserInfo.class);
                UserInfoManager.getInstance().setUserInfo(info);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                // finish removes the login screen so going back from MainActivity does not return
                // here.
                finish();
            }


            @Override
            public void exitLogin() {

            }


            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure here leaves the token already stored by handleLoginSuccess,
                        // but keeps the user on this screen with the bar hidden.
                        loginBar.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, "登录异常,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void showAgreeDialog() {
        // Both the colour span and the click span cover the whole text, so every character,
        // including the leading space, opens the privacy page.
        SpannableStringBuilder message = new SpannableStringBuilder(" " + "《隐私保护政策》");
        //设置文本前景
        ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.commonblue));
        message.setSpan(fSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击
        TextClick1 textClick1 = new TextClick1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_yszc.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        message.setSpan(textClick1, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder messageFuxi = new SpannableStringBuilder("《软件服务协议》");
        //设置文本前景
        ForegroundColorSpan fSpanFuxi = new ForegroundColorSpan(getResources().getColor(R.color.commonblue));
        messageFuxi.setSpan(fSpanFuxi, 0, messageFuxi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击
        TextClick1 textClick1Fuxi = new TextClick1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_fuxy.html");
                startActivity(intent);
            }
        });
        messageFuxi.setSpan(textClick1Fuxi, 0, messageFuxi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Plain trailing text with no spans, passed to setMessageSpanner under the same string as
        // its key.
        SpannableStringBuilder messageYuan = new SpannableStringBuilder(",并充分了解我们对于权限申请以及您个人信息的使用情况。我们将严格按照以上文件为您提供专业服务。\n\n" +
                "若您同意，请选择【同意】开始使用软件。");
        AgreementDialog.Builder builder = new AgreementDialog.Builder(this);
        agreementDialog = builder.setTitle("欢迎使用示例管理端")
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Consent is stored before MyApplication.init runs, so the check in
                        // onCreate skips this dialog on later launches.
                        agreementDialog.dismiss();
                        MSharePreferenceUtil.getInstance().putBoolean(LoginActivity.this, "isAgree", true);
                        MyApplication.getInstance().init();
                    }
                })
                .setNegativeButton("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining replaces this dialog with the stricter second prompt and
                        // stores false; agreementDialog then points at the new dialog.
                        agreementDialog.dismiss();
                        showAgainDialog();
                        MSharePreferenceUtil.getInstance().putBoolean(LoginActivity.this, "isAgree", false);
                    }
                })
                .setMessage("为保障您的权益，请在使用我们的服务前查阅")
                .setMessageSpanner("《软件服务协议》", messageFuxi)
                .setMessageSpanner("《隐私保护政策》", message)
                .setMessageSpanner(",并充分了解我们对于权限申请以及您个人信息的使用情况。我们将严格按照以上文件为您提供专业服务。\n" +
                                "\n若您同意，请选择【同意】开始使用软件。",
                        messageYuan)
                .create();
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    /**
     * Second consent prompt shown after a first refusal; it builds the same two links, but its
     * negative button leaves instead of opening another dialog.
     */
    private void showAgainDialog() {
        SpannableStringBuilder message = new SpannableStringBuilder(" " + "《隐私保护政策》");
        //设置文本前景
        ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.commonblue));
        message.setSpan(fSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击
        TextClick1 textClick1 = new TextClick1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_yszc.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        message.setSpan(textClick1, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder messageFuxi = new SpannableStringBuilder("《软件服务协议》");
        //设置文本前景
        ForegroundColorSpan fSpanFuxi = new ForegroundColorSpan(getResources().getColor(R.color.commonblue));
        messageFuxi.setSpan(fSpanFuxi, 0, messageFuxi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击
        TextClick1 textClick1Fuxi = new TextClick1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "https://agreement.example/oss/z-html/manage_fuxy.html");
                startActivity(intent);
            }
        });
        messageFuxi.setSpan(textClick1Fuxi, 0, messageFuxi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder messageYuan = new SpannableStringBuilder("后，我们才能为您提供相关服务。");
        AgreementDialog.Builder builder = new AgreementDialog.Builder(this);
        agreementDialog = builder.setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        agreementDialog.dismiss();
                        MSharePreferenceUtil.getInstance().putBoolean(LoginActivity.this, "isAgree", true);
                        MyApplication.getInstance().init();
                    }
                })
                .setNegativeButton("不同意并退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MSharePreferenceUtil.getInstance().putBoolean(LoginActivity.this, "isAgree", false);
                        // The welcome screen is reached through its static instance, checked for
                        // null, so that it closes together with this screen.
                        if (WelcomeActivity.instance != null) {
                            WelcomeActivity.instance.finish();
                        }
                        finish();
                    }
                })
                .setMessage("根据政策要求，您只有同意")
                .setMessageSpanner("《软件服务协议》", messageFuxi)
                .setMessageSpanner("《隐私保护政策》", message)
                .setMessageSpanner("后，我们才能为您提供相关服务。", messageYuan)
                .create();
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }
}

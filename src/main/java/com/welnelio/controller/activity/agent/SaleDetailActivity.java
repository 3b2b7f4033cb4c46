/*
 * Fetches one salesperson's record by the userId extra through AgentManager.getSaleDetail and
 * fills five text views on the main thread; a failure only toasts the server's message. No state
 * is kept beyond the views, so the screen is filled once per creation.
 */
package com.welnelio.controller.activity.agent;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.bean.agent.SaleDetailBean;
import com.welnelio.controller.manager.AgentManager;

/**
 * Detail of one of the agent's salespeople, opened from SaleListActivity's 详情 with the "userId"
 * extra. Shows what AgentSaleDetails returns: name, phone, gender, birth date and mail.
 */
public class SaleDetailActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvGender;
    private TextView tvBirth;
    private TextView tvMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_detail);
        setTitleVisible(true, "销售详情");
        showStatusBar(true);
        tvName = findViewById(R.id.tv_sale_name);
        tvPhone = findViewById(R.id.tv_sale_phone);
        tvGender = findViewById(R.id.tv_sale_gender);
        tvBirth = findViewById(R.id.tv_sale_birth);
        tvMail = findViewById(R.id.tv_sale_mail);

        // A missing extra gives a null userId, which is handed to getSaleDetail as it is.
        String userId = getIntent().getStringExtra("userId");
        AgentManager.getInstance().getSaleDetail(userId, new AgentManager.AgentCallback<SaleDetailBean>() {
            @Override
            public void success(SaleDetailBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvName.setText(successBean.getData().getUserName());
                        tvPhone.setText(successBean.getData().getUserPhone());
                        tvBirth.setText(successBean.getData().getUserBirth());
                        tvMail.setText(successBean.getData().getUserMail());
                        // Gender may be a code ("1"/"2") or the label itself, as in AddSaleActivity.
                        if ("1".equals(successBean.getData().getUserGender()) || "男".equals(successBean.getData().getUserGender())) {
                            tvGender.setText("男");
                        } else if ("2".equals(successBean.getData().getUserGender()) || "女".equals(successBean.getData().getUserGender())) {
                            tvGender.setText("女");
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                // On failure all five views keep their layout text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

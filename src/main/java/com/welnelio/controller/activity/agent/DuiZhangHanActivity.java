/*
 * Shows one reconciliation letter, fetched by the "id" intent extra, and lets the user confirm or
 * dispute it. onCreate posts the id to the detail endpoint. A reply with code 1 is parsed by Gson
 * into DuiZhanghanBean and handed to updateDuiZhangHanUI on the UI thread; any other code shows
 * the reply's msg. updateDuiZhangHanUI fills the text views and the list adapter and copies
 * agentId and id into the shared map field. The two buttons open a remark dialog through
 * showDialog, which adds remarks and type to that same map and submits it, so a submission carries
 * agentId and id only after a successful detail load.
 */
package com.welnelio.controller.activity.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.adapter.agent.DuiZhangHanAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DuiZhanghanBean;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DuiZhangHanActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_bingli_count)
    TextView tvBingliCount;
    @BindView(R.id.tv_yifukuan)
    TextView tvYifukuan;
    @BindView(R.id.tv_weifukuan)
    TextView tvWeifukuan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_shuming)
    TextView tvShuming;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;
    @BindView(R.id.tv_zongjine)
    TextView tv_zongjine;
    /**
     * Filled by setData once the detail reply arrives; it is created in onCreate after the request
     * has been sent.
     */
    private DuiZhangHanAdapter duiZhangHanAdapter;
    /**
     * Request body shared by two methods: updateDuiZhangHanUI writes agentId and id, and
     * showDialog writes remarks and type. Repeated dialogs overwrite those last two keys instead
     * of adding new ones.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_zhang_han);
        ButterKnife.bind(this);
        showStatusBar(true);
        // Without an id no request is made, so the page stays empty and map never gets agentId or
        // id.
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        setTitleVisible(true, name);
        if (!TextUtils.isEmpty(id)) {
            // This local map holds only the id for the detail request and is separate from the map
            // field used for submission.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.DuiZhangHanDetailUrl, map, new RequestUtil.RequestCallBack() {
                @Override
                public void response(String s) {
                    Log.e("DTQ","DuiZhangHanDetailUrl ="+s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Gson parses the whole raw reply string, so the bean mirrors the full
                        // reply and not only its data part.
                        if (jsonObject.optInt("code") == 1) {
                            Gson gson = new Gson();
                            DuiZhanghanBean duiZhanghanBean = gson.fromJson(s, DuiZhanghanBean.class);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDuiZhangHanUI(duiZhanghanBean);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DuiZhangHanActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DuiZhangHanActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void exitLogin() {

                }
            });

        }
        duiZhangHanAdapter = new DuiZhangHanAdapter(list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling stops the list from taking part in nested scrolling with
        // its parent.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(duiZhangHanAdapter);
    }

    private void updateDuiZhangHanUI(DuiZhanghanBean duiZhanghanBean) {
        // Expects getData() and its list to be non-null in any reply with code 1.
        duiZhangHanAdapter.setData(duiZhanghanBean.getData().getList());
        // The addressee line uses the first list item's agent name, so an agentName of "A" gives
        // "致A:". With an empty list, tvCompany keeps its layout text.
        if (duiZhanghanBean.getData().getList().size() > 0) {
            tvCompany.setText("致" + duiZhanghanBean.getData().getList().get(0).getAgentName() + ":");
        }
        tvContent.setText("       感谢您一直以来对我司的大力支持，为加强财务管理和规范经营，按照我公司财务制度的规定及对财务报表的要求，现询证本公司与贵司往来账款：下列数据出自本公司财务账簿（含未开发票部分）" +
                "， 请贵司核对。如与贵司记录相符，请在本函“数据记录无误”处点击确认；如有差异，请在本函“数据记录不符”处点击列明差异明细及原因，" +
                " 本公司与贵公司于" + duiZhanghanBean.getData().getReconciliationName() + "往来账款如下：");
        tvBingliCount.setText("总计：病例总数：" + duiZhanghanBean.getData().getCaseNumber());
        tvYifukuan.setText("已付款：" + duiZhanghanBean.getData().getPaid());
        tvWeifukuan.setText("未付款：" + duiZhanghanBean.getData().getUnpaid());
        tvStatus.setText("状态：" + duiZhanghanBean.getData().getReconciliationStatusName());
        // An empty or null remark shows "备注：无" instead of a bare label.
        if (TextUtils.isEmpty(duiZhanghanBean.getData().getRemarks())) {
            tvRemark.setText("备注：无");
        } else {
            tvRemark.setText("备注：" + duiZhanghanBean.getData().getRemarks());
        }
        tvDate.setText(duiZhanghanBean.getData().getReconciliationName());
        // The bottom bar is made visible only when the status is "1" and the role id is "300000";
        // otherwise it keeps its layout visibility.
        if ("1".equals(duiZhanghanBean.getData().getReconciliationStatus()) && ControllerConfig.roleID.equals("300000")) {
            layout_bottom.setVisibility(View.VISIBLE);
        }
        // These two keys identify the letter in the later submitDuiZhang call.
        map.put("agentId", duiZhanghanBean.getData().getAgentId());
        map.put("id", duiZhanghanBean.getData().getId());

        // The total-amount line is shown only for role ids "400000" and "600000".
        if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("600000")) {
            tv_zongjine.setVisibility(View.VISIBLE);
            tv_zongjine.setText("总金额：" + duiZhanghanBean.getData().getTotalMoney());
        }
    }

    @OnClick({R.id.fuzhen_linchuang_pre, R.id.tv_ziliao_next})
    public void onClick(View view) {
        // The left button sends type "0" with the mismatch title; the right one sends type "1"
        // with the match title.
        switch (view.getId()) {
            case R.id.fuzhen_linchuang_pre:
                showDialog("帐实不符", "0");
                break;
            case R.id.tv_ziliao_next:
                // 确认
                showDialog("帐实一致", "1");
                break;
        }
    }

    /**
     * On confirm, the dialog is dismissed, the remark and type are stored in map, and map is
     * submitted. Success toasts the server message and closes the activity. Failure toasts the
     * error and keeps the activity open, so the user can try again with a new remark.
     */
    private void showDialog(String title, String type) {
        BeiZhuDialog beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String beizhu) {
                beiZhuDialog.dismiss();
                map.put("remarks", beizhu);
                map.put("type", type);
                AgentManager.getInstance().submitDuiZhang(map, new AgentManager.AgentCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DuiZhangHanActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DuiZhangHanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.show();
        beiZhuDialog.setTitle(title);
        beiZhuDialog.setEditHint("请输入内容");
    }
}

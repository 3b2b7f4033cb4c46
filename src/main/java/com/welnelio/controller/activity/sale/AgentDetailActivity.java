/*
 * Shows one agent's details for the agentId passed in the starting Intent, and links to that
 * agent's clinic list and region screens. onCreate picks one of two data paths by
 * ControllerConfig.roleID: for "600000" it fetches the detail and the region counts through
 * BusinessManager and shows a right-hand title label; otherwise it posts to
 * SaleConstantsUrl.SaleAgentInfo and parses the JSON itself. Network answers are handled off the
 * main thread, so each view update and toast is posted through runOnUiThread. onResume refetches
 * regions and recounts them with countBoundRegions into the shared cityList and regionaList, and
 * an UpdateAgentDetail event, received between EventBus registration in onCreate and
 * unregistration in onDestroy, refetches the detail.
 */
package com.welnelio.controller.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.business.BAgentDistrictActivity;
import com.welnelio.controller.activity.business.BEditAgentActivity;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.AgentDetailBean;
import com.welnelio.controller.bean.business.AgentRegionBean;
import com.welnelio.controller.bean.business.UpdateAgentDetail;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentDetailActivity extends BaseActivity {
        @BindView(R.id.tv_zhensuo_name)
    TextView tvZhensuoName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mima)
    TextView tvMima;
    @BindView(R.id.agent_name)
    TextView agentName;
    @BindView(R.id.agent_address)
    TextView agentAddress;
    @BindView(R.id.agent_content)
    TextView agentContent;
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.tv_zhensuo)
    TextView tvZhensuo;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_ck)
    TextView tvCk;

    @BindView(R.id.tv_check_quyu)
    TextView tvCheckQuyu;
    @BindView(R.id.agent_createtime)
    TextView agent_createtime;
    @BindView(R.id.tv_fpqy)
    TextView tv_fpqy;
    @BindView(R.id.layout_region)
    ConstraintLayout layout_region;

    private int requestpagenum = 1;
    private int sumpage = 1;
    /**
     * Read once from the "agentId" Intent extra in onCreate (null if the extra is absent); every
     * later request and every Intent started from onClick reuses this value.
     */
    private String agentId;
    /**
     * Names of bound districts and bound cities, cleared and rebuilt by countBoundRegions on each
     * region answer; only their sizes reach the screen.
     */
    private List<String> regionaList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private AgentRegionBean mAgentRegionBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        ButterKnife.bind(this);
        showStatusBar(true);
        // Registration is needed for updateAgentDetail to receive events and is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        agentId = getIntent().getStringExtra("agentId");
        // Only the else branch below sends these parameters; the BusinessManager calls take
        // agentId directly.
        Map mParams = new HashMap();
        mParams.put("agentId", agentId);
        // Only this role makes the assigned-region label and row visible, loads data from
        // BusinessManager and passes a right-hand title label; other roles leave those two views
        // as the layout sets them.
        if (ControllerConfig.roleID.equals("600000")){
            //商务
            tv_fpqy.setVisibility(View.VISIBLE);
            layout_region.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().getAgentDetail(agentId, new BusinessManager.BusinessCallback<AgentDetailBean>() {
                @Override
                public void success(AgentDetailBean successBean) {
                    AgentDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvZhensuoName.setText(successBean.getData().getLeadingCadre());
                            tvPhone.setText(successBean.getData().getAgentPhone());
                            agentName.setText(successBean.getData().getAgentName());
                            // Joins province, city, area and street with dashes, for example
                            // "P-C-A-No. 1"; the other two detail paths in this class show the
                            // street only.
                            agentAddress.setText(successBean.getData().getProvinceName()+"-"+successBean.getData().getCityName()+"-"+successBean.getData().getAreaName()+"-"+successBean.getData().getAgentAddress());
                            // The clinic count is appended to the fixed prefix, so a count of 3
                            // reads "点击查看3".
                            tvZhensuo.setText("点击查看"+successBean.getData().getClinicNumber());
                            sale.setText(successBean.getData().getUserName());
                            agent_createtime.setText(successBean.getData().getCreateTime());
                        }
                    });
                }

                @Override
                public void fail(String message) {

                }
            });
            BusinessManager.getInstance().getAgentRegion(agentId, new BusinessManager.BusinessCallback<AgentRegionBean>() {
                @Override
                public void success(AgentRegionBean bean) {
                    // The lists are refilled on the callback thread before the UI post, so the
                    // Runnable reads sizes that already include this answer.
                    countBoundRegions(bean);
                    AgentDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With 2 bound cities and 5 bound districts this reads "2个城市  5个区".
                            tvCheckQuyu.setText(cityList.size() + "个城市  "+regionaList.size()+"个区");
                        }
                    });
                }

                @Override
                public void fail(String message) {

                }
            });
            // Only this branch passes the right-hand label "编辑"; the other branch uses the
            // two-argument form.
            setTitleVisible(true,"经销商详情","编辑");
        }else {
            RequestUtil.getInstance().requestTokenPost(SaleConstantsUrl.SaleAgentInfo, mParams, new RequestUtil.RequestCallBack() {
                @Override
                public void response(String response) {
                    Log.e("DTQ", "SaleAgentInfo = " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A code of 1 marks success; any other code shows the server's "msg" text
                        // as a toast instead of filling the views.
                        if (jsonObject.optInt("code") == 1) {
                            Gson gson = new Gson();
                            // Named in full because the business-package AgentDetailBean is
                            // imported under the same simple name.
                            com.welnelio.controller.bean.sale.AgentDetailBean agentDetailBean = gson.fromJson(response, com.welnelio.controller.bean.sale.AgentDetailBean.class);
                            AgentDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvZhensuoName.setText(agentDetailBean.getData().getLeadingCadre());
                                    tvPhone.setText(agentDetailBean.getData().getAgentPhone());
                                    agentName.setText(agentDetailBean.getData().getAgentName());
                                    agentAddress.setText(agentDetailBean.getData().getAgentAddress());
                                    tvZhensuo.setText("点击查看"+agentDetailBean.getData().getClinicNumber());
                                    sale.setText(agentDetailBean.getData().getUserName());
                                    agent_createtime.setText(agentDetailBean.getData().getCreateTime());
                                }
                            });

                        } else {
                            AgentDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AgentDetailActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void exitLogin() {

                }
                @Override
                public void onFailure(IOException e) {

                }
            });
            setTitleVisible(true,"经销商详情");
        }

    }

    /**
     * Opens BEditAgentActivity with no extras; the isLeft flag is not consulted.
     */
    @Override
    public void clickRight(boolean isLeft) {
        Log.e("DTQ", "点击编辑");
        startActivity(new Intent(this, BEditAgentActivity.class));
    }

    /**
     * tv_ck is wired here too, but the switch has no case for it, so its taps do nothing.
     */
    @OnClick({R.id.tv_zhensuo, R.id.tv_ck,R.id.layout_region})
    public void onClick(View view) {
        switch (view.getId()) {
            // The role decides which district screen opens; both receive the same agentId extra.
            case R.id.layout_region:
                if (ControllerConfig.roleID.equals("600000")) {
                    Intent intent2 = new Intent(AgentDetailActivity.this, BAgentDistrictActivity.class);
                    intent2.putExtra("agentId",agentId);
                    startActivity(intent2);
                }else{
                    Intent intent2 = new Intent(AgentDetailActivity.this, AgentDistrictActivity.class);
                    intent2.putExtra("agentId",agentId);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_zhensuo:
                Intent intent1 = new Intent(AgentDetailActivity.this, ClinicManagerActivity.class);
                intent1.putExtra("agentId",agentId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Runs on the main thread, yet the BusinessManager callback thread is not set by this
     * subscription, so results still go through runOnUiThread; this refetch happens for every role
     * and shows the street address only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgentDetail(UpdateAgentDetail bean) {
        BusinessManager.getInstance().getAgentDetail(agentId, new BusinessManager.BusinessCallback<AgentDetailBean>() {
            @Override
            public void success(AgentDetailBean successBean) {
                AgentDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvZhensuoName.setText(successBean.getData().getLeadingCadre());
                        tvPhone.setText(successBean.getData().getAgentPhone());
                        agentName.setText(successBean.getData().getAgentName());
                        agentAddress.setText(successBean.getData().getAgentAddress());
                        tvZhensuo.setText("点击查看"+successBean.getData().getClinicNumber());
                        sale.setText(successBean.getData().getUserName());
                        agent_createtime.setText(successBean.getData().getCreateTime());
                    }
                });
            }

            @Override
            public void fail(String message) {

            }
        });

    }

    /**
     * Refetches regions each time the screen returns to the front, for example back from a
     * district screen, so the count follows changes made there; it runs for both roles, and in the
     * "600000" role it repeats the onCreate region request on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BusinessManager.getInstance().getAgentRegion(agentId, new BusinessManager.BusinessCallback<AgentRegionBean>() {
            @Override
            public void success(AgentRegionBean bean) {
                countBoundRegions(bean);
                Log.e("DTQ", "UpdateAgentBean " + "  cityList = "+cityList.size() + "  regionaList.size() = "+regionaList.size());
                AgentDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCheckQuyu.setText(cityList.size() + "个城市  "+regionaList.size()+"个区");
                    }
                });
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills cityList and regionaList from an agent-region answer. The onCreate and onResume answers
     * arrive on two threads: one fills the lists at a time.
     */
    private void countBoundRegions(AgentRegionBean bean) {
        // Locking cityList also guards regionaList, since both are cleared and refilled inside
        // this one block.
        synchronized (cityList) {
            cityList.clear();
            regionaList.clear();
            // A city counts only when its bind is "1", and its districts are scanned only then; a
            // bound city with 3 districts, 2 of them bound, adds 1 city and 2 districts, while
            // districts under an unbound city are never counted.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getBind().equals("1")){
                    cityList.add(bean.getData().get(i).getRegionName());
                    for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                        if (bean.getData().get(i).getList().get(j).getBind().equals("1")){
                            regionaList.add(bean.getData().get(i).getList().get(j).getRegionName());
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the role's flow records in a list and keeps it current. onCreate wires the adapter, its
 * read-mark callback and the add button, then loads once through getLiuxiangData; updateList
 * repeats that load whenever an UpdateLiuxiang event arrives. Every manager callback posts its
 * view changes and toasts through runOnUiThread. The screen stays registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.welnelio.controller.activity.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.agent.LiuXiangAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.LiuXiangBean;
import com.welnelio.controller.bean.agent.UpdateLiuxiang;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Flow management (流向管理) from the home menu. Lists the flow records of the role, opens
 * AddLiuXiangActivity, and reloads when that screen posts UpdateLiuxiang. Role 600000 marks
 * unread rows as read.
 */
public class LiuXiangActivity extends BaseActivity {

    private RecyclerView listview;
    private Button btnAdd;
    private AVLoadingIndicatorView loading;
    private TextView tvNodata;
    private ConstraintLayout layoutLoading;
    /**
     * The same adapter instance receives the rows of every load through setData.
     */
    private LiuXiangAdapter liuXiangAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_xiang);
        // Paired with unregister in onDestroy; until then updateList runs for each posted
        // UpdateLiuxiang, also while this screen sits behind AddLiuXiangActivity.
        EventBus.getDefault().register(this);
        setTitleVisible(true, "流向管理");
        showStatusBar(true);
        listview = findViewById(R.id.listview_liuxiang);
        btnAdd = findViewById(R.id.btn_addliuxiang);
        loading = findViewById(R.id.loading);
        tvNodata = findViewById(R.id.tv_nodata);
        layoutLoading = findViewById(R.id.layout_loading);

        liuXiangAdapter = new LiuXiangAdapter(listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(liuXiangAdapter);
        // The read mark is shown to role 600000 only; a tap on an unread row reports its flowId.
        liuXiangAdapter.setRemarkIntf(new LiuXiangAdapter.RemarkIntf() {
            @Override
            public void remark(String id) {
                // The single id is wrapped in an array because remarkLiuxing takes several;
                // afterwards only the server's message is toasted, and the list is not reloaded.
                BusinessManager.getInstance().remarkLiuxing(new String[]{id}, new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        // The callback's thread is not assumed to be the main one, so the toast is
                        // posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LiuXiangActivity.this, successBean, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LiuXiangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });

        // Adding a flow uses the agent's order margins, so the roles that cannot add orders in
        // DingDanActivity do not get the button either.
        if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
            // GONE also frees the button's space; for example role 600000 hides it, while any role
            // other than the three listed keeps it.
            btnAdd.setVisibility(View.GONE);
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiuXiangActivity.this, AddLiuXiangActivity.class);
                startActivity(intent);
            }
        });

        getLiuxiangData();
    }

    /**
     * No product, month or order filter: the first 50 records of every product.
     */
    private void getLiuxiangData() {
        // The three empty strings leave product, month and order unfiltered.
        AgentManager.getInstance().getLiuXiangData("", "", "", new AgentManager.AgentCallback<LiuXiangBean>() {
            @Override
            public void success(LiuXiangBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zero records keep the loading layout up with its spinner stopped and the
                        // no-data text shown; otherwise the overlay is hidden and the records go
                        // to the adapter.
                        if (successBean.getData().getRecords().size() == 0) {
                            tvNodata.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.VISIBLE);
                            loading.hide();
                        } else {
                            layoutLoading.setVisibility(View.GONE);
                            liuXiangAdapter.setData(successBean.getData().getRecords());
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load only toasts the message; the loading layout is left as it
                        // was.
                        Toast.makeText(LiuXiangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Posted by AddLiuXiangActivity after a flow was added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateLiuxiang updateLiuxiang) {
        // There is no paging state here, so a reload is simply the same single request again.
        getLiuxiangData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no UpdateLiuxiang reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

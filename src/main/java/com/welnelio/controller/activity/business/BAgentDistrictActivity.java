/*
 * An editor for the operating regions of an agent or a sales user, working on the region bean held
 * by the BusinessManager singleton. onCreate reads agentId and userId from the intent and loads
 * the shared bean's region list into the adapter. On save, the edited list is written back to the
 * shared bean first. The screen then submits it as JSON through one of two endpoints: the sales
 * reassign when userId is non-empty, the agent reassign otherwise. On success it shows a toast,
 * posts an EventBus event and finishes. On failure it shows a toast and stays open.
 */
package com.welnelio.controller.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.BAgentRegionAdapter;
import com.welnelio.controller.bean.business.ServerRegionBean;
import com.welnelio.controller.bean.business.ServerSaleRegionBean;
import com.welnelio.controller.bean.business.UpdateAgentBean;
import com.welnelio.controller.bean.business.UpdateSaleBean;
import com.welnelio.controller.manager.BusinessManager;

import org.greenrobot.eventbus.EventBus;

public class BAgentDistrictActivity extends BaseActivity {

    private BAgentRegionAdapter agentDistrictAdapter;
    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Sent as the agentId field when userId is empty.
     */
    private String agentId;
    /**
     * When non-empty, this selects the sales path and is sent as the bean's agentId.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_district_b);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "经营区域");
        agentId = getIntent().getStringExtra("agentId");
        userId = getIntent().getStringExtra("userId");
        agentDistrictAdapter = new BAgentRegionAdapter(listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(agentDistrictAdapter);
        // Reads the region list from the shared singleton bean, so that bean must already hold
        // data before this screen starts.
        agentDistrictAdapter.setData(BusinessManager.getInstance().getmAgentRegionBean().getData());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // Writes the edits back to the shared bean before the request, so the bean keeps
                // them even if the server call fails.
                BusinessManager.getInstance().getmAgentRegionBean().setData(agentDistrictAdapter.getList());
                // TextUtils.isEmpty treats a missing extra (null) and "" alike, so both take the
                // agent path.
                if (!TextUtils.isEmpty(userId)) {
                    ServerSaleRegionBean bean = new ServerSaleRegionBean();
                    bean.setData(agentDistrictAdapter.getList());
                    bean.setAgentId(userId);
                    // The bean is serialized with Gson and sent as a JSON string; the callback's
                    // success value is the message shown in the toast.
                    BusinessManager.getInstance().saleReassignRegion(new Gson().toJson(bean), new BusinessManager.BusinessCallback<String>() {
                        @Override
                        public void success(String successBean) {
                            // UI work goes through runOnUiThread, so the toast, the event and
                            // finish() run on the main thread whatever thread calls back.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BAgentDistrictActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    // Notifies any subscriber registered for UpdateSaleBean before
                                    // this screen closes.
                                    EventBus.getDefault().post(new UpdateSaleBean());
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void fail(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the screen stays open with the edits still in the
                                    // adapter, so save can be pressed again.
                                    Toast.makeText(BAgentDistrictActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } else {
                    ServerRegionBean bean = new ServerRegionBean();
                    bean.setData(agentDistrictAdapter.getList());
                    bean.setAgentId(agentId);
                    BusinessManager.getInstance().reassignRegion(new Gson().toJson(bean), new BusinessManager.BusinessCallback<String>() {
                        @Override
                        public void success(String successBean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BAgentDistrictActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    // The agent path posts UpdateAgentBean instead of
                                    // UpdateSaleBean.
                                    EventBus.getDefault().post(new UpdateAgentBean());
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void fail(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BAgentDistrictActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }
}

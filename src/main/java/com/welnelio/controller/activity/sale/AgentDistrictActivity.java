/*
 * Lists an agent's business regions in a RecyclerView. onCreate reads agentId from the Intent,
 * posts it to SaleConstantsUrl.SaleAgentRegion, and when the answer's code is 1 parses it with
 * Gson into AgentDistrictBean, then on the UI thread attaches a layout manager and an
 * AgentDistrictAdapter and hands it the data. Any other code, a JSON error or a request failure
 * leaves the list without an adapter and shows no message.
 */
package com.welnelio.controller.activity.sale;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.sale.AgentDistrictAdapter;
import com.welnelio.controller.bean.sale.AgentDistrictBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentDistrictActivity extends BaseActivity {
    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Created only after a successful answer, so it stays null until then.
     */
    private AgentDistrictAdapter agentDistrictAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_district);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true,"经营区域");
        String agentId = getIntent().getStringExtra("agentId");
        Map mParams = new HashMap();
        mParams.put("agentId",agentId);
        RequestUtil.getInstance().requestTokenPost(SaleConstantsUrl.SaleAgentRegion, mParams, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "SaleAgentRegion response = " + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Unlike AgentDetailActivity, a non-success code shows no toast here.
                    if (jsonObject.optInt("code") == 1) {
                        Gson gson = new Gson();
                        AgentDistrictBean agentDistrictBean = gson.fromJson(response, AgentDistrictBean.class);
                        AgentDistrictActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The layout manager and adapter are attached only here, inside
                                // the UI post, because the RecyclerView must be changed on the
                                // main thread.
                                listview.setLayoutManager(new LinearLayoutManager(AgentDistrictActivity.this));
                                agentDistrictAdapter = new AgentDistrictAdapter(listview);
                                listview.setAdapter(agentDistrictAdapter);
                                agentDistrictAdapter.setData(agentDistrictBean.getData());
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
    }
}

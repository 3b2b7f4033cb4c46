/*
 * Shows a searchable list of agents and lets the user pick one. The choice goes out as an
 * UpdateSelectAgentBean on the default EventBus, and then the activity closes. onCreate binds the
 * views, installs the adapter and loads with an empty name. Each later non-empty edit of the
 * search box requests again. getAgentList records the text it asked for in latestSearch. A
 * successful reply is applied on the UI thread only while that text is still current.
 * agentListBean is shared between the reply handler and the item click handler, so it must hold
 * the same records the adapter shows.
 */
package com.welnelio.controller.activity.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.SelectAgentAdapter;
import com.welnelio.controller.bean.business.UpdateSelectAgentBean;
import com.welnelio.controller.bean.sale.AgentListBean;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAgentActivity extends BaseActivity {
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.search_name)
    EditText search_name;
    /**
     * Holds the most recent reply that had records. Clicked positions index into its record list.
     * Replies with no records leave it unchanged.
     */
    private AgentListBean agentListBean;
    /**
     * Starts empty so that it matches the initial empty-name request made in onCreate.
     */
    private String latestSearch = "";
    private SelectAgentAdapter selectAgentAdapter;
    @BindView(R.id.layout_back)
    ConstraintLayout layout_back;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_agent);
        ButterKnife.bind(this);
        showStatusBar(true);
        selectAgentAdapter = new SelectAgentAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(this));
        clinicListview.setAdapter(selectAgentAdapter);
        getAgentList("", "");
        selectAgentAdapter.setItemClick(new SelectAgentAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                // The position is resolved against agentListBean, not the adapter. Both were set
                // from the same reply, so the posted name and id belong to the clicked row.
                EventBus.getDefault().post(new UpdateSelectAgentBean( agentListBean.getData().getRecords().get(position).getAgentName(),agentListBean.getData().getRecords().get(position).getAgentId()));
                finish();
            }
        });
        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends no request. latestSearch keeps the last non-empty text,
                // and the list keeps those results.
                if (!TextUtils.isEmpty(s)) {

                    getAgentList(s.toString(), "");
                }


            }
        });
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getAgentList(String searchContent, String id) {
        // The text is recorded before the request goes out, so each reply can be checked against
        // the newest search. For example, type "a" then "ab": the reply for "a" finds latestSearch
        // equal to "ab" and is ignored.
        latestSearch = searchContent;

        // Typing "ab" sends agentName=ab, an empty status, page 1 and pageSize 100. Only the first
        // 100 matches are ever listed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentName", searchContent);
        map.put("status", "");
        map.put("page", "1");
        map.put("pageSize", "100");
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BAgentList, map, new RequestUtil.RequestCallBack() {
            // A network failure hides the overlay and shows a toast; editing the search retries.
            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutLoading.setVisibility(View.GONE);
                        Toast.makeText(SelectAgentActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void response(String json) {
                Log.e("DTQ", "getAgentList" + "  =" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // Only code 1 counts as success. Any other code shows the reply's msg field as
                    // a toast.
                    if (jsonObject.optInt("code") == 1) {
                        // Parsing happens on the callback thread. Only the view updates are posted
                        // to the UI thread.
                        AgentListBean bean = new Gson().fromJson(json, AgentListBean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply for an older search text is dropped.
                                if (!searchContent.equals(latestSearch)) {
                                    return;
                                }
                                // With zero records, the overlay stays visible, shows the no-data
                                // text and stops the spinner. The adapter and agentListBean keep
                                // their previous contents.
                                if (bean.getData().getRecords().size() == 0) {
                                    tvNodata.setVisibility(View.VISIBLE);
                                    layoutLoading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    return;
                                }
                                // Stored before setData so that later clicks index the same record
                                // list the adapter is given.
                                agentListBean = bean;
                                layoutLoading.setVisibility(View.GONE);
                                selectAgentAdapter.setData(bean.getData().getRecords());
                            }
                        });

                    } else {
                        // Unlike the success path, this error branch does not compare the search
                        // text, so it runs for any reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layoutLoading.setVisibility(View.GONE);
                                Toast.makeText(SelectAgentActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed. The views and agentListBean stay as they
                    // were.
                    e.printStackTrace();
                }


            }

            @Override
            public void exitLogin() {

            }
        });
    }


}

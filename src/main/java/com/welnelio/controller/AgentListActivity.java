/*
 * Shows a paged, searchable list of agents and lets the user enable or disable one after a
 * confirmation dialog. Every load goes through getAgentList, which posts a request for a page of
 * 30 to a URL chosen by ControllerConfig.roleID and, on the UI thread, appends non-empty replies
 * to recordsDTOS. onResume and each edit of the search box start over at page 1, and scrolling to
 * the end asks for the next page with the same name and userId. listGeneration is bumped on each
 * restart so that replies to an earlier query are dropped. Toggling an agent goes through
 * controlSwitchDoctor, which updates that row without losing the scroll position.
 */
package com.welnelio.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.sale.AgentDetailActivity;
import com.welnelio.controller.adapter.sale.AgentManagerAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.sale.AgentListBean;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentListActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    private AgentManagerAdapter agentManagerAdapter;
    private String userId;
    /**
     * 1-based page number sent with the next request; reset to 1 on search and resume, and raised
     * only by load-more.
     */
    private int requestpagenum = 1;
    /**
     * Page count from the last non-empty reply; load-more stops once requestpagenum reaches it.
     * For example, with 3 pages the scroll on page 3 sets LOADING_END instead of asking for page
     * 4. A new search does not reset it.
     */
    private int sumpage = 1;
    /**
     * The list handed to the adapter. Each non-empty response to the latest search or resume
     * appends to it; a search or a resume clears it first.
     */
    private List<AgentListBean.DataDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    /**
     * Bumped by every search and resume; getAgentList captures the value, and a successful reply
     * whose captured value no longer matches is discarded, so a slow reply to an old query cannot
     * append to the new list.
     */
    private int listGeneration;
    /**
     * Query of the latest request, reused by load-more so that the next page belongs to the same
     * search.
     */
    private String lastAgentName = "";
    private String lastUserId = "";
    private AgentListBean agentListBean;

    /**
     * Kept in a field so the button listeners, which are built before the dialog exists, can
     * dismiss it.
     */
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welnelio.controller.R.layout.activity_agent_list);
        showStatusBar(true);
        ButterKnife.bind(this);

        // May be null when the extra is absent; onResume treats null and empty alike as no user
        // filter.
        userId = getIntent().getStringExtra("userId");

        // The adapter must exist before any listener below can fire, since scroll callbacks and
        // reply handling both use it.
        initAdapter();

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a new request. Clearing the list, returning to page 1 and
                // bumping the generation here makes replies to earlier edits be ignored. An
                // emptied box reloads the unfiltered list, and a search always sends an empty
                // userId.
                recordsDTOS.clear();
                requestpagenum = 1;
                listGeneration++;
                if (TextUtils.isEmpty(s)) {
                    getAgentList("", "");
                } else {
                    getAgentList(s.toString(), "");
                }
            }
        });

        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clinicListview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onDownRefreshMore() {

            }

            @Override
            public void onUpLoadMore() {
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // Compares the page last asked for with sumpage; with sumpage 1, the first scroll
                // to the bottom only shows the end state.
                if (requestpagenum >= sumpage) {
                    agentManagerAdapter.setLoadState(agentManagerAdapter.LOADING_END);
                } else {
                    agentManagerAdapter.setLoadState(agentManagerAdapter.LOADING);
                    requestpagenum++;
                    getAgentList(lastAgentName, lastUserId);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and again each time the user comes back, for example from
        // AgentDetailActivity. This makes it both the first load and a refresh that drops the
        // current list and loads page 1 without the search text, even if the box is not empty.
        requestpagenum = 1;
        listGeneration++;
        if (!TextUtils.isEmpty(userId)) {
            recordsDTOS.clear();
            getAgentList("", userId);
        } else {
            recordsDTOS.clear();
            getAgentList("", "");
        }

    }

    private void initAdapter() {

        agentManagerAdapter = new AgentManagerAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(this));
        clinicListview.setAdapter(agentManagerAdapter);
        // clickDetail reads the agent from the adapter's data, while switchCallback reads
        // recordsDTOS; both are indexed by the adapter position.
        agentManagerAdapter.setAgentInterf(new AgentManagerAdapter.AgentInter() {
            @Override
            public void clickDetail(int position) {
                Intent intent = new Intent(AgentListActivity.this, AgentDetailActivity.class);
                intent.putExtra("agentId", agentManagerAdapter.getData().get(position).getAgentId());
                startActivity(intent);
            }

            @Override
            public void switchCallback(boolean isForbidon, int position) {
                Log.e("DTQ", "isForbidon = " + isForbidon + "  position = " + position);
                String string1 = isForbidon ? "确定禁用" : "确定启用";
                // The title uses the record at this position in the shown list, e.g.
                // "确定禁用" + name + "吗?".
                String string = string1 + recordsDTOS.get(position).getAgentName() + "吗?";
                customDialog = new CommonCustomDialog.Builder(AgentListActivity.this)
                        .setTitle(string)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                customDialog.dismiss();

                            }
                        })
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        customDialog.dismiss();
                                        if (isForbidon) {
                                            // The request holds only the agent id; whether the
                                            // agent ended up disabled or enabled is read from the
                                            // reply's msg in controlSwitchDoctor.
                                            controlSwitchDoctor(recordsDTOS.get(position).getAgentId(), position);
                                        } else {
                                            controlSwitchDoctor(recordsDTOS.get(position).getAgentId(), position);
                                        }


                                    }
                                }).create();
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            }
        });
    }

    private void controlSwitchDoctor(String agentId, int position) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("agentId", agentId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BagentDisableEnable, stringObjectMap, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ", "禁用 response = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 1 changes the UI. Other codes, unparsable replies and network
                    // failures leave the row unchanged and show nothing.
                    if (jsonObject.optInt("code") == 1) {
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The exact msg "禁用成功" marks the row as disabled; any other
                                // message on success marks it enabled.
                                if (msg.equals("禁用成功")) {
                                    agentManagerAdapter.setJinyongPosition(position);
                                } else {
                                    agentManagerAdapter.setQiyongPosition(position);
                                }

                                // The layout manager's state is saved before the adapter is set
                                // again and restored after, so the list keeps its scroll position
                                // across the rebind.
                                Parcelable scrollState = clinicListview.getLayoutManager().onSaveInstanceState();
                                clinicListview.setAdapter(agentManagerAdapter);
                                clinicListview.getLayoutManager().onRestoreInstanceState(scrollState);
                                agentManagerAdapter.notifyDataSetChanged();

                                Toast.makeText(AgentListActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void exitLogin() {

            }
        });

    }

    public void getAgentList(String agentName, String userId) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // status is always sent empty and pageSize is fixed at 30; the page number is sent as a
        // string.
        stringObjectMap.put("agentName", agentName);
        stringObjectMap.put("status", "");
        stringObjectMap.put("page", requestpagenum + "");
        stringObjectMap.put("pageSize", "30");
        lastAgentName = agentName;
        lastUserId = userId;
        // Captured before the request so the reply can be checked against any search or resume
        // that happens while it is in flight.
        final int generation = listGeneration;
        String url = "";
        // Role "400000" uses the sales URL without userId, and "600000" uses the business URL and
        // adds userId; no other role sets a URL.
        if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleAgentList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            stringObjectMap.put("userId", userId);
            url = BusinessConstantUrl.BAgentList;
        }
        RequestUtil.getInstance().requestTokenPost(url, stringObjectMap, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ", "getAgentList  =" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("code") == 1) {
                        // Parsing happens in the callback; only the list and view changes are
                        // posted to the UI thread.
                        AgentListBean bean = new Gson().fromJson(json, AgentListBean.class);
                        agentListBean = bean;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (generation != listGeneration) {
                                    return;
                                }

                                // An empty page shows the no-data text and stops the spinner.
                                // sumpage and recordsDTOS are left as they were, and the adapter
                                // is given the current list.
                                if (bean.getData().getRecords().size() == 0) {
                                    tvNodata.setVisibility(View.VISIBLE);
                                    layoutLoading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    agentManagerAdapter.setData(recordsDTOS);
                                } else {
                                    layoutLoading.setVisibility(View.GONE);
                                    // For example, a reply with pages 4 and 30 records sets
                                    // sumpage to 4 and grows the list by 30. The adapter receives
                                    // the same list object each time.
                                    sumpage = bean.getData().getPages();
                                    recordsDTOS.addAll(bean.getData().getRecords());
                                    agentManagerAdapter.setData(recordsDTOS);
                                }

                            }
                        });

                    } else {
                        // Error replies skip the generation check, so an error for a stale query
                        // still hides the loading layer and shows its msg.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                layoutLoading.setVisibility(View.GONE);
                                Toast.makeText(AgentListActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is handled the same way as a network failure.
                    showLoadFailure();
                }
            }

            @Override
            public void onFailure(IOException e) {
                showLoadFailure();
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * Shared by parse and network failures; hides the loading layer and shows a generic toast on
     * the UI thread.
     */
    private void showLoadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutLoading.setVisibility(View.GONE);
                Toast.makeText(AgentListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

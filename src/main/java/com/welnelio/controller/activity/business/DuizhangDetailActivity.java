/*
 * Pages through the orders of one reconciliation and acts on single rows. getOrderList posts id,
 * agentId, reconciliationName and the page number, with a page size of 30, to
 * BReconciliationOrderList; it appends each page to recordsDTOS and hands the whole list to the
 * adapter. The scroll listener asks for the next page until requestpagenum reaches sumpage.
 * Payment confirmation and express-number replacement go through BusinessManager and, on success,
 * call reload, which resets paging and clears the rows before fetching page 1 again. Adapter
 * positions index recordsDTOS, so the two must stay in step.
 */
package com.welnelio.controller.activity.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.controller.adapter.agent.DuiZhangDetailAdapter;
import com.welnelio.controller.bean.business.BDuiZhangDetailBean;
import com.welnelio.controller.manager.BusinessManager;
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

/**
 * Orders of one reconciliation, opened from DuiZhangCenterActivity's row with the extras id,
 * agentId, reconciliationName and name. Rows open the purchase order, confirm its payment,
 * replace its express number or show its logistics, as DingHuoDanActivity does for role 600000.
 */
public class DuizhangDetailActivity extends BaseActivity {

    private RecyclerView listview;
    private AVLoadingIndicatorView loading;
    private TextView tvNodata;
    private ConstraintLayout layoutLoading;
    private DuiZhangDetailAdapter duiZhangDetailAdapter;
    private CommonCustomDialog customDialog;
    private BeiZhuDialog beiZhuDialog;

    private String id;
    private String agentId;
    private String reconciliationName;
    /**
     * requestpagenum is the 1-based page last asked for. sumpage is the page count from the latest
     * reply; it starts at 1, so no second page is requested before a first reply arrives.
     */
    private int requestpagenum = 1;
    private int sumpage = 1;
    /**
     * Rows of every page loaded so far, in the order handed to the adapter.
     */
    private List<BDuiZhangDetailBean.DataDTO.RecordsDTO> recordsDTOS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duizhang_detail);
        showStatusBar(true);
        id = getIntent().getStringExtra("id");
        agentId = getIntent().getStringExtra("agentId");
        reconciliationName = getIntent().getStringExtra("reconciliationName");
        setTitleVisible(true, getIntent().getStringExtra("name"));
        listview = findViewById(R.id.listview_duizhang_detail);
        loading = findViewById(R.id.loading);
        tvNodata = findViewById(R.id.tv_nodata);
        layoutLoading = findViewById(R.id.layout_loading);

        duiZhangDetailAdapter = new DuiZhangDetailAdapter(listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(duiZhangDetailAdapter);
        duiZhangDetailAdapter.setDuizhangDetailCallback(new DuiZhangDetailAdapter.DuizhangDetailCallBack() {
            @Override
            public void seeDetail(int position) {
                Intent intent = new Intent(DuizhangDetailActivity.this, DingHuoDanDetailActivity.class);
                // position indexes recordsDTOS, and the row's caseId selects the purchase order to
                // open.
                intent.putExtra("caseId", recordsDTOS.get(position).getCaseId());
                startActivity(intent);
            }

            @Override
            public void sureFukuan(int position) {
                // piliangFukuan takes a batch of ids; this path always sends exactly one.
                showDialog(new String[]{recordsDTOS.get(position).getId()});
            }
        });
        duiZhangDetailAdapter.setTihuan(new DuiZhangDetailAdapter.Tihuan() {
            @Override
            public void tihuan(String orderId) {
                // The adapter hands over the order id itself rather than a position.
                showTihuanDialog(orderId);
            }
        });
        duiZhangDetailAdapter.setWuiu(new DuiZhangDetailAdapter.SeeWuliu() {
            @Override
            public void seeWuliu(String sfid) {
                Intent intent = new Intent(DuizhangDetailActivity.this, SFActivity.class);
                // The express id goes to SFActivity for the logistics view.
                intent.putExtra("sfid", sfid);
                startActivity(intent);
            }
        });

        listview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                // The counter is raised before getOrderList reads it. For example, with sumpage 3,
                // a scroll at page 2 raises it to 3 and loads that page; a scroll at page 3 only
                // sets the end state.
                if (requestpagenum >= sumpage) {
                    duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING_END);
                } else {
                    duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING);
                    requestpagenum++;
                    getOrderList();
                }
            }

            // Pulling down does nothing; the list is rebuilt only through reload after a row
            // changes.
            @Override
            public void onDownRefreshMore() {

            }
        });

        getOrderList();
    }

    /**
     * Loads page requestpagenum of the reconciliation's orders and appends it to the rows shown.
     */
    private void getOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("agentId", agentId);
        map.put("reconciliationName", reconciliationName);
        // The map holds only strings, so the page number and page size are sent as text.
        map.put("page", requestpagenum + "");
        map.put("pageSize", "30");
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BReconciliationOrderList, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "reconciliationOrderList response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 counts as success. optInt gives 0 when code is absent, so such a
                    // reply takes the toast branch, and optString gives an empty message when msg
                    // is absent.
                    if (jsonObject.optInt("code") == 1) {
                        // Gson parses on the callback thread; only the view work is posted to the
                        // main thread.
                        BDuiZhangDetailBean detailBean = new Gson().fromJson(response, BDuiZhangDetailBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty result means no data only on page 1. An empty later
                                // page takes the else branch, appends nothing and still refreshes
                                // sumpage.
                                if (requestpagenum == 1 && detailBean.getData().getRecords().size() == 0) {
                                    tvNodata.setVisibility(View.VISIBLE);
                                    layoutLoading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                } else {
                                    layoutLoading.setVisibility(View.GONE);
                                    // sumpage is taken from every reply, so a changed page count
                                    // applies from the next scroll.
                                    sumpage = detailBean.getData().getPages();
                                    recordsDTOS.addAll(detailBean.getData().getRecords());
                                    // The whole accumulated list is passed each time, not just the
                                    // new page.
                                    duiZhangDetailAdapter.setData(recordsDTOS);
                                    duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING_COMPLETE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DuizhangDetailActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed; no toast is shown and the load
                    // state is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed later page steps the counter back so the next scroll asks for
                        // it again; for example, a failure at page 3 returns it to 2, and the next
                        // scroll requests 3. A failure on page 1 only stops the spinner.
                        if (requestpagenum > 1) {
                            requestpagenum--;
                            duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING_COMPLETE);
                        } else {
                            loading.hide();
                        }
                        Toast.makeText(DuizhangDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Reloads from page 1 after a row changed on the server.
     */
    private void reload() {
        // Resetting to 1 before the request lets an empty reply show the no-data text. sumpage
        // keeps its old value until that reply arrives.
        requestpagenum = 1;
        recordsDTOS.clear();
        getOrderList();
    }

    private void showDialog(String[] ids) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认付款吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes at once; the result arrives later as a toast, and only
                        // a success reloads the list so that the paid row shows its new state.
                        customDialog.dismiss();
                        BusinessManager.getInstance().piliangFukuan(ids, new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DuizhangDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        reload();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DuizhangDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).create();
        // This stops only outside touches from closing the dialog, leaving the two buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Replaces the express number of one purchase order, as DingHuoDanActivity does, without the
     * scan button.
     */
    private void showTihuanDialog(String orderId) {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String beizhu) {
                // The check reads the dialog's input text rather than the beizhu argument; an
                // empty input keeps the dialog open and toasts a prompt.
                if (TextUtils.isEmpty(beiZhuDialog.getInputTxt())) {
                    Toast.makeText(DuizhangDetailActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed on both outcomes, and only success reloads the list.
                BusinessManager.getInstance().tihuanDinghuodan(orderId, beiZhuDialog.getInputTxt().toString(), new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DuizhangDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                reload();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DuizhangDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.show();
        // These setters run after show(). They turn the number input on and the remark and
        // showSamoma parts off, then set hint and title, leaving a single input.
        beiZhuDialog.showFactoryInputDanhao(true);
        beiZhuDialog.showBeizhu(false);
        beiZhuDialog.showSamoma(false);
        beiZhuDialog.setHint("请输入单号");
        beiZhuDialog.setTitle("替换单号");
    }
}

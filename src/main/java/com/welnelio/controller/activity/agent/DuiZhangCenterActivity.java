/*
 * Shows a paged, filterable list of DuiZhangBean records and lets the user open, launch or delete
 * one. Every reload goes through getDuiZhangData, which sends the current status, page number and
 * agentName to AgentManager and appends each returned page to recordsDTOS, the list handed to
 * DuiZhangAdapter. Tab clicks, search edits, onResume and a successful launch or delete all reset
 * requestpagenum to 1 and clear recordsDTOS before reloading. The scroll listener asks for further
 * pages until sumpage is reached. requestSerial ties each reply to the page-1 load it belongs to,
 * so late replies from an older filter or search are dropped.
 */
package com.welnelio.controller.activity.agent;

import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.business.AddDuiChangActivity;
import com.welnelio.controller.activity.business.DuizhangDetailActivity;
import com.welnelio.controller.adapter.agent.DuiZhangAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DuiZhangBean;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangCenterActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layout_back;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_weifaqi)
    TextView tvWeifaqi;

    @BindView(R.id.tv_yifaqi)
    TextView tvYifaqi;

    @BindView(R.id.tv_yiqueren)
    TextView tvYiqueren;

    @BindView(R.id.tv_beibohui)
    TextView tvBeibohui;

    @BindView(R.id.duizhang_list)
    RecyclerView duizhangList;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;

    @BindView(R.id.search_name)
    EditText search_name;

    /**
     * Set by every success callback before the stale-reply check, so it can hold a reply that was
     * never shown.
     */
    private DuiZhangBean duiZhangBean;

    /**
     * 1-based page most recently requested. Load-more increments it before requesting, and a
     * failed load-more steps it back.
     */
    private int requestpagenum = 1;

    /**
     * Total pages from the last non-empty reply. Starting at 1 means a scroll before any data
     * arrives hits the end check at once.
     */
    private int sumpage = 1;

    /**
     * Accumulates records across pages. It is cleared before each page-1 load, and this same
     * instance is passed to the adapter each time.
     */
    List<DuiZhangBean.DataDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    private DuiZhangAdapter duiZhangAdapter;

    /**
     * Tab filter sent with every load, empty for the All tab. Load-more, search, the dialogs and
     * onResume reuse it, so they stay on the selected tab.
     */
    private String status = "";

    /**
     * Search text, or empty once the box is cleared. It stays null until the watcher first fires,
     * so the first loads send null.
     */
    private String agentName;

    /**
     * Incremented by every page-1 load; responses from an older load are not applied.
     */
    private int requestSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_zhang_center);
        // Fills the @BindView fields and wires the @OnClick handler through
        // DuiZhangCenterActivity_ViewBinding. This must follow setContentView, and every view
        // field is null before it.
        ButterKnife.bind(this);
        showStatusBar(true);
        duiZhangAdapter = new DuiZhangAdapter(duizhangList);
        duizhangList.setLayoutManager(new LinearLayoutManager(this));
        duizhangList.setAdapter(duiZhangAdapter);
        // The All tab starts selected, matching the empty initial status.
        tvAll.setSelected(true);

        // Row callbacks pass adapter positions, which are resolved through
        // duiZhangAdapter.getData().
        duiZhangAdapter.setSeeDetailCallback(new DuiZhangAdapter.SeeDetailCallBack() {
            @Override
            public void seeDetail(int position) {
                Intent intent = new Intent(DuiZhangCenterActivity.this,DuizhangDetailActivity.class);
                intent.putExtra("id",duiZhangAdapter.getData().get(position).getId());
                intent.putExtra("agentId",duiZhangAdapter.getData().get(position).getAgentClinicId());
                // The reconciliation name goes out under both the reconciliationName and name
                // extras.
                intent.putExtra("reconciliationName",duiZhangAdapter.getData().get(position).getReconciliationName());
                intent.putExtra("name",duiZhangAdapter.getData().get(position).getReconciliationName());
                startActivity(intent);
            }

            @Override
            public void startDuiZhang(int position) {
                // Type 1 makes showDialog launch the record.
                showDialog("确定要发起吗",duiZhangAdapter.getData().get(position).getId(),1);
            }

            @Override
            public void checkDuiZhangHan(int position, int count) {
                // With a count of zero or less, a toast is shown instead of opening
                // DuiZhangHanActivity.
                if (count > 0){
                    Intent intent = new Intent(DuiZhangCenterActivity.this,DuiZhangHanActivity.class);
                    intent.putExtra("id",duiZhangAdapter.getData().get(position).getId());
                    intent.putExtra("name",duiZhangAdapter.getData().get(position).getReconciliationName());
                    startActivity(intent);
                }else {
                    Toast.makeText(DuiZhangCenterActivity.this,"该对账函无订单，无法查看",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void deleteDuiZhang(int position) {
                // Any type other than 1 makes showDialog delete the record.
                showDialog("确定删除吗？",duiZhangAdapter.getData().get(position).getId(),2);
            }
        });
        // Hides the bottom layout for that one role ID. roleID must be non-null here, or equals
        // throws.
        if (ControllerConfig.roleID.equals("600000")){
            layout_bottom.setVisibility(View.GONE);
        }

        duizhangList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // Stops at the last known page. For example, with sumpage 3, scrolling requests
                // pages 2 and 3, and the next scroll only sets LOADING_END.
                if (requestpagenum >= sumpage) {
                    duiZhangAdapter.setLoadState(duiZhangAdapter.LOADING_END);
                    return;
                }
                duiZhangAdapter.setLoadState(duiZhangAdapter.LOADING);
                // Incremented before the request. The fail handler in getDuiZhangData undoes this
                // if the page cannot be loaded.
                requestpagenum = requestpagenum + 1;
                getDuiZhangData("",status,requestpagenum+"");
            }

            @Override
            public void onDownRefreshMore() {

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
                // TextUtils.isEmpty treats null and "" alike, so both give an empty agentName.
                if (TextUtils.isEmpty(s)) {
                    agentName = "";
                }else{
                    agentName = s.toString();
                }
                // Every edit starts a fresh page-1 load. Because each one takes a new serial, only
                // the reply to the latest keystroke is applied.
                requestpagenum = 1;
                recordsDTOS.clear();
                getDuiZhangData("",status,requestpagenum+"");
            }
        });

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Holds only the most recently shown dialog. The request callbacks dismiss it through this
     * field, not through their own dialog argument.
     */
    private CommonCustomDialog customDialog;

    /**
     * Builds a confirm dialog bound to one record id. Confirming does not close it: it stays open
     * until BusinessManager answers. On success, the list reloads from page 1 and the returned
     * message is shown. On failure, only the error is shown.
     */
    private void showDialog(String title,String id,int type) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1){
                            BusinessManager.getInstance().BreconciliationLaunch(id, new BusinessManager.BusinessCallback<String>() {
                                @Override
                                public void success(String successBean) {
                                    // runOnUiThread runs the block at once on the main thread and
                                    // posts it otherwise, so these view updates work whatever
                                    // thread the callback uses.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            // The page reset and clear must come before the
                                            // reload, or the fresh page-1 records would be
                                            // appended after the old ones.
                                            requestpagenum = 1;
                                            recordsDTOS.clear();
                                            getDuiZhangData("",status,requestpagenum+"");
                                            Toast.makeText(DuiZhangCenterActivity.this,successBean,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void fail(String errorMsg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            Toast.makeText(DuiZhangCenterActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }else {
                            BusinessManager.getInstance().BreconciliationDelete(id, new BusinessManager.BusinessCallback<String>() {
                                @Override
                                public void success(String successBean) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            requestpagenum = 1;
                                            recordsDTOS.clear();
                                            getDuiZhangData("",status,requestpagenum+"");
                                            Toast.makeText(DuiZhangCenterActivity.this,successBean,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void fail(String errorMsg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            Toast.makeText(DuiZhangCenterActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .create();
        // Touching outside cannot cancel the dialog. Only its buttons or the request callbacks
        // close it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Requests one page and applies the reply on the main thread. The status argument hides the
     * field of the same name. agentName is read when the call is made. Page-1 loads take a new
     * serial, and later pages reuse the current one. For example, with requestSerial at 4, a tab
     * click gives serial 5, so a pending page-2 reply tagged 4 returns early.
     */
    private void getDuiZhangData(String agentId, String status ,String pageNum) {
        final int serial = "1".equals(pageNum) ? ++requestSerial : requestSerial;
        AgentManager.getInstance().getDuiZhangList(agentId, status, new AgentManager.AgentCallback<DuiZhangBean>() {
            @Override
            public void success(DuiZhangBean successBean) {
                duiZhangBean = successBean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (serial != requestSerial) {
                            return;
                        }
                        // An empty reply for any page, first or later, hides the list and shows
                        // tv_nodata and layout_loading. It leaves sumpage and recordsDTOS
                        // unchanged.
                        if (successBean.getData().getRecords().size() == 0) {
                            duizhangList.setVisibility(View.INVISIBLE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            layout_loading.setVisibility(View.VISIBLE);
                        } else {
                            duizhangList.setVisibility(View.VISIBLE);
                            // sumpage is refreshed from each non-empty reply, so a shrinking
                            // result set lowers the load-more limit.
                            sumpage = successBean.getData().getPages();
                            recordsDTOS.addAll(successBean.getData().getRecords());
                            // Re-sets the same accumulated list, so the adapter sees every page
                            // loaded since the last clear.
                            duiZhangAdapter.setData(recordsDTOS);
                            layout_loading.setVisibility(View.GONE);
                        }
                        // Runs on both branches, so the indicator is hidden whether or not any
                        // records came back.
                        loading.hide();
                    }
                });
            }

            // A failed load shows the error, steps the page counter back for a load-more and hides
            // the loading indicator.
            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (serial != requestSerial) {
                            return;
                        }
                        // For example, if page 3 fails, requestpagenum returns to 2 and the next
                        // scroll asks for 3 again. A page-1 failure leaves it at 1.
                        if (!"1".equals(pageNum)) {
                            requestpagenum = Integer.parseInt(pageNum) - 1;
                        }
                        // Re-sets the records loaded so far, so the list keeps its earlier pages
                        // after a failed load-more.
                        duiZhangAdapter.setData(recordsDTOS);
                        loading.hide();
                        Toast.makeText(DuiZhangCenterActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, pageNum,agentName);
    }

    /**
     * Every click resets requestpagenum to 1, including the add button, which does not reload
     * itself. Each tab selects only its own TextView, stores its status code, clears the records
     * and loads page 1.
     */
    @OnClick({R.id.tv_add_duizhangdan, R.id.tv_all, R.id.tv_weifaqi, R.id.tv_yifaqi, R.id.tv_yiqueren, R.id.tv_beibohui})
    public void onClick(View view) {
        requestpagenum = 1;
        switch (view.getId()) {
            // Opens the add-reconciliation screen.
            case R.id.tv_add_duizhangdan:
                startActivity(new Intent(this, AddDuiChangActivity.class));
                break;
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvWeifaqi.setSelected(false);
                tvYifaqi.setSelected(false);
                tvYiqueren.setSelected(false);
                tvBeibohui.setSelected(false);
                // status is stored as well as passed, so later load-more, search and onResume
                // requests keep this filter.
                status = "";
                recordsDTOS.clear();
                getDuiZhangData("","",requestpagenum+"");
                break;
            case R.id.tv_weifaqi:
                tvAll.setSelected(false);
                tvWeifaqi.setSelected(true);
                tvYifaqi.setSelected(false);
                tvYiqueren.setSelected(false);
                tvBeibohui.setSelected(false);
                status = "0";
                recordsDTOS.clear();
                getDuiZhangData("","0",requestpagenum+"");
                break;
            case R.id.tv_yifaqi:
                tvAll.setSelected(false);
                tvWeifaqi.setSelected(false);
                tvYifaqi.setSelected(true);
                tvYiqueren.setSelected(false);
                tvBeibohui.setSelected(false);
                status = "1";
                recordsDTOS.clear();
                getDuiZhangData("","1",requestpagenum+"");
                break;
            case R.id.tv_yiqueren:
                tvAll.setSelected(false);
                tvWeifaqi.setSelected(false);
                tvYifaqi.setSelected(false);
                tvYiqueren.setSelected(true);
                tvBeibohui.setSelected(false);
                status = "2";
                recordsDTOS.clear();
                getDuiZhangData("","2",requestpagenum+"");
                break;
            case R.id.tv_beibohui:
                tvAll.setSelected(false);
                tvWeifaqi.setSelected(false);
                tvYifaqi.setSelected(false);
                tvYiqueren.setSelected(false);
                tvBeibohui.setSelected(true);
                status = "9";
                recordsDTOS.clear();
                getDuiZhangData("","9",requestpagenum+"");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first page load of the screen comes from here. It
        // also refreshes the list on return from the detail, add and other screens.
        requestpagenum = 1;
        recordsDTOS.clear();
        getDuiZhangData("",status,requestpagenum+"");
    }
}

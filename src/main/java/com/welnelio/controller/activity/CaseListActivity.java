/*
 * Shows a paged, searchable list of patient cases for the signed-in role and routes each row's
 * action buttons to other screens, dialogs or server calls. ControllerConfig.roleID decides the
 * labels of the four text filters and which endpoint getCaseList posts to. It also decides whether
 * role 500000 gets a tab bar instead of those filters. The fields homeStatus, caseName,
 * requestpagenum, sumpage and recordsDTOS are the shared state behind every load: filter, tab and
 * search changes restart at page 1 with cleared rows, and scrolling to the end appends the next
 * page. For role 500000 with homeStatus 6 the rows come from the exchange list instead, and
 * getShenheList converts them into case rows. Several row actions post UpdateCaseList through
 * EventBus, which this activity also receives, so it reloads page 1.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.agent.CreateOrderActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.business.SureDinghuoDanActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.center.PlanActivity;
import com.welnelio.controller.adapter.BingliAdapter;
import com.welnelio.controller.bean.CaseListBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ExchangBean;
import com.welnelio.controller.bean.agent.HuanhuoBean;
import com.welnelio.controller.bean.agent.UpdateHuanhuo;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.manager.CenterManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with EventBus from onCreate to onDestroy, so updateList and update can reload the
 * list when UpdateCaseList or UpdateHuanhuo is posted.
 */
public class CaseListActivity extends BaseActivity {

    /**
     * Overlay over the list. The no-data paths make it visible with the spinner hidden and show
     * tv_nodata, a loaded page hides it, and the text-filter clicks show it with the spinner
     * running.
     */
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.layout_select)
    ConstraintLayout layoutSelect;
    @BindView(R.id.search_name)
    EditText searchName;

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;

    /**
     * First of the four text filters. onCreate puts them into textViewList in the order tvHandle,
     * tvConfirm, tvComlete, tvAll, so their index 0 to 3 is the position that setTextUI and fangda
     * use.
     */
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_comlete)
    TextView tvComlete;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Shown only for role 500000, where onCreate hides layout_text; initTitle fills it from tabs.
     */
    @BindView(R.id.layout_tab)
    TabLayout layout_tab;
    @BindView(R.id.layout_text)
    ConstraintLayout layout_text;


    /**
     * Created in initAdapter, which also wires every row button callback; it is given recordsDTOS
     * through setData.
     */
    private BingliAdapter bingliAdapter;
    @BindView(R.id.data_list)
    RecyclerView dataList;

    /**
     * Index order matters here: onClick passes 0 to 3 to setTextUI, and onCreate derives the same
     * positions from homeStatus.
     */
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * One-based number of the page last requested. It is reset to 1 on filter, tab, search and
     * UpdateCaseList reloads, raised by the scroll listener, and lowered again by getCaseList when
     * a later page fails.
     */
    private int requestpagenum = 1;
    /**
     * Page count from the most recent loaded reply; the scroll listener stops asking for pages
     * once requestpagenum reaches it. Example: with sumpage 3, scrolling asks for pages 2 and 3,
     * then shows the end state.
     */
    private int sumpage = 1;
    private CaseListBean mCaseListBean;
    /**
     * Shared by showJiajiDialog, showExitDialog and showDialog. Each rebuilds it, and their button
     * handlers dismiss through this field, so they close whichever of these dialogs was built
     * last.
     */
    private CommonCustomDialog customDialog;
    /**
     * Case chosen in the upload callback. The picker result reaches onActivityResult without any
     * case id, so the upload reads it from here.
     */
    private String centerFujianCaseId;
    /**
     * Created only in onCreate's role 500000 branch; onActivityResult shows it as the upload
     * progress dialog.
     */
    private SimpleDialog simpleDialog;
    /**
     * Tab order is fixed by onTabSelected, which maps positions to homeStatus: 0 to 1, 1 to 2, 2
     * to 7, 3 to 3, 4 to 4 and 5 to 5. Position 6 stores homeStatus 0 (all cases); position 7
     * stores 6, as the 售后审核 tile does, and loads the exchange review list. Reordering these labels means changing that mapping and
     * initTitle's selection too.
     */
    private String[] tabs = {"待通过", "待出方案", "待拒绝", "被驳回", "复诊到期", "终诊", "全部病例", "售后审核"};
    /**
     * Current filter sent as homeStatus. Together with role 500000, the value 6 switches every
     * reload path to the exchange list. Tab selection and the text filters overwrite it, while
     * paging, search and updateList read it.
     */
    private int homeStatus;
    /**
     * Exchange records of the latest getShenheList reply, in the same order as the rows built from
     * them. A row position therefore indexes straight into this list when the review screen is
     * opened.
     */
    private List<ExchangBean.DataDTO.RecordsDTO> exList = new ArrayList<>();
    /**
     * Text of the search box, or empty for no name filter. Paging and tab changes reuse it, so
     * they keep the search.
     */
    private String caseName = "";
    /**
     * Rows shown by the adapter. getCaseList pages are appended to it, so each restart at page 1
     * clears it first; the exchange list replaces it in exchange mode.
     */
    List<CaseListBean.DataDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    /**
     * Incremented for every case-list request; only the response of the latest request is shown.
     */
    private int caseListGeneration;

    /**
     * Reads the starting filter and fires the first load. It then sets up the adapter, the
     * role-specific filter UI, the search box and endless paging.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle);
        showStatusBar(true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Without the extra, the screen starts on homeStatus 1.
        homeStatus = intent.getIntExtra("homeStatus", 1);

        // This homeStatus 6 plus role 500000 test recurs in paging, search and updateList, each
        // time choosing the exchange list over getCaseList.
        if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
            getShenheList("");
        } else {
            getCaseList("", "", "", "", "" + homeStatus, "", "", "", "" + requestpagenum);
        }
        initAdapter();

        // Order must match the positions used by setTextUI and onClick: 0 tvHandle, 1 tvConfirm, 2
        // tvComlete, 3 tvAll.
        textViewList.add(tvHandle);
        textViewList.add(tvConfirm);
        textViewList.add(tvComlete);
        textViewList.add(tvAll);
        if (ControllerConfig.roleID.equals("200000")) {//管理
            tvHandle.setText("待处理");
            tvConfirm.setText("待确认");
            tvComlete.setText("已完成");
            tvAll.setText("全部病例");

        } else if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {//社区
            tvHandle.setText("待确认");
            tvConfirm.setText("医生待确认");
            tvComlete.setText("待出方案");
            tvAll.setText("待发/收货");

            // Converts homeStatus to a text filter index. onClick sends homeStatus 6 for tvComlete
            // in these roles, so 6 maps to 2; otherwise 1 to 4 map to 0 to 3. Example: homeStatus
            // 4 gives position 3, tvAll. Other values above 4 select nothing in setTextUI.
            int position = 0;
            if (homeStatus == 6) {
                position = 2;
            } else {
                position = homeStatus - 1;
            }
            setTextUI(position);
        } else if (ControllerConfig.roleID.equals("500000")) {//中心
            // Role 500000 filters by tab instead of the text filters.
            layout_tab.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            initTitle(homeStatus);
            simpleDialog = new SimpleDialog(CaseListActivity.this, R.style.loading_dialog);

        } else if (ControllerConfig.roleID.equals("400000")) {//销售
            tvHandle.setText("待通过");
            tvConfirm.setText("待出方案");
            tvComlete.setText("医生待确认");
            tvAll.setText("待发/收货");
            int position = 0;
            // onClick sends homeStatus 7 for tvAll in this role, so 7 selects position 3; 1 to 4
            // map to 0 to 3 as above, e.g. 3 gives tvComlete.
            if (homeStatus == 7) {
                position = 3;
            } else {
                position = homeStatus - 1;
            }
            setTextUI(position);

        } else if (ControllerConfig.roleID.equals("600000")) {//经销商
            tvHandle.setText("待确认");
            tvConfirm.setText("经销商待确认");
            tvComlete.setText("待发货");
            tvAll.setText("待收货");

        } else if (ControllerConfig.roleID.equals("700000")) {//生产商
            tvHandle.setText("待发货");
            tvConfirm.setText("待收货");
            tvComlete.setText("全部病例");
            // Only three filters remain for this role, and tvComlete still sends homeStatus 3
            // through onClick.
            tvAll.setVisibility(View.GONE);
        }
        initEdit();
        // Endless paging: each time the list is scrolled to the end, the next page is requested
        // with the current filter and search text.
        dataList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                //上拉加载更多
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // When requestpagenum already equals the last page, only the end marker is shown.
                // Example: requestpagenum 2 and sumpage 2 stops here; requestpagenum 1 and sumpage
                // 2 goes on to load page 2.
                if (requestpagenum >= sumpage) {
                    bingliAdapter.setLoadState(bingliAdapter.LOADING_END);
                } else {
                    bingliAdapter.setLoadState(bingliAdapter.LOADING);
                    // Raised before the request. If this page fails, getCaseList's onFailure
                    // lowers it again, so the next scroll retries the same page.
                    requestpagenum++;
                    // In exchange mode the reply goes through updateHuanhuoCaseList, which
                    // replaces the rows with the new page instead of appending.
                    if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
                        getShenheList(caseName);
                    } else {
                        getCaseList("", "", caseName, "", "" + homeStatus, "", "", "", "" + requestpagenum);
                    }

                }
            }

            @Override
            public void onDownRefreshMore() {
                //下拉刷新更多
            }
        });
    }

    /**
     * Builds the role 500000 tab bar, selects the tab for the starting homeStatus, and only then
     * attaches the listener.
     */
    private void initTitle(int homeStatus) {
        Log.e("DTQ", "position = " + homeStatus);
        for (int i = 0; i < tabs.length; i++) {
            layout_tab.addTab(layout_tab.newTab().setText(tabs[i]));
        }

        // Maps the starting homeStatus to a tab position, the reverse of onTabSelected: 1 and 2 go
        // to tabs 0 and 1, 7 to tab 2, and 6 to tab 7.
        if (homeStatus == 1 || homeStatus == 2) {
            layout_tab.getTabAt(homeStatus - 1).select();

        } else if (homeStatus == 7) {
            layout_tab.getTabAt(2).select();

        } else if (homeStatus == 6) {
            layout_tab.getTabAt(7).select();
        } else {
            // Covers 0, 3, 4 and 5, whose tab position equals the value. homeStatus must stay
            // below 8 here, since getTabAt returns null past the last tab.
            layout_tab.getTabAt(homeStatus).select();
        }


        // Attached after the initial select, so selecting the starting tab does not fire a second
        // request on top of the one onCreate already sent.
        layout_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change restarts at page 1 and keeps the current search text.
                requestpagenum = 1;
                layout_tab.getTabAt(tab.getPosition()).select();
                int homeStatus = 0;
                if (tab.getPosition() == 0) {
                    homeStatus = 1;
                } else if (tab.getPosition() == 1) {
                    homeStatus = 2;
                } else if (tab.getPosition() == 2) {
                    homeStatus = 7;
                } else if (tab.getPosition() == 3) {
                    homeStatus = 3;
                } else if (tab.getPosition() == 4) {
                    homeStatus = 4;
                } else if (tab.getPosition() == 5) {
                    homeStatus = 5;
                } else if (tab.getPosition() == 6) {
                    // The all-cases tab sends an empty homeStatus, which makes getCaseList paint
                    // every text filter black.
                    homeStatus = 0;
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "", "", "", "", "" + requestpagenum);

                } else if (tab.getPosition() == 7) {
                    // The review tab clears nothing here. updateHuanhuoCaseList replaces the rows
                    // because it reads the field that is set to 6 just below.
                    homeStatus = 6;
                    getShenheList(caseName);

                }
                // The field is updated before the request, so later scrolling, searching and event
                // refreshes use the newly chosen filter. Tabs 6 and 7 have sent their own request.
                CaseListActivity.this.homeStatus = homeStatus;
                // Tabs 0 to 5 clear the rows and request with the mapped status; e.g. tab 2 sends
                // homeStatus "7".
                if (tab.getPosition() < 6) {
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "" + homeStatus, "", "", "", "" + requestpagenum);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the exchange list for the given name at the current requestpagenum and turns each
     * exchange record into a case row the adapter can show. Replies carry no caseListGeneration
     * check, so every reply that arrives is applied.
     */
    private void getShenheList(String caseName) {
        UserInfoManager.getInstance().searchExchangeList(caseName, "", "", "1", "" + requestpagenum,
                "30", new UserInfoManager.ExchangCallback() {
                    @Override
                    public void exchangeListResult(ExchangBean exchangBean) {
                        Log.e("DTQ", "ExchangBean  = " + exchangBean);
                        // Each exchange record becomes a CaseListBean row: exchangeStatusName is
                        // shown as the latest status name, createTime as the update time, and
                        // agentRemarks as remarks.
                        List<CaseListBean.DataDTO.RecordsDTO> list = new ArrayList<>();
                        // exList is replaced, not extended, so its index i matches list index i.
                        // After updateHuanhuoCaseList replaces the rows, it also matches the
                        // adapter row at position i.
                        exList.clear();
                        exList.addAll(exchangBean.getData().getRecords());
                        Log.e("DTQ", "exList = " + exList.size());
                        for (int i = 0; i < exList.size(); i++) {
                            CaseListBean.DataDTO.RecordsDTO recordsDTO = new CaseListBean.DataDTO.RecordsDTO();
                            recordsDTO.setCaseId(exList.get(i).getCaseId());
                            recordsDTO.setLatestStatusName(exList.get(i).getExchangeStatusName());
                            recordsDTO.setTreatmentStatusName(exList.get(i).getTreatmentStatusName());
                            recordsDTO.setCaseName(exList.get(i).getCaseName());
                            recordsDTO.setCaseGender(exList.get(i).getCaseGender());
                            recordsDTO.setCaseAge(exList.get(i).getCaseAge());
                            recordsDTO.setUserName(exList.get(i).getUserName());
                            recordsDTO.setClinicName(exList.get(i).getClinicName());
                            recordsDTO.setDoctorName(exList.get(i).getDoctorName());
                            recordsDTO.setCaseUpdateTime(exList.get(i).getCreateTime());
                            // Every converted row gets the same fixed latestStatus, "66", whatever
                            // its exchange status.
                            recordsDTO.setLatestStatus("66");
                            recordsDTO.setRemarks(exList.get(i).getAgentRemarks());
                            recordsDTO.setCoreRemarks(exList.get(i).getCoreRemarks());
                            list.add(recordsDTO);
                        }


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page leaves recordsDTOS and the adapter untouched and
                                // only shows the no-data overlay.
                                if (list.size() == 0) {
                                    layout_loading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    // The reply's page count becomes sumpage, which bounds the
                                    // scroll listener.
                                    updateHuanhuoCaseList(list, exchangBean.getData().getPages());
                                    layout_loading.setVisibility(View.GONE);

                                }
                            }
                        });

                    }

                    @Override
                    public void fail(String errorcode) {
                        // Failure empties both lists and the adapter, so no row is left pointing
                        // into a stale exList.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                exList.clear();
                                recordsDTOS.clear();
                                bingliAdapter.setData(recordsDTOS);
                                layout_loading.setVisibility(View.VISIBLE);
                                loading.hide();
                                tv_nodata.setVisibility(View.VISIBLE);
                                Toast.makeText(CaseListActivity.this, errorcode, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Marks the filter at position as selected and enlarges it, deselecting the rest. A position
     * outside 0 to 3 deselects all and skips fangda, so any earlier enlargement stays.
     */
    private void setTextUI(int position) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {
                textViewList.get(i).setSelected(true);
                fangda(i);
            } else {
                textViewList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Animates the chosen filter to 110% size over 300 ms and returns every other filter to normal
     * size over 100 ms.
     */
    private void fangda(int fangdaPosition) {
        Log.e("DTQ", "fangdaPosition = " + fangdaPosition);
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == fangdaPosition) {
                textViewList.get(i).animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();

            } else {
                textViewList.get(i).animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
        }
    }

    /**
     * Every edit starts a new request at once, with no delay, from page 1. Rows are cleared first,
     * so results from different search texts are not mixed.
     */
    private void initEdit() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Search restarts paging, so the next scroll after a new search asks for page 2 of
                // the new results.
                requestpagenum = 1;
                // Clearing the box resets caseName to empty, so later paging and tab changes stop
                // filtering by name.
                if (TextUtils.isEmpty(editable)) {
                    caseName = "";
                    recordsDTOS.clear();

                    if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
                        getShenheList("");
                    } else {
                        getCaseList("", "", "", "", "" + homeStatus, "", "", "", "" + requestpagenum);

                    }


                } else {
                    // Stored before the request, so paging and tab changes reuse this text.
                    caseName = editable.toString();
                    recordsDTOS.clear();

                    if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
                        getShenheList(caseName);
                    } else {
                        getCaseList("", "", caseName, "", "" + homeStatus, "", "", "", "" + requestpagenum);

                    }

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires each row callback of BingliAdapter to a screen, dialog or server call. Callbacks that
     * take a position read the row at that index from bingliAdapter.getData(), recordsDTOS or
     * exList.
     */
    private void initAdapter() {
        bingliAdapter = new BingliAdapter(dataList);
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(bingliAdapter);
        bingliAdapter.setItemListener(new BingliAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, String caseId, int position) {
                Intent intent = new Intent(CaseListActivity.this, CaseDetailActivity.class);
                intent.putExtra("caseId", caseId);
                Log.e("DTQ9900", "00000 ----------- = " + System.currentTimeMillis());
                startActivity(intent);
            }
        });

        bingliAdapter.setSeeLogInter(new BingliAdapter.SeeLogInter() {
            @Override
            public void seeLog(String caseID) {
                Intent intent = new Intent(CaseListActivity.this, PatientLogActivity.class);
                intent.putExtra("caseId", caseID);
                startActivity(intent);
            }
        });

        // Confirming a case opens the same order-creation screen as createDinghuodan below.
        bingliAdapter.setSureCaseInter(new BingliAdapter.SureCaseInter() {
            @Override
            public void sureCase(String caseId) {
                Intent intent = new Intent(CaseListActivity.this, CreateOrderActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setBeiZhuCaseInter(new BingliAdapter.BeiZhuInter() {
            @Override
            public void beizhu(String caseId, String oldRemark) {
                // Edits the case remark. The dialog closes only on success and stays open on
                // failure. The list is not reloaded, so the row keeps showing its old remark until
                // the next load.
                BeiZhuDialog beiZhuDialog = new BeiZhuDialog(CaseListActivity.this);
                beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String str) {
                        CenterManager.getInstance().setBeizhu(caseId, str, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        beiZhuDialog.dismiss();
                                        Toast.makeText(CaseListActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                            @Override
                            public void fail(String errorCode) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseListActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });
                beiZhuDialog.show();
                beiZhuDialog.setEditText(oldRemark);
            }
        });

        bingliAdapter.setMakeFanganInter(new BingliAdapter.MakeFanganInter() {
            @Override
            public void makeFangan(String caseId, int position) {
                // isBohui is true when the row's latestStatus is "4"; only then is the row's
                // remarks text passed as bohuiReason.
                boolean isBohui = bingliAdapter.getData().get(position).getLatestStatus().equals("4");
                Intent intent = new Intent(CaseListActivity.this, PlanActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isBohui", isBohui);
                if (isBohui) {
                    intent.putExtra("bohuiReason", bingliAdapter.getData().get(position).getRemarks());
                }
                intent.putExtra("isBohui", isBohui);
                startActivity(intent);
            }
        });

        bingliAdapter.setQuerenshouhuoInter(new BingliAdapter.QuerenshouhuoInter() {
            @Override
            public void querenshouhuoInter(String caseId) {
                showDialog(caseId);
            }
        });

        bingliAdapter.setSureDinghuodanInter(new BingliAdapter.SureDinghuodanInter() {
            @Override
            public void sureDinghuodanInter(String caseId) {
                Intent intent = new Intent(CaseListActivity.this, SureDinghuoDanActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setCreateDingHuoDanInter(new BingliAdapter.CreateDingHuoDanInter() {
            @Override
            public void createDinghuodan(String caseID) {
                Intent intent = new Intent(CaseListActivity.this, CreateOrderActivity.class);
                intent.putExtra("caseId", caseID);
                startActivity(intent);
            }
        });
        bingliAdapter.setSeeDinghuodanInter(new BingliAdapter.SeeDinghuodanInter() {
            @Override
            public void seeDinghuodanInter(String caseId) {
                // Only roles 300000, 300001, 600000 and 700000 open the order details; for any
                // other role the tap does nothing.
                if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")
                        || ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
                    Intent intent = new Intent(CaseListActivity.this, DingHuoDanDetailActivity.class);
                    intent.putExtra("caseId", caseId);
                    startActivity(intent);
                }
            }
        });

        bingliAdapter.setFahuoInter(new BingliAdapter.FahuoInter() {
            @Override
            public void fahuo(String caseId) {
                Intent intent = new Intent(CaseListActivity.this, SeeDingHuoDanActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });
        bingliAdapter.setBohuiInter(new BingliAdapter.BohuiInter() {
            @Override
            public void bohui(String caseId) {
                showBohuiDialog(caseId);
            }
        });
        bingliAdapter.setXiuGaiMoneyInter(new BingliAdapter.XiuGaiMoneyInter() {
            @Override
            public void xiugaiMoney(String caseId) {
                // Reuses SureDinghuoDanActivity with isModify set; sureDinghuodanInter opens the
                // same screen without the flag.
                Intent intent = new Intent(CaseListActivity.this, SureDinghuoDanActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isModify", true);
                startActivity(intent);
            }
        });
        bingliAdapter.setCenUploadFileInter(new BingliAdapter.CenUploadFileInter() {
            @Override
            public void uploadFile(String caseId, int position) {
                centerFujianCaseId = caseId;

                // A row that already has a core enclosure URL gets the view-or-replace sheet;
                // otherwise the picker opens at once.
                if (!TextUtils.isEmpty(bingliAdapter.getData().get(position).getCoreEnclosure())) {
                    centerSeeFujian(bingliAdapter.getData().get(position).getCoreEnclosure());
                } else {
                    chooseFile();
                }
            }
        });
        bingliAdapter.setCenFinalToStartInter(new BingliAdapter.CenFinalToStartInter() {
            @Override
            public void cenFinalToStartInter(String caseId) {
                showExitDialog("确定终诊重置吗？", caseId);
            }
        });
        bingliAdapter.setShenheHuanhuoIntf(new BingliAdapter.ShenheHuanhuoIntf() {
            @Override
            public void huanhuo(int position) {
                Intent intent = new Intent(CaseListActivity.this, HuanHuoActivity.class);
                intent.putExtra("isSee", true);
                // exList.get(position) is the tapped record only while the rows are the exchange
                // list built by getShenheList, whose order matches exList.
                intent.putExtra("recordsDTO", (Serializable) exList.get(position));
                intent.putExtra("isShenhe", true);
                startActivity(intent);
            }
        });
        bingliAdapter.setHuanhuoInterIntf(new BingliAdapter.HuanhuoInter() {
            @Override
            public void huanhuo(String caseId, String caseName, String orderStatus) {
                // The exchange screen needs the order id, so it is looked up by case id first; a
                // failed lookup only shows the error.
                AgentManager.getInstance().searchOrderOn(caseId, new AgentManager.AgentCallback<HuanhuoBean>() {
                    @Override
                    public void success(HuanhuoBean huanhuoBean) {
                        Intent intent = new Intent(CaseListActivity.this, HuanHuoActivity.class);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("caseName", caseName);
                        intent.putExtra("id", huanhuoBean.getData().getId());
                        intent.putExtra("status", orderStatus);
                        startActivity(intent);

                    }

                    @Override
                    public void fail(String errorCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CaseListActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
            }
        });
        bingliAdapter.setjiajiIntf(new BingliAdapter.JiajiIntf() {
            @Override
            public void jiaji(boolean isJiaji, String caseId, int position) {
                showJiajiDialog(isJiaji, caseId, position);

            }
        });
    }

    /**
     * Asks for confirmation, then calls CenterManager.jiaji. On success it flips the row's
     * isUrgent flag locally instead of reloading.
     */
    private void showJiajiDialog(boolean isJiaji, String caseId, int position) {
        String name = isJiaji ? "确认加急吗？" : "确认取消加急吗";
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(name)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same jiaji call is made for both setting and clearing; isJiaji only
                        // picks the dialog title and the local flag value.
                        CenterManager.getInstance().jiaji(caseId, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseListActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                        // Example: confirming with isJiaji true sets the
                                        // recordsDTOS row at position to "1", and false sets "0";
                                        // notifyDataSetChanged then redraws.
                                        if (isJiaji) {
                                            recordsDTOS.get(position).setIsUrgent("1");
                                        } else {
                                            recordsDTOS.get(position).setIsUrgent("0");
                                        }
                                        bingliAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorCode) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseListActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                }).create();

        customDialog.show();
    }

    /**
     * Bottom sheet for a row that already has an enclosure: item 0 opens urlStr in a viewer
     * through ACTION_VIEW, and item 1 picks a new file.
     */
    private void centerSeeFujian(String urlStr) {
        BottomDialog dialog = new BottomDialog(CaseListActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
            @Override
            public void clickItem(int position) {
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(urlStr);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (position == 1) {
                    chooseFile();
                }
            }
        });

        dialog.setTop1Text("查看已上传附件");
        dialog.setTop2Text("上传附件");
        dialog.show();
    }

    /**
     * Opens the system picker for a file of any type; request code 200 ties the result to
     * onActivityResult.
     */
    private void chooseFile() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_DEFAULT);
        getContentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContentIntent.setType("*/*");
        startActivityForResult(getContentIntent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled pick, are passed over.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // The upload takes a path, so the content URI is resolved first; the display name
                // is only logged.
                String path = ContentUriUtil.getPath(this, uri);
                String name = ContentUriUtil.getFileRealNameFromUri(this, uri);
                Log.e("DTQ", "chooseFile path = " + path + " name = " + name);
                // A URI that resolves to no path shows the file-choice error and uploads nothing.
                if (!TextUtils.isEmpty(path)) {
                    simpleDialog.setContent("文件上传中...");
                    simpleDialog.show();
                    // The upload is started on a new thread; its callback posts the dialog
                    // dismissal and the toast back with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoManager.getInstance().uploadEnclosureFile(path, centerFujianCaseId, new RequestUtil.UploadBitmapCallBack() {
                                @Override
                                public void bitmapCallBack(String url) {

                                    Log.e("DTQ", "uploadEnclosureFile url = " + url);
                                    // An empty URL from the upload counts as failure.
                                    if (!TextUtils.isEmpty(url)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                simpleDialog.dismiss();
                                                Toast.makeText(CaseListActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                simpleDialog.dismiss();
                                                Toast.makeText(CaseListActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }).start();

                } else {
                    Toast.makeText(this, "文件选择错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Collects a rejection reason and sends it with bohuiCase. On success, UpdateCaseList is
     * posted, and updateList here turns it into a page 1 reload.
     */
    private void showBohuiDialog(String caseId) {
        BeiZhuDialog dialog = new BeiZhuDialog(CaseListActivity.this);
        dialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String str) {
                BusinessManager.getInstance().bohuiCase(caseId, str, new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        EventBus.getDefault().post(new UpdateCaseList(true));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CaseListActivity.this, successBean, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CaseListActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }
        });
        dialog.show();
        dialog.setTitle("驳回原因");
        dialog.setEditHint("请输入驳回原因");
    }

    /**
     * Confirms the action named by tip for one case, then calls setFinaleToStart. Success posts
     * UpdateCaseList, so this list reloads.
     */
    private void showExitDialog(String tip, String caseId) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(tip)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CenterManager.getInstance().setFinaleToStart(caseId, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                        Toast.makeText(CaseListActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                            @Override
                            public void fail(String errorCode) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        Toast.makeText(CaseListActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });

                    }
                }).create();
        customDialog.show();


    }

    /**
     * Confirms receipt for a case by posting its caseId to the ConfirmReceiptPurchaseOrder
     * endpoint.
     */
    private void showDialog(String caseId) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认收货吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        params.put("caseId", caseId);
                        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.ConfirmReceiptPurchaseOrder,
                                params, new RequestUtil.RequestCallBack() {
                                    @Override
                                    public void response(String resopnse) {
                                        Log.e("DTQ", "确认收货 response = " + resopnse);
                                        try {
                                            // Any reply that parses as JSON dismisses the dialog,
                                            // triggers the reload and shows the reply's msg; the
                                            // code field is not read here.
                                            JSONObject object = new JSONObject(resopnse);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    customDialog.dismiss();
                                                    EventBus.getDefault().post(new UpdateCaseList(true));
                                                    Toast.makeText(CaseListActivity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Network failure closes the dialog with a fixed error toast
                                    // and does not reload.
                                    @Override
                                    public void onFailure(IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                customDialog.dismiss();
                                                Toast.makeText(CaseListActivity.this, "确认收货失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void exitLogin() {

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
        // Only the two buttons can close this dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Posts one page request to the endpoint for the current role. For the latest request only, it
     * appends the page to recordsDTOS or shows the no-data overlay. pageSize is always "30".
     */
    private void getCaseList(String clinicId, String caseId, String caseName, String latestStatus,
                             String homeStatus, String doctorId, String clinicName, String doctorName, String page) {

        Log.e("DTQ", "homeStatus = " + homeStatus);
        // An empty homeStatus, sent by the all-cases tab, colours no filter. Any other value must
        // be an integer string, since it is parsed for updateTextColor.
        if (TextUtils.isEmpty(homeStatus)) {
            tvHandle.setTextColor(getResources().getColor(R.color.black));
            tvConfirm.setTextColor(getResources().getColor(R.color.black));
            tvComlete.setTextColor(getResources().getColor(R.color.black));
            tvAll.setTextColor(getResources().getColor(R.color.black));
        } else {
            updateTextColor(Integer.parseInt(homeStatus));

        }

        String url = "";
        Map<String, String> params = new HashMap<>();
        params.put("clinicId", clinicId);
        params.put("caseId", caseId);
        params.put("caseName", caseName);
        params.put("latestStatus", latestStatus);
        params.put("homeStatus", homeStatus);
        params.put("doctorId", doctorId);
        params.put("clinicName", clinicName);
        params.put("doctorName", doctorName);
        params.put("page", page);
        params.put("pageSize", "30");
        Log.e("DTQ", "getCaseList    homeStatus= " + homeStatus);
        // An unknown role leaves url empty.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = ClinincManagerConstansUrl.AgentCaseList;
        } else if (ControllerConfig.roleID.equals("200000")) {
            url = ClinincManagerConstansUrl.CaseList;
        } else if (ControllerConfig.roleID.equals("500000")) {
            url = CenterConstantUrl.CenterCaseList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleCaseList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BCaseList;
        } else if (ControllerConfig.roleID.equals("700000")) {
            url = FactoryConstantUrl.FactoryCaseList;
        }
        Log.e("DTQ", "getCaseList URL = " + url);
        // Taken before sending, so each reply knows its request. Example: typing "a" sends request
        // 5 and "ab" sends request 6; if request 5 answers last, its generation 5 no longer equals
        // 6 and its page is dropped.
        final int generation = ++caseListGeneration;

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getCaseList response= " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 1 is read as success; other codes show the no-data overlay.
                    if (object.optInt("code") == 1) {
                        CaseListBean bean = new Gson().fromJson(response, CaseListBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (generation != caseListGeneration) {
                                    return;
                                }
                                // An empty page leaves recordsDTOS as it is and only shows the
                                // no-data overlay.
                                if (bean.getData().getRecords().size() == 0) {
                                    layout_loading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    // Holds only the latest non-empty page. The enclosure check in
                                    // the upload callback reads the adapter rows instead.
                                    mCaseListBean = bean;
                                    updateCaseList(bean);
                                    layout_loading.setVisibility(View.GONE);

                                }
                            }
                        });
                    } else {
                        // Non-success codes show the no-data overlay; this path has no generation
                        // check.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout_loading.setVisibility(View.VISIBLE);
                                        loading.hide();
                                        tv_nodata.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    }


                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, and the list and overlay stay as
                    // they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Steps the page counter back only when the failed request was for the
                        // page now counted and that page is above 1. Example: a failed page 3
                        // request turns 3 into 2, so the next scroll asks for page 3 again; a
                        // failed page 1 request changes nothing.
                        if (requestpagenum > 1 && page.equals("" + requestpagenum)) {
                            requestpagenum--;
                        }
                        // Unlike the no-data paths, a network failure hides the overlay, so the
                        // existing rows stay visible.
                        layout_loading.setVisibility(View.GONE);
                        loading.hide();
                        Toast.makeText(CaseListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void exitLogin() {

            }
        });


    }

    /**
     * Appends the page and updates sumpage. Callers clear recordsDTOS before page 1, so the list
     * grows page by page.
     */
    private void updateCaseList(CaseListBean bean) {
        sumpage = bean.getData().getPages();
        recordsDTOS.addAll(bean.getData().getRecords());
        bingliAdapter.setData(recordsDTOS);
    }

    /**
     * In exchange mode the rows are replaced by this page. Otherwise, e.g. when an UpdateHuanhuo
     * event arrives under another filter, the converted rows are appended after the existing ones.
     */
    private void updateHuanhuoCaseList(List<CaseListBean.DataDTO.RecordsDTO> list, int pages) {
        if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
            sumpage = pages;
            recordsDTOS.clear();
            recordsDTOS.addAll(list);
            bingliAdapter.setData(recordsDTOS);
        } else {
            sumpage = pages;
            recordsDTOS.addAll(list);
            bingliAdapter.setData(recordsDTOS);
        }

    }

    /**
     * Handles the back area and the four text filters. Each filter shows the overlay with the
     * spinner, selects its text, sets homeStatus, clears the rows and loads page 1 with the
     * current search text.
     */
    @OnClick({R.id.layout_back, R.id.tv_handle, R.id.tv_confirm, R.id.tv_comlete, R.id.tv_all, R.id.search_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_handle:
                layout_loading.setVisibility(View.VISIBLE);
                loading.show();
                setTextUI(0);
                homeStatus = 1;
                recordsDTOS.clear();
                requestpagenum = 1;
                getCaseList("", "", caseName, "", "" + 1, "", "", "", "" + requestpagenum);
                break;
            case R.id.tv_confirm:
                layout_loading.setVisibility(View.VISIBLE);
                loading.show();
                setTextUI(1);
                homeStatus = 2;

                recordsDTOS.clear();
                requestpagenum = 1;
                getCaseList("", "", caseName, "", "" + 2, "", "", "", "" + requestpagenum);

                break;

            case R.id.tv_comlete:
                layout_loading.setVisibility(View.VISIBLE);
                loading.show();
                setTextUI(2);
                requestpagenum = 1;
                // In roles 300000 and 300001 the third filter sends homeStatus 6. It still goes
                // through getCaseList, because the exchange path also needs role 500000.
                if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
                    homeStatus = 6;
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "" + 6, "", "", "", "" + requestpagenum);
                } else {
                    homeStatus = 3;
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "" + 3, "", "", "", "" + requestpagenum);
                }


                break;
            case R.id.tv_all:
                layout_loading.setVisibility(View.VISIBLE);
                loading.show();
                setTextUI(3);
                requestpagenum = 1;
                // Role 400000's fourth filter sends homeStatus 7 and every other role sends 4;
                // updateTextColor highlights tvAll for both.
                if (ControllerConfig.roleID.equals("400000")) {
                    homeStatus = 7;
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "" + homeStatus, "", "", "", "" + requestpagenum);
                } else {
                    homeStatus = 4;
                    recordsDTOS.clear();
                    getCaseList("", "", caseName, "", "" + homeStatus, "", "", "", "" + requestpagenum);
                }


                break;
            // Tapping the search box needs no action here; typing is handled by the TextWatcher in
            // initEdit.
            case R.id.search_name:

                break;

        }
    }

    /**
     * Highlights the text filter for a homeStatus value in common_orange and paints the rest
     * black: 1 tvHandle, 2 tvConfirm, 3 or 6 tvComlete, 4 or 7 tvAll. Other values such as 0 or 5
     * change nothing. Example: homeStatus 7 from the role 400000 tvAll filter makes tvAll orange.
     */
    private void updateTextColor(int type) {

        switch (type) {
            case 1:
                tvHandle.setTextColor(getResources().getColor(R.color.common_orange));
                tvConfirm.setTextColor(getResources().getColor(R.color.black));
                tvComlete.setTextColor(getResources().getColor(R.color.black));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                tvHandle.setTextColor(getResources().getColor(R.color.black));
                tvConfirm.setTextColor(getResources().getColor(R.color.common_orange));
                tvComlete.setTextColor(getResources().getColor(R.color.black));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
            case 6:
                tvHandle.setTextColor(getResources().getColor(R.color.black));
                tvConfirm.setTextColor(getResources().getColor(R.color.black));
                tvComlete.setTextColor(getResources().getColor(R.color.common_orange));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
            case 7:
                tvHandle.setTextColor(getResources().getColor(R.color.black));
                tvConfirm.setTextColor(getResources().getColor(R.color.black));
                tvComlete.setTextColor(getResources().getColor(R.color.black));
                tvAll.setTextColor(getResources().getColor(R.color.common_orange));
                break;
        }


    }

    /**
     * Runs on the main thread. It clears the rows and requests page 1 of the current homeStatus
     * again without the search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateCaseList updateCaseList) {
        // An UpdateCaseList with isNeedUpdate false is ignored.
        if (updateCaseList.isNeedUpdate()) {
            requestpagenum = 1;
            recordsDTOS.clear();

            if (homeStatus == 6 && ControllerConfig.roleID.equals("500000")) {
                getShenheList("");
            } else {
                getCaseList("", "", "", "", "" + homeStatus, "", "", "", "" + requestpagenum);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Pairs with the register call in onCreate; without it, EventBus would keep delivering events
     * to this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the exchange list without search text at the current requestpagenum, which this
     * handler does not reset, whatever filter is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateHuanhuo list) {
        getShenheList("");
    }
}

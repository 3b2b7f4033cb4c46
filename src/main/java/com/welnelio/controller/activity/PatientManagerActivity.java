/*
 * Shows a paged list of cases, fetched from a server endpoint chosen by the current role id, with
 * a name search box and two pick lists (clinic and status) that share one overlay list. Every
 * keystroke in the search box and every pick resets the page counter to 1, clears resultList and
 * calls getCaseList. Scrolling to the end asks for the next page until sumpage is reached.
 * getCaseList tags each page-1 request with caseListRequestId so replies for older searches are
 * dropped, and updateCaseList appends accepted records and sets the row callbacks. A row's
 * attachment upload goes through the system file picker: the case id waits in centerFujianCaseId
 * until onActivityResult uploads the file on a background thread.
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
import com.welnelio.controller.adapter.ClinicSelectAdapter;
import com.welnelio.controller.bean.CaseListBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ListClinicBean;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.bean.agent.HuanhuoBean;
import com.welnelio.controller.manager.AgentManager;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
病例列表页面：按当前角色加载病例列表，支持姓名搜索、诊所筛选和状态（特征）筛选，分页加载。
*/
public class PatientManagerActivity extends BaseActivity {

    @BindView(R.id.data_list)
    RecyclerView dataList;

    @BindView(R.id.search_name)
    EditText searchName;

    @BindView(R.id.layout_zhensuo)
    ConstraintLayout layoutZhensuo;
    @BindView(R.id.layout_status)
    ConstraintLayout layoutStatus;

    @BindView(R.id.tv_zhensuo)
    TextView tv_zhensuo;

    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Overlay that holds the shared selection list. The clinic and status headers open it, and a
     * pick or a tap on view_cover closes it.
     */
    @BindView(R.id.layout_select)
    ConstraintLayout layout_select;

    @BindView(R.id.selectlist)
    RecyclerView selectlist;

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;

    @BindView(R.id.view_cover)
    View view_cover;

    /**
     * Made visible together with tv_nodata when a reply has no records or a non-1 code. It is
     * hidden again only after a non-empty page arrives.
     */
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Displays resultList and sends each row action back to the listeners set in initAdapter and
     * updateCaseList.
     */
    private BingliAdapter bingliAdapter;

    private ClinicSelectAdapter clinicSelectAdapter;

    /**
     * 1-based page number of the most recent list request. Load-more raises it before requesting,
     * and a failed request lowers it again so the same page can be retried.
     */
    private int requestpagenum = 1;
    /**
     * Total page count from the last non-empty reply; load-more stops once requestpagenum reaches
     * it.
     */
    private int sumpage = 1;

    private CaseListBean caseListBean;

    /**
     * Generation counter for list queries. It rises only when page 1 is requested, so replies
     * carrying an older value are ignored.
     */
    private int caseListRequestId;

    private CommonCustomDialog customDialog;

    /**
     * Case id of the row whose upload button was tapped, kept here because the file picker returns
     * its result later in onActivityResult.
     */
    private String centerFujianCaseId;
    private SimpleDialog simpleDialog;

    /**
     * Binds the views before anything else because every later step touches them. A non-empty
     * doctorId extra narrows the list to that doctor and hides both filter headers, so the
     * selection overlay can't be opened on that path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_manager);
        ButterKnife.bind(this);
        showStatusBar(true);
        selectedDoctorId = getIntent().getStringExtra("doctorId");
        if (!TextUtils.isEmpty(selectedDoctorId)) {
            layoutZhensuo.setVisibility(View.GONE);
            layoutStatus.setVisibility(View.GONE);
        }
        Log.e("DTQ", "selectedDoctorId = " + selectedDoctorId);
        // The first page is requested with only the doctor id as filter; requestpagenum is still 1
        // at this point.
        getCaseList("", "", "", "", "", selectedDoctorId, requestpagenum + "");

        initAdapter();
        initSelectData();
        // Progress dialog reused by onActivityResult while a chosen file uploads.
        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);

        view_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_select.setVisibility(View.GONE);
            }
        });

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit starts a fresh query: the list is emptied, the page is reset to 1 and the
            // current clinic and status filters are sent with the new name. Because this is a
            // page-1 request it raises caseListRequestId, so a reply for an earlier keystroke that
            // arrives late is discarded.
            @Override
            public void afterTextChanged(Editable s) {
                resultList.clear();
                bingliAdapter.setData(resultList);
                requestpagenum = 1;
                getCaseList(selectedClinicId, "", searchName.getText().toString(), selectedTeheng, "", selectedDoctorId, requestpagenum + "");
            }
        });

        // Role 700000 also loses the clinic header, leaving only the status filter.
        if (ControllerConfig.roleID.equals("700000")) {
            layoutZhensuo.setVisibility(View.GONE);
        }


        dataList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                // 上拉加载
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // Example: with sumpage 3, requestpagenum 3 only sets the end state and sends
                // nothing; requestpagenum 2 becomes 3 and page "3" is requested with the current
                // filters. Page requests after page 1 keep the current caseListRequestId, so they
                // are accepted unless a new search starts meanwhile.
                if (requestpagenum >= sumpage) {
                    bingliAdapter.setLoadState(bingliAdapter.LOADING_END);// 没有数据
                } else {
                    bingliAdapter.setLoadState(bingliAdapter.LOADING);//loading
                    requestpagenum++;
                    getCaseList(selectedClinicId, "", searchName.getText().toString(), selectedTeheng, "", selectedDoctorId, requestpagenum + "");
                }
            }

            @Override
            public void onDownRefreshMore() {
                // 下拉刷新
            }
        });
    }

    /**
     * selectClinicName and selectClinicID are parallel: the same index gives a clinic's label and
     * its id, and index 0 is the catch-all entry with an empty id.
     */
    private List<String> selectClinicName = new ArrayList<>();
    private List<String> selectClinicID = new ArrayList<>();
    private List<String> selectTezheng = new ArrayList<>();
    /**
     * Status labels used only for role 200000; index 0 is the catch-all entry and is not sent as a
     * filter value.
     */
    private String[] tezheng = {"全部特征", "牙列拥挤", "牙列间隙", "前突", "开颌", "前牙反颌", "后牙反颌", "深覆盖"};

    /**
     * Fills the two pick lists. Role 200000 reads its clinics from the cached user info and uses
     * the fixed tezheng labels. Every other role fetches clinics from the server in the background
     * and builds the status labels from the cached case status data.
     */
    private void initSelectData() {
        if (ControllerConfig.roleID.equals("200000")) {
            List<UserInfo.DataDTO.ClinicListDTO> clinicList = UserInfoManager.getInstance().getUserInfo().getData().getClinicList();
            // The catch-all entry is added only when the user has clinics, so an empty clinic list
            // leaves both clinic lists empty.
            if (clinicList.size() > 0) {
                selectClinicName.add("全部诊所");
                selectClinicID.add("");
                for (int i = 0; i < clinicList.size(); i++) {
                    selectClinicName.add(clinicList.get(i).getClinicName());
                    selectClinicID.add(clinicList.get(i).getClinicId());
                }
            }
            // Arrays.asList gives a fixed-size list backed by tezheng, so nothing may be added to
            // selectTezheng later on this path.
            selectTezheng = Arrays.asList(tezheng);
        } else {
            // The callback fills the clinic lists later; until it runs, or if it fails, the clinic
            // overlay shows no entries.
            UserInfoManager.getInstance().getClinicList("", "", "1", "1000", new UserInfoManager.ClinicListCallbak() {
                @Override
                public void success(ListClinicBean listClinicBean) {
                    selectClinicName.add(0, "全部诊所");
                    selectClinicID.add(0, "");
                    for (int i = 0; i < listClinicBean.getData().getRecords().size(); i++) {
                        selectClinicName.add(i + 1, listClinicBean.getData().getRecords().get(i).getClinicName());
                        selectClinicID.add(i + 1, listClinicBean.getData().getRecords().get(i).getClinicId());
                    }
                }

                @Override
                public void fail(String errorMsg) {

                }
            });
            // Built at once from the cached case status data: index 0 is the catch-all label and
            // index i+1 holds the i-th case process name.
            selectTezheng.add(0, "全部状态");
            for (int i = 0; i < UserInfoManager.getInstance().getCaseStatusBean().getData().getCaseProcess().size(); i++) {
                selectTezheng.add(i + 1, UserInfoManager.getInstance().getCaseStatusBean().getData().getCaseProcess().get(i).getDictionaryItemName());
            }
        }


    }

    /**
     * Which pick list the overlay currently shows: 1 for clinics, 2 for statuses. onClick sets it
     * and the overlay's item listener reads it.
     */
    private int selectType;

    /**
     * Creates both adapters and sets the row callbacks that don't depend on loaded data; the rest
     * are set in updateCaseList.
     */
    private void initAdapter() {
        bingliAdapter = new BingliAdapter(dataList);
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(bingliAdapter);
        bingliAdapter.setItemListener(new BingliAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, String caseId, int position) {
                Intent intent = new Intent(PatientManagerActivity.this, CaseDetailActivity.class);
                intent.putExtra("caseId", caseId);
                Log.e("DTQ9900", "00000 ----------- = " + System.currentTimeMillis());
                startActivity(intent);
            }
        });

        bingliAdapter.setSeeLogInter(new BingliAdapter.SeeLogInter() {
            @Override
            public void seeLog(String caseId) {
                Intent intent = new Intent(PatientManagerActivity.this, PatientLogActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setHuanhuoInterIntf(new BingliAdapter.HuanhuoInter() {
            @Override
            public void huanhuo(String caseId, String name, String treatmentStatus) {
                // The case is first looked up on the server, and the id returned there is passed
                // on to the next screen with the case name and treatment status.
                AgentManager.getInstance().searchOrderOn(caseId, new AgentManager.AgentCallback<HuanhuoBean>() {
                    @Override
                    public void success(HuanhuoBean huanhuoBean) {
                        Intent intent = new Intent(PatientManagerActivity.this, HuanHuoActivity.class);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("caseName", name);
                        intent.putExtra("id", huanhuoBean.getData().getId());
                        intent.putExtra("status", treatmentStatus);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PatientManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });

        bingliAdapter.setCenUploadFileInter(new BingliAdapter.CenUploadFileInter() {
            @Override
            public void uploadFile(String caseId, int position) {
                centerFujianCaseId = caseId;
                // The adapter was given resultList itself, so the row position indexes straight
                // into it. A row that already has an attachment gets a choice to view or replace
                // it; otherwise the picker opens directly.
                if (!TextUtils.isEmpty(resultList.get(position).getCoreEnclosure())) {
                    centerSeeFujian(resultList.get(position).getCoreEnclosure());
                } else {
                    chooseFile();
                }
            }
        });

        bingliAdapter.setCreateDingHuoDanInter(new BingliAdapter.CreateDingHuoDanInter() {
            @Override
            public void createDinghuodan(String caseId) {
                Intent intent = new Intent(PatientManagerActivity.this, CreateOrderActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setMakeFanganInter(new BingliAdapter.MakeFanganInter() {
            @Override
            public void makeFangan(String caseId, int position) {
                String latestStatus = bingliAdapter.getData().get(position).getLatestStatus();
                // A latest status of "4" opens the plan screen in the isBohui mode, and only then
                // is the row's remark sent along as bohuiReason.
                boolean isBohui = latestStatus.equals("4");
                Intent intent = new Intent(PatientManagerActivity.this, PlanActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isBohui", isBohui);
                if (isBohui) {
                    intent.putExtra("bohuiReason", bingliAdapter.getData().get(position).getRemarks());
                }
                intent.putExtra("isBohui", isBohui);
                startActivity(intent);
            }
        });

        bingliAdapter.setjiajiIntf(new BingliAdapter.JiajiIntf() {
            @Override
            public void jiaji(boolean isJiaji, String caseId, int postion) {
                showJiajiDialog(isJiaji, caseId, postion);
            }
        });


        // One adapter serves both pick lists; onClick swaps its data. Position 0 starts
        // highlighted, which matches the catch-all entry.
        clinicSelectAdapter = new ClinicSelectAdapter(selectlist);
        selectlist.setLayoutManager(new LinearLayoutManager(this));
        clinicSelectAdapter.setPosition(0);
        selectlist.setAdapter(clinicSelectAdapter);
        clinicSelectAdapter.setOnItemClickListener(new ClinicSelectAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(String status, int position) {
                clinicSelectAdapter.setPosition(position);
                layout_select.setVisibility(View.GONE);
                // Position 0 maps to an empty clinic id, which requests all clinics. Any other
                // position reads the id from the parallel list at that index.
                if (selectType == 1) {
                    if (position == 0) {
                        selectedClinicId = "";
                    } else {
                        selectedClinicId = selectClinicID.get(position);
                    }
                    tv_zhensuo.setText(selectClinicName.get(position));
                    tv_zhensuo.setTextColor(getResources().getColor(R.color.common_orange));
                } else if (selectType == 2) {
                    if (position == 0) {
                        selectedTeheng = "";
                    } else {
                        // The status filter is the label's index without the catch-all entry.
                        // Example: position 3 sends latestStatus "2", which is the third status
                        // label.
                        selectedTeheng = (position - 1) + "";
                    }
                    tv_status.setText(selectTezheng.get(position));
                    tv_status.setTextColor(getResources().getColor(R.color.common_orange));
                }
                // A new filter starts a fresh query from page 1 with an emptied list, like a
                // search edit.
                resultList.clear();
                bingliAdapter.setData(resultList);
                requestpagenum = 1;
                Log.e("DTQ", "selectedClinicId = " + selectedClinicId);
                // The doctor id is sent empty here. This overlay can only be opened through the
                // clinic and status headers, and onCreate hides both when a doctorId is given.
                getCaseList(selectedClinicId, "", searchName.getText().toString(), selectedTeheng, "", "", requestpagenum + "");
            }
        });


    }

    /**
     * Bottom sheet for a row that already has an attachment: item 0 opens urlStr with ACTION_VIEW
     * in whatever app handles it, and item 1 opens the file picker to upload a new file.
     */
    private void centerSeeFujian(String urlStr) {
        BottomDialog bottomDialog = new BottomDialog(PatientManagerActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
            @Override
            public void clickItem(int postion) {
                switch (postion) {
                    case 0:// 查看附件
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(urlStr));
                        startActivity(intent);
                        break;
                    case 1:
                        chooseFile();
                    default:
                        break;
                }
            }
        });
        bottomDialog.setTop1Text("查看已上传附件");
        bottomDialog.setTop2Text("上传附件");
        bottomDialog.show();
    }

    /**
     * Asks for confirmation before changing a case's urgency. isJiaji picks the wording and
     * decides the value written back into the row once the server confirms.
     */
    private void showJiajiDialog(boolean isJiaji, String caseId, int postion) {
        String title;
        if (isJiaji) {
            title = "确认加急吗？";
        } else {
            title = "确认取消加急吗";
        }
        // customDialog is shared with showDialog, so the callbacks here dismiss whichever dialog
        // the field holds when they run.
        customDialog = new CommonCustomDialog.Builder(PatientManagerActivity.this)
                .setTitle(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same server call is made for both directions; only the local row
                        // update depends on isJiaji.
                        CenterManager.getInstance().jiaji(caseId, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PatientManagerActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                        if (isJiaji) {
                                            // The row is patched in place and redrawn instead of
                                            // reloading the list, which keeps the scroll position
                                            // and the loaded pages.
                                            resultList.get(postion).setIsUrgent("1");
                                        } else {
                                            resultList.get(postion).setIsUrgent("0");
                                        }
                                        bingliAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PatientManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
     * Opens the system content picker for any MIME type. Request code 200 is the one
     * onActivityResult checks before uploading.
     */
    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        startActivityForResult(intent, 200);
    }


    /**
     * Posts one page query as form fields, using the endpoint for the current role. Page-1 calls
     * start a new query generation, and the reply is applied only if no newer page-1 call was made
     * since.
     */
    private void getCaseList(String clinicId, String caseId, String caseName, String latestStatus, String homeStatus, String doctorId, String page) {

        Map<String, String> map = new HashMap<>();
        map.put("clinicId", clinicId);
        map.put("caseId", caseId);
        map.put("caseName", caseName);
        map.put("latestStatus", latestStatus);
        map.put("homeStatus", homeStatus);
        map.put("doctorId", doctorId);
        map.put("page", page);
        // Pages are always 30 records, so sumpage and the load-more checks assume this size.
        map.put("pageSize", "30");
        Log.e("DTQ", "clinicId = " + clinicId + "latestStatus = " + latestStatus + "  caseId = " + caseId + "  caseName = " + caseName + "  homeStatus = " + homeStatus + " doctorId  = " + doctorId);
        // 按角色选择病例列表接口
        String caseListUrl = "";
        if (ControllerConfig.roleID.equals("200000")) {
            caseListUrl = ClinincManagerConstansUrl.CaseList;
        } else if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            caseListUrl = AgentConstantsUrl.AgentCaseList;
        } else if (ControllerConfig.roleID.equals("500000")) {
            caseListUrl = CenterConstantUrl.CenterCaseList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            caseListUrl = SaleConstantsUrl.SaleCaseList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            caseListUrl = BusinessConstantUrl.BCaseList;
        } else if (ControllerConfig.roleID.equals("700000")) {
            caseListUrl = FactoryConstantUrl.FactoryCaseList;
        }

        // Only page 1 starts a new generation, so a load-more reply still counts as part of the
        // search that started it.
        if (page.equals("1")) {
            caseListRequestId++;
        }
        // Captured per call so each callback can compare its own generation against the field when
        // the reply arrives.
        final int requestId = caseListRequestId;
        Log.i("DTQ", "caseListUrl = " + caseListUrl);
        RequestUtil.getInstance().requestTokenPost(caseListUrl, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String data) {
                // First check on the network callback, so outdated replies are not even parsed.
                if (requestId != caseListRequestId) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only code 1 is parsed into CaseListBean. Any other code shows the no-data
                    // view. JSON errors change nothing on screen.
                    if (jsonObject.optInt("code") == 1) {
                        Gson gson = new Gson();
                        caseListBean = gson.fromJson(data, CaseListBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread because a new search may have
                                // started between parsing and this runnable running.
                                if (requestId != caseListRequestId) {
                                    return;
                                }
                                loading.hide();
                                // An empty page keeps what is already in resultList and shows the
                                // no-data view. Example: a name search with no match has an
                                // emptied resultList, so the list ends up blank.
                                if (caseListBean.getData().getRecords().size() == 0) {
                                    bingliAdapter.setData(resultList);
                                    layout_loading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    updateCaseList(caseListBean);
                                    layout_loading.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        // A reply whose code is not 1 is still checked against the current
                        // generation before it can show the no-data view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (requestId != caseListRequestId) {
                                    return;
                                }
                                loading.hide();
                                layout_loading.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are dropped if a newer search has started since this request was
            // sent.
            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId != caseListRequestId) {
                            return;
                        }
                        loading.hide();
                        // A failed load-more undoes its page increment and returns the footer to
                        // the complete state. Example: a failed request for page 3 sets
                        // requestpagenum back to 2, so the next scroll asks for page 3 again. A
                        // failed page 1 only hides the spinner.
                        if (requestpagenum > 1) {
                            requestpagenum--;
                            bingliAdapter.setLoadState(bingliAdapter.LOADING_COMPLETE);
                        }
                    }
                });
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * Every record loaded so far for the current filters, in page order. New queries clear it, and
     * the adapter and row callbacks index into it by position.
     */
    List<CaseListBean.DataDTO.RecordsDTO> resultList = new ArrayList<>();

    /**
     * Stores the page count, appends the new records and hands the whole list to the adapter
     * again. The remaining row callbacks are set here, so they are set again on every non-empty
     * page.
     */
    private void updateCaseList(CaseListBean caseListBean) {
        sumpage = caseListBean.getData().getPages();
        resultList.addAll(caseListBean.getData().getRecords());
        bingliAdapter.setData(resultList);
        bingliAdapter.setSeeDetailCallBack(new BingliAdapter.SeeDetailInter() {
            @Override
            public void seeDetail(String caseId) {
                Intent intent = new Intent(PatientManagerActivity.this, CaseDetailActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setSeeDinghuodanInter(new BingliAdapter.SeeDinghuodanInter() {
            @Override
            public void seeDinghuodanInter(String caseId) {
                // Only roles 300000, 300001, 600000 and 700000 open the order detail; for other
                // roles the tap does nothing.
                if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001") || ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
                    Intent intent = new Intent(PatientManagerActivity.this, DingHuoDanDetailActivity.class);
                    intent.putExtra("caseId", caseId);
                    startActivity(intent);
                }
            }
        });

        bingliAdapter.setSureDinghuodanInter(new BingliAdapter.SureDinghuodanInter() {
            @Override
            public void sureDinghuodanInter(String caseId) {
                Intent intent = new Intent(PatientManagerActivity.this, SureDinghuoDanActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        bingliAdapter.setQuerenshouhuoInter(new BingliAdapter.QuerenshouhuoInter() {
            @Override
            public void querenshouhuoInter(String caseId) {
                showDialog(caseId);
            }
        });

        bingliAdapter.setBeiZhuCaseInter(new BingliAdapter.BeiZhuInter() {
            @Override
            public void beizhu(String caseId, String remark) {
                BeiZhuDialog beiZhuDialog = new BeiZhuDialog(PatientManagerActivity.this);
                beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String content) {
                        // The remark typed in the dialog is sent for this case; success shows the
                        // server's message and failure shows nothing.
                        CenterManager.getInstance().setBeizhu(caseId, content, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PatientManagerActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {

                            }
                        });
                    }
                });
                beiZhuDialog.show();
            }
        });

        bingliAdapter.setXiuGaiMoneyInter(new BingliAdapter.XiuGaiMoneyInter() {
            @Override
            public void xiugaiMoney(String caseId) {
                // Opens the same screen as the confirm action, with isModify set to true.
                Intent intent = new Intent(PatientManagerActivity.this, SureDinghuoDanActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isModify", true);
                startActivity(intent);
            }
        });


    }

    /**
     * Confirms receipt for a case: the positive button posts the case id and shows the server's
     * msg field, and a network failure shows a fixed message. In both cases the dialog held by
     * customDialog is dismissed.
     */
    private void showDialog(String caseId) {
        customDialog = new CommonCustomDialog.Builder(PatientManagerActivity.this)
                .setTitle("确认收货吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("caseId", caseId);
                        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.ConfirmReceiptPurchaseOrder, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void response(String data) {
                                Log.e("DTQ", "确认收货 response = " + data);
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            Toast.makeText(PatientManagerActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        Toast.makeText(PatientManagerActivity.this, "确认收货失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void exitLogin() {

                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).create();
        // Touches outside the dialog don't close it; only its two buttons do.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Current filter values. Search edits, load-more and overlay picks all reuse them, so a page
     * request keeps the filters of the query it extends.
     */
    private String selectedClinicId = "";
    /**
     * Holds the status index as a string, or empty for all statuses; see the overlay item listener
     * for how it is derived.
     */
    private String selectedTeheng = "";
    private String selectedDoctorId = "";

    /**
     * Header clicks: back finishes the screen, and the two filter headers open the overlay with
     * the matching list and set selectType so a pick is applied to the right filter.
     */
    @OnClick({R.id.layout_zhensuo, R.id.layout_status, R.id.layout_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_status:
                selectType = 2;
                layout_select.setVisibility(View.VISIBLE);
                clinicSelectAdapter.setData(selectTezheng);
                // Reassigning the same adapter after swapping its data makes the RecyclerView
                // rebuild its rows from the new list.
                selectlist.setAdapter(clinicSelectAdapter);
                break;
            case R.id.layout_zhensuo:
                selectType = 1;
                layout_select.setVisibility(View.VISIBLE);
                clinicSelectAdapter.setData(selectClinicName);
                selectlist.setAdapter(clinicSelectAdapter);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles the file picker result for request code 200. The content Uri is resolved to a file
     * path, and the file is uploaded for the case stored in centerFujianCaseId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                final String path = ContentUriUtil.getPath(this, uri);
                String name = ContentUriUtil.getFileRealNameFromUri(this, uri);
                Log.e("DTQ", "chooseFile path = " + path + " name = " + name);
                // An empty path means the Uri could not be resolved to a file, so nothing is
                // uploaded and only a toast is shown.
                if (!TextUtils.isEmpty(path)) {
                    simpleDialog.setContent("文件上传中...");
                    simpleDialog.show();
                    // The upload starts on a new thread, so each result has to go back to the UI
                    // thread to close the progress dialog and show the toast.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoManager.getInstance().uploadEnclosureFile(path, centerFujianCaseId, new RequestUtil.UploadBitmapCallBack() {
                                @Override
                                public void bitmapCallBack(String url) {
                                    Log.e("DTQ", "uploadEnclosureFile url = " + url);
                                    // A non-empty returned url counts as success; an empty one is
                                    // reported as a failed upload.
                                    if (!TextUtils.isEmpty(url)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                simpleDialog.dismiss();
                                                Toast.makeText(PatientManagerActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                simpleDialog.dismiss();
                                                Toast.makeText(PatientManagerActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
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

}

/*
 * Shows a paged, name-searchable list of doctors and lets the user enable or disable a doctor
 * after a confirm dialog. getDoctorList chooses an endpoint from ControllerConfig.roleID and posts
 * the filters. On a code-1 reply it stores the parsed bean in UserInfoManager and, if there are
 * records, hands them to the adapter; any other reply, a parse error or a network failure shows
 * the no-data state. Requests start from onResume, every search-text change, the keyboard search
 * action and the end-of-list scroll listener. All of these share requestpagenum, sumpage and
 * recordsDTOList. controlSwitchDoctor posts the status change and marks the row through the
 * adapter.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.DoctorManagerAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.DoctorListBean;
import com.welnelio.controller.manager.UserInfoManager;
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

public class DoctorManagerActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.search_name)
    EditText searchName;

    /**
     * Starts at 1 and is increased by the load-more callback; a name search sets it back to 1.
     * onResume reuses whatever value it has reached.
     */
    private int requestpagenum = 1;//当前页码
    /**
     * Total page count from the last non-empty successful reply; load-more stops once
     * requestpagenum reaches it.
     */
    private int sumpage = 1;
    private DoctorManagerAdapter doctorManagerAdapter;
    /**
     * Read from the "clinicName" intent extra, so it is null when the extra is absent. It is sent
     * as the clinicId parameter, and for role 600000 it also picks the endpoint.
     */
    private String clinicName;
    /**
     * The same list object is given to the adapter, so positions from adapter callbacks index
     * straight into it.
     */
    private List<DoctorListBean.DataDTO.RecordsDTO> recordsDTOList = new ArrayList<>();


    /**
     * Held in a field so the dialog's own button handlers can dismiss it; each switch toggle
     * replaces it with a new dialog.
     */
    private CommonCustomDialog customDialog;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.layout_add)
    ConstraintLayout layout_add;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_manager);
        showStatusBar(true);
        // Binding must follow setContentView, because the binder searches the decor view for the
        // ids.
        ButterKnife.bind(this);

        clinicName = getIntent().getStringExtra("clinicName");
        Log.e("DTQ", "clinicName = " + clinicName);


        // The adapter must exist before the scroll listener below can call setLoadState on it.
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
                // Every text change sends a request, even for empty text. It keeps the clinic
                // filter and starts again at page 1.
                String str = s.toString();
                requestpagenum = 1;
                getDoctorList(clinicName,"", "", "", "", str, requestpagenum+"");
            }
        });

        searchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both IME_ACTION_SEARCH and 0 (IME_NULL, as sent for a hardware Enter key) reach
                // the block. When event is null the code falls through to default and returns
                // false, so the action is not consumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                    case 0:
                        if (null != event) {
                            // Empty text sends no request here, but the key event is still
                            // consumed.
                            if (!TextUtils.isEmpty(v.getText())) {
                                recordsDTOList.clear();
                                requestpagenum = 1;
                                getDoctorList(clinicName,"", "", "", "", v.getText().toString(), requestpagenum+"");
                            }
                            return true;
                        }

                    default:
                        break;
                }
                return false;
            }
        });


        // Only roles "600000" and "400000" get the add entry; for the others layout_add keeps the
        // visibility set in the layout.
        if (ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("400000")){
            layout_add.setVisibility(View.VISIBLE);
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DoctorManagerActivity.this,AddDoctorActivity.class);
                    startActivity(intent);
                }
            });
        }


        clinicListview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                Log.e("DTQ", "上拉加载" + "  requestpagenum = " + requestpagenum);
                // Example: after one reply with getPages() = 3 and requestpagenum at 3, the footer
                // shows LOADING_END and no request is sent.
                if (requestpagenum >= sumpage) {
                    // 如果加载不出来。可以打印看一下页码
                    doctorManagerAdapter.setLoadState(doctorManagerAdapter.LOADING_END);
                } else {
                    // 加载更多
                    doctorManagerAdapter.setLoadState(doctorManagerAdapter.LOADING);
                    // The counter goes up before the request, so a failed request still leaves it
                    // advanced.
                    requestpagenum++;
                    // Sends the current search text so later pages keep the name filter.
                    getDoctorList(clinicName,"", "", "", "", searchName.getText().toString(),requestpagenum+"");
                }
            }

            @Override
            public void onDownRefreshMore() {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is the first load. It also reloads on return from the
        // add or detail screens, using the current page number and an empty name, whatever the
        // search box holds.
        recordsDTOList.clear();
        getDoctorList(clinicName,"", "", "", "", "", requestpagenum+"");
    }

    /**
     * 初始化并设置adapter
     */
    private void initAdapter() {
        // The adapter takes the RecyclerView, presumably for its own use such as the loading
        // footer.
        doctorManagerAdapter = new DoctorManagerAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(this));
        clinicListview.setAdapter(doctorManagerAdapter);
        doctorManagerAdapter.setDoctorInter(new DoctorManagerAdapter.DoctorInter() {
            @Override
            public void switchCallback(boolean isForbidon,  int position) {
                Log.e("DTQ", "isForbidon = " + isForbidon + "  position = " + position);
                String dialogTitle ="";
                if (isForbidon){
                    dialogTitle = "确定禁用" + recordsDTOList.get(position).getDoctorName() + "吗?";
                }else
                    dialogTitle = "确定启用"+ recordsDTOList.get(position).getDoctorName() + "吗?";

                customDialog = new CommonCustomDialog.Builder(DoctorManagerActivity.this)
                        .setTitle(dialogTitle)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                if (isForbidon){
                                    controlSwitchDoctor(recordsDTOList.get(position).getDoctorId(),"0",position);
                                }else {
                                    controlSwitchDoctor(recordsDTOList.get(position).getDoctorId(),"1",position);
                                }
                            }
                        }).create();
                // Only the two buttons can close the dialog, so one of them always dismisses it.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();



            }

            @Override
            public void clickEdit(int position) {

            }

            @Override
            public void clickDetail(int position) {
                Intent intent  = new Intent(DoctorManagerActivity.this,DoctorDetailActivity.class);
                // Only the row position goes into the intent, under the "doctorTag" key; no doctor
                // id is passed.
                intent.putExtra("doctorTag",position);
                startActivity(intent);
            }
        });

    }

    /**
     * Posts the doctor id and target status to BdoctorDisable. Only a code-1 reply updates the UI;
     * other codes, parse errors and network failures change nothing visible.
     */
    private void controlSwitchDoctor(String doctorId,String doctorStatus,int position){
        Map<String, String> params = new HashMap<>();
        params.put("doctorId",doctorId);
        params.put("doctorStatus",doctorStatus);
        Log.e("DTQ", "doctorId = " +doctorId + " doctorStatus = " + doctorStatus);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BdoctorDisable, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "禁用 response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        final String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The marker choice rests on the exact server message: "禁用成功"
                                // marks the row disabled, and any other message on a code-1 reply
                                // marks it enabled.
                                if (msg.equals("禁用成功")){
                                    // One position is set and the other reset to -1, so only one
                                    // marker is active. Example: disabling row 4 gives jinyong 4
                                    // and qiyong -1.
                                    doctorManagerAdapter.setJinyongPosition(position);
                                    doctorManagerAdapter.setQiyongPosition(-1);
                                }else {
                                    doctorManagerAdapter.setQiyongPosition(position);
                                    doctorManagerAdapter.setJinyongPosition(-1);
                                }
                                // Redraws every row so the row that lost its marker refreshes too.
                                doctorManagerAdapter.notifyDataSetChanged();
                                Toast.makeText(DoctorManagerActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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



    /**
     * Sends every filter as a string, with a fixed page size of 30. The callers pass empty strings
     * for clinicName, clinicPhone, status and disable.
     */
    private void getDoctorList(String clinicId,String clinicName,String clinicPhone,String status,String disable,String doctorName,String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", "30");
        params.put("clinicId", clinicId);
        params.put("clinicName", clinicName);
        params.put("clinicPhone", clinicPhone);
        params.put("status", status);
        params.put("disable", disable);
        params.put("doctorName", doctorName);


        // The url stays empty when roleID matches none of the roles below.
        String url = "";
        // Mapping: 200000 uses the clinic-manager list, 300000/300001/400000 the agent list,
        // 500000 the center list, and 700000 the business list. 600000 depends on clinicId.
        if (ControllerConfig.roleID.equals("200000")) {
            url = ClinincManagerConstansUrl.DoctorList;
        } else if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.DoctorList;
        } else if (ControllerConfig.roleID.equals("500000")) {
            url = CenterConstantUrl.DoctorList;
        }else if(ControllerConfig.roleID.equals("400000")){
            url  = AgentConstantsUrl.DoctorList;
        }else if(ControllerConfig.roleID.equals("600000")){
            //有诊所ID时用CDoctorList接口，否则用BDoctorList接口
            if (!TextUtils.isEmpty(clinicId)){
                url = CenterConstantUrl.CDoctorList;
            }else {
                url = BusinessConstantUrl.BDoctorList;
            }
        }else if(ControllerConfig.roleID.equals("700000")){
            url =  BusinessConstantUrl.BDoctorList;
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getDoctorList response = " + response);
                try {
                    // The reply is parsed twice: as a JSONObject to read code and msg, then with
                    // Gson into the full bean.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        DoctorListBean doctorListBean = new Gson().fromJson(response, DoctorListBean.class);
                        // The bean is stored even when it holds no records.
                        UserInfoManager.getInstance().setDoctorListBean(doctorListBean);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On an empty page updateClinicList is skipped, so sumpage and the
                                // adapter keep their previous values.
                                if (doctorListBean.getData().getRecords().size() == 0) {
                                    layoutLoading.setVisibility(View.VISIBLE);
                                    loading.hide();
                                    tvNodata.setVisibility(View.VISIBLE);
                                } else {
                                    layoutLoading.setVisibility(View.GONE);
                                    updateClinicList(doctorListBean);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layoutLoading.setVisibility(View.VISIBLE);
                                loading.hide();
                                tvNodata.setVisibility(View.VISIBLE);
                                Toast.makeText(DoctorManagerActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON gets the same no-data state as a failed request.
                    showNoData();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // The page counter is not rolled back here.
                showNoData();
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * Leaves layoutLoading visible with the spinner hidden and the no-data text shown; like every
     * UI change from the request callbacks, it goes through runOnUiThread.
     */
    private void showNoData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutLoading.setVisibility(View.VISIBLE);
                loading.hide();
                tvNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 更新医生列表
     */
    private void updateClinicList(DoctorListBean doctorListBean) {
        // Updated only from non-empty replies.
        sumpage = doctorListBean.getData().getPages();
        // Clearing before addAll means the list holds only this reply's records, whichever page
        // was asked for.
        recordsDTOList.clear();
        recordsDTOList.addAll(doctorListBean.getData().getRecords());
        doctorManagerAdapter.setData(recordsDTOList);
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}

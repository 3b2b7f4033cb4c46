/*
 * Shows the clinics that are not yet bound, choosing the request URL from the current user's role.
 * onCreate creates the record list, starts the fetch, then sets up the adapter. updateClinicList
 * uses that adapter, so it depends on initAdapter having run. On a success code, the response is
 * read once with org.json for its code and again with Gson into ListClinicBean. updateClinicList
 * keeps its own copy of the records, and the row callbacks index into that copy. Both detail and
 * edit open ClinicDetailActivity with the clinic id and showClinicType 2.
 */
package com.welnelio.controller.activity.agent;

import android.content.Intent;
import android.os.Bundle;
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
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.adapter.ClinicAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ListClinicBean;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnBandClinicActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.search_name)
    EditText searchName;

    private List<ListClinicBean.DataDTO.RecordsDTO> recordsDTOList;
    private ClinicAdapter clinicAdapter;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_band_clinic);
        showStatusBar(true);
        ButterKnife.bind(this);
        // Created before the request so that updateClinicList and the click handlers always have a
        // list to clear or read.
        recordsDTOList = new ArrayList<>();
        setTitleVisible(true,"未绑定诊所");

        getUnbandClinicList();
        initAdapter();
    }

    private void initAdapter(){
        clinicAdapter = new ClinicAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(UnBandClinicActivity.this));
        clinicListview.setAdapter(clinicAdapter);
        clinicAdapter.setClinicInter(new ClinicAdapter.ClinicInter() {
            @Override
            public void switchCallback(boolean isForbidon, int i) {
            }

            @Override
            public void clickDetail(int i) {
                Intent intent = new Intent(UnBandClinicActivity.this,ClinicDetailActivity.class);
                intent.putExtra("clinicId",recordsDTOList.get(i).getClinicId());
                intent.putExtra("showClinicType",2);
                startActivity(intent);
            }

            @Override
            public void clickEdit(int i) {
                Intent intent = new Intent(UnBandClinicActivity.this,ClinicDetailActivity.class);
                intent.putExtra("clinicId",recordsDTOList.get(i).getClinicId());
                intent.putExtra("showClinicType",2);
                startActivity(intent);
            }

            @Override
            public void vipCallback(boolean isON, int i) {

            }
        });
    }

    private void getUnbandClinicList(){
        String url = "";
        // The role id alone picks the endpoint: the two agent ids use the agent URL and the sale
        // id uses the sale URL.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {//代理
            url = AgentConstantsUrl.UnboundClinicList;
        }else if (ControllerConfig.roleID.equals("400000")) {//销售
            url = SaleConstantsUrl.SaleUnboundClinicList;
        }
        // The request is sent with no parameters; the role-specific URL decides what is returned.
        RequestUtil.getInstance().requestTokenPost(url, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getClinicList =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        // Gson parses only after code is confirmed to be 1, so an error response
                        // is never mapped into ListClinicBean.
                        ListClinicBean clinicListBean = new Gson().fromJson(response, ListClinicBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.hide();
                                // With zero records the no-data text is shown but the loading
                                // layout stays visible; only a non-empty list hides it and fills
                                // the adapter.
                                if (clinicListBean.getData().getRecords().size()==0){
                                    tvNodata.setVisibility(View.VISIBLE);
                                }else {
                                    layoutLoading.setVisibility(View.GONE);
                                    updateClinicList(clinicListBean);
                                }
                            }
                        });
                    } else {
                        // A non-1 code shows the same no-data state as an empty list, plus the
                        // server's msg as a toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.hide();
                                tvNodata.setVisibility(View.VISIBLE);
                                layoutLoading.setVisibility(View.VISIBLE);
                                Toast.makeText(UnBandClinicActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // A network failure leaves the same no-data state as a rejected request, but
                // without a message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        tvNodata.setVisibility(View.VISIBLE);
                        layoutLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * The records are copied into recordsDTOList so click positions map back to clinics; tapping
     * row 0 sends recordsDTOList.get(0).getClinicId().
     */
    private void updateClinicList(ListClinicBean bean){
        recordsDTOList.clear();
        recordsDTOList.addAll(bean.getData().getRecords());
        clinicAdapter.setData(bean.getData().getRecords());
        clinicListview.setAdapter(clinicAdapter);
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}

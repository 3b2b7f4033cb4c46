/*
 * Shows one dealer's clinics in a paged, searchable list and lets the user enable or disable each
 * clinic, toggle its VIP mark or open its detail screen. The dealer id comes from the launching
 * intent. getClinicList fetches 30 clinics per page, and updateClinicList appends them to
 * recordsDTOList and hands that list to ClinicAdapter. Typing in the search box clears the list
 * and restarts at page 1, and scrolling to the end asks for the next page until sumpage is
 * reached. Row actions come back from the adapter as positions into recordsDTOList, and server
 * replies are applied on the UI thread by setting the adapter's marker positions and refreshing
 * it.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.ClinicAdapter;
import com.welnelio.controller.bean.ListClinicBean;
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

public class ClinicManagerActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private ClinicAdapter clinicAdapter;
    String agentId;//经销商id
    private String clinicName = "";
    /**
     * The search box resets this to 1, and onUpLoadMore raises it by one for each extra page.
     */
    private int requestpagenum = 1;//请求页码
    /** Incremented by every page-1 request; answers to an older search are not applied. */
    private int clinicListRequestId;
    /**
     * Page count reported by the last non-empty answer; it starts at 1 so that no further page is
     * requested before any result arrives.
     */
    private int sumpage = 1;

    /**
     * Rows fetched so far across all pages; adapter positions index into it, so it must stay in
     * step with what the adapter shows.
     */
    private List<ListClinicBean.DataDTO.RecordsDTO> recordsDTOList = new ArrayList<>();
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_manager);
        showStatusBar(true);
        ButterKnife.bind(this);

        agentId = getIntent().getStringExtra("agentId");//经销商id
        // The first page is requested with an empty name filter, so it lists all of the dealer's
        // clinics.
        getClinicList(agentId, "", "1");//获取诊所列表

        initAdapter();
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit searches this dealer's clinics; a cleared box reloads the unfiltered
                // list.
                clinicName = editable.toString();
                // The list is cleared before the request, so the results replace the shown
                // rows instead of being appended; a new search starts again at page 1.
                recordsDTOList.clear();
                requestpagenum = 1;
                getClinicList(agentId,editable.toString(),requestpagenum + "");

            }
        });

        clinicListview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onDownRefreshMore() {

            }

            @Override
            public void onUpLoadMore() {
                Log.e("DTQ","上拉加载  requestpagenum = " + requestpagenum);
                // Example: with sumpage 3, a scroll at page 2 asks for page 3, and the next scroll
                // at page 3 only shows the end state. The page number is raised before the
                // request, and clinicName carries the current filter so later pages match the
                // search.
                if (requestpagenum >= sumpage) {
                    clinicAdapter.setLoadState(clinicAdapter.LOADING_END);
                } else {
                    clinicAdapter.setLoadState(clinicAdapter.LOADING);
                    requestpagenum++;
                    getClinicList(agentId, clinicName, requestpagenum + "");
                }
            }
        });
    }

    private void initAdapter() {
        clinicAdapter = new ClinicAdapter(clinicListview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        clinicListview.setLayoutManager(linearLayoutManager);
        clinicListview.setAdapter(clinicAdapter);

        clinicAdapter.setClinicInter(new ClinicAdapter.ClinicInter() {
            @Override
            public void switchCallback(boolean isForbidon, int position) {
                Log.e("DTQ", "isForbidon = " + isForbidon + "  position = " + position);
                // isForbidon true means the switch asks to disable the clinic; the prompt wording
                // is chosen from it and reused on cancel to tell which prompt was dismissed.
                String title = isForbidon ? "确定禁用" + recordsDTOList.get(position).getClinicName() + "吗?" : "确定启用" + recordsDTOList.get(position).getClinicName() + "吗?";
                customDialog = new CommonCustomDialog.Builder(ClinicManagerActivity.this)
                        .setTitle(title)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                customDialog.dismiss();
                                // On cancel the row is marked with the state opposite to the one
                                // requested, so the switch the user flipped is shown back in its
                                // former position.
                                if (title.contains("禁用")) {
                                    clinicAdapter.setQiyongPosition(position);
                                    clinicAdapter.setJinyongPosition(-1);
                                    clinicAdapter.notifyDataSetChanged();
                                } else if (title.contains("启用")) {
                                    clinicAdapter.setJinyongPosition(position);
                                    clinicAdapter.setQiyongPosition(-1);
                                    clinicAdapter.notifyDataSetChanged();
                                }


                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                customDialog.dismiss();
                                String guanbi_status = "";
                                // The server takes type "0" to disable and "1" to enable; the
                                // adapter is changed only after the server answers.
                                if (isForbidon) {
                                    //禁用
                                    guanbi_status = "0";
                                    controlSwitchDoctor(recordsDTOList.get(position).getClinicId(), guanbi_status, position);
                                } else {
                                    guanbi_status = "1";
                                    controlSwitchDoctor(recordsDTOList.get(position).getClinicId(), guanbi_status, position);
                                }

                            }
                        }).create();
                // Touches outside the prompt are ignored, so closing it normally goes through a
                // button and that button's handling of the switch.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            }

            @Override
            public void clickEdit(int position) {
                // Edit and detail both open the same detail screen with showClinicType 2.
                Intent intent = new Intent(ClinicManagerActivity.this, ClinicDetailActivity.class);
                intent.putExtra("clinicId", recordsDTOList.get(position).getClinicId());
                intent.putExtra("showClinicType", 2);
                startActivity(intent);

            }

            @Override
            public void clickDetail(int position) {
                Intent intent = new Intent(ClinicManagerActivity.this, ClinicDetailActivity.class);
                intent.putExtra("clinicId", recordsDTOList.get(position).getClinicId());
                intent.putExtra("showClinicType", 2);
                startActivity(intent);

            }

            @Override
            public void vipCallback(boolean isVip, int position) {
                Log.e("DTQ", "isVip = " + isVip + "  position = " + position);
                Map<String, String> map = new HashMap<>();
                map.put("clinicId", recordsDTOList.get(position).getClinicId());
                // The same request toggles VIP. On code 1 the reply's message decides the mark:
                // one containing "设置" marks the row VIP, any other clears it. Other codes and
                // transport failures change nothing.
                RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsetClinicVip, map, new RequestUtil.RequestCallBack() {
                    @Override
                    public void onFailure(IOException e) {

                    }

                    @Override
                    public void response(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (jsonObject.optString("msg").contains("设置")) {
                                            clinicAdapter.setVipPosition(position);
                                            clinicAdapter.setCancelVipPosition(-1);
                                        } else {
                                            clinicAdapter.setCancelVipPosition(position);
                                            clinicAdapter.setVipPosition(-1);
                                        }
                                        clinicAdapter.notifyDataSetChanged();
                                        Toast.makeText(ClinicManagerActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
                });
            }
        });
    }

    //控制诊所禁用状态
    private void controlSwitchDoctor(String doctorId, String doctorStatus, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("clinicId", doctorId);
        map.put("type", doctorStatus);//类型(0:禁用，1:启用)
        Log.e("DTQ", "doctorId = " + doctorId + " doctorStatus = " + doctorStatus);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BdisableOrPass, map, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String response) {
                Log.e("DTQ", "禁用 response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (msg.equals("禁用成功")) {
                                    clinicAdapter.setJinyongPosition(position);
                                    clinicAdapter.setQiyongPosition(-1);
                                } else {
                                    clinicAdapter.setQiyongPosition(position);
                                    clinicAdapter.setJinyongPosition(-1);
                                }
                                clinicAdapter.notifyDataSetChanged();
                                Toast.makeText(ClinicManagerActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
        });
    }

    private void getClinicList(String agentId, String clinicName, String pageNum) {
        // Only a page-1 request starts a new generation; later pages reuse the current id, so a
        // pending later page from an old search is dropped as well. Example: the first load takes
        // id 1, then typing "a" and "ab" gives ids 2 and 3, and the answer for id 2 is ignored
        // when it arrives.
        if ("1".equals(pageNum)) {
            clinicListRequestId++;
        }
        final int requestId = clinicListRequestId;
        // Pages hold 30 records, and results are applied through runOnUiThread before any view is
        // touched.
        UserInfoManager.getInstance().getClinicList(agentId, clinicName, pageNum, "30", new UserInfoManager.ClinicListCallbak() {
            @Override
            public void success(ListClinicBean listClinicBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised from the search box and the scroll listener, so
                        // this check compares against the latest request.
                        if (requestId != clinicListRequestId) {
                            return;
                        }
                        loading.hide();
                        // An empty result shows the no-data view and leaves sumpage unchanged; the
                        // adapter is given recordsDTOList, which a new search has emptied.
                        if (listClinicBean.getData().getRecords().size() == 0) {
                            layoutLoading.setVisibility(View.VISIBLE);
                            loading.hide();
                            tvNodata.setVisibility(View.VISIBLE);
                            clinicAdapter.setData(recordsDTOList);
                        } else {
                            layoutLoading.setVisibility(View.GONE);
                            updateClinicList(listClinicBean);
                        }

                    }
                });
            }

            @Override
            public void fail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only shows the message; the shown list stays as it was.
                        Toast.makeText(ClinicManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void updateClinicList(ListClinicBean listClinicBean) {
        // sumpage is refreshed from every non-empty page and the records are appended, not
        // replaced; a fresh list depends on the caller clearing recordsDTOList first.
        sumpage = listClinicBean.getData().getPages();
        recordsDTOList.addAll(listClinicBean.getData().getRecords());
        clinicAdapter.setData(recordsDTOList);

    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}

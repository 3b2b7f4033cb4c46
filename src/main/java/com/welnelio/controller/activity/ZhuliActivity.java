/*
 * Manages assistants: each time the screen resumes, it fetches the first page of up to 20
 * assistants, stores the parsed result in ClinicManager and shows it through ZhuliAdapter.
 * Toggling a row's switch asks for confirmation in a dialog and then posts the new enable state
 * for that row's doctorId, and the adapter marks the changed row based on the server's reply. The
 * detail callback opens DoctorDetailActivity, and the add button opens AddZhuliActivity. Replies
 * arrive through RequestUtil callbacks and are moved to the UI thread before any view is touched.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.ZhuliAdapter;
import com.welnelio.controller.bean.ZhuliBean;
import com.welnelio.controller.manager.ClinicManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuliActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * Copy of the records last shown, replaced in full by updateZhuli.
     */
    private List<ZhuliBean.DataDTO.RecordsDTO> arrayList = new ArrayList<>();
    private ZhuliAdapter zhuliAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuli);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "助理管理");

        // No reload happens here: onResume fetches the list again when the user comes back from
        // adding.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhuliActivity.this, AddZhuliActivity.class);
                startActivity(intent);
            }
        });
        initAdapter();


    }

    /**
     * Always requests page 1 with a pageSize of 20, so later records are never requested.
     */
    private void getZhuliList() {
        Map<String, String> param = new HashMap<>();

        param.put("page", "1");
        param.put("pageSize", "20");

        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.AssistantList, param, new RequestUtil.RequestCallBack() {

            @Override
            public void response(String json) {
                Log.e("DTQ", "getZhuliList response = " + json);
                ZhuliBean zhuliBean = new Gson().fromJson(json, ZhuliBean.class);
                // Stored before the UI update because the switch callback reads names and
                // doctorIds from ClinicManager by row position, not from arrayList.
                ClinicManager.getInstance().setZhuliBean(zhuliBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        // With no records, the no-data text appears and the loading layout stays
                        // visible; otherwise the whole loading layout is hidden.
                        if (zhuliBean.getData().getRecords().size() == 0) {
                            tvNodata.setVisibility(View.VISIBLE);
                        } else {
                            layoutLoading.setVisibility(View.GONE);
                            updateZhuli(zhuliBean);
                        }
                    }
                });
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                Log.e("DTQ", "getZhuliList onFailure", e);
                // A network failure only hides the spinner and shows a toast; the list keeps its
                // previous content.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        Toast.makeText(ZhuliActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void initAdapter() {
        // Created once here; later loads only swap its data.
        zhuliAdapter = new ZhuliAdapter(listview);

        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(zhuliAdapter);

        zhuliAdapter.setDoctorInter(new ZhuliAdapter.DoctorInter() {
            @Override
            public void switchCallback(boolean isForbidon, int position) {
                Log.e("DTQ", "isForbidon = " + isForbidon + "  position = " + position);

                String title = "";
                if (isForbidon) {
                    title = "确定禁用" + ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorName() + "吗?";
                } else {
                    title = "确定启用" + ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorName() + "吗?";
                }

                // Stored in a field so both button listeners can dismiss the same dialog.
                customDialog = new CommonCustomDialog.Builder(ZhuliActivity.this).setTitle(title)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();

                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                // Status 0 disables and status 1 enables; the row's doctorId is
                                // read again from ClinicManager at click time.
                                if (isForbidon) {
                                    //禁用
                                    controlSwitchDoctor(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorId(), "0", position);

                                } else {
                                    //启用
                                    controlSwitchDoctor(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorId(), "1", position);


                                }

                            }
                        }).create();
                // Only the two buttons close the dialog, not a tap outside it.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            }

            @Override
            public void clickDetail(int position) {
                // Passes the row position as doctorTag and a doctorType of 1 to the detail screen.
                Intent intent = new Intent(ZhuliActivity.this, DoctorDetailActivity.class);
                intent.putExtra("doctorTag",position);
                intent.putExtra("doctorType",1);
                startActivity(intent);
            }

            @Override
            public void clickEdit(int position) {

            }
        });
    }

    /**
     * Reattaching the adapter after setData makes the RecyclerView rebind every visible row.
     */
    private void updateZhuli(ZhuliBean zhuliBean) {
        arrayList.clear();
        arrayList.addAll(zhuliBean.getData().getRecords());
        zhuliAdapter.setData(zhuliBean.getData().getRecords());
        listview.setAdapter(zhuliAdapter);
    }

    private CommonCustomDialog customDialog;

    @Override
    protected void onResume() {
        super.onResume();
        getZhuliList();

    }


    /**
     * 禁用启用
     */
    private void controlSwitchDoctor(String doctorId, String doctorStatus, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("doctorStatus", doctorStatus);
        Log.e("DTQ", "doctorId = " + doctorId + " doctorStatus = " + doctorStatus);

        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.DoctorAndAssistantDisable, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {

                Log.e("DTQ", "禁用 response = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any code other than 1, including a missing code read as 0, goes to
                    // showSwitchFailure with the server's msg.
                    if (jsonObject.optInt("code") == 1) {
                        //设置成功
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the exact reply text 禁用成功 marks the position as disabled;
                                // any other success text marks it as enabled. The other marker is
                                // set to -1 in either case.
                                if (msg.equals("禁用成功")) {
                                    zhuliAdapter.setJinyongPosition(position);
                                    zhuliAdapter.setQiyongPosition(-1);
                                } else {
                                    zhuliAdapter.setQiyongPosition(position);
                                    zhuliAdapter.setJinyongPosition(-1);
                                }
                                listview.setAdapter(zhuliAdapter);
                                zhuliAdapter.notifyDataSetChanged();
                                Toast.makeText(ZhuliActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        showSwitchFailure(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON falls back to the default failure text.
                    showSwitchFailure(null);
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                Log.e("DTQ", "controlSwitchDoctor onFailure", e);
                showSwitchFailure(null);
            }
        });
    }

    private void showSwitchFailure(String msg) {
        // A null or empty message becomes 操作失败; for example, a reply with code 0 and an empty msg
        // shows that text.
        final String text = (msg == null || msg.isEmpty()) ? "操作失败" : msg;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebinds all rows from the adapter's data after the failed change.
                zhuliAdapter.notifyDataSetChanged();
                Toast.makeText(ZhuliActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

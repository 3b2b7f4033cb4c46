/*
 * A review screen with a doctor tab (position 0) and a clinic tab (position 1) that share one
 * RecyclerView and one loading overlay. onResume and the tab clicks load the current tab's records
 * through BusinessManager and swap the matching adapter onto the list. The adapters' approve and
 * reject callbacks open a confirm dialog or a reason dialog. Each dialog sends a status through
 * tongguoDoctor or tongguoClinic and reloads the list after success. Detail clicks open the doctor
 * or clinic detail screen with isCheck set.
 */
package com.welnelio.controller.activity.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.DoctorDetailActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.adapter.BCheckClinicAdapter;
import com.welnelio.controller.adapter.BCheckDoctorAdapter;
import com.welnelio.controller.bean.business.CheckClinicBean;
import com.welnelio.controller.bean.business.CheckDoctorBean;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.wang.avi.AVLoadingIndicatorView;

public class BCheckActivity extends BaseActivity {

    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_clinic)
    TextView tvClinic;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    /**
     * Doctor adapter, attached to the list by initAdapter and again by every successful doctor
     * load.
     */
    private BCheckDoctorAdapter bCheckAdapter;
    /**
     * Shared by both approve dialogs. Their callbacks dismiss through this field, so they act on
     * whichever confirm dialog was created last.
     */
    private CommonCustomDialog customDialog;
    /**
     * 0 for the doctor tab, 1 for the clinic tab; the default 0 matches the doctor tab selected in
     * onCreate.
     */
    private int position;
    private BCheckClinicAdapter bCheckClinicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_check);
        ButterKnife.bind(this);
        setTitleVisible(true, "审核管理");
        showStatusBar(true);
        // Selects the doctor tab visually to match position 0.
        tvDoctor.setSelected(true);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and each time the screen returns to the foreground, so the current
        // tab is refetched, including after a detail screen closes.
        if (position == 0) {
            getCheckDoctorList();
        } else {
            getCheckClinicList();
        }
    }

    /**
     * Loads the doctor records with two empty string arguments, then shows them or the no-data
     * text.
     */
    private void getCheckDoctorList() {
        // The loading overlay stays up for an empty result, with the no-data text shown. It is
        // hidden when records arrive or the request fails.
        loading.show();
        layout_loading.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().getCheckDoctor("", "", new BusinessManager.BusinessCallback<CheckDoctorBean>() {
            @Override
            public void success(CheckDoctorBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a doctor response that arrives after the user switched to the
                        // clinic tab, so it cannot replace the clinic list.
                        if (position != 0) {
                            return;
                        }
                        // The adapter is set again because a clinic load may have swapped the
                        // other adapter onto the shared RecyclerView.
                        bCheckAdapter.setData(successBean.getData().getRecords());
                        recycleview.setAdapter(bCheckAdapter);
                        // This already runs on the UI thread, and Activity.runOnUiThread runs its
                        // action at once in that case, so the inner block runs immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (successBean.getData().getRecords().size() == 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    layout_loading.setVisibility(View.GONE);
                                }
                                loading.hide();
                            }
                        });

                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BCheckActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        // On failure the overlay is hidden, leaving the previous list contents in
                        // view.
                        layout_loading.setVisibility(View.GONE);
                        loading.hide();
                    }
                });
            }
        });
    }

    /**
     * Same flow as the doctor load, with one empty string argument and the clinic adapter.
     */
    private void getCheckClinicList() {
        loading.show();
        layout_loading.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().getCheckClinic("", new BusinessManager.BusinessCallback<CheckClinicBean>() {
            @Override
            public void success(CheckClinicBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bCheckClinicAdapter.setData(successBean.getData().getRecords());
                        // Swaps the clinic adapter onto the shared list, replacing the doctor
                        // adapter.
                        recycleview.setAdapter(bCheckClinicAdapter);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (successBean.getData().getRecords().size() == 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    layout_loading.setVisibility(View.GONE);
                                }
                                loading.hide();
                            }
                        });

                    }
                });
            }

            @Override
            public void fail(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BCheckActivity.this, s, Toast.LENGTH_SHORT).show();
                        layout_loading.setVisibility(View.GONE);
                        loading.hide();
                    }
                });
            }
        });
    }

    /**
     * Both adapters are built against the same RecyclerView, but only the doctor adapter is
     * attached here. The clinic adapter is attached when a clinic load succeeds.
     */
    private void initAdapter() {
        bCheckAdapter = new BCheckDoctorAdapter(recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(bCheckAdapter);
        // tongguo opens the approve confirmation, bohui opens the reject-reason dialog, and
        // clickDetail opens the detail screen; the show argument is not passed on.
        bCheckAdapter.setDoctorInter(new BCheckDoctorAdapter.DoctorInter() {
            @Override
            public void tongguo(String doctorId) {
                showDialog(doctorId);
            }

            @Override
            public void clickDetail(String doctorId, int show) {
                Intent intent = new Intent(BCheckActivity.this, DoctorDetailActivity.class);
                intent.putExtra("isCheck", true);
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
            }

            @Override
            public void bohui(String doctorId) {
                showBohuiDialog(doctorId);
            }
        });
        bCheckClinicAdapter = new BCheckClinicAdapter(recycleview);
        bCheckClinicAdapter.setDoctorInter(new BCheckClinicAdapter.DoctorInter() {
            @Override
            public void tongguo(String clinicId) {
                showClinicDialog(clinicId);
            }

            @Override
            public void clickDetail(String clinicId, int show) {
                Intent intent = new Intent(BCheckActivity.this, ClinicDetailActivity.class);
                intent.putExtra("clinicId", clinicId);
                // Unlike the doctor detail screen, the clinic detail also gets showClinicType 2
                // along with isCheck.
                intent.putExtra("showClinicType", 2);
                intent.putExtra("isCheck", true);
                startActivity(intent);
            }

            @Override
            public void bohui(String clinicId) {
                showClinicBohuiDialog(clinicId);
            }
        });

    }

    @OnClick({R.id.tv_doctor, R.id.tv_clinic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clinic:
                // position is set before the load starts, so a doctor response still in flight
                // sees the new tab and is ignored.
                position = 1;
                tvClinic.setSelected(true);
                tvDoctor.setSelected(false);
                getCheckClinicList();
                break;
            case R.id.tv_doctor:
                position = 0;
                tvClinic.setSelected(false);
                tvDoctor.setSelected(true);
                getCheckDoctorList();
                break;
        }
    }

    /**
     * Rejects a doctor by sending status "2" through tongguoDoctor once the reason dialog is
     * confirmed; approval sends "1" through the same call.
     */
    private void showBohuiDialog(String doctorId) {
        BeiZhuDialog dialog = new BeiZhuDialog(BCheckActivity.this);
        dialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String result) {
                BusinessManager.getInstance().tongguoDoctor(doctorId, "2", new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reloads the doctor list after a successful reject so the handled
                                // record is refetched from the server.
                                getCheckDoctorList();
                                Toast.makeText(BCheckActivity.this, successBean, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BCheckActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                });
            }
        });
        // setTitle and setEditHint are called after show(); keep that order when changing this
        // method.
        dialog.show();
        dialog.setTitle("驳回原因");
        dialog.setEditHint("请输入驳回原因");
    }

    /**
     * Confirms, then approves a doctor with status "1".
     */
    private void showDialog(String doctorId) {
        customDialog = new CommonCustomDialog.Builder(BCheckActivity.this)
                .setTitle("确认通过吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessManager.getInstance().tongguoDoctor(doctorId, "1", new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                // The confirm dialog is dismissed only on success. On failure it
                                // stays open, so the user can press confirm again or cancel.
                                customDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getCheckDoctorList();
                                        Toast.makeText(BCheckActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(BCheckActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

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
                })
                .create();
        // Touches outside the dialog do not close it, so only the two buttons end it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Confirms, then approves a clinic with status "1" and an empty third argument; the parameter
     * carries the clinic id.
     */
    private void showClinicDialog(String doctorId) {
        customDialog = new CommonCustomDialog.Builder(BCheckActivity.this)
                .setTitle("确认通过吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessManager.getInstance().tongguoClinic(doctorId, "1", "", new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                customDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getCheckClinicList();
                                        Toast.makeText(BCheckActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(BCheckActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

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
                })
                .create();
        // As with the doctor dialog, only the confirm or cancel button closes it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private void showClinicBohuiDialog(String clinicId) {
        BeiZhuDialog dialog = new BeiZhuDialog(BCheckActivity.this);
        dialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String result) {

                // The clinic reject sends status "0", while the doctor reject sends "2"; the two
                // endpoints use different codes.
                BusinessManager.getInstance().tongguoClinic(clinicId, "0", "", new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reloads the clinic list after a successful reject.
                                getCheckClinicList();
                                Toast.makeText(BCheckActivity.this, successBean, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BCheckActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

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

}

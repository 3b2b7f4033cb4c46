/*
 * Shows one clinic's details and, depending on intent extras and the global role id, lets the user
 * edit the clinic phone or approve or reject the clinic. onCreate binds the views, picks the title
 * and fetches the detail from a role-specific URL. The response fills the screen through updateUI,
 * which also stores the clinic id that the approve and reject actions use. The chosen agent
 * arrives as an UpdateSelectAgentBean event, so the activity stays registered with EventBus from
 * onCreate to onDestroy. Approve and reject both call BusinessManager.tongguoClinic, with status
 * "1" or "0", and finish the screen on success.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.business.SelectAgentActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.bean.ClinicDetailBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.UpdateSelectAgentBean;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicDetailActivity extends BaseActivity {
    @BindView(R.id.tv_clinic)
    TextView tvClinic;
    @BindView(R.id.tv_zsname)
    TextView tv_zsname;
    @BindView(R.id.tv_frname)
    TextView tvFrname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_clinitelnum)
    TextView tvClinitelnum;
    @BindView(R.id.tv_seedoctor)
    TextView tvSeedoctor;
    @BindView(R.id.btn_tongguo)
    Button btnTongguo;
    @BindView(R.id.btn_bohui)
    Button btnBohui;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;

    /**
     * Kept as a field so the dialog's own button callbacks, written before create() returns, can
     * dismiss it.
     */
    private CommonCustomDialog customDialog;
    /**
     * Set only by updateUI from the server response. onCreate declares a local clinicId from the
     * intent that shadows this field, so the phone save and the doctor list use the intent value,
     * while approve and reject use this field.
     */
    private String clinicId;

    @BindView(R.id.layout_selectagent)
    ConstraintLayout layout_selectagent;
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Null until an UpdateSelectAgentBean event arrives; approval is refused while it is empty.
     */
    private String selectAgentId;
    @BindView(R.id.tv_clinitelnum_edit)
    EditText tv_clinitelnum_edit;
    @BindView(R.id.layoyt_edit)
    ConstraintLayout layoyt_edit;
    @BindView(R.id.tv_fzrname)
    TextView tv_fzrname;
    @BindView(R.id.tv_frmc)
    TextView tv_frmc;
    @BindView(R.id.tv_clinitel)
    TextView tvClinitel;
    @BindView(R.id.tv_yisheng)
    TextView tvYisheng;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_detail);
        ButterKnife.bind(this);
        showStatusBar(true);
        // Defaults to 2 when the extra is absent; only 1 gives the title the right-hand edit text.
        int showClinicType = getIntent().getIntExtra("showClinicType", 2);
        if (showClinicType == 1) {
            setTitleVisible(true,"编辑诊所","编辑");
        }else{
            setTitleVisible(true,"诊所详情");
        }
        // When the extra is missing or empty, no request is made and the views keep their layout
        // defaults.
        String clinicId = getIntent().getStringExtra("clinicId");
        if (!TextUtils.isEmpty(clinicId)) {
            getClicnicDetail(clinicId);
        }
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This matches only when the title was set up with the right-hand edit text
                // (showClinicType 1). It swaps the read-only phone views for the edit layout.
                // "保存", set by the phone watcher below, saves the edited phone.
                if (tv_right.getText().equals("编辑")) {
                    tvClinitel.setVisibility(View.GONE);
                    tvClinitelnum.setVisibility(View.GONE);
                    layoyt_edit.setVisibility(View.VISIBLE);
                } else if (tv_right.getText().equals("保存")) {
                    saveClinicPhone(clinicId, tv_clinitelnum_edit.getText().toString());
                }
            }
        });
        tv_clinitelnum_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The save text appears only once the field holds exactly 11 characters that
                // PhoneUtils accepts as a mobile number and the role is "200000". Nothing in this
                // watcher switches the right text back when characters are later removed.
                if (editable.length() == 11) {
                    if (PhoneUtils.isMobilPhone(editable.toString())) {
                        if (ControllerConfig.roleID.equals("200000")){
                            setRightTxt("保存",true);
                        }
                    }
                }
            }
        });
        // For role "200000" the edit layout is shown from the start, whatever showClinicType is.
        if (ControllerConfig.roleID.equals("200000")){
            layoyt_edit.setVisibility(View.VISIBLE);
        }
        tvSeedoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClinicDetailActivity.this, DoctorManagerActivity.class);
                // The clinic id from the intent is sent under the extra key "clinicName".
                intent.putExtra("clinicName",clinicId);
                startActivity(intent);
            }
        });
        // With isCheck true, both the approve/reject bar and the agent picker are shown; otherwise
        // the bar is hidden and the picker keeps its layout visibility.
        boolean show = getIntent().getBooleanExtra("isCheck", false);
        if (show) {
            bottom.setVisibility(View.VISIBLE);
            layout_selectagent.setVisibility(View.VISIBLE);
        }else{
            bottom.setVisibility(View.GONE);
        }
        layout_selectagent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClinicDetailActivity.this, SelectAgentActivity.class);
                startActivity(intent);
            }
        });
        // Registered after binding, so an event delivered to update() finds tv_select already
        // bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity and
        // drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // "保存" (role 200000) sends the edited phone; the server's msg is shown
    private void saveClinicPhone(String clinicId, String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("clinicId",clinicId);
        map.put("clinicPhone",phone);
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.ClinicSave, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String body) {
                try {
                    // The msg is toasted whatever code the server returns, and the read-only phone
                    // text is not updated here.
                    String msg = new JSONObject(body).optString("msg");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ClinicDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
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
                        Toast.makeText(ClinicDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getClicnicDetail(String clinicId) {
        Map<String,String> map = new HashMap<>();
        map.put("clinicId",clinicId);
        Log.e("DTQ","clinicId = "+clinicId);
        // Each listed role picks its endpoint; the group 300000/300001 and the group
        // 400000/600000/700000 both use AgentClinicInfo.
        String url = "";
        if (ControllerConfig.roleID.equals("200000")) {
            url = ClinincManagerConstansUrl.ClinicInfo;
        }else if(ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){
            url = AgentConstantsUrl.AgentClinicInfo;
        }else if(ControllerConfig.roleID.equals("500000")){
            url = BusinessConstantUrl.BClinicInfo;
        }else if(ControllerConfig.roleID.equals("400000")||ControllerConfig.roleID.equals("600000")||ControllerConfig.roleID.equals("700000")){
            url = AgentConstantsUrl.AgentClinicInfo;
        }
        RequestUtil.getInstance().requestTokenPost(url, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String body) {
                Log.e("DTQ","getClicnicDetail = "+body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // On code 1 the screen is filled in. Any other code shows the server's msg.
                    // Unparsable JSON is only logged, and IO failure shows a network error.
                    if (jsonObject.optInt("code") == 1) {
                        ClinicDetailBean clinicDetailBean = new Gson().fromJson(body, ClinicDetailBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUI(clinicDetailBean);
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // jsonObject is effectively final, so this Runnable can read msg
                                // from it on the UI thread.
                                Toast.makeText(ClinicDetailActivity.this, jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ClinicDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void updateUI(ClinicDetailBean clinicDetailBean) {
        // Overwrites the field that the approve and reject buttons pass on, so they act on the id
        // the server returned.
        clinicId = clinicDetailBean.getData().getClinicId();
        tv_zsname.setText(clinicDetailBean.getData().getClinicName());
        // A null or empty legal person name, creation time or phone is each shown as the
        // placeholder "无" instead of a blank.
        if (TextUtils.isEmpty(clinicDetailBean.getData().getLegalPersonName())) {
            tvFrname.setText("无");
        }else {
            tvFrname.setText(clinicDetailBean.getData().getLegalPersonName());
        }
        if (TextUtils.isEmpty(clinicDetailBean.getData().getCreateTime())) {
            tvTime.setText("无");
        }else{
            tvTime.setText(clinicDetailBean.getData().getCreateTime());
        }
        tvAddress.setText(clinicDetailBean.getData().getAddressInfo());
        if (TextUtils.isEmpty(clinicDetailBean.getData().getClinicPhone())) {
            tvClinitelnum.setText("无");
        }else{
            tvClinitelnum.setText(clinicDetailBean.getData().getClinicPhone());
        }
        // The edit field gets the raw phone, not the placeholder. If that phone is 11 characters
        // and valid, setText fires the watcher above, which can already show the save text.
        tv_clinitelnum_edit.setText(clinicDetailBean.getData().getClinicPhone());
        // The director is turned into text with toString(), and both the label and the value are
        // hidden when it is null or its text is empty.
        if (clinicDetailBean.getData().getDirector() == null || TextUtils.isEmpty(clinicDetailBean.getData().getDirector().toString())) {
            tv_frmc.setVisibility(View.GONE);
            tv_fzrname.setVisibility(View.GONE);
        }else{
            tv_frmc.setVisibility(View.VISIBLE);
            tv_fzrname.setVisibility(View.VISIBLE);
            tv_fzrname.setText(clinicDetailBean.getData().getDirector().toString());
        }
        // For example, a doctorNumber of 3 gives the text 点击查看(3).
        tvSeedoctor.setText("点击查看("+clinicDetailBean.getData().getDoctorNumber()+")");
    }
    @OnClick({R.id.btn_bohui, R.id.btn_tongguo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tongguo:
                // Approval needs an agent chosen through update(); without one, a toast is shown
                // and no dialog opens.
                if (TextUtils.isEmpty(selectAgentId)) {
                    Toast.makeText(ClinicDetailActivity.this, "请选选择经销商", Toast.LENGTH_SHORT).show();
                    break;
                }
                showDialog(clinicId);
                break;
            case R.id.btn_bohui:
                // Rejection needs no chosen agent, but selectAgentId is still passed along and may
                // be null.
                showBohuiDialog(clinicId);
                break;
        }
    }

    /**
     * Opens a note dialog whose confirm sends status "0" for the clinic through tongguoClinic. On
     * success it toasts the message and finishes; on failure it only toasts.
     */
    private void showBohuiDialog(final String doctorId) {
        BeiZhuDialog beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String note) {
                BusinessManager.getInstance().tongguoClinic(doctorId, "0", selectAgentId, new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ClinicDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ClinicDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.show();
        beiZhuDialog.setTitle("驳回原因");
        beiZhuDialog.setEditHint("请输入驳回原因");
    }


    /**
     * Confirm sends status "1" together with the chosen agent. On success the dialog is dismissed,
     * the message is toasted and the activity finishes; on failure the message is toasted and the
     * dialog stays open.
     */
    private void showDialog(final String doctorId) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认通过吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessManager.getInstance().tongguoClinic(doctorId, "1", selectAgentId, new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String message) {
                                customDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ClinicDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String message) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ClinicDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).create();
        // Taps outside the dialog do not cancel it, so it closes through its buttons or after a
        // successful approval.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }



    /**
     * Delivered on the main thread, so the TextView can be set directly; if several events arrive,
     * the last one wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateSelectAgentBean agentBean){
        tv_select.setText(agentBean.getAgentName());
        selectAgentId = agentBean.getAgentId();
    }

}

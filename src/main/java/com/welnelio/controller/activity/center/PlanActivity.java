/*
 * Collects a treatment plan for one case and submits it. The isBohui extra opens the screen in
 * redo mode, which shows the rejection reason. Two toggles decide whether the plan is an uploaded
 * PDF or typed remarks, and whether appliances are included. Other screens return appliance names
 * (request 300), a remark text (250) and a picked file (200); the file is uploaded on a background
 * thread to obtain its URL. The confirm button checks the form and writes each field into the
 * shared map. After the user confirms a dialog, the map goes to CenterManager.submitScheme; on
 * success the screen closes and posts UpdateCaseList.
 */
package com.welnelio.controller.activity.center;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.manager.CenterManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 方案
 */
public class PlanActivity extends BaseActivity {
    @BindView(R.id.btn_switch_instrument)
    ImageButton btnSwitchInstrument;
    @BindView(R.id.edit_count)
    EditText edit_count;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.makeRemarksET)
    EditText makeRemarksET;

    @BindView(R.id.btn_switch_upload)
    ImageButton btnSwitchUpload;
    @BindView(R.id.makeRemarksTV)
    TextView makeRemarksTV;
    @BindView(R.id.remarksTV)
    TextView remarksTV;
    @BindView(R.id.uploadLayout)
    ConstraintLayout uploadLayout;
    @BindView(R.id.instrumentLayout)
    ConstraintLayout instrumentLayout;
    @BindView(R.id.instrumentCountLayout)
    ConstraintLayout instrumentCountLayout;
    @BindView(R.id.makeRemarksLayout)
    ConstraintLayout makeRemarksLayout;
    @BindView(R.id.remarksLayout)
    ConstraintLayout remarksLayout;
    @BindView(R.id.warnTV)
    TextView warnTV;
    @BindView(R.id.btn_sure_fangan)
    TextView btn_sure_fangan;

    @BindView(R.id.moreIV)
    ImageView moreIV;
    @BindView(R.id.styleMoreIV)
    ImageView styleMoreIV;
    @BindView(R.id.instrumentSwitchLayout)
    ConstraintLayout instrumentSwitchLayout;
    @BindView(R.id.instrumentStyleLayout)
    ConstraintLayout instrumentStyleLayout;
    @BindView(R.id.uploadSwitchLayout)
    ConstraintLayout uploadSwitchLayout;
    @BindView(R.id.uploadContentLayout)
    ConstraintLayout uploadContentLayout;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_style)
    TextView tv_style;

    @BindView(R.id.rejectLayout)
    ConstraintLayout rejectLayout;

    @BindView(R.id.tv_buhui_reason)
    TextView tv_buhui_reason;
    @BindView(R.id.tv_filename)
    TextView tv_filename;


    /**
     * Kept in a field so that the dialog's own button handlers can dismiss it.
     */
    private CommonCustomDialog customDialog;

    /**
     * Case id from the caseId extra; it is sent with each upload and put under the caseId key of
     * map.
     */
    private String caseId;

    /**
     * Rejection reason, read only in redo mode.
     */
    private String bohuiReason;

    /**
     * Request parameters built up across clicks and results. Each confirm click puts or removes
     * every key that depends on the toggles, so values left from an earlier attempt are not sent.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Loading dialog, shown while a file uploads.
     */
    private SimpleDialog simpleDialog;

    /**
     * URL returned by the last successful upload; attachment mode requires it.
     */
    private String progromeUrl;

    /**
     * Appliance names last returned by the style screen (request code 300).
     */
    private String[] styleNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);
        showStatusBar(true);

        // isBohui defaults to false, so without the extra the screen opens in new-plan mode with
        // the rejection block hidden.
        boolean isBohui = getIntent().getBooleanExtra("isBohui", false);
        caseId = getIntent().getStringExtra("caseId");
        if (isBohui) {
            bohuiReason = getIntent().getStringExtra("bohuiReason");
            setTitleVisible(true, "重新制定方案");
            rejectLayout.setVisibility(View.VISIBLE);
            tv_buhui_reason.setText(bohuiReason);
        } else {
            setTitleVisible(true, "制定方案");
            rejectLayout.setVisibility(View.GONE);
        }

        // Created once and reused for every upload.
        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
    }

    @OnClick({R.id.uploadContentLayout, R.id.tv_select, R.id.instrumentStyleLayout, R.id.btn_switch_upload, R.id.btn_switch_instrument, R.id.btn_sure_fangan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch_upload:
                // Turning this on shows the upload area and hides the warning; turning it off does
                // the reverse.
                btnSwitchUpload.setSelected(!btnSwitchUpload.isSelected());
                if (btnSwitchUpload.isSelected()) {
                    uploadContentLayout.setVisibility(View.VISIBLE);
                    warnTV.setVisibility(View.GONE);
                } else {
                    uploadContentLayout.setVisibility(View.GONE);
                    warnTV.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_switch_instrument:
                // On shows the count and style rows. Off hides them, and the next confirm then
                // removes their keys from map.
                btnSwitchInstrument.setSelected(!btnSwitchInstrument.isSelected());
                if (btnSwitchInstrument.isSelected()) {
                    instrumentCountLayout.setVisibility(View.VISIBLE);
                    instrumentStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    instrumentCountLayout.setVisibility(View.GONE);
                    instrumentStyleLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_sure_fangan:
                //1\制定方案（附件文件必填） 2\制定方案（备注必填）

                if (btnSwitchUpload.isSelected()) {
                    // Attachment mode needs a successful upload. Status 1 sends its URL and
                    // removes any remarks left from remarks mode.
                    if (!TextUtils.isEmpty(progromeUrl)) {
                        map.put("programmeStatus", "1");
                        map.put("programmeUrl", progromeUrl);
                        map.remove("programmeRemarks");
                    } else {
                        Toast.makeText(this, "请上传附件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Remarks mode needs text in remarksET. Status 2 sends that text and removes
                    // any uploaded URL.
                    if (TextUtils.isEmpty(remarksET.getText())) {
                        Toast.makeText(this, "请填写备注", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("programmeStatus", "2");
                    map.put("programmeRemarks", remarksET.getText().toString());
                    map.remove("programmeUrl");
                }

                // Appliance names are added only if the style screen returned them, but the count
                // is required whenever appliances are on. A failed check returns before the
                // dialog; keys already put stay in map until the next click overwrites or removes
                // them.
                if (btnSwitchInstrument.isSelected()) {
                    map.put("isAppliance", "1");
                    if (styleNames != null) {
                        map.put("applianceNameOne", styleNames[0]);
                        map.put("applianceNameTwo", styleNames[1]);
                        map.put("applianceNameThree", styleNames[2]);
                    }
                    if (!TextUtils.isEmpty(edit_count.getText())) {
                        map.put("programmeNumber", edit_count.getText().toString());
                    } else {
                        Toast.makeText(this, "请填写矫治器数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // With appliances off, isAppliance is 0 and every appliance key is removed,
                    // including names that a style result put into map.
                    map.put("isAppliance", "0");
                    map.remove("programmeNumber");
                    map.remove("applianceNameOne");
                    map.remove("applianceNameTwo");
                    map.remove("applianceNameThree");
                }
                // Production remarks are optional: they are sent when filled in and removed
                // otherwise.
                if (!TextUtils.isEmpty(makeRemarksET.getText())) {
                    map.put("productionRemarks", makeRemarksET.getText().toString());
                } else {
                    map.remove("productionRemarks");
                }

                // map is sent only if the user confirms the dialog.
                map.put("caseId", caseId);
                showCommitDialog();

                break;

            case R.id.uploadContentLayout:

                chooseFile();

                break;

            case R.id.instrumentStyleLayout:
                // The result comes back under request code 300, where onActivityResult reads the
                // three appliance names.
                Intent intent = new Intent(this, InstrumentStyleActivity.class);
                startActivityForResult(intent, 300);
                break;

            case R.id.tv_select:
                // The result comes back under request code 250, and its remark text replaces
                // remarksET.
                Intent selectBeiZhuIntent = new Intent(this, SelectBeiZhuActivity.class);
                startActivityForResult(selectBeiZhuIntent, 250);
                break;

        }
    }

    /**
     * Builds a new confirm dialog on each call. Touching outside does not close it, so only its
     * two buttons do.
     */
    private void showCommitDialog() {
        customDialog = new CommonCustomDialog.Builder(PlanActivity.this)
                .setTitle("确认制作方案吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        // The request callbacks may run off the main thread, so both outcomes post
                        // their UI work to the UI thread.
                        CenterManager.getInstance().submitScheme(map, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows the server's message, closes the screen and posts
                                        // UpdateCaseList(true) on the default EventBus for its
                                        // subscribers.
                                        Toast.makeText(PlanActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        finish();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the screen stays open with the error shown,
                                        // and the user can confirm again with the same map.
                                        Toast.makeText(PlanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * 选择文件
     */
    private void chooseFile() {
        // Opens a picker for any MIME type under request code 200; the PDF check runs only in
        // onActivityResult, after a file is picked.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");//设置类型，任意类型，任意后缀的可以这样写。
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
            if (uri != null) {
                String path = ContentUriUtil.getPath(this, uri);
                String name = ContentUriUtil.getFileRealNameFromUri(PlanActivity.this, uri);
                Log.e("DTQ", "chooseFile path = " + path+" name = "+name);
                // The test looks for pdf anywhere in the display name, so a file named scan.pdf
                // passes.
                if (!name.contains("pdf")) {
                    Toast.makeText(this, "请选择pdf文件格式", Toast.LENGTH_SHORT).show();
                } else {

                    // An empty path from ContentUriUtil ends with an error toast and no upload.
                    if (!TextUtils.isEmpty(path)) {
                        simpleDialog.setContent("文件上传中...");
                        simpleDialog.show();
                        //子线程执行网络请求,上传到服务器
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Uploads the local file with type scheme for this case. The
                                // callback receives the stored file's URL, and each outcome
                                // dismisses the loading dialog on the UI thread.
                                UserInfoManager.getInstance().uploadKousaoFile(path,"scheme",caseId, new RequestUtil.UploadBitmapCallBack() {
                                    @Override
                                    public void bitmapCallBack(final String url) {
                                        //上传服务返回结果
                                        Log.e("DTQ", "uploadkousao  url =" + url);
                                        // An empty URL is a failed upload: nothing is stored.
                                        if (TextUtils.isEmpty(url)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    simpleDialog.dismiss();
                                                    Toast.makeText(PlanActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            return;
                                        }
                                        // Set on the callback's thread before the UI update; the
                                        // confirm branch reads it to decide whether an attachment
                                        // exists.
                                        progromeUrl = url;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_filename.setText(name);
                                                simpleDialog.dismiss();
                                                // map gets the URL now, and in attachment mode the
                                                // confirm branch puts progromeUrl under the same key
                                                // again.
                                                map.put("programmeUrl", url);
                                            }
                                        });

                                    }
                                });
                            }
                        }).start();
                    } else {
                        Toast.makeText(this, "文件选择错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            //返回选择的矫治器型号信息 applianceNameOne  applianceNameTwo  applianceNameThree
            String[] styledata = data.getStringArrayExtra("styledata");
            Log.e("DTQ", "styledata 1 =" + styledata[0] +"  2 = "+styledata[1]+"  3 = "+styledata[2]);
            // Only a three-name result is kept. It fills styleNames, the three applianceName keys
            // and tv_style, shown as A-B-C. styleNames lets the names be sent again after turning
            // appliances off has removed them from map.
            if (styledata.length == 3) {
                styleNames = styledata;
                map.put("applianceNameOne", styledata[0]);
                map.put("applianceNameTwo", styledata[1]);
                map.put("applianceNameThree", styledata[2]);
                tv_style.setText(styledata[0]+"-"+styledata[1]+"-"+styledata[2]);
            }
        } else if (requestCode == 250 && resultCode == RESULT_OK) {
            // The picked remark replaces any text in remarksET, which remarks mode then requires
            // to be non-empty.
            String beizhu = data.getStringExtra("beizhu");
            remarksET.setText(beizhu);
        }
    }


}

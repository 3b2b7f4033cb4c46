/*
 * Loads a purchase order for the case id passed in the Intent, shows its details, and lets the
 * user enter a unit price and a remark. In modify mode it changes the order's amount; otherwise it
 * submits the order after a confirm dialog. onCreate posts the case id, parses the reply into
 * dingHuodanBean and fills the views on the UI thread. The confirm click reads that bean, so it
 * returns early until a load has succeeded. The reject button opens a reason dialog and sends the
 * reason through BusinessManager. A successful submit or reject posts UpdateCaseList and closes
 * the screen, and role "600000" gets the note views and the bottom bar.
 */
package com.welnelio.controller.activity.business;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.DingHuodanBean;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订货单
 */
public class SureDinghuoDanActivity extends BaseActivity {
    /**
     * Order parsed from the load reply. It stays null until a code 1 reply has been parsed, and
     * onClick returns early while it is null.
     */
    private DingHuodanBean dingHuodanBean;
    /**
     * Read from the Intent extra "isModify", false when absent. When true, the price field is
     * prefilled from the goods price and confirm calls BmodifiedAmount instead of the submit
     * dialog. For role "600000" it also hides the reject button.
     */
    private boolean isModify;   //是否是修改金额

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_jiaozhiqi_name)
    TextView tvJiaozhiqiName;
    @BindView(R.id.tv_jiaozhiqi_name2)
    TextView tvJiaozhiqiName2;
    @BindView(R.id.tv_blh2)
    TextView tv_blh2;
    @BindView(R.id.tv_jiaozhiqi_count)
    TextView tvJiaozhiqiCount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_clinicname)
    TextView tv_clinicname;
    @BindView(R.id.tv_shengshiqu)
    TextView tvShengshiqu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.edit_danjia)
    EditText editDanjia;
    @BindView(R.id.edit_s2g)
    EditText edit_s2g;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_agentname)
    TextView tv_agentname;
    @BindView(R.id.tv_isvip)
    TextView tv_isvip;             //会员
    @BindView(R.id.tv_bohui)
    TextView tv_bohui;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;

    @BindView(R.id.tv_zongjine)
    TextView tv_zongjine;
    @BindView(R.id.tv_zjet)
    TextView tv_zjet;

    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_notedetail)
    TextView tv_notedetail;
    @BindView(R.id.tv_center_beizhu)
    TextView tv_center_beizhu;
    @BindView(R.id.tv_center_beizhu_content)
    TextView tv_center_beizhu_content;
    @BindView(R.id.tv_center_f)
    TextView tv_center_f;
    @BindView(R.id.tv_center_beizhu_fcontent)
    TextView tv_center_beizhu_fcontent;

    /**
     * Confirm dialog built in showDialog. It is a field so its cancel button and the submit
     * callback can dismiss it. Each showDialog call replaces it with a new instance.
     */
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_dinghuo_dan);
        // Must follow setContentView, because the binding looks each id up in the inflated layout
        // and fails on any required view that is missing.
        ButterKnife.bind(this);
        setTitleVisible(true, "确认订货单");
        showStatusBar(true);
        // With no caseId nothing is requested, so dingHuodanBean stays null and the reject button
        // gets no listener. The role-based visibility further down still applies.
        String caseId = getIntent().getStringExtra("caseId");
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (!TextUtils.isEmpty(caseId)) {
            Map<String, String> map = new HashMap<>();
            map.put("caseId", caseId);
            // View changes in this callback are posted with runOnUiThread, so they run on the main
            // thread whichever thread delivers the reply.
            RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BCreatePurchaseOrder, map, new RequestUtil.RequestCallBack() {
                @Override
                public void response(String responseBody) {
                    Log.e("DTQ", "确认订货单 response = " + responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // optInt gives 0 when "code" is missing or not numeric. Such replies are
                        // handled like any non-1 code: nothing is shown and the views stay empty.
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            // The whole body is parsed again with Gson, and the field is assigned
                            // on the callback thread before the Runnable below reads it.
                            dingHuodanBean = new Gson().fromJson(responseBody, DingHuodanBean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isModify) {
                                        // In modify mode the price field starts with the server's
                                        // goods price, so the user edits the existing value.
                                        editDanjia.setText(dingHuodanBean.getData().getGoodsPrice());
                                    }
                                    // Only role "600000" gets the tips and both remark rows. A
                                    // remark that is empty or null shows "无" instead.
                                    if (ControllerConfig.roleID.equals("600000")) {
                                        tv_notedetail.setText(dingHuodanBean.getData().getTips());
                                        tv_center_beizhu.setVisibility(View.VISIBLE);
                                        tv_center_beizhu_content.setVisibility(View.VISIBLE);
                                        tv_center_f.setVisibility(View.VISIBLE);
                                        tv_center_beizhu_fcontent.setVisibility(View.VISIBLE);
                                        if (TextUtils.isEmpty(dingHuodanBean.getData().getAffairsRemarks())) {
                                            tv_center_beizhu_content.setText("无");
                                        } else {
                                            tv_center_beizhu_content.setText(dingHuodanBean.getData().getAffairsRemarks());
                                        }
                                        if (TextUtils.isEmpty(dingHuodanBean.getData().getRemarks())) {
                                            tv_center_beizhu_fcontent.setText("无");
                                        } else {
                                            tv_center_beizhu_fcontent.setText(dingHuodanBean.getData().getRemarks());
                                        }
                                    }
                                    tv_clinicname.setText(dingHuodanBean.getData().getClinicName());
                                    tvInfo.setText(dingHuodanBean.getData().getCaseName());
                                    // Appliance names are joined with commas, and each later
                                    // non-empty name overwrites the text with a longer join. For
                                    // example, One="A", Two="B" and Three empty leaves "A,B".
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceNameOne())) {
                                        tvJiaozhiqiName.setText(dingHuodanBean.getData().getApplianceNameOne());
                                    }
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceNameTwo())) {
                                        tvJiaozhiqiName.setText(dingHuodanBean.getData().getApplianceNameOne()
                                                + "," + dingHuodanBean.getData().getApplianceNameTwo());
                                    }
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceNameThree())) {
                                        tvJiaozhiqiName.setText(dingHuodanBean.getData().getApplianceNameOne()
                                                + "," + dingHuodanBean.getData().getApplianceNameTwo()
                                                + "," + dingHuodanBean.getData().getApplianceNameThree());
                                    }
                                    // The second row and its label tv_blh2 become visible only
                                    // when the first other name is non-empty. The Two and Three
                                    // joins below set the text whether or not the row is visible.
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceOtherNameOne())) {
                                        tvJiaozhiqiName2.setText(dingHuodanBean.getData().getApplianceOtherNameOne());
                                        tvJiaozhiqiName2.setVisibility(View.VISIBLE);
                                        tv_blh2.setVisibility(View.VISIBLE);
                                    } else {
                                        tvJiaozhiqiName2.setVisibility(View.GONE);
                                        tv_blh2.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceOtherNameTwo())) {
                                        tvJiaozhiqiName2.setText(dingHuodanBean.getData().getApplianceOtherNameOne()
                                                + "," + dingHuodanBean.getData().getApplianceOtherNameTwo());
                                    }
                                    if (!TextUtils.isEmpty(dingHuodanBean.getData().getApplianceOtherNameThree())) {
                                        tvJiaozhiqiName2.setText(dingHuodanBean.getData().getApplianceOtherNameOne()
                                                + "," + dingHuodanBean.getData().getApplianceOtherNameTwo()
                                                + "," + dingHuodanBean.getData().getApplianceOtherNameThree());
                                    }
                                    // Concatenating with "" turns the count into text before it is
                                    // set.
                                    tvJiaozhiqiCount.setText(dingHuodanBean.getData().getGoodsNumber() + "");
                                    dingHuodanBean.getData().getGoodsTotalPrice();
                                    tv_isvip.setText(dingHuodanBean.getData().getIsVip());
                                    tv_agentname.setText(dingHuodanBean.getData().getAgentName());
                                    tvCreateTime.setText(dingHuodanBean.getData().getCreateTime());
                                    tvShoujianren.setText(dingHuodanBean.getData().getContactsUser());
                                    tvPhone.setText(dingHuodanBean.getData().getContactsPhone());
                                    tvAddress.setText(dingHuodanBean.getData().getReceivingAddress());
                                    tvFapiaoType.setText(dingHuodanBean.getData().getInvoicingTypeName());
                                    // Province, city and area are joined with "-", e.g. "P-C-A".
                                    tvShengshiqu.setText(dingHuodanBean.getData().getProvinceName()
                                            + "-" + dingHuodanBean.getData().getCityName()
                                            + "-" + dingHuodanBean.getData().getAreaName());
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON is only printed. The views stay empty and no
                        // message appears.
                        e.printStackTrace();
                    }
                }

                // A failed load shows nothing. dingHuodanBean stays null, so confirming after
                // entering a price does nothing.
                @Override
                public void onFailure(IOException e) {

                }

                @Override
                public void exitLogin() {

                }
            });
            // The listener captures caseId, so the reject dialog sends the same case that was
            // requested.
            tv_bohui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBohuiDialog(caseId);
                }
            });
        }
        // Bottom bar and note rows are made visible only for role "600000", and in modify mode the
        // reject button is hidden for that role.
        if (ControllerConfig.roleID.equals("600000")) {
            layout_bottom.setVisibility(View.VISIBLE);
            tv_note.setVisibility(View.VISIBLE);
            tv_notedetail.setVisibility(View.VISIBLE);
            if (isModify) {
                tv_bohui.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in this order: an empty price shows a toast, an unloaded order returns silently,
     * and then either the amount change or the submit dialog runs. Because the price check comes
     * first, a missing price is reported even before loading finishes.
     */
    @OnClick(R.id.tv_sure)
    public void onClick() {
        if (TextUtils.isEmpty(editDanjia.getText())) {
            Toast.makeText(this, "请输入矫治器单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dingHuodanBean == null) {
            return;
        }
        // Sends the order id, case id, entered price and remark text to BmodifiedAmount. Success
        // closes the screen and toasts the returned text; failure only toasts the error.
        if (isModify) {
            //修改金额
            BusinessManager.getInstance().BmodifiedAmount(dingHuodanBean.getData().getId(),
                    dingHuodanBean.getData().getCaseId(),
                    editDanjia.getText().toString(),
                    edit_s2g.getText().toString(),
                    new BusinessManager.BusinessCallback<String>() {
                        @Override
                        public void success(String successBean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    Toast.makeText(SureDinghuoDanActivity
                                            .this, successBean, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void fail(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(SureDinghuoDanActivity
                                            .this, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
        } else {
            showDialog(dingHuodanBean.getData().getCaseId(), dingHuodanBean.getData().getId());
        }
    }

    /**
     * Confirms a new order after a price check and a yes/no dialog. On a code 1 response it
     * refreshes the case list and closes the screen.
     */
    private void showDialog(String caseId, String id) {
        // 6 or more characters, or a numeric value above 9999, are refused before the dialog
        // opens.
        if (editDanjia.getText().toString().length() > 5
                || overMaxPrice(editDanjia.getText().toString())) {
            // Worked cases: "10000" has five characters and passes the length test, but parses to
            // 10000 > 9999 and is refused. "9999.5" has six characters and is refused by length
            // alone.
            Toast.makeText(SureDinghuoDanActivity.this, "矫治器最高金额不得超过9999", Toast.LENGTH_SHORT).show();
            return;
        }
        // The price and remark are read when 确认 is pressed, not when the dialog is built.
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认该订货单吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        map.put("caseId", caseId);
                        map.put("unitPrice", editDanjia.getText().toString());
                        // When the remark field is empty, the key is left out of the request
                        // rather than sent as an empty string.
                        if (!TextUtils.isEmpty(edit_s2g.getText())) {
                            map.put("affairsToFactoryRemarks", edit_s2g.getText().toString());
                        }
                        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BSubmitPurchaseOrder, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void response(String responseBody) {
                                Log.e("DTQ", "确认订货单 response = " + responseBody);
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody);
                                    // Any code other than 1, including a missing code read as 0,
                                    // only shows the server's "msg". The screen stays open.
                                    if (jsonObject.optInt("code") != 1) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(SureDinghuoDanActivity.this,
                                                        jsonObject.optString("msg"),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        return;
                                    }
                                    // Only code 1 gets here. It closes the dialog, posts a list
                                    // refresh, shows the server "msg" and finishes the screen.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            // Posted on the default EventBus to any subscriber of
                                            // UpdateCaseList.
                                            EventBus.getDefault().post(new UpdateCaseList(true));
                                            Toast.makeText(SureDinghuoDanActivity.this,
                                                    jsonObject.optString("msg"),
                                                    Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                } catch (JSONException e) {
                                    // An unparseable body is only printed: no toast appears and
                                    // the screen stays open.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {
                                // A network failure only shows a retry toast. Pressing 确认 again
                                // sends a new request.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SureDinghuoDanActivity.this,
                                                "网络异常，请重试", Toast.LENGTH_SHORT).show();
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
        // Touching outside does not close the dialog. 取消 and a successful submit dismiss it
        // explicitly.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Returns true only for a parseable number strictly above 9999, so 9999 itself passes and
     * "1e5" (100000) is refused despite its three characters. Text that Double.parseDouble
     * rejects, such as "12a", returns false.
     */
    private boolean overMaxPrice(String price) {
        try {
            return Double.parseDouble(price) > 9999;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Opens a reason dialog, and on ensure sends the entered text with the case id through
     * bohuiCase. On success UpdateCaseList is posted from the callback thread before the UI
     * Runnable, which toasts the reply and closes the screen. Failure only toasts the error.
     */
    private void showBohuiDialog(String caseId) {
        BeiZhuDialog beiZhuDialog = new BeiZhuDialog(SureDinghuoDanActivity.this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String word) {
                BusinessManager.getInstance().bohuiCase(caseId, word,
                        new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                EventBus.getDefault().post(new UpdateCaseList(true));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SureDinghuoDanActivity
                                                .this, successBean, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SureDinghuoDanActivity
                                                .this, errorMsg, Toast.LENGTH_SHORT).show();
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
}

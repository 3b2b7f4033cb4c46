/*
 * Shows one purchase order for a case and lets the user confirm shipment with a tracking number.
 * onCreate posts the caseId extra to SearchPurchaseOrder; a reply with code 1 is parsed by Gson
 * into seeDingHuoDanBean and shown by updateUi, and any other code shows the reply's msg as a
 * toast. The confirm button opens a BeiZhuDialog. Its scan action checks the camera permission and
 * starts CaptureActivity for a result, and handleSF then writes the scanned number into that
 * dialog. The dialog's ensure callback posts the order id, caseId, tracking number and remarks to
 * DeliverGoods; on success it broadcasts UpdateCaseList and closes the screen.
 */
package com.welnelio.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.factory.SeeDingHuoDanBean;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SeeDingHuoDanActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated
     * SeeDingHuoDanActivity_ViewBinding, so they must not be used before that call.
     */
    @BindView(R.id.tv_jiaozhiqi_name)
    TextView tvJiaozhiqiName;
    @BindView(R.id.tv_jiaozhiqi_name2)
    TextView tv_jiaozhiqi_name2;
    @BindView(R.id.tv_blh2)
    TextView tv_blh2;
    @BindView(R.id.tv_jiaozhiqi_count)
    TextView tvJiaozhiqiCount;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shengshiqu)
    TextView tvShengshiqu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_dj)
    TextView tv_dj;
    @BindView(R.id.tv_jzqsl)
    TextView tv_jzqsl;
    @BindView(R.id.tv_ddzt)
    TextView tv_ddzt;
    @BindView(R.id.tv_zjqxh)
    TextView tv_zjqxh;
    @BindView(R.id.tv_zzbz)
    TextView tv_zzbz;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_sjr)
    TextView tv_sjr;
    @BindView(R.id.tv_jxs)
    TextView tv_jxs;
    @BindView(R.id.tv_agentname)
    TextView tv_agentname;
    @BindView(R.id.tv_swbz)
    TextView tv_swbz;
    @BindView(R.id.tv_swbeizhu)
    TextView tv_swbeizhu;


    /**
     * Read from the "caseId" Intent extra. When it is empty or missing, no order is requested and
     * the bound views keep their layout contents.
     */
    private String caseId;
    /**
     * Assigned in the network callback before the UI update is posted. ensure reads it to build
     * the delivery request and does nothing while it is still null.
     */
    private SeeDingHuoDanBean seeDingHuoDanBean;
    /**
     * A new dialog is created on each confirm click. handleSF writes the scanned number into
     * whichever dialog was created last.
     */
    private BeiZhuDialog beiZhuDialog;
    /**
     * Passed to startActivityForResult and matched in onActivityResult to tell the scan result
     * apart from other results.
     */
    public static final int REQUEST_CODE_SCAN = 1; // 请求扫描的 CODE 码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_ding_huo_dan2);
        ButterKnife.bind(this);
        setTitleVisible(true, "订单发货");
        showStatusBar(true);
        caseId = getIntent().getStringExtra("caseId");

        if (!TextUtils.isEmpty(caseId)) {
            Map<String, String> parmamap = new HashMap<>();
            parmamap.put("caseId", caseId);
            RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.SearchPurchaseOrder, parmamap, new RequestUtil.RequestCallBack() {
                @Override
                public void response(String result) {
                    Log.e("DTQ", "查看订货单  = " + result);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // code 1 means success. optInt returns 0 when "code" is absent, so a reply
                        // without it takes the toast branch.
                        if (jsonObject.optInt("code") == 1) {
                            Gson gson = new Gson();
                            // Parsing runs on the callback thread; only updateUi is posted to the
                            // UI thread.
                            seeDingHuoDanBean = gson.fromJson(result, SeeDingHuoDanBean.class);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateUi(seeDingHuoDanBean);
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(SeeDingHuoDanActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, and the screen stays
                        // unfilled.
                        e.printStackTrace();
                    }
                }

                // Network failures and the logout callback have empty bodies, so neither changes
                // the screen.
                @Override
                public void onFailure(IOException e) {

                }

                @Override
                public void exitLogin() {

                }
            });
        }

    }

    /**
     * Copies the order fields into the views. It runs on the UI thread after a successful load,
     * and the role check decides which rows are visible.
     */
    private void updateUi(SeeDingHuoDanBean seeDingHuoDanBean) {

        // The main name line is set only when the third-level name is non-null, and the second-
        // and third-level names are joined with no separator.
        if (seeDingHuoDanBean.getData().getApplianceNameThree() != null) {
            tvJiaozhiqiName.setText(seeDingHuoDanBean.getData().getApplianceNameTwo().toString() + seeDingHuoDanBean.getData().getApplianceNameThree().toString());
        }

        // The second name line and its label are hidden when there is no second-level other name.
        // Otherwise it shows that name alone, or joined with the third level as "Two-Three".
        if (TextUtils.isEmpty(seeDingHuoDanBean.getData().getApplianceOtherNameTwo())) {
            tv_jiaozhiqi_name2.setVisibility(View.GONE);
            tv_blh2.setVisibility(View.GONE);
        } else {
            tv_jiaozhiqi_name2.setVisibility(View.VISIBLE);
            tv_blh2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(seeDingHuoDanBean.getData().getApplianceOtherNameThree())) {
                tv_jiaozhiqi_name2.setText(seeDingHuoDanBean.getData().getApplianceOtherNameTwo());
            } else {
                tv_jiaozhiqi_name2.setText(seeDingHuoDanBean.getData().getApplianceOtherNameTwo() + "-" + seeDingHuoDanBean.getData().getApplianceOtherNameThree());
            }
        }


        tvJiaozhiqiCount.setText(seeDingHuoDanBean.getData().getGoodsNumber() + "");    //矫治器数量
        // When ControllerConfig.roleID equals "700000", the price, total, payment status and
        // creation time rows are hidden, and the remarks, agent name and remarks-to-factory rows
        // are shown. For other roles those rows keep their layout visibility.
        if (ControllerConfig.roleID.equals("700000")) {
            tvDanjia.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
            tv_dj.setVisibility(View.GONE);
            tv_jzqsl.setVisibility(View.GONE);
            tv_ddzt.setVisibility(View.GONE);
            tv_zjqxh.setVisibility(View.GONE);
            tv_zzbz.setVisibility(View.VISIBLE);
            tv_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu.setText(seeDingHuoDanBean.getData().getRemarks());

            tv_sjr.setText("收件人");
            tv_jxs.setVisibility(View.VISIBLE);
            tv_agentname.setVisibility(View.VISIBLE);
            tv_agentname.setText(seeDingHuoDanBean.getData().getAgentName());

            tv_swbz.setVisibility(View.VISIBLE);
            tv_swbeizhu.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(seeDingHuoDanBean.getData().getAffairsToFactoryRemarks())) {
                // An empty remarks-to-factory value is shown as "无" rather than a blank row.
                tv_swbeizhu.setText("无");
            } else {
                tv_swbeizhu.setText(seeDingHuoDanBean.getData().getAffairsToFactoryRemarks());
            }
        }

        // These fields are filled for every role, including the rows hidden above. Numeric values
        // are turned into text by appending "".
        tvDanjia.setText(seeDingHuoDanBean.getData().getGoodsPrice() + "");//单价
        tvMoney.setText(seeDingHuoDanBean.getData().getGoodsTotalPrice() + "");//总金额
        tv_status.setText(seeDingHuoDanBean.getData().getPayStatusName());
        tvCreateTime.setText(seeDingHuoDanBean.getData().getCreateTime());
        tvShoujianren.setText(seeDingHuoDanBean.getData().getContactsUser());
        tvPhone.setText(seeDingHuoDanBean.getData().getContactsPhone());
        tvAddress.setText(seeDingHuoDanBean.getData().getReceivingAddress());
        tvFapiaoType.setText(seeDingHuoDanBean.getData().getInvoicingTypeName());
        // Province, city and area are joined as "province-city-area".
        tvShengshiqu.setText(seeDingHuoDanBean.getData().getProvinceName() + "-" + seeDingHuoDanBean.getData().getCityName() + "-" + seeDingHuoDanBean.getData().getAreaName());

    }


    /**
     * Bound to tv_sure by the generated binding, which filters out rapid repeated taps. The
     * listeners are attached before show(), and the title and tracking-number input are set up
     * after it.
     */
    @OnClick(R.id.tv_sure)
    public void onClick() {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
            @Override
            public void saoma() {
                checkCameraPermissions();
            }
        });
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String remarks) {
                //确认发货
                if (seeDingHuoDanBean == null) {
                    return;
                }
                Map<String, String> parmaMap = new HashMap<>();
                // The request sends the order id and caseId from the loaded bean, the tracking
                // number from the dialog input (typed by hand or filled by handleSF), and the
                // remarks passed to ensure.
                parmaMap.put("id", seeDingHuoDanBean.getData().getId());
                parmaMap.put("caseId", seeDingHuoDanBean.getData().getCaseId());
                parmaMap.put("expressNumber", beiZhuDialog.getInputTxt().toString());
                parmaMap.put("remarks", remarks);

                RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.DeliverGoods, parmaMap, new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String result) {
                        Log.e("DTQ", "发货 = " + result);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            // On code 1 the case list is told to refresh through EventBus and the
                            // activity finishes. The toast below runs in both outcomes and shows
                            // the server's msg.
                            if (jsonObject.optInt("code") == 1) {
                                //通知列表刷新
                                EventBus.getDefault().post(new UpdateCaseList(true));
                                finish();
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(SeeDingHuoDanActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });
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
        });
        beiZhuDialog.show();
        beiZhuDialog.setTitle("发货信息");
        beiZhuDialog.showFactoryInputDanhao(true);
    }

    /**
     * With the permission already granted, the scanner opens at once. Otherwise it is requested
     * through PermissionsUtil: a grant opens the scanner and a denial does nothing.
     */
    private void checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(SeeDingHuoDanActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(SeeDingHuoDanActivity.this,
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            startScan(CaptureActivity.class, "扫描顺丰二维码");
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                        }
                    }, Manifest.permission.CAMERA);
        } else {
            Log.e("DTQ", "有权限");
            startScan(CaptureActivity.class, "扫描顺丰二维码");
        }
    }

    /**
     * 打开扫码界面
     */
    private void startScan(Class<?> activityclz, String title) {
        // The scanner opens with custom enter and exit animations. key_continuous_scan false asks
        // it to return after a single scan, and the result comes back under REQUEST_CODE_SCAN.
        ActivityOptionsCompat compat =
                ActivityOptionsCompat.makeCustomAnimation(SeeDingHuoDanActivity.this,
                        R.anim.in,
                        R.anim.out);
        Intent intent = new Intent(SeeDingHuoDanActivity.this, activityclz);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(SeeDingHuoDanActivity.this,
                intent, REQUEST_CODE_SCAN, compat.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data is handled, and the scanned text is read from
        // the "result" extra.
        if (resultCode == RESULT_OK
                && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) { //扫码返回结果
                String result = data.getStringExtra("result");
                Log.e("DTQ", "scan result = " + result);
                handleSF(result);
            }
        }
    }

    /**
     * Picks the tracking number out of scanned text and puts it into the current dialog. Text with
     * no "SF" and no "JD" only shows a toast and leaves the dialog unchanged.
     */
    private void handleSF(String result) {
        //顺丰快递
        if (result.contains("SF")) {
            // The number starts at the first "SF" and ends before the "','k6" marker. For
            // "xxSF123','k6yy", start is 2 and end is 7, giving "SF123". If the marker is missing
            // (end -1) or comes before "SF", everything from "SF" to the end is used.
            int start = result.indexOf("SF");
            int end = result.indexOf("','k6");
            Log.e("DTQ", "start = " + start + "  end = " + end);
            String startStr = end < start ? result.substring(start) : result.substring(start, end);
            Log.e("DTQ", "startStr = " + startStr);
            beiZhuDialog.setText(startStr);

        }else if (result.contains("JD")) {
            //京东
            beiZhuDialog.setText(result);
        }else {
            Toast.makeText(this, "仅支持顺丰或京东快递快递", Toast.LENGTH_SHORT).show();
        }
    }
}

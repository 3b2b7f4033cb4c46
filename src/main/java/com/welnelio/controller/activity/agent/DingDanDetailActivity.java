/*
 * Shows the detail of one order, loaded by the "orderId" intent extra. updateInfo asks
 * BusinessManager or AgentManager, chosen by ControllerConfig.roleID, and the reply fills the
 * shared views on the UI thread through updateBUI or updateUI. The bottom buttons open a confirm
 * dialog whose confirmation sends a status code through tongguo. When that succeeds, tongguo posts
 * an UpdateDingDan event and closes the screen. The replace-number flow keeps its BeiZhuDialog in
 * a field, so a camera scan returned in onActivityResult can be written into that same dialog by
 * handleSF. A successful replacement reloads the detail.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DingDanDetailBean;
import com.welnelio.controller.bean.business.BDingdanDetail;
import com.welnelio.controller.bean.update.UpdateDingDan;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class DingDanDetailActivity extends BaseActivity {
    /**
     * Bar holding the three action buttons. Only updateBUI changes its visibility: it shows the
     * bar when the pay status is "NEW" and hides it otherwise. updateUI leaves it as the layout
     * set it.
     */
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;

    /**
     * Its label and the wording of its confirm dialog both follow isShowOne, but it always submits
     * status "1".
     */
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.btn_sure_nofukuan)
    TextView btn_sure_nofukuan;
    @BindView(R.id.btn_bohui)
    TextView btn_bohui;


    /**
     * Kept in a field so the negative button's listener can dismiss the dialog it belongs to.
     */
    private CommonCustomDialog customDialog;

    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;


    @BindView(R.id.tv_chuangshiren)
    TextView tvChuangshiren;


    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_kuaididanhao)
    TextView tvKuaididanhao;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_shouhuo_mudidi)
    TextView tvShouhuoMudidi;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_fukuan)
    ImageView ivFukuan;

    @BindView(R.id.tv_seebigpic)
    TextView tv_seebigpic;
    @BindView(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @BindView(R.id.tv_shouhuo_tel)
    TextView tvShouhuoTel;
    @BindView(R.id.view_lin)
    View view_lin;
    @BindView(R.id.tv_jingxiaoshang)
    TextView tvJingxiaoshang;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_swbz)
    TextView tv_swbz;
    @BindView(R.id.tv_shangwu_beizhu)
    TextView tv_shangwu_beizhu;

    @BindView(R.id.tv_jiaozhiqi_name)
    TextView tvJiaozhiqiName;
    @BindView(R.id.tv_jiaozhiqi_type)
    TextView tvJiaozhiqiType;
    @BindView(R.id.tv_jzqsl)
    TextView tv_jzqsl;
    @BindView(R.id.tv_jzqdj)
    TextView tv_jzqdj;
    @BindView(R.id.tv_zje)
    TextView tv_zje;
    @BindView(R.id.tv_jzq)
    TextView tv_jzq;
    @BindView(R.id.tv_cjr)
    TextView tv_cjr;
    @BindView(R.id.tv_zje2)
    TextView tv_zje2;
    @BindView(R.id.tv_zongjine2)
    TextView tv_zongjine2;
    @BindView(R.id.view_tihuan)
    View view_tihuan;
    @BindView(R.id.tv_tihuan)
    TextView tv_tihuan;

    /**
     * Read from the intent in onCreate; if it is empty, updateInfo loads nothing. It is also the
     * id sent by every action request on this screen.
     */
    private String orderId;
    /**
     * Order id copied from the loaded response; it is what the copy button puts on the clipboard,
     * and it stays null until a load succeeds.
     */
    private String caseId;

    /**
     * Holds at most one URL, the invoice image. It is cleared and refilled only when a load
     * returns a non-empty URL, which is also the only case that makes the preview link visible.
     */
    private List<String> picList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * True only when the order is "NEW" and already has a confirm time; then updateBUI hides the
     * other two buttons and btn_sure uses the shorter label.
     */
    private boolean isShowOne;
    /**
     * The replace-number dialog. It is a field rather than a local so that handleSF, run later
     * from onActivityResult, can write the scanned code into it.
     */
    private BeiZhuDialog beiZhuDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setTitleVisible(true, "查看详情");
        showStatusBar(true);

        // Must be read before updateInfo, which returns without loading when it is empty.
        orderId = getIntent().getStringExtra("orderId");
        getIntent().getBooleanExtra("isSure", false);
        updateInfo();
    }


    /**
     * Starts the asynchronous load; the result reaches the views only through the callbacks below.
     * It is also called again after a tracking number is replaced.
     */
    public void updateInfo() {
        if (!TextUtils.isEmpty(orderId)) {
            // These two role values use the business endpoint and the BDingdanDetail bean; every
            // other role goes to the agent endpoint. That choice decides which of the two fill
            // methods runs.
            if (ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
                BusinessManager.getInstance().getDingdanDetail(orderId, new BusinessManager.BusinessCallback<BDingdanDetail>() {
                    @Override
                    public void success(BDingdanDetail successBean) {
                        // runOnUiThread makes the view updates happen on the main thread, whatever
                        // thread the manager calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateBUI(successBean);
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {

                    }
                });

            } else {
                AgentManager.getInstance().getDingdanDetail(orderId, new AgentManager.AgentCallback<DingDanDetailBean>() {
                    @Override
                    public void success(DingDanDetailBean successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUI(successBean);
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {

                    }
                });
            }
        }
    }

    /**
     * Fills the screen for the business roles and relabels some shared captions that updateUI
     * leaves at their layout text.
     */
    private void updateBUI(BDingdanDetail bean) {

        // "NEW" orders show the action bar. For example, with a non-empty confirm time, only
        // btn_sure stays and reads "确认付款". Without one, all three buttons stay and btn_sure reads
        // "确认已付款".
        if ("NEW".equals(bean.getData().getOrderPayStatus())) {
            layout_bottom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getData().getConfirmTime())) {
                isShowOne = true;
                btn_sure_nofukuan.setVisibility(View.GONE);
                btn_bohui.setVisibility(View.GONE);
                btn_sure.setText("确认付款");
            } else {
                btn_sure.setText("确认已付款");
                isShowOne = false;
            }

        } else {
            layout_bottom.setVisibility(View.GONE);
        }

        // The layout is shared with the agent path, so these captions are overwritten here to fit
        // the business data.
        tv_jzqsl.setText("订货单位");
        //update ui
        tvJingxiaoshang.setText(bean.getData().getReceiverName());

        tv_jzq.setText("产品类型");
        tvJiaozhiqiName.setText(bean.getData().getOrderTypeName());
        tvCount.setText("" + bean.getData().getTotalNumber());
        tvDingdanhao.setText(bean.getData().getOrderId());

        // Copied from the response rather than from the intent, so the copy button copies the id
        // the server returned.
        caseId = bean.getData().getOrderId();
        tvCreateTime.setText(bean.getData().getCreateTime());
        // Null creator shows "暂无"; toString() is only reached for a non-null value.
        if (bean.getData().getUserName() == null) {
            tvChuangshiren.setText("暂无");
        } else {
            tvChuangshiren.setText(bean.getData().getUserName().toString());
        }

        tvStatus.setText(bean.getData().getOrderPayStatusName());

        // No express number means both the tracking link and the replace action are hidden. With a
        // number, only role "600000" gets the replace action.
        if (TextUtils.isEmpty(bean.getData().getExpressNumber())) {
            tvKuaididanhao.setText("暂无");
            tvWuliu.setVisibility(View.INVISIBLE);
            view_lin.setVisibility(View.INVISIBLE);

            tv_tihuan.setVisibility(View.INVISIBLE);
            view_tihuan.setVisibility(View.INVISIBLE);
        } else {
            tvKuaididanhao.setText("" + bean.getData().getExpressNumber());
            if (ControllerConfig.roleID.equals("600000")) {
                tv_tihuan.setVisibility(View.VISIBLE);
                view_tihuan.setVisibility(View.VISIBLE);
            } else {
                tv_tihuan.setVisibility(View.INVISIBLE);
            }
        }
        tv_cjr.setText("发货人");
        // The image load is requested even for an empty URL; only the preview link depends on the
        // check below.
        Glide.with(this).load(bean.getData().getInvoiceUrl()).into(ivFukuan);
        // The preview lists are refilled with exactly one entry, so setPhotoShow's index 0 and
        // picList.get(0) are valid whenever the link can be tapped.
        if (TextUtils.isEmpty(bean.getData().getInvoiceUrl())) {
            tv_seebigpic.setVisibility(View.INVISIBLE);
        } else {
            tv_seebigpic.setVisibility(View.VISIBLE);
            picList.clear();
            nameList.clear();
            picList.add(bean.getData().getInvoiceUrl());
            nameList.add("付款凭证");
        }
        if (TextUtils.isEmpty(bean.getData().getOrderRemark())) {
            tvBeizhu.setText("无");
        } else {
            tvBeizhu.setText(bean.getData().getOrderRemark());
        }
        // The business remark and its caption are made visible only on this path.
        if (TextUtils.isEmpty(bean.getData().getAffairsRemark())) {
            tv_shangwu_beizhu.setText("无");
        } else {
            tv_shangwu_beizhu.setText(bean.getData().getAffairsRemark());
        }
        tv_swbz.setVisibility(View.VISIBLE);
        tv_shangwu_beizhu.setVisibility(View.VISIBLE);
        tvShoujianren.setText(bean.getData().getReceiveUser());
        tvShouhuoTel.setText(bean.getData().getReceivePhone());
        tvShouhuoMudidi.setText(bean.getData().getReceiveAddress());
        // Invoice type "1" and "2" get labels; any other value leaves whatever text the view
        // already had.
        if ("1".equals(bean.getData().getInvoiceType())) {
            tvFapiaoType.setText("普票");
        } else if ("2".equals(bean.getData().getInvoiceType())) {
            tvFapiaoType.setText("专票");
        }
    }


    /**
     * Fills the screen for agent roles: product type codes become fixed labels, the replace action
     * is always hidden, and up to three product lines are listed.
     */
    private void updateUI(DingDanDetailBean bean) {
        //update ui
        tvJingxiaoshang.setText(bean.getData().getReceiverName());
        // Codes "1" to "3" map to fixed product labels; any other code leaves the view's text
        // unchanged.
        if ("1".equals(bean.getData().getProductType())) {
            tvJiaozhiqiName.setText("嘟嘟嘴");
        } else if ("2".equals(bean.getData().getProductType())) {
            tvJiaozhiqiName.setText("小颜盒");
        } else if ("3".equals(bean.getData().getProductType())) {
            tvJiaozhiqiName.setText("塑贝美");
        }
        // Hidden unconditionally here, so tv_tihuan and the replace flow can only be reached after
        // updateBUI.
        tv_tihuan.setVisibility(View.GONE);
        view_tihuan.setVisibility(View.GONE);
        tvCount.setText("" + bean.getData().getTotalNumber());
        tvDingdanhao.setText(bean.getData().getOrderId());

        caseId = bean.getData().getOrderId();
        tvCreateTime.setText(bean.getData().getCreateTime());
        tvChuangshiren.setText(bean.getData().getCreateUser()
        );
        tvStatus.setText("" + bean.getData().getExpressStatusName());

        // The literal string "null" is treated the same as a missing number; in either case the
        // tracking link is hidden so it cannot be tapped.
        if (bean.getData().getExpressNumber() == null || "null".equals(bean.getData().getExpressNumber()
        )) {
            tvWuliu.setVisibility(View.INVISIBLE);
            view_lin.setVisibility(View.INVISIBLE);
            tvKuaididanhao.setText("无");
        } else {
            tvKuaididanhao.setText("" + bean.getData().getExpressNumber());
            tvWuliu.setVisibility(View.VISIBLE);
            view_lin.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getData().getOrderRemark())) {
            tvBeizhu.setText("无");
        } else {
            tvBeizhu.setText(bean.getData().getOrderRemark());
        }
        tvShoujianren.setText(bean.getData().getReceiveUser());
        tvShouhuoTel.setText(bean.getData().getReceivePhone());
        tvShouhuoMudidi.setText(bean.getData().getReceiveAddress());

        Glide.with(this).load(bean.getData().getInvoiceUrl()).into(ivFukuan);
        if (TextUtils.isEmpty(bean.getData().getInvoiceUrl())) {
            tv_seebigpic.setVisibility(View.INVISIBLE);
        } else {
            tv_seebigpic.setVisibility(View.VISIBLE);
            picList.clear();
            nameList.clear();
            picList.add(bean.getData().getInvoiceUrl());
            nameList.add("付款凭证");
        }

        if ("1".equals(bean.getData().getInvoiceType())) {
            tvFapiaoType.setText("普票");
        } else if ("2".equals(bean.getData().getInvoiceType())) {
            tvFapiaoType.setText("专票");
        }

        // Product lines go into up to three rows: item 0 into tvJiaozhiqiType, item 1 into
        // tvZongjine and item 2 into tv_zongjine2. For example, two items with model A ×5 and
        // model B ×2 show "型号：A   x5" and "型号：B   x2". A list longer than three matches no branch,
        // so none of these rows change.
        if (bean.getData().getList().size() == 0) {
            tv_jzqdj.setVisibility(View.GONE);
            tvJiaozhiqiType.setVisibility(View.GONE);
            tv_zje.setVisibility(View.GONE);
            tvZongjine.setVisibility(View.GONE);
        } else if (bean.getData().getList().size() == 1) {
            tv_jzqdj.setVisibility(View.VISIBLE);
            tvJiaozhiqiType.setVisibility(View.VISIBLE);

            tvJiaozhiqiType.setText("型号：" + bean.getData().getList().get(0).getProductModel() + "   x" + bean.getData().getList().get(0).getSurplusNumber());

            tv_zje.setVisibility(View.GONE);
            tvZongjine.setVisibility(View.GONE);


        } else if (bean.getData().getList().size() == 2) {

            tv_jzqdj.setVisibility(View.VISIBLE);
            tvJiaozhiqiType.setVisibility(View.VISIBLE);
            tvJiaozhiqiType.setText("型号：" + bean.getData().getList().get(0).getProductModel() + "   x" + bean.getData().getList().get(0).getSurplusNumber());

            tv_zje.setVisibility(View.VISIBLE);
            tvZongjine.setVisibility(View.VISIBLE);
            tvZongjine.setText("型号：" + bean.getData().getList().get(1).getProductModel() + "   x" + bean.getData().getList().get(1).getSurplusNumber());
        } else if (bean.getData().getList().size() == 3) {

            tv_jzqdj.setVisibility(View.VISIBLE);
            tvJiaozhiqiType.setVisibility(View.VISIBLE);
            tvJiaozhiqiType.setText("型号：" + bean.getData().getList().get(0).getProductModel() + "   x" + bean.getData().getList().get(0).getSurplusNumber());

            tv_zje.setVisibility(View.VISIBLE);
            tvZongjine.setVisibility(View.VISIBLE);
            tvZongjine.setText("型号：" + bean.getData().getList().get(1).getProductModel() + "   x" + bean.getData().getList().get(1).getSurplusNumber());

            tv_zje2.setVisibility(View.VISIBLE);
            tv_zongjine2.setVisibility(View.VISIBLE);
            tv_zongjine2.setText("型号：" + bean.getData().getList().get(2).getProductModel() + "   x" + bean.getData().getList().get(2).getSurplusNumber());
        }

    }

    /**
     * ButterKnife wires all seven views to this one handler, which dispatches on the view id.
     */
    @OnClick({R.id.btn_sure, R.id.btn_sure_nofukuan, R.id.btn_bohui, R.id.tv_copy, R.id.tv_seebigpic, R.id.tv_tihuan, R.id.tv_wuliu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wuliu:
                // The displayed tracking number is passed to SFActivity as "sfid". The link is
                // only visible, and so clickable, when a number was shown.
                if (!TextUtils.isEmpty(tvKuaididanhao.getText())) {
                    Intent intent = new Intent(DingDanDetailActivity.this, SFActivity.class);
                    intent.putExtra("sfid", tvKuaididanhao.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.btn_bohui:
                showBohui();
                break;
            // Both labels submit status "1"; only the dialog wording differs.
            case R.id.btn_sure:
                //确认已付款
                if (isShowOne) {
                    showDialog("确认设置为\"确认付款\"吗", "1");
                } else {
                    showDialog("确认设置为\"确认已付款\"吗", "1");
                }
                break;
            case R.id.btn_sure_nofukuan:
                //确认未付款
                showDialog("确认设置为\"确认未付款\"吗", "2");
                break;
            case R.id.tv_copy:
                //复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies caseId, not the intent's orderId, so nothing useful is copied before a
                // load has succeeded.
                cmb.setText(caseId);
                Toast.makeText(DingDanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_seebigpic:
                //查看大图
                setPhotoShow(v, picList, nameList, 0);
                break;
            case R.id.tv_tihuan:

                // Only reachable on the business path for role "600000" with an existing express
                // number.
                showFahuoDialog(orderId);
                break;

        }
    }


    /**
     * Builds a new replace dialog on each tap and stores it in beiZhuDialog, so a later scan
     * result fills the dialog currently open.
     */
    private void showFahuoDialog(String orderId) {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String text) {

                // The typed number is read from the dialog itself rather than from the callback's
                // text; an empty value stops the request here.
                if (TextUtils.isEmpty(beiZhuDialog.getInputTxt())) {
                    Toast.makeText(DingDanDetailActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends the order id and the new number; both outcomes dismiss the dialog and
                // toast the server's message.
                BusinessManager.getInstance().tihuanDingdanDanhao(orderId, beiZhuDialog.getInputTxt().toString(), new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DingDanDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Reloads the detail so the new number appears; the reload posts its own
                        // view updates to the UI thread.
                        updateInfo();

                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DingDanDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
            }
        });
        // The scan button goes through the camera permission check before the scanner opens.
        beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
            @Override
            public void saoma() {
                checkCameraPermissions();
            }
        });

        // Configured after show(): number input and scan button on, remark field off, with its own
        // hint and title.
        beiZhuDialog.show();
        beiZhuDialog.showFactoryInputDanhao(true);
        beiZhuDialog.showBeizhu(false);
        beiZhuDialog.showSamoma(true);
        beiZhuDialog.setHint("请输入单号");
        beiZhuDialog.setTitle("替换单号");
    }
    /**
     * Request code used to launch the scanner and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * Starts the scan at once if the camera is already allowed. Otherwise it asks, and starts the
     * scan only after the user grants it; a denial does nothing.
     */
    private void checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    startScan(CaptureActivity.class, "扫描顺丰二维码");
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, Manifest.permission.CAMERA);
        } else {
            Log.e("DTQ", "有权限");
            startScan(CaptureActivity.class, "扫描顺丰二维码");
        }
    }

    /**
     * Opens the scanner with a title, single-scan mode and custom animations; the scanned text
     * comes back through onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> cls, String title) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in, R.anim.out);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Only a successful result that carries data is handled; the text under "result" goes to
     * handleSF.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    String result = data.getStringExtra("result");
                    Log.e("DTQ", "scan result = " + result);

                    handleSF(result);
                    break;
            }
        }
    }

    /**
     * The scanned text must contain "SF"; the code is cut from "SF" up to the marker "','k6" after
     * it, or to the end of the text if there is no such marker. For example, "abSF1234','k6x"
     * gives start 2 and end 8, so "SF1234"
     * is put into the dialog. Text with "JD" goes into the dialog unchanged, and anything else
     * only shows a toast.
     */
    private void handleSF(String result) {
        if (result.contains("SF")) {
            int start = result.indexOf("SF");
            // Searching from start ignores any marker that appears before "SF".
            int end = result.indexOf("','k6", start);
            if (end == -1) {
                end = result.length();
            }
            Log.e("DTQ", "start = " + start + "  end = " + end);
            String startStr = result.substring(start, end);
            Log.e("DTQ", "startStr = " + startStr);
            // Writes into the replace dialog stored by showFahuoDialog, which is still open while
            // the scanner runs.
            beiZhuDialog.setText(startStr);
        } else if (result.contains("JD")) {
            beiZhuDialog.setText(result);
        } else {
            Toast.makeText(this, "仅支持顺丰或京东快递", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Confirmation dialog for a status change; confirming submits the given status code with an
     * empty remark through tongguo.
     */
    private void showDialog(String title, String status) {

        //创建Builder对象
        //并传递在Activity中获取的上下文
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(title)
                //设置确定按钮,并为按钮添加监听器。
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the screen's orderId; the code is "1" or "2" depending on which
                        // bottom button opened the dialog.
                        tongguo(orderId, status, "");
                    }
                })
                //设置取消按钮并添加监听器
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .create();
        //点击外部区域无法取消Dialog
        customDialog.setCanceledOnTouchOutside(false);
        //显示Dialog
        customDialog.show();
    }

    /**
     * Rebuilt on each preview with one ImageInfo made from the first URL.
     */
    List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * Opens a full-screen preview of picList starting at position, animated from the tapped view.
     * The names are applied after start() on the same ImagePreview instance.
     */
    private void setPhotoShow(View view, List<String> picList, List<String> picName, int position) {
        imageInfoList.clear();
        ImageInfo imageInfo = new ImageInfo();
        // Requires a non-empty picList, which holds whenever tv_seebigpic is visible.
        imageInfo.setOriginUrl(picList.get(0));
        imageInfoList.add(0,imageInfo);

        ImagePreview.getInstance()
                // 上下文
                .setContext(this)
                // 图片的url的List
                .setImageList(picList)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                .setTransitionView(view)
                .setTransitionShareElementName("shared_element_container")
                // 开始预览
                .start();
        // 给每个图片添加名字
        ImagePreview.getInstance().setImageNameList(picName);
    }


    /**
     * Submits a status code and remark for the order. On success it toasts the server message,
     * posts UpdateDingDan(true) for any subscriber and closes this screen. On failure it only
     * toasts, so the user can retry.
     */
    private void tongguo(String orderId, String status, String remark) {
        BusinessManager.getInstance().tongguoBohui(orderId, status, remark, new BusinessManager.BusinessCallback<String>() {
            @Override
            public void success(String successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DingDanDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UpdateDingDan(true));
                        finish();
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DingDanDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Opens a remark dialog with a reject button and subtitle. Confirming sends status "3" with
     * the typed text as the remark.
     */
    private void showBohui() {
        BeiZhuDialog beizhudialog = new BeiZhuDialog(this);
        beizhudialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String text) {

                //驳回
                tongguo(orderId, "3", text);
            }


        });

        // The reject button's callback prompts for a reason when the text is empty.
        beizhudialog.addBohuiClickListener(new BeiZhuDialog.BohuiClickListener() {
            @Override
            public void bohui(String text) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(DingDanDetailActivity.this, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        });
        beizhudialog.show();
        beizhudialog.setTitle("确认订单");
        beizhudialog.showBohuiButton(true);
        beizhudialog.showSubtile(true);
        beizhudialog.setEditHint("请输入驳回原因");

    }



}

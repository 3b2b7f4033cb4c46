/*
 * Shows one patient case, loaded by the caseId in the launching intent, as a tabbed page. Tab 0
 * renders the initial visit and each later tab renders one follow-up, all from the one bean held
 * in caseDetailBean2. getCaseDetail stores that bean, appends one fuzhenList label per follow-up,
 * renders tab 0 and then builds the tab strip, whose clicks call updateUI or updateFuzhenUI and
 * set curStatus to the visit shown. Photo taps open an ImagePreview viewer, either over a list
 * rebuilt by updatePicNameList or, when follow-ups exist, over a comparison list fetched by
 * caseCompare. Status changes and scan uploads go through CenterManager; every successful status
 * change posts UpdateCaseList(true) and closes the screen.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.adapter.CaseDetailTitleAdapter;
import com.welnelio.controller.adapter.CaseDetailTitleAdapter2;
import com.welnelio.controller.bean.CaseCompareBean;
import com.welnelio.controller.bean.CaseDetailBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.FanganBean;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.manager.CaseManager;
import com.welnelio.controller.manager.CenterManager;
import com.welnelio.controller.ui.BingliBottomDialog;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CaseDetailActivity extends BaseActivity {

    /**
     * Every annotated view field below is filled by ButterKnife.bind in onCreate, so no method may
     * touch these fields before that call runs.
     */
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    /**
     * Horizontal tab strip built by initList from fuzhenList. Position 0 is the initial visit and
     * position n is follow-up n-1.
     */
    @BindView(R.id.listview_title)
    RecyclerView listview_title;
    /**
     * Stays hidden behind layout_loading until the load callback makes it visible. A failed load
     * never shows it.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_caseid)
    TextView tvCaseid;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_parentname)
    TextView tvParentname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_huanzhezhusu)
    TextView tvHuanzhezhusu;
    @BindView(R.id.tv_zhenliao_status)
    TextView tvZhenliaoStatus;
    @BindView(R.id.tv_linchuang)
    TextView tvLinchuang;
    @BindView(R.id.tv_kaihe)
    TextView tvKaihe;
    @BindView(R.id.tv_zhengchang)
    TextView tvZhengchang;
    @BindView(R.id.tv_quanyafanhe)
    TextView tvQuanyafanhe;
    @BindView(R.id.tv_tengtong)
    TextView tvTengtong;
    @BindView(R.id.tv_qiantu)
    TextView tvQiantu;
    @BindView(R.id.tv_yaliejianxi)
    TextView tvYaliejianxi;
    @BindView(R.id.tv_houyafanhe)
    TextView tvHouyafanhe;
    @BindView(R.id.tv_tanxiang)
    TextView tvTanxiang;
    @BindView(R.id.tv_zhangkoushouxian)
    TextView tvZhangkoushouxian;
    @BindView(R.id.tv_qieduiqie)
    TextView tvQieduiqie;
    @BindView(R.id.tv_no_qieduiqie)
    TextView tvNoQieduiqie;
    @BindView(R.id.tv_zhangkouqingxie)
    TextView tvZhangkouqingxie;
    @BindView(R.id.tv_qita_niexiahe)
    TextView tvQitaNiexiahe;
    @BindView(R.id.tv_yalieyongji)
    TextView tvYalieyongji;
    @BindView(R.id.tv_shenfugai)
    TextView tvShenfugai;
    @BindView(R.id.tv_shenfuhe)
    TextView tvShenfuhe;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.tv_zaoqijiaozhengshi_wu)
    TextView tvZaoqijiaozhengshiWu;
    @BindView(R.id.tv_zaoqijiaozhengshi_you)
    TextView tvZaoqijiaozhengshiYou;
    @BindView(R.id.tv_quanshenbingshi_wu)
    TextView tvQuanshenbingshiWu;
    @BindView(R.id.tv_quanshenbingshi_you)
    TextView tvQuanshenbingshiYou;
    @BindView(R.id.tv_guominshi)
    TextView tvGuominshi;
    @BindView(R.id.tv_guominshi_you)
    TextView tvGuominshiYou;
    @BindView(R.id.tv_yachiwaishangshi)
    TextView tvYachiwaishangshi;
    @BindView(R.id.tv_yachiwaishangshi_you)
    TextView tvYachiwaishangshiYou;
    @BindView(R.id.tv_yichuanshi)
    TextView tvYichuanshi;
    @BindView(R.id.tv_yichuanshi_you)
    TextView tvYichuanshiYou;
    @BindView(R.id.tv_kouqiang)
    TextView tvKouqiang;
    @BindView(R.id.tv_kouqiang_you)
    TextView tvKouqiangYou;
    @BindView(R.id.tv_yichangtunyan)
    TextView tvYichangtunyan;
    @BindView(R.id.tv_shunchun)
    TextView tvShunchun;
    @BindView(R.id.tv_shunzhi)
    TextView tvShunzhi;
    @BindView(R.id.tv_shunjia)
    TextView tvShunjia;
    @BindView(R.id.tv_kouhuxi)
    TextView tvKouhuxi;
    @BindView(R.id.tv_qita_kouqiang)
    TextView tvQitaKouqiang;
    @BindView(R.id.tv_qita_input_kouqiang)
    TextView tvQitaInputKouqiang;
    @BindView(R.id.tv_zhenduan)
    TextView tvZhenduan;
    @BindView(R.id.tv_qiwang)
    TextView tvQiwang;
    @BindView(R.id.tv_fumuyiyuan)
    TextView tvFumuyiyuan;
    @BindView(R.id.tv_zishenyiyuan)
    TextView tvZishenyiyuan;
    @BindView(R.id.tv_qitashuoming)
    TextView tvQitashuoming;
    @BindView(R.id.tv_qtsm_chuzhen)
    TextView tvQtsmChuzhen;
    @BindView(R.id.tv_zhaopian)
    TextView tvZhaopian;
    @BindView(R.id.tv_tongguo)
    TextView tvTongguo;
    @BindView(R.id.tv_bohui)
    TextView tvBohui;
    @BindView(R.id.tv_fuzhen_info)
    TextView tvFuzhenInfo;
    //初诊
    @BindView(R.id.layout_info)
    ConstraintLayout layoutInfo;
    @BindView(R.id.layout_linchuang)
    ConstraintLayout layoutLinchuang;
    @BindView(R.id.layout_niexiahe)
    ConstraintLayout layoutNiexiahe;
    @BindView(R.id.layout_kouqiang)
    ConstraintLayout layoutKouqiang;
    @BindView(R.id.layout_tezheng)
    ConstraintLayout layoutTezheng;
    @BindView(R.id.layout_qdq)
    ConstraintLayout layoutQdq;
    @BindView(R.id.layout_qdq2)
    ConstraintLayout layoutQdq2;
    @BindView(R.id.layout_ymks)
    ConstraintLayout layoutYmks;
    @BindView(R.id.layout_zhaopian)
    ConstraintLayout layoutZhaopian;
    @BindView(R.id.iv_zweixiaozhao)
    ImageView ivZweixiaozhao;
    @BindView(R.id.iv_zhengmianzhao)
    ImageView ivZhengmianzhao;
    @BindView(R.id.iv_cemianzhao)
    ImageView ivCemianzhao;
    @BindView(R.id.iv_shanghezhao)
    ImageView ivShanghezhao;
    @BindView(R.id.iv_xiahezhao)
    ImageView ivXiahezhao;
    @BindView(R.id.iv_zuocezhao)
    ImageView ivZuocezhao;
    @BindView(R.id.iv_youcezhao)
    ImageView ivYoucezhao;
    @BindView(R.id.iv_zhengmianweixiaozhao)
    ImageView ivZhengmianweixiaozhao;
    @BindView(R.id.iv_fugai)
    ImageView ivFugai;
    @BindView(R.id.tv_tezheng_qita)
    TextView tv_tezheng_qita;
    @BindView(R.id.ll_title)
    ConstraintLayout llTitle;//标题
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;
    /**
     * Made visible only by updateChuzhenUI, when roleID is "500000", latestStatus is "1" and the
     * case has no follow-ups. Under the same role and status, updateFuzhenUI hides it.
     */
    @BindView(R.id.layout_bottom_center)
    ConstraintLayout layout_bottom_center;
    /**
     * Both update methods first show this bar for roleID "500000" and hide it for any other role.
     * The latestStatus "1" block that comes afterwards in each method may override that choice.
     */
    @BindView(R.id.layout_tongguo_bohui)
    ConstraintLayout layout_tongguo_bohui;
    @BindView(R.id.layout_zd)
    ConstraintLayout layout_zd;
    @BindView(R.id.layout_stl)
    ConstraintLayout layout_stl;
    @BindView(R.id.tv_stl1)
    TextView tv_stl1;
    @BindView(R.id.tv_stl2)
    TextView tv_stl2;
    @BindView(R.id.tv_stl3)
    TextView tv_stl3;
    @BindView(R.id.tv_stl4)
    TextView tv_stl4;
    @BindView(R.id.tv_download_stl1)
    TextView tv_download_stl1;
    @BindView(R.id.tv_download_stl2)
    TextView tv_download_stl2;
    @BindView(R.id.tv_download_stl3)
    TextView tv_download_stl3;
    @BindView(R.id.tv_download_stl4)
    TextView tv_download_stl4;
    @BindView(R.id.btn_fangan)
    Button btn_fangan;
    @BindView(R.id.tv_fangan)
    TextView tv_fangan;
    @BindView(R.id.tv_isct)
    TextView tv_isct;
    @BindView(R.id.tv_downloadct)
    TextView tv_downloadct;
    @BindView(R.id.layout_other)
    ConstraintLayout layoutOther;
    @BindView(R.id.tv_qiwangmubiao)
    TextView tvQiwangmubiao;//期望目标
    @BindView(R.id.iv_ganhuhoutuiyaohe)
    ImageView ivGanhuhoutuiyaohe;//反合患者下颌后退咬合照
    @BindView(R.id.iv_qianshenxiahezhao)
    ImageView ivQianshenxiahezhao;//下颌后缩
    @BindView(R.id.iv_quanjing)
    ImageView ivQuanjing;//全景照
    @BindView(R.id.iv_cewei)
    ImageView ivCewei;//侧位照
    @BindView(R.id.tv_ahhtyhz)
    TextView tv_ahhtyhz;
    @BindView(R.id.tv_xhhzxh)
    TextView tv_xhhzxh;

    //复诊
    @BindView(R.id.lauout_first)
    ConstraintLayout lauout_first;//初诊
    @BindView(R.id.lauout_second)
    ConstraintLayout lauout_second;//复诊
    @BindView(R.id.tv_peidai_duration)
    TextView tv_peidai_duration;//佩戴时长
    @BindView(R.id.tv_huanzheyicongxing)
    TextView tv_huanzheyicongxing;//患者依从性
    @BindView(R.id.tv_phfangshi)
    TextView tv_phfangshi;//配合方式
    @BindView(R.id.tv_fz_mudi)
    TextView tv_fz_mudi;//复诊目的
    @BindView(R.id.tv_kouqiangbulianxiguan)
    TextView tv_kouqiangbulianxiguan;//口腔不良习惯
    @BindView(R.id.tv_niexiaheguanjiejiancha)
    TextView tv_niexiaheguanjiejiancha;//颞下颌关节检查
    @BindView(R.id.tv_jiaozhiqipeidaishuoming)
    TextView tv_jiaozhiqipeidaishuoming;//佩戴矫治器情况说明
    @BindView(R.id.tv_qitasguoming)
    TextView tv_qitasguoming;//其他说明
    /**
     * Before the role override, each visit shows at most one of these two blocks, chosen by its
     * dataType. For roleID "500000", layout_kousao is then forced visible.
     */
    @BindView(R.id.layout_kousao)
    ConstraintLayout layout_kousao;
    @BindView(R.id.layout_yamo)
    ConstraintLayout layout_yamo;
    /**
     * Only updateFuzhenUI shows this view, for a follow-up whose isSubmit is not "1". Both update
     * methods hide it first.
     */
    @BindView(R.id.tv_nocommit)
    TextView tv_nocommit;
    @BindView(R.id.layout_center_edit)
    ConstraintLayout layout_center_edit;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.iv_jiaji)
    ImageView iv_jiaji;

    @BindView(R.id.tv_x_other)
    TextView tv_x_other;
    @BindView(R.id.iv_x_other)
    ImageView iv_x_other;
    @BindView(R.id.layout_address)
    ConstraintLayout layout_address;
    @BindView(R.id.tv_qsbs)
    TextView tvQsbs;
    @BindView(R.id.tv_ym)
    TextView tv_ym;
    @BindView(R.id.yamo_type)
    TextView yamo_type;
    @BindView(R.id.yamo_name)
    TextView yamo_name;
    @BindView(R.id.yamo_address)
    TextView yamo_address;
    @BindView(R.id.yamo_tel)
    TextView yamo_tel;
    @BindView(R.id.tv_niexiahe_qita)
    TextView tv_niexiahe_qita;
    @BindView(R.id.kousao_shangchuanfangshi)
    TextView kousao_shangchuanfangshi;

    @BindView(R.id.tv_tushe)
    TextView tvTushe;
    @BindView(R.id.layout_video)
    ConstraintLayout layout_video;
    @BindView(R.id.iv_tunyan_shipin)
    ImageView iv_tunyan_shipin;
    @BindView(R.id.iv_huxi_shipin)
    ImageView iv_huxi_shipin;
    @BindView(R.id.rl_tunyan)
    RelativeLayout rl_tunyan;
    @BindView(R.id.rl_huxi)
    RelativeLayout rl_huxi;

    @BindView(R.id.layout_plan)
    ConstraintLayout layout_plan;
    @BindView(R.id.tv_plan1)
    TextView tv_plan1;
    @BindView(R.id.tv_plan2)
    TextView tv_plan2;
    @BindView(R.id.layout_plan_fuzhen)
    ConstraintLayout layout_plan_fuzhen;
    @BindView(R.id.tv_plan1_fuzhen)
    TextView tv_plan1_fuzhen;
    @BindView(R.id.tv_plan2_fuzhen)
    TextView tv_plan2_fuzhen;

    @BindView(R.id.iv_jiagongdan)
    ImageView iv_jiagongdan;
    @BindView(R.id.tv_jgd)
    TextView tv_jgd;
    @BindView(R.id.iv_jiagongdan_fuzhen)
    ImageView iv_jiagongdan_fuzhen;
    @BindView(R.id.tv_jgd_fuzhen)
    TextView tv_jgd_fuzhen;

    @BindView(R.id.layout_xphoto)
    ConstraintLayout layout_xphoto;

    /**
     * True once the loaded case has at least one follow-up. While it is true, every photo tap goes
     * through caseCompare instead of the local list, even on tab 0.
     */
    private boolean isFuzhen;
    /**
     * Holds the tab labels. Index 0 is added in onCreate and the load callback appends one label
     * per follow-up, so the size is the follow-up count plus one. caseCompare compares that size
     * with the number of photos returned.
     */
    private List<String> fuzhenList = new ArrayList<>();
    /**
     * Holds the loaded case. It is set once in the load callback, and every later handler reads
     * it, so those handlers assume the load has completed.
     */
    private CaseDetailBean caseDetailBean2;
    /**
     * Shared by showExitDialog and showDialog, and each call replaces it. Their button listeners
     * read this field, which create() has assigned before any button can be pressed.
     */
    private CommonCustomDialog customDialog;
    /**
     * The upload thread sends this value as the treatment status, and caseCompare receives it as
     * mPosition.
     */
    private int curStatus = 0;//当前就诊状态 0初诊，n为第n次复诊

    /**
     * One mutable bean reused across tabs. Each update method overwrites its plan fields for the
     * visit shown, and btn_fangan hands it to BingliBottomDialog.
     */
    private FanganBean fanganBean;
    private BingliBottomDialog bingliBottomDialog;
    /**
     * Set only when roleID is "500000" and isCt holds something other than "是" or "否".
     * tv_downloadct opens it.
     */
    private String CtUrl;
    /**
     * Id from the launching intent. The load, every status change, the uploads and the comparisons
     * all use it.
     */
    private String caseId;

    /**
     * Progress dialog shown while a scan file uploads. Both upload callbacks dismiss it.
     */
    private SimpleDialog simpleDialog;

    /**
     * Binds the views, shows the title and starts the case load when the intent carries a
     * non-empty caseId. Without a caseId nothing is loaded, and layout_loading stays in place
     * because only the load callback hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "患者详情");

        caseId = getIntent().getStringExtra("caseId");
        if (!TextUtils.isEmpty(caseId)) {
            getCaseDetail(caseId);
        }
        // Index 0 must be the initial-visit label, because initList sends tab 0 to updateUI and
        // tab n to updateFuzhenUI(n-1). The load callback appends the follow-up labels after it.
        fuzhenList.add("初诊");

        // Starts empty. The update methods fill it from whichever visit is on screen.
        fanganBean = new FanganBean();

        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
    }

    /**
     * Builds the tab strip from fuzhenList. It must run after the follow-up labels are appended,
     * because the adapter receives the list here. A click marks the tab, redraws the strip and
     * re-renders the page for that visit.
     */
    private void initList() {
        CaseDetailTitleAdapter2 caseDetailTitleAdapter = new CaseDetailTitleAdapter2(listview_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listview_title.setLayoutManager(layoutManager);
        listview_title.setAdapter(caseDetailTitleAdapter);
        caseDetailTitleAdapter.setData(fuzhenList);
        Log.e("DTQ", "fuzhenList .size = " + fuzhenList.size());
        caseDetailTitleAdapter.setItemListener(new CaseDetailTitleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                caseDetailTitleAdapter.setSelectPosition(position);
                caseDetailTitleAdapter.notifyDataSetChanged();
                // Tab positions are one ahead of follow-up indexes. Tapping position 2, labelled
                // 复诊2, calls updateFuzhenUI(1), which shows follow-up index 1 and sets curStatus
                // to 2.
                if (position == 0) {//初诊
                    updateUI();
                } else {// 减一 去掉初诊
                    updateFuzhenUI(position - 1);
                }

            }
        });
    }


    /**
     * Loads the case and builds the screen on the UI thread. On failure the spinner stops and the
     * error is shown.
     */
    private void getCaseDetail(String caseId) {
        // CaseManager answers through a callback. Both branches use runOnUiThread before touching
        // views.
        CaseManager.getInstance().getCaseDetail(caseId, new CaseManager.CaseDetailCallback() {
            @Override
            public void caseDetailCallback(CaseDetailBean caseDetailBean) {
                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("DTQ9900", "33333----------- = " + System.currentTimeMillis());
                        loading.hide();
                        layout_loading.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        caseDetailBean2 = caseDetailBean;
                        // isFuzhen only records whether any follow-up exists. The loop below
                        // numbers labels from 1, so two follow-ups give the tabs 初诊, 复诊1 and 复诊2.
                        if (caseDetailBean.getData().getCaseFollowInfo().size() == 0) {
                            isFuzhen = false;
                        } else {
                            isFuzhen = true;
                        }
                        for (int i = 0; i < caseDetailBean.getData().getCaseFollowInfo().size(); i++) {
                            fuzhenList.add("复诊" + (i + 1));
                        }
                        //更新初诊界面
                        updateChuzhenUI(caseDetailBean);
                        // Runs after the loop so the adapter gets every label. updateChuzhenUI,
                        // just above, runs after isFuzhen is set because it reads that flag.
                        initList();
                        // The right title action appears only for roleID "500000" and only while
                        // latestStatus differs from "13". Its click reaches setZhongZhen through
                        // clickRight.
                        if (ControllerConfig.roleID.equals("500000") && !caseDetailBean.getData().getCaseBaseInfo().getLatestStatus().equals("13")) {
                            setRightTxt("设为终诊", true);
                        }
                    }
                });
            }

            // On failure the spinner stops but layout_loading stays visible and the scroll view
            // stays hidden. The screen then shows only the error toast.
            @Override
            public void fail(String error) {
                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Always starts the final-visit flow, whatever isRight holds.
     */
    @Override
    public void clickRight(boolean isRight) {
        setZhongZhen();
    }


    /**
     * Asks for a remark in BeiZhuDialog and sends it with the case id through
     * CenterManager.setZhongZhen. On success it dismisses the dialog, toasts, posts
     * UpdateCaseList(true) and closes the screen. On failure it dismisses the dialog and shows the
     * error, so the remark has to be typed again.
     */
    private void setZhongZhen() {
        BeiZhuDialog beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String str) {
                // Takes the id from the loaded bean rather than the caseId field, so this request
                // needs the load to have completed.
                CenterManager.getInstance().setZhongZhen(caseDetailBean2.getData().getCaseBaseInfo().getCaseId(), str, new CenterManager.CenterCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        CaseDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(CaseDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                // Posted before finish() so that subscribers receive the change
                                // before this screen goes away.
                                EventBus.getDefault().post(new UpdateCaseList(true));
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(String error) {
                        CaseDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.show();
        beiZhuDialog.setTitle("终诊备注");
        beiZhuDialog.setEditHint("请输入备注");
    }

    @Override
    public void clickMenu() {
        menuDialog();
    }

    /**
     * Bottom menu with two items. Only position 0 has an action, the same final-visit flow as the
     * title button; position 1 runs nothing here.
     */
    private void menuDialog() {
        BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
            @Override
            public void clickItem(int position) {
                if (position == 0) {
                    setZhongZhen();
                }
            }
        });
        bottomDialog.setTop1Text("设为终诊");
        bottomDialog.setTop2Text("归档");
        bottomDialog.show();
    }

    /**
     * The index the viewer opens at when caseCompare falls back to the initial-visit list. The
     * photo handlers set it to the photo's slot in updatePicNameList's order.
     */
    private int curPosition;
    /**
     * Values 1 to 5 pick the follow-up getter to show: getOcclusionPhoto, getMandiblePhoto,
     * getCaseXOne, getCaseXTwo or getCaseXOther. Any other value makes the fallback in caseCompare
     * return without opening the viewer.
     */
    private int possiblePosition;//复诊对比无数据时要显示的照片类型

    /**
     * One handler for every bound click, dispatched by view id. Photo taps either call
     * caseCompare, when follow-ups exist, or rebuild the initial-visit list and open the viewer at
     * that photo's index. The other ids start video playback, file picking, status changes, the CT
     * link or the plan dialog.
     */
    @OnClick({R.id.btn_fangan, R.id.iv_zhengmianzhao, R.id.iv_cemianzhao
            , R.id.iv_zweixiaozhao, R.id.iv_zhengmianweixiaozhao
            , R.id.iv_qianshenxiahezhao, R.id.iv_fugai
            , R.id.iv_cewei, R.id.iv_quanjing, R.id.iv_xiahezhao, R.id.iv_shanghezhao
            , R.id.iv_zuocezhao, R.id.iv_youcezhao, R.id.iv_ganhuhoutuiyaohe, R.id.tv_tongguo
            , R.id.tv_bohui, R.id.tv_downloadct, R.id.tv_bohui_fangan, R.id.tv_daichufangan
            , R.id.tv_daijujue
            , R.id.tv_edit_shang, R.id.tv_edit_xia, R.id.tv_edit_yaohe, R.id.tv_edit_yaohe_right
            , R.id.rl_huxi, R.id.rl_tunyan, R.id.iv_jiagongdan, R.id.iv_jiagongdan_fuzhen
            , R.id.iv_x_other})
    public void onClick(View view) {
        switch (view.getId()) {
            // getCaseXOther is the last entry appended by updatePicNameList, so its index is
            // size-1. With both optional photos present that is 13 in a list of 14.
            case R.id.iv_x_other:
                if (isFuzhen) {
                    caseCompare(caseId, "caseXOther", view, curStatus);
                } else {
                    picUrl.clear();
                    int size = updatePicNameList();
                    setPhotoShow(view, picUrl, picName, size - 1, false);
                    curPosition = size;
                }
                // Marks getCaseXOther as the follow-up photo to show if a comparison on a
                // follow-up tab comes back empty.
                possiblePosition = 5;
                break;

            // Plays the first video in Play2Activity. video1Url holds the value stored by
            // whichever update method last found a non-empty first video; when it is empty the tap
            // does nothing.
            case R.id.rl_tunyan:
                if (!TextUtils.isEmpty(video1Url)) {
                    Intent intent = new Intent(this, Play2Activity.class);
                    intent.putExtra("videoUrl", video1Url);
                    startActivity(intent);
                }
                break;
            case R.id.rl_huxi:
                if (!TextUtils.isEmpty(video2Url)) {
                    Intent intent = new Intent(this, Play2Activity.class);
                    intent.putExtra("videoUrl", video2Url);
                    startActivity(intent);
                }
                break;
            // Each design-sheet list holds one image, filled by the update methods when
            // treatmentPlanning is "2". The viewer therefore opens at index 0 without comparison
            // mode.
            case R.id.iv_jiagongdan:
                setPhotoShow(view, picUrl_jiagongdan, picName_jiagongdan, 0, false);
                break;
            case R.id.iv_jiagongdan_fuzhen:
                setPhotoShow(view, picUrl_jiagongdan_fuzhen, picName_jiagongdan_fuzhen, 0, false);
                break;
            // Codes 200 to 203 go through startActivityForResult and come back to
            // onActivityResult, which maps each to an upload field name.
            case R.id.tv_edit_shang:// 上颌
                chooseFile(200);
                break;
            case R.id.tv_edit_xia:// 下颌
                chooseFile(201);
                break;
            case R.id.tv_edit_yaohe:// 咬合
                chooseFile(202);
                break;
            case R.id.tv_edit_yaohe_right:// 右侧咬合
                chooseFile(203);
                break;
            // Both of these status changes ask for confirmation first and then send only a type
            // code, "3" here and "1" for tv_daichufangan, with an empty remark.
            case R.id.tv_daijujue:
                showExitDialog("确定改为待拒绝状态吗？", "3");
                break;
            case R.id.tv_daichufangan:
                showExitDialog("确定改为待出方案状态吗？", "1");
                break;
            case R.id.tv_bohui_fangan:
                // Sends tongguoCase with type "2" and the entered reason. On success the case list
                // is refreshed through EventBus and this screen closes. A failure leaves the
                // dialog open and shows the message.
                BeiZhuDialog beiZhuDialog2 = new BeiZhuDialog(this);
                beiZhuDialog2.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String str) {
                        CenterManager.getInstance().tongguoCase(caseId, "2", str, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        beiZhuDialog2.dismiss();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String error) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });
                beiZhuDialog2.show();
                break;
            // Sends the same request as tv_bohui_fangan, type "2" with the typed reason. This
            // dialog also gets its title and hint after show(). Failure leaves it open.
            case R.id.tv_bohui:
                BeiZhuDialog beiZhuDialog = new BeiZhuDialog(this);
                beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String str) {
                        CenterManager.getInstance().tongguoCase(caseId, "2", str, new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        beiZhuDialog.dismiss();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String error) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });
                beiZhuDialog.show();
                beiZhuDialog.setTitle("驳回原因");
                beiZhuDialog.setEditHint("请输入驳回原因");
                break;
            // Passing sends type "1" after a confirmation dialog that ignores taps outside it.
            case R.id.tv_tongguo:
                showDialog(caseId);
                break;
            // CtUrl exists only for roleID "500000" when isCt is neither "是" nor "否", so in other
            // cases the tap does nothing. A non-empty URL is handed to any app that handles
            // ACTION_VIEW.
            case R.id.tv_downloadct:// 下载ct
                if (!TextUtils.isEmpty(CtUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(CtUrl));
                    startActivity(intent);
                }
                break;
            // The nine fixed photos share one pattern. With follow-ups they ask caseCompare for
            // that photo key. Otherwise they rebuild the list and open it at a fixed index from 0
            // to 8 in updatePicNameList's order. curPosition is stored either way for the
            // empty-comparison fallback.
            case R.id.iv_fugai:
                if (isFuzhen) {
                    caseCompare(caseId, "caseNinetyOcclusion", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 8;
                    setPhotoShow(view, picUrl, picName, 8, false);
                }
                curPosition = 8;
                break;
            // getOcclusionPhoto takes the first optional slot, index 9, and only when that photo
            // is non-empty.
            case R.id.iv_ganhuhoutuiyaohe:
                if (isFuzhen) {
                    caseCompare(caseId, "occlusionPhoto", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 9;
                    setPhotoShow(view, picUrl, picName, 9, false);
                }
                curPosition = 9;
                possiblePosition = 1;
                break;
            case R.id.iv_qianshenxiahezhao:
                if (isFuzhen) {
                    caseCompare(caseId, "mandiblePhoto", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 10;
                    // getMandiblePhoto follows getOcclusionPhoto, so it sits at 10 when that photo
                    // exists and moves up to 9 when it is empty.
                    setPhotoShow(view, picUrl, picName, TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getOcclusionPhoto()) ? 9 : 10, false);
                }
                curPosition = 10;
                possiblePosition = 2;
                break;
            case R.id.iv_quanjing:
                if (isFuzhen) {
                    // caseXOneIndex counts the optional photos and returns 9, 10 or 11. With only
                    // getMandiblePhoto set it returns 10.
                    curPosition = caseXOneIndex();
                    caseCompare(caseId, "caseXOne", view, curStatus);
                } else {
                    picUrl.clear();
                    int size = updatePicNameList();
                    // When getCaseXOther was appended last, getCaseXOne sits three from the end;
                    // otherwise it sits two from the end. With both optional photos present that
                    // is index 11 in either case, from size 14 or size 13.
                    if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getCaseXOther())) {
                        setPhotoShow(view, picUrl, picName, size - 3, false);
                        curPosition = size - 2;
                    } else {
                        setPhotoShow(view, picUrl, picName, size - 2, false);
                        curPosition = size - 2;
                    }
                }
                possiblePosition = 3;
                break;
            case R.id.iv_cewei:
                if (isFuzhen) {
                    caseCompare(caseId, "caseXTwo", view, curStatus);
                } else {
                    picUrl.clear();
                    int size = updatePicNameList();
                    // getCaseXTwo comes right after getCaseXOne. It is at size-2 when
                    // getCaseXOther follows it and at size-1 when it is the last entry.
                    if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getCaseXOther())) {
                        setPhotoShow(view, picUrl, picName, size - 2, false);
                        curPosition = size - 1;
                    } else {
                        setPhotoShow(view, picUrl, picName, size - 1, false);
                        curPosition = size - 1;
                    }
                }
                possiblePosition = 4;
                break;
            case R.id.iv_xiahezhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseLowerOcclusion", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 7;
                    setPhotoShow(view, picUrl, picName, 7, false);
                }
                curPosition = 7;
                break;
            case R.id.iv_shanghezhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseUpperOcclusion", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 6;
                    setPhotoShow(view, picUrl, picName, 6, false);
                }
                curPosition = 6;
                break;
            case R.id.iv_youcezhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseRightOcclusion", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 5;
                    setPhotoShow(view, picUrl, picName, 5, false);
                }
                curPosition = 5;
                break;
            case R.id.iv_zuocezhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseLeftOcclusion", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 3;
                    setPhotoShow(view, picUrl, picName, 3, false);
                }
                curPosition = 3;
                break;
            case R.id.iv_zhengmianweixiaozhao:
                if (isFuzhen) {
                    caseCompare(caseId, "casePositive", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 4;
                    setPhotoShow(view, picUrl, picName, 4, false);
                }
                curPosition = 4;
                break;
            case R.id.iv_cemianzhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseFaceSide", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 1;
                    setPhotoShow(view, picUrl, picName, 1, false);
                }
                curPosition = 1;
                break;
            case R.id.iv_zweixiaozhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseFaceSmile", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 2;
                    setPhotoShow(view, picUrl, picName, 2, false);
                }
                curPosition = 2;
                break;
            case R.id.iv_zhengmianzhao:
                if (isFuzhen) {
                    caseCompare(caseId, "caseFacePositive", view, curStatus);
                } else {
                    picUrl.clear();
                    updatePicNameList();
                    posindex = 0;
                    setPhotoShow(view, picUrl, picName, 0, false);
                }
                curPosition = 0;
                break;
            // Opens the plan sheet with fanganBean as the update methods last filled it.
            // clickFangqi, clickSure and clickBohui run nothing here.
            case R.id.btn_fangan:
                bingliBottomDialog = new BingliBottomDialog(this);
                bingliBottomDialog.setFanganBean(fanganBean, new BingliBottomDialog.ClickButtonCallback() {
                    @Override
                    public void clickFangqi() {

                    }

                    @Override
                    public void clickSure() {

                    }

                    @Override
                    public void clickYulan() {
                        // Preview and download both need a non-empty plan URL and silently do
                        // nothing without one.
                        if (TextUtils.isEmpty(fanganBean.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent(CaseDetailActivity.this, YuLanFanganActivity.class);
                        intent.putExtra("fanganUrl", fanganBean.getUrl());
                        startActivity(intent);
                    }

                    @Override
                    public void clickDownload() {
                        if (TextUtils.isEmpty(fanganBean.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(fanganBean.getUrl()));
                        startActivity(intent);
                    }

                    @Override
                    public void clickBohui() {

                    }
                });
                bingliBottomDialog.show();
                break;
        }

    }


    private void chooseFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles only the four scan request codes. The chosen file must have a name containing "stl"
     * and a non-empty resolved path. The upload then runs on a new thread behind a progress
     * dialog, and both outcomes dismiss that dialog on the UI thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 200 && requestCode != 201 && requestCode != 202 && requestCode != 203) {
            return;
        }

        // A cancelled picker returns a result other than RESULT_OK, and nothing changes.
        if (resultCode == RESULT_OK) {
            // 获取文件路径
            Uri uri = data.getData();
            if (uri != null) {
                // ContentUriUtil resolves the content Uri into a file path for the upload and a
                // display name for the type check.
                String path = ContentUriUtil.getPath(this, uri);
                String name = ContentUriUtil.getFileRealNameFromUri(this, uri);
                Log.e("DTQ", "chooseFile path = " + path + " name = " + name);
                // contains is a case-sensitive substring test. "jaw.stl" passes and "JAW.STL" is
                // rejected, and any name with "stl" anywhere in it passes.
                if (!name.contains("stl")) {
                    Toast.makeText(this, "请选择stl文件格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty path is reported as a selection error, and nothing is sent.
                if (!TextUtils.isEmpty(path)) {
                    simpleDialog.setContent("文件上传中...");
                    simpleDialog.show();
                    //上传文件到服务器
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Maps each request code to a field name: 200 to maxillaryUrl, 201 to
                            // mandibleUrl, 202 to occlusionUrl and 203 to rightOcclusionUrl. These
                            // match the URL getters the update methods read for the four scan
                            // links.
                            String type = "";
                            if (requestCode == 200) {
                                //上颌
                                type = "maxillaryUrl";
                            } else if (requestCode == 201) {
                                //下颌
                                type = "mandibleUrl";
                            } else if (requestCode == 202) {
                                //咬合
                                type = "occlusionUrl";
                            } else if (requestCode == 203) {
                                //右侧咬合
                                type = "rightOcclusionUrl";
                            }
                            Log.e("DTQ", "uploadKousaoFile  type = " + type + "  treatmentStatus=" + curStatus);
                            // curStatus ties the upload to the visit on screen. It is 0 for tab 0
                            // and n for follow-up n, sent as a string such as "2".
                            CenterManager.getInstance().centerReplace(path, caseId, type, curStatus + "", new CenterManager.CenterCallback<String>() {
                                @Override
                                public void success(String successBean) {
                                    CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            simpleDialog.dismiss();
                                            // Every code shows the same success text. This
                                            // callback does not reload the case, so the links on
                                            // screen keep their earlier values.
                                            if (requestCode == 200) {
                                                Toast.makeText(CaseDetailActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            } else if (requestCode == 201) {
                                                Toast.makeText(CaseDetailActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            } else if (requestCode == 202 || requestCode == 203) {
                                                Toast.makeText(CaseDetailActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void fail(String error) {
                                    CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            simpleDialog.dismiss();
                                            Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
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
    }

    /**
     * Builds a confirmation dialog for a status change by type code, with no remark. Confirming
     * sends tongguoCase. On success it toasts, dismisses, posts UpdateCaseList(true) and closes
     * the screen. On failure the dialog stays open with a toast, so the user can confirm again or
     * cancel.
     */
    private void showExitDialog(String msg, String type) {
        customDialog = new CommonCustomDialog.Builder(CaseDetailActivity.this)
                .setTitle(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CenterManager.getInstance().tongguoCase(caseId, type, "", new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String error) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }).create();
        customDialog.show();
    }


    /**
     * Appends the initial visit's photo URLs to picUrl, refills picName in the same order and
     * returns the number of names. It clears only picName, so callers clear picUrl first. The
     * order is the nine fixed photos at 0 to 8, then getOcclusionPhoto and getMandiblePhoto when
     * non-empty, then getCaseXOne and getCaseXTwo, then getCaseXOther when non-empty. The size
     * runs from 11 to 14, and every index onClick uses follows from this order.
     */
    private int updatePicNameList() {
        picName.clear();

        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseFacePositive());
        picName.add("正面照");
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseFaceSide());
        picName.add("侧面照");
        picUrl.add((caseDetailBean2.getData().getCaseInitialInfo().getCaseFaceSmile()));
        picName.add("微笑照");
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseLeftOcclusion());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCasePositive());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseRightOcclusion());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseUpperOcclusion());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseLowerOcclusion());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseNinetyOcclusion());
        // The names for slots 3 to 8 are added after their URLs but in the same order, so
        // picName[i] still labels picUrl[i].
        picName.add("左侧咬合照");
        picName.add("正面照");
        picName.add("右侧咬合照");
        picName.add("上颌\ud870\udf17面照");
        picName.add("下颌\ud870\udf17面照");
        picName.add("90°覆盖照");

        // Each optional photo adds a URL and a name together, which keeps both lists the same
        // length.
        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getOcclusionPhoto())) {
            picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getOcclusionPhoto().toString());
            picName.add("反合患者下颌后退咬合照");

        }
        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getMandiblePhoto())) {
            picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getMandiblePhoto().toString());
            picName.add("下颌后缩患者前伸下颌侧面照");

        }
        // getCaseXOne and getCaseXTwo are appended in every case, even when empty, so their two
        // slots always exist.
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseXOne().toString());
        picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseXTwo().toString());
        picName.add("全景");
        picName.add("侧位");

        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getCaseXOther())) {
            picUrl.add(caseDetailBean2.getData().getCaseInitialInfo().getCaseXOther().toString());
            picName.add("其他");
        }

        // Returns the name count, which equals the URL count when the caller cleared picUrl first.
        return picName.size();
    }

    /**
     * Returns the index of getCaseXOne in updatePicNameList's order: 9 for the fixed photos plus
     * one per non-empty optional photo, giving 9, 10 or 11.
     */
    private int caseXOneIndex() {
        int index = 9;
        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getOcclusionPhoto())) {
            index++;
        }
        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseInitialInfo().getMandiblePhoto())) {
            index++;
        }
        return index;
    }


    /**
     * URLs of the videos played from rl_tunyan and rl_huxi. The update methods set them only from
     * non-empty values.
     */
    private String video1Url;
    private String video2Url;


    /**
     * Renders the initial visit from bean onto views that the follow-up tabs share. It also
     * refills fanganBean, CtUrl, the video URLs and the design-sheet list. It runs on load and
     * again whenever tab 0 is chosen, so each view it sets returns to the initial visit's value
     * while views it does not touch keep what the last tab left. Chips are only ever set to
     * selected here, and the same bean gives the same selection on every call.
     */
    private void updateChuzhenUI(CaseDetailBean bean) {
        // 0 marks the initial visit for uploads and for caseCompare's fallback.
        curStatus = 0;
        if (ControllerConfig.roleID.equals("500000")) {
            layout_tongguo_bohui.setVisibility(View.VISIBLE);
        } else {
            layout_tongguo_bohui.setVisibility(View.GONE);
        }

        // Switches the body to the initial-visit section and shows the diagnosis block, which
        // updateFuzhenUI hides.
        lauout_first.setVisibility(View.VISIBLE);// 初诊
        lauout_second.setVisibility(View.GONE);// 复诊
        layout_zd.setVisibility(View.VISIBLE);// 诊断

        // isUrgent "1" shows iv_jiaji. Any other value, null included, hides it, because equals is
        // called on the constant.
        if ("1".equals(bean.getData().getCaseBaseInfo().getIsUrgent())) {
            iv_jiaji.setVisibility(View.VISIBLE);
        } else {
            iv_jiaji.setVisibility(View.GONE);
        }

        // 方案状态
        if (!bean.getData().getCaseInitialInfo().getProgrammeStatus().equals("0")) {
            // A programmeStatus other than "0" shows the plan button and the bottom bar and copies
            // the plan fields into fanganBean. Empty count, need, type and URL become null, and an
            // empty remark becomes "".
            btn_fangan.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            // The plan name is copied only for status "1"; every other status sets it to null.
            if (bean.getData().getCaseInitialInfo().getProgrammeStatus().equals("1")) {
                if (bean.getData().getCaseInitialInfo().getProgrammeName() != null) {
                    fanganBean.setName(bean.getData().getCaseInitialInfo().getProgrammeName().toString());
                }
            } else {
                fanganBean.setName(null);
            }
            // These two fields are copied as they come, without the empty-string check applied to
            // the others.
            fanganBean.setIsSendName(bean.getData().getCaseInitialInfo().getIsSendName());

            fanganBean.setStatus(bean.getData().getCaseInitialInfo().getProgrammeStatus());
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getProgrammeRemarks())) {

                fanganBean.setBeizhu("");
            } else {
                fanganBean.setBeizhu(bean.getData().getCaseInitialInfo().getProgrammeRemarks().toString());
            }
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getProgrammeNumber())) {
                fanganBean.setCount(null);
            } else {
                fanganBean.setCount(bean.getData().getCaseInitialInfo().getProgrammeNumber().toString());
            }
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getIsAppliance())) {
                fanganBean.setIsNeed(null);
            } else {
                fanganBean.setIsNeed(bean.getData().getCaseInitialInfo().getIsAppliance().toString());
            }
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getApplianceNameOne())) {
                fanganBean.setType(null);
            } else {
                fanganBean.setType(bean.getData().getCaseInitialInfo().getApplianceNameOne().toString());
            }
            fanganBean.setType2(bean.getData().getCaseInitialInfo().getApplianceOtherNameOne());
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getProgrammeUrl())) {
                fanganBean.setUrl(null);
            } else {
                fanganBean.setUrl(bean.getData().getCaseInitialInfo().getProgrammeUrl().toString());
            }
            // caseStatus "3" sets the daichuli flag on the bean, and every other value clears it.
            if (bean.getData().getCaseInitialInfo().getCaseStatus().equals("3")) {
                fanganBean.setDaichuli(true);
            } else {
                fanganBean.setDaichuli(false);
            }
        } else {
            // With programmeStatus "0", the plan button and bottom bar are hidden and fanganBean
            // keeps whatever the previous tab put in it.
            btn_fangan.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }
        // An empty plan name makes tv_fangan INVISIBLE, so it keeps its space. A non-empty name
        // sets the text but does not change visibility.
        if (TextUtils.isEmpty(bean.getData().getCaseBaseInfo().getCasePlanName())) {
            tv_fangan.setVisibility(View.INVISIBLE);
        } else {
            tv_fangan.setText(bean.getData().getCaseBaseInfo().getCasePlanName());
        }

        {
            // For roleID "500000" with latestStatus "1", a case without follow-ups shows the
            // center bar and hides layout_tongguo_bohui, which was set above. A case with
            // follow-ups only has layout_tongguo_bohui hidden.
            if (ControllerConfig.roleID.equals("500000") && "1".equals(bean.getData().getCaseBaseInfo().getLatestStatus())) {
                if (!isFuzhen) {
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_bottom_center.setVisibility(View.VISIBLE);
                    layout_tongguo_bohui.setVisibility(View.GONE);
                } else {
                    layout_tongguo_bohui.setVisibility(View.GONE);
                }
            }
        }

        // Header fields come from the base info, which every visit shares. Follow-up tabs later
        // overwrite tvAge and tv_update_time with their own values.
        Glide.with(this).load(bean.getData().getCaseBaseInfo().getHeadUrl()).into(ivTouxiang);
        tv_update_time.setText(bean.getData().getCaseBaseInfo().getCaseUpdateTime());
        tvCaseid.setText(bean.getData().getCaseBaseInfo().getCaseId());
        tvName.setText(bean.getData().getCaseBaseInfo().getCaseName());
        // Gender "1" and "2" map to the two labels. Any other value leaves tvSex unchanged.
        if ("1".equals(bean.getData().getCaseBaseInfo().getCaseGender())) {
            tvSex.setText("男");
        } else if ("2".equals(bean.getData().getCaseBaseInfo().getCaseGender())) {
            tvSex.setText("女");
        }
        // Concatenation turns a null age into the text "null岁" rather than failing.
        tvAge.setText(bean.getData().getCaseBaseInfo().getCaseAge() + "岁");
        if (bean.getData().getCaseBaseInfo().getLatestStatusName() != null) {
            tvStatus.setText(bean.getData().getCaseBaseInfo().getLatestStatusName().toString());
        }
        tvTel.setText(bean.getData().getCaseBaseInfo().getCasePhone());
        // Parent, relationship and remarks fall back to "无" when empty, so none of them shows
        // blank.
        if (!TextUtils.isEmpty(bean.getData().getCaseBaseInfo().getCaseParentName())) {
            tvParentname.setText(bean.getData().getCaseBaseInfo().getCaseParentName());
        } else {
            tvParentname.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getData().getCaseBaseInfo().getCaseRelationship())) {
            tvRelationship.setText(bean.getData().getCaseBaseInfo().getCaseRelationship());
        } else {
            tvRelationship.setText("无");
        }
        if (bean.getData().getCaseBaseInfo().getDoctorName() != null) {
            tvDoctorName.setText(bean.getData().getCaseBaseInfo().getDoctorName().toString());
        }
        if (bean.getData().getCaseBaseInfo().getClinicName() != null) {

            tvClinicName.setText(bean.getData().getCaseBaseInfo().getClinicName().toString());
        }

        if (!TextUtils.isEmpty(bean.getData().getCaseBaseInfo().getRemarks())) {
            tvBeizhu.setText(bean.getData().getCaseBaseInfo().getRemarks());
        } else {
            tvBeizhu.setText("无");
        }
        if (bean.getData().getCaseBaseInfo().getTreatmentStatusName() != null) {
            tvZhenliaoStatus.setText(bean.getData().getCaseBaseInfo().getTreatmentStatusName().toString());
        }
        // updateFuzhenUI also writes compliance text into this view, so tab 0 rewrites it on every
        // return.
        tvHuanzhezhusu.setText(bean.getData().getCaseInitialInfo().getCaseComplaint());

        //患者特征多选
        String caseFeatures = bean.getData().getCaseInitialInfo().getCaseFeatures();
        // caseFeatures holds option digits, and each digit found anywhere in the string selects
        // its chip. For example, "0,4,8" selects tvYalieyongji, tvQuanyafanhe with one of the two
        // tangent chips, and tvQita with its free text.
        if (caseFeatures.contains("0")) {
            tvYalieyongji.setSelected(true);
        }
        if (caseFeatures.contains("1")) {
            tvYaliejianxi.setSelected(true);
        }
        if (caseFeatures.contains("2")) {
            tvQiantu.setSelected(true);
        }
        if (caseFeatures.contains("3")) {
            tvKaihe.setSelected(true);
        }
        if (caseFeatures.contains("4")) {
            tvQuanyafanhe.setSelected(true);
            // Digit 4 also reveals both tangent rows, and exactly one of their chips gets
            // selected.
            layoutQdq.setVisibility(View.VISIBLE);
            layoutQdq2.setVisibility(View.VISIBLE);
            //是否切对切
            if ("是".equals(bean.getData().getCaseInitialInfo().getCaseTangent())) {
                // getCaseTangent equal to "是" selects tvQieduiqie. Anything else, null included,
                // selects tvNoQieduiqie.
                tvQieduiqie.setSelected(true);
            } else {
                tvNoQieduiqie.setSelected(true);
            }
        }

        if (caseFeatures.contains("5")) {
            tvHouyafanhe.setSelected(true);
        }
        if (caseFeatures.contains("6")) {
            tvShenfugai.setSelected(true);
        }
        if (caseFeatures.contains("7")) {
            tvShenfuhe.setSelected(true);
        }
        // The free-text row for digit 8 appears only when the other-feature text is non-empty.
        if (caseFeatures.contains("8")) {
            tvQita.setSelected(true);
            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseFeaturesOther())) {
                tv_tezheng_qita.setVisibility(View.VISIBLE);
                tv_tezheng_qita.setText(bean.getData().getCaseInitialInfo().getCaseFeaturesOther());
            }
        }

        //患者病史 "无"为无，否则显示 有(内容)
        //早期矫正史
        if ("无".equals(bean.getData().getCaseInitialInfo().getCaseEarlyCorrection())) {
            // An answer of exactly "无" selects the first chip. Any other text selects the second
            // chip and is shown inside "有(...)", so "abc" becomes "有(abc)".
            tvZaoqijiaozhengshiWu.setSelected(true);
        } else {
            tvZaoqijiaozhengshiYou.setSelected(true);
            tvZaoqijiaozhengshiYou.setText("有(" + bean.getData().getCaseInitialInfo().getCaseEarlyCorrection() + ")");
        }

        //全身其他病史
        if ("无".equals(bean.getData().getCaseInitialInfo().getCaseMedicalHistory())) {
            tvQuanshenbingshiWu.setSelected(true);
        } else {
            tvQuanshenbingshiYou.setSelected(true);
            tvQuanshenbingshiYou.setText("有(" + bean.getData().getCaseInitialInfo().getCaseMedicalHistory() + ")");
        }

        //过敏史
        if ("无".equals(bean.getData().getCaseInitialInfo().getCaseAllergyHistory())) {
            tvGuominshi.setSelected(true);
        } else {
            tvGuominshiYou.setSelected(true);
            tvGuominshiYou.setText("有(" + bean.getData().getCaseInitialInfo().getCaseAllergyHistory() + ")");
        }
        //牙齿外伤史
        if ("无".equals(bean.getData().getCaseInitialInfo().getCaseTooths())) {
            tvYachiwaishangshi.setSelected(true);
        } else {
            tvYachiwaishangshiYou.setSelected(true);
            tvYachiwaishangshiYou.setText("有(" + bean.getData().getCaseInitialInfo().getCaseTooths() + ")");
        }
        //遗传病史
        if ("无".equals(bean.getData().getCaseInitialInfo().getCaseInheritance())) {
            tvYichuanshi.setSelected(true);
        } else {
            tvYichuanshiYou.setSelected(true);
            tvYichuanshiYou.setText("有(" + bean.getData().getCaseInitialInfo().getCaseInheritance() + ")");
        }

        // 颞下颌关节检查 多选
        String caseTemporomandibular = bean.getData().getCaseInitialInfo().getCaseTemporomandibular();
        // Joint findings are keywords in one string, so several chips can be selected at once. For
        // example, "弹响,疼痛" selects tvTanxiang and tvTengtong.
        if (caseTemporomandibular.contains("正常")) {
            tvZhengchang.setSelected(true);
        }
        if (caseTemporomandibular.contains("弹响")) {
            tvTanxiang.setSelected(true);
        }
        if (caseTemporomandibular.contains("疼痛")) {
            tvTengtong.setSelected(true);
        }
        if (caseTemporomandibular.contains("张口受限")) {
            tvZhangkoushouxian.setSelected(true);
        }
        if (caseTemporomandibular.contains("张口倾斜")) {
            tvZhangkouqingxie.setSelected(true);
        }
        // The extra text row appears whenever the other-text getter is non-null, so an empty
        // string still makes the row visible with no text.
        if (caseTemporomandibular.contains("其他")) {
            tvQitaNiexiahe.setSelected(true);
            if (bean.getData().getCaseInitialInfo().getCaseTemporomandibularOther() != null) {
                tv_niexiahe_qita.setVisibility(View.VISIBLE);
                tv_niexiahe_qita.setText(bean.getData().getCaseInitialInfo().getCaseTemporomandibularOther().toString());
            }
        }

        // 口腔不良习惯 多选
        String caseBadHabits = bean.getData().getCaseInitialInfo().getCaseBadHabits();
        // Exactly "无" selects tvKouqiang only. Any other value selects tvKouqiangYou, opens
        // layoutKouqiang and matches each habit keyword inside the string.
        if (caseBadHabits.equals("无")) {
            tvKouqiang.setSelected(true);
        } else {
            tvKouqiangYou.setSelected(true);
            layoutKouqiang.setVisibility(View.VISIBLE);
            if (caseBadHabits.contains("异常吞咽")) {
                tvYichangtunyan.setSelected(true);
            }
            if (caseBadHabits.contains("吐舌")) {
                tvTushe.setSelected(true);
            }
            if (caseBadHabits.contains("吮唇")) {
                tvShunchun.setSelected(true);
            }
            if (caseBadHabits.contains("吮指")) {
                tvShunzhi.setSelected(true);
            }
            if (caseBadHabits.contains("吮颊")) {
                tvShunjia.setSelected(true);
            }
            if (caseBadHabits.contains("口呼吸")) {
                tvKouhuxi.setSelected(true);
            }
            // The "其他" keyword shows the free-text row only when the other-habit getter is
            // non-null.
            if (caseBadHabits.contains("其他")) {
                tvQitaKouqiang.setSelected(true);
                if (bean.getData().getCaseInitialInfo().getCaseBadHabitsOther() != null) {
                    tvQitaInputKouqiang.setVisibility(View.VISIBLE);
                    tvQitaInputKouqiang.setText(bean.getData().getCaseInitialInfo().getCaseBadHabitsOther().toString());
                }
            }
        }

        // 动机 多选 父母意愿、自身意愿
        String caseMotivation = bean.getData().getCaseInitialInfo().getCaseMotivation();
        // Both motivation chips can be selected together.
        if (caseMotivation.contains("父母意愿")) {
            tvFumuyiyuan.setSelected(true);
        }
        if (caseMotivation.contains("自身意愿")) {
            tvZishenyiyuan.setSelected(true);
        }

        //其他说明
        String caseExplain = bean.getData().getCaseInitialInfo().getCaseExplain();
        // An empty explanation leaves tvQitashuoming with whatever text it already had.
        if (!TextUtils.isEmpty(caseExplain)) {
            tvQitashuoming.setText(caseExplain);
        }

        //照片逻辑
        RequestOptions requestOptions = new RequestOptions();
        // Loads the nine fixed photos into their thumbnails with a zoom-in transition.
        // updateFuzhenUI later loads follow-up photos into the same views.
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseFaceSmile()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZweixiaozhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseFacePositive()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZhengmianzhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseFaceSide()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivCemianzhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseUpperOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivShanghezhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseLowerOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivXiahezhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseLeftOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZuocezhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseRightOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivYoucezhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCasePositive()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZhengmianweixiaozhao);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseNinetyOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivFugai);

        //OcclusionPhoto(反合咬合照)，MandiblePhoto（下颌后缩），都为空的时候隐藏模块
        if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getOcclusionPhoto()) && TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMandiblePhoto())) {
            // Both optional photos empty hides layoutOther. If only one is present, the missing
            // one's label and image become INVISIBLE so the present one keeps its column. If both
            // are present, both are shown.
            layoutOther.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getOcclusionPhoto())) {
                tv_ahhtyhz.setVisibility(View.INVISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.INVISIBLE);
                tv_xhhzxh.setVisibility(View.VISIBLE);
                ivQianshenxiahezhao.setVisibility(View.VISIBLE);

                layoutOther.setVisibility(View.VISIBLE);

                Glide.with(this).load(bean.getData().getCaseInitialInfo().getMandiblePhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQianshenxiahezhao);
            } else if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMandiblePhoto())) {

                tv_xhhzxh.setVisibility(View.INVISIBLE);
                ivQianshenxiahezhao.setVisibility(View.INVISIBLE);
                tv_ahhtyhz.setVisibility(View.VISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.VISIBLE);

                layoutOther.setVisibility(View.VISIBLE);

                Glide.with(this).load(bean.getData().getCaseInitialInfo().getOcclusionPhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivGanhuhoutuiyaohe);

            } else {
                layoutOther.setVisibility(View.VISIBLE);
                tv_ahhtyhz.setVisibility(View.VISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.VISIBLE);

                tv_xhhzxh.setVisibility(View.VISIBLE);
                ivQianshenxiahezhao.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getData().getCaseInitialInfo().getOcclusionPhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivGanhuhoutuiyaohe);
                Glide.with(this).load(bean.getData().getCaseInitialInfo().getMandiblePhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQianshenxiahezhao);
            }
        }


        // On tab 0 the X-ray block is always visible. updateFuzhenUI hides it when a follow-up has
        // neither getCaseXOne nor getCaseXTwo.
        layout_xphoto.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseXOne()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQuanjing);
        Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseXTwo()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivCewei);

        // 若为空 则不显示图片区域
        if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseXOther())) {
            // Uses GONE, so an empty getCaseXOther takes no space. This matches whether
            // updatePicNameList appends that photo.
            iv_x_other.setVisibility(View.GONE);
            tv_x_other.setVisibility(View.GONE);
        } else {
            iv_x_other.setVisibility(View.VISIBLE);
            tv_x_other.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getData().getCaseInitialInfo().getCaseXOther()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(iv_x_other);
        }

        // 是否有CT  只有"是"或者"否"时，直接显示是或否，否则说明是文件路径，显示"本地文件上传"
        if (!bean.getData().getCaseInitialInfo().getIsCt().equals("是") && !bean.getData().getCaseInitialInfo().getIsCt().equals("否")) {
            // A value such as a URL shows "本地文件上传", and for roleID "500000" it also makes
            // tv_downloadct open that URL. Other roles get the label only.
            if (ControllerConfig.roleID.equals("500000")) {
                tv_downloadct.setVisibility(View.VISIBLE);
                CtUrl = bean.getData().getCaseInitialInfo().getIsCt();
            }
            tv_isct.setText("本地文件上传");
        } else {
            tv_isct.setText(bean.getData().getCaseInitialInfo().getIsCt());
        }

        // Diagnosis and expected goal exist only on the initial visit. Their block is hidden on
        // follow-up tabs.
        tvZhenduan.setText(bean.getData().getCaseInitialInfo().getDiagnosis());
        tvQiwangmubiao.setText(bean.getData().getCaseInitialInfo().getExpectedGoal());

        // 数据类型 1是口扫，否则为牙模
        String dataType = bean.getData().getCaseInitialInfo().getDataType();
        // Only follow-up tabs use tv_nocommit, so tab 0 always hides it.
        tv_nocommit.setVisibility(View.GONE);
        if ("1".equals(dataType)) {
            // For roleID "500000", the chosen data type is marked on tv_ks in color #003399.
            if (ControllerConfig.roleID.equals("500000")) {
                tv_ks.setTextColor(Color.parseColor("#003399"));
                tv_ks.setText("选择：口扫");
            }
            layout_kousao.setVisibility(View.VISIBLE);
            layout_yamo.setVisibility(View.GONE);
            //上传方式 1本地上传，否则邮箱上传
            if ("1".equals(bean.getData().getCaseInitialInfo().getOralType())) {
                kousao_shangchuanfangshi.setText("本地上传");

                // Local upload shows the scan list. Each non-empty URL gets its row and an open
                // link. Each listener keeps bean and opens its URL with ACTION_VIEW.
                layout_stl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMaxillaryUrl())) {
                    tv_stl1.setVisibility(View.VISIBLE);
                    tv_download_stl1.setVisibility(View.VISIBLE);

                    tv_download_stl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getMaxillaryUrl().toString()));
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_stl1.setVisibility(View.GONE);
                    tv_download_stl1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMandibleUrl())) {
                    tv_stl2.setVisibility(View.VISIBLE);
                    tv_download_stl2.setVisibility(View.VISIBLE);
                    tv_download_stl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getMandibleUrl().toString()));
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_stl2.setVisibility(View.GONE);
                    tv_download_stl2.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getOcclusionUrl())) {
                    tv_stl3.setVisibility(View.GONE);
                    tv_download_stl3.setVisibility(View.GONE);
                } else {
                    tv_stl3.setVisibility(View.VISIBLE);
                    tv_download_stl3.setVisibility(View.VISIBLE);
                    tv_download_stl3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getOcclusionUrl().toString()));
                            startActivity(intent);
                        }
                    });
                }
                if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getRightOcclusionUrl())) {
                    tv_stl4.setVisibility(View.GONE);
                    tv_download_stl4.setVisibility(View.GONE);
                } else {
                    tv_stl4.setVisibility(View.VISIBLE);
                    tv_download_stl4.setVisibility(View.VISIBLE);
                    tv_download_stl4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getRightOcclusionUrl().toString()));
                            startActivity(intent);
                        }
                    });
                }
            } else {
                kousao_shangchuanfangshi.setText("邮箱上传");
            }
        } else {
            // Any dataType other than "1" renders the mold block. mailType "1" fills the sender's
            // name, address and phone; any other value hides layout_address.
            if (ControllerConfig.roleID.equals("500000")) {
                tv_ym.setTextColor(Color.parseColor("#003399"));
                tv_ym.setText("选择：牙模");
            }
            layout_kousao.setVisibility(View.GONE);
            layout_yamo.setVisibility(View.VISIBLE);
            //邮寄方式 1线上，否则线下
            if ("1".equals(bean.getData().getCaseInitialInfo().getMailType())) {
                yamo_type.setText("线上邮寄");
                layout_address.setVisibility(View.VISIBLE);
                String name = bean.getData().getCaseInitialInfo().getSendName();
                String phone = bean.getData().getCaseInitialInfo().getSendPhone();
                String address = bean.getData().getCaseInitialInfo().getSendAddress();
                yamo_name.setText(name);
                yamo_address.setText(address);
                yamo_tel.setText(phone);
            } else {
                yamo_type.setText("线下邮寄");
                layout_address.setVisibility(View.GONE);
            }

        }

//      如果是 中诊 口扫和牙模都显示，都能修改
        if (ControllerConfig.roleID.equals("500000")) {
            // Runs after the dataType branch and overrides it: layout_kousao is shown even for
            // molds. When oralType is not "1", the scan list is shown with its four links hidden,
            // and the checks below then re-show each link whose URL is non-empty. So a case with
            // oralType "2" and only getMaxillaryUrl set shows just that link.
            layout_kousao.setVisibility(View.VISIBLE);
            layout_center_edit.setVisibility(View.VISIBLE);
            if (!"1".equals(bean.getData().getCaseInitialInfo().getOralType())) {
                layout_stl.setVisibility(View.VISIBLE);
                tv_download_stl1.setVisibility(View.GONE);
                tv_download_stl2.setVisibility(View.GONE);
                tv_download_stl3.setVisibility(View.GONE);
                tv_download_stl4.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMaxillaryUrl())) {

                tv_stl1.setVisibility(View.VISIBLE);
                tv_download_stl1.setVisibility(View.VISIBLE);

                tv_download_stl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getMaxillaryUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getMandibleUrl())) {
                tv_stl2.setVisibility(View.VISIBLE);
                tv_download_stl2.setVisibility(View.VISIBLE);

                tv_download_stl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getMandibleUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getOcclusionUrl())) {
                tv_stl3.setVisibility(View.VISIBLE);
                tv_download_stl3.setVisibility(View.VISIBLE);

                tv_download_stl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getOcclusionUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getRightOcclusionUrl())) {
                tv_stl4.setVisibility(View.VISIBLE);
                tv_download_stl4.setVisibility(View.VISIBLE);

                tv_download_stl4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getData().getCaseInitialInfo().getRightOcclusionUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
        }

        // 视频
        if (TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseVideoOne()) && TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseVideoTwo())) {
            // Hidden when both video getters are empty. Otherwise each non-null value either shows
            // its slot and stores its URL, or hides that slot if it is empty.
            layout_video.setVisibility(View.GONE);
        } else {
            layout_video.setVisibility(View.VISIBLE);
            if (bean.getData().getCaseInitialInfo().getCaseVideoOne() != null) {
                boolean isEmptyOne = TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseVideoOne().toString());
                if (!isEmptyOne) {
                    rl_tunyan.setVisibility(View.VISIBLE);
                    video1Url = bean.getData().getCaseInitialInfo().getCaseVideoOne().toString();
                    // frame(0L) asks Glide for the frame at time zero, so the thumbnail is the
                    // video's first frame, cropped to fill the view.
                    Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                                    .frame(0L).centerCrop())
                            .load(bean.getData().getCaseInitialInfo().getCaseVideoOne())
                            .into(iv_tunyan_shipin);
                } else {
                    // A non-null but empty first video URL hides its slot, so the other video
                    // keeps its position. The same applies to the second URL below.
                    rl_tunyan.setVisibility(View.INVISIBLE);
                }
            }

            if (bean.getData().getCaseInitialInfo().getCaseVideoTwo() != null) {
                boolean isEmptyTwo = TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getCaseVideoTwo().toString());
                if (!isEmptyTwo) {
                    rl_huxi.setVisibility(View.VISIBLE);
                    video2Url = bean.getData().getCaseInitialInfo().getCaseVideoTwo().toString();
                    Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                                    .frame(0L).centerCrop())
                            .load(bean.getData().getCaseInitialInfo().getCaseVideoTwo())
                            .into(iv_huxi_shipin);
                } else {
                    rl_huxi.setVisibility(View.INVISIBLE);
                }
            }
        }

        // 治疗方案
        layout_plan_fuzhen.setVisibility(View.GONE);
        // Plan "1" selects tv_plan1. Plan "2" selects tv_plan2 and, when a design sheet exists,
        // shows it and refills its one-item viewer list. Any other value hides layout_plan. The
        // follow-up plan block is hidden first so only this visit's plan shows.
        String treatmentPlanning = bean.getData().getCaseInitialInfo().getTreatmentPlanning();
        if ("1".equals(treatmentPlanning)) {
            layout_plan.setVisibility(View.VISIBLE);
            tv_plan1.setVisibility(View.VISIBLE);
            tv_plan1.setSelected(true);
        } else if ("2".equals(treatmentPlanning)) {
            layout_plan.setVisibility(View.VISIBLE);
            tv_plan2.setVisibility(View.VISIBLE);
            tv_plan2.setSelected(true);

            if (!TextUtils.isEmpty(bean.getData().getCaseInitialInfo().getDesignSheet())) {
                iv_jiagongdan.setVisibility(View.VISIBLE);
                tv_jgd.setVisibility(View.VISIBLE);
                // Cleared before adding, so repeated visits to tab 0 still leave one entry.
                picUrl_jiagongdan.clear();
                picName_jiagongdan.clear();
                picUrl_jiagongdan.add(bean.getData().getCaseInitialInfo().getDesignSheet());
                picName_jiagongdan.add("加工单");
                Glide.with(this).load(bean.getData().getCaseInitialInfo().getDesignSheet()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(iv_jiagongdan);
            }

        } else {
            layout_plan.setVisibility(View.GONE);
        }
        // Logs the time rendering ends, to pair with the log written when the load callback
        // starts.
        Log.e("DTQ9900", "44444 ----------- = " + System.currentTimeMillis());
    }

    // 加工单图片
    private List<String> picName_jiagongdan = new ArrayList<>();
    /**
     * Viewer lists for the initial and follow-up design sheets. Each holds at most one entry and
     * is filled only when treatmentPlanning is "2" with a non-empty sheet.
     */
    private List<String> picUrl_jiagongdan = new ArrayList<>();
    private List<String> picName_jiagongdan_fuzhen = new ArrayList<>();
    private List<String> picUrl_jiagongdan_fuzhen = new ArrayList<>();


    /**
     * Re-renders the initial visit from the stored bean when tab 0 is chosen.
     */
    private void updateUI() {
        updateChuzhenUI(caseDetailBean2);
    }


    /**
     * Viewer lists shared by the photo handlers and caseCompare. Each caller clears and refills
     * them before starting ImagePreview, so their contents describe only the preview last opened.
     */
    private List<String> picUrl = new ArrayList<>();
    private List<String> picName = new ArrayList<>();

    /**
     * Renders follow-up position (0-based) on the same views as the initial visit and switches to
     * the second section. position must be below the follow-up count, which initList ensures by
     * subtracting one from the tab index. It refreshes fanganBean, CtUrl, the video URLs and the
     * follow-up design sheet. Header fields other than age and update time keep their tab-0
     * values.
     */
    private void updateFuzhenUI(int position) {

        // Same role rule as tab 0. The latestStatus block below may override it.
        if (ControllerConfig.roleID.equals("500000")) {
            layout_tongguo_bohui.setVisibility(View.VISIBLE);
        } else {
            layout_tongguo_bohui.setVisibility(View.GONE);
        }


        // Follow-up index 0 is visit 1, so curStatus equals the tab index. The tab 复诊3 gives 3.
        curStatus = position + 1;
        lauout_second.setVisibility(View.VISIBLE);
        lauout_first.setVisibility(View.GONE);
        // Age comes from the follow-up itself, so it can differ from the age shown on tab 0.
        tvAge.setText(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseAge() + "岁");
        // 方案状态
        if (!caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeStatus().equals("0")) {
            // Copies the plan fields the same way tab 0 does, except that the name is written only
            // when programmeStatus is "1".
            btn_fangan.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            if (caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeStatus().equals("1")) {
                if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeName())) {
                    fanganBean.setName(null);
                } else {
                    fanganBean.setName(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeName().toString());
                }
            }

            fanganBean.setIsSendName(caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsSendName());

            fanganBean.setStatus(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeStatus());
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeRemarks())) {

                fanganBean.setBeizhu("null");
            } else {
                fanganBean.setBeizhu(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeRemarks().toString());
            }
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeNumber())) {
                fanganBean.setCount(null);
            } else {
                fanganBean.setCount(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeNumber().toString());
            }
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsAppliance())) {
                fanganBean.setIsNeed(null);
            } else {
                fanganBean.setIsNeed(caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsAppliance().toString());
            }
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getApplianceNameOne())) {
                fanganBean.setType(null);
            } else {
                fanganBean.setType(caseDetailBean2.getData().getCaseFollowInfo().get(position).getApplianceNameOne().toString());
            }
            fanganBean.setType2(caseDetailBean2.getData().getCaseFollowInfo().get(position).getApplianceOtherNameOne());
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeUrl())) {
                fanganBean.setUrl(null);
            } else {
                fanganBean.setUrl(caseDetailBean2.getData().getCaseFollowInfo().get(position).getProgrammeUrl().toString());
            }
            // caseStatus "3" of this follow-up sets the daichuli flag, and any other value clears
            // it.
            if (caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseStatus().equals("3")) {
                fanganBean.setDaichuli(true);
            } else {
                fanganBean.setDaichuli(false);
            }
        } else {
            btn_fangan.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }

        {
            // For roleID "500000" with latestStatus "1", follow-up tabs show layout_tongguo_bohui
            // in the bottom bar and hide the center bar.
            if (ControllerConfig.roleID.equals("500000") && "1".equals(caseDetailBean2.getData().getCaseBaseInfo().getLatestStatus())) {
                layout_bottom_center.setVisibility(View.GONE);

                layout_bottom.setVisibility(View.VISIBLE);
                layout_tongguo_bohui.setVisibility(View.VISIBLE);
            }
        }

        // Each follow-up shows its own submit time where tab 0 shows the case update time.
        tv_update_time.setText(caseDetailBean2.getData().getCaseFollowInfo().get(position).getSubmitTime());

        // 复诊不显示诊断 layout_zd
        layout_zd.setVisibility(View.GONE);

        // 患者依从性
        if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseCompliance())) {
            // Writes the compliance text into the complaint view only when the text is non-empty;
            // otherwise that view keeps the previous tab's text.
            tvHuanzhezhusu.setText(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseCompliance());
        }
        // 佩戴时长
        String caseWearingTime = caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseWearingTime();
        // Each answer below that is empty shows "- -", as the other note does further down, so
        // no other tab's answer is left behind.
        if (!TextUtils.isEmpty(caseWearingTime)) {
            tv_peidai_duration.setText(caseWearingTime + "个月");
        } else {
            tv_peidai_duration.setText("- -");
        }
        // 患者依从性
        String caseCompliance = caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseCompliance();
        if (!TextUtils.isEmpty(caseCompliance)) {
            tv_huanzheyicongxing.setText(caseCompliance);
        } else {
            tv_huanzheyicongxing.setText("- -");
        }
        // 配合方式
        String cooperateMethods = caseDetailBean2.getData().getCaseFollowInfo().get(position).getCooperateMethods();
        // An answer containing "其他" gets the free-text detail appended in brackets, so "A,其他" with
        // detail "x" shows "A,其他(x)".
        if (!TextUtils.isEmpty(cooperateMethods)) {
            if (cooperateMethods.contains("其他")) {
                tv_phfangshi.setText(cooperateMethods + "(" + caseDetailBean2.getData().getCaseFollowInfo().get(position).getCooperateMethodsOther() + ")");
            } else {
                tv_phfangshi.setText(cooperateMethods);
            }
        } else {
            tv_phfangshi.setText("- -");
        }
        // 复诊目的
        String purpose_furtherConsultation = caseDetailBean2.getData().getCaseFollowInfo().get(position).getPurposeFurtherConsultation();
        if (!TextUtils.isEmpty(purpose_furtherConsultation)) {
            tv_fz_mudi.setText(purpose_furtherConsultation);
        } else {
            tv_fz_mudi.setText("- -");
        }
        // 口腔不良习惯
        String badHabits = caseDetailBean2.getData().getCaseFollowInfo().get(position).getBadHabits();
        // equals is called on badHabits itself, so this field must be non-null. A value of "是" is
        // shown as is. Otherwise getBadHabitsNo is shown, with getBadHabitsNoOther in brackets
        // when that is non-null.
        if (badHabits.equals("是")) {
            tv_kouqiangbulianxiguan.setText(badHabits);
        } else {
            String badHabitsNo = (String) caseDetailBean2.getData().getCaseFollowInfo().get(position).getBadHabitsNo();
            tv_kouqiangbulianxiguan.setText(badHabitsNo);
            if (caseDetailBean2.getData().getCaseFollowInfo().get(position).getBadHabitsNoOther() != null) {
                tv_kouqiangbulianxiguan.setText(badHabitsNo + "(" + caseDetailBean2.getData().getCaseFollowInfo().get(position).getBadHabitsNoOther().toString() + ")");
            }
        }
        // 颞下颌关节检查
        String nieXiahe = caseDetailBean2.getData().getCaseFollowInfo().get(position).getJointExamination();
        Log.e("DTQ", "nieXiahe = " + nieXiahe);
        // A non-empty joint result is shown with its optional detail in brackets, so "其他" plus "x"
        // gives "其他(x)". An empty result shows "- -".
        if (!TextUtils.isEmpty(nieXiahe)) {
            tv_niexiaheguanjiejiancha.setText(nieXiahe);
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getJointExaminationOther())) {
                tv_niexiaheguanjiejiancha.setText(nieXiahe + "(" + caseDetailBean2.getData().getCaseFollowInfo().get(position).getJointExaminationOther().toString() + ")");
            }
        } else {
            tv_niexiaheguanjiejiancha.setText("- -");
        }
        // 佩戴矫治器情况说明
        String situationDescription = caseDetailBean2.getData().getCaseFollowInfo().get(position).getSituationDescription();
        if (!TextUtils.isEmpty(situationDescription)) {
            tv_jiaozhiqipeidaishuoming.setText(situationDescription);
        } else {
            tv_jiaozhiqipeidaishuoming.setText("- -");
        }
        // 其他说明
        String otherDescription = caseDetailBean2.getData().getCaseFollowInfo().get(position).getOtherDescription();
        if (!TextUtils.isEmpty(otherDescription)) {
            tv_qitasguoming.setText(otherDescription);
        } else {
            tv_qitasguoming.setText("- -");
        }

        //照片逻辑
        RequestOptions requestOptions = new RequestOptions();
        // Follow-up photos load into the same nine thumbnails as the initial visit, replacing
        // them.
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseFaceSmile()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZweixiaozhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseFacePositive()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZhengmianzhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseFaceSide()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivCemianzhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseUpperOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivShanghezhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseLowerOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivXiahezhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseLeftOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZuocezhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseRightOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivYoucezhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCasePositive()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivZhengmianweixiaozhao);
        Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseNinetyOcclusion()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivFugai);

        //OcclusionPhoto(反合咬合照)，MandiblePhoto（下颌后缩），都为空的时候，隐藏模块
        if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionPhoto()) && TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandiblePhoto())) {
            // Uses the same three-way layout for the two optional photos as updateChuzhenUI.
            layoutOther.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionPhoto())) {
                tv_ahhtyhz.setVisibility(View.INVISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.INVISIBLE);
                tv_xhhzxh.setVisibility(View.VISIBLE);
                ivQianshenxiahezhao.setVisibility(View.VISIBLE);

                layoutOther.setVisibility(View.VISIBLE);

                Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandiblePhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQianshenxiahezhao);
            } else if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandiblePhoto())) {

                tv_xhhzxh.setVisibility(View.INVISIBLE);
                ivQianshenxiahezhao.setVisibility(View.INVISIBLE);
                tv_ahhtyhz.setVisibility(View.VISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.VISIBLE);

                layoutOther.setVisibility(View.VISIBLE);

                Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionPhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivGanhuhoutuiyaohe);

            } else {
                layoutOther.setVisibility(View.VISIBLE);
                tv_ahhtyhz.setVisibility(View.VISIBLE);
                ivGanhuhoutuiyaohe.setVisibility(View.VISIBLE);

                tv_xhhzxh.setVisibility(View.VISIBLE);
                ivQianshenxiahezhao.setVisibility(View.VISIBLE);
                Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionPhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivGanhuhoutuiyaohe);
                Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandiblePhoto()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQianshenxiahezhao);
            }
        }


        // Unlike tab 0, the X-ray block is hidden here when both getCaseXOne and getCaseXTwo are
        // empty.
        if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXOne()) && TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXTwo())) {
            layout_xphoto.setVisibility(View.GONE);
        } else {
            layout_xphoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXOne()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivQuanjing);
            Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXTwo()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivCewei);

        }

        // 若为空 则不显示图片区域
        if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXOther())) {
            iv_x_other.setVisibility(View.GONE);
            tv_x_other.setVisibility(View.GONE);
        } else {
            iv_x_other.setVisibility(View.VISIBLE);
            tv_x_other.setVisibility(View.VISIBLE);
            Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseXOther()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(iv_x_other);
        }

        // 是否有CT  只有"是"或者"否"时，直接显示是或否，否则说明是文件路径，显示"本地文件上传"
        if (!caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsCt().equals("是") && !caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsCt().equals("否")) {
            // Same rule as tab 0. Here a plain "是" or "否" also hides tv_downloadct, so a link
            // shown by another tab goes away.
            if (ControllerConfig.roleID.equals("500000")) {
                tv_downloadct.setVisibility(View.VISIBLE);
                CtUrl = caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsCt();
            }
            tv_isct.setText("本地文件上传");
        } else {
            tv_downloadct.setVisibility(View.GONE);
            tv_isct.setText(caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsCt());
        }

        // 是否已提交资料 1为已提交
        String dataType = caseDetailBean2.getData().getCaseFollowInfo().get(position).getIsSubmit();

        // isSubmit "1" renders scan or mold data as tab 0 does. Any other value hides both blocks
        // and shows tv_nocommit. equals is called on isSubmit, so it must be non-null.
        tv_nocommit.setVisibility(View.GONE);
        if (dataType.equals("1")) {
            if ("1".equals(caseDetailBean2.getData().getCaseFollowInfo().get(position).getDataType())) {
                // 1口扫
                if (ControllerConfig.roleID.equals("500000")) {
                    tv_ks.setTextColor(Color.parseColor("#003399"));
                    tv_ks.setText("选择：口扫");
                }
                layout_kousao.setVisibility(View.VISIBLE);
                layout_yamo.setVisibility(View.GONE);
                //上传方式 1本地上传，否则邮箱上传
                if ("1".equals((String) caseDetailBean2.getData().getCaseFollowInfo().get(position).getOralType())) {
                    kousao_shangchuanfangshi.setText("本地上传");
                    // Local upload shows the scan list. Each row and link below follows its own
                    // URL, and its listener re-reads the URL from the follow-up when tapped.
                    layout_stl.setVisibility(View.VISIBLE);
                    // Each scan link is shown only when its URL is non-empty.
                    if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMaxillaryUrl())) {
                        tv_stl1.setVisibility(View.VISIBLE);
                        tv_download_stl1.setVisibility(View.VISIBLE);

                        tv_download_stl1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMaxillaryUrl().toString()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        tv_stl1.setVisibility(View.GONE);
                        tv_download_stl1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandibleUrl())) {
                        tv_stl2.setVisibility(View.VISIBLE);
                        tv_download_stl2.setVisibility(View.VISIBLE);

                        tv_download_stl2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandibleUrl().toString()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        tv_stl2.setVisibility(View.GONE);
                        tv_download_stl2.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionUrl())) {
                        tv_stl3.setVisibility(View.GONE);
                        tv_download_stl3.setVisibility(View.GONE);
                    } else {
                        tv_stl3.setVisibility(View.VISIBLE);
                        tv_download_stl3.setVisibility(View.VISIBLE);
                        tv_download_stl3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionUrl().toString()));
                                startActivity(intent);
                            }
                        });
                    }
                    if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getRightOcclusionUrl())) {
                        tv_stl4.setVisibility(View.GONE);
                        tv_download_stl4.setVisibility(View.GONE);
                    } else {
                        tv_stl4.setVisibility(View.VISIBLE);
                        tv_download_stl4.setVisibility(View.VISIBLE);
                        tv_download_stl4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getRightOcclusionUrl().toString()));
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    // Email upload hides all four scan rows and their links, so no link from
                    // another tab remains.
                    kousao_shangchuanfangshi.setText("邮箱上传");

                    tv_stl1.setVisibility(View.GONE);
                    tv_download_stl1.setVisibility(View.GONE);
                    tv_stl2.setVisibility(View.GONE);
                    tv_download_stl2.setVisibility(View.GONE);
                    tv_stl3.setVisibility(View.GONE);
                    tv_download_stl3.setVisibility(View.GONE);
                    tv_stl4.setVisibility(View.GONE);
                    tv_download_stl4.setVisibility(View.GONE);
                }

            } else {
                // Mold data for the follow-up. mailType "1" shows the sender's name, address and
                // phone, and anything else hides layout_address.
                if (ControllerConfig.roleID.equals("500000")) {
                    tv_ym.setTextColor(Color.parseColor("#003399"));
                    tv_ym.setText("选择：牙模");
                }
                layout_kousao.setVisibility(View.GONE);
                layout_yamo.setVisibility(View.VISIBLE);
                //邮寄方式 1线上，否则线下
                if ("1".equals(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMailType())) {
                    yamo_type.setText("线上邮寄");
                    layout_address.setVisibility(View.VISIBLE);
                    String name = caseDetailBean2.getData().getCaseFollowInfo().get(position).getSendName();
                    String phone = caseDetailBean2.getData().getCaseFollowInfo().get(position).getSendPhone();
                    String address = caseDetailBean2.getData().getCaseFollowInfo().get(position).getSendAddress();
                    yamo_name.setText(name);
                    yamo_address.setText(address);
                    yamo_tel.setText(phone);
                } else {
                    yamo_type.setText("线下邮寄");
                    layout_address.setVisibility(View.GONE);
                }
            }
        } else {
            layout_kousao.setVisibility(View.GONE);
            layout_yamo.setVisibility(View.GONE);

            tv_nocommit.setVisibility(View.VISIBLE);
        }
        //      如果是 中诊 口扫和牙模都显示，都能修改
        if (ControllerConfig.roleID.equals("500000")) {
            // Same role override as updateChuzhenUI. layout_kousao is forced visible even for
            // follow-ups without submitted data, and then each non-empty scan URL gets its row and
            // link.
            layout_kousao.setVisibility(View.VISIBLE);
            layout_center_edit.setVisibility(View.VISIBLE);
            // When oralType is not "1", the list is shown and download links one to three are
            // hidden before the per-URL checks below.
            if (!"1".equals(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOralType())) {
                layout_stl.setVisibility(View.VISIBLE);
                tv_download_stl1.setVisibility(View.GONE);
                tv_download_stl2.setVisibility(View.GONE);
                tv_download_stl3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMaxillaryUrl())) {
                tv_stl1.setVisibility(View.VISIBLE);
                tv_download_stl1.setVisibility(View.VISIBLE);

                tv_download_stl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMaxillaryUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandibleUrl())) {
                tv_stl2.setVisibility(View.VISIBLE);
                tv_download_stl2.setVisibility(View.VISIBLE);

                tv_download_stl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getMandibleUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionUrl())) {
                tv_stl3.setVisibility(View.VISIBLE);
                tv_download_stl3.setVisibility(View.VISIBLE);

                tv_download_stl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getOcclusionUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getRightOcclusionUrl())) {
                tv_stl4.setVisibility(View.VISIBLE);
                tv_download_stl4.setVisibility(View.VISIBLE);

                tv_download_stl4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(caseDetailBean2.getData().getCaseFollowInfo().get(position).getRightOcclusionUrl().toString()));
                        startActivity(intent);
                    }
                });
            }
        }

        // 视频
        if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoOne()) && TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoTwo())) {
            // With both videos empty the block is hidden. Otherwise each non-empty URL is stored,
            // thumbnailed and shown together with layout_video. When only one URL is present, the
            // empty slot becomes INVISIBLE so the present one keeps its position.
            layout_video.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoOne())) {
                video1Url = caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoOne().toString();
                Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                                .frame(0L).centerCrop())
                        .load(video1Url)
                        .into(iv_tunyan_shipin);
                rl_tunyan.setVisibility(View.VISIBLE);
                layout_video.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoTwo())) {
                    rl_huxi.setVisibility(View.INVISIBLE);
                }
            }
            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoTwo())) {
                video2Url = caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoTwo().toString();
                Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                                .frame(0L).centerCrop())
                        .load(video2Url)
                        .into(iv_huxi_shipin);
                rl_huxi.setVisibility(View.VISIBLE);
                layout_video.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getCaseVideoOne())) {
                    rl_tunyan.setVisibility(View.INVISIBLE);
                }
            }
        }

        // 治疗方案
        layout_plan.setVisibility(View.GONE);
        // The follow-up plan uses the *_fuzhen views. The initial plan block is hidden first.
        String treatmentPlanning = caseDetailBean2.getData().getCaseFollowInfo().get(position).getTreatmentPlanning();
        if ("1".equals(treatmentPlanning)) {
            layout_plan_fuzhen.setVisibility(View.VISIBLE);
            tv_plan1_fuzhen.setVisibility(View.VISIBLE);
            tv_plan1_fuzhen.setSelected(true);
        } else if ("2".equals(treatmentPlanning)) {
            layout_plan_fuzhen.setVisibility(View.VISIBLE);
            tv_plan2_fuzhen.setVisibility(View.VISIBLE);
            tv_plan2_fuzhen.setSelected(true);

            if (!TextUtils.isEmpty(caseDetailBean2.getData().getCaseFollowInfo().get(position).getDesignSheet())) {
                iv_jiagongdan_fuzhen.setVisibility(View.VISIBLE);
                tv_jgd_fuzhen.setVisibility(View.VISIBLE);

                // Cleared before adding, so the viewer list always holds this follow-up's single
                // sheet.
                picUrl_jiagongdan_fuzhen.clear();
                picName_jiagongdan_fuzhen.clear();
                picUrl_jiagongdan_fuzhen.add(caseDetailBean2.getData().getCaseFollowInfo().get(position).getDesignSheet());
                picName_jiagongdan_fuzhen.add("加工单");
                Glide.with(this).load(caseDetailBean2.getData().getCaseFollowInfo().get(position).getDesignSheet()).apply(requestOptions).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(iv_jiagongdan_fuzhen);
            }

        } else {
            layout_plan_fuzhen.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the server for the same photo across visits. It posts caseId and the photo key, passed
     * as the parameter named position, to AgentConstantsUrl.CaseContrast through requestTokenPost.
     * mPosition is curStatus, the visit on screen. A non-empty answer opens the viewer in
     * comparison mode, and an empty one falls back to local photos. An I/O failure shows nothing,
     * and exitLogin sends the user to LoginActivity.
     */
    private void caseCompare(String caseId, String position, View imageView, int mPosition) {

        // Reset at the start of every comparison request.
        possiblePosition = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("caseId", caseId);
        map.put("position", position);
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.CaseContrast, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "caseCompare response = " + response);
                // Gson parses the response. Only code 1 is acted on, so any other code shows
                // nothing.
                CaseCompareBean caseCompareBean = new Gson().fromJson(response, CaseCompareBean.class);
                if (caseCompareBean.getCode() == 1) {
                    if (caseCompareBean.getData().size() == 0) {

                        CaseDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On tab 0 the fallback rebuilds the full initial-visit list and
                                // opens it at curPosition, the index the photo handler stored.
                                if (mPosition == 0) {
                                    picUrl.clear();
                                    updatePicNameList();
                                    setPhotoShow(imageView, picUrl, picName, curPosition, false);
                                } else {
                                    picUrl.clear();
                                    picName.clear();
                                    // On a follow-up tab only one photo is shown, picked by
                                    // possiblePosition from follow-up mPosition-1; curStatus 2
                                    // reads follow-up index 1. For the nine fixed photos
                                    // possiblePosition stays 0, so the default branch returns
                                    // without opening the viewer.
                                    switch (possiblePosition) {
                                        case 1:
                                            picUrl.add(caseDetailBean2.getData().getCaseFollowInfo().get(mPosition - 1).getOcclusionPhoto().toString());
                                            picName.add("反合患者下颌后退咬合照·");
                                            break;
                                        case 2:
                                            picUrl.add(caseDetailBean2.getData().getCaseFollowInfo().get(mPosition - 1).getMandiblePhoto().toString());
                                            picName.add("下颌后缩患者前伸下颌侧面照");
                                            break;
                                        case 3:
                                            picUrl.add(caseDetailBean2.getData().getCaseFollowInfo().get(mPosition - 1).getCaseXOne().toString());
                                            picName.add("全景");
                                            break;
                                        case 4:
                                            picUrl.add(caseDetailBean2.getData().getCaseFollowInfo().get(mPosition - 1).getCaseXTwo().toString());
                                            picName.add("侧位");
                                            break;
                                        case 5:
                                            picUrl.add(caseDetailBean2.getData().getCaseFollowInfo().get(mPosition - 1).getCaseXOther().toString());
                                            picName.add("其它");
                                            break;
                                        default:
                                            return;
                                    }
                                    setPhotoShow(imageView, picUrl, picName, 0, false);
                                }
                            }
                        });

                    } else {
                        // Each returned entry supplies a URL and a label from getTreatmentStatus,
                        // kept in server order.
                        picUrl.clear();
                        picName.clear();
                        for (int i = 0; i < caseCompareBean.getData().size(); i++) {
                            picUrl.add(caseCompareBean.getData().get(i).getPhotoUrl());
                            picName.add(caseCompareBean.getData().get(i).getTreatmentStatus());
                        }
                        // When fewer photos come back than there are tabs, the viewer starts at
                        // the first photo; otherwise it starts at mPosition. With tabs 初诊, 复诊1 and
                        // 复诊2 (size 3) and curStatus 2, three photos open at index 2 and two
                        // photos open at 0.
                        if (fuzhenList.size() > picUrl.size()) {
                            CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setPhotoShow(imageView, picUrl, picName, 0, true);
                                }
                            });

                        } else {
                            CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setPhotoShow(imageView, picUrl, picName, mPosition, true);
                                }
                            });
                        }


                    }

                }
            }

            // A network failure is ignored: no toast is shown and the viewer stays closed.
            @Override
            public void onFailure(IOException e) {
            }

            // Session end. NEW_TASK and CLEAR_TASK make the login screen replace the whole task.
            @Override
            public void exitLogin() {
                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(CaseDetailActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Opens the ImagePreview viewer over picUrl at index, animating from the tapped view through
     * the shared element name "shared_element_container". isDuibi goes to setShowDuibi and is true
     * only for server comparison results. The name list is passed to the singleton right after
     * start().
     */
    private void setPhotoShow(View imageView, List<String> picUrl, List<String> picName, int index, boolean isDuibi) {
        ImagePreview.getInstance().setContext(CaseDetailActivity.this).setImageList(picUrl).setIndex(index).setTransitionView(imageView).setTransitionShareElementName("shared_element_container")
                .setShowDuibi(isDuibi).start();
        ImagePreview.getInstance().setImageNameList(picName);
    }

    private int posindex;


    /**
     * Confirmation for sending type "1" with no remark. Success toasts, dismisses, posts
     * UpdateCaseList(true) and closes the screen. Failure keeps the dialog open with a toast.
     */
    private void showDialog(String caseId) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认通过吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CenterManager.getInstance().tongguoCase(caseId, "1", "", new CenterManager.CenterCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                        EventBus.getDefault().post(new UpdateCaseList(true));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String error) {
                                CaseDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CaseDetailActivity.this, error, Toast.LENGTH_SHORT).show();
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
        // Only the two buttons close this dialog; a tap outside it is ignored.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}

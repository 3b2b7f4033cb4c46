/*
 * Shows one person's profile in one of two modes picked by the intent extras in onCreate. In
 * review mode ("isCheck" true) it fetches a detail by "doctorId" through BusinessManager, fills
 * the views in updateDoctorDetail and offers two buttons that call tongguoDoctor with status "1"
 * or "2", closing the screen on success. Otherwise it reads the record at index "doctorTag" from a
 * list already cached in ClinicManager (when "doctorType" is 1) or in UserInfoManager (any other
 * type). Certificate URLs stored by updateDoctorDetail in url1 and url2 are read later by onClick
 * to open a full-screen preview.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.bean.business.DoctorDetailBean;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.manager.ClinicManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends BaseActivity {

    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_huanzhe)
    TextView tvHuanzhe;
    @BindView(R.id.tv_zhensuo_name)
    TextView tvZhensuoName;
    @BindView(R.id.tv_zhucetime)
    TextView tvZhucetime;
    @BindView(R.id.tv_seepic1)
    TextView tvSeepic1;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_seepic2)
    TextView tvSeepic2;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.layout_shenhe)
    ConstraintLayout layoutShenhe;
    @BindView(R.id.btn_tongguo)
    Button btnTongguo;
    @BindView(R.id.btn_bohui)
    Button btnBohui;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.tv_hz)
    TextView tv_hz;
    @BindView(R.id.tv_nx)
    TextView tv_nx;
    @BindView(R.id.tv_ysxx)
    TextView tv_ysxx;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.iv_yisheng)
    ImageView ivYisheng;
    @BindView(R.id.tv_nianxian)
    TextView tvNianxian;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;

    /**
     * Kept as a field so both the positive-button callback and the negative button can dismiss the
     * same dialog; showDialog replaces it on each call.
     */
    private CommonCustomDialog customDialog;
    /**
     * Reused for every preview: onClick clears both lists and adds one entry each, so preview
     * index 0 is always the certificate that was tapped.
     */
    private List<String> picList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Set only outside review mode; 1 selects ClinicManager's list in updateUI, and any other
     * value, including the default 0, selects UserInfoManager's list.
     */
    private int doctorType;
    /**
     * Set only in review mode and passed to the fetch and to both status updates.
     */
    private String doctorId;
    /**
     * Assigned only when the matching certificate URL is non-empty, which is also the only case in
     * which its "see" link stays visible.
     */
    String url1;
    String url2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        showStatusBar(true);
        // The review path is the only one that makes layoutShenhe and the bottom bar visible; it
        // loads its data asynchronously instead of from a cached list.
        if (getIntent().getBooleanExtra("isCheck", false)) {
            doctorId = getIntent().getStringExtra("doctorId");
            setTitleVisible(true, "医生详情");
            layoutShenhe.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            updateCheckDoctorUI(doctorId);
        } else {
            // Index into whichever cached list updateUI reads; a missing extra falls back to 0,
            // the first record.
            int doctorTag = getIntent().getIntExtra("doctorTag", 0);
            doctorType = getIntent().getIntExtra("doctorType", 0);
            // For type 1 the years, patients and major rows are hidden along with their labels,
            // and the title-like field is fixed text instead of record data.
            if (doctorType == 1) {// 诊所助理
                setTitleVisible(true, "查看详情");
                tv_ysxx.setText("诊所助理信息");
                tv_nx.setVisibility(View.GONE);
                tvNianxian.setVisibility(View.GONE);
                tv_hz.setVisibility(View.GONE);
                tvHuanzhe.setVisibility(View.GONE);
                tv_zy.setVisibility(View.GONE);
                tvZhuanye.setVisibility(View.GONE);
                tvZhicheng.setText("诊所助理");
            } else {
                setTitleVisible(true, "医生详情");
            }
            // Must run after doctorType is read, because updateUI branches on it.
            updateUI(doctorTag);
            // tvHuanzhe is GONE for type 1, so this listener only fires for the doctor list; it
            // passes that record's id to the patient screen.
            tvHuanzhe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DoctorDetailActivity.this, PatientManagerActivity.class);
                    intent.putExtra("doctorId", UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(doctorTag).getDoctorId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * position must be a valid index into the selected list. Each field re-walks the singleton
     * chain to the record. The doctor branch substitutes "无" for empty birth and work-time values,
     * while the type 1 branch writes them as they come.
     */
    private void updateUI(int position) {
        if (doctorType == 1) {// 诊所助理
            Glide.with(this).load(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getHeadUrl()).placeholder(R.mipmap.doctor_default).error(R.mipmap.doctor_default).into(ivTouxiang);
            this.tvName.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorName());
            this.phoneNum.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorPhone());
            this.tvAge.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorBirth() + "");
            // For type 1 this row is hidden in onCreate, so the value is set but not seen.
            this.tvNianxian.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorWorkTime() + "年");
            this.tvZhuanye.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorMajor());
            this.tvZhensuoName.setText(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getClinicName());
            // Comparing on the literal makes the check null-safe: a null or unknown gender code
            // falls through to "无".
            if ("1".equals(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorGender())) {
                tvGender.setText("男");
            } else if ("2".equals(ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getDoctorGender())) {
                tvGender.setText("女");
            } else {
                tvGender.setText("无");
            }
            // The patient count is wrapped in the link text, e.g. a case number of 12 shows
            // "点击查看(12)".
            this.tvHuanzhe.setText("点击查看("+ClinicManager.getInstance().getZhuliBean().getData().getRecords().get(position).getCaseNumber()+")");
        } else {
            Glide.with(this).load(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getHeadUrl()).placeholder(R.mipmap.doctor_default).error(R.mipmap.doctor_default).into(ivTouxiang);
            this.tvName.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorName());
            this.phoneNum.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorPhone());
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorBirth())) {
                this.tvAge.setText("无");
            } else {
                this.tvAge.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorBirth());
            }
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorWorkTime())) {
                this.tvNianxian.setText("无");
            } else {
                this.tvNianxian.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorWorkTime() + "年");
            }
            this.tvZhuanye.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorMajor());
            this.tvZhensuoName.setText(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getClinicName());
            // The doctor list accepts either a numeric code or the gender text itself, so "1" and
            // "男" both display "男".
            if ("1".equals(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorGender()) ||
                    "男".equals(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorGender())) {
                tvGender.setText("男");
            } else if ("2".equals(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorGender()) ||
                    "女".equals(UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getDoctorGender())) {
                tvGender.setText("女");
            } else {
                tvGender.setText("无");
            }
            this.tvHuanzhe.setText("点击查看("+UserInfoManager.getInstance().getDoctorListBean().getData().getRecords().get(position).getCaseNumber()+")");
        }
    }

    /**
     * ButterKnife routes these four view ids here; the two buttons only matter in review mode,
     * where doctorId is set.
     */
    @OnClick({R.id.btn_tongguo, R.id.btn_bohui, R.id.tv_seepic1, R.id.tv_seepic2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tongguo:
                showDialog(doctorId);
                break;
            case R.id.btn_bohui:
                showBohuiDialog(doctorId);
                break;
            case R.id.tv_seepic1:
                // Clearing first stops a second tap from appending a second image to the preview
                // list.
                picList.clear();
                nameList.clear();
                picList.add(url1);
                nameList.add("从业资格证照片页");
                setPhotoShow(view, picList, nameList, 0);
                break;
            case R.id.tv_seepic2:
                picList.clear();
                nameList.clear();
                picList.add(url2);
                nameList.add("从业资格证内容页");
                setPhotoShow(view, picList, nameList, 0);
                break;
            default:
        }
    }

    /**
     * Starts the preview library's singleton on the given list at index i, animating from the
     * tapped view through the shared-element name.
     */
    private void setPhotoShow(View mImage, List<String> photoPathLists, List<String> photoNameLists, int i) {
        ImagePreview.getInstance()
                .setContext(this)
                .setImageList(photoPathLists)
                .setIndex(i)
                .setTransitionView(mImage)
                .setTransitionShareElementName("shared_element_container")
                .start();
        // The captions go to the same singleton after start has been called, one name for each
        // path at the same position.
        ImagePreview.getInstance().setImageNameList(photoNameLists);
    }

    /**
     * Both callbacks post to runOnUiThread because they touch views or show a toast. A detail that
     * arrives after the screen is destroyed is dropped, as Glide refuses a destroyed activity.
     */
    private void updateCheckDoctorUI(String id) {
        BusinessManager.getInstance().getDoctorDetail(id, new BusinessManager.BusinessCallback<DoctorDetailBean>() {
            @Override
            public void success(DoctorDetailBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skipping the update once the activity is destroyed keeps
                        // Glide.with(this) and the view writes from running on a dead screen.
                        if (!isDestroyed()) {
                            updateDoctorDetail(successBean);
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DoctorDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Maps the fetched detail onto the same views updateUI uses, with "无" for each empty text
     * value, and also fills the fields that only review mode shows.
     */
    private void updateDoctorDetail(DoctorDetailBean bean) {
        Glide.with(this).load(bean.getData().getHeadUrl()).placeholder(R.mipmap.doctor_default).error(R.mipmap.doctor_default).into(ivTouxiang);
        this.tvName.setText(bean.getData().getDoctorName());
        this.phoneNum.setText(bean.getData().getDoctorPhone());
        if (TextUtils.isEmpty(bean.getData().getDoctorBirth())) {
            this.tvAge.setText("无");
        } else {
            this.tvAge.setText(bean.getData().getDoctorBirth());
        }
        if (TextUtils.isEmpty(bean.getData().getDoctorWorkTime())) {
            this.tvNianxian.setText("无");
        } else {
            this.tvNianxian.setText(bean.getData().getDoctorWorkTime() + "年");
        }
        this.tvZhuanye.setText(bean.getData().getDoctorMajor());
        // Only the first clinic in the list is shown. A null list, an empty list or a blank first
        // name all show "无"; a list of two clinics shows the first clinic's name only.
        if (bean.getData().getList() == null || bean.getData().getList().size() == 0 || TextUtils.isEmpty(bean.getData().getList().get(0).getClinicName())) {
            this.tvZhensuoName.setText("无");
        } else {
            this.tvZhensuoName.setText(bean.getData().getList().get(0).getClinicName());
        }

        if ("1".equals(bean.getData().getDoctorGender()) ||
                "男".equals(bean.getData().getDoctorGender())) {
            tvGender.setText("男");
        } else if ("2".equals(bean.getData().getDoctorGender()) ||
                "女".equals(bean.getData().getDoctorGender())) {
            tvGender.setText("女");
        } else {
            tvGender.setText("无");
        }
        // Review mode hides the patient row and its label, so the tvHuanzhe click path is not used
        // here.
        tvHuanzhe.setVisibility(View.GONE);
        tv_hz.setVisibility(View.GONE);
        // Work time appears twice: tvNianxian adds a "年" suffix and tvWorktime shows the raw
        // value, so "5" becomes "5年" and "5".
        if (TextUtils.isEmpty(bean.getData().getDoctorWorkTime())) {
            this.tvWorktime.setText("无");
        } else {
            this.tvWorktime.setText(bean.getData().getDoctorWorkTime());
        }
        if (TextUtils.isEmpty(bean.getData().getCreateTime())) {
            this.tvZhucetime.setText("无");
        } else {
            this.tvZhucetime.setText(bean.getData().getCreateTime());
        }
        // Hiding the link when there is no URL means onClick never opens a preview for a
        // certificate whose url1 or url2 was never assigned.
        if (TextUtils.isEmpty(bean.getData().getQualificationCertificateOne())) {
            this.tvSeepic1.setVisibility(View.GONE);
        } else {
            url1 = bean.getData().getQualificationCertificateOne();
            Glide.with(this).load(bean.getData().getQualificationCertificateOne()).into(ivFirst);
        }
        if (TextUtils.isEmpty(bean.getData().getQualificationCertificateTwo())) {
            this.tvSeepic2.setVisibility(View.GONE);
        } else {
            url2 = bean.getData().getQualificationCertificateTwo();
            Glide.with(this).load(bean.getData().getQualificationCertificateTwo()).into(ivSecond);
        }
    }

    /**
     * Opens an input dialog. On ensure it sends status "2" for doctorId; on success it toasts the
     * server's message and finishes, and on failure it toasts the error and stays open.
     */
    private void showBohuiDialog(String doctorId) {
        BeiZhuDialog dialog = new BeiZhuDialog(this);
        dialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String bhyy) {
                BusinessManager.getInstance().tongguoDoctor(doctorId, "2", new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DoctorDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DoctorDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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

    /**
     * Asks for confirmation before sending status "1" for doctorId. A success toasts the returned
     * message and finishes the activity, while a failure only toasts, so the user can retry.
     */
    private void showDialog(String doctorId) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认通过吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessManager.getInstance().tongguoDoctor(doctorId, "1", new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                customDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DoctorDetailActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DoctorDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
        // Outside taps cannot cancel the dialog, so only "确认" or "取消" closes it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}

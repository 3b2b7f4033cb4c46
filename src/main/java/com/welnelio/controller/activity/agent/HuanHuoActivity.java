/*
 * Collects and submits an after-sales request for a case, or shows an existing request read-only
 * and lets a reviewer act on it, depending on the isSee extra. In submit mode the form fields, the
 * city picker, the address screen and the photo uploads all write into paramsMap. handleHuanhuo
 * checks those entries and, after a confirmation dialog, sends them with AgentManager.huanHuo. In
 * view mode updateUI fills the screen from the passed record and picks the review buttons by
 * ControllerConfig.roleID and the exchange status. The review dialogs, the appliance-style result
 * and the scanner fill mapTonguo, which tongguoBuhui sends. The position field ties a photo tile
 * tap to the later camera or gallery result, and request codes 110, 120, 180, 300 and
 * REQUEST_CODE_SCAN route each returned result in onActivityResult.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.center.InstrumentStyleActivity;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ExchangBean;
import com.welnelio.controller.bean.ExchangeInfoAll;
import com.welnelio.controller.bean.agent.DingHuoDanDetailByIdBean;
import com.welnelio.controller.bean.agent.MyAddressBean;
import com.welnelio.controller.bean.agent.UpdateHuanhuo;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.GlideCircleTransform;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HuanHuoActivity extends BaseActivity {
    /**
     * Folder on the external storage root that holds the camera output. initHeadIconFile creates
     * it, and every capture is written to the same headIcon.jpg inside it, so each new photo
     * replaces the previous one on disk.
     */
    public static final String HEAD_ICON_DIC = Environment.getExternalStorageDirectory() + File.separator + "headIcon";
    /**
     * Request code for the scanner screen. The other screens use literal codes: 110 camera, 120
     * gallery, 180 address list, 300 appliance style. onActivityResult tells them apart only by
     * these values, so they must stay distinct.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_tel)
    EditText editTel;
    @BindView(R.id.edit_shoujianren)
    EditText editShoujianren;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.edit_beizhu)
    EditText editBeizhu;
    @BindView(R.id.edit_beizhu_f)
    TextView edit_beizhu_f;
    @BindView(R.id.edit_beizhu_g)
    TextView edit_beizhu_g;
    @BindView(R.id.edit_beizhu_s)
    TextView edit_beizhu_s;
    @BindView(R.id.edit_beizhu_sale)
    TextView edit_beizhu_sale;
    @BindView(R.id.edit_time)
    EditText edit_time;

    @BindView(R.id.layout_quanjing)
    ConstraintLayout layoutQuanjing;
    @BindView(R.id.layout_yaohuai)
    ConstraintLayout layoutYaohuai;
    @BindView(R.id.layout_mianma)
    ConstraintLayout layoutMianma;
    @BindView(R.id.tv_qjz)
    TextView tvQjz;

    @BindView(R.id.tv_bmz)
    TextView tv_bmz;

    @BindView(R.id.tv_yhz)
    TextView tvYhz;
    /**
     * Region codes set either by the city picker or by an address chosen on
     * DefaultAddressActivity. Both paths also copy them into paramsMap under "province", "city"
     * and "area".
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Photo slot from 1 to 3, set by a tile tap before the picker opens. The camera and gallery
     * results read it later to choose the ImageView and the paramsMap key for the upload, so it
     * must not change while a picker is open.
     */
    private int position;
    /**
     * Body of the submit request. Photo keys appear here only after an upload succeeds, which is
     * how handleHuanhuo knows that each required photo exists. Entries are added or overwritten
     * but not removed.
     */
    private Map<String, String> paramsMap = new HashMap<>();
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    /**
     * Image URLs for the full-screen preview, in tile order: index 0 panorama, 1 damaged part, 2
     * name photo. nameList below holds the matching captions.
     */
    List<String> viewList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    private Uri imageUri;
    /**
     * true for the read-only detail view of an existing record, false for a new submission form.
     * Most click handlers branch on it.
     */
    private boolean isSee;
    /**
     * Whether the viewer may review. It only shows the bottom buttons when the role and the
     * exchange status also match in updateUI.
     */
    private boolean isShenhe;
    /**
     * Target file for the camera. It is set in onCreate by initHeadIconFile and read again when
     * the camera result comes back.
     */
    private File headIconFile = null;
    private String headFileNameStr = "headIcon.jpg";

    @BindView(R.id.tv_caseid)
    TextView tvCaseid;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String caseId;
    private String caseName;
    /**
     * Record passed in by the caller. It is only read in view mode and stays null on the submit
     * form.
     */
    private ExchangBean.DataDTO.RecordsDTO recordsDTO;
    /**
     * Photo URLs of the shown record. An empty url3 means the record has no third photo, and the
     * third tile then skips the preview.
     */
    private String url1;
    private String url2;
    private String url3;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;
    /**
     * Confirmation dialog built by showDialog. It is kept in a field so the network callbacks can
     * dismiss it.
     */
    private CommonCustomDialog customDialog;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.layout_xiaoshou_beizhu)
    ConstraintLayout layout_xiaoshou_beizhu;
    @BindView(R.id.layout_shangwu_beizhu)
    ConstraintLayout layout_shangwu_beizhu;
    @BindView(R.id.layout_gongchang_beizhu)
    ConstraintLayout layout_gongchang_beizhu;
    @BindView(R.id.layout_fangan_beizhu)
    ConstraintLayout layout_fangan_beizhu;
    /**
     * Loading dialog shown by setIMageYa and dismissed by the upload callback, whether the upload
     * succeeds or fails.
     */
    private SimpleDialog simpleDialog;
    @BindView(R.id.layout_shengshiqu)
    ConstraintLayout layoutShengshiqu;
    /**
     * Created on the first tap of the region field and reused. initAdapterBtn re-applies its
     * config and listener on every tap.
     */
    private JDCityPicker cityPicker;
    @BindView(R.id.layout_pic)
    ConstraintLayout layoutPic;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.tv_add2)
    TextView tv_add2;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_hongxing1)
    TextView tv_hongxing1;
    @BindView(R.id.tv_hongxing2)
    TextView tv_hongxing2;
    @BindView(R.id.tv_hongxing3)
    TextView tv_hongxing3;
    @BindView(R.id.tv_hongxing4)
    TextView tv_hongxing4;
    @BindView(R.id.layout_fangan_shenhe)
    ConstraintLayout layout_fangan_shenhe;
    @BindView(R.id.tv_fenlei_detail)
    TextView tv_fenlei_detail;
    @BindView(R.id.edit_input_fangan)
    EditText edit_input_fangan;
    @BindView(R.id.tv_clinincname)
    TextView tv_clinicname;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;


    @BindView(R.id.tv_jzqxh)
    TextView tv_jzqxh;

    @BindView(R.id.tv_jiaozhiqi_type)
    TextView tv_jiaozhiqi_type;
    /**
     * Order id from the intent. getdetail uses it to fetch the detail, and handleHuanhuo sends it
     * as "id".
     */
    private String id;
    /**
     * Shipping dialog from showFahuoDialog. It is kept so the scan result handled in handleSF can
     * write the express number into it.
     */
    private BeiZhuDialog beiZhuDialog;

    @BindView(R.id.tv_zhenliao_jieduan)
    TextView tv_zhenliao_jieduan;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_time)
    ConstraintLayout layout_time;

    /**
     * Reads the intent extras, then sets up one of two modes. isSee builds the read-only review
     * view from the recordsDTO extra, and otherwise the editable submission form loads its order
     * detail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huan_huo);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "售后");

        caseId = getIntent().getStringExtra("caseId");
        id = getIntent().getStringExtra("id");
        caseName = getIntent().getStringExtra("caseName");
        String status = getIntent().getStringExtra("status");
        tvCaseid.setText(caseId);
        tvName.setText(caseName);
        tv_zhenliao_jieduan.setText(status);

        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
        isSee = getIntent().getBooleanExtra("isSee", false);
        isShenhe = getIntent().getBooleanExtra("isShenhe", false);
        // View mode: the required-field markers and the bottom bar are hidden first. updateUI may
        // show the bar again for a reviewer. The recordsDTO extra is dereferenced directly here,
        // so callers must pass it in this mode.
        if (isSee) {
            tv_hongxing1.setVisibility(View.INVISIBLE);
            tv_hongxing2.setVisibility(View.INVISIBLE);
            tv_hongxing3.setVisibility(View.INVISIBLE);
            tv_hongxing4.setVisibility(View.INVISIBLE);
            tvQjz.setText("塑型器全景照");
            tvYhz.setText("咬坏部位照");
            tv_bmz.setText("刻患者名字照");
            layout_bottom.setVisibility(View.GONE);
            recordsDTO = (ExchangBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("recordsDTO");
            updateUI(recordsDTO);
            // Runs after updateUI, so the clinic, doctor and wearing-days values from this request
            // replace whatever the record itself set.
            getExchangeInfo(recordsDTO.getRecordId());
            setTitleVisible(true, "详情");

            // The record id goes into mapTonguo at once, so every later approve, reject or ship
            // request carries it. mapTonguo is initialised with the instance, so it already exists
            // here even though it is declared further down.
            if (isShenhe) {
                mapTonguo.put("recordId", recordsDTO.getRecordId());
            }
            layout_time.setVisibility(View.GONE);
        } else {
            // Submit mode has no record, so clinic, doctor and wearing time come from the order
            // detail fetched by id.
            getdetail();
            changeTextColor(tvQjz, 1);
            changeTextColor(tvYhz, 1);
            changeTextColor(tv_bmz, 1);

            // Only roles "300000" and "300001" get the wearing-days input. handleHuanhuo makes it
            // required for exactly these two roles.
            if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
                layout_time.setVisibility(View.VISIBLE);
            }
        }

        // Must run before any camera launch, because openCamera builds its output Uri from
        // headIconFile.
        initHeadIconFile();
    }

    /**
     * Posts the record id to ExchangeInfoALL and fills clinic, doctor and wearing days. Only a
     * response with code 1 is parsed, with Gson on the whole body, and the views are updated
     * through runOnUiThread. A wearing-days value of 30 shows as "30天". Other codes, bad JSON,
     * failures and the logout callback change nothing, so the views keep what updateUI set.
     */
    private void getExchangeInfo(String recordId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("recordId", recordId);

        RequestUtil.getInstance().requestTokenPost(CommonUrl.ExchangeInfoALL, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(final String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        ExchangeInfoAll middAwardBean = gson.fromJson(jsonStr, ExchangeInfoAll.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_clinicname.setText(middAwardBean.getData().getClinicName());
                                tv_doctor.setText(middAwardBean.getData().getDoctorName());
                                tv_time.setText(middAwardBean.getData().getWearingDays() + "天");
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs every response, including ones whose code is not 1.
                Log.e("DTQ", "ExchangeInfoALL response = " + jsonStr);
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Fetches the order by id for the submit form and fills the three header views on the UI
     * thread. Wearing time is set as the server sends it, with no suffix added. The failure
     * callback is empty, so those views stay blank.
     */
    private void getdetail() {
        AgentManager.getInstance().getDingHuoDanDetail(id, new AgentManager.AgentCallback<DingHuoDanDetailByIdBean>() {
            @Override
            public void success(DingHuoDanDetailByIdBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_clinicname.setText(successBean.getData().getClinicName());
                        tv_doctor.setText(successBean.getData().getDoctorName());
                        tv_time.setText(successBean.getData().getWearingTimeDay());
                    }
                });

            }

            @Override
            public void fail(String errorMsg) {

            }
        });
    }


    /**
     * Fills the read-only view from one record. It disables the contact and address inputs, hides
     * the address pickers and loads up to three photos. It builds the preview lists, then shows
     * remark sections and review buttons per role. Every empty remark shows the placeholder "暂无",
     * and only real text is left-aligned.
     */
    private void updateUI(ExchangBean.DataDTO.RecordsDTO item) {
        tv_zhenliao_jieduan.setText(item.getTreatmentStatusName());
        tvCaseid.setText(item.getCaseId());
        tvName.setText(item.getCaseName());
        editShoujianren.setText(item.getContactsUser());
        editTel.setText(item.getContactsPhone());
        editAddress.setText(item.getReceivingAddress());
        editAddress.setEnabled(false);
        editTel.setEnabled(false);
        editShoujianren.setEnabled(false);

        // Region names are joined with "-", so province A, city B and area C show as "A-B-C".
        tv_location.setText(item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAreaName());
        tv_location.setEnabled(false);
        tv_select_address.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        tv_add1.setVisibility(View.INVISIBLE);
        tv_add2.setVisibility(View.INVISIBLE);
        tv_add.setVisibility(View.GONE);

        // A centre-crop followed by GlideCircleTransform(6) is applied in that order. The same
        // options object serves all three photos.
        RequestOptions options1 = new RequestOptions().centerCrop().priority(Priority.HIGH);
        RequestOptions options = options1.transform(new GlideCircleTransform(6));
        Glide.with(HuanHuoActivity.this).load(item.getPhotoOne()).apply(options).into(iv_1);
        Glide.with(HuanHuoActivity.this).load(item.getPhotoTwo()).apply(options).into(iv_2);
        url1 = item.getPhotoOne();
        url2 = item.getPhotoTwo();
        url3 = item.getPhotoThree();

        // viewList is cleared and refilled. nameList is only appended to, and updateUI runs once
        // from onCreate, so both lists end with three entries in tile order.
        viewList.clear();
        viewList.add(url1);
        viewList.add(url2);
        // url3 is added even when it is empty, so the indexes stay aligned with the tiles. The
        // third tile checks url3 itself before opening the preview.
        viewList.add(url3);

        nameList.add("塑型器全景照");
        nameList.add("咬坏部位照");
        nameList.add("刻患者名字照");

        // No third photo: the tile and its label become INVISIBLE, which keeps their space in the
        // layout instead of collapsing it the way GONE would.
        if (TextUtils.isEmpty(item.getPhotoThree())) {
            tv_bmz.setText("刻患者名字照(暂无)");
            layoutMianma.setVisibility(View.INVISIBLE);
            tv_bmz.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(HuanHuoActivity.this).load(item.getPhotoThree()).apply(options).into(iv_3);
            layoutMianma.setVisibility(View.VISIBLE);
            tv_bmz.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getAgentRemarks())) {
            editBeizhu.setText("暂无");
        } else {
            editBeizhu.setText(item.getAgentRemarks());
            editBeizhu.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        editBeizhu.setEnabled(false);


        // Roles "400000", "600000" and "700000" share the scheme and business remark sections.
        // "600000" and "700000" also get the sales and factory remarks and the appliance type,
        // shown as "two/three" names.
        if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
            layout_fangan_beizhu.setVisibility(View.VISIBLE);
            if (ControllerConfig.roleID.equals("600000")) {
                layout_shangwu_beizhu.setVisibility(View.VISIBLE);
                layout_xiaoshou_beizhu.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getSaleRemark())) {
                    edit_beizhu_sale.setText("暂无");
                } else {
                    edit_beizhu_sale.setText(item.getSaleRemark());
                    edit_beizhu_sale.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                layout_gongchang_beizhu.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getFactoryRemark())) {
                    edit_beizhu_g.setText("暂无");
                } else {
                    edit_beizhu_g.setText(item.getFactoryRemark());
                    edit_beizhu_g.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                tv_jzqxh.setVisibility(View.VISIBLE);
                tv_jiaozhiqi_type.setVisibility(View.VISIBLE);
                tv_jiaozhiqi_type.setText(item.getApplianceNameTwo() + "/" + item.getApplianceNameThree());
            }
            if (ControllerConfig.roleID.equals("700000")) {
                layout_shangwu_beizhu.setVisibility(View.VISIBLE);
                layout_xiaoshou_beizhu.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getSaleRemark())) {
                    edit_beizhu_sale.setText("暂无");
                } else {
                    edit_beizhu_sale.setText(item.getSaleRemark());
                    edit_beizhu_sale.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                layout_gongchang_beizhu.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getFactoryRemark())) {
                    edit_beizhu_g.setText("暂无");
                } else {
                    edit_beizhu_g.setText(item.getFactoryRemark());
                    edit_beizhu_g.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                tv_jzqxh.setVisibility(View.VISIBLE);
                tv_jiaozhiqi_type.setVisibility(View.VISIBLE);
                tv_jiaozhiqi_type.setText(item.getApplianceNameTwo() + "/" + item.getApplianceNameThree());
            }

            if (TextUtils.isEmpty(item.getAffairsRemark())) {
                edit_beizhu_s.setText("暂无");
            } else {
                edit_beizhu_s.setText(item.getAffairsRemark());
                edit_beizhu_s.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            // For these roles the first remark label is renamed, because here it shows the agent's
            // remarks rather than the viewer's own.
            tv_bz.setText("经销商备注");

            if (TextUtils.isEmpty(item.getCoreRemarks())) {
                edit_beizhu_f.setText("暂无");
            } else {
                edit_beizhu_f.setText(item.getCoreRemarks());
                edit_beizhu_f.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            // Review buttons appear only with isShenhe and the matching status. "400000" at status
            // "6" gets reject and approve, "600000" at "2" gets approve only, and "700000" at "3"
            // gets ship only. In any other case layout_bottom stays GONE, as onCreate left it.
            if ((ControllerConfig.roleID.equals("400000") && "6".equals(item.getExchangeStatus())) && isShenhe) {
                layout_bottom.setVisibility(View.VISIBLE);
                btnCancel.setText("驳回");
                btnSure.setText("通过");
            } else if (ControllerConfig.roleID.equals("600000") && "2".equals(item.getExchangeStatus()) && isShenhe) {
                layout_bottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnSure.setText("通过");
            } else if (ControllerConfig.roleID.equals("700000") && "3".equals(item.getExchangeStatus()) && isShenhe) {
                layout_bottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnSure.setText("发货");
            }
        } else if (ControllerConfig.roleID.equals("500000")) {
            tv_bz.setText("经销商备注");
            layout_fangan_beizhu.setVisibility(View.VISIBLE);
            layout_xiaoshou_beizhu.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getSaleRemark())) {
                edit_beizhu_sale.setText("暂无");
            } else {
                edit_beizhu_sale.setText(item.getSaleRemark());
            }
            if (TextUtils.isEmpty(item.getCoreRemarks())) {
                edit_beizhu_f.setText("暂无");
            } else {
                edit_beizhu_f.setText(item.getCoreRemarks());
                edit_beizhu_f.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            layout_gongchang_beizhu.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getFactoryRemark())) {
                edit_beizhu_g.setText("暂无");
            } else {
                edit_beizhu_g.setText(item.getFactoryRemark());
                edit_beizhu_g.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }

            if ("1".equals(item.getExchangeStatus()) && isShenhe) {
                layout_bottom.setVisibility(View.VISIBLE);
                btnCancel.setText("驳回");
                btnSure.setText("通过");

                layout_fangan_shenhe.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCoreRemarks())) {
                    edit_input_fangan.setText(item.getCoreRemarks());
                }

                tv_fenlei_detail.setText(item.getApplianceNameOneName() + "/" + item.getApplianceNameTwo() + "/" + item.getApplianceNameThree());

            }
        } else if (ControllerConfig.roleID.equals("300000")) {
            //核心工厂备注
            layout_fangan_beizhu.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getCoreRemarks())) {
                edit_beizhu_f.setText("暂无");
            } else {
                edit_beizhu_f.setText(item.getCoreRemarks());
                edit_beizhu_f.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * One handler for all tappable views. Most cases branch on isSee: view mode previews photos
     * and opens review dialogs, while submit mode picks photos, addresses and regions and
     * validates the form.
     */
    @OnClick({R.id.tv_location, R.id.btn_cancel, R.id.btn_sure, R.id.layout_quanjing, R.id.layout_mianma, R.id.layout_yaohuai, R.id.tv_select_address, R.id.tv_fenlei_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                // Result code 180 comes back to onActivityResult, which passes a returned
                // MyAddressBean to updateAddress.
                startActivityForResult(new Intent(this, DefaultAddressActivity.class), 180);
                break;
            // In view mode only roles "400000" and "500000" open the reject dialog. The other
            // reviewer roles have this button hidden by updateUI, and any other role gets no
            // action. On the submit form it simply closes the screen.
            case R.id.btn_cancel:
                if (isSee) {
                    if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("500000")) {
                        showBohuiDialog("0");
                    }
                } else {
                    this.finish();
                }
                break;
            // View mode: "400000", "500000" and "600000" open the approve dialog with type "1",
            // and "700000" opens the shipping dialog instead. Submit mode validates the form and
            // asks for confirmation.
            case R.id.btn_sure:
                if (isSee) {
                    if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("500000") || ControllerConfig.roleID.equals("600000")) {
                        showBohuiDialog("1");
                    } else if (ControllerConfig.roleID.equals("700000")) {
                        showFahuoDialog();
                    }

                } else {
                    handleHuanhuo();
                }
                break;
            case R.id.layout_quanjing:
                if (isSee) {
                    // Each photo tile opens the preview at its own index in viewList.
                    setPhotoShow(view, viewList, nameList, 0);
                } else {
                    // Slots are numbered from 1 here, while preview indexes start at 0. setIMageYa
                    // maps 1, 2 and 3 to photoOne, photoTwo and photoThree.
                    position = 1;
                    showCameraDialog();
                }
                break;
            case R.id.layout_yaohuai:
                if (isSee) {
                    setPhotoShow(view, viewList, nameList, 1);
                } else {
                    position = 2;
                    showCameraDialog();
                }
                break;
            case R.id.layout_mianma:
                if (isSee) {
                    // With no third photo there is nothing to preview, so the tap does nothing.
                    if (!TextUtils.isEmpty(url3)) {
                        setPhotoShow(view, viewList, nameList, 2);
                    }

                } else {
                    position = 3;
                    showCameraDialog();
                }
                break;
            case R.id.tv_location:
                // Opens the three-level region picker. Its selection replaces the region text and
                // codes.
                initAdapterBtn();
                break;
            case R.id.tv_fenlei_detail:
                // The style screen returns a three-element "styledata" array under code 300. It is
                // stored in mapTonguo as the three appliance names.
                Intent intent = new Intent(this, InstrumentStyleActivity.class);
                startActivityForResult(intent, 300);
                break;
        }
    }

    /**
     * Shipping flow for role "700000". The scan button checks the camera permission, opens the
     * scanner, and handleSF writes the parsed number back into this dialog. Confirming with an
     * empty number shows a toast and sends nothing. Otherwise expressNumber and factoryRemark go
     * into mapTonguo and the review request is sent.
     */
    private void showFahuoDialog() {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
            @Override
            public void saoma() {
                checkCameraPermissions();
            }
        });
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String str) {
                if (TextUtils.isEmpty(beiZhuDialog.getInputTxt())) {
                    Toast.makeText(HuanHuoActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                } else {
                    mapTonguo.put("expressNumber", beiZhuDialog.getInputTxt().toString());
                    mapTonguo.put("factoryRemark", str);
                    tongguoBuhui();
                }
            }
        });
        beiZhuDialog.show();
        // The express-number input, hint and title are configured on the dialog after show() has
        // been called.
        beiZhuDialog.showFactoryInputDanhao(true);
        beiZhuDialog.setHint("请输入快递单号");
        beiZhuDialog.setTitle("发货信息");
    }

    /**
     * Body of the review request. It collects recordId (onCreate), type (showBohuiDialog), role
     * remarks, the appliance names (style result) and expressNumber (shipping). Entries are only
     * added or overwritten, so values from an earlier dialog in the same screen are still sent
     * later.
     */
    Map<String, String> mapTonguo = new HashMap<>();

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast: recipient, phone,
     * region text, address, then the three uploaded photos, then wearing days for roles
     * "300000"/"300001". Fields that pass are written into paramsMap as it goes. Region codes are
     * not added here; they come from the picker or the address screen. Nothing is sent until the
     * user confirms in showDialog.
     */
    private void handleHuanhuo() {
        if (TextUtils.isEmpty(editShoujianren.getText())) {
            Toast.makeText(HuanHuoActivity.this, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.put("contactsUser", editShoujianren.getText().toString());
        if (TextUtils.isEmpty(editTel.getText())) {
            Toast.makeText(HuanHuoActivity.this, "请输入联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.put("contactsPhone", editTel.getText().toString());

        if (TextUtils.isEmpty(tv_location.getText())) {
            Toast.makeText(HuanHuoActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText())) {
            Toast.makeText(HuanHuoActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsMap.put("receivingAddress", editAddress.getText().toString());


        paramsMap.put("id", id);

        // Remarks are optional and only added when non-empty.
        if (!TextUtils.isEmpty(editBeizhu.getText())) {
            paramsMap.put("agentRemarks", editBeizhu.getText().toString());
        }


        // A photo counts as present only once its upload has stored a URL in paramsMap. A photo
        // that is only previewed, or whose upload failed, fails this check.
        if (TextUtils.isEmpty(paramsMap.get("photoOne"))) {
            Toast.makeText(HuanHuoActivity.this, "请上传塑型器全景照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(paramsMap.get("photoTwo"))) {
            Toast.makeText(HuanHuoActivity.this, "请上传咬坏部位照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(paramsMap.get("photoThree"))) {
            Toast.makeText(HuanHuoActivity.this, "请上传刻患者名字照", Toast.LENGTH_SHORT).show();
            return;
        }


        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            if (TextUtils.isEmpty(edit_time.getText())) {
                Toast.makeText(HuanHuoActivity.this, "请输入佩戴天数", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsMap.put("wearingDays", edit_time.getText().toString());
        }

        showDialog("确认售后吗？");
    }

    /**
     * Builds the picker config with province, city and district levels. On selection it writes the
     * joined names, for example "A-B-C", to tv_location and stores the three ids both in the
     * fields and in paramsMap. Cancelling keeps the previous choice.
     */
    private void initAdapterBtn() {
        if (cityPicker == null) {
            cityPicker = new JDCityPicker();
        }
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tv_location.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                provinceCode = province.getId();
                cityCode = city.getId();
                areaCode = district.getId();

                paramsMap.put("province", provinceCode);
                paramsMap.put("city", cityCode);
                paramsMap.put("area", areaCode);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Asks for both storage permissions first and, once they are held, shows a bottom sheet. Item
     * 0 opens the camera, requesting the camera permission if needed, and item 1 opens the
     * gallery. The granted-now and already-granted branches build the same sheet, so a change to
     * one must be made to both.
     */
    public void showCameraDialog() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED || permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    BottomDialog bottomDialog = new BottomDialog(HuanHuoActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                        @Override
                        public void clickItem(int pos) {
                            if (pos == 0) {
                                int permissionCheck = ContextCompat.checkSelfPermission(HuanHuoActivity.this, Manifest.permission.CAMERA);
                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                    PermissionsUtil.requestPermission(HuanHuoActivity.this, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(@NonNull String[] permissions) {
                                            openCamera();
                                        }

                                        @Override
                                        public void permissionDenied(@NonNull String[] permissions) {
                                            Toast.makeText(HuanHuoActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                        }
                                    }, Manifest.permission.CAMERA);

                                } else {
                                    openCamera();
                                }
                            } else if (pos == 1) {
                                selectImage();
                            }
                        }
                    });
                    bottomDialog.show();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    Toast.makeText(HuanHuoActivity.this, "请允许手机存储权限后使用此功能", Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Storage permissions are already held, so the sheet opens at once with the same item
            // handling as above.
            BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                @Override
                public void clickItem(int pos) {
                    if (pos == 0) {
                        int permissionCheck = ContextCompat.checkSelfPermission(HuanHuoActivity.this, Manifest.permission.CAMERA);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            PermissionsUtil.requestPermission(HuanHuoActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    openCamera();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    Toast.makeText(HuanHuoActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.CAMERA);

                        } else {
                            openCamera();
                        }
                    } else if (pos == 1) {
                        selectImage();
                    }
                }
            });
            bottomDialog.show();
        }
    }

    /**
     * 创建临时头像文件
     */
    private void initHeadIconFile() {
        // Creates the folder if it is missing; the mkdirs result is only logged. The File object
        // is not created on disk here, because the camera app writes it.
        File file = new File(HEAD_ICON_DIC);
        if (!file.exists()) {
            boolean isCreate = file.mkdirs();
            Log.e("DTQ", "iscreate = " + isCreate);
        }
        headIconFile = new File(HEAD_ICON_DIC, headFileNameStr);
    }

    /**
     * 跳转到相机获取图片
     */
    private void openCamera() {
        // 跳转到系统的相机
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Only runs when external storage is mounted; otherwise the tap does nothing. On API
            // 23 and below a plain file Uri is passed. Newer versions get a FileProvider Uri whose
            // authority, the package name plus ".clipimg.fileprovider", has to match a provider
            // declared for the app.
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                imageUri = Uri.fromFile(headIconFile);
            } else {
                imageUri = FileProvider.getUriForFile(HuanHuoActivity.this, APPUtils.getPackageName(HuanHuoActivity.this) + ".clipimg.fileprovider", headIconFile);
            }
            //表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    imageUri);
            // The camera writes the full image to headIconFile, so the result under 110 is read
            // from that path rather than from the returned intent.
            startActivityForResult(intent, 110);
        }
    }


    /**
     * Tries ACTION_PICK first and falls back to ACTION_GET_CONTENT. Both use code 120, so
     * onActivityResult handles them the same way. If neither intent resolves, a toast is shown
     * instead.
     */
    public void selectImage() {
        Intent pictureIntent = new Intent(Intent.ACTION_PICK);
        pictureIntent.setType("image/*");
        if (pictureIntent.resolveActivity(HuanHuoActivity.this.getPackageManager()) != null) {
            startActivityForResult(pictureIntent,
                    120);
        } else {
            Intent pictureIntent1 = new Intent(Intent.ACTION_GET_CONTENT);
            pictureIntent1.setType("image/*");
            if (pictureIntent1.resolveActivity(HuanHuoActivity.this.getPackageManager()) != null) {
                startActivityForResult(pictureIntent1, 120);
            } else {
                Toast.makeText(HuanHuoActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Routes results by request code. Codes 110 and 120 need only RESULT_OK and go through
     * setIMageYa with the current position. The others also require RESULT_OK and read data from
     * the returned intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                String filePath = headIconFile.getAbsolutePath();
                setIMageYa(position, filePath);
            }
        } else if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                handleImageOnKitKat(data);
            }
        } else if (requestCode == 180 && resultCode == RESULT_OK) {
            // Only a non-null MyAddressBean replaces the contact and address fields.
            MyAddressBean myAddressBean = data.getParcelableExtra("myAddressBean");
            if (myAddressBean != null) {
                updateAddress(myAddressBean);
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            String[] styledata = data.getStringArrayExtra("styledata");
            Log.e("DTQ", "styledata 1 =" + styledata[0] + "  2 = " + styledata[1] + "  3 = " + styledata[2]);
            // Only a three-element result updates mapTonguo and the label. The label shows the
            // values joined with "-", so "a", "b", "c" appear as "a-b-c".
            if (styledata.length == 3) {
                mapTonguo.put("applianceNameOne", styledata[0]);
                mapTonguo.put("applianceNameTwo", styledata[1]);
                mapTonguo.put("applianceNameThree", styledata[2]);
                tv_fenlei_detail.setText(styledata[0] + "-" + styledata[1] + "-" + styledata[2]);
            }
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // The scanner returns its text under "result", and handleSF pulls the express number
            // out of it.
            String result = data.getStringExtra("result");
            Log.e("DTQ", "scan result = " + result);
            handleSF(result);
        }
    }


    /**
     * 更改地址
     *
     * @param item
     */
    private void updateAddress(MyAddressBean item) {
        editShoujianren.setText(item.getName());
        editTel.setText(item.getTel());
        tv_location.setText(item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAreaName());
        provinceCode = item.getProvinceCode();
        cityCode = item.getCityCode();
        areaCode = item.getAreaCode();
        paramsMap.put("province", provinceCode);
        paramsMap.put("city", cityCode);
        paramsMap.put("area", areaCode);
        editAddress.setText(item.getAddress());

    }

    /**
     * Shows the loading dialog, previews the decoded image in the chosen tile without a disk
     * cache, then uploads it. Slot 1 uploads as "photoOne" with tag 10, slot 2 as "photoTwo" with
     * 11, and slot 3 as "photoThree" with 12.
     */
    private void setIMageYa(int position, String imagePath) {
        simpleDialog.setContent("图片上传中...");
        simpleDialog.show();
        switch (position) {
            case 1:
                RequestOptions options1 = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.drawable.ic_launcher_foreground)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestOptions options = options1.transform(new GlideCircleTransform(6));
                Glide.with(HuanHuoActivity.this).load(BitmapFactory.decodeFile(imagePath)).apply(options).into(iv_1);
                uploadBitmap(imagePath, "photoOne", 10);

                break;
            case 2:
                RequestOptions options2 = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.drawable.ic_launcher_foreground)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestOptions options22 = options2.transform(new GlideCircleTransform(6));
                Glide.with(HuanHuoActivity.this).load(BitmapFactory.decodeFile(imagePath)).apply(options22).into(iv_2);
                uploadBitmap(imagePath, "photoTwo", 11);
                break;
            case 3:
                RequestOptions options3 = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.drawable.ic_launcher_foreground)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestOptions options33 = options3.transform(new GlideCircleTransform(6));
                Glide.with(HuanHuoActivity.this).load(BitmapFactory.decodeFile(imagePath)).apply(options33).into(iv_3);
                uploadBitmap(imagePath, "photoThree", 12);
                break;
        }
    }

    /**
     * Starts the upload on a new Thread, passing type as the upload's key. The callback turns the
     * tag into the paramsMap key (10 to photoOne, 11 to photoTwo, 12 to photoThree) and posts the
     * dialog dismissal and toast to the UI thread. A tag outside these three stores nothing.
     */
    public void uploadBitmap(final String cameraPath, String type, int from) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AgentManager.getInstance().uploadHuanHuoPic(cameraPath, type, new RequestUtil.UploadBitmapCallBack() {
                    @Override
                    public void bitmapCallBack(String ossurl) {
                        // An empty URL is a failed upload: nothing is stored.
                        if (TextUtils.isEmpty(ossurl)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    simpleDialog.dismiss();
                                    Toast.makeText(HuanHuoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        if (from == 10) {
                            paramsMap.put("photoOne", ossurl);
                        } else if (from == 11) {
                            paramsMap.put("photoTwo", ossurl);
                        } else if (from == 12) {
                            paramsMap.put("photoThree", ossurl);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                simpleDialog.dismiss();
                                Toast.makeText(HuanHuoActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
            }
        });
        thread.start();
    }

    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Turns a gallery Uri into a file path. For media documents the id has the form
        // "image:105", so split(":")[1] gives "105" and the selection becomes "_id=105". content
        // Uris are queried directly, and file Uris give their path as is. A Uri that gives no
        // path shows a message and nothing is uploaded.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document 类型的uri, 则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                //  /external/images/media/105"  格式
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Files from the downloads provider are resolved by ContentUriUtil, which is given
                // getImagePath to run its own query. Documents from any other authority leave
                // imagePath null and end at the toast below.
                imagePath = ContentUriUtil.downloadsDocumentPath(uri, docId, u -> getImagePath(u, null));
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content 类型的uri 则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file 类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        if (imagePath == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the slot remembered from the tile tap, so the picked image lands in the tile the
        // user chose.
        setIMageYa(position, imagePath);
    }


    /**
     * 获取真实图片路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        // Returns null when the query yields no cursor, no rows or no DATA column. Otherwise it
        // returns the DATA column of the first row. The cursor is closed on every path that opens it.
        String path = null;
        // A null projection asks for all columns, and the DATA column is then looked up by name.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (dataIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(dataIndex);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 查看图片
     *
     * @param view
     * @param uriList
     * @param nameList
     * @param position
     */
    private void setPhotoShow(View view, List<String> uriList, List<String> nameList, int position) {
        // Opens the shared preview at the tapped index with a shared-element transition from the
        // tapped tile. The caption list is set on the same singleton after start() is called.
        ImagePreview.getInstance()
                .setContext(this)
                .setImageList(uriList)
                .setIndex(position)
                .setTransitionView(view)
                .setTransitionShareElementName("shared_element_container")
                .start();
        ImagePreview.getInstance()
                .setImageNameList(nameList);
    }

    /**
     * Sends mapTonguo as one review request. On success it posts UpdateHuanhuo on EventBus so
     * subscribers can refresh, shows the server message and closes the screen. On failure it shows
     * the message and stays open, and mapTonguo keeps its entries for another try.
     */
    private void tongguoBuhui() {
        AgentManager.getInstance().tongguoBohuiHuanHuo(mapTonguo, new AgentManager.AgentCallback<String>() {
            @Override
            public void success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new UpdateHuanhuo());
                        Toast.makeText(HuanHuoActivity.this, result, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void fail(String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HuanHuoActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * type "0" is reject and "1" is approve, and it stays in mapTonguo for tongguoBuhui. The
     * dialog text goes in under saleRemarks for role 400000, under coreRemarks for role 500000 and
     * under affairsRemarks for role 600000. For any other role it is not added to the request.
     */
    private void showBohuiDialog(String type) {
        // The type is stored before the dialog appears, so it stays in mapTonguo even if the
        // dialog is closed without confirming.
        mapTonguo.put("type", type);
        String title = "";
        String hint = "";
        // Reject always asks for a reason. Approve shows a business, plain or production remark
        // title depending on the role.
        if ("0".equals(type)) {
            title = "驳回原因";
            hint = "请输入驳回原因";
        } else {
            if (ControllerConfig.roleID.equals("600000")) {
                title = "商务备注";
                hint = "请输入商务备注(非必填)";
            } else if (ControllerConfig.roleID.equals("400000")) {
                title = "备注";
                hint = "请输入备注(非必填)";
            } else {
                title = "制作备注";
                hint = "请输入制作备注(非必填)";
            }
        }

        BeiZhuDialog editDialog = new BeiZhuDialog(this);
        editDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String str) {
                if (ControllerConfig.roleID.equals("400000")) {
                    mapTonguo.put("saleRemarks", str);
                } else if (ControllerConfig.roleID.equals("500000")) {
                    mapTonguo.put("coreRemarks", str);
                } else if (ControllerConfig.roleID.equals("600000")) {
                    mapTonguo.put("affairsRemarks", str);
                }
                tongguoBuhui();
                editDialog.dismiss();
            }
        });
        editDialog.show();
        editDialog.setTitle(title);
        editDialog.setEditHint(hint);
        // Role "500000" gets the dialog prefilled with the scheme text typed on the review screen,
        // so it is sent as coreRemarks unless edited.
        if (ControllerConfig.roleID.equals("500000")) {
            if (!TextUtils.isEmpty(edit_input_fangan.getText())) {
                editDialog.setEditText(edit_input_fangan.getText().toString());
            }
        }
    }

    /**
     * 检查扫码权限
     */
    private void checkCameraPermissions() {
        // Denial does nothing, so the shipping dialog stays open without a scan. With permission
        // granted, the scanner opens with its title.
        int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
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
     * Opens the scanner in single-scan mode with a custom enter/exit animation. Its result comes
     * back under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> cls, String title) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in, R.anim.out);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Extracts an express number from scanned text. Text with "SF" and "http" gives everything
     * from the first "SF" to the end, so ".../?no=SF123" yields "SF123". Text with "SF" and no
     * "http" stops at the "','k6" marker, so "x'SF45','k6y" yields "SF45". If that marker is
     * missing, substring throws and the catch shows the unsupported-code toast. Text with "JD" is
     * used whole. Any other text shows a toast and changes nothing. beiZhuDialog is set here
     * because the scanner is only reachable from showFahuoDialog.
     */
    private void handleSF(String result) {
        try {
            if (result.contains("SF")) {
                if (result.contains("http")) {
                    String orange = result.substring(result.indexOf("SF"), result.length());
                    String expressNo = orange;
                    beiZhuDialog.setText(expressNo);
                } else {
                    String orange = result.substring(result.indexOf("SF"), result.indexOf("','k6"));
                    String expressNo = orange;
                    beiZhuDialog.setText(expressNo);
                }

            } else if (result.contains("JD")) {
                beiZhuDialog.setText(result);
            } else {
                Toast.makeText(this, "仅支持顺丰或京东快递", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "不支持该二维码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirmation before submitting. The positive button sends paramsMap with
     * AgentManager.huanHuo. Success dismisses the dialog, posts UpdateHuanhuo, shows the server
     * message and finishes. Failure dismisses the dialog and shows the message while the form and
     * paramsMap stay as they are. The negative button only dismisses, and touching outside does
     * not cancel.
     */
    private void showDialog(String message) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        AgentManager.getInstance().huanHuo(paramsMap, new AgentManager.AgentCallback<String>() {
                            @Override
                            public void success(String result) {
                                HuanHuoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        EventBus.getDefault().post(new UpdateHuanhuo());
                                        Toast.makeText(HuanHuoActivity.this, result, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMessage) {
                                HuanHuoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        Toast.makeText(HuanHuoActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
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

    public void changeTextColor(TextView textView, int i) {

    }
}

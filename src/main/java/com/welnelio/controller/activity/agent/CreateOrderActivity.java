/*
 * Screen for confirming or abandoning a purchase order for one case. onCreate reads the case id
 * from the intent, asks AgentManager for the order draft and fills the case, appliance and
 * consignee views from it; the region text and its three codes can later be replaced by the city
 * picker or by an address returned from DefaultAddressActivity. The invoice-type popup sets
 * fapiaoTypeId from parallel name and id arrays. Confirm validates the form and, after a dialog,
 * posts the fields with type "1"; abandon posts the same fields with type "0" plus the text from
 * an input dialog, and on a parsable response both refresh case lists through EventBus and finish.
 */
package com.welnelio.controller.activity.agent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.bean.FapiaoBean;
import com.welnelio.controller.bean.agent.AgentCreateBean;
import com.welnelio.controller.bean.agent.MyAddressBean;
import com.welnelio.controller.bean.update.UpdateCaseList;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.InputDialog;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderActivity extends BaseActivity {

    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.abandon)
    Button abandon;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.tv_caseid)
    TextView tv_caseid;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.tv_clinic)
    TextView tv_clinic;

    @BindView(R.id.layout_dingdan_info)
    ConstraintLayout layoutDingdanInfo;
    @BindView(R.id.layout_shoujianren)
    ConstraintLayout layoutShoujianren;
    @BindView(R.id.layout_shouhuo)
    ConstraintLayout layoutShouhuo;
    @BindView(R.id.layout_detail)
    ConstraintLayout layoutDetail;
    @BindView(R.id.layout_address)
    ConstraintLayout layoutAddress;
    @BindView(R.id.layout_fapiao)
    ConstraintLayout layoutFapiao;
    @BindView(R.id.tv_shengshiqu)
    TextView tvShengshiqu;
    @BindView(R.id.tv_detail_address)
    EditText tvDetailAddress;
    @BindView(R.id.tv_defaultaddress)
    TextView tvDefaultaddress;
    @BindView(R.id.tv_shoujianren_name)
    EditText tvShoujianrenName;
    @BindView(R.id.tv_tel_num)
    EditText tvTelNum;
    //矫治器信息
    @BindView(R.id.tv_jiaozhiqi_zount)
    TextView tvJiaozhiqiZount;
    @BindView(R.id.tv_jiaozhiqi_type)
    TextView tvJiaozhiqiType;
    @BindView(R.id.tv_jiaozhiqi_name)
    TextView tvJiaozhiqiName;


    /**
     * Held in a field so the dialog's own button listeners and showConfirmFailed can dismiss the
     * dialog that showDialog builds.
     */
    private CommonCustomDialog customDialog;
    private InputDialog inputDialog;
    /**
     * Set in onCreate from the "caseId" extra and sent with both confirm and abandon requests.
     */
    private String caseId;
    /**
     * Id of the invoice type picked in the popup; it stays null until an item is clicked, and
     * while it is empty confirmation is blocked.
     */
    private String fapiaoTypeId;
    /**
     * The three region codes come from the draft, the city picker or a default address, whichever
     * set them last, and are sent as province, city and area.
     */
    private String provinceCode;
    private String areaCode;
    private String cityCode;

    /** 发票类型 ——start */
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.iv_direction)
    ImageView iv_direction;
    @BindView(R.id.layout_tip)
    ConstraintLayout layout_tip;//发票类型弹窗点击
    private boolean isRelationshipShow;//判断发票类型列表的popwindown是否在显示
    /**
     * Both arrays are sized from the invoice list in UserInfoManager when the activity object is
     * constructed, before onCreate, so that list must already be loaded; index i of one array
     * always matches index i of the other.
     */
    String[] list_relationship = new String[UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice().size()];
    String[] list_fapiaoId = new String[UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice().size()];
    /** 发票类型 ——end */

    /** 调用地址弹窗 ——start */
    private JDCityPicker cityPicker;

    /** 调用地址弹窗 ——end */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order2);
        ButterKnife.bind(this);
        setTitleVisible(true, "创建订货单");
        showStatusBar(true);
        // caseId is assigned inside the condition; without a non-empty "caseId" extra no draft is
        // requested, the views keep their layout text and caseId stays null or empty for later
        // requests.
        if(!TextUtils.isEmpty(caseId = getIntent().getStringExtra("caseId"))){
            AgentManager.getInstance().createDinghuoDan(caseId, new AgentManager.AgentCallback<AgentCreateBean>() {
                @Override
                public void success(AgentCreateBean successBean) {
                    // View updates are posted to the UI thread because the callback may arrive on
                    // another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_caseid.setText(successBean.getData().getCaseId());
                            tv_name.setText(successBean.getData().getCaseName());
                            tv_gender.setText(successBean.getData().getGender());
                            tv_doctor.setText(successBean.getData().getDoctorName());
                            tv_clinic.setText(successBean.getData().getClinicName());

                            tvJiaozhiqiZount.setText(successBean.getData().getProgrammeNumber());
                            tvJiaozhiqiName.setText(successBean.getData().getApplianceNameOne());
                            // Only non-null contact and address fields overwrite the layout text,
                            // so missing draft values leave the fields as laid out.
                            if(successBean.getData().getContactsUser()!=null){
                                tvShoujianrenName.setText(successBean.getData().getContactsUser().toString());
                            }
                            if(successBean.getData().getContactsPhone()!=null){
                                tvTelNum.setText(successBean.getData().getContactsPhone().toString());
                            }
                            // Region text and codes are taken only when all three names are
                            // present, e.g. names A, B and C give "A-B-C"; otherwise the codes
                            // stay unset until the picker or a default address supplies them.
                            if(successBean.getData().getProvinceName()!=null&&successBean.getData().getCityName()!=null&&successBean.getData().getAreaName()!=null){
                                tvShengshiqu.setText(successBean.getData().getProvinceName()+"-"+successBean.getData().getCityName()+"-"+successBean.getData().getAreaName());
                                provinceCode = (String) successBean.getData().getProvince();
                                cityCode = (String) successBean.getData().getCity();
                                areaCode = (String) successBean.getData().getArea();
                            }
                            if(successBean.getData().getReceivingAddress()!=null){
                                tvDetailAddress.setText(successBean.getData().getReceivingAddress().toString());
                            }
                        }
                    });
                }

                @Override
                public void fail(String msg) {

                }
            });
        }
        //调用地址弹窗
        tvShengshiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAdapterBtn();
            }
        });
        // The invoice popup is built once here; the touch listener on layout_tip toggles that same
        // instance for the life of the screen.
        setRelationshipEdit();
        tvDefaultaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateOrderActivity.this,DefaultAddressActivity.class);
                // Request code 180 is what onActivityResult checks before applying the chosen
                // address.
                startActivityForResult(intent,180);
            }
        });
    }
    /**
     * Opens the province-city-district picker. The picker object is reused across taps, but it is
     * re-initialised, reconfigured and given a new listener on each call; a selection writes
     * "province-city-district" into tvShengshiqu and replaces all three codes together, so text
     * and codes stay in step.
     */
    private void initAdapterBtn() {
        if (cityPicker == null){
            cityPicker = new JDCityPicker();
        }
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvShengshiqu.setText(province.getName()+"-"+city.getName()+"-"+district.getName());
                provinceCode = province.getId();
                cityCode = city.getId();
                areaCode = district.getId();
            }
            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }
    @OnClick({R.id.abandon, R.id.sure})
    public void onClick(View view) {
        // Confirm checks run in order and stop at the first failure: empty phone, phone format via
        // PhoneUtils, missing invoice type, then panduanParams. For example, a valid phone with no
        // invoice type shows only the invoice toast and no dialog. Abandon runs none of these
        // checks.
        switch (view.getId()) {
            case R.id.abandon:
                inputDialog("放弃治疗");
                break;
            case R.id.sure:
                if (TextUtils.isEmpty(tvTelNum.getText())) {
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else if (!PhoneUtils.isMobilPhone(tvTelNum.getText().toString())) {
                    Toast.makeText(this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(fapiaoTypeId)) {
                    Toast.makeText(this, "请选择发票类型", Toast.LENGTH_SHORT).show();
                } else if (panduanParams()) {
                    showDialog("确认该订货单吗");
                }
                break;
        }
    }
    //判断参数
    private boolean panduanParams() {
        if(TextUtils.isEmpty(tvShoujianrenName.getText())){
            Toast.makeText(this, "请先输入收件人姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(tvTelNum.getText())){
            Toast.makeText(this, "请先输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tvShengshiqu.getText().toString().contains("点击选择")){
            Toast.makeText(this, "请先选择省市区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(tvDetailAddress.getText())){
            Toast.makeText(this, "请先输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    //确认订货单
    private void showDialog(String title) {
        // The dialog cannot be dismissed by touching outside it. After "确定" it stays open until a
        // parsable response arrives. On a logout callback it stays open and nothing is shown. On a
        // network failure or JSON error it closes and a message is shown.
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request body for confirmation; type "1" marks confirm, against "0" sent
                        // by the abandon path. A region code that was never set goes in as a null
                        // value, which HashMap accepts.
                        Map<String, String> map = new HashMap<>();
                        map.put("area", areaCode);
                        map.put("caseId", caseId);
                        map.put("city",cityCode);
                        map.put("contactsPhone", tvTelNum.getText().toString());
                        map.put("contactsUser", tvShoujianrenName.getText().toString());
                        map.put("invoicingType", fapiaoTypeId);
                        map.put("province", provinceCode);
                        map.put("receivingAddress", tvDetailAddress.getText().toString());
                        map.put("type", "1");
                        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.ConfirmPurchaseOrder, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void exitLogin() {

                            }

                            @Override
                            public void response(String response) {
                                Log.e("DTQ", "确认订货单 response= " + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Parsing only checks that the response is a JSON object. The
                                    // server's msg is shown whatever it says, and optString yields
                                    // an empty toast when msg is absent.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            EventBus.getDefault().post(new UpdateCaseList(true));
                                            Toast.makeText(CreateOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showConfirmFailed();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {
                                showConfirmFailed();
                            }
                        });
                    }
                }).create();
        customDialog.setCanceledOnTouchOutside(false);//不可点击外部取消
        customDialog.show();
    }

    /**
     * Called from network callbacks, so the dismissal and toast are posted to the UI thread; it
     * relies on customDialog having been set by showDialog.
     */
    private void showConfirmFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "确认订货单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //同意放弃治疗
    private void inputDialog(String message) {
        // A new InputDialog is built on each tap, and the text it passes to DismissListener
        // becomes the remarks field.
        inputDialog = new InputDialog(this);
        inputDialog.setMessage(message);
        inputDialog.setDismmisListener(new InputDialog.DismissListener() {
            @Override
            public void setDismiss(String message) {
                // Same fields as confirmation but with type "0" and an added remarks entry; no
                // form check runs first, so empty phone, name, invoice or region values can be
                // sent.
                Map<String, String> map = new HashMap<>();
                map.put("area", areaCode);
                map.put("caseId", caseId);
                map.put("city",cityCode);
                map.put("contactsPhone", tvTelNum.getText().toString());
                map.put("contactsUser", tvShoujianrenName.getText().toString());
                map.put("invoicingType", fapiaoTypeId);
                map.put("province", provinceCode);
                map.put("receivingAddress", tvDetailAddress.getText().toString());
                map.put("type", "0");
                map.put("remarks", message);
                RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.ConfirmPurchaseOrder, map, new RequestUtil.RequestCallBack() {
                    @Override
                    public void exitLogin() {

                    }

                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "确认订货单 response= " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On a parsable response the screen refreshes case lists and finishes;
                            // a JSON error or a network failure leaves the screen as it is, with
                            // no message shown.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new UpdateCaseList(true));
                                    Toast.makeText(CreateOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IOException e) {

                    }
                });
            }
        });
        inputDialog.show();
    }
    //发票类型
    private void setRelationshipEdit() {
        // Copies names and ids position by position into the arrays sized from this same list at
        // construction, so list_relationship[i] and list_fapiaoId[i] always describe the same
        // invoice type.
        List<FapiaoBean.DataDTO.InvoiceDTO> invoiceDTOList  = UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice();
        for (int q = 0; q < invoiceDTOList.size(); q++) {//发票ID和名称写进数组
            list_relationship[q] = invoiceDTOList.get(q).getDictionaryItemName();
            list_fapiaoId[q] = invoiceDTOList.get(q).getDictionaryItemId();
        }
        final ListPopupWindow listPopupWindow = showListPopulWindow(list_relationship, tvFapiaoType,iv_direction);
        // TYPE_NULL keeps a soft keyboard from opening for the invoice type field.
        tvFapiaoType.setInputType(InputType.TYPE_NULL);
        layout_tip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The popup toggles only on ACTION_UP. isRelationshipShow changes here and is
                // cleared when the popup closes, and it drives both the arrow icon and show/dismiss.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.e("DTQ", "isRelationshipShow = " + isRelationshipShow);
                    if (isRelationshipShow) {
                        iv_direction.setBackgroundResource(R.mipmap.down);
                        listPopupWindow.dismiss();
                        isRelationshipShow = false;
                    } else {
                        iv_direction.setBackgroundResource(R.mipmap.up);
                        listPopupWindow.show();
                        isRelationshipShow = true;
                    }
                }
                // Returning true consumes every touch on layout_tip, including DOWN and MOVE, not
                // only the ACTION_UP that toggles.
                return true;
            }
        });
    }
    //绘制发票类型的popwindown和选择点击事件
    private ListPopupWindow showListPopulWindow(final String[] showList, final TextView editText, ImageView showPic) {
        final ListPopupWindow finalListPopupWindow = new ListPopupWindow(this);
        finalListPopupWindow.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, showList));
        finalListPopupWindow.setVerticalOffset(5);
        finalListPopupWindow.setAnchorView(editText);//设置ListPopupWindow的锚点，即关联PopupWindow的显示位置
        finalListPopupWindow.setModal(false);//设置是否是模式
        finalListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Log.e("DTQ", "listPopupWindow onItemClick position = " + position);
                editText.setText(showList[position]);
                finalListPopupWindow.dismiss();
                isRelationshipShow = false;
                fapiaoTypeId = list_fapiaoId[position];
            }
        });
        finalListPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("DTQ", "listPopupWindow onDismiss");
                finalListPopupWindow.dismiss();
                // Any dismissal resets the arrow icon to point down, whether it came from an item
                // click or a toggle.
                showPic.setBackgroundResource(R.mipmap.down);

            }
        });
        return finalListPopupWindow;
    }
    //选择默认地址回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 180 with RESULT_OK are used, and a null bean is ignored.
        if(requestCode == 180 && resultCode == Activity.RESULT_OK){
            MyAddressBean myAddressBean = data.getParcelableExtra("myAddressBean");
            if(myAddressBean!=null){
                updateAddress(myAddressBean);
            }
        }
    }

    //更新地址数据到ui
    private void updateAddress(MyAddressBean myAddressBean) {
        // Overwrites consignee name, phone, region text, all three codes and the detail address
        // together, replacing values loaded from the draft or typed by hand.
        tvShoujianrenName.setText(myAddressBean.getName());
        tvTelNum.setText(myAddressBean.getTel());
        tvShengshiqu.setText(myAddressBean.getProvinceName()+"-"+myAddressBean.getCityName()+"-"+myAddressBean.getAreaName());
        provinceCode = myAddressBean.getProvinceCode();
        cityCode = myAddressBean.getCityCode();
        areaCode = myAddressBean.getAreaCode();
        tvDetailAddress.setText(myAddressBean.getAddress());
    }
}

/*
 * Edits a saved address and posts it to the address endpoint. onCreate prefills the form from an
 * "addressBean" parcelable extra and keeps its addressId. The city picker writes the region text
 * and the province, city and area codes into fields, and the default and label buttons toggle
 * their selected state. checkSure, reached from the confirm text or the title bar's right button,
 * validates the inputs in order, builds the request from those fields and views, and closes the
 * activity when the reply's code is 1. A logged-out response sends the user to the login screen in
 * a fresh task.
 */
package com.welnelio.controller.activity.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.bean.agent.MyAddressBean;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.PhotoUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.btn_default)
    ImageButton btnDefault;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Created on first use and reused for later region picks.
     */
    private JDCityPicker cityPicker;

    /**
     * Region codes sent with the request come from the bean or from the picker, never from the
     * tvArea text.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * "1" marks the default address and "0" does not; the field starts at "0" and is replaced by
     * the bean's value.
     */
    private String defaultStatus = "0";
    /**
     * Read from the bean only for the initial highlight; the label actually sent comes from the
     * two label views' selected state.
     */
    private String label;

    /**
     * Stays null when no addressBean extra was given, and is then sent as null in the request.
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);

        showStatusBar(true);
        setTitleVisible(true, "编辑地址", "确定");

        Intent intent = getIntent();
        if (intent != null) {
            MyAddressBean bean = intent.getParcelableExtra("addressBean");
            if (bean != null) {
                updateAddressUI(bean);
                addressId = bean.getAddressId();
            }
        }
    }

    private void updateAddressUI(MyAddressBean bean) {
        editName.setText(bean.getName());
        editPhone.setText(bean.getTel());
        tvArea.setText(bean.getArea());
        editAddress.setText(bean.getAddress());
        provinceCode = bean.getProvinceCode();
        cityCode = bean.getCityCode();
        areaCode = bean.getAreaCode();
        // Any value other than "1", including null, leaves the default button unselected.
        defaultStatus = bean.getDefaultStatus();
        if ("1".equals(defaultStatus)) {
            btnDefault.setSelected(true);
        } else {
            btnDefault.setSelected(false);
        }

        label = bean.getLabel();
        // A label that is neither 家 nor 公司 leaves both label views unselected, so no label is sent
        // unless the user picks one.
        if ("家".equals(label)) {
            tv_home.setSelected(true);
        } else if ("公司".equals(label)) {
            tv_company.setSelected(true);
        }
    }

    /**
     * The list must hold at least seven entries in this order: name, phone, region text, detail
     * address, province code, city code, area code. A shorter list throws
     * IndexOutOfBoundsException.
     */
    private void updateUI(ArrayList<String> result) {
        editName.setText(result.get(0));
        editPhone.setText(result.get(1));
        tvArea.setText(result.get(2));
        editAddress.setText(result.get(3));
        provinceCode = result.get(4);
        cityCode = result.get(5);
        areaCode = result.get(6);
    }

    @OnClick({R.id.tv_area, R.id.btn_default, R.id.tv_sure, R.id.tv_company, R.id.tv_home,R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //默认地址
            case R.id.btn_default:
                // The button's selected state is the source of truth, and defaultStatus is kept in
                // step with it after each toggle.
                btnDefault.setSelected(!btnDefault.isSelected());
                if (btnDefault.isSelected()) {
                    defaultStatus = "1";
                } else {
                    defaultStatus = "0";
                }

                break;
            //选择地区
            case R.id.tv_area:
                PhotoUtil.hideKeyboard(EditAddressActivity.this);
                initAdapterBtn();
                break;
            case R.id.tv_sure:
                checkSure();
                break;
            // Home and company are exclusive: picking one clears the other.
            case R.id.tv_home:
                tv_home.setSelected(true);
                tv_company.setSelected(false);
                break;
            case R.id.tv_company:
                tv_home.setSelected(false);
                tv_company.setSelected(true);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void checkSure() {
        // Stops at the first failing check, each with its own toast, in this order: empty name,
        // empty phone, phone rejected by PhoneUtils.isMobilPhone, empty region, empty detail
        // address.
        if (TextUtils.isEmpty(editName.getText())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editPhone.getText())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isMobilPhone(editPhone.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // This checks the displayed region text, not the codes, so the codes from the bean or the
        // picker are taken to match it.
        if (TextUtils.isEmpty(tvArea.getText())) {
            Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(editAddress.getText())) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("name", editName.getText().toString());
        map.put("phone", editPhone.getText().toString());
        map.put("province", provinceCode);
        map.put("city", cityCode);
        map.put("area", areaCode);
        map.put("addressInfo", editAddress.getText().toString());
        map.put("defaultStatus", defaultStatus);
        map.put("addressId", addressId);
        // If both label views were selected, company wins because it is written last; if neither
        // is selected, the label key is absent.
        if (tv_home.isSelected()) {
            map.put("label", "家");
        }

        if (tv_company.isSelected()) {
            map.put("label", "公司");
        }

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AddressAdd, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String s) {
                Log.e("DTQ", "新增地址 response = " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The server message is toasted for both success and error codes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EditAddressActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Only a code of 1 closes the screen; any other code leaves the form open so
                    // the user can correct it.
                    if (jsonObject.optInt("code") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed gets a generic save-failed toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EditAddressActivity.this, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EditAddressActivity.this, "网络异常，地址未保存", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void exitLogin() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(EditAddressActivity.this, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so
                        // back cannot return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Each call re-inits the picker with this activity and a fresh province-city-district config
     * before showing it. A selection overwrites the region text as "province-city-district" and
     * replaces all three codes; cancel changes nothing.
     */
    private void initAdapterBtn() {
        if (cityPicker == null)
            cityPicker = new JDCityPicker();
        //主题设置
        JDCityConfig config = new JDCityConfig.Builder().build();
        //在初始化地址选择器之后，init之前设置
        config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvArea.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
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

    @Override
    public void clickRight(boolean rightBtn) {
        checkSure();
    }

    private void initTopView() {
    }
}

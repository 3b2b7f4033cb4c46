/*
 * Collects a new assistant's details and sends them to the server. onCreate fills two parallel
 * lists of clinic names and ids from the logged-in user's info, defaults the chosen clinic id to
 * the first one, and wires the title bar's right button to validate the form. A valid form opens a
 * confirmation dialog; its positive button builds the request map and posts it with RequestUtil's
 * token post. The reply's code decides between finishing the screen and only showing the server's
 * msg. The wheel picker and the date dialog write into state (selectClininID, tvDate) that the
 * submit step reads later.
 */
package com.welnelio.controller.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddZhuliActivity extends BaseActivity {

    @BindView(R.id.tv_zhensuo)
    TextView tvZhensuo;

    @BindView(R.id.tv_name)
    EditText tvName;

    @BindView(R.id.tv_gender)
    EditText tvGender;

    @BindView(R.id.tv_telnum)
    EditText tvTelnum;

    @BindView(R.id.edit_mima)
    EditText editMima;


    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.edit_mail)
    EditText editMail;


    @BindView(R.id.wp)
    WheelPicker wheelPicker;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Kept in a field so the button listeners, which are built before create() returns, can
     * dismiss it. Each showDialog call replaces it.
     */
    private CommonCustomDialog customDialog;

    /**
     * Parallel to cliniIDcArrays: index i in both lists refers to the same clinic, and that is how
     * a wheel position maps to an id.
     */
    private List<String> clinicArrays = new ArrayList<>();

    private List<String> cliniIDcArrays = new ArrayList<>();

    /**
     * Starts as the first clinic's id and is replaced when tv_sure confirms the wheel's choice.
     */
    private String selectClininID;

    /**
     * Position and text of the last item the wheel reported. onClick reads them only when isScroll
     * is true.
     */
    private int wheelPickerPos;

    /**
     * Reset to false each time the picker opens and set by onItemSelected. While it is false,
     * tv_sure takes the first clinic, because the wheel has reported no choice for this opening.
     */
    private boolean isScroll;

    private String wheelPickerStr;

    /**
     * Set by the submit check just before the dialog opens, and read when the request map is
     * built.
     */
    private String selectGender;//1:男  2:女

    /**
     * Binds views, sets the title bar, loads the clinic lists, sets up the wheel, and attaches the
     * submit check to the title bar's right button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhuli);
        ButterKnife.bind(this);
        setTitleVisible(true, "新增", "确定");
        showStatusBar(true);
        // Both lists are built in the same loop order, so their indexes line up.
        List<UserInfo.DataDTO.ClinicListDTO> clinicList = UserInfoManager.getInstance().getUserInfo().getData().getClinicList();
        for (int i = 0; i < clinicList.size(); i++) {
            clinicArrays.add(clinicList.get(i).getClinicName());
            cliniIDcArrays.add(clinicList.get(i).getClinicId());
        }
        // Requires at least one clinic, because get(0) throws IndexOutOfBoundsException on an
        // empty list. This default id is sent if the user never confirms a clinic, although the
        // submit check also requires tv_zhensuo to be non-empty.
        selectClininID = clinicList.get(0).getClinicId();
        initWP();
        // The checks run in order and stop at the first failure with a toast, so only one message
        // shows per tap. Passing all of them sets selectGender and opens the confirmation dialog.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvZhensuo.getText())){
                    Toast.makeText(AddZhuliActivity.this, "请选择诊所", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText())){
                    Toast.makeText(AddZhuliActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvGender.getText())){
                    Toast.makeText(AddZhuliActivity.this, "请输入性别", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Only these exact two strings are accepted. Surrounding spaces or any other
                    // text fall to the else branch and stop the submission.
                    if ("男".equals(tvGender.getText().toString())){
                        selectGender = "1";
                    }else if ("女".equals(tvGender.getText().toString())){
                        selectGender = "2";
                    }else {
                        Toast.makeText(AddZhuliActivity.this, "性别请输入男或者女", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Length is checked first, so a 10- or 12-character entry is rejected without
                // calling PhoneUtils.isMobilPhone.
                if (tvTelnum.getText().length() != 11 || !PhoneUtils.isMobilPhone(tvTelnum.getText().toString())){
                    Toast.makeText(AddZhuliActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editMima.getText())){
                    Toast.makeText(AddZhuliActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDialog();
            }
        });
    }

    /**
     * Builds and shows the confirmation dialog; nothing is sent until its positive button is
     * pressed. Touching outside the dialog does not close it.
     */
    private void showDialog() {
        customDialog = new CommonCustomDialog.Builder(AddZhuliActivity.this)
                .setTitle("确认添加吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        // Birth date and mail are optional and are left out of the map when empty.
                        // The other keys are always sent, using the values checked before the
                        // dialog opened.
                        Map<String, Object> map = new HashMap<>();
                        map.put("clinicId", selectClininID);
                        if (!TextUtils.isEmpty(tvDate.getText())) {
                            map.put("doctorBirth", tvDate.getText().toString());
                        }
                        if (!TextUtils.isEmpty(editMail.getText())) {
                            map.put("doctorMail", editMail.getText().toString());
                        }

                        map.put("doctorGender", selectGender);
                        map.put("doctorName", tvName.getText().toString());
                        map.put("doctorPassword", editMima.getText().toString());
                        map.put("doctorPhone", tvTelnum.getText().toString());

                        // Posts the map to the add-assistant address through RequestUtil's
                        // token-carrying post. The callback decides what the user sees.
                        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.AddAssistant, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void exitLogin() {

                            }

                            @Override
                            public void response(String string) {
                                Log.e("DTQ", "AddAssistant = " + string);
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    // A code of 1 counts as success. optInt returns 0 when code is
                                    // absent or not a number, so such replies fall to the else
                                    // branch. Both branches show the server's msg, but only
                                    // success closes the screen.
                                    if (jsonObject.optInt("code") == 1) {
                                        // The toast and finish() go through runOnUiThread, which
                                        // runs them at once when already on the UI thread and
                                        // otherwise posts them there.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(AddZhuliActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(AddZhuliActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not a JSON object is only logged, so the
                                    // user gets no message.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {

                            }
                        });
                    }
                }).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Handles the picker's open, confirm and cancel buttons and the date field. Confirming copies
     * the label and the id at the same index, which keeps the shown clinic and the sent clinic in
     * step.
     */
    @OnClick({R.id.tv_zhensuo, R.id.tv_sure, R.id.tv_cancel, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhensuo:
                wheelPicker.setData(clinicArrays);
                wheelPicker.setVisibility(View.VISIBLE);
                // Clears the flag so that a scroll from an earlier opening is not taken as this
                // opening's choice.
                isScroll = false;
                break;
            case R.id.tv_sure:
                wheelPicker.setVisibility(View.GONE);
                // Example: open the picker and tap sure without scrolling, and the first clinic's
                // name and id are used. Scroll to position 2 first, and the wheel's text is shown
                // while cliniIDcArrays.get(2) is stored.
                if (!isScroll) {
                    tvZhensuo.setText(clinicArrays.get(0));
                    selectClininID = cliniIDcArrays.get(0);
                } else {
                    tvZhensuo.setText(wheelPickerStr);
                    selectClininID = cliniIDcArrays.get(wheelPickerPos);
                }
                break;
            case R.id.tv_cancel:
                wheelPicker.setVisibility(View.GONE);
                break;
            case R.id.tv_date:
                chooseDate();
                break;
        }

    }

    /**
     * Opens a date dialog preset to today and writes the chosen date into tvDate as year-MM-dd.
     * That text is then sent as doctorBirth.
     */
    private void chooseDate() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1. Values under 10 get a leading zero,
                // so month index 2 and day 7 become "-03" and "-07".
                int tempMonth = month + 1;
                String monthSrc = "-" + tempMonth;
                String dayOfMonthSrc = "-" + dayOfMonth;
                if (tempMonth < 10) {
                    monthSrc = "-0" + tempMonth;
                }
                if (dayOfMonth < 10) {
                    dayOfMonthSrc = "-0" + dayOfMonth;
                }
                String time = year + monthSrc + dayOfMonthSrc;
                tvDate.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    /**
     * Records each wheel selection into wheelPickerStr and wheelPickerPos and sets isScroll, then
     * sets the wheel's look. The cast to String holds because only clinicArrays is ever passed to
     * setData.
     */
    private void initWP() {
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                isScroll = true;
                Log.e("DTQ", "wheelPicker  onItemSelected position = " + position);
                wheelPickerStr = (String) data;
                wheelPickerPos = position;
            }
        });
        wheelPicker.isCyclic();// 是否循环滚动

        wheelPicker.setIndicator(true);// 是否有指示器
        wheelPicker.setIndicatorColor(Color.parseColor("#003399"));// 指示器颜色
        wheelPicker.setIndicatorSize(3);// 指示器尺寸

        wheelPicker.setCurtain(false);// 是否有幕布
        wheelPicker.setCurtainColor(Color.parseColor("#003399"));// 幕布颜色

        wheelPicker.setSelectedItemTextColor(Color.parseColor("#003399"));// 选中项的文字颜色

        wheelPicker.setItemSpace(70);

        wheelPicker.setAtmospheric(true);// 是否有空气感效果

        wheelPicker.setCurved(true);// 是否有弯曲效果
    }
}

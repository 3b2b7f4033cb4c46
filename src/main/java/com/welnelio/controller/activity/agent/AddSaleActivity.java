/*
 * Lets the user add a sales account or edit an existing one; the mode depends on whether the
 * intent's "userId" extra is empty. In edit mode it loads the person's details and clinic
 * allocation through AgentManager callbacks and moves each result onto the UI thread before
 * touching views. The confirm button checks the form in a fixed order and fills the shared
 * editSaleBean. A confirmation dialog then sends either a flat parameter map (add) or the bean as
 * Gson JSON (edit). On success it posts UpdateSaleList and finishes. Clinic allocation is edited
 * in FenpeiClinicActivity, and changes return through an UpdateAddSale event that recounts
 * AgentManager's shared allocation list; EventBus registration in onCreate is paired with
 * unregister in onDestroy.
 */
package com.welnelio.controller.activity.agent;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.bean.agent.EditSaleBean;
import com.welnelio.controller.bean.agent.FenpeiZhensuoBean;
import com.welnelio.controller.bean.agent.SaleDetailBean;
import com.welnelio.controller.bean.agent.UpdateAddSale;
import com.welnelio.controller.bean.agent.UpdateSaleList;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSaleActivity extends BaseActivity {

    @BindView(R.id.tv_sale)
    EditText tvSale;

    @BindView(R.id.btn_boy)
    TextView btn_boy;
    @BindView(R.id.btn_girl)
    TextView btn_girl;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_birth)
    TextView tvBirth;

    @BindView(R.id.tv_mail)
    EditText tvMail;
    @BindView(R.id.tv_chooseclinic)
    TextView tvChooseclinic;
    @BindView(R.id.layout_5)
    ConstraintLayout layout_5;
    @BindView(R.id.layout_8)
    ConstraintLayout layout_8;
    @BindView(R.id.tv_mima)
    EditText tvMima;

    /**
     * Empty or null means add mode; the value picks the title, which layouts show, the button
     * text, the dialog title and which request is sent.
     */
    private String userId;
    /**
     * Collects form values: gender is set by the gender buttons or by the loaded detail, and the
     * other fields are set on confirm. Add mode reads single fields from it, while edit mode
     * serialises the whole object.
     */
    private EditSaleBean editSaleBean;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; showDialog replaces it
     * on every call.
     */
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sale);
        ButterKnife.bind(this);
        showStatusBar(true);
        // Needed for updateClinic to receive UpdateAddSale events while this screen is alive.
        EventBus.getDefault().register(this);
        editSaleBean = new EditSaleBean();
        userId = getIntent().getStringExtra("userId");
        // TextUtils.isEmpty treats null as empty, so an intent without the extra opens add mode.
        if(!TextUtils.isEmpty(userId)) {
            setTitleVisible(true, "编辑");
            editSaleBean.setUserId(userId);
        }
        else{
            setTitleVisible(true, "新增");
            layout_5.setVisibility(View.VISIBLE);
        }

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: name, gender, phone, birth date, then password in add
                // mode only. The first failure shows a toast and stops, but fields already copied
                // into editSaleBean stay there.
                if(TextUtils.isEmpty(tvSale.getText())){
                    Toast.makeText(AddSaleActivity.this, "请先输入姓名", Toast.LENGTH_SHORT).show();
                }
                else{
                    editSaleBean.setUserName(tvSale.getText().toString());
                    // Gender validity comes from the buttons' selected state, while the code sent
                    // comes from editSaleBean, which onClick or the detail load sets at the same
                    // time.
                    if(!btn_boy.isSelected() && !btn_girl.isSelected()){
                        Toast.makeText(AddSaleActivity.this, "请先选择性别", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        if(!PhoneUtils.isMobilPhone(tvPhone.getText().toString())){
                            Toast.makeText(AddSaleActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        editSaleBean.setUserPhone(tvPhone.getText().toString());
                        // The birth date check only looks for a '-'; chooseDate always writes one
                        // (for example "1990-03-07"), so any text containing a dash passes.
                        if(tvBirth.getText().toString().contains("-")){
                            editSaleBean.setUserMail(tvMail.getText().toString());
                            editSaleBean.setUserBirth(tvBirth.getText().toString());
                            // In edit mode this flattens AgentManager's shared allocation list
                            // (cities, each with clinics) into one entry per clinic and copies the
                            // city from the outer item; for example, two cities with 3 and 1
                            // clinics give 4 entries. An empty shared list sends an empty list,
                            // and no password is set here.
                            if(!TextUtils.isEmpty(userId)){  //编辑时
                                List<EditSaleBean.ListDTO> list = new ArrayList<>();
                                for(int i = 0; i < AgentManager.getInstance().getFenPeiZhenSuoList().size(); i++){
                                    for(int j = 0; j < AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().size(); j++){
                                        EditSaleBean.ListDTO listDTO = new EditSaleBean.ListDTO();
                                        listDTO.setBind(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getBind());
                                        listDTO.setCity(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getCity());
                                        listDTO.setClinicId(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getClinicId());
                                        listDTO.setAgentId(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getAgentId());
                                        listDTO.setUserId(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getUserId());
                                        listDTO.setClinicName( AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getClinicName());
                                        list.add(listDTO);
                                    }
                                }
                                editSaleBean.setList(list);
                            }
                            else{
                                // A password is required only when adding.
                                if(TextUtils.isEmpty(tvMima.getText())){
                                    Toast.makeText(AddSaleActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                editSaleBean.setUserPassword(tvMima.getText().toString());
                            }
                            // Only opens the confirmation dialog; nothing is sent until the user
                            // confirms there.
                            addXiaoshou();
                        }
                        else
                            Toast.makeText(AddSaleActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // INVISIBLE hides layout_8 in add mode but keeps its space in the layout.
        if(TextUtils.isEmpty(userId))
            layout_8.setVisibility(View.INVISIBLE);
        else {
            layout_8.setVisibility(View.VISIBLE);
            btn_sure.setText("确认修改");
            // The detail and allocation requests are started one after the other without waiting;
            // each callback switches to the UI thread before touching views.
            AgentManager.getInstance().getSaleDetail(userId, new AgentManager.AgentCallback<SaleDetailBean>() {
                @Override
                public void success(SaleDetailBean successBean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSale.setText(successBean.getData().getUserName());
                            // Text colour is set to black explicitly, so loaded values look
                            // different from however the fields look before loading.
                            tvSale.setTextColor(Color.parseColor("#000000"));

                            tvPhone.setText(successBean.getData().getUserPhone());
                            tvPhone.setTextColor(Color.parseColor("#000000"));

                            tvBirth.setText(successBean.getData().getUserBirth());
                            tvBirth.setTextColor(Color.parseColor("#000000"));

                            tvMail.setText(successBean.getData().getUserMail());
                            if(!TextUtils.isEmpty(successBean.getData().getUserMail()))
                                tvMail.setTextColor(Color.parseColor("#000000"));
                            // "1" or "男" counts as male; any other value, including "2", counts as
                            // female. The bean always gets the normalised code "1" or "2".
                            if(successBean.getData().getUserGender().equals("1") || successBean.getData().getUserGender().equals("男")){
                                btn_boy.setSelected(true);
                                btn_girl.setSelected(false);
                                editSaleBean.setUserGender("1");
                            }
                            else{
                                btn_girl.setSelected(true);
                                btn_boy.setSelected(false);
                                editSaleBean.setUserGender("2");
                            }
                        }
                    });
                }

                @Override
                public void fail(String errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AddSaleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });

            AgentManager.getInstance().fenpeiClinic(userId, new AgentManager.AgentCallback<FenpeiZhensuoBean>() {
                @Override
                public void success(FenpeiZhensuoBean successBean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Counts clinics whose bind value is "2" across all cities; for
                            // example, bind values ["2","1"] and ["2"] give "2个诊所". This label
                            // shows only the clinic count, unlike updateClinic. The fail handler
                            // below is empty, so the label keeps its layout text if the request
                            // fails.
                            int clinicNum = 0;
                            for(int i = 0; i < successBean.getData().size(); i++){
                                for(int j = 0; j < successBean.getData().get(i).getList().size(); j++){
                                    if(successBean.getData().get(i).getList().get(j).getBind().equals("2"))
                                        clinicNum ++;
                                }
                            }
                            tvChooseclinic.setText("" + clinicNum + "个诊所");
                        }
                    });
                }

                @Override
                public void fail(String errorMsg) {

                }
            });
        }


    }

    private void addXiaoshou(){
        showDialog();
    }

    /**
     * The two branches differ in dialog title, request and payload; both turn off outside-touch
     * cancel, so only the buttons close the dialog.
     */
    private void showDialog() {
        if(TextUtils.isEmpty(userId)) {
            customDialog = new CommonCustomDialog.Builder(this)
                    .setTitle("确认添加吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the request starts, so the user gets
                            // no further prompt while it runs; the result arrives only as a toast.
                            customDialog.dismiss();
                            //执行添加操作
                            Map<String, String> params = new HashMap<>();
                            params.put("userBirth", editSaleBean.getUserBirth());
                            params.put("userGender", editSaleBean.getUserGender());
                            params.put("userMail", editSaleBean.getUserMail());
                            params.put("userName", editSaleBean.getUserName());
                            params.put("userPassword", editSaleBean.getUserPassword());
                            params.put("userPhone", editSaleBean.getUserPhone());
                            AgentManager.getInstance().addAgentSale(params, new AgentManager.AgentCallback<String>() {
                                @Override
                                public void success(String successBean) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            Toast.makeText(AddSaleActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                            // UpdateSaleList is posted before finish so
                                            // subscribers can refresh the sales list.
                                            EventBus.getDefault().post(new UpdateSaleList());
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void fail(String errorMsg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(AddSaleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
                    .create();//创建
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        else{
            customDialog = new CommonCustomDialog.Builder(this)
                    .setTitle("确认修改吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customDialog.dismiss();
                            //执行修改操作
                            Gson gson = new Gson();
                            // Edit mode serialises the entire bean, including userId and the
                            // per-clinic list built on confirm, in place of the field map used for
                            // adding.
                            String json = gson.toJson(editSaleBean);

                            AgentManager.getInstance().agentSaleClinicSubmit(json, new AgentManager.AgentCallback<String>() {
                                @Override
                                public void success(String successBean) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(AddSaleActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(new UpdateSaleList());
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void fail(String errorMsg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(AddSaleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
                    .create();//创建
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }

    }

    /**
     * The two gender buttons act as a radio pair; the codes "1" (male) and "2" (female) match the
     * values the detail load writes.
     */
    @OnClick({R.id.btn_boy, R.id.btn_girl, R.id.tv_birth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_boy:
                btn_boy.setSelected(true);
                btn_girl.setSelected(false);
                editSaleBean.setUserGender("1");
                break;
            case R.id.btn_girl:
                btn_boy.setSelected(false);
                btn_girl.setSelected(true);
                editSaleBean.setUserGender("2");
                break;
            case R.id.tv_birth:
                chooseDate();
                break;
        }
    }

    /**
     * Passes the same userId to the allocation screen; that screen's changes come back through
     * updateClinic.
     */
    @OnClick({R.id.tv_chooseclinic})
    public void onClick() {
        //打开诊所分配页面
        Intent intent = new Intent(this, FenpeiClinicActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * The picker opens on today's date, not on any birth date already shown.
     */
    private void chooseDate(){
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateTimePicKDialog = new DatePickerDialog(AddSaleActivity.this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added. Month and day are
                        // zero-padded: year 1990, month 2, day 7 becomes "1990-03-07" instead of
                        // "1990-3-7".
                        String monthStr = "-" + (month + 1);
                        String dayStr = "-" + dayOfMonth;
                        if(month+1 < 10)   //当月份小于10的时候month前面拼接0
                            monthStr = "-0" + (month + 1);
                        if(dayOfMonth < 10)
                            dayStr = "-0" + dayOfMonth;
                        tvBirth.setText(year + monthStr + dayStr);
                        tvBirth.setTextColor(getResources().getColor(R.color.black));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicKDialog.show();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can update the label directly. It
     * reads the same shared list that confirm flattens and shows the number of city entries plus
     * bound clinics ("2"); for example, 2 cities with 3 bound clinics show "2个城市 3个诊所". Cities
     * with no bound clinic still count.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void updateClinic(UpdateAddSale bean){
        int clinicNum = 0;
        for(int i = 0; i < AgentManager.getInstance().getFenPeiZhenSuoList().size(); i++){
            for(int j = 0; j < AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().size(); j++){
                if(AgentManager.getInstance().getFenPeiZhenSuoList().get(i).getList().get(j).getBind().equals("2"))
                    clinicNum ++;
            }
        }
        tvChooseclinic.setText("" + AgentManager.getInstance().getFenPeiZhenSuoList().size() + "个城市 " + clinicNum + "个诊所");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this destroyed screen and releases EventBus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}

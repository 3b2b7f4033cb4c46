/*
 * Lets the user pick a clinic, a source doctor and a target doctor, then posts a case transfer
 * request. Clinic names and IDs come from the logged-in user's info. Doctor names and IDs come
 * from one doctor-list request made at startup. A single WheelPicker serves all three choices:
 * clickPosition records which choice it is open for, and the confirm button turns the wheel
 * position into a stored index and a visible label. The transfer button checks those labels, asks
 * for confirmation, and sends the IDs found at the stored indexes.
 */
package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.DoctorListBean;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseTransferActivity extends BaseActivity {

    @BindView(R.id.clinicspinner)
    Spinner clinicspinner;
    @BindView(R.id.tv_select_doctor_befor)
    TextView tvSelectDoctorBefor;
    @BindView(R.id.doctor_befor_spinner)
    Spinner doctor_befor_spinner;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.wp)
    WheelPicker wheelPicker;
    @BindView(R.id.tv_select_doctor_after)
    TextView tvSelectDoctorAfter;
    @BindView(R.id.layout_after)
    ConstraintLayout layoutAfter;
    @BindView(R.id.doctor_after_spinner)
    Spinner doctor_after_spinner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_zhuanyi_note)
    TextView tvZhuanyiNote;
    @BindView(R.id.tv_select_clinic)
    TextView tvSelectClinic;

    private ArrayAdapter<String> starAdapter;

    private List<String> doctorArrays = new ArrayList<>();
    private List<String> clinicArrays = new ArrayList<>();


    /**
     * Each ID list runs parallel to its name list, so index i in doctorArrays and index i in
     * doctorIDArrays describe the same doctor.
     */
    private List<String> doctorIDArrays = new ArrayList<>();
    private List<String> cliniIDcArrays = new ArrayList<>();

    private Spinner clinicSpaner;

    private int clinincPosition; //所选诊所的position
    private int beforPosition; //原医生的position
    private int afterPosition; //转移到的医生position
    private int clickPosition;  //1：表示点击选择诊所；2表示选择原医生; 3表示选择要转移的医生
    private CommonCustomDialog customDialog;
    /**
     * Set to false each time the picker opens and to true by the wheel's selection callback; it
     * tells the confirm button whether wheelPosition is valid for this opening.
     */
    private boolean isScroll;
    private String wheelPickerStr;
    private int wheelPosition; //滚轮当前位置，确认后才生效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the BaseActivity override builds the view tree, ButterKnife then
        // binds into it, and showStatusBar needs the spacer found during setContentView.
        setContentView(R.layout.activity_case_transfer);
        ButterKnife.bind(this);
        showStatusBar(true);
        // Filled in list order, so the clinic name at index i and the clinic ID at index i come
        // from the same entry.
        List<UserInfo.DataDTO.ClinicListDTO> clinicList = UserInfoManager.getInstance().getUserInfo().getData().getClinicList();
        for (int i = 0; i < clinicList.size(); i++) {
            clinicArrays.add(clinicList.get(i).getClinicName());
            cliniIDcArrays.add(clinicList.get(i).getClinicId());
        }

        getDoctorList();  //获取医生列表

        initWP();
    }


    private void initWP() {
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Scrolling records the item and its index only; nothing is stored until the
                // confirm button is pressed.
                isScroll = true;
                Log.e("DTQ", "wheelPicker  onItemSelected position = " + position);
                wheelPickerStr = (String) data;
                wheelPosition = position;

            }
        });


        wheelPicker.isCyclic();
        wheelPicker.setIndicator(true);//是否在选中的条目前后画两条横线符号
        wheelPicker.setIndicatorColor(Color.parseColor("#003399"));//设置条目前后的横线的颜色
        wheelPicker.setIndicatorSize(3);//设置指示器大小
        wheelPicker.setCurtain(false);//设置选中的条目后面是否要做一个幕布，如果设置，就是为了区别前面未显示的条目
        wheelPicker.setCurtainColor(Color.parseColor("#003399"));//设置幕布颜色
        wheelPicker.setSelectedItemTextColor(Color.parseColor("#003399"));//设置选中的文字颜色
        wheelPicker.setItemSpace(70);//设置条目间距
        wheelPicker.setAtmospheric(true);//设置前后条目是否有渐变
        wheelPicker.setCurved(true);//设置前后条目是否成弧形显示，如果是false，整个条目就会显示在同一平面上面
    }

    private void getDoctorList() {
        Map<String, String> map = new HashMap<>();
        // Only the first page of 20 is requested, so the picker offers just the doctors returned
        // in that single page.
        map.put("page", "1");
        map.put("pageSize", "20");

        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.DoctorList, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String result) {
                DoctorListBean doctorListBean = new Gson().fromJson(result, DoctorListBean.class);
                // The parsed list is also kept in UserInfoManager for use elsewhere.
                UserInfoManager.getInstance().setDoctorListBean(doctorListBean);
                List<DoctorListBean.DataDTO.RecordsDTO> list = doctorListBean.getData().getRecords();
                // Entries are appended rather than replacing earlier ones; this request is made
                // once, from onCreate.
                for (int i = 0; i < list.size(); i++) {
                    doctorArrays.add(list.get(i).getDoctorName());
                    doctorIDArrays.add(list.get(i).getDoctorId());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                // On failure the doctor lists stay empty; the confirm handler then stops early,
                // and the doctor labels stay blank.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CaseTransferActivity.this, "获取医生列表失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void updateSpinner() {
        starAdapter = new ArrayAdapter<>(this, R.layout.item_select, clinicArrays);
        starAdapter
                .setDropDownViewResource(R.layout.item_dropdown);
        clinicspinner.setPrompt("请选择");
        clinicspinner.setAdapter(starAdapter);
        clinicspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_select_clinic, R.id.tv_select_doctor_befor, R.id.tv_select_doctor_after, R.id.rl_back, R.id.tv_zhuanyi_note, R.id.btn_zhuanyi})
    public void onClick(View view) {
        // The wheel-related branches share the picker; the three select branches set its data and
        // mode, and cancel and confirm close it.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_zhuanyi:
                handleZHuanyi();
                break;
            case R.id.tv_zhuanyi_note:
                startActivity(new Intent(CaseTransferActivity.this, CaseTransferRecordActivity.class));
                break;
            case R.id.tv_select_clinic:
                // The picker is reloaded with the clinic names, and isScroll is cleared so that
                // the stale wheelPosition from an earlier opening is ignored.
                clickPosition = 1;
                wheelPicker.setData(clinicArrays);
                wheelPicker.setVisibility(View.VISIBLE);

                isScroll = false;
                break;
            case R.id.tv_select_doctor_befor:
                clickPosition = 2;
                wheelPicker.setData(doctorArrays);
                wheelPicker.setVisibility(View.VISIBLE);

                isScroll = false;
                break;
            case R.id.tv_select_doctor_after:
                clickPosition = 3;
                wheelPicker.setData(doctorArrays);
                wheelPicker.setVisibility(View.VISIBLE);

                isScroll = false;
                break;
            // Cancel only hides the wheel, so earlier stored indexes and labels stay as they were.
            case R.id.tv_cancel:
                wheelPicker.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                wheelPicker.setVisibility(View.GONE);

                // 未滚动时默认选中第一项
                if (!isScroll) {
                    if (clickPosition == 1) {
                        wheelPickerStr = clinicArrays.get(0);
                        clinincPosition = 0;
                    } else {
                        // With no doctors loaded, the break leaves the switch before any index or
                        // label is touched.
                        if (doctorArrays.isEmpty()) {
                            break;
                        }
                        if (clickPosition == 2) {
                            beforPosition = 0;
                        } else if (clickPosition == 3) {
                            afterPosition = 0;
                        }
                        wheelPickerStr = doctorArrays.get(0);
                    }

                } else if (clickPosition == 1) {
                    clinincPosition = wheelPosition;
                } else if (clickPosition == 2) {
                    beforPosition = wheelPosition;
                } else if (clickPosition == 3) {
                    afterPosition = wheelPosition;
                }

                // The labels written here are what handleZHuanyi checks, so a choice counts as
                // made only once its label is non-empty.
                if (clickPosition == 1) {
                    tvSelectClinic.setText(wheelPickerStr);
                } else if (clickPosition == 2) {
                    tvSelectDoctorBefor.setText(wheelPickerStr);
                } else if (clickPosition == 3) {
                    tvSelectDoctorAfter.setText(wheelPickerStr);
                }


                break;
        }
    }

    private void handleZHuanyi() {
        // Checks run in order: clinic, then source doctor, then target doctor, then sameness; only
        // the first failure shows a toast.
        if (TextUtils.isEmpty(tvSelectClinic.getText())) {
            Toast.makeText(CaseTransferActivity.this, "请先选择诊所", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvSelectDoctorBefor.getText())) {
            Toast.makeText(CaseTransferActivity.this, "请选择原医生", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tvSelectDoctorAfter.getText())) {
            Toast.makeText(CaseTransferActivity.this, "请选择转移给的医生", Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison is between the two displayed names, not between doctor IDs.
        if (tvSelectDoctorAfter.getText().equals(tvSelectDoctorBefor.getText())) {
            Toast.makeText(CaseTransferActivity.this, "转移前后不能为同一位医生", Toast.LENGTH_SHORT).show();
            return;
        }

        showExitDialog();


    }


    private void showExitDialog() {

        customDialog = new CommonCustomDialog.Builder(CaseTransferActivity.this)
                .setTitle("确认转移吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                        // Stored indexes are turned into IDs through the parallel lists; for
                        // example, beforPosition 1 and afterPosition 3 send doctorIDArrays.get(1)
                        // as the source and doctorIDArrays.get(3) as the target.
                        zhuanyiBingli(cliniIDcArrays.get(clinincPosition), doctorIDArrays.get(beforPosition), doctorIDArrays.get(afterPosition));

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        customDialog.dismiss();
                    }
                }).create();
        // A touch outside the dialog does not close it, so it ends only through one of its two
        // buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private void zhuanyiBingli(String clinicId, String fromDoctorId, String toDoctorId) {
        Map<String, String> map = new HashMap<>();
        // The request sends only the three IDs; the clinic is not used to narrow the doctor list,
        // which was loaded without it.
        map.put("clinicId", clinicId);
        map.put("fromDoctorId", fromDoctorId);
        map.put("toDoctorId", toDoctorId);
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.CaseTransfer, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String result) {
                Log.e("DTQ", "zhuanyiBingli  = " + result);
                boolean transferred = false;
                try {
                    JSONObject jSONObject = new JSONObject(result);
                    // Only a code of 1 counts as success; a missing code reads as 0 through
                    // optInt.
                    transferred = jSONObject.optInt("code") == 1;
                    final String message = jSONObject.optString("msg");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CaseTransferActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This toast follows the server message only when the server reports success.
                if (transferred) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CaseTransferActivity.this, "病例已转移", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                // A network failure shows one generic toast, and the choices stay in place so the
                // user can try again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CaseTransferActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

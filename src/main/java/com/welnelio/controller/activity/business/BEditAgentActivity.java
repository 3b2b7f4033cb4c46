/*
 * Lets the user edit a dealer record held in the BusinessManager singleton and send the changes
 * back. The form is filled from the stored agent detail at creation. A sales list is fetched in
 * the background to build a dropdown that sets userId, and a city picker rewrites the province,
 * city and area codes. Saving through the title bar's right button validates the fields in a fixed
 * order, builds the request map and commits it; on success it posts UpdateAgentDetail and closes.
 */
package com.welnelio.controller.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.bean.business.BSaleBean;
import com.welnelio.controller.bean.business.UpdateAgentDetail;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.manager.BusinessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BEditAgentActivity extends BaseActivity {
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.edit_name)
  EditText editName;
  @BindView(R.id.tv_agent_name)
  TextView tvAgentName;
  @BindView(R.id.edit_agentname)
  EditText editAgentname;
  @BindView(R.id.tv_tel)
  TextView tvTel;
  @BindView(R.id.edit_tel)
  EditText editTel;
  @BindView(R.id.xing4)
  TextView xing4;
  @BindView(R.id.tv_shengshiqu)
  TextView tvShengshiqu;
  @BindView(R.id.layout_shengshiqu)
  ConstraintLayout layoutShengshiqu;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.edit_address)
  EditText editAddress;
  @BindView(R.id.layout_address)
  ConstraintLayout layoutAddress;
  @BindView(R.id.tv_salename)
  TextView tvSalename;
  @BindView(R.id.iv_direction)
  ImageView ivDirection;
  private ListPopupWindow listPopupWindow;
  /**
   * Request body reused across save attempts; each pass that reaches the commit writes every key
   * again, so values left by an earlier failed attempt are overwritten.
   */
  private Map<String, String> map = new HashMap<>();
  private JDCityPicker cityPicker;
  /**
   * These initializers run when the activity object is built, before onCreate, so the agent detail
   * must already be loaded in BusinessManager; they hold the codes sent on save unless the city
   * picker replaces them.
   */
  private String provinceCode = BusinessManager.getInstance().getAgentDetailBean().getData().getProvince();
  private String cityCode = BusinessManager.getInstance().getAgentDetailBean().getData().getCity();
  private String areaCode = BusinessManager.getInstance().getAgentDetailBean().getData().getArea();
  /**
   * Sales user names, index-aligned with the records of BusinessManager's sale bean so a popup
   * position maps back to a record's userId.
   */
  private List<String> list = new ArrayList<>();
  /**
   * Starts as the agent's current sales user and changes only when a name is picked from the
   * popup.
   */
  private String userId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b_edit_agent);
    ButterKnife.bind(this);
    showStatusBar(true);
    setTitleVisible(true, "编辑经销商详情", "保存");
    // Filling the form before the sales request starts means the current sales name shows even if
    // that request fails.
    updateUi();

    // The empty filter arguments and the trailing "1" are passed as they stand; on failure nothing
    // happens, the popup is never built, and tapping the sales name stays a no-op.
    BusinessManager.getInstance().getSaleList("", "", "", new BusinessManager.BusinessCallback<BSaleBean>() {
      @Override
      public void success(BSaleBean s) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Reads names from the singleton's stored sale bean, not the callback argument,
            // appending in record order so list positions equal record positions.
            for (int i = 0; i < BusinessManager.getInstance().getSaleBean().getData().getRecords().size(); i++) {
              list.add(BusinessManager.getInstance().getSaleBean().getData().getRecords().get(i).getUserName());
            }
            showListPopulWindow(tvSalename, ivDirection, tvSalename);
          }
        });
      }

      @Override
      public void fail(String error) {

      }
    }, "1");

    // Tapping the region text opens the city picker, whose selection updates both the label and
    // the codes sent on save.
    tvShengshiqu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initAdapterBtn();
      }
    });

  }

  private void updateUi() {
    editName.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getLeadingCadre());
    editAgentname.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getAgentName());
    editTel.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getAgentPhone());
    // Names are joined with hyphens, so a province, city and area named A, B and C display as
    // A-B-C; the matching codes live in the separate code fields.
    tvShengshiqu.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getProvinceName() + "-" + BusinessManager.getInstance().getAgentDetailBean().getData().getCityName() + "-" + BusinessManager.getInstance().getAgentDetailBean().getData().getAreaName());
    editAddress.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getAgentAddress());
    tvSalename.setText(BusinessManager.getInstance().getAgentDetailBean().getData().getUserName());
    userId = BusinessManager.getInstance().getAgentDetailBean().getData().getUserId();
  }

  @OnClick(R.id.tv_salename)
  public void onClick() {
    // the popup exists only once the sale list has loaded
    if (listPopupWindow == null) {
      return;
    }
    listPopupWindow.show();
  }


  /**
   * Builds the popup once. textView anchors it, edit_sale_name receives the chosen name, and
   * iv_down gets its arrow image reset whenever the popup closes.
   */
  private void showListPopulWindow(TextView textView, ImageView iv_down, TextView edit_sale_name) {
    listPopupWindow = new ListPopupWindow(this);
    listPopupWindow.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
    listPopupWindow.setVerticalOffset(5);
    listPopupWindow.setAnchorView(textView);
    listPopupWindow.setModal(false);
    listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 设置选项点击监听
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        edit_sale_name.setText(list.get(position));
        listPopupWindow.dismiss();
        // The same position indexes the sale bean's records, which is why the list must be built
        // in record order; picking the third name takes the third record's userId.
        userId = BusinessManager.getInstance().getSaleBean().getData().getRecords().get(position).getUserId();
      }
    });
    listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        Log.e("DTQ", "listPopupWindow onDismiss");
        listPopupWindow.dismiss();
        iv_down.setBackgroundResource(R.mipmap.down);
      }
    });
  }

  @Override
  public void clickRight(boolean aBoolean) {
    super.clickRight(aBoolean);
    // Checks stop at the first empty field with a toast, in this order: person in charge, dealer
    // name, phone, address, sales user, region. For example, a blank phone leaves only the two
    // name keys written on this pass, and nothing is sent.
    if (TextUtils.isEmpty(editName.getText())) {
      Toast.makeText(this, "请输入负责人姓名", Toast.LENGTH_SHORT).show();
      return;
    } else {
      map.put("leadingCadre", editName.getText().toString());
    }

    if (TextUtils.isEmpty(editAgentname.getText())) {
      Toast.makeText(this, "请输入经销商名称", Toast.LENGTH_SHORT).show();
      return;
    } else {
      map.put("agentName", editAgentname.getText().toString());
    }
    if (TextUtils.isEmpty(editTel.getText())) {
      Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
      return;
    } else {
      map.put("agentPhone", editTel.getText().toString());
    }
    if (TextUtils.isEmpty(editAddress.getText())) {
      Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
      return;
    } else {
      map.put("agentAddress", editAddress.getText().toString());
    }
    if (TextUtils.isEmpty(tvSalename.getText())) {
      Toast.makeText(this, "请选择绑定的销售", Toast.LENGTH_SHORT).show();
      return;
    } else {
      // Sends userId rather than the label text, so the id comes from either the loaded detail or
      // the last popup pick.
      map.put("userId", userId);
    }

    if (TextUtils.isEmpty(tvShengshiqu.getText())) {
      Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
      return;
    } else {
      map.put("province", provinceCode);
      map.put("city", cityCode);
      map.put("area", areaCode);
    }
    // The agent id always comes from the stored detail, tying the commit to the record the form
    // was filled from.
    map.put("agentId", BusinessManager.getInstance().getAgentDetailBean().getData().getAgentId());
    BusinessManager.getInstance().editAgentCommit(map, new BusinessManager.BusinessCallback<String>() {
      @Override
      public void success(String s) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Subscribers to UpdateAgentDetail are notified before the screen closes; the toast
            // shows the message string passed to success.
            EventBus.getDefault().post(new UpdateAgentDetail());
            Toast.makeText(BEditAgentActivity.this, s, Toast.LENGTH_SHORT).show();
            finish();
          }
        });
      }

      @Override
      public void fail(String s) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(BEditAgentActivity.this, s, Toast.LENGTH_SHORT).show();
          }
        });
      }
    });
  }

  /**
   * The picker object is reused across taps, but it is re-initialised with this activity, a fresh
   * province-city-district config and a new listener each time. Cancelling leaves the label and
   * codes as they were.
   */
  private void initAdapterBtn() {
    if (cityPicker == null) {
      cityPicker = new JDCityPicker();
    }
    JDCityConfig cityConfig = new JDCityConfig.Builder().build();
    cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
    cityPicker.init(this);
    cityPicker.setConfig(cityConfig);
    cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
      @Override
      public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        tvShengshiqu.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
        // These ids of the chosen beans are what clickRight sends as province, city and area.
        provinceCode = province.getId();
        cityCode = city.getId();
        areaCode = district.getId();
        Log.e("DTQ", "provinceCode = " + provinceCode + "  cityCode = " + cityCode + "  areaCode =" + areaCode);
      }

      @Override
      public void onCancel() {
      }
    });
    cityPicker.showCityPicker();
  }


}

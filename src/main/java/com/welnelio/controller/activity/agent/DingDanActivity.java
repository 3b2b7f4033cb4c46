/*
 * Shows a paged list of orders and lets the user filter, page, confirm receipt and ship them.
 * Every fetch goes through getDingdanList, which passes the filter fields (expressStatus,
 * productType, searchTime, orderId, orderPayStatus) and requestpagenum to AgentManager. The tabs,
 * product buttons, search box and month picker all set page 1, clear recordsDTOS and fetch again.
 * The scroll listener raises the page number and appends the next page. Adapter callbacks open the
 * detail screen, confirm receipt through a dialog and a POST, or ship through BeiZhuDialog, whose
 * scan button goes through CaptureActivity and handleSF to fill in the tracking number.
 * UpdateDingDan events on EventBus, which the shipping flow here also posts, reload page 1; the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.adapter.agent.DingDanAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.JinXiaoCunOrderBean;
import com.welnelio.controller.bean.update.UpdateDingDan;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DingDanActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to send a scan result to handleSF.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    @BindView(R.id.layout_title)
    ConstraintLayout layoutTitle;
    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.layout_type)
    ConstraintLayout layout_type;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_yishouhuo)
    TextView tvYishouhuo;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.btn_adddingdan)
    Button btn_adddingdan;
    @BindView(R.id.layout_add)
    ConstraintLayout layout_add;
    @BindView(R.id.list_dinghuodan_list)
    RecyclerView listDinghuodanList;
    /**
     * Callbacks index into this adapter's getData() by position, so the positions refer to the
     * list the adapter last received.
     */
    private DingDanAdapter dingDanAdapter;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    //日期选择
    @BindView(R.id.layout_select)
    ConstraintLayout layout_select;

    @BindView(R.id.tv_duduzui)
    TextView tvDuduzui;
    @BindView(R.id.tv_subeimei)
    TextView tvSubeimei;
    @BindView(R.id.tv_xiaoyanhe)
    TextView tvXiaoyanhe;
    @BindView(R.id.tv_jiaodai)
    TextView tv_jiaodai;

    //没数据时显示
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;


    /**
     * Shipping-state filter, used when not in product mode: "" for the first tab, then "1", "2"
     * and "3", and "0" for the cancel tab. Load-more requests reuse it, so later pages keep the
     * same filter.
     */
    private String expressStatus = "" ;
    /**
     * agentId is not assigned anywhere in this class and searchTime only by the month picker, so
     * requests built from these fields send them empty until a month is picked.
     */
    private String agentId = "";
    /**
     * Read from the intent extra. A missing extra leaves it null, which TextUtils.isEmpty treats
     * like empty, so the activity stays in status mode.
     */
    private String productType = "";// 产品类型

    private String searchTime = "";// 查询订货单时间

    /**
     * When true, the first four tabs change productType instead of expressStatus.
     */
    private boolean isProduct = false;

    private BeiZhuDialog beiZhuDialog;

    private CommonCustomDialog customDialog;

    /**
     * 1-based page for the next request; every filter change sets it back to 1.
     */
    private int requestpagenum = 1; //页数
    /**
     * Taken from the pages count of the last non-empty response. Load-more stops once
     * requestpagenum reaches it.
     */
    private int sumpage = 1;        //总页数

    /**
     * Generation counter for page-1 requests. Each response carries the value from when it was
     * sent and is dropped if a newer page-1 request has started since. Example: the user switches
     * tabs twice quickly, so the requests carry seq 3 and 4; if the seq 3 reply arrives last it is
     * ignored. Load-more pages do not raise it, so they are still accepted.
     */
    private int requestSeq = 0;

    /**
     * Its order (all, three status tabs, cancel) gives the indexes 0 to 4 that onClick passes to
     * setButtonSelected.
     */
    private List<TextView> buttonList = new ArrayList<>();

    /**
     * Sent with every request; it stays empty unless product mode sets it to "NEW".
     */
    private String orderPayStatus = "";  //NEW:新订单

    /**
     * Holds the records of all loaded pages. It is cleared before each page-1 fetch, and the whole
     * list is handed to the adapter after each success.
     */
    List<JinXiaoCunOrderBean.DataDTO.RecordsDTO> recordsDTOS  = new ArrayList<>();

    //日期选择
    private String curYear;

    //单号查询
    private String orderId;

    /**
     * Views must be bound before the adapter and listeners are set up. getCurDate fills curYear,
     * which chooseDate parses when building the picker range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        ButterKnife.bind(this);
        showStatusBar(true);

        this.productType = getIntent().getStringExtra("productType");
        Log.e("DTQ","productType = " + this.productType);

        //列表点击事件 - 默认点击 点击查看详情
        dingDanAdapter = new DingDanAdapter(listDinghuodanList);
        listDinghuodanList.setLayoutManager(new LinearLayoutManager(DingDanActivity.this));
        listDinghuodanList.setAdapter(dingDanAdapter);
        // Each callback receives an adapter position and looks up the order id at that position.
        dingDanAdapter.setFunCallBack(new DingDanAdapter.DingDanFucIntf() {
            @Override
            public void clickSeeDetail(int position) {
                Intent intent = new Intent(DingDanActivity.this, DingDanDetailActivity.class);
                intent.putExtra("orderId",dingDanAdapter.getData().get(position).getOrderId());
                startActivity(intent);
            }

            @Override
            public void clickQueRenShouhuo(int position) {
                showMyDialog(position);
            }

            @Override
            public void clickSureDingdan(int position) {
                // Opens the same detail screen as clickSeeDetail, with an extra isSure=true flag.
                Intent intent = new Intent(DingDanActivity.this,DingDanDetailActivity.class);
                intent.putExtra("orderId", dingDanAdapter.getData().get(position).getOrderId());
                intent.putExtra("isSure",true);
                startActivity(intent);
            }

            @Override
            public void clickFahuo(int position) {
                // A new dialog is built on each click and stored in the field, so that a scan
                // result arriving later through onActivityResult and handleSF writes into the
                // dialog now open.
                beiZhuDialog = new BeiZhuDialog(DingDanActivity.this);
                beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
                    @Override
                    public void saoma() {
                        checkCameraPermissions();
                    }
                });
                beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String remark) {
                        // expressNumber comes from the dialog's input field; the remark is the
                        // text passed to ensure.
                        Map map = new HashMap();
                        map.put("orderId", dingDanAdapter.getData().get(position).getOrderId());
                        map.put("expressNumber", beiZhuDialog.getInputTxt().toString());
                        map.put("orderRemarks", remark);
                        RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.FactoryOrderDeliverGoods, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void response(String response) {
                                Log.e("DTQ","发货 response =" + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A code of 1 means success. The posted UpdateDingDan is
                                    // received by updateDingDan in this activity, which reloads
                                    // page 1 with the month filter cleared. On any other code the
                                    // server message is still shown and the dialog closed.
                                    if(jsonObject.optInt("code") == 1) {
                                        //刷新列表
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new UpdateDingDan(true));
                                                beiZhuDialog.dismiss();
                                                Toast.makeText(DingDanActivity.this,jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                beiZhuDialog.dismiss();
                                                Toast.makeText(DingDanActivity.this,jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DingDanActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void exitLogin() {

                            }
                        });
                    }
                });
                beiZhuDialog.show();
                beiZhuDialog.showFactoryInputDanhao(true);
                beiZhuDialog.setHint("请输入快递单号");
                beiZhuDialog.setTitle("发货信息");
            }
        });
        // buttonList must be filled before any tab click calls setButtonSelected.
        initButton();

        // For these three role IDs the add-order button is hidden.
        if(ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
            layout_add.setVisibility(View.GONE);
        }

        // Product mode relabels the four tabs with product names, hides the cancel tab and the
        // layout_type row, and preselects the tab for productType: "1" the first, "2" the second,
        // "3" the third, and any other value the fourth.
        if(!TextUtils.isEmpty(productType)){
            isProduct = true;
            tvAll.setText("嘟嘟嘴");
            tvDaifahuo.setText("小颜盒");
            tvDaishouhuo.setText("塑贝美");
            tvYishouhuo.setText("胶布");

            tvCancel.setVisibility(View.GONE);
            layout_type.setVisibility(View.GONE);
            if("1".equals(productType)) {
                tvAll.setSelected(true);
            } else if("2".equals(productType)){
                tvDaifahuo.setSelected(true);
            } else if("3".equals(productType)){
                tvDaishouhuo.setSelected(true);
            } else {
                tvYishouhuo.setSelected(true);
            }

            orderPayStatus = "NEW";

            // Role 600000 sends an empty express value; other roles send "1" on this first
            // product-mode load.
            if(ControllerConfig.roleID.equals("600000")) {
                getDingdanList("","",this.productType,"");
            } else {
                getDingdanList("1", "", this.productType, "");
            }

        } else {
            // Status mode starts on the first tab with no filters.
            tvAll.setSelected(true);
            getDingdanList("","",this.productType,"");
        }

        EventBus.getDefault().register(this);

        // Every edit runs a new search. The text becomes the orderId filter, the month filter is
        // cleared, and page 1 is fetched with empty express and agent values.
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text sets orderId to "", so the order-number filter drops out of later
                // requests.
                if(TextUtils.isEmpty(s)) {
                    orderId = "";
                } else {
                    orderId = s.toString();
                }

                requestpagenum = 1;
                searchTime = "";
                recordsDTOS.clear();
                getDingdanList("", "", productType, "");
            }
        });

        //选择日期查询
        layout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });

        getCurDate();

        //分页，带监听
        listDinghuodanList.addOnScrollListener(new EndlessRecyclerOnScrollListener()
        {
            @Override
            public void onUpLoadMore()
            {
                Log.e("DTQ","上拉加载  requestpagenum = " + requestpagenum);
                // Example: with sumpage 3, at page 3 the adapter shows the end state; at page 2 it
                // shows loading and page 3 is fetched and appended.
                if(requestpagenum >= sumpage) {
                    //没有更多了
                    dingDanAdapter.setLoadState(dingDanAdapter.LOADING_END);
                } else {
                    // 加载更多
                    dingDanAdapter.setLoadState(dingDanAdapter.LOADING);
                    requestpagenum++;
                    // The filter fields are passed so the next page matches the current list.
                    // requestpagenum is above 1 here, so requestSeq is not raised.
                    getDingdanList(expressStatus, agentId, productType, searchTime);
                }
            }

            @Override
            public void onDownRefreshMore()
            {

            }
        });//分页 end
    }

    /**
     * Formats the current time with the year-month-day pattern and keeps the text before the 年
     * character, which is the year.
     */
    private void getCurDate() {
        final long timeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String data = sdf.format(timeMillis);
        curYear = data.substring(0,data.indexOf("年")) ;
    }

    /**
     * Opens a year-month wheel (date mode 1) from January 2000 to December of the current year.
     * The picked month becomes the searchTime filter.
     */
    private void chooseDate() {

        //1.创建一个日期选择器
        DatePicker picker = new DatePicker(this);

        //2.设置主体宽度
        picker.setBodyWidth(350);

        //3.设置范围；也可以直接通过初始化日期的方式设置范围
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        //年月样式
        wheelLayout.setDateMode(1);
        DateEntity startValue = new DateEntity();
        startValue.setYear(2000);
        startValue.setMonth(1);

        DateEntity endValue = new DateEntity();
        // Needs curYear, which getCurDate sets in onCreate.
        endValue.setYear(Integer.parseInt(curYear));
        endValue.setMonth(12);

        wheelLayout.setRange(startValue, endValue);
        //自定义年月日的后缀单位
        wheelLayout.setDateFormatter(new UnitDateFormatter());


        //4.选中监听
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String time;
                // Pads the month to two digits: month 3 gives year + "-03", month 11 gives year +
                // "-11".
                if(month < 10) {
                    time = year + "-0" + month;
                } else {
                    time = year + "-" + month;
                }
                // The month is kept in searchTime so that later pages use it too.
                searchTime = time;
                requestpagenum = 1;
                recordsDTOS.clear();
                // This request passes an empty agent value but keeps the current expressStatus and
                // productType.
                getDingdanList(expressStatus, "", productType, searchTime);
            }
        });
        picker.show();
    }

    /**
     * The order here fixes the indexes used by setButtonSelected.
     */
    private void initButton() {
        buttonList.add(tvAll);//全部订单
        buttonList.add(tvDaifahuo);//待发货
        buttonList.add(tvDaishouhuo);//待收货
        buttonList.add(tvYishouhuo);//已收货
        buttonList.add(tvCancel);//已取消
    }

    /**
     * Sends one page request with the given filters and the fields orderPayStatus, orderId and
     * requestpagenum. On success, on the UI thread, it drops stale replies. An empty page, even a
     * later one, hides the list and shows the no-data view. Otherwise it updates sumpage, appends
     * the records and re-feeds the adapter with the full list. Failures only show the error
     * message.
     */
    private void getDingdanList(String express, String agentId, String productType, String searchTime) {
        // Only a page-1 request starts a new generation, so earlier replies for the previous
        // filter become stale.
        if (requestpagenum == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        AgentManager.getInstance().getDingDanList(express,orderPayStatus,agentId, productType, searchTime,orderId,requestpagenum +"",new AgentManager.AgentCallback<JinXiaoCunOrderBean>() {
            @Override
            public void success(JinXiaoCunOrderBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply from an older generation must not add its records to the list
                        // built for the current filter.
                        if(seq != requestSeq) {
                            return;
                        }
                        if(successBean.getData().getRecords().size() == 0) {
                            listDinghuodanList.setVisibility(View.INVISIBLE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            layout_loading.setVisibility(View.VISIBLE);
                            loading.hide();
                        } else {
                            listDinghuodanList.setVisibility(View.VISIBLE);
                            // sumpage is updated only from non-empty replies, so an empty page
                            // keeps the previous value.
                            sumpage = successBean.getData().getPages();
                            recordsDTOS.addAll(successBean.getData().getRecords());
                            dingDanAdapter.setData(recordsDTOS,1);
                            layout_loading.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                // The failure path has no generation check, so a stale failure still shows its
                // message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DingDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * In product mode the first four tabs set productType ("1" to "4"); otherwise they set
     * expressStatus. setButtonSelected then highlights the tab and refetches. The four product
     * buttons each set productType, highlight themselves with white text, reset paging and
     * refetch.
     */
    @OnClick({R.id.layout_back,R.id.tv_all,R.id.tv_daifahuo,R.id.tv_daishouhuo,R.id.tv_yishouhuo,R.id.btn_adddingdan
              ,R.id.tv_cancel,R.id.tv_duduzui,R.id.tv_subeimei,R.id.tv_xiaoyanhe,R.id.tv_jiaodai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_all:
                if(isProduct) {
                    this.productType = "1" ;
                } else {
                    this.expressStatus = "" ;//1:待发货； 2:待收货； 3:已收货;
                }
                setButtonSelected(0);
                break;
            case R.id.tv_daifahuo:
                if(isProduct) {
                    this.productType = "2" ;
                } else {
                    this.expressStatus = "1" ;//1:待发货； 2:待收货； 3:已收货;
                }
                setButtonSelected(1);
                break;
            case R.id.tv_daishouhuo:
                if(isProduct) {
                    this.productType = "3" ;
                } else {
                    this.expressStatus = "2" ;//1:待发货； 2:待收货； 3:已收货;
                }
                setButtonSelected(2);
                break;
            case R.id.tv_yishouhuo:
                if(isProduct) {
                    this.productType = "4" ;
                } else {
                    this.expressStatus = "3" ;//1:待发货； 2:待收货； 3:已收货;
                }
                tvYishouhuo.setSelected(true);
                setButtonSelected(3);
                break;
            case R.id.tv_cancel:
                // Sets "0" in both modes; the cancel tab is hidden in product mode.
                this.expressStatus = "0";
                setButtonSelected(4);
                break;
            case R.id.btn_adddingdan:
                Intent intent = new  Intent(this,AddDingDanActivity.class);
                startActivity(intent);
                break;
            // This button maps to "1"; the buttons below map to "3", "2" and "4" in that order.
            case R.id.tv_duduzui:
                this.productType = "1" ;
                tvDuduzui.setSelected(true);
                tvSubeimei.setSelected(false);
                tvXiaoyanhe.setSelected(false);
                tv_jiaodai.setSelected(false);
                tvDuduzui.setTextColor(getResources().getColor(R.color.white));
                tvSubeimei.setTextColor(getResources().getColor(R.color.text_black));
                tvXiaoyanhe.setTextColor(getResources().getColor(R.color.text_black));
                tv_jiaodai.setTextColor(getResources().getColor(R.color.black));
                requestpagenum = 1;
                recordsDTOS.clear();
                getDingdanList(expressStatus, agentId, productType, searchTime);
                break;
            case R.id.tv_subeimei:
                this.productType = "3" ;
                tvDuduzui.setSelected(false);
                tvSubeimei.setSelected(true);
                tvXiaoyanhe.setSelected(false);
                tv_jiaodai.setSelected(false);
                tvDuduzui.setTextColor(getResources().getColor(R.color.text_black));
                tvSubeimei.setTextColor(getResources().getColor(R.color.white));
                tvXiaoyanhe.setTextColor(getResources().getColor(R.color.text_black));
                tv_jiaodai.setTextColor(getResources().getColor(R.color.black));
                requestpagenum = 1;
                recordsDTOS.clear();
                getDingdanList(expressStatus, agentId, productType, searchTime);
                break;
            case R.id.tv_xiaoyanhe:
                this.productType = "2" ;
                tvDuduzui.setSelected(false);
                tvSubeimei.setSelected(false);
                tvXiaoyanhe.setSelected(true);
                tv_jiaodai.setSelected(false);
                tvDuduzui.setTextColor(getResources().getColor(R.color.text_black));
                tvSubeimei.setTextColor(getResources().getColor(R.color.text_black));
                tvXiaoyanhe.setTextColor(getResources().getColor(R.color.white));
                tv_jiaodai.setTextColor(getResources().getColor(R.color.black));
                requestpagenum = 1;
                recordsDTOS.clear();
                getDingdanList(expressStatus, agentId, productType, searchTime);
                break;

            case R.id.tv_jiaodai:
                this.productType = "4" ;
                tvDuduzui.setSelected(false);
                tvSubeimei.setSelected(false);
                tvXiaoyanhe.setSelected(false);
                tv_jiaodai.setSelected(true);
                tvDuduzui.setTextColor(getResources().getColor(R.color.text_black));
                tvSubeimei.setTextColor(getResources().getColor(R.color.text_black));
                tvXiaoyanhe.setTextColor(getResources().getColor(R.color.text_black));
                tv_jiaodai.setTextColor(getResources().getColor(R.color.white));
                requestpagenum = 1;
                recordsDTOS.clear();
                getDingdanList(expressStatus, agentId, productType, searchTime);
                break;

        }
    }


    /**
     * Resets to page 1, selects only the view at index in buttonList, clears the loaded records
     * and refetches. For role 700000 in product mode the express value is forced to "1"; otherwise
     * the current expressStatus is sent.
     */
    private void setButtonSelected(int index ) {
        requestpagenum = 1;
        for (int i = 0; i < buttonList.size(); i++) {
            if(index == i) {
                buttonList.get(i).setSelected(true);
            } else {
                buttonList.get(i).setSelected(false);
            }
        }
        if(ControllerConfig.roleID.equals("700000")) {
            if(isProduct) {
                recordsDTOS.clear();
                getDingdanList("1", agentId, productType, searchTime);
            } else {
                recordsDTOS.clear();
                getDingdanList(expressStatus, agentId, productType, searchTime);
            }
        } else {
            recordsDTOS.clear();
            getDingdanList(expressStatus, agentId, productType, searchTime);
        }
    }

    /**
     * Asks for confirmation before confirming receipt of the order at position. The position is
     * captured when the dialog is built. After a successful POST (code 1) page 1 is reloaded with
     * the current filters, month included. The server message is shown whether or not the call
     * succeeded.
     */
    private void showMyDialog(int position) {
        customDialog = new CommonCustomDialog.Builder(DingDanActivity.this)
                .setTitle("确认当前订单收货吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", dingDanAdapter.getData().get(position).getOrderId());
                        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.ConfirmReceiptOrder, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void response(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if(jsonObject.optInt("code") == 1) {
                                                //刷新列表
                                                requestpagenum = 1;
                                                recordsDTOS.clear();
                                                getDingdanList(expressStatus, agentId, productType, searchTime);
                                            }
                                            Toast.makeText(DingDanActivity.this, jsonObject.optString("msg") , Toast.LENGTH_SHORT).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DingDanActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void exitLogin() {

                            }
                        });

                    }
                }).create();
        // Touching outside does not close the dialog, so only its two buttons do.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Runs on the main thread. It reloads page 1 with the month filter cleared and empty express
     * and agent values, except for role 700000, which sends express "1". The expressStatus field
     * keeps its value for later pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDingDan(UpdateDingDan event) {
        if(event.isNeedUpdate()) {
            requestpagenum = 1;
            searchTime = "";
            if(ControllerConfig.roleID.equals("700000")) {
                recordsDTOS.clear();
                getDingdanList("1", "", productType, "");
            } else {
                recordsDTOS.clear();
                getDingdanList("", "", productType, "");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动扫描二维码
     */
    private void checkCameraPermissions() {
        // If camera permission is already granted the scanner opens at once. Otherwise the
        // permission is requested, the scanner opens on grant, and a denial does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    startScan(CaptureActivity.class, "扫描顺丰二维码");
                }

                @Override
                public void permissionDenied(String[] permissions) {

                }
            }, Manifest.permission.CAMERA);
        } else {
            Log.e("DTQ","有权限");
            startScan(CaptureActivity.class,"扫描顺丰二维码");
        }
    }

    /**
     * Opens the scanner with custom enter and exit animations, a title and single-scan mode. The
     * result returns through onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> clazz, String title) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in,
                R.anim.out);
        Intent intent = new Intent(DingDanActivity.this, clazz);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN,
                optionsCompat.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with result data reaches handleSF; a cancelled scan leaves the
        // dialog input as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    String result = data.getStringExtra("result");
                    Log.e("DTQ","scan result = " + result);
                    handleSF(result);
                    break;
            }
        }
    }


    /**
     * 从扫描结果中提取顺丰或京东快递单号
     */
    private void handleSF(String result) {
        // Any exception, such as a missing marker or a null result, ends in the unsupported-code
        // toast, and the dialog text is left as it was.
        try {
            if(result.contains("SF")) {
                // For text containing "http", the number is everything from the first "SF" to the
                // end.
                if(result.contains("http")) {
                    result = result.substring(result.indexOf("SF"),result.length());
                    beiZhuDialog.setText(result);
                } else {
                    // Otherwise the number runs from "SF" up to the "','k6" marker. Example:
                    // "xSF123','k6y" gives "SF123"; without the marker indexOf returns -1 and
                    // substring throws.
                    result = result.substring(result.indexOf("SF"), result.indexOf("','k6"));
                    beiZhuDialog.setText(result);
                }

            } else if(result.contains("JD")){
                // Text containing "JD" is used whole as the tracking number.
                beiZhuDialog.setText(result);
            } else {
                Toast.makeText(DingDanActivity.this, "仅支持顺丰或京东快递快递", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(DingDanActivity.this, "不支持该二维码", Toast.LENGTH_SHORT).show();
        }
    }

}

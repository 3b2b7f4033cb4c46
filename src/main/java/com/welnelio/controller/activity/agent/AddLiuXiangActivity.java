/*
 * Collects the inputs for a new record and submits them through AgentManager.addLiuXiang. The user
 * picks a product, then a model, then an order that has a remaining quantity; the user then enters
 * price, count, date and recipient and confirms. Product choices come from the product data cached
 * in UserInfoManager. Choosing a product loads that product's models through UserInfoManager, and
 * choosing a model asks AgentManager for matching orders. The values picked in earlier steps
 * (selectPosition, orderId, shengyuCount and the order lists) are shared by the dialog callbacks
 * and reset when an earlier choice changes. On success an UpdateLiuxiang event is posted and the
 * screen closes.
 */
package com.welnelio.controller.activity.agent;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.business.AccountSelectDialog;
import com.welnelio.controller.bean.agent.AddLiuXiangBean;
import com.welnelio.controller.bean.agent.UpdateLiuxiang;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddLiuXiangActivity extends BaseActivity {

    @BindView(R.id.addresseeLayout)
    ConstraintLayout addresseeLayout;
    @BindView(R.id.addresseeSelectTV)
    EditText addresseeSelectTV;
    @BindView(R.id.addresseeWarnTV)
    TextView addresseeWarnTV;
    @BindView(R.id.btn_addliuxiang)
    TextView btnAddliuxiang;
    @BindView(R.id.consigneeLayout)
    ConstraintLayout consigneeLayout;
    @BindView(R.id.consigneeSelectTV)
    EditText consigneeSelectTV;
    @BindView(R.id.consigneeWarnTV)
    TextView consigneeWarnTV;
    @BindView(R.id.countSelectTV)
    EditText countSelectTV;
    @BindView(R.id.modelSelectTV)
    TextView modelSelectTV;
    @BindView(R.id.orderIdSelectTV)
    TextView orderIdSelectTV;
    @BindView(R.id.orderSelectTV2)
    TextView orderSelectTV2;
    @BindView(R.id.priceSelectTV)
    EditText priceSelectTV;
    @BindView(R.id.productSelectTV)
    TextView productSelectTV;
    @BindView(R.id.timeSelectTV)
    TextView timeSelectTV;
    @BindView(R.id.timeWarnTV)
    TextView timeWarnTV;

    /**
     * The chosen product as a 1-based number in string form; it is sent both to the order query
     * and to the final submission.
     */
    private String selectPosition;
    /**
     * Set only from the order dialog and cleared when the product or model changes; the submit
     * check uses it to know that an order was picked.
     */
    private String shengyuCount;
    private String orderId;
    private CommonCustomDialog customDialog;
    private List<String> productList = new ArrayList<>();
    private List<String> orderIDList = new ArrayList<>();
    /**
     * Sized when the activity instance is created, so the product data must already be loaded in
     * UserInfoManager by then. Holds the dictionary item ids in the same order as productList.
     */
    private String[] xinghao = new String[UserInfoManager.getInstance().getProductBean().getData().size()];
    /**
     * xinghaoList and xinghaoNameList are parallel id and name lists for the current product's
     * models, rebuilt each time the model data loads.
     */
    private List<String> xinghaoList = new ArrayList<>();
    private List<String> xinghaoNameList = new ArrayList<>();
    /**
     * orderList, countList and orderIDList are filled in one loop and stay aligned: for each
     * returned order they hold its id, its remaining count as text, and the label shown in the
     * order dialog.
     */
    private List<String> orderList = new ArrayList<>();
    private List<String> countList = new ArrayList<>();

    public AddLiuXiangActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_liu_xiang);
        // Binding follows setContentView because ButterKnife looks the annotated views up in the
        // content just set.
        ButterKnife.bind(this);
        this.setTitleVisible(true, "新增流向");
        this.showStatusBar(true);

        // Fills xinghao and productList in the same order, so a position picked in the product
        // dialog indexes both.
        for (int i = 0; i < UserInfoManager.getInstance().getProductBean().getData().size(); ++i) {
            xinghao[i] = UserInfoManager.getInstance().getProductBean().getData().get(i).getDictionaryItemId();

            this.productList.add(UserInfoManager.getInstance().getProductBean().getData().get(i).getDictionaryItemName());
        }
    }

    @OnClick({R.id.productSelectTV, R.id.modelSelectTV, R.id.timeSelectTV, R.id.btn_addliuxiang, R.id.orderIdSelectTV})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_addliuxiang:
                // A label whose text still contains 选择 is treated as not yet chosen, so submission
                // stops with a toast.
                if (modelSelectTV.getText().toString().contains("选择")||productSelectTV.getText().toString().contains("选择")) {
                    Toast.makeText(this, "请选择产品或型号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(shengyuCount)) {
                    Toast.makeText(this, "请选择产品和型号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(priceSelectTV.getText())) {
                    Toast.makeText(this, "请输入单价", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(countSelectTV.getText())) {
                    Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
                } else if (timeSelectTV.getText().toString().contains("点击选择")) {
                    Toast.makeText(this, "请选择发货时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(addresseeSelectTV.getText())) {
                    Toast.makeText(this, "请输入收件方", Toast.LENGTH_SHORT).show();
                } else {
                    this.showDialog();
                }
            default:
                break;
            case R.id.modelSelectTV:
                // The model dialog is given whatever xinghaoList and xinghaoNameList hold at this
                // moment; both are empty until a product's model data has loaded.
                AccountSelectDialog addAccountDialog2 = new AccountSelectDialog(this);
                addAccountDialog2.addClickListener(new AccountSelectDialog.ClickListener() {
                    public void ensure(final String hao, final int positionhao) {
                        modelSelectTV.setText(hao);
                        modelSelectTV.setTextColor(Color.parseColor("#000000"));
                        // Queries by product number and the string the model dialog returns; the
                        // reply lists orders with their surplus numbers.
                        AgentManager.getInstance().getAgentQueryMargin(selectPosition,hao, new AgentManager.AgentCallback<AddLiuXiangBean>() {
                            public void success( final AddLiuXiangBean successBean) {
                                // The reply is handed back through a callback, so the list and
                                // view updates are posted to the UI thread.
                                AddLiuXiangActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Any earlier order choice belonged to the previous model,
                                        // so the lists, orderId, shengyuCount and the order label
                                        // are cleared before refilling.
                                        orderIDList.clear();
                                        orderList.clear();
                                        countList.clear();
                                        orderId = null;
                                        shengyuCount = null;
                                        orderIdSelectTV.setText("");
                                        for(int i=0;i<successBean.getData().size();i++){
                                            orderList.add(successBean.getData().get(i).getOrderId());
                                            countList.add(successBean.getData().get(i).getSurplusNumber()+"");
                                            // The label is the order id followed by its remaining
                                            // count; for example, order A12 with 5 left shows as
                                            // A12:(剩余数量5).
                                            orderIDList.add(successBean.getData().get(i).getOrderId()+":(剩余数量"+successBean.getData().get(i).getSurplusNumber()+")");

                                        }
                                    }
                                });
                            }

                            public void fail( final String errorMsg) {
                                AddLiuXiangActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {

                                        Toast.makeText(AddLiuXiangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });
                addAccountDialog2.show();
                addAccountDialog2.setdata(this.xinghaoList, this.xinghaoNameList);
                break;

            case R.id.orderIdSelectTV:
                AccountSelectDialog addAccountDialog = new AccountSelectDialog(this);
                addAccountDialog.addClickListener(new AccountSelectDialog.ClickListener() {
                    public void ensure( String product,  int position) {
                        // position indexes all three order lists, which stay aligned because they
                        // were filled together.
                        orderId = orderList.get(position);
                        shengyuCount = countList.get(position);
                        orderIdSelectTV.setText(orderIDList.get(position));
                        orderIdSelectTV.setTextColor(Color.parseColor("#000000"));
                    }
                });
                addAccountDialog.show();
                addAccountDialog.setdata(this.orderIDList);
                break;

            case R.id.productSelectTV:
                AccountSelectDialog addAccountDialog3 = new AccountSelectDialog(this);
                addAccountDialog3.addClickListener(new AccountSelectDialog.ClickListener() {
                    public void ensure( String product, int position) {
                        // product positions are sent 1-based
                        int productNumber = position + 1;
                        // Only a different product clears the model, the order lists and the order
                        // choice; picking the same product again keeps them. Example: with product
                        // 2 selected, tapping the third row (position 2) gives 3, which differs,
                        // so everything downstream is reset.
                        if (!("" + productNumber).equals(AddLiuXiangActivity.this.selectPosition)) {
                            AddLiuXiangActivity.this.modelSelectTV.setText("");
                            orderIDList.clear();
                            orderList.clear();
                            countList.clear();
                            orderId = null;
                            shengyuCount = null;
                            orderIdSelectTV.setText("");
                        }
                        AddLiuXiangActivity.this.selectPosition = "" + productNumber;
                        productSelectTV.setText(product);
                        productSelectTV.setTextColor(Color.parseColor("#000000"));
                        // xinghao[position] supplies the chosen product's dictionary id. On
                        // success, the model lists are rebuilt from the model data UserInfoManager
                        // holds afterwards.
                        UserInfoManager.getInstance().getPublicItemDictionary(xinghao[position], new UserInfoManager.GetPublicIntf() {
                            public void success() {
                                AddLiuXiangActivity.this.xinghaoList.clear();
                                AddLiuXiangActivity.this.xinghaoNameList.clear();
                                for( int i = 0; i < UserInfoManager.getInstance().getXinghaoBean().getData().size(); ++i) {
                                    AddLiuXiangActivity.this.xinghaoList.add(UserInfoManager.getInstance().getXinghaoBean().getData().get(i).getDictionaryItemId());
                                    AddLiuXiangActivity.this.xinghaoNameList.add(UserInfoManager.getInstance().getXinghaoBean().getData().get(i).getDictionaryItemName());
                                }
                            }
                        });
                    }
                });
                addAccountDialog3.show();
                addAccountDialog3.setdata(this.productList);
                break;
            case R.id.timeSelectTV:
                this.chooseDate();
                break;
        }

    }

    private void showDialog() {
        customDialog = (new CommonCustomDialog.Builder(this)).setTitle("确认添加吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialogInterface,  int i) {
                // Sends the current field texts as typed, together with orderId and selectPosition
                // taken from the earlier dialogs.
                AgentManager.getInstance().addLiuXiang(addresseeSelectTV.getText().toString(), timeSelectTV.getText().toString(), countSelectTV.getText().toString(),orderId, priceSelectTV.getText().toString(),
                        modelSelectTV.getText().toString(), selectPosition, new AgentManager.AgentCallback<String>() {
                    public void success( final String successBean) {
                        AddLiuXiangActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                customDialog.dismiss();
                                // Posting UpdateLiuxiang on the default EventBus lets any
                                // subscribers refresh before this screen finishes.
                                EventBus.getDefault().post(new UpdateLiuxiang());
                                Toast.makeText(AddLiuXiangActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    public void fail( final String errorMsg) {
                        AddLiuXiangActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(AddLiuXiangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                // On failure the dialog closes but the activity stays open, so the
                                // entered values remain for another try.
                                customDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialogInterface,  int i) {
                AddLiuXiangActivity.this.customDialog.dismiss();
            }
        }).create();
        // Tapping outside cannot dismiss the confirmation dialog; only its buttons close it.
        this.customDialog.setCanceledOnTouchOutside(false);
        this.customDialog.show();
    }

    private void chooseDate() {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // current day.
        Calendar calendar = Calendar.getInstance();
        (new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet( DatePicker datePicker,  int year,  int month,  int day) {
                String date = "-";
                // The picker's month is 0-based, so it is incremented. Month and day are then
                // zero-padded and joined with dashes: month index 2 and day 7 give the year
                // followed by -03-07.
                month = month + 1;

                String monthText = month < 10 ? date + "0" + month : date + month;
                date = "-";
                String dayText = day < 10 ? date + "0" + day : date + day;

                AddLiuXiangActivity.this.timeSelectTV.setText(year + monthText + dayText);
                AddLiuXiangActivity.this.timeSelectTV.setTextColor(AddLiuXiangActivity.this.getResources().getColor(R.color.black));
            }
        }, calendar.get(1), calendar.get(2), calendar.get(5))).show();
    }
}

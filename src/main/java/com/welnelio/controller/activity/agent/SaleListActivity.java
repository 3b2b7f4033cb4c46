/*
 * Shows the agent's list of sales staff and lets the user enable or disable each one. The list is
 * fetched from AgentManager in onCreate, and fetched again whenever an UpdateSaleList event is
 * posted on EventBus. Each result is moved onto the main thread and handed to updateUI. updateUI
 * builds a new adapter whose row callbacks do three things: confirm a toggle in a dialog and then
 * call controlSwitchDoctor, open the detail screen, or open the edit screen. controlSwitchDoctor
 * posts the userId and, on success, uses the server's message to decide whether the row is marked
 * as disabled or enabled.
 */
package com.welnelio.controller.activity.agent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.agent.SaleListAdapter;
import com.welnelio.controller.bean.agent.SaleListBean;
import com.welnelio.controller.bean.agent.UpdateSaleList;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleListActivity extends BaseActivity {

    @BindView(R.id.listview_salelist)
    RecyclerView listviewSalelist;

    @BindView(R.id.btn_addxiaoshou)
    Button btn_addxiaoshou;

    private CommonCustomDialog customDialog;  //弹窗

    private SaleListAdapter saleListAdapter;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_list);
        ButterKnife.bind(this);
        // Registering lets updateList receive UpdateSaleList events; onDestroy unregisters so the
        // bus does not keep delivering to, or holding, a destroyed activity.
        EventBus.getDefault().register(this);
        setTitleVisible(true,"销售列表");
        showStatusBar(true);
        //获取销售列表
        AgentManager.getInstance().getSaleList("", new AgentManager.AgentCallback<SaleListBean>() {
            @Override
            public void success(SaleListBean successBean) {
                // Views may only be touched on the main thread, so the result is posted there
                // before any visibility or adapter change.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On an empty list, the no-data text is shown inside the loading layout
                        // and the spinner stops, but updateUI is not called, so no adapter is
                        // attached on this path; a non-empty list hides the whole loading layout.
                        if(successBean.getData().size()==0){
                            tvNodata.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.VISIBLE);
                            loading.hide();
                        }else {
                            layoutLoading.setVisibility(View.GONE);
                            updateUI(successBean);
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only shows the message; the loading layout is left as it was.
                        Toast.makeText(SaleListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        //添加销售
        btn_addxiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a userId extra, unlike clickEdit, which passes the selected
                // row's userId to the same activity.
                Intent intent = new Intent(SaleListActivity.this,AddSaleActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Every call builds a new adapter and layout manager, replacing any earlier ones. The
     * callbacks capture successBean, so a row position indexes into this particular response:
     * position 2 means successBean.getData().get(2).
     */
    private void updateUI(SaleListBean successBean){
        saleListAdapter = new SaleListAdapter(listviewSalelist);
        listviewSalelist.setLayoutManager(new LinearLayoutManager(SaleListActivity.this));
        listviewSalelist.setAdapter(saleListAdapter);
        saleListAdapter.setData(successBean.getData());

        saleListAdapter.setSaleListInter(new SaleListAdapter.SaleListInter() {
            @Override
            public void switchCallback(boolean isForbidon,int position) {
                // isForbidon true means the switch is asking to disable the row; it chooses both
                // the dialog title and whether "0" or "1" is passed on confirm.
                Log.e("DTQ", "isForbidon = " + isForbidon+"  position = "+position);
                String title ;

                if (isForbidon){
                    title = "确定禁用"+successBean.getData().get(position).getUserName()+"吗?";
                }else {
                    title = "确定启用"+successBean.getData().get(position).getUserName()+"吗?";
                }
                // The dialog is stored in customDialog before either button can be pressed, so
                // both listeners dismiss it through that field; each toggle replaces the previous
                // dialog.
                customDialog = new CommonCustomDialog.Builder(SaleListActivity.this)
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
                                customDialog.dismiss();
                                if (isForbidon){
                                    controlSwitchDoctor(successBean.getData().get(position).getUserId(),"0",position);
                                }else {
                                    controlSwitchDoctor(successBean.getData().get(position).getUserId(),"1",position);
                                }
                            }
                        })
                        .create();
                // Tapping outside cannot dismiss the dialog, so the switch is resolved only
                // through Cancel or Confirm.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            }

            @Override
            public void clickDetail(int i) {
                Intent intent = new Intent(SaleListActivity.this,SaleDetailActivity.class);
                intent.putExtra("userId",successBean.getData().get(i).getUserId());//销售ID
                startActivity(intent);
            }

            @Override
            public void clickEdit(int i) {
                Intent intent = new Intent(SaleListActivity.this,AddSaleActivity.class);
                intent.putExtra("userId",successBean.getData().get(i).getUserId());//销售ID
                startActivity(intent);
            }
        });
    }

    //禁用/启用销售
    private void controlSwitchDoctor(String userID, String status, int position) {
        // Only userId goes into the request parameters, and the token-authenticated post goes to
        // DisableAgentSale.
        Map<String, String> param = new HashMap<>();
        param.put("userId", userID);
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.DisableAgentSale, param, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "禁用 response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 changes the list; any other code, and any JSON parse error,
                    // leave the screen unchanged apart from the log.
                    if (jsonObject.optInt("code") == 1) {
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The direction is read from msg. The disable-success text marks
                                // the row through setJinyongPosition and clears the enable marker
                                // with -1, and any other success message does the reverse. For
                                // example, disabling row 3 leaves jinyong = 3 and qiyong = -1.
                                if (msg.equals("禁用成功")) {
                                    saleListAdapter.setJinyongPosition(position);
                                    saleListAdapter.setQiyongPosition(-1);
                                } else {
                                    saleListAdapter.setQiyongPosition(position);
                                    saleListAdapter.setJinyongPosition(-1);
                                }
                                // Re-setting the adapter and notifying a full change rebinds every
                                // row, so the newly set marker positions are applied to the
                                // visible switches.
                                listviewSalelist.setAdapter(saleListAdapter);
                                saleListAdapter.notifyDataSetChanged();
                                Toast.makeText(SaleListActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The fetch callback may still arrive
     * elsewhere, so its UI work is posted again below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateSaleList list){

        AgentManager.getInstance().getSaleList("", new AgentManager.AgentCallback<SaleListBean>() {
            @Override
            public void success(SaleListBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike onCreate, this path calls updateUI even for an empty list and
                        // hides the loading layout only when rows exist.
                        if(successBean.getData().size()!=0){
                            layoutLoading.setVisibility(View.GONE);
                        }
                        updateUI(successBean);
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

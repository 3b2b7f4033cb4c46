/*
 * Shows the user's saved delivery addresses in a list. The user can pick one to return to the
 * calling screen, open one for editing, add a new one, or delete one after confirming.
 * getAddressList fetches the list from the server each time the activity resumes and keeps the
 * parsed response in addressListBean, where the adapter callbacks read the record at the tapped
 * position. Network callbacks touch views only through runOnUiThread. Editing and adding both go
 * to EditAddressActivity, and onResume refreshes the list on return, as it also does after a
 * successful delete.
 */
package com.welnelio.controller.activity.agent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.adapter.agent.AddressListAdapter;
import com.welnelio.controller.bean.agent.AddressListBean;
import com.welnelio.controller.bean.agent.MyAddressBean;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.RequestUtil;
import com.welnelio.controller.utils.StatusBarUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAddressActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.address_listview)
    RecyclerView addressListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * The last successfully parsed list response. The adapter callbacks index its records by
     * position, so it must hold the same data last handed to the adapter.
     */
    private AddressListBean addressListBean;
    private AddressListAdapter addressListAdapter;
    private ArrayList<String> infoList = new ArrayList<>();
    /**
     * Held in a field so the dialog's own button listeners can dismiss it; each delete tap builds
     * a new dialog and replaces the old one.
     */
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_address);
        // Binding must follow setContentView, because the binding looks ids up in the window's
        // view tree.
        ButterKnife.bind(this);

        showStatusBar(true);
        setTitleVisible(true, "选择地址");


        // No request is made here; the first load happens in onResume, which runs right after
        // onCreate.
        initAdapter();
    }

    /**
     * Creates the adapter and registers its three callbacks: edit, item pick and delete. Each
     * callback reads addressListBean at the given position, so all of them depend on a list having
     * been loaded.
     */
    private void initAdapter() {
        addressListAdapter = new AddressListAdapter(addressListview);
        addressListview.setLayoutManager(new LinearLayoutManager(this));
        addressListview.setAdapter(addressListAdapter);
        addressListAdapter.setEditCallback(new AddressListAdapter.EditCallback() {
            @Override
            public void edit(int position) {
                String name = addressListBean.getData().getRecords().get(position).getName();
                String phone = addressListBean.getData().getRecords().get(position).getPhone();
                // Joins the three display names with hyphens; for example, names A, B and C give
                // "A-B-C".
                String shengshiquStr =
                        addressListBean.getData().getRecords().get(position).getProvinceName()
                                + "-" + addressListBean.getData().getRecords().get(position).getCityName()
                                + "-" + addressListBean.getData().getRecords().get(position).getAreaName();
                String detailStr =
                        addressListBean.getData().getRecords().get(position).getAddressInfo();
                String defaultStatus =
                        addressListBean.getData().getRecords().get(position).getDefaultStatus();
                String provice =
                        addressListBean.getData().getRecords().get(position).getProvince();
                String city =
                        addressListBean.getData().getRecords().get(position).getCity();
                String area =
                        addressListBean.getData().getRecords().get(position).getArea();
                String label =
                        addressListBean.getData().getRecords().get(position).getLabel();
                String addressId =
                        addressListBean.getData().getRecords().get(position).getAddressId();

                MyAddressBean addressBean = new MyAddressBean(name, phone, shengshiquStr, detailStr,
                        defaultStatus, provice, city, area, label, addressId);

                // Only the address is passed and no result is expected back; onResume refreshes
                // the list when this screen returns.
                Intent goEditIntent = new Intent(DefaultAddressActivity.this, EditAddressActivity.class);
                goEditIntent.putExtra("addressBean", addressBean);
                startActivity(goEditIntent);
            }
        });
        addressListAdapter.setOnitemClickListener(new AddressListAdapter.ItemClickCallcak() {
            @Override
            public void itemClick(int position) {
                String name = addressListBean.getData().getRecords().get(position).getName();
                String phone = addressListBean.getData().getRecords().get(position).getPhone();
                String shengshiquStr =
                        addressListBean.getData().getRecords().get(position).getProvinceName()
                                + "-" + addressListBean.getData().getRecords().get(position).getCityName()
                                + "-" + addressListBean.getData().getRecords().get(position).getAreaName();
                String detailStr =
                        addressListBean.getData().getRecords().get(position).getAddressInfo();
                String defaultStatus =
                        addressListBean.getData().getRecords().get(position).getDefaultStatus();
                String provice =
                        addressListBean.getData().getRecords().get(position).getProvince();
                String city =
                        addressListBean.getData().getRecords().get(position).getCity();
                String area =
                        addressListBean.getData().getRecords().get(position).getArea();
                String label =
                        addressListBean.getData().getRecords().get(position).getLabel();
                String addressId =
                        addressListBean.getData().getRecords().get(position).getAddressId();

                // Unlike the edit path, this also copies the three separate display names onto the
                // bean. The receiver then gets them individually as well as in the joined string.
                MyAddressBean addressBean = new MyAddressBean(name, phone, shengshiquStr, detailStr,
                        defaultStatus, provice, city, area, label, addressId);
                addressBean.setProvinceName(addressListBean.getData().getRecords().get(position).getProvinceName());
                addressBean.setCityName(addressListBean.getData().getRecords().get(position).getCityName());
                addressBean.setAreaName(addressListBean.getData().getRecords().get(position).getAreaName());

                Intent intent = new Intent();
                intent.putExtra("myAddressBean", addressBean);
                // Returns the chosen address under the key "myAddressBean" to the activity that
                // started this one for a result, then closes.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        addressListAdapter.setOnDeleteListener(new AddressListAdapter.DeleteCallcak() {
            @Override
            public void itemClick(int position) {

                // Deletion waits for confirmation; the negative button only dismisses the dialog.
                customDialog = new CommonCustomDialog.Builder(DefaultAddressActivity.this)
                        .setTitle("确认删除吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        customDialog.dismiss();
                                    }
                                })

                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        customDialog.dismiss();

                                        Map<String, String> params = new HashMap<>();
                                        // The address to delete is identified by the addressId of
                                        // the record at the tapped position.
                                        params.put("addressId",
                                                addressListBean.getData().getRecords().get(position).getAddressId());
                                        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AddressDelete, params,
                                                new RequestUtil.RequestCallBack() {
                                                    @Override
                                                    public void response(String msg) {
                                                        Log.e("DTQ", "delete responde = " + msg);
                                                        try {
                                                            JSONObject object = new JSONObject(msg);
                                                            // A code of 1 counts as success and triggers a full
                                                            // reload. Any other code, or an unparsable body,
                                                            // leaves the list as it was; a JSON error is only
                                                            // printed.
                                                            if (object.optInt("code") == 1) {
                                                                getAddressList();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(IOException e) {

                                                    }

                                                    @Override
                                                    public void exitLogin() {
                                                        // Runs when the session is no longer valid. The
                                                        // flags start LoginActivity in a fresh task and
                                                        // clear the existing one, so pressing back cannot
                                                        // return to this screen.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent =
                                                                        new Intent(DefaultAddressActivity.this, LoginActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                }).create();
                customDialog.show();
            }
        });
    }


    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // Always requests page 1 with a page size of 100, so at most 100 addresses are shown and
        // no further pages are requested.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "100");
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AddressList, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String msg) {
                Log.e("DTQ", "getAddressList = " + msg);

                // Gson parsing runs on the callback's thread; only the view updates are posted to
                // the UI thread.
                final AddressListBean bean = new Gson().fromJson(msg, AddressListBean.class);
                if (bean.getCode() == 1) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading.hide();
                            // Stored on the UI thread, the same thread that runs the adapter
                            // callbacks that read it.
                            addressListBean = bean;
                            // An empty record list shows the no-data text inside the loading
                            // layout and hides the list. Otherwise the loading layout is hidden
                            // and the adapter receives the records.
                            if (addressListBean.getData().getRecords().size() == 0) {
                                tvNodata.setVisibility(View.VISIBLE);
                                addressListview.setVisibility(View.GONE);
                                layoutLoading.setVisibility(View.VISIBLE);
                            } else {
                                layoutLoading.setVisibility(View.GONE);
                                updateListView(addressListBean);
                                addressListview.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading.hide();
                            // For any non-success code, the server's message is shown as-is.
                            Toast.makeText(DefaultAddressActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }

            @Override
            public void onFailure(IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        // A network failure leaves the current list in place; the user only sees
                        // this toast.
                        Toast.makeText(DefaultAddressActivity.this, "加载失败,请检查网络后再试", Toast.LENGTH_SHORT).show();
                    }
                });


            }

            @Override
            public void exitLogin() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent =
                                new Intent(DefaultAddressActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });


    }

    /**
     * Replaces the adapter's data and then sets the same adapter on the RecyclerView again, so the
     * list is laid out afresh with the new records.
     */
    private void updateListView(AddressListBean addressListBean) {
        addressListAdapter.setData(addressListBean.getData().getRecords());
        addressListview.setAdapter(addressListAdapter);

    }

    /**
     * Sizes the status placeholder view to full width and the system status bar's height, then
     * sets the status bar colour to white.
     */
    private void initTopView() {
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = APPUtils.getStatusBarHeight(getResources());
        viewStatus.setLayoutParams(layoutParams);
        StatusBarUtil.setStatusBarColor2(this, R.color.white);
    }

    @OnClick({R.id.rl_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;

            // Opens the editor with no addressBean extra, unlike the edit callback, so it starts
            // without an existing address.
            case R.id.btn_add:

                Intent intent = new Intent(this, EditAddressActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and the return from EditAddressActivity
        // after adding or editing.
        getAddressList();
    }
}

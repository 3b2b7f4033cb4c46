package com.welnelio.controller.activity.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.SaleManagerAdapter;
import com.welnelio.controller.bean.business.AgentRegionBean;
import com.welnelio.controller.bean.business.BSaleBean;
import com.welnelio.controller.bean.business.UpdateSaleBean;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sales management (销售管理) of the business role: the sales list with a name search. The row
 * switch disables or enables a salesperson; 详情 loads the salesperson's regions and opens
 * BAgentDistrictActivity on them, whose save posts UpdateSaleBean and reloads this list; the agent
 * count opens BandSaleActivity, binding the salesperson to agents.
 */
public class SaleManagerActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.clinic_listview)
    RecyclerView saleListView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    private SaleManagerAdapter saleManagerAdapter;
    private CommonCustomDialog customDialog;
    private String userName = "";
    private int requestpagenum = 1;
    /**
     * Bumped by every reload; a reply asked for under an older value is dropped.
     */
    private int reloadGen = 0;
    /**
     * Set when a page comes back with fewer than the 30 rows asked for; BSaleBean carries no page
     * count.
     */
    private boolean isLastPage = false;
    /**
     * Rows of every page loaded so far; positions from the adapter index into this list.
     */
    private List<BSaleBean.DataDTO.RecordsDTO> saleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_manager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The layout has its own back and search row.
        setTitleVisible(false, "");
        showStatusBar(true);

        saleManagerAdapter = new SaleManagerAdapter(saleListView);
        saleListView.setLayoutManager(new LinearLayoutManager(this));
        saleListView.setAdapter(saleManagerAdapter);
        saleManagerAdapter.setDoctorInter(new SaleManagerAdapter.DoctorInter() {
            @Override
            public void switchCallback(boolean zt, int position) {
                // true: the row is enabled (switch not selected), so the tap disables it; false
                // enables it again.
                String title;
                if (zt) {
                    title = "确定禁用" + saleList.get(position).getUserName() + "吗?";
                } else {
                    title = "确定启用" + saleList.get(position).getUserName() + "吗?";
                }
                customDialog = new CommonCustomDialog.Builder(SaleManagerActivity.this)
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
                                jinyongSale(saleList.get(position).getUserId());
                            }
                        })
                        .create();
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            }

            @Override
            public void clickDetail(int position) {
                seeRegion(saleList.get(position).getUserId());
            }

            // A tap on the row's agent count: which agents this salesperson serves.
            @Override
            public void clickEdit(int position) {
                Intent intent = new Intent(SaleManagerActivity.this, BandSaleActivity.class);
                intent.putExtra("userId", saleList.get(position).getUserId());
                startActivity(intent);
            }
        });

        saleListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                if (isLastPage) {
                    saleManagerAdapter.setLoadState(saleManagerAdapter.LOADING_END);
                } else {
                    saleManagerAdapter.setLoadState(saleManagerAdapter.LOADING);
                    requestpagenum++;
                    getSaleList();
                }
            }

            @Override
            public void onDownRefreshMore() {

            }
        });

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change searches again from page 1.
                userName = s.toString();
                reload();
            }
        });

        getSaleList();
    }

    /** Back from BandSaleActivity: the agent counts may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    private void reload() {
        reloadGen++;
        requestpagenum = 1;
        isLastPage = false;
        getSaleList();
    }

    /**
     * Loads page requestpagenum of the sales whose name matches the search text and appends it.
     */
    private void getSaleList() {
        final int page = requestpagenum;
        final int gen = reloadGen;
        BusinessManager.getInstance().getSaleList("", userName, "", new BusinessManager.BusinessCallback<BSaleBean>() {
            @Override
            public void success(BSaleBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != reloadGen) {
                            return;
                        }
                        if (page == 1 && successBean.getData().getRecords().size() == 0) {
                            isLastPage = true;
                            saleList.clear();
                            saleManagerAdapter.setData(saleList);
                            tvNodata.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.VISIBLE);
                            loading.hide();
                        } else {
                            layoutLoading.setVisibility(View.GONE);
                            isLastPage = successBean.getData().getRecords().size() < 30;
                            if (page == 1) {
                                // a first page replaces the rows, whichever reload asked for it
                                saleList.clear();
                            }
                            saleList.addAll(successBean.getData().getRecords());
                            saleManagerAdapter.setData(saleList);
                            saleManagerAdapter.setLoadState(saleManagerAdapter.LOADING_COMPLETE);
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        if (gen == reloadGen && page > 1 && requestpagenum == page) {
                            requestpagenum--;
                        }
                    }
                });
            }
        }, page + "");
    }

    /**
     * BsaleUserDisable takes only the userId; the list is reloaded to show the new state.
     */
    private void jinyongSale(String userId) {
        BusinessManager.getInstance().jinyongSale(userId, new BusinessManager.BusinessCallback<String>() {
            @Override
            public void success(String successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleManagerActivity.this, successBean, Toast.LENGTH_SHORT).show();
                        reload();
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * getBsaleReassignRegionSearch caches the regions where BAgentDistrictActivity reads them; the
     * userId extra makes that screen save through the sale path.
     */
    private void seeRegion(String userId) {
        BusinessManager.getInstance().getBsaleReassignRegionSearch(userId, new BusinessManager.BusinessCallback<AgentRegionBean>() {
            @Override
            public void success(AgentRegionBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SaleManagerActivity.this, BAgentDistrictActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SaleManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Posted by BAgentDistrictActivity after a salesperson's regions were saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateSaleBean updateSaleBean) {
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged, searchable list of records loaded through UserInfoManager.exchangeList and lets
 * the user act on each row. Every fetch goes through getHuanHuoList, which appends the returned
 * page to mExchangBean and hands that list to the adapter. A new search, a successful TihuanDanhao
 * call, a successful shouhuo call and an UpdateHuanhuo event each clear the list, bump
 * listGeneration and restart at page 1. Scrolling to the end asks for the next page until sumpage
 * is reached. Adapter callbacks index mExchangBean by row position, and the number dialog can
 * start a camera scan whose result is written back into that same dialog.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.HuanHuoLogActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.controller.adapter.HuanHuoListAdapter;
import com.welnelio.controller.bean.ExchangBean;
import com.welnelio.controller.bean.agent.UpdateHuanhuo;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeManagerActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    /**
     * Last page requested, sent to the server as a string. It is reset to 1 whenever the list is
     * rebuilt and raised by one for each scroll-triggered load.
     */
    private int requestpagenum = 1;
    /**
     * Page count from the latest non-empty response. Starting at 1 means a scroll before any
     * result arrives ends at LOADING_END instead of requesting page 2.
     */
    private int sumpage = 1;
    /**
     * Holds every loaded page in order. Its indices are the row positions the adapter passes back,
     * so it must stay in step with what the adapter shows.
     */
    private List<ExchangBean.DataDTO.RecordsDTO> mExchangBean = new ArrayList<>();
    /**
     * Bumped whenever the list is emptied for a new load; responses from older loads are ignored.
     */
    private int listGeneration;

    /**
     * Holds only the most recently opened number dialog. Scan results and the ensure callback act
     * on whichever dialog this field holds at that moment.
     */
    private BeiZhuDialog beiZhuDialog;

    private HuanHuoListAdapter huanHuoListAdapter;

    /**
     * Kept so each button handler can dismiss the dialog it belongs to.
     */
    private CommonCustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_manager);
        showStatusBar(true);
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; update receives UpdateHuanhuo events only while the
        // activity is registered.
        EventBus.getDefault().register(this);

        // Initial load with page 1 and empty strings for the name, status and time arguments.
        getHuanHuoList("","","",""+requestpagenum);

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit searches from page 1; clearing the field reloads the unfiltered list.
                // Cleared first so the search results replace the list instead of being
                // appended.
                mExchangBean.clear();
                listGeneration++;
                requestpagenum = 1;
                // The typed text becomes the name filter and the other filters stay empty. Each
                // keystroke starts a request, but listGeneration lets only the newest request's
                // result be applied.
                getHuanHuoList(editable.toString(),"","",""+requestpagenum);
            }
        });

        huanHuoListAdapter = new HuanHuoListAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(this));
        clinicListview.setAdapter(huanHuoListAdapter);
        //查看详情
        huanHuoListAdapter.setSeeDetail(new HuanHuoListAdapter.SeeDetail() {
            @Override
            public void seeDetal(int position) {
                // Position indexes mExchangBean directly, which works because the adapter was
                // handed this same list.
                ExchangBean.DataDTO.RecordsDTO recordsDTO = mExchangBean.get(position);
                Intent intent = new Intent(ExchangeManagerActivity.this, HuanHuoActivity.class);
                intent.putExtra("isSee",true);
                // Putting the record into the Intent means RecordsDTO must be Serializable or
                // Parcelable.
                intent.putExtra("recordsDTO",recordsDTO);
                startActivity(intent);
            }

            @Override
            public void seeKuaidi(int position) {
                //跳转至顺丰
                Intent intent = new Intent(ExchangeManagerActivity.this, SFActivity.class);
                intent.putExtra("sfid",mExchangBean.get(position).getExpressNumber());
                startActivity(intent);
            }

            @Override
            public void shenhe(int position) {
                //审核
                ExchangBean.DataDTO.RecordsDTO recordsDTO = mExchangBean.get(position);
                Intent intent = new Intent(ExchangeManagerActivity.this, HuanHuoActivity.class);
                intent.putExtra("isSee",true);
                intent.putExtra("recordsDTO",recordsDTO);
                // Differs from seeDetal only by the added isShenhe flag; isSee is still true.
                intent.putExtra("isShenhe",true);
                startActivity(intent);
            }
        });
        //确认收货回调
        huanHuoListAdapter.setShouhuo(new HuanHuoListAdapter.Shouhuo() {
            @Override
            public void shouhuo(int position) {
                String recordId = mExchangBean.get(position).getRecordId();
                // Nothing is sent yet; AgentManager.shouhuo is called only from the dialog's
                // positive button.
                showMDialog("确认收货吗？",recordId);
            }
        });
        //返回
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //换货日志
        huanHuoListAdapter.setHuanHuoLog(new HuanHuoListAdapter.HuanHuoLog() {
            @Override
            public void seeLog(String recordId) {
                Intent intent = new Intent(ExchangeManagerActivity.this, HuanHuoLogActivity.class);
                intent.putExtra("recordId",recordId);
                startActivity(intent);
            }
        });
        huanHuoListAdapter.setTiHuanDanhao(new HuanHuoListAdapter.TiHuanDanhao() {
            @Override
            public void tihuanDanhao(String recordId) {
                showFahuoDialog(recordId);
            }

            @Override
            public void copy(int position) {
                ClipboardManager cm = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the row's express number as plain text through the clipboard service.
                cm.setText(mExchangBean.get(position).getExpressNumber());
                Toast.makeText(ExchangeManagerActivity.this, "快递单号复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        clinicListview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // Example: with sumpage 3, the loads at pages 1 and 2 each request the next page.
                // Once requestpagenum reaches 3, the footer switches to LOADING_END and nothing
                // more is fetched.
                if (requestpagenum >= sumpage) {
                    huanHuoListAdapter.setLoadState(huanHuoListAdapter.LOADING_END);
                } else {
                    huanHuoListAdapter.setLoadState(huanHuoListAdapter.LOADING);
                    requestpagenum++;
                    // Passes the current search text so later pages keep page 1's filter. There is
                    // no generation bump here, so this page is appended to the existing list.
                    getHuanHuoList(searchName.getText().toString(),"","",""+requestpagenum);
                }
            }

            @Override
            public void onDownRefreshMore() {

            }
        });

    }

    /**
     * Builds a new input dialog for a record and stores it in beiZhuDialog, so that a later scan
     * result can be written into it. The record id is captured by the ensure callback.
     */
    private void showFahuoDialog(String recordId) {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String str) {
                // Reads the number from the dialog itself. An empty entry shows a toast and sends
                // no request.
                if (TextUtils.isEmpty(beiZhuDialog.getInputTxt())) {
                    Toast.makeText(ExchangeManagerActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the list is rebuilt from page 1 with the current search text. On
                // failure the dialog is still closed and the server message is shown. Both paths
                // switch to the UI thread because they touch views.
                BusinessManager.getInstance().TihuanDanhao(recordId,beiZhuDialog.getInputTxt().toString(), new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(ExchangeManagerActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                mExchangBean.clear();
                                listGeneration++;
                                requestpagenum = 1;
                                getHuanHuoList(searchName.getText().toString(),"","",""+requestpagenum);
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(ExchangeManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
            @Override
            public void saoma() {
                //申请摄像头
                checkCameraPermissions();
            }
        });
        beiZhuDialog.show();
        beiZhuDialog.showFactoryInputDanhao(true);
        beiZhuDialog.showBeizhu(false);
        beiZhuDialog.showSamoma(true);
        beiZhuDialog.setHint("请输入单号");
        beiZhuDialog.setTitle("替换单号");
    }

    /**
     * Scans at once if the camera permission is already held. Otherwise it asks for the permission
     * and scans only once it is granted; a denial leaves the dialog open with no scan.
     */
    private void checkCameraPermissions(){
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    startScan(CaptureActivity.class, "扫描顺丰二维码");
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, new String[]{Manifest.permission.CAMERA});
        } else {
            Log.e("DTQ", "有权限");
            startScan(CaptureActivity.class, "扫描顺丰二维码");
        }
    }

    /**
     * 扫描跳转Activity RequestCode
     */
    public static final int REQUEST_CODE_SCAN = 0x0001;

    /**
     * Opens the scanner for a single result, with continuous scanning off, using custom enter and
     * exit animations. The result comes back to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> zClass, String title) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.in, R.anim.out);
        Intent intent = new Intent(this, zClass);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, compat.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, a missing result Intent and other request codes are ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (REQUEST_CODE_SCAN == requestCode) {
                String result = data.getStringExtra("result");
                Log.e("DTQ", "scan result = " + result);
                handleSF(result);
            }
        }
    }

    /**
     * 从扫码结果中截取顺丰单号，京东单号直接填入
     */
    private void handleSF(String result) {
        // The SF check runs first, so a result containing both SF and JD is treated as SF.
        // Example: for abSF12','k6x, start is 2 and end is 6, giving SF12. If the marker is
        // missing, indexOf returns -1 and the text runs to the end of the string; the same happens
        // if the marker lies before SF.
        if (result.contains("SF")){
            int start = result.indexOf("SF");
            int end = result.indexOf("','k6");
            Log.e("DTQ", "start = " + start + "  end = " + end);
            if (end < start) {
                end = result.length();
            }
            String startStr = result.substring(start, end);
            Log.e("DTQ", "startStr = " + startStr);
            beiZhuDialog.setText(startStr);
        } else if (result.contains("JD")){
            // A result containing JD but not SF is used whole, without trimming.
            beiZhuDialog.setText(result);
        }else {
            Toast.makeText(this, "仅支持顺丰或京东快递", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads one page, shows the loading indicator, and applies the result only if no reset
     * happened meanwhile. Example: page 2 is requested at generation 4, then the user types and
     * the generation moves to 5. When page 2 arrives, 4 is not 5, so it is dropped instead of
     * being appended to the new search results.
     */
    private void getHuanHuoList(String name,String status,String time,String pagenum) {
        final int generation = listGeneration;

        loading.show();
        layoutLoading.setVisibility(View.VISIBLE);

        UserInfoManager.getInstance().exchangeList(name,status,time,pagenum,"30", new UserInfoManager.ExchangCallback() {
            @Override
            public void exchangeListResult(ExchangBean exchangBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != listGeneration) {
                            return;
                        }
                        loading.hide();
                        // On an empty page, layoutLoading stays visible and tvNodata is shown.
                        // sumpage and the list keep their earlier values.
                        if (exchangBean.getData().getRecords().size() > 0) {
                            layoutLoading.setVisibility(View.GONE);
                            // Refreshed on every non-empty page, so onUpLoadMore compares against
                            // the latest reported count.
                            sumpage = exchangBean.getData().getPages();
                            //分页加载
                            mExchangBean.addAll(exchangBean.getData().getRecords());
                            huanHuoListAdapter.setData(mExchangBean);
                            // Page 1 reattaches the adapter, so a new list starts at the top; a
                            // later page leaves the list where it was scrolled.
                            if ("1".equals(pagenum)) {
                                clinicListview.setAdapter(huanHuoListAdapter);
                            }

                        } else {
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void fail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the loading layout is hidden and the message is shown; the
                        // list and page counters are left as they were.
                        loading.hide();
                        layoutLoading.setVisibility(View.GONE);
                        Toast.makeText(ExchangeManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Events are delivered on the main thread, so the reset can touch views and the list directly.
     * Each event reloads page 1 with the current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateHuanhuo updateHuanhuo){
        mExchangBean.clear();
        listGeneration++;
        requestpagenum = 1;
        getHuanHuoList(searchName.getText().toString(),"","",""+requestpagenum);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks for confirmation before calling AgentManager.shouhuo with the given id. On success the
     * list is rebuilt from page 1; on failure only the message is shown.
     */
    private void showMDialog(String msg,String id){
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                        AgentManager.getInstance().shouhuo(id, new AgentManager.AgentCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        mExchangBean.clear();
                                        listGeneration++;
                                        requestpagenum = 1;
                                        getHuanHuoList(searchName.getText().toString(),"","",""+requestpagenum);
                                        Toast.makeText(ExchangeManagerActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ExchangeManagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                    }
                })
                .create();

        // Tapping outside does not close the dialog; it closes through its two buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}

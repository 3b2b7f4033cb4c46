/*
 * Lists order rows for the signed-in role and lets the user act on each one: open details, track
 * or copy an express number, ship with an express number, replace a number, confirm receipt, or
 * confirm payment. ControllerConfig.roleID picks the data path: "600000" loads rows through
 * BusinessManager.getDuiZhangDetail into DuiZhangDetailAdapter, and any other role loads through
 * AgentManager.getDingHuoDanList into DingHuoDanAdapter, both through getDinghuodanList. Every
 * reload reads the search text, status tab and page number from fields, so the tabs and the search
 * box reset the page to 1 before reloading. Network callbacks switch back with runOnUiThread
 * before they touch views. A camera scan started from a dialog comes back through onActivityResult
 * and handleSF, which writes the express number into the current beiZhuDialog.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.content.ClipboardManager;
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
import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.center.BeiZhuDialog;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.controller.adapter.agent.DingHuoDanAdapter;
import com.welnelio.controller.adapter.agent.DuiZhangDetailAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DingHuoDanBean;
import com.welnelio.controller.bean.business.BDuiZhangDetailBean;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.EndlessRecyclerOnScrollListener;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging, filter and dialog state that the callbacks registered in onCreate read and
 * update.
 */
public class DingHuoDanActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.list_dinghuodan_list)
    RecyclerView listDinghuodanList;
    /**
     * Bound to tv_confirm; onClick treats this view as the status "1" tab, and roles containing
     * "700000" relabel it.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_weizhifu;
    /**
     * Bound to tv_comlete, the status "2" tab; onCreate makes it visible only when roleID contains
     * "700000".
     */
    @BindView(R.id.tv_comlete)
    TextView tv_yizhifu;
    /**
     * Bound to tv_handle, the tab that clears expressStatus so every status is requested.
     */
    @BindView(R.id.tv_handle)
    TextView tv_all;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.search_name)
    EditText searchName;
    /**
     * Tab whose status is "3" for roles containing "700000" and "0" for every other role.
     */
    @BindView(R.id.tv_ywc)
    TextView tv_ywc;
    /**
     * Created and given its callbacks for every role, but attached to the RecyclerView only when
     * roleID is not "600000".
     */
    private DingHuoDanAdapter dingHuoDanAdapter;
    /**
     * Created and attached only for role "600000", so it stays null for other roles; its uses in
     * onCreate, onUpLoadMore and getDinghuodanList sit behind that same role check.
     */
    private DuiZhangDetailAdapter duiZhangDetailAdapter;

    /**
     * One-based page number sent as a string with each list request; tab clicks and searches reset
     * it to 1, and only onUpLoadMore raises it.
     */
    private int requestpagenum = 1;
    /**
     * Page count from the last response that had records; an empty response leaves it as it was,
     * and it starts at 1.
     */
    private int sumpage = 1;

    private BeiZhuDialog tihuanDialog;
    /**
     * Last response on the agent path, stored even when it has no records; huanHuo reads its rows
     * by adapter position.
     */
    private DingHuoDanBean mDingHuoDanBean;

    /**
     * Status filter sent on the agent path: "" for all, "1", "2", or "3"/"0" from tv_ywc. The
     * "600000" path does not send it.
     */
    private String expressStatus = "";
    /**
     * Rows handed to DingHuoDanAdapter; each non-empty response replaces its contents with that
     * page's records, and copy and showYamoDialog index into it by position.
     */
    private List<DingHuoDanBean.DataDTO.RecordsDTO> recordsDTOList = new ArrayList<>();

    /**
     * Shared by showYamoDialog and showDialog; their button handlers dismiss whichever dialog was
     * built last.
     */
    private CommonCustomDialog customDialog;
    /**
     * Filled by sureFukuan from the tapped row, together with agentClinicId and reconciliationName
     * below.
     */
    private String id;
    private String agentClinicId;
    String reconciliationName;
    /**
     * Reused buffer for payment ids; sureFukuan clears it and adds one id, so showDialog gets a
     * one-element array on that path.
     */
    private List<String> idList = new ArrayList<>();

    /**
     * A new dialog is built for each ship or replace action; handleSF writes scanned numbers into
     * whichever one was built last.
     */
    private BeiZhuDialog beiZhuDialog;//编辑弹框
    /**
     * Last "600000" response that had records; seeDetail and sureFukuan read rows from it by
     * adapter position.
     */
    private BDuiZhangDetailBean bDuiZhangDetailBean;
    /**
     * Rows handed to DuiZhangDetailAdapter; cleared before each refill and by every tab click.
     */
    private List<BDuiZhangDetailBean.DataDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    /**
     * Current search text. A response whose request used different text is dropped, so a slow
     * earlier search cannot overwrite a newer one.
     */
    private String caseName = "";

    /**
     * Binds views, chooses the adapter by role, wires every row callback, and sends the first load
     * before the scroll listener is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_huo_dan);
        ButterKnife.bind(this);
        showStatusBar(true);
        dingHuoDanAdapter = new DingHuoDanAdapter(listDinghuodanList);
        listDinghuodanList.setLayoutManager(new LinearLayoutManager(this));
        // The role is matched exactly here but by substring in the "700000" check below.
        if (ControllerConfig.roleID.equals("600000")) {
            duiZhangDetailAdapter = new DuiZhangDetailAdapter(listDinghuodanList);
            listDinghuodanList.setAdapter(duiZhangDetailAdapter);
            duiZhangDetailAdapter.setDuizhangDetailCallback(new DuiZhangDetailAdapter.DuizhangDetailCallBack() {
                @Override
                public void seeDetail(int position) {
                    Intent intent = new Intent(DingHuoDanActivity.this, DingHuoDanDetailActivity.class);
                    // Sends the row's caseId under "caseId", while the agent path's seeDetail
                    // sends an "id" extra to the same DingHuoDanDetailActivity.
                    intent.putExtra("caseId", bDuiZhangDetailBean.getData().getRecords().get(position).getCaseId());
                    startActivity(intent);
                }

                @Override
                public void sureFukuan(int position) {
                    // position indexes bDuiZhangDetailBean, which getDinghuodanList sets from the
                    // same response whose rows it gave the adapter.
                    id = bDuiZhangDetailBean.getData().getRecords().get(position).getId();
                    agentClinicId = bDuiZhangDetailBean.getData().getRecords().get(position).getAgentId();
                    reconciliationName = bDuiZhangDetailBean.getData().getRecords().get(position).getReconciliationName();
                    idList.clear();
                    idList.add(bDuiZhangDetailBean.getData().getRecords().get(position).getId());
                    // idList becomes a String[] sized to its contents, which here is this one
                    // row's id.
                    showDialog(idList.toArray(new String[idList.size()]));
                }
            });
            duiZhangDetailAdapter.setTihuan(new DuiZhangDetailAdapter.Tihuan() {
                @Override
                public void tihuan(String id) {
                    showFahuoDialog(id);
                }
            });

            duiZhangDetailAdapter.setWuiu(new DuiZhangDetailAdapter.SeeWuliu() {
                @Override
                public void seeWuliu(String sfid) {
                    // Opens SFActivity with the tracking number under "sfid", the same way the
                    // agent adapter's seeKuaiDi does.
                    Intent intent1  = new Intent(DingHuoDanActivity.this,SFActivity.class);
                    intent1.putExtra("sfid",sfid);
                    startActivity(intent1);
                }
            });
        } else {
            listDinghuodanList.setAdapter(dingHuoDanAdapter);
        }

        // For "700000" roles the status "2" tab appears and two tab labels change; of the status
        // codes sent, only tv_ywc's changes.
        if (ControllerConfig.roleID.contains("700000")) {
            tv_yizhifu.setVisibility(View.VISIBLE);
            tv_weizhifu.setText("待发货");
            tv_ywc.setText("已完成");
        }
        // First load: page 1 with caseName "" and expressStatus "", which passes the stale check
        // because the caseName field is also "".
        getDinghuodanList("", expressStatus);
        dingHuoDanAdapter.setSeeDetailCallBack(new DingHuoDanAdapter.SeeDetailInter() {
            @Override
            public void seeDetail(String id) {
                Intent intent = new Intent(DingHuoDanActivity.this, DingHuoDanDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        dingHuoDanAdapter.setKuaiDilInterCallBack(new DingHuoDanAdapter.KuaiDilInter() {
            @Override
            public void seeKuaiDi(String shunfenghao) {
                Intent intent = new Intent(DingHuoDanActivity.this, SFActivity.class);
                intent.putExtra("sfid",shunfenghao);
                startActivity(intent);
            }
        });
        dingHuoDanAdapter.setHuanHuoCallBack(new DingHuoDanAdapter.HuanHuoInter() {
            @Override
            public void huanHuo(String caseId, int pos) {
                Intent intent = new Intent(DingHuoDanActivity.this, HuanHuoActivity.class);
                intent.putExtra("caseId", caseId);
                // Name, id and status name come from mDingHuoDanBean at pos, the response that
                // filled the adapter.
                intent.putExtra("caseName", mDingHuoDanBean.getData().getRecords().get(pos).getCaseName());
                intent.putExtra("id", mDingHuoDanBean.getData().getRecords().get(pos).getId());
                intent.putExtra("status",mDingHuoDanBean.getData().getRecords().get(pos).getTreatmentStatusName());
                startActivity(intent);
            }
        });
        dingHuoDanAdapter.setTihuan(new DingHuoDanAdapter.Tihuan() {
            @Override
            public void tihuan(String id) {
                showFahuoDialog(id);
            }

            @Override
            public void copy(int pos) {
                ClipboardManager manager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The number comes from recordsDTOList, the list last handed to the adapter, so
                // pos has to match its current rows.
                manager.setText(recordsDTOList.get(pos).getExpressNumber());
                Toast.makeText(DingHuoDanActivity.this, "快递单号复制成功", Toast.LENGTH_SHORT).show();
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
                // Each edit resets to page 1 and stores caseName before requesting, so this
                // request's captured text matches the field and passes the stale check, while
                // replies to earlier text are ignored.
                requestpagenum = 1;
                if (TextUtils.isEmpty(s)) {
                    caseName = "";
                    getDinghuodanList("", expressStatus);
                } else {
                    caseName = s.toString();
                    getDinghuodanList(s.toString(), expressStatus);
                }
            }
        });
        dingHuoDanAdapter.setFahuoInterCallBack(new DingHuoDanAdapter.FahuoInter() {
            @Override
            public void fahuo(String id, int pos, String treatmentId) {
                // A new dialog for each tap, kept in the field so a scan started from it lands in
                // its input box.
                beiZhuDialog = new BeiZhuDialog(DingHuoDanActivity.this);
                beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
                    @Override
                    public void saoma() {
                        checkCameraPermissions();
                    }
                });
                beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
                    @Override
                    public void ensure(String beizhu) {
                        Map<String, String> map = new HashMap<>();
                        // treatmentId goes under "id" and the adapter's id under "caseId". Unlike
                        // showFahuoDialog, an empty express number is not stopped here and is sent
                        // as is.
                        map.put("id", treatmentId);
                        map.put("caseId", id);
                        map.put("expressNumber", beiZhuDialog.getInputTxt().toString());
                        map.put("remarks", beizhu);
                        RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.DeliverGoods, map, new RequestUtil.RequestCallBack() {
                            @Override
                            public void response(String result) {
                                Log.e("DTQ", "发货 = " + result);
                                // Parsing happens on the callback thread; a parse failure is only
                                // printed, and the dialog stays open with no toast.
                                try {
                                    JSONObject jsonObject = new JSONObject(result);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only code 1 reloads the list; any other code still
                                            // closes the dialog and shows the server's msg.
                                            if (jsonObject.optInt("code") == 1) {
                                                getDinghuodanList(caseName, expressStatus);
                                            }
                                            beiZhuDialog.dismiss();
                                            Toast.makeText(DingHuoDanActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        beiZhuDialog.dismiss();
                                        Toast.makeText(DingHuoDanActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            // Left empty, so this callback does nothing on that path.
                            @Override
                            public void exitLogin() {

                            }
                        });
                    }
                });
                // The title and the express-number input are set after show().
                beiZhuDialog.show();
                beiZhuDialog.setTitle("发货信息");
                beiZhuDialog.showFactoryInputDanhao(true);
            }
        });
        dingHuoDanAdapter.setShouYamoInter(new DingHuoDanAdapter.ShouYamoInter() {
            @Override
            public void shouYamo(String id, int pos) {
                showYamoDialog(id, pos);
            }
        });


        // Paging for both adapters; requestpagenum grows only while it is below sumpage.
        listDinghuodanList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onUpLoadMore() {
                Log.e("DTQ", "上拉加载  requestpagenum = " + requestpagenum);
                // Example: with sumpage 3 and requestpagenum 2, the state becomes LOADING and page
                // 3 is requested; at page 3 the state becomes LOADING_END and page 3 is requested
                // again.
                if (ControllerConfig.roleID.equals("600000")) {
                    // sumpage is set from responses with records, in either branch.
                    if (requestpagenum >= sumpage) {
                        duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING_END);
                    } else {
                        duiZhangDetailAdapter.setLoadState(duiZhangDetailAdapter.LOADING);
                        requestpagenum++;
                    }
                } else {
                    if (requestpagenum >= sumpage) {
                        dingHuoDanAdapter.setLoadState(dingHuoDanAdapter.LOADING_END);
                    } else {
                        dingHuoDanAdapter.setLoadState(dingHuoDanAdapter.LOADING);
                        requestpagenum++;
                    }
                }
                // Tab switches and searches start again at page 1; reloads after an action
                // request whatever page was last reached.
                getDinghuodanList(caseName, expressStatus);
            }

            @Override
            public void onDownRefreshMore() {

            }
        });
    }

    /**
     * Asks the user to confirm receipt. On success it marks row pos as isSend "3" in place and
     * redraws without a reload; either outcome closes the dialog and shows the returned message.
     */
    private void showYamoDialog(String id, int pos) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认收货吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusinessManager.getInstance().shouYamo(id, new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        Toast.makeText(DingHuoDanActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                        // pos has to still point at the same row, since a reload
                                        // between opening the dialog and this reply replaces
                                        // recordsDTOList.
                                        recordsDTOList.get(pos).setIsSend("3");
                                        dingHuoDanAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Payment confirmation: the dialog closes before the request rather than on its result, and
     * touching outside does not dismiss it.
     */
    private void showDialog(String[] ids) {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认付款吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        BusinessManager.getInstance().piliangFukuan(ids, new BusinessManager.BusinessCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                // Reloads the list shown (the stored row's id is a purchase
                                // order's, not the reconciliation id getDuizhangDetail filters by).
                                getDinghuodanList(caseName, expressStatus);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DingHuoDanActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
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
                }).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Loads the current page of rows filtered by id, agent, reconciliation name and search text
     * straight into DuiZhangDetailAdapter. Unlike getDinghuodanList, it has no stale check and no
     * empty view, and it stores the response even when it is empty.
     */
    private void getDuizhangDetail(String id, String agentClinicId, String reconciliationName, String caseName) {
        BusinessManager.getInstance().getDuiZhangDetail(id, caseName, agentClinicId, reconciliationName, requestpagenum + "", new BusinessManager.BusinessCallback<BDuiZhangDetailBean>() {
            @Override
            public void success(BDuiZhangDetailBean successBean) {
                bDuiZhangDetailBean = successBean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        duiZhangDetailAdapter.setData(successBean.getData().getRecords());
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Requests page requestpagenum on the role's path. On records, each branch shows them and
     * updates sumpage; on none, it hides the list and shows the no-data view. The parameters
     * shadow the fields of the same names.
     */
    public void getDinghuodanList(String caseName, String expressStatus) {
        if (ControllerConfig.roleID.equals("600000")) {
            // Only caseName and the page are sent on this path; the expressStatus parameter is
            // ignored, so a tab click here only reloads page 1 with the same search.
            BusinessManager.getInstance().getDuiZhangDetail("", caseName, "", "", requestpagenum + "", new BusinessManager.BusinessCallback<BDuiZhangDetailBean>() {
                @Override
                public void success(BDuiZhangDetailBean successBean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The field is reached through DingHuoDanActivity.this because the
                            // parameter shadows it. Example: typing "ab" then "abc" sends two
                            // requests; if the "ab" reply arrives last, it is discarded.
                            if (!caseName.equals(DingHuoDanActivity.this.caseName)) {
                                return;
                            }
                            recordsDTOS.clear();
                            if (successBean.getData().getRecords().size() == 0) {
                                listDinghuodanList.setVisibility(View.INVISIBLE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                // Empty result: the list is hidden, the no-data text is shown, and
                                // the loading layout is made visible with its indicator stopped;
                                // sumpage and bDuiZhangDetailBean keep their previous values.
                                layout_loading.setVisibility(View.VISIBLE);
                                loading.hide();
                            } else {
                                listDinghuodanList.setVisibility(View.VISIBLE);
                                sumpage = successBean.getData().getPages();
                                recordsDTOS.addAll(successBean.getData().getRecords());
                                duiZhangDetailAdapter.setData(recordsDTOS);
                                // Kept so seeDetail and sureFukuan can map adapter positions back
                                // to this response.
                                bDuiZhangDetailBean = successBean;
                                layout_loading.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void fail(String errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            AgentManager.getInstance().getDingHuoDanList(caseName, "", "", expressStatus, requestpagenum + "", new AgentManager.AgentCallback<DingHuoDanBean>() {
                @Override
                public void success(DingHuoDanBean successBean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!caseName.equals(DingHuoDanActivity.this.caseName)) {
                                return;
                            }
                            // Stored before the empty check, so huanHuo reads even an empty
                            // response.
                            mDingHuoDanBean = successBean;
                            if (successBean.getData().getRecords().size() == 0) {
                                listDinghuodanList.setVisibility(View.INVISIBLE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                layout_loading.setVisibility(View.VISIBLE);
                                loading.hide();
                            } else {
                                listDinghuodanList.setVisibility(View.VISIBLE);
                                sumpage = successBean.getData().getPages();
                                recordsDTOList.clear();
                                recordsDTOList.addAll(successBean.getData().getRecords());
                                dingHuoDanAdapter.setData(recordsDTOList);
                                dingHuoDanAdapter.notifyDataSetChanged();
                                layout_loading.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void fail(String errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

    }

    /**
     * Each status tab sets expressStatus, clears recordsDTOS, resets to page 1, reloads with the
     * current search text, and colours itself common_orange while turning the others black.
     */
    @OnClick({R.id.layout_back, R.id.tv_comlete, R.id.tv_confirm, R.id.tv_handle, R.id.tv_ywc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_comlete://已付款
                expressStatus = "2";
                recordsDTOS.clear();
                requestpagenum = 1;
                getDinghuodanList(caseName, expressStatus);
                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_weizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_yizhifu.setTextColor(getResources().getColor(R.color.common_orange));
                tv_ywc.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_ywc:
                if (ControllerConfig.roleID.contains("700000")) {
                    expressStatus = "3";
                } else {
                    expressStatus = "0";
                }
                recordsDTOS.clear();
                requestpagenum = 1;
                getDinghuodanList(caseName, expressStatus);
                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_weizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_yizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_ywc.setTextColor(getResources().getColor(R.color.common_orange));
                break;
            case R.id.tv_confirm://未付款/待发货
                expressStatus = "1";
                recordsDTOS.clear();
                requestpagenum = 1;
                getDinghuodanList(caseName, expressStatus);
                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_weizhifu.setTextColor(getResources().getColor(R.color.common_orange));
                tv_yizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_ywc.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_handle://全部

                expressStatus = "";
                recordsDTOS.clear();
                requestpagenum = 1;
                getDinghuodanList(caseName, expressStatus);
                tv_all.setTextColor(getResources().getColor(R.color.common_orange));
                tv_weizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_yizhifu.setTextColor(getResources().getColor(R.color.black));
                tv_ywc.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Starts the scanner at once when camera permission is already held; otherwise it asks through
     * PermissionsUtil and starts only on grant, and a denial does nothing.
     */
    private void checkCameraPermissions() {
        int code = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (code != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // 权限被用户同意
                    startScan(CaptureActivity.class, "扫描顺丰二维码");
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // 权限被用户拒绝了
                }
            }, Manifest.permission.CAMERA);
        } else {
            Log.e("DTQ", "有权限");
            startScan(CaptureActivity.class, "扫描顺丰二维码");
        }
    }

    /**
     * Opens the scanner for a result with custom enter and exit animations, a title, and
     * key_continuous_scan set to false.
     */
    private void startScan(final Class<?> cls, String title) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                this, R.anim.in, R.anim.out);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN,
                optionsCompat.toBundle());
    }


    /**
     * Request code that onActivityResult matches to send a scan on to handleSF.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled scans and other request codes are ignored.
        if (resultCode == -1) {
            if (data != null && requestCode == REQUEST_CODE_SCAN) {
                String result = data.getStringExtra("result");
                Log.e("DTQ", "scan result = " + result);
                // handleSF writes into beiZhuDialog, the dialog whose scan button started this
                // scan.
                handleSF(result);
            }
        }
    }

    /**
     * Cuts the number from the first "SF" up to the first "','k6" in the scanned text. Example:
     * with "SF" at index 4 and the marker at index 16, substring(4, 16) keeps the 12 characters
     * starting at "SF". Text without "SF" only gets a toast.
     */
    private void handleSF(String result) {
        if (result.contains("SF")) {
            int start = result.indexOf("SF");
            int end = result.indexOf("','k6");
            Log.e("DTQ", "start = " + start + "  end = " + end);
            // Codes without the trailing marker are taken up to the end
            if (end < start) {
                // Example: "SF12345" has no marker, so start is 0 and end is -1; end becomes 7 and
                // the whole text is kept. A marker placed before "SF" also ends up here.
                end = result.length();
            }
            String startStr = result.substring(start, end);
            Log.e("DTQ", "startStr = " + startStr);
            beiZhuDialog.setText(startStr);
        } else {
            Toast.makeText(this, "仅支持顺丰快递", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the express number of order id with one typed or scanned into a new dialog, then
     * reloads the list on success.
     */
    private void showFahuoDialog(String id) {
        beiZhuDialog = new BeiZhuDialog(this);
        beiZhuDialog.addClickListener(new BeiZhuDialog.ClickListener() {
            @Override
            public void ensure(String beizhu) {
                // Empty input stops here with a toast and leaves the dialog open.
                if (TextUtils.isEmpty(beiZhuDialog.getInputTxt())) {
                    Toast.makeText(DingHuoDanActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog's current text is sent as the new number for id.
                BusinessManager.getInstance().tihuanDinghuodan(id, beiZhuDialog.getInputTxt().toString(), new BusinessManager.BusinessCallback<String>() {
                    @Override
                    public void success(String successBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DingHuoDanActivity.this, successBean, Toast.LENGTH_SHORT).show();
                                // Only recordsDTOS is cleared here; on the agent path,
                                // getDinghuodanList clears recordsDTOList itself once records
                                // arrive.
                                recordsDTOS.clear();
                                // After a replacement the list reloads with the current search
                                // text.
                                getDinghuodanList(caseName, expressStatus);
                            }
                        });
                    }

                    @Override
                    public void fail(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beiZhuDialog.dismiss();
                                Toast.makeText(DingHuoDanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
        beiZhuDialog.setSaoMaListener(new BeiZhuDialog.SaoMaIntf() {
            @Override
            public void saoma() {
                checkCameraPermissions();
            }
        });
        // After show(), the dialog is set to express-number input with the scan button and without
        // the remark field.
        beiZhuDialog.show();
        beiZhuDialog.showFactoryInputDanhao(true);
        beiZhuDialog.showBeizhu(false);
        beiZhuDialog.showSamoma(true);
        beiZhuDialog.setHint("请输入单号");
        beiZhuDialog.setTitle("替换单号");
    }
}

/*
 * Builds the home screen for the signed-in user. On each onResume it reads the role ID from
 * UserInfoManager, starts the dashboard request for that role, and separately fetches the user's
 * menu. Network callbacks either post a Message to updateUIHandler (codes 101 to 107) or switch to
 * the UI thread with runOnUiThread. The handler turns each parsed bean into a rebuilt status grid
 * or into counter texts, while the menu response fills myworkItemBeanList and alwaysItemBeanList
 * for two four-column grids. For roles 300000, 300001 and 400000, a month picker and three product
 * tabs set productType and the tv_date text, which feed the progress query whose totals arrive as
 * message 102.
 */
package com.welnelio.controller.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.welnelio.controller.AgentListActivity;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.CaseTransferActivity;
import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.DoctorManagerActivity;
import com.welnelio.controller.activity.PatientManagerActivity;
import com.welnelio.controller.activity.ZhuliActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.DuiZhangCenterActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.JinCunXiaoActivity;
import com.welnelio.controller.activity.agent.LiuXiangActivity;
import com.welnelio.controller.activity.agent.SaleListActivity;
import com.welnelio.controller.activity.agent.UnBandClinicActivity;
import com.welnelio.controller.activity.business.BCheckActivity;
import com.welnelio.controller.activity.business.OpenAccountActivity;
import com.welnelio.controller.activity.business.SaleManagerActivity;
import com.welnelio.controller.activity.center.JiXunActivity;
import com.welnelio.controller.activity.center.QAActivity;
import com.welnelio.controller.adapter.HomeHandleAdapter;
import com.welnelio.controller.adapter.HomeMyWorkAdapter;
import com.welnelio.controller.bean.ClinicHomePageDataBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.HomeItemBean;
import com.welnelio.controller.bean.MenuBean;
import com.welnelio.controller.bean.agent.AgentHomeDataBean;
import com.welnelio.controller.bean.agent.JinXiaoCunBean;
import com.welnelio.controller.bean.business.BusinesHomeBean;
import com.welnelio.controller.bean.business.ProductCountBean;
import com.welnelio.controller.bean.center.CenterHomeBean;
import com.welnelio.controller.bean.factory.FactoryHomeBean;
import com.welnelio.controller.bean.sale.SaleHomeBean;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.utils.RequestUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists, adapters and counters are not restored from saved state; they are rebuilt from fresh
 * requests on every onResume.
 */
public class HomeFragment extends Fragment {
    /**
     * These views are injected by ButterKnife.bind in onCreateView, so no field below may be used
     * before that call. myworkListview is the menu grid, alwaysListview the one-item shortcut
     * grid, and handleListview the role's status grid.
     */
    @BindView(R.id.mywork_listview)
    RecyclerView myworkListview;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.handle_listview)
    RecyclerView handleListview;
    /**
     * Spinner and overlay, shown from onCreateView. They are hidden when the menu response arrives
     * or the menu request fails, and the spinner is also hidden when agent data is handled as
     * message 101.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.mywork_title)
    TextView myworkTitle;
    @BindView(R.id.always_title)
    TextView alwaysTitle;
    @BindView(R.id.always_listview)
    RecyclerView alwaysListview;
    @BindView(R.id.handle_title)
    TextView handleTitle;
    /**
     * Product panel, made visible only for roles 600000 and 700000; for role 700000 handleRole
     * also replaces the text of tv_product_handle.
     */
    @BindView(R.id.tv_product_handle)
    TextView tv_product_handle;
    @BindView(R.id.layout_product_handle)
    ConstraintLayout layout_product_handle;

    /**
     * Tab strip of the progress panel. iv_select_agent is the sliding indicator under the three
     * product tabs, and each tab's target offset is a third of this strip's width.
     */
    @BindView(R.id.layout_jincunxiao_tab)
    ConstraintLayout layout_jincunxiao_tab;
    @BindView(R.id.iv_select_agent)
    ImageView iv_select_agent;
    @BindView(R.id.tv_xiaoyanhe)
    TextView tv_xiaoyanhe;
    @BindView(R.id.tv_subeimei)
    TextView tv_subeimei;
    @BindView(R.id.tv_duduzui)
    TextView tv_duduzui;
    /**
     * Value and label pairs for the three totals. Each pair is recoloured together when its row is
     * tapped in onClick, and the values are written by message 102.
     */
    @BindView(R.id.tv_chl)
    TextView tv_chl;
    @BindView(R.id.tv_chuhuoliang)
    TextView tv_chuhuoliang;
    @BindView(R.id.tv_jhl)
    TextView tv_jhl;
    @BindView(R.id.tv_jinhuoliang)
    TextView tv_jinhuoliang;
    @BindView(R.id.yl)
    TextView yl;
    @BindView(R.id.tv_yuliang)
    TextView tv_yuliang;
    /**
     * Holds the selected month as the year, a dash and a two-digit month. The same text is shown
     * and also sent as the query date, so its display format is the query format.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.layout_date)
    ConstraintLayout layout_date;
    @BindView(R.id.layout_jincunxiao)
    ConstraintLayout layout_jincunxiao;

    /**
     * Product counters, filled only by message 106 from getProductCount.
     */
    @BindView(R.id.tv_count_duduzui)
    TextView tv_count_duduzui;
    @BindView(R.id.tv_count_xiaoyanhe)
    TextView tv_count_xiaoyanhe;
    @BindView(R.id.tv_count_subeimei)
    TextView tv_count_subeimei;
    @BindView(R.id.tv_count_jiaobu)
    TextView tv_count_jiaobu;

    /**
     * Set only by getCurDate. chooseDate parses curYear as the picker's last year, so the picker
     * needs getCurDate to have run first.
     */
    private String curYear;
    private String curMonth;

    /**
     * Backing list for the status grid, shared by every init*HanldeList method. Each method clears
     * the list before refilling it, so the grid shows whichever role response was handled last.
     */
    private List<HomeItemBean> homeItemBeanList = new ArrayList<>();
    /**
     * Menu entries in server order. Click listeners look entries up by adapter position, so this
     * list must stay the same object and order that was handed to workAdapter.setData.
     */
    private List<HomeItemBean> myworkItemBeanList = new ArrayList<>();
    /**
     * Holds at most one entry: the same bean object as index 0 of myworkItemBeanList.
     */
    private List<HomeItemBean> alwaysItemBeanList = new ArrayList<>();
    private HomeHandleAdapter homeAdapter;
    private HomeMyWorkAdapter workAdapter;
    private HomeMyWorkAdapter alwaysAdapter;
    private int[] count = {5};
    /**
     * The default "2" matches the tv_xiaoyanhe tab, whose indicator target is 0. That equals the
     * starting value of finalX, so the first screen is consistent without any animation.
     */
    private String productType = "2";//产品类型,由进销存标签切换
    private HashMap<String, Integer> countMap = new HashMap<>();


    /**
     * The framework re-creates fragments through this public no-argument constructor, so no state
     * can be passed in here.
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching; the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before any bound view is touched, including the loading call below
        // and every handler case that writes text.
        ButterKnife.bind(this, view);
        loading.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Dispatches on the role ID string, which is read again from UserInfoManager for each
     * comparison. An ID matching no branch gets no dashboard request, so only getMenu fills the
     * screen. Role 300001 shares the agent request and the date setup with 300000 but does not
     * reveal the progress panel.
     */
    private void handleRole() {
        // Publishes the role ID on the static ControllerConfig field before any branch runs.
        ControllerConfig.roleID = UserInfoManager.getInstance().getUserInfo().getData().getRoleId();
        if ("200000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            // For this role, counts are requested with the fixed clinicId "1" and applied by
            // updateHandleCountUI, not by the handler.
            getHandleCount("1");
        } else if ("300000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId()) || "300001".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            Log.e("DTQ", "handleRole getAgentHomeData");
            getAgentHomeData();
            // Sets tv_date to the current month, which starts the first progress query, and stores
            // curYear for chooseDate.
            getCurDate();
            if ("300000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
                layout_jincunxiao.setVisibility(View.VISIBLE);
            }

            // Loads the shared dictionary through UserInfoManager; nothing in this file reads its
            // result.
            UserInfoManager.getInstance().getPublicDictionary();

        } else if ("500000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            getCenterHomeData();
        } else if ("400000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            getSaleHomeData();
            getCurDate();

            // Role 400000 reuses the status section under a new title and always reveals the
            // progress panel.
            handleTitle.setText("我的数据");
            layout_jincunxiao.setVisibility(View.VISIBLE);

        } else if ("600000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            getBusinessHomeData();
            layout_product_handle.setVisibility(View.VISIBLE);
            // Product counters come from a second request; getProductCount picks the URL by role.
            getProductCount();
        } else if ("700000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            getFactoryHomeData();
            layout_product_handle.setVisibility(View.VISIBLE);
            getProductCount();
            tv_product_handle.setText("产品订单待发货");

        }
    }

    /**
     * Posts message 105 in two cases. When code is 1 it sends the parsed bean; otherwise it sends
     * a bean whose four counts are zero, so the business grid is drawn even when the server
     * reports an error. A body that is not JSON is only logged, and a network failure draws
     * nothing.
     */
    private void getBusinessHomeData() {
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BHomePageData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getBusinessHomeData response = " + result);
                try {
                    // The body is parsed twice: first as a JSONObject to test code, then by Gson
                    // into the bean. optInt returns 0 when code is missing, which takes the
                    // zero-count branch.
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        BusinesHomeBean bean = new Gson().fromJson(result, BusinesHomeBean.class);
                        Message message = new Message();
                        message.what = 105;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }else {
                        BusinesHomeBean bean = new BusinesHomeBean();
                        BusinesHomeBean.DataDTO data = new BusinesHomeBean.DataDTO();
                        data.setAffairsAdoptedNumber(0);
                        data.setAgentAdoptedNumber(0);
                        data.setReceivedNumber(0);
                        data.setShippedNumber(0);
                        bean.setData(data);
                        Message message = new Message();
                        message.what = 105;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    private void getFactoryHomeData() {
        // Only code 1 posts message 107. Any other code, a parse error or a network failure leaves
        // the status grid as it was.
        RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.FactoryHomePageData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getFactoryHomeData response = " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        FactoryHomeBean bean = new Gson().fromJson(result, FactoryHomeBean.class);
                        Message message = new Message();
                        message.what = 107;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    private void getSaleHomeData() {
        // Only code 1 posts message 104. Other outcomes leave the status grid unchanged.
        RequestUtil.getInstance().requestTokenPost(SaleConstantsUrl.SaleHomePageData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getSaleHomeData response = " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        SaleHomeBean bean = new Gson().fromJson(result, SaleHomeBean.class);
                        Message message = new Message();
                        message.what = 104;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    private void getCenterHomeData() {
        // Only code 1 posts message 103 with the seven center counts. Other outcomes leave the
        // status grid unchanged.
        RequestUtil.getInstance().requestTokenPost(CenterConstantUrl.CenterHomePageData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "方案中心 response = " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        CenterHomeBean bean = new Gson().fromJson(result, CenterHomeBean.class);
                        Message message = new Message();
                        message.what = 103;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * When code is 1, posts message 101 with the parsed bean. For any other code it posts 101 with
     * a bean whose six counts are zero, so the spinner is still hidden and a grid of zeros is
     * drawn.
     */
    private void getAgentHomeData() {
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentHomePageData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getAgentHomeData = " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        AgentHomeDataBean bean = new Gson().fromJson(result, AgentHomeDataBean.class);
                        Message message = new Message();
                        message.what = 101;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    } else {
                        // The zero bean is built inside a runOnUiThread block, but it still
                        // reaches the UI through updateUIHandler, so it follows the same path as a
                        // real response.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AgentHomeDataBean bean = new AgentHomeDataBean();
                                AgentHomeDataBean.DataDTO data = new AgentHomeDataBean.DataDTO();
                                data.setAgentReceive(0);
                                data.setAgentToConfirmed(0);
                                data.setClinicNumber(0);
                                data.setDoctorReject(0);
                                data.setDoctorToConfirmed(0);
                                data.setPendingScheme(0);
                                bean.setData(data);
                                Message message = new Message();
                                message.what = 101;
                                message.obj = bean;
                                updateUIHandler.sendMessage(message);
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
        });
    }

    /**
     * Parses with Gson directly, with no code check. A null bean or null data ends the call
     * without touching the UI. Otherwise the counts are applied through runOnUiThread rather than
     * through the handler.
     */
    private void getHandleCount(String id) {
        Map params = new HashMap<>();
        params.put("clinicId", id);
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.HomePageData, params, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                ClinicHomePageDataBean clinicHomePageDataBean = new Gson().fromJson(result, ClinicHomePageDataBean.class);
                if (clinicHomePageDataBean == null || clinicHomePageDataBean.getData() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateHandleCountUI(clinicHomePageDataBean);
                    }
                });
            }

            @Override
            public void exitLogin() {

            }
        });
    }


    /**
     * Passes the four clinic counts in the order pending, confirm, complete, total, which fixes
     * their tile positions 0 to 3.
     */
    private void updateHandleCountUI(ClinicHomePageDataBean bean) {
        initHanldeList(bean.getData().getPendingNumber(), bean.getData().getConfirmNumber(), bean.getData().getCompleteNumber(), bean.getData().getCaseAllNumber());
    }

    /**
     * Every outcome hides the spinner. Only a response also removes the overlay and builds the
     * menu grids.
     */
    private void getMenu() {
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.GetUserMenu, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                    }
                });
            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getMenu = " + result);
                // Gson parsing runs on the callback's thread; only the view work is moved to the
                // UI thread. The early return covers a fragment that is no longer attached to an
                // activity.
                MenuBean menuBean = new Gson().fromJson(result, MenuBean.class);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        layout_loading.setVisibility(View.GONE);
                        handleMenu(menuBean);
                    }
                });

            }

            @Override
            public void exitLogin() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                    }
                });
            }
        });
    }


    /**
     * Rebuilds both menu lists from scratch on each call; a missing data array gives empty grids.
     * Each entry's menuConfig selects its icon through getResource and also becomes the menuId
     * that the click listener matches on. The entry's count is stored as text.
     */
    private void handleMenu(MenuBean menuBean) {
        myworkItemBeanList.clear();
        alwaysItemBeanList.clear();
        List<MenuBean.DataDTO> myworkList = menuBean.getData();
        if (myworkList == null) {
            myworkList = new ArrayList<>();
        }

        for (int i = 0; i < myworkList.size(); i++) {
            Log.e("DTQ", "tag = " + myworkList.get(i).getMenuConfig());
            int imageID = getResource(myworkList.get(i).getMenuConfig());

            HomeItemBean bean = new HomeItemBean(myworkList.get(i).getMenuName(), myworkList.get(i).getMenuConfig(), imageID, myworkList.get(i).getCount() + "");
            myworkItemBeanList.add(bean);

            // Only index 0 goes to the shortcut grid, and the same bean object is shared. The
            // shortcut therefore shows exactly the first menu entry, or nothing when the menu is
            // empty.
            if (i == 0) {
                alwaysItemBeanList.add(bean);
            }
        }

        // Adapters are created only after both lists are filled, and they receive these same list
        // instances.
        initHanldeAdapter();

    }

    /**
     * Maps a menu tag to an icon. For several entries it accepts either the short config key or
     * the title text. Unknown tags, and "transfer", keep the default bingli icon. The tag must not
     * be null, because a switch on a null String throws NullPointerException.
     */
    private int getResource(String tag) {
        int imgID = R.mipmap.bingli;
        switch (tag) {
            case "unClinic":
            case "未绑定诊所":
                imgID = R.mipmap.weibangding_manager;
                break;
            case "openAccount":
                imgID = R.mipmap.kaihu;
                break;
            case "clinic":
            case "诊所管理":
                imgID = R.mipmap.zhensuo;
                break;
            case "doctor":
            case "医生管理":
                imgID = R.mipmap.yisheng;
                break;
            case "examine":
                imgID = R.mipmap.shenhe;
                break;
            case "account":
                imgID = R.mipmap.zhanghaoguanli;
                break;
            case "orderS":
            case "订货单管理":
                imgID = R.mipmap.dinghuodan_manager;
                break;
            case "case":
            case "患者管理":
                imgID = R.mipmap.huanzhe;
                break;
            case "flow":
            case "流向管理":
                imgID = R.mipmap.liuxiang_manager;
                break;
            case "agent":
                imgID = R.mipmap.agentmanager;
                break;
            case "order":
            case "订单管理":
                imgID = R.mipmap.dingdan_manager;
                break;
            case "reconciliation":
            case "对账管理":
                imgID = R.mipmap.duizhang_manager;
                break;
            case "trainingCase":
                imgID = R.mipmap.jixun;
                break;
            case "assistant":
                imgID = R.mipmap.zhuli;
                break;
            case "transfer":
                break;
        }
        return imgID;
    }


    /**
     * Clinic status grid with four tiles. Tile i opens CaseListActivity with homeStatus i+1, so
     * the order of the adds fixes status codes 1 to 4. A new adapter and layout manager replace
     * the old ones on each call.
     */
    private void initHanldeList(int handleCount, int confirmCount, int completeCount, int totalCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待处理", R.mipmap.handle_case, handleCount + "");
        HomeItemBean bean2 = new HomeItemBean("待确认", R.mipmap.confirm_case, confirmCount + "");
        HomeItemBean bean3 = new HomeItemBean("已完成", R.mipmap.confirm_case, completeCount + "");
        HomeItemBean bean4 = new HomeItemBean("全部病例", R.mipmap.all_case, totalCount + "");
        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);
        homeItemBeanList.add(bean4);


        homeAdapter = new HomeHandleAdapter(handleListview);
        // The span count equals the item count, so all tiles sit in one row at equal width. The
        // lookup returning 1 keeps each tile to a single span; with four tiles, each takes a
        // quarter of the row.
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());
        handleManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        handleListview.setLayoutManager(handleManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                // Position is zero-based, so tapping the first tile sends 1 and the last sends 4.
                handleIntent.putExtra("homeStatus", position + 1);
                startActivity(handleIntent);
            }
        });
    }

    /**
     * Wires the menu grid and the shortcut grid, four columns each. The menu listener looks up the
     * tapped entry in myworkItemBeanList by position and checks the title first, then the menuId.
     * Checks run in a fixed order and the first match wins; an entry matching nothing does
     * nothing.
     */
    private void initHanldeAdapter() {
        workAdapter = new HomeMyWorkAdapter(myworkListview);
        GridLayoutManager myworkManager = new GridLayoutManager(getActivity(), 4);
        myworkListview.setLayoutManager(myworkManager);
        myworkListview.setAdapter(workAdapter);
        workAdapter.setData(myworkItemBeanList);


        workAdapter.setItemListener(new HomeMyWorkAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                if ("诊所管理".equals(myworkItemBeanList.get(position).getTitle()) || "clinic".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent clinicManagerIntent = new Intent(getActivity(), ClinicManagerActivity.class);
                    startActivity(clinicManagerIntent);
                } else if ("患者管理".equals(myworkItemBeanList.get(position).getTitle()) || "case".equals(myworkItemBeanList.get(position).getMenuId())) {
                    // Role 700000 goes straight to the case list and sends position+1 as
                    // homeStatus, so the code depends on where this entry sits in the menu. For
                    // example, at index 2 it sends 3.
                    if (("700000").equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
                        Intent patientManagerIntent = new Intent(getActivity(), CaseListActivity.class);
                        patientManagerIntent.putExtra("homeStatus", position + 1);
                        startActivity(patientManagerIntent);
                    } else {
                        Intent patientManagerIntent = new Intent(getActivity(), PatientManagerActivity.class);
                        startActivity(patientManagerIntent);
                    }
                } else if ("医生管理".equals(myworkItemBeanList.get(position).getTitle()) || "doctor".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent doctorManagerIntent = new Intent(getActivity(), DoctorManagerActivity.class);
                    startActivity(doctorManagerIntent);
                } else if ("病例转移".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent caseTran = new Intent(getActivity(), CaseTransferActivity.class);
                    startActivity(caseTran);
                } else if ("助理管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), ZhuliActivity.class);
                    startActivity(intent);
                } else if ("流向管理".equals(myworkItemBeanList.get(position).getTitle()) || "flow".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), LiuXiangActivity.class);
                    startActivity(intent);
                } else if ("对账管理".equals(myworkItemBeanList.get(position).getTitle()) || "reconciliation".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), DuiZhangCenterActivity.class);
                    startActivity(intent);
                } else if ("订货单管理".equals(myworkItemBeanList.get(position).getTitle()) || "orderS".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), DingHuoDanActivity.class);
                    startActivity(intent);
                } else if ("订单管理".equals(myworkItemBeanList.get(position).getTitle()) || "order".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), DingDanActivity.class);
                    startActivity(intent);
                } else if ("未绑定诊所".equals(myworkItemBeanList.get(position).getTitle()) || "unClinic".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), UnBandClinicActivity.class);
                    startActivity(intent);
                } else if ("销售列表".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), SaleListActivity.class);
                    startActivity(intent);
                } else if ("审核管理".equals(myworkItemBeanList.get(position).getTitle()) || "examine".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), BCheckActivity.class);
                    startActivity(intent);
                } else if ("开户管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), OpenAccountActivity.class);
                    startActivity(intent);
                } else if ("账号管理".equals(myworkItemBeanList.get(position).getTitle())) {

                } else if ("经销商管理".equals(myworkItemBeanList.get(position).getTitle()) || "agent".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), AgentListActivity.class);
                    startActivity(intent);
                } else if ("肌训患者".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), JiXunActivity.class);
                    startActivity(intent);
                } else if ("销售管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), SaleManagerActivity.class);
                    startActivity(intent);
                } else if ("换货管理".equals(myworkItemBeanList.get(position).getTitle()) || "exchange".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), ExchangeManagerActivity.class);
                    startActivity(intent);
                } else if ("Q&A管理".equals(myworkItemBeanList.get(position).getTitle()) || "QA".equals(myworkItemBeanList.get(position).getMenuId())) {
                    Intent intent = new Intent(getActivity(), QAActivity.class);
                    startActivity(intent);
                }
            }
        });

        alwaysAdapter = new HomeMyWorkAdapter(alwaysListview);
        GridLayoutManager alwaysManager = new GridLayoutManager(getActivity(), 4);
        alwaysListview.setLayoutManager(alwaysManager);
        alwaysListview.setAdapter(alwaysAdapter);
        alwaysAdapter.setData(alwaysItemBeanList);

        // The shortcut list holds at most the first menu entry, so position here is 0, and
        // myworkItemBeanList.get(0) is that same bean. Only the five title checks below are tried,
        // with no menuId fallback.
        alwaysAdapter.setItemListener(new HomeMyWorkAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                if ("诊所管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent clinicManagerIntent = new Intent(getActivity(), ClinicManagerActivity.class);
                    startActivity(clinicManagerIntent);
                } else if ("患者管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent patientManagerIntent = new Intent(getActivity(), PatientManagerActivity.class);
                    startActivity(patientManagerIntent);
                } else if ("医生管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent doctorManagerIntent = new Intent(getActivity(), DoctorManagerActivity.class);
                    startActivity(doctorManagerIntent);
                } else if ("病例转移".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent caseTran = new Intent(getActivity(), CaseTransferActivity.class);
                    startActivity(caseTran);
                } else if ("助理管理".equals(myworkItemBeanList.get(position).getTitle())) {
                    Intent intent = new Intent(getActivity(), ZhuliActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Runs on every return to the fragment, so the dashboard and the menu are requested again and
     * all grids are rebuilt. The two requests are independent and may finish in either order; they
     * write to different grids.
     */
    @Override
    public void onResume() {
        super.onResume();
        handleRole();
        getMenu();
        Log.e("DTQ", "homefragment onresume");

    }


    /**
     * Agent status grid with four tiles. homeStatus is position+1 except at index 2, which sends
     * 6; indexes 0, 1, 2 and 3 give 1, 2, 6 and 4.
     */
    private void initAgentHanldeList(int toConfirmCount, int doctorToConfirmCount, int pendingSchemeCount, int receiveCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待确认", R.mipmap.confirm_case, toConfirmCount + "");
        HomeItemBean bean2 = new HomeItemBean("医生待确认", R.mipmap.handle_case, doctorToConfirmCount + "");
        HomeItemBean bean3 = new HomeItemBean("待出方案", R.mipmap.handle_case, pendingSchemeCount + "");
        HomeItemBean bean4 = new HomeItemBean("待发/收货", R.mipmap.shouhuo, receiveCount + "");
        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);
        homeItemBeanList.add(bean4);


        homeAdapter = new HomeHandleAdapter(handleListview);
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());
        handleManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        handleListview.setLayoutManager(handleManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                if (position == 2) {
                    handleIntent.putExtra("homeStatus", 6);
                    startActivity(handleIntent);
                } else {
                    handleIntent.putExtra("homeStatus", position + 1);
                    startActivity(handleIntent);
                }
            }
        });

    }

    /**
     * Center status grid with seven tiles in a horizontally scrolling row. homeStatus: indexes 0
     * and 1 give 1 and 2, index 2 gives 7, and indexes 3 to 6 pass the index itself, giving 3 to
     * 6. For example, the fifth tile (index 4) sends 4.
     */
    private void initCenterHanldeList(int toBeConfirmCount, int pendingSchemeCount, int refusedCount, int rejectedCount, int followUpVisitCount, int finalDiagnosisCount, int exchangeCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待通过", R.mipmap.confirm_case, toBeConfirmCount + "");
        HomeItemBean bean2 = new HomeItemBean("待出方案", R.mipmap.handle_case, pendingSchemeCount + "");
        HomeItemBean bean3 = new HomeItemBean("待拒绝", R.mipmap.daijujue, refusedCount + "");
        HomeItemBean bean4 = new HomeItemBean("被驳回", R.mipmap.bohui, rejectedCount + "");

        HomeItemBean bean5 = new HomeItemBean("复诊到期", R.mipmap.fuzhendaoqi, followUpVisitCount + "");
        HomeItemBean bean6 = new HomeItemBean("终诊", R.mipmap.zhongzhen, finalDiagnosisCount + "");
        HomeItemBean bean7 = new HomeItemBean("售后审核", R.mipmap.confirm_case, exchangeCount + "");
        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);
        homeItemBeanList.add(bean4);
        homeItemBeanList.add(bean5);
        homeItemBeanList.add(bean6);
        homeItemBeanList.add(bean7);


        homeAdapter = new HomeHandleAdapter(handleListview);
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());

        // A horizontal LinearLayoutManager lets all seven tiles scroll in one row instead of
        // sharing one screen width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        handleListview.setLayoutManager(layoutManager);
        handleListview.setLayoutManager(layoutManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                if (position == 2) {
                    handleIntent.putExtra("homeStatus", 7);

                } else {
                    if (position == 0 || position == 1) {
                        handleIntent.putExtra("homeStatus", position + 1);
                    } else {
                        handleIntent.putExtra("homeStatus", position);
                    }

                }
                startActivity(handleIntent);
            }
        });

    }

    /**
     * Sale status grid. Index 3 sends homeStatus 7; indexes 0 to 2 send position+1, giving 1 to 3.
     */
    private void initSaleHanldeList(int toBeConfirmCount, int pendingSchemeCount, int doctorToConfirmCount, int receiveCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待通过", R.mipmap.tongguo, toBeConfirmCount + "");
        HomeItemBean bean2 = new HomeItemBean("待出方案", R.mipmap.handle_case, pendingSchemeCount + "");
        HomeItemBean bean3 = new HomeItemBean("医生待确认", R.mipmap.confirm_case, doctorToConfirmCount + "");
        HomeItemBean bean4 = new HomeItemBean("待发/收货", R.mipmap.shouhuo, receiveCount + "");

        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);
        homeItemBeanList.add(bean4);


        homeAdapter = new HomeHandleAdapter(handleListview);
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());
        handleManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        handleListview.setLayoutManager(handleManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                if (position == 3) {
                    handleIntent.putExtra("homeStatus", 7);
                    startActivity(handleIntent);
                } else {
                    handleIntent.putExtra("homeStatus", position + 1);
                    startActivity(handleIntent);
                }

            }
        });

    }

    /**
     * Business status grid, with homeStatus position+1 giving 1 to 4. Message 105 passes the
     * shipped count as goodCount and the received count as getGoodsCount, so tile 3 shows shipped
     * and tile 4 shows received.
     */
    private void initBusinessHanldeList(int toBeConfirmCount, int deliverCount, int goodCount, int getGoodsCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待确认", R.mipmap.confirm_case, toBeConfirmCount + "");
        HomeItemBean bean2 = new HomeItemBean("经销商待确认", R.mipmap.handle_case, deliverCount + "");
        HomeItemBean bean3 = new HomeItemBean("待发货", R.mipmap.daifahuo, goodCount + "");
        HomeItemBean bean4 = new HomeItemBean("待收货", R.mipmap.shouhuo, getGoodsCount + "");

        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);
        homeItemBeanList.add(bean4);


        homeAdapter = new HomeHandleAdapter(handleListview);
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());
        handleManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        handleListview.setLayoutManager(handleManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                handleIntent.putExtra("homeStatus", position + 1);
                startActivity(handleIntent);
            }
        });

    }

    /**
     * Factory status grid with three tiles, so the span count is 3; homeStatus is position+1,
     * giving 1 to 3.
     */
    private void initFactoryHanldeList(int goodCount, int getGoodsCount, int completeCount) {
        homeItemBeanList.clear();
        HomeItemBean bean1 = new HomeItemBean("待发货", R.mipmap.daifahuo, goodCount + "");
        HomeItemBean bean2 = new HomeItemBean("待收货", R.mipmap.shouhuo, getGoodsCount + "");
        HomeItemBean bean3 = new HomeItemBean("全部病例", R.mipmap.all_case, completeCount + "");

        homeItemBeanList.add(bean1);
        homeItemBeanList.add(bean2);
        homeItemBeanList.add(bean3);


        homeAdapter = new HomeHandleAdapter(handleListview);
        GridLayoutManager handleManager = new GridLayoutManager(getActivity(), homeItemBeanList.size());
        handleManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        handleListview.setLayoutManager(handleManager);
        handleListview.setAdapter(homeAdapter);
        homeAdapter.setData(homeItemBeanList);

        homeAdapter.setItemListener(new HomeHandleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View view, Object data, int position) {
                Intent handleIntent = new Intent(getActivity(), CaseListActivity.class);
                handleIntent.putExtra("homeStatus", position + 1);
                startActivity(handleIntent);
            }
        });

    }


    /**
     * Uses the business order URL unless the role is 700000, in which case it uses the factory
     * one. Only code 1 posts message 106; other outcomes leave the counters unchanged.
     */
    private void getProductCount() {
        String url = BusinessConstantUrl.BOrderPageData;

        if ("700000".equals(UserInfoManager.getInstance().getUserInfo().getData().getRoleId())) {
            url = FactoryConstantUrl.FactoryOrderPageData;
        }
        RequestUtil.getInstance().requestTokenPost(url, null, new RequestUtil.RequestCallBack() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String result) {
                Log.e("DTQ", "getProductCount  = " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 1) {
                        ProductCountBean bean = new Gson().fromJson(result, ProductCountBean.class);
                        Message message = new Message();
                        message.what = 106;
                        message.obj = bean;
                        updateUIHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }
        });

    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment, and messages posted from request callbacks are handled there. Each what code
     * fixes the type cast from obj: 101 agent, 102 progress totals, 103 center, 104 sale, 105
     * business, 106 product counts, 107 factory.
     */
    private Handler updateUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // Only the agent case hides the spinner here; other roles rely on the menu
                    // response for that.
                    loading.hide();
                    layout_loading.setVisibility(View.GONE);
                    AgentHomeDataBean homeDataBean = (AgentHomeDataBean) msg.obj;

                    initAgentHanldeList(homeDataBean.getData().getAgentToConfirmed(), homeDataBean.getData().getDoctorToConfirmed(),
                            homeDataBean.getData().getPendingScheme(), homeDataBean.getData().getAgentReceive());
                    break;
                case 103:
                    CenterHomeBean centerHomeBean = (CenterHomeBean) msg.obj;
                    initCenterHanldeList(centerHomeBean.getData().getToBeConfirmed(), centerHomeBean.getData().getPendingScheme(),
                            centerHomeBean.getData().getRefused(), centerHomeBean.getData().getRejected(), centerHomeBean.getData().getFollowUpVisit(),
                            centerHomeBean.getData().getFinalDiagnosis(), centerHomeBean.getData().getExchangeNumber());
                    break;
                case 102:
                    JinXiaoCunBean jinXiaoCunBean = (JinXiaoCunBean) msg.obj;
                    // Totals are written as text through + "" so that numbers are not taken as
                    // resource IDs by setText.
                    tv_jinhuoliang.setText(jinXiaoCunBean.getData().getTotalNumber() + "");
                    tv_chuhuoliang.setText(jinXiaoCunBean.getData().getSaleNumber() + "");
                    tv_yuliang.setText(jinXiaoCunBean.getData().getSurplusNumber() + "");

                    break;
                case 104:
                    SaleHomeBean saleHomeBean = (SaleHomeBean) msg.obj;
                    // The sale grid receives adopted, out-scheme, doctor-confirm and collect
                    // counts in that order, matching tile indexes 0 to 3.
                    initSaleHanldeList(saleHomeBean.getData().getAdoptedNumber(), saleHomeBean.getData().getOutSchemeNumber(),
                            saleHomeBean.getData().getDoctorConfirmNumber(), saleHomeBean.getData().getCollectNumber());
                    break;
                case 105:
                    BusinesHomeBean businesHomeBean = (BusinesHomeBean) msg.obj;
                    initBusinessHanldeList(businesHomeBean.getData().getAffairsAdoptedNumber(), businesHomeBean.getData().getAgentAdoptedNumber(),
                            businesHomeBean.getData().getShippedNumber(), businesHomeBean.getData().getReceivedNumber());
                    break;
                case 106:
                    ProductCountBean bean = (ProductCountBean) msg.obj;
                    tv_count_duduzui.setText(bean.getData().getDuduMouthNumber() + "");
                    tv_count_xiaoyanhe.setText(bean.getData().getXiaoYanBoxNumber() + "");
                    tv_count_subeimei.setText(bean.getData().getYaCaoGuNumber() + "");
                    tv_count_jiaobu.setText(bean.getData().getAdhesiveTapeNumber() + "");
                    break;
                case 107:
                    FactoryHomeBean factoryHomeBean = (FactoryHomeBean) msg.obj;
                    initFactoryHanldeList(factoryHomeBean.getData().getConsignmentNumber(), factoryHomeBean.getData().getShippedNumber(),
                            factoryHomeBean.getData().getCompletedNumber());
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    /**
     * The indicator's last target translationX, used as the start of the next slide.
     */
    private float finalX = 0;

    /**
     * One ButterKnife click handler for every panel view, dispatched by id. The four *_handle ids
     * open DingDanActivity with a productType string. Tab ids change productType, slide the
     * indicator and re-query. Row ids highlight one total and open JinCunXiaoActivity, and
     * layout_date opens the picker.
     */
    @OnClick({R.id.layout_date, R.id.tv_xiaoyanhe, R.id.tv_subeimei, R.id.tv_duduzui, R.id.layout_shengyu, R.id.layout_chuhuoliang, R.id.layout_all
            , R.id.tv_xiaoyanhe_handle, R.id.tv_subeimei_handle, R.id.tv_duduzui_handle,R.id.tv_jiaobu_handle})
    public void onClick(View view) {
        switch (view.getId()) {
            // Codes sent from these handle views match the tab codes below: tv_xiaoyanhe uses "2",
            // tv_subeimei "3" and tv_duduzui "1". tv_jiaobu_handle sends "4", which no tab sets.
            case R.id.tv_xiaoyanhe_handle:
                Intent intent = new Intent(getActivity(), DingDanActivity.class);
                intent.putExtra("productType", "2");
                startActivity(intent);
                break;
            case R.id.tv_subeimei_handle:
                intent = new Intent(getActivity(), DingDanActivity.class);
                intent.putExtra("productType", "3");
                startActivity(intent);
                break;
            case R.id.tv_duduzui_handle:
                intent = new Intent(getActivity(), DingDanActivity.class);
                intent.putExtra("productType", "1");
                startActivity(intent);
                break;
            case R.id.tv_jiaobu_handle:
                intent = new Intent(getActivity(), DingDanActivity.class);
                intent.putExtra("productType", "4");
                startActivity(intent);
                break;
            case R.id.tv_duduzui:
                productType = "1";
                // The indicator moves left by a third of the strip width. getWidth()/3 is integer
                // division, so a 1000-pixel strip gives -333. The chosen tab turns white when the
                // slide ends, while the other two are dimmed at once.
                setXTranslateAnimation(iv_select_agent, 300, finalX, -layout_jincunxiao_tab.getWidth() / 3, tv_duduzui);
                tv_xiaoyanhe.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_subeimei.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                // Re-queries with the new productType and the current tv_date month, passing an
                // empty agentId.
                getJinXiaoCun("");
                break;
            case R.id.tv_subeimei:
                productType = "3";
                // Mirrors the tv_duduzui case with a positive offset; a 1000-pixel strip gives
                // +333.
                setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 3, tv_subeimei);
                tv_duduzui.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_xiaoyanhe.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                getJinXiaoCun("");
                break;
            // Highlights the first total and its label, resets the other two pairs, then opens the
            // detail screen with saleType 1, the chosen productType and the shown month.
            case R.id.layout_all:
                tv_jinhuoliang.setTextColor(getActivity().getResources().getColor(R.color.common_orange));
                tv_jhl.setTextColor(getActivity().getResources().getColor(R.color.common_orange));

                tv_chuhuoliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                tv_chl.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_yuliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                yl.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                intent = new Intent(getActivity(), JinCunXiaoActivity.class);
                intent.putExtra("productType", productType);
                // tv_date.getText() is a CharSequence, so it is stored as a CharSequence extra
                // rather than a String.
                intent.putExtra("searchTime", tv_date.getText());
                intent.putExtra("saleType", 1);
                startActivity(intent);
                break;
            case R.id.tv_xiaoyanhe:
                productType = "2";
                // Target 0 returns the indicator to its starting position, the middle tab.
                setXTranslateAnimation(iv_select_agent, 300, finalX, 0, tv_xiaoyanhe);
                tv_duduzui.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_subeimei.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                getJinXiaoCun("");
                break;
            // Same pattern as layout_all, with the second pair highlighted and saleType 2.
            case R.id.layout_chuhuoliang:
                tv_jinhuoliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                tv_jhl.setTextColor(getActivity().getResources().getColor(R.color.half_black));

                tv_chuhuoliang.setTextColor(getActivity().getResources().getColor(R.color.common_orange));
                tv_chl.setTextColor(getActivity().getResources().getColor(R.color.common_orange));
                tv_yuliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                yl.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                intent = new Intent(getActivity(), JinCunXiaoActivity.class);
                intent.putExtra("productType", productType);
                intent.putExtra("searchTime", tv_date.getText());
                intent.putExtra("saleType", 2);
                startActivity(intent);
                break;
            case R.id.layout_date:
                chooseDate();
                break;
            // Same pattern with the third pair highlighted and saleType 3.
            case R.id.layout_shengyu:
                tv_jinhuoliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                tv_jhl.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_chuhuoliang.setTextColor(getActivity().getResources().getColor(R.color.commonblue));
                tv_chl.setTextColor(getActivity().getResources().getColor(R.color.half_black));
                tv_yuliang.setTextColor(getActivity().getResources().getColor(R.color.common_orange));
                yl.setTextColor(getActivity().getResources().getColor(R.color.common_orange));
                intent = new Intent(getActivity(), JinCunXiaoActivity.class);
                intent.putExtra("productType", productType);
                intent.putExtra("searchTime", tv_date.getText());
                intent.putExtra("saleType", 3);
                startActivity(intent);
                break;
        }

    }

    /**
     * Formats the current time with year, month and day markers. It then takes the text before the
     * year marker as curYear and the text between the year and month markers as curMonth. MM is
     * zero-padded, so month 3 becomes "03" and tv_date shows the year, a dash and 03. Ends by
     * querying progress for that month.
     */
    private void getCurDate() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String dataStr = sdf.format(time);
        curYear = dataStr.substring(0, dataStr.indexOf("年"));
        curMonth = dataStr.substring(dataStr.indexOf("年") + 1, dataStr.indexOf("月"));
        tv_date.setText(curYear + "-" + curMonth);
        getJinXiaoCun("");
    }


    /**
     * 获取进销存信息
     */
    private void getJinXiaoCun(String agentId) {
        // Posts the totals as message 102. A failure is ignored, leaving the previous totals
        // visible. The date is read from tv_date at call time, so callers must update tv_date
        // first.
        AgentManager.getInstance().getInventorySale(agentId, productType, tv_date.getText().toString(), new AgentManager.JinCunXiaoCallback() {
            @Override
            public void success(JinXiaoCunBean bean) {
                Message message = new Message();
                message.what = 102;
                message.obj = bean;
                updateUIHandler.sendMessage(message);
            }

            @Override
            public void fail(String msg) {
            }
        });
    }


    /**
     * The month range runs from January 2000 to December of curYear, so later months of the
     * current year can be picked too. The picked day is ignored. A single-digit month gets a
     * leading zero so the text matches getCurDate's format: month 3 gives year-03 and month 11
     * gives year-11.
     */
    private void chooseDate() {
        DatePicker picker = new DatePicker(getActivity());

        picker.setBodyWidth(350);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(1);

        DateEntity start = new DateEntity();
        start.setYear(2000);
        start.setMonth(1);
        DateEntity end = new DateEntity();
        // curYear must already be set by getCurDate, since Integer.parseInt of null throws
        // NumberFormatException.
        end.setYear(Integer.parseInt(curYear));
        end.setMonth(12);
        wheelLayout.setRange(start, end);
        wheelLayout.setDateFormatter(new UnitDateFormatter());

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                if (month < 10) {
                    tv_date.setText(year + "-0" + month);
                } else {
                    tv_date.setText(year + "-" + month);
                }
                getJinXiaoCun("");
            }
        });
        picker.show();
    }

    /**
     * Animates translationX from 'from' to 'to' over the given milliseconds and turns tv white
     * when the animation ends. finalX is set to the target right away, not on end, so a tap during
     * a slide starts the next slide from this target rather than from the indicator's current
     * position.
     */
    private void setXTranslateAnimation(View view, int duration, float from, float to, TextView tv) {
        ObjectAnimator valueAnimator = new ObjectAnimator();
        valueAnimator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        });
        valueAnimator.start();

        finalX = to;
    }
}

/*
 * Wraps a set of server requests behind callback interfaces: most methods put their string
 * arguments into a parameter map, or take a prepared JSON string, and post it with a token through
 * the RequestUtil singleton. Several methods pick the endpoint from the static
 * ControllerConfig.roleID, so one call reaches a different URL for each role. Each response
 * handler first parses the body as a JSONObject to read code and msg. On code 1 it either maps the
 * whole body to a bean with Gson or passes msg to success; any other code sends msg to fail. The
 * only state kept between calls is the clinic list stored by fenpeiClinic on the shared instance
 * that getInstance returns.
 */
package com.welnelio.controller.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.AddLiuXiangBean;
import com.welnelio.controller.bean.agent.AgentCreateBean;
import com.welnelio.controller.bean.agent.AgentOrderBean;
import com.welnelio.controller.bean.agent.DingDanDetailBean;
import com.welnelio.controller.bean.agent.DingHuoDanBean;
import com.welnelio.controller.bean.agent.DingHuoDanDetailBean;
import com.welnelio.controller.bean.agent.DingHuoDanDetailByIdBean;
import com.welnelio.controller.bean.agent.DuiZhangBean;
import com.welnelio.controller.bean.agent.FenpeiZhensuoBean;
import com.welnelio.controller.bean.agent.HuanhuoBean;
import com.welnelio.controller.bean.agent.JinXiaoCunBean;
import com.welnelio.controller.bean.agent.JinXiaoCunOrderBean;
import com.welnelio.controller.bean.agent.LiuXiangBean;
import com.welnelio.controller.bean.agent.SaleDetailBean;
import com.welnelio.controller.bean.agent.SaleListBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so the implicit public one still lets callers create instances apart
 * from the shared one held in agentManager.
 */
public class AgentManager {
    /**
     * Clinic list cached by fenpeiClinic. It stays null until that request first succeeds or the
     * setter is called, and each later success replaces it.
     */
    private List<FenpeiZhensuoBean.DataDTO> fenPeiZhenSuoList;
    /**
     * Public and static, so it can be read or replaced directly as well as through getInstance and
     * setAgentManager.
     */
    public static AgentManager agentManager;

    /**
     * Creates the shared instance lazily. The outer null check skips locking once it exists, and
     * the second check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AgentManager getInstance() {
        if (agentManager == null) {
            synchronized (AgentManager.class) {
                if (agentManager == null) {
                    agentManager = new AgentManager();
                }
            }
        }
        return agentManager;
    }

    /**
     * Returns the field as it is without creating anything, so it yields null before the first
     * getInstance call unless setAgentManager stored an instance.
     */
    public static AgentManager getAgentManager() {
        return agentManager;
    }

    /**
     * Replaces the shared instance, and later getInstance calls return the one set here. Passing
     * null makes the next getInstance build a fresh instance whose clinic list starts as null.
     */
    public static void setAgentManager(AgentManager agentManager) {
        AgentManager.agentManager = agentManager;
    }

    /**
     * Returns the list last stored by fenpeiClinic or by the setter, or null if nothing has been
     * stored yet.
     */
    public List<FenpeiZhensuoBean.DataDTO> getFenPeiZhenSuoList() {
        return fenPeiZhenSuoList;
    }

    /**
     * Stores the reference as given. fenpeiClinic calls this with the response data before it
     * notifies its callback.
     */
    public void setFenPeiZhenSuoList(List<FenpeiZhensuoBean.DataDTO> fenPeiZhenSuoList) {
        this.fenPeiZhenSuoList = fenPeiZhenSuoList;
    }


    /**
     * 进销存查询
     */
    public void getInventorySale(String agentId, String productType, String searchTime, JinCunXiaoCallback callback) {
        // The three arguments go in under fixed keys. HashMap accepts null values, so a null
        // argument is put into the map unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("productType", productType);
        params.put("searchTime", searchTime);


        // The endpoint depends on the current role. "300000" and "300001" share one URL and
        // "400000" uses another. Any other role leaves url as it was first assigned.
        String url = "";
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.InventorySale;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleInventorySale;
        }

        // Results reach the caller only through the JinCunXiaoCallback, from the anonymous
        // RequestCallBack below.
        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "进销存数据 response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // optInt gives 0 when code is absent or not numeric, so a missing code takes
                    // the fail branch. For example, {"code":1,...} is mapped whole to
                    // JinXiaoCunBean, while {"code":0,"msg":"x"} calls fail("x").
                    if (code == 1) {
                        Gson gson = new Gson();
                        // The body is parsed twice: once as a JSONObject only to read code, and
                        // again here by Gson into the bean.
                        JinXiaoCunBean jinXiaoCunBean = gson.fromJson(response, JinXiaoCunBean.class);
                        callback.success(jinXiaoCunBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON still reaches the caller here, as fail with a
                    // fixed parse-error text. createDingDan handles this case the same way.
                    callback.fail("数据解析异常,请稍后再试");
                }

            }

            @Override
            public void onFailure(IOException e) {
                // A network IOException reaches the caller as fail with a fixed text. The
                // exception object itself is not passed on.
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 查看订货单
     */
    public void getSearchPurchaseOrder(String caseId, AgentCallback<AgentOrderBean> callback) {
        // Sends caseId as the only key to a fixed endpoint that does not depend on the role.
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.SearchPurchaseOrder, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "查看订货单 = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // On code 1 the whole body becomes an AgentOrderBean. On any other code the
                    // server's msg goes to fail.
                    if (code == 1) {
                        Gson gson = new Gson();
                        AgentOrderBean agentOrderBean = gson.fromJson(response, AgentOrderBean.class);
                        callback.success(agentOrderBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }


    /**
     * 进销存订单列表
     *
     * @param orderPayStatus 仅在角色 600000 时提交
     */
    public void getDingDanList(String expressStatus, String orderPayStatus, String agentId, String productType, String searchTime, String orderId, String page, AgentCallback<JinXiaoCunOrderBean> callback) {
        // Only the caller's values are sent, apart from pageSize, which is fixed below. page is
        // passed through as a string and is not checked here.
        Map<String, String> params = new HashMap<>();
        params.put("expressStatus", expressStatus);
        params.put("agentId", agentId);
        params.put("productType", productType);
        params.put("searchTime", searchTime);
        params.put("orderId", orderId);
        params.put("page", page);
        // Page size is fixed at 30, so page counts blocks of 30 rows; for example, page "2" asks
        // for rows 31 to 60.
        params.put("pageSize", "30");
        String url = "";
        // Four role branches pick the list endpoint. "300000"/"300001", "400000", "600000" and
        // "700000" each get their own URL.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.OrderList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleOrderList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BOrderList;
            // Only role "600000" sends orderPayStatus, so that argument is ignored for every other
            // role. For example, role "600000" posts eight keys to BOrderList, and role "700000"
            // posts seven to FOrderList.
            params.put("orderPayStatus", orderPayStatus);
        } else if (ControllerConfig.roleID.equals("700000")) {
            url = FactoryConstantUrl.FOrderList;
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getDingDanList Response =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // The full response, list and paging fields included, is mapped into
                        // JinXiaoCunOrderBean and handed to success.
                        JinXiaoCunOrderBean jinXiaoCunOrderBean = gson.fromJson(response, JinXiaoCunOrderBean.class);
                        callback.success(jinXiaoCunOrderBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 流向管理列表
     */
    public void getLiuXiangData(String productType, String searchTime, String orderId, AgentCallback<LiuXiangBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productType", productType);
        params.put("searchTime", searchTime);
        params.put("orderId", orderId);
        // page and pageSize are fixed at "1" and "50", so this call asks only for the first 50
        // records and takes no page argument.
        params.put("page", "1");
        params.put("pageSize", "50");

        String url = "";

        // Roles "300000"/"300001", "400000" and "600000" each have a flow-list endpoint. Role
        // "700000" has no branch in this method.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.FlowList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleFlowList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BFlowList;
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getLiuXiangData = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // On code 1 the body becomes a LiuXiangBean for the callback. Otherwise
                        // msg goes to fail.
                        LiuXiangBean liuXiangBean = gson.fromJson(response, LiuXiangBean.class);
                        callback.success(liuXiangBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 对账列表数据
     */
    public void getDuiZhangList(String reconciliationName, String status, AgentCallback<DuiZhangBean> callback, String page, String agentName) {
        // The callback is the third parameter here, ahead of page and agentName, unlike the other
        // list methods where it comes last. Callers must keep this order.
        Map<String, String> params = new HashMap<>();
        params.put("reconciliationName", reconciliationName);
        params.put("status", status);
        params.put("page", page);
        // Page size is fixed at 30, the same as getDingDanList and getDingHuoDanList.
        params.put("pageSize", "30");
        params.put("agentName", agentName);
        String url = "";
        // Roles "300000"/"300001", "400000" and "600000" map to their own reconciliation list
        // URLs.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.DuizhangList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.ReconciliationList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BReconciliationList;
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "对账list = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        DuiZhangBean duiZhangBean = gson.fromJson(response, DuiZhangBean.class);
                        callback.success(duiZhangBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 订货单列表数据
     *
     * @param status 角色 700000 时作为 expressStatus 提交，其余作为 payStatus
     */
    public void getDingHuoDanList(String caseName, String caseId, String reconciliationName, String status, String page, AgentCallback<DingHuoDanBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseName", caseName);
        params.put("caseId", caseId);
        params.put("reconciliationName", reconciliationName);
        params.put("page", page);
        params.put("pageSize", "30");
        String url = "";
        // The role test runs the other way round from the rest of the class. Only "700000" goes to
        // BPurchaseOrderList, and every other role uses the DingHuoDanList endpoint. The same
        // status value is sent under a different key per branch; for example, status "2" is posted
        // as expressStatus=2 for role "700000" and as payStatus=2 otherwise.
        if (ControllerConfig.roleID.equals("700000")) {
            url = BusinessConstantUrl.BPurchaseOrderList;
            params.put("expressStatus", status);
        } else {
            url = AgentConstantsUrl.DingHuoDanList;
            params.put("payStatus", status);
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getDingHuoDanList = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // On code 1 the body becomes a DingHuoDanBean. Otherwise the server's msg
                        // goes to fail.
                        DingHuoDanBean dingHuoDanBean = gson.fromJson(response, DingHuoDanBean.class);
                        callback.success(dingHuoDanBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 订货单详情 - 根据id
     *
     * @param id 订货单列表点击ID
     */
    public void getDingHuoDanDetail(String id, AgentCallback<DingHuoDanDetailByIdBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Posts the list item's id to a fixed endpoint. getDingHuoDanDetailByCaseId is the
        // role-dependent lookup keyed by caseId, and it parses into a different bean.
        params.put("id", id);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.DingHuoDanDetailById, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "DingHuoDanDetail = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // The result type here is DingHuoDanDetailByIdBean, not the
                        // DingHuoDanDetailBean used by the caseId lookup.
                        DingHuoDanDetailByIdBean dingHuoDanDetailByIdBean = gson.fromJson(response, DingHuoDanDetailByIdBean.class);
                        callback.success(dingHuoDanDetailByIdBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 订货单详情 - 根据caseId
     */
    public void getDingHuoDanDetailByCaseId(String caseId, AgentCallback<DingHuoDanDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        String url = "";
        // Roles "600000", "400000" and "700000" all resolve to the same BPurchaseOrderByCaseId
        // URL. Only "300000"/"300001" use the AgentCasePurchaseOrder endpoint.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.AgentCasePurchaseOrder;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BPurchaseOrderByCaseId;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = BusinessConstantUrl.BPurchaseOrderByCaseId;
        } else if (ControllerConfig.roleID.equals("700000")) {
            url = BusinessConstantUrl.BPurchaseOrderByCaseId;
        }
        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                // This uses the same log text as getDingHuoDanDetail, so the two responses can be
                // told apart in the log only by their content.
                Log.e("DTQ", "DingHuoDanDetail = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        DingHuoDanDetailBean dingHuoDanDetailBean = gson.fromJson(response, DingHuoDanDetailBean.class);
                        callback.success(dingHuoDanDetailBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 订单详情
     */
    public void getDingdanDetail(String orderId, AgentCallback<DingDanDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Uses a fixed endpoint whatever the role, unlike getDingDanList, which picks its list URL
        // by role.
        params.put("orderId", orderId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.OrderInfo, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getDingdanDetail = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        DingDanDetailBean dingDanDetailBean = gson.fromJson(response, DingDanDetailBean.class);
                        // On code 1 the body becomes a DingDanDetailBean. Otherwise msg goes to
                        // fail.
                        callback.success(dingDanDetailBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 销售list
     */
    public void getSaleList(String userName, AgentCallback<SaleListBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends userName as the only parameter to a fixed endpoint.
        params.put("userName", userName);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentSaleList, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                // The log call sits inside the try here. Log.e does not throw JSONException, so
                // the handler behaves the same as the others.
                try {
                    Log.e("DTQ", "getSaleList response = " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        SaleListBean saleListBean = gson.fromJson(response, SaleListBean.class);
                        callback.success(saleListBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 销售详情列表
     *
     * @param userId 销售ID
     */
    public void getSaleDetail(String userId, AgentCallback<SaleDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends userId as the only parameter. On code 1 the body is mapped to SaleDetailBean.
        params.put("userId", userId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentSaleDetails, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getSaleDetail response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        SaleDetailBean saleDetailBean = gson.fromJson(response, SaleDetailBean.class);
                        callback.success(saleDetailBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 分配诊所
     */
    public void fenpeiClinic(String userId, AgentCallback<FenpeiZhensuoBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends userId to a fixed endpoint. It is the only request in this class whose result is
        // also kept on the instance.
        params.put("userId", userId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentSaleClinicInfo, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "fenpeiClinic response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        FenpeiZhensuoBean fenpeiZhensuoBean = gson.fromJson(response, FenpeiZhensuoBean.class);
                        // The list is stored before the callback runs, so code inside success can
                        // already read it through getFenPeiZhenSuoList. On a non-1 code the
                        // previously cached list is left as it was, and a later successful call
                        // for another userId overwrites it.
                        setFenPeiZhenSuoList(fenpeiZhensuoBean.getData());
                        callback.success(fenpeiZhensuoBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * Posts a caseId to create a purchase order for that case. On code 1 the body is mapped to
     * AgentCreateBean; on any other code the server's msg goes to fail, and a network error gives
     * a fixed text.
     */
    public void createDinghuoDan(String caseId, AgentCallback<AgentCreateBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentCreateCaseOrder, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "createDinghuoDan response=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        AgentCreateBean agentCreateBean = gson.fromJson(response, AgentCreateBean.class);
                        callback.success(agentCreateBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 添加流向接口 -- 查询保证金列表
     */
    public void getAgentQueryMargin(String productType, String productModel, AgentCallback<AddLiuXiangBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Both filters go to a fixed endpoint. On code 1 the response is mapped to
        // AddLiuXiangBean.
        params.put("productType", productType);
        params.put("productModel", productModel);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentQueryMargin, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getAgentQueryMargin   =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        AddLiuXiangBean addLiuXiangBean = gson.fromJson(response, AddLiuXiangBean.class);
                        callback.success(addLiuXiangBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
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

            }
        });
    }

    /**
     * 添加流向接口
     *
     * @param consignee    收货人
     * @param flowTime     流向日期
     * @param number       流向数量
     * @param orderId      订单编号
     * @param price        价格
     * @param productModel 流向型号
     * @param productType  流向品种
     */
    public void addLiuXiang(String consignee, String flowTime, String number, String orderId,
                            String price, String productModel, String productType, AgentCallback<String> callback) {
        // Each of the seven values is sent as a string under its own key. number and price reach
        // the server as given, without being parsed or checked here.
        Map<String, String> params = new HashMap<>();
        params.put("consignee", consignee);
        params.put("flowTime", flowTime);
        params.put("number", number);
        params.put("orderId", orderId);
        params.put("price", price);
        params.put("productModel", productModel);
        params.put("productType", productType);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentAddFlow, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "addLiuXiang =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Write requests return no bean. success carries the server's msg text, which
                    // is the same field fail receives on other codes.
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 提交订单
     */
    public void createDingDan(String json, AgentCallback<String> callback) {
        // The caller builds the JSON body. It is logged and then sent as it is through
        // requestTokenPostString, not as a parameter map.
        Log.e("DTQ", "createDingDan json = " + json);

        RequestUtil.getInstance().requestTokenPostString(AgentConstantsUrl.AgentCreateOrder, json, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "createDingDan response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // When a response arrives, each branch here calls the callback once: success
                    // on code 1, fail on other codes or on an unparseable body.
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.fail("数据解析异常,请稍后再试");
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 诊所营销记录 - 提交
     */
    public void agentSaleClinicSubmit(String params, AgentCallback<String> callback) {
        Log.e("DTQ", "agentSaleClinicSubmit Params = " + params);
        // Uses the same string-body route as createDingDan, with the prepared params string sent
        // unchanged. success and fail both carry the server's msg.
        RequestUtil.getInstance().requestTokenPostString(AgentConstantsUrl.AgentSaleClinicSubmit, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "agentSaleClinicSubmit = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        callback.success(jsonObject.optString("msg"));
                    } else {
                        callback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败，请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 添加销售
     */
    public void addAgentSale(Map<String, String> params, AgentCallback<String> callback) {
        // The caller supplies the whole parameter map, so which keys are sent is decided by the
        // caller and not here.
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AddAgentSale, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "addAgentSale = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }


    /**
     * 提交申请对账
     */
    public void submitDuiZhang(Map<String, String> params, AgentCallback<String> callback) {
        // Like addAgentSale, this posts a map the caller built. Only the server's msg comes back,
        // through success or fail.
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.DuiZhangSubmit, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "submitDuiZhang =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接异常,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 上传换货图片
     */
    public void uploadHuanHuoPic(String path, String batchNumber, RequestUtil.UploadBitmapCallBack back) {
        // Delegates straight to RequestUtil with the file type fixed as "jpg". The upload result
        // goes to the given UploadBitmapCallBack, not to an AgentCallback, and nothing is parsed
        // in this class.
        RequestUtil.getInstance().uploadBitmapHuanHuo(path, batchNumber, "jpg", back);
    }

    /**
     * 提交换货
     */
    public void huanHuo(Map<String, String> params, AgentCallback<String> callback) {
        // Posts the caller's map to a fixed endpoint. The outcome is reported only as the server's
        // msg.
        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentcreateExchangeOrder, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "huanHuo = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络异常,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 换货通过驳回
     */
    public void tongguoBohuiHuanHuo(Map<String, String> params, AgentCallback<String> callback) {
        // One method serves four roles with different endpoints: "400000", "500000", "600000" and
        // "700000". "500000" is matched only here in this class, and "300000"/"300001" have no
        // branch, so url keeps its first value for them.
        String url = "";
        if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleAdoptAndRefuse;
        } else if (ControllerConfig.roleID.equals("500000")) {
            url = CenterConstantUrl.CoreAdoptAndRefuse;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BaffairsReview;
        } else if (ControllerConfig.roleID.equals("700000")) {
            url = FactoryConstantUrl.FactoryDeliverGoods;
        }

        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "tongguoBohuiHuanHuo response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        // success gets the server's msg whichever role endpoint was used. The
                        // caller cannot see which URL handled the request.
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 收货
     */
    public void shouhuo(String recordId, AgentCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends recordId as the only key to a fixed endpoint, and msg is returned through the
        // callback.
        params.put("recordId", recordId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentReceipt, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "shouhuo response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        String msg = jsonObject.optString("msg");
                        callback.success(msg);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * 售后处理订单详情
     */
    public void searchOrderOn(String caseId, AgentCallback<HuanhuoBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends caseId to a fixed endpoint. On code 1 the whole body is mapped to HuanhuoBean.
        params.put("caseId", caseId);

        RequestUtil.getInstance().requestTokenPost(AgentConstantsUrl.AgentSearchOrderOn, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "searchOrderOn =" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        HuanhuoBean huanhuoBean = gson.fromJson(response, HuanhuoBean.class);
                        callback.success(huanhuoBean);
                    } else {
                        String msg = jsonObject.optString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callback.fail("网络连接失败，请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * A callback type used only by getInventorySale. It has the same shape as
     * AgentCallback<JinXiaoCunBean>.
     */
    public interface JinCunXiaoCallback {
        void success(JinXiaoCunBean jinXiaoCunBean);

        void fail(String msg);
    }

    /**
     * The result callback for the other request methods. T is the parsed bean for queries and
     * String, the server's msg, for write requests. fail always receives a String, either the
     * server's msg or a fixed text.
     */
    public interface AgentCallback<T> {
        void success(T data);

        void fail(String errMsg);
    }
}

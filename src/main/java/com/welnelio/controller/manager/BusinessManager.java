/*
 * Sends order, reconciliation, payment, review, agent, sales and tracking-number requests through
 * RequestUtil's token-carrying POST helpers, and turns each reply into a call on a caller-supplied
 * callback. Each public request method follows the same path: it builds a form map or takes a
 * ready JSON string, posts it to one endpoint constant, parses the body with org.json, and treats
 * code == 1 as success. On success the method passes the msg text or a Gson-built bean to the
 * callback; any other code goes to fail with msg. Some lookups also store their bean in an
 * instance field of the shared singleton, so a getter can return the last good result without a
 * new request.
 */
package com.welnelio.controller.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.FactoryConstantUrl;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.AgentDetailBean;
import com.welnelio.controller.bean.business.AgentRegionBean;
import com.welnelio.controller.bean.business.BDingdanDetail;
import com.welnelio.controller.bean.business.BDuiZhangDetailBean;
import com.welnelio.controller.bean.business.BSaleBean;
import com.welnelio.controller.bean.business.BandSaleBean;
import com.welnelio.controller.bean.business.CheckClinicBean;
import com.welnelio.controller.bean.business.CheckDoctorBean;
import com.welnelio.controller.bean.business.DoctorDetailBean;
import com.welnelio.controller.bean.business.SaleDetailBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ description: 运营业务管理类
 */
public class BusinessManager {

    /**
     * Public and static, so any code can read or replace the shared instance directly. getInstance
     * fills it only while it is null.
     */
    public static BusinessManager businessManager;

    /**
     * Returns one lazily created instance, so the cached beans below are shared by every caller.
     * The first call constructs it, and later calls return the same object.
     */
    public static BusinessManager getInstance() {
        // Checking outside the lock first keeps calls after creation from taking the monitor at
        // all.
        if (businessManager == null) {
            synchronized (AgentManager.class) {
                // The null test is repeated under the lock so that a thread which waited on the
                // monitor does not construct a second instance after another thread has already
                // created one.
                if (businessManager == null) {
                    businessManager = new BusinessManager();
                }
            }
        }
        return businessManager;
    }

    /**
     * Holds the last BSaleBean that getSaleList parsed, or whatever setSaleBean stored. It stays
     * null until one of them runs and is never cleared in this class.
     */
    private BSaleBean saleBean;

    public BSaleBean getSaleBean() {
        return saleBean;
    }

    public void setSaleBean(BSaleBean saleBean) {
        this.saleBean = saleBean;
    }

    /**
     * Holds the most recent doctor-review list from getCheckDoctor. Because that method assigns it
     * after calling success, the callback still sees the previous value through the getter.
     */
    private CheckDoctorBean mCheckDoctorBean;

    public CheckDoctorBean getmCheckDoctorBean() {
        return mCheckDoctorBean;
    }

    public void setmCheckDoctorBean(CheckDoctorBean mCheckDoctorBean) {
        this.mCheckDoctorBean = mCheckDoctorBean;
    }

    /**
     * Holds the last agent detail from getAgentDetail, which stores it through the setter before
     * calling success. The bean is therefore already readable inside the callback.
     */
    private AgentDetailBean agentDetailBean;

    public AgentDetailBean getAgentDetailBean() {
        return agentDetailBean;
    }

    public void setAgentDetailBean(AgentDetailBean agentDetailBean) {
        this.agentDetailBean = agentDetailBean;
    }


    /**
     * 订单接口 - 运营 - 代理商驳回订单接口
     *
     * @param caseId
     * @param remarks
     * @param businessCallback
     */
    public void bohuiCase(String caseId, String remarks, BusinessCallback<String> businessCallback) {
        // Sends caseId and remarks as form fields to the purchase-order reject endpoint. Only the
        // msg text of the reply reaches the caller, on both branches.
        Map<String, String> map = new HashMap<>();
        map.put("caseId", caseId);
        map.put("remarks", remarks);
        // requestTokenPost takes the map and a RequestCallBack whose response, onFailure and
        // exitLogin methods this class fills in for each call.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BPurchaseOrderReject, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "驳回 = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // optInt yields 0 when code is missing or not numeric, so a body
                            // without a code goes to fail instead of success.
                            if (jsonObject.optInt("code") == 1) {
                                // optString yields an empty string rather than null when msg is
                                // absent, so the callback always gets a non-null String.
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object ends here. The stack trace is
                            // printed and fail is called with a fixed message.
                            e.printStackTrace();
                            businessCallback.fail("数据解析异常,请稍后再试");
                        }
                    }


                    // On a network error fail is called with a fixed message, as in addDoctor and
                    // piliangFukuan.
                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败,请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });
    }


    /**
     * 对账确认付款详情列表
     */
    public void getDuiZhangDetail(String id, String caseName, String agentId, String reconciliationName, String page, BusinessCallback<BDuiZhangDetailBean> businessCallback) {
        // Builds the paged query for reconciliation payment details. The caller passes page as a
        // string. pageSize is fixed at 30, so page "2" covers rows 31 to 60 if the server counts
        // pages from 1.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("agentId", agentId);
        map.put("reconciliationName", reconciliationName);
        map.put("page", page);
        // The page size is a literal here and in getSaleList. The caller cannot change it through
        // the parameters.
        map.put("pageSize", "30");
        map.put("userName", "");
        map.put("clinicName", "");
        map.put("caseName", caseName);

        // Posts to the same purchase-order list endpoint for every caller. The filters in the map
        // are what narrow the result.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BPurchaseOrderList, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                // Gson parses the whole body again, including code and msg, into
                                // the bean. The JSONObject above is used only to read code.
                                BDuiZhangDetailBean detailBean = new Gson().fromJson(response, BDuiZhangDetailBean.class);
                                Log.e("DTQ", "getDuiZhangDetail response = " + detailBean.getData().getRecords().size());
                                // The bean goes to success only after the log line has read
                                // data.records, so the success path expects both to be present in
                                // the reply.
                                businessCallback.success(detailBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败,请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });

    }

    /**
     * 批量付款
     *
     * @param businessCallback
     */
    public void piliangFukuan(String[] ids, BusinessCallback<String> businessCallback) {
        // Declared as a raw Map because the value is a String[] rather than a String, which
        // Map<String, String> would reject. How RequestUtil encodes the array depends on its own
        // code.
        Map map = new HashMap<>();
        // The whole id array goes under the single key list, so one request confirms every
        // selected payment at once.
        map.put("list", ids);

        // Same reply handling as bohuiCase. A code of 1 passes msg to success, and any other code
        // passes msg to fail.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BBatchConfirm, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "piliangFukuan  = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败，请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });
    }

    /**
     * 通过驳回
     *
     * @param orderId
     * @param type
     * @param remarks
     * @param businessCallback
     */
    public void tongguoBohui(String orderId, String type, String remarks, BusinessCallback<String> businessCallback) {
        // orderId, type and remarks go to one endpoint. The type value the caller passes selects
        // pass or reject, and this method sends it through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("remarks", remarks);
        // The reply is reduced to its msg text, so callers receive no order data back from this
        // call.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BPassOrReject, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "tongguoBohui response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * Generic result contract for most methods here. T is a parsed bean for lookups and the msg
     * String for actions that only confirm.
     */
    public interface BusinessCallback<T> {
        /**
         * Receives the msg text or the Gson bean, only when the reply's code equals 1.
         */
        void success(T t);

        /**
         * Receives the server's msg when code is anything other than 1. In bohuiCase,
         * getDuiZhangDetail, piliangFukuan, getSaleList, getBsaleBindInfo and BmodifiedAmount it
         * also receives a fixed text on a network error.
         */
        void fail(String error);
    }

    /**
     * Same shape as BusinessCallback. addDoctor is its only user, and it also calls fail on a
     * network error.
     */
    public interface AddDoctorCallback {
        void success(String msg);

        void fail(String error);
    }

    /**
     * @ description: 添加医生
     */
    public void addDoctor(Map<String, String> map, AddDoctorCallback addDoctorCallback) {
        // The caller builds the whole form map, so the fields that are sent depend entirely on the
        // caller. This method adds nothing to the map and only routes the reply.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BAddDoctor, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String s) {
                Log.e("DTQ", "addDoctor response = " + s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // A code of 1 sends msg to success, and any other code sends msg to fail, as
                    // in the BusinessCallback methods.
                    if (jsonObject.optInt("code") == 1) {
                        addDoctorCallback.success(jsonObject.optString("msg"));
                    } else {
                        addDoctorCallback.fail(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // This network-failure path reaches the caller, and it always sends the same fixed
                // message.
                addDoctorCallback.fail("网络连接失败，请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    /**
     * @ description: 审核 - 医生列表
     */
    public void getCheckDoctor(String doctorName, String phone, BusinessCallback<CheckDoctorBean> businessCallback) {
        // The phone argument is sent under the key doctorPhone, not phone, next to doctorName.
        Map<String, String> map = new HashMap<>();
        map.put("doctorName", doctorName);
        map.put("doctorPhone", phone);
        // Requests page 1 with 300 rows, so a single call returns up to 300 doctors and there is
        // no paging parameter.
        map.put("page", "1");
        map.put("pageSize", "300");
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BexamineDoctorList, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getCheckDoctor = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                CheckDoctorBean checkDoctorBean = new Gson().fromJson(response, CheckDoctorBean.class);
                                businessCallback.success(checkDoctorBean);
                                // Assigned after success returns, so code inside the success
                                // callback that calls getmCheckDoctorBean still reads the earlier
                                // list, or null on the first call.
                                mCheckDoctorBean = checkDoctorBean;
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 查询门店名称列表
     */
    public void getCheckClinic(String clinic, BusinessCallback<CheckClinicBean> businessCallback) {
        // Store-name search with the same fixed page 1 and 300 rows as getCheckDoctor. Unlike that
        // method, it keeps no cached copy of the result.
        Map<String, String> map = new HashMap<>();
        map.put("clinicName", clinic);
        map.put("page", "1");
        map.put("pageSize", "300");

        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BexamineClinicList, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getCheckClinic = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                // The parsed bean is handed to the callback and not stored in any
                                // field, so there is no getter for it.
                                CheckClinicBean checkClinicBean = new Gson().fromJson(response, CheckClinicBean.class);
                                businessCallback.success(checkClinicBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * @ description: 审核 - 医生审核-通过驳回
     */
    public void tongguoDoctor(String doctorId, String purchaseOrderState,
                              BusinessCallback<String> businessCallback) {
        // Doctor review decision, which sends two fields: doctorId and the decision value.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // The purchaseOrderState argument is sent under the key type. The server reads the
        // decision from this field.
        map.put("type", purchaseOrderState);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BexamineDoctorPass, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "tongguoDoctor = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * @ description: 审核 - 门店审核-通过驳回
     */
    public void tongguoClinic(String clinicId, String purchaseOrderState, String agentId,
                              BusinessCallback<String> businessCallback) {
        // Store review decision. Compared with tongguoDoctor it adds agentId and posts to the
        // store endpoint instead.
        Map<String, String> map = new HashMap<>();
        map.put("clinicId", clinicId);
        map.put("agentId", agentId);
        // As in tongguoDoctor, purchaseOrderState is sent under type.
        map.put("type", purchaseOrderState);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BexamineClinicPass, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "tongguoDoctor = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 审核 - 医生详情
     *
     * @param doctorId
     * @param businessCallback
     */
    public void getDoctorDetail(String doctorId, BusinessCallback<DoctorDetailBean> businessCallback) {
        // Fetches one doctor's detail by doctorId and passes the Gson bean to the caller without
        // caching it.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BdoctorInfo, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getDoctorDetail response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                DoctorDetailBean doctorDetailBean = new Gson().fromJson(response, DoctorDetailBean.class);
                                businessCallback.success(doctorDetailBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * Shared by getAgentRegion and getBsaleReassignRegionSearch. Whichever of the two completes
     * last decides what getmAgentRegionBean returns.
     */
    private AgentRegionBean mAgentRegionBean;

    public AgentRegionBean getmAgentRegionBean() {
        return mAgentRegionBean;
    }

    public void setmAgentRegionBean(AgentRegionBean mAgentRegionBean) {
        this.mAgentRegionBean = mAgentRegionBean;
    }

    /**
     * 查询代理商地区列表
     *
     * @param agentId
     * @param businessCallback
     */
    public void getAgentRegion(String agentId, BusinessCallback<AgentRegionBean> businessCallback) {
        // Region list for one agent. The result is cached in mAgentRegionBean before the callback
        // runs.
        Map<String, String> map = new HashMap<>();
        map.put("agentId", agentId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BregionList, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getAgentRegion = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                AgentRegionBean regionBean = new Gson().fromJson(response, AgentRegionBean.class);
                                // Stored before success is called, so the callback can already
                                // read the new list through getmAgentRegionBean.
                                mAgentRegionBean = regionBean;
                                businessCallback.success(regionBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 代理商详情 - 分配地区
     *
     * @param json
     * @param businessCallback
     */
    public void reassignRegion(String json, BusinessCallback<String> businessCallback) {
        // Unlike the map-based calls, this one posts a JSON string that the caller has built,
        // through requestTokenPostString. Its shape is set entirely by the caller.
        RequestUtil.getInstance().requestTokenPostString(BusinessConstantUrl.BreassignRegion, json,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "reassignRegion response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 销售详情 - 分配地区
     *
     * @param json
     * @param businessCallback
     */
    public void saleReassignRegion(String json, BusinessCallback<String> businessCallback) {
        // Same flow as reassignRegion, using a caller-built JSON body, but it posts to the
        // sales-user region endpoint.
        RequestUtil.getInstance().requestTokenPostString(BusinessConstantUrl.BsaleReassignRegion, json,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "reassignRegion response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 销售详情 - 绑定代理商提交
     *
     * @param json
     * @param businessCallback
     */
    public void saleBsaleBindSubmit(String json, BusinessCallback<String> businessCallback) {
        // Posts a caller-built JSON string to bind a sales user to an agent. Only the msg text of
        // the reply reaches the caller.
        RequestUtil.getInstance().requestTokenPostString(BusinessConstantUrl.BsaleBindSubmit, json,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "saleBsaleBindSubmit response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * @ description: 代理商详情
     */
    public void getAgentDetail(String agentID, BusinessCallback<AgentDetailBean> businessCallback) {
        // Agent detail by agentId. The parameter is spelled agentID here, and the value goes under
        // the key agentId.
        Map<String, String> map = new HashMap<>();
        map.put("agentId", agentID);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BagentInfo, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getAgentDetail = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                AgentDetailBean agentDetailBean = new Gson().fromJson(response, AgentDetailBean.class);
                                // Stored through the setter before success, so getAgentDetailBean
                                // returns this bean while the callback runs.
                                setAgentDetailBean(agentDetailBean);
                                businessCallback.success(agentDetailBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * The page argument comes last, after the callback. Calls that pass arguments by position have
     * to keep that order.
     */
    public void getSaleList(String phone, String userName, String status,
                            BusinessCallback<BSaleBean> businessCallback, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("userName", userName);
        map.put("status", status);
        map.put("page", page);
        // With the fixed size of 30, page "3" asks for rows 61 to 90, if the server counts pages
        // from 1.
        map.put("pageSize", "30");
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsaleList, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getSaleList = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                BSaleBean saleBean = new Gson().fromJson(response, BSaleBean.class);
                                // Cached before success, like getAgentDetail, so getSaleBean
                                // returns this page inside the callback. Each new page replaces
                                // the previous one.
                                setSaleBean(saleBean);
                                businessCallback.success(saleBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败,请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });
    }

    /**
     * 编辑代理商 - 提交
     *
     * @param map
     * @param businessCallback
     */
    public void editAgentCommit(Map<String, String> map, BusinessCallback<String> businessCallback) {
        // Agent edit, which forwards the caller's map as it is. The fields sent are whatever the
        // edit screen put into the map.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BeditAgent, map,

                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "editAgentCommit response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 销售编辑 - 提交
     *
     * @param map
     * @param businessCallback
     */
    public void editSaleCommit(Map<String, String> map, BusinessCallback<String> businessCallback) {
        // Sales-user edit, which forwards the caller's map to the sales-user edit endpoint. Reply
        // handling is the same as in editAgentCommit.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BeditSaleUser, map,

                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "editAgentCommit response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 禁用销售账号
     *
     * @param userId
     */
    public void jinyongSale(String userId, BusinessCallback<String> businessCallback) {
        // Sends one userId to the disable endpoint. Unlike most methods here, it does not log the
        // reply.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsaleUserDisable, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * The last sales-user detail from getSaleDetail. It is written after success, so the callback
     * reads the earlier value through the getter.
     */
    private SaleDetailBean mSaleDetailBean;

    public SaleDetailBean getmSaleDetailBean() {
        return mSaleDetailBean;
    }

    public void setmSaleDetailBean(SaleDetailBean mSaleDetailBean) {
        this.mSaleDetailBean = mSaleDetailBean;
    }

    /**
     * 销售基本信息
     *
     * @param userId
     */
    public void getSaleDetail(String userId, BusinessCallback<SaleDetailBean> businessCallback) {
        // Fetches one sales user's basic information by userId and passes the parsed bean to the
        // callback.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsaleUserInfo, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getSaleDetail = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                SaleDetailBean saleDetailBean = new Gson().fromJson(response,
                                        SaleDetailBean.class);
                                businessCallback.success(saleDetailBean);
                                // Assigned only after the callback returns. A screen that reads
                                // getmSaleDetailBean from inside success gets the previous user's
                                // data, or null on the first call.
                                mSaleDetailBean = saleDetailBean;
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 销售 -详情-查询地区
     *
     * @param userId
     * @param businessCallback
     */
    public void getBsaleReassignRegionSearch(String userId, BusinessCallback<AgentRegionBean> businessCallback) {
        // Region lookup for a sales user. It parses into the same AgentRegionBean type that
        // getAgentRegion uses.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsaleReassignRegionSearch, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getBsaleReassignRegionSearch response = " + response);
                        Log.e("DTQ", "getAgentRegion = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                AgentRegionBean regionBean = new Gson().fromJson(response, AgentRegionBean.class);
                                // Overwrites the cache that getAgentRegion also fills, so after
                                // this call getmAgentRegionBean holds sales-user regions rather
                                // than agent regions.
                                mAgentRegionBean = regionBean;
                                businessCallback.success(regionBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * The last binding information from getBsaleBindInfo. It is written after success, so the
     * callback still sees the earlier value.
     */
    private BandSaleBean mBandSaleBean;

    public BandSaleBean getmBandSaleBean() {
        return mBandSaleBean;
    }

    public void setmBandSaleBean(BandSaleBean mBandSaleBean) {
        this.mBandSaleBean = mBandSaleBean;
    }

    /**
     * 销售 - 绑定代理商信息
     *
     * @param userId
     * @param businessCallback
     */
    public void getBsaleBindInfo(String userId, BusinessCallback<BandSaleBean> businessCallback) {
        // Fetches the agent binding information for one sales user by userId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BsaleBindInfo, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getBsaleBindInfo = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                BandSaleBean regionBean = new Gson().fromJson(response, BandSaleBean.class);
                                businessCallback.success(regionBean);
                                // Set after the callback returns, the same ordering as
                                // mCheckDoctorBean and mSaleDetailBean.
                                mBandSaleBean = regionBean;
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败,请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });

    }

    /**
     * 运营 - 订单详情
     *
     * @param orderId
     */
    public void getDingdanDetail(String orderId, BusinessCallback<BDingdanDetail> businessCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Starts with the business order endpoint, so any role ID other than the two values tested
        // below still uses BOrderInfo.
        String url = BusinessConstantUrl.BOrderInfo;
        // Compares roleID with literal strings. "600000" keeps the business endpoint that was
        // already set, and "700000" switches to the factory endpoint.
        if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BOrderInfo;
        } else if (ControllerConfig.roleID.equals("700000")) {
            url = FactoryConstantUrl.FactoryOrderInfo;
        }

        RequestUtil.getInstance().requestTokenPost(url, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "getDingdanDetail response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                BDingdanDetail regionBean = new Gson().fromJson(response, BDingdanDetail.class);
                                businessCallback.success(regionBean);
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * /向厂商发起对账
     *
     * @param id
     */
    public void BreconciliationLaunch(String id, BusinessCallback<String> businessCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Sends one record id to start a reconciliation. The callback receives only the msg text.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BreconciliationLaunch, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "BreconciliationLaunch = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 删除对账
     *
     * @param id
     */
    public void BreconciliationDelete(String id, BusinessCallback<String> businessCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Same single-id form as BreconciliationLaunch, sent to the delete endpoint.
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BreconciliationDelete, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "BreconciliationDelete = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 运营-修改金额(重新计算)
     *
     * @param id
     */
    public void BmodifiedAmount(String id, String caseId, String coastPrice,
                                String affairsToFactoryRemarks, BusinessCallback<String> businessCallback) {
        // Sends id and caseId together, because the amount change applies to one case inside one
        // record.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("caseId", caseId);
        // The coastPrice argument is sent under the key unitPrice. The server reads the new price
        // from that field.
        map.put("unitPrice", coastPrice);
        map.put("affairsToFactoryRemarks", affairsToFactoryRemarks);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BmodifiedAmount, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", " BmodifiedAmount  = " + response);
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(IOException e) {
                        businessCallback.fail("网络连接失败,请稍后再试");
                    }

                    @Override
                    public void exitLogin() {

                    }
                });
    }

    /**
     * 发起对账 - 更换单号
     *
     * @param id
     */
    public void TihuanDanhao(String id, String expressNumber, BusinessCallback<String> businessCallback) {
        // Replaces a tracking number on a reconciliation record. It has the same shape as the two
        // methods below, and differs only in the key that carries id and in the endpoint.
        Map<String, String> map = new HashMap<>();
        // Here the id goes under recordId. tihuanDingdanDanhao uses orderId and tihuanDinghuodan
        // uses id.
        map.put("recordId", id);
        map.put("expressNumber", expressNumber);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BexchangeReplace, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "TihuanDanhao = " + response);
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 更换订单单号
     *
     * @param id
     */
    public void tihuanDingdanDanhao(String id, String expressNumber, BusinessCallback<String> businessCallback) {
        Map<String, String> map = new HashMap<>();
        // The order-level variant, which sends the id under orderId to the order replace endpoint.
        map.put("orderId", id);
        map.put("expressNumber", expressNumber);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BorderReplace, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "TihuanDanhao = " + response);
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 替换订货单单号
     *
     * @param id
     */
    public void tihuanDinghuodan(String id, String expressNumber, BusinessCallback<String> businessCallback) {
        Map<String, String> map = new HashMap<>();
        // The purchase-order variant, which sends the id under the plain key id.
        map.put("id", id);
        map.put("expressNumber", expressNumber);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BpurchaseOrderReplace, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "TihuanDanhao = " + response);
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 流型中批量样品寄出
     *
     * @param ids
     */
    public void remarkLiuxing(String[] ids, BusinessCallback<String> businessCallback) {
        // Raw Map for the same reason as piliangFukuan: the String[] value does not fit
        // Map<String, String>. Every selected id is sent in one list field.
        Map map = new HashMap<>();
        map.put("list", ids);
        RequestUtil.getInstance().requestTokenPost(BusinessConstantUrl.BaffairFlowMark, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "remarkLiuxing response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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
     * 收样/收货(厂家) - 厂家收钥模
     *
     * @param businessCallback
     */
    public void shouYamo(String id, BusinessCallback<String> businessCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Posts to FactoryConstantUrl.ConfirmReceipt, a factory endpoint, rather than one of the
        // BusinessConstantUrl entries the other methods use.
        RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.ConfirmReceipt, map,
                new RequestUtil.RequestCallBack() {
                    @Override
                    public void response(String response) {
                        Log.e("DTQ", "remarkLiuxing response = " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {
                                businessCallback.success(jsonObject.optString("msg"));
                            } else {
                                businessCallback.fail(jsonObject.optString("msg"));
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


}

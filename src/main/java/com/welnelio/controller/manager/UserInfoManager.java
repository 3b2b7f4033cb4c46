/*
 * Keeps one shared, lazily created instance that caches data fetched from the server and wraps
 * token-authenticated POST calls made through RequestUtil. Most fetch methods build a form map,
 * post it, and read the reply with org.json to check whether "code" equals 1. On success they turn
 * the same text into a bean with Gson. The dictionary, product and model fetches store that bean
 * in a field through its setter, where other code reads it back with the matching getter. That
 * getter returns null until a successful reply has been stored. The list, search and modify
 * methods instead hand the result or the server's "msg" to a callback interface declared here, and
 * the upload methods pass straight through to RequestUtil.
 */
package com.welnelio.controller.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.BusinessConstantUrl;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.Constants.PublicConstantUrl;
import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.bean.AddClinicBean;
import com.welnelio.controller.bean.CaseStatusBean;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.DoctorListBean;
import com.welnelio.controller.bean.ExchangBean;
import com.welnelio.controller.bean.FapiaoBean;
import com.welnelio.controller.bean.ListClinicBean;
import com.welnelio.controller.bean.ProductBean;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.bean.agent.XinghaoBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoManager {
    /**
     * The single shared instance, created on the first call to getInstance and reused afterwards.
     */
    public static UserInfoManager userInfoManager = null;
    private UserInfo userInfo;
    private DoctorListBean doctorListBean;
    private CaseStatusBean caseStatusBean;
    private ProductBean productBean;
    private FapiaoBean fapiaoBean;
    private XinghaoBean xinghaoBean;
    /**
     * Three strings that this class only holds and exposes through their getters and setters; none
     * of its request methods reads or writes them.
     */
    private String zheng1, zheng2, zheng3;
    /**
     * Lazy creation with a double check: the first test skips locking once the instance exists,
     * and the class lock serialises concurrent first calls.
     */
    public static UserInfoManager getInstance() {
        if (userInfoManager == null) {
            synchronized (UserInfoManager.class) {
                // Re-checked inside the lock so that a thread that waited on the lock does not
                // build a second instance after another thread already did.
                if (userInfoManager == null) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }
        return userInfoManager;
    }

    public XinghaoBean getXinghaoBean() {
        return xinghaoBean;
    }

    public void setXinghaoBean(XinghaoBean xinghaoBean) {
        this.xinghaoBean = xinghaoBean;
    }

    public String getZheng1() {
        return zheng1;
    }

    public void setZheng1(String zheng1) {
        this.zheng1 = zheng1;
    }

    public String getZheng2() {
        return zheng2;
    }

    public void setZheng2(String zheng2) {
        this.zheng2 = zheng2;
    }

    public String getZheng3() {
        return zheng3;
    }

    public void setZheng3(String zheng3) {
        this.zheng3 = zheng3;
    }

    public FapiaoBean getFapiaoBean() {
        return fapiaoBean;
    }

    public void setFapiaoBean(FapiaoBean fapiaoBean) {
        this.fapiaoBean = fapiaoBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public CaseStatusBean getCaseStatusBean() {
        return caseStatusBean;
    }

    public void setCaseStatusBean(CaseStatusBean caseStatusBean) {
        this.caseStatusBean = caseStatusBean;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DoctorListBean getDoctorListBean() {
        return doctorListBean;
    }

    public void setDoctorListBean(DoctorListBean doctorListBean) {
        this.doctorListBean = doctorListBean;
    }

    /**
     * app 销毁
     */
    public void editApp() {
        // No form fields are built for this call. The reply is only logged, and both the failure
        // and exitLogin callbacks do nothing, so callers get no result back.
        Map<String, String> data = null;
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.AppSignOut, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "editApp = " + str);
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * 获取诊所列表
     */

    public void getClinicList(String agentId, String clinicNameStr, String page, String pageSize, ClinicListCallbak clinicListCallbak) {
        // clinicPhone and status are always sent as empty strings, so the server receives every
        // field even when only the name, paging and agent filters are used.
        Map<String, String> data = new HashMap<>();
        data.put("clinicName", clinicNameStr);
        data.put("page", page);
        data.put("pageSize", pageSize);
        data.put("clinicPhone", "");
        data.put("status", "");
        data.put("agentId", agentId);
        String url;
        // The role value in ControllerConfig picks which server endpoint lists clinics. For
        // example, "300001" selects AgentConstantsUrl.ClinicList, the same as "300000". Both
        // "600000" and any value not listed fall through to BusinessConstantUrl.BClinicList.
        if (ControllerConfig.roleID.equals("200000")) {
            url = ClinincManagerConstansUrl.ClinicList;
        } else if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            url = AgentConstantsUrl.ClinicList;
        } else if (ControllerConfig.roleID.equals("500000")) {
            url = CenterConstantUrl.ClinicList;
        } else if (ControllerConfig.roleID.equals("400000")) {
            url = SaleConstantsUrl.SaleClinicList;
        } else if (ControllerConfig.roleID.equals("600000")) {
            url = BusinessConstantUrl.BClinicList;
        } else {
            url = BusinessConstantUrl.BClinicList;
        }
        Log.e("DTQ", "getClinicList URL = " + url);
        RequestUtil.getInstance().requestTokenPost(url, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "getClinicList =" + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // optInt yields 0 when "code" is missing or not numeric, so such a reply goes
                    // to fail. In that case optString("msg") gives an empty string if "msg" is
                    // also absent.
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        // The same reply text is parsed a second time by Gson to fill the typed
                        // bean once the code check has passed.
                        ListClinicBean listClinicBean = new Gson().fromJson(str, ListClinicBean.class);
                        clinicListCallbak.success(listClinicBean);
                    } else {
                        clinicListCallbak.fail(jsonObject.optString("msg"));
                    }


                } catch (JSONException e) {
                    // If the reply is not valid JSON, the exception is only printed and neither
                    // success nor fail reaches the caller.
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {
                // Transport failures reach the caller as a fixed network-failure message rather
                // than the exception itself.
                clinicListCallbak.fail("网络连接失败,请稍后再试");
            }
        });
    }

    /**
     * The argument is sent as dictionaryId to the shared public-dictionary endpoint. The parsed
     * reply replaces the cached FapiaoBean only when code is 1; otherwise the previous value, or
     * null, stays in place.
     */
    public void getFapiao(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("dictionaryId", type);
        RequestUtil.getInstance().requestTokenPost(PublicConstantUrl.GetPubDic, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "getFapiao response = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        FapiaoBean fapiaoBean = new Gson().fromJson(str, FapiaoBean.class);
                        setFapiaoBean(fapiaoBean);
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

    /**
     * Requests the product data without any form fields. A code of 1 replaces the cached
     * ProductBean, which callers read back through getProductBean.
     */
    public void getPublicDictionary() {
        Map<String, String> data = null;
        RequestUtil.getInstance().requestTokenPost(PublicConstantUrl.GetProduct, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "getPublicDictionary response = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        ProductBean productBean = new Gson().fromJson(str, ProductBean.class);
                        setProductBean(productBean);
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

    /**
     * Uses the same endpoint as getFapiao but with the fixed dictionaryId "caseProcess". Its
     * result goes to a separate field, so the two caches do not overwrite each other.
     */
    public void getCaseStatus() {
        Map<String, String> data = new HashMap<>();
        data.put("dictionaryId", "caseProcess");
        RequestUtil.getInstance().requestTokenPost(PublicConstantUrl.GetPubDic, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "getCaseStatus response = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        CaseStatusBean caseStatusBean = new Gson().fromJson(str, CaseStatusBean.class);
                        setCaseStatusBean(caseStatusBean);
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


    /**
     * Posts the given dictionaryId to the product-model endpoint and caches the result as the
     * XinghaoBean.
     */
    public void getPublicItemDictionary(final String dictionaryId,GetPublicIntf getPublicIntf) {
        Map<String, String> data = new HashMap<>();
        data.put("dictionaryId", dictionaryId);
        RequestUtil.getInstance().requestTokenPost(PublicConstantUrl.GetProductModel, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "dictionaryId = " + dictionaryId + "    getPublicItemDictionary response = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        XinghaoBean xinghaoBean = new Gson().fromJson(str, XinghaoBean.class);
                        // Stored before success() is called, so a listener may read getXinghaoBean
                        // inside success and see this reply. A reply with code other than 1
                        // invokes no listener at all.
                        setXinghaoBean(xinghaoBean);
                        getPublicIntf.success();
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

    /**
     * Passes the file path and id to RequestUtil with the extension fixed to "jpg"; the outcome
     * arrives through the supplied upload callback.
     */
    public void uploadZhengshu(String path, String customId, final RequestUtil.UploadBitmapCallBack uploadBitmapCallBack) {
        RequestUtil.getInstance().uploadBitmapFile_zheng(path, customId, "jpg", uploadBitmapCallBack);
    }
    /**
     * Like uploadZhengshu, but also passes the doctor id to RequestUtil's doctor-specific upload.
     */
    public void uploadDoctorZhengshu(String path, String customId,String doctorId, final RequestUtil.UploadBitmapCallBack uploadBitmapCallBack) {
        RequestUtil.getInstance().uploadBitmapDoctorzheng(path, customId, "jpg",doctorId, uploadBitmapCallBack);
    }

    /**
     * The caller supplies the file name, while the type is fixed to "pdf" before the call is
     * handed to RequestUtil.
     */
    public void uploadKousaoFile(String path, String customId, String filename, final RequestUtil.UploadBitmapCallBack uploadBitmapCallBack) {

        RequestUtil.getInstance().uploadBitmapFile(path, customId, filename, "pdf", uploadBitmapCallBack);
    }

    /**
     * Forwards the path and documentType unchanged; no extension is added here.
     */
    public void uploadEnclosureFile(String path, String documentType, final RequestUtil.UploadBitmapCallBack uploadBitmapCallBack) {
        RequestUtil.getInstance().uploadEnclosureFile(path, documentType, uploadBitmapCallBack);
    }

    /**
     * Signals only that the model data is now cached; the data itself is read through
     * getXinghaoBean.
     */
    public interface GetPublicIntf{
        void success();
    }

    /**
     * Receives the whole parsed list reply on success, or the server's message or a fixed network
     * message on failure.
     */
    public interface ClinicListCallbak {
        void success(ListClinicBean listClinicBean);

        void fail(String msg);
    }


    /**
     * Receives only the record list from the search reply, not the surrounding paging data.
     */
    public interface SearchClinicCallback {
        void success(List<AddClinicBean.DataDTO.RecordsDTO> list);

        void fail(String msg);
    }

    /**
     * Always requests page "1" with pageSize "20", so the callback gets at most the first twenty
     * matches the server returns for the word.
     */
    public void searchClinic(String word, SearchClinicCallback callbak) {
        Map<String, String> data = new HashMap<>();
        data.put("word", word);
        data.put("page", "1");
        data.put("pageSize", "20");
        RequestUtil.getInstance().requestTokenPost(SaleConstantsUrl.SearchClinic, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 1) {
                        AddClinicBean addClinicBean = new Gson().fromJson(str, AddClinicBean.class);
                        // The code is checked again on the Gson bean. Because it comes from the
                        // same text that already passed the org.json check, this branch follows
                        // the first one.
                        if (addClinicBean.getCode() == 1) {
                            callbak.success(addClinicBean.getData().getRecords());
                        }
                    } else {
                        callbak.fail(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                callbak.fail("网络异常,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    public interface ModifyCallback {
        void success(String msg);

        void fail(String msg);
    }

    /**
     * Posts the three profile fields as given. Both success and fail receive the server's "msg"
     * text, so the callback can show the server's wording either way.
     */
    public void sureModify(String userGender, String headImg, String userName, ModifyCallback modifyCallback) {
        Map<String, String> data = new HashMap<>();
        data.put("userGender", userGender);
        data.put("headImg", headImg);
        data.put("userName", userName);
        RequestUtil.getInstance().requestTokenPost(CommonUrl.UserInfoSubmit, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "sureModify = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");

                    if (code == 1) {
                        modifyCallback.success(jsonObject.optString("msg"));
                    } else {
                        modifyCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A transport failure reports a shorter fixed message than the list methods use.
                modifyCallback.fail("网络连接失败");
            }

            @Override
            public void exitLogin() {

            }
        });
    }

    public interface ExchangCallback {
        void exchangeListResult(ExchangBean exchangBean);

        void fail(String msg);
    }

    /**
     * Sends the case and agent filters together with the paging values, without a type field. A
     * code of 1 delivers the whole ExchangBean; any other code delivers the server's message.
     */
    public void exchangeList(String caseName, String caseId, String agentName, String page, String pageSize, ExchangCallback exchangCallback) {
        Map<String, String> data = new HashMap<>();
        data.put("caseName", caseName);
        data.put("caseId", caseId);
        data.put("agentName", agentName);
        data.put("page", page);
        data.put("pageSize", pageSize);
        RequestUtil.getInstance().requestTokenPost(CommonUrl.ExchangeList, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "exchangeList = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        ExchangBean exchangBean = new Gson().fromJson(str, ExchangBean.class);
                        exchangCallback.exchangeListResult(exchangBean);
                    } else {
                        exchangCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                exchangCallback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }


    /**
     * Posts to the same endpoint as exchangeList with the same parsing and callback. The only
     * difference is the extra "type" field.
     */
    public void searchExchangeList(String caseName, String caseId, String agentName, String type, String page, String pageSize, ExchangCallback exchangCallback) {
        Map<String, String> data = new HashMap<>();
        data.put("caseName", caseName);
        data.put("caseId", caseId);
        data.put("agentName", agentName);
        data.put("page", page);
        data.put("pageSize", pageSize);
        data.put("type", type);
        RequestUtil.getInstance().requestTokenPost(CommonUrl.ExchangeList, data, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String str) {
                Log.e("DTQ", "exchangeList = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        ExchangBean exchangBean = new Gson().fromJson(str, ExchangBean.class);
                        exchangCallback.exchangeListResult(exchangBean);
                    } else {
                        exchangCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                exchangCallback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });
    }
}

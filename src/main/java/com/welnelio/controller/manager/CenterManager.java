/*
 * Wraps the plan-center endpoints behind one instance. Each public method builds its form
 * parameters and passes them to one of three reply handlers. postForMsg and centerReplace pass the
 * server's msg on code 1. postForBean parses the whole body into a given class. getCaseManageInfo
 * passes the raw body. All three send the server msg on a nonzero code, or fixed messages on bad
 * JSON or network failure.
 */
package com.welnelio.controller.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.bean.center.BeiZhuBean;
import com.welnelio.controller.bean.center.JiXunPatientBean;
import com.welnelio.controller.bean.center.QABean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 方案中心的接口
 */
public class CenterManager {
    public static CenterManager centerManager;

    /**
     * Creates the instance lazily, under a lock, on first use, and returns the same object after
     * that.
     */
    public static CenterManager getInstance() {
        if (centerManager == null) {
            synchronized (CenterManager.class) {
                if (centerManager == null) {
                    centerManager = new CenterManager();
                }
            }
        }
        return centerManager;
    }

    /**
     * 通过/驳回/改状态, type 1 通过(待出方案) 2 驳回 3 待拒绝
     */
    public void tongguoCase(String caseId, String type, String remarks, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("type", type);
        params.put("remarks", remarks);
        // type is sent as given; this method does not check it against the values listed above.
        postForMsg(CenterConstantUrl.AdoptOrReject, params, callback);
    }

    /**
     * 中心备注
     */
    public void setBeizhu(String caseId, String coreRemarks, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("coreRemarks", coreRemarks);
        postForMsg(CenterConstantUrl.CaseRemarks, params, callback);
    }

    /**
     * 中心加急
     */
    public void jiaji(String caseId, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        postForMsg(CenterConstantUrl.RushThrough, params, callback);
    }

    /**
     * 设为终诊
     */
    public void setZhongZhen(String caseId, String remarks, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("remarks", remarks);
        postForMsg(CenterConstantUrl.SetFinalDiagnosis, params, callback);
    }

    /**
     * 终诊重置
     */
    public void setFinaleToStart(String caseId, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        postForMsg(CenterConstantUrl.ReductionFinalDiagnosis, params, callback);
    }

    /**
     * 提交方案
     */
    public void submitScheme(Map<String, String> params, CenterCallback<String> callback) {
        // The caller's map is sent as is, so the caller must supply every field the endpoint
        // needs.
        postForMsg(CenterConstantUrl.SubmitScheme, params, callback);
    }

    /**
     * 替换口扫文件, type maxillaryUrl/mandibleUrl/occlusionUrl/rightOcclusionUrl,
     * treatmentStatus 0 初诊, n 复诊n
     */
    public void centerReplace(String path, String caseId, String type, String treatmentStatus, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("type", type);
        params.put("treatmentStatus", treatmentStatus);
        // A multipart upload of the file at path, with the three form fields, whose reply is read
        // like the postForMsg calls.
        RequestUtil.getInstance().uploadFile(CenterConstantUrl.CenterReplace, path, params, new MsgCallBack(callback));
    }

    /**
     * 肌训患者问卷详情, success gets the whole answer
     */
    public void getCaseManageInfo(String caseId, CenterCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        // success receives the raw body instead of a parsed bean, leaving the caller to pick out
        // the fields it needs.
        RequestUtil.getInstance().requestTokenPost(CenterConstantUrl.CaseManageInfo, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getCaseManageInfo = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        callback.success(response);
                    } else {
                        callback.fail(jsonObject.optString("msg"));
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
     * 方案备注模板
     */
    public void getCenterRemarksList(String key, String page, String pageSize, CenterCallback<BeiZhuBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // page and pageSize go out as strings; any paging numbers are formatted by the caller.
        postForBean(CenterConstantUrl.CenterRemarksList, params, BeiZhuBean.class, callback);
    }

    /**
     * 肌训患者列表
     */
    public void getJiXunPatientList(Map<String, String> params, CenterCallback<JiXunPatientBean> callback) {
        postForBean(CenterConstantUrl.MuscleUserList, params, JiXunPatientBean.class, callback);
    }

    /**
     * Q&A列表
     */
    public void getQAList(String key, String status, CenterCallback<QABean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("status", status);
        postForBean(CenterConstantUrl.CenterQuestionList, params, QABean.class, callback);
    }

    /**
     * success gets the server's msg
     */
    private void postForMsg(String url, Map<String, String> params, CenterCallback<String> callback) {
        // All msg-style endpoints share MsgCallBack, so their success and failure handling stays
        // the same.
        RequestUtil.getInstance().requestTokenPost(url, params, new MsgCallBack(callback));
    }

    /**
     * success gets the whole answer parsed into cls
     */
    private <T> void postForBean(String url, Map<String, String> params, Class<T> cls, CenterCallback<T> callback) {
        // The class token cls is passed in because Gson needs the concrete type at runtime to
        // build a T.
        RequestUtil.getInstance().requestTokenPost(url, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "center response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 is parsed. For example, {"code":0,"msg":"x"} calls fail("x") and
                    // never reaches Gson.
                    if (jsonObject.optInt("code") == 1) {
                        Gson gson = new Gson();
                        callback.success(gson.fromJson(response, cls));
                    } else {
                        callback.fail(jsonObject.optString("msg"));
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
     * Static, so it holds only the callback and not the enclosing manager.
     */
    private static class MsgCallBack implements RequestUtil.RequestCallBack {
        private CenterCallback<String> callback;

        MsgCallBack(CenterCallback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void response(String response) {
            Log.e("DTQ", "center response = " + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optInt("code") == 1) {
                    // On success the callback gets msg, not data; optString returns "" when the
                    // server sends no msg.
                    callback.success(jsonObject.optString("msg"));
                } else {
                    callback.fail(jsonObject.optString("msg"));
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
    }

    /**
     * Exactly one of success or fail is called for each reply handled above, except on exitLogin,
     * where neither is.
     */
    public interface CenterCallback<T> {
        void success(T successBean);

        void fail(String error);
    }
}

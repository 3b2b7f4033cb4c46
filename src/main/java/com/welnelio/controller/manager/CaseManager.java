/*
 * Fetches one case's details over an authenticated POST and reports through CaseDetailCallback.
 * The reply's code field chooses the path. Code 1 parses the whole body into CaseDetailBean. Any
 * other code passes the server's msg to fail, and a body that is not JSON or a network error sends
 * a fixed message to fail.
 */
package com.welnelio.controller.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.bean.CaseDetailBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseManager {
    public static CaseManager caseManager;

    /**
     * Creates the instance lazily, under a lock, on first use, and returns the same object after
     * that.
     */
    public static CaseManager getInstance() {
        if (caseManager == null) {
            synchronized (CaseManager.class) {
                if (caseManager == null) {
                    caseManager = new CaseManager();
                }
            }
        }
        return caseManager;
    }

    /**
     * 病例详情
     */
    public void getCaseDetail(String caseId, CaseDetailCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId);
        // Results come back through RequestUtil's callback, so the caller must not expect them to
        // be ready when getCaseDetail returns.
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.GetCaseInfo, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "getCaseDetail response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Only code 1 counts as success. A missing code reads as 0 through optInt, so
                    // it goes to fail with the msg, or with an empty string if msg is missing too.
                    if (code == 1) {
                        Gson gson = new Gson();
                        // The whole response is handed to Gson, not just a data node, so
                        // CaseDetailBean has to mirror the full envelope.
                        CaseDetailBean caseDetailBean = gson.fromJson(response, CaseDetailBean.class);
                        callback.caseDetailCallback(caseDetailBean);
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

    public interface CaseDetailCallback {
        void caseDetailCallback(CaseDetailBean caseDetailBean);

        void fail(String error);
    }
}

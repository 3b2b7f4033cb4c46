/*
 * Fetches role-specific case statistics from the server and hands typed results to callers through
 * DataCallback. Each fetch method first picks an endpoint by comparing ControllerConfig.roleID
 * with fixed role codes, so roleID must be set before any call, since equals is invoked on it. The
 * request goes out as a token POST through RequestUtil, with no body or with a form map of
 * paramType and paramTime (plus paramUser in one method). The reply handler treats code 1 as
 * success, deserializes the whole body with Gson into the method's bean type and calls success;
 * any other code calls fail with the server's msg.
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
import com.welnelio.controller.bean.business.BBingLiTongJiBean_B;
import com.welnelio.controller.bean.business.BBingliShuju;
import com.welnelio.controller.bean.business.BTongjiBean;
import com.welnelio.controller.bean.business.CBingLiTongJi_C;
import com.welnelio.controller.bean.business.SBingLitongJi_S;
import com.welnelio.controller.bean.factory.FBingLiTongJi_F;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowDataManager {
    public static ShowDataManager showDataManager;

    /**
     * Lazily creates the shared instance; the class holds no per-instance fields, so any instance
     * returned behaves the same for callers.
     */
    public static ShowDataManager getInstance(){
        if(showDataManager==null){
            synchronized (ShowDataManager.class){
                showDataManager = new ShowDataManager();
            }
        }
        return showDataManager;
    }

    /**
     * 事业部人员  病理统计
     */
    public void getBAffairsData(DataCallback<BBingLiTongJiBean_B> dataCallback){
        // The url stays empty unless roleID is 600000; with roleID 400000, for example, the POST
        // is sent to "".
        String url = "";
        if(ControllerConfig.roleID.equals("600000")){  //事业部
            url = BusinessConstantUrl.BAffairsData;
        }

        // Passes null parameters because this statistic needs only the token that requestTokenPost
        // adds.
        RequestUtil.getInstance().requestTokenPost(url, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBAffairsData  = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when code is missing or not numeric, so such a body goes to
                    // the fail branch; optString likewise gives "" when msg is absent.
                    if(jsonObject.optInt("code")==1){
                        // Gson maps the entire response body, not a nested object, so the bean's
                        // fields must match the top-level keys of the reply.
                        BBingLiTongJiBean_B bBingLiTongJiBean_b = new Gson().fromJson(json,BBingLiTongJiBean_B.class);
                        dataCallback.success(bBingLiTongJiBean_b);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object lands here, and the caller gets a fixed
                    // local message instead of the server's text.
                    e.printStackTrace();
                    dataCallback.fail("数据解析异常,请稍后再试");
                }
            }

            // Forced logout reaches neither callback method.
            @Override
            public void onFailure(IOException e) {
                // The IOException detail is not forwarded; the caller only sees the fixed network
                // message.
                dataCallback.fail("网络连接失败,请稍后再试");
            }

            @Override
            public void exitLogin() {

            }
        });

    }


    /**
     * 代理人、销售人员  病理统计
     */
    public void getSAffairsData(DataCallback<SBingLitongJi_S> dataCallback){
        String url = "";
        // Role codes 300000 and 300001 share the agent endpoint and 400000 uses the sales
        // endpoint; every other roleID leaves the url empty.
        if(ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){ //代理人
            url = AgentConstantsUrl.AagentData;
        }else if(ControllerConfig.roleID.equals("400000")){   //销售人员
            url = SaleConstantsUrl.SaleData;
        }

        RequestUtil.getInstance().requestTokenPost(url, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBAffairsData  = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Same success rule as the other fetches: only code 1 produces a bean,
                    // anything else passes msg to fail.
                    if(jsonObject.optInt("code")==1){
                        SBingLitongJi_S sBingLitongJi_s = new Gson().fromJson(json,SBingLitongJi_S.class);
                        dataCallback.success(sBingLitongJi_s);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // In this method a parse error only prints the stack trace, so the caller's
                    // callback receives neither success nor fail.
                    e.printStackTrace();
                }
            }

            // A network failure is also not passed to the callback here, so callers waiting on
            // this request get no reply in that case.
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void exitLogin() {

            }
        });

    }


    /**
     * 厂家人员  病理统计
     */
    public void getFAffairsData(DataCallback<FBingLiTongJi_F> dataCallback){

        // Uses one fixed endpoint with no roleID check, so the same request is sent whatever role
        // is logged in.
        RequestUtil.getInstance().requestTokenPost(FactoryConstantUrl.FactoryData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getFAffairsData  = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        FBingLiTongJi_F fBingLiTongJi_f = new Gson().fromJson(json,FBingLiTongJi_F.class);
                        dataCallback.success(fBingLiTongJi_f);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // As in the other role fetches, a malformed body is only logged and the
                    // callback is not invoked.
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
     * 总平台人员  病理统计
     */
    public void getCAffairsData(DataCallback<CBingLiTongJi_C> dataCallback){

        // Also uses a fixed endpoint regardless of roleID; the reply is deserialized into
        // CBingLiTongJi_C.
        RequestUtil.getInstance().requestTokenPost(CenterConstantUrl.CoreData, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getCAffairsData  = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        CBingLiTongJi_C cBingLiTongJi_c = new Gson().fromJson(json,CBingLiTongJi_C.class);
                        dataCallback.success(cBingLiTongJi_c);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse errors end here without calling dataCallback.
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


    public void CoreCaseGroupData(){

    }


    /**
     * 事业部人员、销售等级、代理人、厂家
     *   直方图展示
     */
    public void getBaffairsHistogramData(String type, String time, DataCallback<BBingliShuju> dataCallback){
        String url="";
        // Unlike the ranking fetch, this one also has a branch for role code 700000; any other
        // roleID leaves the url empty.
        if(ControllerConfig.roleID.equals("600000")){ //事业部
            url = BusinessConstantUrl.BaffairsHistogramData;
        }else if(ControllerConfig.roleID.equals("400000")){   //销售等级
            url = SaleConstantsUrl.SaleHistogramData;
        }else if(ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){   //代理人
            url = AgentConstantsUrl.AgentHistogramData;
        }else if(ControllerConfig.roleID.equals("700000")){ //厂家
            url = FactoryConstantUrl.FactoryHistogramData;
        }

        // type and time are placed into the map as given, with no check for null or empty values.
        Map<String,String> map = new HashMap<>();
        map.put("paramType",type);
        map.put("paramTime",time);
        Log.e("DTQ","paramType = "+type+" paramTime = "+time);
        // The same map keys paramType and paramTime are sent by every fetch that takes type and
        // time.
        RequestUtil.getInstance().requestTokenPost(url, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBaffairsHistogramData = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        // The reply is read as BBingliShuju, the same bean type
                        // getBaffairsProductData returns.
                        BBingliShuju bbingliShuju = new Gson().fromJson(json,BBingliShuju.class);
                        dataCallback.success(bbingliShuju);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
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
     * 事业部人员、销售等级、代理人
     *    排名
     */
    public void getBaffairsSortData(String type, String time, DataCallback<BTongjiBean> dataCallback){
        String url = "";
        // Only role codes 600000, 400000, 300000 and 300001 are mapped; a 700000 caller gets an
        // empty url here even though the histogram fetch supports that role.
        if (ControllerConfig.roleID.equals("600000")){  //事业部人员
            url = BusinessConstantUrl.BaffairsSortData;
        }else if(ControllerConfig.roleID.equals("400000")){   //销售等级
            url = SaleConstantsUrl.SaleSortData;
        }else if(ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){   //代理人
            url = AgentConstantsUrl.AgentSortData;
        }

        Map<String,String> map = new HashMap<>();
        map.put("paramType",type);
        map.put("paramTime",time);

        RequestUtil.getInstance().requestTokenPost(url, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBaffairsSortData response = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        // The ranking reply shares the BTongjiBean type with
                        // getBaffairsProductGroupData.
                        BTongjiBean bTongjiBean = new Gson().fromJson(json,BTongjiBean.class);
                        dataCallback.success(bTongjiBean);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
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
     * 事业部人员、销售等级、代理人、其余角色按总平台
     *  病例等级统计
     */
    public void getBaffairsProductData(String type, String time, DataCallback<BBingliShuju> dataCallback){
        String url = "";
        // The final else catches every unmatched roleID, so this url is never empty; roleID
        // 700000, for example, goes to CenterConstantUrl.CoreCaseGroupData.
        if(ControllerConfig.roleID.equals("600000")){  //事业部
            url = BusinessConstantUrl.BaffairsProductData;
        }else if(ControllerConfig.roleID.equals("400000")){  //销售等级
            url = SaleConstantsUrl.SaleProductData;
        }else if(ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){   //代理人
            url = AgentConstantsUrl.AgentProductData;
        }else {  //总平台人员
            url = CenterConstantUrl.CoreCaseGroupData;
        }

        Map<String,String> map = new HashMap<>();
        map.put("paramType",type);
        map.put("paramTime",time);

        RequestUtil.getInstance().requestTokenPost(url, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBaffairsProductData response = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        // Whichever endpoint was picked, the reply must fit BBingliShuju, so all
                        // four endpoints are expected to return the same shape.
                        BBingliShuju bbingliShuju = new Gson().fromJson(json,BBingliShuju.class);
                        dataCallback.success(bbingliShuju);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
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
     * 事业部人员、销售等级
     *   产品周期
     */
    public void getBaffairsProductGroupData( String type, String time,String paramUser, DataCallback<BTongjiBean> dataCallback){
        String url ="";
        // Only role codes 600000 and 400000 have an endpoint here; any other roleID leaves the url
        // empty.
        if(ControllerConfig.roleID.equals("600000")){  //事业部
            url = BusinessConstantUrl.BaffairsProductGroupData;
        }else if(ControllerConfig.roleID.equals("400000")){  //销售等级
            url = SaleConstantsUrl.SaleProductGroupData;
        }

        Map<String,String> map = new HashMap<>();
        map.put("paramType",type);
        map.put("paramTime",time);
        // paramUser is a third form field sent only by this method, alongside the usual paramType
        // and paramTime.
        map.put("paramUser",paramUser);


        RequestUtil.getInstance().requestTokenPost(url, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String json) {
                Log.e("DTQ","getBaffairsProductGroupData response = "+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("code")==1){
                        // Parsed into BTongjiBean, the same type the ranking fetch uses.
                        BTongjiBean bTongjiBean = new Gson().fromJson(json,BTongjiBean.class);
                        dataCallback.success(bTongjiBean);
                    }else {
                        dataCallback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, so the callback gets no result.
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
     * Result sink for every fetch method: success receives the deserialized bean when code is 1,
     * and fail receives the server's msg or, in getBAffairsData only, a fixed local error text.
     */
    public interface DataCallback<T> {
        void success(T data);
        void fail(String msg);
    }

}

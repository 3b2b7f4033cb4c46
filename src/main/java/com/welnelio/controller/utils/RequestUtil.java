/*
 * Each public method builds its request through to, which reports an unusable URL through
 * onFailure and returns null. It then adds the token header and a body and passes the request to
 * send. send queues it on the single shared OkHttpClient and picks the callback from the JSON code
 * in the answer. The upload helpers fill a text-field map for their endpoint and go through
 * upload, which reduces the three callbacks to one string: the stored file's URL or "".
 */
package com.welnelio.controller.utils;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.AgentConstantsUrl;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.manager.UserTokenManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every request is a POST. Maps go out as a JSON object body (a null map as {}), the login token
 * in the "token" header. Answers are {"code":..,"msg":..,"data":..}: code 401 means the login has
 * expired and reaches exitLogin() instead of response(). Callbacks run on OkHttp's thread.
 */
public class RequestUtil {
    /**
     * Used for both map bodies and raw string bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The file part is always sent as generic binary data, whatever the file type.
     */
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    public static RequestUtil requestUtil;

    /**
     * One client serves every request, so its connection pool and dispatcher threads are shared.
     */
    private OkHttpClient client = new OkHttpClient();
    private Gson gson = new Gson();

    /**
     * Creates the instance lazily; the second check inside the lock stops a thread that waited
     * there from building another one.
     */
    public static RequestUtil getInstance() {
        if (requestUtil == null) {
            synchronized (RequestUtil.class) {
                if (requestUtil == null) {
                    requestUtil = new RequestUtil();
                }
            }
        }
        return requestUtil;
    }

    /**
     * 无需登录的请求(登录、验证码、忘记密码)
     */
    public void requestPost(String url, Map<String, ?> params, RequestCallBack callBack) {
        // A null builder means onFailure has already been called, so nothing more is done.
        Request.Builder request = to(url, callBack);
        if (request != null) {
            send(request.post(jsonBody(params)).build(), callBack);
        }
    }

    /**
     * 带token的请求; a String[] value in the map becomes a JSON array
     */
    public void requestTokenPost(String url, Map<String, ?> params, RequestCallBack callBack) {
        Request.Builder request = to(url, callBack);
        if (request != null) {
            send(request.header("token", token()).post(jsonBody(params)).build(), callBack);
        }
    }

    /**
     * 带token的请求, json is sent as the body unchanged
     */
    public void requestTokenPostString(String url, String json, RequestCallBack callBack) {
        Request.Builder request = to(url, callBack);
        if (request != null) {
            send(request.header("token", token()).post(RequestBody.create(JSON, json)).build(), callBack);
        }
    }

    /**
     * multipart/form-data with the file in part "file" and each entry of params as a text part
     */
    public void uploadFile(String url, String path, Map<String, String> params, RequestCallBack callBack) {
        // The file is only read when OkHttp writes the body, so a missing or unreadable file
        // surfaces later through onFailure.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(FILE, file));
        // params must not be null; a null value goes out as an empty text part.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // The body is built before the address check, but nothing is sent when to returns null.
        Request.Builder request = to(url, callBack);
        if (request != null) {
            send(request.header("token", token()).post(builder.build()).build(), callBack);
        }
    }

    //上传证件/付款凭证图片
    public void uploadBitmapFile_zheng(String path, String customId, String type, UploadBitmapCallBack callBack) {
        // customId and type go out as text parts next to the file; the other helpers below follow
        // the same pattern with their own fields and endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("customId", customId);
        params.put("type", type);
        upload(AgentConstantsUrl.AgentOrderUpload, path, params, callBack);
    }

    //上传医生证件图片
    public void uploadBitmapDoctorzheng(String path, String customId, String type, String doctorId, UploadBitmapCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("customId", customId);
        params.put("type", type);
        params.put("doctorId", doctorId);
        upload(AgentConstantsUrl.Doctorupload, path, params, callBack);
    }

    //上传方案文件
    public void uploadBitmapFile(String path, String customId, String filename, String type, UploadBitmapCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("customId", customId);
        params.put("filename", filename);
        params.put("type", type);
        upload(CenterConstantUrl.UploadScheme, path, params, callBack);
    }

    //上传中心附件
    public void uploadEnclosureFile(String path, String documentType, UploadBitmapCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("documentType", documentType);
        upload(CenterConstantUrl.UploadEnclosure, path, params, callBack);
    }

    //上传换货图片
    public void uploadBitmapHuanHuo(String path, String batchNumber, String type, UploadBitmapCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("batchNumber", batchNumber);
        params.put("type", type);
        upload(AgentConstantsUrl.AgentUploadExchangeOrder, path, params, callBack);
    }

    /**
     * Hands the stored file's URL (the answer's data) to bitmapCallBack; any failure hands "".
     */
    private void upload(String url, String path, Map<String, String> params, UploadBitmapCallBack callBack) {
        uploadFile(url, path, params, new RequestCallBack() {
            @Override
            public void response(String json) {
                // Stays "" unless the answer parses and has code 1: {"code":1,"data":"/img/a.png"}
                // gives "/img/a.png", while {"code":0} or a non-JSON body gives "".
                String picPath = "";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("code") == 1) {
                        picPath = jsonObject.optString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBack.bitmapCallBack(picPath);
            }

            @Override
            public void onFailure(IOException e) {
                callBack.bitmapCallBack("");
            }

            @Override
            public void exitLogin() {
                // An expired login also gives "", so the caller cannot tell it apart from a failed
                // upload.
                callBack.bitmapCallBack("");
            }
        });
    }

    /**
     * A request to url; null, after onFailure, when url is no address (the "" some screens keep
     * for a role they have no endpoint for), as an unreachable server would answer.
     */
    private Request.Builder to(String url, RequestCallBack callBack) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // "" ends in onFailure with the message "no address: ".
        HttpUrl address = url == null ? null : HttpUrl.parse(url);
        if (address == null) {
            callBack.onFailure(new IOException("no address: " + url));
            return null;
        }
        return new Request.Builder().url(address);
    }

    private RequestBody jsonBody(Map<String, ?> params) {
        // Gson writes the map as one JSON object, and a String[] value becomes an array, e.g.
        // {"ids":["a","b"]}.
        return RequestBody.create(JSON, params == null ? "{}" : gson.toJson(params));
    }

    private String token() {
        String token = UserTokenManager.getInstance().getTocken();
        // OkHttp does not accept a null header value, so with no stored token the header is sent
        // empty.
        return token == null ? "" : token;
    }

    private void send(Request request, RequestCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The finally closes the response on both paths so its connection is released;
                    // the body can be read only once.
                    body = response.body().string();
                } catch (IOException e) {
                    callBack.onFailure(e);
                    return;
                } finally {
                    response.close();
                }
                // code stays 0 when the body is not JSON or has no code, and such bodies reach
                // response() unchanged, as do the bodies of HTTP error statuses.
                int code = 0;
                try {
                    code = new JSONObject(body).optInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a JSON code of 401 in the body counts as an expired login; the HTTP status
                // is not checked.
                if (code == 401) {
                    callBack.exitLogin();
                } else {
                    callBack.response(body);
                }
            }
        });
    }

    /**
     * Each request ends in exactly one of these three calls.
     */
    public interface RequestCallBack {
        void response(String json);

        void onFailure(IOException e);

        /**
         * 登录过期
         */
        void exitLogin();
    }

    public interface UploadBitmapCallBack {
        void bitmapCallBack(String picPath);
    }
}

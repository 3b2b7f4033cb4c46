/*
 * Declares Retrofit endpoints that take a full URL on each call: a POST that sends a request body
 * for update checks, and a streamed GET download that can carry a Range header.
 */
package com.welnelio.controller.update.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 版本更新
     */
    @POST
    Call<ResponseBody> checkUpdate(@Url String url, @Body RequestBody json);

    @GET
    @Streaming
    Observable<ResponseBody> executeDownload(@Url String downUrl, @Header("Range") String range);
}

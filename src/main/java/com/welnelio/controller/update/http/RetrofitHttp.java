/*
 * Holds one lazily built Retrofit client and streams remote files to local storage, resuming from
 * a byte offset when asked. getInstance uses double-checked locking on a volatile field, so the
 * OkHttp client is built once. It has a 10-second connect timeout and body-level logging. Both
 * download methods call ApiService.executeDownload and write the streamed body into a
 * RandomAccessFile under APP_ROOT_PATH + "/Download/Welnelio/". They report progress, completion
 * or failure through DownloadCallBack. They differ only in the target file name: a fixed name, or
 * the last segment of the URL.
 */
package com.welnelio.controller.update.http;

import android.util.Log;

import com.welnelio.controller.Constants.CommonUrl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHttp {
    /**
     * Connect timeout in seconds; read and write timeouts keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private ApiService apiService;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile RetrofitHttp sIsntance;

    public static RetrofitHttp getInstance() {
        // The first check skips the lock once the instance exists, and the second stops two
        // threads that both saw null from each building one.
        if (sIsntance == null) {
            synchronized (RetrofitHttp.class) {
                if (sIsntance == null) {
                    sIsntance = new RetrofitHttp();
                }
            }
        }
        return sIsntance;
    }

    private RetrofitHttp() {
        OkHttpClient httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // At BODY level every request and response line, headers and full bodies
                        // included, goes to the log at error level.
                        Log.e("DTQ", "http:" + message);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY)).build();

        // Retrofit needs the base URL to end in "/". Every ApiService method passes an absolute
        // @Url, so the base only resolves relative URLs.
        apiService = new Retrofit.Builder()
                .client(httpClientBuilder)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(CommonUrl.BaseUrl + "/")
                .build()
                .create(ApiService.class);
    }

    public ApiService getRetrofitApi() {
        return apiService;
    }

    /**
     * The Observable comes from RxJava2CallAdapterFactory.create() and has no scheduler applied,
     * so the request and the whole write loop run on the calling thread; PhoneUpgrade.updateApp
     * calls this from a new Thread.
     */
    public void downloadFile(final long range, String downloadUrl, final DownloadCallBack downloadCallback) {

        // A positive range asks the server for the rest of the file from that byte: range 5000
        // sends "bytes=5000-". For 0 or less the header value is null, which Retrofit leaves out,
        // so the whole file is requested.
        apiService.executeDownload(downloadUrl, range > 0 ? "bytes=" + range + "-" : null).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                long total = 0;
                try {
                    byte[] buf = new byte[2048];
                    int len;

                    // Gives -1 when the server sends no length. For a range request it counts only
                    // the remaining bytes.
                    long fileSize = responseBody.contentLength();
                    inputStream = responseBody.byteStream();
                    String downloadPath = CommonUrl.APP_ROOT_PATH + "/Download/Welnelio/";//设置初始路径
                    File file = new File(downloadPath, "manager.apk");//创建文件对象
                    File dirs = new File(downloadPath);//创建文件路径对象
                    if (!dirs.exists()) {//如果文件路径不存在
                        dirs.mkdirs(); //调用方法进行文件路径的创建
                    }

                    // In "rwd" mode each write of file content goes to storage synchronously.
                    randomAccessFile = new RandomAccessFile(file, "rwd");

                    // A fresh download with a known length preallocates the file to that size. A
                    // resume keeps the existing file so the bytes already on disk survive.
                    if (range == 0 && fileSize >= 0) {
                        randomAccessFile.setLength(fileSize);
                    }
                    // Resumed data lands right after the bytes already saved: with range 5000 the
                    // first chunk is written at offset 5000.
                    randomAccessFile.seek(range);
                    int lastProgress = 0;

                    while ((len = inputStream.read(buf)) != -1) {
                        randomAccessFile.write(buf, 0, len);
                        total += len;
                        // Percent of the file length written so far. For a fresh 2,000,000-byte
                        // download preallocated to that size, 500,000 bytes written gives 500,000
                        // * 100 / 2,000,000 = 25.
                        int progress = (int) (total * 100 / randomAccessFile.length());
                        // Fires only when the percent changes and is above zero, so the callback
                        // is not called for every 2 KB chunk.
                        if (progress > 0 && progress != lastProgress) {
                            downloadCallback.onProgress(progress);
                        }
                        lastProgress = progress;
                    }

                    // The reported path is built from the same pieces as the file opened above.
                    downloadCallback.onCompleted(CommonUrl.APP_ROOT_PATH + "/Download/Welnelio/manager.apk");
                } catch (Exception e) {
                    // Any failure while writing, including I/O errors, ends here; getMessage may
                    // be null.
                    downloadCallback.onError(e.getMessage());
                } finally {
                    // Both streams are closed even after an error; a failure while closing is only
                    // printed.
                    try {
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Connection and HTTP failures that happen before any body arrives are delivered
                // here; toString includes the exception class.
                downloadCallback.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same flow as downloadFile, but the file takes the URL's last path segment as its name and
     * that path is reported on completion.
     */
    public void downloadSTLFile(final long range, final String downloadUrl, final DownloadCallBack downloadCallback) {

        apiService.executeDownload(downloadUrl, range > 0 ? "bytes=" + range + "-" : null).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                long total = 0;
                try {
                    byte[] buf = new byte[2048];
                    int len;

                    long fileSize = responseBody.contentLength();
                    inputStream = responseBody.byteStream();
                    String downloadPath = CommonUrl.APP_ROOT_PATH + "/Download/Welnelio/";//设置初始路径
                    String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
                    File file = new File(downloadPath, fileName);//创建文件对象
                    File dirs = new File(downloadPath);//创建文件路径对象
                    if (!dirs.exists()) {//如果文件路径不存在
                        dirs.mkdirs(); //调用方法进行文件路径的创建
                    }

                    randomAccessFile = new RandomAccessFile(file, "rwd");

                    if (range == 0 && fileSize >= 0) {
                        randomAccessFile.setLength(fileSize);
                    }
                    randomAccessFile.seek(range);
                    int lastProgress = 0;

                    while ((len = inputStream.read(buf)) != -1) {
                        randomAccessFile.write(buf, 0, len);
                        total += len;
                        int progress = (int) (total * 100 / randomAccessFile.length());
                        if (progress > 0 && progress != lastProgress) {
                            downloadCallback.onProgress(progress);
                        }
                        lastProgress = progress;
                    }

                    downloadCallback.onCompleted(downloadPath + fileName);
                } catch (Exception e) {
                    downloadCallback.onError(e.getMessage());
                } finally {
                    try {
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                downloadCallback.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

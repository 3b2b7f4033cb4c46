/*
 * Reports download progress percent, the saved file path, or an error message.
 */
package com.welnelio.controller.update.http;

public interface DownloadCallBack {
    void onProgress(int progress);
    void onCompleted(String localPath);
    void onError(String msg);
}

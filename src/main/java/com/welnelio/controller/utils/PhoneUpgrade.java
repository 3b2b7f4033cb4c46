/*
 * Drives the in-app update flow around one shared instance. checkUpgrade posts to the upgrade
 * endpoint, parses a code-1 reply into an UpdateBean, keeps its app URL in the static downloadUrl
 * and notifies the registered listener. downloadOrInstallFile removes any earlier APK and calls
 * updateApp, which runs RetrofitHttp.downloadFile on a new thread and posts each progress value on
 * EventBus as UpdateJindu. On completion it installs from DOWNLOAD_APK_ABSOLUTEPATH with the
 * registered activity. A check must succeed before a download, since updateApp reads downloadUrl.
 */
package com.welnelio.controller.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.bean.UpdateJindu;
import com.welnelio.controller.ui.UpdateBean;
import com.welnelio.controller.update.http.DownloadCallBack;
import com.welnelio.controller.update.http.InstallUtil;
import com.welnelio.controller.update.http.RetrofitHttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneUpgrade {
    private UpdateBean upgradeResultBean;
    public Activity activity;
    private CheckUpgradeListener checkUpgradeListener;
    private static volatile  PhoneUpgrade instance;
    /**
     * Set to true only after a check that returned a non-null app URL; nothing here resets it.
     */
    public boolean hasUpgrade = false;
    private static String downloadUrl;
    private static String serverMD5;
    private static final String KEY_MD5 = "MD5";
    public static  final String KEY_DOWNRANGE = "Range";

    /**
     * Lowercase digits, so bytesToHexFun2 output matches only lowercase expected digests.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public UpdateBean getUpgradeResultBean() {
        return upgradeResultBean;
    }

    /**
     * Double-checked locking on the volatile field, so one instance is built even under concurrent
     * first calls.
     */
    public static PhoneUpgrade getInstance() {
        if (instance == null) {
            synchronized (PhoneUpgrade.class) {
                if (instance == null) {
                    instance = new PhoneUpgrade();
                }
            }
        }
        return instance;
    }

    /**
     * 注册升级信息监听
     *
     */
    public void addUpgradeListener(Activity activity, CheckUpgradeListener listener) {
        // installApp uses this activity, so it must be registered before a download completes.
        this.activity = activity;
        checkUpgradeListener = listener;
    }

    public void removeUpgradeListener() {
        checkUpgradeListener = null;
        activity = null;
    }

    public void checkUpgrade() {
        RequestUtil.getInstance().requestTokenPost(CommonUrl.AndroidUpgrade, null, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "checkUpgrade response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 is handled; other codes and non-JSON replies change no state.
                    if (jsonObject.optInt("code") == 1) {
                        upgradeResultBean = new Gson().fromJson(response, UpdateBean.class);
                        // With a null app URL the listener is not called and hasUpgrade keeps its
                        // old value.
                        if (upgradeResultBean.getData().getAppUrl() != null) {
                            downloadUrl = upgradeResultBean.getData().getAppUrl().toString();
                            if (checkUpgradeListener != null) {
                                checkUpgradeListener.onSuccess(upgradeResultBean);
                            }
                            hasUpgrade = true;
                        }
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

    public void downloadOrInstallFile() {
        // Any earlier download is removed so the new one starts at offset 0, which makes
        // downloadFile preallocate and write from the start.
        File file = new File(CommonUrl.DOWNLOAD_APK_ABSOLUTEPATH);
        if (file.exists()) {//存在的话
            //删除之前的下载重新下载
            FileUtils.deleteDirectory(CommonUrl.DOWNLOAD_APK_ABSOLUTEPATH);
        }
        updateApp(0);
    }

    /**
     * A positive range resumes from that byte through the Range header; 0 downloads the whole
     * file.
     */
    public void updateApp(final long range) {
        Log.e("linan", "updateApp Method range = " + range);
        new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitHttp.getInstance().downloadFile(range, downloadUrl, new DownloadCallBack() {
                    @Override
                    public void onProgress(int progress) {
                        Log.e("DTQ", "downloadFile onProgress > " + progress);
                        EventBus.getDefault().post(new UpdateJindu(progress));
                    }

                    @Override
                    public void onCompleted(String localPath) {
                        Log.e("DTQ", "downloadFile onFinish localPath > " + localPath);
                        // Installs from the DOWNLOAD_APK_ABSOLUTEPATH constant, not from the
                        // localPath passed in.
                        installApp(CommonUrl.DOWNLOAD_APK_ABSOLUTEPATH);
                    }

                    @Override
                    public void onError(String msg) {
                        // Download errors are only logged; no event is posted.
                        Log.e("DTQ", "downloadFile onFailure = " + msg);
                    }
                });
            }
        }).start();
    }

    //校验apk 文件的MD5值
    public boolean apkVerifyWithMD5(String orginalMD5) {
        String apkName = CommonUrl.DOWNLOAD_APK_ABSOLUTEPATH;
        if (!new File(apkName).exists()) {
            return false;
        }
        try {
            // Builds an MD5 digest of the whole APK, read in 1 KB chunks.
            MessageDigest digesterForSHA1 = MessageDigest.getInstance("MD5");//将次参数修改为SHA1 或者SHA256 可以使用不同的校验方式
            byte[] bytes = new byte[1024];
            int byteCount;
            FileInputStream fis = new FileInputStream(new File(apkName));
            while ((byteCount = fis.read(bytes)) != -1) {
                digesterForSHA1.update(bytes, 0, byteCount);
            }
            String sha = bytesToHexFun2(digesterForSHA1.digest());
            fis.close();
            if (!TextUtils.isEmpty(sha)) {
                Log.e("DTQ", "sha = " + sha+" orginalMD5"+orginalMD5);

                // A case-sensitive compare against the lowercase hex digest; a null orginalMD5
                // gives false.
                if (sha.equals(orginalMD5)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing algorithm or any read error also gives false.
        return false;
    }

    /**
     * Turns each byte into two lowercase hex characters, so the output is twice as long as the
     * input.
     */
    public static String bytesToHexFun2(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // The byte widens to int with sign extension, and & 0xf keeps only the high nibble.
            // For (byte)0xAF: 0xFFFFFFAF >>> 4 & 0xf = 0xA gives 'a', and 0xAF & 0xf = 0xF gives
            // 'f', so "af".
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }
        return new String(buf);
    }

    private void installApp(String localPath) {
        new InstallUtil(activity, localPath).install();
    }


    public interface CheckUpgradeListener {
        void onSuccess(UpdateBean upgradeResultBean);
    }
}

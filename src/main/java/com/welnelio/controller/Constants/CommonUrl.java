/*
 * Defines the two server roots that the other constant classes append paths to, along with shared
 * endpoints and local download paths. The roots are read once, when this class first loads, and
 * each other class copies them when that class loads. The properties must therefore be set before
 * any URL constant is first read.
 */
package com.welnelio.controller.Constants;

import com.helper.utils.PathUtils;

public class CommonUrl {

    // The system properties welnelio.baseUrl and welnelio.baseUrlPri point the app at another server.
    public static String BaseUrl = System.getProperty("welnelio.baseUrl", "https://api.vendor.example/api/pub");
    public static String BaseUrl_Pri = System.getProperty("welnelio.baseUrlPri", "https://api.vendor.example/api/pri");

    /**
     * Each path starts with a slash and the default roots end without one, so joining gives a
     * single separator: root R yields R/manage/v1/sendMessageCode.
     */
    public static String SendMessageCode = BaseUrl + "/manage/v1/sendMessageCode";

    public static String ForgetPassword = BaseUrl + "/manage/v1/forgetPassword"; //忘记密码


    public static String CaseLog = BaseUrl + "/doctor/v1/caseLog"; //病例日志
    public static String UserInfoSubmit = BaseUrl + "/manage/v1/userInfoSubmit"; //保存个人信息

    public static String AndroidUpgrade = BaseUrl + "/manage/v1/androidUpgrade"; //版本更新
    public static String NoticeClose = BaseUrl + "/manage/v1/noticeClose"; //公告状态修改

    public static String Notice = BaseUrl + "/manage/v1/notice"; //公告信息

    public static String ExchangeList = BaseUrl + "/manage/v1/exchangeList"; //换货列表
    public static String ExchangeInfo = BaseUrl + "/manage/v1/examineList"; //查看验货页面
    public static String ExchangeInfoALL = BaseUrl + "/manage/v1/exchangeInfo"; //换货详情


    public static final String DOWNLOAD_DIR = "/Download/Welnelio/";

    public static final String DOWNLOAD_FILENAME = "manager.apk";

    public static final String DOWNLOAD_STL_FILENAME = "";

    /**
     * Evaluated by PathUtils when CommonUrl first loads, so touching any URL class also runs this
     * call.
     */
    public static final String APP_ROOT_PATH =  PathUtils.getExternalAppCachePath();

    /**
     * With a root of "/r", the result is "/r/Download/Welnelio/manager.apk". DOWNLOAD_DIR
     * supplies both separators.
     */
    public static final String DOWNLOAD_APK_ABSOLUTEPATH = APP_ROOT_PATH + CommonUrl.DOWNLOAD_DIR + CommonUrl.DOWNLOAD_FILENAME;

    /**
     * Ends in ?file=, so the document location appended by a caller becomes the value of the
     * viewer's file parameter.
     */
    public static String PDF_JS_URL = "file:///android_asset/pdf_js/web/viewer.html?file=";

}

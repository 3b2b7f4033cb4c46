package com.welnelio.controller.ui;

/**
 * Answer of the app-upgrade check (CommonUrl.AndroidUpgrade), read with Gson by field name:
 * {"code":1,"msg":"...","data":{"appUrl":"..."}}. data.appUrl is the address of the new apk; it is
 * null when there is no upgrade.
 */
public class UpdateBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String appUrl;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}

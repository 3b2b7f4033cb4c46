/*
 * Mutable holder built in code through its setters, with no constructor beyond Java's implicit
 * no-argument one, so a new instance starts with every String null and daichuli false.
 */
package com.welnelio.controller.bean;

public class FanganBean {
    private String name;
    private String isSendName;
    private String status;
    private String beizhu;
    /**
     * count and isNeed are Strings, so a caller that needs a number or a flag must parse or
     * compare the text and allow for null.
     */
    private String count;
    private String isNeed;
    private String type;
    private String type2;
    private String url;
    /**
     * The only primitive field; it defaults to false and is read with isDaichuli, the boolean
     * getter form, not getDaichuli.
     */
    private boolean daichuli;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsSendName(String isSendName) {
        this.isSendName = isSendName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIsNeed() {
        return isNeed;
    }

    public void setIsNeed(String isNeed) {
        this.isNeed = isNeed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDaichuli() {
        return daichuli;
    }

    public void setDaichuli(boolean daichuli) {
        this.daichuli = daichuli;
    }
}

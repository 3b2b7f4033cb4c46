/*
 * url, name and gender are assigned only by the constructor and exposed through getters with no
 * setters, so changing any of them means building a new instance.
 */
package com.welnelio.controller.bean;

public class UpdateTouxiangUrl {
    private String url;
    private String name;
    private String gender;

    public UpdateTouxiangUrl(String url, String name, String gender) {
        this.url = url;
        this.name = name;
        this.gender = gender;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }
}

/*
 * Holds a request, an answer and a type string set once by the constructor; no setter exists, so
 * each item keeps those three values.
 */
package com.welnelio.controller.bean.center;

public class JiXunDetailItemBean {
    private String request;
    private String answer;
    private String type;

    public JiXunDetailItemBean(String request, String answer, String type) {
        this.request = request;
        this.answer = answer;
        this.type = type;
    }

    public String getRequest() {
        return request;
    }

    public String getAnswer() {
        return answer;
    }

    public String getType() {
        return type;
    }
}

/*
 * Wraps a single int jindu value, set at construction or later through setJindu.
 */
package com.welnelio.controller.bean;

public class UpdateJindu {


    private int jindu;

    public UpdateJindu(int jindu) {
        this.jindu = jindu;
    }

    public int getJindu() {
        return jindu;
    }

    public void setJindu(int jindu) {
        this.jindu = jindu;
    }
}

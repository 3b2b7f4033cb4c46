/*
 * Keeps one shared ZhuliBean behind a lazily created singleton so separate screens can read the
 * same value; getZhuliBean returns whatever the last setZhuliBean stored, or null before any set.
 */
package com.welnelio.controller.manager;

import com.welnelio.controller.bean.ZhuliBean;

public class ClinicManager {
    public static ClinicManager clinicManager;

    private ZhuliBean zhuliBean;

    /**
     * Lazily creates the shared instance on first use; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static ClinicManager getInstance(){
        if(clinicManager ==null){
            synchronized (ClinicManager.class){
                if(clinicManager ==null){
                    clinicManager = new ClinicManager();
                }
            }
        }
        return clinicManager;
    }

    public ZhuliBean getZhuliBean() {
        return zhuliBean;
    }

    public void setZhuliBean(ZhuliBean zhuliBean) {
        this.zhuliBean = zhuliBean;
    }
}

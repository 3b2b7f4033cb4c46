/*
 * Holds one shared, lazily created instance whose only state is a token string, set and read
 * through plain accessors.
 */
package com.welnelio.controller.manager;

public class UserTokenManager {
    public static UserTokenManager userLoginManager = null;
    private  String tocken;
    /**
     * Created on first use, with the same locked double check as UserInfoManager.
     */
    public static UserTokenManager getInstance(){
        if (userLoginManager == null) {
            synchronized (UserTokenManager.class) {
                if (userLoginManager == null) {
                    userLoginManager = new UserTokenManager();
                }
            }
        }
        return userLoginManager;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }
}

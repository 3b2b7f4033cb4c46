/*
 * Collects values set by a caller: user profile fields (birth, gender, mail, name, password,
 * phone), a user id and a list of clinic-binding entries, all assigned through setters. userId and
 * list have setters but no getters, and the nested entries have setters only. Their values can
 * therefore be written but not read back through this class's methods.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class EditSaleBean {
    private String userBirth;
    private String userGender;
    private String userMail;
    private String userName;
    private String userPassword;
    private String userPhone;
    private List<ListDTO> list;
    private String userId;

    public String getUserBirth() {
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible in this
     * bean.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each entry holds agentId, bind, city, clinicId, clinicName and userId as Strings; with no
     * getters, these fields are reachable only reflectively.
     */
    public static class ListDTO {
        private String agentId;
        private String bind;
        private String city;
        private String clinicId;
        private String clinicName;
        private String userId;

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setBind(String bind) {
            this.bind = bind;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClinicId(String clinicId) {
            this.clinicId = clinicId;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

/*
 * Wraps a list of DataDTO entries, each carrying a user's id, name, mail, phone, gender, status
 * and headImg as strings, readable only through getters.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class SaleListBean {
    /**
     * Stays null until code writes the private field directly, since the class has no setter or
     * constructor for it.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String headImg;
        private String status;
        private String userGender;
        private String userId;
        private String userMail;
        private String userName;
        private String userPhone;

        public String getHeadImg() {
            return headImg;
        }

        public String getStatus() {
            return status;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserMail() {
            return userMail;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}

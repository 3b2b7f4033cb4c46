/*
 * Wraps one DataDTO holding a person's birth, gender, mail, name and phone as strings, all exposed
 * through getters only.
 */
package com.welnelio.controller.bean.agent;

public class SaleDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * No code here assigns these fields, so each reads null until something writes the private
     * fields directly.
     */
    public static class DataDTO {
        private String userBirth;
        private String userGender;
        private String userMail;
        private String userName;
        private String userPhone;

        public String getUserBirth() {
            return userBirth;
        }

        public String getUserGender() {
            return userGender;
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

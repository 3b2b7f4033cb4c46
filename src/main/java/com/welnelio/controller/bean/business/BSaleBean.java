/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows, each giving a user's id, name,
 * agentNumber, headImg, status, birth, gender and phone as strings.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class BSaleBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * No setter or constructor fills it, so it is null unless written directly into the
         * private field.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String userId;
            private String userName;
            /**
             * Kept as a String, so any counting or comparison on it needs parsing by the caller,
             * with null handled first.
             */
            private String agentNumber;
            private String headImg;
            private String status;
            private String userBirth;
            private String userGender;
            private String userPhone;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getAgentNumber() {
                return agentNumber;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getStatus() {
                return status;
            }

            public String getUserBirth() {
                return userBirth;
            }

            public String getUserGender() {
                return userGender;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }
    }
}

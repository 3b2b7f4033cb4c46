/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows, each describing a doctor by id,
 * name, gender, major, phone, headUrl, creation time and status, all as strings readable through
 * getters only.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class CheckDoctorBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null until written directly into the private field, since the class has no setter or
         * constructor for it.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String createTime;
            private String doctorGender;
            private String doctorId;
            private String doctorMajor;
            private String doctorName;
            private String doctorPhone;
            /**
             * Held as a plain string; nothing here checks its form.
             */
            private String headUrl;
            private String status;

            public String getCreateTime() {
                return createTime;
            }

            public String getDoctorGender() {
                return doctorGender;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public String getDoctorMajor() {
                return doctorMajor;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getDoctorPhone() {
                return doctorPhone;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

/*
 * Holds a read-only nested reply: a top-level data object containing a list of records, each with
 * eleven String fields such as case number, clinic name, several doctor fields and a headUrl.
 * Nothing in the class assigns any field, so values appear only if populated reflectively. Every
 * getter returns the stored value unchanged, which is null when it was never filled.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class ZhuliBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Returned as the same List reference, so a caller that modifies it changes the bean's
         * contents; may be null if the record list was never filled.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String caseNumber;
            private String clinicName;
            private String disable;
            private String doctorBirth;
            private String doctorGender;
            private String doctorId;
            private String doctorMajor;
            private String doctorName;
            private String doctorPhone;
            private String doctorWorkTime;
            private String headUrl;

            public String getCaseNumber() {
                return caseNumber;
            }

            public String getClinicName() {
                return clinicName;
            }

            public String getDisable() {
                return disable;
            }

            public String getDoctorBirth() {
                return doctorBirth;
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

            public String getDoctorWorkTime() {
                return doctorWorkTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }
        }
    }
}

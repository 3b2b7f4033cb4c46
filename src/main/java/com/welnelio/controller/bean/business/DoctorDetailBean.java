/*
 * Wraps one DataDTO describing a doctor: name, gender, birth, major, phone, work time, headUrl,
 * creation time, two qualification certificate strings, and a list of ListDTO entries.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class DoctorDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String createTime;
        private String doctorBirth;
        private String doctorGender;
        private String doctorMajor;
        private String doctorName;
        private String doctorPhone;
        private String doctorWorkTime;
        private String headUrl;
        /**
         * Each ListDTO holds only a clinicName, with no id; the list is null when nothing fills
         * it.
         */
        private List<ListDTO> list;
        /**
         * Two fixed certificate slots, One and Two, rather than a list, so a third certificate has
         * no place in this class.
         */
        private String qualificationCertificateOne;
        private String qualificationCertificateTwo;

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorBirth() {
            return doctorBirth;
        }

        public String getDoctorGender() {
            return doctorGender;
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

        public List<ListDTO> getList() {
            return list;
        }

        public String getQualificationCertificateOne() {
            return qualificationCertificateOne;
        }

        public String getQualificationCertificateTwo() {
            return qualificationCertificateTwo;
        }

        public static class ListDTO {
            private String clinicName;

            public String getClinicName() {
                return clinicName;
            }
        }
    }
}

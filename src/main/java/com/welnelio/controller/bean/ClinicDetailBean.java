/*
 * Holds one clinic's details as a single data object rather than a list, every value a String with
 * a getter and no setter.
 */
package com.welnelio.controller.bean;

public class ClinicDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String addressInfo;
        private String clinicId;
        private String clinicName;
        private String clinicPhone;
        private String createTime;
        private String director;
        /**
         * Kept as a String, so arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String doctorNumber;
        private String legalPersonName;

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getClinicId() {
            return clinicId;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getClinicPhone() {
            return clinicPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDirector() {
            return director;
        }

        public String getDoctorNumber() {
            return doctorNumber;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }
    }
}

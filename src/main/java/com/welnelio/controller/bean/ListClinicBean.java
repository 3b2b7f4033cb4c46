/*
 * Models one page of clinics: data gives a page count and a list of records, each record a set of
 * String fields read through getters only. The paging shape is the same as the doctor and case
 * lists, with pages 0 and records null when not filled.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class ListClinicBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String addressInfo;
            /**
             * Stored only as a URL String; loading what it points to is left to the caller.
             */
            private String businessLicenseUrl;
            private String clinicId;
            private String clinicName;
            private String clinicPhone;
            private String director;
            private String doctorNumber;
            /**
             * isVip and status are text, not booleans or ints, so checks compare strings and must
             * allow for null.
             */
            private String isVip;
            private String legalPersonName;
            private String status;
            /**
             * userName and userSaleName are two separate name fields with no link enforced between
             * them.
             */
            private String userName;
            private String userSaleName;

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getBusinessLicenseUrl() {
                return businessLicenseUrl;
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

            public String getDirector() {
                return director;
            }

            public String getDoctorNumber() {
                return doctorNumber;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getStatus() {
                return status;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserSaleName() {
                return userSaleName;
            }
        }
    }
}

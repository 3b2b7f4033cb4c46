/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows, each describing a clinic by id,
 * name, phone, addressInfo, director, creation time and status, all as strings with getters only.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class CheckClinicBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * No code here assigns records, so it stays null unless the private field is written
         * directly; check before iterating.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String addressInfo;
            private String clinicId;
            private String clinicName;
            private String clinicPhone;
            private String createTime;
            private String director;
            /**
             * A String, so any test against a status value is a text comparison.
             */
            private String status;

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

            public String getStatus() {
                return status;
            }
        }
    }
}

/*
 * Carries a data object whose records list holds entries with a clinic name, a creation time and
 * two doctor names, from and to. All values are Strings read through getters only, and any field
 * is null when never filled.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class CaseRecordBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String clinicName;
            private String createTime;
            private String fromDoctorName;
            private String toDoctorName;

            public String getClinicName() {
                return clinicName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFromDoctorName() {
                return fromDoctorName;
            }

            public String getToDoctorName() {
                return toDoctorName;
            }
        }
    }
}

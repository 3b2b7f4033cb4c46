/*
 * Holds an int code and a data object whose records list describes clinics by id, name and several
 * registration Strings. Every field is private with only a getter and no setter or constructor, so
 * values can arrive only through reflection; otherwise code stays 0 and the object references stay
 * null.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class AddClinicBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String clinicId;
            private String clinicName;
            private String estiblishTime;
            private String legalPersonName;
            private String regCapital;
            private String regStatus;

            public String getClinicId() {
                return clinicId;
            }

            public String getClinicName() {
                return clinicName;
            }

            public String getEstiblishTime() {
                return estiblishTime;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegStatus() {
                return regStatus;
            }
        }
    }
}

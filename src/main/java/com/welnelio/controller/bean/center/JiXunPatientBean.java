/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows, each giving a case's id, name, age,
 * gender, contact and creation time as strings with getters only.
 */
package com.welnelio.controller.bean.center;

import java.util.List;

public class JiXunPatientBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when nothing writes the private field.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            /**
             * A String, so sorting or comparing ages needs parsing by the caller, with null
             * handled for an unset value.
             */
            private String caseAge;
            private String caseContact;
            private String caseGender;
            private String caseId;
            private String caseName;
            private String createTime;

            public String getCaseAge() {
                return caseAge;
            }

            public String getCaseContact() {
                return caseContact;
            }

            public String getCaseGender() {
                return caseGender;
            }

            public String getCaseId() {
                return caseId;
            }

            public String getCaseName() {
                return caseName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

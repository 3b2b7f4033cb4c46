/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows of createTime, createUser and
 * programmeRemarks strings, readable through getters only.
 */
package com.welnelio.controller.bean.center;

import java.util.List;

public class BeiZhuBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null until written directly into the private field, so check it before looping over the
         * rows.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String createTime;
            private String createUser;
            private String programmeRemarks;

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getProgrammeRemarks() {
                return programmeRemarks;
            }
        }
    }
}

/*
 * Models a paged list: data carries an int page count and a list of entries. Each entry has a
 * clinic id and name, an int caseOrderNumber, confirm and launch times, the launching user, an id,
 * a reconciliation name, remarks, a status name and a user name. Only getters exist and no field
 * is assigned here, so unfilled Strings read as null and unfilled ints as 0.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class DuiZhangBean {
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
            private String agentClinicId;
            private String agentClinicName;
            /**
             * The one numeric field in a record; as a primitive int it reads 0 both when the value
             * is zero and when it was never filled.
             */
            private int caseOrderNumber;
            private String confirmTime;
            private String id;
            private String launchTime;
            private String launchUser;
            private String reconciliationName;
            private String remarks;
            private String statusName;
            private String userName;

            public String getAgentClinicId() {
                return agentClinicId;
            }

            public String getAgentClinicName() {
                return agentClinicName;
            }

            public int getCaseOrderNumber() {
                return caseOrderNumber;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public String getId() {
                return id;
            }

            public String getLaunchTime() {
                return launchTime;
            }

            public String getLaunchUser() {
                return launchUser;
            }

            public String getReconciliationName() {
                return reconciliationName;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

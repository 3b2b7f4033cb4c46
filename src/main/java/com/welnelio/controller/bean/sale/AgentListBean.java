/*
 * Holds one page of an agent list: a data object carrying the page count and that page's records.
 * Each record gives an agent's id, name, phone, clinic number, leading cadre and status, with no
 * setters, so only direct field writes can fill them.
 */
package com.welnelio.controller.bean.sale;

import java.util.List;

public class AgentListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A primitive int, so it reads 0 when the value was never set, not null.
         */
        private int pages;
        /**
         * Null rather than empty when never filled, so loops over getRecords() need a null check.
         */
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String agentId;
            private String agentName;
            private String agentPhone;
            private String clinicNumber;
            private String leadingCadre;
            /**
             * The status and its display name are kept apart: callers compare status and show
             * statusName, and nothing here keeps the two consistent.
             */
            private String status;
            private String statusName;

            public String getAgentId() {
                return agentId;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentPhone() {
                return agentPhone;
            }

            public String getClinicNumber() {
                return clinicNumber;
            }

            public String getLeadingCadre() {
                return leadingCadre;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}

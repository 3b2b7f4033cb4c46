/*
 * Describes a single data object holding an agent id, a case count, an id, paid, unpaid and total
 * money amounts, a reconciliation name, status code and status name, and remarks. It also carries
 * a nested list of per-case lines, each with agent, case and clinic names, a delivery time, a
 * goods count, a total price and a payment status. Every value is a String returned unchanged by a
 * getter, and nothing in the class assigns one.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class DuiZhanghanBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String agentId;
        private String caseNumber;
        private String id;
        /**
         * Returned by reference and possibly null; per-line payStatus values are not aggregated
         * into paid or unpaid here.
         */
        private List<ListDTO> list;
        /**
         * paid, unpaid and totalMoney are independent Strings; this class does not compute or
         * check any relation among them, so a caller summing or comparing them must parse each
         * first.
         */
        private String paid;
        private String reconciliationName;
        /**
         * The status code and its name are separate fields; the name is not derived from the code
         * here.
         */
        private String reconciliationStatus;
        private String reconciliationStatusName;
        private String remarks;
        private String totalMoney;
        private String unpaid;

        public String getAgentId() {
            return agentId;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public String getId() {
            return id;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public String getPaid() {
            return paid;
        }

        public String getReconciliationName() {
            return reconciliationName;
        }

        public String getReconciliationStatus() {
            return reconciliationStatus;
        }

        public String getReconciliationStatusName() {
            return reconciliationStatusName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public static class ListDTO {
            private String agentName;
            private String caseId;
            private String caseName;
            private String clinicName;
            private String deliverGoodsTime;
            private String goodsNumber;
            private String goodsTotalPrice;
            private String payStatus;

            public String getAgentName() {
                return agentName;
            }

            public String getCaseId() {
                return caseId;
            }

            public String getCaseName() {
                return caseName;
            }

            public String getClinicName() {
                return clinicName;
            }

            public String getDeliverGoodsTime() {
                return deliverGoodsTime;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public String getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public String getPayStatus() {
                return payStatus;
            }
        }
    }
}

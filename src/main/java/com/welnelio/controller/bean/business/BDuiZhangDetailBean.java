/*
 * Wraps one paged result: DataDTO holds a pages count and a list of RecordsDTO rows, each carrying
 * agent, case and row ids, case, clinic and reconciliation names, shipping time, express number,
 * goods number, and pay and treatment status fields as strings.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class BDuiZhangDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int, so it reads 0 when never set, which a caller cannot tell apart from a real zero.
         */
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        /**
         * Null when nothing writes it, so check before iterating.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String agentId;
            private String caseId;
            private String caseName;
            private String clinicName;
            private String deliverGoodsTime;
            private String expressNumber;
            private String goodsNumber;
            private String id;
            /**
             * payStatus and payStatusName hold the raw status and its name separately, while
             * treatmentStatusName has only the name form.
             */
            private String payStatus;
            private String payStatusName;
            private String reconciliationName;
            private String treatmentStatusName;

            public String getAgentId() {
                return agentId;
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

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public String getId() {
                return id;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getPayStatusName() {
                return payStatusName;
            }

            public String getReconciliationName() {
                return reconciliationName;
            }

            public String getTreatmentStatusName() {
                return treatmentStatusName;
            }
        }
    }
}

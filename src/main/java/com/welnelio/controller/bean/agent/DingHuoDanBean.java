/*
 * Models a paged list: data holds an int page count and a list of records. Each record has agent,
 * case and clinic names, a delivery time, an express number with status and status name, a goods
 * count, an id, payment and treatment status names, and an isSend flag. All fields except pages
 * are Strings. isSend is the only one with a setter, so it is the one value callers can change
 * after population.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class DingHuoDanBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int that defaults to 0 when never filled, unlike the String fields, which default to
         * null.
         */
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String agentName;
            private String caseId;
            private String caseName;
            private String clinicName;
            private String deliverGoodsTime;
            private String exchangeGoods;
            private String expressNumber;
            /**
             * expressStatus and expressStatusName are stored separately; nothing here derives the
             * name from the status.
             */
            private String expressStatus;
            private String expressStatusName;
            private String goodsNumber;
            private String id;
            private String isSend;
            private String payStatusName;
            private String treatmentStatusName;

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

            public String getExchangeGoods() {
                return exchangeGoods;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getExpressStatus() {
                return expressStatus;
            }

            public String getExpressStatusName() {
                return expressStatusName;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public String getId() {
                return id;
            }

            public String getIsSend() {
                return isSend;
            }

            /**
             * Overwrites the stored flag with any value, null included; no validation is applied.
             */
            public void setIsSend(String isSend) {
                this.isSend = isSend;
            }

            public String getPayStatusName() {
                return payStatusName;
            }

            public String getTreatmentStatusName() {
                return treatmentStatusName;
            }
        }
    }
}

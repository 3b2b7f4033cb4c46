/*
 * Wraps a data object holding a list of records, each with ten String fields: an affair mark,
 * agent name, consignee, flow id and time, a number, an order id, and product model, name and
 * type. No page count is carried; data holds only the record list, and all values are read-only
 * and null until populated reflectively.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class LiuXiangBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        /**
         * Returns the list reference itself, or null if it was never filled.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String affairMark;
            private String agentName;
            private String consignee;
            private String flowId;
            private String flowTime;
            /**
             * number is a String, so callers needing a count must parse it and cope with
             * non-numeric text.
             */
            private String number;
            private String orderId;
            private String productModel;
            private String productName;
            private String productType;

            public String getAffairMark() {
                return affairMark;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getFlowId() {
                return flowId;
            }

            public String getFlowTime() {
                return flowTime;
            }

            public String getNumber() {
                return number;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getProductModel() {
                return productModel;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }
        }
    }
}

/*
 * Models a paged list of order records three levels deep. data holds an int page count and the
 * records. Each record has an order id, express and payment status fields, order type and product
 * names, a send time, a total count, and a list of per-model lines with their own surplus and
 * total counts. Values are Strings apart from pages, exposed only through getters, and left null
 * or 0 when not filled.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class JinXiaoCunOrderBean {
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
            private String expressStatus;
            private List<ListDTO> list;
            private String orderId;
            /**
             * orderPayStatus and orderPayStatusName are held independently, with no mapping
             * between them in this class.
             */
            private String orderPayStatus;
            private String orderPayStatusName;
            private String orderTypeName;
            private String productName;
            private String productType;
            private String sendTime;
            /**
             * The record-level totalNumber is stored separately from the per-model totalNumber
             * values in list; nothing here sums the lines into it.
             */
            private String totalNumber;

            public String getExpressStatus() {
                return expressStatus;
            }

            public List<ListDTO> getList() {
                return list;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderPayStatus() {
                return orderPayStatus;
            }

            public String getOrderPayStatusName() {
                return orderPayStatusName;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getTotalNumber() {
                return totalNumber;
            }

            public static class ListDTO {
                private String productModel;
                private String surplusNumber;
                private String totalNumber;

                public String getProductModel() {
                    return productModel;
                }

                public String getSurplusNumber() {
                    return surplusNumber;
                }

                public String getTotalNumber() {
                    return totalNumber;
                }
            }
        }
    }
}

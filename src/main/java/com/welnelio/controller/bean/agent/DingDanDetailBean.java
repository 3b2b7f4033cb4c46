/*
 * Describes one order detail: creation info, express number and status name, invoice type and URL,
 * receiver contact fields, a remark, product type, a total count, and a nested list of
 * product-model lines, each with its own surplus count. Every value is a String reached through
 * getters only, and nothing here assigns them, so absent values read as null.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class DingDanDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String createTime;
        private String createUser;
        private String expressNumber;
        private String expressStatusName;
        private String invoiceType;
        private String invoiceUrl;
        /**
         * The list getter returns this reference directly; it can be null, and changes made
         * through it alter the bean.
         */
        private List<ListDTO> list;
        private String orderId;
        private String orderRemark;
        private String productType;
        private String receiveAddress;
        private String receivePhone;
        /**
         * receiveUser and receiverName are separate fields with separate getters; this class does
         * not relate one to the other.
         */
        private String receiveUser;
        private String receiverName;
        /**
         * Held as text and not derived from the list entries in this class.
         */
        private String totalNumber;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getExpressStatusName() {
            return expressStatusName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getProductType() {
            return productType;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public static class ListDTO {
            private String productModel;
            private String surplusNumber;

            public String getProductModel() {
                return productModel;
            }

            public String getSurplusNumber() {
                return surplusNumber;
            }
        }
    }
}

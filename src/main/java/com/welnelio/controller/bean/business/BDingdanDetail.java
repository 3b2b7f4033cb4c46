/*
 * Wraps one DataDTO of order detail fields: id and times, pay status as both a raw value and a
 * name, invoice type and url, express number, receiver contact data, totalNumber and remarks, all
 * stored as strings. The class offers getters only, so its values come from code that writes the
 * private fields directly, and any field left unset reads null.
 */
package com.welnelio.controller.bean.business;

public class BDingdanDetail {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String affairsRemark;
        private String confirmTime;
        private String createTime;
        private String expressNumber;
        private String invoiceType;
        private String invoiceUrl;
        private String orderId;
        /**
         * The raw status and its name are two plain strings; nothing in this class keeps them in
         * step.
         */
        private String orderPayStatus;
        private String orderPayStatusName;
        private String orderRemark;
        private String orderTypeName;
        private String receiveAddress;
        private String receivePhone;
        /**
         * receiveUser and receiverName are separate fields with no link between them here, so a
         * caller must pick the one it needs.
         */
        private String receiveUser;
        private String receiverName;
        private String totalNumber;
        private String userName;

        public String getAffairsRemark() {
            return affairsRemark;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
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

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderTypeName() {
            return orderTypeName;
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

        public String getUserName() {
            return userName;
        }
    }
}

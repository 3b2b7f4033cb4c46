/*
 * Holds a list of detail entries, each with seventeen String fields: appliance names, case name,
 * location names, confirm time, contacts, goods count, unit and total price, invoicing type,
 * ordering company, payment status, receiving address and treatment status name. The top level is
 * a List rather than a single object, so callers read entries by index. Only the treatment status
 * name has a setter; every other field is read-only here and null until populated reflectively.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class DingHuoDanDetailBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String applianceNameOne;
        private String applianceNameTwo;
        private String areaName;
        private String caseName;
        private String cityName;
        private String confirmTime;
        private String contactsPhone;
        private String contactsUser;
        private String goodsNumber;
        /**
         * Prices are Strings, so any arithmetic needs parsing by the caller; goodsTotalPrice is
         * stored, not computed here from goodsPrice and goodsNumber.
         */
        private String goodsPrice;
        private String goodsTotalPrice;
        private String invoicingTypeName;
        private String orderGoodsCompany;
        private String payStatusName;
        private String provinceName;
        private String receivingAddress;
        private String treatmentStatusName;

        public String getApplianceNameOne() {
            return applianceNameOne;
        }

        public String getApplianceNameTwo() {
            return applianceNameTwo;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCaseName() {
            return caseName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getContactsUser() {
            return contactsUser;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public String getInvoicingTypeName() {
            return invoicingTypeName;
        }

        public String getOrderGoodsCompany() {
            return orderGoodsCompany;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public String getTreatmentStatusName() {
            return treatmentStatusName;
        }

        /**
         * Replaces the stored status name, letting a caller override the value after population;
         * null is accepted.
         */
        public void setTreatmentStatusName(String treatmentStatusName) {
            this.treatmentStatusName = treatmentStatusName;
        }
    }
}

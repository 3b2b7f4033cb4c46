/*
 * Wraps one DataDTO with the fields of a single order view: agent, clinic and case identity,
 * province, city and area names, contact person and phone, receiving address, goods number and
 * prices, an invoicing type name, isVip, several remark fields and three appliance name slots each
 * with an alternative name. Every field is a String with a getter and no setter, so values arrive
 * only through direct writes to the private fields and any missing one reads null.
 */
package com.welnelio.controller.bean.business;

public class DingHuodanBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String affairsRemarks;
        private String agentName;
        /**
         * Appliance names sit in numbered slots, One to Three, each paired with an
         * applianceOtherName of the same number; an unused slot simply reads null.
         */
        private String applianceNameOne;
        private String applianceNameThree;
        private String applianceNameTwo;
        private String applianceOtherNameOne;
        private String applianceOtherNameThree;
        private String applianceOtherNameTwo;
        private String areaName;
        private String caseId;
        private String caseName;
        private String cityName;
        private String clinicName;
        private String contactsPhone;
        private String contactsUser;
        private String createTime;
        private String goodsNumber;
        /**
         * goodsNumber, goodsPrice and goodsTotalPrice are strings, so nothing here checks that the
         * total matches price times number; a caller doing that must parse all three and handle
         * null.
         */
        private String goodsPrice;
        private String goodsTotalPrice;
        private String id;
        private String invoicingTypeName;
        /**
         * A String rather than a boolean, so callers compare its text.
         */
        private String isVip;
        private String provinceName;
        private String receivingAddress;
        private String remarks;
        private String tips;

        public String getAffairsRemarks() {
            return affairsRemarks;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getApplianceNameOne() {
            return applianceNameOne;
        }

        public String getApplianceNameThree() {
            return applianceNameThree;
        }

        public String getApplianceNameTwo() {
            return applianceNameTwo;
        }

        public String getApplianceOtherNameOne() {
            return applianceOtherNameOne;
        }

        public String getApplianceOtherNameThree() {
            return applianceOtherNameThree;
        }

        public String getApplianceOtherNameTwo() {
            return applianceOtherNameTwo;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCaseId() {
            return caseId;
        }

        public String getCaseName() {
            return caseName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getContactsUser() {
            return contactsUser;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getId() {
            return id;
        }

        public String getInvoicingTypeName() {
            return invoicingTypeName;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTips() {
            return tips;
        }
    }
}

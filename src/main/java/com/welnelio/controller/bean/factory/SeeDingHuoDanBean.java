/*
 * Wraps one DataDTO with the fields of a single order view: agent name, case id, province, city
 * and area names, contact person and phone, receiving address, goods number and prices, invoicing
 * type and pay status names, remarks and appliance names. All fields are strings with getters and
 * no setters, so they are filled only by direct writes to the private fields and any unset one
 * reads null.
 */
package com.welnelio.controller.bean.factory;

public class SeeDingHuoDanBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String affairsToFactoryRemarks;
        private String agentName;
        /**
         * Only slots Two and Three exist for appliance names here, each paired with an
         * applianceOtherName, whereas DingHuodanBean also has a slot One.
         */
        private String applianceNameThree;
        private String applianceNameTwo;
        private String applianceOtherNameThree;
        private String applianceOtherNameTwo;
        private String areaName;
        private String caseId;
        private String cityName;
        private String contactsPhone;
        private String contactsUser;
        private String createTime;
        private String goodsNumber;
        private String goodsPrice;
        /**
         * goodsNumber, goodsPrice and goodsTotalPrice are strings, so nothing here ties the total
         * to price and number; callers must parse them first.
         */
        private String goodsTotalPrice;
        private String id;
        private String invoicingTypeName;
        /**
         * Only the status name is kept, with no raw pay status value beside it.
         */
        private String payStatusName;
        private String provinceName;
        private String receivingAddress;
        private String remarks;

        public String getAffairsToFactoryRemarks() {
            return affairsToFactoryRemarks;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getApplianceNameThree() {
            return applianceNameThree;
        }

        public String getApplianceNameTwo() {
            return applianceNameTwo;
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

        public String getCityName() {
            return cityName;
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

        public String getPayStatusName() {
            return payStatusName;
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
    }
}

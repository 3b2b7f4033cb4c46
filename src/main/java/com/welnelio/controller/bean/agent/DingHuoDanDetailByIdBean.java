/*
 * Holds a single detail object, not a list, with seventeen String fields: appliance names, case
 * and clinic names, doctor name, confirm time, contacts, goods count, unit and total price,
 * invoicing type, ordering company, payment and treatment status names, receiving address and a
 * wearingTimeDay value. All are read-only through getters and stay null unless filled
 * reflectively.
 */
package com.welnelio.controller.bean.agent;

public class DingHuoDanDetailByIdBean {
    /**
     * The data getter returns null when no data object was filled, so callers must check it before
     * reading nested fields.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String applianceNameOne;
        private String applianceNameTwo;
        private String caseName;
        private String clinicName;
        private String confirmTime;
        private String contactsPhone;
        private String contactsUser;
        private String doctorName;
        private String goodsNumber;
        private String goodsPrice;
        /**
         * Stored independently of goodsPrice and goodsNumber; no total is computed here.
         */
        private String goodsTotalPrice;
        private String invoicingTypeName;
        private String orderGoodsCompany;
        private String payStatusName;
        private String receivingAddress;
        private String treatmentStatusName;
        /**
         * Kept as a String, so callers needing a number must parse it and handle non-numeric text.
         */
        private String wearingTimeDay;

        public String getApplianceNameOne() {
            return applianceNameOne;
        }

        public String getApplianceNameTwo() {
            return applianceNameTwo;
        }

        public String getCaseName() {
            return caseName;
        }

        public String getClinicName() {
            return clinicName;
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

        public String getDoctorName() {
            return doctorName;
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

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public String getTreatmentStatusName() {
            return treatmentStatusName;
        }

        public String getWearingTimeDay() {
            return wearingTimeDay;
        }
    }
}

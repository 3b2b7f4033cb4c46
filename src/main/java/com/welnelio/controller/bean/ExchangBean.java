/*
 * Models one page of records, each a flat set of Strings covering case, clinic, doctor, contact,
 * address, shipping, photo and remark fields, together with a status and its name. Records are
 * Serializable, so a single record can be written with Java object serialization; the enclosing
 * DataDTO and ExchangBean are not, so a whole page cannot be serialized that way. All fields are
 * read through getters only.
 */
package com.welnelio.controller.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Page count as an int, 0 when absent; records may stay null, so check both before paging.
         */
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        /**
         * Serializable works here because every field is a String, which is itself Serializable;
         * adding a field of a non-serializable type would make writing a record throw
         * NotSerializableException.
         */
        public static class RecordsDTO implements Serializable {
            /**
             * Five remark fields (affairsRemark, agentRemarks, coreRemarks, factoryRemark,
             * saleRemark) are kept apart, so each must be read from its own getter.
             */
            private String affairsRemark;
            private String agentName;
            private String agentRemarks;
            /**
             * Three appliance name fields sit side by side; the first is named
             * applianceNameOneName while the others are applianceNameTwo and applianceNameThree,
             * and each getter follows its field's name exactly.
             */
            private String applianceNameOneName;
            private String applianceNameThree;
            private String applianceNameTwo;
            private String areaName;
            private String caseAge;
            private String caseGender;
            private String caseId;
            private String caseName;
            private String cityName;
            private String clinicName;
            private String contactsPhone;
            private String contactsUser;
            private String coreRemarks;
            private String createTime;
            private String deliverGoodsTime;
            private String doctorName;
            /**
             * exchangeStatus and exchangeStatusName are separate Strings, so nothing keeps them
             * consistent with each other.
             */
            private String exchangeStatus;
            private String exchangeStatusName;
            private String expressNumber;
            private String factoryRemark;
            /**
             * photoOne to photoThree are separate Strings rather than a list; code that shows them
             * handles each field, and any null, on its own.
             */
            private String photoOne;
            private String photoThree;
            private String photoTwo;
            private String provinceName;
            private String receivingAddress;
            private String recordId;
            private String saleRemark;
            private String treatmentStatusName;
            private String userName;

            public String getAffairsRemark() {
                return affairsRemark;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentRemarks() {
                return agentRemarks;
            }

            public String getApplianceNameOneName() {
                return applianceNameOneName;
            }

            public String getApplianceNameThree() {
                return applianceNameThree;
            }

            public String getApplianceNameTwo() {
                return applianceNameTwo;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCaseAge() {
                return caseAge;
            }

            public String getCaseGender() {
                return caseGender;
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

            public String getCoreRemarks() {
                return coreRemarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeliverGoodsTime() {
                return deliverGoodsTime;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getExchangeStatus() {
                return exchangeStatus;
            }

            public String getExchangeStatusName() {
                return exchangeStatusName;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getFactoryRemark() {
                return factoryRemark;
            }

            public String getPhotoOne() {
                return photoOne;
            }

            public String getPhotoThree() {
                return photoThree;
            }

            public String getPhotoTwo() {
                return photoTwo;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getReceivingAddress() {
                return receivingAddress;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getSaleRemark() {
                return saleRemark;
            }

            public String getTreatmentStatusName() {
                return treatmentStatusName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

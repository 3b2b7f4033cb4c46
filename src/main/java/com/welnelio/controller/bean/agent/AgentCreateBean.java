/*
 * Carries a single data object of sixteen String fields covering case, clinic, doctor and contact
 * details, a programme number, gender, an appliance name, and a receiving address split into
 * province, city and area codes with their names. There are only getters, and the fields are never
 * assigned in this class, so each holds null unless populated reflectively.
 */
package com.welnelio.controller.bean.agent;

public class AgentCreateBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String applianceNameOne;
        /**
         * Each location level appears twice, as a code field and a matching name field; they are
         * independent Strings with no consistency check between them.
         */
        private String area;
        private String areaName;
        private String caseId;
        private String caseName;
        private String city;
        private String cityName;
        private String clinicName;
        private String contactsPhone;
        private String contactsUser;
        private String doctorName;
        private String gender;
        /**
         * Stored as text, so leading zeros or non-numeric content survive unchanged.
         */
        private String programmeNumber;
        private String province;
        private String provinceName;
        private String receivingAddress;

        public String getApplianceNameOne() {
            return applianceNameOne;
        }

        public String getArea() {
            return area;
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

        public String getCity() {
            return city;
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

        public String getDoctorName() {
            return doctorName;
        }

        public String getGender() {
            return gender;
        }

        public String getProgrammeNumber() {
            return programmeNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }
    }
}

/*
 * Wraps one DataDTO describing an agent record as strings: its id, name, phone and address, the
 * province, city and area each as a raw value plus a name, a clinicNumber, a creation time, a
 * leadingCadre and linked user fields.
 */
package com.welnelio.controller.bean.business;

public class AgentDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String agentAddress;
        private String agentId;
        private String agentName;
        private String agentPhone;
        /**
         * Each region level comes as a pair, such as area with areaName, so callers can use the
         * raw value or the name without any lookup in this class.
         */
        private String area;
        private String areaName;
        private String city;
        private String cityName;
        /**
         * Kept as a String like every other field, so a caller needing arithmetic must parse it
         * and handle null.
         */
        private String clinicNumber;
        private String createTime;
        private String leadingCadre;
        private String province;
        private String provinceName;
        private String userId;
        private String userName;

        public String getAgentAddress() {
            return agentAddress;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public String getArea() {
            return area;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getClinicNumber() {
            return clinicNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLeadingCadre() {
            return leadingCadre;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}

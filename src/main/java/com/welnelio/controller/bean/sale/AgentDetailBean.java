/*
 * Holds one agent's detail as a single nested data object whose fields are all strings. There are
 * no setters or constructors, so the fields stay null unless something writes the private fields
 * directly.
 */
package com.welnelio.controller.bean.sale;

public class AgentDetailBean {
    /**
     * Null until filled from outside, so callers must check getData() before reading its fields.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Every field here is a String, including the time and the clinic number, so no parsing or
     * formatting happens in this class.
     */
    public static class DataDTO {
        private String agentAddress;
        private String agentName;
        private String agentPhone;
        private String clinicNumber;
        private String createTime;
        private String leadingCadre;
        private String userName;

        public String getAgentAddress() {
            return agentAddress;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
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

        public String getUserName() {
            return userName;
        }
    }
}

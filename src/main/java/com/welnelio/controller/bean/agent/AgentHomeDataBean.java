/*
 * Models a response envelope with an Integer code, a msg string and a nested DataDTO of counters.
 * DataDTO groups seven Integer totals read through plain getters and setters. Every field is a
 * boxed Integer, so an absent value stays null rather than 0, and callers that unbox a field must
 * check for null first.
 */
package com.welnelio.controller.bean.agent;

public class AgentHomeDataBean {

    /**
     * Boxed, so an absent code reads as null, distinct from any numeric code.
     */
    private Integer code;
    private String msg;
    /**
     * Null until setData is called, so chains such as getData().getClinicNumber() need a null
     * check first.
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Counters for doctors, agents, clinics and pending schemes; each getter returns the stored
     * Integer as is, which is null until it is set.
     */
    public static class DataDTO {

        private Integer doctorToConfirmed;
        private Integer doctorReject;
        private Integer doctorNumber;
        private Integer agentReceive;
        private Integer clinicNumber;
        private Integer agentToConfirmed;
        private Integer pendingScheme;

        public Integer getPendingScheme() {
            return pendingScheme;
        }

        public void setPendingScheme(Integer pendingScheme) {
            this.pendingScheme = pendingScheme;
        }

        public Integer getDoctorToConfirmed() {
            return doctorToConfirmed;
        }

        public void setDoctorToConfirmed(Integer doctorToConfirmed) {
            this.doctorToConfirmed = doctorToConfirmed;
        }

        public Integer getDoctorReject() {
            return doctorReject;
        }

        public void setDoctorReject(Integer doctorReject) {
            this.doctorReject = doctorReject;
        }

        public Integer getDoctorNumber() {
            return doctorNumber;
        }

        public void setDoctorNumber(Integer doctorNumber) {
            this.doctorNumber = doctorNumber;
        }

        public Integer getAgentReceive() {
            return agentReceive;
        }

        public void setAgentReceive(Integer agentReceive) {
            this.agentReceive = agentReceive;
        }

        public Integer getClinicNumber() {
            return clinicNumber;
        }

        public void setClinicNumber(Integer clinicNumber) {
            this.clinicNumber = clinicNumber;
        }

        public Integer getAgentToConfirmed() {
            return agentToConfirmed;
        }

        public void setAgentToConfirmed(Integer agentToConfirmed) {
            this.agentToConfirmed = agentToConfirmed;
        }
    }
}

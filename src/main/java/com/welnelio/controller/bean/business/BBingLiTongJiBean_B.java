/*
 * Holds the parsed body of a statistics response. An integer code and a text msg wrap a data
 * object with four counter groups: agent, case, clinic and doctor. Each group has day, week,
 * month, year and total counts. Objects nest three deep, from this wrapper to DataDTO to one DTO
 * per group, and every level is a mutable bean with no logic. Reading a counter means calling
 * getData, then the group getter, then the counter getter, and any of these can return null.
 * Gson's SerializedName binds one JSON key that cannot be used as a Java field name.
 */
package com.welnelio.controller.bean.business;

import com.google.gson.annotations.SerializedName;

public class BBingLiTongJiBean_B {

    /**
     * code : 200
     * data : {"agent":{"agentNowDayCount":300,"agentNowMonthCount":600,"agentNowWeeksCount":400,"agentNowYearCount":400,"agentTotalCount":800},"case":{"caseNowDayCount":400,"caseNowMonthCount":4000,"caseNowWeeksCount":4000,"caseNowYearCount":4000,"caseTotalCount":560},"clinic":{"clinicNowDayCount":1000,"clinicNowMonthCount":10000,"clinicNowWeeksCount":200,"clinicNowYearCount":100,"clinicTotalCount":200},"doctor":{"doctorNowDayCount":1,"doctorNowMonthCount":2,"doctorNowWeeksCount":3,"doctorNowYearCount":2,"doctorTotalCount":12}}
     * msg : success
     */

    private Integer code;
    /**
     * Stays null when the response has no data object, so check it before walking into the counter
     * groups.
     */
    private DataDTO data;
    /**
     * Text status as sent by the server, shown as success in the sample above; nothing in this
     * class ties it to the value of code.
     */
    private String msg;

    /**
     * Returns the boxed value, which is null rather than zero when the key was absent, so a
     * comparison like getCode() == 200 unboxes and throws NullPointerException on a missing code.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the four counter sets. Each field is bound to the JSON key of the same name, except
     * caseX, and any group missing from the response stays null.
     */
    public static class DataDTO {
        /**
         * agent : {"agentNowDayCount":300,"agentNowMonthCount":600,"agentNowWeeksCount":400,"agentNowYearCount":400,"agentTotalCount":800}
         * case : {"caseNowDayCount":400,"caseNowMonthCount":4000,"caseNowWeeksCount":4000,"caseNowYearCount":4000,"caseTotalCount":560}
         * clinic : {"clinicNowDayCount":1000,"clinicNowMonthCount":10000,"clinicNowWeeksCount":200,"clinicNowYearCount":100,"clinicTotalCount":200}
         * doctor : {"doctorNowDayCount":1,"doctorNowMonthCount":2,"doctorNowWeeksCount":3,"doctorNowYearCount":2,"doctorTotalCount":12}
         */

        private AgentDTO agent;
        /**
         * case is a reserved word in Java, so the field is named caseX and this annotation makes
         * Gson read and write it under the JSON key case. Without it the key would not match any
         * field and caseX would stay null after parsing.
         */
        @SerializedName("case")
        private CaseDTO caseX;
        private ClinicDTO clinic;
        private DoctorDTO doctor;

        /**
         * These getter and setter pairs only read and write the fields. Gson fills the fields
         * themselves by reflection, so the order or presence of accessors does not affect parsing.
         */
        public DoctorDTO getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorDTO doctor) {
            this.doctor = doctor;
        }

        public AgentDTO getAgent() {
            return agent;
        }

        public void setAgent(AgentDTO agent) {
            this.agent = agent;
        }

        public ClinicDTO getClinic() {
            return clinic;
        }

        public void setClinic(ClinicDTO clinic) {
            this.clinic = clinic;
        }

        /**
         * The bean property follows the field name caseX rather than the JSON key, so code that
         * looks for a getCase accessor will not find one.
         */
        public CaseDTO getCaseX() {
            return caseX;
        }

        public void setCaseX(CaseDTO caseX) {
            this.caseX = caseX;
        }

        /**
         * Five agent counters: current day, week, month and year, plus an all-time total. Each is
         * a boxed Integer, so an absent key gives null, not 0.
         */
        public static class AgentDTO {
            /**
             * agentNowDayCount : 300
             * agentNowMonthCount : 600
             * agentNowWeeksCount : 400
             * agentNowYearCount : 400
             * agentTotalCount : 800
             */

            private Integer agentNowDayCount;
            private Integer agentNowMonthCount;
            /**
             * The plural Weeks in this name and its siblings in the other groups must match the
             * sample keys exactly, since binding is by field name.
             */
            private Integer agentNowWeeksCount;
            private Integer agentNowYearCount;
            /**
             * No check ties the total to the period counters; every value is stored exactly as
             * parsed.
             */
            private Integer agentTotalCount;

            public Integer getAgentNowDayCount() {
                return agentNowDayCount;
            }

            public void setAgentNowDayCount(Integer agentNowDayCount) {
                this.agentNowDayCount = agentNowDayCount;
            }

            public Integer getAgentNowMonthCount() {
                return agentNowMonthCount;
            }

            public void setAgentNowMonthCount(Integer agentNowMonthCount) {
                this.agentNowMonthCount = agentNowMonthCount;
            }

            public Integer getAgentNowWeeksCount() {
                return agentNowWeeksCount;
            }

            public void setAgentNowWeeksCount(Integer agentNowWeeksCount) {
                this.agentNowWeeksCount = agentNowWeeksCount;
            }

            public Integer getAgentNowYearCount() {
                return agentNowYearCount;
            }

            public void setAgentNowYearCount(Integer agentNowYearCount) {
                this.agentNowYearCount = agentNowYearCount;
            }

            public Integer getAgentTotalCount() {
                return agentTotalCount;
            }

            public void setAgentTotalCount(Integer agentTotalCount) {
                this.agentTotalCount = agentTotalCount;
            }
        }

        /**
         * Has the same five-counter shape as AgentDTO with a case prefix and is the type held by
         * caseX. The case DTOs of the other statistics beans have the same field names but are
         * separate types, so instances cannot be passed between them.
         */
        public static class CaseDTO {
            /**
             * caseNowDayCount : 400
             * caseNowMonthCount : 4000
             * caseNowWeeksCount : 4000
             * caseNowYearCount : 4000
             * caseTotalCount : 560
             */

            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            private Integer caseTotalCount;

            public Integer getCaseNowDayCount() {
                return caseNowDayCount;
            }

            public void setCaseNowDayCount(Integer caseNowDayCount) {
                this.caseNowDayCount = caseNowDayCount;
            }

            public Integer getCaseNowMonthCount() {
                return caseNowMonthCount;
            }

            public void setCaseNowMonthCount(Integer caseNowMonthCount) {
                this.caseNowMonthCount = caseNowMonthCount;
            }

            public Integer getCaseNowWeeksCount() {
                return caseNowWeeksCount;
            }

            public void setCaseNowWeeksCount(Integer caseNowWeeksCount) {
                this.caseNowWeeksCount = caseNowWeeksCount;
            }

            public Integer getCaseNowYearCount() {
                return caseNowYearCount;
            }

            public void setCaseNowYearCount(Integer caseNowYearCount) {
                this.caseNowYearCount = caseNowYearCount;
            }

            public Integer getCaseTotalCount() {
                return caseTotalCount;
            }

            public void setCaseTotalCount(Integer caseTotalCount) {
                this.caseTotalCount = caseTotalCount;
            }
        }

        /**
         * Clinic counters in the same day, week, month, year and total layout. The group key here
         * is clinic, while SBingLitongJi_S uses clinicData, so a response in one shape leaves the
         * other bean's clinic group null.
         */
        public static class ClinicDTO {
            /**
             * clinicNowDayCount : 1000
             * clinicNowMonthCount : 10000
             * clinicNowWeeksCount : 200
             * clinicNowYearCount : 100
             * clinicTotalCount : 200
             */

            private Integer clinicNowDayCount;
            private Integer clinicNowMonthCount;
            private Integer clinicNowWeeksCount;
            private Integer clinicNowYearCount;
            private Integer clinicTotalCount;

            public Integer getClinicNowDayCount() {
                return clinicNowDayCount;
            }

            public void setClinicNowDayCount(Integer clinicNowDayCount) {
                this.clinicNowDayCount = clinicNowDayCount;
            }

            public Integer getClinicNowMonthCount() {
                return clinicNowMonthCount;
            }

            public void setClinicNowMonthCount(Integer clinicNowMonthCount) {
                this.clinicNowMonthCount = clinicNowMonthCount;
            }

            public Integer getClinicNowWeeksCount() {
                return clinicNowWeeksCount;
            }

            public void setClinicNowWeeksCount(Integer clinicNowWeeksCount) {
                this.clinicNowWeeksCount = clinicNowWeeksCount;
            }

            public Integer getClinicNowYearCount() {
                return clinicNowYearCount;
            }

            public void setClinicNowYearCount(Integer clinicNowYearCount) {
                this.clinicNowYearCount = clinicNowYearCount;
            }

            public Integer getClinicTotalCount() {
                return clinicTotalCount;
            }

            public void setClinicTotalCount(Integer clinicTotalCount) {
                this.clinicTotalCount = clinicTotalCount;
            }
        }

        /**
         * Doctor counters. The accessors below are listed out of field order, but each one still
         * pairs with the field of its own name.
         */
        public static class DoctorDTO {
            /**
             * doctorNowDayCount : 1
             * doctorNowMonthCount : 2
             * doctorNowWeeksCount : 3
             * doctorNowYearCount : 2
             * doctorTotalCount : 12
             */

            private Integer doctorNowDayCount;
            private Integer doctorNowMonthCount;
            private Integer doctorNowWeeksCount;
            private Integer doctorNowYearCount;
            private Integer doctorTotalCount;

            public Integer getDoctorNowMonthCount() {
                return doctorNowMonthCount;
            }

            public void setDoctorNowMonthCount(Integer doctorNowMonthCount) {
                this.doctorNowMonthCount = doctorNowMonthCount;
            }

            public Integer getDoctorTotalCount() {
                return doctorTotalCount;
            }

            public void setDoctorTotalCount(Integer doctorTotalCount) {
                this.doctorTotalCount = doctorTotalCount;
            }

            public Integer getDoctorNowYearCount() {
                return doctorNowYearCount;
            }

            public void setDoctorNowYearCount(Integer doctorNowYearCount) {
                this.doctorNowYearCount = doctorNowYearCount;
            }

            public Integer getDoctorNowDayCount() {
                return doctorNowDayCount;
            }

            public void setDoctorNowDayCount(Integer doctorNowDayCount) {
                this.doctorNowDayCount = doctorNowDayCount;
            }

            public Integer getDoctorNowWeeksCount() {
                return doctorNowWeeksCount;
            }

            public void setDoctorNowWeeksCount(Integer doctorNowWeeksCount) {
                this.doctorNowWeeksCount = doctorNowWeeksCount;
            }
        }
    }
}

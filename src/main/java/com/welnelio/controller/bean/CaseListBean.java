/*
 * Models one page of case records: data holds a page count and a list of records, each record a
 * flat set of Strings describing patient, clinic, doctor, plan and status, plus one int. Unlike
 * the other record types here, a record has setters for part of its fields, so code holding a
 * record can overwrite those values in place while the rest stay read-only. There is no code field
 * at the top level, only data.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class CaseListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Total page count as an int; it reads 0 when absent, so a loop such as for (p = 1; p <=
         * getPages(); p++) runs zero times rather than failing.
         */
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        /**
         * Records in the order they were stored; the list is null when never filled.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        /**
         * A single case row with 22 fields; setters exist for 14 of them, while agentName,
         * casePlanName, coreEnclosure, done, expirationTime, headUrl, treatmentStatus and
         * userSaleName have only getters, so changing those in place means adding a setter.
         */
        public static class RecordsDTO {
            private String agentName;
            private String caseAge;
            private String caseGender;
            private String caseId;
            private String caseName;
            private String casePlanName;
            private String caseUpdateTime;
            private String clinicName;
            private String coreEnclosure;
            private String coreRemarks;
            private String doctorName;
            /**
             * The only numeric field in a record; it defaults to 0 when not filled, so 0 cannot be
             * told apart from an explicit zero.
             */
            private int done;
            private String expirationTime;
            private String headUrl;
            /**
             * Stored as a String, not a boolean, so checks compare text, and a null value must be
             * handled before calling methods on it.
             */
            private String isUrgent;
            private String latestStatus;
            private String latestStatusName;
            private String remarks;
            private String treatmentStatus;
            private String treatmentStatusName;
            private String userName;
            private String userSaleName;

            public String getAgentName() {
                return agentName;
            }

            public String getCaseAge() {
                return caseAge;
            }

            /**
             * Setters replace the value in this record object only; any list that holds the record
             * sees the change because it holds the same reference.
             */
            public void setCaseAge(String caseAge) {
                this.caseAge = caseAge;
            }

            public String getCaseGender() {
                return caseGender;
            }

            public void setCaseGender(String caseGender) {
                this.caseGender = caseGender;
            }

            public String getCaseId() {
                return caseId;
            }

            public void setCaseId(String caseId) {
                this.caseId = caseId;
            }

            public String getCaseName() {
                return caseName;
            }

            public void setCaseName(String caseName) {
                this.caseName = caseName;
            }

            public String getCasePlanName() {
                return casePlanName;
            }

            public String getCaseUpdateTime() {
                return caseUpdateTime;
            }

            public void setCaseUpdateTime(String caseUpdateTime) {
                this.caseUpdateTime = caseUpdateTime;
            }

            public String getClinicName() {
                return clinicName;
            }

            public void setClinicName(String clinicName) {
                this.clinicName = clinicName;
            }

            public String getCoreEnclosure() {
                return coreEnclosure;
            }

            public String getCoreRemarks() {
                return coreRemarks;
            }

            public void setCoreRemarks(String coreRemarks) {
                this.coreRemarks = coreRemarks;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public int getDone() {
                return done;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getIsUrgent() {
                return isUrgent;
            }

            public void setIsUrgent(String isUrgent) {
                this.isUrgent = isUrgent;
            }

            public String getLatestStatus() {
                return latestStatus;
            }

            public void setLatestStatus(String latestStatus) {
                this.latestStatus = latestStatus;
            }

            public String getLatestStatusName() {
                return latestStatusName;
            }

            public void setLatestStatusName(String latestStatusName) {
                this.latestStatusName = latestStatusName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getTreatmentStatus() {
                return treatmentStatus;
            }

            public String getTreatmentStatusName() {
                return treatmentStatusName;
            }

            /**
             * treatmentStatus has no setter while treatmentStatusName does, so after this call the
             * two values are no longer guaranteed to agree.
             */
            public void setTreatmentStatusName(String treatmentStatusName) {
                this.treatmentStatusName = treatmentStatusName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserSaleName() {
                return userSaleName;
            }
        }
    }
}

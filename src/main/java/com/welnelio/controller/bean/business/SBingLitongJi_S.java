/*
 * Holds the parsed body of a statistics response whose data object carries four counter sets:
 * caseFollowData, caseInitialData, clinicData and doctorData. Each set has day, week, month, year
 * and total counts. It extends the two-set shape of CBingLiTongJi_C with clinic and doctor groups.
 * Its keys differ from BBingLiTongJiBean_B, which uses clinic and doctor without the Data suffix,
 * so each bean matches only its own response shape. All levels are mutable beans without logic,
 * and any absent key leaves its field null.
 */
package com.welnelio.controller.bean.business;

/**
 * 数据统计
 */
public class SBingLitongJi_S {

    /**
     * code : 200
     * data : {"caseFollowData":{"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0},"caseInitialData":{"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0},"clinicData":{"clinicNowDayCount":0,"clinicNowMonthCount":0,"clinicNowWeeksCount":0,"clinicNowYearCount":0,"clinicTotalCount":0},"doctorData":{"doctorNowDayCount":0,"doctorNowMonthCount":0,"doctorNowWeeksCount":0,"doctorNowYearCount":0,"doctorTotalCount":0}}
     * msg : success
     */

    private Integer code;
    /**
     * Null when the response has no data object; every counter lookup goes through it, so check it
     * before reading any group.
     */
    private DataDTO data;
    /**
     * Status text as received, success in the sample; nothing here relates it to code.
     */
    private String msg;

    /**
     * Returns null instead of 0 for a missing code, so unboxing it throws NullPointerException.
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
     * The field names mirror the JSON keys in the sample above. Each nested group is its own type
     * even where its fields match those in CBingLiTongJi_C, so DTOs from the two beans cannot be
     * exchanged.
     */
    public static class DataDTO {
        /**
         * caseFollowData : {"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0}
         * caseInitialData : {"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0}
         * clinicData : {"clinicNowDayCount":0,"clinicNowMonthCount":0,"clinicNowWeeksCount":0,"clinicNowYearCount":0,"clinicTotalCount":0}
         * doctorData : {"doctorNowDayCount":0,"doctorNowMonthCount":0,"doctorNowWeeksCount":0,"doctorNowYearCount":0,"doctorTotalCount":0}
         */

        private CaseFollowDataDTO caseFollowData;
        private CaseInitialDataDTO caseInitialData;
        private ClinicDataDTO clinicData;
        /**
         * Holds the doctor group that BBingLiTongJiBean_B keeps under the key doctor; here the key
         * is doctorData.
         */
        private DoctorDataDTO doctorData;

        public CaseFollowDataDTO getCaseFollowData() {
            return caseFollowData;
        }

        public void setCaseFollowData(CaseFollowDataDTO caseFollowData) {
            this.caseFollowData = caseFollowData;
        }

        public CaseInitialDataDTO getCaseInitialData() {
            return caseInitialData;
        }

        public void setCaseInitialData(CaseInitialDataDTO caseInitialData) {
            this.caseInitialData = caseInitialData;
        }

        public ClinicDataDTO getClinicData() {
            return clinicData;
        }

        public void setClinicData(ClinicDataDTO clinicData) {
            this.clinicData = clinicData;
        }

        public DoctorDataDTO getDoctorData() {
            return doctorData;
        }

        public void setDoctorData(DoctorDataDTO doctorData) {
            this.doctorData = doctorData;
        }

        /**
         * Has field names identical to CaseInitialDataDTO but is a separate type, so a value of
         * one cannot stand in for the other.
         */
        public static class CaseFollowDataDTO {
            /**
             * caseNowDayCount : 0
             * caseNowMonthCount : 0
             * caseNowWeeksCount : 0
             * caseNowYearCount : 0
             * caseTotalCount : 0
             */

            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            /**
             * Kept as parsed; nothing checks it against the day, week, month or year counters.
             */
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
         * Mirrors CaseFollowDataDTO field for field, so any change to the case counter keys must
         * be made in both classes here and in the two matching classes of CBingLiTongJi_C.
         */
        public static class CaseInitialDataDTO {
            /**
             * caseNowDayCount : 0
             * caseNowMonthCount : 0
             * caseNowWeeksCount : 0
             * caseNowYearCount : 0
             * caseTotalCount : 0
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
         * Its field names match ClinicDTO in BBingLiTongJiBean_B, but the enclosing key is
         * clinicData, so only the group key differs between the two response shapes.
         */
        public static class ClinicDataDTO {
            /**
             * clinicNowDayCount : 0
             * clinicNowMonthCount : 0
             * clinicNowWeeksCount : 0
             * clinicNowYearCount : 0
             * clinicTotalCount : 0
             */

            private Integer clinicNowDayCount;
            private Integer clinicNowMonthCount;
            private Integer clinicNowWeeksCount;
            private Integer clinicNowYearCount;
            /**
             * Stored exactly as parsed, with no check against the period counts above it.
             */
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
         * Doctor counters in the same five-field layout. Unlike DoctorDTO, its accessors follow
         * the field order.
         */
        public static class DoctorDataDTO {
            /**
             * doctorNowDayCount : 0
             * doctorNowMonthCount : 0
             * doctorNowWeeksCount : 0
             * doctorNowYearCount : 0
             * doctorTotalCount : 0
             */

            private Integer doctorNowDayCount;
            private Integer doctorNowMonthCount;
            private Integer doctorNowWeeksCount;
            private Integer doctorNowYearCount;
            /**
             * Null when the key is missing; callers that need a number must handle null before
             * unboxing.
             */
            private Integer doctorTotalCount;

            /**
             * Each getter here returns the boxed field unchanged, so null, not 0, comes back for
             * an absent key.
             */
            public Integer getDoctorNowDayCount() {
                return doctorNowDayCount;
            }

            public void setDoctorNowDayCount(Integer doctorNowDayCount) {
                this.doctorNowDayCount = doctorNowDayCount;
            }

            public Integer getDoctorNowMonthCount() {
                return doctorNowMonthCount;
            }

            public void setDoctorNowMonthCount(Integer doctorNowMonthCount) {
                this.doctorNowMonthCount = doctorNowMonthCount;
            }

            public Integer getDoctorNowWeeksCount() {
                return doctorNowWeeksCount;
            }

            public void setDoctorNowWeeksCount(Integer doctorNowWeeksCount) {
                this.doctorNowWeeksCount = doctorNowWeeksCount;
            }

            public Integer getDoctorNowYearCount() {
                return doctorNowYearCount;
            }

            public void setDoctorNowYearCount(Integer doctorNowYearCount) {
                this.doctorNowYearCount = doctorNowYearCount;
            }

            public Integer getDoctorTotalCount() {
                return doctorTotalCount;
            }

            public void setDoctorTotalCount(Integer doctorTotalCount) {
                this.doctorTotalCount = doctorTotalCount;
            }
        }
    }
}

/*
 * Holds the parsed body of a case statistics response. The code and msg fields wrap a DataDTO with
 * two counter sets, caseFollowData and caseInitialData, each with day, week, month, year and total
 * counts. Every level is a mutable bean with no logic, and every field is a boxed Integer or
 * nested object that stays null when its key is missing.
 */
package com.welnelio.controller.bean.business;

public class CBingLiTongJi_C {

    /**
     * code : 200
     * data : {"caseFollowData":{"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0},"caseInitialData":{"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0}}
     * msg : success
     */

    private Integer code;
    /**
     * Null when the response carries no data; both counter sets sit under it, so it must be
     * checked first.
     */
    private DataDTO data;
    /**
     * Text status from the server, success in the sample; it is stored independently of code.
     */
    private String msg;

    /**
     * Null rather than 0 if the key was absent, so unboxing it into an int throws.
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
     * The field names mirror the JSON keys caseFollowData and caseInitialData from the sample
     * above, and no annotation renames them, so renaming a field changes which key it binds to.
     */
    public static class DataDTO {
        /**
         * caseFollowData : {"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0}
         * caseInitialData : {"caseNowDayCount":0,"caseNowMonthCount":0,"caseNowWeeksCount":0,"caseNowYearCount":0,"caseTotalCount":0}
         */

        private CaseFollowDataDTO caseFollowData;
        private CaseInitialDataDTO caseInitialData;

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

        /**
         * Has the same five counters as CaseInitialDataDTO but is a separate type, so one cannot
         * be assigned to the other; code handling both sets must copy fields or repeat its logic.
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
             * Stored as parsed; nothing compares the total with the period counters.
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
         * Mirrors CaseFollowDataDTO field for field. A change to the counter keys has to be made
         * in both classes, and in the matching classes of SBingLitongJi_S.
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
    }
}

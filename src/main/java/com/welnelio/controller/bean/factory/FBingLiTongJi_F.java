/*
 * Holds a code, a message and a DataDTO that groups four sets of case counts, named caseOrder,
 * duduzui, xiaoyanhe and yacaogu. Each set is its own nested class with the same five Integer
 * fields for day, weeks, month, year and total counts, reached through plain getters and setters.
 * Nothing is computed or checked: values go in through setters and come out unchanged, and every
 * field starts as null until set.
 */
package com.welnelio.controller.bean.factory;

public class FBingLiTongJi_F {
    /**
     * Boxed, so an unset code reads as null, and unboxing it for an int comparison throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * Null until setData is called, so reading any count needs a null check on this object first.
     */
    private DataDTO data;
    private String msg;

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
     * Static nested, so it is created without an outer instance; each of its four members can be
     * null on its own, so reading one count takes two null checks, for example on getData() and
     * then getDuduzui() before getCaseNowDayCount().
     */
    public static class DataDTO {

        /**
         * The four members have distinct types even though their fields match, so a value of one
         * type cannot be assigned to another, and code that handles all four must call each getter
         * by its own type.
         */
        private CaseOrderDTO caseOrder;
        private DuduzuiDTO duduzui;
        private XiaoyanheDTO xiaoyanhe;
        private YacaoguDTO yacaogu;

        public DuduzuiDTO getDuduzui() {
            return duduzui;
        }

        public void setDuduzui(DuduzuiDTO duduzui) {
            this.duduzui = duduzui;
        }

        public CaseOrderDTO getCaseOrder() {
            return caseOrder;
        }

        /**
         * The setter stores the reference passed in, so later changes made through that reference
         * show up when the counts are read from here.
         */
        public void setCaseOrder(CaseOrderDTO caseOrder) {
            this.caseOrder = caseOrder;
        }

        public XiaoyanheDTO getXiaoyanhe() {
            return xiaoyanhe;
        }

        public void setXiaoyanhe(XiaoyanheDTO xiaoyanhe) {
            this.xiaoyanhe = xiaoyanhe;
        }

        public YacaoguDTO getYacaogu() {
            return yacaogu;
        }

        public void setYacaogu(YacaoguDTO yacaogu) {
            this.yacaogu = yacaogu;
        }

        /**
         * Same five fields as the other three count classes; they share no superclass or interface
         * beyond Object, so a change to one class's fields must be repeated by hand in the others
         * to keep them alike.
         */
        public static class YacaoguDTO {

            /**
             * The five counts are independent: no setter checks that the day count is at most the
             * weeks, month, year or total count, so a caller can store, say, 5 for the day and 3
             * for the total.
             */
            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            private Integer caseTotalCount;

            public Integer getCaseTotalCount() {
                return caseTotalCount;
            }

            public void setCaseTotalCount(Integer caseTotalCount) {
                this.caseTotalCount = caseTotalCount;
            }

            public Integer getCaseNowWeeksCount() {
                return caseNowWeeksCount;
            }

            public void setCaseNowWeeksCount(Integer caseNowWeeksCount) {
                this.caseNowWeeksCount = caseNowWeeksCount;
            }

            public Integer getCaseNowMonthCount() {
                return caseNowMonthCount;
            }

            public void setCaseNowMonthCount(Integer caseNowMonthCount) {
                this.caseNowMonthCount = caseNowMonthCount;
            }

            public Integer getCaseNowYearCount() {
                return caseNowYearCount;
            }

            public void setCaseNowYearCount(Integer caseNowYearCount) {
                this.caseNowYearCount = caseNowYearCount;
            }

            public Integer getCaseNowDayCount() {
                return caseNowDayCount;
            }

            public void setCaseNowDayCount(Integer caseNowDayCount) {
                this.caseNowDayCount = caseNowDayCount;
            }
        }

        /**
         * Accessors follow JavaBean naming, so tools that bind by bean property see
         * caseNowDayCount, caseNowWeeksCount, caseNowMonthCount, caseNowYearCount and
         * caseTotalCount; renaming a field's accessors changes that property name.
         */
        public static class XiaoyanheDTO {

            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            private Integer caseTotalCount;

            public Integer getCaseTotalCount() {
                return caseTotalCount;
            }

            public void setCaseTotalCount(Integer caseTotalCount) {
                this.caseTotalCount = caseTotalCount;
            }

            public Integer getCaseNowWeeksCount() {
                return caseNowWeeksCount;
            }

            public void setCaseNowWeeksCount(Integer caseNowWeeksCount) {
                this.caseNowWeeksCount = caseNowWeeksCount;
            }

            public Integer getCaseNowMonthCount() {
                return caseNowMonthCount;
            }

            public void setCaseNowMonthCount(Integer caseNowMonthCount) {
                this.caseNowMonthCount = caseNowMonthCount;
            }

            public Integer getCaseNowYearCount() {
                return caseNowYearCount;
            }

            public void setCaseNowYearCount(Integer caseNowYearCount) {
                this.caseNowYearCount = caseNowYearCount;
            }

            public Integer getCaseNowDayCount() {
                return caseNowDayCount;
            }

            public void setCaseNowDayCount(Integer caseNowDayCount) {
                this.caseNowDayCount = caseNowDayCount;
            }
        }

        public static class CaseOrderDTO {

            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            private Integer caseTotalCount;

            public Integer getCaseTotalCount() {
                return caseTotalCount;
            }

            public void setCaseTotalCount(Integer caseTotalCount) {
                this.caseTotalCount = caseTotalCount;
            }

            public Integer getCaseNowWeeksCount() {
                return caseNowWeeksCount;
            }

            public void setCaseNowWeeksCount(Integer caseNowWeeksCount) {
                this.caseNowWeeksCount = caseNowWeeksCount;
            }

            public Integer getCaseNowMonthCount() {
                return caseNowMonthCount;
            }

            public void setCaseNowMonthCount(Integer caseNowMonthCount) {
                this.caseNowMonthCount = caseNowMonthCount;
            }

            public Integer getCaseNowYearCount() {
                return caseNowYearCount;
            }

            public void setCaseNowYearCount(Integer caseNowYearCount) {
                this.caseNowYearCount = caseNowYearCount;
            }

            public Integer getCaseNowDayCount() {
                return caseNowDayCount;
            }

            public void setCaseNowDayCount(Integer caseNowDayCount) {
                this.caseNowDayCount = caseNowDayCount;
            }
        }

        /**
         * Like the others, each Integer here is null until its setter runs; reading one into an
         * int, such as int n = getCaseTotalCount(), throws NullPointerException when it was never
         * set.
         */
        public static class DuduzuiDTO {

            private Integer caseNowDayCount;
            private Integer caseNowMonthCount;
            private Integer caseNowWeeksCount;
            private Integer caseNowYearCount;
            private Integer caseTotalCount;

            public Integer getCaseTotalCount() {
                return caseTotalCount;
            }

            public void setCaseTotalCount(Integer caseTotalCount) {
                this.caseTotalCount = caseTotalCount;
            }

            public Integer getCaseNowWeeksCount() {
                return caseNowWeeksCount;
            }

            public void setCaseNowWeeksCount(Integer caseNowWeeksCount) {
                this.caseNowWeeksCount = caseNowWeeksCount;
            }

            public Integer getCaseNowMonthCount() {
                return caseNowMonthCount;
            }

            public void setCaseNowMonthCount(Integer caseNowMonthCount) {
                this.caseNowMonthCount = caseNowMonthCount;
            }

            public Integer getCaseNowYearCount() {
                return caseNowYearCount;
            }

            public void setCaseNowYearCount(Integer caseNowYearCount) {
                this.caseNowYearCount = caseNowYearCount;
            }

            public Integer getCaseNowDayCount() {
                return caseNowDayCount;
            }

            public void setCaseNowDayCount(Integer caseNowDayCount) {
                this.caseNowDayCount = caseNowDayCount;
            }
        }
    }
}

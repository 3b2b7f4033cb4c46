/*
 * Holds a result code, a message and a nested DataDTO of seven counts, each exposed through a
 * plain getter and setter pair with no validation. All numbers are boxed Integer, so any field
 * left unset reads as null rather than zero, and callers that unbox must check first.
 */
package com.welnelio.controller.bean.center;

public class CenterHomeBean {

    private Integer code;
    /**
     * May be null when no data object was set; getData then returns null, and callers must check
     * before reading any count.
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
     * Static nested, so it can be built and filled without an outer CenterHomeBean instance;
     * setters accept any Integer, including null or negative values, and no relation is enforced
     * among the seven counts.
     */
    public static class DataDTO {

        private Integer exchangeNumber;
        private Integer finalDiagnosis;
        private Integer followUpVisit;
        private Integer pendingScheme;
        private Integer refused;
        private Integer rejected;
        private Integer toBeConfirmed;

        public Integer getFinalDiagnosis() {
            return finalDiagnosis;
        }

        public void setFinalDiagnosis(Integer finalDiagnosis) {
            this.finalDiagnosis = finalDiagnosis;
        }

        public Integer getExchangeNumber() {
            return exchangeNumber;
        }

        public void setExchangeNumber(Integer exchangeNumber) {
            this.exchangeNumber = exchangeNumber;
        }

        public Integer getRefused() {
            return refused;
        }

        public void setRefused(Integer refused) {
            this.refused = refused;
        }

        public Integer getFollowUpVisit() {
            return followUpVisit;
        }

        public void setFollowUpVisit(Integer followUpVisit) {
            this.followUpVisit = followUpVisit;
        }

        public Integer getPendingScheme() {
            return pendingScheme;
        }

        public void setPendingScheme(Integer pendingScheme) {
            this.pendingScheme = pendingScheme;
        }

        public Integer getRejected() {
            return rejected;
        }

        public void setRejected(Integer rejected) {
            this.rejected = rejected;
        }

        public Integer getToBeConfirmed() {
            return toBeConfirmed;
        }

        public void setToBeConfirmed(Integer toBeConfirmed) {
            this.toBeConfirmed = toBeConfirmed;
        }
    }
}

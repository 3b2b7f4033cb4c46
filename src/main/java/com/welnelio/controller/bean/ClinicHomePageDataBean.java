/*
 * Holds four int case counts inside data; each reads 0 when absent. Nothing here enforces that the
 * three specific counts add up to caseAllNumber, so derived figures cannot assume it.
 */
package com.welnelio.controller.bean;

public class ClinicHomePageDataBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int caseAllNumber;
        private int completeNumber;
        private int confirmNumber;
        private int pendingNumber;

        public int getCaseAllNumber() {
            return caseAllNumber;
        }

        public int getCompleteNumber() {
            return completeNumber;
        }

        public int getConfirmNumber() {
            return confirmNumber;
        }

        public int getPendingNumber() {
            return pendingNumber;
        }
    }
}

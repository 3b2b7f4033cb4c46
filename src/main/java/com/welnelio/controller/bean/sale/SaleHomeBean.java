/*
 * Holds four home-screen counts as primitive ints inside one data object, read only through
 * getters.
 */
package com.welnelio.controller.bean.sale;

public class SaleHomeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int field that is never set reads 0, so a missing count cannot be told apart from a
         * real zero.
         */
        private int adoptedNumber;
        private int collectNumber;
        private int doctorConfirmNumber;
        private int outSchemeNumber;

        public int getAdoptedNumber() {
            return adoptedNumber;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public int getDoctorConfirmNumber() {
            return doctorConfirmNumber;
        }

        public int getOutSchemeNumber() {
            return outSchemeNumber;
        }
    }
}

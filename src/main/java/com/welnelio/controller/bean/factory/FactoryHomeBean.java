/*
 * Wraps one DataDTO of three int counters, completedNumber, consignmentNumber and shippedNumber,
 * read through getters only.
 */
package com.welnelio.controller.bean.factory;

public class FactoryHomeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * As ints these read 0 when never set.
         */
        private int completedNumber;
        private int consignmentNumber;
        private int shippedNumber;

        public int getCompletedNumber() {
            return completedNumber;
        }

        public int getConsignmentNumber() {
            return consignmentNumber;
        }

        public int getShippedNumber() {
            return shippedNumber;
        }
    }
}

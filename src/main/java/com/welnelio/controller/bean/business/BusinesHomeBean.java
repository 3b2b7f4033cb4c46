/*
 * Wraps one DataDTO of four int counters, affairsAdoptedNumber, agentAdoptedNumber, receivedNumber
 * and shippedNumber, each with a getter and a setter, and the payload itself can be replaced
 * through setData.
 */
package com.welnelio.controller.bean.business;

public class BusinesHomeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Replaces the whole payload; passing null makes getData return null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * As ints these read 0 until set, so a fresh DataDTO shows every counter at zero rather
         * than missing.
         */
        private int affairsAdoptedNumber;
        private int agentAdoptedNumber;
        private int receivedNumber;
        private int shippedNumber;

        public int getAffairsAdoptedNumber() {
            return affairsAdoptedNumber;
        }

        public void setAffairsAdoptedNumber(int affairsAdoptedNumber) {
            this.affairsAdoptedNumber = affairsAdoptedNumber;
        }

        public int getAgentAdoptedNumber() {
            return agentAdoptedNumber;
        }

        public void setAgentAdoptedNumber(int agentAdoptedNumber) {
            this.agentAdoptedNumber = agentAdoptedNumber;
        }

        public int getReceivedNumber() {
            return receivedNumber;
        }

        public void setReceivedNumber(int receivedNumber) {
            this.receivedNumber = receivedNumber;
        }

        public int getShippedNumber() {
            return shippedNumber;
        }

        public void setShippedNumber(int shippedNumber) {
            this.shippedNumber = shippedNumber;
        }
    }
}

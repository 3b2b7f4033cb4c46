/*
 * Wraps one DataDTO of four count fields, adhesiveTapeNumber, duduMouthNumber, xiaoYanBoxNumber
 * and yaCaoGuNumber, stored as strings, so a caller must parse them before adding or comparing and
 * handle null for any unset one.
 */
package com.welnelio.controller.bean.business;

public class ProductCountBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String adhesiveTapeNumber;
        private String duduMouthNumber;
        private String xiaoYanBoxNumber;
        private String yaCaoGuNumber;

        public String getAdhesiveTapeNumber() {
            return adhesiveTapeNumber;
        }

        public String getDuduMouthNumber() {
            return duduMouthNumber;
        }

        public String getXiaoYanBoxNumber() {
            return xiaoYanBoxNumber;
        }

        public String getYaCaoGuNumber() {
            return yaCaoGuNumber;
        }
    }
}

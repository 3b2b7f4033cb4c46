/*
 * Wraps a data object with sale, surplus and total counts stored as Strings; no arithmetic links
 * them here, so callers parse and relate them themselves.
 */
package com.welnelio.controller.bean.agent;

public class JinXiaoCunBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String saleNumber;
        private String surplusNumber;
        private String totalNumber;

        public String getSaleNumber() {
            return saleNumber;
        }

        public String getSurplusNumber() {
            return surplusNumber;
        }

        public String getTotalNumber() {
            return totalNumber;
        }
    }
}

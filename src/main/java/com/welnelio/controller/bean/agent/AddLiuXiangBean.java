/*
 * Wraps a list of entries that each pair an order id with a surplus count, both kept as Strings;
 * they are exposed through getters only and stay null until populated reflectively.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class AddLiuXiangBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String orderId;
        private String surplusNumber;

        public String getOrderId() {
            return orderId;
        }

        public String getSurplusNumber() {
            return surplusNumber;
        }
    }
}

/*
 * Wraps a data object holding one String id, read through getters and null if never filled.
 */
package com.welnelio.controller.bean.agent;

public class HuanhuoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String id;

        public String getId() {
            return id;
        }
    }
}

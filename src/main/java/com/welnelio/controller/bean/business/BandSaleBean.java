/*
 * Holds a list of DataDTO entries, each pairing a userName with a bind string.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class BandSaleBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String bind;
        private String userName;

        public String getBind() {
            return bind;
        }

        /**
         * The only setter here, so bind is the one field callers can change on a filled entry.
         */
        public void setBind(String bind) {
            this.bind = bind;
        }

        public String getUserName() {
            return userName;
        }
    }
}

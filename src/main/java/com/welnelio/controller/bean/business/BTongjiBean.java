/*
 * Holds a list of DataDTO entries pairing months with a count; unlike in BBingliShuju, this count
 * is a String.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class BTongjiBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String count;
        private String months;

        public String getCount() {
            return count;
        }

        public String getMonths() {
            return months;
        }
    }
}

/*
 * Holds a list of DataDTO entries pairing a months string with a float count, which reads 0.0 when
 * never set.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class BBingliShuju {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private float count;
        private String months;

        public float getCount() {
            return count;
        }

        public String getMonths() {
            return months;
        }
    }
}

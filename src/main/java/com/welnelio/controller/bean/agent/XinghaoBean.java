/*
 * Holds a list of DataDTO id and name pairs, each read through getters only.
 */
package com.welnelio.controller.bean.agent;

import java.util.List;

public class XinghaoBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Both fields default to null and no code here assigns them.
     */
    public static class DataDTO {
        private String dictionaryItemId;
        private String dictionaryItemName;

        public String getDictionaryItemId() {
            return dictionaryItemId;
        }

        public String getDictionaryItemName() {
            return dictionaryItemName;
        }
    }
}

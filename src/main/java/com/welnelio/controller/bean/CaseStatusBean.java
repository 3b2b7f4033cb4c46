/*
 * Nests a list of process entries inside data; each entry exposes only a dictionary item name, so
 * any order among entries comes only from list position.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class CaseStatusBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<CaseProcessDTO> caseProcess;

        public List<CaseProcessDTO> getCaseProcess() {
            return caseProcess;
        }

        public static class CaseProcessDTO {
            private String dictionaryItemName;

            public String getDictionaryItemName() {
                return dictionaryItemName;
            }
        }
    }
}

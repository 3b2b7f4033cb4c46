/*
 * Holds a list directly in data, each entry with a creation time, an examining user's name,
 * remarks and a status, all Strings; entries keep the order they were stored in, since nothing
 * here sorts them by createTime.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class HuanhuoBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String createTime;
        private String examineUserName;
        private String remarks;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public String getExamineUserName() {
            return examineUserName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }
    }
}

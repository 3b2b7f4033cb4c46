/*
 * Models a two-level region tree: each DataDTO has a regionName, a bind string and a list of
 * ListDTO children that carry the same two fields.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class AgentRegionBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * The top list and each child's bind can be replaced through setters, but the DataDTO level's
     * own bind has no setter.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String bind;
        private List<ListDTO> list;
        private String regionName;

        public String getBind() {
            return bind;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public String getRegionName() {
            return regionName;
        }

        public static class ListDTO {
            private String bind;
            private String regionName;

            public String getBind() {
                return bind;
            }

            public void setBind(String bind) {
                this.bind = bind;
            }

            public String getRegionName() {
                return regionName;
            }
        }
    }
}

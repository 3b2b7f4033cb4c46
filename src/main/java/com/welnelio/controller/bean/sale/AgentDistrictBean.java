/*
 * Groups agents by region: a list of entries, each pairing a region name with list items whose
 * type comes from AgentRegionBean.DataDTO.ListDTO.
 */
package com.welnelio.controller.bean.sale;

import com.welnelio.controller.bean.business.AgentRegionBean;

import java.util.List;

public class AgentDistrictBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The items reuse another bean's nested type, so a change to
         * AgentRegionBean.DataDTO.ListDTO changes this list's items too.
         */
        private List<AgentRegionBean.DataDTO.ListDTO> list;
        private String regionName;

        public List<AgentRegionBean.DataDTO.ListDTO> getList() {
            return list;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}

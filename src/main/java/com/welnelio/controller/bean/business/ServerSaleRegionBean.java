/*
 * Pairs a user id with a list of AgentRegionBean.DataDTO entries; the accessors named agentId and
 * data read and write the fields userId and list.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

//service 拿到销售的区域json的数据
public class ServerSaleRegionBean {
    private String userId;
    private List<AgentRegionBean.DataDTO> list;

    public String getAgentId() {
        return userId;
    }

    public void setAgentId(String agentId) {
        this.userId = agentId;
    }

    public List<AgentRegionBean.DataDTO> getData() {
        return list;
    }

    public void setData(List<AgentRegionBean.DataDTO> data) {
        this.list = data;
    }
}

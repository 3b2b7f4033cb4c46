/*
 * Pairs an agentId with a list of AgentRegionBean.DataDTO region entries, offering setters but no
 * getters.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

public class ServerRegionBean {
    private String agentId;
    private List<AgentRegionBean.DataDTO> data;

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setData(List<AgentRegionBean.DataDTO> data) {
        this.data = data;
    }
}

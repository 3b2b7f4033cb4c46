/*
 * Holds an agent name and id given to the constructor; with no setters, the pair cannot be changed
 * through this class afterward.
 */
package com.welnelio.controller.bean.business;

public class UpdateSelectAgentBean {
    private String agentName;
    private String agentId;

    public UpdateSelectAgentBean(String agentName, String agentId) {
        this.agentName = agentName;
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentId() {
        return agentId;
    }
}
